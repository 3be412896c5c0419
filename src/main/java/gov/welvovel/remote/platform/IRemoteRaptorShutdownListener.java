/*
 * Delivers a single shutdown notification, with an optional progress monitor, to a listener over
 * Binder. Proxy.onShutdown writes the token, a presence flag and the monitor if present, then
 * blocks on a two-way transact. Stub.onTransact reads these back, calls onShutdown and writes a
 * success marker that readException checks. A failure reported by the listener therefore surfaces
 * in the caller as an exception.
 */
package gov.welvovel.remote.platform;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import gov.welvovel.api.platform.IProgressMonitor;

public interface IRemoteRaptorShutdownListener extends IInterface {

	public void onShutdown(IProgressMonitor.Remote progressMonitor) throws RemoteException;

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements IRemoteRaptorShutdownListener {
		private static final String DESCRIPTOR = "gov.welvovel.remote.platform.IRemoteRaptorShutdownListener";
		/** Construct the stub and attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IRemoteRaptorShutdownListener interface,
		 * generating a proxy if needed.
		 */
		public static IRemoteRaptorShutdownListener asInterface(IBinder obj)
		{
			if ((obj==null)) {
				return null;
			}
			// In the listener's own process this returns the Stub itself, so onShutdown is called
			// directly without parceling; otherwise a Proxy is built.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin!=null)&&(iin instanceof IRemoteRaptorShutdownListener))) {
				return ((IRemoteRaptorShutdownListener)iin);
			}
			return new IRemoteRaptorShutdownListener.Stub.Proxy(obj);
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
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onShutdown:
			{
				data.enforceInterface(DESCRIPTOR);
				IProgressMonitor.Remote progressMonitor = null;
				int _arg0;
				// A nonzero flag means a monitor follows in the parcel; 0 leaves progressMonitor
				// null, and onShutdown then receives null.
				_arg0 = data.readInt();
				if ((0!=_arg0)) {
					progressMonitor = IProgressMonitor.Remote.CREATOR.createFromParcel(data);
				}
				onShutdown(progressMonitor);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}
		private static class Proxy implements IRemoteRaptorShutdownListener {
			private IBinder mRemote;
			Proxy(IBinder remote) {
				mRemote = remote;
			}
			@Override
			public IBinder asBinder()
			{
				return mRemote;
			}
			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}
			public void onShutdown(IProgressMonitor.Remote progressMonitor) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null monitor is sent as flag 0 with nothing after it, so the receiving
					// side gets null rather than a parse failure.
					if ((progressMonitor!=null))
					{
						_data.writeInt(1);
						progressMonitor.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_onShutdown, _data, _reply, 0);
					// Rethrows an exception recorded in the reply by the listener side; after
					// writeNoException it returns normally.
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

		}

		static final int TRANSACTION_onShutdown = (IBinder.FIRST_CALL_TRANSACTION + 0);
	}
}
