package gov.welvovel.api;

import android.os.Parcel;

import gov.welvovel.commons.utils.ParcelHelper;

import org.apache.log4j.Logger;

public abstract class ACachedCreator<T extends CachedParcelable> extends ACreator<T> implements CachedParcelable.CachedCreator<T> {
	private static final Logger logger = Logger.getLogger(ACachedCreator.class);

    public ACachedCreator() {
    }

    /**
     * Reads a pid and, only when it is nonzero, an id as well. A pid of 0 returns null without
     * reading further, so the writer must then have written that single int.
     */
    public T getInstance(Class<T> clz, Parcel in) {
        T entity = null;
        int pid = in.readInt();
        if (pid != ParcelHelper.PID_FOR_NULL) {
            int id = in.readInt();
            // Integer.MIN_VALUE and -2147483647 mark a fully written instance; only the former is cached
            if (id == ParcelHelper.NOT_CACHED || id == ParcelHelper.DO_NOT_CACHE) {
            	entity = makeInstance(in);
            	if (id == ParcelHelper.NOT_CACHED) {
            		ParcelCache.cache(pid, entity); // pid is placed in the map so we can return this object when the call for this pid is seen again
            	}
            } else {
                // Any other id refers to an instance read earlier from the same stream and cached
                // under this pid.
                entity = ParcelCache.get(clz, pid, id);
                if (logger.isTraceEnabled()) logger.trace("Fetch cached instance pid=" + pid + " id=" + id + " cls=" + clz + " entity=" + entity);
            }
        }
        return entity;
    }
}
