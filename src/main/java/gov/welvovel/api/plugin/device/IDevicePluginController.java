package gov.welvovel.api.plugin.device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;
import gov.welvovel.remote.plugin.device.IRemoteDevicePluginController;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The {@link IDevicePluginController} is the controller component of your plugin. It deals with incoming messages from
 * devices and determines which device panels should be shown for the current data stream.
 */
public interface IDevicePluginController extends IRaptorObject {
  /**
   * Called when a message intended for this device is found. This method will process the message and show the
   * appropriate panels.
   * 
   * @param rdm
   *          the message to process.
   */
  public void receiveMessage(final IRaptorDataMessage rdm);

  /**
   * Called when a message intended for any other device is found. A plugin may override this method if it needs to
   * view all incoming messages from other devices; otherwise, a plugin may leave this method blank and rely on the
   * {@link IDevicePluginController#receiveMessage(IRaptorDataMessage)} method instead.
   * 
   * @param rdm
   *          the message to process.
   */
  public void receiveOtherDeviceMessage(final IRaptorDataMessage rdm);

  /**
   * Returns the primary panel to use when this device becomes the foreground device.
   * 
   * @return the primary panel for the controller to use.
   */
  public IRaptorPanel getPrimaryPanel();

  /**
   * Returns the configuration panel that can be shown to the user. If no such panel exists, the method should return
   * null.
   * 
   * @return the configuration panel if there is a configuration panel associated with this plugin or null.
   */
  public IRaptorPanel getConfigurationPanel();

  /**
   * Returns a help panel that describes how to use this plugin. If no such panel exists, the method should return null.
   * 
   * @return the help panel if there is a help panel associated with this plugin or null.
   */
  public RaptorView getPluginHelpPanel();

  /**
   * Sets the data structure factory used by this plugin.
   */
  public void setDataStructureFactory(final IDataStructureFactory factory);

  /**
   * Sets the device delegate used by this plugin.
   */
  public void setDevicePluginDelegate(final IDevicePluginDelegate deviceDelegate);

  /**
   * Checks whether this device matches the given family, type, unit identifier and passkey.
   * 
   * @param deviceFam
   *          the device's family
   * @param deviceType
   *          the device's type
   * @param unitID
   *          the device's unit identifier
   * @param passKey
   *          the device's passkey
   * @return true if a device with this family, type, id, and passkey is found
   */
  public boolean isShareable(final String deviceFam, final String deviceType, final String unitID,
      final String passKey);

  /**
   * Suppresses this plugin.
   */
  public void suppress();

  /**
   * Removes the suppression from this device.
   */
  public void unsuppress();

  /**
   * Deletes this plugin and all its resources.
   */
  public void delete();

  /**
   * Shutdown the device controller and do any other necessary clean up.
   */
  public void shutdown();

  /**
   * Concrete implementation of IDevicePluginController that may be located in a separate process than our caller. This
   * class is responsible for converting commands into Binder IPC calls that will result in a method being executed in
   * the destination process.
   */
  static class Remote implements Parcelable, IDevicePluginController, IRemoteAPI<IDevicePluginController> {

    private static final Logger logger = Logger.getLogger(Remote.class);

    private static final RemoteInstanceCache<IDevicePluginController, IDevicePluginController.Remote> instanceCache = new RemoteInstanceCache<IDevicePluginController, IDevicePluginController.Remote>();
    private static final IDevicePluginControllerUnmarshaller defaultUnmarshaller = new IDevicePluginControllerUnmarshaller() {
      @Override
      public Remote newInstance(final Parcel source) {
        return new Remote(source);
      }
    };
    /**
     * This field is static and shared, so replacing it changes how every Remote is read from a
     * parcel in this process, including reads through CREATOR.
     */
    static IDevicePluginControllerUnmarshaller unmarshaller = defaultUnmarshaller;

    public static final Creator<Remote> CREATOR = new Creator<Remote>() {
      @Override
      public Remote createFromParcel(final Parcel source) {
        // Parcel reads go through the replaceable unmarshaller instead of calling the constructor
        // directly.
        return unmarshaller.newInstance(source);
      }

      @Override
      public Remote[] newArray(final int size) {
        return new Remote[size];
      }
    };

    private final int hostPID;
    private final int identityHash;

    private WeakReference<IDevicePluginController> impl;
    private IRemoteDevicePluginController remoteMe;
    private IRemoteMetadata remoteIMetadata;
    private IRemoteRaptorObject remoteIRaptorObject;

    private String getFamilyResult;
    private String getTypeResult;
    private String getUniqueKeyResult;

    private boolean getFamilyCacheSet = false;
    private boolean getTypeCacheSet = false;
    private boolean getUniqueKeyCacheSet = false;

    private Remote(final IDevicePluginController rpcInterface) {
      // The implementation is held weakly, so this wrapper does not keep it alive. The pid and
      // identity hash are taken now because they are written to every parcel.
      this.impl = new WeakReference<IDevicePluginController>(rpcInterface);
      this.hostPID = android.os.Process.myPid();
      this.identityHash = System.identityHashCode(rpcInterface);
    }

    /**
     * Called when another process attempts to deserialize a {@link Remote} instance.
     */
    protected Remote(final Parcel in) {
      hostPID = in.readInt();
      identityHash = in.readInt();

      // Indices 0, 1 and 2 match the order used in writeToParcel. A reader in the writing process
      // gets the local stub back from asInterface, so isLocal() is true there. In any other
      // process it gets a proxy.
      IBinder[] binders = in.createBinderArray();
      remoteMe = IRemoteDevicePluginController.Stub.asInterface(binders[0]);
      remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[1]);
      remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(binders[2]);
    }

    @Override
    public final int describeContents() {
      // Zero means the parcel contains no file descriptors; only ints and binders are written.
      return 0;
    }

    /**
     * The parcel layout is the host pid, then the identity hash, then a three-element binder array
     * in the fixed order controller, metadata, raptor object. The Parcel constructor reads the
     * same fields by the same positions, so both sides must change together.
     */
    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
      dest.writeInt(hostPID);
      dest.writeInt(identityHash);
      IBinder[] binders = new IBinder[3];
      // Only the first write builds binders from the local implementation. Later writes reuse the
      // stored binders because impl is set to null below.
      if (impl != null) {
        this.remoteMe = createBinder(impl.get(), this);
        this.remoteIMetadata = IMetadata.Remote.createBinder(impl.get(), null);
        this.remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(), null);

        // Register this instance as the remote for the local implementation before dropping the local reference.
        instanceCache.transitionToRemote(impl.get(), this);

        this.impl = null;
      }

      binders[0] = this.remoteMe.asBinder();
      binders[1] = this.remoteIMetadata.asBinder();
      binders[2] = this.remoteIRaptorObject.asBinder();
      dest.writeBinderArray(binders);
    }

    @Override
    public boolean equals(Object o) {
      // Equality compares the host pid and the identity hash of the wrapped implementation. Both
      // travel in the parcel, so wrappers in different processes for the same implementation are equal.
      return o instanceof Remote && ((Remote) o).identityHash == this.identityHash
          && ((Remote) o).hostPID == this.hostPID;
    }

    @Override
    public int hashCode() {
      return 31 * hostPID + identityHash;
    }

    public static final IRemoteDevicePluginController createBinder(IDevicePluginController rpcInterface, Remote remote) {
      return new IRemoteDevicePluginControllerStub(rpcInterface, remote);
    }

    @Override
    public final boolean isLocal() {
      // Before this instance is first written to a parcel, remoteMe is still null, so a freshly
      // wrapped local instance reports false here.
      return remoteMe instanceof IRemoteDevicePluginControllerStub;
    }

    /**
     * Returns the implementation of the interface that this container references. If this instance is in a remote
     * process this method will return this container itself.
     * 
     * @return the implementation of the interface stored in this container or this container if the interface is in a
     *         remote process
     */
    @Override
    public final IDevicePluginController getLocalInterface() {
      // This unwraps to the real implementation only when the binder is the in-process stub.
      // Otherwise it returns this proxy, so callers can use the result either way.
      return remoteMe instanceof IRemoteDevicePluginControllerStub ? ((IRemoteDevicePluginControllerStub) remoteMe)
          .getLocalInterface() : this;
    }

    /**
     * Returns the Android process id of the process where the container that is backing this object was instantiated.
     * 
     * @return the pid (or just Linux id) of the process where this object was initially instantiated
     */
    @Override
    public final int getHostPID() {
      return hostPID;
    }

    /**
     * Returns a value that is identical to the identity hash code of the {@link IDevicePluginController} interface that
     * was used to generate this instance. This method can be used to identify instances of this class that were created
     * with the same interface implementation. For example, the <code>Remote</code> instance will return true for the
     * <code>equals</code> method if they were created with the same interface implementation.
     * 
     * @return the identity hash code of the wrapped implementation
     */
    @Override
    public final int getIdentityHash() {
      return identityHash;
    }

    /**
     * Sets the Unmarshaller used by this class to reverse the marshalling process and return a fully reconstituted
     * instance of this class.
     * 
     * @param unmarshaller
     *          the <code>Unmarshaller</code> to use when creating a new instance of this class when the marshalled
     *          value is received in the current process
     */
    public static final void setUnmarshaller(IDevicePluginControllerUnmarshaller unmarshaller) {
      // This affects every later read of a Remote in this process, including those through
      // CREATOR.
      Remote.unmarshaller = unmarshaller;
    }

    /**
     * Gets a new instance of this class from the supplied parcel.
     * 
     * @param source
     *          the parcel that holds the data necessary to reconstitute this object
     * @return the reconstituted instance of this class
     */
    public static final Remote unmarshall(Parcel source) {
      return unmarshaller.newInstance(source);
    }

    /**
     * Returns an <code>Remote</code> instance referencing the supplied parameter. This will be the default way to
     * marshall {@link IDevicePluginController} objects. If <code>rpcInterface</code> is null, this method will return
     * null. If <code>rpcInterface</code> is of type <code>Remote</code>, that instance will be returned rather than
     * wrapping it again.
     * 
     * @param rpcInterface
     *          the interface instance which we want to obtain a reference
     * @return an instance of {@link Remote} that references <code>rpcInterface</code>
     */
    public static final Remote getInstance(IDevicePluginController rpcInterface) {
      Remote remote;
      // A null argument returns null, and an existing Remote is returned as-is rather than wrapped
      // twice. Any other implementation is looked up in the cache, so repeated calls for it return
      // the same Remote.
      if (rpcInterface == null) {
        remote = null;
      } else if (rpcInterface instanceof Remote) {
        remote = (Remote) rpcInterface;
      } else {
        remote = instanceCache.getRemote(rpcInterface);
        if (remote == null) {
          remote = new Remote(rpcInterface);
          // A new wrapper is registered immediately, so a later getInstance call for this
          // implementation finds this same wrapper.
          instanceCache.addLocal(rpcInterface, remote);
        }
      }

      return remote;
    }

    public static final void clearLiveImpls() {
      instanceCache.clear();
    }

    public static final void cleanInstanceCache() {
      instanceCache.cleanImpls();
    }

    @Override
    public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
      // This needs remoteMe to be set, which happens only after this instance has been written to
      // or read from a parcel.
      this.remoteMe.asBinder().linkToDeath(recipient, flags);
    }

    @Override
    public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
      this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
    }

    @Override
    public final boolean isShareable(String sourceDeviceFamily, String sourceDeviceType, String sourceUnitId,
        String passkey) {
      logger.debug("remote call to isShareable(String, String, String, String)");
      // The host pid is set in ParcelCache only for the duration of the binder call. The finally
      // block clears it whether the call returns, throws RemoteException or throws anything else.
      try {
        ParcelCache.setRemotePid(getHostPID());
        return this.remoteMe.isShareable(sourceDeviceFamily, sourceDeviceType, sourceUnitId, passkey);
      } catch (RemoteException e) {
        logger.error("Remote call failed for isShareable(String, String, String, String)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      // A failed binder call is logged and reported as false, so callers cannot tell a refusal
      // from a transport failure.
      return false;
    }

    @Override
    public final void receiveOtherDeviceMessage(IRaptorDataMessage rdm) {
      logger.debug("remote call to receiveOtherDeviceMessage(IRaptorDataMessage)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        this.remoteMe.receiveOtherDeviceMessage(rdm);
      } catch (RemoteException e) {
        logger.error("Remote call failed for receiveOtherDeviceMessage(IRaptorDataMessage)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void receiveMessage(IRaptorDataMessage rdm) {
      logger.debug("remote call to receiveMessage(IRaptorDataMessage)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        this.remoteMe.receiveMessage(rdm);
      } catch (RemoteException e) {
        logger.error("Remote call failed for receiveMessage(IRaptorDataMessage)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setDevicePluginDelegate(IDevicePluginDelegate deviceDelegate) {
      logger.debug("remote call to setDevicePluginDelegate(IDevicePluginDelegate)");
      try {
        // The argument is wrapped before the host pid is set, so only the binder call runs with
        // the pid in place. A null delegate is passed through as null.
        IDevicePluginDelegate.Remote deviceDelegateTemp = deviceDelegate == null ? null : IDevicePluginDelegate.Remote
            .getInstance(deviceDelegate);
        ParcelCache.setRemotePid(getHostPID());
        this.remoteMe.setDevicePluginDelegate(deviceDelegateTemp);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setDevicePluginDelegate(IDevicePluginDelegate)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void suppress() {
      logger.debug("remote call to suppress()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        this.remoteMe.suppress();
      } catch (RemoteException e) {
        logger.error("Remote call failed for suppress()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void unsuppress() {
      logger.debug("remote call to unsuppress()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        this.remoteMe.unsuppress();
      } catch (RemoteException e) {
        logger.error("Remote call failed for unsuppress()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void delete() {
      logger.debug("remote call to delete()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        this.remoteMe.delete();
      } catch (RemoteException e) {
        logger.error("Remote call failed for delete()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void shutdown() {
      logger.debug("remote call to shutdown()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        this.remoteMe.shutdown();
      } catch (RemoteException e) {
        logger.error("Remote call failed for shutdown()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final void setDataStructureFactory(IDataStructureFactory factory) {
      logger.debug("remote call to setDataStructureFactory(IDataStructureFactory)");
      try {
        // A null factory is sent as null rather than wrapped. A non-null one is passed through
        // getInstance, so the same factory maps to the same cached wrapper.
        IDataStructureFactory.Remote factoryTemp = factory == null ? null : IDataStructureFactory.Remote
            .getInstance(factory);
        ParcelCache.setRemotePid(getHostPID());
        this.remoteMe.setDataStructureFactory(factoryTemp);
      } catch (RemoteException e) {
        logger.error("Remote call failed for setDataStructureFactory(IDataStructureFactory)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
    }

    @Override
    public final RaptorView getPluginHelpPanel() {
      logger.debug("remote call to getPluginHelpPanel()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return this.remoteMe.getPluginHelpPanel();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getPluginHelpPanel()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }

    @Override
    public final IRaptorPanel getPrimaryPanel() {
      logger.debug("remote call to getPrimaryPanel()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        IRaptorPanel.Remote result = this.remoteMe.getPrimaryPanel();
        // If the panel's implementation lives in this process, getLocalInterface returns it
        // directly. Otherwise the caller gets a Remote proxy for it.
        return result == null ? null : result.getLocalInterface();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getPrimaryPanel()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }

    @Override
    public final IRaptorPanel getConfigurationPanel() {
      logger.debug("remote call to getConfigurationPanel()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        IRaptorPanel.Remote result = this.remoteMe.getConfigurationPanel();
        return result == null ? null : result.getLocalInterface();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getConfigurationPanel()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }

    @Override
    public final List<String> getMetadataKeys() {
      logger.debug("remote call to getMetadataKeys()");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return this.remoteIMetadata.getMetadataKeys();
      } catch (RemoteException e) {
        logger.error("Remote call failed for getMetadataKeys()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }

    @Override
    public final String getMetadataValue(String key) {
      logger.debug("remote call to getMetadataValue(String)");
      try {
        ParcelCache.setRemotePid(getHostPID());
        return this.remoteIMetadata.getMetadataValue(key);
      } catch (RemoteException e) {
        logger.error("Remote call failed for getMetadataValue(String)", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }

    @Override
    public final String getFamily() {
      logger.debug("remote call to getFamily()");
      // The cache flag covers a null result too, so a null family is fetched only once. A
      // RemoteException leaves the flag unset, so the next call tries again.
      if (getFamilyCacheSet) {
        logger.debug("\tfound cached result");
        return this.getFamilyResult;
      }
      try {
        ParcelCache.setRemotePid(getHostPID());
        this.getFamilyResult = this.remoteIRaptorObject.getFamily();
        getFamilyCacheSet = true;
        return this.getFamilyResult;
      } catch (RemoteException e) {
        logger.error("Remote call failed for getFamily()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }

    @Override
    public final String getType() {
      logger.debug("remote call to getType()");
      // A successful result, including null, is cached for the life of this instance. A failed
      // call is not cached and will be retried.
      if (getTypeCacheSet) {
        logger.debug("\tfound cached result");
        return this.getTypeResult;
      }
      try {
        ParcelCache.setRemotePid(getHostPID());
        this.getTypeResult = this.remoteIRaptorObject.getType();
        getTypeCacheSet = true;
        return this.getTypeResult;
      } catch (RemoteException e) {
        logger.error("Remote call failed for getType()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }

    @Override
    public final String getUniqueKey() {
      logger.debug("remote call to getUniqueKey()");
      // The same caching rule as getFamily applies: only a call that returns normally sets the
      // cache, and a null result still counts.
      if (getUniqueKeyCacheSet) {
        logger.debug("\tfound cached result");
        return this.getUniqueKeyResult;
      }
      try {
        ParcelCache.setRemotePid(getHostPID());
        this.getUniqueKeyResult = this.remoteIRaptorObject.getUniqueKey();
        getUniqueKeyCacheSet = true;
        return this.getUniqueKeyResult;
      } catch (RemoteException e) {
        logger.error("Remote call failed for getUniqueKey()", e);
      } finally {
        ParcelCache.clearRemotePid();
      }
      return null;
    }

    /**
     * This is the binder stub that runs in the implementation's process. It forwards each call to
     * the local implementation and converts wrapper arguments and results on the way through.
     */
    private static final class IRemoteDevicePluginControllerStub extends IRemoteDevicePluginController.Stub {
      private final IDevicePluginController rpcInterface;
      private final Remote remoteContainer;

      public IRemoteDevicePluginControllerStub(IDevicePluginController rpcInterface, Remote remote) {
        this.rpcInterface = rpcInterface;
        this.remoteContainer = remote;
      }

      @Override
      public final boolean isShareable(String sourceDeviceFamily, String sourceDeviceType, String sourceUnitId,
          String passkey) throws RemoteException {
        boolean result = false;
        // Every Throwable from the implementation is caught and logged, so nothing the plugin
        // throws crosses the binder. The caller sees false instead.
        try {
          result = this.rpcInterface.isShareable(sourceDeviceFamily, sourceDeviceType, sourceUnitId, passkey);
        } catch (Throwable t) {
          logger.error("isShareable(String, String, String, String) failed", t);
        }
        return result;
      }

      @Override
      public final void receiveOtherDeviceMessage(IRaptorDataMessage rdm) throws RemoteException {
        try {
          this.rpcInterface.receiveOtherDeviceMessage(rdm);
        } catch (Throwable t) {
          logger.error("receiveOtherDeviceMessage(IRaptorDataMessage) failed", t);
        }
      }

      @Override
      public final void receiveMessage(IRaptorDataMessage rdm) throws RemoteException {
        try {
          this.rpcInterface.receiveMessage(rdm);
        } catch (Throwable t) {
          logger.error("receiveMessage(IRaptorDataMessage) failed", t);
        }
      }

      @Override
      public final void setDevicePluginDelegate(IDevicePluginDelegate.Remote deviceDelegate) throws RemoteException {
        // The received wrapper is unwrapped so the implementation gets a local delegate when one
        // exists in this process, and the proxy otherwise.
        IDevicePluginDelegate deviceDelegateTemp = deviceDelegate == null ? null : deviceDelegate.getLocalInterface();
        try {
          this.rpcInterface.setDevicePluginDelegate(deviceDelegateTemp);
        } catch (Throwable t) {
          logger.error("setDevicePluginDelegate(IDevicePluginDelegate) failed", t);
        }
      }

      @Override
      public final void suppress() throws RemoteException {
        try {
          this.rpcInterface.suppress();
        } catch (Throwable t) {
          logger.error("suppress() failed", t);
        }
      }

      @Override
      public final void unsuppress() throws RemoteException {
        try {
          this.rpcInterface.unsuppress();
        } catch (Throwable t) {
          logger.error("unsuppress() failed", t);
        }
      }

      @Override
      public final void delete() throws RemoteException {
        try {
          this.rpcInterface.delete();
        } catch (Throwable t) {
          logger.error("delete() failed", t);
        }
      }

      @Override
      public final void shutdown() throws RemoteException {
        try {
          this.rpcInterface.shutdown();
        } catch (Throwable t) {
          logger.error("shutdown() failed", t);
        }
      }

      @Override
      public final void setDataStructureFactory(IDataStructureFactory.Remote factory) throws RemoteException {
        IDataStructureFactory factoryTemp = factory == null ? null : factory.getLocalInterface();
        try {
          this.rpcInterface.setDataStructureFactory(factoryTemp);
        } catch (Throwable t) {
          logger.error("setDataStructureFactory(IDataStructureFactory) failed", t);
        }
      }

      @Override
      public final RaptorView getPluginHelpPanel() throws RemoteException {
        // If the implementation throws, null is returned, the same as having no help panel.
        RaptorView result = null;
        try {
          result = this.rpcInterface.getPluginHelpPanel();
        } catch (Throwable t) {
          logger.error("getPluginHelpPanel() failed", t);
        }
        return result;
      }

      @Override
      public final IRaptorPanel.Remote getPrimaryPanel() throws RemoteException {
        try {
          IRaptorPanel result = this.rpcInterface.getPrimaryPanel();
          // The panel is wrapped with getInstance so it can be marshalled back to the caller. A
          // null panel stays null, so a missing panel and a failed call both arrive as null.
          return result == null ? null : IRaptorPanel.Remote.getInstance(result);
        } catch (Throwable t) {
          logger.error("getPrimaryPanel() failed", t);
        }
        return null;
      }

      @Override
      public final IRaptorPanel.Remote getConfigurationPanel() throws RemoteException {
        try {
          IRaptorPanel result = this.rpcInterface.getConfigurationPanel();
          // A missing configuration panel and a failed call both come back to the caller as null.
          return result == null ? null : IRaptorPanel.Remote.getInstance(result);
        } catch (Throwable t) {
          logger.error("getConfigurationPanel() failed", t);
        }
        return null;
      }

      public IDevicePluginController getLocalInterface() {
        return this.rpcInterface;
      }
    }
  }

  /**
   * This is the factory behind CREATOR and unmarshall, and setUnmarshaller replaces it.
   */
  interface IDevicePluginControllerUnmarshaller {
    public Remote newInstance(final Parcel source);
  }
}
