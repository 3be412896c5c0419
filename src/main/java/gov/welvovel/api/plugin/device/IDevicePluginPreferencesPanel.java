/*
 * Lets a local device-plugin preferences panel be sent to another process as a Parcelable, and on
 * the receiving side forwards each panel call over binder proxies. On the sending side,
 * getInstance wraps the implementation, keeping one wrapper per implementation in a shared cache.
 * The first writeToParcel creates five binders, one for the panel itself and one for each
 * inherited role, and then drops its local reference. The receiving side reads the pid, the
 * identity hash and the five binders back in the same order, through CREATOR and the replaceable
 * unmarshaller. Each forwarding method sets ParcelCache's remote pid for the duration of the call
 * and logs a RemoteException instead of throwing it.
 */
package gov.welvovel.api.plugin.device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.plugin.IMutableRaptorPanel;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.api.ui.IPanelStateListener;
import gov.welvovel.api.ui.IPanelStateListenerReceiver;
import gov.welvovel.api.ui.IValidateAction;
import gov.welvovel.remote.plugin.IRemoteMutableRaptorPanel;
import gov.welvovel.remote.plugin.IRemoteRaptorPanel;
import gov.welvovel.remote.plugin.device.IRemoteDevicePluginPreferencesPanel;
import gov.welvovel.remote.ui.IRemotePanelStateListenerReceiver;
import gov.welvovel.remote.ui.IRemoteValidateAction;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

@SuppressWarnings("unused")
public interface IDevicePluginPreferencesPanel extends IMutableRaptorPanel, IPanelStateListenerReceiver {
    /**
     * Construction hook used by CREATOR and unmarshall, so setUnmarshaller can substitute another
     * way of building a Remote from the same parcel.
     */
    static interface IDevicePluginPreferencesPanelUnmarshaller {
        public IDevicePluginPreferencesPanel.Remote newInstance(Parcel source);
    }
    /**
     * One class plays two roles: a wrapper around a local implementation (impl set, binder fields
     * null until marshalled) or a proxy read from a parcel (impl null, all five binder fields
     * set).
     */
    public static class Remote implements Parcelable, IDevicePluginPreferencesPanel, IRemoteAPI<IDevicePluginPreferencesPanel> {
        private static final Logger logger = Logger.getLogger(IDevicePluginPreferencesPanel.Remote.class);
        /**
         * Static, so it is shared by every Remote in the process; getInstance consults it to hand
         * back the same wrapper for a given implementation instead of creating a new one.
         */
        private static final RemoteInstanceCache<IDevicePluginPreferencesPanel, IDevicePluginPreferencesPanel.Remote> instanceCache = new RemoteInstanceCache<IDevicePluginPreferencesPanel, IDevicePluginPreferencesPanel.Remote>();
        private static final IDevicePluginPreferencesPanel.IDevicePluginPreferencesPanelUnmarshaller defaultUnmarshaller = new IDevicePluginPreferencesPanel.IDevicePluginPreferencesPanelUnmarshaller() {
            @Override
            public IDevicePluginPreferencesPanel.Remote newInstance(Parcel source) { return new IDevicePluginPreferencesPanel.Remote(source); }
        };
        /**
         * Not final, so setUnmarshaller can replace it; the change is process-wide and applies to
         * every later createFromParcel and unmarshall call.
         */
        static IDevicePluginPreferencesPanel.IDevicePluginPreferencesPanelUnmarshaller unmarshaller = IDevicePluginPreferencesPanel.Remote.defaultUnmarshaller;

        /**
        * Interface for generating instances of <code>IDevicePluginPreferencesPanel.Remote</code>.
        */
        public static final Creator<IDevicePluginPreferencesPanel.Remote> CREATOR = new Creator<IDevicePluginPreferencesPanel.Remote>() {
            @Override
            public IDevicePluginPreferencesPanel.Remote createFromParcel(Parcel source) { return IDevicePluginPreferencesPanel.Remote.unmarshaller.newInstance(source); }
            @Override
            public IDevicePluginPreferencesPanel.Remote[] newArray(int size) { return new IDevicePluginPreferencesPanel.Remote[size]; }
        };
        /**
         * Together with identityHash this names the implementation on both sides; for example, an
         * implementation in pid 1200 with hash 0x5a3f travels as the pair (1200, 0x5a3f), and any
         * proxy read from that parcel carries the same pair.
         */
        private final int hostPID;
        private final int identityHash;
        /**
         * Null on a wrapper until its first writeToParcel; linkToDeath, unlinkToDeath and the
         * forwarding methods dereference it (or the role binders), so they need a marshalled or
         * unmarshalled instance.
         */
        private IRemoteDevicePluginPreferencesPanel remoteMe;
        /**
         * Each forwarding method calls through the proxy for the interface that declares it:
         * listener receiver, raptor panel, validate action or mutable panel.
         */
        private gov.welvovel.remote.ui.IRemotePanelStateListenerReceiver remoteIPanelStateListenerReceiver;
        private gov.welvovel.remote.plugin.IRemoteRaptorPanel remoteIRaptorPanel;
        private gov.welvovel.remote.ui.IRemoteValidateAction remoteIValidateAction;
        private gov.welvovel.remote.plugin.IRemoteMutableRaptorPanel remoteIMutableRaptorPanel;
        // Local implementation; cleared once the binders have been created in writeToParcel.
        private WeakReference<IDevicePluginPreferencesPanel> impl;

        /**
         * Private so wrappers come only from getInstance and stay registered in the cache; the
         * identity hash is taken from the implementation, not from this wrapper, so equality
         * follows the implementation.
         */
        private Remote(IDevicePluginPreferencesPanel rpc) {
            this.impl = new WeakReference<IDevicePluginPreferencesPanel>(rpc);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpc);
        }

        /**
         * Constructor used by the default unmarshaller.
         * @param source parcel to unmarshall.
         */
        protected Remote(Parcel source) {
            // Must read in exactly the order writeToParcel writes: pid, identity hash, then the
            // binder array.
            this.hostPID = source.readInt();
            this.identityHash = source.readInt();
            // Array slots are fixed: 0 panel, 1 listener receiver, 2 raptor panel, 3 validate
            // action, 4 mutable panel; adding a role means changing this constructor, the array
            // size and the slot assignments in writeToParcel together.
            IBinder[] additionalBinders = source.createBinderArray();
            remoteMe = IRemoteDevicePluginPreferencesPanel.Stub.asInterface(additionalBinders[0]);
            remoteIPanelStateListenerReceiver = IRemotePanelStateListenerReceiver.Stub.asInterface(additionalBinders[1]);
            remoteIRaptorPanel = IRemoteRaptorPanel.Stub.asInterface(additionalBinders[2]);
            remoteIValidateAction = IRemoteValidateAction.Stub.asInterface(additionalBinders[3]);
            remoteIMutableRaptorPanel = IRemoteMutableRaptorPanel.Stub.asInterface(additionalBinders[4]);
        }

        @Override
        public final int describeContents() {
            // Zero flags no special contents such as file descriptors.
            return 0;
        }

        /**
         * Marshalls this object into a Parcel.
         * @param dest parcel in which to write.
         * @param flags Interface generating code does not use this.
         */
        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] additionalBinders = new IBinder[5];
            // Binders are created only on the first marshalling; later calls find impl null and
            // reuse the stored binders, so every parcel carries the same binder objects.
            if (impl != null) {
                /* The impl itself is not serialized; binders are created for it once and the
                 * instance cache is switched over to this remote container.
                 */
                remoteMe = IDevicePluginPreferencesPanel.Remote.createBinder(impl.get(), this);
                remoteIPanelStateListenerReceiver = IPanelStateListenerReceiver.Remote.createBinder(impl.get(), null);
                remoteIRaptorPanel = IRaptorPanel.Remote.createBinder(impl.get(), null);
                remoteIValidateAction = IValidateAction.Remote.createBinder(impl.get(), null);
                remoteIMutableRaptorPanel = IMutableRaptorPanel.Remote.createBinder(impl.get(), null);
                // Runs after the binders exist and before impl is cleared, because it still needs
                // impl.get() to identify the implementation.
                instanceCache.transitionToRemote(impl.get(), this);
                // From here on, the implementation stays reachable through the stub's strong
                // reference instead of the weak one.
                impl = null;
            }
            additionalBinders[0] = remoteMe.asBinder();
            additionalBinders[1] = remoteIPanelStateListenerReceiver.asBinder();
            additionalBinders[2] = remoteIRaptorPanel.asBinder();
            additionalBinders[3] = remoteIValidateAction.asBinder();
            additionalBinders[4] = remoteIMutableRaptorPanel.asBinder();
            // Written as one array so the reader obtains all five binders with a single
            // createBinderArray call.
            dest.writeBinderArray(additionalBinders);
        }

        /**
         * Because equality compares only pid and identity hash, the wrapper and a proxy
         * unmarshalled from it compare equal.
         */
        @Override
        public boolean equals(Object another) {
            // Equality is by host pid and identity hash, so a local wrapper and a proxy
            // unmarshalled from it compare equal.
            return ((another instanceof IDevicePluginPreferencesPanel.Remote) && ((IDevicePluginPreferencesPanel.Remote)another).identityHash == this.identityHash && ((IDevicePluginPreferencesPanel.Remote)another).hostPID == this.hostPID);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: objects that compare equal share identityHash.
            return identityHash;
        }

        /**
        * Generates a Binder given a local implementation of <code>IDevicePluginPreferencesPanel</code>.
        * @param rpcImpl Local implementation to pass to remote process through Binder.
        * @param marshallable Remote rpc container for this object; may be <code>null</code>.
        * @return Binder object for with <code>IBinder</code> capabilities.
        */
        public static final IRemoteDevicePluginPreferencesPanel createBinder(IDevicePluginPreferencesPanel rpcImpl, IDevicePluginPreferencesPanel.Remote marshallable) {
            // The stub holds the implementation strongly, which keeps it alive while the binder
            // exists.
            return new IDevicePluginPreferencesPanel.Remote.IRemoteDevicePluginPreferencesPanelStub(rpcImpl, marshallable);
        }

        @Override
        public final boolean isLocal() { return remoteMe instanceof IDevicePluginPreferencesPanel.Remote.IRemoteDevicePluginPreferencesPanelStub; }

        @Override
        public final IDevicePluginPreferencesPanel getLocalInterface() { return (remoteMe instanceof IDevicePluginPreferencesPanel.Remote.IRemoteDevicePluginPreferencesPanelStub) ? ((IDevicePluginPreferencesPanel.Remote.IRemoteDevicePluginPreferencesPanelStub)remoteMe).getLocalInterface() : this; }

        @Override
        public final int getHostPID() { return hostPID; }

        @Override
        public final int getIdentityHash() { return identityHash; }

        /**
         * Set the customized unmarshaller to be used for remotely serialized implementations.
         * @param unmarshaller unmarshaller for creating implementations of
         * <code>IDevicePluginPreferencesPanel.Remote</code>.
         */
        public static final void setUnmarshaller(IDevicePluginPreferencesPanel.IDevicePluginPreferencesPanelUnmarshaller unmarshaller) { IDevicePluginPreferencesPanel.Remote.unmarshaller = unmarshaller; }

        /**
         * Unmarshalls an instance of <code>IDevicePluginPreferencesPanel.Remote</code> from a Parcel.
         * @param source Parcel from which bytes (representing an instance of
         * <code>IDevicePluginPreferencesPanel.Remote</code>) will be read.
         * @return Generated instance of <code>IDevicePluginPreferencesPanel.Remote</code>
         */
        public static final IDevicePluginPreferencesPanel.Remote unmarshall(Parcel source) { return IDevicePluginPreferencesPanel.Remote.unmarshaller.newInstance(source); }

        /**
        * Returns the <code>IDevicePluginPreferencesPanel.Remote</code> for an implementation, using a cache
        * to prevent generating redundant instances.
        * @param rpcImpl Local implementation for which a <code>IDevicePluginPreferencesPanel.Remote</code>
        * instance should be generated.
        * @return Generated instance of <code>IDevicePluginPreferencesPanel.Remote</code>.
        */
        public static final IDevicePluginPreferencesPanel.Remote getInstance(IDevicePluginPreferencesPanel rpcImpl) {
            // A null implementation maps to null rather than a wrapper.
            if (rpcImpl == null) {
                return null;
            } else if (rpcImpl instanceof IDevicePluginPreferencesPanel.Remote) {
                // An object that is already a Remote is returned unchanged, so wrappers are never
                // nested.
                return (IDevicePluginPreferencesPanel.Remote)rpcImpl;
            } else {
                IDevicePluginPreferencesPanel.Remote rpcObj = instanceCache.getRemote(rpcImpl);
                if (rpcObj == null) {
                    // When the cache has no wrapper yet, one is created and registered, so the
                    // next call for the same implementation returns it.
                    rpcObj = new IDevicePluginPreferencesPanel.Remote(rpcImpl);
                    instanceCache.addLocal(rpcImpl, rpcObj);
                }
                return rpcObj;
            }
        }

        /**
         * Delete any local implementation instance related data structures.
         */
        public static final void clearLiveImpls() { instanceCache.clear(); }

        /**
         * Delete any collected local implementation instance related data structures.
         */
        public static final void cleanInstanceCache() { instanceCache.cleanImpls(); }

        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException { this.remoteMe.asBinder().linkToDeath(recipient, flags); }

        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) { this.remoteMe.asBinder().unlinkToDeath(recipient, flags); }

        @Override
        public final void setPanelListener(gov.welvovel.api.ui.IPanelStateListener listener) {
            logger.debug("remote call to setPanelListener(IPanelStateListener)");
            try{
                // The listener is converted to its Remote form so it can be marshalled into the
                // call; a null listener passes as null.
                IPanelStateListener.Remote remoteListener = (listener == null) ? null : IPanelStateListener.Remote.getInstance(listener);
                // Set before the transaction and cleared in the finally block, so the pid applies
                // only to this call even when it fails.
                ParcelCache.setRemotePid(getHostPID());
                remoteIPanelStateListenerReceiver.setPanelListener(remoteListener);
            } catch (RemoteException e) {
                // The failure is logged and swallowed; the caller gets no signal that the listener
                // was not set.
                logger.error("Remote call failed for setPanelListener(IPanelStateListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getIcon() {
            logger.debug("remote call to getIcon()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorPanel.getIcon();
            } catch (RemoteException e) {
                    logger.error("Remote call failed for getIcon()", e);
            } finally {
                    ParcelCache.clearRemotePid();
            }
            // Reached only after a RemoteException; -1 is returned in place of an icon value.
            return -1;
        }

        @Override
        public final java.lang.String getTitle() {
            logger.debug("remote call to getTitle()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorPanel.getTitle();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTitle()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // Null here means the remote call threw, not a title of null from the panel.
            return null;
        }

        @Override
        public final RaptorView getPanel() {
            logger.debug("remote call to getPanel()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorPanel.getPanel();
            } catch (RemoteException e) {
                    logger.error("Remote call failed for getPanel()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // Null is returned when the remote call failed.
            return null;
        }

        @Override
        public final java.lang.String validateContents() {
            logger.debug("remote call to validateContents()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIValidateAction.validateContents();
            } catch (RemoteException e) {
                logger.error("Remote call failed for validateContents()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // A null result may come from the remote panel or from a failed call; callers cannot
            // tell the two apart.
            return null;
        }

        @Override
        public final void applyAction() {
            logger.debug("remote call to applyAction()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                // Void call: if it fails, the failure is only logged and the action may not have
                // run.
                remoteIMutableRaptorPanel.applyAction();
            } catch (RemoteException e) {
                logger.error("Remote call failed for applyAction()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Binder-side object created by createBinder; it keeps the local implementation so
         * getLocalInterface can unwrap it without a transaction.
         */
        private static final class IRemoteDevicePluginPreferencesPanelStub extends IRemoteDevicePluginPreferencesPanel.Stub {
            private final IDevicePluginPreferencesPanel rpcInterface;
            private final IDevicePluginPreferencesPanel.Remote remoteContainer;

            public IRemoteDevicePluginPreferencesPanelStub(IDevicePluginPreferencesPanel rpc, IDevicePluginPreferencesPanel.Remote marshallable) {
                this.rpcInterface = rpc;
                this.remoteContainer = marshallable;
            }

            /**
             * Used by the enclosing Remote's getLocalInterface to hand back the original
             * implementation.
             */
            public final IDevicePluginPreferencesPanel getLocalInterface() { return this.rpcInterface; }
        }
    }
}
