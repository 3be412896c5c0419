/*
 * Extends the Google map fragment with touch observation, saved camera state, a my-location
 * follower and offline tile overlays. onCreateView wraps the map view in a TouchableHolder that
 * reports every touch to an optional listener before the map handles it. onActivityCreated wires
 * the my-location button and applies the map type and offline-map switch stored in the temp
 * settings. The camera position and my-location flag are saved to Raptor's preferences on pause
 * and restored on resume. Offline maps live in two maps keyed by file path: providers hold the
 * selection, and overlays hold what is currently drawn.
 */
package gov.welvovel.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.commons.PreferenceUtils;
import gov.welvovel.core.globe.locationfollower.ALocationFollower;
import gov.welvovel.core.globe.locationfollower.MyLocationFollower;
import gov.welvovel.core.globe.tile.MapsForgeTileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public class TouchableMapFragment extends MapFragment
{
	private static final String KEY_SHOW_MY_LOCATION = "show_my_location";
	private static final String MAPVIEW = "MapView";
	private static final String KEY_ZOOM_LEVEL = "zoomLevel";
	private static final String KEY_LATITUDE = "latitude";
	private static final String KEY_LONGITUDE = "longitude";
	
	private MyLocationFollower myLocationFollower;
	private ImageButton myLocationButton;
	private View originalView;
	private FrameLayout holder;
	/**
	 * Overlay drawn for each map file path; a path in offlineTileProviders has no entry here until
	 * enableOfflineMaps(true) runs.
	 */
	private HashMap<String, TileOverlay> offlineTileOverlays = new HashMap<String, TileOverlay>();
	private HashMap<String, MapsForgeTileProvider> offlineTileProviders = new HashMap<String, MapsForgeTileProvider>();
	
	private ALocationFollower currentLocationFollower;
	
	// ===========================================================================
	//                Lifecycle Methods
	// ===========================================================================

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		try
		{
			// Prepares the maps API so that factories such as CameraUpdateFactory can be used; a
			// failure is only logged.
			MapsInitializer.initialize(this.getActivity());
		}
		catch (GooglePlayServicesNotAvailableException ex)
		{
			Log.e("TouchableMapFragment", "Failed to initialize maps", ex);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		originalView = super.onCreateView(inflater, container, savedInstanceState);
		// The holder is what the fragment returns, so setOnTouchListener on this fragment reaches
		// every touch on the map.
		holder = new TouchableHolder(getActivity());

	    holder.addView(originalView);

	    GoogleMap map = getMap();
		UiSettings ui = map.getUiSettings();
		map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		ui.setCompassEnabled(true);
		ui.setRotateGesturesEnabled(true);
		ui.setScrollGesturesEnabled(true);
		ui.setTiltGesturesEnabled(true);
		ui.setZoomControlsEnabled(true);
		ui.setZoomGesturesEnabled(true);
		
		return holder;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		myLocationButton = (ImageButton) getActivity().findViewById(R.id.map_button_goto_me);
		myLocationButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Pressing the button again restarts following with the same follower; see
				// setLocationFollower.
				setLocationFollower(myLocationFollower);
			}
		});
		myLocationFollower = new MyLocationFollower(getActivity(), this, myLocationButton);
		// Runs after Raptor.onCreate has reset or kept the settings, so a (re)created map shows the
		// map type and offline maps they hold.
		SharedPreferences settings = getActivity().getSharedPreferences(TempPreferencesDialogFragment.TEMP_PREFERENCES_NAME, Activity.MODE_PRIVATE);
		// The stored list text is looked up in the entries array, and its position indexes
		// liveMapTypes, the same mapping the settings dialog uses.
		setMapType(TempPreferencesDialogFragment.liveMapTypes[Arrays.asList(getResources().getStringArray(R.array.preferences_live_map_type_entries)).indexOf(settings.getString("live_map_type", "Normal"))]);
		if (settings.getBoolean("use_offline_maps", false))
			enableStoredOfflineMaps();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		restoreMapView();
	}
	
	@Override
	public void onPause()
	{
		saveMapView();
		super.onPause();
	}
	
	@Override
	public void onDestroy()
	{
		myLocationFollower.shutDown();
		super.onDestroy();
	}
	
	private void restoreMapView()
	{
		SharedPreferences prefs = Raptor.getPreferences();
		
		// The my-location setting is restored before the camera, and it also sets the button's
		// visibility.
		showMyLocation(prefs.getBoolean(KEY_SHOW_MY_LOCATION, false));

		String z = PreferenceUtils.makeKey(MAPVIEW, KEY_ZOOM_LEVEL);
		String lat = PreferenceUtils.makeKey(MAPVIEW, KEY_LATITUDE);
		String lng = PreferenceUtils.makeKey(MAPVIEW, KEY_LONGITUDE);
		
		float latitude  = (float)37.531;  
		float longitude = (float)-77.43;   
		float zoomLevel = (float)10.0;
		
		// The zoom key marks a saved view because saveMapView writes all three keys together;
		// without it, a fixed default center and zoom 10 are used.
		if (prefs.contains(z))
		{
			latitude  = prefs.getFloat(lat, (float)0.0);
			longitude = prefs.getFloat(lng, (float)0.0);
			zoomLevel = prefs.getFloat(z, (float)-1.0);
		}
		
		initialCameraUpdate(new LatLng(latitude,longitude), zoomLevel);
	}
	
	public void enableOfflineMaps(boolean useOfflineMaps)
	{
		if (useOfflineMaps)
		{
			for (MapsForgeTileProvider tileProvider : offlineTileProviders.values())
			{
				// Every provider gets a fresh overlay, even one already drawn, so calling this
				// twice still leaves one overlay per file.
				TileOverlay previous = offlineTileOverlays.put(tileProvider.getMapFile(), getMap().addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider)));
				// Drop the overlay this one replaces so it does not stay on the map
				if (previous != null)
					previous.remove();
			}
		}
		else
		{
			// Turning off removes every drawn overlay but leaves the providers, so the selection
			// survives.
			for (String s : offlineTileOverlays.keySet())
				offlineTileOverlays.get(s).remove();
			offlineTileOverlays.clear();
		}
	}
	
	/**
	 * Makes files the new selection. Providers and overlays of kept paths are reused, new paths
	 * get a provider but no overlay, and overlays of dropped paths are taken off the map. Example:
	 * drawn {A, B} and files [B, C] leave B drawn, C undrawn until enableOfflineMaps(true), and A
	 * removed.
	 */
	public void setOfflineMaps(ArrayList<File> files)
	{
		HashMap<String, TileOverlay> currentOverlays = new HashMap<String, TileOverlay>();
		HashMap<String, MapsForgeTileProvider> currentProviders = new HashMap<String, MapsForgeTileProvider>();
		
		for (File mapFile : files)
		{
			String path = mapFile.getAbsolutePath();
			MapsForgeTileProvider tileProvider = offlineTileProviders.get(path);
			if (tileProvider == null)
				tileProvider = new MapsForgeTileProvider(path);
			currentProviders.put(path, tileProvider);
			TileOverlay overlay = offlineTileOverlays.get(path);
			if (overlay != null)
			{
				currentOverlays.put(path, overlay);
				// Kept overlays are taken out of the old map so that only dropped ones remain for
				// the removal loop below.
				offlineTileOverlays.remove(path);
			}
		}

		for (TileOverlay overlay : offlineTileOverlays.values())
			overlay.remove();
		offlineTileOverlays = currentOverlays;
		offlineTileProviders = currentProviders;
	}

	/**
	 * Adds the overlays of the current providers. A map with none, as after a restart or a
	 * rotation, first takes the stored map files that still exist, as the file picker lists them.
	 */
	public void enableStoredOfflineMaps()
	{
		if (offlineTileProviders.isEmpty())
		{
			ArrayList<File> files = new ArrayList<File>();
			for (String path : Raptor.getPreferences().getStringSet(getString(R.string.pref_offline_map_files), new HashSet<String>()))
				if (new File(path).exists())
					files.add(new File(path));
			setOfflineMaps(files);
		}
		enableOfflineMaps(true);
	}

	public Collection<MapsForgeTileProvider> getOfflineTileProviders()
	{
		// This is a view of the current provider map; setOfflineMaps replaces that map, so the
		// view does not follow later selections.
		return offlineTileProviders.values();
	}
	
	public void setMapType(int mapType)
	{
		getMap().setMapType(mapType);
	}
	
	public void showMyLocation(boolean show)
	{
		getMap().setMyLocationEnabled(show);
		myLocationButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Choosing the current follower restarts it; choosing another one stops the current follower
	 * and makes the new one current. A null argument only stops the current follower, which stays
	 * recorded.
	 */
	public void setLocationFollower(ALocationFollower locationFollower)
	{
		if (locationFollower == currentLocationFollower)
		{
			currentLocationFollower.follow(true);
		}
		else
		{
			if (currentLocationFollower != null)
			{
				currentLocationFollower.follow(false);
			}
			if (locationFollower != null)
			{
				locationFollower.follow(true);
				currentLocationFollower = locationFollower;
			}
		}
	}

	/*
	 * Moves the camera once the map view has been laid out.
	 */
	private void initialCameraUpdate(final LatLng center, final float zoom)
	{
        if (getMap() == null)
	    {
	    	Log.e("TouchableMapFragment","THERE IS NO MAP!!!!");
	    }
	    
		// The move waits for the next layout pass of the map view, and the listener removes itself
		// first, so it runs once per restore.
		originalView.getViewTreeObserver().addOnGlobalLayoutListener(
			new ViewTreeObserver.OnGlobalLayoutListener()
			{
		        @Override
		        public void onGlobalLayout()
		        {
		        	originalView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		        	getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
		        }
	        });
	}
		
	private void saveMapView()
	{
		CameraPosition pos = getMap().getCameraPosition();
		LatLng center = pos.target;
		float zoom = pos.zoom;
		
		SharedPreferences.Editor edit = Raptor.getPreferences().edit();
		
		String z = PreferenceUtils.makeKey(MAPVIEW, KEY_ZOOM_LEVEL);
		String lat = PreferenceUtils.makeKey(MAPVIEW, KEY_LATITUDE);
		String lng = PreferenceUtils.makeKey(MAPVIEW, KEY_LONGITUDE);
		
		edit.putFloat(z, zoom);
		edit.putFloat(lat, (float)center.latitude);
		edit.putFloat(lng, (float)center.longitude);
		edit.putBoolean(KEY_SHOW_MY_LOCATION, getMap().isMyLocationEnabled());
		// commit writes synchronously, so the view is stored before the fragment finishes pausing.
		edit.commit();
	}

	public void setOnTouchListener(View.OnTouchListener listener) {
		holder.setOnTouchListener(listener);
	}
	
	private static final class TouchableHolder extends FrameLayout {
		private View.OnTouchListener touchListener;
		
		public TouchableHolder(Context context) { super(context); }
		
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			if (null != touchListener) {
				touchListener.onTouch(this, ev);
			}
			return super.dispatchTouchEvent(ev);
		}
		
		@Override
		public void setOnTouchListener(OnTouchListener l) {
			// Overrides the View listener slot so that the listener sees events in
			// dispatchTouchEvent even when a child consumes them.
			this.touchListener = l;
		}
	}

}
