package gov.welvovel.remote.database;

import android.net.Uri;

/** Stub: gov.welvovel.api.database.IRaptorContentObserver. */
interface IRemoteRaptorContentObserver {
	boolean deliverSelfNotifications();
	void dispatchChange(boolean selfChange, in Uri uri);
	void onChangeWithUri(boolean selfChange, in Uri uri);
	void onChange(boolean selfChange);
}
