/*
 * Presents a remote spinner adapter, rebuilt from a Parcel, to Android as a SpinnerAdapter.
 * Android view arguments are wrapped as RaptorViews for the inherited getView and getDropDownView
 * overloads, and their results are unwrapped back. Each Android DataSetObserver is paired with one
 * DataSetObserverWrapper kept in a map, so registration and removal refer to the same wrapper.
 */
package gov.welvovel.core.ui.widget;

import android.database.DataSetObserver;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import gov.welvovel.android.database.DataSetObserverWrapper;
import gov.welvovel.api.ui.widget.IRaptorSpinnerAdapter;
import gov.welvovel.core.ui.view.ViewGroupWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;

import java.util.IdentityHashMap;

public class RaptorSpinnerAdapter extends IRaptorSpinnerAdapter.Remote implements SpinnerAdapter {

	/**
	 * Keyed by identity, not equals, so two observers that compare equal still get separate
	 * wrappers.
	 */
	private final IdentityHashMap<DataSetObserver, DataSetObserverWrapper> remoteObservers = new IdentityHashMap<DataSetObserver, DataSetObserverWrapper>();
	
	protected RaptorSpinnerAdapter(Parcel source) {
        super(source);
    }

	/**
	 * Android gets the item's string form, not the item itself.
	 */
	@Override
	public Object getItem(int position) {
		return getItemToString(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return ViewWrapper.unwrapView(getView(position, ViewWrapper.getRaptorView(convertView), ViewGroupWrapper.getRaptorViewGroup(parent)));
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// A second registration of the same observer finds its wrapper and does nothing, so it is
		// never registered twice.
		DataSetObserverWrapper remoteObserver = remoteObservers.get(observer);
		
		if (remoteObserver == null) {
			remoteObserver = new DataSetObserverWrapper(observer);
			
			remoteObservers.put(observer, remoteObserver);
			
			registerDataSetObserver(remoteObserver);
		}
		
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Unknown observers are ignored; for a known one, the same wrapper that was registered is
		// unregistered before its entry is dropped.
		DataSetObserverWrapper remoteObserver = remoteObservers.get(observer);
		
		if (remoteObserver != null) {
			
			unregisterDataSetObserver(remoteObserver);
			
			remoteObservers.remove(observer);
		}
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return ViewWrapper.unwrapView(getDropDownView(position, ViewWrapper.getRaptorView(convertView), ViewGroupWrapper.getRaptorViewGroup(parent)));
	}

}
