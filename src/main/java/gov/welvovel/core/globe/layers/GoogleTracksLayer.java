/*
 * Draws one rendered frame onto a Google map. Cluster count markers and sector outline polygons
 * are discarded and recreated on every frame. Per-point track markers are created once and reused:
 * they are hidden when a point leaves the frame and shown again when it returns. mapPoints holds
 * the points placed in the previous frame, and mapPointMap maps marker ids back to points for
 * click handling.
 */
package gov.welvovel.core.globe.layers;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import gov.welvovel.core.globe.render.Cluster;
import gov.welvovel.core.globe.render.ClusterDrawable;
import gov.welvovel.core.globe.render.MapObjectMarkerList;
import gov.welvovel.core.globe.render.OverlaySector;
import gov.welvovel.core.globe.render.TrackDrawable;
import gov.welvovel.core.mapdata.MapPoint;
import gov.welvovel.core.mapdata.MapPointGroup;
import gov.welvovel.ww.LatLon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class GoogleTracksLayer implements GoogleMap.OnMarkerClickListener
{
    private static final Logger logger = Logger.getLogger(GoogleTracksLayer.class);

    private final List<MapPoint> mapPoints = new ArrayList<>();
    private final List<Marker> clusters = new ArrayList<>();
    private final List<Polygon> sectors = new ArrayList<>();

    private final Map<String, MapPoint> mapPointMap = new HashMap<>();

    private GoogleMap googleMap;
    private final ClusterDrawable         clusterDrawable;

    public GoogleTracksLayer(final GoogleMap googleMap)
    {
        this.googleMap = googleMap;
        clusterDrawable = new ClusterDrawable();
    }

    /**
     * Old markers are not removed from the previous map; only their references are dropped. The
     * null marker makes renderScene create a fresh marker on the new map the next time the point
     * is rendered.
     */
    public void updateMapView(final GoogleMap googleMap)
    {
        this.googleMap = googleMap;
        // Markers and click lookups from the previous map are dropped.
        for (MapPoint mapPoint : this.mapPointMap.values())
        {
            mapPoint.setMapMarker(null);
        }
        this.mapPointMap.clear();
    }

    public void renderScene(int frame, final List<OverlaySector> visibleSectorList,
                            final List<Cluster> topQuadrantItemList,
                            Collection<MapObjectMarkerList> orderedMarkerLists)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("Installing scene into overlays, frame = " + frame);
        }

        // Only points that isInFrame reports as outside this frame are hidden. Points still in the
        // frame keep their markers and are re-added to mapPoints below.
        for (MapPoint mapPoint : mapPoints)
        {
            if (!mapPoint.isInFrame(frame))
            {
                Marker marker = mapPoint.getMapMarker();
                if (marker != null)
                {
                    marker.setVisible(false);
                }
            }
        }
        mapPoints.clear();

        for (Marker marker : clusters)
        {
            marker.remove();
        }
        clusters.clear();

        for (Polygon sector : sectors)
        {
            sector.remove();
        }

        sectors.clear();

        for (Cluster cluster : topQuadrantItemList)
        {
            final Bitmap bitmap = clusterDrawable.makeBitmap(cluster.getCount());
            // The horizontal anchor comes from the cluster drawable, and the vertical anchor
            // centres the bitmap on the cluster point.
            final Marker marker = googleMap.addMarker(new MarkerOptions().position(cluster.getPoint()).anchor(clusterDrawable.getAnchorX(), 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
            clusters.add(marker);
        }

        if (orderedMarkerLists != null)
        {
            for (MapObjectMarkerList markerList : orderedMarkerLists)
            {
                for (MapPoint mapPoint : markerList)
                {
                    Marker marker = mapPoint.getMapMarker();

                    if (marker == null)
                    {
                        // prepareMarker must run before getMarkerDrawable. If the drawable is
                        // null, no marker is made, but the point is still tracked, and because its
                        // marker stays null it is retried on the next frame.
                        mapPoint.prepareMarker();
                        final TrackDrawable drawable = mapPoint.getMarkerDrawable();
                        if (drawable != null)
                        {
                            final Bitmap bitmap = drawable.makeBitmap();
                            marker = googleMap.addMarker(new MarkerOptions().position(mapPoint.getPoint()).anchor(0.5f, 0.5f).title(mapPoint.getMarkerTitle()).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                            mapPoint.setMapMarker(marker);
                            mapPointMap.put(marker.getId(), mapPoint);
                        }
                    }
                    else
                    {
                        if (mapPoint instanceof MapPointGroup)
                        {
                            // setTitle does not refresh an open info window, so a window that was
                            // showing is reopened to display the group's new title.
                            boolean isShown = marker.isInfoWindowShown();
                            marker.setTitle(mapPoint.getMarkerTitle());
                            if (isShown)
                            {
                                marker.showInfoWindow();
                            }
                        }
                        marker.setVisible(true);
                    }

                    mapPoints.add(mapPoint);
                }
            }
        }

        for (OverlaySector sector : visibleSectorList)
        {
            Paint paint = sector.getPaint();
            LatLon[] corners = sector.getSector().getCorners();

            // The sector's four corners, taken in order, form the outline drawn with the sector
            // paint's colour and stroke width.
            final PolygonOptions rectOptions = new PolygonOptions()
                    .strokeColor(paint.getColor())
                    .strokeWidth(paint.getStrokeWidth())
                    .add(new LatLng(corners[0].latitude.degrees, corners[0].longitude.degrees))
                    .add(new LatLng(corners[1].latitude.degrees, corners[1].longitude.degrees))
                    .add(new LatLng(corners[2].latitude.degrees, corners[2].longitude.degrees))
                    .add(new LatLng(corners[3].latitude.degrees, corners[3].longitude.degrees));

            Polygon polygon = googleMap.addPolygon(rectOptions);
            sectors.add(polygon);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // Group markers open their info window and consume the click. Other known points also
        // consume it without acting, and unknown markers return false so the map's default
        // handling runs.
        boolean rv = true;
        MapPoint mapPoint = mapPointMap.get(marker.getId());
        if (mapPoint == null)
        {
            rv = false;
        }
        else if (mapPoint instanceof MapPointGroup)
        {
            marker.showInfoWindow();
        }

        return rv;
    }
}
