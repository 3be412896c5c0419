/*
 * Lets one process use a button view that lives in another process, through binder proxies.
 * IRaptorButton brings in the whole text-view API, and its nested Remote class is the Parcelable
 * proxy that does the work. On the host side, getInstance wraps a live button and registers it in
 * a shared cache. The first writeToParcel turns it into three binder stubs: button, view and text
 * view. On the receiving side, CREATOR hands the parcel to a swappable unmarshaller that rebuilds
 * a Remote from those binders. Each forwarded method sets the host pid in ParcelCache, calls the
 * view or text-view stub, logs a RemoteException and returns a default (-1, false or null), then
 * clears the pid in finally.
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
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.ui.text.RaptorEditable;
import java.util.List;
import android.view.inputmethod.ExtractedText;
import gov.welvovel.api.SerializableParcelable;
import java.util.Locale;
import android.widget.TextView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;

/**
 * The interface body holds no methods of its own, only the unmarshaller hook and the Remote proxy,
 * so its API is exactly the inherited text-view API.
 */
public interface IRaptorButton extends IRaptorTextView {

    /**
     * Factory that turns an incoming parcel into a Remote. CREATOR and unmarshall both go through
     * the instance currently installed, so replacing it changes how every later parcel becomes a
     * proxy.
     */
    interface IRaptorButtonUnmarshaller {
        /**
         * An implementation must read the parcel in the layout writeToParcel produces: a leading
         * int, the host pid, the identity hash, then a binder array of three entries in button,
         * view, text-view order.
         */
        public Remote newInstance(Parcel source);
    }
	
	
    /**
     * Remote has two roles. Built by getInstance, it wraps a live button in this process and holds
     * no stubs until its first writeToParcel. Built from a parcel, it holds only binder proxies
     * and forwards calls to the host process. The button stub serves identity, locality and death
     * links. View calls go through remoteIRaptorView, and text calls through
     * remoteIRaptorTextView.
     */
    class Remote implements Parcelable,
                            IRaptorButton,
                            IRemoteAPI<IRaptorButton>,
                            RaptorView,
                            RaptorTextView
    {      
        /**
         * Binder-side object that pairs a local button with the Remote that exported it. isLocal
         * and getLocalInterface test for this exact class with instanceof, which is how a
         * same-process proxy is told apart from a cross-process one.
         */
        private static final class IRemoteRaptorButtonStub extends IRemoteRaptorButton.Stub {
			/**
			 * The object that receives the calls arriving through this stub. It is a plain final
			 * reference, unlike the WeakReference Remote keeps before parcelling.
			 */
			private final IRaptorButton rpcInterface;
			private final IRaptorButton.Remote remoteContainer;
			public IRemoteRaptorButtonStub(IRaptorButton rpcInterface, IRaptorButton.Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			/**
			 * When remoteMe is this stub, this lets Remote hand back the original button instead
			 * of itself, so callers in the host process can skip IPC.
			 */
			public IRaptorButton getLocalInterface() {
				return rpcInterface;
			}
        }

        /**
         * Shared by every Remote instance. Each forwarded method logs a debug line on entry and an
         * error line, with the exception, when the binder call throws RemoteException.
         */
        private static final Logger logger = Logger.getLogger(IRaptorButton.Remote.class);

        // Caches raw objects so only one remote proxy exists per instance
        private static final RemoteInstanceCache<IRaptorButton, IRaptorButton.Remote> instanceCache = new RemoteInstanceCache<IRaptorButton, IRaptorButton.Remote>();
        
        /**
         * Default factory that just calls the protected Parcel constructor. It sits in its own
         * constant, separate from the mutable unmarshaller field that CREATOR reads.
         */
        private static final IRaptorButtonUnmarshaller defaultUnmarshaller = new IRaptorButtonUnmarshaller() {
        	public Remote newInstance(Parcel source) {
        		return new Remote(source);
        	}
        };
        
        /**
         * Current factory, read afresh on each CREATOR or unmarshall call. The field is neither
         * volatile nor synchronized, so the Java memory model gives no cross-thread visibility
         * guarantee for a swap made by setUnmarshaller.
         */
        static IRaptorButtonUnmarshaller unmarshaller = defaultUnmarshaller;

        /**
         * Android's unparcelling hook. It never builds a Remote directly but defers to the current
         * unmarshaller, so a custom factory also governs parcels that the framework reads.
         */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
        {
        	public Remote createFromParcel(Parcel in) {
        		// The parcel is passed on untouched; the factory is responsible for consuming the
        		// layout written by writeToParcel.
        		return unmarshaller.newInstance(in);
        	}

							// Typed array for Parcelable array support. The elements start as
							// null, and the framework fills them one at a time through
							// createFromParcel.
							public IRaptorButton.Remote[] newArray(int size) {
			             return new IRaptorButton.Remote[size];
        	}
        };
                
        // Process in which this instance was created
        private final int hostPID;
        /**
         * The System.identityHashCode of the raw object in the host process. equals() compares it
         * with hostPID.
         */
        private final int identityHash;
        
        // Stub for the underlying host object
        private IRemoteRaptorButton remoteMe;

        // Stubs for superclasses
        private IRemoteRaptorView remoteIRaptorView;
        /**
         * The three stub fields are null on a proxy built by getInstance until its first
         * writeToParcel. A proxy read from a parcel gets all three in its constructor. This field
         * fills from binder slot 2.
         */
        private IRemoteRaptorTextView remoteIRaptorTextView;

        // Actual object
        private WeakReference<IRaptorButton> impl;
        
        /**
         * Used only by getInstance. Through the weak reference, the proxy alone does not keep the
         * button reachable. The pid and identity hash are captured now because they travel in the
         * parcel and are what equals compares.
         */
        private Remote(IRaptorButton rpcInterface) {
            this.impl = new WeakReference<IRaptorButton>(rpcInterface);    
            // Records the process that created the wrapper. Forwarded calls later pass this pid to
            // ParcelCache.setRemotePid.
            this.hostPID = android.os.Process.myPid();
            // System.identityHashCode is not unique per object, so two live buttons in one process
            // can report the same value. Pairing it with the pid narrows matches across processes
            // only.
            this.identityHash = System.identityHashCode(rpcInterface);
        }
        
        /**
         * Constructs a proxy from the binders held in a parcel.
         * 
         * @param source Parcel from which to instantiate
         */
        protected Remote(Parcel source) {
        	// Discards the leading int that writeToParcel writes as 3. It is read only to keep the
        	// later reads aligned; without it, hostPID would receive that 3 and every field after
        	// it would shift.
        	source.readInt();
        	
            // Read host process and identity
            hostPID = source.readInt();
            // Parcel reads are positional, so the pid must be read before the hash, mirroring the
            // write order in writeToParcel.
            identityHash = source.readInt();
                    
            // Read superclass stubs
            final IBinder[] binders = source.createBinderArray();
            // Binders arrive in fixed slots: 0 is the button, 1 the view, 2 the text view.
            // Stub.asInterface returns the local stub itself when the binder lives in this
            // process, which is what makes isLocal true for a proxy written and read back in one
            // process.
            remoteMe = IRemoteRaptorButton.Stub.asInterface(binders[0]);
            // Slot 1 backs every view-level method in this class, from getAlpha through
            // willNotDraw.
            remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[1]);
            // Slot 2 backs every text-level method, from addTextChangedListener through setWidth.
            remoteIRaptorTextView = IRemoteRaptorTextView.Stub.asInterface(binders[2]);       
        }
        
        public final int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }
        
        /**
         * Writes the int 3, the pid, the hash, then three binders. The first write from a
         * getInstance proxy builds the stubs from the live button, hands the cache entry over and
         * drops impl. Later writes skip that block and reuse the same stubs, so every copy sent
         * out refers to the same binders. flags is not used.
         */
        public final void writeToParcel(Parcel destRound, int flags) {
            // Marshall config
        	destRound.writeInt(3);
            destRound.writeInt(hostPID);
            destRound.writeInt(identityHash);
            
            // Marshall superclass stubs
            final IBinder[] binders = new IBinder[3];
            // impl is non-null only until the first write, so this check makes stub creation a
            // one-time step per proxy.
            if(null != impl) {
            	// Passing this ties the button stub back to this proxy. The view and text-view
            	// stubs below are built with a null container.
            	remoteMe = createBinder(impl.get(), this);
            	remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
            	remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(impl.get(), null);
            	// Must run before impl is cleared, because it needs impl.get() to name the object
            	// whose cache entry changes state.
            	instanceCache.transitionToRemote(impl.get(), this);
            	// Clearing impl also marks that the stubs now exist. A later write that still saw
            	// impl set would build new stubs and so new binder identities.
            	impl = null;
            }
            // On a proxy read from a parcel, these fields came from the constructor. The binders
            // written here are then the proxies that were received, so the Remote can be passed on
            // to a further process unchanged.
            binders[0] = remoteMe.asBinder();
            binders[1] = remoteIRaptorView.asBinder();
            binders[2] = remoteIRaptorTextView.asBinder();
  
            // The array is written after the three ints, matching the read in the Parcel
            // constructor.
            destRound.writeBinderArray(binders);
        }
        
        /**
         * Equality rests on hostPID and identityHash, so a proxy read from a parcel equals the
         * local proxy it was written from.
         */
        @Override
        public boolean equals(Object o) {
        	// Two proxies match when both the pid and the identity hash match. The other object
        	// must itself be a Remote, so a raw button never equals its own proxy.
        	return o instanceof Remote && ((Remote)o).identityHash == identityHash
        			&& ((Remote)o).hostPID == hostPID;
        }

        /**
         * Uses the same two ints as equals, so equal proxies hash alike. For example, hostPID 1200
         * and identityHash 77 give 31 * 1200 + 77 = 37277. Integer overflow only wraps, which
         * keeps the two consistent.
         */
        @Override
        public int hashCode() {
        	return 31 * hostPID + identityHash;
        }

        /**
         * Creates an object capable of handling IPC to expose this object.
         * @param rpcInterface Object to use for method calls.
         * @param remote Proxy the stub belongs to.
         * @return Stub for IPC
         */
        public static final IRemoteRaptorButton createBinder(
                IRaptorButton rpcInterface, Remote remote)
        {
        	// Returns a new stub on every call. writeToParcel calls this only once per proxy,
        	// which is what keeps a proxy's button binder stable.
        	return new IRemoteRaptorButtonStub(rpcInterface, remote);
        }
        
        // ************** Begin API methods ***************
    
        public final boolean isLocal() { return remoteMe instanceof IRemoteRaptorButtonStub; }
        /**
         * If remoteMe is a stub of this process, returns the wrapped button; otherwise returns
         * this. A getInstance proxy not yet written has a null remoteMe, so it also returns itself
         * here.
         */
        public final IRaptorButton getLocalInterface() { return remoteMe instanceof IRemoteRaptorButtonStub ? ((IRemoteRaptorButtonStub)remoteMe).getLocalInterface() : this; }
        /**
         * The pid stored in the parcel, or the creating process's own pid for a getInstance proxy.
         * Every forwarded call hands it to ParcelCache.
         */
        public final int getHostPID() { return hostPID; }
        public final int getIdentityHash() { return identityHash; }
        
        // ********** Public STATIC method interface **********
        
        public static final void setUnmarshaller(IRaptorButtonUnmarshaller unmarshaller) { Remote.unmarshaller = unmarshaller; }
        /**
         * Same path as CREATOR, for code that reads a Remote from a parcel by hand. The parcel
         * must be positioned at the leading int.
         */
        public static final Remote unmarshall(Parcel source) { return unmarshaller.newInstance(source); }
        
        /**
         * Creates or retrieves a proxy for the specified object.
         * 
         * @param rpcInterface Underlying impl object.
         * @return Proxy representing the specified impl.
         */
        public static final Remote getInstance(IRaptorButton rpcInterface) {
            // Null in gives null out, so callers can pass optional buttons straight through.
            if (null == rpcInterface)
                return null;
            
            else if (rpcInterface instanceof Remote)
                return (Remote)rpcInterface;
                        
            else {
                // Looks up the proxy already registered for this object. Repeated calls for one
                // button then give the same Remote, and so the same binders once it is parcelled.
                Remote result = instanceCache.getRemote(rpcInterface);

                // First request for this object: create a proxy and register it, so the next
                // lookup finds it instead of building another.
                if (null == result) {
                    result = new Remote(rpcInterface); 
                    instanceCache.addLocal(rpcInterface, result);
                }

                // Whether found or new, the proxy returned is the one the cache now holds for this
                // object.
                return result;
            }
        }
        
        /**
         * Both delegate to the shared cache that getInstance reads. An entry removed here means
         * the next getInstance for that object builds a fresh Remote.
         */
        public static final void clearLiveImpls() { instanceCache.clear(); }
        public static final void cleanInstanceCache() { instanceCache.cleanImpls(); }
        
        // *************************************************
        // ************ Begin local API methods ************   
        // *************************************************

        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException { this.remoteMe.asBinder().linkToDeath(recipient, flags); }
        /**
         * Death links go through the button stub's binder, so remoteMe must be set, either by the
         * Parcel constructor or by a first writeToParcel. For an in-process Binder, Android's
         * linkToDeath does nothing, since a local object cannot die separately.
         */
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) { this.remoteMe.asBinder().unlinkToDeath(recipient, flags); }
        
        /* BEGIN IRaptorView IMPLEMENTATION */
        public final RaptorView findRaptorViewById(int id) {
            // Returns whatever the view stub hands back, with no unwrapping to a local object. A
            // RemoteException gives null, the same value a host returns when no view has that id.
            logger.debug("remote call to findRaptorViewById(int)");
            // The try covers only the binder call. The finally clears the pid on every exit, a
            // normal return included, so no later call inherits this host's pid.
            try {
                // The pid is set just before the stub call and cleared right after it, which marks
                // this host process for ParcelCache during the call.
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
         * On RemoteException this returns -1, below the 0 to 1 range of View alpha, as the int
         * literal at the end widened to -1.0f.
         */
        @Override public final float getAlpha() {
            logger.debug("remote call to getAlpha()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The value is returned from inside the try; Java still runs the finally, clearing
                // the pid, before the value reaches the caller.
                return remoteIRaptorView.getAlpha();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getAlpha()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return -1;
        }
        
        /**
         * Android's View.getBaseline itself returns -1 when a view has no baseline, so a failed
         * call reads the same as a view without one.
         */
        @Override public final int getBaseline() {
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
         * A layout coordinate of -1 is legal, so a caller sees the same number for a failed call
         * and a real position; only the error log tells them apart.
         */
        @Override public final int getBottom() {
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
         * The -1 fallback is an int literal that widens to -1.0f, because the method returns
         * float.
         */
        @Override public final float getCameraDistance() {
            logger.debug("remote call to getCameraDistance()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getCameraDistance();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCameraDistance()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return -1;
        }

        /**
         * The description crosses the binder as a CharSequence. A failed call returns null, the
         * same as a view with no description set.
         */
        @Override public final CharSequence getContentDescription() {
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
         * A void call with an out parameter. This method never writes outRect itself, so any
         * values it holds afterwards come only from the stub call.
         */
        @Override public final void getDrawingRect(Rect outRect) {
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
         * Fallback -1. A caller centring content with getHeight() / 2 gets 0 after a failure,
         * because Java integer division truncates -1 / 2 toward zero.
         */
        @Override public final int getHeight() {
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
         * Returns -1 when the binder call fails, since a real length is reported by the host as
         * is.
         */
        @Override public final int getHorizontalFadingEdgeLength() {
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
         * The -1 fallback equals View.NO_ID, so a failed call looks like a view with no id
         * assigned.
         */
        @Override public final int getId() {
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
         * A failed call returns false, which reads as the screen-on flag not being set.
         */
        @Override public final boolean getKeepScreenOn() {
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
         * Same round trip as getRight. Computing a width as getRight() - getLeft() with both calls
         * failed gives -1 - (-1) = 0.
         */
        @Override public final int getLeft() {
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
         * The measured values come from the host's last measure pass. This proxy adds only the -1
         * fallback.
         */
        @Override public final int getMeasuredHeight() {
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
         * The host packs size and state bits into one int. The -1 fallback has every bit set:
         * masking it with View.MEASURED_SIZE_MASK (0x00ffffff) yields 16777215, and the state bits
         * read as MEASURED_STATE_TOO_SMALL.
         */
        @Override public final int getMeasuredHeightAndState() {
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
         * The -1 fallback sets every state bit at once, in both the width and the height parts of
         * the value.
         */
        @Override public final int getMeasuredState() {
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
         * Fallback -1, as for getMeasuredHeight; no extra work is done on the value.
         */
        @Override public final int getMeasuredWidth() {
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
         * As with the height variant, a fallback of -1 masked with View.MEASURED_SIZE_MASK gives
         * 16777215, not a small error size.
         */
        @Override public final int getMeasuredWidthAndState() {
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
         * The minimum height set on the host view, or -1 when the binder call throws.
         */
        @Override public final int getMinimumHeight() {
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
         * The -1 fallback equals View.NO_ID, which Android also returns when no explicit down
         * target is set, so failure and "unset" look the same.
         */
        @Override public final int getNextFocusDownId() {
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
         * As with the other next-focus getters, -1 is both the failure value and View.NO_ID.
         */
        @Override public final int getNextFocusForwardId() {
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
         * Returns the host's left focus target id; -1 on failure, matching View.NO_ID.
         */
        @Override public final int getNextFocusLeftId() {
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
         * Same round trip as getNextFocusLeftId, against the right-hand target.
         */
        @Override public final int getNextFocusRightId() {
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
         * Returns the host's up focus target id; a RemoteException gives -1.
         */
        @Override public final int getNextFocusUpId() {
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
         * Unlike plain getters, the result passes through the proxy's getLocalInterface. The
         * caller then gets whatever that proxy reports as its local object rather than the
         * wrapper; null stays null.
         */
        @Override public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
            logger.debug("remote call to getRaptorOnFocusChangeListener()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final IRaptorOnFocusChangeListener.Remote remoteResult = remoteIRaptorView.getRaptorOnFocusChangeListener();
                // The null check is needed because the host may have no listener set, and calling
                // getLocalInterface on null would throw.
                return remoteResult != null ? remoteResult.getLocalInterface() : null;
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return null;
        }

        /**
         * View defines over-scroll modes 0, 1 and 2. The -1 fallback matches none of them, so a
         * switch over those constants falls to its default.
         */
        @Override public final int getOverScrollMode() {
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
         * Padding is read through the view stub, not the text-view stub, even though text-view
         * padding getters exist further down.
         */
        @Override public final int getPaddingBottom() {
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
         * Returns -1 on a failed call. Added into layout arithmetic, that lowers a sum by one
         * instead of raising an error.
         */
        @Override public final int getPaddingLeft() {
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
         * Same pattern as getPaddingLeft: -1 on RemoteException, and the pid cleared in finally.
         */
        @Override public final int getPaddingRight() {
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
         * The last of the four padding getters. Each one is a separate binder call, so reading all
         * four costs four round trips.
         */
        @Override public final int getPaddingTop() {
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
         * Unwraps the parent proxy in the same way as the focus-change listener. A root view with
         * no parent and a failed call both give null.
         */
        @Override public final IRaptorViewParent getRaptorParent() {
            logger.debug("remote call to getRaptorParent()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // Holds the typed proxy first so the null check can run before getLocalInterface
                // is called.
                final IRaptorViewParent.Remote remoteResult = remoteIRaptorView.getRaptorParent();
                return remoteResult != null ? remoteResult.getLocalInterface() : null;
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRaptorParent()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return null;
        }

        /**
         * A pivot of -1 is a valid coordinate, so the fallback cannot be told from a real value
         * without the log.
         */
        @Override public final float getPivotX() {
            logger.debug("remote call to getPivotX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPivotX();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getPivotX()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return -1;
        }

        /**
         * Returns -1 when the binder call fails; no range check is applied to the value.
         */
        @Override public final float getPivotY() {
            logger.debug("remote call to getPivotY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPivotY();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getPivotY()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return -1;
        }

        /**
         * Pairs with getLeft for width math. See the worked 0 result there when both calls fail.
         */
        @Override public final int getRight() {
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
         * Unlike getRaptorParent, the result is returned as the stub gives it, with no
         * getLocalInterface unwrapping.
         */
        @Override public final RaptorView getRootRaptorView() {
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
         * Returns degrees, or -1 on failure. -1 degrees is itself a legal rotation.
         */
        @Override public final float getRotation() {
            logger.debug("remote call to getRotation()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotation();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRotation()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return -1;
        }

        /**
         * Same -1 fallback as getRotation, for rotation about the x axis.
         */
        @Override public final float getRotationX() {
            logger.debug("remote call to getRotationX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationX();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRotationX()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return -1;
        }


		/**
		 * Rotation about the y axis. The float fallback is written as -1f here, but it has the
		 * same value as the int literal used by the earlier getters.
		 */
		@Override
		public final float getRotationY() {

			logger.debug("remote call to getRotationY()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getRotationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		/**
		 * A scale of -1 is valid and mirrors the view, so a failed call reads as a horizontally
		 * flipped view.
		 */
		@Override
		public final float getScaleX() {

			logger.debug("remote call to getScaleX()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		/**
		 * As with getScaleX, the -1 fallback is a legal scale that flips the view, here
		 * vertically.
		 */
		@Override
		public final float getScaleY() {

			logger.debug("remote call to getScaleY()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScaleY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		/**
		 * A delay in milliseconds; -1 on failure, which no real delay uses.
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {

			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * A fade duration in milliseconds, forwarded as is; -1 if the binder call throws.
		 */
		@Override
		public final int getScrollBarFadeDuration() {

			logger.debug("remote call to getScrollBarFadeDuration()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollBarFadeDuration();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * The scrollbar size in pixels, read from the host; -1 on failure.
		 */
		@Override
		public final int getScrollBarSize() {

			logger.debug("remote call to getScrollBarSize()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollBarSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarSize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * The style constant from the host; -1 when the call fails, which matches no View
		 * scrollbar style.
		 */
		@Override
		public final int getScrollBarStyle() {

			logger.debug("remote call to getScrollBarStyle()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollBarStyle();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * A scroll offset of -1 is legal, since content can be scrolled slightly left, so the
		 * fallback overlaps a real value.
		 */
		@Override
		public final int getScrollX() {

			logger.debug("remote call to getScrollX()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * Vertical counterpart of getScrollX, with the same overlapping -1 fallback.
		 */
		@Override
		public final int getScrollY() {

			logger.debug("remote call to getScrollY()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * As an ARGB color int, the -1 fallback is 0xFFFFFFFF, opaque white, so a failure reads as
		 * a white solid color.
		 */
		@Override
		public final int getSolidColor() {

			logger.debug("remote call to getSolidColor()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getSolidColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSolidColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * The top edge in the parent; -1 on failure, which is also a legal coordinate.
		 */
		@Override
		public final int getTop() {

			logger.debug("remote call to getTop()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * Translation in pixels; -1 on failure. A real translation of -1 looks the same.
		 */
		@Override
		public final float getTranslationX() {

			logger.debug("remote call to getTranslationX()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getTranslationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		/**
		 * Same -1f fallback as getTranslationX, for the y axis.
		 */
		@Override
		public final float getTranslationY() {

			logger.debug("remote call to getTranslationY()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getTranslationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		/**
		 * The fade length in pixels from the host, or -1 when the call throws.
		 */
		@Override
		public final int getVerticalFadingEdgeLength() {

			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * View defines positions 0 (default), 1 (left) and 2 (right). The -1 fallback matches none
		 * of them.
		 */
		@Override
		public final int getVerticalScrollbarPosition() {

			logger.debug("remote call to getVerticalScrollbarPosition()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getVerticalScrollbarPosition();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * The width in pixels reported by the host view, or -1 when the binder call throws.
		 */
		@Override
		public final int getVerticalScrollbarWidth() {

			logger.debug("remote call to getVerticalScrollbarWidth()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getVerticalScrollbarWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * View uses VISIBLE 0, INVISIBLE 4 and GONE 8. The -1 fallback matches none of them, so a
		 * check like == View.VISIBLE is false after a failed call.
		 */
		@Override
		public final int getVisibility() {

			logger.debug("remote call to getVisibility()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * Fallback -1. Used as a divisor or in bounds math, it gives results with the opposite
		 * sign rather than an exception.
		 */
		@Override
		public final int getWidth() {

			logger.debug("remote call to getWidth()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * Compared with the same constants as getVisibility; -1 after a failure matches none of
		 * them.
		 */
		@Override
		public final int getWindowVisibility() {

			logger.debug("remote call to getWindowVisibility()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getWindowVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWindowVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		/**
		 * The absolute x position as a float, or -1f when the call fails.
		 */
		@Override
		public final float getX() {

			logger.debug("remote call to getX()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		/**
		 * Same pattern as getX for the y position.
		 */
		@Override
		public final float getY() {

			logger.debug("remote call to getY()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		/**
		 * False on failure, which reads the same as the view not holding focus.
		 */
		@Override
		public final boolean hasFocus() {

			logger.debug("remote call to hasFocus()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.hasFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Boolean getters return false when the binder call throws; for this one, that reads as no
		 * focusable view in the subtree.
		 */
		@Override
		public final boolean hasFocusable() {

			logger.debug("remote call to hasFocusable()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.hasFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * False on failure. That is indistinguishable from a host view with no click listener.
		 */
		@Override
		public final boolean hasOnClickListeners() {

			logger.debug("remote call to hasOnClickListeners()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.hasOnClickListeners();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Returns the host's activated state; a RemoteException gives false.
		 */
		@Override
		public final boolean isActivated() {

			logger.debug("remote call to isActivated()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isActivated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isActivated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * False on failure reads as not clickable, even when the host view is clickable.
		 */
		@Override
		public final boolean isClickable() {

			logger.debug("remote call to isClickable()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Forwarded unchanged. A failed call reports the view as not dirty.
		 */
		@Override
		public final boolean isDirty() {

			logger.debug("remote call to isDirty()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isDirty();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDirty()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * False when the call throws, which matches the default of the drawing cache being off.
		 */
		@Override
		public final boolean isDrawingCacheEnabled() {

			logger.debug("remote call to isDrawingCacheEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isDrawingCacheEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * The host's flag, or false if the binder call fails.
		 */
		@Override
		public final boolean isDuplicateParentStateEnabled() {

			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * A void call: a failure is only logged, and the caller gets no signal that the invalidate
		 * never reached the host.
		 */
		@Override
		public final void postInvalidate() {

			logger.debug("remote call to postInvalidate()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				this.remoteIRaptorView.postInvalidate();
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidate()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False on failure, so a failed check looks like a disabled view.
		 */
		@Override
		public final boolean isEnabled() {

			logger.debug("remote call to isEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Returns the host's focusable flag, or false when the call fails.
		 */
		@Override
		public final boolean isFocusable() {

			logger.debug("remote call to isFocusable()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Forwarded as is, with false as the failure value.
		 */
		@Override
		public final boolean isFocusableInTouchMode() {

			logger.debug("remote call to isFocusableInTouchMode()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isFocusableInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * False on failure reads as "not focused", the same as an unfocused host view.
		 */
		@Override
		public final boolean isFocused() {

			logger.debug("remote call to isFocused()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isFocused();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocused()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * The host's haptic-feedback flag, or false when the binder call throws.
		 */
		@Override
		public final boolean isHapticFeedbackEnabled() {

			logger.debug("remote call to isHapticFeedbackEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHapticFeedbackEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Reports the host's rendering mode, not this process's. A failed call gives false.
		 */
		@Override
		public final boolean isHardwareAccelerated() {

			logger.debug("remote call to isHardwareAccelerated()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHardwareAccelerated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Returns the flag from the host view; false on RemoteException.
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {

			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Same pattern as the fading-edge flag: one binder call, false on failure.
		 */
		@Override
		public final boolean isHorizontalScrollBarEnabled() {

			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * The hover state lives in the host; this returns false if the call fails.
		 */
		@Override
		public final boolean isHovered() {

			logger.debug("remote call to isHovered()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHovered();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHovered()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Reflects the host's mode; a failed call returns false.
		 */
		@Override
		public final boolean isInEditMode() {

			logger.debug("remote call to isInEditMode()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isInEditMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInEditMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Touch mode is read from the host side. False on failure reads as non-touch mode.
		 */
		@Override
		public final boolean isInTouchMode() {

			logger.debug("remote call to isInTouchMode()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * False on failure looks the same as no pending layout request.
		 */
		@Override
		public final boolean isLayoutRequested() {

			logger.debug("remote call to isLayoutRequested()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isLayoutRequested();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLayoutRequested()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Returns the host's flag, or false if the binder call throws.
		 */
		@Override
		public final boolean isLongClickable() {

			logger.debug("remote call to isLongClickable()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isLongClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLongClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * False on failure reads as a non-opaque view.
		 */
		@Override
		public final boolean isOpaque() {

			logger.debug("remote call to isOpaque()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isOpaque();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isOpaque()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Forwarded unchanged; false when the call throws.
		 */
		@Override
		public final boolean isPaddingRelative() {

			logger.debug("remote call to isPaddingRelative()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isPaddingRelative();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPaddingRelative()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * The pressed state from the host, or false on failure.
		 */
		@Override
		public final boolean isPressed() {

			logger.debug("remote call to isPressed()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isPressed();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPressed()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * False on failure reads as saving disabled.
		 */
		@Override
		public final boolean isSaveEnabled() {

			logger.debug("remote call to isSaveEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isSaveEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Returns the host's flag, or false when the call fails.
		 */
		@Override
		public final boolean isSaveFromParentEnabled() {

			logger.debug("remote call to isSaveFromParentEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isSaveFromParentEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Same pattern: one view-stub call, with false as the fallback.
		 */
		@Override
		public final boolean isScrollContainer() {

			logger.debug("remote call to isScrollContainer()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isScrollContainer();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollContainer()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * The fading flag from the host; false when the binder call throws.
		 */
		@Override
		public final boolean isScrollbarFadingEnabled() {

			logger.debug("remote call to isScrollbarFadingEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isScrollbarFadingEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * Returns the selection state from the host; false on failure.
		 */
		@Override
		public final boolean isSelected() {

			logger.debug("remote call to isSelected()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isSelected();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSelected()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * False on failure looks like a hidden view, which can make calling code skip work for a
		 * view that is on screen.
		 */
		@Override
		public final boolean isShown() {

			logger.debug("remote call to isShown()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isShown();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isShown()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

        /**
         * The sound-effects flag from the host, or false after a logged RemoteException.
         */
        @Override
        public final boolean isSoundEffectsEnabled() {
            logger.debug("remote call to isSoundEffectsEnabled()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.isSoundEffectsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSoundEffectsEnabled()",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Forwarded unchanged, with the usual false fallback.
         */
        @Override
        public final boolean isVerticalFadingEdgeEnabled() {
            logger.debug("remote call to isVerticalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.isVerticalFadingEdgeEnabled();
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for isVerticalFadingEdgeEnabled()",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host flag; false if the call fails.
         */
        @Override
        public final boolean isVerticalScrollBarEnabled() {
            logger.debug("remote call to isVerticalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.isVerticalScrollBarEnabled();
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for isVerticalScrollBarEnabled()",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The binder interface uses one distinct name per overload, so this bounded overload maps
         * to postInvalidateWithBounds. The four bounds pass in left, top, right, bottom order.
         */
        @Override
        public final void postInvalidate(int left, int top, int right, int bottom) {
            logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.postInvalidateWithBounds(left, top,
                        right, bottom);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for postInvalidateWithBounds(int, int, int, int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Maps to postInvalidateDelayedWithBounds. The delay goes through unchanged as a long, for
         * example 250 for a quarter second, followed by the four bounds.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds,
                int left, int top, int right, int bottom) {
            logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.postInvalidateDelayedWithBounds(
                        delayMilliseconds, left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The overload without bounds keeps the plain remote name, postInvalidateDelayed. The
         * delay is in milliseconds and measured on the host side.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds) {
            logger.debug("remote call to postInvalidateDelayed(long)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView
                        .postInvalidateDelayed(delayMilliseconds);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayed(long)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The overload with direction and rectangle maps to requestFocusWithRect. The result says
         * whether the host view took focus; false also covers a failed call.
         */
        @Override
        public final boolean requestFocus(int direction,
                Rect previouslyFocusedRect) {
            logger.debug("remote call to requestFocusWithRect(int, Rect)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestFocusWithRect(direction,
                        previouslyFocusedRect);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for requestFocusWithRect(int, Rect)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The overload with only a direction maps to requestFocusWithDirection.
         */
        @Override
        public final boolean requestFocus(int direction) {
            logger.debug("remote call to requestFocusWithDirection(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestFocusWithDirection(direction);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for requestFocusWithDirection(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The argument-free overload keeps the plain name. A failed call returns false, the same
         * as a refused request.
         */
        @Override
        public final boolean requestFocus() {
            logger.debug("remote call to requestFocus()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestFocus();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns whether the host view took focus; false on failure.
         */
        @Override
        public final boolean requestFocusFromTouch() {
            logger.debug("remote call to requestFocusFromTouch()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestFocusFromTouch();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusFromTouch()",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Only schedules work on the host. A binder failure leaves the host without the request,
         * and only the log shows it.
         */
        @Override
        public final void requestLayout() {
            logger.debug("remote call to requestLayout()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.requestLayout();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestLayout()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The single-argument form keeps the plain remote name.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle) {
            logger.debug("remote call to requestRectangleOnScreen(Rect)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestRectangleOnScreen(rectangle);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for requestRectangleOnScreen(Rect)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The overload with the immediate flag maps to requestImmediateRectangleOnScreen, because
         * the remote interface cannot reuse one name for two signatures.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle,
                boolean immediate) {
            logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestImmediateRectangleOnScreen(
                        rectangle, immediate);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Relative scroll. On the host, scrollBy(0, 10) from scrollY 30 leaves scrollY at 40.
         */
        @Override
        public final void scrollBy(int x, int y) {
            logger.debug("remote call to scrollBy(int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.scrollBy(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for scrollBy(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Absolute scroll, unlike scrollBy: scrollTo(0, 10) leaves scrollY at 10 whatever it was
         * before.
         */
        @Override
        public final void scrollTo(int x, int y) {
            logger.debug("remote call to scrollTo(int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.scrollTo(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for scrollTo(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Setters are void and swallow a RemoteException after logging it, so the caller cannot
         * tell whether the change reached the host.
         */
        @Override
        public final void setActivated(boolean activated) {
            logger.debug("remote call to setActivated(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setActivated(activated);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setActivated(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The float goes over as is; any clamping to the 0 to 1 range is up to the host.
         */
        @Override
        public final void setAlpha(float alpha) {
            logger.debug("remote call to setAlpha(float)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setAlpha(alpha);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setAlpha(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The ARGB int crosses unchanged; for example 0xFF00FF00 arrives as opaque green.
         */
        @Override
        public final void setBackgroundColor(int color) {
            logger.debug("remote call to setBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBackgroundColor(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends a bare resource id. It is resolved by whichever process handles the call on the
         * host side.
         */
        @Override
        public final void setBackgroundResource(int resid) {
            logger.debug("remote call to setBackgroundResource(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setBackgroundResource(resid);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setBackgroundResource(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sets one edge directly on the host view; the other edges are not touched.
         */
        @Override
        public final void setBottom(int bottom) {
            logger.debug("remote call to setBottom(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setBottom(bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBottom(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards the distance as a float with no conversion.
         */
        @Override
        public final void setCameraDistance(float distance) {
            logger.debug("remote call to setCameraDistance(float)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setCameraDistance(distance);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCameraDistance(float)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Changes the host's clickable flag; a failure leaves the old value in place there.
         */
        @Override
        public final void setClickable(boolean clickable) {
            logger.debug("remote call to setClickable(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setClickable(clickable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The CharSequence is marshalled across the binder; null is passed through as null.
         */
        @Override
        public final void setContentDescription(
                CharSequence contentDescription) {
            logger.debug("remote call to setContentDescription(CharSequence)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setContentDescription(contentDescription);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setContentDescription(CharSequence)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards a color int, unchanged, to the host's drawing cache.
         */
        @Override
        public final void setDrawingCacheBackgroundColor(int color) {
            logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setDrawingCacheBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setDrawingCacheBackgroundColor(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Toggles the host view's drawing cache. The call has no return value, so failure shows
         * only in the log.
         */
        @Override
        public final void setDrawingCacheEnabled(boolean enabled) {
            logger.debug("remote call to setDrawingCacheEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setDrawingCacheEnabled(enabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setDrawingCacheEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The quality constant is sent as a plain int.
         */
        @Override
        public final void setDrawingCacheQuality(int quality) {
            logger.debug("remote call to setDrawingCacheQuality(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setDrawingCacheQuality(quality);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheQuality(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwarded unchanged, as one binder call.
         */
        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled) {
            logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setDuplicateParentStateEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Enables or disables the host view. The caller's own view of the state is not updated,
         * since it holds no local copy.
         */
        @Override
        public final void setEnabled(boolean enabled) {
            logger.debug("remote call to setEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * One length is sent and applied on the host side.
         */
        @Override
        public final void setFadingEdgeLength(int length) {
            logger.debug("remote call to setFadingEdgeLength(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setFadingEdgeLength(length);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFadingEdgeLength(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards the boolean unchanged; a RemoteException is logged and dropped.
         */
        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled) {
            logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setFilterTouchesWhenObscured(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sets focusability on the host. Like every setter here, it clears the pid in finally even
         * when the call throws.
         */
        @Override
        public final void setFocusable(boolean focusable) {
            logger.debug("remote call to setFocusable(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setFocusable(focusable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFocusable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards the flag unchanged.
         */
        @Override
        public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
            logger.debug("remote call to setFocusableInTouchMode(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setFocusableInTouchMode(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Single boolean, one binder call.
         */
        @Override
        public final void setHapticFeedbackEnabled(
                boolean hapticFeedbackEnabled) {
            logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setHapticFeedbackEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards the transient-state flag to the host view.
         */
        @Override
        public final void setHasTransientState(boolean hasTransientState) {
            logger.debug("remote call to setHasTransientState(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHasTransientState(hasTransientState);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setHasTransientState(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The flag goes to the host through the view stub.
         */
        @Override
        public final void setHorizontalFadingEdgeEnabled(
                boolean horizontalFadingEdgeEnabled) {
            logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setHorizontalFadingEdgeEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Same pattern: set the pid, call the stub, log a failure, clear the pid.
         */
        @Override
        public final void setHorizontalScrollBarEnabled(
                boolean horizontalScrollBarEnabled) {
            logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setHorizontalScrollBarEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The hover state is set on the host view.
         */
        @Override
        public final void setHovered(boolean hovered) {
            logger.debug("remote call to setHovered(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHovered(hovered);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHovered(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Assigns the id on the host. Later getId calls read it back from there, as this proxy
         * caches nothing.
         */
        @Override
        public final void setId(int id) {
            logger.debug("remote call to setId(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setId(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards the flag unchanged.
         */
        @Override
        public final void setKeepScreenOn(boolean keepScreenOn) {
            logger.debug("remote call to setKeepScreenOn(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setKeepScreenOn(keepScreenOn);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setKeepScreenOn(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the id of the labelled view as a plain int.
         */
        @Override
        public final void setLabelFor(int id) {
            logger.debug("remote call to setLabelFor(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setLabelFor(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLabelFor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The direction constant crosses as an int.
         */
        @Override
        public final void setLayoutDirection(int layoutDirection) {
            logger.debug("remote call to setLayoutDirection(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setLayoutDirection(layoutDirection);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLayoutDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Changes only the left edge on the host, just as setBottom changes only the bottom.
         */
        @Override
        public final void setLeft(int left) {
            logger.debug("remote call to setLeft(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setLeft(left);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLeft(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sets the flag on the host; no return value.
         */
        @Override
        public final void setLongClickable(boolean longClickable) {
            logger.debug("remote call to setLongClickable(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setLongClickable(longClickable);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setLongClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The minimum height in pixels, sent unchanged.
         */
        @Override
        public final void setMinimumHeight(int minHeight) {
            logger.debug("remote call to setMinimumHeight(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setMinimumHeight(minHeight);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinimumHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Width counterpart of setMinimumHeight.
         */
        @Override
        public final void setMinimumWidth(int minWidth) {
            logger.debug("remote call to setMinimumWidth(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setMinimumWidth(minWidth);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinimumWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Passing -1, which is View.NO_ID, sends the same value getNextFocusDownId returns after a
         * failure.
         */
        @Override
        public final void setNextFocusDownId(int nextFocusDownId) {
            logger.debug("remote call to setNextFocusDownId(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setNextFocusDownId(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwarded as an int id, in the same way as the other next-focus setters.
         */
        @Override
        public final void setNextFocusForwardId(int nextFocusForwardId) {
            logger.debug("remote call to setNextFocusForwardId(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setNextFocusForwardId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

	    ///////////////////////
	    // Methods - RaptorButton

		/**
		 * @see android.view.View#setNextFocusLeftId
		 */
		final public void setNextFocusLeftId(int nextFocusLeftId) { 
			// Sets the host's left focus target. Every next-focus setter is a separate binder
			// call.
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setNextFocusRightId
		 */
		final public void setNextFocusRightId(int nextFocusRightId) { 
			// Right-hand counterpart of setNextFocusLeftId.
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setNextFocusUpId
		 */
		final public void setNextFocusUpId(int nextFocusUpId) { 
			// Same pattern as the other next-focus setters.
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setOnClickListener
		 */
		final public void setOnClickListener(IRaptorOnClickListener l) { 
			// Listener setters are the only view setters that convert their argument before the
			// call.
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				// Wraps the local listener in its Remote proxy so it can cross the binder; null
				// stays null and is sent as null. The wrap runs before setRemotePid, so it sits
				// outside the pid window that the finally clears.
				IRaptorOnClickListener.Remote remote = (l == null)? null : IRaptorOnClickListener.Remote.getInstance(l); 
				ParcelCache.setRemotePid(getHostPID());
				// The proxy, not the raw listener, is what the host stores.
				remoteIRaptorView.setOnClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setOnFocusChangeListener
		 */
		final public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				// Same conversion as for the click listener: a null listener is sent as null,
				// anything else as its Remote proxy.
				IRaptorOnFocusChangeListener.Remote remote = (l == null)? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				// A listener set here can be read back through getRaptorOnFocusChangeListener,
				// which unwraps the proxy again.
				remoteIRaptorView.setOnFocusChangeListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setOnKeyListener
		 */
		final public void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				// Converted to its Remote proxy before the call, so the host can call back into
				// this process.
				IRaptorOnKeyListener.Remote remote = (l == null)? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setOnLongClickListener
		 */
		final public void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				// Same wrapping as the other listener setters. The conversion happens inside the
				// try, but its own exceptions are not caught here.
				IRaptorOnLongClickListener.Remote remote = (l == null)? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setOnTouchListener
		 */
		final public void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				// Wrapped the same way; passing null sends null to the host.
				IRaptorOnTouchListener.Remote remote = (l == null)? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setOverScrollMode
		 */
		final public void setOverScrollMode(int overScrollMode) { 
			// The mode constant is sent as an int; 0, 1 and 2 are the values View defines.
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setPadding
		 */
		final public void setPadding(int left, int top, int right, int bottom) { 
			// The four values pass in left, top, right, bottom order; swapping them on the
			// caller's side is not detected here.
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPadding(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setPaddingRelative
		 */
		final public void setPaddingRelative(int start, int top, int end, int bottom) { 
			// Relative padding uses start and end in place of left and right, which the host
			// resolves by its layout direction.
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setPivotX
		 */
		final public void setPivotX(float pivotX) { 
			// The pivot x coordinate in pixels, sent unchanged.
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setPivotY
		 */
		final public void setPivotY(float pivotY) { 
			// Same pattern as setPivotX, for the y coordinate.
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setPressed
		 */
		final public void setPressed(boolean pressed) { 
			// Sets the pressed state on the host; a failure is only logged.
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPressed(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setRight
		 */
		final public void setRight(int right) { 
			// Sets the right edge on the host view only.
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setRotation
		 */
		final public void setRotation(float rotation) { 
			// Rotation in degrees, passed through as a float.
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotation(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setRotationX
		 */
		final public void setRotationX(float rotationX) { 
			// Rotation about the x axis, in degrees.
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setRotationY
		 */
		final public void setRotationY(float rotationY) { 
			// Rotation about the y axis, in degrees.
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setSaveEnabled
		 */
		final public void setSaveEnabled(boolean enabled) { 
			// The save flag is sent to the host; nothing is stored here.
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScaleX
		 */
		final public void setScaleX(float scaleX) { 
			// A value of -1 mirrors the view horizontally. It is also what getScaleX returns on
			// failure.
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScaleY
		 */
		final public void setScaleY(float scaleY) { 
			// The vertical scale, forwarded unchanged.
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScrollBarDefaultDelayBeforeFade
		 */
		final public void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) { 
			// The delay in milliseconds goes over as an int.
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScrollBarFadeDuration
		 */
		final public void setScrollBarFadeDuration(int scrollBarFadeDuration) { 
			// A duration in milliseconds, forwarded unchanged.
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScrollBarSize
		 */
		final public void setScrollBarSize(int scrollBarSize) { 
			// The size in pixels is sent as an int.
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarSize(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScrollBarStyle
		 */
		final public void setScrollBarStyle(int style) { 
			// The style constant, sent unchanged.
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScrollContainer
		 */
		final public void setScrollContainer(boolean isScrollContainer) { 
			// Sends the flag to the host view.
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScrollX
		 */
		final public void setScrollX(int value) { 
			// Absolute horizontal scroll, set directly on the host.
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollX(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollX(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScrollY
		 */
		final public void setScrollY(int value) { 
			// Absolute vertical scroll, set directly on the host.
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollY(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScrollbarFadingEnabled
		 */
		final public void setScrollbarFadingEnabled(boolean fadeScrollbars) { 
			// Toggles scrollbar fading on the host.
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setSelected
		 */
		final public void setSelected(boolean selected) { 
			// The selection flag is set on the host view.
			logger.debug("remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelected(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setSoundEffectsEnabled
		 */
		final public void setSoundEffectsEnabled(boolean soundEffectsEnabled) { 
			// One boolean, forwarded unchanged.
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
				
		/**
		 * @see android.view.View#setSystemUiVisibility
		 */
		final public void setSystemUiVisibility(int visibility) { 
			// The visibility flags go over as one int bit set.
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setTextAlignment
		 */
		final public void setTextAlignment(int textAlignment) { 
			// The alignment constant, sent unchanged.
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextAlignment(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setTextDirection
		 */
		final public void setTextDirection(int textDirection) { 
			// The direction constant, sent unchanged.
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setTop
		 */
		final public void setTop(int top) { 
			// Sets only the top edge, like the other edge setters.
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTop(top);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTop(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setTranslationX
		 */
		final public void setTranslationX(float translationX) { 
			// Translation in pixels along x, sent as a float.
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setTranslationY
		 */
		final public void setTranslationY(float translationY) { 
			// Translation along y, sent as a float.
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setVerticalFadingEdgeEnabled
		 */
		final public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) { 
			// Sends the flag to the host.
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setVerticalScrollBarEnabled
		 */
		final public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) { 
			// The flag is applied on the host view.
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setVerticalScrollbarPosition
		 */
		final public void setVerticalScrollbarPosition(int position) { 
			// View uses 0, 1 and 2 for the positions; the int is not checked here.
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setVisibility
		 */
		final public void setVisibility(int visibility) { 
			// Send 0, 4 or 8 for visible, invisible or gone; the value is not checked here.
			logger.debug("remote call to setVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setWillNotCacheDrawing
		 */
		final public void setWillNotCacheDrawing(boolean willNotCacheDrawing) { 
			// Forwarded unchanged; read it back with willNotCacheDrawing.
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setWillNotDraw
		 */
		final public void setWillNotDraw(boolean willNotDraw) { 
			// Forwarded unchanged; read it back with willNotDraw.
			logger.debug("remote call to setWillNotDraw(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setX
		 */
		final public void setX(float x) { 
			// The absolute x position, as a float.
			logger.debug("remote call to setX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setX(x);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setY
		 */
		final public void setY(float y) { 
			// The absolute y position, as a float.
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


//Remote methods for IRaptorView interface
		@Override
		public final boolean showContextMenu() {
			// These last view methods keep the result in a local initialised to the fallback. If
			// the stub throws, the assignment never happens and false is returned.
			logger.debug("remote call to showContextMenu()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorView.showContextMenu();
			} catch(RemoteException e){
				logger.error("Remote call failed for showContextMenu()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached on both paths. By this point the finally has already cleared the pid.
			return retValue;
		}

		@Override
		public final boolean willNotCacheDrawing() {
			// Same local-variable pattern as showContextMenu, with false as the fallback.
			logger.debug("remote call to willNotCacheDrawing()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorView.willNotCacheDrawing();
			} catch(RemoteException e){
				logger.error("Remote call failed for willNotCacheDrawing()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final boolean willNotDraw() {
			// Reads back the flag set by setWillNotDraw, with false if the call fails.
			logger.debug("remote call to willNotDraw()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorView.willNotDraw();
			} catch(RemoteException e){
				logger.error("Remote call failed for willNotDraw()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

//Remote methods for IRaptorTextView interface
		@Override
		public final void addTextChangedListener(IRaptorTextWatcher watcher) {
			// Text-view methods go through remoteIRaptorTextView, the stub from binder slot 2,
			// instead of the view stub.
			logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
			try{
				IRaptorTextWatcher.Remote watcherRemote = null;
				// A null watcher skips the wrapping and is sent as null.
				if (watcher != null){
					// The watcher travels as its Remote proxy, so the host can call back into this
					// process when the text changes.
					watcherRemote = IRaptorTextWatcher.Remote.getInstance(watcher);
				}
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.addTextChangedListener(watcherRemote);
			} catch(RemoteException e){
				logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(CharSequence text) {
			// Appends on the host. The caller cannot see the new text without another getText
			// round trip.
			logger.debug("remote call to append(CharSequence)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.append(text);
			} catch(RemoteException e){
				logger.error("Remote call failed for append(CharSequence)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(CharSequence text, int start, int end) {
			// This overload maps to appendAtPoint on the remote side, since the remote interface
			// uses a separate name for each overload; start and end pick the slice of text to
			// append.
			logger.debug("remote call to appendAtPoint(CharSequence, int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.appendAtPoint(text, start, end);
			} catch(RemoteException e){
				logger.error("Remote call failed for appendAtPoint(CharSequence, int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void beginBatchEdit() {
			// Pairs with endBatchEdit. Each is a separate binder call, and either can fail on its
			// own with only a log entry.
			logger.debug("remote call to beginBatchEdit()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.beginBatchEdit();
			} catch(RemoteException e){
				logger.error("Remote call failed for beginBatchEdit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean bringPointIntoView(int offset) {
			// Returns whether the host had to scroll. False covers both "no scroll needed" and a
			// failed call.
			logger.debug("remote call to bringPointIntoView(int)");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.bringPointIntoView(offset);
			} catch(RemoteException e){
				logger.error("Remote call failed for bringPointIntoView(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final void cancelLongPress() {
			// Forwarded through the text-view stub, even though the name suggests a general view
			// action.
			logger.debug("remote call to cancelLongPress()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.cancelLongPress();
			} catch(RemoteException e){
				logger.error("Remote call failed for cancelLongPress()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean didTouchFocusSelect() {
			// The host's answer, or false when the binder call fails.
			logger.debug("remote call to didTouchFocusSelect()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.didTouchFocusSelect();
			} catch(RemoteException e){
				logger.error("Remote call failed for didTouchFocusSelect()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final void endBatchEdit() {
			// Closes a batch started with beginBatchEdit; the two calls are counted on the host,
			// not here.
			logger.debug("remote call to endBatchEdit()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.endBatchEdit();
			} catch(RemoteException e){
				logger.error("Remote call failed for endBatchEdit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void findViewsWithText(List<RaptorView> outViews,
				CharSequence searched, int flags) {
			// This method never writes outViews itself; anything added to it comes from the stub
			// call.
			logger.debug("remote call to findViewsWithText(List<RaptorView>, CharSequence, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
			} catch(RemoteException e){
				logger.error("Remote call failed for findViewsWithText(List<RaptorView>, CharSequence, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getAutoLinkMask() {
			logger.debug("remote call to getAutoLinkMask()");
			// The mask starts at the fallback -1, which has every link-type bit set, and is
			// overwritten only if the call succeeds.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getAutoLinkMask();
			} catch(RemoteException e){
				logger.error("Remote call failed for getAutoLinkMask()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundDrawablePadding() {
			logger.debug("remote call to getCompoundDrawablePadding()");
			// The padding between the text and the compound drawables, in pixels; -1 on failure.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundDrawablePadding();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundDrawablePadding()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingBottom() {
			logger.debug("remote call to getCompoundPaddingBottom()");
			// Each compound padding getter is its own round trip; reading all six costs six binder
			// calls.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingBottom();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingBottom()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingEnd() {
			logger.debug("remote call to getCompoundPaddingEnd()");
			// The end-side value, which the host resolves by its layout direction.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingEnd();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingEnd()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingLeft() {
			logger.debug("remote call to getCompoundPaddingLeft()");
			// The left compound padding from the host, or -1 on failure.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingLeft();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingLeft()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingRight() {
			logger.debug("remote call to getCompoundPaddingRight()");
			// The right compound padding; -1 on failure.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingRight();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingRight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingStart() {
			logger.debug("remote call to getCompoundPaddingStart()");
			// The start-side counterpart of getCompoundPaddingEnd.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingStart();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingStart()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingTop() {
			logger.debug("remote call to getCompoundPaddingTop()");
			// The top compound padding, or -1 after a RemoteException.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingTop();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCurrentHintTextColor() {
			logger.debug("remote call to getCurrentHintTextColor()");
			// As an ARGB int, the -1 fallback is 0xFFFFFFFF, opaque white, so a failure reads as a
			// white hint color.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCurrentHintTextColor();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCurrentHintTextColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCurrentTextColor() {
			logger.debug("remote call to getCurrentTextColor()");
			// The same 0xFFFFFFFF white reading applies to a failed call here.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCurrentTextColor();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCurrentTextColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final RaptorEditable getRaptorEditableText() {
			logger.debug("remote call to getRaptorEditableText()");
			// The editable comes back as the stub returns it; a failure returns null.
			RaptorEditable retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getRaptorEditableText();
			} catch(RemoteException e){
				logger.error("Remote call failed for getRaptorEditableText()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final TextUtils.TruncateAt getEllipsize() {
			logger.debug("remote call to getEllipsize()");
			// The enum crosses as its name. For example, "END" becomes TextUtils.TruncateAt.END,
			// and a null name gives null.
			TextUtils.TruncateAt retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				String retString = remoteIRaptorTextView.getEllipsize();
				if (retString != null){
					// valueOf throws IllegalArgumentException for a name that is not a TruncateAt
					// constant. Only RemoteException is caught, so that exception reaches the
					// caller after the finally runs.
					retValue = TextUtils.TruncateAt.valueOf(retString);
				}
			} catch(RemoteException e){
				logger.error("Remote call failed for getEllipsize()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final CharSequence getError() {
			logger.debug("remote call to getError()");
			// The error text shown on the host view, or null if none is set or the call fails.
			CharSequence retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getError();
			} catch(RemoteException e){
				logger.error("Remote call failed for getError()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getExtendedPaddingBottom() {
			logger.debug("remote call to getExtendedPaddingBottom()");
			// The extended bottom padding from the host; -1 on failure.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getExtendedPaddingBottom();
			} catch(RemoteException e){
				logger.error("Remote call failed for getExtendedPaddingBottom()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getExtendedPaddingTop() {
			logger.debug("remote call to getExtendedPaddingTop()");
			// The top counterpart of getExtendedPaddingBottom.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getExtendedPaddingTop();
			} catch(RemoteException e){
				logger.error("Remote call failed for getExtendedPaddingTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final void getFocusedRect(Rect r) {
			// This method never writes r itself; any change to it comes from the stub call.
			logger.debug("remote call to getFocusedRect(Rect)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.getFocusedRect(r);
			} catch(RemoteException e){
				logger.error("Remote call failed for getFocusedRect(Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean getFreezesText() {
			logger.debug("remote call to getFreezesText()");
			// False on failure, which reads as freezes-text off.
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getFreezesText();
			} catch(RemoteException e){
				logger.error("Remote call failed for getFreezesText()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getGravity() {
			logger.debug("remote call to getGravity()");
			// The -1 fallback has every bit set, so any Gravity flag test against it succeeds.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getGravity();
			} catch(RemoteException e){
				logger.error("Remote call failed for getGravity()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getHighlightColor() {
			logger.debug("remote call to getHighlightColor()");
			// As a color int, -1 is opaque white.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getHighlightColor();
			} catch(RemoteException e){
				logger.error("Remote call failed for getHighlightColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final CharSequence getHint() {
			logger.debug("remote call to getHint()");
			// The hint text, or null if the host has none or the call fails.
			CharSequence retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getHint();
			} catch(RemoteException e){
				logger.error("Remote call failed for getHint()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final ColorStateList getHintTextColors() {
			logger.debug("remote call to getHintTextColors()");
			// The hint color list; null on failure.
			ColorStateList retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getHintTextColors();
			} catch(RemoteException e){
				logger.error("Remote call failed for getHintTextColors()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getImeActionId() {
			logger.debug("remote call to getImeActionId()");
			// The IME action id from the host, or -1 on failure.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getImeActionId();
			} catch(RemoteException e){
				logger.error("Remote call failed for getImeActionId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final CharSequence getImeActionLabel() {
			logger.debug("remote call to getImeActionLabel()");
			// The action label, or null on failure.
			CharSequence retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getImeActionLabel();
			} catch(RemoteException e){
				logger.error("Remote call failed for getImeActionLabel()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getImeOptions() {
			logger.debug("remote call to getImeOptions()");
			// The -1 fallback sets every IME option bit at once.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getImeOptions();
			} catch(RemoteException e){
				logger.error("Remote call failed for getImeOptions()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final boolean getIncludeFontPadding() {
			logger.debug("remote call to getIncludeFontPadding()");
			// False on failure reads as font padding off.
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getIncludeFontPadding();
			} catch(RemoteException e){
				logger.error("Remote call failed for getIncludeFontPadding()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getInputType() {
			logger.debug("remote call to getInputType()");
			// The -1 fallback sets every input-type bit, so class and variation checks against it
			// all match something.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getInputType();
			} catch(RemoteException e){
				logger.error("Remote call failed for getInputType()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getLineBounds(int line, Rect bounds) {
			logger.debug("remote call to getLineBounds(int, Rect)");
			// Returns the line's baseline. This method never writes bounds itself, and on failure
			// it returns -1.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLineBounds(line, bounds);
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineBounds(int, Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getLineCount() {
			logger.debug("remote call to getLineCount()");
			// The number of laid-out lines, or -1 if the binder call throws.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLineCount();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineCount()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getLineHeight() {
			logger.debug("remote call to getLineHeight()");
			// The line height in pixels; -1 on failure.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLineHeight();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final float getLineSpacingExtra() {
			logger.debug("remote call to getLineSpacingExtra()");
			// A float fallback of -1, set from an int literal; a real extra spacing can also be
			// negative.
			float retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLineSpacingExtra();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineSpacingExtra()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final float getLineSpacingMultiplier() {
			logger.debug("remote call to getLineSpacingMultiplier()");
			// TextView's default multiplier is 1.0, so a -1 here comes from a failed call or an
			// explicit host setting.
			float retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLineSpacingMultiplier();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineSpacingMultiplier()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final ColorStateList getLinkTextColors() {
			logger.debug("remote call to getLinkTextColors()");
			// The link color list, or null if the call fails.
			ColorStateList retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLinkTextColors();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLinkTextColors()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final boolean getLinksClickable() {
			logger.debug("remote call to getLinksClickable()");
			// False on failure reads as links not clickable.
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLinksClickable();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLinksClickable()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getMarqueeRepeatLimit() {
			logger.debug("remote call to getMarqueeRepeatLimit()");
			// TextView treats a repeat limit of -1 as repeating without end, so the fallback reads
			// the same as that setting.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getMarqueeRepeatLimit();
			} catch(RemoteException e){
				logger.error("Remote call failed for getMarqueeRepeatLimit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getMaxEms() {
			logger.debug("remote call to getMaxEms()");
			// The max-ems value from the host; -1 on failure.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getMaxEms();
			} catch(RemoteException e){
				logger.error("Remote call failed for getMaxEms()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getMaxHeight() {
			logger.debug("remote call to getMaxHeight()");
			// The max height in pixels; -1 on failure.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getMaxHeight();
			} catch(RemoteException e){
				logger.error("Remote call failed for getMaxHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getMaxLines() {
			logger.debug("remote call to getMaxLines()");
			// The max line count from the host; -1 when the call throws.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getMaxLines();
			} catch(RemoteException e){
				logger.error("Remote call failed for getMaxLines()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

        /**
         * From here the text getters return straight from the try instead of through a local
         * variable. The fallbacks are unchanged: -1, false or null.
         */
        @Override
        public final int getMaxWidth() {
            logger.debug("remote call to getMaxWidth()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMaxWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMaxWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The min-ems value from the host; -1 on failure.
         */
        @Override
        public final int getMinEms() {
            logger.debug("remote call to getMinEms()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMinEms();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMinEms()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The min height in pixels, or -1 after a RemoteException.
         */
        @Override
        public final int getMinHeight() {
            logger.debug("remote call to getMinHeight()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMinHeight();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMinHeight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The min line count from the host; -1 on failure.
         */
        @Override
        public final int getMinLines() {
            logger.debug("remote call to getMinLines()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMinLines();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMinLines()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The min width in pixels; -1 on failure.
         */
        @Override
        public final int getMinWidth() {
            logger.debug("remote call to getMinWidth()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMinWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMinWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Maps a point in view coordinates to a character offset. -1 on failure is not a valid
         * offset, so it is unambiguous here.
         */
        @Override
        public final int getOffsetForPosition(float x, float y) {
            logger.debug("remote call to getOffsetForPosition(float, float)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getOffsetForPosition(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getOffsetForPosition(float, float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The -1 fallback sets every paint flag bit at once.
         */
        @Override
        public final int getPaintFlags() {
            logger.debug("remote call to getPaintFlags()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getPaintFlags();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPaintFlags()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The private IME options string, or null on failure.
         */
        @Override
        public final String getPrivateImeOptions() {
            logger.debug("remote call to getPrivateImeOptions()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getPrivateImeOptions();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPrivateImeOptions()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Selection offsets of -1 are also what Android reports when there is no selection, so a
         * failed call looks the same as no selection.
         */
        @Override
        public final int getSelectionEnd() {
            logger.debug("remote call to getSelectionEnd()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getSelectionEnd();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getSelectionEnd()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Same -1 overlap as getSelectionEnd.
         */
        @Override
        public final int getSelectionStart() {
            logger.debug("remote call to getSelectionStart()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getSelectionStart();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getSelectionStart()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The -1 fallback is opaque white as a color int.
         */
        @Override
        public final int getShadowColor() {
            logger.debug("remote call to getShadowColor()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getShadowColor();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getShadowColor()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The shadow x offset in pixels; -1 is also a legal offset.
         */
        @Override
        public final float getShadowDx() {
            logger.debug("remote call to getShadowDx()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getShadowDx();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getShadowDx()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The y offset of the shadow, with the same overlapping -1 fallback.
         */
        @Override
        public final float getShadowDy() {
            logger.debug("remote call to getShadowDy()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getShadowDy();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getShadowDy()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The shadow radius; -1 on failure.
         */
        @Override
        public final float getShadowRadius() {
            logger.debug("remote call to getShadowRadius()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getShadowRadius();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getShadowRadius()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The text crosses the binder as a CharSequence; null on failure.
         */
        @Override
        public final CharSequence getText() {
            logger.debug("remote call to getText()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getText();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getText()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * The text color list, or null if the call fails.
         */
        @Override
        public final ColorStateList getTextColors() {
            logger.debug("remote call to getTextColors()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTextColors();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTextColors()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * The Locale travels wrapped in a SerializableParcelable, because the remote interface
         * carries it in that wrapper.
         */
        @Override
        public final Locale getTextLocale() {
            logger.debug("remote call to getTextLocale()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                SerializableParcelable _result = this.remoteIRaptorTextView
                        .getTextLocale();
                // A null wrapper gives null. The cast assumes the host wrapped a Locale; any other
                // Serializable throws ClassCastException, which the catch does not cover.
                return _result == null ? null : (Locale) _result
                        .getSerializable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTextLocale()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * The horizontal text scale from the host; -1 on failure.
         */
        @Override
        public final float getTextScaleX() {
            logger.debug("remote call to getTextScaleX()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTextScaleX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTextScaleX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The text size in pixels; -1 on failure.
         */
        @Override
        public final float getTextSize() {
            logger.debug("remote call to getTextSize()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTextSize();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTextSize()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Total padding includes the compound drawable space; -1 on failure.
         */
        @Override
        public final int getTotalPaddingBottom() {
            logger.debug("remote call to getTotalPaddingBottom()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingBottom();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingBottom()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The end-side total padding; -1 on failure.
         */
        @Override
        public final int getTotalPaddingEnd() {
            logger.debug("remote call to getTotalPaddingEnd()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingEnd();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingEnd()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The left total padding, or -1 after a RemoteException.
         */
        @Override
        public final int getTotalPaddingLeft() {
            logger.debug("remote call to getTotalPaddingLeft()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingLeft();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingLeft()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The right total padding; -1 on failure.
         */
        @Override
        public final int getTotalPaddingRight() {
            logger.debug("remote call to getTotalPaddingRight()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingRight();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingRight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The start-side counterpart of getTotalPaddingEnd.
         */
        @Override
        public final int getTotalPaddingStart() {
            logger.debug("remote call to getTotalPaddingStart()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingStart();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingStart()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The top total padding from the host; -1 on failure.
         */
        @Override
        public final int getTotalPaddingTop() {
            logger.debug("remote call to getTotalPaddingTop()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingTop();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingTop()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Routed through the text-view stub; false on failure.
         */
        @Override
        public final boolean hasOverlappingRendering() {
            logger.debug("remote call to hasOverlappingRendering()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.hasOverlappingRendering();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasOverlappingRendering()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure reads as no selection.
         */
        @Override
        public final boolean hasSelection() {
            logger.debug("remote call to hasSelection()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.hasSelection();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasSelection()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure reads as a hidden cursor.
         */
        @Override
        public final boolean isCursorVisible() {
            logger.debug("remote call to isCursorVisible()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.isCursorVisible();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isCursorVisible()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The host's answer, or false after a logged RemoteException.
         */
        @Override
        public final boolean isInputMethodTarget() {
            logger.debug("remote call to isInputMethodTarget()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.isInputMethodTarget();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isInputMethodTarget()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns the host's flag; false if the call fails.
         */
        @Override
        public final boolean isSuggestionsEnabled() {
            logger.debug("remote call to isSuggestionsEnabled()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.isSuggestionsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSuggestionsEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure reads as non-selectable text.
         */
        @Override
        public final boolean isTextSelectable() {
            logger.debug("remote call to isTextSelectable()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.isTextSelectable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isTextSelectable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * A real text length is never negative, so the -1 fallback can only mean a failed call.
         */
        @Override
        public final int length() {
            logger.debug("remote call to length()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.length();
            } catch (RemoteException e) {
                logger.error("Remote call failed for length()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns whether the host moved the cursor; false on failure.
         */
        @Override
        public final boolean moveCursorToVisibleOffset() {
            logger.debug("remote call to moveCursorToVisibleOffset()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.moveCursorToVisibleOffset();
            } catch (RemoteException e) {
                logger.error("Remote call failed for moveCursorToVisibleOffset()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Wraps the watcher in the same way as addTextChangedListener, so the host receives a
         * proxy to match against; null is sent as null.
         */
        @Override
        public final void removeTextChangedListener(IRaptorTextWatcher _watcher) {
            logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
            try {
                IRaptorTextWatcher.Remote watcher = _watcher == null ? null
                        : IRaptorTextWatcher.Remote.getInstance(_watcher);
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.removeTextChangedListener(watcher);
            } catch (RemoteException e) {
                logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the flag; the text is transformed on the host.
         */
        @Override
        public final void setAllCaps(boolean allCaps) {
            logger.debug("remote call to setAllCaps(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setAllCaps(allCaps);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setAllCaps(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The link-type mask is sent as an int.
         */
        @Override
        public final void setAutoLinkMask(int mask) {
            logger.debug("remote call to setAutoLinkMask(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setAutoLinkMask(mask);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setAutoLinkMask(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The padding in pixels, sent unchanged.
         */
        @Override
        public final void setCompoundDrawablePadding(int pad) {
            logger.debug("remote call to setCompoundDrawablePadding(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setCompoundDrawablePadding(pad);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCompoundDrawablePadding(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The four ints are drawable resource ids, in start, top, end, bottom order.
         */
        @Override
        public final void setCompoundDrawablesRelativeWithIntrinsicBounds(
                int start, int top, int end, int bottom) {
            logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(start,
                                top, end, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * As the relative variant, but in left, top, right, bottom order.
         */
        @Override
        public final void setCompoundDrawablesWithIntrinsicBounds(int left,
                int top, int right, int bottom) {
            logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView
                        .setCompoundDrawablesWithIntrinsicBounds(left, top,
                                right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Shows or hides the cursor on the host.
         */
        @Override
        public final void setCursorVisible(boolean visible) {
            logger.debug("remote call to setCursorVisible(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setCursorVisible(visible);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCursorVisible(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The enum crosses as its name. For example, TruncateAt.MARQUEE is sent as "MARQUEE", and
         * getEllipsize turns the name back with valueOf.
         */
        @Override
        public final void setEllipsize(TextUtils.TruncateAt where) {
            logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
            try {
                // Converted inside the try but before the pid is set; null maps to a null string.
                String _where = where == null ? null : where.name();
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setEllipsize(_where);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The ems count, sent as an int.
         */
        @Override
        public final void setEms(int ems) {
            logger.debug("remote call to setEms(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setEms(ems);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The error text is marshalled across; null passes through.
         */
        @Override
        public final void setError(CharSequence error) {
            logger.debug("remote call to setError(CharSequence)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setError(error);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setError(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The ExtractedText is passed to the stub as is.
         */
        @Override
        public final void setExtractedText(ExtractedText text) {
            logger.debug("remote call to setExtractedText(ExtractedText)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setExtractedText(text);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setExtractedText(ExtractedText)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the flag; getFreezesText reads it back.
         */
        @Override
        public final void setFreezesText(boolean freezesText) {
            logger.debug("remote call to setFreezesText(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setFreezesText(freezesText);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFreezesText(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The gravity bits are sent unchanged.
         */
        @Override
        public final void setGravity(int gravity) {
            logger.debug("remote call to setGravity(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setGravity(gravity);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setGravity(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The height in pixels, applied on the host.
         */
        @Override
        public final void setHeight(int pixels) {
            logger.debug("remote call to setHeight(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setHeight(pixels);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The color int is sent unchanged.
         */
        @Override
        public final void setHighlightColor(int color) {
            logger.debug("remote call to setHighlightColor(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setHighlightColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHighlightColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The CharSequence overload keeps the plain remote name.
         */
        @Override
        public final void setHint(CharSequence hint) {
            logger.debug("remote call to setHint(CharSequence)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setHint(hint);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHint(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHint(
                int resid
                ){
            // The int overload maps to setHintById, because the remote interface uses one name per
            // signature.
            logger.debug( "remote call to " + "setHintById(int)" );

            // Reads the stub field once into a local, so this call uses that one reference
            // throughout.
            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setHintById(resid);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setHintById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setHintTextColor(
                ColorStateList colors
                ){
            // The ColorStateList overload keeps the plain remote name.
            logger.debug( "remote call to " + "setHintTextColor(ColorStateList)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setHintTextColor(colors);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setHintTextColor(ColorStateList)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setHintTextColor(
                int color
                ){
            // The int overload maps to setHintTextColorById on the remote side.
            logger.debug( "remote call to " + "setHintTextColorById(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setHintTextColorById(color);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setHintTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setHorizontallyScrolling(
                boolean whether
                ){
            // Sends the flag unchanged.
            logger.debug( "remote call to " + "setHorizontallyScrolling(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setHorizontallyScrolling(whether);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setHorizontallyScrolling(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setImeOptions(
                int imeOptions
                ){
            // The IME option bits, sent as one int.
            logger.debug( "remote call to " + "setImeOptions(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setImeOptions(imeOptions);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setImeOptions(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setIncludeFontPadding(
                boolean includepad
                ){
            // Sends the flag; getIncludeFontPadding reads it back.
            logger.debug( "remote call to " + "setIncludeFontPadding(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setIncludeFontPadding(includepad);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setIncludeFontPadding(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setInputType(
                int type
                ){
            // The input type bits are sent unchanged.
            logger.debug( "remote call to " + "setInputType(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setInputType(type);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setInputType(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setLineSpacing(
                float add,
                float mult
                ){
            // Both values pass through. TextView computes each line as height * mult + add, so add
            // 4 with mult 1.5 turns a 20-pixel line into 34.
            logger.debug( "remote call to " + "setLineSpacing(float, float)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLineSpacing(add, mult);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLineSpacing(float, float)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setLines(
                int lines
                ){
            // Sets an exact line count on the host.
            logger.debug( "remote call to " + "setLines(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLines(lines);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setLinkTextColor(
                ColorStateList colors
                ){
            // The ColorStateList overload keeps its remote name.
            logger.debug( "remote call to " + "setLinkTextColor(ColorStateList)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLinkTextColor(colors);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLinkTextColor(ColorStateList)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setLinkTextColor(
                int color
                ){
            // The int overload maps to setLinkTextColorById.
            logger.debug( "remote call to " + "setLinkTextColorById(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLinkTextColorById(color);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLinkTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setLinksClickable(
                boolean whether
                ){
            // Sends the flag unchanged.
            logger.debug( "remote call to " + "setLinksClickable(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLinksClickable(whether);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLinksClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMarqueeRepeatLimit(
                int marqueeLimit
                ){
            // -1 asks TextView to repeat the marquee without end.
            logger.debug( "remote call to " + "setMarqueeRepeatLimit(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMarqueeRepeatLimit(marqueeLimit);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMarqueeRepeatLimit(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMaxEms(
                int maxems
                ){
            // The max-ems value, sent unchanged.
            logger.debug( "remote call to " + "setMaxEms(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMaxEms(maxems);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMaxEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMaxHeight(
                int maxHeight
                ){
            // The max height in pixels.
            logger.debug( "remote call to " + "setMaxHeight(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMaxHeight(maxHeight);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMaxHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMaxLines(
                int maxlines
                ){
            // The max line count.
            logger.debug( "remote call to " + "setMaxLines(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMaxLines(maxlines);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMaxLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMaxWidth(
                int maxpixels
                ){
            // The max width in pixels.
            logger.debug( "remote call to " + "setMaxWidth(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMaxWidth(maxpixels);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMaxWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMinEms(
                int minems
                ){
            // The min-ems value.
            logger.debug( "remote call to " + "setMinEms(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMinEms(minems);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMinEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMinHeight(
                int minHeight
                ){
            // The min height in pixels.
            logger.debug( "remote call to " + "setMinHeight(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMinHeight(minHeight);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMinHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMinLines(
                int minlines
                ){
            // The min line count.
            logger.debug( "remote call to " + "setMinLines(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMinLines(minlines);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMinLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMinWidth(
                int minpixels
                ){
            // The min width in pixels.
            logger.debug( "remote call to " + "setMinWidth(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMinWidth(minpixels);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMinWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setOnEditorActionListener(
                IRaptorOnEditorActionListener l
                ){
            logger.debug( "remote call to " + "setOnEditorActionListener(IRaptorOnEditorActionListener)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                // Same wrapping as the view listener setters: null is sent as null, otherwise the
                // listener's Remote proxy.
                IRaptorOnEditorActionListener.Remote arg0 = l==null?null:IRaptorOnEditorActionListener.Remote.getInstance(l);
                ParcelCache.setRemotePid( getHostPID() );
                stub.setOnEditorActionListener(arg0);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setOnEditorActionListener(IRaptorOnEditorActionListener)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setPaintFlags(
                int flags
                ){
            // The paint flag bits are sent as one int.
            logger.debug( "remote call to " + "setPaintFlags(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setPaintFlags(flags);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setPaintFlags(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setPrivateImeOptions(
                String type
                ){
            // The string is sent as is; null passes through.
            logger.debug( "remote call to " + "setPrivateImeOptions(String)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setPrivateImeOptions(type);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setPrivateImeOptions(String)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setRawInputType(
                int type
                ){
            // Sets the raw input type bits on the host.
            logger.debug( "remote call to " + "setRawInputType(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setRawInputType(type);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setRawInputType(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setSelectAllOnFocus(
                boolean selectAllOnFocus
                ){
            // Sends the flag unchanged.
            logger.debug( "remote call to " + "setSelectAllOnFocus(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setSelectAllOnFocus(selectAllOnFocus);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setSelectAllOnFocus(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setShadowLayer(
                float radius,
                float dx,
                float dy,
                int color
                ){
            // Four values in radius, dx, dy, color order; the color is an ARGB int.
            logger.debug( "remote call to " + "setShadowLayer(float, float, float, int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setShadowLayer(radius, dx, dy, color);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setShadowLayer(float, float, float, int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setSingleLine(
                ){
            // The argument-free overload keeps the plain remote name.
            logger.debug( "remote call to " + "setSingleLine()" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setSingleLine();
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setSingleLine()", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setSingleLine(
                boolean singleLine
                ){
            // The boolean overload maps to setSingleLineWithBoolean on the remote side.
            logger.debug( "remote call to " + "setSingleLineWithBoolean(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setSingleLineWithBoolean(singleLine);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setSingleLineWithBoolean(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setText(
                int resid
                ){
            // The resource-id overload maps to setTextById.
            logger.debug( "remote call to " + "setTextById(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextById(resid);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setText(
                char[] text,
                int start,
                int len
                ){
            // Maps to setTextAtPosition. TextView reads len chars from start, so "hello" with
            // start 1 and len 3 shows "ell".
            logger.debug( "remote call to " + "setTextAtPosition(char[], int, int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextAtPosition(text, start, len);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextAtPosition(char[], int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setText(
                int resid,
                TextView.BufferType type
                ){
            // The resource overload with a buffer type maps to setTextByResourceWithBufferType;
            // the enum crosses as its name.
            logger.debug( "remote call to " + "setTextByResourceWithBufferType(int, TextView.BufferType)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                // Uses the BufferType constant's name, so the host looks it up by that same name;
                // null maps to null.
                String arg1 = type==null?null:type.name();
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextByResourceWithBufferType(resid, arg1);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextByResourceWithBufferType(int, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setText(
                CharSequence text
                ){
            // The plain CharSequence overload keeps the remote name setText.
            logger.debug( "remote call to " + "setText(CharSequence)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setText(text);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setText(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setText(
                CharSequence text,
                TextView.BufferType type
                ){
            // Maps to setTextWithBufferType, with the buffer type sent by name.
            logger.debug( "remote call to " + "setTextWithBufferType(CharSequence, TextView.BufferType)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                String arg1 = type==null?null:type.name();
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextWithBufferType(text, arg1);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextWithBufferType(CharSequence, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextColor(
                ColorStateList colors
                ){
            // The ColorStateList overload keeps the plain name.
            logger.debug( "remote call to " + "setTextColor(ColorStateList)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextColor(colors);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextColor(ColorStateList)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextColor(
                int color
                ){
            // The int overload maps to setTextColorById.
            logger.debug( "remote call to " + "setTextColorById(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextColorById(color);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextIsSelectable(
                boolean selectable
                ){
            // Sends the flag; isTextSelectable reads it back.
            logger.debug( "remote call to " + "setTextIsSelectable(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextIsSelectable(selectable);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextIsSelectable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextKeepState(
                CharSequence text
                ){
            // The single-argument overload keeps its remote name.
            logger.debug( "remote call to " + "setTextKeepState(CharSequence)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextKeepState(text);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextKeepState(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextKeepState(
                CharSequence text,
                TextView.BufferType type
                ){
            // Maps to setTextKeepStateWithBufferType, with the buffer type sent by name.
            logger.debug( "remote call to " + "setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                String arg1 = type==null?null:type.name();
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextKeepStateWithBufferType(text, arg1);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextLocale(
                Locale locale
                ){
            logger.debug( "remote call to " + "setTextLocale(Locale)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                // Wraps the Locale for transport, the inverse of the unwrapping in getTextLocale;
                // null is sent as null.
                SerializableParcelable arg0 = locale==null?null:new SerializableParcelable( locale );
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextLocale(arg0);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextLocale(Locale)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextScaleX(
                float size
                ){
            // The horizontal scale factor, sent as a float.
            logger.debug( "remote call to " + "setTextScaleX(float)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextScaleX(size);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextScaleX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextSize(
                float size
                ){
            // The float-only overload keeps the plain remote name.
            logger.debug( "remote call to " + "setTextSize(float)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextSize(size);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextSize(float)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextSize(
                int unit,
                float size
                ){
            // Maps to setTextSizeWithUnits. For example, unit TypedValue.COMPLEX_UNIT_SP, which is
            // 2, with size 14 requests 14sp on the host.
            logger.debug( "remote call to " + "setTextSizeWithUnits(int, float)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextSizeWithUnits(unit, size);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextSizeWithUnits(int, float)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setWidth(
                int pixels
                ){
            // The width in pixels; this is the last forwarded call and uses the same round trip as
            // the others.
            logger.debug( "remote call to " + "setWidth(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setWidth(pixels);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }
    }
}
