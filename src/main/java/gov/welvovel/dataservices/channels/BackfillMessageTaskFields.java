/*
 * An immutable record of one message's metadata, standing in for a message that is not loaded.
 * ADataMessageTask's backfill constructor copies its ID, group ID, priority, time and location.
 * getMessage always returns null.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.dataservices.channels.filters.IRaptorDataMessagePlaceHolder;

public class BackfillMessageTaskFields implements IRaptorDataMessagePlaceHolder {
	private final int messageId;
	private final int moId;
	private final long messageTime;
	private final long receiveTime;
	private final int priority;
	private final ILocation location;
	private final int sequenceNumber;

	public BackfillMessageTaskFields(int messageId, int moId,
			Integer priority, long messageTime, long receiveTime,
			boolean hasLocation, double latitude, double longitude,
			double elevation, int sequenceNumber) {
		this.messageId = messageId;
		this.moId = moId;
		this.messageTime = messageTime;
		this.receiveTime = receiveTime;
		// A null priority is stored as 0; any other value is unboxed.
		this.priority = priority == null ? 0 : priority;
		// Latitude, longitude and elevation are ignored unless hasLocation is true, so the
		// location is null in that case.
		this.location = hasLocation ? new RaptorLocation(latitude, longitude,
				elevation) : null;
		this.sequenceNumber = sequenceNumber;
	}

	public int getMessageId() {
		return messageId;
	}

	public Integer getRoundRobinGroupId() {
		return moId;
	}

	public int getMessagePriority() {
		return priority;
	}

	public long getMessageTime() {
		return messageTime;
	}

	public long getReceiveTime() {
		return receiveTime;
	}

	public ILocation getLocation() {
		return location;
	}

	public IRaptorDataMessage getMessage() {
		// There is never a message here; callers must use the fields instead.
		return null;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public String toString() {
		return "BackfillMessageTaskFields{location=" + location + ", messageId=" + messageId + ", moId=" + moId + ", priority=" +
				priority + ", messageTime=" + messageTime + ", receiveTime=" + receiveTime + ", sequenceNumber=" +
				sequenceNumber + "}";
	}
}
