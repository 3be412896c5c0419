/*
 * Defines the core's plugin-registration service and its Binder plumbing: Stub receives
 * transactions and dispatches them to the implementation's methods, and Proxy turns each call from
 * another process into a transaction. Both sides must agree on the descriptor, the transaction
 * codes and the order in which each argument is written and read. Plugin objects travel as a
 * presence int (1 or 0) followed by their parcelled form, and interface results travel as strong
 * binders. Only devicePluginReady is one-way; every other call blocks for a reply carrying either
 * an exception or the result.
 */
package gov.welvovel.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import gov.welvovel.api.plugin.IRaptorServiceListener;
import gov.welvovel.api.plugin.connection.IConnectionPlugin;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.plugin.display.IDisplayPlugin;

/**
 * Interface to query for the interface implementing the manager for the calling plugin. 
 */
public interface RaptorServiceAPI extends IInterface
{
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements RaptorServiceAPI
	{
		/**
		 * Interface token written by Proxy and checked by enforceInterface; a mismatch rejects the
		 * call, so both processes must use the same string.
		 */
		private static final String DESCRIPTOR = "gov.welvovel.api.RaptorServiceAPI";

		/** 
		 * Construct the stub at attach it to the interface. 
		 */
		public Stub()
		{
			// Registering this object under DESCRIPTOR is what lets asInterface in the same
			// process return it directly.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an RaptorServiceAPI interface, generating a
		 * proxy if needed.
		 */
		public static RaptorServiceAPI asInterface(IBinder obj)
		{
			if ((obj==null)) {
				return null;
			}
			// In the owning process queryLocalInterface returns the Stub itself, so calls skip
			// Parcel marshalling; in another process it returns null and a Proxy wraps the binder.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// The instanceof check guards against a different local interface registered under the
			// same descriptor.
			if (((iin!=null)&&(iin instanceof RaptorServiceAPI))) {
				return ((RaptorServiceAPI)iin);
			}
			return new RaptorServiceAPI.Stub.Proxy(obj);
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			switch (code)
			{
			case INTERFACE_TRANSACTION:
			{
				// Answers the system's descriptor query without enforcing the token.
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_registerDevicePlugin:
			{
				data.enforceInterface(DESCRIPTOR);
				IDevicePlugin.Remote _arg0;
				// A 0 marks a null plugin; the Proxy writes 1 before a non-null one. Arguments are
				// read in the order the Proxy wrote them: plugin, then package name.
				if ((0!=data.readInt())) {
					_arg0 = IDevicePlugin.Remote.CREATOR.createFromParcel(data);
				}
				else {
					_arg0 = null;
				}
				String _arg1;
				_arg1 = data.readString();
				ICoreLayoutInflater _result = this.registerDevicePlugin(_arg0, _arg1);
				// The no-exception header must precede the result, since the Proxy's readException
				// consumes it first; a null inflater is sent as a null binder.
				reply.writeNoException();
				reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
				return true;
			}
            case TRANSACTION_devicePluginReady:
            {
                data.enforceInterface(DESCRIPTOR);
                IDevicePlugin.Remote _arg0;
                if ((0!=data.readInt())) {
                    _arg0 = IDevicePlugin.Remote.CREATOR.createFromParcel(data);
                }
                else {
                    _arg0 = null;
                }
                // One-way call: the caller does not wait for this to run.
                this.devicePluginReady(_arg0);
                // Returns without writeNoException, matching the Proxy's null reply parcel.
                return true;
            }
			case TRANSACTION_registerDisplayPlugin:
			{
				data.enforceInterface(DESCRIPTOR);
				IDisplayPlugin.Remote _arg0;
				if ((0!=data.readInt())) {
					_arg0 = IDisplayPlugin.Remote.CREATOR.createFromParcel(data);
				}
				else {
					_arg0 = null;
				}
				boolean _result = this.registerDisplayPlugin(_arg0);
				reply.writeNoException();
				// Boolean results travel as int 1 or 0.
				reply.writeInt(((_result)?(1):(0)));
				return true;
			}
			case TRANSACTION_registerConnectionPlugin:
			{
				data.enforceInterface(DESCRIPTOR);
				IConnectionPlugin.Remote _arg0;
				if ((0!=data.readInt())) {
					_arg0 = IConnectionPlugin.Remote.CREATOR.createFromParcel(data);
				}
				else {
					_arg0 = null;
				}
				boolean _result = this.registerConnectionPlugin(_arg0);
				reply.writeNoException();
				reply.writeInt(((_result)?(1):(0)));
				return true;
			}
			case TRANSACTION_getCoreServiceManager:
			{
				data.enforceInterface(DESCRIPTOR);
				ICoreServiceManager _result = this.getCoreServiceManager();
				reply.writeNoException();
				reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
				return true;
			}
            case TRANSACTION_registerListener:
            {
                data.enforceInterface(DESCRIPTOR);
                IRaptorServiceListener.Remote _arg0;
                if ((0!=data.readInt())) {
                    _arg0 = IRaptorServiceListener.Remote.CREATOR.createFromParcel(data);
                }
                else {
                    _arg0 = null;
                }
                this.registerListener(_arg0);
                // No result follows the header; the Proxy only checks it for an exception.
                reply.writeNoException();
                return true;
            }
			}
			// Unknown codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements RaptorServiceAPI
		{
			/**
			 * Remote binder that every call is sent through.
			 */
			private IBinder mRemote;

			Proxy(IBinder remote)
			{
				mRemote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return mRemote;
			}

			/**
			 * Reports the same token the Stub checks.
			 */
			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public ICoreLayoutInflater registerDevicePlugin(gov.welvovel.api.plugin.device.IDevicePlugin.Remote plugin, String packageName) throws android.os.RemoteException
			{
				// Parcels come from a pool and are recycled in finally, even when transact throws.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				ICoreLayoutInflater _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((plugin!=null)) {
						_data.writeInt(1);
						plugin.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					_data.writeString(packageName);
					// Blocks until the core replies.
					mRemote.transact(Stub.TRANSACTION_registerDevicePlugin, _data, _reply, 0);
					// Rethrows any exception the Stub reported instead of a result.
					_reply.readException();
					_result = ICoreLayoutInflater.Stub.asInterface(_reply.readStrongBinder());
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void devicePluginReady(gov.welvovel.api.plugin.device.IDevicePlugin.Remote plugin) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((plugin!=null)) {
						_data.writeInt(1);
						plugin.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					// FLAG_ONEWAY returns once the transaction is sent, so there is no reply
					// parcel and failures in the core are not reported back.
					mRemote.transact(Stub.TRANSACTION_devicePluginReady, _data, null, Binder.FLAG_ONEWAY);
				}
				finally {
					_data.recycle();
				}
			}

			@Override
			public boolean registerDisplayPlugin(gov.welvovel.api.plugin.display.IDisplayPlugin.Remote plugin) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((plugin!=null)) {
						_data.writeInt(1);
						plugin.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_registerDisplayPlugin, _data, _reply, 0);
					_reply.readException();
					_result = (0!=_reply.readInt());
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public boolean registerConnectionPlugin(gov.welvovel.api.plugin.connection.IConnectionPlugin.Remote plugin) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((plugin!=null)) {
						_data.writeInt(1);
						plugin.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_registerConnectionPlugin, _data, _reply, 0);
					_reply.readException();
					_result = (0!=_reply.readInt());
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public ICoreServiceManager getCoreServiceManager() throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				ICoreServiceManager _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getCoreServiceManager, _data, _reply, 0);
					_reply.readException();
					_result = ICoreServiceManager.Stub.asInterface(_reply.readStrongBinder());
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

            @Override
            public void registerListener(IRaptorServiceListener.Remote listener) throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((listener!=null)) {
                        _data.writeInt(1);
                        listener.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // Waits for the reply even with no result, so an exception raised by the core
                    // still reaches the caller through readException.
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    _reply.readException();
                    return;
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
		
		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION; Stub and Proxy must use the same numbers,
		 * and renumbering breaks peers built with the old values.
		 */
		static final int TRANSACTION_registerDevicePlugin = IBinder.FIRST_CALL_TRANSACTION+0;
        static final int TRANSACTION_devicePluginReady = IBinder.FIRST_CALL_TRANSACTION+1;
		static final int TRANSACTION_registerDisplayPlugin = IBinder.FIRST_CALL_TRANSACTION+2;
		static final int TRANSACTION_registerConnectionPlugin = IBinder.FIRST_CALL_TRANSACTION+3;
		static final int TRANSACTION_getCoreServiceManager = IBinder.FIRST_CALL_TRANSACTION+4;
        static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION+5;
	}
	/**
	 * Initiate a new Device Plugin registration.
	 * 
	 * @param plugin The plugins IDevicePlugin implementation.  This is required. 
	 * @param packageName The package string representing the package of the plugin initiating this call.   
	 * @return An ICoreLayoutInflater implementation used for inflate View layouts.
	 * @throws android.os.RemoteException Communication error with the core.  
	 */
	public ICoreLayoutInflater registerDevicePlugin(IDevicePlugin.Remote plugin, String packageName) throws RemoteException;
    /**
     * Sent one-way, so it returns before the core handles it.
     */
    public void devicePluginReady(gov.welvovel.api.plugin.device.IDevicePlugin.Remote plugin) throws android.os.RemoteException;
	public boolean registerDisplayPlugin(IDisplayPlugin.Remote plugin) throws RemoteException;
	public boolean registerConnectionPlugin(IConnectionPlugin.Remote plugin) throws RemoteException;
	public ICoreServiceManager getCoreServiceManager() throws RemoteException;
    public void registerListener(IRaptorServiceListener.Remote listener) throws RemoteException;
}
