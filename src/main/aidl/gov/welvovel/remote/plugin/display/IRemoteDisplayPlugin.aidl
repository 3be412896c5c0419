package gov.welvovel.remote.plugin.display;

import android.widget.RemoteViews;

/** Stub: gov.welvovel.api.plugin.display.IDisplayPlugin. */
interface IRemoteDisplayPlugin {
	void displayView(in RemoteViews remoteViews);
	void shutdown();
	void log(in String logString);
}
