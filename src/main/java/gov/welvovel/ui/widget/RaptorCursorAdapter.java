/*
 * Serves as the base for cursor-backed raptor adapters, keeping the context, layout factory,
 * cursor and flags chosen at construction and letting subclasses build rows through two abstract
 * hooks. The interface-level newView and bindView are final and forward to those hooks with the
 * stored context, inflater and cursor, so subclasses see the same values on every call. Observer
 * registration comes from RaptorBaseAdapter.
 */
package gov.welvovel.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import gov.welvovel.android.database.CursorWrapper;
import gov.welvovel.api.database.IRaptorCursor;
import gov.welvovel.api.ui.widget.IRaptorCursorAdapter;
import gov.welvovel.api.ui.widget.IRaptorListAdapter;
import gov.welvovel.ui.RaptorLayoutFactory;
import gov.welvovel.ui.RaptorListAdapter;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

public abstract class RaptorCursorAdapter extends RaptorBaseAdapter implements IRaptorCursorAdapter, RaptorListAdapter
{
	protected final Context context;
	protected final RaptorLayoutFactory raptorInflater;
	/**
	 * Set once in the constructor and never replaced here, so every hook sees the cursor given at
	 * construction.
	 */
	protected final Cursor cursor;
	private final int flags; 
	
	/**
	 * Maps autoRequery to {@link CursorAdapter#FLAG_AUTO_REQUERY}, otherwise
	 * {@link CursorAdapter#FLAG_REGISTER_CONTENT_OBSERVER}.
	 */
	public RaptorCursorAdapter(Context context, RaptorLayoutFactory raptorInflater, Cursor c, boolean autoRequery)
	{
		this.context = context;
		this.raptorInflater = raptorInflater;
		this.cursor = c;
		this.flags = autoRequery ? CursorAdapter.FLAG_AUTO_REQUERY : CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER;
    }	
	
    /**
     * flags is stored as given, with no check against the CursorAdapter constants.
     */
    public RaptorCursorAdapter(Context context, RaptorLayoutFactory raptorInflater, Cursor c, int flags)
    {
		this.cursor = c;
		this.context = context;
		this.raptorInflater = raptorInflater;
		this.flags = flags;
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
	public void writeToParcel(Parcel dest, int flags)
	{
		IRaptorListAdapter.Remote remoteAdapter = IRaptorListAdapter.Remote.getInstance(this);
		remoteAdapter.writeToParcel(dest, flags);
	}
	
	@Override
	public String getItemToString(int position)
	{
		return getItem(position).toString();
	}
	
	@Override
	public IRaptorCursor getCursor()
	{
		// Each call builds a new CursorWrapper around the same stored cursor, so callers get
		// distinct wrapper objects.
		return new CursorWrapper(cursor);
	}
	
	@Override
	public int getFlags()
	{
		return flags;
	}
	
	/**
	 * Final and returns null, so subclasses produce raptor rows only through newView and bindView.
	 */
	@Override
	public final RaptorView getView(int position, RaptorView convertView, RaptorViewGroup parent)
	{
		return null;
	}	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return super.getView(position, convertView, parent);
	}
	
	/**
	 * Passes the view along with the stored inflater, context and cursor. The cursor is not moved
	 * here, so its position at call time decides what gets bound.
	 */
	@Override
	public final void bindView(RaptorView view)
	{
		bindView(view, raptorInflater, context, cursor);
	}

	@Override
	public final RaptorView newView(RaptorViewGroup parent)
	{
		return newView(context, raptorInflater, cursor, parent);
	}	
	
	/**
	 * Subclass hooks that receive the stored context, inflater and cursor from the final methods
	 * above.
	 */
	public abstract void bindView(RaptorView view, RaptorLayoutFactory raptorInflater, Context context, Cursor cursor);
	public abstract RaptorView newView(Context context, RaptorLayoutFactory raptorInflater, Cursor cursor, RaptorViewGroup parent);
}
