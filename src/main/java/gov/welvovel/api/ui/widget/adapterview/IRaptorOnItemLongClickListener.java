/*
 * Carries a long-click callback that returns a boolean across processes, using the same wrapper
 * scheme as the item-click listener. Remote.getInstance returns a cached wrapper for a local
 * implementation, and its first writeToParcel publishes a binder stub that later parcels reuse. An
 * unmarshalled Remote calls through its binder proxy, and the stub invokes the real listener and
 * returns its result to the caller. Failures on either side turn into a false result.
 */
package gov.welvovel.api.ui.widget.adapterview;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.widget.adapterview.IRemoteRaptorOnItemLongClickListener;
import gov.welvovel.ui.RaptorAdapterView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorOnItemLongClickListener {

	public abstract boolean onItemLongClick(RaptorAdapterView parent,
			RaptorView view, int position, long id);

	public static class Remote implements Parcelable,IRaptorOnItemLongClickListener, IRemoteAPI<IRaptorOnItemLongClickListener> {
	    private static final Logger logger = Logger.getLogger(Remote.class);
	    /**
	     * One cache per listener type, shared by all wrappers. getInstance consults it before
	     * creating a new Remote.
	     */
	    private final static RemoteInstanceCache<IRaptorOnItemLongClickListener,IRaptorOnItemLongClickListener.Remote> instanceCache=new RemoteInstanceCache<IRaptorOnItemLongClickListener,IRaptorOnItemLongClickListener.Remote>();
	    private final static IRaptorOnItemLongClickListenerUnmarshaller defaultUnmarshaller=new IRaptorOnItemLongClickListenerUnmarshaller(){
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
	    };
	    /**
	     * CREATOR and unmarshall both delegate here, so setUnmarshaller changes how every later
	     * parcel is read.
	     */
	    static IRaptorOnItemLongClickListenerUnmarshaller unmarshaller=defaultUnmarshaller;
	    public static final Parcelable.Creator<IRaptorOnItemLongClickListener.Remote> CREATOR    = new Parcelable.Creator<IRaptorOnItemLongClickListener.Remote>() {
	        public IRaptorOnItemLongClickListener.Remote createFromParcel(Parcel in) {
	            return unmarshaller.newInstance(in);
	        }

	        public IRaptorOnItemLongClickListener.Remote[] newArray(int size) {
	            return new IRaptorOnItemLongClickListener.Remote[size];
	        }
	    };
	    /**
	     * The stub this process created, or the proxy taken from a parcel. It stays null on a
	     * local wrapper that was never marshalled.
	     */
	    private IRemoteRaptorOnItemLongClickListener remoteMe;
	    /**
	     * A weak reference, so this wrapper alone does not keep the listener alive. It is dropped
	     * after the first marshalling, once the stub holds the implementation.
	     */
	    private WeakReference<IRaptorOnItemLongClickListener> impl;
	    private final int hostPID;
	    private final int identityHash;

	    /**
	     * Captures the current process id and the implementation's identity hash. These are the
	     * values every marshalled copy carries.
	     */
	    private Remote(IRaptorOnItemLongClickListener rpcInterface){
	        impl=new WeakReference<IRaptorOnItemLongClickListener>(rpcInterface);
	        hostPID=android.os.Process.myPid();
	        identityHash=System.identityHashCode(rpcInterface);
	    }

	    /**
	     * Must mirror writeToParcel: two ints, then the binder array, whose first element becomes
	     * the proxy.
	     */
	    protected Remote(Parcel in) {
	        hostPID   = in.readInt();
	        identityHash   = in.readInt();
	        this.remoteMe    = IRemoteRaptorOnItemLongClickListener.Stub.asInterface(in.createBinderArray()[0]);
	    }

	    public final int describeContents() {
	            return 0;
	    }

	    public final void writeToParcel(Parcel out, int flags) {
	        out.writeInt(this.hostPID);
	        out.writeInt(this.identityHash);
	        IBinder[] binders=new IBinder[1];
	        // On the first write the stub is created and the cache is told the wrapper is now
	        // remote. Nulling impl then keeps later writes from creating a second stub.
	        if (this.impl!=null) {
	            // First marshalling: expose the local implementation through a binder stub
	            this.remoteMe=createBinder(this.impl.get(),this);
	            instanceCache.transitionToRemote(this.impl.get(), this);
	            this.impl=null;
	        }
	        binders[0]=this.remoteMe.asBinder();
	        out.writeBinderArray(binders);
	    }

        /**
         * Compares the host pid and identity hash. An unmarshalled copy carries the writer's
         * values, so it equals the Remote it came from.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof Remote) {
                Remote other=(Remote)o;
                // Both values come from the writer, so a copy unmarshalled in another process
                // equals its source wrapper.
                return other.identityHash==this.identityHash && other.hostPID == this.hostPID;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return identityHash;
        }

	    //==================
	    //Implements Public API
	    @Override
		public final boolean onItemLongClick(RaptorAdapterView parent, RaptorView view, int position, long id) {
		    logger.debug("remote call to onItemLongClick(RaptorAdapterView, RaptorView, int, long)");
		    try {
		        // Publishes the host pid around the binder call. The finally block clears it on
		        // both the return path and the exception path.
		        ParcelCache.setRemotePid(getHostPID());
		        return remoteMe.onItemLongClick( parent, view, position, id);
		    }catch (RemoteException e) {
		        logger.error("Remote call failed for onItemLongClick(RaptorAdapterView, RaptorView, int, long)", e);
                // When the remote call fails, the caller sees false. For example, if the host
                // process has died, a long click on this wrapper yields false.
                return false;
            } finally {
		        ParcelCache.clearRemotePid();
		    }
		}

	    //==================
	    //Implements IRemoteAPI
	    public static final IRemoteRaptorOnItemLongClickListener createBinder(IRaptorOnItemLongClickListener rpcInterface,IRaptorOnItemLongClickListener.Remote remote) {
	        return new IRemoteRaptorOnItemLongClickListenerStub(rpcInterface,remote);
	    }

	    @Override
	    public final boolean isLocal() {
	        // Only a wrapper that has marshalled itself in this process holds the concrete stub
	        // type. A proxy copy reports false.
	        return this.remoteMe instanceof IRemoteRaptorOnItemLongClickListenerStub;
	    }

	    @Override
	    public final IRaptorOnItemLongClickListener getLocalInterface() {
	        // A local wrapper unwraps to the real listener, while a proxy copy is its own local
	        // interface.
	        return this.remoteMe instanceof IRemoteRaptorOnItemLongClickListenerStub?((IRemoteRaptorOnItemLongClickListenerStub)this.remoteMe).getLocalInterface():this;
	    }

	    @Override
	    public final int getHostPID() {
	        return this.hostPID;
	    }

	    @Override
	    public final int getIdentityHash() {
	        return this.identityHash;
	    }

	    public static final void setUnmarshaller(IRaptorOnItemLongClickListenerUnmarshaller unmarshaller) {
	        Remote.unmarshaller=unmarshaller;
	    }

	    public static final Remote unmarshall(Parcel source) {
	        return unmarshaller.newInstance(source);
	    }

	    /**
	     * The cache lookup means repeated calls with the same listener return the same wrapper,
	     * and so the same binder once marshalled.
	     */
	    public static final Remote getInstance(IRaptorOnItemLongClickListener rpcInterface) {
	        if (rpcInterface==null) {
	            return null;
	        } else if (rpcInterface instanceof Remote) {
	            return (Remote)rpcInterface;
	        } else {
	            Remote ret=instanceCache.getRemote(rpcInterface);
	            if (ret==null) {
	                ret=new Remote(rpcInterface);
	                instanceCache.addLocal(rpcInterface, ret);
	            }
	            return ret;
	        }
	    }

	    public static final void clearLiveImpls() {
	        instanceCache.clear();
	    }

	    public static final void cleanInstanceCache() {
	        instanceCache.cleanImpls();
	    }

	    @Override
	    public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
	        this.remoteMe.asBinder().linkToDeath(recipient, flags);
	    }

	    @Override
	    public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
	        this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
	    }

	    /**
	     * Receives binder calls in the implementation's process and keeps a strong reference to
	     * the listener.
	     */
	    private static final class IRemoteRaptorOnItemLongClickListenerStub extends IRemoteRaptorOnItemLongClickListener.Stub {
	        private final IRaptorOnItemLongClickListener rpcInterface;
	        private final IRaptorOnItemLongClickListener.Remote remoteContainer;
	        public IRemoteRaptorOnItemLongClickListenerStub(IRaptorOnItemLongClickListener rpcInterface,IRaptorOnItemLongClickListener.Remote remote) {
	            this.rpcInterface=rpcInterface;
	            this.remoteContainer=remote;
	        }
			@Override
			public final boolean onItemLongClick(RaptorAdapterView parent,
					RaptorView view, int position, long id) throws RemoteException {
			    try {
			            // The listener's own result travels back to the caller unchanged.
			            return this.rpcInterface.onItemLongClick(parent, view, position, id);
			    }catch (Throwable e) {
			                logger.error("onItemLongClick(RaptorAdapterView, RaptorView, int, long) failed", e);
                    // Any Throwable from the listener is logged and reported to the caller as
                    // false.
                    return false;
                }
			}

		    public IRaptorOnItemLongClickListener getLocalInterface() {
		        return rpcInterface;
		    }

	    }
    }

    /**
     * The hook behind CREATOR and unmarshall, replaceable through setUnmarshaller.
     */
    static interface IRaptorOnItemLongClickListenerUnmarshaller {
        public Remote newInstance(Parcel source);
    }
}
