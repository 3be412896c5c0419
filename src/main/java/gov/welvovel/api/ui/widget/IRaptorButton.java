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

public interface IRaptorButton extends IRaptorTextView {

    interface IRaptorButtonUnmarshaller {
        public Remote newInstance(Parcel round);
    }
	
	
    class Remote implements Parcelable,
                            IRaptorButton,
                            IRemoteAPI<IRaptorButton>,
                            RaptorView,
                            RaptorTextView
    {      
        /**
         * Server-side binder for the button interface. It holds the raw object so that calls
         * arriving over IPC reach it, and the proxy-side getLocalInterface() can unwrap it.
         */
        private static final class IRemoteRaptorButtonStub extends IRemoteRaptorButton.Stub {
			private final IRaptorButton rpcInterface;
			private final IRaptorButton.Remote remoteContainer;
			public IRemoteRaptorButtonStub(IRaptorButton rpcInterface, IRaptorButton.Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			public IRaptorButton getLocalInterface() {
				return rpcInterface;
			}
        }

        private static final Logger logger = Logger.getLogger(IRaptorButton.Remote.class);

        // Caches raw objects so only one remote proxy exists per instance
        private static final RemoteInstanceCache<IRaptorButton, IRaptorButton.Remote> instanceCache = new RemoteInstanceCache<IRaptorButton, IRaptorButton.Remote>();
        
        /**
         * The default builds a proxy straight from the parcel layout written by writeToParcel.
         */
        private static final IRaptorButtonUnmarshaller defaultUnmarshaller = new IRaptorButtonUnmarshaller() {
        	public Remote newInstance(Parcel round) {
        		return new Remote(round);
        	}
        };
        
        /**
         * Both CREATOR and unmarshall() read this field on every call, so setUnmarshaller changes
         * how all later parcels are turned back into proxies.
         */
        static IRaptorButtonUnmarshaller unmarshaller = defaultUnmarshaller;

        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
        {
        	// Delegates to the current unmarshaller rather than calling the constructor directly,
        	// so a replacement set through setUnmarshaller also applies to Parcel.readParcelable.
        	public Remote createFromParcel(Parcel in) {
        		return unmarshaller.newInstance(in);
        	}

							public IRaptorButton.Remote[] newArray(int size) {
			             return new IRaptorButton.Remote[size];
        	}
        };
                
        // Process in which this instance was created
        private final int hostPID;
        /**
         * The System.identityHashCode of the raw object in the host process. It is the only value
         * equals() compares.
         */
        private final int identityHash;
        
        // Stub for the underlying host object
        private IRemoteRaptorButton remoteMe;

        // Stubs for superclasses
        private IRemoteRaptorView remoteIRaptorView;
        /**
         * Set either by writeToParcel or by Remote(Parcel). It stays null on a local proxy until
         * the first marshal.
         */
        private IRemoteRaptorTextView remoteIRaptorTextView;

        // Actual object
        private WeakReference<IRaptorButton> impl;
        
        /**
         * Holds the raw object only weakly until the first marshal, so a proxy that is never sent
         * does not keep the object alive. hostPID and identityHash are fixed here and travel
         * unchanged with every copy of the parcel.
         */
        private Remote(IRaptorButton rpcInterface) {
            this.impl = new WeakReference<IRaptorButton>(rpcInterface);    
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }
        
        /**
         * Constructs a proxy from the binders held in a parcel.
         * 
         * @param source Parcel from which to instantiate
         */
        protected Remote(Parcel source) {
        	// Discards the leading int written by writeToParcel; it is not checked against
        	// anything.
        	source.readInt();
        	
            // Read host process and identity
            hostPID = source.readInt();
            identityHash = source.readInt();
                    
            // Read superclass stubs
            final IBinder[] binders = source.createBinderArray();
            // The array indices must match the order used in writeToParcel. Inside the host
            // process, AIDL's Stub.asInterface returns the local stub object itself rather than a
            // proxy, and that is what isLocal() and getLocalInterface() test for.
            remoteMe = IRemoteRaptorButton.Stub.asInterface(binders[0]);
            remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[1]);
            remoteIRaptorTextView = IRemoteRaptorTextView.Stub.asInterface(binders[2]);       
        }
        
        /**
         * 0 means the parcel carries no file descriptors; it holds only ints and binders.
         */
        public final int describeContents() {
            return 0;
        }
        
        /**
         * Writes the wire layout that Remote(Parcel) reads back, field for field and in the same
         * order: a leading int (3), hostPID, identityHash, then a binder array of three entries in
         * the order button, IRaptorView, IRaptorTextView. Adding, removing or reordering any field
         * here needs the same change in the reading constructor.
         */
        public final void writeToParcel(Parcel destRound, int flags) {
            // Marshall config
        	destRound.writeInt(3);
            destRound.writeInt(hostPID);
            destRound.writeInt(identityHash);
            
            // Marshall superclass stubs
            final IBinder[] binders = new IBinder[3];
            // Only the first marshal of a locally created proxy builds stubs. Because impl is then
            // set to null, every later marshal reuses the same three stubs, so all receivers talk
            // to the same binder objects.
            if(null != impl) {
            	// The button stub keeps a strong reference to the raw object. From here on the
            	// object stays alive through the stub and no longer depends on the weak reference.
            	// Only this stub gets the proxy as its container; the two superclass stubs get
            	// null.
            	remoteMe = createBinder(impl.get(), this);
            	remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
            	remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(impl.get(), null);
            	instanceCache.transitionToRemote(impl.get(), this);
            	impl = null;
            }
            // Reached with remoteMe already set in both cases: by the block above for a local
            // proxy, or by Remote(Parcel) for one that was read from a parcel.
            binders[0] = remoteMe.asBinder();
            binders[1] = remoteIRaptorView.asBinder();
            binders[2] = remoteIRaptorTextView.asBinder();
  
            destRound.writeBinderArray(binders);
        }
        
        /**
         * Equality rests on identityHash alone, so a proxy read from a parcel equals the local
         * proxy it was written from.
         */
        @Override
        public boolean equals(Object o) {
        	return o instanceof Remote && ((Remote)o).identityHash == identityHash;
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
        	return new IRemoteRaptorButtonStub(rpcInterface, remote);
        }
        
        // ************** Begin API methods ***************
    
        public final boolean isLocal() { return remoteMe instanceof IRemoteRaptorButtonStub; }
        /**
         * For a locally created proxy that has not yet been marshalled, remoteMe is still null. In
         * that case isLocal() is false and this method returns the proxy itself, not the raw
         * object.
         */
        public final IRaptorButton getLocalInterface() { return remoteMe instanceof IRemoteRaptorButtonStub ? ((IRemoteRaptorButtonStub)remoteMe).getLocalInterface() : this; }
        public final int getHostPID() { return hostPID; }
        public final int getIdentityHash() { return identityHash; }
        
        // ********** Public STATIC method interface **********
        
        public static final void setUnmarshaller(IRaptorButtonUnmarshaller unmarshaller) { Remote.unmarshaller = unmarshaller; }
        public static final Remote unmarshall(Parcel round) { return unmarshaller.newInstance(round); }
        
        /**
         * Creates or retrieves a proxy for the specified object.
         * 
         * @param rpcInterface Underlying impl object.
         * @return Proxy representing the specified impl.
         */
        public static final Remote getInstance(IRaptorButton rpcInterface) {
            if (null == rpcInterface)
                return null;
            
            else if (rpcInterface instanceof Remote)
                return (Remote)rpcInterface;
                        
            else {
                Remote result = (Remote)instanceCache.getRemote(rpcInterface);

                if (null == result) {
                    result = new Remote(rpcInterface); 
                    instanceCache.addLocal(rpcInterface, result);
                }

                return result;
            }
        }
        
        /**
         * Operates on the shared static cache, so it affects every button proxy in this process.
         */
        public static final void clearLiveImpls() { instanceCache.clear(); }
        public static final void cleanInstanceCache() { instanceCache.cleanImpls(); }
        
        // *************************************************
        // ************ Begin local API methods ************   
        // *************************************************

        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException { this.remoteMe.asBinder().linkToDeath(recipient, flags); }
        /**
         * Needs remoteMe to be set, which means this proxy was either read from a parcel or has
         * already been written to one. On a fresh local proxy, remoteMe is null.
         */
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) { this.remoteMe.asBinder().unlinkToDeath(recipient, flags); }
        
        /* BEGIN IRaptorView IMPLEMENTATION */
        public final RaptorView findRaptorViewById(int id) {
            logger.debug("remote call to findRaptorViewById(int)");
            try {
                // Set before the call so that parcels built during it can see which process they
                // are going to.
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.findRaptorViewById(id);
            } catch(RemoteException e) {
                logger.error("Remote call failed for findRaptorViewById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            // Fallback when the remote call fails. Callers see null, not an exception.
            return null;
        }
                
        @Override public final float getAlpha() {
            logger.debug("remote call to getAlpha()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getAlpha();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getAlpha()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            // Fallback when the call fails. A failed call looks the same to the caller as a remote
            // value of -1.
            return -1;
        }
        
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
         * On failure nothing here writes to outRect, so it keeps whatever the caller passed in.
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
         * Returns false on failure, which is also a valid result from the remote side.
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
         * The result arrives as a Remote proxy. Inside the listener's host process it is unwrapped
         * to the raw listener; elsewhere the proxy itself is returned.
         */
        @Override public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
            logger.debug("remote call to getRaptorOnFocusChangeListener()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final IRaptorOnFocusChangeListener.Remote remoteResult = remoteIRaptorView.getRaptorOnFocusChangeListener();
                return remoteResult != null ? remoteResult.getLocalInterface() : null;
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return null;
        }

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
         * Unwraps the parent the same way as the focus listener: raw object inside its host
         * process, proxy otherwise.
         */
        @Override public final IRaptorViewParent getRaptorParent() {
            logger.debug("remote call to getRaptorParent()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final IRaptorViewParent.Remote remoteResult = remoteIRaptorView.getRaptorParent();
                return remoteResult != null ? remoteResult.getLocalInterface() : null;
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRaptorParent()", e);
            } finally {
                ParcelCache.clearRemotePid();              
            }

            return null;
        }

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
         * The result is returned as received, with no unwrapping to a local interface.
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

    }
}
