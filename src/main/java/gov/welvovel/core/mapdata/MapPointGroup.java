/*
 * Stands for several points of one map object that are shown as a single marker, with a count, a
 * search sector and tooltip text.
 */
package gov.welvovel.core.mapdata;

import com.google.android.gms.maps.model.LatLng;

import gov.welvovel.ww.Position;
import gov.welvovel.ww.Sector;

public class MapPointGroup extends MapPoint {

    private final Sector searchSector;

    private String tooltipText;
    private int count;

    public MapPointGroup(Position pos, int mapObjectId, int count, long time, Sector sector) {
        // The base constructor sets rdmId to 0, which every group shares. That is why equality,
        // hashing and ordering below use object identity instead.
        super(pos, mapObjectId, time);
        this.count = count;
        this.searchSector = sector;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Sector getSearchSector() {
        return searchSector;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public void setTooltipText(String tooltip) {
        this.tooltipText = tooltip;
    }

    @Override
    public String getMarkerTitle() {
        return "Group contains " + count + " points";
    }

    /**
     * Moves both the stored position and, if one exists, the marker already on the map.
     */
    public void updatePosition(Position pos) {
        this.point = new LatLng(pos.latitude.degrees, pos.longitude.degrees);
        if (mapMarker != null)
            mapMarker.setPosition(point);
    }

    @Override
    public int compareTo(Object o) {
        return System.identityHashCode(this) - System.identityHashCode(o);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[MapPointGroup: ");
        sb.append(", moId=").append(moId);
        sb.append(", count=").append(count);
        sb.append(", pos=").append(getPoint());
        sb.append(']');

        return sb.toString();
    }
}
