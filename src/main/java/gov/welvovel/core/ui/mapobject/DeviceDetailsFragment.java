/*
 * A fragment that shows one map object's details: the plugin's primary panel, its description, a
 * live location line, a go-to button and a grid of data monitor icons. Location changes arrive
 * through the "Location" property listener, and monitor state changes arrive through the adapter's
 * event bus onEvent. Both are posted to a main-looper handler so views are only touched on the UI
 * thread. The map object comes from setMapObject, or is looked up again from the key saved in the
 * instance state. A right swipe over the grid sends an alarm-clear event to every data monitor,
 * and a one-time hint explains this.
 */
package gov.welvovel.core.ui.mapobject;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEvent;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEventType;
import gov.welvovel.api.ui.event.DataMonitorPropertyChangeEvent;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.core.globe.locationfollower.MapObjectLocationFollower;
import gov.welvovel.core.ui.FlingCloser;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.dataservices.utils.DataServicesGraphicsUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class DeviceDetailsFragment extends Fragment implements PropertyChangeListener
{
	/**
	 * Bundle key for the map object's key, which is all that is saved across recreation.
	 */
	private static final String STATE_MO_KEY = "ddf_mo_key";
	
	/**
	 * Message codes for the handler below: one refreshes the location text, the other refreshes
	 * the data monitor grid.
	 */
	private static final int WHAT_UPDATE_LOCATION = 0;
	private static final int WHAT_DATA_MONITOR_ADAPTER_CHANGED = 1;
	
    private IMapObject mapObject;
    private DataMonitorAdapter dataMonitorListAdapter;
	private IMapObjectController moc;
	
	private LinearLayout detailContainer;
	private View panel;
	private TextView locationTextView;
	
	/**
	 * Also used as the SharedPreferences key that records the hint has been shown, so it appears
	 * only once.
	 */
	private static final String CLEAR_DATA_MONITORS_HINT = "Clear Data Monitors";
	/**
	 * Largest vertical drift, in pixels, a fling may have and still count as a clear swipe.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 250;
	
	private View.OnTouchListener gestureListener;
	private View hint;
    private Toast dataMonitorToast;
    
	/**
	 * True only between onCreateView and onDestroyView; propertyChange drops location events
	 * outside that window.
	 */
	private boolean active = false;
    private MapObjectLocationFollower locationFollower;
	
	/**
	 * Listener and event bus callbacks post here, so updateLocation and notifyDataSetChanged
	 * always run on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
    {
    	public boolean handleMessage(Message msg)
    	{
    		switch(msg.what)
    		{
	    		case WHAT_UPDATE_LOCATION:
	    			updateLocation();
	    			break;
	    		case WHAT_DATA_MONITOR_ADAPTER_CHANGED:
	    			dataMonitorListAdapter.notifyDataSetChanged();
	    			break;
    		}
    		
    		return true;
    	}
    });
    
    /**
     * The old object's location listener is removed so it stops notifying this fragment;
     * onCreateView adds the listener for the new one.
     */
    public void setMapObject(IMapObject mapObject) 
    {
    	if(this.mapObject != null)
    		this.mapObject.removePropertyChangeListener(this, "Location");
    	
    	this.mapObject = mapObject;
    	
    	IMapObjectManager mom = Raptor.getServiceManager().getMapObjectManager();
		moc = mom.getMapObjectController(mapObject.getKey());
		setPanel(moc.getPluginController().getPrimaryPanel());
    }
    
    /**
     * Rebuilds the controller, the map object and the panel from a saved key when the fragment is
     * recreated.
     */
    private void restoreMapObject(String key)
    {
    	IMapObjectManager mom = Raptor.getServiceManager().getMapObjectManager();
		moc = mom.getMapObjectController(key);
		mapObject = moc.getMapObject();
		setPanel(moc.getPluginController().getPrimaryPanel());
    }
    
    /**
     * A null panel, or a local interface that is neither a ViewWrapper nor a View, leaves the
     * current panel unchanged.
     */
    private void setPanel(IRaptorPanel raptorPanel)
    {
    	if(raptorPanel != null)
		{
			IRaptorView localPanel = raptorPanel.getPanel().getLocalInterface();
			if(localPanel instanceof ViewWrapper)
				panel = ((ViewWrapper) localPanel).getView();
			else if(localPanel instanceof View)
				panel = (View) localPanel;
		}
    }
    
    @Override
	public void onSaveInstanceState(Bundle outState) 
    {
    	outState.putString(STATE_MO_KEY, mapObject.getKey());
		super.onSaveInstanceState(outState);
	}
    
    @SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Restores only when no map object was set, so an instance that still holds its object
		// keeps it.
		if(savedInstanceState != null && mapObject == null)
		{
			restoreMapObject(savedInstanceState.getString(STATE_MO_KEY));
		}
		
		// Built once. The swipe distance comes from the touch slop and the speed limit from the
		// minimum fling velocity, both scaled for the device.
		if(gestureListener == null)
		{
			ViewConfiguration vc = ViewConfiguration.get(getActivity().getApplicationContext());
			final int swipeMinDistance = vc.getScaledTouchSlop();
			final int swipeThresholdVelocity = vc.getScaledMinimumFlingVelocity();
			final GestureDetector gestureDetector = new GestureDetector(getActivity(), new ClearGestureDetector(swipeMinDistance, swipeThresholdVelocity));
			gestureListener = new View.OnTouchListener()
			{
		        public boolean onTouch(View v, MotionEvent event) 
		        {
		            // If the detector handles the event, it is consumed. Otherwise the view gets
		            // it, which keeps normal scrolling and clicks working.
		            return (gestureDetector.onTouchEvent(event)) ? true : v.onTouchEvent(event);
		        }
		    };
		}
	}
    
    @Override
    public void onDestroy() 
    {
    	mapObject.removePropertyChangeListener(this, "Location");
    	// The adapter stays registered across view recreations and is only unregistered here.
    	Raptor.getEventBus().unregister(dataMonitorListAdapter);
    	super.onDestroy();
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		active = true;
		mapObject.addPropertyChangeListener(this, "Location");
		// On the first creation locationTextView is still null, so this call does nothing; the
		// text is filled in again further down.
		updateLocation();
		
		if(detailContainer != null)
		{
			// EventBus takes the event type from the adapter's onEvent; it stays registered until onDestroy
			if(!Raptor.getEventBus().isRegistered(dataMonitorListAdapter))
				Raptor.getEventBus().register(dataMonitorListAdapter);
			// Refreshes the cached grid so it reflects monitor changes made while the view was
			// detached.
			dataMonitorListAdapter.notifyDataSetChanged();
			return detailContainer;
		}
		
    	detailContainer = (LinearLayout) inflater.inflate(R.layout.device_detail, container, false);
    	
    	LinearLayout panelContainer = (LinearLayout) detailContainer.findViewById(R.id.plugin_panel);
    	
    	dataMonitorListAdapter = new DataMonitorAdapter();
		GridView lv = (GridView) detailContainer.findViewById(R.id.deviceAlarmListView);
		lv.setAdapter(dataMonitorListAdapter);
		lv.setOnTouchListener(gestureListener);
		Raptor.getEventBus().register(dataMonitorListAdapter);
		
		showClearDataMonitorHint(inflater);
		
		TextView deviceDescriptionTextView = (TextView) detailContainer.findViewById(R.id.device_description);
		if(deviceDescriptionTextView != null)
			deviceDescriptionTextView.setText(mapObject.getDescription());
		
		locationTextView = (TextView) detailContainer.findViewById(R.id.locationString);
		updateLocation();
		
		final ImageButton gotoButton = (ImageButton) detailContainer.findViewById(R.id.device_goto_button);
		if(gotoButton != null)
		{
			// The follower is created once and reused, so later clicks hand the map the same
			// instance.
			if(locationFollower == null)
				locationFollower = new MapObjectLocationFollower(mapObject, Raptor.getMapFragment(), gotoButton);
			
			gotoButton.setOnClickListener(new View.OnClickListener() 
	    	{
				public void onClick(View v) 
				{
					ILocation location = mapObject.getLocation();
					// Following starts only when the object has a location; otherwise a short
					// toast explains why.
					if(location != null)
						Raptor.getMapFragment().setLocationFollower(locationFollower);
					else
					{
						Toast.makeText(gotoButton.getContext(), "No GPS Lock", Toast.LENGTH_SHORT).show();
					}
				}
	    	});
		}
    	
		if(panel != null)
		{
			// The plugin panel may still be attached to a previous container
    		LinearLayout parent = (LinearLayout) panel.getParent();
    		// All children of the old parent are removed, not just the panel.
    		if(parent != null)
    			parent.removeAllViews();
    		
			panelContainer.addView(panel);
		}
		else 
		{
    		// The placeholder is added only if the slot is empty, so it is not stacked on each
    		// creation.
    		if(panelContainer.getChildCount() == 0)
    		{
    			View view = inflater.inflate(R.layout.dummy_device_detail, container, false);
    			panelContainer.addView(view);
    		}
		}
		
		// A fling on the whole detail view goes back, the same as pressing back.
		new FlingCloser(getActivity(), detailContainer,
			new FlingCloser.OnFlingCloseListener() 
			{
				@Override
				public void onFlingClose() 
				{
					Raptor.getUIManager().doBack();
				}
			});
		
		return detailContainer;
    }
	
	private void updateLocation()
	{
		// Called from the handler and from onCreateView, so it runs on the main thread. "No GPS
		// Lock" stands in for a null location.
		ILocation location = mapObject.getLocation();
		if(locationTextView != null)
			locationTextView.setText((location != null) ? location.toString() : "No GPS Lock"); 
	}
    
	private void cancelDataMonitorToast()
	{
		// The reference is cleared so repeated calls do nothing.
		if(dataMonitorToast != null)
		{
			dataMonitorToast.cancel();
			dataMonitorToast = null;
		}
	}
	
	@Override
	public void onDestroyView() 
	{
		// Cleared first so location events that arrive during teardown are dropped; the toast is
		// cancelled so it does not outlive the view.
		active = false;
		mapObject.removePropertyChangeListener(this, "Location");
		cancelDataMonitorToast();
		super.onDestroyView();
	}

	/**
	 * This can run on whatever thread changed the property, so it only posts a message to the
	 * handler.
	 */
	public void propertyChange(PropertyChangeEvent event) 
	{
		String propertyName = event.getPropertyName();
		if(active && propertyName.equals("Location"))
		{
			handler.obtainMessage(WHAT_UPDATE_LOCATION).sendToTarget();
		}
	}
	
	private void showClearDataMonitorHint(LayoutInflater layoutInflater)
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
		boolean displayedHint = sharedPreferences.getBoolean(CLEAR_DATA_MONITORS_HINT, false);
		
		// The hint is added over the grid's frame, and the flag is committed at once so the next
		// view creation skips it.
		if(!displayedHint)
		{
			hint = layoutInflater.inflate(R.layout.clear_alarms_hint, null);
			((FrameLayout)detailContainer.findViewById(R.id.deviceAlarmListFrame)).addView(hint);
			
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean(CLEAR_DATA_MONITORS_HINT, true);
			editor.commit();
		}
	}
    
    /**
     * Reads the controller's data monitor list on each call instead of keeping its own copy.
     * Without a controller, the count is 0.
     */
    public final class DataMonitorAdapter extends BaseAdapter
    {
		public int getCount() 
		{
			return (moc != null) ? moc.getDataMonitors().size() : 0;
		}

		public Object getItem(int position) 
		{
			return (moc != null) ? moc.getDataMonitors().get(position) : null;
		}

		public long getItemId(int position) 
		{
			return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// A recycled row is reused when the grid supplies one; a new row is inflated only
			// otherwise.
			View v = convertView;
			if(v == null) 
			{
				LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.datamonitor_row, null);
			}
			
			final IDataMonitor dm = moc.getDataMonitors().get(position);
			if(dm != null) 
			{
				ImageView iv = (ImageView) v.findViewById(R.id.datamonitor_icon);
				if(iv != null) 
				{
					Bitmap stateBitmap = DataServicesGraphicsUtils.getIconForState(dm);
					iv.setImageBitmap(stateBitmap);
					// Icons also get the gesture listener, so a swipe that starts on an icon still
					// clears alarms.
					iv.setOnTouchListener(gestureListener);
					iv.setOnClickListener(new View.OnClickListener() 
	    		    	{
	    					public void onClick(View view) 
	    					{
	    						cancelDataMonitorToast();
	    						String message = dm.getDisplayName();
	    						String value = dm.getValue();
	    						
	    						// The value goes on a second line only if the monitor asks for it
	    						// and the value is not empty. For example, a monitor named "Temp"
	    						// with value "21" shows "Temp\n21".
	    						if(dm.getShowValueOnDisplay() && value != null && value.length() > 0)
	    							message += "\n" + value;
	    						
	    						dataMonitorToast = Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT);
	    						
	    						// Show the toast at the icon's position on screen
	    			    		int[] values = new int[2];
	    			    		view.getLocationOnScreen(values);
	    			    		int x = values[0];
	    			    		int y = values[1]; 
	    			    		
	    				    	// With top-left gravity, the offsets put the toast at the icon's
	    				    	// screen corner; an icon at (120, 340) gets a toast near that
	    				    	// point.
	    				    	dataMonitorToast.setGravity(Gravity.TOP | Gravity.LEFT, x, y);
	    						dataMonitorToast.show();
	    					}
	    		        });
				}
			}
			return v;
		}
		
    	public void onEvent(DataMonitorPropertyChangeEvent evt)
    	{
    		// Only "state" changes redraw the grid; other properties are ignored.
    		if(evt.getPropertyName().equals("state"))
	    		updateAlarmListOnUIThread();
    	}
    	
    	private void updateAlarmListOnUIThread()
    	{
    		// notifyDataSetChanged must run on the UI thread, and event bus delivery may not, so
    		// the refresh goes through the handler.
    		handler.obtainMessage(WHAT_DATA_MONITOR_ADAPTER_CHANGED).sendToTarget();
    	}
    }
    
	private class ClearGestureDetector extends GestureDetector.SimpleOnGestureListener
	{
		private final int swipeMinDistance;
		private final int swipeThresholdVelocity;
		
		public ClearGestureDetector(int swipeMinDistance, int swipeThresholdVelocity)
		{
			this.swipeMinDistance = swipeMinDistance;
			this.swipeThresholdVelocity = swipeThresholdVelocity;
		}
		
		@Override
		public boolean onDown(MotionEvent e) 
		{
			// The first touch anywhere on the grid removes the hint. Returning false lets the down
			// event continue to the view's own handling.
			if(hint != null) 
			{
				((FrameLayout)detailContainer.findViewById(R.id.deviceAlarmListFrame)).removeView(hint);
				detailContainer.postInvalidate();
				hint = null;
			}
			return false;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
		{
			boolean handled = false;
			// A mostly horizontal right swipe clears all data monitor alarms
			if (e1 != null && e2 != null && ((e2.getX() - e1.getX()) > swipeMinDistance) && (Math.abs(velocityX) > swipeThresholdVelocity) && (Math.abs(e1.getY() - e2.getY()) < SWIPE_MAX_OFF_PATH))
			{
				// One clear event, with this fragment as its source, is passed to each of the
				// controller's data monitors.
				DataMonitorEvent clearEvent = new DataMonitorEvent(DeviceDetailsFragment.this, DataMonitorEventType.AlarmClear.name(), DataMonitorEventType.AlarmClear, null);
				
				for(IDataMonitor dataMonitor : moc.getDataMonitors())
					dataMonitor.onDataMonitorEvent(clearEvent);
				
				handled = true;
			}
	        return handled;
		}
	}
}
