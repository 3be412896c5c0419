/*
 * Keeps caches of parcelled entities keyed by remote process ID and entity ID, so an object from a
 * peer process can be found again by its id. A thread-local PID, set with setRemotePid, lets
 * cache(T) and isCached find the process without taking it as an argument. The static methods pick
 * one of three synchronized maps by the entity's interface type and hide that choice from callers.
 */
package gov.welvovel.api;

import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.persist.IPersistable;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class ParcelCache
{
    private final static Logger logger = Logger.getLogger(ParcelCache.class);

    /*
     * All of these methods mask interacting with three separate caches for map objects, structures and map entities. The client code doesn't care which one it is dealing with. 
     */

    private static final ThreadLocal<Integer> remotePid = new ThreadLocal<Integer>();

    public static void setRemotePid(int pid)
    {
        remotePid.set(pid);
    }

    public static void clearRemotePid()
    {
        // The value stays on the thread until removed, so a pooled thread would otherwise carry it
        // into later, unrelated work.
        remotePid.remove();
    }

    public static boolean hasRemotePid()
    {
        return remotePid.get() != null;
    }

    /**
     * Takes the PID explicitly, for callers whose thread has none set. Dispatch order matters: an
     * entity that is both a map-object proxy and a structure goes to the proxy cache. Unsupported
     * types are logged and dropped, not thrown.
     */
    public static <T extends CachedParcelable> void cache(int remotePid, T entity)
    {
        // -1 marks an entity without an id (NULL_ID)
        if (entity.getId() == IPersistable.NULL_ID)
        {
            logger.warn("Can't cache an entity with NULL_ID, type: " + entity.getClass());
            return;
        }

        if (entity instanceof IMapObjectProxy)
        {
            mopCache.cache((IMapObjectProxy)entity, remotePid);
        }
        else if (entity instanceof IStructure)
        {
            structureCache.cache((IStructure)entity, remotePid);
        }
        else if (entity instanceof IMapEntity)
        {
            mapEntityCache.cache((IMapEntity)entity, remotePid);
        }
        else
            logger.error("Unsupported class: " + entity.getClass());
    }

    /**
     * Insert the entity into the appropriate cache based on the class of the argument.
     */
    public static <T extends CachedParcelable> void cache(T entity)
    {
        // Without a thread PID nothing is cached; the call logs and returns.
        Integer remotePid = ParcelCache.remotePid.get();
        if (remotePid == null)
        {
            logger.error("No remote PID available for this thread");
            return;
        }

        cache(remotePid, entity);
    }

    /**
     * Get the entity from the appropriate cache based on the class of the parameter.
     */
    public static <T> T get(Class<T> cls, int remotePid, int entityId)
    {
        // Stays null, and is returned as null, when the id is absent or the class is unsupported;
        // the cast to T is unchecked, so cls must match the stored type.
        IPersistable entity = null;

        if (IMapObjectProxy.class.isAssignableFrom(cls))
        {
            entity = mopCache.get(remotePid, entityId);
        }
        else if (IStructure.class.isAssignableFrom(cls) || IGenericStructure.class.isAssignableFrom(cls))
        {
            // Generic structures share the structure cache, so both kinds are looked up by id
            // there.
            entity = structureCache.get(remotePid, entityId);
        }
        else if (IMapEntity.class.isAssignableFrom(cls))
        {
            entity = mapEntityCache.get(remotePid, entityId);
        }
        else
            logger.error("Unsupported class: " + cls);

        return (T)entity;
    }

    /**
     * Check the appropriate cache based on the class of the argument for an entity with the same id.
     * 
     * @return True if an entity is already in the cache with the same id as the argument.
     */
    public static <T extends IPersistable> boolean isCached(T entity)
    {
        Integer remotePid = ParcelCache.remotePid.get();
        if (remotePid == null)
        {
            logger.error("No remote PID available for this thread");
            return false;
        }

        int entityId = entity.getId();
        if (entityId == IPersistable.NULL_ID)
        {
            logger.warn("Can't test cache for an entity with NULL_ID, type: " + entity.getClass());
            return false;
        }

        // Returns false rather than throwing for a missing PID, NULL_ID or an unsupported type.
        if (entity instanceof IMapObjectProxy)
        {
            return mopCache.isCached(remotePid, entityId);
        }
        else if (entity instanceof IMapEntity)
        {
            return mapEntityCache.isCached(remotePid, entityId);
        }
        else if (entity instanceof IStructure)
        {
            return structureCache.isCached(remotePid, entityId);
        }
        else
        {
            logger.error("Unsupported class: " + entity.getClass());
            return false;
        }
    }

    /**
     * Value key pairing a PID with an entity ID, so equal ids from different processes stay
     * distinct.
     */
    private final static class CacheKey
    {
        public final int pid;
        public final int entityId;
        
        CacheKey(int pid, int entityId)
        {
            this.pid = pid;
            this.entityId = entityId;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CacheKey cacheKey = (CacheKey)o;

            if (entityId != cacheKey.entityId) return false;
            if (pid != cacheKey.pid) return false;

            return true;
        }

        @Override
        public int hashCode()
        {
            // Example: pid 1234 and entityId 5 give 31 * 1234 + 5 = 38259.
            int result = pid;
            result = 31 * result + entityId;
            return result;
        }
    }
    
    /**
     * Only these three methods lock the map; inherited HashMap methods do not, so callers must go
     * through them to share a cache across threads.
     */
    private final static class Cache<T extends IPersistable> extends HashMap<CacheKey, T>
    {
        synchronized boolean isCached(int pid, int id)
        {
            CacheKey key = makeKey(pid, id);
            return key != null && containsKey(key);
        }
        
        synchronized void cache(T entity, int pid)
        {
            CacheKey key = makeKey(pid, entity.getId());
            if (key != null)
                put(key, entity);
        }
        
        synchronized T get(int pid, int id)
        {
            CacheKey key = makeKey(pid, id);
            return key != null ? get(key) : null;
        }
        
        private CacheKey makeKey(int pid, int id)
        {
            return new CacheKey(pid, id);
        }
    }

    /**
     * One static cache per entity kind, shared by every thread.
     */
    private static final Cache<IMapObjectProxy> mopCache = new Cache<IMapObjectProxy>();
    private static final Cache<IStructure> structureCache = new Cache<IStructure>();
    private static final Cache<IMapEntity> mapEntityCache = new Cache<IMapEntity>();
}
