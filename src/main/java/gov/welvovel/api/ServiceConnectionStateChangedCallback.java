/*
 * Callbacks reporting that a service connection was made or lost.
 */
package gov.welvovel.api;

public interface ServiceConnectionStateChangedCallback {
	
	public void serviceConnected();
	public void serviceDisconnected();
}
