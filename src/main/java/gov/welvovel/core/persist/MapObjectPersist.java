/*
 * Keeps in-memory stores of map objects, map object proxies, map entities and structures next to
 * the persist service's tables. Each persist call writes through the persist service and then adds
 * the item to its store. Bulk queries load rows from the tables and merge them with the stores:
 * cached proxies replace loaded ones, and cached entities lend their structures to the loaded
 * ones. Lookups by key, family, owner, hash or matcher search only the stores, so they see only
 * what was persisted, cached or loaded through this class.
 */
package gov.welvovel.core.persist;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IDeletedMapObject;
import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectOwner;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.dataservices.persist.DeletionInProgress;
import gov.welvovel.platform.KeyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class MapObjectPersist implements IMapObjectPersist 
{

  /**
   * One store per kind, filled by the persist methods, the addToCache overloads and the
   * table-backed queries and id lookups.
   */
  private final EntityStore<IMapObject> mapObjectStore = new EntityStore<IMapObject>();
  private final EntityStore<IMapObjectProxy> mapObjectProxyStore = new EntityStore<IMapObjectProxy>();
  private final EntityStore<IMapEntity> mapEntityStore = new EntityStore<IMapEntity>();
  private final EntityStore<IStructure> structureStore = new EntityStore<IStructure>();
  
  public void persistMapObject(IMapObject mo) 
  {
      // The store is only filled after persist returns, so an object whose persist call throws is
      // not cached.
      Raptor.getServiceManager().getPersistService().persist(mo);
      mapObjectStore.addWithId(mo);
  }
  
  
  /**
   * Saves the parent first, then each directly contained object; only one level is walked, so
   * objects contained by a child are not saved here.
   */
  public void persistMapObjectWithContainment(final IIconMapObject mapObject){
    persistMapObject(mapObject);
    for(Iterator<IIconMapObject> iterator = mapObject.getContainedMapObjects().iterator(); iterator.hasNext();) {
      final IIconMapObject child = iterator.next();
      persistMapObject(child);
    }
  }    
 
  public List<IMapObject> queryAll() 
  {
      // The list holds the table's instances; an id that is already cached keeps its cached
      // instance, so the returned object and the cached one can differ.
      List<IMapObject> mos = Raptor.getServiceManager().getPersistService().getMapObjectTable().findAll();
      
      for (IMapObject mo : mos) 
      {
          if (!mapObjectStore.exists(mo.getId()))
              mapObjectStore.addWithId(mo);
      }

      return mos;
  }
  
  
    /**
     * Searches the store only, so call queryAll first to include rows not yet loaded; a null
     * family argument throws NullPointerException inside the matcher.
     */
    public List<IMapObject> queryFamily( final String family ) 
    {
        return mapObjectStore.findMatching( new EntityMatcher<IMapObject> () 
        {
            public boolean matches(IMapObject entity) {
                return family.equals(entity.getFamily());
            }
        });       
    }
    
    public List<IMapObject> query( final IMapObjectProxy mop) 
    {
        // The proxy id is read once; a map object matches when any of its proxies has that id, so
        // ids are compared, not instances.
        final int mopId = mop.getId();
        return mapObjectStore.findMatching( new EntityMatcher<IMapObject>()
        {
            public boolean matches (IMapObject mo) 
            {
                for (IMapObjectProxy theMOP : mo.getMapObjectProxies()) {
                    if  (theMOP.getId() == mopId)
                        return true;
                }              
                return false;
            }
        });           
    }
    
    public List<IMapObjectProxy> queryAllMapObjectProxies() {
        List<IMapObjectProxy> mops = Raptor.getServiceManager().getPersistService().getMapObjectProxyTable().findAll();
        // Loaded proxies are swapped for cached instances where one exists, so callers share the
        // in-memory proxy.
        return fromMOPCache(mops);
    }

    public List<IMapObjectProxy> findMapObjectProxiesForMapObject(int moId) {
        List<IMapObjectProxy> mops = Raptor.getServiceManager().getPersistService().getMapObjectProxyTable().findByMapObjectId(moId);
        return fromMOPCache(mops);
    }
    
  public void addToCache( final IMapObjectProxy mop) 
  {
      mapObjectProxyStore.addWithId(mop);
  }
  
  public void addToCache(IMapEntity me)
  {
      mapEntityStore.addWithId(me);
  }
  
  public void addToCache(IMapObject mo)
  {
      mapObjectStore.addWithId(mo);
  }
  
    /**
     * Changes the given list in place, so it must support set. Example: the table returns ids 4
     * and 7, and 4 is cached; slot 0 becomes the cached proxy 4, and proxy 7 is added to the
     * store.
     */
    private List<IMapObjectProxy> fromMOPCache( List<IMapObjectProxy> mops ) 
    {      
        // Here we overwrite the set of MOPs loaded from the DB with the in-memory MOPs
        // (If any exist).
        for(int i = 0; i < mops.size(); i++){
          final IMapObjectProxy mop = mops.get(i);
          
          final int mopId = mop.getId();
          if (mapObjectProxyStore.exists(mopId))
             mops.set(i, mapObjectProxyStore.find(mopId));
          else
            mapObjectProxyStore.addWithId(mop);
        }
        return mops;
    }
      
    
    public void persistMapEntity( IMapEntity mapEntity ) 
    {
        Raptor.getServiceManager().getPersistService().persist(mapEntity);
        mapEntityStore.addWithId(mapEntity);
    }
  
    
    public List<IMapEntity> queryAllMapEntities() 
    {
        // Unlike proxies, the table's entities are returned, not the cached ones; a cached entity
        // only passes its structures to the loaded one, so structures added in memory are not
        // lost.
        List<IMapEntity> mapEntities = Raptor.getServiceManager().getPersistService().getMapEntityTable().findAll();
        for (IMapEntity mapEntity : mapEntities) {
            if (mapEntityStore.exists(mapEntity.getId())) {
                IMapEntity inMemoryME = mapEntityStore.find(mapEntity.getId());
                // if new, in-memory structures exist (which are not present in the
                // structs returned by the DB), add them...
                for (IGenericStructure structure : inMemoryME.getDataStructures())
                    mapEntity.addStructure(structure);
            } else
                mapEntityStore.addWithId(mapEntity);            
        }        
        return mapEntities;
    }
    
    public List<IDeletedMapObject> queryAllDeletedMapObjects() {
    	return new ArrayList<IDeletedMapObject>();
    }

    public List<Integer> queryAllDeletedMOPIds() {
    	return new ArrayList<Integer>();
    }

    public IDeletedMapObject findDeletedMapObject(final String mapObjectKey) {
    	return null;
    }
    
    public List<String> deleteMapObject(IMapObject mo) {
    	return new ArrayList<String>();
    }

    public void applyDeletedMapObject(final IMapEntity mapEntity, final String unitId, final long timeOfDeletion) {
    }

    private void getMapObjectHierarchy(final IMapObject mo, final List<IMapObject> hierarchy, final List<String> keys) {
      for(final IMapObject o : getOwned(mo.getOwnerObject())) {
        keys.add(o.getKey());
        getMapObjectHierarchy(o, hierarchy, keys);
      }
      hierarchy.add(mo);
    }
    
    private void prepareBackgroundDelete(List<IMapObject> mapObjects) {
    }
    
    
    /**
     * A null version matches any version, while family and type must be non-null; only cached
     * entities are searched.
     */
    public IMapEntity findMapEntity( final String family, final String type, final String version) 
    {
      return mapEntityStore.findUnique( new EntityMatcher<IMapEntity> () 
        {
            public boolean matches(IMapEntity entity) {
                return family.equals(entity.getFamily()) && type.equals(entity.getType()) && (version == null || version.equals(entity.getVersion()));
            }
        });       
    }
    
    public IMapEntity findMapEntity( final String key) 
    {
      return mapEntityStore.findUnique( new EntityMatcher<IMapEntity> () 
        {
            public boolean matches(IMapEntity entity) {
	            // Builds each cached entity's unique key through KeyUtils and compares it with the
	            // given key.
	            return key.equals(KeyUtils.getUniqueKey(entity));
            }
        });       
    }
    
    
    public IMapEntity findMapEntityById( int id ) 
    {
        return mapEntityStore.find(id);
    } 
    
    
    public void persistMapObjectProxy( IMapObjectProxy mapObjectProxy ) 
    {
        Raptor.getServiceManager().getPersistService().persist(mapObjectProxy);       
        mapObjectProxyStore.addWithId(mapObjectProxy);    
    }
    
    
    public IMapObjectProxy findMapObjectProxyById( int mopId )
    {
        IMapObjectProxy mop = null;
        // Checks the store first, then the table; a proxy the table does not find is not cached,
        // so a later call for that id queries the table again.
        if( mapObjectProxyStore.exists(mopId) )
            mop = mapObjectProxyStore.find(mopId);
        else 
        {
            mop = Raptor.getServiceManager().getPersistService().getMapObjectProxyTable().find(mopId);
            if (mop != null)
                mapObjectProxyStore.addWithId(mop);        
        }
        return mop;
    }  
  
  public IMapObjectProxy findMapObjectProxy( final String mapObjectKey ) 
  {
      // Unlike findMapObjectProxyById, this has no table fallback: a proxy that was never cached
      // is not found.
      return mapObjectProxyStore.findUnique( new EntityMatcher<IMapObjectProxy> () 
      {
          public boolean matches (IMapObjectProxy entity) 
          {
              return KeyUtils.getUniqueKey(entity).equals(mapObjectKey);
          }
      });
  }
    
  
  public IMapObject findMapObject( final String mapObjectKey ) 
  {
      return mapObjectStore.findUnique( new EntityMatcher<IMapObject> () 
      {
          public boolean matches (IMapObject entity) 
          {
              return KeyUtils.getUniqueKey(entity).equals(mapObjectKey);
          }
      });
  }    


    /**
     * Same order as findMapObjectProxyById: store first, then the table, caching only a non-null
     * result.
     */
    public IMapObject findMapObjectById( int moId )
    {
        IMapObject mapObject = null;
        if( mapObjectStore.exists(moId) )
            mapObject = mapObjectStore.find(moId);
        else 
        {
            mapObject = Raptor.getServiceManager().getPersistService().getMapObjectTable().find(moId);
            if (mapObject != null)
              mapObjectStore.addWithId(mapObject);        
        }
        return mapObject;
    }
 
    public List<IMapObject> findMatchingMapObjects(EntityMatcher<IMapObject> matcher) {
    	// The matcher runs only against cached map objects.
    	return mapObjectStore.findMatching(matcher);
    }
    
    public IStructure findStructure(final String hash) {
      return structureStore.findUnique(new EntityMatcher<IStructure>() {
        public boolean matches(IStructure entity) {
          // Calls equals on the given hash, so a null hash throws NullPointerException.
          return hash.equals(entity.getHashValue());
        }
      });
    }    
    
  public List<IMapObject> getOwned(final IMapObject owner) {
    // Looks up what the given object's owner object owns, not what the object itself owns.
    return getOwned(owner.getOwnerObject());
  }
    
  public List<IMapObject> getOwned(final IMapObjectOwner ownerObject) {
    // An owner with id -1, the value PersistListener treats as not yet persisted, is given an
    // empty list without searching the store.
    if(ownerObject.getId() == -1) return new ArrayList<IMapObject>();
    return mapObjectStore.findMatching(new EntityMatcher<IMapObject>() {        
      public boolean matches(IMapObject entity) {        
        // Matches by instance identity, so a different owner object with the same id does not
        // match.
        return entity.getOwner() == ownerObject;
      }
    });        
  }
    
  public void persistStructure(IStructure structure)
  {
      // Field ids come from a case-insensitive sort by name over a copy, so the structure's own
      // field order is kept. Example: fields b, A and c get ids A=0, b=1, c=2.
      List<IDataField> fields = new ArrayList<IDataField>(structure.getFields());
      Collections.sort(fields, new Comparator<IDataField>()
      {
          public int compare(IDataField f1, IDataField f2) {
              return f1.getFieldName().compareToIgnoreCase(f2.getFieldName());
          }
      });
      for (int i = 0; i < fields.size(); i++)
          fields.get(i).setId(i);        
      // The structure goes into the store before it is registered with the persist service as a
      // mapped structure.
      structureStore.save(structure);
      
      Raptor.getServiceManager().getPersistService().addMappedStructure(structure);      
  }
  
  public List<IStructure> queryAllStructures()
  {
      return structureStore.findAll();
  }
  
  public List<DeletionInProgress> getDeletionsInProgress() {
  	return new ArrayList<DeletionInProgress>();
}  
  
}
