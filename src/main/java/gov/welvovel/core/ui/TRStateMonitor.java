/*
 * Tracks the data services channels and tints a status icon from their combined connection state.
 * The constructor subscribes to Raptor's event bus. On ServicesReadyEvent it leaves the bus and
 * registers with the connection manager, whose channel callbacks keep the set current and repaint
 * the icon. shutdown deregisters it from the connection manager.
 */
package gov.welvovel.core.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataservices.IDataServiceListener;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.core.events.ServicesReadyEvent;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Tints the status icon according to the state of the data services channels.
 */
public class TRStateMonitor implements IDataServiceListener {
	private static final Logger logger = Logger.getLogger(TRStateMonitor.class);
	private final ImageView status;
	private final Set<IDataServicesChannelConnection> channels = new HashSet<IDataServicesChannelConnection>();
	
	public TRStateMonitor(final ImageView status) {
		this.status = status;
		Raptor.getEventBus().register(this);
	}
	
	public void shutdown(){
		Raptor.getServiceManager().getDataServicesConnectionManager().removeListener(this);
	}
	
	public void onEvent(ServicesReadyEvent sre) {
		Raptor.getEventBus().unregister(this);
		Raptor.getServiceManager().getDataServicesConnectionManager().addListener(this);
	}
	
	public void onChannelAdded(IDataServicesChannelConnection channel) {
		if (logger.isDebugEnabled()) logger.debug("onChannelAdded");
		channels.add(channel);
		updateIconColor();
	}
	
	public void onChannelRemoved(IDataServicesChannelConnection channel) {
		if (logger.isDebugEnabled()) logger.debug("onChannelRemoved");
		channels.remove(channel);
		updateIconColor();
	}
	
	@Override
	public void onChannelStateChanged(IDataServicesChannelConnection channel){
		if (logger.isDebugEnabled()) logger.debug("onChannelStateChanged");
		updateIconColor();
	}
	
	/**
	 * The icon is light gray with no channels and green otherwise. It turns yellow once any
	 * connected channel is backlogged, and red as soon as any channel is disconnected; red ends
	 * the loop because nothing outranks it. Example: channels {ok, backlogged, down} give red, and
	 * {ok, backlogged} give yellow.
	 */
	private void updateIconColor() {
		int statusColor = Color.LTGRAY;
		if (!channels.isEmpty()) {
			statusColor = Color.GREEN;
			for (IDataServicesChannelConnection channel : channels) {
				if (channel.isConnected() && channel.isBacklogged()) {
					statusColor = Color.YELLOW;
				} else if (!channel.isConnected()) {
					statusColor = Color.RED;
					break;
				}
			}
		}
		final int color = statusColor;
		// The view is tinted on the UI thread; the color is copied to a final local so the
		// runnable can use it.
		Raptor.doRunOnUiThread(new Runnable() {
			public void run() {
				status.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
			}
		});
	}
}
