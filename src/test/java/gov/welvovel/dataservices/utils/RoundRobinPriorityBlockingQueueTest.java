package gov.welvovel.dataservices.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import gov.welvovel.dataservices.channels.BackfillMessageTaskFields;

/**
 * The publisher's queue serves its groups in turn: once the rotation has wrapped past the
 * highest group, a new message in that group waits behind the lower groups' messages.
 */
public class RoundRobinPriorityBlockingQueueTest
{
	@Test
	public void aBusyGroupDoesNotStarveTheLowerGroups()
	{
		RoundRobinPriorityBlockingQueue<BackfillMessageTaskFields> queue = new RoundRobinPriorityBlockingQueue<BackfillMessageTaskFields>();
		queue.add(message(1, 1, 200));
		queue.add(message(2, 1, 100));
		queue.add(message(3, 5, 100));
		assertEquals(1, queue.poll().getMessageId());
		assertEquals(3, queue.poll().getMessageId());
		queue.add(message(4, 5, 300));
		assertEquals(2, queue.poll().getMessageId());
		assertEquals(4, queue.poll().getMessageId());
	}

	private static BackfillMessageTaskFields message(int id, int group, long time)
	{
		return new BackfillMessageTaskFields(id, group, 0, time, time, false, 0, 0, 0, id);
	}
}
