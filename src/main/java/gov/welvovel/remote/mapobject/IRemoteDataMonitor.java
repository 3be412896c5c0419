/*
 * Defines a cross-process contract for a data monitor and the Binder plumbing that carries each
 * call between processes. A caller gets an IRemoteDataMonitor from Stub.asInterface: a binder in
 * the same process yields the local Stub implementation directly, and any other binder is wrapped
 * in a Proxy. Each Proxy method writes the interface token and its arguments into pooled Parcels,
 * sends them with that method's transaction code, then reads back an exception header and the
 * result. Stub.onTransact reverses those steps, calls the concrete implementation and writes the
 * reply. Proxy and Stub share only the descriptor and the transaction-code constants, so for each
 * code the order of writes and reads must match on both sides, and optional objects always travel
 * as an int marker, 1 followed by the object or 0 for null.
 */
package gov.welvovel.remote.mapobject;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEvent;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorDelegate;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;

import java.util.List;

/**
 * Every method declares RemoteException because a call may cross a process boundary and fail in
 * transport; local Stub subclasses may declare it without ever throwing.
 */
public interface IRemoteDataMonitor extends IInterface {
	/**
	 * The message is sent as an optional parcelable with a null marker, so a null message reaches
	 * the implementation as null instead of failing during marshalling.
	 */
	void analyze(IRaptorDataMessage rdm) throws RemoteException;
	
	String getFieldName() throws RemoteException;
	
	/**
	 * Returns the Display name of this DataMonitor
	 */
	String getDisplayName() throws RemoteException;

	/**
	 * Returns the value in a textual form.
	 */
	String getValue() throws RemoteException;

	/**
	 * Returns the current {@link State}.
	 */
	State getCurrentState() throws RemoteException;

	/**
	 * Returns the current alarmState if it has not been cleared. Otherwise null.
	 */
	State getUnclearedAlarmState() throws RemoteException;
	
	/**
	 * A null Bitmap is sent as a lone 0 marker and comes back to the caller as null.
	 */
	Bitmap getCustomIcon() throws RemoteException;

	/**
	 * Indicates if the {@link IDataMonitor} needs to be displayed on the user
	 * interface.
	 */
	boolean getShowValueOnDisplay() throws RemoteException;

	/**
	 * Returned as a typed list; a null list survives the round trip as null and an empty list as
	 * empty.
	 */
	List<Threshold> thresholds() throws RemoteException;

	void setDelegate(IDataMonitorDelegate.Remote delegate) throws RemoteException;

	/**
	 * Returned as a typed list of IDataMonitor.Remote parcelables; a null list and null elements
	 * both survive the round trip.
	 */
	List<IDataMonitor.Remote> getChildren() throws RemoteException;

	/**
	 * When the implementation returns null, the reply carries only a 0 marker and the caller
	 * receives null.
	 */
	IDataMonitor.Remote getParent() throws RemoteException;

	void onDataMonitorEvent(DataMonitorEvent event) throws RemoteException;
	
	void onChildAdded(IDataMonitor.Remote dataMonitor) throws RemoteException;
	boolean isAlarmStateAcknowledgementMandatory() throws RemoteException;
	boolean isClearable() throws RemoteException;
	/**
	 * Either state may be null; each is marshalled with its own marker, the previous state first.
	 */
	boolean logStateChangeEvent(State previousState, State currentState) throws RemoteException;

	boolean isMapObjectDataMonitor() throws RemoteException;
	/**
	 * Unlike Comparable, the argument is an IDataMonitor.Remote and may arrive as null; the int
	 * result is passed back unchanged.
	 */
	int compareTo(IDataMonitor.Remote another) throws RemoteException;
	
	/**
	 * Binder-side base class: a concrete monitor extends it and implements the interface methods,
	 * and onTransact decodes incoming transactions and dispatches them to those methods on this
	 * object.
	 */
	public abstract static class Stub extends Binder implements IRemoteDataMonitor {
		/**
		 * Written as the interface token at the start of every Proxy request and checked by
		 * enforceInterface in onTransact; both sides must hold the identical string or each call
		 * is rejected.
		 */
		private static final String DESCRIPTOR = "gov.welvovel.remote.mapobject.IRemoteDataMonitor";
		/**
		 * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, so getCurrentState is
		 * FIRST_CALL_TRANSACTION + 4. Proxy and onTransact both use these constants, so
		 * renumbering or inserting one shifts the mapping for any peer compiled with different
		 * values.
		 */
		static final int TRANSACTION_analyze = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_getFieldName = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getDisplayName = IBinder.FIRST_CALL_TRANSACTION +2;
		static final int TRANSACTION_getValue = IBinder.FIRST_CALL_TRANSACTION +3;
		static final int TRANSACTION_getCurrentState = IBinder.FIRST_CALL_TRANSACTION +4;
		static final int TRANSACTION_getUnclearedAlarmState = IBinder.FIRST_CALL_TRANSACTION +5;
		static final int TRANSACTION_getCustomIcon = IBinder.FIRST_CALL_TRANSACTION +6;
		static final int TRANSACTION_getShowValueOnDisplay = IBinder.FIRST_CALL_TRANSACTION +7;
		static final int TRANSACTION_thresholds = IBinder.FIRST_CALL_TRANSACTION +8;
		static final int TRANSACTION_setDelegate = IBinder.FIRST_CALL_TRANSACTION +9;
		static final int TRANSACTION_getChildren = IBinder.FIRST_CALL_TRANSACTION +10;
		static final int TRANSACTION_getParent = IBinder.FIRST_CALL_TRANSACTION +11;
		static final int TRANSACTION_onDataMonitorEvent = IBinder.FIRST_CALL_TRANSACTION +12;
		static final int TRANSACTION_onChildAdded = IBinder.FIRST_CALL_TRANSACTION +13;
		static final int TRANSACTION_isAlarmStateAcknowledgementMandatory = IBinder.FIRST_CALL_TRANSACTION +14;
		static final int TRANSACTION_isClearable = IBinder.FIRST_CALL_TRANSACTION +15;
		static final int TRANSACTION_logStateChangeEvent = IBinder.FIRST_CALL_TRANSACTION +16;
		static final int TRANSACTION_isMapObjectDataMonitor = IBinder.FIRST_CALL_TRANSACTION +17;
		static final int TRANSACTION_compareTo = IBinder.FIRST_CALL_TRANSACTION +18;
		
		/**
		 * attachInterface registers this object under DESCRIPTOR so that queryLocalInterface in
		 * asInterface can find it when caller and implementation share a process.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder, the local object when one is registered under
		 * DESCRIPTOR, and otherwise a new Proxy. The local path skips parceling entirely, so
		 * arguments and results are passed as ordinary Java references.
		 */
		public static IRemoteDataMonitor asInterface(IBinder binder) {
			if (binder == null)
				return null;

			IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
			if ((iface != null) && (iface instanceof IRemoteDataMonitor))
				return (IRemoteDataMonitor) iface;
			else
				return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			// The Stub is itself the Binder, so it hands itself out for transport.
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Each case follows the same order: check the token, read the arguments in the order
			// the Proxy wrote them, call the implementation, then write the no-exception header
			// before any result. If the implementation throws, no header or result is written here
			// and the exception leaves onTransact.
			switch (code) {
			case TRANSACTION_analyze:
				data.enforceInterface(DESCRIPTOR);
				IRaptorDataMessage rdm = null;
				// The int is the null marker written by Proxy.analyze: nonzero means a parcelable
				// follows, and zero means the argument was null.
				if(data.readInt() != 0) rdm = IRaptorDataMessage.CREATOR.createFromParcel(data);

				this.analyze(rdm);
				reply.writeNoException();				
				return true;
			case TRANSACTION_getFieldName:
				data.enforceInterface(DESCRIPTOR);
				String fieldName = this.getFieldName();
				reply.writeNoException();
				reply.writeString(fieldName);
				return true;
			case TRANSACTION_getDisplayName:
				data.enforceInterface(DESCRIPTOR);
				String name = this.getDisplayName();
				reply.writeNoException();
				reply.writeString(name);
				return true;
			case TRANSACTION_getValue:
				data.enforceInterface(DESCRIPTOR);
				String value = this.getValue();
				reply.writeNoException();
				reply.writeString(value);
				return true;
			case TRANSACTION_getCurrentState:
				data.enforceInterface(DESCRIPTOR);
				State currentState = this.getCurrentState();
				reply.writeNoException();
				// Return values use the same marker scheme as arguments, but with
				// PARCELABLE_WRITE_RETURN_VALUE as the write flag to mark the object as a result.
				if (currentState != null) {
					reply.writeInt(1);
					currentState.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			case TRANSACTION_getUnclearedAlarmState:
				data.enforceInterface(DESCRIPTOR);
				State unclearedAlarmState = this.getUnclearedAlarmState();
				reply.writeNoException();
				if (unclearedAlarmState != null) {
					reply.writeInt(1);
					unclearedAlarmState.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			case TRANSACTION_getCustomIcon:
				data.enforceInterface(DESCRIPTOR);
				Bitmap icon = this.getCustomIcon();
				reply.writeNoException();
				if (icon != null) {
				  reply.writeInt(1);
				  icon.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);			
			  }else {
				  reply.writeInt(0);
			  }
				return true;
			case TRANSACTION_getShowValueOnDisplay:
				data.enforceInterface(DESCRIPTOR);
				boolean showValue = this.getShowValueOnDisplay();
				reply.writeNoException();
				// Booleans travel as ints, 1 for true and 0 for false; the Proxy treats any
				// nonzero value as true.
				reply.writeInt(showValue ? 1 : 0);
				return true;
			case TRANSACTION_thresholds:
				data.enforceInterface(DESCRIPTOR);
				List<Threshold> thresholds = this.thresholds();
				reply.writeNoException();
				// writeTypedList writes the size and then each element with its own null marker; a
				// null list is written as size -1, which createTypedArrayList on the Proxy side
				// turns back into null.
				reply.writeTypedList(thresholds);
				return true;
			case TRANSACTION_setDelegate:
				data.enforceInterface(DESCRIPTOR);
				IDataMonitorDelegate.Remote delegate = null;
				if(data.readInt() != 0) delegate = IDataMonitorDelegate.Remote.CREATOR.createFromParcel(data);

				this.setDelegate(delegate);
				reply.writeNoException();				
				return true;
			case TRANSACTION_getChildren:
				data.enforceInterface(DESCRIPTOR);
				List<IDataMonitor.Remote> childDataMonitors = this.getChildren();
				reply.writeNoException();
				reply.writeTypedList(childDataMonitors);
				return true;
			case TRANSACTION_getParent:
				data.enforceInterface(DESCRIPTOR);
				IDataMonitor.Remote parent = this.getParent();
				reply.writeNoException();
				if (parent != null) {
					reply.writeInt(1);
					parent.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			case TRANSACTION_onDataMonitorEvent:
				data.enforceInterface(DESCRIPTOR);
				DataMonitorEvent event = null;
				if(data.readInt() != 0) event = DataMonitorEvent.CREATOR.createFromParcel(data);

				this.onDataMonitorEvent(event);
				reply.writeNoException();				
				return true;
			case TRANSACTION_onChildAdded:
				data.enforceInterface(DESCRIPTOR);
				IDataMonitor.Remote child = null;
				if(data.readInt() != 0) child = IDataMonitor.Remote.CREATOR.createFromParcel(data);

				this.onChildAdded(child);
				reply.writeNoException();				
				return true;
			case TRANSACTION_isAlarmStateAcknowledgementMandatory:
				data.enforceInterface(DESCRIPTOR);
				boolean mandatory = this.isAlarmStateAcknowledgementMandatory();
				reply.writeNoException();
				reply.writeInt(mandatory ? 1 : 0);
				return true;
			case TRANSACTION_isClearable:
				data.enforceInterface(DESCRIPTOR);
				boolean clearable = this.isClearable();
				reply.writeNoException();
				reply.writeInt(clearable ? 1 : 0);
				return true;

			case TRANSACTION_logStateChangeEvent:
				data.enforceInterface(DESCRIPTOR);
				// The two optional states are read previous first and new second, matching
				// Proxy.logStateChangeEvent; swapping the reads would swap the arguments.
				State previousState = null;
				if(data.readInt() != 0) previousState = State.CREATOR.createFromParcel(data);
				State newState = null;
				if(data.readInt() != 0) newState = State.CREATOR.createFromParcel(data);
				
				boolean logged = this.logStateChangeEvent(previousState, newState);
				reply.writeNoException();
				reply.writeInt(logged ? 1 : 0);
				return true;
			case TRANSACTION_isMapObjectDataMonitor:
				data.enforceInterface(DESCRIPTOR);
				boolean cachableMapObjectDataMonitor = this.isMapObjectDataMonitor();
				reply.writeNoException();
				reply.writeInt(cachableMapObjectDataMonitor ? 1 : 0);
				return true;
			case TRANSACTION_compareTo:
				data.enforceInterface(DESCRIPTOR);
				IDataMonitor.Remote comparisonDataMonitor = null;
				// A null comparison target arrives here as null, and the implementation decides
				// how to handle it.
				if(data.readInt() != 0) comparisonDataMonitor = IDataMonitor.Remote.CREATOR.createFromParcel(data);
				int comparison = this.compareTo(comparisonDataMonitor);
				reply.writeNoException();
				// The raw comparison int is written as returned, not reduced to -1, 0 or 1.
				reply.writeInt(comparison);
				return true;
			// INTERFACE_TRANSACTION is the framework's request for the descriptor; it skips
			// enforceInterface because the caller is asking for the token rather than presenting
			// one.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// Unknown codes fall through to Binder.onTransact, which handles the framework's own
			// codes and returns false for anything else.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRemoteDataMonitor {
			/**
			 * The remote binder that every call is sent through; it is set once by the
			 * constructor.
			 */
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * This method is not part of IRemoteDataMonitor; it returns the same token the Proxy
			 * writes at the start of each request.
			 */
			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void analyze(IRaptorDataMessage rdm) throws RemoteException {
				// Both parcels come from the Parcel pool and are recycled in finally, so they are
				// returned to the pool even when transact or readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if(rdm != null) { 
						data.writeInt(1); 
						rdm.writeToParcel(data, 0); 
					} else { 
						data.writeInt(0); 
					}
					
					// Flags 0 make this a two-way call: the caller waits until the
					// implementation's analyze has run and the reply has been written.
					mRemote.transact(TRANSACTION_analyze, data, reply, 0); 
					// readException consumes the header written by writeNoException, or rethrows
					// an exception recorded in the reply; it must come before any result read so
					// that later reads start at the payload.
					reply.readException(); 
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			@Override
			public String getFieldName() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String fieldName;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getFieldName, data, reply, 0);
					reply.readException();
					// The result is copied into a local before finally recycles the reply, since a
					// recycled parcel must not be read.
					fieldName = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return fieldName;
			}


			
			@Override
			public String getDisplayName() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String displayName;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getDisplayName, data, reply, 0);
					reply.readException();
					displayName = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return displayName;
			}

			@Override
			public String getValue() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String value;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getValue, data, reply, 0);
					reply.readException();
					value = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return value;
			}

			@Override
			public State getCurrentState() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				State state;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getCurrentState, data, reply, 0);
					reply.readException();
					// Mirrors the stub's marker: 0 means the implementation returned null;
					// otherwise State.CREATOR rebuilds the State from the reply.
					if (reply.readInt() != 0)
						state = State.CREATOR.createFromParcel(reply);
					else
						state = null;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return state;

			}
			
			@Override
			public State getUnclearedAlarmState() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				State unclearedAlarmState;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getUnclearedAlarmState, data, reply, 0);
					reply.readException();
					if (reply.readInt() != 0)
						unclearedAlarmState = State.CREATOR.createFromParcel(reply);
					else
						unclearedAlarmState = null;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return unclearedAlarmState;
			}

			@Override
			public Bitmap getCustomIcon() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				Bitmap icon;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getCustomIcon, data, reply, 0);
					reply.readException();
					// Bitmap.CREATOR rebuilds the icon from the reply, and a 0 marker yields null.
					if (reply.readInt() != 0)
						icon = Bitmap.CREATOR.createFromParcel(reply);
					else
						icon = null;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return icon;
			}

			@Override
			public boolean getShowValueOnDisplay() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean showValueOnDisplay;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getShowValueOnDisplay, data, reply, 0);
					reply.readException();
					// Any nonzero int is read as true, matching the 1 or 0 written by onTransact.
					showValueOnDisplay = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return showValueOnDisplay;
			}

			@Override
			public List<Threshold> thresholds() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				List<Threshold> thresholds;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_thresholds, data, reply, 0);
					reply.readException();
					// A size of -1 in the reply gives null here, so callers must allow a null list
					// as well as an empty one.
					thresholds = reply.createTypedArrayList(Threshold.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				return thresholds;
			}

			@Override
			public void setDelegate(IDataMonitorDelegate.Remote delegate) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// A null delegate is sent as a lone 0 marker and delivered to the
					// implementation as null.
					if(delegate != null) { 
						data.writeInt(1); 
						delegate.writeToParcel(data, 0); 
					} else { 
						data.writeInt(0); 
					} 
					mRemote.transact(TRANSACTION_setDelegate, data, reply, 0); 
					reply.readException(); 
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			@Override
			public List<IDataMonitor.Remote> getChildren() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				List<IDataMonitor.Remote> childDataMonitors;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getChildren, data, reply, 0);
					reply.readException();
					// Children are rebuilt one by one through IDataMonitor.Remote.CREATOR, and a
					// null list from the implementation comes back as null.
					childDataMonitors = reply.createTypedArrayList(IDataMonitor.Remote.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
				return childDataMonitors;
			}
			
			@Override
			public IDataMonitor.Remote getParent() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				IDataMonitor.Remote parent;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getParent, data, reply, 0);
					reply.readException();
					if (reply.readInt() != 0)
						parent = IDataMonitor.Remote.CREATOR.createFromParcel(reply);
					else
						parent = null;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return parent;

			}
			
			@Override
			public void onDataMonitorEvent(DataMonitorEvent event) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if(event != null) { 
						data.writeInt(1); 
						event.writeToParcel(data, 0); 
					} else { 
						data.writeInt(0); 
					} 
					mRemote.transact(TRANSACTION_onDataMonitorEvent, data, reply, 0); 
					reply.readException(); 
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			@Override
			public void onChildAdded(IDataMonitor.Remote child) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if(child != null) { 
						data.writeInt(1); 
						child.writeToParcel(data, 0); 
					} else { 
						data.writeInt(0); 
					} 
					mRemote.transact(TRANSACTION_onChildAdded, data, reply, 0); 
					reply.readException(); 
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public boolean isAlarmStateAcknowledgementMandatory() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean value;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_isAlarmStateAcknowledgementMandatory, data, reply, 0);
					reply.readException();
					value = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return value;
			}

			@Override
			public boolean isClearable() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean value;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_isClearable, data, reply, 0);
					reply.readException();
					value = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return value;
			}

			@Override
			public boolean logStateChangeEvent(State previousState, State newState) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean value;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Each state gets its own marker, so any mix of null and non-null values
					// works. For a null previous state and a non-null new state, the data after
					// the token is 0, then 1, then the new state's fields.
					if(previousState != null) { 
						data.writeInt(1); 
						previousState.writeToParcel(data, 0); 
					} else { 
						data.writeInt(0); 
					} 
					if(newState != null) { 
						data.writeInt(1); 
						newState.writeToParcel(data, 0); 
					} else { 
						data.writeInt(0); 
					} 

					// The boolean is read only after readException, so a remote failure surfaces
					// as an exception rather than as a false result.
					mRemote.transact(TRANSACTION_logStateChangeEvent, data, reply, 0);
					reply.readException();
					value = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return value;
			}

			@Override
			public boolean isMapObjectDataMonitor() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean value;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_isMapObjectDataMonitor, data, reply, 0);
					reply.readException();
					value = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return value;
			}

			@Override
			public int compareTo(IDataMonitor.Remote comparisonDataMonitor) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int comparison;
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if(comparisonDataMonitor != null) { 
						data.writeInt(1); 
						comparisonDataMonitor.writeToParcel(data, 0); 
					} else { 
						data.writeInt(0); 
					} 
					mRemote.transact(TRANSACTION_compareTo, data, reply, 0); 
					reply.readException(); 
					// The int is returned exactly as the implementation wrote it; a remote result
					// of 7 comes back as 7, not normalized to 1.
					comparison = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return comparison;
			}
		}
	}
}
