/*
 * Carries load-state and clear-state notifications over Binder, each with an optional progress
 * monitor. Proxy methods write the interface token, a presence flag and, when present, the
 * monitor, then wait for the reply. Stub.onTransact reads the same fields in the same order, calls
 * onLoadState or onClearState and writes a no-exception marker. These calls block until the
 * listener returns. Exceptions the receiver records in the reply are rethrown to the caller by
 * readException.
 */
package gov.welvovel.remote.platform;

import android.os.IInterface;
import android.os.RemoteException;

import gov.welvovel.api.platform.IProgressMonitor;

public interface IRemoteRaptorLifecycleListener extends android.os.IInterface
{

	public void onLoadState(IProgressMonitor.Remote progressMonitor) throws RemoteException;
	public void onClearState(IProgressMonitor.Remote progressMonitor) throws RemoteException;

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements IRemoteRaptorLifecycleListener {
		private static final String DESCRIPTOR = "gov.welvovel.remote.platform.IRemoteRaptorLifecycleListener";
		/** Construct the stub and attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IRemoteRaptorLifecycleListener interface,
		 * generating a proxy if needed.
		 */
		public static IRemoteRaptorLifecycleListener asInterface(android.os.IBinder obj)
		{
			if ((obj==null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin!=null)&&(iin instanceof IRemoteRaptorLifecycleListener))) {
				return ((IRemoteRaptorLifecycleListener)iin);
			}
			return new IRemoteRaptorLifecycleListener.Stub.Proxy(obj);
		}
		public android.os.IBinder asBinder()
		{
			return this;
		}
		/**
		 * Unmatched codes, including unknown ones, are passed to Binder.onTransact.
		 */
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException
		{
			switch (code)
			{
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onLoadState:
			{
				data.enforceInterface(DESCRIPTOR);
				IProgressMonitor.Remote progressMonitor = null;
				int _arg0;
				// This is the flag written by the Proxy. If it is 0, the monitor was null and
				// nothing follows. Any other value means a monitor follows, rebuilt through its
				// CREATOR: flag 1 plus the monitor's fields yields a new monitor, while flag 0
				// leaves progressMonitor null.
				_arg0 = data.readInt();

				if ((0!=_arg0)) {
					progressMonitor = IProgressMonitor.Remote.CREATOR.createFromParcel(data);
				}
				onLoadState(progressMonitor);
				// Marks the reply as successful; the Proxy's readException reads this marker
				// before returning.
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onClearState:
			{
				data.enforceInterface(DESCRIPTOR);
				IProgressMonitor.Remote progressMonitor = null;
				int _arg0;
				_arg0 = data.readInt();

				if ((0!=_arg0)) {
					progressMonitor = IProgressMonitor.Remote.CREATOR.createFromParcel(data);
				}
				onClearState(progressMonitor);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}
		private static class Proxy implements IRemoteRaptorLifecycleListener {
			private android.os.IBinder mRemote;
			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}
			public android.os.IBinder asBinder()
			{
				return mRemote;
			}
			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}
			public void onLoadState(IProgressMonitor.Remote progressMonitor) throws RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);

					if ((progressMonitor!=null))
					{
						_data.writeInt(1);
						// Flag 1 tells the stub to read a monitor from the following bytes.
						progressMonitor.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}
					// Flags 0 makes this a blocking two-way call, so onLoadState returns only
					// after the listener has handled it.
					mRemote.transact(Stub.TRANSACTION_onLoadState, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					// Both parcels are recycled even when transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}
			public void onClearState(IProgressMonitor.Remote progressMonitor) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);

					if ((progressMonitor!=null))
					{
						_data.writeInt(1);
						progressMonitor.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_onClearState, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

		}

		/**
		 * Although declared after Proxy, these codes are shared by both sides, and their offsets 0
		 * and 1 must match on sender and receiver.
		 */
		static final int TRANSACTION_onLoadState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_onClearState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
	}
}
