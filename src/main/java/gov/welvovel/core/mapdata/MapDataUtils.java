package gov.welvovel.core.mapdata;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.tracks.ISmartTrackManager;

import java.util.Comparator;

import org.apache.log4j.Logger;

public class MapDataUtils {
    private static final Logger logger = Logger.getLogger(MapDataUtils.class);

    private static final int MAX_SUMMARY_POINTS = 2000;

    private MapDataUtils() { }

    public static boolean isMapObjectViewable(IMapObject mapObject) {
        boolean viewable;
        if (mapObject == null) {
            // The throwable is there only so the log shows the caller's stack. A null object
            // counts as not viewable.
            logger.error("NULL mapObject", new RuntimeException("NULL"));
            viewable = false;
        }
        else {
            viewable = Raptor.getProjectSession().getMapObjectVisibilityWatcher().isMapObjectVisible(mapObject);
        }
        
        return viewable;
    }
    
    public static boolean isMapDataViewable(IMapObject mapObject) {
        // The styling context is looked up only when the object itself is visible.
        boolean viewable = isMapObjectViewable(mapObject)
            && Raptor.getProjectSession().getSmartTrackManager().getTrackStylingContext(mapObject).isVisible();

        return viewable;
    }

    /**
     * Indicates whether {@code rdm} is viewable given the current playback status and
     * the marker threshold settings from the smart track manager.
     * 
     * @param mapObject the mapObject to which the message belongs
     * @param rdm a new incoming message (or one from history)
     * @return whether the message is renderable
     */
    public static boolean isViewable(IMapObject mapObject, IRaptorDataMessage rdm) {
        ISmartTrackManager stm = Raptor.getProjectSession().getSmartTrackManager();

        // Check the new message against the maps object threshold setting
        boolean hasTimeThreshold = stm.getTrackStylingContext(mapObject).hasTimeThreshold();

        // Manually generated locations are never viewable. Playback mode bypasses the time
        // threshold.
        boolean viewable = !rdm.isManuallyGeneratedLocation()
            && rdm.hasLocation()
            && rdm.isRenderable()
            && isMapDataViewable(mapObject)
            && (!hasTimeThreshold || isWithinTimeThreshold(mapObject, rdm) || mapObject.inPlaybackMode());

        return viewable;
    }

    public static boolean canHaveMapData(IMapObject mapObject) {
        // Only devices can have map data
        return isDevice(mapObject);
    }

    public static boolean isDevice(IMapObject mapObject) {
        // Exact, case-sensitive match. A null group name throws NullPointerException.
        return mapObject.getGroupName().equals("Devices");
    }

    private static boolean isWithinTimeThreshold(IMapObject mapObject, IRaptorDataMessage dataMessage) {
        IRaptorProjectSession rps = Raptor.getProjectSession();
        long tracksTimeThreshold = rps.getSmartTrackManager().getTrackStylingContext(mapObject).getTimeThreshold();
        // Message age is compared in milliseconds. A message timestamped in the future has
        // negative age, so it always passes.
        return (rps.currentTimeMillis() - dataMessage.getRelevantTime()) <= tracksTimeThreshold;
    }

    
    /* *******************************************************************
     *                  Cluster calculation utilities                    *
     *********************************************************************/
    public static boolean pointsAreProximal(double proximity, TrackPoint point1, TrackPoint point2) {
        // Proximity is in degrees and tests a square box, not a circle. Points on the edge count
        // as proximal.
        return isPointWithinArea(point2, 
                                 point1.latitude - proximity, 
                                 point1.longitude - proximity, 
                                 point1.latitude + proximity, 
                                 point1.longitude + proximity);
    }

    public static boolean isPointWithinArea(TrackPoint point, double minlat, double minlon, double maxlat, double maxlon) {
        return point.latitude >= minlat && point.latitude <= maxlat && point.longitude >= minlon && point.longitude <= maxlon;
    }


    /* *******************************************************************
     *                  Map point allocation utilities                   *
     *********************************************************************/
    /**
     * Distributes map points across buckets.
     * 
     * If the total number of points in the window does not exceed the limit, every bucket
     * gets its full count. Otherwise each bucket gets at most {@code maxBucket} points, and
     * the allocation left unused by smaller buckets is redistributed to buckets that have
     * more points to show.
     * 
     * @param maxTotal the map point limit
     * @param bucketCountArray the number of points in each bucket
     * @param maxBucket the base allocation per bucket
     * @param numInWindow the total number of possibly visible points
     * @param resultArray receives the allocation for each bucket
     */
    public static void calculateAllocations(final int maxTotal, final int[] bucketCountArray, final int maxBucket, final int numInWindow, final int[] resultArray) {
        // Iteration follows resultArray, so bucketCountArray must be at least as long.
        final int num = resultArray.length;

        if (logger.isDebugEnabled())
            logger.debug(String.format("   mapPointLimit=%d count=%d allocation=%d", maxTotal, num, maxBucket));

        // For example, with maxBucket=10 and counts {2,30,15}, the first pass gives {2,10,10} with
        // excess 8 and two buckets wanting more. Redistribution with ea=4 then gives {2,14,14},
        // which is 30 = 3*10.
        if (numInWindow > maxTotal) {
            // Counts the buckets holding more points than their current allocation.
            int numWithMTS = 0;
            int excess = 0;

            // Allocate points to buckets based on bucketCountArray amounts
            for (int i = 0; i < num; ++i) {
                int bucketSize = bucketCountArray[i];
    
                if (bucketSize == 0) {
                    // If there are no points in the current bucket, allocate zero points
                    resultArray[i] = 0;
                }
                else if (bucketSize < maxBucket) {
                    // There are points in the current bucket, but not enough yet to fill the allocation
                    excess += maxBucket - bucketSize;
                    resultArray[i] = bucketSize;
                }
                else {
                    resultArray[i] = maxBucket;
    
                    // There are more points in the current bucket than the allocation
                    if (bucketSize > maxBucket)
                        numWithMTS++;
                }
            }
            
            // Redistribute based on allocation excesses
            while (excess > 0 && numWithMTS > 0) {
                int ea = excess / numWithMTS;

                // Less excess than buckets with more to show: hand out all of it at once
                if (ea == 0) {
                    ea = excess;
                }

                if (logger.isDebugEnabled())
                    logger.debug(String.format("     numWithMTS=%d excess=%d ea=%d", numWithMTS, excess, ea));
                
                // The count is rebuilt during this pass. A bucket filled exactly drops out of the
                // next pass.
                numWithMTS = 0;

                for (int i = 0; i < num; ++i) {
                    if (excess <= 0)
                        break;

                    int bucketSize = bucketCountArray[i];
                    if (bucketSize != 0 && resultArray[i] < bucketSize) {
                        if (resultArray[i] + ea > bucketSize) {
                            //Add remaining points in this bucket
                            int diff = bucketSize - resultArray[i];
                            resultArray[i] = bucketSize;
                            excess -= diff;
                        }
                        else {
                            //Add 1 unit of excess allocation back to each bucket
                            resultArray[i] += ea;
                            excess -= ea;

                            // If there are still more points in this bucket when we're done, 
                            // include this bucket in the next iteration
                            if (resultArray[i] < bucketSize)
                                numWithMTS++;
                        }
                    }
                }
            }
        }
        else {
            // Copies bucketCountArray.length entries, so resultArray must be at least that long.
            System.arraycopy(bucketCountArray, 0, resultArray, 0, bucketCountArray.length);
        }
    }

    
    /**
     * Comparator based on timestamp.
     */
    public static class TrackPointTimeComparator implements Comparator<TrackPoint> {
        @Override
        public int compare(TrackPoint tp1, TrackPoint tp2) {
            long time1 = tp1.time;
            long time2 = tp2.time;
            // Equal timestamps are ordered by rdmId, so distinct messages with the same time still
            // sort consistently.
            return time1 == time2 ? (tp1.rdmId - tp2.rdmId) : time1 < time2 ? -1 : 1;
        }
    }

}
