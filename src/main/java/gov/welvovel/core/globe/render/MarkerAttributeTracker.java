/*
 * Hands out shared marker attributes for map points and map point groups, and relays highlight
 * changes from globe map objects to the marker attributes. Requests are keyed by a styling context
 * key built from the map object id and a track style definition id. Point and group attributes
 * live in separate caches, so one key can map to two different objects. The instance registers
 * itself as a listener on the globe and on each tracked globe map object. onShutdown undoes those
 * registrations and cleans up every cached attribute.
 */
package gov.welvovel.core.globe.render;

import gov.welvovel.Raptor;
import gov.welvovel.api.globe.IGlobeMapObject;
import gov.welvovel.api.globe.IGlobeMapObjectChangeListener;
import gov.welvovel.api.globe.IGlobeMapObjectHighlightListener;
import gov.welvovel.api.globe.IRaptorGlobe;
import gov.welvovel.api.globe.render.IMarkerAttributeTracker;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.core.globe.render.utils.StylingContextKey;
import gov.welvovel.core.mapdata.MapDataUtils;
import gov.welvovel.core.mapdata.MapPoint;
import gov.welvovel.core.mapdata.MapPointGroup;
import gov.welvovel.core.tracks.TrackUtils;
import gov.welvovel.dataservices.persist.SmartTrackAssignmentManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Hands out marker attributes for map points and map point groups.  The
 * attributes are shared by all requests with the same styling context key.
 */
public class MarkerAttributeTracker implements IMarkerAttributeTracker, 
	IGlobeMapObjectHighlightListener, IGlobeMapObjectChangeListener
{
	private final static Logger logger = Logger.getLogger(MarkerAttributeTracker.class);
	/**
	 * Static, so while assertions are enabled the constructor's assert allows only one live
	 * tracker at a time; onShutdown resets it.
	 */
	private static boolean constructed = false;
	
	private final Map<StylingContextKey, GlobeMarkerAttributes> tsdMarkerAttributes = new ConcurrentHashMap<StylingContextKey, GlobeMarkerAttributes>();
	private final Map<StylingContextKey, GlobeMarkerAttributes> tsdGroupMarkerAttributes = new ConcurrentHashMap<StylingContextKey, GlobeMarkerAttributes>();
	/**
	 * Globe map objects this tracker listens to, keyed by map object id; it is used to avoid
	 * registering the same object twice and to unregister everything at shutdown.
	 */
	private final Map<Integer, IGlobeMapObject> globeMapObjects = new ConcurrentHashMap<Integer, IGlobeMapObject>();
	private final RenderingContext renderingContext;
	private final RenderingStyleContextManager scManager;
	
	public MarkerAttributeTracker(RenderingContext renderingContext)
	{
		assert !constructed;
		constructed = true;
		this.renderingContext = renderingContext;
		scManager = renderingContext.getStyleContextManager();
		
		IRaptorGlobe raptorGlobe = Raptor.getProjectSession().getRaptorGlobe();
		raptorGlobe.addGlobeMapObjectChangeListener(this);
		
		// Globe map objects that already exist are picked up here, because the change listener
		// added above only reports later additions.
		Collection<IGlobeMapObject> gmos = raptorGlobe.getGlobeMapObjectManager().getMapObjectsOfType("Icons").values();
		for(IGlobeMapObject gmo : gmos)
			addHighlightListener(gmo);
	}

	@Override
	public void onShutdown(IProgressMonitor progressMonitor) 
	{
		constructed = false;
		Raptor.getProjectSession().getRaptorGlobe().removeGlobeMapObjectChangeListener(this);
		
		// Every cached attribute is cleaned up before the map is cleared, so nothing cached
		// survives shutdown without cleanup.
		for(Iterator iterator = tsdMarkerAttributes.values().iterator(); iterator.hasNext(); )
		{
			GlobeMarkerAttributes gma = (GlobeMarkerAttributes)iterator.next();
			gma.cleanup();
		}
		tsdMarkerAttributes.clear();
		
		for(Iterator iterator = tsdGroupMarkerAttributes.values().iterator(); iterator.hasNext(); )
		{
			GlobeMarkerAttributes gma = (GlobeMarkerAttributes)iterator.next();
			gma.cleanup();
		}
		tsdGroupMarkerAttributes.clear();
		
		for(Iterator iterator = globeMapObjects.values().iterator(); iterator.hasNext(); )
		{
			IGlobeMapObject gmo = (IGlobeMapObject)iterator.next();
			gmo.removeListener(this);
		}
		globeMapObjects.clear();
	}
	
	@Override
	public void 
		globeMapObjectChanged(IGlobeMapObject globeMapObject, 
				MapObjectChangeEvent mapObjectChangeEvent) 
	{
		IMapObject mapObject = globeMapObject.getMapObject();
		// Events for map objects that cannot carry map data are ignored, as are event types other
		// than ADDED and REMOVED.
		if(MapDataUtils.canHaveMapData(mapObject))
		{
			if(mapObjectChangeEvent == MapObjectChangeEvent.ADDED)
				addHighlightListener(globeMapObject);
			else if(mapObjectChangeEvent == MapObjectChangeEvent.REMOVED)
				removeHighlightListener(globeMapObject);
		}
	}
	
	private void addHighlightListener(IGlobeMapObject gmo)
	{
		int id = gmo.getMapObject().getId();
		
		// The lock makes the containsKey check, the listener registration and the put one step, so
		// the startup scan and an ADDED event for the same id register the listener only once.
		synchronized(globeMapObjects)
		{
			if(!globeMapObjects.containsKey(id))
			{
				gmo.addListener(this);
				globeMapObjects.put(id, gmo);
			}
		}
	}
	
	private void removeHighlightListener(IGlobeMapObject gmo)
	{
		synchronized(globeMapObjects)
		{
			gmo.removeListener(this);
			globeMapObjects.remove(gmo.getMapObject().getId());
		}
	}

	@Override
	public void globeMapObjectHighlighted(Integer moomId, boolean highlighted) 
	{
		// The setter is static, so the secondary highlight is shared by all marker attributes: the
		// map object id when highlighted, null when not.
		GlobeMarkerAttributes.setSecondaryHighlight(!highlighted ? null:moomId);
	}
	
	/**
	 * Synchronized because the get-then-put below is not atomic on its own; without the lock two
	 * callers could each build attributes for the same key.
	 */
	@Override
	public synchronized GlobeMarkerAttributes getMarkerAttributesForMapPoint(MapPoint mapPoint) 
	{
		Integer moId = mapPoint.getMoId();
		
		ITrackStyleDefinition rdmTsd = SmartTrackAssignmentManager.instance().getActiveTSDforRDM(mapPoint.getRdmId());
		int rdmTsdId;
        if(rdmTsd != null)
        {
        	rdmTsdId = rdmTsd.getId();
        }else{
        	// With no active definition for the point's RDM id, 0 stands in, so a map object with
        	// id 7 and no active definition uses key (7, 0).
        	rdmTsdId = 0;
        }
  
        IMapObject mapObject = getMapObject(moId);
		ITrackStyleDefinition tsd = TrackUtils.getTrackStyleDefinition(mapObject);
		assert(tsd != null);

		final StylingContextKey mapKey = scManager.getStylingContextKey(moId, rdmTsdId);
        
        GlobeMarkerAttributes gma = tsdMarkerAttributes.get(mapKey);
        
        // On the first request for a key, attributes are built from the key's track styling
        // context and cached; later requests get the same instance.
        if(gma == null)
        {
	        ITrackStylingContext tsc = scManager.getTrackStylingContext(moId, rdmTsdId);
	        gma = new GlobeMarkerAttributes(renderingContext, mapObject, tsc);
	        tsdMarkerAttributes.put(mapKey, gma);
        }
		return gma;
	}
	
	@Override
	public synchronized GlobeMarkerAttributes getMarkerAttributesForMapPointGroup(MapPointGroup mapPointGroup, ITrackStyleDefinition rdmTsd)
	{
		Integer moId = mapPointGroup.getMoId();
		IMapObject mapObject = getMapObject(moId);
		
		int rdmTsdId;
        if(rdmTsd != null)
        {
        	rdmTsdId = rdmTsd.getId();
        }else{
        	rdmTsdId = 0;
        }

        GlobeMarkerAttributes gma = null;
		if(mapObject != null)
		{
			final StylingContextKey mapKey = scManager.getStylingContextKey(moId, rdmTsdId);
	        gma = tsdGroupMarkerAttributes.get(mapKey);
	        if(gma == null)
	        {
		        ITrackStylingContext tsc = scManager.getTrackStylingContext(moId, rdmTsdId);
		        gma = new GlobeMarkerGroupAttributes(renderingContext, mapObject, tsc);
		        tsdGroupMarkerAttributes.put(mapKey, gma);
	        }
		}else
			logger.error("Missing map object, ID = " + moId);
		
		return gma;
	}
	
	private IMapObject getMapObject(Integer id)
	{
		IMapObjectController moc = Raptor.getProjectSession().getMapObjectManager().getMapObjectController(id);;
		// Yields null when the map object manager has no controller for the id.
		return (moc != null ? moc.getMapObject():null);
	}
}
