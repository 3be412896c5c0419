/*
 * Defines the parcelable contract for a list adapter whose methods follow
 * android.widget.ListAdapter but use RaptorView, RaptorViewGroup and IRaptorDataSetObserver.
 * CREATOR peeks at the leading int tag, rewinds the parcel, and passes it to the list, cursor or
 * base adapter unmarshaller chosen by that tag. Any other tag yields null with the position left
 * at the tag, so that entry's bytes stay unread.
 */
package gov.welvovel.ui;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.api.ui.widget.IRaptorBaseAdapter;
import gov.welvovel.api.ui.widget.IRaptorCursorAdapter;
import gov.welvovel.api.ui.widget.IRaptorListAdapter;

public interface RaptorListAdapter extends Parcelable
{
	  /**
	   * Tags 6 to 8 stay clear of RaptorCompoundButton's 1, 2 and 5, so a tag written for one
	   * family never dispatches into the other's unmarshallers.
	   */
	  public static final int					MEMBER_IRaptorListAdapter	  = 6;
	  public static final int					MEMBER_IRaptorCursorAdapter	  = 7;
	  public static final int					MEMBER_IRaptorBaseAdapter	  = 8;

	  public static final Creator<RaptorListAdapter>	CREATOR	  = new Creator<RaptorListAdapter>()
	  {
		  public RaptorListAdapter[] newArray(int size)
		  {
			  return new RaptorListAdapter[size];
		  }

		  public RaptorListAdapter createFromParcel(Parcel source)
		  {
			  // Peek at the member type without consuming it; the remote unmarshaller reads it again
			  final int position = source.dataPosition();
			  final int member = source.readInt();
			  source.setDataPosition(position);

			  switch (member)
			  {
				  case MEMBER_IRaptorListAdapter:
					  return IRaptorListAdapter.Remote.unmarshall(source);

				  case MEMBER_IRaptorCursorAdapter:
					  return IRaptorCursorAdapter.Remote.unmarshall(source);

				  case MEMBER_IRaptorBaseAdapter:
					  return IRaptorBaseAdapter.Remote.unmarshall(source);
			  }

			  return null;
		  }
	  };
	  
	public static interface RemoteInstanceGenerator
	{
		public RaptorListAdapter getRaptorListAdapterInstance();
	}
	
	  public boolean areAllItemsEnabled();

	  /**
	   * convertView may be an earlier row view offered for reuse, and parent is the
	   * RaptorViewGroup the row will sit in.
	   */
	  public RaptorView getView(int position, RaptorView convertView, RaptorViewGroup parent);

	  public boolean hasStableIds();

	  public int getCount();

	  public int getViewTypeCount();

	  public int getItemViewType(int position);

	  public long getItemId(int position);

	  /**
	   * Returns a string form of the item at position; no getItem returning the object itself is
	   * declared.
	   */
	  public String getItemToString(int position);

	  public boolean isEmpty();

	  public void unregisterDataSetObserver(IRaptorDataSetObserver observer);

	  public boolean isEnabled(int position);

	  public void registerDataSetObserver(IRaptorDataSetObserver observer);

	/**
	 * Returns the IRaptorListAdapter form for all three tagged kinds, including cursor and base
	 * adapters.
	 */
	public IRaptorListAdapter getLocalInterface();

}
