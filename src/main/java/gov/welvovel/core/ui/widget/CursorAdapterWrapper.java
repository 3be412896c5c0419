/*
 * Drives an Android CursorAdapter from an IRaptorCursorAdapter. The remote adapter's cursor and
 * flags configure the base class. newView and bindView are forwarded with views converted between
 * Android and RaptorView form, and getRaptorAdapter hands back the remote adapter.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import gov.welvovel.android.database.RaptorCursor;
import gov.welvovel.api.database.IRaptorCursor;
import gov.welvovel.api.ui.widget.IRaptorCursorAdapter;
import gov.welvovel.core.ui.view.ViewGroupWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.ui.RaptorListAdapter;

public class CursorAdapterWrapper extends CursorAdapter implements IAdapterWrapper
{
	private final IRaptorCursorAdapter remoteAdapter;

	static
	{
		// Runs once, before any constructor, so that IRaptorCursor values unmarshalled later can
		// be RaptorCursor instances, as the constructor's cast requires.
		IRaptorCursor.Remote.setUnmarshaller(RaptorCursor.unmarshaller);
	}

	public CursorAdapterWrapper(Context context, IRaptorCursorAdapter remoteAdapter)
	{
		super(context, (RaptorCursor)remoteAdapter.getCursor(), remoteAdapter.getFlags());
		this.remoteAdapter=remoteAdapter;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		// The cursor argument is not passed on; only the converted view reaches the remote
		// adapter.
		remoteAdapter.bindView(ViewWrapper.getRaptorView(view));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		return ViewWrapper.<View>unwrapView(remoteAdapter.newView(ViewGroupWrapper.getRaptorViewGroup(parent)));
	}

	@Override
	public RaptorListAdapter getRaptorAdapter()
	{
		return (RaptorListAdapter)remoteAdapter;
	}
}
