/*
 * Adapts in the opposite direction to ContentObserverWrapper: an Android ContentObserver whose
 * callbacks go to an IRaptorContentObserver.
 */
package gov.welvovel.android.database;

import android.database.ContentObserver;
import android.net.Uri;

import gov.welvovel.api.database.IRaptorContentObserver;

/**
 * A wrapper that extends Android's ContentObserver and
 * forwards all calls to an IRaptorContentObserver.
 *
 */
public class RaptorContentObserver extends ContentObserver
{
    private final IRaptorContentObserver observer;

    public RaptorContentObserver(IRaptorContentObserver observer)
    {
        // No Handler is passed, so Android's dispatchChange calls onChange directly on the
        // notifying thread.
        super(null);
        this.observer = observer;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return observer.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        observer.onChange(selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        observer.onChange(selfChange, uri);
    }
    
}
