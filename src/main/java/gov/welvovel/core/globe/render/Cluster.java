package gov.welvovel.core.globe.render;

import com.google.android.gms.maps.model.LatLng;

/**
 * Immutable pairing of a cluster's center and the number of items it stands for.
 */
public class Cluster {
    private final LatLng point;
    private final int count;

    /**
     * Constructs an instance which knows its graphical center and the quantity
     * represented by the cluster.
     *
     * @param point the graphical center of the cluster
     * @param count the quantity represented by the cluster instance
     */
    public Cluster(LatLng point, int count) {
        this.point = point;
        this.count = count;
    }

    /**
     * Returns the graphical center of this cluster.
     *
     * @return A reference to the graphical center of the cluster.
     */
    public LatLng getPoint() {
        return point;
    }

    /**
     * Returns the quantity represented by this cluster.
     *
     * @return The quantity represented by this cluster.
     */
    public int getCount() {
        return count;
    }
}
