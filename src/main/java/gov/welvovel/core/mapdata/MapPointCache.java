/*
 * Keeps MapPoints by id in least-recently-accessed order and drops the oldest entry once the size
 * passes maxEntries.
 */
package gov.welvovel.core.mapdata;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MapPointCache extends LinkedHashMap<Integer, MapPoint> {
    private static final Logger logger = Logger.getLogger(MapPointCache.class);
    private static final int MAX_POINTS_CEILING = 100000;

    private int maxEntries;

    public MapPointCache(int maxEntries) {
        // Capacity is 1.4 times the capped limit, which exceeds 1/0.75, so that many entries fit
        // without rehashing; true selects access order.
        super((int) (Math.min(maxEntries, MAX_POINTS_CEILING) * 1.4), 0.75f, true);
        this.maxEntries = maxEntries;
    }
    
    /**
     * A lower limit only takes effect on later puts, each of which removes one eldest entry.
     */
    public void setMaxEntries(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Integer, MapPoint> eldest) {
        boolean overLimit = size() > maxEntries;
        if (overLimit && logger.isTraceEnabled())
            logger.trace("Remove cache entry: " + eldest.getValue());
        
        return overLimit;
    }
}
