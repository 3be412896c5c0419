package gov.welvovel.api.mapobject;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;

import java.util.Collection;
import java.util.List;

/**
 * Smallest controller surface: the map object, location changes and log views.
 */
public interface IMinimalMapObjectController {
    /**
     * Returns the underlying map object for this controller
     *
     * @return the map object
     */
    public IMapObject getMapObject();

    /**
     * Sends a message carrying the new location.
     */
    public void sendLocationChangeMessage(ILocation location);

    /**
     * Open a device log for the MapObject associated with this controller or
     * for a device some other MapObject represents.
     *
     * @param allStructures
     * @param time
     * @param structureToSelect
     */
    public void showDeviceLog(Collection<IRaptorDataStructure> allStructures, Long time,
                              IRaptorDataStructure structureToSelect);

    /**
     * The track log covers the given messages, limited by a minimum visible point and a maximum
     * point.
     */
    public void showTrackLog(List<IRaptorDataMessage> messagesInCurrentDataStructure, ILocation minimumVisiblePoint,
                             ILocation maximumPoint);
}
