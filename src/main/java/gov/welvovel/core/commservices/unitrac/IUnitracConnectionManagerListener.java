/*
 * Notifications a Unitrac connection manager raises when its connection errors, closes or opens.
 */
package gov.welvovel.core.commservices.unitrac;

public interface IUnitracConnectionManagerListener {
	
	public void onConnectionError();
	public void onConnectionClosed();
	public void onConnectionOpened();
	
}
