// Stand-in for Google Play Services maps in stubs/: the map of a MapFragment. It draws nothing; it
// keeps what the app gives it (markers, polygons, tile overlays, camera, map type, my-location flag,
// listeners) and hands it back, and its projection follows its camera and its view's size. Camera
// moves take effect at once and are reported to the camera change listener.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GoogleMap
{
	public static final int MAP_TYPE_NONE = 0;
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;
	public static final int MAP_TYPE_TERRAIN = 3;
	public static final int MAP_TYPE_HYBRID = 4;

	private static final float MIN_ZOOM = 0;
	private static final float MAX_ZOOM = 21;

	public interface OnMarkerClickListener
	{
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapLongClickListener
	{
		void onMapLongClick(LatLng point);
	}

	public interface OnCameraChangeListener
	{
		void onCameraChange(CameraPosition position);
	}

	public interface CancelableCallback
	{
		void onFinish();

		void onCancel();
	}

	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new CopyOnWriteArrayList<Marker>();
	private final List<Polygon> polygons = new CopyOnWriteArrayList<Polygon>();
	private final List<TileOverlay> tileOverlays = new CopyOnWriteArrayList<TileOverlay>();
	private View view;
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
	private int mapType = MAP_TYPE_NORMAL;
	private boolean myLocationEnabled;
	private int nextMarkerId;
	private OnCameraChangeListener onCameraChangeListener;
	private OnMapLongClickListener onMapLongClickListener;
	private OnMarkerClickListener onMarkerClickListener;

	GoogleMap(View view)
	{
		this.view = view;
	}

	/** The view whose size the projection uses; MapFragment sets it when it makes a new view. */
	void setView(View view)
	{
		this.view = view;
	}

	public UiSettings getUiSettings()
	{
		return uiSettings;
	}

	public int getMapType()
	{
		return mapType;
	}

	public void setMapType(int type)
	{
		mapType = type;
	}

	public boolean isMyLocationEnabled()
	{
		return myLocationEnabled;
	}

	public void setMyLocationEnabled(boolean enabled)
	{
		myLocationEnabled = enabled;
	}

	public CameraPosition getCameraPosition()
	{
		return camera;
	}

	public void moveCamera(CameraUpdate update)
	{
		CameraPosition next = update.applyTo(camera);
		camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
		if (onCameraChangeListener != null)
			onCameraChangeListener.onCameraChange(camera);
	}

	public void animateCamera(CameraUpdate update)
	{
		moveCamera(update);
	}

	/** The move is done at once, so the callback always finishes and is never cancelled. */
	public void animateCamera(CameraUpdate update, CancelableCallback callback)
	{
		moveCamera(update);
		if (callback != null)
			callback.onFinish();
	}

	public Projection getProjection()
	{
		return new Projection(camera, view.getWidth(), view.getHeight());
	}

	public Marker addMarker(MarkerOptions options)
	{
		Marker marker = new Marker("m" + (nextMarkerId++), options, markers);
		markers.add(marker);
		return marker;
	}

	public Polygon addPolygon(PolygonOptions options)
	{
		Polygon polygon = new Polygon(options, polygons);
		polygons.add(polygon);
		return polygon;
	}

	public TileOverlay addTileOverlay(TileOverlayOptions options)
	{
		TileOverlay overlay = new TileOverlay(options, tileOverlays);
		tileOverlays.add(overlay);
		return overlay;
	}

	public List<Marker> getMarkers()
	{
		return Collections.unmodifiableList(markers);
	}

	public List<TileOverlay> getTileOverlays()
	{
		return Collections.unmodifiableList(tileOverlays);
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener)
	{
		onCameraChangeListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener)
	{
		onMapLongClickListener = listener;
	}

	public OnMapLongClickListener getOnMapLongClickListener()
	{
		return onMapLongClickListener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener)
	{
		onMarkerClickListener = listener;
	}

	public OnMarkerClickListener getOnMarkerClickListener()
	{
		return onMarkerClickListener;
	}
}
