/*
 * Defines a Binder interface through which one process asks another for lists of
 * IRaptorDataStructure objects, for a single structure by name, or for a reset of the structures.
 * Stub is the receiving side: onTransact decodes a transaction code and calls the matching
 * abstract method, then writes the result into the reply parcel. Proxy is the calling side: each
 * method writes the interface token and any argument into a parcel, sends it with transact, and
 * reads the status and result back. asInterface chooses between the local Stub and a Proxy. Both
 * sides must agree on codes and parcel layout: lists travel as typed lists, and single structures
 * are prefixed by a 1 or 0 presence flag.
 */
package gov.welvovel.remote.plugin.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.messages.IRaptorDataStructure;

import java.util.List;

public interface IRemoteDataStructureFactory extends IInterface
{

	/**
	 * Receiving-side base class that a subclass completes by implementing the seven interface
	 * methods; the constructor attaches this object as the local interface so that asInterface in
	 * the same process returns it directly.
	 */
	abstract class Stub extends Binder implements IRemoteDataStructureFactory
	{

		private static final String DESCRIPTOR = "gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory";
		/**
		 * Each code selects one case in onTransact and must equal the code the Proxy sends;
		 * changing it on one side only would send calls to the wrong method.
		 */
		static final int TRANSACTION_getCommandDataStructures = 3;
		static final int TRANSACTION_getDataStructure = 4;
		static final int TRANSACTION_getDefaultDeviceLogDataStructure = 7;
		static final int TRANSACTION_getDeviceLogDataStructures = 6;
		static final int TRANSACTION_getMessageDataStructures = 2;
		static final int TRANSACTION_getPersistableDataStructures = 1;
		static final int TRANSACTION_resetStructures = 5;

		/**
		 * A null binder gives null; if queryLocalInterface finds a Stub in this process, calls go
		 * to it directly without parceling, otherwise every call is wrapped in a Proxy.
		 */
		public static IRemoteDataStructureFactory asInterface(IBinder obj)
		{
			if(obj == null) return null;
			IInterface iin = obj.queryLocalInterface("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
			if(iin != null && (iin instanceof IRemoteDataStructureFactory)) return (IRemoteDataStructureFactory)iin;
			else return new Proxy(obj);
		}

		public IBinder asBinder()
		{
			return this;
		}

		/**
		 * Returns true for the codes handled here; any other code goes to Binder.onTransact, whose
		 * answer is returned.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			boolean flag = true;
			switch(code)
			{
			default:
				flag = super.onTransact(code, data, reply, flags);
				break;

			// Answers the descriptor query so callers can check which interface this binder
			// serves.
			case INTERFACE_TRANSACTION: 
				reply.writeString("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
				break;

			case TRANSACTION_getPersistableDataStructures:
				// Checks the token the Proxy wrote first and throws on a mismatch instead of
				// reading data meant for another interface.
				data.enforceInterface("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
				java.util.List<IRaptorDataStructure> _result = getPersistableDataStructures();
				// The status is written before the payload, matching the Proxy's order of
				// readException and then createTypedArrayList.
				reply.writeNoException();
				reply.writeTypedList(_result);
				break;

			case TRANSACTION_getMessageDataStructures:
				data.enforceInterface("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
				java.util.List<IRaptorDataStructure> _result1 = getMessageDataStructures();
				reply.writeNoException();
				reply.writeTypedList(_result1);
				break;

			case TRANSACTION_getCommandDataStructures:
				data.enforceInterface("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
				java.util.List<IRaptorDataStructure> _result2 = getCommandDataStructures();
				reply.writeNoException();
				reply.writeTypedList(_result2);
				break;

			case TRANSACTION_getDataStructure:
				data.enforceInterface("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
				// Reads the name the Proxy wrote right after the token; the read order must mirror
				// the write order.
				String _arg0 = data.readString();
				IRaptorDataStructure _result3 = getDataStructure(_arg0);
				reply.writeNoException();
				// A non-null result is sent as 1 followed by the object, and null as 0 alone; for
				// example, a missing name leaves only status and 0 in the reply, and the Proxy
				// returns null.
				if(_result3 != null)
				{
					reply.writeInt(1);
					_result3.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else
				{
					reply.writeInt(0);
				}
				break;

			case TRANSACTION_resetStructures:
				data.enforceInterface("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
				// No payload comes back, but the reply still carries the status, so a blocking
				// caller returns only after the reset has run.
				resetStructures();
				reply.writeNoException();
				break;

			case TRANSACTION_getDeviceLogDataStructures:
				data.enforceInterface("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
				java.util.List<IRaptorDataStructure> _result4 = getDeviceLogDataStructures();
				reply.writeNoException();
				reply.writeTypedList(_result4);
				break;

			case TRANSACTION_getDefaultDeviceLogDataStructure:
				data.enforceInterface("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
				IRaptorDataStructure _result5 = getDefaultDeviceLogDataStructure();
				reply.writeNoException();
				// Same presence-flag layout as getDataStructure, read by
				// getDefaultDeviceLogDataStructure in the Proxy.
				if(_result5 != null)
				{
					reply.writeInt(1);
					_result5.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else
				{
					reply.writeInt(0);
				}
				break;
			}
			return flag;
		}

		public Stub()
		{
			attachInterface(this, "gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
		}

		/**
		 * Calling-side implementation: each method obtains two parcels, calls transact with flags
		 * 0 so the call blocks until the reply arrives, and recycles both parcels in finally even
		 * when transact or readException throws.
		 */
		private static class Proxy
			implements IRemoteDataStructureFactory
		{

			/**
			 * The remote binder that every call is sent through and that asBinder returns.
			 */
			private IBinder mRemote;

			public IBinder asBinder()
			{
				return mRemote;
			}

			public String getInterfaceDescriptor()
			{
				return "gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory";
			}

			public List<IRaptorDataStructure> getPersistableDataStructures() throws RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.util.List<IRaptorDataStructure> _result;
				try
				{
					_data.writeInterfaceToken("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
					mRemote.transact(TRANSACTION_getPersistableDataStructures, _data, _reply, 0);
					// Rethrows an exception recorded by the remote side before any result is read.
					_reply.readException();
					// Rebuilds the list with IRaptorDataStructure.CREATOR; a null list written by
					// writeTypedList comes back as null rather than as an empty list.
					_result = _reply.createTypedArrayList(IRaptorDataStructure.CREATOR);
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public List<IRaptorDataStructure> getMessageDataStructures() throws RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.util.List<IRaptorDataStructure> _result;
				try
				{
					_data.writeInterfaceToken("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
					mRemote.transact(TRANSACTION_getMessageDataStructures, _data, _reply, 0);
					_reply.readException();
					_result = _reply.createTypedArrayList(IRaptorDataStructure.CREATOR);
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public List<IRaptorDataStructure> getCommandDataStructures() throws RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.util.List<IRaptorDataStructure> _result;
				try
				{
					_data.writeInterfaceToken("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
					mRemote.transact(TRANSACTION_getCommandDataStructures, _data, _reply, 0);
					_reply.readException();
					_result = _reply.createTypedArrayList(IRaptorDataStructure.CREATOR);
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public IRaptorDataStructure getDataStructure(String structureName) throws RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				IRaptorDataStructure _result;
				try
				{
					_data.writeInterfaceToken("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
					// The name follows the token, the same order in which the Stub reads it.
					_data.writeString(structureName);
					mRemote.transact(TRANSACTION_getDataStructure, _data, _reply, 0);
					_reply.readException();
					// CREATOR runs only when the flag is non-zero; a flag of 0 yields null without
					// reading further.
					if(_reply.readInt() != 0) _result = IRaptorDataStructure.CREATOR.createFromParcel(_reply);
					else _result = null;
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public void resetStructures() throws RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
					mRemote.transact(TRANSACTION_resetStructures, _data, _reply, 0);
					// readException is still called although nothing is returned, so a failure on
					// the remote side surfaces to the caller.
					_reply.readException();
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			public List<IRaptorDataStructure> getDeviceLogDataStructures() throws RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.util.List<IRaptorDataStructure> _result;
				try
				{
					_data.writeInterfaceToken("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
					mRemote.transact(TRANSACTION_getDeviceLogDataStructures, _data, _reply, 0);
					_reply.readException();
					_result = _reply.createTypedArrayList(IRaptorDataStructure.CREATOR);
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public IRaptorDataStructure getDefaultDeviceLogDataStructure() throws RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				gov.welvovel.api.messages.IRaptorDataStructure _result;
				try
				{
					_data.writeInterfaceToken("gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory");
					mRemote.transact(TRANSACTION_getDefaultDeviceLogDataStructure, _data, _reply, 0);
					_reply.readException();
					// Same presence-flag check as getDataStructure.
					if(_reply.readInt() != 0) _result = gov.welvovel.api.messages.IRaptorDataStructure.CREATOR.createFromParcel(_reply);
					else _result = null;
				} finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			/**
			 * Called only from asInterface when the binder is not a local Stub.
			 */
			Proxy(IBinder remote)
			{
				mRemote = remote;
			}
		}

	}


	/**
	 * Each method may throw RemoteException when the call crosses processes, so callers must
	 * handle it.
	 */
	List<IRaptorDataStructure> getPersistableDataStructures() throws RemoteException;
	List<IRaptorDataStructure> getMessageDataStructures() throws RemoteException;
	List<IRaptorDataStructure> getCommandDataStructures() throws RemoteException;
	IRaptorDataStructure getDataStructure(String structureName) throws RemoteException;
	void resetStructures() throws RemoteException;
	List<IRaptorDataStructure> getDeviceLogDataStructures() throws RemoteException;
	IRaptorDataStructure getDefaultDeviceLogDataStructure() throws RemoteException;
}
