/*
 * Adapts an ArrayAdapter so the same items can be shown either as standard Android views, through
 * the inherited getView and getDropDownView, or as RaptorView rows built by the
 * RaptorLayoutFactory. Both raptor paths go through getViewFromResource and differ only in the
 * layout they pass: rowLayout for rows and dropDownLayout for drop-downs. Remote data-set
 * observers are kept in a SparseArray keyed by their identity hash and registered through the
 * static helpers of RaptorBaseAdapter, so registering the same observer twice adds one wrapper.
 * Parceling hands the adapter to IRaptorListAdapter.Remote instead of writing its items.
 */
package gov.welvovel.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import gov.welvovel.android.database.RaptorDataSetObserver;
import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.api.ui.widget.IRaptorBaseAdapter;
import gov.welvovel.api.ui.widget.IRaptorListAdapter;
import gov.welvovel.api.ui.widget.IRaptorTextView;
import gov.welvovel.ui.RaptorLayoutFactory;
import gov.welvovel.ui.RaptorListAdapter;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.util.List;

public class RaptorArrayAdapter<T> extends ArrayAdapter<T> implements IRaptorBaseAdapter, RaptorListAdapter
{
	/**
	 * Wrappers registered with the underlying adapter, keyed by each remote observer's identity
	 * hash so that a later unregister finds the same wrapper.
	 */
	private final SparseArray<RaptorDataSetObserver> remoteObservers;
	private final RaptorLayoutFactory raptorInflater;
	private final int rowLayout;
	/**
	 * Id of the text view inside each row, or -1 when the inflated layout itself is the text view.
	 */
	private final int textViewID;
	/**
	 * Not final because setDropDownViewResource may replace it; it starts equal to rowLayout.
	 */
	private int dropDownLayout;
	
	/**
	 * The single resource serves as both row and drop-down layout, and textViewID is -1, so the
	 * whole inflated view is cast to a text view.
	 */
	public RaptorArrayAdapter(Context context, RaptorLayoutFactory raptorInflater, int textViewResourceId)
	{
		super(context, textViewResourceId);
		this.remoteObservers = new SparseArray<RaptorDataSetObserver>();
		this.raptorInflater = raptorInflater;
		this.rowLayout = textViewResourceId;
		this.dropDownLayout = textViewResourceId;
		this.textViewID = -1;
	}
	
	/**
	 * Here resource is the layout, and textViewResourceId names the text view looked up inside it.
	 */
	public RaptorArrayAdapter(Context context, RaptorLayoutFactory raptorInflater, int resource, int textViewResourceId)
	{
		super(context, resource, textViewResourceId);
		this.remoteObservers = new SparseArray<RaptorDataSetObserver>();
		this.raptorInflater = raptorInflater;
		this.rowLayout = resource;
		this.dropDownLayout = resource;		
		this.textViewID = textViewResourceId;
	}	
	
	public RaptorArrayAdapter(Context context, RaptorLayoutFactory raptorInflater, int resource, int textViewResourceId, List<T> objects)
	{
		super(context, resource, textViewResourceId, objects);
		this.remoteObservers = new SparseArray<RaptorDataSetObserver>();
		this.raptorInflater = raptorInflater;
		this.rowLayout = resource;
		this.dropDownLayout = resource;		
		this.textViewID = textViewResourceId;
	}

	
	public RaptorArrayAdapter(Context context, RaptorLayoutFactory raptorInflater, int resource, int textViewResourceId, T[] objects)
	{
		super(context, resource, textViewResourceId, objects);
		this.remoteObservers = new SparseArray<RaptorDataSetObserver>();
		this.raptorInflater = raptorInflater;
		this.rowLayout = resource;
		this.dropDownLayout = resource;		
		this.textViewID = textViewResourceId;
	}
	
	public RaptorArrayAdapter(Context context, RaptorLayoutFactory raptorInflater, int textViewResourceId, List<T> objects)
	{
		super(context, textViewResourceId, objects);
		this.remoteObservers = new SparseArray<RaptorDataSetObserver>();
		this.raptorInflater = raptorInflater;
		this.rowLayout = textViewResourceId;
		this.dropDownLayout = textViewResourceId;
		this.textViewID = -1;
	}

	public RaptorArrayAdapter(Context context, RaptorLayoutFactory raptorInflater, int textViewResourceId, T[] objects)
	{
		super(context, textViewResourceId, objects);
		this.remoteObservers = new SparseArray<RaptorDataSetObserver>();
		this.raptorInflater = raptorInflater;
		this.rowLayout = textViewResourceId;
		this.dropDownLayout = textViewResourceId;
		this.textViewID = -1;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The parcel carries whatever the Remote wrapper writes for this adapter, not the item
		// list.
		IRaptorListAdapter.Remote remoteAdapter = IRaptorListAdapter.Remote.getInstance(this);
		remoteAdapter.writeToParcel(dest, flags);
	}
	
	@Override
	public String getItemToString(int position)
	{
		// Calls toString on the item directly, so the item at position must be non-null.
		return getItem(position).toString();
	}
	
	/**
	 * A null convertView is inflated fresh against parent without attaching, while a non-null one
	 * is reused and only its text is rewritten. With textViewID -1 the row itself must implement
	 * IRaptorTextView, or the cast throws ClassCastException.
	 */
	private RaptorView getViewFromResource(int position, RaptorView convertView, RaptorViewGroup parent, int layoutResource)
	{
		if(convertView == null)
			convertView = raptorInflater.inflateLayout(layoutResource, parent, false);

			IRaptorTextView textView;
			if (textViewID < 0) 
			{
				textView = (IRaptorTextView) convertView;
			} 
			else 
			{
				textView = (IRaptorTextView)convertView.findRaptorViewById(textViewID);
			}

			// CharSequence items are passed to setText as they are. Any other item is converted
			// with toString, so a null item, which is not a CharSequence, throws
			// NullPointerException.
			T itm = getItem(position);
			if(itm instanceof CharSequence)
			{
				textView.setText((CharSequence) itm);
			}
			else
			{
				textView.setText(getItem(position).toString());
			}
		return convertView;
	}	
	
	/**
	  *Sets the layout resource to create the drop down views. 
	  */
	@Override
	public void setDropDownViewResource(int resource) 
	{
		// Stored for the raptor drop-down path and forwarded to super, so the standard
		// getDropDownView uses the same layout.
		dropDownLayout = resource;
		super.setDropDownViewResource(resource);
	}	
	
	@Override
	public RaptorView getView(int position, RaptorView convertView, RaptorViewGroup parent)
	{
		return getViewFromResource(position, convertView, parent, rowLayout);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The standard view path is ArrayAdapter's own, built from the layout and text view id
		// given to super.
		return super.getView(position, convertView, parent);
	}

	/**
	 * Final so every subclass shares the identity-hash bookkeeping in remoteObservers.
	 */
	@Override
	public final void registerDataSetObserver(IRaptorDataSetObserver observer)
	{
		RaptorBaseAdapter.registerRaptorAdapterDataSetObserver(this, remoteObservers, observer);
	}

	@Override
	public final void unregisterDataSetObserver(IRaptorDataSetObserver observer)
	{
		RaptorBaseAdapter.unregisterRaptorAdapterDataSetObserver(this, remoteObservers, observer);
	}

	@Override
	public IRaptorListAdapter getLocalInterface()
	{
		return this;
	}
	
	@Override
	public View getDropDownView (int position, View convertView, ViewGroup parent)
	{
		return super.getDropDownView(position, convertView, parent);
	}
	
	@Override	
	public RaptorView getDropDownView (int position, RaptorView convertView, RaptorViewGroup parent)
	{
		return getViewFromResource(position, convertView, parent, dropDownLayout);
	}
}
