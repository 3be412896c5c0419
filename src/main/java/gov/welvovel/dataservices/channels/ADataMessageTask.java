/*
 * A queued task for one data message. It is built either from a live message, keeping a soft
 * reference plus copied fields, or from a BackfillMessageTaskFields record that holds no message.
 * getMessage returns the referenced message, or asks the subclass to load it through loadMessage.
 * process always runs cleanup after doProcess, and cleanup drops the reference.
 * BatchDataMessageTask instead calls addToBatch and then cleanup.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.dataservices.channels.filters.IRaptorDataMessagePlaceHolder;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;
import java.lang.ref.SoftReference;

public abstract class ADataMessageTask extends QueuedTask implements
		IRaptorDataMessagePlaceHolder {
	/**
	 * Null for tasks built from backfill fields and after cleanup; otherwise the garbage collector
	 * may still clear it.
	 */
	protected SoftReference<IRaptorDataMessage> messageRef;
	protected int messageId;
	private final int moId;
	private int priority;
	private long messageTime;
	private ILocation location;

	public ADataMessageTask(BackfillMessageTaskFields backfillMessageField) {
		// messageRef stays null, so the first getMessage call goes to loadMessage.
		this.messageId = backfillMessageField.getMessageId();
		this.moId = backfillMessageField.getRoundRobinGroupId();
		this.priority = backfillMessageField.getMessagePriority();
		this.messageTime = backfillMessageField.getMessageTime();
		this.location = backfillMessageField.getLocation();
	}

	public ADataMessageTask(IRaptorDataMessage rdm) {
		this.messageRef = new SoftReference<IRaptorDataMessage>(rdm);
		this.messageId = rdm.getId();
		this.moId = rdm.getMapObjectProxy().getId();
		this.priority = rdm.getPriority();
		this.messageTime = rdm.getRelevantTime();
		// A message without a location leaves the field null.
		this.location = rdm.hasLocation() ? rdm.getLocation() : null;
	}

	public void process(Protocol protocol) throws IOException {
		try {
			// The finally block makes cleanup run even when doProcess throws.
			doProcess(protocol);
		} finally {
			cleanup();
		}
	}

	public Integer getRoundRobinGroupId() {
		return moId;
	}

	public int getMessagePriority() {
		return priority;
	}

	public void setMessagePriority(int priority) {
		this.priority = priority;
	}

	public int getMessageId() {
		return messageId;
	}

	public long getMessageTime() {
		return messageTime;
	}

	public ILocation getLocation() {
		return location;
	}

	public IRaptorDataMessage getMessage() {
		// Fall back to reloading when the soft reference was cleared
		IRaptorDataMessage rdm = messageRef != null ? messageRef.get() : null;
		if (rdm == null) {
			rdm = loadMessage();
		}
		return rdm;
	}

	/**
	 * After this call getMessage can only return what loadMessage produces.
	 */
	protected void cleanup() {
		if (messageRef != null) {
			messageRef.clear();
			messageRef = null;
		}
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append('{').append(getClass().getSimpleName()) //
				.append(": ID=").append(messageId) //
				.append(", pri=").append(priority) //
				.append('}');
		return sb.toString();
	}

	protected abstract IRaptorDataMessage loadMessage();

	protected abstract void doProcess(Protocol protocol) throws IOException;

	public abstract void addToBatch(BatchDataMessageTask batch);
}
