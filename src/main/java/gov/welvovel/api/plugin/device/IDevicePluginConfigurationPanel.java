package gov.welvovel.api.plugin.device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.api.ui.IPanelStateListener;
import gov.welvovel.api.ui.IPanelStateListenerReceiver;
import gov.welvovel.api.ui.IValidateAction;
import gov.welvovel.remote.plugin.IRemoteRaptorPanel;
import gov.welvovel.remote.plugin.device.IRemoteDevicePluginConfigurationPanel;
import gov.welvovel.remote.ui.IRemotePanelStateListenerReceiver;
import gov.welvovel.remote.ui.IRemoteValidateAction;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Combines three interfaces. Its Remote therefore carries one binder for each of them, plus one
 * for isEngineeringPanel.
 */
public interface IDevicePluginConfigurationPanel extends IPanelStateListenerReceiver, IValidateAction, IRaptorPanel {

	public boolean isEngineeringPanel();

	public static class Remote implements IDevicePluginConfigurationPanel, IRemoteAPI<IDevicePluginConfigurationPanel>, Parcelable{

		//Store WeakReferences to live, local instances and return those where needed to prevent marshalling
		@SuppressWarnings("unused")
		private WeakReference<IDevicePluginConfigurationPanel> impl; //hold a reference around the local 
		private IRemoteDevicePluginConfigurationPanel remoteMe;
		/**
		 * Each inherited interface has its own binder, so calls to IPanelStateListenerReceiver,
		 * IRaptorPanel and IValidateAction go through these fields, not remoteMe.
		 */
		private IRemotePanelStateListenerReceiver remoteIPanelStateListenerReceiver;
		private IRemoteRaptorPanel remoteIRaptorPanel;
		private IRemoteValidateAction remoteIValidateAction;
		private final int hostPID, identityHash;
		private static final Logger logger = Logger.getLogger(IDevicePluginConfigurationPanel.Remote.class);
		private static final RemoteInstanceCache<IDevicePluginConfigurationPanel, IDevicePluginConfigurationPanel.Remote> instanceCache = new RemoteInstanceCache<IDevicePluginConfigurationPanel, IDevicePluginConfigurationPanel.Remote>();

		/*
		 * Define how we will build instances of this remote object from a Parcel
		 */
		private static final IDevicePluginConfigurationPanelUnmarshaller defaultUnmarshaller = new IDevicePluginConfigurationPanelUnmarshaller() {
			@Override
			public Remote newInstance(Parcel in) {
				return new Remote(in);
			} };
		/**
		 * Not final. setUnmarshaller swaps it, and CREATOR reads it on every createFromParcel.
		 */
		static IDevicePluginConfigurationPanelUnmarshaller unmarshaller = defaultUnmarshaller;

		private static final class IRemoteDevicePluginConfigurationPanelStub extends IRemoteDevicePluginConfigurationPanel.Stub{

			private final Remote remoteContainer;
			private final IDevicePluginConfigurationPanel rpcInterface;

			public IRemoteDevicePluginConfigurationPanelStub(IDevicePluginConfigurationPanel rpcInterface, Remote remoteInterface){
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteInterface;
			}

			@Override
			public final boolean isEngineeringPanel() throws RemoteException {
				try{
					return rpcInterface.isEngineeringPanel();
				}catch(Throwable t){
					logger.error("isEngineeringPanel() failed", t);
					// A failure in the host implementation is reported to the caller as false.
					return false;
				}
			}

			public IDevicePluginConfigurationPanel getLocalInterface() {
				return this.rpcInterface;
			}
		}

		/**
		 * Generate a new remote instance to the specified IDevicePluginConfigurationPanel object. Ensures that
		 * only ONE instance of IDevicePluginConfigurationPanel.Remote is generated per instance of IDevicePluginConfigurationPanel (All equal calls
		 * will return == objects)
		 * @param rpcInterface
		 * @return Remote instance of rpcInterface with referential equality on equals(rpcInterface)
		 */
		public static final Remote getInstance(IDevicePluginConfigurationPanel rpcInterface){
			// Null gives null and an existing Remote is returned unchanged. Otherwise the cache
			// makes sure one Remote exists for each implementation object.
			if (rpcInterface == null)
				return null;
			else if (rpcInterface instanceof Remote)
				return (Remote) rpcInterface;
			else{
				Remote remote = instanceCache.getRemote(rpcInterface);
				if (remote != null)
					return remote;
				else{
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
					return remote;
				}
			}
		}

		/**
		 * Generate a new binder stub wrapping the given local implementation of gov.welvovel.api.plugin.device.IDevicePluginConfigurationPanel.
		 * @param rpcInterface
		 * @param remote
		 * @return a non-null IBinder
		 */
		public static final IRemoteDevicePluginConfigurationPanel createBinder(IDevicePluginConfigurationPanel rpcInterface, Remote remote){
			return new IRemoteDevicePluginConfigurationPanelStub(rpcInterface, remote);
		}

		public static final void clearLiveImpls(){instanceCache.clear();}

		public static final void cleanInstanceCache(){instanceCache.cleanImpls();}

		/**
		 * Set the implementation of the unmarshaller, should be a sub class of the API Remote implementation
		 * @param newUnmarshaller the unmarshaller used to build instances from a Parcel
		 */
		public final static void setUnmarshaller(IDevicePluginConfigurationPanelUnmarshaller newUnmarshaller){
			unmarshaller = newUnmarshaller;
		}

		/**
		 * Build an instance of the interface defined by unmarshaller
		 * @param in
		 * @return
		 */
		public final static Remote unmarshall(Parcel in){
			return unmarshaller.newInstance(in);
		}

		@Override
		public final boolean isLocal() {
			// True only when remoteMe is the in-process stub. Before the first writeToParcel
			// remoteMe is unset, so this is false.
			return remoteMe instanceof Remote.IRemoteDevicePluginConfigurationPanelStub;
		}

		@Override
		public final IDevicePluginConfigurationPanel getLocalInterface() {
			//Always returns an instance of IDevicePluginConfigurationPanel. If this instance
			//doesn't wrap a local instance then we just fill in the gap and return this
			return remoteMe instanceof Remote.IRemoteDevicePluginConfigurationPanelStub ? ((Remote.IRemoteDevicePluginConfigurationPanelStub)remoteMe).getLocalInterface() : this;
		}

		/**
		 * Return the PID of the process in which the original RPC binder was created.
		 * @return
		 */
		public final int getHostPID() {return hostPID;}

		/**
		 * Return the system identity hash (see java.lang.System#identityHashCode(Object)) of the
		 * local RPC implementation used to init this instance.
		 * @return
		 */
		public final int getIdentityHash() {return identityHash;}

		@Override
		public boolean equals(Object o){
			// Equality rests on hostPID and the wrapped object's identity hash, both kept across
			// processes.
			return (o instanceof IDevicePluginConfigurationPanel.Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID);
		}

		@Override
		public int hashCode() {
			return identityHash;
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
				throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Unmarshall the parcel if it contains a copy of this remote object, and if this instance is in it's native remote state
		 * @param in remote instance of the interface
		 */
		protected Remote(Parcel in) {
			// The four binders are read by position: 0 is this interface, 1 the listener receiver,
			// 2 the panel, 3 the validate action. This must match writeToParcel.
			hostPID = in.readInt();
			identityHash = in.readInt();
			IBinder[] binders = in.createBinderArray();
			remoteMe = IRemoteDevicePluginConfigurationPanel.Stub.asInterface(binders[0]);
			remoteIPanelStateListenerReceiver = IRemotePanelStateListenerReceiver.Stub.asInterface(binders[1]);
			remoteIRaptorPanel = IRemoteRaptorPanel.Stub.asInterface(binders[2]);
			remoteIValidateAction = IRemoteValidateAction.Stub.asInterface(binders[3]);
		}

		private Remote(IDevicePluginConfigurationPanel rpcInterface){
			impl = new WeakReference<IDevicePluginConfigurationPanel>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/*
		 * Java RPC Magic
		 */

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel out, int flags) {
			out.writeInt(hostPID);
			out.writeInt(identityHash);
			// Four slots, in the order Remote(Parcel) reads them.
			IBinder[] binderArray = new IBinder[4];
			if (impl != null){
				remoteMe = createBinder(impl.get(), this);
				// The sibling stubs get a null container, so only the stub for this interface
				// refers back to this Remote.
				remoteIPanelStateListenerReceiver = IPanelStateListenerReceiver.Remote.createBinder(impl.get(), null);
				remoteIRaptorPanel = IRaptorPanel.Remote.createBinder(impl.get(), null);
				remoteIValidateAction = IValidateAction.Remote.createBinder(impl.get(), null);
				// Done after all four stubs exist, and before impl is dropped, because impl.get()
				// is needed for each of them.
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null; //Allow GC of impl provided this method's recipient unmarshalls another Remote object
			}
			binderArray[0] = remoteMe.asBinder();
			binderArray[1] = remoteIPanelStateListenerReceiver.asBinder();
			binderArray[2] = remoteIRaptorPanel.asBinder();
			binderArray[3] = remoteIValidateAction.asBinder();
			out.writeBinderArray(binderArray);
		}

		@SuppressWarnings("hiding")
		public static final Parcelable.Creator<Remote> CREATOR
		 = new Parcelable.Creator<Remote>() {
			@Override
			public Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}
			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			} };

		@Override
		public final boolean isEngineeringPanel() {
			logger.debug("remote call to isEngineeringPanel()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isEngineeringPanel();
			} catch (RemoteException re){
				logger.error("Remote call failed for isEngineeringPanel()", re);
				return false;
			}finally{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPanelListener(IPanelStateListener listener) {
			logger.debug("remote call to setPanelListener(IPanelStateListener)");
			try{
				// The listener is turned into its Parcelable Remote before the binder call,
				// reusing a cached Remote when one exists. A null listener is sent as null. This
				// happens before the remote PID is set.
				IPanelStateListener.Remote tempVar = listener == null ? null : IPanelStateListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIPanelStateListenerReceiver.setPanelListener(tempVar);
			} catch (RemoteException re){
				logger.error("Remote call failed for setPanelListener(IPanelStateListener)", re);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getIcon() {
			logger.debug("remote call to getIcon()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorPanel.getIcon();
			} catch (RemoteException re){
				logger.error("Remote call failed for getIcon()", re);
				// Reports -1 when the binder call fails.
				return -1;
			}finally{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final String getTitle() {
			logger.debug("remote call to getTitle()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorPanel.getTitle();
			} catch (RemoteException re){
				logger.error("Remote call failed for getTitle()", re);
				return null;
			}finally{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final RaptorView getPanel() {
			logger.debug("remote call to getPanel()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorPanel.getPanel();
			} catch (RemoteException re){
				logger.error("Remote call failed for getPanel()", re);
				return null;
			}finally{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final String validateContents() {
			logger.debug("remote call to validateContents()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIValidateAction.validateContents();
			} catch (RemoteException re){
				logger.error("Remote call failed for validateContents()", re);
				return null;
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	}

	public interface IDevicePluginConfigurationPanelUnmarshaller{

		/**
		 * Return an instance of IDevicePluginConfigurationPanel.Remote corresponding to the Parcel
		 * @param in Parcel representing a remote implementation of IDevicePluginConfigurationPanel
		 * @return Instance of the remote implementation, not necessarily an instance of Remote, however
		 */
		Remote newInstance(Parcel in);
	}

}
