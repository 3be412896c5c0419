/*
 * Base for the globe representation of a map object, holding the wrapped IMapObject plus highlight
 * and selection flags. Highlight changes are pushed to registered listeners with the wrapped
 * object's id; subclasses supply setLocation and may override the rest.
 */
package gov.welvovel.core.globe;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.globe.IGlobeMapObject;
import gov.welvovel.api.globe.IGlobeMapObjectHighlightListener;
import gov.welvovel.api.globe.IHighlightable;
import gov.welvovel.api.mapobject.IMapObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AGlobeMapObject implements IGlobeMapObject
    {
    
    private IMapObject           cmo;

    private boolean              highlighted;

    private boolean              selected                      = false;

    /**
     * A copy-on-write list lets listeners be added or removed while a notification loop runs; each
     * loop iterates a snapshot.
     */
    private List<IGlobeMapObjectHighlightListener>	globeMapObjectHighlightListeners;

    public AGlobeMapObject()
        {
        globeMapObjectHighlightListeners = new CopyOnWriteArrayList<IGlobeMapObjectHighlightListener>();
        }

    public abstract void setLocation(ILocation loc);

    public void setMapObject(IMapObject mo)
        {
        cmo = mo;
        }

    public void peerRemoved()
        {
        }

    public void setHighlighted(boolean highlighted)
        {
        this.highlighted = highlighted;
        // Requires setMapObject to have been called first. Listeners are notified on every call,
        // even when the flag does not change.
        Integer mapObjectId = cmo.getId();
        for (IGlobeMapObjectHighlightListener l : globeMapObjectHighlightListeners)
            {
            l.globeMapObjectHighlighted(mapObjectId, highlighted);
            }
        }

    public boolean isHighlighted()
        {
        return highlighted;
        }

    /**
     * Marker highlight callbacks are routed through setHighlighted so listeners hear about them
     * too.
     */
    public void globeMarkerHighlighted(IHighlightable globeMarker, boolean isHighlighted)
        {
        setHighlighted(isHighlighted);
        }

    public void addListener(IGlobeMapObjectHighlightListener l)
        {
        globeMapObjectHighlightListeners.add(l);
        }
    
    public void removeListener(IGlobeMapObjectHighlightListener l)
        {
        globeMapObjectHighlightListeners.remove(l);
        }
	    
    public IMapObject getMapObject()
        {
        return cmo;
        }

    public void setSelected(boolean s)
        {
        selected = s;
        }

    public boolean isSelected()
        {
        return selected;
        }
    
    public boolean isViewable() {
	// False when no map object is set; the short-circuit skips the visibility watcher in that
	// case.
	return (cmo != null && Raptor.getProjectSession().getMapObjectVisibilityWatcher().isMapObjectVisible(getMapObject()));
    }
    }
