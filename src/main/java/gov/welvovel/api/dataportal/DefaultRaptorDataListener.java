/*
 * No-op IRaptorDataListener whose callbacks ignore their arguments, so a subclass overrides only
 * the events it needs.
 */
package gov.welvovel.api.dataportal;

import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;

public class DefaultRaptorDataListener implements IRaptorDataListener{
	public void onMapObjectDefined(IMapEntity mapObjectDefinition){
		
	} 
	public void onMapObjectAdded(
			IMapObjectProxy mapObjectMessage,
			IRaptorDataPortalController controller){
		
	}
	public void onDataMessage(
			final String mapObjectKey, final IRaptorDataMessage message,
			final IRaptorDataStructure dataStructure){
	}
	public void onMapObjectOffline(IMapObjectOfflineMessage offlineMessage, IRaptorDataPortalController controller,
			boolean wipeHistoricalData){
	}
	public void onDisconnect(IRaptorDataPortalController controller){
	}
	/**
	 * Returns true for any proxy, so a listener built on this class matches every map object
	 * unless a subclass narrows the test.
	 */
	public boolean matchMapObject(IMapObjectProxy messageClassifier){
		return true;
	}
	@Override
	public void onMapObjectUnsuppress(String mapObjectFamily, String mapObjectType, String unitId){
	}
}
