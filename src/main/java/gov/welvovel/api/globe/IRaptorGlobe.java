package gov.welvovel.api.globe;

import com.google.android.gms.maps.MapFragment;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.globe.render.IRenderingEngine;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.core.globe.render.RenderingContext;
import gov.welvovel.ww.Sector;

public interface IRaptorGlobe extends IRaptorLifecycleListener
{
	/**
	 * The value -1, used as the z-order when none has been given.
	 */
	public static final int NO_Z_ORDER = -1; 
	
	/**
	 * Returns the zoom percentage used to calculate the line width used to render a 3D map object
	 * 
	 * @return The zoom percentage used to calculate the line width used to render a 3D map object
	 */
	float getScaleFactor();

	/**
	 * Returns the manager of the IGlobeMapObject instances on this globe
	 * 
	 * @return The IGlobeMapObjectManager of this globe
	 */
	IGlobeMapObjectManager getGlobeMapObjectManager();

	/**
	 * Update/re-add the current map fragment in the globe to a different one
	 */
	void updateMapView(MapFragment mapFragment);

	/**
	 * Returns the IGlobeMapObject mapped to the given name.
	 * 
	 * @param name
	 * @return IGlobeMapObject mapped to the given name if it exists, null otherwise.
	 */
	public IGlobeMapObject getGlobeMapObject(String name);

	/**
	 * Three ways to move the view: to a sector, to a latitude/longitude pair, or to an ILocation.
	 */
	public void goTo(Sector sector);
	public void goTo(double lat, double lon);
	public void goTo(ILocation location);

	public void setHeading(double deg);

	public IRenderingEngine getRenderingEngine();

	public RenderingContext getRenderingContext();

	/**
	 * Sets this map object's drawing order relative to the others.
	 */
	public void setZOrder(IMapObject mapObject, int zOrder);
	
	/**
	 * Registered listeners receive globeMapObjectChanged with ADDED, REMOVED or CHANGED.
	 */
	public void addGlobeMapObjectChangeListener(IGlobeMapObjectChangeListener globeMapObjectChangeListener);
	
	public void removeGlobeMapObjectChangeListener(IGlobeMapObjectChangeListener globeMapObjectChangeListener);
}
