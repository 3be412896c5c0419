package gov.welvovel.core.globe.render;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectControllerListener;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectManagerListener;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.persist.IRDMPersist;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorShutdownListener;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.api.tracks.ISmartTrackAssignmentListener;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.ui.event.RenderingModelChangedEvent;
import gov.welvovel.core.globe.render.utils.StylingContextKey;
import gov.welvovel.core.globe.render.utils.SummaryQuadTree;
import gov.welvovel.core.globe.render.utils.TSDAssignment;
import gov.welvovel.core.globe.render.utils.TSDAssignmentSet;
import gov.welvovel.core.globe.render.utils.TimeThresholdAssignment;
import gov.welvovel.core.mapdata.MapDataUtils;
import gov.welvovel.core.mapdata.TrackPoint;
import gov.welvovel.dataservices.persist.SmartTrackAssignmentManager;
import gov.welvovel.ww.Sector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.apache.log4j.Logger;

/**
 * Class manages a model for displaying track data. The model is made of quad trees
 * storing track point data and keeping a summary of counts per tree node.
 * 
 * A small top-level tree (TOP_QUAD_LEVELS deep) acts as a starting point for look ups.
 * For each of its cells that receives points, a separate detail tree (DETAIL_LEVELS deep)
 * covering that cell's sector is created.
 * 
 * A BitSet of RDM ids is kept to prevent the same RDM from being added twice.
 * 
 * In addition, there's support for limiting RDMs by age. You can set
 * different thresholds for different styling contexts.
 */
public class RenderingModel implements ISmartTrackAssignmentListener, IRaptorShutdownListener, IMapObjectManagerListener, IMapObjectControllerListener {
	/**
	 * Depth of the top tree. Each of its cells that gets a point gets its own detail tree,
	 * DETAIL_LEVELS deep, covering that cell's sector.
	 */
	private static final int TOP_QUAD_LEVELS = 7;
	public static final int DETAIL_LEVELS = 12;

	private static final int ONE_MINUTE = 60000;

	/**
	 * Points added per hold of this object's lock in addPoints before yielding.
	 */
	private static final int BATCH_ADD_SIZE = 1000;

	private static final String THRESHOLD_TIMER = "RenderingModel threshold timer";

	private static final Logger logger = Logger.getLogger(RenderingModel.class);

	   /**
	    * Time in milliseconds before RDM assignment timer task fires. This is shorter
	    * in the event that new TSDs are added.
	    */
	   private static final int TSD_ASSIGNMENT_HANDLER_DELAY = 500;

	   /**
	    * Time in milliseconds before RDM assignment timer task fires. This is longer
	    * as a max wait even in the event that matches are still being added.
	    */
	   private static final int TSD_ASSIGNMENT_HANDLER_MAX_WAIT = 5000;

	private RenderingStyleContextManager scManager;

	private SummaryQuadTree topTree;

   /**
    * Reference to the timer PendingAssignments task when running.
    */
   private volatile TimerTask tsdAssignmentTask = null;
   /**
    * Set only when a recount task is created with none pending, and not reset on reschedule, so
    * the max wait counts from the first assignment of a burst.
    */
   private long tsdAssignmentStart;

   /**
    * A set of assignments that have come to this class from a background thread
    * but are not yet processed.
    */
	private final TSDAssignmentSet pendingAssignments = new TSDAssignmentSet();

	// detail trees, keyed by the top tree cell id they cover
	private final Map<Integer, SummaryQuadTree> detailTrees = new ConcurrentHashMap<Integer, SummaryQuadTree>();
	
	/**
	 * Keyed by styling context; values hold relative ages in ms. This is a plain HashMap, so it is
	 * read and written only while holding this object's lock.
	 */
	private final Map<StylingContextKey, TimeThresholdAssignment> timeThresholds = new HashMap<StylingContextKey, TimeThresholdAssignment>();

	/**
	 * Non-null exactly while the threshold timer is scheduled.
	 */
	private TimerTask thresholdTimerTask = null;

	// ids of the RDMs already added to the trees
	// if a bit is on, that RDM must not be added again
	private final BitSet rdmIds = new BitSet();
	/**
	 * Shared scratch array, written only inside the synchronized addPoint.
	 */
	private final double[] coords = new double[2];	// save allocation by reuse
	
	/**
	 * Initializes the rendering model for track data and registers its listeners.
	 */
	public void initialize(RenderingStyleContextManager scManager) {
		this.scManager = scManager;

		// top tree is just a guide to the detail trees
		this.topTree = new SummaryQuadTree(TOP_QUAD_LEVELS, Sector.FULL_SPHERE, scManager);
		
		// Must run before load or any listener callback, since those use topTree.
		SmartTrackAssignmentManager.instance().addAssignmentListener(this);

		IMapObjectManager mom = Raptor.getProjectSession().getMapObjectManager();
		mom.addMapObjectManagerListener(this);
	}
	
	/**
	 * Import track points for existing map objects. Needs to happen sometime after
	 * construction, since map objects may not be available immediately.
	 */
	public void load() {
		IMapObjectManager mom = Raptor.getProjectSession().getMapObjectManager();
		for (IMapObjectController mapObjectController : mom.getMapObjectControllers()) {
			// Points from persistence and from live messages can overlap; rdmIds drops the
			// duplicates.
			clientMapObjectAdded(mapObjectController.getMapObject());

		}
	}
	
	public SummaryQuadTree getTopTree() {
		return topTree;
	}
	
	@Override
	public void clientMapObjectAdded(IMapObject mapObject) {
		if (logger.isDebugEnabled()) {
			logger.debug("clientMapObjectAdded(): " + mapObject);
		}

		if (MapDataUtils.canHaveMapData(mapObject)) {
			IRaptorProjectSession rps = Raptor.getProjectSession();

			String mapObjectKey = mapObject.getKey();
			// The controller for this key must exist; its result is used without a null check.
			rps.getMapObjectManager().getMapObjectController(mapObjectKey).addMapObjectControllerListener(this);
			populateFromMapObject(mapObject);
		}
		else {
			if (logger.isDebugEnabled()) {
				logger.debug("Skipped map object of group '" + mapObject.getGroupName() + "' = " + mapObject);
			}
		}
	}

	@Override
	public synchronized void clientMapObjectRemoved(IMapObject mapObject) {
		Integer moId = mapObject.getId();
		if (logger.isDebugEnabled()) {
			logger.debug("deleteMapObjectData: moId = " + moId);
		}

		IRaptorProjectSession rps = Raptor.getProjectSession();

		String mapObjectKey = mapObject.getKey();
		rps.getMapObjectManager().getMapObjectController(mapObjectKey).removeMapObjectControllerListener(this);

		// using an out-param here to know what rdm ids were removed
		// we use those to update the master list
		BitSet removedRdmIds = new BitSet();
		// Every point goes into the top tree and into one detail tree, so the top tree alone
		// reports the full set of removed RDM ids.
		topTree.removeMapObjectData(moId, removedRdmIds);
		// Clearing these bits lets the same RDMs be added again later.
		rdmIds.andNot(removedRdmIds);

		// ConcurrentHashMap iteration does not throw if a detail tree is added meanwhile.
		for (SummaryQuadTree tree : detailTrees.values()) {
			tree.removeMapObjectData(moId, null);
		}
	}

	@Override
	public void receiveMessage(IRaptorDataMessage rdm) {
		// Only persistable, renderable, located RDMs whose location was not manually generated
		// become track points.
		if (rdm.isPersistable() && rdm.isRenderable() && rdm.hasLocation() && !rdm.isManuallyGeneratedLocation()) {
			if (logger.isTraceEnabled()) {
				logger.trace("receiveMessage(): " + rdm);
			}
			// Throwable is caught so one failing point does not escape the listener callback. A
			// negative RDM id is one such failure, since BitSet rejects it with
			// IndexOutOfBoundsException.
			try {
				addPoint(new TrackPoint(rdm));
			}
			catch (Throwable e) {
				logger.error("Failed to add track point for RDM", e);
			}
		}
	}

	private synchronized void projectClosing() {
		// Cancel the pending recount before the trees are cleared, so it does not run over them.
		if (tsdAssignmentTask != null) {
         tsdAssignmentTask.cancel();
         tsdAssignmentTask = null;
		}

		// clear out the quad trees
		topTree.clear();
		for (SummaryQuadTree tree : detailTrees.values()) {
			tree.clear();
		}
		detailTrees.clear();
	}

	private synchronized void addPoint(TrackPoint point) {
		// test local rdmid set for existing rdm - if exists, exit
		// add to local bitset
		// add to QT
		int rdmId = point.rdmId;
		// The bit stays set until the owning map object is removed.
		if (rdmIds.get(rdmId)) {
			// already used
			if (logger.isDebugEnabled()) {
				logger.debug("Duplicate add: " + point);
			}
			return;
		}
		rdmIds.set(rdmId);

		coords[0] = point.latitude;
		coords[1] = point.longitude;

		topTree.add(point, coords);

		// deal with detail trees
		int cellId = topTree.getCellIdForLocation(coords);
		// Locking the map makes get-then-create atomic with findDetailTrees and
		// installTimeThresholds, which lock it too, so each cell gets one detail tree.
		synchronized (detailTrees) {
			SummaryQuadTree detailTree = detailTrees.get(cellId);
			if (detailTree == null) {
			   // A new tree gets the current thresholds at creation so it matches the existing
			   // trees.
			   detailTree = createDetailTreeForCell(cellId);
			   detailTrees.put(cellId, detailTree);
			}
			detailTree.add(point, coords);
		}
	}
	
	/**
	 * Adds the points in batches of BATCH_ADD_SIZE, starting from the end of the list.
	 * Points are omitted when they already exist.
	 * 
	 * We yield between batches so as not to hog the system. When complete, we fire a
	 * RenderingModelChangedEvent.
	 * 
	 * @param points  list of points to add
	 */
	private void addPoints(List<TrackPoint> points) {
		long start = 0;
		if (logger.isDebugEnabled()) {
			start = System.currentTimeMillis();
		}

		// Example: 2500 points are added at indices 2499..1500, then 1499..500, then 499..0. An
		// empty list adds nothing but still posts the event.
		int count = points.size(); 
		while (count > 0) {
			// The lock is released between batches so live messages and threshold installs are not
			// blocked for the whole load.
			synchronized (this) {
				for (int i=0; i<BATCH_ADD_SIZE && count>0; i++, count--) {
					TrackPoint point = points.get(count - 1);
					addPoint(point);
				}
			}
			Thread.yield();
		}

		Raptor.getEventBus().post(new RenderingModelChangedEvent("New points added"));

		if (logger.isDebugEnabled()) {
			long end = System.currentTimeMillis();
			logger.debug(String.format("Summary QT build took %d ms\n", end - start));
			logger.debug("QT summary counts:");
			for (Map.Entry<Integer, SummaryQuadTree> entry : detailTrees.entrySet()) {
				logger.debug("   p=" + entry.getKey() + " size=" + entry.getValue().size());
			}
			topTree.dumpNonZeroCounts();
			topTree.dump();
		}
	}

	private SummaryQuadTree createDetailTreeForCell(int cellId) {
		Sector sector = topTree.getSectorForCell(cellId);
		SummaryQuadTree detailTree = new SummaryQuadTree(DETAIL_LEVELS, sector, scManager);
		// Reached from addPoint while holding this object's lock, as makeCurrentThresholdList
		// requires.
		List<TimeThresholdAssignment> currentAssignments = makeCurrentThresholdList();
		detailTree.setTimeThreshold(currentAssignments);
		return detailTree;
	}
	
	public void setTimeThreshold(final StylingContextKey scKey, final long threshold) {
		List<TimeThresholdAssignment> ttaList = Arrays.asList(new TimeThresholdAssignment(scKey, threshold));
		setTimeThresholds(ttaList);
	}

	/**
	 * Sets time thresholds asynchronously. Packages the work in a runnable
	 * and starts it on the executor thread.
	 * 
	 * @param thresholdAssignments  list of settings to apply
	 */
	public void setTimeThresholds(List<TimeThresholdAssignment> thresholdAssignments) {
		// Copied so later changes to the caller's list do not reach the background install.
		final List<TimeThresholdAssignment> workingAssignments = new ArrayList<TimeThresholdAssignment>(thresholdAssignments);
		Raptor.getProjectSession().getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				Thread.currentThread().setName("timeThreshold Installer");
				doSetTimeThreshold(workingAssignments);
			}
		});
	}
	
	/**
	 * Stores the given threshold assignments, installs them in the trees and
	 * starts or stops the threshold timer as needed.
	 * 
	 * @param thresholdAssignments  list of settings to apply
	 */
	private synchronized void doSetTimeThreshold(List<TimeThresholdAssignment> thresholdAssignments) {
		if (logger.isDebugEnabled()) {
			logger.debug("Install thresholds: count=" + thresholdAssignments.size());
		}

		// update threshold list

		for (TimeThresholdAssignment assignment : thresholdAssignments) {
			// A later entry for the same key replaces an earlier one.
			timeThresholds.put(assignment.scKey, assignment);
		}

		// update the model
		installTimeThresholds();

		// setting a threshold of zero actually removes the threshold assignment
		// so, when a requested threshold is zero, we delete that assignment
		// from the time threshold assignments

		for (TimeThresholdAssignment assignment : thresholdAssignments) {
			if (assignment.timeThreshold == 0) {
				timeThresholds.remove(assignment.scKey);
			}
		}

		// if time thresholds are set, we need
		// the timer task to be running
		// start or stop it as necessary

		boolean needTimer = !timeThresholds.isEmpty();

		if (needTimer) {
			if (thresholdTimerTask == null) {
				// threshold timer task is null
				// start it so we get updates

				thresholdTimerTask = new TimerTask() {
					@Override
					public void run() {
						installTimeThresholds();
					}
				};

				if (logger.isDebugEnabled()) {
					logger.debug("Starting threshold timer task");
				}

				// Relative ages become absolute cutoffs only at install time, so the timer
				// reinstalls every minute to move the cutoffs forward with the clock.
				Raptor.getProjectSession().getTimerService().scheduleAtFixedRate(THRESHOLD_TIMER, thresholdTimerTask, ONE_MINUTE, ONE_MINUTE);
			}
			else {
				// threshold timer task is not null
				// we're good
				if (logger.isDebugEnabled()) {
					logger.debug("Threshold timer task already running");
				}
			}
		}
		else {
			if (thresholdTimerTask != null) {
				// threshold timer task not null, but we don't need it
				// stop it
				if (logger.isDebugEnabled()) {
					logger.debug("Stopping threshold timer");
				}

				Raptor.getProjectSession().getTimerService().destroyTimer(THRESHOLD_TIMER);
				thresholdTimerTask = null;
			}
			else {
				// threshold timer task is null and we don't need it
				logger.warn("Odd, there wasn't a threshold timer task running.");
			}
		}
	}

	/**
	 * Set the model to scale on time. Time thresholds are set by styling
	 * context. This method converts the time thresholds to absolute times,
	 * and then installs them in the trees.
	 * Also called from the threshold timer.
	 */
	private synchronized void installTimeThresholds() {
		// Also reached from the timer thread; being synchronized keeps that access under the same
		// lock as doSetTimeThreshold.
		List<TimeThresholdAssignment> currentAssignments = makeCurrentThresholdList();

		topTree.setTimeThreshold(currentAssignments);
		synchronized (detailTrees) {
			for (SummaryQuadTree sqt : detailTrees.values()) {
				sqt.setTimeThreshold(currentAssignments);
			}
		}
		Raptor.getEventBus().post(new RenderingModelChangedEvent("Time threshold updated"));
	}

	/**
	 * Converts ages to absolute cutoff times. Example: a threshold of 600000 (ten minutes) at now
	 * = 1,000,000,000 gives 999,400,000. The caller must hold this object's lock.
	 */
	private List<TimeThresholdAssignment> makeCurrentThresholdList() {
		List<TimeThresholdAssignment> currentAssignments = new ArrayList<TimeThresholdAssignment>(timeThresholds.size());

		for (Map.Entry<StylingContextKey, TimeThresholdAssignment> entry : timeThresholds.entrySet()) {
			StylingContextKey scKey = entry.getKey();
			long threshold = entry.getValue().timeThreshold;
			if (logger.isDebugEnabled()) {
				logger.debug("installTimeThresholds key=" + scKey + " threshold=" + threshold);
			}
			// Zero stays zero rather than becoming the current time.
			if (threshold == 0) {
				threshold = 0;
			}
			else {
				threshold = System.currentTimeMillis() - threshold;
			}
			currentAssignments.add(new TimeThresholdAssignment(scKey, threshold));
		}

		return currentAssignments;
	}

	public synchronized void populateFromMapObject(IMapObject mapObject) {
		// Only queues the load. This method returns at once, and addPoints takes the lock per
		// batch.
		Runnable populator = new Runnable() {
			@Override
			public void run() {
				Thread.currentThread().setName("RenderingModel populator for: " + mapObject);
				try {
					if (logger.isDebugEnabled()) {
						logger.debug("populator running");
					}
					IRDMPersist rdmPersist = Raptor.getProjectSession().getPersistService().getRDMPersist();
					List<TrackPoint> points = rdmPersist.getTrackPoints(mapObject);
					if (logger.isDebugEnabled()) {
						logger.debug("MO: " + mapObject + ": has " + points.size() + " track points");
					}
					addPoints(points);
				}
				catch (Exception e) {
					logger.error("Failed to load TrackPoints", e);
				}
			}
		};

		Raptor.getProjectSession().getExecutorService().execute(populator);
	}

	public List<SummaryQuadTree> findDetailTrees(Sector searchSector) {
		List<SummaryQuadTree> trees = new ArrayList<SummaryQuadTree>();
		synchronized (detailTrees) {
			List<Integer> cellIdsForRegion = topTree.getCellIdsForRegion(searchSector);
			for (Integer cellId : cellIdsForRegion) {
				trees.add(detailTrees.get(cellId));
			}
			return trees;
		}
	}
	
   /**
    * When a TSD is assigned to an RDM, we adjust the total number of any styles
    * that use that TSD (the previous TSD and the one just assigned). This is done in
    * a scheduled timer task. Entering this method will either schedule a new task or
    * reset an existing one. Assignments are accumulated in pendingAssignments and saved for
    * later processing by the timer task.
    */
	@Override
	public void onTSDAssignedToRDM(int oldTsdId, ITrackStyleDefinition tsd, IRaptorDataMessage rdm) {
		synchronized (pendingAssignments) {
			// A null TSD is recorded with id -1.
			Integer newTsdId = (tsd == null) ? -1 : tsd.getId();
			TSDAssignment tsda = new TSDAssignment(oldTsdId, newTsdId, rdm.getMapObjectProxy().getMapObject().getId(), rdm.getId());
			if (logger.isTraceEnabled()) {
				logger.trace("Add assignment: " + tsda);
			}
			pendingAssignments.add(tsda);
			ITimerService timerService = Raptor.getProjectSession().getTimerService();

			boolean createTimer = false;

			// handle timer task reschedule
			// this can result in either the existing task being
			// canceled and replaced, or a new task being created

			if (tsdAssignmentTask != null) {
				// The same 5000 ms as TSD_ASSIGNMENT_HANDLER_MAX_WAIT. Example: assignments
				// arriving every 200 ms keep pushing the 500 ms task back until 5000 ms after the
				// first. The existing task then fires and picks up every assignment added
				// meanwhile, since it drains pendingAssignments under this lock.
				if (System.currentTimeMillis() - tsdAssignmentStart > TSD_ASSIGNMENT_HANDLER_MAX_WAIT) {
					// waited too long already
					// let the existing task fire without rescheduling it
					if (logger.isTraceEnabled()) {
						logger.trace("Max wait exceeded, allowing recount to fire");
					}
				}
				else {
					if (logger.isTraceEnabled()) {
						logger.trace("Cancel timer task");
					}
					tsdAssignmentTask.cancel();
					tsdAssignmentTask = null;
					createTimer = true;
				}
			}
			else {
				createTimer = true;
				// Marks the start of a new burst.
				tsdAssignmentStart = System.currentTimeMillis();
			}

			if (createTimer) {
				tsdAssignmentTask = timerService.createTask(new RecountScheduler(), TSD_ASSIGNMENT_HANDLER_DELAY);
			}
		}
	}
	
   private class RecountScheduler implements Runnable {
      @Override
      public void run() {
         synchronized (pendingAssignments) {
            if (logger.isDebugEnabled()) {
               logger.debug("RecountScheduler running");
            }
            // note that this must be done inside the sync or it creates a race condition
            // we might be creating a new task while this one is permitted to run through to completion
            tsdAssignmentTask = null;

            // Copy and clear under the lock so assignments arriving during the update go to the
            // next batch.
            final TSDAssignmentSet assignments = new TSDAssignmentSet(pendingAssignments);
            pendingAssignments.clear();
            ExecutorService executorService = Raptor.getProjectSession().getExecutorService();

            // With no executor, the batch has already been cleared and is not applied.
            if (executorService != null) {
               executorService.execute(new Runnable() {
                  @Override
                  public void run() {
                	  Thread.currentThread().setName("Pending TSD Assignment Installer");
                     synchronized (RenderingModel.this) {
                        topTree.updateTrackPointTSDs(assignments);
                        // Runs without the detailTrees lock; ConcurrentHashMap iteration stays usable
                        // while trees are added.
                        for (SummaryQuadTree sqt : detailTrees.values()) {
                           sqt.updateTrackPointTSDs(assignments);
                        }
                     }
                     Raptor.getEventBus().post(new RenderingModelChangedEvent("Summary counts adjusted"));
                  }
               });
            }
         }
      }
   }


	@Override
	public void onShutdown(IProgressMonitor progressMonitor) {
		// Unregistered first so no assignments arrive while the trees are cleared.
		SmartTrackAssignmentManager.instance().removeAssignmentListener(this);
		topTree.clear();
		detailTrees.clear();
	}

	/**
	 * TEST method for displaying layers to console Dumps the values/counts for
	 * each quad tree.
	 */
	public void dumpTrees() {
		System.out.println("QT model:");
		topTree.dumpNonZeroCounts();
		topTree.dump();
		for (Map.Entry<Integer, SummaryQuadTree> entry : detailTrees.entrySet()) {
			System.out.println("   p=" + entry.getKey() + " size=" + entry.getValue().size());
		}
	}
}
