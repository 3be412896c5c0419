package gov.welvovel.android.database;

import android.database.DataSetObserver;

import gov.welvovel.api.database.IRaptorDataSetObserver;

/**
 * An implementation of Android's {@link DataSetObserver} that wraps
 *  an {@link IRaptorDataSetObserver} and forwards all calls to it.
 * 
 *
 */
public final class RaptorDataSetObserver extends DataSetObserver
{
    private final IRaptorDataSetObserver remoteObserver;
    
    /**
     * Lets an IRaptorDataSetObserver be passed where Android expects a DataSetObserver; both
     * callbacks forward unchanged.
     */
    public RaptorDataSetObserver(IRaptorDataSetObserver remoteObserver)
    {
        this.remoteObserver = remoteObserver;
    }
    
    @Override
    public void onChanged() {
        remoteObserver.onChanged();
    }

    @Override
    public void onInvalidated() {
        remoteObserver.onInvalidated();
    }
    
}
