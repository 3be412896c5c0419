/*
 * Wraps an IRaptorListAdapter rebuilt from a Parcel as an Android ListAdapter. getView converts
 * views to and from RaptorView form, and getItem returns a string. Android DataSetObservers are
 * wrapped in DataSetObserverWrapper objects that are tracked per observer, so that unregistering
 * reaches the same wrapper.
 */
package gov.welvovel.core.ui.widget;

import android.database.DataSetObserver;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import gov.welvovel.android.database.DataSetObserverWrapper;
import gov.welvovel.api.ui.widget.IRaptorListAdapter;
import gov.welvovel.core.ui.view.ViewGroupWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.ui.RaptorListAdapter;

import java.util.IdentityHashMap;

public class ListAdapterWrapper extends IRaptorListAdapter.Remote
								implements ListAdapter, IAdapterWrapper
{
	public final static IRaptorListAdapter.IRaptorListAdapterUnmarshaller unmarshaller=new IRaptorListAdapter.IRaptorListAdapterUnmarshaller()
	{
		@Override
		public IRaptorListAdapter.Remote newInstance(Parcel source)
		{
			return new ListAdapterWrapper(source);
		}
	};

	/**
	 * Keyed by identity, so unregistering finds the exact wrapper made for that observer object
	 * even if observers override equals.
	 */
	private final IdentityHashMap<DataSetObserver, DataSetObserverWrapper> remoteObservers=new IdentityHashMap<DataSetObserver, DataSetObserverWrapper>();

	public ListAdapterWrapper(Parcel source)
	{
		super(source);
	}

	@Override
	public RaptorListAdapter getRaptorAdapter()
	{
		return this;
	}

	@Override
	public Object getItem(int position)
	{
		// Items are reported as the strings from getItemToString, not as underlying objects.
		return getItemToString(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return ViewWrapper.<View>unwrapView(getView(position, ViewWrapper.getRaptorView(convertView), ViewGroupWrapper.getRaptorViewGroup(parent)));
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
		DataSetObserverWrapper remoteObserver=remoteObservers.get(observer);

		// Registering the same observer a second time does nothing, so at most one wrapper is
		// registered for each observer.
		if (remoteObserver==null)
		{
			DataSetObserverWrapper newRemoteObserver=new DataSetObserverWrapper(observer);
			remoteObservers.put(observer, newRemoteObserver);
			registerDataSetObserver(newRemoteObserver);
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		DataSetObserverWrapper remoteObserver=remoteObservers.get(observer);

		if (remoteObserver!=null)
		{
			// An observer that was never registered is ignored. Otherwise its wrapper is
			// unregistered and the entry is removed, so a later registration creates a new
			// wrapper.
			unregisterDataSetObserver(remoteObserver);
			remoteObservers.remove(observer);
		}
	}
}
