package gov.welvovel.remote.database;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.database.IRaptorContentObserver;
import gov.welvovel.api.database.IRaptorDataSetObserver;

/**
 * This is interface that has the same behavior as Android SQLite Cursor
 * object, but exports it remotely.
 */
public interface IRemoteRaptorCursor extends IInterface {


	/**
	 * Receiving side of the cursor. A service subclasses Stub and implements the cursor methods,
	 * and onTransact turns each incoming parcel into one of those calls. Clients never construct
	 * it directly; they obtain a cursor through asInterface.
	 */
	public abstract static class Stub extends Binder implements IRemoteRaptorCursor {
		
		/**
		 * Interface token. Each proxy call writes it and each stub case checks it, so the string
		 * must be identical in both processes.
		 */
		private static final String DESCRIPTOR = "gov.welvovel.remote.database.IRemoteRaptorCursor";
		
		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface in the same
			// process returns it directly.
			this.attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * Returns null for a null binder. Within the same process it returns the Stub itself, so
		 * calls are plain method calls with no parceling. Across processes it wraps the binder in
		 * a Proxy.
		 */
		public static IRemoteRaptorCursor asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// The instanceof check guards against a local interface registered under the same
			// descriptor but of another type.
			if (((iin != null) && (iin instanceof IRemoteRaptorCursor))) {
				return ((IRemoteRaptorCursor) iin);
			}
			// A new Proxy is built on every call for a remote binder, so two results for the same
			// binder are different objects.
			return new IRemoteRaptorCursor.Stub.Proxy(obj);
		}
		
		/**
		 * A Stub is its own binder, so the object returned here is the one passed to other
		 * processes.
		 */
		public IBinder asBinder() {
			return this;
		}
		
		/**
		 * Transaction codes shared by Stub and Proxy. Both processes must agree on every value.
		 * Inserting or renumbering a code in the middle shifts all later codes, and one side would
		 * then run a different method. New calls belong at the end of the list.
		 */
		static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_deactivate = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_getBlob = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_getColumnCount = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_getColumnIndex = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_getColumnIndexOrThrow = (IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_getColumnName = (IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_getColumnNames = (IBinder.FIRST_CALL_TRANSACTION + 7);
		static final int TRANSACTION_getCount = (IBinder.FIRST_CALL_TRANSACTION + 8);
		static final int TRANSACTION_getDouble = (IBinder.FIRST_CALL_TRANSACTION + 9);
		static final int TRANSACTION_getExtras = (IBinder.FIRST_CALL_TRANSACTION + 10);
		static final int TRANSACTION_getFloat = (IBinder.FIRST_CALL_TRANSACTION + 11);
		static final int TRANSACTION_getInt = (IBinder.FIRST_CALL_TRANSACTION + 12);
		static final int TRANSACTION_getLong = (IBinder.FIRST_CALL_TRANSACTION + 13);
		static final int TRANSACTION_getPosition = (IBinder.FIRST_CALL_TRANSACTION + 14);
		static final int TRANSACTION_getShort = (IBinder.FIRST_CALL_TRANSACTION + 15);
		static final int TRANSACTION_getString = (IBinder.FIRST_CALL_TRANSACTION + 16);
		static final int TRANSACTION_getType = (IBinder.FIRST_CALL_TRANSACTION + 17);
		static final int TRANSACTION_getWantsAllOnMoveCalls = (IBinder.FIRST_CALL_TRANSACTION + 18);
		static final int TRANSACTION_isAfterLast = (IBinder.FIRST_CALL_TRANSACTION + 19);
		static final int TRANSACTION_isBeforeFirst = (IBinder.FIRST_CALL_TRANSACTION + 20);
		static final int TRANSACTION_isClosed = (IBinder.FIRST_CALL_TRANSACTION + 21);
		static final int TRANSACTION_isFirst = (IBinder.FIRST_CALL_TRANSACTION + 22);
		static final int TRANSACTION_isLast = (IBinder.FIRST_CALL_TRANSACTION + 23);
		static final int TRANSACTION_isNull = (IBinder.FIRST_CALL_TRANSACTION + 24);
		static final int TRANSACTION_move = (IBinder.FIRST_CALL_TRANSACTION + 25);
		static final int TRANSACTION_moveToFirst = (IBinder.FIRST_CALL_TRANSACTION + 26);
		static final int TRANSACTION_moveToLast = (IBinder.FIRST_CALL_TRANSACTION + 27);
		static final int TRANSACTION_moveToNext = (IBinder.FIRST_CALL_TRANSACTION + 28);
		static final int TRANSACTION_moveToPosition = (IBinder.FIRST_CALL_TRANSACTION + 29);
		static final int TRANSACTION_moveToPrevious = (IBinder.FIRST_CALL_TRANSACTION + 30);
		static final int TRANSACTION_registerContentObserver = (IBinder.FIRST_CALL_TRANSACTION + 31);
		static final int TRANSACTION_registerDataSetObserver = (IBinder.FIRST_CALL_TRANSACTION + 32);
		static final int TRANSACTION_requery = (IBinder.FIRST_CALL_TRANSACTION + 33);
		static final int TRANSACTION_respond = (IBinder.FIRST_CALL_TRANSACTION + 34);
		static final int TRANSACTION_unregisterContentObserver = (IBinder.FIRST_CALL_TRANSACTION + 35);
		static final int TRANSACTION_unregisterDataSetObserver = (IBinder.FIRST_CALL_TRANSACTION + 36);

		
		/**
		 * Decodes one call. Every case must read arguments in the same order and with the same
		 * types the matching proxy method writes them. It must then call writeNoException before
		 * writing any result, because the proxy calls readException before it reads the result. A
		 * mismatch shifts every later read in the parcel.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			
			switch(code){
				// Answers the standard descriptor query sent when a client asks the remote binder
				// for its interface name.
				case INTERFACE_TRANSACTION:{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				
				case TRANSACTION_close:{
					// Rejects the call with a SecurityException if the token written by the proxy
					// does not match DESCRIPTOR.
					data.enforceInterface(DESCRIPTOR);
					this.close();
					// This header goes first, even for void calls, so that the proxy's
					// readException has something to consume.
					reply.writeNoException();
					return true;
				}

				case TRANSACTION_deactivate:{
					data.enforceInterface(DESCRIPTOR);
					this.deactivate();
					reply.writeNoException();
					return true;
				}
				
				case TRANSACTION_getBlob:{
					data.enforceInterface(DESCRIPTOR);
					// The column index is forwarded as-is. Any range checking happens only in the
					// implementation.
					int columnIndex = data.readInt();
					byte[] byteArray = this.getBlob(columnIndex);
					reply.writeNoException();
					reply.writeByteArray(byteArray);
					return true;
				}
				
				case TRANSACTION_getColumnCount:{
					data.enforceInterface(DESCRIPTOR);
					int columnCount = this.getColumnCount();
					reply.writeNoException();
					reply.writeInt(columnCount);
					return true;
				}
				
				case TRANSACTION_getColumnIndex:{
					data.enforceInterface(DESCRIPTOR);
					String columnName = data.readString();
					int columnIndex = this.getColumnIndex(columnName);
					reply.writeNoException();
					reply.writeInt(columnIndex);
					return true;
				}
				
				// The reply is laid out as the column index, then a presence flag, then the
				// holder's parcel form. The proxy reads these three in exactly this order, so
				// neither side can reorder them alone.
				case TRANSACTION_getColumnIndexOrThrow:{
					data.enforceInterface(DESCRIPTOR);
					String columnName = data.readString();
					// A fresh holder is created for every call, so this check always sees it
					// non-null, and the reply always carries flag 1 followed by the holder.
					ExceptionParcelable exception = new ExceptionParcelable();
					int columnIndex = this.getColumnIndexOrThrow(columnName, exception);
					reply.writeNoException();
					reply.writeInt(columnIndex);
					if(exception != null){
						reply.writeInt(1);
						exception.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_getColumnName:{
					data.enforceInterface(DESCRIPTOR);
					int columnIndex = data.readInt();
					String columnName = this.getColumnName(columnIndex);
					reply.writeNoException();
					reply.writeString(columnName);
					return true;
				}
				
				case TRANSACTION_getColumnNames:{
					data.enforceInterface(DESCRIPTOR);
					String[] columnNames = this.getColumnNames();
					reply.writeNoException();
					// A null array and a null element both survive the trip, since
					// writeStringArray and createStringArray preserve null.
					reply.writeStringArray(columnNames);
					return true;
				}

				case TRANSACTION_getCount:{
					data.enforceInterface(DESCRIPTOR);
					int count = this.getCount();
					reply.writeNoException();
					reply.writeInt(count);
					return true;
				}
				
				case TRANSACTION_getDouble:{
					data.enforceInterface(DESCRIPTOR);
					int columnIndex = data.readInt();
					double doub = this.getDouble(columnIndex);
					reply.writeNoException();
					reply.writeDouble(doub);
					return true;
				}
				
				case TRANSACTION_getExtras:{
					data.enforceInterface(DESCRIPTOR);
					Bundle returnBundle = this.getExtras();
					reply.writeNoException();
					// Nullable objects are sent as an int presence flag (1 or 0), followed by the
					// object only when the flag is 1. Flag value 1 passed to writeToParcel is
					// Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking this as a return value.
					if(returnBundle != null){
						reply.writeInt(1);
						returnBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_getFloat:{
					data.enforceInterface(DESCRIPTOR);
					int columnIndex = data.readInt();
					float flo = this.getFloat(columnIndex);
					reply.writeNoException();
					reply.writeFloat(flo);
					return true;
				}
				
				case TRANSACTION_getInt:{
					data.enforceInterface(DESCRIPTOR);
					int columnIndex = data.readInt();
					int in = this.getInt(columnIndex);
					reply.writeNoException();
					reply.writeInt(in);
					return true;
				}
				
				case TRANSACTION_getLong:{
					data.enforceInterface(DESCRIPTOR);
					int columnIndex = data.readInt();
					long lon = this.getLong(columnIndex);
					reply.writeNoException();
					reply.writeLong(lon);
					return true;
				}
				
				case TRANSACTION_getPosition:{
					data.enforceInterface(DESCRIPTOR);
					int position = this.getPosition();
					reply.writeNoException();
					reply.writeInt(position);
					return true;
				}
				
				case TRANSACTION_getShort:{
					data.enforceInterface(DESCRIPTOR);
					int columnIndex = data.readInt();
					// The short value travels as a full int on the wire, and the interface method
					// returns int. writeInt here must stay paired with readInt in the proxy's
					// getShort.
					int shor = this.getShort(columnIndex);
					reply.writeNoException();
					reply.writeInt(shor);
					return true;
				}
				
				case TRANSACTION_getString:{
					data.enforceInterface(DESCRIPTOR);
					int columnIndex = data.readInt();
					String string = this.getString(columnIndex);
					reply.writeNoException();
					reply.writeString(string);
					return true;
				}
				
				case TRANSACTION_getType:{
					data.enforceInterface(DESCRIPTOR);
					int columnIndex = data.readInt();
					int type = this.getType(columnIndex);
					reply.writeNoException();
					reply.writeInt(type);
					return true;
				}
				
				case TRANSACTION_getWantsAllOnMoveCalls:{
					data.enforceInterface(DESCRIPTOR);
					boolean allOnMoveCalls = this.getWantsAllOnMoveCalls();
					
					reply.writeNoException();
					// Booleans cross as an int, 1 for true and 0 for false. The proxy treats any
					// nonzero value as true.
					if(allOnMoveCalls){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_isAfterLast:{
					data.enforceInterface(DESCRIPTOR);
					boolean isAfterLast = this.isAfterLast();
					reply.writeNoException();
					if(isAfterLast){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_isBeforeFirst:{
					data.enforceInterface(DESCRIPTOR);
					boolean isBeforeFirst = this.isBeforeFirst();
					reply.writeNoException();
					if(isBeforeFirst){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_isClosed:{
					data.enforceInterface(DESCRIPTOR);
					boolean isClosed = this.isClosed();
					reply.writeNoException();
					if(isClosed){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_isFirst:{
					data.enforceInterface(DESCRIPTOR);
					boolean isFirst = this.isFirst();
					reply.writeNoException();
					if(isFirst){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_isLast:{
					data.enforceInterface(DESCRIPTOR);
					boolean isLast = this.isLast();
					reply.writeNoException();
					if(isLast){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_isNull:{
					data.enforceInterface(DESCRIPTOR);
					int columnIndex = data.readInt();
					boolean isNull = this.isNull(columnIndex);
					reply.writeNoException();
					if(isNull){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_move:{
					data.enforceInterface(DESCRIPTOR);
					int offset = data.readInt();
					boolean move = this.move(offset);
					reply.writeNoException();
					if(move){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_moveToFirst:{
					data.enforceInterface(DESCRIPTOR);
					boolean moveToFirst = this.moveToFirst();
					reply.writeNoException();
					if(moveToFirst){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_moveToLast:{
					data.enforceInterface(DESCRIPTOR);
					boolean moveToLast = this.moveToLast();
					reply.writeNoException();
					if(moveToLast){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_moveToNext:{
					data.enforceInterface(DESCRIPTOR);
					boolean moveToNext = this.moveToNext();
					reply.writeNoException();
					if(moveToNext){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}	
					return true;
				}
				
				case TRANSACTION_moveToPosition:{
					data.enforceInterface(DESCRIPTOR);
					int position = data.readInt();
					boolean moveToPosition = this.moveToPosition(position);
					reply.writeNoException();
					if(moveToPosition){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_moveToPrevious:{
					data.enforceInterface(DESCRIPTOR);
					boolean moveToPrevious = this.moveToPrevious();
					reply.writeNoException();
					if(moveToPrevious){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_registerContentObserver:{
					data.enforceInterface(DESCRIPTOR);
					IRaptorContentObserver.Remote observer;
					// The observer is unparceled only when the presence flag is nonzero. Otherwise
					// the implementation receives null and must accept it. The same rule applies
					// to all four register and unregister cases.
					if(data.readInt() != 0){
						observer = IRaptorContentObserver.Remote.CREATOR.createFromParcel(data);
					} else {
						observer = null;
					}
					this.registerContentObserver(observer);
					reply.writeNoException();
					return true;
				}
				
				case TRANSACTION_registerDataSetObserver:{
					data.enforceInterface(DESCRIPTOR);
					IRaptorDataSetObserver.Remote observer;
					if(data.readInt() != 0){
						observer = IRaptorDataSetObserver.Remote.CREATOR.createFromParcel(data);
					} else {
						observer = null;
					}
					this.registerDataSetObserver(observer);
					reply.writeNoException();
					return true;
				}
				
				case TRANSACTION_requery:{
					data.enforceInterface(DESCRIPTOR);
					boolean requery = this.requery();
					reply.writeNoException();
					if(requery){
						reply.writeInt(1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_respond:{
					data.enforceInterface(DESCRIPTOR);
					Bundle inBundle;
					// Both directions of respond may be null. The incoming bundle and the outgoing
					// bundle each carry their own presence flag.
					if(data.readInt() != 0){
						inBundle = Bundle.CREATOR.createFromParcel(data);
					} else {
						inBundle = null;
					}
					Bundle outBundle = this.respond(inBundle);
					reply.writeNoException();
					if(outBundle != null){
						reply.writeInt(1);
						outBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_unregisterContentObserver:{
					data.enforceInterface(DESCRIPTOR);
					IRaptorContentObserver.Remote observer;
					if(data.readInt() != 0){
						observer = IRaptorContentObserver.Remote.CREATOR.createFromParcel(data);
					} else {
						observer = null;
					}
					this.unregisterContentObserver(observer);
					
					reply.writeNoException();
					return true;
				}
				
				case TRANSACTION_unregisterDataSetObserver:{
					data.enforceInterface(DESCRIPTOR);
					IRaptorDataSetObserver.Remote observer;
					if(data.readInt() != 0){
						observer = IRaptorDataSetObserver.Remote.CREATOR.createFromParcel(data);
					} else {
						observer = null;
					}
					this.unregisterDataSetObserver(observer);
					reply.writeNoException();
					return true;
				}
			}
			// Codes not handled above, including system codes, go to Binder's default handling.
			// For a code it does not know, that handling returns false.
			return super.onTransact(code, data, reply, flags);
		}
	
		private static class Proxy implements IRemoteRaptorCursor {
			
			/**
			 * Binder of the remote Stub. Every call is sent through this binder.
			 */
			private IBinder mRemote;
			
			Proxy(IBinder binder){
				mRemote = binder;
			}
			
			@Override
			public IBinder asBinder() {
				// Returns the remote binder, so passing a Proxy on to another process hands over
				// the original Stub's binder.
				return mRemote;
			}
			
			/**
			 * Gives the same string that the INTERFACE_TRANSACTION case returns, without a round
			 * trip.
			 */
			public String getInterfaceDescriptor(){
				return DESCRIPTOR;
			}
			
			
			@Override
			public void close() throws RemoteException {
				// Both parcels come from Android's parcel pool and must go back to it exactly
				// once, which the finally block below does.
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					// Flag 0 makes this a two-way call, so transact waits for the reply. A
					// RemoteException is thrown if the service process has died.
					mRemote.transact(TRANSACTION_close, parcel, reply, 0);
			
					// Rethrows on this side an exception that the stub wrote in place of
					// writeNoException. If this read is skipped, the header would be taken as the
					// result.
					reply.readException();
				} finally {
					// Recycling happens in finally, so the parcels return to the pool even when
					// transact or readException throws. Neither parcel may be used after this
					// point.
					reply.recycle();
					parcel.recycle();
					
				}
			}
			
			@Override
			public void deactivate() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_deactivate, parcel, reply, 0);
			
					reply.readException();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
			}

			@Override
			public byte[] getBlob(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				byte[] blob;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_getBlob, parcel, reply, 0);
			
					reply.readException();
					// A null blob written by the stub comes back as null, not as an empty array.
					blob = reply.createByteArray();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				// The result is held in a local variable so it can be returned after the reply
				// parcel has been recycled. This pattern is the same in every method that returns
				// a value.
				return blob;
			}

			@Override
			public int getColumnCount() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int columnCount;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getColumnCount, parcel, reply, 0);
			
					reply.readException();
					columnCount = reply.readInt();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return columnCount;
			}

			@Override
			public int getColumnIndex(String columnName) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int columnIndex;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeString(columnName);
					mRemote.transact(TRANSACTION_getColumnIndex, parcel, reply, 0);
			
					reply.readException();
					columnIndex = reply.readInt();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return columnIndex;
			}

			@Override
			public int getColumnIndexOrThrow(String columnName, ExceptionParcelable exception) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int columnIndex;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeString(columnName);
					mRemote.transact(TRANSACTION_getColumnIndexOrThrow, parcel, reply, 0);
			
					reply.readException();
					columnIndex = reply.readInt();
					if(reply.readInt() != 0){
						exception.readFromParcel(reply);
					}
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return(columnIndex);
			}

			@Override
			public String getColumnName(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String columnName;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_getColumnName, parcel, reply, 0);
			
					reply.readException();
					// writeString and readString preserve null, so a null column name arrives as
					// null.
					columnName = reply.readString();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return columnName;
			}

			@Override
			public String[] getColumnNames() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String[] columnNames;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getColumnNames, parcel, reply, 0);
			
					reply.readException();
					// A null array written by the stub comes back as null.
					columnNames = reply.createStringArray();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return columnNames;
			}

			@Override
			public int getCount() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int returnInt;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getCount, parcel, reply, 0);
			
					reply.readException();
					returnInt = reply.readInt();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return returnInt;
			}

			@Override
			public double getDouble(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				double returnDouble;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_getDouble, parcel, reply, 0);
			
					reply.readException();
					returnDouble = reply.readDouble();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return returnDouble;
			}

			@Override
			public Bundle getExtras() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				Bundle returnBundle;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getExtras, parcel, reply, 0);
			
					reply.readException();
					if(reply.readInt() != 0){
						// The Bundle is read only when the presence flag is nonzero. Otherwise the
						// caller gets null.
						returnBundle = Bundle.CREATOR.createFromParcel(reply);
					} else {
						returnBundle = null;
					}
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return returnBundle;
			}

			@Override
			public float getFloat(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				float returnFloat;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_getFloat, parcel, reply, 0);
			
					reply.readException();
					returnFloat = reply.readFloat();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return returnFloat;
			}

			@Override
			public int getInt(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int returnInt;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_getInt, parcel, reply, 0);
			
					reply.readException();
					returnInt = reply.readInt();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return returnInt;
			}

			@Override
			public long getLong(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				long returnLong;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_getLong, parcel, reply, 0);
			
					reply.readException();
					returnLong = reply.readLong();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return returnLong;
			}

			@Override
			public int getPosition() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int position;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getPosition, parcel, reply, 0);
			
					reply.readException();
					position = reply.readInt();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return position;
			}

			@Override
			public int getShort(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int returnInt;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_getShort, parcel, reply, 0);
			
					reply.readException();
					// The short result is read as an int because the stub writes it with writeInt.
					returnInt = reply.readInt();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return returnInt;
			}

			@Override
			public String getString(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String returnString;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_getString, parcel, reply, 0);
			
					reply.readException();
					returnString = reply.readString();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return returnString;
			}

			@Override
			public int getType(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int returnInt;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_getType, parcel, reply, 0);
			
					reply.readException();
					returnInt = reply.readInt();
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return returnInt;
			}

			@Override
			public boolean getWantsAllOnMoveCalls() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean wantsAllOnMoveCalls;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getWantsAllOnMoveCalls, parcel, reply, 0);
			
					reply.readException();
					// Any nonzero int counts as true, matching the 1 or 0 written by the stub.
					wantsAllOnMoveCalls = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return wantsAllOnMoveCalls;
			}

			@Override
			public boolean isAfterLast() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean isAfterLast;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_isAfterLast, parcel, reply, 0);
			
					reply.readException();
					isAfterLast = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return isAfterLast;
			}

			@Override
			public boolean isBeforeFirst() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean isBeforeFirst;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_isBeforeFirst, parcel, reply, 0);
			
					reply.readException();
					isBeforeFirst = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return isBeforeFirst;
			}

			@Override
			public boolean isClosed() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean isClosed;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_isClosed, parcel, reply, 0);
			
					reply.readException();
					isClosed = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return isClosed;
			}

			@Override
			public boolean isFirst() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean isFirst;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_isFirst, parcel, reply, 0);
			
					reply.readException();
					isFirst = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return isFirst;
			}

			@Override
			public boolean isLast() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean isLast;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_isLast, parcel, reply, 0);
			
					reply.readException();
					isLast = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return isLast;
			}

			@Override
			public boolean isNull(int columnIndex) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean isNull;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(columnIndex);
					mRemote.transact(TRANSACTION_isNull, parcel, reply, 0);
			
					reply.readException();
					isNull = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return isNull;
			}

			@Override
			public boolean move(int offset) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean move;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(offset);
					mRemote.transact(TRANSACTION_move, parcel, reply, 0);
			
					reply.readException();
					move = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return move;
			}

			@Override
			public boolean moveToFirst() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean moveToFirst;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_moveToFirst, parcel, reply, 0);
			
					reply.readException();
					moveToFirst = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return moveToFirst;
			}

			@Override
			public boolean moveToLast() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean moveToLast;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_moveToLast, parcel, reply, 0);
			
					reply.readException();
					moveToLast = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return moveToLast;
			}

			@Override
			public boolean moveToNext() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean moveToNext;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_moveToNext, parcel, reply, 0);
			
					reply.readException();
					moveToNext = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return moveToNext;
			}

			@Override
			public boolean moveToPosition(int position) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean moveToPosition;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					parcel.writeInt(position);
					mRemote.transact(TRANSACTION_moveToPosition, parcel, reply, 0);
			
					reply.readException();
					moveToPosition = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return moveToPosition;
			}

			@Override
			public boolean moveToPrevious() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean moveToPrevious;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_moveToPrevious, parcel, reply, 0);
			
					reply.readException();
					moveToPrevious = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return moveToPrevious;
			}

			@Override
			public void registerContentObserver(IRaptorContentObserver.Remote observer) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					// A null observer is sent as a single 0 flag, and the stub then passes null to
					// the implementation.
					if(observer != null){
						parcel.writeInt(1);
						// Flag 0 here, unlike the stub's 1, because the observer is an argument
						// rather than a return value.
						observer.writeToParcel(parcel, 0);
					} else {
						parcel.writeInt(0);
					}
					mRemote.transact(TRANSACTION_registerContentObserver, parcel, reply, 0);
			
					reply.readException();
					
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
			}
			
			@Override
			public void registerDataSetObserver(IRaptorDataSetObserver.Remote observer) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					if(observer != null){
						parcel.writeInt(1);
						observer.writeToParcel(parcel, 0);
					} else {
						parcel.writeInt(0);
					}
					mRemote.transact(TRANSACTION_registerDataSetObserver, parcel, reply, 0);
			
					reply.readException();
					
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
			}

			@Override
			public boolean requery() throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean requery;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_requery, parcel, reply, 0);
			
					reply.readException();
					requery = (reply.readInt() != 0);
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return requery;
			}

			@Override
			public Bundle respond(Bundle inBundle) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				Bundle outBundle;
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					// The input bundle is optional. With null, only the 0 flag is sent.
					if(inBundle != null){
						parcel.writeInt(1);
						inBundle.writeToParcel(parcel, 0);
					} else {
						parcel.writeInt(0);
					}
					mRemote.transact(TRANSACTION_respond, parcel, reply, 0);
			
					reply.readException();
					// A 0 flag means the service returned no bundle, and null is handed back.
					if(reply.readInt() != 0){
						outBundle = Bundle.CREATOR.createFromParcel(reply);
					} else {
						outBundle = null;
					}
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
				return(outBundle);
			}

			@Override
			public void unregisterContentObserver(IRaptorContentObserver.Remote observer) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					if(observer != null){
						parcel.writeInt(1);
						observer.writeToParcel(parcel, 0);
					} else {
						parcel.writeInt(0);
					}
					mRemote.transact(TRANSACTION_unregisterContentObserver, parcel, reply, 0);
			
					reply.readException();
					
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
			}

			@Override
			public void unregisterDataSetObserver(IRaptorDataSetObserver.Remote observer) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try{
					parcel.writeInterfaceToken(DESCRIPTOR);
					if(observer != null){
						parcel.writeInt(1);
						observer.writeToParcel(parcel, 0);
					} else {
						parcel.writeInt(0);
					}
					mRemote.transact(TRANSACTION_unregisterDataSetObserver, parcel, reply, 0);
			
					reply.readException();
					
				} finally {
					reply.recycle();
					parcel.recycle();
					
				}
			}
		}
		
	}
	
    /**
     * Closes the Cursor, releasing all of its resources and making it completely invalid.
     */
	public void close() throws RemoteException;

    /**
     * deactivate a cursor, make not usable until requeryied
     */
	public void deactivate() throws RemoteException;

    /**
     * Performs the query on the database and resets cursor state.
     * @return true if the query was successful, false otherwise.
     */
	public boolean requery() throws RemoteException;

    /**
     * Requests an update to the underlying values of this cursor.  This method
     * returns a Bundle containing any values that were generated for this cursor.
     * @param input A Bundle containing information about the desired values.
     * @return A Bundle containing updated values for this cursor, or null if no update
     *         is possible.
     */
	public Bundle respond(Bundle input) throws RemoteException;
	
    /**
     * Registers a ContentObserver to be notified when the cursor's data changes.
     * @param observer The ContentObserver to register.
     */
	public void registerContentObserver(IRaptorContentObserver.Remote observer) throws RemoteException;

    /**
     * Unregisters a ContentObserver that was previously registered with {@link #registerContentObserver}
     * from this cursor.
     * @param observer The ContentObserver to unregister.
     */
	public void unregisterContentObserver(IRaptorContentObserver.Remote observer) throws RemoteException;

    /**
     * Registers a DataSetObserver to be notified when the cursor's data set changes.
     * @param observer The DataSetObserver to register.
     */
	public void registerDataSetObserver(IRaptorDataSetObserver.Remote observer) throws RemoteException;

    /**
     * Unregisters a DataSetObserver that was previously registered with {@link #registerDataSetObserver}
     * from this cursor.
     * @param observer The DataSetObserver to unregister.
     */
	public void unregisterDataSetObserver(IRaptorDataSetObserver.Remote observer) throws RemoteException;
	
    /**
     * Move the cursor to an absolute position.  The valid
     * range of values is -1 <= position <= count.
     *
     * <p>This method will return true if the request destination was
     * reachable, otherwise it returns false.
     *
     * @param position the zero-based position to move to.
     * @return whether the requested move fully succeeded.
     */
	public boolean moveToPosition(int position) throws RemoteException;

    /**
     * Move the cursor to the first row.
     *
     * <p>This method will return false if the cursor is empty.
     *
     * @return whether the move succeeded.
     */
	public boolean moveToFirst() throws RemoteException;

    /**
     * Move the cursor to the last row.
     *
     * <p>This method will return false if the cursor is empty.
     *
     * @return whether the move succeeded.
     */
	public boolean moveToLast() throws RemoteException;

    /**
     * Move the cursor to the next row.
     *
     * <p>This method will return false if the cursor is already past the
     * last entry in the result set.
     *
     * @return whether the move succeeded.
     */
	public boolean moveToNext() throws RemoteException;

    /**
     * Move the cursor to the previous row.
     *
     * <p>This method will return false if the cursor is already before the
     * first entry in the result set.
     *
     * @return whether the move succeeded.
     */
	public boolean moveToPrevious() throws RemoteException;

    /**
     * Move the cursor by a relative amount, forward or backward, from the
     * current position.  Positive offsets move forwards, negative offsets move
     * backwards.
     *
     * @param offset the relative amount to move the cursor.  Positive numbers move
     * the cursor forwards in the result set, negative numbers move the cursor
     * backwards in the result set.
     * @return whether the move succeeded.
     */
	public boolean move(int offset) throws RemoteException;
	
    /**
     * Returns the index of the current row.
     *
     * @return the index of the current row.
     */
	public int getPosition() throws RemoteException;

    /**
     * Returns the number of rows in the cursor.
     *
     * @return the number of rows.
     */
	public int getCount() throws RemoteException;

    /**
     * Whether the cursor is pointing to the position before the first row.
     *
     * @return whether the cursor is before the first result.
     */
	public boolean isBeforeFirst() throws RemoteException;
	
    /**
     * Whether the cursor is pointing to the position after the last row.
     *
     * @return whether the cursor is after the last result.
     */
	public boolean isAfterLast() throws RemoteException;

    /**
     * Returns the index of the column with the given name.
     *
     * @param columnName the name of the target column.
     * @return the index of the column.
     */
	public int getColumnIndex(String columnName) throws RemoteException;

    /**
     * Return the column name for the given column index.
     *
     * @param columnIndex the index of the column
     * @return the column name for the given column index.
     */
	public String getColumnName(int columnIndex) throws RemoteException;

    /**
     * Returns a string array holding the names of all of the columns in the
     * result set in the order in which they were listed in the result.
     *
     * @return the names of the columns returned in this query.
     */
	public String[] getColumnNames() throws RemoteException;

    /**
     * Return total number of columns
     * @return number of columns
     */
	public int getColumnCount() throws RemoteException;

    /**
     * Returns the value of the requested column as a byte array.
     *
     * @param columnIndex the index of the target column.
     * @return The value of that column.
     */
	public byte[] getBlob(int columnIndex) throws RemoteException;

    /**
     * Returns the value of the requested column as a String.
     *
     * @param columnIndex the index of the target column, must be >= 0
     * @return the value of that column
     */
	public String getString(int columnIndex) throws RemoteException;

    /**
     * Returns the value of the requested column as a short.
     *
     * @param columnIndex the index of the target column, must be >= 0
     * @return the value of that column
     */
	public int getShort(int columnIndex) throws RemoteException;

    /**
     * Returns the value of the requested column as an int.
     *
     * @param columnIndex the index of the target column, must be >= 0
     * @return the value of that column
     */
	public int getInt(int columnIndex) throws RemoteException;

    /**
     * Returns the value of the requested column as a long.
     *
     * @param columnIndex the index of the target column, must be >= 0
     * @return the value of that column
     */
	public long getLong(int columnIndex) throws RemoteException;

    /**
     * Returns the value of the requested column as a float.
     *
     * @param columnIndex the index of the target column, must be >= 0
     * @return the value of that column
     */
	public float getFloat(int columnIndex) throws RemoteException;

    /**
     * Returns the value of the requested column as a double.
     *
     * @param columnIndex the index of the target column, must be >= 0
     * @return the value of that column
     */
	public double getDouble(int columnIndex) throws RemoteException;

    /**
     * Returns a bundle of extra values.  This is an optional way for cursors to provide out-of-band
     * metadata to their users.
     *
     * @return cursor-defined values, or null.
     */
	public Bundle getExtras() throws RemoteException;

    /**
     * Returns true if the cursor is closed.
     *
     * @return true if the cursor is closed.
     */
	public boolean isClosed() throws RemoteException;

    /**
     * Whether the cursor wants all move calls.
     *
     * @return the cursor's setting.
     */
	public boolean getWantsAllOnMoveCalls() throws RemoteException;

    /**
     * Returns true if the cursor is pointing at the first record.
     * @return true if pointing to first record.
     */
	public boolean isFirst() throws RemoteException;

    /**
     * Returns true if the cursor is pointing at the last record.
     * @return true if pointing to last record.
     */
	public boolean isLast() throws RemoteException;
	
	/**
	 * Returns the implementation's type code for the column at columnIndex in the current row,
	 * passed through unchanged as an int.
	 */
	public int getType(int columnIndex) throws RemoteException;
	
    /**
     * Whether the value of the column at columnIndex in the current row is null. It crosses the
     * binder as a 1 or 0 int.
     */
    public boolean isNull(int columnIndex) throws RemoteException;
    
    /**
     * Returns the index of the column with the given name; a failure is reported
     * through the given exception holder.
     */
	public int getColumnIndexOrThrow(String columnName, ExceptionParcelable exception) throws RemoteException;
}
