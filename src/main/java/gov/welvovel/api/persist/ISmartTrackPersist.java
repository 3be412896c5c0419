/*
 * Declares the storage operations for track style definitions: listing them, fetching one by
 * numeric id, unique key or family, saving and deleting them, and reading or updating which
 * definition is linked to an RDM entry by id, with a separate override update.
 */
package gov.welvovel.api.persist;

import gov.welvovel.api.tracks.ITrackStyleDefinition;

import java.util.List;

public interface ISmartTrackPersist {
	List<ITrackStyleDefinition> queryAllTrackStyleDefinitions();
	
	ITrackStyleDefinition getTrackStyleDefinition(int id);
	
	void persistTrackStyleDefinition(ITrackStyleDefinition trackStyleDefinition);
	
	ITrackStyleDefinition queryTrackStyleByUniqueKey(String uniqueKey);
	
	List<ITrackStyleDefinition> queryTrackStylesFamily(String family);
	
	void deleteTrackStyleDefinition(ITrackStyleDefinition trackStyleDefinition);
	
	ITrackStyleDefinition getSharedTrackStyleDefinition(Integer sharedID);
	
	List<Integer[]> queryRDMTSDMapObjectIds();
	
	ITrackStyleDefinition getActiveTSDforRDM(Integer id);
	
	void updateRDMTSD(int id, Integer trackStyleDefId);
	
	void updateOverrideRDMTSD(int id, Integer trackStyleDefId);
	
}
