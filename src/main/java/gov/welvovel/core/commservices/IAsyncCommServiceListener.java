package gov.welvovel.core.commservices;

/**
 * Interface for objects interested in asynchronous CommService operations.
 */
public interface IAsyncCommServiceListener {
	/**
	 * EthernetCommService calls these from its connection thread, after the connect succeeds or
	 * fails.
	 */
	public void onCommServiceSuccess(ICommService commService);
	public void onCommServiceError(ICommService commService, String errorMessage);
	
}
