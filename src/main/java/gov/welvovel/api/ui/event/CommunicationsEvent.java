package gov.welvovel.api.ui.event;

/**
 * This event can be used by communications objects to log the
 * current data being transmitted or received through the device.
 * <p>
 * <b>Note:</b> Do <i>not</i> fire the event before initializing the
 * SourceName property!
 *
 */
public class CommunicationsEvent {

	private CommDirection direction;
	private String sourceName;
	private long bytesAffected;

	/**
	 * Constructor for CommunicationsEvent object used to pass
	 * information on communications bytes sent or received to
	 * the mobile device.
	 * 
	 * @param sourceName The name associated with the communications interface
	 * @param direction The direction of data transmission
	 * @param bytesAffected The number of bytes affected by the communications action
	 * @throws IllegalArgumentException
	 */
	public CommunicationsEvent( String sourceName, CommDirection direction , long bytesAffected){
		// Only sourceName is checked for null here.
		if (sourceName == null)
			throw new IllegalArgumentException("sourceName must not be null");	
		// Zero and negative counts are rejected, so getBytesAffected never returns less than 1.
		if (bytesAffected<1)
			throw new IllegalArgumentException("Only positive integers are supported in the bytesAffected parameter");
		this.direction = direction;
		this.sourceName = sourceName;
		this.bytesAffected = bytesAffected;
	}//end CommunicationsEvent(String, CommDirection, long)
	

	/**
	 * Returns the current direction of data transmission.
	 */
	public CommDirection getCommDirection() {
		return direction;
	}

	/**
	 * Returns the name associated with the communications
	 * interface that caused this event to be posted.
	 */
	public String getSourceName() {
		return sourceName;
	}

	/**
	 * Returns the number of bytes affected in the current
	 * transmission.
	 */
	public long getBytesAffected() {
		return bytesAffected;
	}
	
	@Override
	public int hashCode() {
		// The hash comes from the same text that toString builds, so two events with equal source,
		// direction and count hash alike.
		return (sourceName + " / " + direction.toString() + " / " + bytesAffected).hashCode();
	}
	
	@Override
	public String toString() {
		// Yields "sourceName / direction / bytes", for example "radio / CommIn / 12".
		return sourceName + " / " + direction.toString() + " / " + bytesAffected;
	}
	
	/**
	 * This enumeration is used to describe the data transmission
	 * direction.
	 *
	 */
	public enum CommDirection {
		/**
		 * This direction is for incoming transmissions. 
		 */
		CommIn, 
		/**
		 * This direction is for outgoing transmissions. 
		 */
		CommOut
	}//end CommDirection

}//end CommunicationsEvent
