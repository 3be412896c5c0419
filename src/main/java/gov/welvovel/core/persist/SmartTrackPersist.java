/*
 * Routes track style definition and map point style operations to services fetched from Raptor's
 * service manager on every call, so the class holds no state of its own. Reads and deletes by id
 * or key go to the persist service's track style definition table. Map point assignments go to the
 * map point table. Resolving an active or shared definition instead goes through the smart track
 * manager, after the map point table has supplied the definition id.
 */
package gov.welvovel.core.persist;

import gov.welvovel.Raptor;
import gov.welvovel.api.persist.ISmartTrackPersist;
import gov.welvovel.api.services.IRaptorServiceManager;
import gov.welvovel.api.tracks.ITrackStyleDefinition;

import java.util.List;

public class SmartTrackPersist implements ISmartTrackPersist {
	
	@Override
	public ITrackStyleDefinition getTrackStyleDefinition(int uniqueID) {
		// Reads directly from the persistence table, unlike getActiveTSDforRDM and
		// getSharedTrackStyleDefinition, which resolve ids through the smart track manager.
		return Raptor.getServiceManager().getPersistService().getTrackStyleDefinitionTable().find(uniqueID);
	}
	
	@Override
	public void persistTrackStyleDefinition(ITrackStyleDefinition trackStyleDefinition) {
		// Saving goes through the persist service's generic persist call rather than the track
		// style definition table used by the other operations.
		Raptor.getServiceManager().getPersistService().persist(trackStyleDefinition);
	}
	
	@Override
	public List<ITrackStyleDefinition> queryAllTrackStyleDefinitions() {
		return Raptor.getServiceManager().getPersistService().getTrackStyleDefinitionTable().findAll();
	}
	
	@Override
	public List<ITrackStyleDefinition> queryTrackStylesFamily(String family) {
		return Raptor.getServiceManager().getPersistService().getTrackStyleDefinitionTable().findByFamily(family);		
	}
	
	@Override
	public ITrackStyleDefinition queryTrackStyleByUniqueKey(String key) {
		return Raptor.getServiceManager().getPersistService().getTrackStyleDefinitionTable().findByUniqueKey(key);
	}
	
	@Override
	public void deleteTrackStyleDefinition(ITrackStyleDefinition tsd) {
		Raptor.getServiceManager().getPersistService().getTrackStyleDefinitionTable().delete(tsd);
	}
	
	@Override
	public void updateRDMTSD(int mapPointId, Integer tsdId)
	{
		// The Integer tsdId is passed through unchanged, so a null reaches the map point table as
		// is.
		Raptor.getServiceManager().getPersistService().getMapPointTable().updateTSD(mapPointId, tsdId);
	}
	
	@Override
	public void updateOverrideRDMTSD(int mapPointId, Integer tsdId)
	{
		Raptor.getServiceManager().getPersistService().getMapPointTable().updateOverrideTSD(mapPointId, tsdId);
	}
	
	@Override
	public ITrackStyleDefinition getActiveTSDforRDM(Integer mapPointId)
	{
		IRaptorServiceManager sm = Raptor.getServiceManager();
		// Step one asks the map point table for the active definition id, which may be null when
		// the map point has none.
		Integer id = sm.getPersistService().getMapPointTable().getActiveTSDId(mapPointId);
		ITrackStyleDefinition tsd = null;
		// When the id is null the manager is never consulted and the method returns null.
		if (id != null)
		{
			// The id is resolved through the smart track manager, the same path
			// getSharedTrackStyleDefinition uses.
			tsd = sm.getSmartTrackManager().getTrackStyleDefinitionByID(id);
		}
		
		return tsd;
	}
	
	@Override
	public ITrackStyleDefinition getSharedTrackStyleDefinition(Integer tsdId) {
		return Raptor.getServiceManager().getSmartTrackManager().getTrackStyleDefinitionByID(tsdId);
	}

	/**
	 * This gets the TrackStyleDefinitionId and UniqueIds of the mapObject.
	 * [mapMsgIdx][tsdId, moId]
	 */
	public List<Integer[]> queryRDMTSDMapObjectIds() {
		return Raptor.getServiceManager().getPersistService().getMapPointTable().getAssignedTSDAndMOIds();
	}
	
}
