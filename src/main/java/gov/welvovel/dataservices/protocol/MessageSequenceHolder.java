/*
 * Bundles a message with its sequence number and a flag saying whether its map object was deleted.
 * The single-argument constructor marks the message as having no sequence number by storing -1,
 * the value hasSequenceNumber checks for.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.messages.IRaptorDataMessage;

public class MessageSequenceHolder {
	/**
	 * Because -1 is reserved, a real sequence number of -1 would read as absent.
	 */
	private static final int NO_SEQUENCE_NUMBER = -1;
    private final IRaptorDataMessage rdm;
	private final int sequenceNumber;
	private final boolean mapObjectDeleted;
	
	public MessageSequenceHolder(IRaptorDataMessage rdm, int sequenceNumber, boolean mapObjectDeleted) {
		this.rdm = rdm;
		this.sequenceNumber = sequenceNumber;
		this.mapObjectDeleted = mapObjectDeleted;
	}

	public MessageSequenceHolder(IRaptorDataMessage rdm) {
	    this.rdm = rdm;
	    this.sequenceNumber = NO_SEQUENCE_NUMBER;
	    this.mapObjectDeleted = false;
	}
	
	public IRaptorDataMessage getMessage() {
		return rdm;
	}
	
	public int getSequenceNumber() {
		return sequenceNumber;
	}
	
	public boolean hasSequenceNumber() {
	    return sequenceNumber != NO_SEQUENCE_NUMBER;
	}
	
	public boolean isMapObjectDeleted() {
		return mapObjectDeleted;
	}
}
