package gov.welvovel.api.ui.event;

import gov.welvovel.api.mapobject.IMapObjectController;

/**
 * This event is posted when a view requests that a map object is to be selected.  This can occur
 * in response to the user directly taking the action of selecting the marker.
 */
public class MapObjectSelectedEvent {

	private final IMapObjectController mapObjectController;
	
	/**
	 * The controller is held as given, without a null check, and read back through
	 * getMapObjectController.
	 */
	public MapObjectSelectedEvent(IMapObjectController mapObjectController) {
		this.mapObjectController = mapObjectController;
	}
	
	public IMapObjectController getMapObjectController() {
		return mapObjectController;
	}

}
