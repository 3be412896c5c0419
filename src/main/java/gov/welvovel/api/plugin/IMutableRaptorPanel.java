/*
 * Declares a panel contract that adds an apply step to panel display and content validation, plus
 * a Parcelable proxy, Remote, that carries an implementation across Android Binder IPC. On the
 * sending side, getInstance wraps an implementation in a Remote and caches it, so repeated sends
 * reuse one proxy. writeToParcel then builds three binder stubs, one per interface, moves the
 * cache entry to the Remote and drops the local reference. On the receiving side, CREATOR hands
 * the parcel to a replaceable unmarshaller, which reads the same fields back. Each proxy call
 * records the host PID in ParcelCache for the length of the call and returns a fallback value if
 * the call fails.
 */
package gov.welvovel.api.plugin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.IValidateAction;
import gov.welvovel.remote.plugin.IRemoteMutableRaptorPanel;
import gov.welvovel.remote.plugin.IRemoteRaptorPanel;
import gov.welvovel.remote.ui.IRemoteValidateAction;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IMutableRaptorPanel extends IValidateAction, IRaptorPanel {
    public void applyAction();

    public static class Remote implements Parcelable, IMutableRaptorPanel, IRemoteAPI<IMutableRaptorPanel> {
        private static final Logger logger = Logger.getLogger(Remote.class);
        /**
         * Cache of instances already marshalled.
         * Allows same instance to be returned even if sent multiple times.
         *
         * Maps Raptor implementation -> Remote
         */
        private static final RemoteInstanceCache<IMutableRaptorPanel, IMutableRaptorPanel.Remote> instanceCache
                = new RemoteInstanceCache<IMutableRaptorPanel, IMutableRaptorPanel.Remote>();

        /*
         * ============ Marshalling code ============
         */
        private static final IMutableRaptorPanelUnmarshaller defaultUnmarshaller =
                new IMutableRaptorPanelUnmarshaller() {
			@Override
			public IMutableRaptorPanel.Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
        /**
         * Both CREATOR and unmarshall go through this field, so setUnmarshaller changes how every
         * later incoming parcel is turned into a Remote.
         */
        static IMutableRaptorPanelUnmarshaller unmarshaller = defaultUnmarshaller;
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
            public Remote createFromParcel(Parcel source) {
                return unmarshaller.newInstance(source);
            }

            public Remote[] newArray(int size) {
                return new Remote[size];
            }
        };

    // Data variables for IPCs
        private final int hostPID;
        /**
         * Together with hostPID this names one implementation object across processes; equals
         * compares both, and hashCode uses this alone.
         */
        private final int identityHash;

    // Stuff necessary when actually performing the IPCs
        private IRemoteMutableRaptorPanel remoteMe;
        /**
         * The two inherited interfaces travel as separate binders. All three binder fields stay
         * null on a locally built Remote until its first writeToParcel.
         */
        private IRemoteRaptorPanel remoteIRaptorPanel;
        private IRemoteValidateAction remoteIValidateAction;

    // Transient instance variable
        /**
         * Hold reference to actual implementation
         */
        private WeakReference<IMutableRaptorPanel> impl;

        /**
         * Only getInstance calls this. The weak reference does not by itself keep the
         * implementation reachable before the Remote is first written.
         */
        private Remote(IMutableRaptorPanel rpcInterface) {
    		impl = new WeakReference<IMutableRaptorPanel>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
        }
        
    	/**
    	 * Reads must match the write order in writeToParcel: PID, identity hash, then binders at
    	 * index 0 (own interface), 1 (IRaptorPanel) and 2 (IValidateAction). impl stays null here,
    	 * so writing this Remote again forwards the binders it received.
    	 */
    	protected Remote(Parcel source) {
            // Read member variables common to all instances
            this.hostPID = source.readInt();
            this.identityHash = source.readInt();
            IBinder[] binders = source.createBinderArray();
            remoteMe = IRemoteMutableRaptorPanel.Stub.asInterface(binders[0]);
            remoteIRaptorPanel = IRemoteRaptorPanel.Stub.asInterface(binders[1]);
            remoteIValidateAction = IRemoteValidateAction.Stub.asInterface(binders[2]);
		}

		@Override
		final public int describeContents() {
			return 0;
		}

    	@Override
        final public void writeToParcel(Parcel dest, int flags) {
            // Write member variables common to all instances
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] binders = new IBinder[3];
			// impl is non-null only before the first write, so stubs are created once per Remote;
			// every later write reuses the stored binders.
			if(impl != null) {
				// Create IBinder to this implementation
				remoteMe = IMutableRaptorPanel.Remote.createBinder(impl.get(), this);
	    		remoteIRaptorPanel = IRaptorPanel.Remote.createBinder(impl.get(), null);
	    		remoteIValidateAction = IValidateAction.Remote.createBinder(impl.get(), null);

	    		// Transition instance cache to use Remote instead of local reference
	        	instanceCache.transitionToRemote(impl.get(), this);
	        	// Sever local reference
				impl = null;
			}
			// The slot order here is what the Parcel constructor relies on.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRaptorPanel.asBinder();
			binders[2] = remoteIValidateAction.asBinder();
            dest.writeBinderArray(binders);
        }

        /**
         * @param obj Object to test for equality against
         * @return true if both Object's have the same host PID and identity hash code
         */
    	@Override
         public boolean equals(Object obj) {
            // identityHash and hostPID are compared.
            return (
                (obj instanceof IMutableRaptorPanel.Remote) &&
                (((IMutableRaptorPanel.Remote) obj).identityHash == identityHash && ((IMutableRaptorPanel.Remote) obj).hostPID == hostPID)
            );
        }

         /**
          * This stays consistent with equals, because equal Remotes always share identityHash.
          */
         @Override
         public int hashCode() {
            return identityHash;
         }

        /**
         * Return our stub implementation
         *
         * @param rpcInterface Local implementation to delegate calls to
         * @return An IRemoteMutableRaptorPanelStub backed by rpcInterface
         */
         final public static IRemoteMutableRaptorPanel createBinder(IMutableRaptorPanel rpcInterface, IMutableRaptorPanel.Remote remoteContainer) {
            // Each call builds a new stub; writeToParcel avoids duplicates by calling this only
            // while impl is set.
            return new IRemoteMutableRaptorPanelStub(rpcInterface, remoteContainer);
        }

        public final boolean isLocal() {
            // This is true after this Remote has been written in its own process. Standard AIDL
            // asInterface also returns the local stub when the binder lives in the same process. A
            // local Remote that has never been written has a null remoteMe and reports false.
            return remoteMe instanceof Remote.IRemoteMutableRaptorPanelStub;
        }

        final public IMutableRaptorPanel getLocalInterface() {
            // When the stub is local, the call skips IPC and returns the implementation itself.
            // Otherwise the proxy acts as the interface.
            return (isLocal()) ? ((IRemoteMutableRaptorPanelStub) remoteMe).getLocalInterface() : this;
        }

        public final int getHostPID() {
            return hostPID;
        }

        public final int getIdentityHash() {
            return identityHash;
        }

        /**
         * Environment specific method for linking Unmarshaller code.
         *
         * @param unmarshaller Custom Unmarshaller for creating instances.
         */
        public final static void setUnmarshaller(IMutableRaptorPanelUnmarshaller unmarshaller) {
            Remote.unmarshaller = unmarshaller;
        }

        final public static IMutableRaptorPanel.Remote unmarshall(Parcel source) {
            return unmarshaller.newInstance(source);
        }

        /**
         * If an object has been unmarshalled and is referenced elsewhere then
         * it is guaranteed that the same instance will be returned.
         *
         * @param rpcInterface Object to get instance for
         * @return Remote object of the Local implementation's Remote or null for rpcInterface == null
         */
        final public static IMutableRaptorPanel.Remote getInstance(IMutableRaptorPanel rpcInterface) {
            // For example, two calls with the same implementation return the same Remote: the
            // first creates and caches it, the second finds it in the cache. A value that is
            // already a Remote is returned unchanged and never cached.
            IMutableRaptorPanel.Remote remote;
            // If our target is null
            if ((rpcInterface == null)) {
                return null;
            }
            if (rpcInterface instanceof Remote) {
                remote = (IMutableRaptorPanel.Remote) rpcInterface;
            }
            else {
                remote = instanceCache.getRemote(rpcInterface);

                if (remote == null) {
                    remote = new IMutableRaptorPanel.Remote(rpcInterface);
                    instanceCache.addLocal(rpcInterface, remote);
                }
            }
            return remote;
        }

        /**
         * Clear cache of implementations.
         */
        final public static void clearLiveImpls() {
            // This drops every entry, whereas cleanInstanceCache removes only entries whose
            // implementation has been collected.
            instanceCache.clear();
        }

        /**
         * Remove any dead references.
         */
        final public static void cleanInstanceCache() {
            instanceCache.cleanImpls();
        }

    	/*
    	 * ============ Binder death notification methods ============
         */
         final public void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
            // Only the own-interface binder is watched. Under Binder rules, this throws
            // RemoteException if the host process is already dead.
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }

         final public void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

		/*
    	 * ============ IMutableRaptorPanel methods ============
		 */
        @Override
        final public void applyAction() {
        	logger.debug("remote call to applyAction()");
    		try {
    			// The PID is set before the call and cleared in finally, so it is reset even when
    			// the call throws.
    			ParcelCache.setRemotePid(getHostPID());
    			// A RemoteException is logged and swallowed, so the caller cannot tell whether the
    			// action ran.
    			remoteMe.applyAction();
    		} catch(RemoteException e) {
    			logger.error("Remote call failed for applyAction()", e);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
		}
    	@Override
         final public int getIcon() {
        	logger.debug("remote call to getIcon()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorPanel.getIcon();
    		} catch(RemoteException e) {
    			logger.error("Remote call failed for getIcon()", e);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
    		// This is reached only after a RemoteException; other runtime exceptions propagate.
    		return IRaptorPanel.NO_ICON;
    	}
    	@Override
         final public String getTitle() {
        	logger.debug("remote call to getTitle()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorPanel.getTitle();
    		} catch(RemoteException e) {
    			logger.error("Remote call failed for getTitle()", e);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
    		// A null title means the remote call failed.
    		return null;
    	}
    	@Override
         final public RaptorView getPanel() {
        	logger.debug("remote call to getPanel()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorPanel.getPanel();
    		} catch(RemoteException e) {
    			logger.error("Remote call failed for getPanel()", e);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
    		// A null panel is the failure value, just as for getTitle.
    		return null;
    	}
    	@Override
         final public String validateContents() {
        	logger.debug("remote call to validateContents()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIValidateAction.validateContents();
    		} catch(RemoteException e) {
    			logger.error("Remote call failed for validateContents()", e);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
    		// A null result here means the call failed, not that validation passed.
    		return null;
		}

    /*
     * ============ Stub interface for use by remote consumer ============
     */
        private final static class IRemoteMutableRaptorPanelStub extends IRemoteMutableRaptorPanel.Stub {
            /**
             * The stub runs in the implementing process and forwards only applyAction; the
             * inherited methods are served by the IRaptorPanel and IValidateAction stubs.
             */
            final private IMutableRaptorPanel rpcInterface;
            final private Remote remoteContainer;
            public IRemoteMutableRaptorPanelStub(IMutableRaptorPanel rpcInterface, Remote remote) {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }

		/*
		 * (non-Javadoc)
		 * @see gov.welvovel.remote.plugin.IRemoteMutableRaptorPanel#applyAction()
		 */
            @Override
			final public void applyAction() throws RemoteException {
				// Catching Throwable keeps implementation failures in the host process's log; the
				// remote caller sees a normal return.
				try {
					rpcInterface.applyAction();
				} catch(Throwable t) {
					logger.error("applyAction() failed", t);
				}
			}

			/**
			 * Used by Remote.getLocalInterface to skip IPC when caller and implementation share a
			 * process.
			 */
			public IMutableRaptorPanel getLocalInterface() {
                return rpcInterface;
            }
		}
    }

    /**
     * Implementations must read the parcel in the layout the Parcel constructor expects, and they
     * are installed through setUnmarshaller.
     */
    public static interface IMutableRaptorPanelUnmarshaller {
        public IMutableRaptorPanel.Remote newInstance(Parcel source);
    }
}
