/*
 * Carries progress-reporting calls across a Binder connection: text, substatus, visibility,
 * maximums, increments and disposal. Stub.asInterface gives callers either the local object (same
 * process) or a Proxy. Each Proxy method writes the interface token and its arguments into a
 * Parcel and sends it one-way. Stub.onTransact on the receiving side checks the token, reads the
 * arguments in the same order and calls the matching abstract method. Because every call is
 * one-way, the sender neither waits nor learns of failures in the receiver.
 */
package gov.welvovel.remote.platform;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteProgressMonitor extends IInterface {

	public abstract void setText(String s) throws RemoteException;
	public abstract void setSubstatus(String s) throws RemoteException;
	public abstract void setVisible(boolean flag) throws RemoteException;
	public abstract void setMaximum(int maximum) throws RemoteException;
	public abstract void increment() throws RemoteException;
	public abstract void setSubstatusMaximum(int substatusMaximum) throws RemoteException;
	public abstract void incrementSubstatus() throws RemoteException;
	public abstract void dispose() throws RemoteException;

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements IRemoteProgressMonitor {

		/**
		 * Token that every Proxy call writes first, that onTransact checks with enforceInterface,
		 * and that is returned for INTERFACE_TRANSACTION; both ends must use the same string.
		 */
		private static final String DESCRIPTOR
		= "gov.welvovel.remote.platform.IRemoteProgressMonitor";

		/** Transaction codes for method calls */
		static final int TRANSACTION_setText = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_setSubstatus = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_setVisible = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_setMaximum = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_increment = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_setSubstatusMaximum = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_incrementSubstatus = IBinder.FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_dispose = IBinder.FIRST_CALL_TRANSACTION + 7;

		/** Construct the stub and attach it to the interface. */
		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
			// can find it within the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IRemoteProgressMonitor interface,
		 * generating a proxy if needed.
		 */
		public static IRemoteProgressMonitor asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// Non-null only when obj lives in this process, so calls then go straight to the
			// object without marshalling; a remote binder yields null and falls through to a
			// Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if ((iin != null) && (iin instanceof IRemoteProgressMonitor)) {
				return (IRemoteProgressMonitor)iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException {
			// Stays true for every code handled in this switch; only unknown codes take the Binder
			// superclass result.
			boolean result = true;
			switch (code) {
			case TRANSACTION_setText:
			{
				// Throws if the leading token differs from DESCRIPTOR, so the string is read only
				// from a parcel written for this interface.
				data.enforceInterface(DESCRIPTOR);
				String _arg0 = data.readString();
				this.setText(_arg0);
				break;

			}
			case TRANSACTION_setSubstatus:
			{
				data.enforceInterface(DESCRIPTOR);
				String _arg0 = data.readString();
				this.setSubstatus(_arg0);
				break;
			}
			case TRANSACTION_setVisible:
			{
				data.enforceInterface(DESCRIPTOR);
				// Proxy.setVisible writes 1 or 0, and any nonzero int is read as true.
				boolean visible = data.readInt() != 0;
				this.setVisible(visible);
				break;

			}
			case TRANSACTION_setMaximum:
			{
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				this.setMaximum(_arg0);
				break;
			}
			// No arguments follow the token for increment, incrementSubstatus or dispose, and
			// nothing is written to reply because the Proxy sends these calls one-way with no
			// reply parcel.
			case TRANSACTION_increment:
				data.enforceInterface(DESCRIPTOR);
				this.increment();
				break;
			case TRANSACTION_setSubstatusMaximum:
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				this.setSubstatusMaximum(_arg0);
				break;
			case TRANSACTION_incrementSubstatus:
				data.enforceInterface(DESCRIPTOR);
				this.incrementSubstatus();
				break;
			case TRANSACTION_dispose:
				data.enforceInterface(DESCRIPTOR);
				this.dispose();
				break;
			// Replies with DESCRIPTOR without checking a token first.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				break;
			default:
				result = super.onTransact(code, data, reply, flags);
				break;
			}
			return result;
		}

		private static class Proxy implements IRemoteProgressMonitor {

			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void setText(String s) throws RemoteException {

				// Takes a pooled parcel; the recycle in finally returns it even when transact
				// throws.
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(s);
					// FLAG_ONEWAY with a null reply makes transact return without waiting, so an
					// exception thrown by the remote setText never comes back here.
					mRemote.transact(Stub.TRANSACTION_setText, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}

			}

			@Override
			public void setSubstatus(String s) throws RemoteException {

				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(s);
					mRemote.transact(Stub.TRANSACTION_setSubstatus, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void setVisible(boolean visible) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Booleans travel as an int (true as 1, false as 0), matching the nonzero test
					// in onTransact.
					_data.writeInt(visible ? 1 : 0);
					mRemote.transact(Stub.TRANSACTION_setVisible, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void setMaximum(int maximum) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(maximum);
					mRemote.transact(Stub.TRANSACTION_setMaximum, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void increment() throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_increment, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void setSubstatusMaximum(int substatusMaximum) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(substatusMaximum);
					mRemote.transact(Stub.TRANSACTION_setSubstatusMaximum, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void incrementSubstatus() throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_incrementSubstatus, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			@Override
			public void dispose() throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Like the other calls, dispose is one-way, so returning from it does not mean
					// the receiver has finished.
					mRemote.transact(Stub.TRANSACTION_dispose, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


		}

	}
}
