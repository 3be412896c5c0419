package gov.welvovel.android.database;

import android.database.DataSetObserver;

import gov.welvovel.api.database.IRaptorDataSetObserver;

/**
 * A wrapper that implements {@link IRaptorDataSetObserver} and
 *  forwards all calls to an existing {@link DataSetObserver}.
 *
 */
public final class DataSetObserverWrapper implements IRaptorDataSetObserver
{
    /**
     * RaptorCursor keeps exactly one wrapper per observer, so the wrapper it unregisters is the
     * one it registered.
     */
    private final DataSetObserver localObserver;

    public DataSetObserverWrapper(DataSetObserver localObserver)
    {
        this.localObserver = localObserver;
    }

    public void onChanged() {
        localObserver.onChanged();
    }

    public void onInvalidated() {
        localObserver.onInvalidated();
    }
}
