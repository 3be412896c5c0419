/*
 * Defines a view that takes numeric samples together with background, threshold and alarm-level
 * figures, plus a Parcelable Remote that lets another process drive an implementation over Android
 * binder. A local implementation is wrapped by Remote.getInstance, which reuses a Remote found in
 * a static cache and holds the implementation only through a weak reference. The first
 * writeToParcel of that Remote swaps the weak reference for two binder stubs, one for the
 * waterfall calls and one for the inherited view calls, and writes both; the receiving side
 * rebuilds a Remote from them through a replaceable unmarshaller. The waterfall and view methods
 * on Remote each publish the host pid to ParcelCache, forward over the matching binder, log and
 * swallow RemoteException, and clear the pid in a finally block. The stub side forwards to the
 * implementation and logs anything it throws instead of passing it back.
 */
package gov.welvovel.api.ui.widget;

import android.os.IBinder;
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
import gov.welvovel.remote.ui.widget.IRemoteWaterfallView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * 
 * A view that displays a time series of data.
 *
 */
public interface IWaterfallView extends IRaptorView
{
    /**
     * Updates the data shown by the WaterfallView
     * @param newValues
     * @param backgroundCounts
     */
	public void update(double[] newValues, double backgroundCounts, double alarmThresholdCounts, int currentAlarmLevel);
	/**
	 * Single-sample form of update; Remote sends it under the binder name update, while the array
	 * form travels under its own name, updateArray.
	 */
	public void update(double newValue, double backgroundCounts, double alarmThresholdCounts, int currentAlarmLevel);
    /**
     * Remote forwards clear and the setters below one-to-one to the same-named binder methods;
     * none return a value, so a failed call shows up only in the log.
     */
    public void clear();
    /**
     * Remote passes maxPoints through unchanged with no range check, so zero or negative values
     * reach the implementation as given.
     */
    public void setMaxDataPoints(int maxPoints);
    public void setGrayScaleEnabled(boolean grayscaleEnabled);
    public void setDataName(String name);
    public void setDataUnits(String units);
	
	/**
	 * A Remote is in one of two states: built from a local implementation, it holds only a weak
	 * reference and null binder fields; after writeToParcel, or when read from a parcel, it holds
	 * two binder interfaces and a null impl. Both binders are created from the same
	 * implementation, so waterfall calls and view calls reach one object.
	 */
	public static class Remote implements android.os.Parcelable, IWaterfallView, IRemoteAPI<IWaterfallView>, RaptorView
    {
        private static final Logger logger = Logger.getLogger(Remote.class);
        /**
         * Shared by every Remote in the process: getInstance looks an implementation up here so
         * wrapping the same object again yields the same Remote, writeToParcel reports the switch
         * to binders through transitionToRemote, and clearLiveImpls and cleanInstanceCache empty
         * or prune it.
         */
        private static final RemoteInstanceCache<IWaterfallView, Remote> instanceCache = new RemoteInstanceCache<IWaterfallView, Remote>();
        /**
         * Default factory; it builds a plain Remote through the protected parcel constructor and
         * is what unmarshaller holds until setUnmarshaller replaces it.
         */
        private static final IWaterfallViewUnmarshaller defaultUnmarshaller = new IWaterfallViewUnmarshaller() {
                @Override
                public Remote newInstance(android.os.Parcel source) {
                    return new Remote(source);
                }
            };
        /**
         * Factory called by both CREATOR and unmarshall, so replacing it through setUnmarshaller
         * changes how each later parcel is turned into a Remote, including subclasses of Remote.
         */
        static IWaterfallViewUnmarshaller unmarshaller = defaultUnmarshaller;

        /**
         * Android looks this field up by name when reading a Remote from a Parcel; it defers to
         * the current unmarshaller rather than calling a constructor itself.
         */
        public static final android.os.Parcelable.Creator<Remote> CREATOR 
            = new android.os.Parcelable.Creator<Remote>()
        {
            public Remote createFromParcel(android.os.Parcel source) {
                // The unmarshaller field is read on every call, not captured when CREATOR was
                // built, so a factory set later applies to parcels read after the swap.
                return unmarshaller.newInstance(source);
            }

            // Only the array shell is made here; its slots start null, as in any new Java array.
            public Remote[] newArray(int size) {
                return new Remote[size];
            }
        };
        
        /**
         * Pid of the process that owns the implementation: taken from Process.myPid when wrapping
         * locally and copied from the parcel otherwise, so each copy of a Remote reports the
         * owner's pid rather than its own.
         */
        private final int hostPID;
        /**
         * Weak, so wrapping does not by itself keep the implementation reachable. It is non-null
         * only from local construction until the first writeToParcel; a Remote read from a parcel
         * never sets it and keeps the default null.
         */
        private WeakReference<IWaterfallView> impl;
        /**
         * Waterfall binder interface, set by writeToParcel or by the parcel constructor. On the
         * owning side it is the local IRemoteWaterfallViewStub, which isLocal and
         * getLocalInterface test for; on a locally built Remote that has not yet been written it
         * is still null.
         */
        private IRemoteWaterfallView remoteMe;
        /**our RaptorView data*/
        private IRemoteRaptorView remoteIRaptorView;
        /**
         * System.identityHashCode of the implementation, taken in the host process and carried
         * unchanged through every parcel. equals compares it with hostPID.
         */
        private final int identityHash;
        
        /**
         * Records only the weak reference, this process's pid and the implementation's identity
         * hash; no binder is created yet, so remoteMe and remoteIRaptorView stay null until
         * writeToParcel. getInstance builds Remotes through this constructor and registers each in
         * instanceCache.
         */
        private Remote(IWaterfallView rpcInterface)
        {
            super();
            impl = new WeakReference<IWaterfallView>(rpcInterface);
            hostPID = android.os.Process.myPid();
            // The hash is taken from the implementation, not from this Remote, so two Remotes
            // wrapping the same object in one process carry the same pid and hash and therefore
            // compare equal.
            identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: a version int, the pid, the
         * identity hash, then a two-element binder array. Being protected, it can be called from a
         * subclass that a custom unmarshaller returns.
         */
        protected Remote(android.os.Parcel source) {
            super();
            // The version is read only to move past it; the value is not compared, so a parcel is
            // accepted whatever version it carries.
            source.readInt(); // version
            hostPID = source.readInt();
            identityHash = source.readInt();
            // Index 0 holds the waterfall binder and index 1 the view binder; the order must match
            // writeToParcel, or each call would go to the wrong interface.
            IBinder[] b = source.createBinderArray();
            // AIDL asInterface hands back the stub itself when the binder lives in this process
            // and a proxy otherwise, so a Remote unmarshalled in the owning process still counts
            // as local in isLocal.
            remoteMe = IRemoteWaterfallView.Stub.asInterface(b[0]);
            remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(b[1]);
        }
        
        /**
         * Zero means the parcel carries no file descriptors; only ints and binders are written.
         */
        public final int describeContents() {
            return 0;
        }

        /**
         * On a locally built Remote, the first call creates both stubs from the implementation,
         * tells the cache and drops the weak reference. Later calls, and calls on a Remote read
         * from a parcel, skip that block and write the binders already held, so a Remote can be
         * passed on to a third process unchanged.
         */
        public final void writeToParcel(android.os.Parcel dest, int flags) {
            // Version marker; the parcel constructor reads and discards it without checking the
            // value.
            dest.writeInt(12);
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] b = new IBinder[2];
            if (impl != null) {
                // The stub stores the implementation in a strong final field, so from here on the
                // stub, not the weak field, keeps the implementation reachable.
                remoteMe = createBinder(impl.get(), this);
                // The view binder is built by IRaptorView.Remote.createBinder from the same
                // implementation, with no container Remote passed.
                remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
                instanceCache.transitionToRemote(impl.get(), this);
                // Nulling impl also makes later writeToParcel calls skip this block, so the stubs
                // are created at most once per Remote.
                impl = null; //hold remotes *OR* local impl *NOT BOTH* !!!
            }
            // Both paths leave remoteMe and remoteIRaptorView set here: the block above for a
            // locally built Remote, the parcel constructor for a read one.
            b[0] = remoteMe.asBinder();
            b[1] = remoteIRaptorView.asBinder();
            dest.writeBinderArray(b);
        }
        
        @Override
        public boolean equals(Object o)
        {
            // Equality rests on the pid and identity hash, which travel in the parcel. A Remote and
            // its copy unmarshalled in another process therefore compare equal. An object that is
            // not a Remote, including the wrapped implementation itself, is never equal.
            return o instanceof Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID;
        }

        /**
         * Uses only identityHash, which equal Remotes always share, so the equals/hashCode
         * contract holds; Remotes that differ only in pid land in the same bucket and equals
         * separates them.
         */
        @Override
        public int hashCode()
        {
            return identityHash;
        }

        /**
         * Makes a new stub on each call; writeToParcel avoids repeat stubs for one Remote by
         * clearing impl after its first call.
         */
        public static final IRemoteWaterfallView createBinder(IWaterfallView rpcInterface, Remote remote)
        {
            return new IRemoteWaterfallViewStub(rpcInterface, remote);
        }
        
        /**
         * True only when remoteMe is this process's stub: after writeToParcel on the owning side,
         * or after unmarshalling in the owning process. A locally built Remote that was never
         * written has a null remoteMe, and null instanceof yields false.
         */
        @Override
        public final boolean isLocal()
        {
            return remoteMe instanceof IRemoteWaterfallViewStub;
        }
        
        /**
         * When the stub is local this returns the implementation itself, so callers skip binder
         * entirely; otherwise it returns this proxy. The listener and parent getters below apply
         * the same unwrapping to their own Remote types.
         */
        public final IWaterfallView getLocalInterface()
        {
            return remoteMe instanceof IRemoteWaterfallViewStub 
                ? ((IRemoteWaterfallViewStub)remoteMe).getLocalInterface() 
                : this;
        }
        
        /**
         * Read by each proxied method to tag ParcelCache with the owner's pid before the binder
         * call.
         */
        @Override
        public final int getHostPID()
        {
            return hostPID;
        }
        
        /**
         * The same value that decides equals and hashCode.
         */
        @Override
        public final int getIdentityHash()
        {
            return identityHash;
        }
        
        /**
         * Sets the unmarshaller used by all new Parcel objects to create this type. Subclassed if you 
         * need to return a cusom Remote type that extends this class from its CREATOR static field.
         * 
         * @param unmarshaller new unmarshaller.
         */
        public static final void setUnmarshaller(IWaterfallViewUnmarshaller unmarshaller)
        {
            // Only parcels read after this call are affected; Remotes already built keep the type
            // they were made with.
            Remote.unmarshaller = unmarshaller;
        }
        
        /**
         * Consumes the next Remote out of the passed in Parcel.
         * @param source Parcel to read the Remote from
         * @return New (Custom) Remote
         */
        public static final Remote unmarshall(android.os.Parcel source)
        {
            // Shares the factory with CREATOR, so a custom unmarshaller governs both ways of
            // reading a Remote.
            return unmarshaller.newInstance(source);
        }
        
        /**
         * Returns the correct Remote representation of this interface. If A Local interface is passed in
         * a new Remote will be created only if one hasn't been created already for the interface. If A 
         * Remote interface is passed in that same Object is returned.
         * @param impl A local or Remote interface.
         * @return IParcelable Remote object calls on this interface are resolved remotely
         */
        public static final Remote getInstance(IWaterfallView impl)
        {
            Remote remote;
            
            if (impl == null) {
                remote = null;
            }
            else if (impl instanceof Remote) {
                // A Remote is returned as it stands, so passing one in never wraps a proxy inside
                // another proxy.
                remote = (Remote)impl;
            }
            else {
                // A hit returns the Remote made earlier for this implementation, keeping one
                // identity and one set of stubs per implementation.
                remote = instanceCache.getRemote(impl);
            
                if (remote == null) {
                    // On a miss the new Remote is registered before it is returned, so the next
                    // call for the same implementation finds it in the cache.
                    remote = new Remote(impl);
                    instanceCache.addLocal(impl, remote);
                }
            }
            
            return remote;
        }
        
        /**
         * Clears the instance cache. HINT: Remote objects maintain weak references to local impls until the
         * local impl is marshalled, so other references to the local impls are needed to prevent them
         * from being garbage collected prematurely.
         */
        public static final void clearLiveImpls()
        {
            // Afterwards getInstance builds fresh Remotes; these carry the same pid and identity
            // hash as earlier ones for the same implementation, so they still compare equal to
            // them.
            instanceCache.clear();
        }
        
        /**
         * Used to free dead references from local impl map.
         */
        public static final void cleanInstanceCache()
        {
            // Delegates to the cache's cleanImpls; the Remotes themselves are not touched.
            instanceCache.cleanImpls();
        }
        
        /**
         * Registers on the waterfall binder only; both binders are created together by
         * writeToParcel in the owning process.
         */
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException 
        {
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }
        
        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) 
        {
            // Unlinks from the same waterfall binder used by linkToDeath, so the recipient passed
            // here must be the one registered there; the boolean that IBinder.unlinkToDeath
            // returns is discarded.
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }
        
        /**
         * Pattern shared by each proxied method below: log, publish hostPID to ParcelCache,
         * forward over the binder, and on RemoteException log and return normally. The finally
         * block clears the pid even when the forward throws an unchecked exception, so the pid is
         * never left set after the call.
         */
        @Override
		public final void update(double newValue, double backgroundCounts, double alarmThresholdCounts, int currentAlarmLevel)
		{
			logger.debug("remote call to update(double, double, double, int)");

			try
            {
                // Set immediately before the binder call and cleared in finally, so the pid is in
                // place only for the span of this one call.
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.update(newValue, backgroundCounts, alarmThresholdCounts, currentAlarmLevel);
            }
            catch (android.os.RemoteException e)
            {
                logger.error("Remote call failed for update(double, double, double, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
		}
        
        /**
         * Sent as updateArray because the binder interface gives the array form its own name;
         * newValues, whether null, empty or full, goes out with no check here.
         */
        @Override
		public final void update(double[] newValues, double backgroundCounts, double alarmThresholdCounts, int currentAlarmLevel)
		{
			logger.debug("remote call to updateArray(double[], double, double, int)");
			
			try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.updateArray(newValues, backgroundCounts, alarmThresholdCounts, currentAlarmLevel);
            }
            catch (android.os.RemoteException e)
            {
                logger.error("Remote call failed for updateArray(double[], double, double, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
		}
        
        /**
         * A waterfall call, so it uses remoteMe; the view methods further down use
         * remoteIRaptorView, so both binders must be set for a Remote to serve the whole
         * interface.
         */
        @Override
        public final void clear()
        {
            logger.debug("remote call to clear()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.clear();
            }
            catch (android.os.RemoteException e)
            {
                logger.error("Remote call failed for clear()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * maxPoints is forwarded unchanged; zero or negative values reach the far side as given.
         */
        @Override
        public final void setMaxDataPoints(int maxPoints)
        {
            logger.debug("remote call to setMaxDataPoints(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setMaxDataPoints(maxPoints);
            }
            catch (android.os.RemoteException e)
            {
                logger.error("Remote call failed for setMaxDataPoints(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void, so a failure has no fallback value to signal it; the logged error is the only
         * trace and the caller returns normally.
         */
        @Override
        public final void setGrayScaleEnabled(boolean grayscaleEnabled)
        {
            logger.debug("remote call to setGrayScaleEnabled(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setGrayScaleEnabled(grayscaleEnabled);
            }
            catch (android.os.RemoteException e)
            {
                logger.error("Remote call failed for setGrayScaleEnabled(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * A null name is forwarded as null; any handling of it is left to the implementation.
         */
        @Override
        public final void setDataName(String name)
        {
            logger.debug("remote call to setDataName(String)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDataName(name);
            }
            catch (android.os.RemoteException e)
            {
                logger.error("Remote call failed for setDataName(String)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Last waterfall-specific method; the methods after this forward the inherited view
         * contract through remoteIRaptorView instead of remoteMe.
         */
        @Override
        public final void setDataUnits(String units)
        {
            logger.debug("remote call to setDataUnits(String)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDataUnits(units);
            }
            catch (android.os.RemoteException e)
            {
                logger.error("Remote call failed for setDataUnits(String)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Returns the RaptorView from the far side as delivered, without the getLocalInterface
         * unwrapping that getRaptorParent applies; on RemoteException the fallback is null.
         */
        @Override
        public final RaptorView findRaptorViewById(int id) {
        	logger.debug("remote call to findRaptorViewById(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
    			// The return value is computed before finally runs, so the pid is still set during
    			// the remote call and cleared just before the value reaches the caller.
    			return remoteIRaptorView.findRaptorViewById(id);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for findRaptorViewById(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return null;
        }
        
        /**
         * On RemoteException the error is logged and -1 comes back in place of an alpha; the float
         * and int getters after this use the same -1 fallback.
         */
        @Override
        public final float getAlpha() {
        	logger.debug("remote call to getAlpha()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getAlpha();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getAlpha()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Fallback is -1; the error log is the only way to tell a failed call from a real -1
         * reply.
         */
        @Override
        public final int getBaseline() {
        	logger.debug("remote call to getBaseline()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getBaseline();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getBaseline()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Returns the far side's value; after a RemoteException the -1 fallback is returned
         * instead.
         */
        @Override
        public final int getBottom() {
        	logger.debug("remote call to getBottom()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getBottom();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getBottom()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Float getter with the shared -1 fallback on RemoteException.
         */
        @Override
        public final float getCameraDistance() {
        	logger.debug("remote call to getCameraDistance()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getCameraDistance();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getCameraDistance()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Object getter, so the fallback on RemoteException is null rather than -1.
         */
        @Override
        public final java.lang.CharSequence getContentDescription() {
        	logger.debug("remote call to getContentDescription()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getContentDescription();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getContentDescription()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return null;
        }
        
        /**
         * Void with an out-parameter: the proxy passes outRect to the binder and, if the call
         * fails, nothing in this method writes to it.
         */
        @Override
        public final void getDrawingRect(android.graphics.Rect outRect) {
        	logger.debug("remote call to getDrawingRect(Rect)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.getDrawingRect(outRect);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getDrawingRect(Rect)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Int getter; -1 on RemoteException.
         */
        @Override
        public final int getHeight() {
        	logger.debug("remote call to getHeight()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getHeight();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getHeight()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Fallback -1 after a failed call; the value otherwise comes straight from the view
         * binder.
         */
        @Override
        public final int getHorizontalFadingEdgeLength() {
        	logger.debug("remote call to getHorizontalFadingEdgeLength()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getHorizontalFadingEdgeLength();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * The -1 fallback equals the platform's View.NO_ID, so a failed call reads the same as a
         * view without an id.
         */
        @Override
        public final int getId() {
        	logger.debug("remote call to getId()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getId();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getId()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Boolean getters fall back to false, so a failed call reads as keep-screen-on off.
         */
        @Override
        public final boolean getKeepScreenOn() {
        	logger.debug("remote call to getKeepScreenOn()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getKeepScreenOn();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getKeepScreenOn()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * -1 fallback; as a coordinate it is also a possible genuine value.
         */
        @Override
        public final int getLeft() {
        	logger.debug("remote call to getLeft()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getLeft();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getLeft()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Forwards to the view binder; -1 if the call fails.
         */
        @Override
        public final int getMeasuredHeight() {
        	logger.debug("remote call to getMeasuredHeight()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getMeasuredHeight();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getMeasuredHeight()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * If the result is read as bit fields, the -1 fallback has every bit set, so each field
         * reads as all ones after a failure.
         */
        @Override
        public final int getMeasuredHeightAndState() {
        	logger.debug("remote call to getMeasuredHeightAndState()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getMeasuredHeightAndState();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getMeasuredHeightAndState()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Same fallback as the other int getters: -1, with the error logged.
         */
        @Override
        public final int getMeasuredState() {
        	logger.debug("remote call to getMeasuredState()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getMeasuredState();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getMeasuredState()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Forwards over remoteIRaptorView; -1 on failure.
         */
        @Override
        public final int getMeasuredWidth() {
        	logger.debug("remote call to getMeasuredWidth()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getMeasuredWidth();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getMeasuredWidth()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Like the height form, a failure yields -1, all bits set, if the value is split into
         * fields.
         */
        @Override
        public final int getMeasuredWidthAndState() {
        	logger.debug("remote call to getMeasuredWidthAndState()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getMeasuredWidthAndState();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getMeasuredWidthAndState()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * -1 on RemoteException; a minimum height from the far side is otherwise returned as is.
         */
        @Override
        public final int getMinimumHeight() {
        	logger.debug("remote call to getMinimumHeight()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getMinimumHeight();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getMinimumHeight()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * The -1 fallback equals View.NO_ID, so a failed lookup reads as no next-focus target set.
         */
        @Override
        public final int getNextFocusDownId() {
        	logger.debug("remote call to getNextFocusDownId()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getNextFocusDownId();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getNextFocusDownId()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Same NO_ID-valued fallback of -1 as the other next-focus getters.
         */
        @Override
        public final int getNextFocusForwardId() {
        	logger.debug("remote call to getNextFocusForwardId()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getNextFocusForwardId();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getNextFocusForwardId()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * -1 on failure, the same value as View.NO_ID.
         */
        @Override
        public final int getNextFocusLeftId() {
        	logger.debug("remote call to getNextFocusLeftId()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getNextFocusLeftId();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getNextFocusLeftId()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Fallback -1, equal to View.NO_ID.
         */
        @Override
        public final int getNextFocusRightId() {
        	logger.debug("remote call to getNextFocusRightId()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getNextFocusRightId();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getNextFocusRightId()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Last of the next-focus getters; -1 on failure.
         */
        @Override
        public final int getNextFocusUpId() {
        	logger.debug("remote call to getNextFocusUpId()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getNextFocusUpId();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getNextFocusUpId()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * The binder returns the listener as its Remote type; it is unwrapped to the caller's own
         * listener object when that object lives in this process.
         */
        @Override
        public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
        	logger.debug("remote call to getRaptorOnFocusChangeListener()");
        	// Starts null so that a null reply and a failed call both end as null.
        	IRaptorOnFocusChangeListener impl = null;
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		IRaptorOnFocusChangeListener.Remote remote = remoteIRaptorView.getRaptorOnFocusChangeListener();
        		
        		// A null reply is passed back as null instead of being unwrapped.
        		if (remote != null)
        		{
        			// Gives the local listener when its stub is in this process; otherwise the
        			// listener's Remote proxy itself.
        			impl = remote.getLocalInterface();
        		}
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return impl;
        }
        
        /**
         * -1 on failure; the value otherwise comes from the view binder unchanged.
         */
        @Override
        public final int getOverScrollMode() {
        	logger.debug("remote call to getOverScrollMode()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getOverScrollMode();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getOverScrollMode()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Padding getters share the -1 fallback.
         */
        @Override
        public final int getPaddingBottom() {
        	logger.debug("remote call to getPaddingBottom()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getPaddingBottom();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getPaddingBottom()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Forwards over remoteIRaptorView; -1 on RemoteException.
         */
        @Override
        public final int getPaddingLeft() {
        	logger.debug("remote call to getPaddingLeft()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getPaddingLeft();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getPaddingLeft()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Returns -1 if the binder call fails.
         */
        @Override
        public final int getPaddingRight() {
        	logger.debug("remote call to getPaddingRight()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getPaddingRight();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getPaddingRight()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * -1 fallback, logged like the other padding getters.
         */
        @Override
        public final int getPaddingTop() {
        	logger.debug("remote call to getPaddingTop()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getPaddingTop();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getPaddingTop()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Unwraps like getRaptorOnFocusChangeListener: a parent living in this process comes back
         * as the object itself, one elsewhere as its Remote proxy, and a null reply or failed call
         * as null.
         */
        @Override
        public final IRaptorViewParent getRaptorParent() {
        	logger.debug("remote call to getRaptorParent()");
        	IRaptorViewParent impl = null;
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		IRaptorViewParent.Remote remote = remoteIRaptorView.getRaptorParent();
        		
        		if (remote != null)
        		{
        			impl = remote.getLocalInterface();
        		}
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getRaptorParent()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return impl;
        }
        
        /**
         * Float getter; -1 on RemoteException.
         */
        @Override
        public final float getPivotX() {
        	logger.debug("remote call to getPivotX()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getPivotX();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getPivotX()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Same as getPivotX for the other axis, with the same -1 fallback.
         */
        @Override
        public final float getPivotY() {
        	logger.debug("remote call to getPivotY()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getPivotY();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getPivotY()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * -1 on failure; as a coordinate it is also a possible real value.
         */
        @Override
        public final int getRight() {
        	logger.debug("remote call to getRight()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getRight();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getRight()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Passes the far side's RaptorView through as delivered, with no unwrapping; null on
         * failure.
         */
        @Override
        public final RaptorView getRootRaptorView() {
        	logger.debug("remote call to getRootRaptorView()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getRootRaptorView();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getRootRaptorView()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return null;
        }
        
        /**
         * -1 fallback; as a rotation it is also a possible genuine value.
         */
        @Override
        public final float getRotation() {
        	logger.debug("remote call to getRotation()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getRotation();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getRotation()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Float getter with the -1 fallback.
         */
        @Override
        public final float getRotationX() {
        	logger.debug("remote call to getRotationX()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getRotationX();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getRotationX()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Forwards to the view binder; -1 if the call fails.
         */
        @Override
        public final float getRotationY() {
        	logger.debug("remote call to getRotationY()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getRotationY();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getRotationY()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * -1 on failure; the float otherwise arrives unchanged from the far side.
         */
        @Override
        public final float getScaleX() {
        	logger.debug("remote call to getScaleX()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getScaleX();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getScaleX()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Same as getScaleX for the Y axis.
         */
        @Override
        public final float getScaleY() {
        	logger.debug("remote call to getScaleY()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getScaleY();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getScaleY()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Int getter; -1 on RemoteException.
         */
        @Override
        public final int getScrollBarDefaultDelayBeforeFade() {
        	logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Forwards over remoteIRaptorView; -1 fallback.
         */
        @Override
        public final int getScrollBarFadeDuration() {
        	logger.debug("remote call to getScrollBarFadeDuration()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getScrollBarFadeDuration();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getScrollBarFadeDuration()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * -1 on failure, logged.
         */
        @Override
        public final int getScrollBarSize() {
        	logger.debug("remote call to getScrollBarSize()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getScrollBarSize();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getScrollBarSize()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Returns the far side's style value, or -1 if the call fails.
         */
        @Override
        public final int getScrollBarStyle() {
        	logger.debug("remote call to getScrollBarStyle()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getScrollBarStyle();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getScrollBarStyle()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * -1 is also a possible real scroll offset, so the log is the only sign of a failed call.
         */
        @Override
        public final int getScrollX() {
        	logger.debug("remote call to getScrollX()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getScrollX();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getScrollX()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Same -1 fallback as getScrollX.
         */
        @Override
        public final int getScrollY() {
        	logger.debug("remote call to getScrollY()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getScrollY();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getScrollY()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * The -1 fallback, read as an ARGB colour int, is 0xFFFFFFFF, opaque white.
         */
        @Override
        public final int getSolidColor() {
        	logger.debug("remote call to getSolidColor()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getSolidColor();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getSolidColor()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * -1 on failure; as a coordinate it is also a possible real value.
         */
        @Override
        public final int getTop() {
        	logger.debug("remote call to getTop()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getTop();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getTop()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Float getter; -1 on RemoteException.
         */
        @Override
        public final float getTranslationX() {
        	logger.debug("remote call to getTranslationX()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getTranslationX();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getTranslationX()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Same as getTranslationX for the Y axis.
         */
        @Override
        public final float getTranslationY() {
        	logger.debug("remote call to getTranslationY()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getTranslationY();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getTranslationY()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * -1 fallback after a failed call.
         */
        @Override
        public final int getVerticalFadingEdgeLength() {
        	logger.debug("remote call to getVerticalFadingEdgeLength()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getVerticalFadingEdgeLength();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Forwards to the view binder; -1 on failure.
         */
        @Override
        public final int getVerticalScrollbarPosition() {
        	logger.debug("remote call to getVerticalScrollbarPosition()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getVerticalScrollbarPosition();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Returns -1 if the binder call fails.
         */
        @Override
        public final int getVerticalScrollbarWidth() {
        	logger.debug("remote call to getVerticalScrollbarWidth()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getVerticalScrollbarWidth();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * The -1 fallback matches none of the platform visibility constants VISIBLE, INVISIBLE or
         * GONE.
         */
        @Override
        public final int getVisibility() {
        	logger.debug("remote call to getVisibility()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getVisibility();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getVisibility()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Int getter; -1 on RemoteException.
         */
        @Override
        public final int getWidth() {
        	logger.debug("remote call to getWidth()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getWidth();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getWidth()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Same -1 fallback as getVisibility, which likewise matches no visibility constant.
         */
        @Override
        public final int getWindowVisibility() {
        	logger.debug("remote call to getWindowVisibility()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getWindowVisibility();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getWindowVisibility()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Float position getter; -1 on failure.
         */
        @Override
        public final float getX() {
        	logger.debug("remote call to getX()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getX();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getX()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }
        
        /**
         * Same as getX for the vertical position.
         */
        @Override
        public final float getY() {
        	logger.debug("remote call to getY()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.getY();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for getY()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return -1;
        }

        /**
         * false on RemoteException, so a failed call reads as not focused.
         */
        @Override
        public final boolean hasFocus() {
        	logger.debug("remote call to hasFocus()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.hasFocus();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for hasFocus()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Boolean getter; false after a failed call.
         */
        @Override
        public final boolean hasFocusable() {
        	logger.debug("remote call to hasFocusable()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.hasFocusable();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for hasFocusable()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false on failure, the same as a view with no click listener.
         */
        @Override
        public final boolean hasOnClickListeners() {
        	logger.debug("remote call to hasOnClickListeners()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.hasOnClickListeners();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for hasOnClickListeners()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Forwards over remoteIRaptorView; false on RemoteException.
         */
        @Override
        public final boolean isActivated() {
        	logger.debug("remote call to isActivated()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isActivated();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isActivated()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false if the call fails.
         */
        @Override
        public final boolean isClickable() {
        	logger.debug("remote call to isClickable()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isClickable();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isClickable()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Returns false on failure, which reads as nothing to redraw.
         */
        @Override
        public final boolean isDirty() {
        	logger.debug("remote call to isDirty()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isDirty();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isDirty()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Boolean getter with the false fallback.
         */
        @Override
        public final boolean isDrawingCacheEnabled() {
        	logger.debug("remote call to isDrawingCacheEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isDrawingCacheEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isDrawingCacheEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false on RemoteException.
         */
        @Override
        public final boolean isDuplicateParentStateEnabled() {
        	logger.debug("remote call to isDuplicateParentStateEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isDuplicateParentStateEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Void and fire-and-forget here: a failure is logged and the caller returns with no sign
         * of it.
         */
        @Override
        public final void postInvalidate() {
        	logger.debug("remote call to postInvalidate()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.postInvalidate();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for postInvalidate()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * false on failure, so a failed call reads as disabled.
         */
        @Override
        public final boolean isEnabled() {
        	logger.debug("remote call to isEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Forwards to the view binder; false if the call fails.
         */
        @Override
        public final boolean isFocusable() {
        	logger.debug("remote call to isFocusable()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isFocusable();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isFocusable()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false on RemoteException.
         */
        @Override
        public final boolean isFocusableInTouchMode() {
        	logger.debug("remote call to isFocusableInTouchMode()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isFocusableInTouchMode();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isFocusableInTouchMode()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false after a failed call.
         */
        @Override
        public final boolean isFocused() {
        	logger.debug("remote call to isFocused()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isFocused();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isFocused()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Boolean getter; false on failure.
         */
        @Override
        public final boolean isHapticFeedbackEnabled() {
        	logger.debug("remote call to isHapticFeedbackEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isHapticFeedbackEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false if the binder call fails; the value otherwise describes the far side's view.
         */
        @Override
        public final boolean isHardwareAccelerated() {
        	logger.debug("remote call to isHardwareAccelerated()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isHardwareAccelerated();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isHardwareAccelerated()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false fallback, logged.
         */
        @Override
        public final boolean isHorizontalFadingEdgeEnabled() {
        	logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Forwards over remoteIRaptorView; false on failure.
         */
        @Override
        public final boolean isHorizontalScrollBarEnabled() {
        	logger.debug("remote call to isHorizontalScrollBarEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isHorizontalScrollBarEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false on RemoteException.
         */
        @Override
        public final boolean isHovered() {
        	logger.debug("remote call to isHovered()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isHovered();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isHovered()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false if the call fails.
         */
        @Override
        public final boolean isInEditMode() {
        	logger.debug("remote call to isInEditMode()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isInEditMode();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isInEditMode()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Boolean getter with the false fallback.
         */
        @Override
        public final boolean isInTouchMode() {
        	logger.debug("remote call to isInTouchMode()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isInTouchMode();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isInTouchMode()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false on failure, which reads as no layout pending.
         */
        @Override
        public final boolean isLayoutRequested() {
        	logger.debug("remote call to isLayoutRequested()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isLayoutRequested();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isLayoutRequested()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false after a failed call.
         */
        @Override
        public final boolean isLongClickable() {
        	logger.debug("remote call to isLongClickable()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isLongClickable();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isLongClickable()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false on RemoteException.
         */
        @Override
        public final boolean isOpaque() {
        	logger.debug("remote call to isOpaque()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isOpaque();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isOpaque()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Forwards to the view binder; false on failure.
         */
        @Override
        public final boolean isPaddingRelative() {
        	logger.debug("remote call to isPaddingRelative()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isPaddingRelative();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isPaddingRelative()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false if the call fails.
         */
        @Override
        public final boolean isPressed() {
        	logger.debug("remote call to isPressed()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isPressed();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isPressed()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Boolean getter; false after RemoteException.
         */
        @Override
        public final boolean isSaveEnabled() {
        	logger.debug("remote call to isSaveEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isSaveEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isSaveEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isSaveFromParentEnabled() {
        	logger.debug("remote call to isSaveFromParentEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isSaveFromParentEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isSaveFromParentEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Forwards over remoteIRaptorView; false fallback.
         */
        @Override
        public final boolean isScrollContainer() {
        	logger.debug("remote call to isScrollContainer()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isScrollContainer();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isScrollContainer()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false on RemoteException.
         */
        @Override
        public final boolean isScrollbarFadingEnabled() {
        	logger.debug("remote call to isScrollbarFadingEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isScrollbarFadingEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false after a failed call.
         */
        @Override
        public final boolean isSelected() {
        	logger.debug("remote call to isSelected()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isSelected();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isSelected()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false on failure, so a failed call reads as not shown.
         */
        @Override
        public final boolean isShown() {
        	logger.debug("remote call to isShown()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isShown();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isShown()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Boolean getter; false on RemoteException.
         */
        @Override
        public final boolean isSoundEffectsEnabled() {
        	logger.debug("remote call to isSoundEffectsEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isSoundEffectsEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isSoundEffectsEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false if the call fails.
         */
        @Override
        public final boolean isVerticalFadingEdgeEnabled() {
        	logger.debug("remote call to isVerticalFadingEdgeEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isVerticalFadingEdgeEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Last boolean getter of this group; false on failure.
         */
        @Override
        public final boolean isVerticalScrollBarEnabled() {
        	logger.debug("remote call to isVerticalScrollBarEnabled()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.isVerticalScrollBarEnabled();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Sent under the binder name postInvalidateWithBounds, since this overload needs its own
         * name on the binder; the four ints go out unchecked.
         */
        @Override
        public final void postInvalidate(int left, int top, int right, int bottom) {
        	logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Sent as postInvalidateDelayedWithBounds; the delay and bounds are forwarded unchanged
         * with no check on their order or sign.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
        	logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The long delay is forwarded unchanged; void, so a failure is only logged.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds) {
        	logger.debug("remote call to postInvalidateDelayed(long)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for postInvalidateDelayed(long)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Sent as requestFocusWithRect; false is returned if the call fails, as if focus were
         * refused.
         */
        @Override
        public final boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        	logger.debug("remote call to requestFocusWithRect(int, Rect)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Sent as requestFocusWithDirection; false on RemoteException.
         */
        @Override
        public final boolean requestFocus(int direction) {
        	logger.debug("remote call to requestFocusWithDirection(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.requestFocusWithDirection(direction);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for requestFocusWithDirection(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * The no-argument overload keeps its name on the binder; false on failure.
         */
        @Override
        public final boolean requestFocus() {
        	logger.debug("remote call to requestFocus()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.requestFocus();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for requestFocus()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * false if the call fails, the same as focus refused.
         */
        @Override
        public final boolean requestFocusFromTouch() {
        	logger.debug("remote call to requestFocusFromTouch()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.requestFocusFromTouch();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for requestFocusFromTouch()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Void; a failed request is only logged.
         */
        @Override
        public final void requestLayout() {
        	logger.debug("remote call to requestLayout()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.requestLayout();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for requestLayout()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Single-argument form keeps its name on the binder; false on failure.
         */
        @Override
        public final boolean requestRectangleOnScreen(android.graphics.Rect rectangle) {
        	logger.debug("remote call to requestRectangleOnScreen(Rect)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.requestRectangleOnScreen(rectangle);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Sent as requestImmediateRectangleOnScreen with the immediate flag; false on
         * RemoteException.
         */
        @Override
        public final boolean requestRectangleOnScreen(android.graphics.Rect rectangle, boolean immediate) {
        	logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * The offsets are forwarded unchanged; void, so a failure is only logged.
         */
        @Override
        public final void scrollBy(int x, int y) {
        	logger.debug("remote call to scrollBy(int, int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.scrollBy(x, y);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for scrollBy(int, int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Forwards the absolute position unchanged; a failure is logged only.
         */
        @Override
        public final void scrollTo(int x, int y) {
        	logger.debug("remote call to scrollTo(int, int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.scrollTo(x, y);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for scrollTo(int, int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Setters from here on forward their argument unchanged and have no fallback; a failure
         * leaves the caller unaware apart from the log.
         */
        @Override
        public final void setActivated(boolean activated) {
        	logger.debug("remote call to setActivated(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setActivated(activated);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setActivated(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The float is sent as given, with no range check here.
         */
        @Override
        public final void setAlpha(float alpha) {
        	logger.debug("remote call to setAlpha(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setAlpha(alpha);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setAlpha(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The colour int is forwarded unchanged.
         */
        @Override
        public final void setBackgroundColor(int color) {
        	logger.debug("remote call to setBackgroundColor(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setBackgroundColor(color);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setBackgroundColor(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The resource id is sent as a plain int, unchanged.
         */
        @Override
        public final void setBackgroundResource(int resid) {
        	logger.debug("remote call to setBackgroundResource(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setBackgroundResource(resid);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setBackgroundResource(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Forwards the int unchanged; void, failure only logged.
         */
        @Override
        public final void setBottom(int bottom) {
        	logger.debug("remote call to setBottom(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setBottom(bottom);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setBottom(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The float is sent as given.
         */
        @Override
        public final void setCameraDistance(float cameraDistance) {
        	logger.debug("remote call to setCameraDistance(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setCameraDistance(cameraDistance);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setCameraDistance(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter; a failure is logged only.
         */
        @Override
        public final void setClickable(boolean clickable) {
        	logger.debug("remote call to setClickable(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setClickable(clickable);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setClickable(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The CharSequence, null included, goes to the binder as given.
         */
        @Override
        public final void setContentDescription(java.lang.CharSequence contentDescription) {
        	logger.debug("remote call to setContentDescription(CharSequence)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setContentDescription(contentDescription);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setContentDescription(CharSequence)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Colour int forwarded unchanged.
         */
        @Override
        public final void setDrawingCacheBackgroundColor(int color) {
        	logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setDrawingCacheBackgroundColor(color);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean forwarded; a failure is only logged.
         */
        @Override
        public final void setDrawingCacheEnabled(boolean enabled) {
        	logger.debug("remote call to setDrawingCacheEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setDrawingCacheEnabled(enabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The quality int is sent unchanged with no check on its value.
         */
        @Override
        public final void setDrawingCacheQuality(int quality) {
        	logger.debug("remote call to setDrawingCacheQuality(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setDrawingCacheQuality(quality);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter forwarded over remoteIRaptorView.
         */
        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled) {
        	logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Forwards the flag; a failed call is logged and the caller returns normally.
         */
        @Override
        public final void setEnabled(boolean enabled) {
        	logger.debug("remote call to setEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setEnabled(enabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The length is sent as given, with no range check here.
         */
        @Override
        public final void setFadingEdgeLength(int length) {
        	logger.debug("remote call to setFadingEdgeLength(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setFadingEdgeLength(length);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setFadingEdgeLength(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter; failure only logged.
         */
        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled) {
        	logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Forwards the flag unchanged.
         */
        @Override
        public final void setFocusable(boolean focusable) {
        	logger.debug("remote call to setFocusable(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setFocusable(focusable);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setFocusable(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean forwarded over the view binder.
         */
        @Override
        public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
        	logger.debug("remote call to setFocusableInTouchMode(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Forwards the flag; a failure is logged only.
         */
        @Override
        public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
        	logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter; void, so nothing signals a failure to the caller.
         */
        @Override
        public final void setHasTransientState(boolean hasTransientState) {
        	logger.debug("remote call to setHasTransientState(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setHasTransientState(hasTransientState);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setHasTransientState(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Forwards the flag unchanged.
         */
        @Override
        public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
        	logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean forwarded over remoteIRaptorView.
         */
        @Override
        public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
        	logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Flag forwarded; failure only logged.
         */
        @Override
        public final void setHovered(boolean hovered) {
        	logger.debug("remote call to setHovered(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setHovered(hovered);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setHovered(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The id is sent unchanged; no check for duplicates or for -1 is made here.
         */
        @Override
        public final void setId(int id) {
        	logger.debug("remote call to setId(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setId(id);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setId(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Forwards the flag; a failed call is only logged.
         */
        @Override
        public final void setKeepScreenOn(boolean keepScreenOn) {
        	logger.debug("remote call to setKeepScreenOn(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setKeepScreenOn(keepScreenOn);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The target id is sent unchanged.
         */
        @Override
        public final void setLabelFor(int id) {
        	logger.debug("remote call to setLabelFor(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setLabelFor(id);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setLabelFor(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The direction int is forwarded with no check on its value.
         */
        @Override
        public final void setLayoutDirection(int layoutDirection) {
        	logger.debug("remote call to setLayoutDirection(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setLayoutDirection(layoutDirection);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setLayoutDirection(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Int forwarded unchanged; a failure is logged only.
         */
        @Override
        public final void setLeft(int left) {
        	logger.debug("remote call to setLeft(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setLeft(left);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setLeft(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter forwarded over the view binder.
         */
        @Override
        public final void setLongClickable(boolean longClickable) {
        	logger.debug("remote call to setLongClickable(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setLongClickable(longClickable);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setLongClickable(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The minimum is sent as given, with no range check here.
         */
        @Override
        public final void setMinimumHeight(int minHeight) {
        	logger.debug("remote call to setMinimumHeight(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setMinimumHeight(minHeight);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setMinimumHeight(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same as setMinimumHeight for the width.
         */
        @Override
        public final void setMinimumWidth(int minWidth) {
        	logger.debug("remote call to setMinimumWidth(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setMinimumWidth(minWidth);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setMinimumWidth(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The id is forwarded unchanged.
         */
        @Override
        public final void setNextFocusDownId(int nextFocusDownId) {
        	logger.debug("remote call to setNextFocusDownId(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setNextFocusDownId(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same as setNextFocusDownId for the forward direction.
         */
        @Override
        public final void setNextFocusForwardId(int nextFocusForwardId) {
        	logger.debug("remote call to setNextFocusForwardId(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setNextFocusForwardId(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Next-focus id forwarded unchanged.
         */
        @Override
        public final void setNextFocusLeftId(int nextFocusLeftId) {
        	logger.debug("remote call to setNextFocusLeftId(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setNextFocusLeftId(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Next-focus id forwarded unchanged.
         */
        @Override
        public final void setNextFocusRightId(int nextFocusRightId) {
        	logger.debug("remote call to setNextFocusRightId(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setNextFocusRightId(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Last next-focus setter; the id goes out as given.
         */
        @Override
        public final void setNextFocusUpId(int nextFocusUpId) {
        	logger.debug("remote call to setNextFocusUpId(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setNextFocusUpId(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The listener must be wrapped in its Remote type before it can cross binder; the wrapping
         * happens inside the try, before the pid is published.
         */
        @Override
        public final void setOnClickListener(IRaptorOnClickListener listenerParam) {
        	logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
        	
        	try
        	{
        		IRaptorOnClickListener.Remote listener;
        		
        		// A null listener is passed on as null instead of being wrapped.
        		if (listenerParam == null)
        		{
        			listener = null;
        		}
        		else
        		{
        			// IRaptorOnClickListener.Remote.getInstance produces the parcelable wrapper
        			// that the binder call takes.
        			listener = IRaptorOnClickListener.Remote.getInstance(listenerParam);
        		}
        		
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setOnClickListener(listener);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same wrap-then-send steps as setOnClickListener, using
         * IRaptorOnFocusChangeListener.Remote.
         */
        @Override
        public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener lParam) {
        	logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
        	
        	try
        	{
        		IRaptorOnFocusChangeListener.Remote l;
        		
        		// null passes through unwrapped.
        		if (lParam == null)
        		{
        			l = null;
        		}
        		else
        		{
        			l = IRaptorOnFocusChangeListener.Remote.getInstance(lParam);
        		}
        		
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setOnFocusChangeListener(l);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Wraps a non-null listener in IRaptorOnKeyListener.Remote before sending; null goes as
         * null.
         */
        @Override
        public final void setOnKeyListener(IRaptorOnKeyListener lParam) {
        	logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
        	
        	try
        	{
        		IRaptorOnKeyListener.Remote l;
        		
        		if (lParam == null)
        		{
        			l = null;
        		}
        		else
        		{
        			l = IRaptorOnKeyListener.Remote.getInstance(lParam);
        		}
        		
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setOnKeyListener(l);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same steps as the other listener setters, with IRaptorOnLongClickListener.Remote as the
         * wrapper.
         */
        @Override
        public final void setOnLongClickListener(IRaptorOnLongClickListener lParam) {
        	logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
        	
        	try
        	{
        		IRaptorOnLongClickListener.Remote l;
        		
        		if (lParam == null)
        		{
        			l = null;
        		}
        		else
        		{
        			l = IRaptorOnLongClickListener.Remote.getInstance(lParam);
        		}
        		
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setOnLongClickListener(l);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Wraps through IRaptorOnTouchListener.Remote; a null listener is sent as null.
         */
        @Override
        public final void setOnTouchListener(IRaptorOnTouchListener lParam) {
        	logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
        	
        	try
        	{
        		IRaptorOnTouchListener.Remote l;
        		
        		if (lParam == null)
        		{
        			l = null;
        		}
        		else
        		{
        			l = IRaptorOnTouchListener.Remote.getInstance(lParam);
        		}
        		
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setOnTouchListener(l);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The mode int is forwarded with no check on its value.
         */
        @Override
        public final void setOverScrollMode(int overScrollMode) {
        	logger.debug("remote call to setOverScrollMode(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setOverScrollMode(overScrollMode);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setOverScrollMode(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Absolute padding; the four ints are sent in left, top, right, bottom order.
         */
        @Override
        public final void setPadding(int left, int top, int right, int bottom) {
        	logger.debug("remote call to setPadding(int, int, int, int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setPadding(left, top, right, bottom);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setPadding(int, int, int, int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Relative form: start and end take the places of left and right in the argument order.
         */
        @Override
        public final void setPaddingRelative(int start, int top, int end, int bottom) {
        	logger.debug("remote call to setPaddingRelative(int, int, int, int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Float forwarded unchanged.
         */
        @Override
        public final void setPivotX(float pivotX) {
        	logger.debug("remote call to setPivotX(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setPivotX(pivotX);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setPivotX(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same as setPivotX for the Y axis.
         */
        @Override
        public final void setPivotY(float pivotY) {
        	logger.debug("remote call to setPivotY(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setPivotY(pivotY);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setPivotY(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter; a failure is only logged.
         */
        @Override
        public final void setPressed(boolean pressed) {
        	logger.debug("remote call to setPressed(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setPressed(pressed);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setPressed(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Int forwarded unchanged.
         */
        @Override
        public final void setRight(int right) {
        	logger.debug("remote call to setRight(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setRight(right);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setRight(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The rotation float is sent as given.
         */
        @Override
        public final void setRotation(float rotation) {
        	logger.debug("remote call to setRotation(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setRotation(rotation);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setRotation(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Float forwarded over remoteIRaptorView.
         */
        @Override
        public final void setRotationX(float rotationX) {
        	logger.debug("remote call to setRotationX(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setRotationX(rotationX);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setRotationX(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same as setRotationX for the Y axis.
         */
        @Override
        public final void setRotationY(float rotationY) {
        	logger.debug("remote call to setRotationY(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setRotationY(rotationY);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setRotationY(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter; a failure is logged only.
         */
        @Override
        public final void setSaveEnabled(boolean enabled) {
        	logger.debug("remote call to setSaveEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setSaveEnabled(enabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setSaveEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Scale float sent as given, zero and negative values included.
         */
        @Override
        public final void setScaleX(float scaleX) {
        	logger.debug("remote call to setScaleX(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScaleX(scaleX);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScaleX(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same as setScaleX for the Y axis.
         */
        @Override
        public final void setScaleY(float scaleY) {
        	logger.debug("remote call to setScaleY(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScaleY(scaleY);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScaleY(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The delay int is forwarded unchanged.
         */
        @Override
        public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
        	logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The duration int is sent with no range check here.
         */
        @Override
        public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
        	logger.debug("remote call to setScrollBarFadeDuration(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Size forwarded unchanged.
         */
        @Override
        public final void setScrollBarSize(int scrollBarSize) {
        	logger.debug("remote call to setScrollBarSize(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScrollBarSize(scrollBarSize);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScrollBarSize(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Style int forwarded with no check on its value.
         */
        @Override
        public final void setScrollBarStyle(int style) {
        	logger.debug("remote call to setScrollBarStyle(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScrollBarStyle(style);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScrollBarStyle(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter forwarded over the view binder.
         */
        @Override
        public final void setScrollContainer(boolean isScrollContainer) {
        	logger.debug("remote call to setScrollContainer(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScrollContainer(isScrollContainer);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScrollContainer(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Scroll offset forwarded unchanged; negative values go out as given.
         */
        @Override
        public final void setScrollX(int value) {
        	logger.debug("remote call to setScrollX(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScrollX(value);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScrollX(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same as setScrollX for the vertical offset.
         */
        @Override
        public final void setScrollY(int value) {
        	logger.debug("remote call to setScrollY(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScrollY(value);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScrollY(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean forwarded; a failure is only logged.
         */
        @Override
        public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
        	logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Flag forwarded unchanged.
         */
        @Override
        public final void setSelected(boolean selected) {
        	logger.debug("remote call to setSelected(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setSelected(selected);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setSelected(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter; void, so failure is only logged.
         */
        @Override
        public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
        	logger.debug("remote call to setSoundEffectsEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The visibility flags int is forwarded unchanged.
         */
        @Override
        public final void setSystemUiVisibility(int visibility) {
        	logger.debug("remote call to setSystemUiVisibility(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setSystemUiVisibility(visibility);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setSystemUiVisibility(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Alignment int sent with no check on its value.
         */
        @Override
        public final void setTextAlignment(int textAlignment) {
        	logger.debug("remote call to setTextAlignment(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setTextAlignment(textAlignment);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setTextAlignment(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Direction int forwarded unchanged.
         */
        @Override
        public final void setTextDirection(int textDirection) {
        	logger.debug("remote call to setTextDirection(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setTextDirection(textDirection);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setTextDirection(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Int forwarded; a failure is logged only.
         */
        @Override
        public final void setTop(int top) {
        	logger.debug("remote call to setTop(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setTop(top);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setTop(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Float sent as given.
         */
        @Override
        public final void setTranslationX(float translationX) {
        	logger.debug("remote call to setTranslationX(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setTranslationX(translationX);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setTranslationX(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same as setTranslationX for the Y axis.
         */
        @Override
        public final void setTranslationY(float translationY) {
        	logger.debug("remote call to setTranslationY(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setTranslationY(translationY);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setTranslationY(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean forwarded over remoteIRaptorView.
         */
        @Override
        public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
        	logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Flag forwarded unchanged.
         */
        @Override
        public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
        	logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The position int is sent with no check on its value.
         */
        @Override
        public final void setVerticalScrollbarPosition(int position) {
        	logger.debug("remote call to setVerticalScrollbarPosition(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setVerticalScrollbarPosition(position);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * The visibility int is forwarded unchanged; a value that is not a platform constant is
         * not rejected here.
         */
        @Override
        public final void setVisibility(int visibility) {
        	logger.debug("remote call to setVisibility(int)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setVisibility(visibility);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setVisibility(int)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Boolean setter; a failure is only logged.
         */
        @Override
        public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
        	logger.debug("remote call to setWillNotCacheDrawing(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Flag forwarded unchanged.
         */
        @Override
        public final void setWillNotDraw(boolean willNotDraw) {
        	logger.debug("remote call to setWillNotDraw(boolean)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setWillNotDraw(willNotDraw);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setWillNotDraw(boolean)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Float position sent as given.
         */
        @Override
        public final void setX(float x) {
        	logger.debug("remote call to setX(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setX(x);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setX(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * Same as setX for the vertical position.
         */
        @Override
        public final void setY(float y) {
        	logger.debug("remote call to setY(float)");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		remoteIRaptorView.setY(y);
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for setY(float)", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        }
        
        /**
         * false on RemoteException, the same as no menu shown.
         */
        @Override
        public final boolean showContextMenu() {
        	logger.debug("remote call to showContextMenu()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.showContextMenu();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for showContextMenu()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Boolean getter; false if the call fails.
         */
        @Override
        public final boolean willNotCacheDrawing() {
        	logger.debug("remote call to willNotCacheDrawing()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.willNotCacheDrawing();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for willNotCacheDrawing()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Last proxied method; false on RemoteException.
         */
        @Override
        public final boolean willNotDraw() {
        	logger.debug("remote call to willNotDraw()");
        	
        	try
        	{
        		ParcelCache.setRemotePid(getHostPID());
        		return remoteIRaptorView.willNotDraw();
        	}
        	catch (android.os.RemoteException e)
        	{
        		logger.error("Remote call failed for willNotDraw()", e);
        	}
        	finally
        	{
        		ParcelCache.clearRemotePid();
        	}
        	
        	return false;
        }
        
        /**
         * Receiving end in the owning process: calls from remote proxies arrive here and go to the
         * implementation. Its strong reference to the implementation is what keeps the
         * implementation reachable once writeToParcel has dropped the Remote's weak reference.
         */
        private static final class IRemoteWaterfallViewStub extends IRemoteWaterfallView.Stub
        {
            private final IWaterfallView rpcInterface;
            @SuppressWarnings("unused")
            private final Remote remoteContainer;
            
            /**
             * Built only through createBinder, which writeToParcel calls on the first marshalling
             * of a local Remote.
             */
            public IRemoteWaterfallViewStub(IWaterfallView rpcInterface, Remote remote)
            {
                super();
                this.rpcInterface = rpcInterface;
                remoteContainer = remote;
            }

            /**
             * Catches Throwable, so any exception or error from the implementation is logged on
             * this side and the remote caller sees a normal return; this body never throws the
             * RemoteException it declares.
             */
            @Override
            public final void update(double newValue, double backgroundCounts, double alarmThresholdCounts, int currentAlarmLevel)
            		throws android.os.RemoteException
			{
				try {
					rpcInterface.update(newValue, backgroundCounts, alarmThresholdCounts, currentAlarmLevel);
				}
				catch (Throwable e)
				{
				    logger.error("update(double, double, double, int) failed", e);
				}
			}

            /**
             * The binder's updateArray maps back onto the array overload of update; the array is
             * passed on as the binder delivered it.
             */
            @Override
            public final void updateArray(double[] newValues, double backgroundCounts, double alarmThresholdCounts, int currentAlarmLevel)
            		throws android.os.RemoteException
			{
				try {
					rpcInterface.update(newValues, backgroundCounts, alarmThresholdCounts, currentAlarmLevel);
				}
				catch (Throwable e)
				{
				    logger.error("updateArray(double[], double, double, int) failed", e);
				}
			}
            
            /**
             * Same catch-all as update: a failing clear is logged here and never reported back to
             * the caller.
             */
            @Override
            public final void clear() throws android.os.RemoteException
            {
                try
                {
                    rpcInterface.clear();
                }
                catch (Throwable e)
                {
                    logger.error("clear() failed", e);
                }
            }
            
            /**
             * maxPoints arrives as sent and goes to the implementation with no check.
             */
            @Override
            public final void setMaxDataPoints(int maxPoints) throws android.os.RemoteException
            {
                try
                {
                    rpcInterface.setMaxDataPoints(maxPoints);
                }
                catch (Throwable e)
                {
                    logger.error("setMaxDataPoints(int) failed", e);
                }
            }
            
            /**
             * Forwards the flag; anything thrown is logged and swallowed.
             */
            @Override
            public final void setGrayScaleEnabled(boolean grayscaleEnabled) throws android.os.RemoteException
            {
                try
                {
                    rpcInterface.setGrayScaleEnabled(grayscaleEnabled);
                }
                catch (Throwable e)
                {
                    logger.error("setGrayScaleEnabled(boolean) failed", e);
                }
            }
            
            /**
             * The name, null included, is passed on as it arrived; failures are logged here only.
             */
            @Override
            public final void setDataName(String name) throws android.os.RemoteException
            {
                try
                {
                    rpcInterface.setDataName(name);
                }
                catch (Throwable e)
                {
                    logger.error("setDataName(String) failed", e);
                }
            }
            
            /**
             * Same catch-all as setDataName, for the units string.
             */
            @Override
            public final void setDataUnits(String units) throws android.os.RemoteException
            {
                try
                {
                    rpcInterface.setDataUnits(units);
                }
                catch (Throwable e)
                {
                    logger.error("setDataUnits(String) failed", e);
                }
            }
            
            /**
             * Read by Remote.getLocalInterface to skip binder when caller and implementation share
             * a process.
             */
            public IWaterfallView getLocalInterface()
            {
                return rpcInterface;
            }
        }
    }
    
    /**
     * Factory behind CREATOR and Remote.unmarshall. An implementation must consume exactly the
     * fields writeToParcel wrote, in order, as the Remote(Parcel) constructor does; otherwise
     * later reads from the same parcel fall out of step.
     */
    interface IWaterfallViewUnmarshaller
    {
        Remote newInstance(android.os.Parcel source);
    }
}
