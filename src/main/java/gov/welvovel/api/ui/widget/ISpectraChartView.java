/*
 * Defines a chart widget contract with two legend operations, and a Parcelable proxy named Remote
 * through which one process drives a chart implemented in another over Android binder. getInstance
 * wraps a local implementation, keeping only a weak reference plus the creating process id and the
 * implementation's identity hash. The first writeToParcel turns that wrapper into three binder
 * stubs, for chart, spectra view and raptor view calls, and then drops the reference. The receiver
 * rebuilds a Remote through CREATOR and the swappable unmarshaller. Each method then forwards to
 * one binder while ParcelCache holds the host process id, and a failed call is logged and yields a
 * fixed default.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteSpectraChartView;
import gov.welvovel.remote.ui.widget.IRemoteSpectraView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.widget.Series;
import gov.welvovel.ui.widget.SpectraScale;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Adds legend control to the spectra view contract. The nested Remote implements this same
 * interface, so code holding an ISpectraChartView can call it the same way whether the
 * implementation is in this process or behind binder.
 */
public interface ISpectraChartView extends ISpectraView
{
	/*****  API - START  ********************************************************/
	
	void setLegendHeight(int height, String heightMode);
	
	/**
	 * Through Remote the flag reaches the implementation unchanged. A RemoteException on the way,
	 * or any Throwable inside the host implementation, is logged on the side where it happened,
	 * and the caller returns normally.
	 */
	void showLegend(boolean isEnabled);
	
	/*****  API - END  **********************************************************/
	
	/*****  REMOTE CLASS - START  ***********************************************/
	
	public static class Remote implements Parcelable, ISpectraChartView, IRemoteAPI<ISpectraChartView>, RaptorView
	{
		
		/*****  FIELDS - START  *************************************************/
		
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Shared by every Remote in the process. getInstance looks wrappers up here and registers
		 * new ones, so that a later getInstance for the same implementation can return the wrapper
		 * made earlier. writeToParcel moves an entry over with transitionToRemote, and
		 * clearLiveImpls and cleanInstanceCache act on the whole cache.
		 */
		private static final RemoteInstanceCache<ISpectraChartView, Remote> instanceCache = 
			new RemoteInstanceCache<ISpectraChartView, Remote>(); 
		
		// the identity hash for this object, incase equals is called on remote
		private final int identityHash;
		
		// this is the IRemoteAPI object that this object talks to
		private IRemoteSpectraChartView remoteMe;
		
		// this is the IRemoteAPI object that handles common methods
		private IRemoteSpectraView remoteISpectraView;
		
		// this is the IRemoteAPI object that handles common methods
		private IRemoteRaptorView remoteIRaptorView;
		
		// the local implementation, dropped once this object is parceled
		private WeakReference<ISpectraChartView> impl;
		
		// this is the pid where the real implementation lives, created locally
		private final int hostPID;
		
		/*****  FIELDS - END  ***************************************************/
		
		/*****  NESTED CLASSES - START  *****************************************/
		
		private static final class IRemoteSpectraChartViewStub extends IRemoteSpectraChartView.Stub
		{
			/**
			 * Every incoming binder call is passed to this object. It is whatever the weak
			 * reference held at the moment writeToParcel built the stub, and it is held strongly
			 * here, so the implementation stays reachable for as long as the stub does.
			 */
			private final ISpectraChartView rpcInterface;
			/**
			 * The Remote passed to createBinder. writeToParcel passes the wrapper being parceled,
			 * which ties this stub to that wrapper.
			 */
			private final Remote remoteContainer;
			
			/**
			 * Built through Remote.createBinder. In the shown code, that happens inside
			 * writeToParcel, with the weak reference's current value and the wrapper itself as
			 * arguments.
			 */
			public IRemoteSpectraChartViewStub(
				ISpectraChartView rpcInterface,
				ISpectraChartView.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			/**
			 * Runs in the host process when a proxy calls showLegend, and calls the implementation
			 * directly on whatever thread the binder call arrives on. Any Throwable is caught,
			 * including runtime errors from the implementation, so the binder reply is a normal
			 * one and the calling process never sees the failure.
			 */
			@Override
			public final void showLegend(boolean isEnabled) throws RemoteException
			{
				try
				{
					rpcInterface.showLegend(isEnabled);
				}
				catch (Throwable e)
				{
					logger.error("showLegend(boolean) failed", e);
				}
			}
			
			/**
			 * Follows the same contract as showLegend. height and heightMode go through with no
			 * range or null check here, and any failure is recorded only in this process's log.
			 */
			@Override
			public final void setLegendHeight(int height, String heightMode) throws RemoteException
			{
				try
				{
					rpcInterface.setLegendHeight(height, heightMode);
				}
				catch (Throwable e)
				{
					logger.error("setLegendHeight(int, String) failed", e);
				}
			}
			
			//------------------------------------------------
			
			public ISpectraChartView getLocalInterface()
			{
				// Lets Remote.getLocalInterface reach the real implementation without binder when
				// the stub sits in the same process.
				return rpcInterface;
			}
			
		} // END class IRemoteSpectraChartViewStub
		
		/*****  NESTED CLASSES - END  *******************************************/
		
		/*****  OVERRIDDEN METHODS - START  *************************************/
		
		@Override
		public final int describeContents()
		{
			// Zero declares that the parcel carries no file descriptors. The binders written by
			// writeBinderArray need no flag here.
			return 0;
		}
		
		/**
		 * Wire layout is a marker int, the host pid, the identity hash, then an array of exactly
		 * three binders in the order chart, spectra view, raptor view. For a wrapper made in
		 * process 1234 over an object whose identity hash is 99, the parcel holds 21, 1234, 99 and
		 * then the three binders. The Parcel constructor reads in the same order and indexes the
		 * array by position, so inserting or reordering a field breaks every peer.
		 */
		@Override
		public final void writeToParcel(Parcel dest, int flags)
		{
			// marker for unmarshaller, incase we have to change it
			dest.writeInt(21);
			// write in the order the unmarshalling constructor reads
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			
			// write remotes
			IBinder[] remotes = new IBinder[3];
			// impl is non-null only on a wrapper made by getInstance that has not been parceled
			// yet, so the stubs are built once. Later parcels of the same Remote reuse the same
			// stubs and therefore hand out the same binder identities.
			if (impl != null)
			{
				// Passing this ties the chart stub to its wrapper. The spectra view and raptor
				// view stubs are created with null for their container argument.
				remoteMe = createBinder(impl.get(), this);
				remoteISpectraView = ISpectraView.Remote.createBinder(impl.get(), null);
				remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
				// The cache is told that this implementation is now exported, and only then is the
				// weak reference cleared. From here on, the chart stub's strong field keeps the
				// implementation reachable, not impl.
				instanceCache.transitionToRemote(impl.get(), this);
				// After this, isLocal reports true, and getLocalInterface finds the implementation
				// through the stub rather than through impl.
				impl = null;
			}
			// On a Remote rebuilt from a parcel, these fields hold the proxies read in, and
			// asBinder returns the underlying remote binders. Re-parceling such an object
			// therefore forwards the original host's binders on to a third process.
			remotes[0] = remoteMe.asBinder();
			remotes[1] = remoteISpectraView.asBinder();
			remotes[2] = remoteIRaptorView.asBinder();
			dest.writeBinderArray(remotes);
		}
		
		@Override
		public boolean equals(Object o)
		{
			// Identity hash and hostPID are compared. Two Remote objects for the same
			// implementation are therefore equal in any process, whatever their binder fields hold.
			if (o instanceof Remote)
				return ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID;
			else
				return false;
		}
		
		@Override
		public int hashCode()
		{
			// Consistent with equals(), which compares the identity hash and hostPID.
			return identityHash;
		}
		
		/*****  OVERRIDDEN METHODS - END  ***************************************/
		
		/*****  STATIC MEMBERS - START  *****************************************/
		
		final public static IRemoteSpectraChartView createBinder(
			ISpectraChartView rpcInterface, ISpectraChartView.Remote remote)
		{
			// The returned stub holds the implementation strongly and answers incoming chart calls
			// in this process. No thread switch is made before the implementation is called.
			return new IRemoteSpectraChartViewStub(rpcInterface, remote);
		}
		
		/*****  STATIC MEMBERS - END  *******************************************/
		
		/*****  NESTED INTERFACE METHODS - START  *******************************/
		
		public final boolean isLocal()
		{
			// True once this process owns the chart stub. That is the case after writeToParcel on
			// a local wrapper, or when a parcel is read back in the host process and AIDL's
			// asInterface hands back the stub itself. A fresh getInstance wrapper that has never
			// been parceled reports false, because remoteMe is still null.
			return remoteMe instanceof IRemoteSpectraChartViewStub;
		}
		
		public final ISpectraChartView getLocalInterface()
		{
			// Resolution order is the stub's implementation first, then the still-held weak
			// reference, then this proxy, so the result is never null. For example, a Remote read
			// from another process's parcel returns itself, and so does a local wrapper whose
			// implementation has been collected.
			if (remoteMe instanceof IRemoteSpectraChartViewStub)
			{
				IRemoteSpectraChartViewStub binder = (IRemoteSpectraChartViewStub) remoteMe;
				return binder.getLocalInterface();
			}
			else
			{
				// impl is null both after parceling and on any Remote built from a parcel, and
				// get() is null once the referent has been collected. Either way, the method falls
				// through to this.
				ISpectraChartView local = impl == null ? null : impl.get();
				return local != null ? local : this;
			}
		}
		
		public final int getHostPID()
		{
			return hostPID;
		}
		
		public final int getIdentityHash()
		{
			return identityHash;
		}
		
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
			throws RemoteException
		{
			// Watches the chart binder only. remoteMe is assigned only by writeToParcel or the
			// Parcel constructor, so one of them must have run before this is called.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			// Removes a recipient from the same chart binder that linkToDeath used.
			// IBinder.unlinkToDeath reports through its boolean whether the recipient was
			// registered, but that result is dropped here.
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		//------------------------------------------------
		
		@Override
		public final void showLegend(boolean isEnabled)
		{
			// This pattern is shared by every forwarding method below: log, store the host pid in
			// ParcelCache, make the binder call, and clear the pid in finally, so an exception
			// cannot leave it set. Only RemoteException is caught, so a runtime exception from the
			// call still reaches the caller, after the pid has been cleared.
			logger.debug("remote call to showLegend(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The two legend methods use the chart binder. The spectra and raptor methods
				// further down each use their own binder, read from the same parcel.
				remoteMe.showLegend(isEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for showLegend(boolean)", e);
			}
			finally
			{
				// Runs on success, on a caught RemoteException and on any other exception, so the
				// stored pid never outlives this call.
				ParcelCache.clearRemotePid();
			}
		} // END method showLegend(boolean)
		
		

		@Override
		public final void setLegendHeight(int height, String heightMode)
		{
			// Both arguments are sent as given. The return is void, so a failed call shows up only
			// as the error log entry below.
			logger.debug("remote call to setLegendHeight(int, String)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setLegendHeight(height, heightMode);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLegendHeight(int, String)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		
		/*****  NESTED INTERFACE METHODS - END  *********************************/
		
		/*****  UNMARSHALL METHODS AND FIELDS - START  **************************/
		
		private static final ISpectraChartViewUnmarshaller defaultUnmarshaller =
			new ISpectraChartViewUnmarshaller()
		{
			// This default factory builds a plain Remote directly from the parcel through the
			// protected constructor.
			public Remote newInstance(Parcel source)
			{
				return new Remote(source);
			}
		};
		
		/**
		 * unmarshall consults this factory for every incoming parcel. Replacing it with
		 * setUnmarshaller changes how all Remote objects rebuilt later in this process are
		 * created, for example as a subclass that goes through the protected constructor.
		 */
		static ISpectraChartViewUnmarshaller unmarshaller =
			defaultUnmarshaller;
		
		/**
		 * Used only when a Remote comes out of a parcel. impl stays null, so getLocalInterface
		 * relies on the stub check or falls back to this object.
		 */
		protected Remote(Parcel source)
		{
			// read in order, according to writeToParcel()
			@SuppressWarnings("unused")
			int marker = source.readInt();
			// The marker was consumed just above without any check, so its value does not steer
			// the rest of the read. hostPID and identityHash must follow in this order to match
			// writeToParcel.
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			
			// read remotes
			IBinder[] remotes = source.createBinderArray();
			// Array positions 0, 1 and 2 must match writeToParcel. asInterface wraps a foreign
			// binder in a proxy, or returns the local stub when the binder belongs to this
			// process, which is what makes isLocal true there.
			remoteMe = IRemoteSpectraChartView.Stub.asInterface(remotes[0]);
			remoteISpectraView = IRemoteSpectraView.Stub.asInterface(remotes[1]);
			remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(remotes[2]);
		}
		
		public final static void setUnmarshaller(ISpectraChartViewUnmarshaller newUnmarshaller)
		{
			// The new factory is used from the next unmarshall on, in every thread. Passing null
			// leaves unmarshall with no factory to call.
			Remote.unmarshaller = newUnmarshaller;
		}
		
		public final static Remote unmarshall(Parcel source)
		{
			// CREATOR delegates here, so whichever factory is installed decides the concrete
			// Remote built for each incoming parcel.
			return Remote.unmarshaller.newInstance(source);
		}
		
		/**
		 * Only getInstance calls this constructor. The weak reference leaves the implementation
		 * collectable while the wrapper is still unparceled. The pid and identity hash are fixed
		 * now, so equals already matches the Remote later rebuilt from this object's parcel,
		 * because both carry the same two numbers.
		 */
		private Remote(ISpectraChartView rpcInterface)
		{
			this.impl = new WeakReference<ISpectraChartView>(rpcInterface);
			// This is the process that constructs the wrapper, which is the process where the
			// implementation lives. Proxies copy this value out of the parcel and hand it to
			// ParcelCache on every call.
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		public final static Remote getInstance(ISpectraChartView rpcInterface)
		{
			// Null in gives null out, and nothing is cached for it.
			if (rpcInterface == null)
			{
				return null;
			}
			// An argument that is already a Remote, local or read from a parcel, is returned
			// unchanged rather than wrapped a second time. For example, passing a proxy obtained
			// from another process gives that same proxy back.
			if (rpcInterface instanceof Remote)
			{
				return (Remote) rpcInterface;
			}
			
			// Reuses the cached wrapper, so repeated calls for one implementation return the same
			// Remote and, once it has been parceled, the same binder stubs.
			Remote remote = instanceCache.getRemote(rpcInterface);
			if (remote == null)
			{
				remote = new Remote(rpcInterface);
				// Registered as a local entry. writeToParcel later calls transitionToRemote on
				// this same pair when it exports the implementation.
				instanceCache.addLocal(rpcInterface, remote);
			}
			return remote;
		}
		
		public final static void clearLiveImpls()
		{
			// Empties the shared cache. A later getInstance for an implementation seen before
			// builds a new wrapper, and that wrapper builds new stubs when it is parceled.
			instanceCache.clear();
		}
		
		public final static void cleanInstanceCache()
		{
			// Delegates to the cache's cleanImpls, which decides which entries are removed.
			instanceCache.cleanImpls();
		}
		
		/**
		 * Android reads a Parcelable through the public static field named CREATOR, so this field
		 * is what lets a Remote travel inside a Parcel or an AIDL argument.
		 */
		public final static Parcelable.Creator<Remote> CREATOR =
			new Parcelable.Creator<Remote>()
		{
			public Remote createFromParcel(Parcel source)
			{
				return Remote.unmarshall(source);
			}
			
			public Remote[] newArray(int size)
			{
				// Creates an array of nulls of the requested size. The caller fills the entries.
				return new Remote[size];
			}
		};
		
		/*****  UNMARSHALL METHODS AND FIELDS - END  ****************************/
		
		/*****  SpectraView methods and fields - start ***************************/
		
		@Override
		public final void addSeries(Series series)
		{
			
			// Spectra view methods go through the second binder, remoteISpectraView. The Series
			// object is handed to that binder's generated code for marshalling, and nothing comes
			// back, so a failure is visible only in the log.
			logger.debug("remote call to addSeries(Series)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteISpectraView.addSeries(series);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addSeries(Series)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
		} // END method addSeries
		
		@Override
		public final boolean setSeriesVisibility(int seriesID, boolean toVisible)
		{
			// The host's answer is returned. A RemoteException gives false instead, the same value
			// a real refusal would give, so false alone does not show that the call failed. The
			// return inside try still passes through finally, so the pid is cleared before the
			// value reaches the caller.
			logger.debug("remote call to setSeriesVisibility(int, boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteISpectraView.setSeriesVisibility(seriesID, toVisible);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSeriesVisibility(int, boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// Reached only after the catch block, that is, only when the binder call threw a
			// RemoteException.
			return false;
		}
		
		@Override
		public final void setDomainLabel(String domainLabel) 
		{ 
			// The label is sent as given. Any check on an empty or null string is left to the host
			// implementation.
			logger.debug("remote call to setDomainLabel(String)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteISpectraView.setDomainLabel(domainLabel);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDomainLabel(String)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setRangeLabel(String rangeLabel) 
		{
			// This call mirrors setDomainLabel but targets the range axis label. It goes through
			// the same binder and has the same silent failure.
			logger.debug("remote call to setRangeLabel(String)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteISpectraView.setRangeLabel(rangeLabel);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRangeLabel(String)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setScale(SpectraScale scale) 
		{
			// The scale object is marshalled by the spectra binder. A RemoteException leaves the
			// host unchanged, and the caller is not told.
			logger.debug("remote call to setScale(SpectraScale)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteISpectraView.setScale(scale);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScale(SpectraScale)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		
		@Override
		public final void setNormalize(boolean isNormalized) 
		{
			// The flag passes straight through. Like every void method here, a failed call returns
			// normally after logging.
			logger.debug("remote call to setNormalize(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteISpectraView.setNormalize(isNormalized);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNormalize(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void addTitle(String title) 
		{
			// Calls the single-argument AIDL method addTitle. The colored variant below uses a
			// differently named AIDL method.
			logger.debug("remote call to addTitle(String)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteISpectraView.addTitle(title);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addTitle(String)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
		}
		
		@Override
		public final void addTitle(String title, int color) 
		{
			// The Java overload maps to a separately named AIDL method, addTitleWithColor, because
			// AIDL interfaces do not allow overloaded method names. The log text names the AIDL
			// method, not the Java one.
			logger.debug("remote call to addTitleWithColor(String, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteISpectraView.addTitleWithColor(title, color);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addTitleWithColor(String, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void removeTitle(int index) 
		{ 
			// index is sent unchecked. Any range rule for it belongs to the host implementation.
			logger.debug("remote call to removeTitle(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteISpectraView.removeTitle(index);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeTitle(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/*****  SpectraView methods and fields - end  ***************************/
		
		/*****  RaptorView methods and fields - start  **************************/
		
		@Override
		public final RaptorView findRaptorViewById(int id)
		{
			// Raptor view methods use the third binder, remoteIRaptorView. The RaptorView that
			// comes back is returned as the binder gave it, unlike getRaptorParent, which unwraps
			// its result. On failure, null is returned, which looks the same here as a null sent
			// by the host.
			logger.debug("remote call to findRaptorViewById(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.findRaptorViewById(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for findRaptorViewById(int)", e);
				return null;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getAlpha()
		{
			// A failed call returns -1 instead of throwing. The float getters below follow the
			// same rule, so a genuine -1 from the host and a failure look the same to the caller.
			logger.debug("remote call to getAlpha()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getAlpha();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getAlpha()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getBaseline()
		{
			// Returns -1 when the binder call fails. A host can also report -1 itself, so only the
			// error log separates the two cases.
			logger.debug("remote call to getBaseline()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBaseline();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBaseline()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getBottom()
		{
			// Failure gives -1. Coordinates can legitimately be negative, so the caller cannot
			// tell from the value alone that the call failed.
			logger.debug("remote call to getBottom()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBottom();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBottom()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getCameraDistance()
		{
			// Returns -1 on failure, like the other numeric getters in this class.
			logger.debug("remote call to getCameraDistance()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getCameraDistance();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getCameraDistance()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final CharSequence getContentDescription()
		{
			// Failure returns null, which is also a value a host can hold for no description.
			logger.debug("remote call to getContentDescription()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getContentDescription();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getContentDescription()", e);
				return null;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void getDrawingRect(Rect outRect)
		{
			// The Rect is handed to the binder. Whether its fields are written back into outRect
			// depends on the direction declared for this argument in the AIDL interface. On
			// failure, outRect is left as the binder call left it.
			logger.debug("remote call to getDrawingRect(Rect)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getHeight()
		{
			// Returns -1 on failure. Since a real height is not negative, a -1 here points at a
			// failed call, and the log holds the cause.
			logger.debug("remote call to getHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHeight()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getHorizontalFadingEdgeLength()
		{
			// Failure gives -1.
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getId()
		{
			// The id is read from the host implementation on each call, with no local copy kept.
			// Failure gives -1.
			logger.debug("remote call to getId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getId()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean getKeepScreenOn()
		{
			// Boolean getters return false on failure, so a false result may mean the host
			// answered false or that the call did not get through.
			logger.debug("remote call to getKeepScreenOn()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getKeepScreenOn();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getKeepScreenOn()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getLeft()
		{
			// Failure gives -1, which is a possible real left coordinate as well.
			logger.debug("remote call to getLeft()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getLeft();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getLeft()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMeasuredHeight()
		{
			// Returns -1 on failure. The measured values are whatever the host last computed,
			// because nothing is cached on this side.
			logger.debug("remote call to getMeasuredHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeight()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMeasuredHeightAndState()
		{
			// -1 has every bit set, so a caller masking this value for size or state bits after a
			// failed call sees all of them set.
			logger.debug("remote call to getMeasuredHeightAndState()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeightAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMeasuredState()
		{
			// Same failure value as the combined getter above, with every bit set.
			logger.debug("remote call to getMeasuredState()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredState()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMeasuredWidth()
		{
			// Returns -1 on failure. Like the height variant, it reads the host's last measurement
			// on every call.
			logger.debug("remote call to getMeasuredWidth()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidth()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMeasuredWidthAndState()
		{
			// After a failure, the -1 has every bit set, so any state mask applied to it reports
			// every flag.
			logger.debug("remote call to getMeasuredWidthAndState()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidthAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMinimumHeight()
		{
			// Failure gives -1.
			logger.debug("remote call to getMinimumHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinimumHeight()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getNextFocusDownId()
		{
			// The focus-id getters all return -1 on failure. A caller that looks the result up
			// with findRaptorViewById then queries -1.
			logger.debug("remote call to getNextFocusDownId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusDownId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusDownId()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getNextFocusForwardId()
		{
			// Failure gives -1.
			logger.debug("remote call to getNextFocusForwardId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusForwardId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusForwardId()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getNextFocusLeftId()
		{
			// Failure gives -1.
			logger.debug("remote call to getNextFocusLeftId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusLeftId()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getNextFocusRightId()
		{
			// Failure gives -1.
			logger.debug("remote call to getNextFocusRightId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusRightId()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getNextFocusUpId()
		{
			// Failure gives -1.
			logger.debug("remote call to getNextFocusUpId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusUpId()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener()
		{
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The binder returns the listener as an IRaptorOnFocusChangeListener.Remote, and
				// its getLocalInterface is applied before the listener is returned to the caller.
				// A null listener stays null, and a failure also gives null.
				IRaptorOnFocusChangeListener.Remote listener = remoteIRaptorView.getRaptorOnFocusChangeListener();
				return listener == null ? null : listener.getLocalInterface();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
				return null;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getOverScrollMode()
		{
			logger.debug("remote call to getOverScrollMode()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Returns -1 when the call fails. The mode values themselves are defined by the
				// host side.
				return remoteIRaptorView.getOverScrollMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getOverScrollMode()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getPaddingBottom()
		{
			logger.debug("remote call to getPaddingBottom()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The padding getters return -1 on failure, which no real padding from a
				// non-negative setPadding call would produce.
				return remoteIRaptorView.getPaddingBottom();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingBottom()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getPaddingLeft()
		{
			logger.debug("remote call to getPaddingLeft()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getPaddingLeft();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingLeft()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getPaddingRight()
		{
			logger.debug("remote call to getPaddingRight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getPaddingRight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingRight()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getPaddingTop()
		{
			logger.debug("remote call to getPaddingTop()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getPaddingTop();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingTop()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final IRaptorViewParent getRaptorParent()
		{
			logger.debug("remote call to getRaptorParent()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The parent arrives as an IRaptorViewParent.Remote and is unwrapped with its
				// getLocalInterface. null means either no parent or a failed call, and only the
				// log tells them apart.
				IRaptorViewParent.Remote viewParent = remoteIRaptorView.getRaptorParent();
				return viewParent == null ? null : viewParent.getLocalInterface();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorParent()", e);
				return null;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		
		@Override
		public final float getPivotX()
		{
			logger.debug("remote call to getPivotX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1, which is also a possible real pivot offset.
				return remoteIRaptorView.getPivotX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPivotX()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getPivotY()
		{
			logger.debug("remote call to getPivotY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getPivotY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPivotY()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getRight()
		{
			logger.debug("remote call to getRight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getRight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRight()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final RaptorView getRootRaptorView()
		{
			logger.debug("remote call to getRootRaptorView()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The root view is returned as the binder produced it, with no getLocalInterface
				// step. A failure yields null.
				return remoteIRaptorView.getRootRaptorView();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRootRaptorView()", e);
				return null;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getRotation()
		{
			logger.debug("remote call to getRotation()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The rotation getters return -1 on failure, and -1 is also a rotation the host
				// can hold, so a -1 result is ambiguous.
				return remoteIRaptorView.getRotation();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRotation()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getRotationX()
		{
			logger.debug("remote call to getRotationX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getRotationX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRotationX()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getRotationY()
		{
			logger.debug("remote call to getRotationY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getRotationY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRotationY()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getScaleX()
		{
			logger.debug("remote call to getScaleX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Returns -1 on failure. A scale of -1 is also a value setScaleX can store, so the
				// log is the only signal.
				return remoteIRaptorView.getScaleX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScaleX()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getScaleY()
		{
			logger.debug("remote call to getScaleY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getScaleY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScaleY()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarDefaultDelayBeforeFade()
		{
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarFadeDuration()
		{
			logger.debug("remote call to getScrollBarFadeDuration()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getScrollBarFadeDuration();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarSize()
		{
			logger.debug("remote call to getScrollBarSize()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getScrollBarSize();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarSize()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarStyle()
		{
			logger.debug("remote call to getScrollBarStyle()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getScrollBarStyle();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarStyle()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollX()
		{
			logger.debug("remote call to getScrollX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Scroll offsets can be negative, so a -1 from a failed call cannot be told apart
				// from a real offset of -1.
				return remoteIRaptorView.getScrollX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollX()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollY()
		{
			logger.debug("remote call to getScrollY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getScrollY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollY()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getSolidColor()
		{
			logger.debug("remote call to getSolidColor()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1. Every bit of that int is set, which is also a value a host can
				// return.
				return remoteIRaptorView.getSolidColor();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getSolidColor()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getTop()
		{
			logger.debug("remote call to getTop()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getTop();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTop()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getTranslationX()
		{
			logger.debug("remote call to getTranslationX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Translations are signed, so a failure returning -1 overlaps a real translation
				// of -1.
				return remoteIRaptorView.getTranslationX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTranslationX()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getTranslationY()
		{
			logger.debug("remote call to getTranslationY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getTranslationY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTranslationY()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVerticalFadingEdgeLength()
		{
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVerticalScrollbarPosition()
		{
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getVerticalScrollbarPosition();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVerticalScrollbarWidth()
		{
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getVerticalScrollbarWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVisibility()
		{
			logger.debug("remote call to getVisibility()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1. Because the value travels unchanged from the host, its meaning
				// is whatever the host implementation uses.
				return remoteIRaptorView.getVisibility();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVisibility()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getWidth()
		{
			logger.debug("remote call to getWidth()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getWidth()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getWindowVisibility()
		{
			logger.debug("remote call to getWindowVisibility()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getWindowVisibility();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getWindowVisibility()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getX()
		{
			logger.debug("remote call to getX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1, which is also a reachable position for a translated view.
				return remoteIRaptorView.getX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getX()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getY()
		{
			logger.debug("remote call to getY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives -1.
				return remoteIRaptorView.getY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getY()", e);
				return -1;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean hasFocus()
		{
			logger.debug("remote call to hasFocus()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Focus state is asked from the host each time, with no local copy. On failure,
				// the answer is false.
				return remoteIRaptorView.hasFocus();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasFocus()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean hasFocusable()
		{
			logger.debug("remote call to hasFocusable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.hasFocusable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasFocusable()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean hasOnClickListeners()
		{
			logger.debug("remote call to hasOnClickListeners()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Reports what the host implementation holds. Listeners set through
				// setOnClickListener here end up there, so a successful set is then reflected in
				// this answer. Failure gives false.
				return remoteIRaptorView.hasOnClickListeners();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasOnClickListeners()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isActivated()
		{
			logger.debug("remote call to isActivated()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isActivated();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isActivated()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isClickable()
		{
			logger.debug("remote call to isClickable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isClickable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isClickable()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isDirty()
		{
			logger.debug("remote call to isDirty()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isDirty();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isDirty()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isDrawingCacheEnabled()
		{
			logger.debug("remote call to isDrawingCacheEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isDrawingCacheEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isDuplicateParentStateEnabled()
		{
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void postInvalidate()
		{
			logger.debug("remote call to postInvalidate()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Asks the host to redraw. It is void, so a failure is not reported to the caller
				// beyond the log.
				remoteIRaptorView.postInvalidate();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidate()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isEnabled()
		{
			logger.debug("remote call to isEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false, which would read as disabled.
				return remoteIRaptorView.isEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isFocusable()
		{
			logger.debug("remote call to isFocusable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isFocusable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFocusable()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isFocusableInTouchMode()
		{
			logger.debug("remote call to isFocusableInTouchMode()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isFocusableInTouchMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isFocused()
		{
			logger.debug("remote call to isFocused()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isFocused();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFocused()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHapticFeedbackEnabled()
		{
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isHapticFeedbackEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHardwareAccelerated()
		{
			logger.debug("remote call to isHardwareAccelerated()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The answer describes the host implementation's rendering, not anything in the
				// calling process. Failure gives false.
				return remoteIRaptorView.isHardwareAccelerated();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHardwareAccelerated()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHorizontalFadingEdgeEnabled()
		{
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHorizontalScrollBarEnabled()
		{
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHovered()
		{
			logger.debug("remote call to isHovered()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isHovered();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHovered()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isInEditMode()
		{
			logger.debug("remote call to isInEditMode()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isInEditMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isInEditMode()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isInTouchMode()
		{
			logger.debug("remote call to isInTouchMode()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isInTouchMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isInTouchMode()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isLayoutRequested()
		{
			logger.debug("remote call to isLayoutRequested()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isLayoutRequested();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isLayoutRequested()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isLongClickable()
		{
			logger.debug("remote call to isLongClickable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isLongClickable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isLongClickable()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isOpaque()
		{
			logger.debug("remote call to isOpaque()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isOpaque();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isOpaque()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isPaddingRelative()
		{
			logger.debug("remote call to isPaddingRelative()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isPaddingRelative();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isPaddingRelative()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isPressed()
		{
			logger.debug("remote call to isPressed()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isPressed();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isPressed()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSaveEnabled()
		{
			logger.debug("remote call to isSaveEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isSaveEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSaveEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSaveFromParentEnabled()
		{
			logger.debug("remote call to isSaveFromParentEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isSaveFromParentEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isScrollContainer()
		{
			logger.debug("remote call to isScrollContainer()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isScrollContainer();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isScrollContainer()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isScrollbarFadingEnabled()
		{
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isScrollbarFadingEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSelected()
		{
			logger.debug("remote call to isSelected()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isSelected();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSelected()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isShown()
		{
			logger.debug("remote call to isShown()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false, which reads as not shown.
				return remoteIRaptorView.isShown();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isShown()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSoundEffectsEnabled()
		{
			logger.debug("remote call to isSoundEffectsEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isSoundEffectsEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isVerticalFadingEdgeEnabled()
		{
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isVerticalScrollBarEnabled()
		{
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void postInvalidate(int left, int top, int right, int bottom)
		{
			// The bounded overload is mapped to the AIDL method postInvalidateWithBounds, because
			// AIDL cannot overload postInvalidate. The four ints pass through unchecked.
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left,
				int top, int right, int bottom)
		{
			// Mapped to postInvalidateDelayedWithBounds for the same overloading reason. The delay
			// and bounds are sent as given, and any timing happens on the host side.
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(
						delayMilliseconds, left, top, right, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void postInvalidateDelayed(long delayMilliseconds)
		{
			// The plain delayed variant keeps the AIDL name postInvalidateDelayed, and only the
			// bounded one is renamed.
			logger.debug("remote call to postInvalidateDelayed(long)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect)
		{
			// Mapped to requestFocusWithRect. The Rect is marshalled as an argument, and a failure
			// gives false, which also means focus was not taken.
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestFocus(int direction)
		{
			// Mapped to requestFocusWithDirection. These three requestFocus overloads each need a
			// distinct AIDL name.
			logger.debug("remote call to requestFocusWithDirection(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestFocus()
		{
			// The no-argument form keeps the AIDL name requestFocus. Failure gives false.
			logger.debug("remote call to requestFocus()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocus()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestFocusFromTouch()
		{
			// Failure gives false.
			logger.debug("remote call to requestFocusFromTouch()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocusFromTouch()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void requestLayout()
		{
			// Void, so a failed layout request is visible only in the log.
			logger.debug("remote call to requestLayout()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.requestLayout();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestLayout()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle)
		{
			// Failure gives false.
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate)
		{
			// The two-argument overload becomes requestImmediateRectangleOnScreen on the binder.
			// Both arguments pass through, and failure gives false.
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void scrollBy(int x, int y)
		{
			// The offsets are sent unchanged, and the host adds them to its own scroll position. A
			// failure leaves that position as it was.
			logger.debug("remote call to scrollBy(int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for scrollBy(int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void scrollTo(int x, int y)
		{
			// Absolute scroll target, sent as given.
			logger.debug("remote call to scrollTo(int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for scrollTo(int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setActivated(boolean activated)
		{
			// The setters from here on all share this shape: arguments pass through unvalidated,
			// the host applies its own rules, and a failure is only logged.
			logger.debug("remote call to setActivated(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setActivated(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setAlpha(float alpha)
		{
			// The alpha value is not clamped here, so any float reaches the host.
			logger.debug("remote call to setAlpha(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setAlpha(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBackgroundColor(int color)
		{
			// The color int goes over as is.
			logger.debug("remote call to setBackgroundColor(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBackgroundColor(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBackgroundResource(int resid)
		{
			// The resource id is resolved in the host process, against that process's resources,
			// not the caller's.
			logger.debug("remote call to setBackgroundResource(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBackgroundResource(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBottom(int bottom)
		{
			logger.debug("remote call to setBottom(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sets only the host's bottom edge. Nothing on this side records it.
				remoteIRaptorView.setBottom(bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBottom(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setCameraDistance(float distance)
		{
			logger.debug("remote call to setCameraDistance(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setCameraDistance(distance);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCameraDistance(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setClickable(boolean clickable)
		{
			logger.debug("remote call to setClickable(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setClickable(clickable);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setClickable(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setContentDescription(CharSequence contentDescription)
		{
			logger.debug("remote call to setContentDescription(CharSequence)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The CharSequence is marshalled by the binder's generated code, so any styling it
				// carries is subject to how that code writes it.
				remoteIRaptorView.setContentDescription(contentDescription);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheBackgroundColor(int color)
		{
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheEnabled(boolean enabled)
		{
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheQuality(int quality)
		{
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The quality int goes through unchecked.
				remoteIRaptorView.setDrawingCacheQuality(quality);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled)
		{
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setEnabled(boolean enabled)
		{
			logger.debug("remote call to setEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given. On failure, the host keeps its previous enabled state.
				remoteIRaptorView.setEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFadingEdgeLength(int length)
		{
			logger.debug("remote call to setFadingEdgeLength(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setFadingEdgeLength(length);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled)
		{
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFocusable(boolean focusable)
		{
			logger.debug("remote call to setFocusable(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setFocusable(focusable);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFocusable(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode)
		{
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled)
		{
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHasTransientState(boolean hasTransientState)
		{
			logger.debug("remote call to setHasTransientState(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setHasTransientState(hasTransientState);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontalFadingEdgeEnabled(
				boolean horizontalFadingEdgeEnabled)
		{
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontalScrollBarEnabled(
				boolean horizontalScrollBarEnabled)
		{
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHovered(boolean hovered)
		{
			logger.debug("remote call to setHovered(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setHovered(hovered);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHovered(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setId(int id)
		{
			logger.debug("remote call to setId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Changes the id on the host. A later findRaptorViewById looks ids up there, so it
				// needs the new value.
				remoteIRaptorView.setId(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setKeepScreenOn(boolean keepScreenOn)
		{
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLabelFor(int id)
		{
			logger.debug("remote call to setLabelFor(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setLabelFor(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLabelFor(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLayoutDirection(int layoutDirection)
		{
			logger.debug("remote call to setLayoutDirection(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLayoutDirection(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLeft(int left)
		{
			logger.debug("remote call to setLeft(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setLeft(left);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLeft(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLongClickable(boolean longClickable)
		{
			logger.debug("remote call to setLongClickable(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setLongClickable(longClickable);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLongClickable(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumHeight(int minHeight)
		{
			logger.debug("remote call to setMinimumHeight(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setMinimumHeight(minHeight);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setMinimumHeight(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumWidth(int minWidth)
		{
			logger.debug("remote call to setMinimumWidth(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setMinimumWidth(minWidth);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setMinimumWidth(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusDownId(int nextFocusDownId)
		{
			logger.debug("remote call to setNextFocusDownId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The focus-id setters pass ids unchecked. Whether the id exists is checked, if at
				// all, by the host.
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId)
		{
			logger.debug("remote call to setNextFocusForwardId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusForwardId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId)
		{
			logger.debug("remote call to setNextFocusLeftId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusRightId(int nextFocusRightId)
		{
			logger.debug("remote call to setNextFocusRightId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusUpId(int nextFocusUpId)
		{
			logger.debug("remote call to setNextFocusUpId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener)
		{
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try
			{
				// A non-null listener is wrapped with IRaptorOnClickListener.Remote.getInstance
				// before the pid is set, so what crosses binder is that Parcelable wrapper, not
				// the raw listener. null passes through as null, with no wrapping.
				IRaptorOnClickListener.Remote remoteListener = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener listener)
		{
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try
			{
				// Same wrapping as the click listener, done through
				// IRaptorOnFocusChangeListener.Remote.getInstance. getRaptorOnFocusChangeListener
				// later unwraps what the host returns.
				IRaptorOnFocusChangeListener.Remote remoteListener = listener == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener listener)
		{
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try
			{
				// Wrapped through IRaptorOnKeyListener.Remote.getInstance. null is sent as null.
				IRaptorOnKeyListener.Remote remoteListener = listener == null ? null : IRaptorOnKeyListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener listener)
		{
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try
			{
				// Wrapped through IRaptorOnLongClickListener.Remote.getInstance. null is sent as
				// null.
				IRaptorOnLongClickListener.Remote remoteListener = listener == null ? null : IRaptorOnLongClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener listener)
		{
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try
			{
				// Wrapped through IRaptorOnTouchListener.Remote.getInstance. The wrapping happens
				// inside try, so the finally block runs even if getInstance throws.
				IRaptorOnTouchListener.Remote remoteListener = listener == null ? null : IRaptorOnTouchListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOverScrollMode(int overScrollMode)
		{
			logger.debug("remote call to setOverScrollMode(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPadding(int left, int top, int right, int bottom)
		{
			logger.debug("remote call to setPadding(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The four values go out in left, top, right, bottom order, matching the AIDL
				// signature. The padding getters above read them back one at a time.
				remoteIRaptorView.setPadding(left, top, right, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPadding(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom)
		{
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The relative form is sent in start, top, end, bottom order. How start and end
				// map to left and right is decided on the host.
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotX(float pivotX)
		{
			logger.debug("remote call to setPivotX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setPivotX(pivotX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPivotX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotY(float pivotY)
		{
			logger.debug("remote call to setPivotY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setPivotY(pivotY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPivotY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPressed(boolean pressed)
		{
			logger.debug("remote call to setPressed(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setPressed(pressed);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPressed(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRight(int right)
		{
			logger.debug("remote call to setRight(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setRight(right);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRight(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotation(float rotation)
		{
			logger.debug("remote call to setRotation(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setRotation(rotation);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRotation(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationX(float rotationX)
		{
			logger.debug("remote call to setRotationX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setRotationX(rotationX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRotationX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationY(float rotationY)
		{
			logger.debug("remote call to setRotationY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setRotationY(rotationY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRotationY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSaveEnabled(boolean enabled)
		{
			logger.debug("remote call to setSaveEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setSaveEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleX(float scaleX)
		{
			logger.debug("remote call to setScaleX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScaleX(scaleX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScaleX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleY(float scaleY)
		{
			logger.debug("remote call to setScaleY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScaleY(scaleY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScaleY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarDefaultDelayBeforeFade(
				int scrollBarDefaultDelayBeforeFade)
		{
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration)
		{
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarSize(int scrollBarSize)
		{
			logger.debug("remote call to setScrollBarSize(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarSize(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarStyle(int style)
		{
			logger.debug("remote call to setScrollBarStyle(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScrollBarStyle(style);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollContainer(boolean isScrollContainer)
		{
			logger.debug("remote call to setScrollContainer(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollX(int value)
		{
			logger.debug("remote call to setScrollX(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScrollX(value);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollX(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollY(int value)
		{
			logger.debug("remote call to setScrollY(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScrollY(value);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollY(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars)
		{
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelected(boolean selected)
		{
			logger.debug("remote call to setSelected(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setSelected(selected);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSelected(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled)
		{
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSystemUiVisibility(int visibility)
		{
			logger.debug("remote call to setSystemUiVisibility(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setSystemUiVisibility(visibility);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextAlignment(int textAlignment)
		{
			logger.debug("remote call to setTextAlignment(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setTextAlignment(textAlignment);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTextAlignment(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextDirection(int textDirection)
		{
			logger.debug("remote call to setTextDirection(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setTextDirection(textDirection);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTextDirection(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTop(int top)
		{
			logger.debug("remote call to setTop(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setTop(top);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTop(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationX(float translationX)
		{
			logger.debug("remote call to setTranslationX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setTranslationX(translationX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTranslationX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationY(float translationY)
		{
			logger.debug("remote call to setTranslationY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setTranslationY(translationY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTranslationY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled)
		{
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled)
		{
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollbarPosition(int position)
		{
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVisibility(int visibility)
		{
			logger.debug("remote call to setVisibility(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The visibility int is sent unchecked, and its meaning is the host's. isShown and
				// getVisibility then read the result back from the host.
				remoteIRaptorView.setVisibility(visibility);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVisibility(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing)
		{
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotDraw(boolean willNotDraw)
		{
			logger.debug("remote call to setWillNotDraw(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setX(float x)
		{
			logger.debug("remote call to setX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setX(x);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setY(float y)
		{
			logger.debug("remote call to setY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Sent as given.
				remoteIRaptorView.setY(y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean showContextMenu()
		{
			logger.debug("remote call to showContextMenu()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Returns the host's answer. A failure gives false, which also reads as no menu
				// shown.
				return remoteIRaptorView.showContextMenu();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for showContextMenu()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean willNotCacheDrawing()
		{
			logger.debug("remote call to willNotCacheDrawing()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false.
				return remoteIRaptorView.willNotCacheDrawing();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotCacheDrawing()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean willNotDraw()
		{
			logger.debug("remote call to willNotDraw()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Failure gives false. This is the last of the forwarding methods, and all of them
				// clear the pid in finally.
				return remoteIRaptorView.willNotDraw();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotDraw()", e);
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/*****  RaptorView methods and fields - end  ****************************/

	} // * END public static class Remote
	
	/*****  REMOTE CLASS - END  *************************************************/
	
	public static interface ISpectraChartViewUnmarshaller
	{
		/**
		 * Receives a parcel already positioned at the Remote's data. An implementation must read
		 * it in writeToParcel's order, or return null, which CREATOR then passes to the reader.
		 */
		public ISpectraChartView.Remote newInstance(Parcel source);
	}

} // END public interface ISpectraChartView
