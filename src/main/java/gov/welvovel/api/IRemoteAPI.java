package gov.welvovel.api;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Seamless interface for APIs that may run in-process for internal/local communication or over IPC for external/remote communication. Call {@link #isLocal} to determine how to use.
 */
public interface IRemoteAPI<T>
{
    /**
     * If true, this API is running in-process. Use {@link #getLocalInterface} to get the raw, non-IPC objects instead of IPC (Binder) ones.
     */
    boolean isLocal();

    /**
     * The raw, non-IPC object behind this API; see {@link #isLocal}.
     */
    T getLocalInterface();

    /**
     * Call the equivalent Binder.linkToDeath()
     */
    void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException;

    /**
     * Call the equivalent Binder.unlinkToDeath()
     */
    void unlinkToDeath(IBinder.DeathRecipient recipient, int flags);

    int getHostPID();

    int getIdentityHash();
}
