// Stand-in for Google Play Services maps in stubs/: a snapshot of the map's camera and view size
// that maps positions to screen pixels with Web Mercator, the world being 256 * 2^zoom pixels wide
// and the camera target at the centre of the view.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection
{
	/** Web Mercator's latitude limit, where the world map is square. */
	private static final double MAX_LATITUDE = 85.05112878;

	private final double worldSize;
	private final double centerX;
	private final double centerY;
	private final int width;
	private final int height;

	Projection(CameraPosition camera, int width, int height)
	{
		this.worldSize = 256.0 * Math.pow(2.0, camera.zoom);
		this.centerX = worldX(camera.target.longitude);
		this.centerY = worldY(camera.target.latitude);
		this.width = width;
		this.height = height;
	}

	public Point toScreenLocation(LatLng location)
	{
		return new Point((int) Math.round(worldX(location.longitude) - centerX + width / 2.0),
				(int) Math.round(worldY(location.latitude) - centerY + height / 2.0));
	}

	public VisibleRegion getVisibleRegion()
	{
		LatLng southwest = fromScreen(0, height);
		LatLng northeast = fromScreen(width, 0);
		return new VisibleRegion(new LatLngBounds(southwest, northeast));
	}

	/** Screen pixel to position; beyond the world's edges it stops at them. */
	private LatLng fromScreen(double x, double y)
	{
		double wx = Math.max(0, Math.min(worldSize, x + centerX - width / 2.0));
		double wy = Math.max(0, Math.min(worldSize, y + centerY - height / 2.0));
		double longitude = Math.min(wx / worldSize * 360.0 - 180.0, 179.999999);
		double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize))));
		return new LatLng(latitude, longitude);
	}

	private double worldX(double longitude)
	{
		return (longitude + 180.0) / 360.0 * worldSize;
	}

	private double worldY(double latitude)
	{
		double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
	}
}
