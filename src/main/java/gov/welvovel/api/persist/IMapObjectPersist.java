/*
 * Declares the storage contract for map objects and their related records. Callers look up
 * objects, proxies, entities and structures by name or numeric id, run bulk, family and ownership
 * queries, and write each kind through its own persist method. Deletions use separate calls: one
 * deletes a map object and returns a list of strings, one records a deleted entity with a reason
 * and a millisecond-style long timestamp, and others list deleted records and deletions still in
 * progress.
 */
package gov.welvovel.api.persist;

import gov.welvovel.api.mapobject.IDeletedMapObject;
import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectOwner;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.core.persist.EntityMatcher;
import gov.welvovel.dataservices.persist.DeletionInProgress;

import java.util.List;

@SuppressWarnings("deprecation")
public interface IMapObjectPersist {
	/*
	 * Queries
	 */
	public IMapObject findMapObject(String name);
	public IMapObjectProxy findMapObjectProxy(String name);
	public IMapEntity findMapEntity(String name);
	public IStructure findStructure(String name);
	
	public IMapObject findMapObjectById(int id);
	public IMapObjectProxy findMapObjectProxyById(int id);
	public IMapEntity findMapEntityById(int id);
	
	public List<IMapObject> query(IMapObjectProxy mapObject);
	public List<IMapObject> getOwned(IMapObject mapObject);
	public List<IMapObject> getOwned(IMapObjectOwner owner);
	public List<String> deleteMapObject(IMapObject mapObject);
	
	public List<IMapObjectProxy> findMapObjectProxiesForMapObject(int id);
	
	public List<IMapObject> queryAll();
	public List<IMapObjectProxy> queryAllMapObjectProxies();
	public List<IMapEntity> queryAllMapEntities();

	/**
	 * Parameter order here is unitid, type, family, the reverse of the family, type, unitid order
	 * used by IMapObjectType.equals.
	 */
	public IMapEntity findMapEntity(String unitid, String type, String family);
	public List<IMapObject> queryFamily(String family);
	
	public List<IStructure> queryAllStructures();
	
	/*
	 * Persists
	 */
	public void persistMapEntity(IMapEntity mapEntity);
	public void persistMapObject(IMapObject mapObject);
	public void persistMapObjectWithContainment(IIconMapObject mapObject);
	public void persistMapObjectProxy(IMapObjectProxy proxy);
	public void persistStructure(IStructure s);
	public void applyDeletedMapObject(IMapEntity mapEntity, String reason, long timestamp);
	
	public IDeletedMapObject findDeletedMapObject(String id);
	public List<IDeletedMapObject> queryAllDeletedMapObjects();
	public List<Integer> queryAllDeletedMOPIds();
	
	/**
	 * Filtering is left to the supplied EntityMatcher, so the result depends entirely on how the
	 * matcher selects IMapObject values.
	 */
	public List<IMapObject> findMatchingMapObjects(EntityMatcher<IMapObject> em);
	
	public List<DeletionInProgress> getDeletionsInProgress();
}
