/*
 * Rebuilds a cursor from a Parcel on the receiving side of a Binder call and adapts Android's
 * Cursor observer methods to the remote cursor. Each Android observer is wrapped once, keyed by
 * identity, and it is the wrapper that gets registered remotely. Unregistering looks up that same
 * wrapper, so the remote side gets back the object it was given. A few Cursor methods that cannot
 * cross the process boundary only log an error.
 */
package gov.welvovel.android.database;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import gov.welvovel.api.database.IRaptorCursor;

import java.util.IdentityHashMap;

import org.apache.log4j.Logger;

/**
 * Extends {@link IRaptorCursor.Remote} and alters some of the methods
 * to allow correct functionality when using a {@link Cursor} over Binder
 * space.
 *
 */
public class RaptorCursor extends IRaptorCursor.Remote implements Cursor
{
    private static final Logger logger = Logger.getLogger(RaptorCursor.class);
    
    /**
     * The factory the parent type uses to turn a received Parcel into a RaptorCursor.
     */
    public static final IRaptorCursor.IRaptorCursorUnmarshaller unmarshaller =
        new IRaptorCursor.IRaptorCursorUnmarshaller() {
            public IRaptorCursor.Remote newInstance(Parcel source) {
                return new RaptorCursor(source);
            }
        };
    
    /**
     * IdentityHashMap compares keys by reference, so two observers that are equal by equals()
     * still get separate wrappers.
     */
    private final IdentityHashMap<DataSetObserver, DataSetObserverWrapper>
        dataSetObservers = new IdentityHashMap<DataSetObserver, DataSetObserverWrapper>();
    
    private final IdentityHashMap<ContentObserver, ContentObserverWrapper>
        contentObservers = new IdentityHashMap<ContentObserver, ContentObserverWrapper>();
    
    public RaptorCursor(Parcel source)
    {
        super(source);
    }

    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer)
    {
        logger.error("remote calls to copyStringToBuffer(int, CharArrayBuffer) are not supported at this time");
    }

    public void registerContentObserver(ContentObserver observer)
    {
        // Registering the same observer twice is a no-op, because the existing wrapper is found.
        ContentObserverWrapper remoteObserver = contentObservers.get(observer);
        if (remoteObserver == null) {
            ContentObserverWrapper newRemoteObserver =
                new ContentObserverWrapper(observer);
            contentObservers.put(observer, newRemoteObserver);
            // Resolves to the overload that takes the wrapper type, not to this method, because
            // ContentObserverWrapper is not a ContentObserver.
            registerContentObserver(newRemoteObserver);
        }
    }

    public void registerDataSetObserver(DataSetObserver observer)
    {
        DataSetObserverWrapper remoteObserver = dataSetObservers.get(observer);
        if (remoteObserver == null) {
            DataSetObserverWrapper newRemoteObserver =
                new DataSetObserverWrapper(observer);
            dataSetObservers.put(observer, newRemoteObserver);
            // As above, this calls the overload for the wrapper type, since DataSetObserverWrapper
            // is not a DataSetObserver.
            registerDataSetObserver(newRemoteObserver);
        }
    }

    public void setNotificationUri(ContentResolver cr, Uri uri)
    {
        logger.error("remote calls to setNotificationUri(ContentResolver, Uri) are not supported at this time");
    }

    /**
     * setNotificationUri sets none, so there is none to return.
     */
    public Uri getNotificationUri()
    {
        return null;
    }

    /**
     * The extras are left unchanged; the call is only logged.
     */
    public void setExtras(Bundle extras)
    {
        logger.error("remote calls to setExtras(Bundle) are not supported at this time");
    }

    public void unregisterContentObserver(ContentObserver observer)
    {
        ContentObserverWrapper remoteObserver = contentObservers.get(observer);
        if (remoteObserver != null) {
            // An unknown observer is ignored; a known one is unregistered remotely before its map
            // entry is dropped, so the remote side receives the same wrapper instance it
            // registered.
            unregisterContentObserver(remoteObserver);
            contentObservers.remove(observer);
        }
    }

    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        DataSetObserverWrapper remoteObserver = dataSetObservers.get(observer);
        if (remoteObserver != null) {
            unregisterDataSetObserver(remoteObserver);
            dataSetObservers.remove(observer);
        }
    }

    
}
