/*
 * Shows the data services channel connections reported by the connection manager and lets the user
 * add or remove them. The fragment registers as a listener in onCreateView and removes itself in
 * onDestroyView. Its callbacks post changes to the UI thread, where the channels list shared with
 * ConnectionAdapter is updated and the adapter is notified. selectedIndex marks the highlighted
 * row. The remove button asks for confirmation and then disconnects on the executor service; the
 * row itself leaves the list only when onChannelRemoved arrives.
 */
package gov.welvovel.core.ui.commservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.dataservices.ChannelDescriptor;
import gov.welvovel.api.dataservices.IDataServiceListener;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.api.dataservices.IDataServicesConnectionManager;
import gov.welvovel.core.ui.FlingCloser;
import gov.welvovel.dataservices.utils.DataServicesGraphicsUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Displays a list of TrChannel connections.
 */
public class ChannelsListFragment extends Fragment implements IDataServiceListener
{

	private static final Logger logger = Logger.getLogger(ChannelsListFragment.class);

	private ConnectionAdapter adapter;
	private IDataServicesConnectionManager manager;
	/**
	 * The adapter is built on this same list object, so a change here is what the adapter draws
	 * after notifyDataSetChanged.
	 */
	private final List<IDataServicesChannelConnection> channels = new ArrayList<IDataServicesChannelConnection>();
	/**
	 * Index into channels of the highlighted row; -1 means no row is selected.
	 */
	private int selectedIndex = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.channel_list, container, false);
		final Activity activity = getActivity();
		manager = Raptor.getServiceManager().getDataServicesConnectionManager();
		// The list and selection are reset before registering, so rows come only from this view's
		// callbacks.
		channels.clear();
		selectedIndex = -1;
		manager.addListener(this);

		// Add button handler
		Button addButton = (Button) view.findViewById(R.id.addButton);
		addButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Raptor.getUIManager().openActionFragment(new DataServicesConnectionFragment(), "Add Connection",
						R.drawable.ic_menu_channels);
			}
		});

		// Remove button configuration
		final Button disconnectButton = (Button) view.findViewById(R.id.removeButton);
		disconnectButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The button can still be enabled after onChannelRemoved clears the selection;
				// this check makes such a click do nothing.
				if (selectedIndex != -1)
				{
					final IDataServicesChannelConnection channel = channels.get(selectedIndex);
					if (channel != null)
					{
						new AlertDialog.Builder(activity)
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setTitle("Remove TR Channel")
								.setMessage("Are you sure you want remove " + getChannelDisplayName(channel) + "?")
								.setPositiveButton("Yes", new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog, int which)
									{
										// Disconnect off the UI thread
										Raptor.getServiceManager().getExecutorService().execute(new Runnable()
										{
											public void run()
											{
												// The disconnect runs on the executor so it does not
												// block the UI thread.
												channel.disconnect(false);
											}
										});
									}
								}).setNegativeButton("Cancel", null).show();
					}
					if (logger.isDebugEnabled())
					{
						logger.debug("Disconnecting channel: " + channel);
					}
				}
			}
		});
		// Stays disabled until a row is first clicked.
		disconnectButton.setEnabled(false);

		adapter = new ConnectionAdapter(getActivity(), R.layout.connection_row, channels);

		final ListView lv = (ListView) view.findViewById(R.id.connectionsList);
		lv.setAdapter(this.adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				lv.setSelection(position);
				disconnectButton.setEnabled(true); // Enable the remove button

				// User has selected another entry. Change the previous one's color back to white
				if (selectedIndex != -1 && selectedIndex != position)
				{
					// Child views cover only visible rows: with selected 7 and first visible 5,
					// the child index is 2. The result is null for a row scrolled off screen,
					// which getView recolors when it is drawn again.
					View previous = parent.getChildAt(selectedIndex - parent.getFirstVisiblePosition());
					if (previous != null)
					{
						previous.setBackgroundColor(Color.WHITE);
					}
				}

				// set the color for "selected"
				view.setBackgroundColor(Color.BLUE);
				selectedIndex = position;
			}
		});

		// The "No Channels" text is hidden only if channels exist at this point; onChannelRemoved
		// shows it again when the list empties.
		if (channels.size() > 0)
		{
			// Hide "No Channels" Text
			TextView noChannelsText = (TextView) view.findViewById(R.id.noConnectionsText);
			noChannelsText.setVisibility(View.INVISIBLE);
		}

		new FlingCloser(getActivity(), view, new FlingCloser.OnFlingCloseListener()
		{
			public void onFlingClose()
			{
				Raptor.getUIManager().doBack();
			}
		});
		return view;
	}

	@Override
	public void onDestroyView()
	{
		// The adapter is nulled so that callbacks arriving after this skip notifyDataSetChanged.
		manager.removeListener(this);
		adapter = null;
		channels.clear();
		super.onDestroyView();
	}

	/**
	 * The list is changed on the UI thread because the adapter reads it while drawing.
	 */
	public void onChannelAdded(final IDataServicesChannelConnection channel)
	{
		Raptor.doRunOnUiThread(new Runnable()
		{
			public void run()
			{
				channels.add(channel);
				if (adapter != null)
				{
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	public void onChannelRemoved(final IDataServicesChannelConnection channel)
	{
		// Taken on the calling thread; it is null once the view is gone, and then only the list
		// and selection are updated.
		final View view = getView();
		Raptor.doRunOnUiThread(new Runnable()
		{
			public void run()
			{
				// The list is changed on the UI thread because the adapter reads this same list
				// while drawing. The selected index no longer names the same row, so the
				// selection is cleared.
				channels.remove(channel);
				selectedIndex = -1;
				if (view == null || adapter == null)
				{
					return;
				}
				if (channels.size() == 0)
				{
					TextView noChannelsText = (TextView) view.findViewById(R.id.noConnectionsText);
					noChannelsText.setVisibility(View.VISIBLE);
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Only triggers a redraw, so getView rereads each channel's state icon and sync option.
	 */
	public void onChannelStateChanged(IDataServicesChannelConnection channel)
	{
		final View view = getView();
		if (view != null)
		{
			Raptor.doRunOnUiThread(new Runnable()
			{
				public void run()
				{
					if (adapter != null)
					{
						adapter.notifyDataSetChanged();
					}
				}
			});
		}
	}

	private class ConnectionAdapter extends ArrayAdapter<IDataServicesChannelConnection>
	{
		List<IDataServicesChannelConnection> items;

		public ConnectionAdapter(Context context, int textViewResourceId, List<IDataServicesChannelConnection> objects)
		{
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			if (convertView == null)
			{
				LayoutInflater layoutInflater = getActivity().getLayoutInflater();
				v = layoutInflater.inflate(R.layout.connection_row, null);
			}
			// Indexes the shared channels list, so position must be within its current size.
			IDataServicesChannelConnection channel = items.get(position);
			if (channel != null)
			{
				// Get UI elements
				TextView tt = (TextView) v.findViewById(R.id.toptext);
				TextView bt = (TextView) v.findViewById(R.id.bottomtext);
				ImageView iv = (ImageView) v.findViewById(R.id.icon);
				ChannelDescriptor cd = channel.getChannelDescriptor();

				// Populate UI elements
				logger.debug("Channel  = " + cd.getName());
				iv.setImageBitmap(DataServicesGraphicsUtils.getIconForState(channel));
				tt.setText(getChannelDisplayName(channel)); // Looks like "<channel> @ <server>"
				bt.setText("Sync: " + channel.getSyncOption()); // Should look like "Sync: To Now"
			}

			// Each drawn row is colored from selectedIndex, so a recycled row does not keep an old
			// highlight.
			if (position == selectedIndex)
			{
				v.setBackgroundColor(Color.BLUE);
			}
			else
			{
				v.setBackgroundColor(Color.WHITE);
			}

			return v;
		}
	}

	/**
	 * Produces "<channel name> @ <server name>", used for both the row text and the remove
	 * confirmation.
	 */
	private String getChannelDisplayName(IDataServicesChannelConnection channel)
	{
		ChannelDescriptor cd = channel.getChannelDescriptor();
		return cd.getName() + " @ " + channel.getServerName();
	}

}
