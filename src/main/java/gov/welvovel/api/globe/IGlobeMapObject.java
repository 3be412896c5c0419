package gov.welvovel.api.globe;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.mapobject.IMapObject;

/**
 * A map object as it appears on the globe. It is also an IGlobeMarkerListener, so it hears about
 * marker highlight changes.
 */
public interface IGlobeMapObject extends IGlobeMarkerListener
{
	public void setMapObject(IMapObject mapObject);
	public IMapObject getMapObject();
	public void setLocation(ILocation location);
	public ILocation getLocation();
	public boolean isViewable();

	/**
	 * Set to true if this IGlobeMapObject is selected, false otherwise
	 * 
	 * @param selected
	 *            true is selected, false otherwise
	 */
	public void setSelected(boolean selected);

	/**
	 * @return true if this IGlobeMapObject is selected
	 */
	public boolean isSelected();
	
	/**
	 * These match the IHighlightable methods, so a class implementing both interfaces needs only
	 * one body for each.
	 */
	public void setHighlighted(boolean highlighted);
	public boolean isHighlighted();
	
	public void addListener(IGlobeMapObjectHighlightListener listener);
	public void removeListener(IGlobeMapObjectHighlightListener listener);

	/**
	 * Notify this IGlobeMapObject that it has been removed from a view
	 */
	public void peerRemoved();
}
