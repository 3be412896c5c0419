/*
 * Gives BaseAdapter subclasses the parceling and remote-observer handling that the other raptor
 * adapters share. Registration wraps each remote observer in a RaptorDataSetObserver, stores the
 * wrapper in a SparseArray under the observer's identity hash, and attaches it to the Android
 * adapter. Unregistration looks up the same key to detach that wrapper. Both helpers are public
 * static, so adapters with a different base class can pass in their own map.
 */
package gov.welvovel.ui.widget;

import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import gov.welvovel.android.database.RaptorDataSetObserver;
import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.api.ui.widget.IRaptorBaseAdapter;
import gov.welvovel.api.ui.widget.IRaptorListAdapter;
import gov.welvovel.ui.RaptorListAdapter;

public abstract class RaptorBaseAdapter extends BaseAdapter implements IRaptorBaseAdapter, RaptorListAdapter
{
	/**
	 * Observer wrappers this adapter has registered, keyed by identity hash.
	 */
	private final SparseArray<RaptorDataSetObserver> remoteObservers;
	
	public RaptorBaseAdapter()
	{
		this.remoteObservers = new SparseArray<RaptorDataSetObserver>();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		IRaptorListAdapter.Remote remoteAdapter = IRaptorListAdapter.Remote.getInstance(this);
		remoteAdapter.writeToParcel(dest, flags);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public IRaptorListAdapter getLocalInterface()
	{
		return this;
	}
	
	@Override
	public String getItemToString(int position)
	{
		return getItem(position).toString();
	}
	
	/**
	 * The observer must be an IRaptorDataSetObserver.Remote, or the cast throws
	 * ClassCastException. A second registration with the same identity hash finds the stored
	 * wrapper and changes nothing, so the adapter never holds two wrappers for one key.
	 */
	public static final void registerRaptorAdapterDataSetObserver(BaseAdapter adapter, SparseArray<RaptorDataSetObserver> remoteObservers, IRaptorDataSetObserver observer)
	{
		IRaptorDataSetObserver.Remote remoteObserver = (IRaptorDataSetObserver.Remote) observer;
		RaptorDataSetObserver existingObserver = remoteObservers.get(remoteObserver.getIdentityHash());
		if(existingObserver == null)
		{
			existingObserver = new RaptorDataSetObserver(remoteObserver);
			remoteObservers.put(remoteObserver.getIdentityHash(), existingObserver);
			adapter.registerDataSetObserver(existingObserver);
		}
	}
	
	@Override
	public final void registerDataSetObserver(IRaptorDataSetObserver observer)
	{
		RaptorBaseAdapter.registerRaptorAdapterDataSetObserver(this, remoteObservers, observer);
	}

	/**
	 * Unregistering an observer whose hash is not in the map does nothing. Otherwise it removes
	 * the map entry and detaches the exact wrapper that registration attached.
	 */
	public static final void unregisterRaptorAdapterDataSetObserver(BaseAdapter adapter, SparseArray<RaptorDataSetObserver> remoteObservers, IRaptorDataSetObserver observer)
	{
		IRaptorDataSetObserver.Remote remoteObserver = (IRaptorDataSetObserver.Remote) observer;
		RaptorDataSetObserver existingObserver = remoteObservers.get(remoteObserver.getIdentityHash());
		if(existingObserver != null)
		{
			remoteObservers.remove(remoteObserver.getIdentityHash());
			adapter.unregisterDataSetObserver(existingObserver);
		}
	}	
	
	@Override
	public final void unregisterDataSetObserver(IRaptorDataSetObserver observer)
	{
		RaptorBaseAdapter.unregisterRaptorAdapterDataSetObserver(this, remoteObservers, observer);
	}	
	
	/**
	 * Both standard view methods return null unless a subclass overrides them.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return null;
	}
	
	@Override
	public View getDropDownView (int position, View convertView, ViewGroup parent)
	{
		return null;
	}
}
