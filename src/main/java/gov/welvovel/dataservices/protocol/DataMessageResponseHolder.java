/*
 * Holds the outcome reported for one data message, keyed by its rdm id: optionally a sequence
 * number, an error message, a duplicate flag and an already stored message. Each public
 * constructor fills one combination and leaves the other parts at their empty values, and the has
 * methods tell which parts are present.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.messages.IRaptorDataMessage;

public class DataMessageResponseHolder {
	
	/**
	 * A sequence number of -1 means none was given, so hasSequenceNumber also returns false when
	 * -1 is passed in explicitly.
	 */
	private static final int NO_SEQUENCE_NUMBER = -1;
	private IRaptorDataMessage existingRDM = null;
    private final int rdmId;
    private final int sequenceNumber;
    private final String errorMsg;
    private final boolean duplicate;

    DataMessageResponseHolder(int rdmId, int sequenceNumber, String errorMsg, boolean duplicate) {
         this.rdmId = rdmId;
         this.sequenceNumber = sequenceNumber;
         this.errorMsg = errorMsg;
         this.duplicate = duplicate;
    }
        
    
    public DataMessageResponseHolder(int rdmId) {
    	this(rdmId, NO_SEQUENCE_NUMBER, null, false);
    }
 

	public DataMessageResponseHolder(int rdmId, int sequenceNumber) {
        this(rdmId, sequenceNumber, null, false);
   }
    
    /**
     * existingRDM is set after the delegating call because the shared constructor has no parameter
     * for it; every other constructor leaves it null.
     */
    public DataMessageResponseHolder(int rdmId, int sequenceNumber, IRaptorDataMessage existingRDM) {
        this(rdmId, sequenceNumber, null, false);
        this.existingRDM = existingRDM;
   }
 	
	public DataMessageResponseHolder(int rdmId, int sequenceNumber, boolean duplicate) {
        this(rdmId, sequenceNumber, null, duplicate);
   }

    public DataMessageResponseHolder(int rdmId, String errorMsg) {
        this(rdmId, NO_SEQUENCE_NUMBER, errorMsg, false);
    }
    
    public int getRdmId() {
    	return rdmId;
    }

    public int getSequenceNumber() {
    	return sequenceNumber;
    }
    
    public boolean hasSequenceNumber() {
    	return sequenceNumber != NO_SEQUENCE_NUMBER;	
    }	
    
    public boolean hasErrorMsg() {
    	return errorMsg != null;
    }
    
    public String getErrorMsg() {
    	return errorMsg;
    }
    
    public boolean isDuplicate() {
    	return duplicate;
    }
    
    public IRaptorDataMessage getExistingRDM() {
    	return existingRDM;
    }
    
    public boolean hasExistingRDM() {
    	return existingRDM != null;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(200);
        sb.append("[rdmId=").append(rdmId).append(", seq=").append(sequenceNumber).append(", msg=")
          .append(errorMsg).append('}');
        return sb.toString();
    }
}
