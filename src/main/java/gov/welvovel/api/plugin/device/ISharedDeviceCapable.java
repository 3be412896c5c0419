package gov.welvovel.api.plugin.device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.remote.plugin.device.IRemoteSharedDeviceCapable;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
* ISharedDeviceCapable is an interface for marking a plugin capable of sharing
* a device.
*/
@SuppressWarnings("unused")
public interface ISharedDeviceCapable
{
	  /* Asks the plugin to discontinue sharing.
	   * @param sourceDeviceFamily family of the source device.
	   * @param sourceDeviceType type of the source device.
	   * @param sourceDeviceId id of the source device.*/
	  public void revokeShare(String sourceDeviceFamily, String sourceDeviceType, String sourceDeviceId);

	  /* Sends a message to the shared device.
	   * @param message <code>IPrePersistRaptorDataMessage</code> representing the message to send.
	   * @param createIfNew whether the device may be created if it is new.
	   * @param passkey passkey for this communication.*/
	  public void sendToDevice(IPrePersistRaptorDataMessage message, boolean createIfNew, String passkey) throws IllegalArgumentException, IllegalAccessException;

  /**
   * Factory for building a Remote from a parcel; replaceable through setUnmarshaller.
   */
  static interface ISharedDeviceCapableUnmarshaller {
      public Remote newInstance(Parcel source);
  }
  /**
  * Parcelable form of <code>ISharedDeviceCapable</code>, used to marshall and unmarshall
  * the interface across a process boundary.
  *
  * Use <code>ISharedDeviceCapable.Remote.getInstance</code> to obtain the instance for any
  * <code>ISharedDeviceCapable</code>.
  */
  public static class Remote implements Parcelable, ISharedDeviceCapable, IRemoteAPI<ISharedDeviceCapable>
  {
      private static final Logger logger = Logger.getLogger(ISharedDeviceCapable.Remote.class);
      // Instance cache
      private static final RemoteInstanceCache<ISharedDeviceCapable, Remote> instanceCache =
          new RemoteInstanceCache<ISharedDeviceCapable, ISharedDeviceCapable.Remote>();

      // Default unmarshaller instance constructs a Remote object.
      private static final ISharedDeviceCapableUnmarshaller defaultUnmarshaller = new ISharedDeviceCapableUnmarshaller() {
              @Override
              public Remote newInstance(Parcel source) {
                  return new Remote(source);
              }
      };
      // Constructor scheme is configurable via setUnmarshaller
      static ISharedDeviceCapableUnmarshaller unmarshaller = defaultUnmarshaller;

      /**
      * Interface for generating instances of <code>ISharedDeviceCapable.Remote</code>.
      */
      public static final Creator<Remote> CREATOR = new Creator<Remote>() {
          @Override
          public Remote createFromParcel(Parcel source) {return unmarshaller.newInstance(source);}
          @Override
          public Remote[] newArray(int size) {return new Remote[size];}
      };
      /**
       * Written and read as the first two ints of the parcel, ahead of the binder array.
       */
      private final int hostPID;
      private final int identityHash;
      private IRemoteSharedDeviceCapable remoteMe;
      // Local implementation; cleared once the binder has been created in writeToParcel.
      private WeakReference<ISharedDeviceCapable> impl;

      /**
       * Constructor wrapping a local implementation.
       * @param rpc <code>ISharedDeviceCapable</code> implementation to marshall in to a
       * Parcel.
       */
      private Remote(ISharedDeviceCapable rpc) {
          // The impl is held weakly here. The binder stub made in writeToParcel is what holds it
          // strongly.
          this.impl = new WeakReference<ISharedDeviceCapable>(rpc);
          this.hostPID = android.os.Process.myPid();
          this.identityHash = System.identityHashCode(rpc);
      }

      /**
       * Constructor used by the default unmarshaller.
       * @param source parcel to unmarshall.
       */
      protected Remote(Parcel source) {
          // Read order mirrors writeToParcel: hostPID, identityHash, then a one-element binder
          // array.
          this.hostPID = source.readInt();
          this.identityHash = source.readInt();
          IBinder[] additionalBinders = source.createBinderArray();
          remoteMe = IRemoteSharedDeviceCapable.Stub.asInterface(additionalBinders[0]);
      }

      @Override
      public final int describeContents() {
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
          IBinder[] additionalBinders = new IBinder[1];
          // Only the first write of a wrapper from getInstance builds the binder. impl is then
          // cleared, and later writes resend the same binder.
          if (impl != null) {
              // Do not serialize the impl.
              IRemoteSharedDeviceCapable binder = ISharedDeviceCapable.Remote.createBinder(impl.get(), this);
              remoteMe = binder;
              // The cache is updated while impl is still readable, since impl is cleared on the
              // next line.
              instanceCache.transitionToRemote(impl.get(), this);
              impl = null;
          }
          additionalBinders[0] = remoteMe.asBinder();
          dest.writeBinderArray(additionalBinders);
      }

      @Override
      public boolean equals(Object another) {
          // Host pid and identity hash decide equality, so wrappers on both sides of the process
          // boundary match.
          return ((another instanceof Remote) && ((Remote)another).identityHash == this.identityHash && ((Remote)another).hostPID == this.hostPID);
      }

      @Override
      public int hashCode() {
          return identityHash;
      }

      /**
      * Generates a Binder given a local implementation of <code>ISharedDeviceCapable</code>.
      * @param rpcImpl Local implementation to pass to remote process through Binder.
      * @param marshallable Remote rpc container for this object; may be <code>null</code>.
      * @return Binder object for with <code>IBinder</code> capabilities.
      */
      public static final IRemoteSharedDeviceCapable createBinder(ISharedDeviceCapable rpcImpl, Remote marshallable) {
          return new IRemoteSharedDeviceCapableStub(rpcImpl, marshallable);
      }

      @Override
      public final boolean isLocal() { return remoteMe instanceof IRemoteSharedDeviceCapableStub; }

      @Override
      public final ISharedDeviceCapable getLocalInterface() { return (remoteMe instanceof IRemoteSharedDeviceCapableStub) ? ((IRemoteSharedDeviceCapableStub)remoteMe).getLocalInterface() : this; }

      @Override
      public final int getHostPID() { return hostPID; }

      @Override
      public final int getIdentityHash() { return identityHash; }

      /**
       * Set the customized unmarshaller to be used for remotely serialized implementations.
       * @param unmarshaller unmarshaller for creating implementations of
       * <code>ISharedDeviceCapable.Remote</code>.
       */
      public static final void setUnmarshaller(ISharedDeviceCapableUnmarshaller unmarshaller) { ISharedDeviceCapable.Remote.unmarshaller = unmarshaller; }

      /**
       * Unmarshalls an instance of <code>ISharedDeviceCapable.Remote</code> from a Parcel.
       * @param source Parcel from which bytes (representing an instance of
       * <code>ISharedDeviceCapable.Remote</code>) will be read.
       * @return Generated instance of <code>ISharedDeviceCapable.Remote</code>
       */
      public static final Remote unmarshall(Parcel source) { return unmarshaller.newInstance(source); }

      /**
      * Returns the <code>ISharedDeviceCapable.Remote</code> for an implementation, using a cache
      * to prevent generating redundant instances.
      * @param rpcImpl Local implementation for which a <code>ISharedDeviceCapable.Remote</code>
      * instance should be generated.
      * @return Generated instance of <code>ISharedDeviceCapable.Remote</code>.
      */
      public static final Remote getInstance(ISharedDeviceCapable rpcImpl) {
        // Null yields null. An existing Remote is returned as is, so proxies are not wrapped
        // twice.
        if (rpcImpl == null) {
            return null;
        }else if (rpcImpl instanceof Remote) {
            return (Remote) rpcImpl;
        } else {
            // The cache reuses one wrapper per impl, and so one binder, while the impl stays
            // cached.
            Remote rpcObj = instanceCache.getRemote(rpcImpl);
            if (rpcObj == null) {
                rpcObj = new Remote(rpcImpl);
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
      public final void sendToDevice(gov.welvovel.api.messages.IPrePersistRaptorDataMessage message, boolean createIfNew, java.lang.String passkey) throws java.lang.IllegalArgumentException, java.lang.IllegalAccessException {
              logger.debug("remote call to sendToDevice(IPrePersistRaptorDataMessage, boolean, String)");
              try{
                      // The host pid is set for the duration of the binder call and cleared in
                      // finally.
                      ParcelCache.setRemotePid(getHostPID());
                      // Checked exceptions cannot cross the binder, so the stub records them in
                      // this out parameter and they are rethrown here.
                      ExceptionParcelable exception = new ExceptionParcelable();
                      remoteMe.sendToDevice(message, createIfNew, passkey, exception);
                      if (exception.containsException()) {
                              // Matching is by simple class name. A recorded exception of any
                              // other type is not rethrown, and the call returns normally.
                              String exceptionType = exception.getSimpleExceptionType();

                                      if (exceptionType.equals("IllegalArgumentException")) {
                                              throw (java.lang.IllegalArgumentException) exception.createException();
                                      }

                                      if (exceptionType.equals("IllegalAccessException")) {
                                              throw (java.lang.IllegalAccessException) exception.createException();
                                      }

                      }

              } catch (RemoteException e) {
                      // A RemoteException is only logged; the caller sees a normal return.
                      logger.error("Remote call failed for sendToDevice(IPrePersistRaptorDataMessage, boolean, String)", e);
              } finally {
                      ParcelCache.clearRemotePid();
              }
      }

      @Override
      public final void revokeShare(java.lang.String sourceDeviceFamily, java.lang.String sourceDeviceType, java.lang.String sourceDeviceId) {
              logger.debug("remote call to revokeShare(String, String, String)");
              try{
                      ParcelCache.setRemotePid(getHostPID());
                      remoteMe.revokeShare(sourceDeviceFamily, sourceDeviceType, sourceDeviceId);
              } catch (RemoteException e) {
                      logger.error("Remote call failed for revokeShare(String, String, String)", e);
              } finally {
                      ParcelCache.clearRemotePid();
              }
      }

      private static final class IRemoteSharedDeviceCapableStub extends IRemoteSharedDeviceCapable.Stub {
          private final ISharedDeviceCapable rpcInterface;
          private final ISharedDeviceCapable.Remote remoteContainer;
          public IRemoteSharedDeviceCapableStub(ISharedDeviceCapable rpc, Remote marshallable) {
              this.rpcInterface = rpc;
              this.remoteContainer = marshallable;
          }

          /**
           * Runs in the host process. The two declared exceptions are copied into the out
           * parameter for the caller to rethrow. Any other Throwable is only logged, so the binder
           * call itself completes normally.
           */
          @Override
          public final void sendToDevice(gov.welvovel.api.messages.IPrePersistRaptorDataMessage message, boolean createIfNew, java.lang.String passkey, gov.welvovel.api.ExceptionParcelable exception) throws RemoteException {
                  try {
                          rpcInterface.sendToDevice(message, createIfNew, passkey);
                  } catch (IllegalArgumentException ex) {
                          exception.readFromException(ex);
                  } catch (IllegalAccessException ex) {
                          exception.readFromException(ex);
                  }catch (Throwable th) {
                          logger.error("sendToDevice(IPrePersistRaptorDataMessage, boolean, String) failed", th);
                  }
          }

          @Override
          public final void revokeShare(java.lang.String sourceDeviceFamily, java.lang.String sourceDeviceType, java.lang.String sourceDeviceId) throws RemoteException {
                  // Every Throwable from revokeShare is logged and swallowed; the caller gets no
                  // error.
                  try {
                          rpcInterface.revokeShare(sourceDeviceFamily, sourceDeviceType, sourceDeviceId);
                  }catch (Throwable th) {
                          logger.error("revokeShare(String, String, String) failed", th);
                  }
          }

          /**
           * Remote.getLocalInterface returns this value whenever remoteMe is a local stub.
           */
          public final ISharedDeviceCapable getLocalInterface() { return this.rpcInterface; }
      }
  }
}
