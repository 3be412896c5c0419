/*
 * Defines a spectra chart view contract on top of IRaptorView, plus a Parcelable proxy, Remote,
 * that lets another process drive an implementation over Binder. On the host, getInstance wraps an
 * implementation and consults a shared instance cache first. The first writeToParcel builds a stub
 * for the spectra methods and a binder for the inherited view methods, reports the wrapper to the
 * cache and drops its weak reference. A reader rebuilds Remote through CREATOR or unmarshall, both
 * routed through the replaceable unmarshaller, and gets callable interfaces for both binders. Each
 * forwarding method, from addSeries through willNotDraw, records the host PID in ParcelCache
 * around its call and logs a RemoteException instead of throwing it, while the nested stub on the
 * host runs the implementation and logs anything it throws. The binder fields are assigned only
 * while parcelling or unparcelling, so a wrapper must pass through one of those before its
 * forwarding methods are used.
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
import gov.welvovel.remote.ui.widget.IRemoteSpectraView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.widget.Series;
import gov.welvovel.ui.widget.SpectraScale;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Adds series, axis labels, scale, normalization and title operations to the view contract. Adding
 * a method here forces an implementation in Remote, and reaching the host also needs a matching
 * entry in IRemoteSpectraView and in the nested stub.
 */
public interface ISpectraView extends IRaptorView
{
    public void addSeries(Series series);

    /**
     * The boolean result becomes false both in the proxy after a RemoteException and in the stub
     * after a host-side exception, so false alone does not show whether the implementation refused
     * or the call failed.
     */
    public boolean setSeriesVisibility(int seriesID, boolean visible);

    public void setDomainLabel(String label);

    public void setRangeLabel(String label);

    public void setScale(SpectraScale scale);

    public void setNormalize(boolean normalize);

    public void addTitle(String title);

    /**
     * The two addTitle overloads reach the host through differently named remote methods, addTitle
     * and addTitleWithColor, and the stub maps the second one back to this overload.
     */
    public void addTitle(String title, int color);

    /**
     * Neither the proxy nor the stub checks the index; an exception the implementation throws for
     * a bad index is caught and logged on the host and never reaches the caller.
     */
    public void removeTitle(int index);

    /**
     * Factory that turns an incoming parcel into a Remote. Replacing it through setUnmarshaller
     * changes what both CREATOR and unmarshall produce, for example a subclass built with the
     * protected parcel constructor.
     */
    interface ISpectraViewUnmarshaller
    {
        Remote newInstance(Parcel source);
    }

    public static class Remote implements Parcelable, ISpectraView,
            IRemoteAPI<ISpectraView>, RaptorView
    {
        private static final Logger logger = Logger.getLogger(Remote.class);

        private static final RemoteInstanceCache<ISpectraView, Remote> instanceCache = new RemoteInstanceCache<ISpectraView, Remote>();

        /**
         * Default factory, which simply runs the parcel constructor; it stays reachable so the
         * field below always has a starting value.
         */
        private static final ISpectraViewUnmarshaller defaultUnmarshaller = new ISpectraViewUnmarshaller()
        {
            @Override
            public Remote newInstance(Parcel source)
            {
                return new Remote(source);
            }
        };

        /**
         * Package-visible and replaceable; it is read again on every unmarshal, so a change
         * applies to parcels read after it is made.
         */
        static ISpectraViewUnmarshaller unmarshaller = defaultUnmarshaller;

        /**
         * Parcelable requires this static creator for reading Remote from a parcel. It calls
         * through unmarshaller rather than the constructor, so a replacement factory takes effect
         * here too.
         */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
        {

            @Override
            public Remote createFromParcel(Parcel source)
            {
                return unmarshaller.newInstance(source);
            }

            @Override
            public Remote[] newArray(int size)
            {
                // The array elements start out null.
                return new Remote[size];
            }

        };

        /**
         * Set only for wrappers built from an implementation. It is weak so that the wrapper alone
         * does not keep the implementation alive, and it is set to null once the wrapper is
         * parcelled, after which the stub holds the implementation strongly.
         */
        private WeakReference<ISpectraView> impl;

        /**
         * Interface for the series and title methods. It stays null until writeToParcel runs on a
         * local wrapper or the parcel constructor assigns it, so the forwarding methods need one
         * of those to have happened first.
         */
        private IRemoteSpectraView remoteMe;

        /**
         * Interface for the inherited view methods. It is assigned at the same moments as remoteMe
         * and travels as the second binder in the parcel.
         */
        private IRemoteRaptorView remoteIRaptorView;

        /**
         * Together these identify the implementation across processes: the PID of the process that
         * built the wrapper, and the implementation's identity hash. A wrapper read from a parcel
         * and written again forwards both unchanged.
         */
        private final int hostPID, identityHash;

        /**
         * Only getInstance calls this, so every local wrapper it returns has been offered to the
         * cache. Both binder fields stay null here.
         */
        private Remote(ISpectraView rpcInterface)
        {
            impl = new WeakReference<ISpectraView>(rpcInterface);
            hostPID = android.os.Process.myPid();
            identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Reads in exactly the order writeToParcel writes: version, PID, hash, then a binder array
         * with the spectra binder first. Position is the only thing that lines the two up, so the
         * two methods must change together.
         */
        protected Remote(Parcel source)
        {
            // The version is read only to advance past it; its value is not compared with
            // anything.
            source.readInt(); // remoteVersion
            hostPID = source.readInt();
            identityHash = source.readInt();
            // The array needs at least two entries, since both index 0 and index 1 are read
            // without a length check.
            IBinder[] binders = source.createBinderArray();
            // asInterface turns each binder into a callable interface. When the binder belongs to
            // this same process it may hand back the stub object itself, which isLocal later
            // detects.
            remoteMe = IRemoteSpectraView.Stub.asInterface(binders[0]);
            remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[1]);
        }

        @Override
        public final int describeContents()
        {
            // Zero tells the parcel framework that this object carries no file descriptors.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags)
        {
            // Keep this order in step with the parcel constructor, which reads by position alone.
            dest.writeInt(10); // remoteVersion
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);

            /*
             * If impl is not null, this is the first userspace to write this
             * object so get binder and set transition to remote in cache
             */
            IBinder[] binders = new IBinder[2];
            // impl is nulled at the end of this block, so later writes skip it and resend the same
            // two binders. Every parcel made from one wrapper therefore carries identical binder
            // objects.
            if (impl != null)
            {
                // The spectra stub receives this wrapper as its container, while the view binder
                // is given null. Both wrap the implementation read from the weak reference.
                remoteMe = Remote.createBinder(impl.get(), this);
                remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(),
                        null);
                // This must run before impl is cleared, because the implementation is passed to
                // the cache as the key.
                instanceCache.transitionToRemote(impl.get(), this);
                // After this, getLocalInterface finds the implementation through the stub rather
                // than through the weak reference.
                impl = null;
            }

            binders[0] = remoteMe.asBinder();
            binders[1] = remoteIRaptorView.asBinder();

            dest.writeBinderArray(binders);
        }

        @Override
        public boolean equals(Object o)
        {
            // Equality uses hostPID and the implementation's identity hash. Two wrappers of the
            // same view read from separate parcels compare equal, and so does the original wrapper.
            return o instanceof Remote
                    && ((Remote) o).identityHash == this.identityHash && ((Remote) o).hostPID == this.hostPID;
        }

        /**
         * Uses only identityHash, which keeps it consistent with equals, since equal wrappers
         * share that hash. Wrappers from different processes that happen to share a hash land in
         * the same bucket, and the PID check in equals separates them.
         */
        @Override
        public int hashCode()
        {
            return identityHash;
        }

        /**
         * Builds the host-side stub that receives calls for the spectra methods. writeToParcel
         * calls it once per local wrapper, but the method is public and each call yields a new
         * stub.
         */
        public final static IRemoteSpectraView createBinder(
                ISpectraView rpcInterface, Remote remote)
        {
            return new IRemoteSpectraViewStub(rpcInterface, remote);
        }

        /**
         * True when remoteMe is this class's own stub rather than a proxy: on the host after
         * writeToParcel, or when asInterface returned the stub in the same process. A local
         * wrapper that was never parcelled reports false, because remoteMe is still null.
         */
        @Override
        public final boolean isLocal()
        {
            return remoteMe instanceof IRemoteSpectraViewStub;
        }

        /**
         * Tries three sources in order: the live weak reference, the stub's strong reference, and
         * finally the wrapper itself, which is what a caller in another process gets back.
         */
        @Override
        public final ISpectraView getLocalInterface()
        {
            // impl is null for wrappers read from a parcel and for wrappers already parcelled, and
            // get() yields null once the implementation has been collected. In all three cases the
            // lookup falls through to the stub check.
            ISpectraView local = impl == null ? null : impl.get();
            if (local != null)
            {
                return local;
            }
            return remoteMe instanceof IRemoteSpectraViewStub ? ((IRemoteSpectraViewStub) remoteMe)
                    .getLocalInterface() : this;
        }

        /**
         * Every forwarding method hands this PID to ParcelCache before calling out. For a wrapper
         * read from a parcel, it is the PID that came in the parcel, not this process's own.
         */
        @Override
        public final int getHostPID()
        {
            return hostPID;
        }

        @Override
        public final int getIdentityHash()
        {
            return identityHash;
        }

        /**
         * Affects CREATOR and unmarshall alike. Passing null makes the next read throw a
         * NullPointerException.
         */
        public final static void setUnmarshaller(
                ISpectraViewUnmarshaller unmarshaller)
        {
            Remote.unmarshaller = unmarshaller;
        }

        /**
         * Same path as CREATOR.createFromParcel, for callers that read a Remote without going
         * through the Parcelable creator.
         */
        public final static Remote unmarshall(Parcel source)
        {
            return unmarshaller.newInstance(source);
        }

        /**
         * Three cases. Null gives null. An object that is already a Remote is returned as is, so a
         * wrapper never gets wrapped a second time. Anything else is looked up in the cache, and a
         * new wrapper is created and registered only when the lookup finds none.
         */
        public final static Remote getInstance(ISpectraView rpcInterface)
        {
            Remote ret;
            if (rpcInterface == null)
            {
                ret = null;
            }
            else if (rpcInterface instanceof Remote)
            {
                ret = (Remote) rpcInterface;
            }
            else
            {
                // The lookup comes first so that repeated calls with the same implementation can
                // reuse one wrapper, and with it one pair of binders.
                ret = instanceCache.getRemote(rpcInterface);

                if (ret == null)
                {
                    // The new wrapper records this process's PID and the implementation's identity
                    // hash.
                    ret = new Remote(rpcInterface);
                    instanceCache.addLocal(rpcInterface, ret);
                }
            }

            return ret;
        }

        /**
         * Delegates to the cache's clear. Wrappers already handed out keep their own fields and
         * binders.
         */
        public final static void clearLiveImpls()
        {
            instanceCache.clear();
        }

        /**
         * Delegates to the cache's cleanImpls; no wrapper state changes here.
         */
        public final static void cleanInstanceCache()
        {
            instanceCache.cleanImpls();
        }

        /**
         * Only the spectra binder is watched; the view binder, the other half of this wrapper, is
         * not linked. Unlike the forwarding methods, this does not catch a RemoteException but
         * passes it to the caller.
         */
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient,
                int flags) throws RemoteException
        {
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        /**
         * The boolean that the platform's unlinkToDeath returns is dropped. As with linking, only
         * the spectra binder is involved.
         */
        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient,
                int flags)
        {
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        /**
         * Pattern shared by every forwarding method: log, record the host PID in ParcelCache, call
         * through the proxy, then clear the PID in finally, so it is reset whether the call
         * returns, fails with a RemoteException or throws something else. Only RemoteException is
         * caught and logged; other runtime exceptions still reach the caller once the finally
         * block has run.
         */
        @Override
        public final void addSeries(Series series)
        {
            logger.debug("remote call to addSeries(Series)");
            try
            {
                // The PID is set inside the try, so the finally below always pairs with it.
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.addSeries(series);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for addSeries(Series)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * A RemoteException yields false, the same value the stub returns when the host
         * implementation throws. False therefore covers a refused change, a host-side exception
         * and a broken connection.
         */
        @Override
        public final boolean setSeriesVisibility(int seriesID, boolean visible)
        {
            logger.debug("remote call to setSeriesVisibility(int, boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.setSeriesVisibility(seriesID, visible);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setSeriesVisibility(int, boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            // Reached only after a caught RemoteException; on success the return inside the try
            // exits first.
            return false;
        }

        /**
         * Void forwarding calls like this one give the caller no sign of failure apart from the
         * error log.
         */
        @Override
        public final void setDomainLabel(String label)
        {
            logger.debug("remote call to setDomainLabel(String)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDomainLabel(label);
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

        /**
         * Same path as the domain label but a separate remote method, so a failure in one leaves
         * the other call unaffected.
         */
        @Override
        public final void setRangeLabel(String label)
        {
            logger.debug("remote call to setRangeLabel(String)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setRangeLabel(label);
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

        /**
         * The SpectraScale object goes into the remote call unchanged. How it crosses the process
         * boundary is decided by the remote interface, not here.
         */
        @Override
        public final void setScale(SpectraScale scale)
        {
            logger.debug("remote call to setScale(SpectraScale)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setScale(scale);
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

        /**
         * The flag travels as a plain boolean. The stub swallows host-side exceptions, so a normal
         * return here does not prove that the host applied it.
         */
        @Override
        public final void setNormalize(boolean normalize)
        {
            logger.debug("remote call to setNormalize(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setNormalize(normalize);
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

        /**
         * Maps to the remote method of the same name, while the coloured overload below uses a
         * differently named remote method.
         */
        @Override
        public final void addTitle(String title)
        {
            logger.debug("remote call to addTitle(String)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.addTitle(title);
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

        /**
         * AIDL has no method overloading, so this overload goes through addTitleWithColor, and the
         * stub maps it back to addTitle(title, color). The log text uses the remote name, not this
         * one.
         */
        @Override
        public final void addTitle(String title, int color)
        {
            logger.debug("remote call to addTitleWithColor(String, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.addTitleWithColor(title, color);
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

        /**
         * The index is not range-checked on either side of the call; an invalid index shows up
         * only in the host's log.
         */
        @Override
        public final void removeTitle(int index)
        {
            logger.debug("remote call to removeTitle(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.removeTitle(index);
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

        /**
         * Methods inherited from the view contract go through remoteIRaptorView, the second
         * binder, rather than remoteMe; the PID handling is the same. On failure this returns
         * null, which a caller cannot tell apart from a null result sent by the host.
         */
        @Override
        public final RaptorView findRaptorViewById(int id) {
            logger.debug("remote call to findRaptorViewById(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.findRaptorViewById(id);
            } catch(RemoteException e) {
                logger.error("Remote call failed for findRaptorViewById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Float getters fall back to -1f after a RemoteException. The host could in principle
         * return that value too, so it does not reliably mark a failure.
         */
        @Override
        public final float getAlpha() {
            logger.debug("remote call to getAlpha()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getAlpha();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getAlpha()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * Int getters use -1 as their failure value. For example, a dead host makes this return -1
         * instead of throwing.
         */
        @Override
        public final int getBaseline() {
            logger.debug("remote call to getBaseline()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getBaseline();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getBaseline()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * A failure gives -1. A caller that computes height as bottom minus top after two failed
         * calls gets -1 - (-1) = 0, not an error.
         */
        @Override
        public final int getBottom() {
            logger.debug("remote call to getBottom()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getBottom();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getBottom()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Falls back to -1f on RemoteException; only the matching error log tells a failed call
         * from a real value.
         */
        @Override
        public final float getCameraDistance() {
            logger.debug("remote call to getCameraDistance()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getCameraDistance();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCameraDistance()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * Returns whatever CharSequence the remote interface hands back. Null covers both a null
         * from the host and a failed call.
         */
        @Override
        public final CharSequence getContentDescription() {
            logger.debug("remote call to getContentDescription()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getContentDescription();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getContentDescription()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * outRect is passed to the remote call as is, and this method copies nothing back itself.
         * Whether the rectangle gets filled depends on how the remote interface declares that
         * parameter.
         */
        @Override
        public final void getDrawingRect(Rect outRect) {
            logger.debug("remote call to getDrawingRect(Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.getDrawingRect(outRect);
            } catch(RemoteException e) {
                logger.error("Remote call failed for getDrawingRect(Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * -1 on failure. A caller multiplying height by width after two failed calls gets (-1) *
         * (-1) = 1, so check each value for -1 first.
         */
        @Override
        public final int getHeight() {
            logger.debug("remote call to getHeight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getHeight();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getHeight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Each getter is its own cross-process round trip, because the proxy caches no view state;
         * -1 comes back when the trip fails.
         */
        @Override
        public final int getHorizontalFadingEdgeLength() {
            logger.debug("remote call to getHorizontalFadingEdgeLength()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getHorizontalFadingEdgeLength();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 also comes back when the call fails, so a failed call and a host that reports -1 look
         * the same here.
         */
        @Override
        public final int getId() {
            logger.debug("remote call to getId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getId();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Boolean getters fall back to false, so after a failed call this reads as off.
         */
        @Override
        public final boolean getKeepScreenOn() {
            logger.debug("remote call to getKeepScreenOn()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getKeepScreenOn();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getKeepScreenOn()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Like getTop, getRight and getBottom, this is a separate remote call, so the four edges
         * are not read atomically and may come from different moments on the host.
         */
        @Override
        public final int getLeft() {
            logger.debug("remote call to getLeft()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getLeft();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getLeft()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 on failure. Read this together with getMeasuredWidth and the two values take two
         * round trips, not one.
         */
        @Override
        public final int getMeasuredHeight() {
            logger.debug("remote call to getMeasuredHeight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredHeight();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getMeasuredHeight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns the remote int unchanged, with no unpacking on this side; -1 marks a
         * RemoteException.
         */
        @Override
        public final int getMeasuredHeightAndState() {
            logger.debug("remote call to getMeasuredHeightAndState()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredHeightAndState();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getMeasuredHeightAndState()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Passes the host's int through untouched, or -1 when the call fails.
         */
        @Override
        public final int getMeasuredState() {
            logger.debug("remote call to getMeasuredState()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredState();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getMeasuredState()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 on failure, the same fallback as getMeasuredHeight, so a failed pair reads as -1 by
         * -1.
         */
        @Override
        public final int getMeasuredWidth() {
            logger.debug("remote call to getMeasuredWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredWidth();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getMeasuredWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns the packed int from the host as is; this proxy does not separate the size from
         * the state.
         */
        @Override
        public final int getMeasuredWidthAndState() {
            logger.debug("remote call to getMeasuredWidthAndState()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredWidthAndState();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getMeasuredWidthAndState()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 on failure. The proxy does not compare it with the current height; any such logic
         * lives on the host.
         */
        @Override
        public final int getMinimumHeight() {
            logger.debug("remote call to getMinimumHeight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMinimumHeight();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getMinimumHeight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns the id stored on the host, or -1 after a RemoteException.
         */
        @Override
        public final int getNextFocusDownId() {
            logger.debug("remote call to getNextFocusDownId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusDownId();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getNextFocusDownId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * One of five next-focus getters, each a separate remote call with -1 as its failure
         * value.
         */
        @Override
        public final int getNextFocusForwardId() {
            logger.debug("remote call to getNextFocusForwardId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusForwardId();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getNextFocusForwardId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Same fallback as the other next-focus getters: -1 when the call fails.
         */
        @Override
        public final int getNextFocusLeftId() {
            logger.debug("remote call to getNextFocusLeftId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusLeftId();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getNextFocusLeftId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The id comes from the host on every call, since nothing is cached here; -1 on failure.
         */
        @Override
        public final int getNextFocusRightId() {
            logger.debug("remote call to getNextFocusRightId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusRightId();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getNextFocusRightId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 on failure, like the other focus-direction getters.
         */
        @Override
        public final int getNextFocusUpId() {
            logger.debug("remote call to getNextFocusUpId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusUpId();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getNextFocusUpId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The remote call returns a Remote wrapper, which getLocalInterface converts to the
         * listener type callers expect. A null reply is not unwrapped.
         */
        @Override
        public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
            logger.debug("remote call to getRaptorOnFocusChangeListener()");
            // Starts as null, so both a null reply and a caught RemoteException end in a null
            // return.
            IRaptorOnFocusChangeListener ret = null;
            try {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorOnFocusChangeListener.Remote result = remoteIRaptorView.getRaptorOnFocusChangeListener();
                if(result != null) {
                    ret = result.getLocalInterface();
                }
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return ret;
        }

        /**
         * -1 on failure. Any mode constant the host returns passes through unchanged.
         */
        @Override
        public final int getOverScrollMode() {
            logger.debug("remote call to getOverScrollMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getOverScrollMode();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getOverScrollMode()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Padding getters each fall back to -1 after a RemoteException, so a failed read cannot be
         * mistaken for zero padding.
         */
        @Override
        public final int getPaddingBottom() {
            logger.debug("remote call to getPaddingBottom()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingBottom();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getPaddingBottom()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Separate round trip from the other padding sides; -1 on failure.
         */
        @Override
        public final int getPaddingLeft() {
            logger.debug("remote call to getPaddingLeft()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingLeft();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getPaddingLeft()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 after a RemoteException, otherwise the host's value unchanged.
         */
        @Override
        public final int getPaddingRight() {
            logger.debug("remote call to getPaddingRight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingRight();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getPaddingRight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Same fallback as the other padding getters: -1 on a failed call.
         */
        @Override
        public final int getPaddingTop() {
            logger.debug("remote call to getPaddingTop()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingTop();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getPaddingTop()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Like the focus-change listener getter, the returned Remote is converted with
         * getLocalInterface, and null or a failed call leaves the result null.
         */
        @Override
        public final IRaptorViewParent getRaptorParent() {
            logger.debug("remote call to getRaptorParent()");
            IRaptorViewParent ret = null;
            try {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorViewParent.Remote result = remoteIRaptorView.getRaptorParent();
                if(result != null) {
                    ret = result.getLocalInterface();
                }
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRaptorParent()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return ret;
        }

        /**
         * Float fallback -1f. The pivot values are read one per call, so X and Y take two round
         * trips.
         */
        @Override
        public final float getPivotX() {
            logger.debug("remote call to getPivotX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPivotX();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getPivotX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * -1f when the call fails, otherwise the host's value.
         */
        @Override
        public final float getPivotY() {
            logger.debug("remote call to getPivotY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPivotY();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getPivotY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * -1 on failure; see getBottom for how two failed edge reads combine into a misleading 0.
         */
        @Override
        public final int getRight() {
            logger.debug("remote call to getRight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRight();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns the RaptorView that the remote interface hands back, without the
         * getLocalInterface step that getRaptorParent applies; null on failure.
         */
        @Override
        public final RaptorView getRootRaptorView() {
            logger.debug("remote call to getRootRaptorView()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRootRaptorView();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRootRaptorView()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * -1f on failure. That is a valid-looking angle, so rely on the error log to spot failed
         * reads.
         */
        @Override
        public final float getRotation() {
            logger.debug("remote call to getRotation()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotation();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRotation()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * Separate remote call from getRotation and getRotationY; -1f on failure.
         */
        @Override
        public final float getRotationX() {
            logger.debug("remote call to getRotationX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationX();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRotationX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * -1f after a RemoteException, like the other rotation getters.
         */
        @Override
        public final float getRotationY() {
            logger.debug("remote call to getRotationY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationY();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRotationY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * -1f on failure. A caller scaling a size by this after a failed call would flip its sign,
         * so check first.
         */
        @Override
        public final float getScaleX() {
            logger.debug("remote call to getScaleX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleX();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getScaleX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * Same -1f fallback as getScaleX; each axis is a separate round trip.
         */
        @Override
        public final float getScaleY() {
            logger.debug("remote call to getScaleY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleY();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getScaleY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * Returns the host's int or -1 on failure; no unit conversion happens here.
         */
        @Override
        public final int getScrollBarDefaultDelayBeforeFade() {
            logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Passes the host's value through unchanged, with -1 marking a failed call.
         */
        @Override
        public final int getScrollBarFadeDuration() {
            logger.debug("remote call to getScrollBarFadeDuration()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarFadeDuration();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getScrollBarFadeDuration()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 on failure, otherwise the host's int as is.
         */
        @Override
        public final int getScrollBarSize() {
            logger.debug("remote call to getScrollBarSize()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarSize();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getScrollBarSize()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns the host's style int unchanged; -1 after a RemoteException.
         */
        @Override
        public final int getScrollBarStyle() {
            logger.debug("remote call to getScrollBarStyle()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarStyle();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getScrollBarStyle()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 is both the failure value and a possible scroll offset, so a failed read cannot be
         * told from a real one without the log.
         */
        @Override
        public final int getScrollX() {
            logger.debug("remote call to getScrollX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollX();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getScrollX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Same fallback as getScrollX; the two offsets take two separate remote calls.
         */
        @Override
        public final int getScrollY() {
            logger.debug("remote call to getScrollY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollY();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getScrollY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 on failure, which is also an ordinary int that a colour value could take.
         */
        @Override
        public final int getSolidColor() {
            logger.debug("remote call to getSolidColor()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getSolidColor();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getSolidColor()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 on failure. Combined with a failed getBottom, see there for the resulting 0.
         */
        @Override
        public final int getTop() {
            logger.debug("remote call to getTop()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTop();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getTop()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1f on failure; translation values are not cached, so each read goes to the host.
         */
        @Override
        public final float getTranslationX() {
            logger.debug("remote call to getTranslationX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationX();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getTranslationX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * Same -1f fallback as getTranslationX.
         */
        @Override
        public final float getTranslationY() {
            logger.debug("remote call to getTranslationY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationY();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getTranslationY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * Returns the host's int or -1 when the call fails.
         */
        @Override
        public final int getVerticalFadingEdgeLength() {
            logger.debug("remote call to getVerticalFadingEdgeLength()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalFadingEdgeLength();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Host value passed through as is; -1 marks a RemoteException.
         */
        @Override
        public final int getVerticalScrollbarPosition() {
            logger.debug("remote call to getVerticalScrollbarPosition()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarPosition();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 on failure, otherwise the host's width value.
         */
        @Override
        public final int getVerticalScrollbarWidth() {
            logger.debug("remote call to getVerticalScrollbarWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarWidth();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns the host's visibility int unchanged, with -1 after a failed call.
         */
        @Override
        public final int getVisibility() {
            logger.debug("remote call to getVisibility()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVisibility();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getVisibility()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 on failure; see getHeight for how two failed reads multiply to 1.
         */
        @Override
        public final int getWidth() {
            logger.debug("remote call to getWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWidth();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Separate from getVisibility: this is its own remote method with the same -1 fallback.
         */
        @Override
        public final int getWindowVisibility() {
            logger.debug("remote call to getWindowVisibility()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWindowVisibility();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getWindowVisibility()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1f on failure, which is a plausible position, so it does not on its own show that the
         * call failed.
         */
        @Override
        public final float getX() {
            logger.debug("remote call to getX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getX();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * Same -1f fallback as getX; X and Y are read in two calls.
         */
        @Override
        public final float getY() {
            logger.debug("remote call to getY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getY();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1f;
        }

        /**
         * Boolean getters return false after a RemoteException, so a failed call reads as no
         * focus.
         */
        @Override
        public final boolean hasFocus() {
            logger.debug("remote call to hasFocus()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocus();
            } catch(RemoteException e) {
                logger.error("Remote call failed for hasFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure, the same as a host reporting no focusable content.
         */
        @Override
        public final boolean hasFocusable() {
            logger.debug("remote call to hasFocusable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocusable();
            } catch(RemoteException e) {
                logger.error("Remote call failed for hasFocusable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False covers both "no listeners" from the host and a failed call.
         */
        @Override
        public final boolean hasOnClickListeners() {
            logger.debug("remote call to hasOnClickListeners()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasOnClickListeners();
            } catch(RemoteException e) {
                logger.error("Remote call failed for hasOnClickListeners()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's flag, or false when the call fails.
         */
        @Override
        public final boolean isActivated() {
            logger.debug("remote call to isActivated()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isActivated();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isActivated()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False after a RemoteException; setClickable is the matching setter further down.
         */
        @Override
        public final boolean isClickable() {
            logger.debug("remote call to isClickable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isClickable();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isClickable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The flag comes straight from the host; false on failure.
         */
        @Override
        public final boolean isDirty() {
            logger.debug("remote call to isDirty()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDirty();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isDirty()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure, otherwise the host's answer unchanged.
         */
        @Override
        public final boolean isDrawingCacheEnabled() {
            logger.debug("remote call to isDrawingCacheEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDrawingCacheEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isDrawingCacheEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Reads the host's flag; a failed call reports false.
         */
        @Override
        public final boolean isDuplicateParentStateEnabled() {
            logger.debug("remote call to isDuplicateParentStateEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDuplicateParentStateEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * No arguments cross the call. Failure is only logged, so the caller cannot tell whether
         * the host was asked to redraw.
         */
        @Override
        public final void postInvalidate() {
            logger.debug("remote call to postInvalidate()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidate();
            } catch(RemoteException e) {
                logger.error("Remote call failed for postInvalidate()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * False on failure, which a caller would read as disabled.
         */
        @Override
        public final boolean isEnabled() {
            logger.debug("remote call to isEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's flag or false after a RemoteException.
         */
        @Override
        public final boolean isFocusable() {
            logger.debug("remote call to isFocusable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusable();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isFocusable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False when the call fails; each focus-related flag takes its own round trip.
         */
        @Override
        public final boolean isFocusableInTouchMode() {
            logger.debug("remote call to isFocusableInTouchMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusableInTouchMode();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isFocusableInTouchMode()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure, the same as a host reporting no focus.
         */
        @Override
        public final boolean isFocused() {
            logger.debug("remote call to isFocused()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocused();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isFocused()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Host value or false after a RemoteException.
         */
        @Override
        public final boolean isHapticFeedbackEnabled() {
            logger.debug("remote call to isHapticFeedbackEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHapticFeedbackEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The answer describes the host's view, not this process; false on failure.
         */
        @Override
        public final boolean isHardwareAccelerated() {
            logger.debug("remote call to isHardwareAccelerated()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHardwareAccelerated();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isHardwareAccelerated()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's flag, with false as the failure value.
         */
        @Override
        public final boolean isHorizontalFadingEdgeEnabled() {
            logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure, otherwise the host's setting.
         */
        @Override
        public final boolean isHorizontalScrollBarEnabled() {
            logger.debug("remote call to isHorizontalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalScrollBarEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False when the remote call fails.
         */
        @Override
        public final boolean isHovered() {
            logger.debug("remote call to isHovered()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHovered();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isHovered()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The flag reflects the host side; false after a RemoteException.
         */
        @Override
        public final boolean isInEditMode() {
            logger.debug("remote call to isInEditMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInEditMode();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isInEditMode()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's mode flag, or false on failure.
         */
        @Override
        public final boolean isInTouchMode() {
            logger.debug("remote call to isInTouchMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInTouchMode();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isInTouchMode()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure, which would read as no layout pending.
         */
        @Override
        public final boolean isLayoutRequested() {
            logger.debug("remote call to isLayoutRequested()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isLayoutRequested();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isLayoutRequested()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Host flag or false on a failed call; setLongClickable is the matching setter.
         */
        @Override
        public final boolean isLongClickable() {
            logger.debug("remote call to isLongClickable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isLongClickable();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isLongClickable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure, otherwise the host's answer.
         */
        @Override
        public final boolean isOpaque() {
            logger.debug("remote call to isOpaque()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isOpaque();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isOpaque()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's flag unchanged; false after a RemoteException.
         */
        @Override
        public final boolean isPaddingRelative() {
            logger.debug("remote call to isPaddingRelative()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPaddingRelative();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isPaddingRelative()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure; setPressed is the matching setter.
         */
        @Override
        public final boolean isPressed() {
            logger.debug("remote call to isPressed()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPressed();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isPressed()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Host value or false when the call fails.
         */
        @Override
        public final boolean isSaveEnabled() {
            logger.debug("remote call to isSaveEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isSaveEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False after a RemoteException, otherwise the host's flag.
         */
        @Override
        public final boolean isSaveFromParentEnabled() {
            logger.debug("remote call to isSaveFromParentEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveFromParentEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isSaveFromParentEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure; setScrollContainer is the matching setter.
         */
        @Override
        public final boolean isScrollContainer() {
            logger.debug("remote call to isScrollContainer()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollContainer();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isScrollContainer()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's flag or false on a failed call.
         */
        @Override
        public final boolean isScrollbarFadingEnabled() {
            logger.debug("remote call to isScrollbarFadingEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollbarFadingEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure, which reads as not selected.
         */
        @Override
        public final boolean isSelected() {
            logger.debug("remote call to isSelected()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSelected();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isSelected()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The host's answer, or false when the call fails.
         */
        @Override
        public final boolean isShown() {
            logger.debug("remote call to isShown()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isShown();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isShown()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False after a RemoteException, otherwise the host's setting.
         */
        @Override
        public final boolean isSoundEffectsEnabled() {
            logger.debug("remote call to isSoundEffectsEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSoundEffectsEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isSoundEffectsEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's flag, with false as the failure value.
         */
        @Override
        public final boolean isVerticalFadingEdgeEnabled() {
            logger.debug("remote call to isVerticalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalFadingEdgeEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure; setVerticalScrollBarEnabled is the matching setter.
         */
        @Override
        public final boolean isVerticalScrollBarEnabled() {
            logger.debug("remote call to isVerticalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalScrollBarEnabled();
            } catch(RemoteException e) {
                logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * AIDL cannot overload, so this four-argument overload goes through
         * postInvalidateWithBounds. The bounds are sent in left, top, right, bottom order without
         * any checking here.
         */
        @Override
        public final void postInvalidate(int left, int top, int right, int bottom) {
            logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
            } catch(RemoteException e) {
                logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Routed to postInvalidateDelayedWithBounds for the same overloading reason. The delay is
         * a long passed through unchanged, for example 500 arrives at the host as 500, and any
         * scheduling happens there.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
            logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
            } catch(RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Only the delay crosses the call; the bounded variant above uses a differently named
         * remote method.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds) {
            logger.debug("remote call to postInvalidateDelayed(long)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
            } catch(RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayed(long)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Renamed to requestFocusWithRect because the remote interface cannot overload
         * requestFocus. The Rect is handed over as is; false on failure.
         */
        @Override
        public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
            logger.debug("remote call to requestFocusWithRect(int, Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
            } catch(RemoteException e) {
                logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Routed to requestFocusWithDirection, the second renamed requestFocus overload; false
         * after a RemoteException.
         */
        @Override
        public final boolean requestFocus(int direction) {
            logger.debug("remote call to requestFocusWithDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithDirection(direction);
            } catch(RemoteException e) {
                logger.error("Remote call failed for requestFocusWithDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The no-argument overload keeps its own name on the remote side. False covers both a
         * refused request and a failed call.
         */
        @Override
        public final boolean requestFocus() {
            logger.debug("remote call to requestFocus()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocus();
            } catch(RemoteException e) {
                logger.error("Remote call failed for requestFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's result or false on failure.
         */
        @Override
        public final boolean requestFocusFromTouch() {
            logger.debug("remote call to requestFocusFromTouch()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusFromTouch();
            } catch(RemoteException e) {
                logger.error("Remote call failed for requestFocusFromTouch()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Void call; a RemoteException is logged and the caller sees a normal return.
         */
        @Override
        public final void requestLayout() {
            logger.debug("remote call to requestLayout()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.requestLayout();
            } catch(RemoteException e) {
                logger.error("Remote call failed for requestLayout()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The one-argument overload keeps the remote name requestRectangleOnScreen; false on
         * failure.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle) {
            logger.debug("remote call to requestRectangleOnScreen(Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestRectangleOnScreen(rectangle);
            } catch(RemoteException e) {
                logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Routed to requestImmediateRectangleOnScreen, since the remote interface cannot overload;
         * the immediate flag is passed through unchanged.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
            logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
            } catch(RemoteException e) {
                logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Both values go unchanged to the remote scrollBy. Nothing is combined with a local scroll
         * position, since the proxy keeps no view state.
         */
        @Override
        public final void scrollBy(int x, int y) {
            logger.debug("remote call to scrollBy(int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollBy(x, y);
            } catch(RemoteException e) {
                logger.error("Remote call failed for scrollBy(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the two values to the host's scrollTo as is; a failure is only logged.
         */
        @Override
        public final void scrollTo(int x, int y) {
            logger.debug("remote call to scrollTo(int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollTo(x, y);
            } catch(RemoteException e) {
                logger.error("Remote call failed for scrollTo(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Setters forward the raw value with no validation on this side. A RemoteException is
         * logged and the method returns normally, so the caller cannot tell that the update
         * failed.
         */
        @Override
        public final void setActivated(boolean activated) {
            logger.debug("remote call to setActivated(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setActivated(activated);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setActivated(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The float is sent unchanged, with no clamping here; any range handling happens on the
         * host.
         */
        @Override
        public final void setAlpha(float alpha) {
            logger.debug("remote call to setAlpha(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setAlpha(alpha);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setAlpha(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The colour int crosses as is, with no conversion on this side.
         */
        @Override
        public final void setBackgroundColor(int color) {
            logger.debug("remote call to setBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundColor(color);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The resource id is resolved, if at all, on the host, so it must mean something in the
         * host's resources, not the caller's.
         */
        @Override
        public final void setBackgroundResource(int resid) {
            logger.debug("remote call to setBackgroundResource(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundResource(resid);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setBackgroundResource(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the raw edge value; the host decides what it does with it.
         */
        @Override
        public final void setBottom(int bottom) {
            logger.debug("remote call to setBottom(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBottom(bottom);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setBottom(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Float passed through unchanged; a failure is only logged.
         */
        @Override
        public final void setCameraDistance(float distance) {
            logger.debug("remote call to setCameraDistance(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setCameraDistance(distance);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setCameraDistance(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isClickable above; each is a separate round trip.
         */
        @Override
        public final void setClickable(boolean clickable) {
            logger.debug("remote call to setClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setClickable(clickable);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The CharSequence is passed to the remote call as is; how it is marshalled is decided by
         * the remote interface.
         */
        @Override
        public final void setContentDescription(CharSequence contentDescription) {
            logger.debug("remote call to setContentDescription(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setContentDescription(contentDescription);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setContentDescription(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The colour int is forwarded unchanged; a RemoteException is logged and dropped.
         */
        @Override
        public final void setDrawingCacheBackgroundColor(int color) {
            logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheBackgroundColor(color);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isDrawingCacheEnabled; no local flag is kept, so reading it back goes to the
         * host again.
         */
        @Override
        public final void setDrawingCacheEnabled(boolean enabled) {
            logger.debug("remote call to setDrawingCacheEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheEnabled(enabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The quality int is forwarded without checking it against any set of values.
         */
        @Override
        public final void setDrawingCacheQuality(int quality) {
            logger.debug("remote call to setDrawingCacheQuality(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheQuality(quality);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isDuplicateParentStateEnabled; the flag is forwarded unchanged.
         */
        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled) {
            logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isEnabled; a failure is only visible in the log.
         */
        @Override
        public final void setEnabled(boolean enabled) {
            logger.debug("remote call to setEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setEnabled(enabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The length is forwarded unchanged. Horizontal and vertical fading edges have separate
         * getters, but this one setter covers whatever the host applies it to.
         */
        @Override
        public final void setFadingEdgeLength(int length) {
            logger.debug("remote call to setFadingEdgeLength(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFadingEdgeLength(length);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setFadingEdgeLength(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Boolean forwarded as is; there is no matching getter in this proxy.
         */
        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled) {
            logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isFocusable; the value is not cached here.
         */
        @Override
        public final void setFocusable(boolean focusable) {
            logger.debug("remote call to setFocusable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFocusable(focusable);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setFocusable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isFocusableInTouchMode; the flag is forwarded unchanged.
         */
        @Override
        public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
            logger.debug("remote call to setFocusableInTouchMode(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isHapticFeedbackEnabled; failure is only logged.
         */
        @Override
        public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
            logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwarded unchanged; there is no getter for this flag in the proxy.
         */
        @Override
        public final void setHasTransientState(boolean hasTransientState) {
            logger.debug("remote call to setHasTransientState(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHasTransientState(hasTransientState);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setHasTransientState(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isHorizontalFadingEdgeEnabled; a separate remote call from the vertical
         * variant.
         */
        @Override
        public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
            logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isHorizontalScrollBarEnabled; failure is logged and dropped.
         */
        @Override
        public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
            logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isHovered; the flag is forwarded as is.
         */
        @Override
        public final void setHovered(boolean hovered) {
            logger.debug("remote call to setHovered(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHovered(hovered);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setHovered(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getId. After a failed set, getId still returns whatever the host holds, or -1
         * if that call fails too.
         */
        @Override
        public final void setId(int id) {
            logger.debug("remote call to setId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setId(id);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getKeepScreenOn; failure is only logged.
         */
        @Override
        public final void setKeepScreenOn(boolean keepScreenOn) {
            logger.debug("remote call to setKeepScreenOn(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setKeepScreenOn(keepScreenOn);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id is forwarded unchanged and is not checked against any existing view.
         */
        @Override
        public final void setLabelFor(int id) {
            logger.debug("remote call to setLabelFor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLabelFor(id);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setLabelFor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The direction int crosses as is, with no check against known constants.
         */
        @Override
        public final void setLayoutDirection(int layoutDirection) {
            logger.debug("remote call to setLayoutDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLayoutDirection(layoutDirection);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setLayoutDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Raw edge value forwarded; pairs with getLeft.
         */
        @Override
        public final void setLeft(int left) {
            logger.debug("remote call to setLeft(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLeft(left);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setLeft(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isLongClickable; a RemoteException is logged and dropped.
         */
        @Override
        public final void setLongClickable(boolean longClickable) {
            logger.debug("remote call to setLongClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLongClickable(longClickable);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setLongClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getMinimumHeight; the value is sent unchanged.
         */
        @Override
        public final void setMinimumHeight(int minHeight) {
            logger.debug("remote call to setMinimumHeight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumHeight(minHeight);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setMinimumHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwarded unchanged; the proxy offers no matching width getter.
         */
        @Override
        public final void setMinimumWidth(int minWidth) {
            logger.debug("remote call to setMinimumWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumWidth(minWidth);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setMinimumWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Next-focus setters forward the id unchanged; each pairs with the getter of the same
         * direction.
         */
        @Override
        public final void setNextFocusDownId(int nextFocusDownId) {
            logger.debug("remote call to setNextFocusDownId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setNextFocusDownId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Same pattern as the other next-focus setters; the id is not validated here.
         */
        @Override
        public final void setNextFocusForwardId(int nextFocusForwardId) {
            logger.debug("remote call to setNextFocusForwardId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setNextFocusForwardId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards the id as is; pairs with getNextFocusLeftId.
         */
        @Override
        public final void setNextFocusLeftId(int nextFocusLeftId) {
            logger.debug("remote call to setNextFocusLeftId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setNextFocusLeftId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards the id as is; pairs with getNextFocusRightId.
         */
        @Override
        public final void setNextFocusRightId(int nextFocusRightId) {
            logger.debug("remote call to setNextFocusRightId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setNextFocusRightId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards the id as is; pairs with getNextFocusUpId.
         */
        @Override
        public final void setNextFocusUpId(int nextFocusUpId) {
            logger.debug("remote call to setNextFocusUpId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setNextFocusUpId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The listener is wrapped with getInstance before the PID is recorded, so the call
         * receives a Remote wrapper, not the raw listener. A null listener skips wrapping and is
         * passed as null.
         */
        @Override
        public final void setOnClickListener(IRaptorOnClickListener listener) {
            logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
            try {
                IRaptorOnClickListener.Remote remote = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnClickListener(remote);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Same wrapping as setOnClickListener, using the focus-change listener's own Remote type;
         * null is passed through unwrapped.
         */
        @Override
        public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
            logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
            try {
                IRaptorOnFocusChangeListener.Remote remote = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnFocusChangeListener(remote);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Wraps the key listener in its Remote type before the call, or passes null as is.
         */
        @Override
        public final void setOnKeyListener(IRaptorOnKeyListener l) {
            logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
            try {
                IRaptorOnKeyListener.Remote remote = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnKeyListener(remote);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Wraps the long-click listener the same way; the wrapping happens inside the try, so the
         * PID is still cleared if it throws.
         */
        @Override
        public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
            logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
            try {
                IRaptorOnLongClickListener.Remote remote = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnLongClickListener(remote);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Wraps the touch listener in its Remote type; null is passed straight through.
         */
        @Override
        public final void setOnTouchListener(IRaptorOnTouchListener l) {
            logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
            try {
                IRaptorOnTouchListener.Remote remote = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnTouchListener(remote);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getOverScrollMode; the mode int is forwarded without checking.
         */
        @Override
        public final void setOverScrollMode(int overScrollMode) {
            logger.debug("remote call to setOverScrollMode(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOverScrollMode(overScrollMode);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setOverScrollMode(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The four values are sent in left, top, right, bottom order, matching the remote method's
         * parameters.
         */
        @Override
        public final void setPadding(int left, int top, int right, int bottom) {
            logger.debug("remote call to setPadding(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPadding(left, top, right, bottom);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setPadding(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Start and end are forwarded as given; no conversion to left and right happens here.
         */
        @Override
        public final void setPaddingRelative(int start, int top, int end, int bottom) {
            logger.debug("remote call to setPaddingRelative(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getPivotX; the float is sent unchanged.
         */
        @Override
        public final void setPivotX(float pivotX) {
            logger.debug("remote call to setPivotX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPivotX(pivotX);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setPivotX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getPivotY; failure is only logged.
         */
        @Override
        public final void setPivotY(float pivotY) {
            logger.debug("remote call to setPivotY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPivotY(pivotY);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setPivotY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isPressed; the flag is forwarded as is.
         */
        @Override
        public final void setPressed(boolean pressed) {
            logger.debug("remote call to setPressed(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPressed(pressed);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setPressed(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Raw edge value forwarded; pairs with getRight.
         */
        @Override
        public final void setRight(int right) {
            logger.debug("remote call to setRight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRight(right);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setRight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getRotation; the angle is sent with no normalising on this side.
         */
        @Override
        public final void setRotation(float rotation) {
            logger.debug("remote call to setRotation(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotation(rotation);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setRotation(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getRotationX; the float is forwarded unchanged.
         */
        @Override
        public final void setRotationX(float rotationX) {
            logger.debug("remote call to setRotationX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotationX(rotationX);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setRotationX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getRotationY; a RemoteException is logged and dropped.
         */
        @Override
        public final void setRotationY(float rotationY) {
            logger.debug("remote call to setRotationY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotationY(rotationY);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setRotationY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isSaveEnabled; the flag is forwarded as is.
         */
        @Override
        public final void setSaveEnabled(boolean enabled) {
            logger.debug("remote call to setSaveEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSaveEnabled(enabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setSaveEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getScaleX; no clamping on this side, so a value such as 0 or a negative one
         * reaches the host as given.
         */
        @Override
        public final void setScaleX(float scaleX) {
            logger.debug("remote call to setScaleX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScaleX(scaleX);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScaleX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getScaleY; same pass-through as setScaleX.
         */
        @Override
        public final void setScaleY(float scaleY) {
            logger.debug("remote call to setScaleY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScaleY(scaleY);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScaleY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getScrollBarDefaultDelayBeforeFade; the int is not checked for sign here.
         */
        @Override
        public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
            logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getScrollBarFadeDuration; forwarded unchanged.
         */
        @Override
        public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
            logger.debug("remote call to setScrollBarFadeDuration(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getScrollBarSize; the size is sent as given.
         */
        @Override
        public final void setScrollBarSize(int scrollBarSize) {
            logger.debug("remote call to setScrollBarSize(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarSize(scrollBarSize);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollBarSize(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getScrollBarStyle; the style int is not checked against known values.
         */
        @Override
        public final void setScrollBarStyle(int style) {
            logger.debug("remote call to setScrollBarStyle(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarStyle(style);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollBarStyle(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isScrollContainer; the flag is forwarded unchanged.
         */
        @Override
        public final void setScrollContainer(boolean isScrollContainer) {
            logger.debug("remote call to setScrollContainer(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollContainer(isScrollContainer);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollContainer(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getScrollX; an absolute value sent as is, unlike scrollBy, which sends
         * deltas.
         */
        @Override
        public final void setScrollX(int value) {
            logger.debug("remote call to setScrollX(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollX(value);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollX(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getScrollY; forwarded unchanged.
         */
        @Override
        public final void setScrollY(int value) {
            logger.debug("remote call to setScrollY(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollY(value);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollY(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isScrollbarFadingEnabled; failure is only logged.
         */
        @Override
        public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
            logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isSelected; the flag is forwarded as is.
         */
        @Override
        public final void setSelected(boolean selected) {
            logger.debug("remote call to setSelected(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSelected(selected);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setSelected(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isSoundEffectsEnabled; a RemoteException is logged and dropped.
         */
        @Override
        public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
            logger.debug("remote call to setSoundEffectsEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The visibility flags int is forwarded unchanged; there is no matching getter in this
         * proxy.
         */
        @Override
        public final void setSystemUiVisibility(int visibility) {
            logger.debug("remote call to setSystemUiVisibility(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSystemUiVisibility(visibility);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setSystemUiVisibility(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The alignment int is forwarded without checking; no getter exists for it here.
         */
        @Override
        public final void setTextAlignment(int textAlignment) {
            logger.debug("remote call to setTextAlignment(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextAlignment(textAlignment);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTextAlignment(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The direction int is forwarded as is; failure is only logged.
         */
        @Override
        public final void setTextDirection(int textDirection) {
            logger.debug("remote call to setTextDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextDirection(textDirection);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTextDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Raw edge value forwarded; pairs with getTop.
         */
        @Override
        public final void setTop(int top) {
            logger.debug("remote call to setTop(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTop(top);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTop(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getTranslationX; the float is sent unchanged.
         */
        @Override
        public final void setTranslationX(float translationX) {
            logger.debug("remote call to setTranslationX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationX(translationX);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTranslationX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getTranslationY; forwarded unchanged.
         */
        @Override
        public final void setTranslationY(float translationY) {
            logger.debug("remote call to setTranslationY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationY(translationY);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTranslationY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isVerticalFadingEdgeEnabled; failure is only logged.
         */
        @Override
        public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
            logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with isVerticalScrollBarEnabled; the flag is forwarded as is.
         */
        @Override
        public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
            logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getVerticalScrollbarPosition; the position int is not checked here.
         */
        @Override
        public final void setVerticalScrollbarPosition(int position) {
            logger.debug("remote call to setVerticalScrollbarPosition(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollbarPosition(position);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getVisibility; the int crosses unchanged, and a failed read of it returns -1.
         */
        @Override
        public final void setVisibility(int visibility) {
            logger.debug("remote call to setVisibility(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVisibility(visibility);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setVisibility(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with the willNotCacheDrawing getter below; the flag is forwarded as is.
         */
        @Override
        public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
            logger.debug("remote call to setWillNotCacheDrawing(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with the willNotDraw getter below; failure is only logged.
         */
        @Override
        public final void setWillNotDraw(boolean willNotDraw) {
            logger.debug("remote call to setWillNotDraw(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotDraw(willNotDraw);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setWillNotDraw(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getX; the position is sent unchanged.
         */
        @Override
        public final void setX(float x) {
            logger.debug("remote call to setX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setX(x);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Pairs with getY; a RemoteException is logged and dropped.
         */
        @Override
        public final void setY(float y) {
            logger.debug("remote call to setY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setY(y);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * False covers both a host that shows no menu and a failed call.
         */
        @Override
        public final boolean showContextMenu() {
            logger.debug("remote call to showContextMenu()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.showContextMenu();
            } catch(RemoteException e) {
                logger.error("Remote call failed for showContextMenu()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's flag, or false after a RemoteException.
         */
        @Override
        public final boolean willNotCacheDrawing() {
            logger.debug("remote call to willNotCacheDrawing()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotCacheDrawing();
            } catch(RemoteException e) {
                logger.error("Remote call failed for willNotCacheDrawing()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure, which a caller would read as "will draw".
         */
        @Override
        public final boolean willNotDraw() {
            logger.debug("remote call to willNotDraw()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotDraw();
            } catch(RemoteException e) {
                logger.error("Remote call failed for willNotDraw()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Host-side receiver for the spectra methods: each incoming call runs on the
         * implementation held here, and any Throwable is logged instead of being sent back, so the
         * calling process sees a normal return. The inherited view methods do not arrive here;
         * they go through the separate binder made by IRaptorView.Remote.createBinder.
         */
        private final static class IRemoteSpectraViewStub extends
                IRemoteSpectraView.Stub
        {
            /**
             * A strong reference, unlike Remote.impl, so the implementation stays reachable for as
             * long as this stub is.
             */
            private final ISpectraView rpcInterface;

            private final Remote remoteContainer;

            public IRemoteSpectraViewStub(ISpectraView rpcInterface,
                    Remote remote)
            {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }

            /**
             * Catching Throwable also swallows Errors thrown by the implementation; they show up
             * only in the host's log.
             */
            @Override
            public final void addSeries(Series series) throws RemoteException
            {
                try
                {
                    rpcInterface.addSeries(series);
                }
                catch (Throwable t)
                {
                    logger.error("addSeries(Series) failed", t);
                }
            }

            /**
             * Any Throwable yields false, matching the proxy's fallback for this method.
             */
            @Override
            public final boolean setSeriesVisibility(int seriesID, boolean visible) throws RemoteException
            {
                try
                {
                    return rpcInterface.setSeriesVisibility(seriesID, visible);
                }
                catch (Throwable t)
                {
                    logger.error("setSeriesVisibility(int, boolean) failed", t);
                }
                return false;
            }

            /**
             * Exceptions from the implementation stay on the host; the caller's void call returns
             * normally.
             */
            @Override
            public final void setDomainLabel(String label) throws RemoteException
            {
                try
                {
                    rpcInterface.setDomainLabel(label);
                }
                catch (Throwable t)
                {
                    logger.error("setDomainLabel(String) failed", t);
                }
            }

            /**
             * Same handling as setDomainLabel, through its own remote method.
             */
            @Override
            public final void setRangeLabel(String label) throws RemoteException
            {
                try
                {
                    rpcInterface.setRangeLabel(label);
                }
                catch (Throwable t)
                {
                    logger.error("setRangeLabel(String) failed", t);
                }
            }

            /**
             * The scale object arrives already unmarshalled and is handed to the implementation
             * unchanged.
             */
            @Override
            public final void setScale(SpectraScale scale) throws RemoteException {
                try
                {
                    rpcInterface.setScale(scale);
                }
                catch (Throwable t)
                {
                    logger.error("setScale(SpectraScale) failed", t);
                }
            }

            /**
             * The flag is passed through; a host-side failure is logged, not reported back.
             */
            @Override
            public final void setNormalize(boolean normalize) throws RemoteException
            {
                try
                {
                    rpcInterface.setNormalize(normalize);
                }
                catch (Throwable t)
                {
                    logger.error("setNormalize(boolean) failed", t);
                }
            }

            /**
             * Receives the single-argument form; the coloured form arrives through
             * addTitleWithColor below.
             */
            @Override
            public final void addTitle(String title) throws RemoteException
            {
                try
                {
                    rpcInterface.addTitle(title);
                }
                catch (Throwable t)
                {
                    logger.error("addTitle(String) failed", t);
                }
            }

            /**
             * Reverses the proxy's renaming: addTitleWithColor arrives here and calls the
             * two-argument addTitle.
             */
            @Override
            public final void addTitleWithColor(String title, int color) throws RemoteException
            {
                try
                {
                    rpcInterface.addTitle(title, color);
                }
                catch (Throwable t)
                {
                    logger.error("addTitleWithColor(String, int) failed", t);
                }
            }

            /**
             * The index goes to the implementation unchecked; an out-of-range exception is logged
             * here.
             */
            @Override
            public final void removeTitle(int index) throws RemoteException
            {
                try
                {
                    rpcInterface.removeTitle(index);
                }
                catch (Throwable t)
                {
                    logger.error("removeTitle(int) failed", t);
                }
            }

            /**
             * Used by Remote.getLocalInterface once the weak reference has been dropped, returning
             * the implementation given at construction.
             */
            public ISpectraView getLocalInterface()
            {
                return rpcInterface;
            }
        }
    }
}
