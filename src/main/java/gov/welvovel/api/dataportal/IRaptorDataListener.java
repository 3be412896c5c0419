package gov.welvovel.api.dataportal;

import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;

/** 
 * Raptor Data Listener Interface
 */
public interface IRaptorDataListener
{
	
	public void onDataMessage(final String mapObjectKey, final IRaptorDataMessage message, final IRaptorDataStructure dataStructure);
	
	/**
	 * wipeHistoricalData is passed through to the listener unchanged.
	 */
	public void onMapObjectOffline(IMapObjectOfflineMessage offlineMessage, IRaptorDataPortalController controller, boolean wipeHistoricalData);
	
	public void onMapObjectDefined(IMapEntity mapObjectDefinition);

	public void onMapObjectAdded(IMapObjectProxy mapObjectMessage, IRaptorDataPortalController controller);
	
	/**
	 * Takes the family, type and unit id separately, not a map object key.
	 */
	public void onMapObjectUnsuppress(String mapObjectFamily, String mapObjectType, String unitId);
	
	public void onDisconnect(IRaptorDataPortalController controller);
	
	
	/**
	 * Hook for data listeners to filter a subscription based on the map object proxy.
	 * <p>
	 * The implementation should not attempt to modify the underlying message!!
	 * @param messageClassifier map object proxy
	 * @return true if the map object matches
	 */
	public boolean matchMapObject(IMapObjectProxy messageClassifier);
}
