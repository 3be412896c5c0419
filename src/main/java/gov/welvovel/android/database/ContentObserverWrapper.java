/*
 * Adapts an Android ContentObserver to the IRaptorContentObserver interface and passes each call
 * and its arguments unchanged to the wrapped observer. RaptorCursor builds one wrapper per locally
 * registered observer so that observer can be registered through the remote cursor.
 */
package gov.welvovel.android.database;

import android.database.ContentObserver;
import android.net.Uri;

import gov.welvovel.api.database.IRaptorContentObserver;

/**
 * A wrapper that implements {@link IRaptorContentObserver} and
 *  forwards all calls to an existing {@link ContentObserver}.
 *
 */
public class ContentObserverWrapper implements IRaptorContentObserver
{
    private final ContentObserver observer;

    public ContentObserverWrapper(ContentObserver observer)
    {
        this.observer = observer;
    }

    public boolean deliverSelfNotifications() {
        return observer.deliverSelfNotifications();
    }

    public void dispatchChange(boolean selfChange, Uri uri) {
        observer.dispatchChange(selfChange, uri);
    }

    public void onChange(boolean selfChange, Uri uri) {
        observer.onChange(selfChange, uri);
    }

    public void onChange(boolean selfChange) {
        observer.onChange(selfChange);
    }
    
}
