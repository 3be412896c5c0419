/*
 * Callback for property messages keyed by map object, plus a disconnect notice naming the
 * controller involved.
 */
package gov.welvovel.api.dataportal;

import gov.welvovel.api.messages.IRaptorPropertyMessage;

public interface IRaptorPropertyListener{
	
	public void onPropertyMessage(String mapObjectKey, IRaptorPropertyMessage propertyMessage);

	public void onDisconnect(IRaptorDataPortalController controller);
	
}
