/*
 * Indexes track points in a fixed-depth quadtree over a sector and keeps a summary counter, keyed
 * by styling context, for every cell at every level, so callers can get counts or points for a
 * region at any resolution. add walks the four top cells through testAndDo, which recurses into
 * overlapping quadrants and records the route in the shared path array. Along that route
 * doOperation marks each cell; at the leaf it stores the item and updateSummaryCounts bumps the
 * counter of every cell on the route. All levels share one id space: level L starts at
 * levelSizes[L], and the offset is the base-4 route. Queries reuse the same recursion through
 * SingletonFindIntersectingBitsOp, a read-only tree that checks its source's cell markers; those
 * markers are the counts keys until enough items arrive, then a BitSet.
 */
package gov.welvovel.core.globe.render.utils;

import gov.welvovel.core.globe.render.RenderingStyleContextManager;
import gov.welvovel.core.mapdata.TrackPoint;
import gov.welvovel.ww.LatLon;
import gov.welvovel.ww.Sector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.log4j.Logger;

public class SummaryQuadTree
{
	/**
	 * Once more than this many items have been added, setCell moves cell membership from the
	 * counts keys into a BitSet.
	 */
	public static final int BITSET_THRESHOLD = 100;
	private static final Logger logger = Logger.getLogger( SummaryQuadTree.class );

	/**
	 * Base-4 digits for cellIdToString; each digit is masked with 3, so only the first four are
	 * reached.
	 */
	private static final char[] digits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };    

	/**
	 * Marks referenced cell ids across all levels. It is null until setCell creates it, and while
	 * it is null the counts keys mark membership.
	 */
	protected BitSet bits;
	/**
	 * Summary counter per cell id, for inner and leaf cells alike.
	 */
	protected final Map<Integer,SummaryCounter> counts = new HashMap<Integer,SummaryCounter>();
	/**
	 * Counts add calls, not cells, and is reset only by clear.
	 */
	protected int totalItemsAdded = 0;
	/**
	 * Per styling context, the earliest point time that bumpCounter counts; contexts with no entry
	 * count every point.
	 */
	protected final Map<StylingContextKey,Long> timeThresholds = new HashMap<StylingContextKey, Long>();

	protected final Sector topSector;
	protected int numLevels;
	protected int maxLevel;
	protected int[] powersOf4;
	protected int[] levelSizes;
	/**
	 * Maps each leaf cell id, as a decimal string, to the points stored in that leaf; a region
	 * item is stored in every leaf it overlaps.
	 */
	protected Map<String,List<TrackPoint>> items;
	/**
	 * Quadrant index chosen at each level during the current descent; computeBitPosition and
	 * updateSummaryCounts read it, so it only describes the cell being visited.
	 */
	protected int[] path;
	/**
	 * The four top cells as degree arrays, taken from the sector's subdivision in the order
	 * 0,1,3,2.
	 */
	protected ArrayList<double[]> levelZeroCells;
    /**
     * deltas[i] is the extent of the sector reached after i first-quadrant subdivisions of
     * topSector.
     */
    private LatLon[] deltas;
		
	/**
	 * Item being inserted; set by addItem and read by doOperation at each leaf it reaches.
	 */
	protected TrackPoint currentItem;
	/**
	 * Tree whose markers this one reads; it is non-null only for query trees, which then refuse
	 * setCell and clearCell.
	 */
	protected SummaryQuadTree source;
	
	protected final RenderingStyleContextManager scManager;

	/**
	 * numLevels below 1 is rejected. With numLevels 3, levelSizes becomes 0,4,20,84, so cell ids
	 * run from 0 to 83.
	 */
	public SummaryQuadTree(int numLevels, Sector sector, RenderingStyleContextManager scManager)
	{
		topSector = sector;
		this.scManager = scManager;
		if (numLevels < 1)
			throw new IllegalArgumentException("numLevels must be >= 1" );

		this.numLevels = numLevels;
		maxLevel = this.numLevels-1;
		powersOf4 = computePowers( 4, this.numLevels );
		levelSizes = computeLevelSizes( this.numLevels );
		items = new HashMap<String,List<TrackPoint>>();
		
		path = new int[numLevels];

		makeLevelZeroCells( sector );
		calculateDeltas();
	}
	
	/**
	 * Creates an empty tree with the same geometry and styling manager, and keeps source for
	 * isCellReferenced.
	 */
	protected SummaryQuadTree( SummaryQuadTree source )
	{
		this( source.numLevels, source.topSector, source.scManager );
		this.source = source;
	}
	
	public int getNumLevels()
	{
		return numLevels;
	}

   /**
    * Starts from topSector itself, so deltas[0] is the extent of the whole tree, not of a level-0
    * cell.
    */
   private void calculateDeltas()
    {
        deltas = new LatLon[this.numLevels];
        Sector current = topSector;
        for (int i=0; i<this.numLevels; i++) {
            deltas[i] = LatLon.fromDegrees(current.getDeltaLatDegrees(), current.getDeltaLonDegrees());
            current = current.subdivide()[0];
        }
    }

    /**
     * Returns the first level whose deltas entry is smaller than the search extent in latitude or
     * longitude, capped at maxLevel. For example, with deltas 180x360, 90x180, 45x90 and maxLevel
     * 2, a 100x100 search passes level 0, exceeds 90 at level 1 and returns 1, while a 60x60
     * search returns 2.
     */
    public int findMatchingLevel(Sector searchSector)
    {
        double deltaLat = searchSector.getDeltaLatDegrees();
        double deltaLon = searchSector.getDeltaLonDegrees();
        
        int level = 0;
        while (level < maxLevel) {
            if (deltaLat > deltas[level].getLatitude().degrees || deltaLon > deltas[level].getLongitude().degrees) {
                break;
            }
            level++;
        }
        if (logger.isTraceEnabled()) {
            logger.trace(String.format("Matching level: l=%d s=(%f,%f) delta=%s", level, deltaLat, deltaLon, deltas[level]));
        }
        return level;
    }
	
	/**
	 * Returns 1 on overlap, else 0. Both arrays are read as minLat, maxLat, minLon, maxLon;
	 * itemCoords of length 4 is a region, and any other length is a lat/lon point.
	 */
	protected int intersects( double[] cellRegion, double[] itemCoords )
	{
		int result = 1;
		if (itemCoords.length == 4) {
			if (itemCoords[1] < cellRegion[0] ||
				itemCoords[0] > cellRegion[1] ||
				itemCoords[3] < cellRegion[2] ||
				itemCoords[2] > cellRegion[3])
				result = 0;
		}
		else {
			// Points use half-open bounds, so a point on a shared edge falls in one cell only;
			// regions use closed bounds and may touch several cells.
			if (!(itemCoords[0] >= cellRegion[0] && itemCoords[0] < cellRegion[1]
				  && itemCoords[1] >= cellRegion[2] && itemCoords[1] < cellRegion[3]))
			result = 0;
		}

		return result;
	}

	/**
	 * Marks the cell and asks for descent above the leaf level. At the leaf it stores currentItem
	 * and counts it up the route.
	 */
	protected boolean doOperation( int level, int position,
								   double[] cellRegion, double[] itemCoords )
	{
		boolean descend;

		// testAndDo has already set path up to this level, so this is the id of the cell being
		// visited.
		int bitNum = computeBitPosition( level, position );
		setCell( bitNum );

		if (level < maxLevel)
		{
			descend = true;
		}
		else
		{
			String bitName = Integer.toString( bitNum );
			List<TrackPoint> regionItems = items.get( bitName );
			if (regionItems == null)
			{
				regionItems = new ArrayList<TrackPoint>();
				items.put( bitName, regionItems );
			}
			// A region item that reaches several leaves is stored and counted once per leaf.
			regionItems.add( currentItem );
			updateSummaryCounts( currentItem );
			descend = false;
		}
		return descend;
	}

	/**
	 * Walks the route in path from the leaf back to the root, creating a counter and a marker for
	 * any cell reached for the first time, so every ancestor gains the point as well.
	 */
	protected synchronized void updateSummaryCounts( TrackPoint point )
	{
		for (int level=maxLevel; level >= 0; level--)
		{
			int cellId = computeBitPosition( level, path[level] );
			SummaryCounter counter = counts.get( cellId );
			if (counter == null)
			{
				counter = new SummaryCounter();
				counts.put( cellId, counter );
				setCell( cellId );
			}

			bumpCounter( counter, point );
		}
	}

	/**
	 * Points whose styling context key is null are not counted. A point older than its context's
	 * threshold is not bumped.
	 */
	protected void bumpCounter( SummaryCounter counter, TrackPoint point )
	{
		StylingContextKey key = scManager.getStylingContextKey( point.moId, point.rdmTsdId );
		if( key != null )
		{
			// The key is registered before the threshold check, so this happens even when the
			// point is not counted.
			counter.ensureKeyExists( key );
			Long threshold = timeThresholds.get( key );
			if(threshold == null  || point.time >= threshold)
				counter.bump( key, point );
		}
	}
	
	/**
	 * A query tree answers from its source's markers; a normal tree uses its own. Either way the
	 * BitSet is used when present, else the counts keys.
	 */
	protected boolean isCellReferenced( int cellId )
	{
		return source != null ?
				(source.bits == null ?
						source.counts.containsKey( cellId ) : source.bits.get( cellId ) ) :
				(bits == null ? counts.containsKey( cellId ) : bits.get( cellId ));
	}
	
	/**
	 * Clears both kinds of marker, because counts keys double as markers before the BitSet exists.
	 */
	protected void clearCell( int cellId )
	{
		if( source != null )
			throw new IllegalStateException( "Should not be modifying a filter SQT" );
		
		if(bits != null)
			bits.clear( cellId );
		counts.remove( cellId );
	}
	
	/**
	 * Before the BitSet exists this only guards the source check; membership then comes from
	 * counters created in updateSummaryCounts.
	 */
	protected synchronized void setCell( int cellId )
	{
		if( source != null )
			throw new IllegalStateException( "Should not be modifying a filter SQT" );
		
		// With a threshold of 100, the BitSet appears on the first setCell after the 101st add.
		// Existing counter keys are copied in, so no referenced cell loses its marker.
		if (bits == null && totalItemsAdded > BITSET_THRESHOLD)
		{
			if (logger.isDebugEnabled())
				logger.debug( "Creating BitSet of size " + levelSizes[numLevels] );
			bits = new BitSet( levelSizes[numLevels] );
			for( Integer id : counts.keySet() )
				bits.set( id );
		}
		if(bits != null)
			bits.set( cellId );
	}

	/**
	 * Leaves timeThresholds and path untouched, so thresholds still apply to items added later.
	 */
	public synchronized void clear()
	{
		totalItemsAdded = 0;
		counts.clear();
		items.clear();
		if (bits != null)
		    bits.clear();
		bits = null;
	}

	public void dump()
	{
		for( Map.Entry<String,List<TrackPoint>> entry : items.entrySet() )
		{
			int cellId = Integer.valueOf( entry.getKey() );
			
			logger.debug( "k=" + cellIdToString( cellId, maxLevel ) + " sz="
						  + entry.getValue().size() );
		}
	}

	/**
	 * Uses a query tree to collect referenced leaves over the full sphere, then logs each one's
	 * counter.
	 */
	public void dumpNonZeroCounts()
	{
		SingletonFindIntersectingBitsOp op = new SingletonFindIntersectingBitsOp( this );
		List<Integer> bitIds = op.getOnBits( levelZeroCells, Sector.FULL_SPHERE, null );

		logger.debug( "DUMP non-zero counts: N=" + bitIds.size() );
		for (Integer bitId : bitIds)
		{
			logger.debug( String.format("   SQT[%s] = %s",
										cellIdToString(bitId,maxLevel),counts.get(bitId)) );
		}
	}

	/**
	 * Counts list entries, so a region item stored in several leaves counts once per leaf.
	 */
	public synchronized int size()
	{
		int sz = 0;
		for (List<TrackPoint> list : items.values())
			sz += list.size();
		return sz;
	}

	/**
	 * coords of length 4 is tested as a region, any other length as a point. The result is -1 when
	 * no referenced leaf matches and also when several do.
	 */
	public int getCellIdForLocation( double[] coords )
	{
		SingletonFindIntersectingBitsOp op = new SingletonFindIntersectingBitsOp( this );
		List<Integer> cellIds = op.getOnBits( levelZeroCells, coords, null );

		int cellId = -1;
		int size = cellIds.size();
		if (size > 1)
		{
			logger.error( "ERROR: Multiple cells found for location: " + Arrays.toString( coords ) );
			for (Integer c : cellIds)
				logger.error( "   cellId: " + cellIdToString( c, maxLevel ) );
		}
		else if (size == 0)
			logger.error( "ERROR: no cell found for location: " + Arrays.toString( coords ) );
		else
			cellId = cellIds.get( 0 );

		return cellId;
	}

	/**
	 * Only referenced cells are entered, so unpopulated areas are pruned and only referenced leaf
	 * ids are returned.
	 */
	public synchronized List<Integer> getCellIdsForRegion( Sector sector )
	{
		SingletonFindIntersectingBitsOp op = new SingletonFindIntersectingBitsOp( this );

		return op.getOnBits( levelZeroCells, sector, null );
	}

	/**
	 * maxLevel must lie from 0 to numLevels-1. Cells are collected at that level, then turned into
	 * CellData by buildItemLists.
	 */
	public synchronized List<CellData> findItemsInRegion( Sector sector, int maxLevel )
	{
		SingletonFindIntersectingBitsOp op = new SingletonFindIntersectingBitsOp( this, maxLevel );
		List<Integer> cellIds = op.getOnBits( levelZeroCells, sector, null );
		return buildItemLists( cellIds, maxLevel, null );
	}
	
	/**
	 * Above the tree's deepest level only counters are returned; at the deepest level the leaf's
	 * points are included too. Cells with a zero total count are skipped in both cases.
	 */
	protected List<CellData> buildItemLists( List<Integer> cellIds, int maxLevel,
	                                           List<CellData> outItems )
	{
	    if (outItems == null)
	        outItems = new ArrayList<CellData>( cellIds.size() );

		if (cellIds != null)
		{
			for( Integer cellId : cellIds )
			{
				SummaryCounter counter = counts.get( cellId );
				
				if(maxLevel < this.maxLevel)
				{
					if(counter == null)
					{
						logger.error( "ERROR: NULL cellId=" + cellIdToString( cellId, maxLevel ) );
					}
					else if(counter.getTotalCount() > 0)
						outItems.add( new CellData( cellId, counter ) );
				}
				else
				{
					List<TrackPoint> regionItems = items.get( cellId.toString() );
					if (regionItems != null)
					{
						if(counter.getTotalCount() != 0)
							outItems.add( new CellData( cellId, counter, regionItems ) );
					}
				}
			}
		}
		
		return outItems;
	}

	public Sector getSectorForCell( int cellId )
	{
		return getSectorForCell( cellId, this.maxLevel );
	}

	public Sector getSectorForTree()
	{
		return topSector;
	}
	
	/**
	 * Peels base-4 digits from the route, most significant first, and subdivides once per digit;
	 * xform maps quadrant order 0,1,2,3 to subdivision indices 0,1,3,2. For example, cell 15 at
	 * level 1 has route 11, so it takes digit 2 (subdivision 3) and then digit 3 (subdivision 2).
	 */
	public Sector getSectorForCell( int cellId, int level )
	{
		Sector sector = topSector;		
		int[] xform = new int[] { 0, 1, 3, 2 };

		int bitPath = cellId - levelSizes[level];
		
		for (int l=0; l<=level; l++)
		{
			int shift = ((level - l) << 1);
			int index = (bitPath & (3 << shift)) >>> shift;
			sector = sector.subdivide()[xform[index]];
		}
		
		return sector;
	}
	
	/**
	 * A null key gathers points of any styling context into one list. maxCount 1 stops the search
	 * at the first visible point.
	 */
	public synchronized TrackPoint findSingleton( int cellId, int level, StylingContextKey key,
	        IVisibilityHelper visibilityHelper )
	{
	    Map<StylingContextKey,List<TrackPoint>> dataMap = new HashMap<StylingContextKey,List<TrackPoint>>();
	    ArrayList<TrackPoint> trackPoints = new ArrayList<TrackPoint>();
	    dataMap.put( key, trackPoints );
	    getTrackPoints( cellId, level, dataMap, visibilityHelper, 1 );
	    return !trackPoints.isEmpty() ? trackPoints.get( 0 ) : null;
	}

	/**
	 * The search stops once every requested key has a point; otherwise it covers all candidate
	 * cells.
	 */
	public synchronized Map<StylingContextKey,List<TrackPoint>> findSingletons( int cellId, int level,
	        Set<StylingContextKey> keys, IVisibilityHelper visibilityHelper )
	{
	    Map<StylingContextKey,List<TrackPoint>> dataMap = new HashMap<StylingContextKey,List<TrackPoint>>(keys.size());
	    for (StylingContextKey key : keys)
	    {
	        dataMap.put( key, new ArrayList<TrackPoint>() );
	    }
	    
	    getTrackPoints( cellId, level, dataMap, visibilityHelper, 1 );
	    
	    return dataMap;
	}
	
	/**
	 * Passes maxCount -1, so no limit applies and every visible point under the cell is gathered.
	 */
	public synchronized Map<StylingContextKey,List<TrackPoint>> getTrackPoints( int cellId, int level,
	                    Set<StylingContextKey> keys, IVisibilityHelper visibilityHelper )
	{
	    Map<StylingContextKey,List<TrackPoint>> dataMap = new HashMap<StylingContextKey,List<TrackPoint>>(keys.size());
	    for (StylingContextKey key : keys)
	    {
	        dataMap.put( key, new ArrayList<TrackPoint>() );
	    }
	    
	    return getTrackPoints( cellId, level, dataMap, visibilityHelper, -1 );
	}
	
	/**
	 * Above the leaf level it recurses only while the cell's visible count is positive. At the
	 * leaf it files each visible point under its key, and with a positive maxCount it stops once
	 * maxCountExceeded is true.
	 */
	private synchronized Map<StylingContextKey,List<TrackPoint>> getTrackPoints( int cellId, int level,
	                    Map<StylingContextKey,List<TrackPoint>> dataMap, IVisibilityHelper visibilityHelper,
	                    int maxCount )
	{
	    if( level == maxLevel )
	    {
	        final List<TrackPoint> regionItems = items.get( Integer.toString( cellId ) );
	        if (regionItems != null)
	        {
	            // When a null-key list is present, it takes every visible point regardless of that
	            // point's own key.
	            final List<TrackPoint> nullKeyList = dataMap.get(null);
	            for (TrackPoint point : regionItems)
	            {
	                final StylingContextKey trackKey = scManager.getStylingContextKey( point.moId, point.rdmTsdId );
	                final List<TrackPoint> listForTrackKey = dataMap.get(trackKey);
	                if( (nullKeyList != null || listForTrackKey != null) &&
	                        visibilityHelper.isStylingContextVisible( trackKey ) )
	                {
	                	(nullKeyList != null ? nullKeyList : listForTrackKey).add( point );
	                    if(maxCount > 0 && maxCountExceeded( dataMap, maxCount))
	                    	break;
	                }
	            }
	        }
	    }
	    else {
	        final SummaryCounter counter = counts.get( cellId );
	        int count = visibilityHelper.getVisibleCount( counter );
	        if(count > 0)
	        {
	            // Child ids follow from the base-4 route: level-0 cell 2 has path 2 and childBase
	            // 2*4+4 = 12, so its children are 12 to 15.
	            int path = cellId - levelSizes[level];
	            int childLevel = level + 1;
	            int childBase = (path << 2) + levelSizes[childLevel];
	            final Set<StylingContextKey> keys = dataMap.keySet();
	            for( int childIndex = 0; childIndex < 4; childIndex++ ) 
	            {
	                int childCellId = childBase + childIndex;
					final SummaryCounter childCounters = counts.get( childCellId );
					// A child is entered only if it is referenced and its counter has a count for
					// one of the requested keys.
					if( isCellReferenced( childCellId ) && childCounters.hasCountForAnyKey( keys ) )
	                {
	                    getTrackPoints( childCellId, childLevel, dataMap, visibilityHelper, maxCount );
	                    if(maxCount > 0 && maxCountExceeded( dataMap, maxCount))
	                    	break;
	                }
	            }
	        }
	    }
	    return dataMap;
	}
	
	/**
	 * True only when every list has at least maxCount points; an empty map also gives true.
	 */
	private boolean maxCountExceeded( Map<StylingContextKey,List<TrackPoint>> dataMap, int maxCount)
	{
		boolean maxed = true;
		for(List<TrackPoint> list : dataMap.values())
		{
			if(list.size() < maxCount)
			{
				maxed = false;
				break;
			}
		}
		return maxed;
	}
	
    /**
     * Recomputes counters for the leaves the TSD assignment updater reports as affected, then
     * adjusts their ancestors.
     */
    public synchronized void updateTrackPointTSDs( TSDAssignmentSet assignments )
    {
        if (logger.isDebugEnabled())
            logger.debug( "UpdateTrackPointTSDs with " + assignments.size() + " assignments" );
        
        applyBatchUpdate( new TSDAssignmentUpdater( assignments ) );
    }
    
    /**
     * Visits every leaf that holds items and passes to batchUpdateCell only those whose counter
     * the updater reports as affected.
     */
    private void applyBatchUpdate( IBatchTreeUpdater updater )
    {
        long start = System.currentTimeMillis();
        for (Map.Entry<String,List<TrackPoint>> entry : this.items.entrySet())
        {
            Integer cellId = Integer.parseInt( entry.getKey() );
            List<TrackPoint> points = entry.getValue();
            SummaryCounter counter = counts.get( cellId );
            if (counter != null && updater.isCounterAffected( counter ))
            {
                batchUpdateCell( cellId, points, updater );
            }
        }
        long end = System.currentTimeMillis();
        if( logger.isDebugEnabled() )
            logger.debug( "batchUpdate took " + (end - start) + " ms" );
    }
    
    /**
     * A null result from the updater means no change. Otherwise the leaf counter and each ancestor
     * counter are adjusted from the old counter to the new one.
     */
    private void batchUpdateCell( Integer cellId, List<TrackPoint> points,
            IBatchTreeUpdater updater )
    {
        // The snapshot is taken before processCellData runs, so the before-and-after pair is
        // available for the leaf and every ancestor.
        SummaryCounter oldCounter = new SummaryCounter( counts.get( cellId ) );
        SummaryCounter newCounter = updater.processCellData( this, oldCounter, points );
        if (newCounter != null)
        {
            // process parent nodes
            for (int level=this.maxLevel; level >= 0; level--)
            {
                SummaryCounter levelCounter = counts.get( cellId );
                if( logger.isTraceEnabled() ) {
                    logger.trace( String.format( "adjust counts cell=%13s, OC=%s NC=%s", 
                            cellIdToString( cellId, level ),
                            oldCounter, newCounter ) );
                }
                
                levelCounter.adjustCounts( oldCounter, newCounter );
                if (level > 0)
                {
                    // Parent id: leaf 14 at level 1 has path 10, which shifts to 2, and adding
                    // levelSizes[0] = 0 gives cell 2.
                    int path = cellId - this.levelSizes[level];
                    path >>>= 2;
                    cellId = this.levelSizes[level-1] + path;
                }
            }
        }
    }
    
	/**
	 * Assigns a time threshold to the trackpoints associated with a StylingContext<p/>
	 * @param thresholdAssignments
	 */
	public synchronized void setTimeThreshold(List<TimeThresholdAssignment> thresholdAssignments)
	{
		long start = 0L;
		
        if (logger.isDebugEnabled())
            start = System.nanoTime();
        
        Set<StylingContextKey> assignmentKeys = new HashSet<StylingContextKey>(thresholdAssignments.size());
        
		for(TimeThresholdAssignment assignment : thresholdAssignments) 
		{
			StylingContextKey scKey = assignment.scKey;
			long threshold = assignment.timeThreshold; 
			logger.debug("setTimeThreshold scKey=" + scKey + " threshold= " + threshold);
			// A zero threshold clears the context's entry but still adds its key for
			// recomputation. Keys that keep a threshold are recomputed as well, whether or not
			// they changed.
			if(threshold != 0)
				timeThresholds.put( scKey, threshold );
			else
			{
			    timeThresholds.remove( scKey );
			    assignmentKeys.add( scKey );
			}
		}
		
        assignmentKeys.addAll( timeThresholds.keySet() );
		
        applyBatchUpdate( new TimeThresholdUpdater( assignmentKeys ) );
	    
		if( logger.isDebugEnabled() )
		{
			long diff = System.nanoTime() - start;
			logger.debug( "setTimeThreshold took " + (diff / 1000000L) + " ms" );
		}
	}
	
    /**
     * Starts from each top cell. removedRdmIds, if given, collects the rdmId of every point
     * removed.
     */
    public synchronized void removeMapObjectData( Integer moId, BitSet removedRdmIds )
	{
		for(int i = 0; i < levelZeroCells.size(); i++)
			doRemoveMapObject( 0, i, moId, removedRdmIds );
	}
	
	/**
	 * Returns true when the cell holds nothing afterwards or was never referenced. Only cells with
	 * a counter are entered and adjusted. A parent is cleared only when all four children
	 * report clear.
	 */
	private boolean doRemoveMapObject( int level, int position, Integer moId, BitSet removedRdmIds )
	{
		// path must be set before computeBitPosition so that the id matches this descent.
		path[level] = position;
		int cellId = computeBitPosition( level, position );
		boolean cellClear;
        if (!isCellReferenced( cellId ))
        {
            // cell not referenced
            cellClear = true;
        }
        else
        {
            cellClear = false;
            SummaryCounter counter = counts.get( cellId );
            if (counter == null)
            {
                // No counter for the cell
            }
            else
            {
                // Counts for the object are removed at every level visited, not only at leaves.
                counter.removeCounts( moId );
                if( level == maxLevel )
                {
                    List<TrackPoint> regionItems = items.get( Integer.toString( cellId ) );
                    if(regionItems != null && !regionItems.isEmpty() )
                    {
                    	
                        Iterator<TrackPoint> iterator = regionItems.iterator();
                        while( iterator.hasNext() )
                        {
                        	TrackPoint trackPoint = iterator.next();
                            if( trackPoint.moId == moId )
                            {
                                if (logger.isTraceEnabled())
                                    logger.trace( "Remove: " + trackPoint );
                                if( removedRdmIds != null )
                                {
                                    removedRdmIds.set( trackPoint.rdmId );
                                }
                                iterator.remove();
                            }
                        }
                        
                        // An emptied leaf loses its counter and marker, but its empty list stays
                        // in items.
                        if (regionItems.isEmpty()){
                            this.clearCell( cellId );
                            cellClear = true;
                        }
                    }
                    else {
                        logger.warn( "Empty items list on cell with non-zero count!" );
                    }
                }
                else {
                    // All four children are visited even after one reports not clear, because &=
                    // does not short-circuit.
                    boolean allClear = true;
                    for( int i=0; i<4; i++ )
                        allClear &= doRemoveMapObject( level+1, i, moId, removedRdmIds );
                    if( allClear )
                    {
                        this.clearCell( cellId );
                        cellClear = true;
                    }
                }
            }
        }
        return cellClear;
	}

	/**
	 * Leaf id for the last route recorded in path, which holds right after an insertion reaches a
	 * leaf.
	 */
	protected int getLastCellId()
	{
		return computeBitPosition( maxLevel, path[maxLevel] );
	}
	
	/**
	 * Writes the route as level+1 base-4 digits. For example, cell 15 at level 1 has route 11 =
	 * 2*4+3, which gives "23".
	 */
	protected String cellIdToString( int cellId, int level )
	{
		int bitPath = cellId - levelSizes[level];

		char[] buf = new char[level+1];
		java.util.Arrays.fill( buf, '0' );

		for (int i=1; i<=buf.length; i++)
		{
			buf[buf.length-i] = digits[bitPath & 3];
			bitPath >>>= 2;
		}

		return new String( buf );
	}		

	/**
	 * The order 0,1,3,2 matches the xform table in getSectorForCell, so top position i and cell id
	 * i name the same quadrant.
	 */
	protected void makeLevelZeroCells( Sector sector )
	{
		Sector[] subSectors = sector.subdivide();
		levelZeroCells = new ArrayList<double[]>( 4 );
		levelZeroCells.add( subSectors[0].asDegreesArray() );
		levelZeroCells.add( subSectors[1].asDegreesArray() );
		levelZeroCells.add( subSectors[3].asDegreesArray() );
		levelZeroCells.add( subSectors[2].asDegreesArray() );
	}

	/**
	 * Linear scan of every leaf list.
	 */
	public synchronized boolean contains( TrackPoint item )
	{
		boolean found = false;

		if (item != null)
		{

			for( Map.Entry<String,List<TrackPoint>> entry : items.entrySet() )
			{
				List<TrackPoint> itemList = entry.getValue();
				if (itemList != null && itemList.contains( item ))
				{
					found = true;
					break;
				}
			}
		}

		return found;
	}

	public synchronized void add( TrackPoint item, double[] itemCoords )
	{
		addItem( item, itemCoords );
	}

	/**
	 * currentItem must be set before the descent because doOperation reads it. totalItemsAdded
	 * rises once per item, after all of its leaves are filled.
	 */
	protected void addItem( TrackPoint item, double[] itemCoords )
	{
		if (item == null)
			throw new IllegalArgumentException( "'item' must not be null" );
		if (itemCoords == null)
			throw new IllegalArgumentException( "'itemCoords' must not be null" );

		currentItem = item;
                
		for( int i=0; i<levelZeroCells.size(); i++ )
			testAndDo( 0, i, levelZeroCells.get(i), itemCoords );

		totalItemsAdded++;
	}

    /**
     * Scans every leaf, because a region item can sit in several.
     */
    public synchronized void remove( TrackPoint item )
    {
        if (item != null)
        {
            List<String> bitsToClear = new ArrayList<String>();

            for( Map.Entry<String,List<TrackPoint>> entry : items.entrySet() )
            {
                List<TrackPoint> itemList = entry.getValue();
                if (itemList != null)
                {
                    if (itemList.contains( item ))
                    {
                        itemList.remove( item );
                        // Takes back what updateSummaryCounts gave this leaf and its ancestors,
                        // if bumpCounter counted the item.
                        StylingContextKey key = scManager.getStylingContextKey( item.moId, item.rdmTsdId );
                        Long threshold = timeThresholds.get( key );
                        if( key != null && (threshold == null || item.time >= threshold) )
                        {
                            int cellId = Integer.parseInt( entry.getKey() );
                            for (int level=maxLevel; level >= 0; level--)
                            {
                                SummaryCounter counter = counts.get( cellId );
                                if (counter != null)
                                    counter.adjustCount( key, -1 );
                                // Parent id: drop the last base-4 digit, as batchUpdateCell does.
                                if (level > 0)
                                    cellId = levelSizes[level-1] + ((cellId - levelSizes[level]) >>> 2);
                            }
                        }
                    }

                    // Lists that were already empty before this call are cleared too.
                    if (itemList.size() == 0)
                    {
                        bitsToClear.add( entry.getKey() );
                    }
                }
            }

            // Markers are cleared after the scan, and only on leaves; ancestors keep their
            // markers.
            for (String bitNum : bitsToClear)
            {
                clearCell( Integer.parseInt( bitNum ) );
            }
        }
    }

	/**
	 * Walks the leaf lists lazily, holding one item ahead in nextItem and skipping empty lists;
	 * remove is unsupported. A region item stored in several leaves is returned once per leaf.
	 */
	public synchronized Iterator<TrackPoint> iterator()
	{
		return new Iterator<TrackPoint>()
			   {
				   private Iterator<TrackPoint> listIterator;
				   private Iterator<List<TrackPoint>> mapIterator = items.values().iterator();

				   private TrackPoint nextItem;

				   public boolean hasNext()
				   {
					   boolean result = true;
					   if (nextItem == null)
					   {
						   moveToNextItem();
						   if (nextItem == null)
							   result = false;
					   }
					   return result;
				   }

				   public TrackPoint next()
				   {
					   if (!hasNext())
						   throw new NoSuchElementException( "Iteration has no more elements." );

					   TrackPoint lastNext = nextItem;
					   nextItem = null;
					   return lastNext;
				   }

				   public void remove()
				   {
					   throw new UnsupportedOperationException( "The remove() operations is not supported by this Iterator." );
				   }

				   private void moveToNextItem()
				   {
					   if (listIterator != null && listIterator.hasNext())
					   {
						   nextItem = listIterator.next();
						   return;
					   }
					   else
					   {
						   listIterator = null;
						   do
						   {
							   if (!mapIterator.hasNext())
								   return;
							   else if (mapIterator.hasNext())
								   listIterator = mapIterator.next().iterator();
						   }
						   while (listIterator == null || !listIterator.hasNext());
						   nextItem = listIterator.next();
					   }
				   }
			   };
	}

	/**
	 * powers[i] is base raised to i; base 4 gives 1,4,16,64 and so on.
	 */
	protected static int[] computePowers( int base, int numPowers )
	{
		int[] powers = new int[numPowers];
		powers[0] = 1;
		for (int i=1; i<numPowers; i++)
		{
			powers[i] += (powers[i-1] * base);
		}
		return powers;
	}

	/**
	 * sizes[i] is 4+16+...+4^i, the first id at level i, and sizes[numLevels] is the total id
	 * count. For three levels this gives 0,4,20,84.
	 */
	protected static int[] computeLevelSizes( int numLevels )
	{
		int[] sizes = new int[numLevels+1];
		sizes[0] = 0;
		double accumulatedSize = 0;
		for (int i=1; i<=numLevels; i++)
		{
			accumulatedSize +=  Math.pow(4, i);
			sizes[i] = (int)accumulatedSize;
		}
		return sizes;
	}

	/**
	 * Child 0 is the low-latitude, low-longitude quarter, 1 is low latitude and high longitude, 2
	 * is high latitude and high longitude, and 3 is high latitude and low longitude.
	 */
	protected void testAndDo( int level, int position, double[] cellRegion, double[] itemCoords )
	{
		if (intersects( cellRegion, itemCoords ) != 0)
		{
			path[level] = position;
			if (doOperation( level, position, cellRegion, itemCoords ))
			{
				if (level != maxLevel)
				{
					double latMid = (cellRegion[1] + cellRegion[0])/2.0;
					double lonMid = (cellRegion[3] + cellRegion[2])/2.0;
					// subRegion is reused for all four children; each recursive call finishes
					// before the array is rewritten.
					double[] subRegion = new double[] { cellRegion[0], latMid, cellRegion[2], lonMid };
					testAndDo( level+1, 0, subRegion, itemCoords );

					subRegion[2] = lonMid;
					subRegion[3] = cellRegion[3];
					testAndDo( level+1, 1, subRegion, itemCoords );

					subRegion[0] = latMid;
					subRegion[1] = cellRegion[1];
					testAndDo( level+1, 2, subRegion, itemCoords );

					subRegion[2] = cellRegion[2];
					subRegion[3] = lonMid;
					testAndDo( level+1, 3, subRegion, itemCoords );
				}
			}
		}
	}

	/**
	 * Reads path[0..level-1] as base-4 digits followed by position. At level 1, with path[0] = 2
	 * and position 3, the offset is 3+2*4 = 11, and 4 more gives id 15.
	 */
	protected int computeBitPosition( int level, int position )
	{
		int bitPosition = position;
		for (int i=0; i<level; i++)
			bitPosition += (path[i] * powersOf4[level - i]);
		return levelSizes[level] + bitPosition;
	}

	/**
	 * Query tree: it reruns the insertion recursion with the test region as the item, never marks
	 * cells, and collects the referenced ids at its own maxLevel.
	 */
	private static class SingletonFindIntersectingBitsOp extends SummaryQuadTree
	{
		protected List<Integer> intersectingBits;

		public SingletonFindIntersectingBitsOp( SummaryQuadTree filter )
		{
			super( filter );
		}

		public SingletonFindIntersectingBitsOp( SummaryQuadTree filter, int maxLevel )
		{
			super( filter );

			// A lower maxLevel stops the query at a coarser level, and the ids returned belong to
			// that level.
			if (maxLevel < 0 || maxLevel >= filter.numLevels)
			{
				String msg = "maxLevel (" + maxLevel + ") must be >= 0 and < numLevels";
				SummaryQuadTree.logger.error( msg );
				throw new IllegalArgumentException( msg );
			}

			this.maxLevel = maxLevel;
		}

		public List<Integer> getOnBits( List<double[]> topRegions, Sector testSector,
										List<Integer> outIds )
		{
			if (testSector == null)
				throw new IllegalArgumentException( "'testSector' must not be null" );
			return getOnBits( topRegions, testSector.asDegreesArray(), outIds );
		}

		public List<Integer> getOnBits( List<double[]> topRegions, double[] testRegion,
										List<Integer> list )
		{
			if (topRegions == null)
				throw new IllegalArgumentException( "'topRegions' must not be null" );
			if (testRegion == null)
				throw new IllegalArgumentException( "'testRegion' must not be null" );

			intersectingBits = list == null ? new ArrayList<Integer>() : list;

			for( int i=0; i<topRegions.size(); i++ )
				testAndDo( 0, i, topRegions.get(i), testRegion );

			return intersectingBits;
		}

		/**
		 * Descends only through cells that the source has marked, and records those reached at
		 * this tree's maxLevel.
		 */
		protected boolean doOperation( int level, int position,
									   double[] cellRegion, double[] testSector )
		{
			boolean descend = false;
			int bitNum = computeBitPosition( level, position );

			if (isCellReferenced( bitNum ))
			{
				if (level < maxLevel)
					descend = true;
				else
					intersectingBits.add( bitNum );
			}

			return descend;
		}
	}
}
