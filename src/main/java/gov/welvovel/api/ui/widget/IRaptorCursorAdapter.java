/*
 * Wraps a cursor adapter so it can be sent to another process as a Parcelable and called there
 * through Binder. In the owning process, getInstance wraps the implementation, and the first
 * writeToParcel creates five stubs that forward incoming calls to it. In a receiving process, the
 * Parcel constructor rebuilds the wrapper around the five binder proxies. Each wrapper method sets
 * the host pid in ParcelCache, calls the matching binder, clears the pid, and turns a
 * RemoteException into a log entry and a default value. Wrapper identity is the host pid plus the
 * implementation's identity hash, so copies written and read in different processes compare equal.
 */
package gov.welvovel.api.ui.widget;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.database.IRaptorCursor;
import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapter;
import gov.welvovel.remote.ui.widget.IRemoteRaptorBaseAdapter;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCursorAdapter;
import gov.welvovel.remote.ui.widget.IRemoteRaptorListAdapter;
import gov.welvovel.remote.ui.widget.IRemoteRaptorSpinnerAdapter;
import gov.welvovel.ui.RaptorListAdapter;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorCursorAdapter extends IRaptorBaseAdapter{

    void bindView(RaptorView rv);
    RaptorView newView(RaptorViewGroup rvg);
    IRaptorCursor getCursor();
    /**
     * The proxy and the host-side stub both return -1 when the call fails.
     */
    int getFlags();


    /**
     * CREATOR and unmarshall use this factory to build a wrapper from a Parcel. The Parcel
     * constructor is protected, so a replacement set through setUnmarshaller can return a subclass
     * instead.
     */
    interface IRaptorCursorAdapterUnmarshaller{
        Remote newInstance(Parcel parcel);
    }

    /**
     * Serves both ends of the link. A local wrapper holds a weak reference to the implementation
     * until it is first written. A wrapper read from a Parcel holds only binder proxies and
     * forwards every adapter call through them.
     */
    static class Remote implements Parcelable,IRaptorCursorAdapter,IRemoteAPI<IRaptorCursorAdapter>,RaptorListAdapter
    {
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * All wrappers share this cache: getInstance looks up and registers local wrappers here,
         * and writeToParcel reports each wrapper's move to the remote state.
         */
        private static final RemoteInstanceCache<IRaptorCursorAdapter,Remote> instanceCache = new RemoteInstanceCache<IRaptorCursorAdapter,Remote>();

        private static final IRaptorCursorAdapterUnmarshaller defaultUnmarshaller = new IRaptorCursorAdapterUnmarshaller(){
            public Remote newInstance(Parcel parcel){
                return new Remote(parcel);
            }
        };

        /**
         * Not final, so setUnmarshaller can swap it. CREATOR reads it on every call, so a swap
         * affects the next Parcel read.
         */
        static IRaptorCursorAdapterUnmarshaller unmarshaller = defaultUnmarshaller;

        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
        {
            @Override
            public Remote createFromParcel(Parcel in)
            {

                return unmarshaller.newInstance(in);


            }

            @Override
            public Remote[] newArray(int size)
            {
                return new Remote[size];

            }
        };

        public final int describeContents()
        {
            // Zero means no file descriptors are flagged in the contents; only ints and binders
            // are written.
            return 0;
        }

        public final void writeToParcel(Parcel dest, int flags)
        {
            // Only the array's length is used: it is written first as a count, and the Parcel
            // constructor reads and discards it.
            Parcelable[] parcelables = new Parcelable[7];

            dest.writeInt(parcelables.length);

            // The order pid, identity hash, then binder array must match the reads in the Parcel
            // constructor.
            dest.writeInt(hostPID);

            dest.writeInt(identityHash);

            IBinder[] binders = new IBinder[5];

            // Only the first write of a locally created wrapper enters here. impl is nulled at the
            // end, so later writes reuse the same five stubs instead of building new binders.
            if(impl != null)
            {

                // Only this stub receives the wrapper as its container; the four interface stubs
                // below get null.
                remoteMe = createBinder(impl.get(),this);


                remoteIRaptorSpinnerAdapter = IRaptorSpinnerAdapter.Remote.createBinder(impl.get(),null);


                remoteIRaptorBaseAdapter = IRaptorBaseAdapter.Remote.createBinder(impl.get(),null);


                remoteIRaptorListAdapter = IRaptorListAdapter.Remote.createBinder(impl.get(),null);


                remoteIRaptorAdapter = IRaptorAdapter.Remote.createBinder(impl.get(),null);

                // Runs before impl is dropped, while the implementation is still reachable through
                // impl.get().
                instanceCache.transitionToRemote(impl.get(),this);

                impl = null;
            }

            // Slot order 0 to 4 (cursor adapter, spinner, base, list, adapter) is the contract
            // with the Parcel constructor, which reads the slots by the same indexes.
            binders[0] = remoteMe.asBinder();
            binders[1] = remoteIRaptorSpinnerAdapter.asBinder();
            binders[2] = remoteIRaptorBaseAdapter.asBinder();
            binders[3] = remoteIRaptorListAdapter.asBinder();
            binders[4] = remoteIRaptorAdapter.asBinder();
            dest.writeBinderArray(binders);
        }

        /**
         * Weak, so the wrapper does not keep the implementation alive. It is null once the wrapper
         * has been written, and in wrappers read from a Parcel.
         */
        private WeakReference<IRaptorCursorAdapter> impl;


        private IRemoteRaptorCursorAdapter remoteMe;

        private IRemoteRaptorSpinnerAdapter remoteIRaptorSpinnerAdapter;

        private IRemoteRaptorBaseAdapter remoteIRaptorBaseAdapter;

        private IRemoteRaptorListAdapter remoteIRaptorListAdapter;

        private IRemoteRaptorAdapter remoteIRaptorAdapter;


        /**
         * Pid of the process that owns the implementation, carried unchanged through every Parcel
         * copy. It is handed to ParcelCache before each outgoing call.
         */
        private final int hostPID;

        /**
         * System.identityHashCode of the implementation, not of the wrapper, so every wrapper for
         * one implementation shares it.
         */
        private final int identityHash;

        /**
         * Local wrapper, built only by getInstance, which registers it in instanceCache. The
         * binder fields stay null until writeToParcel creates the stubs.
         */
        private Remote(IRaptorCursorAdapter remoteMe_)
        {
            impl = new WeakReference<IRaptorCursorAdapter>(remoteMe_);
            hostPID = android.os.Process.myPid();
            identityHash = System.identityHashCode(remoteMe_);
        }

        protected Remote(Parcel parcel)
        {
            // skip the count written first by writeToParcel
            parcel.readInt();

            hostPID = parcel.readInt();
            
            identityHash = parcel.readInt();

            IBinder[] binders = null;
            { binders = parcel.createBinderArray(); }
            // For an AIDL Stub, asInterface returns the in-process stub object when the binder is
            // local, which is what isLocal and getLocalInterface test for.
            remoteMe = IRemoteRaptorCursorAdapter.Stub.asInterface(binders[0]);
            remoteIRaptorSpinnerAdapter = IRemoteRaptorSpinnerAdapter.Stub.asInterface(binders[1]);
            remoteIRaptorBaseAdapter = IRemoteRaptorBaseAdapter.Stub.asInterface(binders[2]);
            remoteIRaptorListAdapter = IRemoteRaptorListAdapter.Stub.asInterface(binders[3]);
            remoteIRaptorAdapter = IRemoteRaptorAdapter.Stub.asInterface(binders[4]);

        }

        /**
         * Example: a wrapper for an implementation in pid 4120 with identity hash 77 keeps 4120
         * and 77 when written and read back elsewhere, so the copy equals it. A wrapper with pid
         * 4121 and hash 77 does not.
         */
        @Override
        public boolean equals(Object obj)
        {
            // Equality depends on the identity hash and hostPID. An unmarshalled
            // copy therefore equals the wrapper it was written from.
            if((obj instanceof Remote) && ((Remote)obj).identityHash == this.identityHash && ((Remote)obj).hostPID == this.hostPID)
                return true;
            return false;
        }

        @Override
        public int hashCode()
        {
            // Consistent with equals, since equal wrappers always share identityHash. Wrappers
            // from different pids may share a hash code but still differ under equals.
            return identityHash;
        }

        /**
         * Host-side end of the cursor adapter interface; it calls the implementation directly.
         * Each method catches Throwable and logs it, so a failing implementation gives the remote
         * caller null or -1 instead of an exception.
         */
        private static final class IRemoteRaptorCursorAdapterStub extends IRemoteRaptorCursorAdapter.Stub{

            private final IRaptorCursorAdapter rpcInterface;

            private final IRaptorCursorAdapter.Remote remoteContainer;

            public IRemoteRaptorCursorAdapterStub(IRaptorCursorAdapter rpcInterface,
                                                  IRaptorCursorAdapter.Remote remoteContainer)
            {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remoteContainer;
            }

            public final void bindView(RaptorView arg0)
                    throws RemoteException{
                try
                {
                    rpcInterface.bindView(arg0);
                }
                catch(Throwable t)
                {
                    logger.error("bindView(RaptorView) failed",t);

                }

            }

            public final RaptorView newView(RaptorViewGroup arg0)
                    throws RemoteException{
                RaptorView result = null;
                try
                {
                    result = rpcInterface.newView(arg0);
                }
                catch(Throwable t)
                {
                    logger.error("newView(RaptorViewGroup) failed",t);

                }
                return result;

            }

            public final IRaptorCursor.Remote getCursor()
                    throws RemoteException{
                try
                {
                    // A non-null cursor is wrapped in its own Remote so it can cross the binder. A
                    // null cursor, or a failure, returns null.
                    IRaptorCursor result = rpcInterface.getCursor();
                    if(result != null)
                        return IRaptorCursor.Remote.getInstance(result);
                }
                catch(Throwable t)
                {
                    logger.error("getCursor() failed",t);

                }
                return null;

            }

            public final int getFlags()
                    throws RemoteException{
                // The remote caller sees this -1 if the implementation throws.
                int result = -1;
                try
                {
                    result = rpcInterface.getFlags();
                }
                catch(Throwable t)
                {
                    logger.error("getFlags() failed",t);

                }
                return result;

            }

            /**
             * Lets Remote.getLocalInterface reach the implementation when the stub lives in this
             * process.
             */
            public IRaptorCursorAdapter getLocalInterface() {
                return rpcInterface;
            }
        }

        public static final IRemoteRaptorCursorAdapter createBinder(IRaptorCursorAdapter instance,
                                                                    IRaptorCursorAdapter.Remote remoteContainer){

            // Each call builds a new stub. writeToParcel's check on impl limits it to one call per
            // wrapper.
            return (new IRemoteRaptorCursorAdapterStub(instance,remoteContainer));

        }

        public final boolean isLocal()
        {
            // Also false for a local wrapper not yet written, since remoteMe is still null then.
            return (remoteMe instanceof IRemoteRaptorCursorAdapterStub);
        }

        /**
         * Returns the implementation when the stub is in this process. Otherwise it returns this
         * wrapper, whose methods go through binder; a local wrapper not yet written also returns
         * itself.
         */
        public final IRaptorCursorAdapter getLocalInterface()
        {
            IRaptorCursorAdapter result = this;

            if(remoteMe instanceof IRemoteRaptorCursorAdapterStub)
                result = ((IRemoteRaptorCursorAdapterStub)remoteMe).getLocalInterface();

            return result;
        }

        public final int getHostPID()
        {
            return hostPID;
        }

        public final int getIdentityHash()
        {
            return identityHash;
        }

        public static final void setUnmarshaller(IRaptorCursorAdapterUnmarshaller unmarshaller_)
        {
            // Replaces the factory for all later CREATOR and unmarshall calls, for every wrapper
            // in this process.
            unmarshaller = unmarshaller_;
        }

        public static final Remote unmarshall(Parcel p)
        {
            return unmarshaller.newInstance(p);
        }

        /**
         * Null gives null, and an existing wrapper is returned as is, so wrappers never nest.
         * Otherwise a cached wrapper is reused, so repeated calls for one implementation return
         * the same wrapper; a new one is made and added only on a miss.
         */
        public static final Remote getInstance(IRaptorCursorAdapter rpcInterface)
        {
            Remote result = null;

            if(rpcInterface == null)
                ;
            else if((rpcInterface instanceof Remote))
                result = (Remote)rpcInterface;
            else
            {
                result = instanceCache.getRemote(rpcInterface);

                if(result == null)
                {

                    result = new Remote(rpcInterface);
                    instanceCache.addLocal(rpcInterface,result);

                }
            }

            return result;
        }

        /**
         * This method and cleanInstanceCache both act on the instanceCache shared by getInstance
         * and writeToParcel.
         */
        public static final void clearLiveImpls()
        {
            instanceCache.clear();
        }

        public static final void cleanInstanceCache()
        {
            instanceCache.cleanImpls();
        }

        public final void linkToDeath(IBinder.DeathRecipient deathRecipient, int flags)
                throws RemoteException{
            // Watches only the cursor adapter binder in slot 0.
            remoteMe.asBinder().linkToDeath(deathRecipient,flags);
        }

        public final void unlinkToDeath(IBinder.DeathRecipient deathRecipient, int flags){
            remoteMe.asBinder().unlinkToDeath(deathRecipient,flags);
        }

        /**
         * Pattern for every proxy method below: the host pid goes into ParcelCache just before the
         * binder call and is cleared in finally, so it is scoped to this call even when the call
         * throws. Only RemoteException is caught and logged; other exceptions still propagate
         * after the pid is cleared.
         */
        public final void bindView(RaptorView arg0)
        {
            logger.debug("remote call to bindView(RaptorView)");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                remoteMe.bindView(arg0);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for bindView(RaptorView)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

        }

        public final RaptorView newView(RaptorViewGroup arg0)
        {
            // Stays null if the binder call fails, or if the host returned null.
            RaptorView result = null;
            logger.debug("remote call to newView(RaptorViewGroup)");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteMe.newView(arg0);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for newView(RaptorViewGroup)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final IRaptorCursor getCursor()
        {
            IRaptorCursor result = null;
            logger.debug("remote call to getCursor()");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                // Arrives as a Remote. getLocalInterface yields the real cursor when it lives in
                // this process, and the proxy wrapper otherwise.
                IRaptorCursor.Remote remoteResult = remoteMe.getCursor();
                if(remoteResult != null)
                result = remoteResult.getLocalInterface();

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for getCursor()",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final int getFlags()
        {
            // -1 is also what the host-side stub returns when the implementation throws, so a
            // caller cannot tell which side failed.
            int result = -1;
            logger.debug("remote call to getFlags()");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteMe.getFlags();

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for getFlags()",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final RaptorView getDropDownView(int arg0, RaptorView arg1, RaptorViewGroup arg2)
        {
            RaptorView result = null;
            logger.debug("remote call to getDropDownView(int, RaptorView, RaptorViewGroup)");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                // Spinner calls go through the spinner binder, not remoteMe.
                result = remoteIRaptorSpinnerAdapter.getDropDownView(arg0,arg1,arg2);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for getDropDownView(int, RaptorView, RaptorViewGroup)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final boolean areAllItemsEnabled()
        {
            boolean result = false;
            logger.debug("remote call to areAllItemsEnabled()");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                // List-adapter calls use the list binder. On failure false is returned, which
                // reads as not all items enabled.
                result = remoteIRaptorListAdapter.areAllItemsEnabled();

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for areAllItemsEnabled()",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final boolean isEnabled(int arg0)
        {
            boolean result = false;
            logger.debug("remote call to isEnabled(int)");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteIRaptorListAdapter.isEnabled(arg0);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isEnabled(int)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final int getCount()
        {
            int result = -1;
            logger.debug("remote call to getCount()");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                // From here on, the plain adapter methods use the adapter binder in slot 4 of the
                // written array.
                result = remoteIRaptorAdapter.getCount();

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for getCount()",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final String getItemToString(int arg0)
        {
            String result = null;
            logger.debug("remote call to getItemToString(int)");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteIRaptorAdapter.getItemToString(arg0);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for getItemToString(int)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final long getItemId(int arg0)
        {
            // -1 on failure, held in a long to match the return type.
            long result = -1;
            logger.debug("remote call to getItemId(int)");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteIRaptorAdapter.getItemId(arg0);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for getItemId(int)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final int getItemViewType(int arg0)
        {
            int result = -1;
            logger.debug("remote call to getItemViewType(int)");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteIRaptorAdapter.getItemViewType(arg0);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for getItemViewType(int)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final RaptorView getView(int arg0, RaptorView arg1, RaptorViewGroup arg2)
        {
            RaptorView result = null;
            logger.debug("remote call to getView(int, RaptorView, RaptorViewGroup)");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteIRaptorAdapter.getView(arg0,arg1,arg2);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for getView(int, RaptorView, RaptorViewGroup)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final int getViewTypeCount()
        {
            int result = -1;
            logger.debug("remote call to getViewTypeCount()");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteIRaptorAdapter.getViewTypeCount();

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for getViewTypeCount()",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final boolean hasStableIds()
        {
            boolean result = false;
            logger.debug("remote call to hasStableIds()");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteIRaptorAdapter.hasStableIds();

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for hasStableIds()",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final boolean isEmpty()
        {
            // On failure false is returned, so a failed call reads as non-empty.
            boolean result = false;
            logger.debug("remote call to isEmpty()");
            try
            {


                ParcelCache.setRemotePid(getHostPID());
                result = remoteIRaptorAdapter.isEmpty();

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isEmpty()",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return result;

        }

        public final void registerDataSetObserver(IRaptorDataSetObserver arg0)
        {
            logger.debug("remote call to registerDataSetObserver(IRaptorDataSetObserver)");
            try
            {


                // A non-null observer is wrapped through getInstance so it can be passed to the
                // host as a parcelable. A null observer is forwarded as null without calling
                // getInstance.
                IRaptorDataSetObserver.Remote unwrappedArg0 = ((arg0 == null ? null : IRaptorDataSetObserver.Remote.getInstance(arg0)));
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorAdapter.registerDataSetObserver(unwrappedArg0);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for registerDataSetObserver(IRaptorDataSetObserver)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

        }

        public final void unregisterDataSetObserver(IRaptorDataSetObserver arg0)
        {
            logger.debug("remote call to unregisterDataSetObserver(IRaptorDataSetObserver)");
            try
            {


                // Wrapped the same way as in registerDataSetObserver, so the host receives a
                // wrapper built by the same getInstance path.
                IRaptorDataSetObserver.Remote unwrappedArg0 = ((arg0 == null ? null : IRaptorDataSetObserver.Remote.getInstance(arg0)));
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorAdapter.unregisterDataSetObserver(unwrappedArg0);

            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for unregisterDataSetObserver(IRaptorDataSetObserver)",e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

        }
    }// end class Remote

}
