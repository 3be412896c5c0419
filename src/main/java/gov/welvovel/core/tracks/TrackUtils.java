/*
 * Static helpers that read and write a map object's main and stop-records track style definitions,
 * which only icon map objects carry.
 */
package gov.welvovel.core.tracks;

import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.tracks.ITrackStyleDefinition;

public final class TrackUtils
{
    private TrackUtils()
    {
    }

    public static void setTrackStyleDefinition(IMapObject mapObject, ITrackStyleDefinition trackStyleDefinition)
    {
        // Setters reject any map object that is not an IIconMapObject, including null, since
        // instanceof is false for null, by throwing IllegalArgumentException.
        if (!(mapObject instanceof IIconMapObject))
            throw new IllegalArgumentException(
                    "IMapObject must be castable to an IIconMapObject to set the track style definition");
        IIconMapObject imo = (IIconMapObject) mapObject;
        imo.setTrackStyleDefinition(trackStyleDefinition);
    }

    public static ITrackStyleDefinition getTrackStyleDefinition(IMapObject mapObject)
    {
        ITrackStyleDefinition defn = null;
        // Getters are lenient: a null or non-icon map object yields null rather than an exception,
        // so callers cannot tell it apart from an icon object with no definition set.
        if (mapObject instanceof IIconMapObject)
        {
            IIconMapObject imo = (IIconMapObject) mapObject;
            defn = imo.getTrackStyleDefinition();
        }
        return defn;
    }

    public static void setStopRecordsTrackStyleDefinition(IMapObject mapObject, ITrackStyleDefinition trackStyleDefinition)
    {
        // Same type check as setTrackStyleDefinition, applied here to the stop-records definition.
        if (!(mapObject instanceof IIconMapObject))
            throw new IllegalArgumentException(
                    "IMapObject must be castable to an IIconMapObject to set the track style definition");
        IIconMapObject imo = (IIconMapObject) mapObject;
        imo.setStopRecordsTrackStyleDefinition(trackStyleDefinition);
    }

    public static ITrackStyleDefinition getStopRecordsTrackStyleDefinition(IMapObject mapObject)
    {
        ITrackStyleDefinition defn = null;
        if (mapObject instanceof IIconMapObject)
        {
            IIconMapObject imo = (IIconMapObject) mapObject;
            defn = imo.getStopRecordsTrackStyleDefinition();
        }
        return defn;
    }
}
