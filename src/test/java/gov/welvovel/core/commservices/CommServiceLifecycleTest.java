package gov.welvovel.core.commservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.RaptorStart;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.service.RaptorService;

/**
 * Comm paths across start, connect and stop: a stop right after an interruption cancels the retry.
 */
@RunWith(RobolectricTestRunner.class)
public class CommServiceLifecycleTest
{
	@Test
	public void stopRightAfterAnInterruptionCancelsTheRetry() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		Retrying path = new Retrying();
		try
		{
			path.commInterrupted();
			path.stopCommService(true);
			// The cancelled retry ends in the base full stop, without a reopen
			path.stoppedByRetry.await(3, TimeUnit.SECONDS);
			assertEquals(0, path.reopens.get());
			assertFalse(path.isReconnecting());
		}
		finally
		{
			path.stopCommService(true);
		}
	}

	/** A retrying path whose reopen only counts and fails. */
	private static class Retrying extends ARetryCommService
	{
		final AtomicInteger reopens = new AtomicInteger();
		final CountDownLatch stoppedByRetry = new CountDownLatch(1);

		Retrying()
		{
			super(CommServiceType.CLIENT_SOCKET);
		}

		protected boolean openResources()
		{
			return true;
		}

		protected void closeResources(boolean isExpected)
		{
			if (!isExpected)
				stoppedByRetry.countDown();
		}

		protected String getDisplayName()
		{
			return "retrying path";
		}

		protected boolean reopenConnection()
		{
			reopens.incrementAndGet();
			return false;
		}
	}
}
