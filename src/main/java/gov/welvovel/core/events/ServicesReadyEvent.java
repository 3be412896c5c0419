package gov.welvovel.core.events;

/**
 * Simple event signalling that the supporting services are
 * set up and available.
 */
public class ServicesReadyEvent {
	
    /**
     * The event carries no data. Receiving an instance is the whole signal.
     */
    public ServicesReadyEvent(){}
	
}
