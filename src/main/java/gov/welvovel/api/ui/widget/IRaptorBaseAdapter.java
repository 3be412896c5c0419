/*
 * Lets an adapter that lives in one process be used from another over Binder. getInstance wraps a
 * local adapter in a Remote that holds it only weakly. The first writeToParcel builds four binder
 * stubs: one for this interface, and one each for the spinner, list and plain adapter interfaces.
 * It then records the impl with the instance cache and drops the weak reference. The receiving
 * side rebuilds a Remote from those four binders through CREATOR and the pluggable unmarshaller,
 * and each adapter method forwards to the matching binder, returning a fixed default if the call
 * throws RemoteException.
 */
package gov.welvovel.api.ui.widget;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapter;
import gov.welvovel.remote.ui.widget.IRemoteRaptorBaseAdapter;
import gov.welvovel.remote.ui.widget.IRemoteRaptorListAdapter;
import gov.welvovel.remote.ui.widget.IRemoteRaptorSpinnerAdapter;
import gov.welvovel.ui.RaptorListAdapter;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Interface for abstract adapter of data to be shown.  Simply extends both
 * {@link IRaptorListAdapter} and {@link IRaptorSpinnerAdapter}.
 */
public interface IRaptorBaseAdapter extends IRaptorSpinnerAdapter, IRaptorListAdapter {
    /**
     * Builds a Remote from an incoming Parcel; it can be swapped with setUnmarshaller so that
     * CREATOR and unmarshall return instances of a subclass built through the protected Parcel
     * constructor.
     */
    interface IRaptorBaseAdapterUnmarshaller {
        Remote newInstance(Parcel in);
    }
    class Remote implements Parcelable,
                                        IRaptorBaseAdapter,
                                        IRemoteAPI<IRaptorBaseAdapter>,
                                        RaptorListAdapter {

        private static final Logger logger = Logger.getLogger(Remote.class);
        private static final RemoteInstanceCache<IRaptorBaseAdapter, Remote> instanceCache = new RemoteInstanceCache<IRaptorBaseAdapter, Remote>();
        private static final IRaptorBaseAdapterUnmarshaller defaultUnmarshaller = new IRaptorBaseAdapterUnmarshaller(){
            public Remote newInstance(Parcel in) {return new Remote(in);}
        };
        /**
         * Not final, so setUnmarshaller replaces it for every later CREATOR and unmarshall call in
         * this process.
         */
        static IRaptorBaseAdapterUnmarshaller unmarshaller = defaultUnmarshaller;
        /**
         * Delegates to whatever unmarshaller is current at read time instead of calling the Parcel
         * constructor directly.
         */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
            public Remote createFromParcel(Parcel in) {return unmarshaller.newInstance(in);}
            public Remote[] newArray(int size) {return new Remote[size];}
        };

        /**
         * hostPID and identityHash are fixed when the Remote is made and travel through the
         * parcel, so a copy in another process still names the same host process and impl object.
         */
        private final int hostPID;
        private final int identityHash;
        /**
         * These four proxies stay null on a freshly wrapped local Remote until writeToParcel fills
         * them; a Remote read from a parcel gets them in its constructor.
         */
        private IRemoteRaptorBaseAdapter remoteMe;
        private IRemoteRaptorSpinnerAdapter remoteIRaptorSpinnerAdapter;
        private IRemoteRaptorListAdapter remoteIRaptorListAdapter;
        private IRemoteRaptorAdapter remoteIRaptorAdapter;

        /**
         * Weak so the Remote does not keep the impl alive; it is set to null after the first
         * writeToParcel, which marks the stubs as already built.
         */
        private WeakReference<IRaptorBaseAdapter> impl;

        /**
         * Used only by getInstance, which captures the caller's process id and the impl's identity
         * hash.
         */
        private Remote(IRaptorBaseAdapter impl) {
            this.impl = new WeakReference<IRaptorBaseAdapter>(impl);
            hostPID = android.os.Process.myPid();
            identityHash = System.identityHashCode(impl);
        }

        /**
         * Reads must follow writeToParcel's order: version, pid, hash, then exactly four binders
         * as base adapter, spinner, list and plain adapter. The impl stays null here, so
         * writeToParcel never rebuilds stubs for this instance.
         */
        protected Remote(Parcel in) {
            // The writer stores 8 here; the reader skips the value.
            in.readInt(); // parcel version, not used
            hostPID = in.readInt();
            identityHash = in.readInt();
            final IBinder[] binders = in.createBinderArray();
            remoteMe = IRemoteRaptorBaseAdapter.Stub.asInterface(binders[0]);
            remoteIRaptorSpinnerAdapter = IRemoteRaptorSpinnerAdapter.Stub.asInterface(binders[1]);
            remoteIRaptorListAdapter = IRemoteRaptorListAdapter.Stub.asInterface(binders[2]);
            remoteIRaptorAdapter = IRemoteRaptorAdapter.Stub.asInterface(binders[3]);
        }


        public final int describeContents() {return 0;}

        /**
         * The first call on a locally wrapped Remote creates the stubs from the live impl; later
         * calls, and any call on a Remote read from a parcel, reuse the stored proxies. A received
         * proxy can therefore be passed on to a third process unchanged.
         */
        public final void writeToParcel(Parcel out, int flags) {
            final int parcelVersion = 8;
            out.writeInt(parcelVersion);
            out.writeInt(hostPID);
            out.writeInt(identityHash);
            final IBinder[] binders = new IBinder[4];
            if(impl != null) {
               remoteMe = createBinder(impl.get(), this);
               // Only the base stub is tied to this Remote; the three per-interface stubs get null
               // as their container.
               remoteIRaptorSpinnerAdapter = IRaptorSpinnerAdapter.Remote.createBinder(impl.get(), null);
               remoteIRaptorListAdapter = IRaptorListAdapter.Remote.createBinder(impl.get(), null);
               remoteIRaptorAdapter = IRaptorAdapter.Remote.createBinder(impl.get(), null);
               // The cache is told about the impl while the weak reference is still set; the next
               // line clears it, so this branch runs at most once per Remote.
               instanceCache.transitionToRemote(impl.get(),this);
               impl = null;
            }
            // Slot order must match the indexes the Parcel constructor reads.
            binders[0] = remoteMe.asBinder();
            binders[1] = remoteIRaptorSpinnerAdapter.asBinder();
            binders[2] = remoteIRaptorListAdapter.asBinder();
            binders[3] = remoteIRaptorAdapter.asBinder();
            out.writeBinderArray(binders);
        }

        /**
         * Equality rests on hostPID and the impl's identity hash, so every Remote made for or
         * copied from the same impl compares equal.
         */
        @Override
        public boolean equals(Object o) {
           return (o instanceof IRaptorBaseAdapter.Remote)
                  && (((IRaptorBaseAdapter.Remote)o).identityHash == this.identityHash && ((IRaptorBaseAdapter.Remote)o).hostPID == this.hostPID);
        }

        /**
         * Consistent with equals, since any two equal Remotes share identityHash. Remotes for
         * different processes can collide here, and equals then separates them by hostPID.
         */
        @Override
        public int hashCode() {
           return identityHash;
        }

        /**
         * Wraps the impl in the stub defined below; the Remote argument is stored as that stub's
         * container.
         */
        public static final IRemoteRaptorBaseAdapter createBinder(IRaptorBaseAdapter impl, Remote remote) {
            return new IRemoteRaptorBaseAdapterStub(impl, remote);
        }

        /**
         * Binder stub on the host side that keeps a direct reference to the impl, which
         * getLocalInterface hands back.
         */
        private static final class IRemoteRaptorBaseAdapterStub extends IRemoteRaptorBaseAdapter.Stub {
            private final IRaptorBaseAdapter rpcInterface;
            private final Remote remoteContainer;
            public IRemoteRaptorBaseAdapterStub(IRaptorBaseAdapter rpcInterface, Remote remote) {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }
            public IRaptorBaseAdapter getLocalInterface() {return rpcInterface;}
        }

        /**
         * True only when remoteMe is this file's stub class, as set by writeToParcel on the host
         * side. Before the first write remoteMe is null, so the result is false.
         */
        public final boolean isLocal() {return remoteMe instanceof  IRemoteRaptorBaseAdapterStub;}
        /**
         * Returns the real impl through the stub when there is one. Otherwise it returns this
         * Remote, whose methods go over Binder; that includes a never-written local Remote,
         * because null fails the instanceof test.
         */
        public final IRaptorBaseAdapter getLocalInterface() {
            return (remoteMe instanceof  IRemoteRaptorBaseAdapterStub)
                    ?((IRemoteRaptorBaseAdapterStub)remoteMe).getLocalInterface()
                    :this;
        }
        
        public final int getHostPID() {return hostPID;}
        public final int getIdentityHash() {return identityHash;}
        public static final void setUnmarshaller(IRaptorBaseAdapterUnmarshaller unmarshaller) {Remote.unmarshaller = unmarshaller;}
        /**
         * Same path as CREATOR.createFromParcel, so it also honours a replaced unmarshaller.
         */
        public static final Remote unmarshall(Parcel in) {return unmarshaller.newInstance(in);}

        /**
         * Null gives null, and a Remote is returned as is so it is never wrapped twice. Otherwise
         * the cache is checked first and a new Remote is registered with addLocal, so repeated
         * calls for one impl return one Remote while the cache keeps it.
         */
        public static final Remote getInstance(IRaptorBaseAdapter rpcInterface) {
            if(rpcInterface == null) return null;
            if(rpcInterface instanceof Remote) return (Remote)rpcInterface;
            Remote remote = instanceCache.getRemote(rpcInterface);
            if(remote == null){
                remote = new Remote(rpcInterface);
                instanceCache.addLocal(rpcInterface, remote);
            }
            return remote;
        }
        /**
         * Both methods only delegate to the cache shared by every Remote of this type.
         */
        public static final void clearLiveImpls() {instanceCache.clear();}
        public static final void cleanInstanceCache() {instanceCache.cleanImpls();}

        /**
         * Needs remoteMe, which is set only after writeToParcel or on a Remote read from a parcel;
         * before that the call throws NullPointerException.
         */
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        /**
         * Each forwarding method has the same shape: it hands the host pid to ParcelCache, makes
         * the binder call, and clears the pid in finally, so the pid is reset on success or
         * failure. This one uses the spinner binder and returns null on RemoteException.
         */
        public final RaptorView getDropDownView(int position,
                                                RaptorView convertView,
                                                RaptorViewGroup parent) {
            logger.debug("remote call to getDropDownView(int, RaptorView, RaptorViewGroup)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorSpinnerAdapter.getDropDownView(position, convertView, parent);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getDropDownView(int, RaptorView, RaptorViewGroup)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }
        /**
         * List-adapter calls go to the list binder and return false if the call fails.
         */
        public final boolean areAllItemsEnabled() {
            logger.debug("remote call to areAllItemsEnabled()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorListAdapter.areAllItemsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for areAllItemsEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean isEnabled(int position) {
            logger.debug("remote call to isEnabled(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorListAdapter.isEnabled(position);
            } catch (RemoteException e) {
                logger.error("Remote call failed for isEnabled(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        /**
         * Returns -1 on failure, which a caller can tell apart from an empty adapter's 0.
         * getItemId, getItemViewType and getViewTypeCount use the same -1 default.
         */
        public final int getCount() {
            logger.debug("remote call to getCount()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapter.getCount();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getCount()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
        public final String getItemToString(int position) {
            logger.debug("remote call to getItemToString(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapter.getItemToString(position);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getItemToString(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }
        public final long getItemId(int position) {
            logger.debug("remote call to getItemId(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapter.getItemId(position);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getItemId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
        public final int getItemViewType(int position) {
            logger.debug("remote call to getItemViewType(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapter.getItemViewType(position);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getItemViewType(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
        public final RaptorView getView(int position, RaptorView convertView, RaptorViewGroup parent) {
            logger.debug("remote call to getView(int, RaptorView, RaptorViewGroup)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapter.getView(position, convertView, parent);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getView(int, RaptorView, RaptorViewGroup)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }
        public final int getViewTypeCount() {
            logger.debug("remote call to getViewTypeCount()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapter.getViewTypeCount();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getViewTypeCount()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
        public final boolean hasStableIds() {
            logger.debug("remote call to hasStableIds()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapter.hasStableIds();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasStableIds()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        /**
         * The failure default is false, so a failed call here reads as non-empty while getCount on
         * the same failure gives -1.
         */
        public final boolean isEmpty() {
            logger.debug("remote call to isEmpty()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorAdapter.isEmpty();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isEmpty()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        /**
         * The observer is wrapped before the pid is set, so only the binder call falls inside the
         * pid window; a null observer is sent as null. Exceptions other than RemoteException,
         * including any from the wrapping, pass through to the caller.
         */
        public final void registerDataSetObserver(IRaptorDataSetObserver observer) {
            logger.debug("remote call to registerDataSetObserver(IRaptorDataSetObserver)");
            try{
                IRaptorDataSetObserver.Remote remoteObserver = (observer == null)? null : IRaptorDataSetObserver.Remote.getInstance(observer); 
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorAdapter.registerDataSetObserver(remoteObserver);
            } catch (RemoteException e) {
                logger.error("Remote call failed for registerDataSetObserver(IRaptorDataSetObserver)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        /**
         * Wraps the observer through the same getInstance call as registerDataSetObserver, so the
         * remote side receives whatever Remote that lookup yields for this observer.
         */
        public final void unregisterDataSetObserver(IRaptorDataSetObserver observer) {
            logger.debug("remote call to unregisterDataSetObserver(IRaptorDataSetObserver)");
            try{
                IRaptorDataSetObserver.Remote remoteObserver = (observer == null)? null : IRaptorDataSetObserver.Remote.getInstance(observer); 
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorAdapter.unregisterDataSetObserver(remoteObserver);
            } catch (RemoteException e) {
                logger.error("Remote call failed for unregisterDataSetObserver(IRaptorDataSetObserver)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
    }
}
