/*
 * Builds each map frame from the map's visible region. updateView turns the visible bounds into a
 * bounding sector. generateScene then takes one of two paths, chosen by the top tree's matching
 * level: coarse views get one count cluster per top cell, and deeper views ask the solver for
 * cells and draw individual points, group markers and recent points. Map point ids collected along
 * the way are loaded in one batch, and the marker lists are ordered before the tracks layer
 * renders them. New messages either regenerate at once or schedule one delayed catch-up, and group
 * markers are cached across frames until the map view changes.
 */
package gov.welvovel.core.globe.render;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import gov.welvovel.Raptor;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.core.globe.layers.GoogleTracksLayer;
import gov.welvovel.core.globe.render.utils.CellData;
import gov.welvovel.core.globe.render.utils.StylingContextKey;
import gov.welvovel.core.globe.render.utils.SummaryCounter;
import gov.welvovel.core.globe.render.utils.SummaryQuadTree;
import gov.welvovel.core.mapdata.MapPoint;
import gov.welvovel.core.mapdata.MapPointGroup;
import gov.welvovel.core.mapdata.TrackPoint;
import gov.welvovel.platform.tracks.Groupability;
import gov.welvovel.ww.LatLon;
import gov.welvovel.ww.Position;
import gov.welvovel.ww.Sector;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * Renders scenes by attempting a 'top down' approach. The {@link TopDownRenderingSolver}
 * is used to locate the nodes in the tree that contain the needed information,
 * which was aggregated into {@link SummaryQuadTree} when the points were added.
 */
public class TopDownRenderer extends ARenderingEngine
{
	private static final Logger logger = Logger.getLogger(TopDownRenderer.class);

	/**
	 * Maximum number of points per map object that doAverageGroupLayout also draws individually;
	 * because it walks the list backwards, these are the last entries of the cell's point list.
	 */
	private static final int SHOW_LAST_N_COUNT = 20;
	/**
	 * At levels deeper than this, doGroupLayout puts each group marker on a real point of that
	 * group rather than on the cell centroid.
	 */
	private static final int USE_REAL_LOCATION_THRESHOLD = 6;
	/**
	 * Elevation given to every group marker Position; this engine reports no elevation support.
	 */
	private static final double DEFAULT_ELEVATION = 0.2;
	private static final long SCENE_THROTTLE_TIME_MS = 800;
	/**
	 * Nanosecond form of the throttle window, for comparison with System.nanoTime(): 800 *
	 * 1,000,000 = 800,000,000 ns.
	 */
	public static final long SCENE_THROTTLE_TIME_NS = SCENE_THROTTLE_TIME_MS*1000000;

	/**
	 * Recomputed on every updateView; while null, no scene is generated and isPointInScene reports
	 * false.
	 */
	private Sector boundingSector;

	private final GoogleTracksLayer tracksLayer;

	/**
	 * used in doAverageGroupLayout
	 */
	private int[] moCounts = null;
	/**
	 * These scratch arrays are indexed by map object id and sized to mapObjectVisible.length();
	 * they are reallocated only when that length changes and are zeroed on each call.
	 */
	private double[] averageLats = null;
	private double averageLons[] = null;
	private int[] moLastCounts = null;
	private TrackPoint[][] moLastTracks = null;

	/**
	 * Deferred catch-up regeneration; a newer message cancels it first, so only the latest one is
	 * pending.
	 */
	private TimerTask pendingMsgRegenTask;
	/**
	 * Starts at construction time, so a message arriving within 800 ms of construction is deferred
	 * rather than rendered at once.
	 */
	private long lastMsgTime = System.nanoTime();

	private final TopDownRenderingSolver solver;

	/**
	 * Persist the {@link MapPointGroup}s across frames.
	 * These will be reused
	 */
	private final Map<GroupMarkerKey,MapPointGroup> mapPointGroups =  new HashMap<TopDownRenderer.GroupMarkerKey, MapPointGroup>();

	/**
	 * Run by the timer after the throttle delay; it does not touch lastMsgTime.
	 */
	private final Runnable regenRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			regenerateView("Catch up on pending messages");
		}
	};

	public TopDownRenderer(GoogleMap map, GoogleTracksLayer layer, RenderingContext renderingContext)
	{
		super(map, renderingContext);
		tracksLayer = layer;
		// The solver gets the goal current at construction; renderingGoalChanged passes later
		// changes on to it.
		this.solver = new TopDownRenderingSolver(renderingContext.getRenderingModel(), renderingGoal, this);
		initialize();
	}

	@Override
	public void updateMapView(GoogleMap map) {
		// Cached groups are dropped before switching maps, so the next frame builds fresh
		// MapPointGroups instead of reusing ones made for the previous map.
		mapPointGroups.clear();
		super.updateMapView(map);
	}

	@Override
	public boolean supportsElevation()
	{
		return false;
	}

	@Override
	public void updateView()
	{
		try
		{
			long start = System.currentTimeMillis();
			// The frame number is bumped before the scene is built, so addGroupRenderable stamps
			// reused and new groups with this frame.
			++frame;
			setViewStale(false);

			generateBoundingSectors();
			if (boundingSector == null)
			{
				if (logger.isDebugEnabled())
					logger.debug("BoundingSector NULL, bailing!");
				return;
			}

			generateScene();

			long end = System.currentTimeMillis();
			if (logger.isDebugEnabled())
				logger.debug("frame=" + frame + " scene generation took " + (end-start) + " ms");
			tracksLayer.renderScene(frame, sectorBoundaryList, topQuadrantItemList, orderedMarkerLists);
		}
		catch (Exception e)
		{
			logger.error("Failed to render scene", e);
		}
	}

	@Override
	protected boolean isPointInScene(IRaptorDataMessage rdm)
	{
		return boundingSector != null && boundingSector.containsDegrees(rdm.getLatitude(), rdm.getLongitude());
	}

	@Override
	protected void renderingGoalChanged() {
		solver.setRenderingGoal(renderingGoal);
	}

	@Override
	protected void handleNewMessage(MapPoint mapPoint, int rdmTsdId) {
		if (pendingMsgRegenTask != null)
		{
			pendingMsgRegenTask.cancel();
			pendingMsgRegenTask = null;
		}

		// Example: the last immediate regen was at T. A message at T+300 ms schedules a task for
		// T+1100, and one at T+600 cancels it and schedules T+1400. One at T+900 exceeds the
		// window, cancels the pending task, regenerates at once and resets lastMsgTime.
		if (lastMsgTime == -1 || (System.nanoTime() - lastMsgTime > SCENE_THROTTLE_TIME_NS))
		{
			lastMsgTime = System.nanoTime();
			regenerateView("new TrackPoint");
		}
		else
		{
			if (logger.isTraceEnabled()) logger.trace("Skip new track, time threshold not met");
			ITimerService timerService = Raptor.getProjectSession().getTimerService();
			pendingMsgRegenTask = timerService.createTask(regenRunnable, SCENE_THROTTLE_TIME_MS);
		}
	}

	private void generateBoundingSectors()
	{

		// Top-left is built from the north-east latitude and south-west longitude, and
		// bottom-right from the south-west latitude and north-east longitude.
		LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
		LatLon topLeft = LatLon.fromDegrees(bounds.northeast.latitude, bounds.southwest.longitude);
		LatLon bottomRight = LatLon.fromDegrees(bounds.southwest.latitude, bounds.northeast.longitude);
		boundingSector = Sector.boundingSector(topLeft,bottomRight);

		if (logger.isTraceEnabled())
			logger.trace("BS: " + boundingSector);
	}

	private void generateScene() {

		int topLevel = 0;
		clearSceneObjects();
		// The red viewport outline is only drawn when info logging is on, as are the other sector
		// outlines.
		if (logger.isInfoEnabled())
			addSectorBoundsShape(boundingSector, Color.RED);
		topLevel = renderingContext.getRenderingModel().getTopTree().findMatchingLevel(boundingSector);
		// Views matching a top-tree level below 5 only get per-cell count clusters; deeper views
		// get detail rendering.
		if (topLevel < 5)
		{
			renderTopQuadrants();
		}
		else
		{
			renderDetailQuadrants(topLevel);
		}
	}

	private void renderTopQuadrants()
	{
		SummaryQuadTree topQuadrants = renderingContext.getRenderingModel().getTopTree();
		// Clusters are taken from the deepest level of the top tree, one per cell whose visible
		// count is above zero, placed at that cell's sector centroid.
		int topLevel = topQuadrants.getNumLevels()-1;
		List<CellData> cellLists = topQuadrants.findItemsInRegion(boundingSector, topLevel);

		if (logger.isDebugEnabled())
			logger.debug("TOP: ml="+topQuadrants.findMatchingLevel(boundingSector) + " N=" + cellLists.size() + " for " + boundingSector);

		for (CellData cd : cellLists)
		{
			SummaryCounter summaryCounter = cd.getSummaryCounter();
			int visibleCount = getVisibleCount(summaryCounter);
			if ( visibleCount > 0)
			{
				int cellId = cd.getCellId();
				Sector s = topQuadrants.getSectorForCell(cellId,topLevel);
				if (logger.isInfoEnabled())
					addSectorBoundsShape(s, Color.CYAN);
				LatLon centroid = s.getCentroid();
				LatLng markerPos = new LatLng(centroid.latitude.degrees, centroid.longitude.degrees);
				topQuadrantItemList.add(new Cluster(markerPos, visibleCount));
			}
		}
	}

	private void renderDetailQuadrants(int topLevel)
	{
		long now = System.currentTimeMillis();

		RenderingSolution solution = solver.findRenderingSolution(boundingSector, topLevel);
		// Returns before loading map points or ordering marker lists when nothing is in view.
		if (solution.getTotalDetailCount() == 0)
		{
			if (logger.isDebugEnabled()) logger.debug("No actual points in bounding sector: bail");
			return;
		}

		/*
		 * During the rendering loop below, note what mapPoints need to be loaded.
		 * After the loop we can load them in big chunks,
		 * which is more efficient than doing them one at a time.
		 */
		List<Integer> neededMapPointIds = new ArrayList<Integer>(solution.getTotalCellCount()); //oversized

		int sceneObjectCount = 0;
		int summaryCount = 0;
		int summaryObjects = 0;

		for (RenderingQuadrantSolution rqs : solution.getQuadrantSolutions())
		{
			SummaryQuadTree detailTree = rqs.tree;
			Sector treeSector = detailTree.getSectorForTree();
			if (logger.isTraceEnabled()) logger.trace("renderDetail tree sector=" + treeSector);

			if (logger.isInfoEnabled())
				addSectorBoundsShape(treeSector, Color.YELLOW);

			/*
			 * lock the rendering model while we're iterating. It could change out from under us
			 * or we might add to it, which could cause a concurrent modification exception
			 */
			synchronized(renderingContext.getRenderingModel()){
				for (CellData cd : rqs.cellList)
				{
					int level = rqs.level;
					int cellId = cd.getCellId();

					SummaryCounter summaryCounter = cd.getSummaryCounter();
					int visibleCount = getVisibleCount(summaryCounter);

					// A summary-level solution, or a cell holding at least the detail threshold,
					// is drawn as groups; otherwise points are drawn one by one. With a threshold
					// of Integer.MAX_VALUE at detail level, every cell takes the individual
					// branch.
					if (!solution.isDetailLevel() || visibleCount >= solution.getDetailThreshold())
					{
						List<GroupRenderData> renderData = getGroupRenderingData(summaryCounter);
						List<GroupRenderData> remainingRenderData = new ArrayList<GroupRenderData>(renderData.size());

						// This fills remainingRenderData with only the groupable keys that have
						// more than one point; the rest are drawn here as points.
						sceneObjectCount += renderIndividuals(detailTree, cellId, level, renderData, remainingRenderData, neededMapPointIds);

						Sector searchSector = detailTree.getSectorForCell(cellId, level);
						// Summary cells need tree lookups for marker placement; other cells
						// already hold their points, so their groups are placed at per-object
						// averages.
						if (cd.isSummary())
							summaryCount += doGroupLayout(detailTree, cellId, level, remainingRenderData, searchSector);
						else
							summaryCount += doAverageGroupLayout(cellId, remainingRenderData, cd.getPoints(), searchSector, neededMapPointIds);

						sceneObjectCount += remainingRenderData.size();
						summaryObjects += remainingRenderData.size();
					}
					else
					{
						// A single visible point is found with one tree lookup instead of scanning
						// the cell's points.
						if (visibleCount == 1)
						{
							TrackPoint singleton = detailTree.findSingleton(cellId, level, lastVisibleSCKey, this);
							addPointRenderable(singleton, neededMapPointIds);
							sceneObjectCount ++;
						}
						else if (visibleCount > 0)
						{
							for (TrackPoint point : cd.getPoints())
							{
								int moId = point.moId;
								if (mapObjectVisible.get(moId))
								{
									ITrackStylingContext tsc = scManager.getTrackStylingContext(moId, point.rdmTsdId);
									long threshold = tsc.getTimeThreshold();
									// A threshold of 0 means no age limit. For example, with now =
									// 1,000,000 and a threshold of 60,000, only points whose time
									// is at least 940,000 are drawn.
									boolean recent = (threshold == 0) || (point.time >= (now-threshold));
									if (tsc.isVisible() && recent)
									{
										addPointRenderable(point, neededMapPointIds);
										sceneObjectCount ++;
									}
								}
							}
						}
					}

					if (logger.isTraceEnabled())
					{
						Sector s = detailTree.getSectorForCell(cellId,level);
						addSectorBoundsShape(s,Color.CYAN);
					}
				}
			}
		}

		// All ids noted during the loop are loaded in one call here.
		if (!neededMapPointIds.isEmpty())
			loadMapPoints(neededMapPointIds);

		makeOrderedMarkerLists();

		if (logger.isDebugEnabled())
		{
			int dt = solution.getDetailThreshold();
			String detailThresholdStr = (dt == Integer.MAX_VALUE) ? "None" : String.valueOf(dt); 
			// The total swaps each group marker for the points it stands for. For example, 10
			// objects including 3 groups covering 40 points gives 10 + 40 - 3 = 47.
			logger.debug(String.format("Scene: %d objects (%d summary, %d total, threshold=%s) in %s (%d) scene",
					sceneObjectCount, summaryObjects, sceneObjectCount + summaryCount - summaryObjects, detailThresholdStr,
					solution.isDetailLevel() ? "detail level" : "summary level", solution.getLevel()));
		}

	}

	/**
	 * Sorts a cell's render data three ways: one-point keys are drawn at their single point,
	 * Ungroupable keys have every point drawn, and the rest go to remainingRenderData for
	 * grouping. The return value is the number of points drawn. It takes the first entry of each
	 * singleton list, so each key's list must be non-empty.
	 */
	private int renderIndividuals(SummaryQuadTree detailTree, int cellId,
			int level, List<GroupRenderData> renderData,
			List<GroupRenderData> remainingRenderData, List<Integer> neededMapPointIds) {
		int sceneObjectCount = 0;

		List<GroupRenderData> singles = new ArrayList<GroupRenderData>();
		List<GroupRenderData> ungroupables = new ArrayList<GroupRenderData>();

		for (GroupRenderData rd : renderData)
		{
			if (rd.count == 1)
			{
				singles.add(rd);
				continue;
			}

			if (scManager.getTrackStylingContext(rd.key).getGroupability() == Groupability.Ungroupable)
			{
				ungroupables.add(rd);
				continue;
			}

			remainingRenderData.add(rd);
		}

		Set<StylingContextKey> keys = new HashSet<StylingContextKey>(singles.size());
		for (GroupRenderData grd : singles)
			keys.add(grd.key);
		// One tree lookup serves all single-point keys.
		Map<StylingContextKey, List<TrackPoint>> results = detailTree.findSingletons(cellId, level, keys, this);		
		for (GroupRenderData grd : singles)
		{
			TrackPoint singleton = results.get(grd.key).get(0);
			addPointRenderable(singleton, neededMapPointIds);
			sceneObjectCount ++;
		}
		// The key set is reused for the ungroupable lookup.
		keys.clear();

		for (GroupRenderData grd : ungroupables)
			keys.add(grd.key);
		Map<StylingContextKey, List<TrackPoint>> trackMap = detailTree.getTrackPoints(cellId, level, keys, this);
		for (List<TrackPoint> trackPoints : trackMap.values())
		{
			for (TrackPoint point : trackPoints)
				addPointRenderable(point, neededMapPointIds);
			sceneObjectCount += trackPoints.size();
		}

		return sceneObjectCount;
	}

	/**
	 * Builds one entry per visible styling key with a non-zero count. The counter is locked so its
	 * entries can't change during the copy.
	 */
	public List<GroupRenderData> getGroupRenderingData(SummaryCounter summaryCounter)
	{
		List<GroupRenderData> grd = new ArrayList<GroupRenderData>();
		synchronized (summaryCounter)
		{
			for (Map.Entry<StylingContextKey, SummaryCounter.Counter> entry : summaryCounter.getEntries())
			{
				StylingContextKey scKey = entry.getKey();
				if (isStylingContextVisible(scKey))
				{
					SummaryCounter.Counter counter = entry.getValue();
					int count = counter.count;
					if (count != 0)
						grd.add(new GroupRenderData(scKey, count, counter.latestTime));
				}
			}
			return grd;
		}
	}

	/**
	 * Places each group's marker and returns the sum of their counts. Above level 6, a marker sits
	 * on the first singleton found for its key; otherwise all groups in the cell share the
	 * centroid at DEFAULT_ELEVATION.
	 */
	private int doGroupLayout(SummaryQuadTree detailTree, int cellId, int level, List<GroupRenderData> groupRenderData, Sector searchSector)
	{
		boolean useSingletons = (level > USE_REAL_LOCATION_THRESHOLD);
		int totalCount = 0;

		Map<StylingContextKey, List<TrackPoint>> singletons = null;
		Position centroidPos = null;

		if (useSingletons)
		{
			//look up the singletons all at once before iterating
			Set<StylingContextKey> keys = new HashSet<StylingContextKey>(groupRenderData.size());
			for (GroupRenderData grd : groupRenderData)
				keys.add(grd.key);

			singletons = detailTree.findSingletons(cellId, level, keys, this);
		}
		else
		{
			LatLon centroid = detailTree.getSectorForCell(cellId,level).getCentroid();
			centroidPos = new Position(centroid.latitude, centroid.longitude, DEFAULT_ELEVATION);
		}

		for (GroupRenderData grd : groupRenderData)
		{
			Position markerPos;
			if (useSingletons)
			{
				TrackPoint point = singletons.get(grd.key).get(0);
				markerPos = Position.fromDegrees(point.latitude, point.longitude, DEFAULT_ELEVATION);
			}
			else
			{
				markerPos = centroidPos;
			}

			addGroupRenderable(cellId, grd, markerPos, searchSector);
			totalCount += grd.count;
		}
		return totalCount;
	}

	/**
	 * Places each group marker at the mean position of its map object's visible points in this
	 * cell. It also draws up to the last 20 of each object's points individually and returns the
	 * summed group counts, which exclude those extra points.
	 */
	private int doAverageGroupLayout(int cellId, List<GroupRenderData> groupRenderData, List<TrackPoint> points, Sector searchSector, List<Integer> neededMapPointIds)
	{
		int moCount = mapObjectVisible.length();

		if (moCounts == null || moCounts.length != moCount)
		{
			moCounts = new int[moCount];
			averageLats = new double[moCount];
			averageLons = new double[moCount];
			moLastCounts = new int[moCount];

			int[] dimensions = new int[] {moCount, SHOW_LAST_N_COUNT};
			moLastTracks = (TrackPoint[][]) Array.newInstance(TrackPoint.class, dimensions);
		}

		Arrays.fill(moCounts, 0);
		Arrays.fill(averageLats, 0);
		Arrays.fill(averageLons, 0);
		Arrays.fill(moLastCounts, 0);

		int size = points.size();
		// Walking backwards fills the last-N buffer with the list's final points first.
		for (int i = size-1; i >= 0; --i) //walk the list in REVERSE order
		{
			TrackPoint tp = points.get(i);

			int moId = tp.moId;
			if (!mapObjectVisible.get(moId))
				continue;

			//update the rolling averages
			{
				int count = moCounts[moId];
				if (count == 0)
				{
					averageLats[moId] = tp.latitude;
					averageLons[moId] = tp.longitude;
				}
				else
				{
					// Running mean new = old*n/(n+1) + x/(n+1). For example, with an old mean of
					// 10 over 2 points and a new latitude of 13: 10*2/3 + 13/3 = 11.
					averageLats[moId] = (averageLats[moId] *( (double) count / (count+1))) + (tp.latitude * (1.0 / (count+1)));
					averageLons[moId] = (averageLons[moId] *( (double) count / (count+1))) + (tp.longitude * ( 1.0 / (count+1)));
				}
			}
			moCounts[moId] ++;

			//maintain the last N points for each object
			int lastNCount = moLastCounts[moId];
			if (lastNCount < SHOW_LAST_N_COUNT)
			{
				TrackPoint[] lastTracks = moLastTracks[moId];
				lastTracks[lastNCount] = tp;
				moLastCounts[moId] = ++lastNCount;
			}
		}

		int totalCount = 0;
		for (GroupRenderData grd : groupRenderData)
		{
			int moId = grd.key.mapObjectId;
			Position markerPos = Position.fromDegrees(averageLats[moId], averageLons[moId], DEFAULT_ELEVATION);
			addGroupRenderable(cellId, grd, markerPos, searchSector);
			totalCount += grd.count;
		}

		//show last N tracks
		for (int moId=0; moId < moCount; moId++)
		{
			for (int i=0, len = moLastCounts[moId]; i < len; i++)
			{
				TrackPoint showMe = moLastTracks[moId][i];          	 
				addPointRenderable(showMe, neededMapPointIds);
			}
		}

		return totalCount;
	}

	/**
	 * Reuses the cached group for the same cell, styling key and sector bounds, updating its
	 * position and count, or creates, styles and caches a new one. Either way it is stamped with
	 * the current frame and added to its map object's marker list.
	 */
	protected void addGroupRenderable(int cellId, GroupRenderData grd, Position markerPos, Sector searchSector)
	{
		int moId = grd.key.mapObjectId;

		/*
		 * We're reusing Markers by creating a key based on the CellId, SCKey and search sector
		 * No sense in creating a new MapPointGroup each frame.  Reuse!
		 */
		GroupMarkerKey groupMarkerKey = new GroupMarkerKey(cellId, grd.key, searchSector);
		MapPointGroup mapPointGroup = mapPointGroups.get(groupMarkerKey);
		if (mapPointGroup != null)
		{
			mapPointGroup.updatePosition(markerPos);
			mapPointGroup.setCount(grd.count);
		}
		else
		{
			MarkerAttributeTracker markerAttrTracker = renderingContext.getMarkerAttrTracker();
			mapPointGroup = new MapPointGroup(markerPos, moId, grd.count, grd.latestTime, searchSector);

			ITrackStylingContext tsc = scManager.getTrackStylingContext(grd.key);
			GlobeMarkerAttributes attrs = markerAttrTracker.getMarkerAttributesForMapPointGroup(mapPointGroup,
					grd.key.rdmTsdId == 0 ? null : tsc.getTrackStyleDefinition());
			if (attrs != null) mapPointGroup.setAttributes(attrs);

			mapPointGroups.put(groupMarkerKey, mapPointGroup);
		}

		mapPointGroup.setFrame(frame);
		markerLists.get(moId).addMapPoint(mapPointGroup);
	}

	private void addSectorBoundsShape(Sector sector, int color)
	{
		sectorBoundaryList.add(new OverlaySector(sector, color));
	}

	/*
	 * Key to identify a unique Marker on the surface of the earth.
	 * The combination of a CellId and StylingContext instance gives us
	 * a group of points in a region of the sector with a given rendering style
	 */
	private static final class GroupMarkerKey
	{
		final int cellId;
		final StylingContextKey key;
		// Sector has no equals, so its bounds are compared: each frame builds a new Sector.
		final double[] sector;

		GroupMarkerKey(int cellId, StylingContextKey key, Sector sector)
		{
			this.cellId = cellId;
			this.key = key;
			this.sector = sector.asDegreesArray();
		}

		@Override
		public int hashCode() {
			// All fields take part, which keeps the hash consistent with equals.
			return (cellId*31) + key.hashCode() + Arrays.hashCode(sector)*961;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;

			boolean equal = true;
			final GroupMarkerKey otherGMK = (GroupMarkerKey) o;
			if (cellId != otherGMK.cellId || !key.equals(otherGMK.key)
					|| !Arrays.equals(sector, otherGMK.sector)) {
				equal = false;
			}
			return equal;
		}
	}

	/**
	 * One visible styling key's point count and latest time within a cell; count is never 0
	 * because getGroupRenderingData filters zeros.
	 */
	private static final class GroupRenderData
	{
		public final StylingContextKey key;
		public final int count;
		public final long latestTime;

		public GroupRenderData(StylingContextKey key, int count, long latestTime)
		{
			this.key = key;
			this.count = count;
			this.latestTime = latestTime;
		}
	}
}
