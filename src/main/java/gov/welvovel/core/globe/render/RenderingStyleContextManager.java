/*
 * Keeps a lazily built cache of track styling contexts for each map object that can carry map
 * data, indexed by map object id and RDM track style definition id, where id 0 is the object's own
 * context. initialize registers for map object events and loads the current objects with their
 * thresholds held back. A background task then adds the RDM tuples and passes every held-back
 * threshold to the RenderingModel in one batch. Later threshold changes are queued in
 * pendingThresholds and flushed by a timer task that each new change restarts. Visibility and
 * groupability changes post a RenderingModelChangedEvent, and shutdown detaches every listener.
 */
package gov.welvovel.core.globe.render;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectManagerListener;
import gov.welvovel.api.persist.ISmartTrackPersist;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.api.ui.event.RenderingModelChangedEvent;
import gov.welvovel.core.globe.render.utils.StylingContextKey;
import gov.welvovel.core.globe.render.utils.TimeThresholdAssignment;
import gov.welvovel.core.mapdata.MapDataUtils;
import gov.welvovel.core.tracks.TrackStylingContext;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * Tracks mapping from map objects to styling context keys and corresponding
 * styling contexts.  A styling context key is either an MO id or the MO id and
 * a RDMTSD ID.
 * <p>
 * The list of maps objects is maintained, a cache of records relating keys to
 * styling contexts is maintained, and a cache of styling context keys to time
 * thresholds.
 * 
 */
public class RenderingStyleContextManager implements
      PropertyChangeListener, IMapObjectManagerListener
{
   /**
    * Delay handed to the timer service; because each threshold change cancels and recreates the
    * task, the queue is flushed only once changes stop arriving for this long.
    */
   private static final int TTA_HANDLER_DELAY = 500;
   
   private static final Logger logger = Logger
         .getLogger(RenderingStyleContextManager.class);
   
   /**
    * Properties the trackstylingcontext class has.
    */
   private static final List<String> TSC_PROPERTIES = Arrays.asList(
         "visibility",
         "groupability",
         "timeThreshold");
   
   /**
    * Set by initialize; threshold flushes dereference it, so thresholds must not be processed
    * before initialize.
    */
   private RenderingModel model;
   
   /** maps from a styling context to a key */
   private final Map<ITrackStylingContext,StylingContextKey> contextKeys =
      new HashMap<ITrackStylingContext,StylingContextKey>();
   
   /** map map object IDs to map objects we will render */
   private final Map<Integer,IMapObject> mapObjects =
      new HashMap<Integer,IMapObject>();
   
   /**
    * Replaced under the pendingThresholds lock in onTimeThresholdChanged; volatile because
    * shutdown reads and cancels it without that lock.
    */
   private volatile TimerTask thresholdAssignmentTask = null;
   
      /** protected by lock on pendingThresholds */
   private final List<TimeThresholdAssignment> pendingThresholds =
      new ArrayList<TimeThresholdAssignment>();
   
   /**
    * Cache for map object ID and RDMTSD ID to styling context key mapping.
    * 
    * The top level array maps from a MO id to a second array.
    * The second array maps from the RDMTSD ID to the cache entry.
    */
   private CacheEntry[][] cache = new CacheEntry[500][];
   
   /**
    * Resolved when the instance is constructed, so the Raptor service manager must already be
    * available then.
    */
   private final ISmartTrackPersist smartTrackPersist =
      Raptor.getServiceManager().getPersistService().getSmartTrackPersist();
   
   /**
    * Adding the listener before walking the existing controllers means an object added during
    * setup is still seen; addMapObject's map put makes a repeat harmless.
    */
   public void initialize(RenderingModel model)
   {
      this.model = model;
      IRaptorProjectSession rps = Raptor.getProjectSession();
      IMapObjectManager mom = rps.getMapObjectManager();
   
      // first add listener
      mom.addMapObjectManagerListener(this);
      
      // now set up map objects
      for (IMapObjectController mapObjectController : mom.getMapObjectControllers()) {
         // false defers each object's threshold to pendingThresholds, which prepareRDMTSCs flushes
         // in one batch.
         addMapObject(mapObjectController.getMapObject(), false);
      }
      
      // in a separate thread, prepare the RDMTSCs
      Raptor.getProjectSession().getExecutorService().execute(new Runnable() {

         public void run() {
            Thread.currentThread().setName("RDMTSC loader");
            prepareRDMTSCs();
         }
         
      });
   }
   
   /**
    * For all RDM+TSDs get a styling context key and add to the map of styling
    * context keys to time thresholds.
    */
   private void prepareRDMTSCs()
   {
      // Each tuple holds a map object id at index 0 and a possibly null RDM track style definition
      // id at index 1.
      List<Integer[]> tuples = smartTrackPersist.queryRDMTSDMapObjectIds();
      if (tuples == null) {
         if (logger.isDebugEnabled())
            logger.debug("No RDMTSC tuples to process");
      }
      else
      {
         for (Integer[] tuple : tuples)
         {
            int moId = tuple[0];
            int i;
            // A null definition id becomes -1, which the check below skips, so such tuples install
            // nothing here; the object's own context (id 0) was already handled by addMapObject.
            if (tuple[1] == null) {
               i = -1;
            }
            else {
               i = tuple[1];
            }
            if (logger.isTraceEnabled())
               logger.trace("setup TSC for rdmTsdId " + i + " moId " + moId);
            
            if (i != -1) {
               // Creates the cache entry on a miss; null means the map object is not registered,
               // which makeCacheEntry logs.
               StylingContextKey scKey = getStylingContextKey(moId, i);
               if (scKey != null) {
                  recordPendingTimeThreshold(scKey);
               }
            }
         }
      }
      
      // Same lock as onTimeThresholdChanged and PendingThresholdHandler, so the batch cannot
      // interleave with a timer flush.
      synchronized (pendingThresholds) {
         if (!pendingThresholds.isEmpty()) {
            if (logger.isDebugEnabled())
               logger.debug("Install time thresholds");
            
            // Installs thresholds from both the RDM tuples and the map objects deferred by
            // initialize in one batch, without the timer. Runs even when there are no tuples,
            // so the map objects' thresholds are still installed.
            model.setTimeThresholds(pendingThresholds);
            pendingThresholds.clear();
         }
      }
   }
   
   public void clientMapObjectAdded(IMapObject mapObject) {
      addMapObject(mapObject, true);
   }
   
   /**
    * Objects failing canHaveMapData are ignored entirely: no context, no threshold.
    */
   private void addMapObject(IMapObject mapObject, boolean immediate) {
      if (MapDataUtils.canHaveMapData(mapObject)) {
         Integer moId = mapObject.getId();
         StylingContextKey scKey;
         
         if (logger.isDebugEnabled())
            logger.debug("Add MO id=" + moId + " : " + mapObject);
         
         mapObjects.put(moId, mapObject);
         // Id 0 selects the object's own context; makeCacheEntry looks up a track style definition
         // only for ids above 0.
         scKey = getStylingContextKey(moId, 0);
         // Objects added after startup apply their threshold straight to the model; the initial
         // load batches instead.
         if (immediate) {
            processTimeThreshold(scKey);
         }
         else {
            recordPendingTimeThreshold(scKey);
         }
         
      }
   }
   
   /**
    * If the time threshold is non-zero for the styling context key, add to the
    * pending threshold list.
    * @param scKey styling context key
    */
   private void recordPendingTimeThreshold(StylingContextKey scKey) {
      // Relies on the key having just been created, since this lookup never creates an entry.
      ITrackStylingContext tsc = getTrackStylingContext(scKey);
      long timeThreshold = tsc.getTimeThreshold();
      // Zero means no threshold override, so nothing is queued.
      if (timeThreshold != 0) {
         synchronized (pendingThresholds) {
            TimeThresholdAssignment tta =
               new TimeThresholdAssignment(scKey, timeThreshold);
            pendingThresholds.add(tta);
            if (logger.isDebugEnabled())
               logger.debug("Add pending: " + tta);
         }
      }
   }
   
   /**
    * Synchronized on the instance like makeCacheEntry, so a removal cannot interleave with an
    * entry being built.
    */
   public synchronized void clientMapObjectRemoved(IMapObject mapObject) {
      CacheEntry[] entriesForMO = null;
      Integer moId =mapObject.getId();
      
      if (MapDataUtils.canHaveMapData(mapObject)) {
         mapObjects.remove(moId);
      }
      
      // Ids at or beyond the outer array length never received entries.
      if (moId < cache.length)
         entriesForMO = cache[moId];
      if (entriesForMO != null) {
         for (int i = 0; i < entriesForMO.length; ++i) {
            CacheEntry entry = entriesForMO[i];
            if (entry != null && entry.tsc != null) {
               ITrackStylingContext tsc = entry.tsc;
               tsc.removePropertyChangeListener(this, TSC_PROPERTIES);
               contextKeys.remove(tsc);
               // The slot is cleared but the per-object array is kept for reuse if the id returns.
               entriesForMO[i] = null;
            }
         }
      }
   }
   
   /**
    * Shorthand for the object's own context, definition id 0.
    */
   public ITrackStylingContext getTrackStylingContext(int moId) {
      return getTrackStylingContext(moId, 0);
   }
   
   public ITrackStylingContext getTrackStylingContext(int moId,
         int rdmTsdId)
   {
      // Misses are built on demand, so null is returned only when the map object is not
      // registered.
      CacheEntry entry = getCachEntry(moId, rdmTsdId);
      if (entry == null) {
         entry = makeCacheEntry(moId, rdmTsdId);
      }
      if (entry == null) {
         logger.error("StylingContextKey was not found in cache: moId=" + moId
               + " rdmTsdId=" + rdmTsdId);
      }
      return entry != null ? entry.tsc : null;
   }
   
   /**
    * Lookup only: unlike the id overload this never creates an entry, and it logs and returns null
    * on a miss.
    */
   public ITrackStylingContext getTrackStylingContext(StylingContextKey scKey) {
      int moId = scKey.mapObjectId;
      int rdmTsdId = scKey.rdmTsdId;

      CacheEntry entry = getCachEntry(moId, rdmTsdId);
      if (entry == null) {
         logger.error("StylingContextKey was not found in cache: " + scKey);
      }
      return entry != null ? entry.tsc : null;
   }
   
   /**
    * Creates the entry on a miss, so later calls return the same key instance held by the
    * CacheEntry.
    */
   public StylingContextKey getStylingContextKey(int moId, int rdmTsdId) {
      CacheEntry entry = getCachEntry(moId, rdmTsdId);
      if (entry == null)
         entry = makeCacheEntry(moId, rdmTsdId);
      return entry == null ? null : entry.key;
   }
   
   /**
    * Re-checks the slot under the lock because getCachEntry reads without it; two threads missing
    * the same slot still get a single entry.
    */
   private synchronized CacheEntry makeCacheEntry(int moId, int rdmTsdId) {
      StylingContextKey scKey = new StylingContextKey(moId, rdmTsdId);
      CacheEntry[] entriesForMO;
      CacheEntry entry;
      
      if (moId >= cache.length) {
         entriesForMO = null;
      }
      else {
         entriesForMO = cache[moId];
      }
      
      if (entriesForMO == null) {
         entry = null;
      }
      else if (rdmTsdId >= entriesForMO.length) {
         entry = null;
      }
      else {
         entry = entriesForMO[rdmTsdId];
      }
      
      if (entry == null) {
         if (entriesForMO == null) {
            if (moId >= cache.length) {
               // Grows with ten spare slots: moId 600 against length 500 gives a new outer array
               // of 610, with the existing inner arrays copied over by reference.
               CacheEntry[][] newCache = new CacheEntry[moId + 10][];
               System.arraycopy(cache, 0, newCache, 0, cache.length);
               cache = newCache;
            }
            // A new inner array has at least 20 slots: rdmTsdId 35 gives 36, rdmTsdId 3 gives 20.
            int newLen = Math.max(20, rdmTsdId + 1);
            cache[moId] = entriesForMO = new CacheEntry[newLen];
         }
         
         ITrackStyleDefinition rdmTsd;
         if (rdmTsdId > 0) {
            rdmTsd = Raptor.getProjectSession().getSmartTrackManager()
                  .getTrackStyleDefinitionByID(rdmTsdId);
         }
         else {
            rdmTsd = null;
         }
         
         IMapObject mapObject = mapObjects.get(moId);
         // By now the inner array, and possibly a larger outer array, is already allocated; only
         // the entry is left uncreated.
         if (mapObject == null) {
            logger.error("Missing map object, key = " + scKey);
            return null;
         }
         ITrackStylingContext tsc = TrackStylingContext.makeTrackStylingContextForRDM(
               rdmTsd, mapObject);
         // Registered once per context; removed in clientMapObjectRemoved or shutdown.
         tsc.addPropertyChangeListener(this, TSC_PROPERTIES);
         
         // Covers an existing inner array that is too short: length 20 with rdmTsdId 25 becomes
         // 26, keeping the old entries.
         if (rdmTsdId >= entriesForMO.length) {
            CacheEntry[] newTscsForMO = new CacheEntry[rdmTsdId + 1];
            System.arraycopy(entriesForMO, 0, newTscsForMO, 0, entriesForMO.length);
            cache[moId] = entriesForMO = newTscsForMO;
         }
         
         entry = new CacheEntry(scKey, tsc);
         entriesForMO[rdmTsdId] = entry;
      }
      
      // Also runs when the entry already existed, mapping the context to the freshly built key.
      contextKeys.put(entry.tsc, scKey);
      
      return entry;
   }
   
   /**
    * Unsynchronized read that returns null on any miss without creating anything.
    */
   private CacheEntry getCachEntry(int moId, int rdmTsdId) {
      CacheEntry entry = null;
      CacheEntry[] entriesForMO;
      
      if (moId >= cache.length) {
         entriesForMO = null;
      }
      else {
         entriesForMO = cache[moId];
      }
      
      if (entriesForMO == null || rdmTsdId >= entriesForMO.length) {
         // do nothing, return null
      }
      else {
         entry = entriesForMO[rdmTsdId];
      }
      return entry;
   }
   
   /**
    * Assigns a time threshold override using the trackStylingContext's values.
    * 
    * @param scKey styling context key
    */
   private void processTimeThreshold(StylingContextKey scKey) {
      // Applies a single threshold directly to the model rather than queuing it.
      ITrackStylingContext tsc = getTrackStylingContext(scKey);
      long timeThreshold = tsc.getTimeThreshold();
      if (timeThreshold != 0) {
         if (logger.isDebugEnabled())
            logger.debug("Set time threshold for " + scKey + " to "
                  + timeThreshold);
         
         model.setTimeThreshold(scKey, timeThreshold);
      }
   }
   
   /**
    * Receives only the three properties registered in makeCacheEntry.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      String propName = evt.getPropertyName();
      if (propName.equals("visibility")) {
         Raptor.getEventBus().post(
               new RenderingModelChangedEvent("Visibility change"));
      }
      else if (propName.equals("groupability")) {
         Raptor.getEventBus().post(
               new RenderingModelChangedEvent("Groupability change"));
      }
      else if (propName.equals("timeThreshold")) {
         // The event source is the styling context, mapped back to its cache key through
         // contextKeys.
         ITrackStylingContext tsc = (ITrackStylingContext)evt.getSource();
         StylingContextKey scKey = contextKeys.get(tsc);
         // The new value is cast to Long.
         long newThreshold = (Long)evt.getNewValue();
         
         if (logger.isDebugEnabled())
            logger.debug("Time threshold change: old=" + evt.getOldValue()
                  + " new=" + newThreshold + " key=" + scKey);
         
         onTimeThresholdChanged(scKey, newThreshold);
      }
   }
   
   /**
    * Callback for Time Threshold changes
    * @param scKey styling context key of the change
    * @param timeThreshold new threshold
    */
   private void onTimeThresholdChanged(StylingContextKey scKey,
         long timeThreshold)
   {
      // Debounce: with a delay of 500, changes at 0 and 300 cancel the first task at 300, and a
      // single flush after 800 carries both assignments.
      synchronized (pendingThresholds) {
         TimeThresholdAssignment tta =
            new TimeThresholdAssignment(scKey, timeThreshold);
         pendingThresholds.add(tta);
         if (logger.isDebugEnabled())
            logger.debug("Add pending: " + tta);
         
         if (thresholdAssignmentTask != null) {
            // if we're replacing a task, unregister the old task
            if (logger.isTraceEnabled())
               logger.trace("Cancel timer task");
            
            thresholdAssignmentTask.cancel();
            thresholdAssignmentTask = null;
         }
         
         // install the pending thresholds from a delayed timer task
         
         ITimerService timerService = Raptor.getProjectSession().getTimerService();
         thresholdAssignmentTask = timerService.createTask(
               new PendingThresholdHandler(),
               TTA_HANDLER_DELAY);
      }

   }
   
   /**
    * Releases the timer task, the manager listener, the context listeners and contextKeys; the
    * cache arrays and mapObjects are left as they are.
    */
   public void shutdown() {
      if (thresholdAssignmentTask != null) {
         if (logger.isTraceEnabled())
            logger.trace("Cancel timer task");
         
         thresholdAssignmentTask.cancel();
         thresholdAssignmentTask = null;
      }
      Raptor.getProjectSession().getMapObjectManager()
            .removeMapObjectManagerListener(this);
      for (CacheEntry[] cacheEntries : cache) {
         if (cacheEntries != null) {
            for (CacheEntry entry : cacheEntries) {
               if (entry != null && entry.tsc != null)
               {
                  entry.tsc.removePropertyChangeListener(this,
                        TSC_PROPERTIES);
               }
            }
         }
      }
      contextKeys.clear();
   }
   
// INNER CLASS
   
   private final class PendingThresholdHandler implements Runnable {

      /**
       * Runs after the delay; the size logged here is read before the lock is taken.
       */
      @Override
      public void run() {
         if (logger.isDebugEnabled()) {
            logger.debug("PendingThresholdHandler running, sz="
                  + pendingThresholds.size());
         }
         synchronized (pendingThresholds) {
            // Empty lists are skipped, so a flush with nothing queued leaves the model untouched.
            if (!pendingThresholds.isEmpty()) {
               model.setTimeThresholds(pendingThresholds);
               pendingThresholds.clear();
            }
         }
      }
      
   }
   
   /**
    * Immutable pairing of a context with its key, so each cache slot yields the same key and
    * context every time.
    */
   private static final class CacheEntry {
      public final StylingContextKey key;
      
      public final ITrackStylingContext tsc;
      
      public CacheEntry(StylingContextKey key, ITrackStylingContext tsc) {
         this.key = key;
         this.tsc = tsc;
      }
   }
}
