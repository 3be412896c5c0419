package gov.welvovel.api.ui.widget;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapter;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * IRaptorAdapter is responsible for creating Views for a data set that is displayed by an
 *  RaptorViewGroup.
 */
public interface IRaptorAdapter {

	/**
	 * Returns the number of items displayed by this adapter
	 * 
	 * @return count of the items displayed by this adapter
	 */
	public int getCount();
	
	/**
	 * Converts the item at the specified postion to a string.  If toString() is not
	 * sufficient item's should specifically override this method to provide more detailed
	 * information.
	 * 
	 * @param position The position of the RaptorView in the data set to transform to a string
	 * @return An string representation of that item
	 */
	public String getItemToString(int position);
	
	/**
	 * Returns a unique identifier for the item at the supplied position
	 * 
	 * @param position The position of the RaptorView in the data set
	 * @return A long integer which can be used to uniquely identify this item
	 */
	public long getItemId(int position);
	
	/**
	 * Returns the type of view that will be produced for the RaptorView at the supplied position
	 * 
	 * @param position The position of the RaptorView in the data set
	 * @return A integer indicating the view type for the object at the supplied index
	 */
	public int getItemViewType(int position);
	
	/**
	 * Obtain a view that displays the data at the specified position.  You are given the RaptorView 
	 * object to be used and encouraged to reuse.
	 * 
	 * @param position Position of the item whose data we are requesting
	 * @param convertView A view that can be re-used to save the cost of re-instantiating the view
	 * @param parent The parent that this view will eventually become a part of
	 * @return The RaptorView corresponding to the data at the specified position
	 */
	public RaptorView getView(int position, RaptorView convertView, RaptorViewGroup parent);
	
	/**
	 * Returns the number of types of Views that will be created by this adapter.  Each type
	 *  represents a set of views that can be converted.
	 * 
	 * @return The number of unique View types produced by this adatper
	 */
	public int getViewTypeCount();
	
	/**
	 * Indicates whether or not this Adapter always sets the same views for the same elements in
	 * the data set displayed.
	 * 
	 * @return true if we can guarantee that the same number of rows will return the same view
	 */
	public boolean hasStableIds();
	
	/**
	 * Returns whether the underlying dataset for this adapter is empty
	 * 
	 * @return true if the dataset is empty
	 */
	public boolean isEmpty();
	
	/**
	 * Register an observer that is called when changes happen to this adapter.
	 * 
	 * @param observer The object receiving the notifications
	 */
	public void registerDataSetObserver(IRaptorDataSetObserver observer);
	
	/**
	 * Remove the observer from this adapter so that it no longer receives notifications of
	 * changes to this adapter.
	 * 
	 * @param observer The object to produce changes to this adaper too.
	 */
	public void unregisterDataSetObserver(IRaptorDataSetObserver observer);
	
	static interface IRaptorAdapterUnmarshaller {
    	
    	public Remote newInstance(Parcel source);
    	
    }
	
	static class Remote implements Parcelable, IRaptorAdapter, IRemoteAPI<IRaptorAdapter> {
		private static final Logger logger = Logger.getLogger(Remote.class);
		private static final RemoteInstanceCache<IRaptorAdapter,Remote> instanceCache = new RemoteInstanceCache<IRaptorAdapter,Remote>();
	
		private static final IRaptorAdapterUnmarshaller defaultUnmarshaller = new IRaptorAdapterUnmarshaller() {

			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
			
		};
	
		/**
		 * CREATOR and unmarshall() both read through this field, so setUnmarshaller changes how
		 * every later parcel is turned into a Remote.
		 */
		static IRaptorAdapterUnmarshaller unmarshaller = defaultUnmarshaller;
	
		/**
		 * Required by Parcelable; the name CREATOR is looked up by the platform when reading
		 * Remote from a parcel.
		 */
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			@Override
			public Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};
	
		private final int identityHash;
		private final int hostPID;
		private IRemoteRaptorAdapter remoteMe;
		/**
		 * Held weakly so that a Remote which was never parcelled does not keep its adapter alive.
		 * After the first write, the stub's strong reference takes over.
		 */
		private WeakReference<IRaptorAdapter> impl;
	
		/**
		 * Captures the creating process id and the adapter's identity hash. Both travel with every
		 * copy written to a parcel.
		 */
		private Remote(IRaptorAdapter rpcInterface) {
			this.impl = new WeakReference<IRaptorAdapter>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads the fields in the order writeToParcel wrote them. Within one process, asInterface
		 * yields the local stub itself, so isLocal() is true; in another process it yields a
		 * proxy.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			remoteMe = IRemoteRaptorAdapter.Stub.asInterface(source.createBinderArray()[0]);
		}
		
		/**
		 * No file descriptors are written, so no content flags are set.
		 */
		public final int describeContents() {
			return 0;
		}

		/**
		 * Writes hostPID, identityHash and then a one-element binder array. Remote(Parcel) reads
		 * them back in exactly this order, so both must change together.
		 */
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			
			IBinder[] binders = new IBinder[1];
		
		
			// Only the first write of a locally created Remote gets here. It wraps the weakly held
			// adapter in a stub that holds it strongly, moves the cache entry to its remote state,
			// then drops impl so every later write reuses the same binder.
			if (impl != null) {
				remoteMe = createBinder(impl.get(),this);
				// call back to Remote factory
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		
		}
	
		/**
		 * Equality rests on the identity hash and hostPID.
		 */
		public boolean equals(Object obj) {
			return 	obj instanceof Remote && ((Remote)obj).identityHash == identityHash && ((Remote)obj).hostPID == hostPID;
		}
	
		public int hashCode() {
			return identityHash;
		}
	
		public static final IRemoteRaptorAdapter createBinder(IRaptorAdapter rpcInterface, Remote remote) {
			return new IRemoteRaptorAdapterStub(rpcInterface,remote);
		}
	
		/**
		 * Before the first writeToParcel, remoteMe is still null on a locally created Remote, so
		 * this returns false.
		 */
		public final boolean isLocal() {
			return remoteMe instanceof IRemoteRaptorAdapterStub;
		}
	
		/**
		 * Gives the wrapped adapter when the binder is a stub in this process, otherwise this
		 * proxy. A local Remote that was never parcelled also returns itself, because remoteMe is
		 * null.
		 */
		public final IRaptorAdapter getLocalInterface() {
			return remoteMe instanceof IRemoteRaptorAdapterStub ? 
							((IRemoteRaptorAdapterStub)remoteMe).getLocalInterface() :
								this;
		}
	
		public final int getHostPID() {
			return hostPID;
		}
	
		public final int getIdentityHash() {
			return identityHash;
		}
	
		public static final void setUnmarshaller(IRaptorAdapterUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}
		
		public static final Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}
	
		/**
		 * Returns null for null input, passes an existing Remote through unchanged, and otherwise
		 * reuses the cached wrapper. Repeated calls for one adapter therefore give one Remote and
		 * one identity hash.
		 */
		public static final Remote getInstance(IRaptorAdapter rpcInterface) {
			if (rpcInterface == null)
				return null;
		
			
			// If we already have a Remote, just return it.  This is necessary because a remote
			//  is both IRaptorAdapter and is an IRaptorAdapter.Remote.  Because of this
			//  we will end up wrapping it
			if (rpcInterface instanceof Remote) {
				return (Remote)rpcInterface;
			}
	
			Remote toReturn = instanceCache.getRemote(rpcInterface);
			if (toReturn == null) {
				// we don't have an instance cached, make one and cache it for later use
				toReturn = new Remote(rpcInterface);
				instanceCache.addLocal(rpcInterface,toReturn);
			}			

			return toReturn;
		}
	
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
	
		/**
		 * Valid only once remoteMe is set, that is after a write to a parcel or after reading from
		 * one.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
	
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
			
			/**
			 * The host pid is set before the call and cleared in finally, so it is cleared even
			 * when the call fails. On RemoteException the caller gets -1 instead of an exception.
			 */
			public final int getCount() {
				logger.debug("remote call to getCount()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteMe.getCount();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getCount()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return -1;
			}
			
			
			/**
			 * Same pid handling as getCount(); returns null when the remote call fails.
			 */
			public final String getItemToString(int position) {
				logger.debug("remote call to getItemToString(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteMe.getItemToString(position);
				} catch (RemoteException e) {
					logger.error("Remote call failed for getItemToString(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return null;
			}
			
			
			/**
			 * Returns -1 on failure, which callers cannot tell apart from a real id of -1.
			 */
			public final long getItemId(int position) {
				logger.debug("remote call to getItemId(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteMe.getItemId(position);
				} catch (RemoteException e) {
					logger.error("Remote call failed for getItemId(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return -1;
			}
			
			
			/**
			 * Returns -1 on failure.
			 */
			public final int getItemViewType(int position) {
				logger.debug("remote call to getItemViewType(int)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteMe.getItemViewType(position);
				} catch (RemoteException e) {
					logger.error("Remote call failed for getItemViewType(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return -1;
			}
			
			
			/**
			 * Returns null on failure, so callers must handle a missing view.
			 */
			public final RaptorView getView(int position, RaptorView convertView, RaptorViewGroup parent) {
				logger.debug("remote call to getView(int, RaptorView, RaptorViewGroup)");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteMe.getView(position, convertView, parent);
				} catch (RemoteException e) {
					logger.error("Remote call failed for getView(int, RaptorView, RaptorViewGroup)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return null;
			}
			
			
			/**
			 * Returns -1 on failure.
			 */
			public final int getViewTypeCount() {
				logger.debug("remote call to getViewTypeCount()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteMe.getViewTypeCount();
				} catch (RemoteException e) {
					logger.error("Remote call failed for getViewTypeCount()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return -1;
			}
			
			
			/**
			 * Returns false on failure.
			 */
			public final boolean hasStableIds() {
				logger.debug("remote call to hasStableIds()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteMe.hasStableIds();
				} catch (RemoteException e) {
					logger.error("Remote call failed for hasStableIds()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return false;
			}
			
			
			/**
			 * Returns false on failure, so a failed call reads as "not empty" while getCount()
			 * reads -1.
			 */
			public final boolean isEmpty() {
				logger.debug("remote call to isEmpty()");
				try {
					ParcelCache.setRemotePid(getHostPID());
					return remoteMe.isEmpty();
				} catch (RemoteException e) {
					logger.error("Remote call failed for isEmpty()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return false;
			}
			
			
			public final void registerDataSetObserver(IRaptorDataSetObserver observer) {
				logger.debug("remote call to registerDataSetObserver(IRaptorDataSetObserver)");
				try {
					
 
 					// The observer must be wrapped as a Remote to cross the binder. getInstance
 					// reuses the cached wrapper, so register and unregister pass the same Remote
 					// for the same observer.
 					IRaptorDataSetObserver.Remote observerTemp = observer == null ?      
                                    null : 
                                    IRaptorDataSetObserver.Remote.getInstance(observer);
 
				
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.registerDataSetObserver(observerTemp);
					return;				
				} catch (RemoteException e) {
					logger.error("Remote call failed for registerDataSetObserver(IRaptorDataSetObserver)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return;
			}
			
			
			public final void unregisterDataSetObserver(IRaptorDataSetObserver observer) {
				logger.debug("remote call to unregisterDataSetObserver(IRaptorDataSetObserver)");
				try {
					
 
 					// Wrapped through the same cache as in registerDataSetObserver, so the
 					// matching registration can be found.
 					IRaptorDataSetObserver.Remote observerTemp = observer == null ?      
                                    null : 
                                    IRaptorDataSetObserver.Remote.getInstance(observer);
 
				
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.unregisterDataSetObserver(observerTemp);
					return;				
				} catch (RemoteException e) {
					logger.error("Remote call failed for unregisterDataSetObserver(IRaptorDataSetObserver)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}		
				
				return;
			}
			
			
	
		/**
		 * Runs in the adapter's own process and forwards each binder call to the real adapter.
		 */
		private static final class IRemoteRaptorAdapterStub extends IRemoteRaptorAdapter.Stub {
	
			private final IRaptorAdapter rpcInterface;
			private final Remote remoteContainer;
	
			public IRemoteRaptorAdapterStub(IRaptorAdapter rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
	
			/**
			 * Catches every Throwable so that a failing adapter never throws back across the
			 * binder. The sentinels match the ones the proxy returns on RemoteException.
			 */
			public final int getCount() throws RemoteException {
				try {
					
					return rpcInterface.getCount();
									
				} catch (Throwable e){
					logger.error("getCount() failed",e);
				}
				
				return -1;
			}
			
			
			public final String getItemToString(int position) throws RemoteException {
				try {
					
					return rpcInterface.getItemToString(position);
									
				} catch (Throwable e){
					logger.error("getItemToString(int) failed",e);
				}
				
				return null;
			}
			
			
			public final long getItemId(int position) throws RemoteException {
				try {
					
					return rpcInterface.getItemId(position);
									
				} catch (Throwable e){
					logger.error("getItemId(int) failed",e);
				}
				
				return -1;
			}
			
			
			public final int getItemViewType(int position) throws RemoteException {
				try {
					
					return rpcInterface.getItemViewType(position);
									
				} catch (Throwable e){
					logger.error("getItemViewType(int) failed",e);
				}
				
				return -1;
			}
			
			
			public final RaptorView getView(int position, RaptorView convertView, RaptorViewGroup parent) throws RemoteException {
				try {
					
					return rpcInterface.getView(position, convertView, parent);
									
				} catch (Throwable e){
					logger.error("getView(int, RaptorView, RaptorViewGroup) failed",e);
				}
				
				return null;
			}
			
			
			public final int getViewTypeCount() throws RemoteException {
				try {
					
					return rpcInterface.getViewTypeCount();
									
				} catch (Throwable e){
					logger.error("getViewTypeCount() failed",e);
				}
				
				return -1;
			}
			
			
			public final boolean hasStableIds() throws RemoteException {
				try {
					
					return rpcInterface.hasStableIds();
									
				} catch (Throwable e){
					logger.error("hasStableIds() failed",e);
				}
				
				return false;
			}
			
			
			public final boolean isEmpty() throws RemoteException {
				try {
					
					return rpcInterface.isEmpty();
									
				} catch (Throwable e){
					logger.error("isEmpty() failed",e);
				}
				
				return false;
			}
			
			
			public final void registerDataSetObserver(IRaptorDataSetObserver.Remote observer) throws RemoteException {
				
 
 					// Unwraps to the caller's original observer when it lives in this process, so
 					// the adapter can match it on unregister.
 					IRaptorDataSetObserver observerTemp = observer == null ?      
                                   null :
                                   observer.getLocalInterface();
 				
				try {
					rpcInterface.registerDataSetObserver(observerTemp);
					return;				
				} catch (Throwable e){
					logger.error("registerDataSetObserver(IRaptorDataSetObserver) failed",e);
				}
				return;
			}
			
			
			public final void unregisterDataSetObserver(IRaptorDataSetObserver.Remote observer) throws RemoteException {
				
 
 					// Unwrapped the same way as in registerDataSetObserver, so the adapter
 					// receives the same instance it registered.
 					IRaptorDataSetObserver observerTemp = observer == null ?      
                                   null :
                                   observer.getLocalInterface();
 				
				try {
					rpcInterface.unregisterDataSetObserver(observerTemp);
					return;				
				} catch (Throwable e){
					logger.error("unregisterDataSetObserver(IRaptorDataSetObserver) failed",e);
				}
				return;
			}
			
			
	
			public IRaptorAdapter getLocalInterface() {
				return rpcInterface;
			}
	
		}
	
	}
	
}
