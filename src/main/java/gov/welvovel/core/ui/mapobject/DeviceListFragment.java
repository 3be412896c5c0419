/*
 * Shows the map objects known to the map object manager as a list sorted by name, with each row
 * giving the name, an icon and a state image. Tapping a row opens that object's details, and a
 * fling closes the action fragment. The inner adapter loads its list from the manager's
 * controllers when it is built. It then follows the manager's add and remove callbacks, per-object
 * property changes and event-bus state events, posting list changes and redraws to the UI thread.
 * onCreate must run before onCreateView because the adapter's constructor uses mapObjectManager,
 * and onDestroyView unwires the adapter.
 */
package gov.welvovel.core.ui.mapobject;

import android.app.ListFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectManagerListener;
import gov.welvovel.api.ui.event.DataMonitorPropertyChangeEvent;
import gov.welvovel.core.ui.FlingCloser;
import gov.welvovel.dataservices.utils.DataServicesGraphicsUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

public class DeviceListFragment extends ListFragment{
	private static final Logger logger = Logger.getLogger(DeviceListFragment.class);
	
	private MapObjectAdapter mapObjectListAdapter;
	
    private IMapObjectManager mapObjectManager;
	/**
	 * Shared by the fragment and the adapter and kept sorted by name, so a clicked position
	 * matches the row drawn there. It is also the lock the adapter holds whenever it reads or
	 * changes the list.
	 */
	private final List<IMapObject> mapObjectList = new ArrayList<IMapObject>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	mapObjectManager = Raptor.getServiceManager().getMapObjectManager();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    			
    	View view = inflater.inflate(R.layout.devices_list, container, false);
        // Each new view gets a new adapter, whose constructor registers listeners and loads the
        // list; unwire in onDestroyView is the matching teardown.
        mapObjectListAdapter = new MapObjectAdapter();
		ListView lv = (ListView)view.findViewById(R.id.device_list);
		lv.setItemsCanFocus(true);
		lv.setAdapter(mapObjectListAdapter);
		new FlingCloser(getActivity(), view, new FlingCloser.OnFlingCloseListener() {
			@Override
			public void onFlingClose() {
				Raptor.getUIManager().closeActionFragment(true);
			}
		});
		
		return view;
	}
    
    @Override
    public void onDestroyView() {
    	// Unwiring first drops the listeners on the manager, the event bus and each object;
    	// otherwise the discarded adapter would keep receiving callbacks after its view is gone.
    	mapObjectListAdapter.unwire();
    	super.onDestroyView();
    }

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		logger.info("Item clicked: "+id);
		// The position indexes the same sorted list the adapter draws, so the tapped row maps to
		// its object; the logged id equals the position because getItemId returns it.
		Raptor.getUIManager().openMapObjectDetails(mapObjectList.get(position));		
	}
	
    @Override
	public void onPause() {
		super.onPause();
	}
    
    /**
     * Compares names with String.compareTo, so ordering is case-sensitive, for example "Zeta"
     * sorts before "alpha".
     */
    private static final class NameComparator implements Comparator<IMapObject>{
		@Override
		public int compare(IMapObject o1, IMapObject o2) {
			return o1.getName().compareTo(o2.getName());
		}
    }
    
    public final class MapObjectAdapter extends BaseAdapter implements IMapObjectManagerListener, PropertyChangeListener{
    	private final NameComparator nameComparator = new NameComparator();
    	/**
    	 * The same list is passed to both add and remove, so removal matches exactly the
    	 * properties that were registered.
    	 */
    	private final List<String> propertiesToWatch = Arrays.asList("Name", "Icon", "Highest State", "Visibility");
    	/**
    	 * Cleared by unwire, so an add or remove posted before then does not touch the list or hook
    	 * listeners once this adapter is gone.
    	 */
    	private boolean wired = true;
    	
		/**
		 * Registering before loading means an add reported during the load is posted to the UI
		 * thread, where the contains check drops it if the load already picked it up.
		 */
		public MapObjectAdapter(){
			mapObjectManager.addMapObjectManagerListener(this);
			Raptor.getEventBus().register(this);
			
			synchronized (mapObjectList) {
				mapObjectList.clear();
				Collection<IMapObjectController> controllers = mapObjectManager.getMapObjectControllers();
				for (IMapObjectController mapObjectController : controllers) {
					IMapObject mapObject = mapObjectController.getMapObject();
					addMapObject(mapObject);
				}
			}
		}
		
		/**
		 * Clears wired first so that add or remove runnables still queued on the UI thread return
		 * without touching the list.
		 */
		private void unwire(){
			wired = false;
			mapObjectManager.removeMapObjectManagerListener(this);
			Raptor.getEventBus().unregister(this);
			
			synchronized (mapObjectList) {
				for (IMapObject mapObject : mapObjectList) {
					removeListeners(mapObject);
				}
			}
		}
		
		@Override
		public int getCount() {
			synchronized (mapObjectList) {
				return mapObjectList.size();
			}
		}

		@Override
		public Object getItem(int position) {
			synchronized (mapObjectList) {
				return mapObjectList.get(position);
			}
		}

		@Override
		public long getItemId(int position) {
			// The id is the position, so it changes whenever a rename resorts the list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if(v==null){
				v = getActivity().getLayoutInflater().inflate(R.layout.device_row, null);
			}
			
			synchronized (mapObjectList) {
				IMapObject mo = mapObjectList.get(position);
				// When the stored object is null, the row is returned without being filled, and a
				// recycled view keeps its old contents.
				if(mo!=null){
					((TextView)v.findViewById(R.id.toptext)).setText(mo.getName());
					ImageView iv = (ImageView)v.findViewById(R.id.icon);
					Bitmap iconImage = mo.getIconImage();
					if(iconImage!=null){
						iv.setImageBitmap(iconImage);
					} else {
						iv.setImageResource(R.drawable.ic_menu_help);
					}
					
					ImageView statusView = (ImageView)v.findViewById(R.id.statusInList);
					// The status image depends only on the object's highest state, which is why
					// state events trigger a redraw.
					statusView.setImageBitmap(DataServicesGraphicsUtils.getIconForState(mo.getHighestState()));
				}
				return v;
			}
		}

		@Override
		public void clientMapObjectAdded(final IMapObject mapObject) {
			Raptor.doRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(!wired)
						return;
					synchronized (mapObjectList) {
						// The contains check stops the same object from being listed twice or
						// getting a second property listener, for example when it was already
						// loaded by the constructor.
						if(!mapObjectList.contains(mapObject)){
							addMapObject(mapObject);
							notifyDataSetChanged();
						}
					}
				}
			});
		}
		
		private void addMapObject(IMapObject mapObject){
			addSorted(mapObject);
			mapObject.addPropertyChangeListener(this, propertiesToWatch);
		}
		
		private void addSorted(IMapObject mapObject){
			// binarySearch needs the list to be sorted by nameComparator. For names [A, C, D],
			// inserting B returns -2, which becomes index 1 and gives [A, B, C, D]. For an equal
			// name the returned index is used as it is.
			int insertIndex = Collections.binarySearch(mapObjectList, mapObject, nameComparator);
			if(insertIndex <0){
				insertIndex = -insertIndex-1;
			}
			mapObjectList.add(insertIndex, mapObject);	
		}
		
		@Override
		public void clientMapObjectRemoved(final IMapObject mapObject) {
			Raptor.doRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(!wired)
						return;
					synchronized (mapObjectList) {
						// If the object is not in the list, remove does nothing, but its listeners
						// are still removed and a redraw is still posted.
						mapObjectList.remove(mapObject);
						removeListeners(mapObject);
						notifyDataSetChanged();
					}
				}
			});
		}
		
		private void removeListeners(IMapObject mapObject){
			mapObject.removePropertyChangeListener(this, propertiesToWatch);
		}

		public void onEvent(DataMonitorPropertyChangeEvent evt){
			// Only the "state" property causes a redraw; other data monitor properties are ignored
			// here.
			if(evt.getPropertyName().equals("state")){
				updateDeviceListOnUIThread();
			}
		}
		
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			String propertyName = evt.getPropertyName();
			synchronized (mapObjectList) {
				if(propertyName.equals("Name")){
					resortList();
				}
				
				updateDeviceListOnUIThread();
			}
		}
		
		/**
		 * Rebuilds the order by inserting each object into the emptied list with addSorted. Taking
		 * the lock again is allowed because Java monitors are reentrant when called from
		 * propertyChange.
		 */
		private void resortList(){
			synchronized (mapObjectList) {
				ArrayList<IMapObject> copy = new ArrayList<IMapObject>(mapObjectList);
				mapObjectList.clear();
				for (IMapObject mapObject : copy) {
					addSorted(mapObject);
				}
			}
		}
		
		/**
		 * notifyDataSetChanged has to run on the UI thread, so callers on other threads post it
		 * through here.
		 */
		private void updateDeviceListOnUIThread(){
			Raptor.doRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					notifyDataSetChanged();
				}
			});
		}
	}
}
