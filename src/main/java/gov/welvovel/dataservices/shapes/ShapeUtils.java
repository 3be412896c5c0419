/*
 * Static geometry helpers for point-in-polygon tests and a date line check on rectangles.
 * polygonContainsLocation first shifts the polygon and the location by the offsets from the two
 * shift methods, so no polygon coordinate is negative. It then runs an even-odd ray casting test.
 * polygonContainsPoint runs the same test on separate x and y lists without any shift. Vertices
 * are taken in list order, with the last one joined back to the first.
 */
package gov.welvovel.dataservices.shapes;

import gov.welvovel.api.coordinatesystem.ILocation;

import java.util.List;

public class ShapeUtils
{

    ////////////////////////////////////////////////////////////////////////////
    // //// PUBLIC ASSISTANCE METHODS
    ////////////////////////////////////////////////////////////////////////////

    public static double getLatShiftAmountForPolygon(List<ILocation> polygonVertices)
    {
        // The result is the magnitude of the most negative latitude, or 0 when none is negative;
        // e.g. latitudes -10, 5, -30 give 30.
        double noShift = 0.0;
        double latitude;
        // This stays at MAX_VALUE when no latitude is negative, and the final test turns that into
        // no shift.
        double lowestLat = Double.MAX_VALUE;

        for (ILocation polygonVertice : polygonVertices)
        {

            latitude = polygonVertice.getLatitude();

            if (latitude < 0 && latitude < lowestLat)
            {
                lowestLat = latitude;
            }

        }

        return lowestLat < 0 ? Math.abs(lowestLat) : noShift;

    }

    /**
     * Works like the latitude version but on longitudes; e.g. longitudes 20, -45 give 45, and an
     * empty list gives 0.
     */
    public static double getLonShiftAmountForPolygon(List<ILocation> polygonVertices)
    {
        double noShift = 0.0;
        double longitude;
        double lowestLon = Double.MAX_VALUE;

        for (ILocation polygonVertice : polygonVertices)
        {

            longitude = polygonVertice.getLongitude();

            if (longitude < 0 && longitude < lowestLon)
            {
                lowestLon = longitude;
            }

        }

        return lowestLon < 0 ? Math.abs(lowestLon) : noShift;

    }

    /**
     * Returns true only for four vertices where vertices 0 and 1 share a longitude, vertices 2 and
     * 3 share a longitude, and vertex 3 has a lower raw longitude than vertex 0; e.g. longitudes
     * 170, 170, -170, -170 give true. Any other vertex count or longitude pairing returns false
     * without further checks.
     */
    public static boolean rectangleSpansDateLineMeridian(List<ILocation> rectangleVertices)
    {
        boolean spans = false;

        if (rectangleVertices.size() == 4)
        {

            if (rectangleVertices.get(0).getLongitude() == rectangleVertices.get(1).getLongitude()
                    && rectangleVertices.get(2).getLongitude() == rectangleVertices.get(3).getLongitude())
            {

                // With the longitude pairs matched, corners 0 and 3 must share a latitude, and so
                // must corners 1 and 2, or the shape is rejected.
                if (rectangleVertices.get(0).getLatitude() != rectangleVertices.get(3).getLatitude()
                        || rectangleVertices.get(1).getLatitude() != rectangleVertices.get(2).getLatitude())
                {
                    throw new IllegalArgumentException(
                            "This 4 sided polygon is not a rectangle. The vertices longitudes don't match:"
                                    + rectangleVertices);
                }
                else
                {
                    spans = rectangleVertices.get(3).getLongitude() < rectangleVertices.get(0).getLongitude();
                }
            }

        }

        return spans;
    }

    public static boolean polygonContainsLocation(List<ILocation> polygonVertices, ILocation location)
    {

        if (location == null)
        {
            return false;
        }

        //if a value is less than 0, then find the distance from 0 up to the value and shift all point
        //by the minimum amount needed to get all points greater than or equal to 0.
        double latShiftAmount = getLatShiftAmountForPolygon(polygonVertices);
        // Both offsets come from the polygon alone and are added to every vertex and to the point
        // alike, so relative positions, and therefore the answer, are unchanged.
        double lonShiftAmount = getLonShiftAmountForPolygon(polygonVertices);

        //////////////////////////////////////////////
        // FIXME: WARNING: This algorithm fails for polygons that span the lon=180/-180 line
        //
        //  Needs early detection of the 180/-180 line
        //////////////////////////////////////////////

        int numVertices = polygonVertices.size();

        // Starting at the last vertex makes the first edge join it to vertex 0, which closes the
        // ring; an empty list skips the loop and returns false.
        int polyJ = numVertices - 1;
        double polyX, polyY;
        double polyXPrev, polyYPrev;
        double x, y;
        boolean oddNodes = false;

        x = location.getLongitude() + lonShiftAmount;
        y = location.getLatitude() + latShiftAmount;

        for (int i = 0; i < numVertices; i++)
        {
            polyX = polygonVertices.get(i).getLongitude() + lonShiftAmount;
            polyY = polygonVertices.get(i).getLatitude() + latShiftAmount;
            polyXPrev = polygonVertices.get(polyJ).getLongitude() + lonShiftAmount;
            polyYPrev = polygonVertices.get(polyJ).getLatitude() + latShiftAmount;
            // The edge straddles the horizontal line through y, with one end strictly below and
            // the other at or above; its two y values therefore differ, so the division below
            // never divides by zero.
            if ((polyY < y && polyYPrev >= y) || (polyYPrev < y && polyY >= y))
            {
                // An edge with both ends to the right of the point cannot cross the ray to its
                // left, so it is skipped.
                if (polyX <= x || polyXPrev <= x)
                {
                    // Toggles when the edge's x at height y lies left of the point; e.g. the
                    // square (0,0),(10,0),(10,10),(0,10) with point (5,5) toggles once on the left
                    // edge, where x is 0, and skips the right edge, giving true.
                    oddNodes ^= (polyX + (y - polyY) / (polyYPrev - polyY) * (polyXPrev - polyX) < x);
                }
            }
            polyJ = i;
        }

        return oddNodes;
    }

    public static boolean polygonContainsPoint(List<Double> xVertices, List<Double> yVertices, double x, double y)
    {
        // Empty lists or lists of unequal length give false rather than an index error.
        if (xVertices.isEmpty() || yVertices.isEmpty() || (xVertices.size() != yVertices.size()))
        {
            return false;
        }

        int numVertices = xVertices.size();

        int polyJ = numVertices - 1;
        double polyX, polyY;
        double polyXPrev, polyYPrev;
        boolean oddNodes = false;

        // ray casting: toggle for each edge crossed to the left of the point
        for (int i = 0; i < numVertices; i++)
        {
            polyX = xVertices.get(i);
            polyY = yVertices.get(i);
            polyXPrev = xVertices.get(polyJ);
            polyYPrev = yVertices.get(polyJ);
            if ((polyY < y && polyYPrev >= y) || (polyYPrev < y && polyY >= y))
            {
                if (polyX <= x || polyXPrev <= x)
                {
                    // The crossing x comes from linear interpolation along the edge; e.g. the edge
                    // from (0,0) to (10,10) at y 4 gives x 4.
                    oddNodes ^= (polyX + (y - polyY) / (polyYPrev - polyY) * (polyXPrev - polyX) < x);
                }
            }
            polyJ = i;
        }

        return oddNodes;
    }
}
