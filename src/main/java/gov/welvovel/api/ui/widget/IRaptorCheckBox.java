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
import gov.welvovel.remote.ui.widget.IRemoteRaptorCheckBox;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCheckable;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCompoundButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * The check box interface and its remote proxy, which forwards calls across process
 * boundaries and manages the binders used to reach the check box and its parent interfaces.
 */
public interface IRaptorCheckBox extends IRaptorCompoundButton 
{
	public interface IRaptorCheckBoxUnmarshaller
	{
		public IRaptorCheckBox.Remote newInstance(Parcel in);
	}
	
	public static class Remote implements Parcelable, IRaptorCheckBox, IRemoteAPI<IRaptorCheckBox>, RaptorView, RaptorCompoundButton, RaptorTextView
    {
		/**
		 * Server-side binder object. It holds the implementation strongly for as long as the
		 * binder lives, unlike the weak reference in the proxy.
		 */
		private static final class IRemoteRaptorCheckBoxStub extends IRemoteRaptorCheckBox.Stub
		{
			private final IRaptorCheckBox rpcInterface;
			private final IRaptorCheckBox.Remote remoteContainer;
			
			public IRemoteRaptorCheckBoxStub(IRaptorCheckBox rpcInterface, IRaptorCheckBox.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				remoteContainer = remote;
			}
			
			public IRaptorCheckBox getLocalInterface()
			{
				return rpcInterface;
			}
		}
		
		private final static Logger logger = Logger.getLogger(IRaptorCheckBox.Remote.class);
		
		private static final RemoteInstanceCache<IRaptorCheckBox, IRaptorCheckBox.Remote> instanceCache = new RemoteInstanceCache<IRaptorCheckBox, IRaptorCheckBox.Remote>();
    	
    	private static final IRaptorCheckBoxUnmarshaller defaultUnmarshaller = new IRaptorCheckBoxUnmarshaller()
    	{
			@Override
			public Remote newInstance(Parcel in)
			{
				return new Remote(in);
			}    		
    	};    	
    	
    	/**
    	 * Replaceable through setUnmarshaller so that CREATOR and unmarshall can build a subclass
    	 * instead of Remote.
    	 */
    	static IRaptorCheckBoxUnmarshaller unmarshaller = defaultUnmarshaller;
    	
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
        {
            public Remote createFromParcel(Parcel in)
            {
            	// Goes through the current unmarshaller rather than the constructor, so a replaced
            	// unmarshaller also covers framework unparceling.
            	return unmarshaller.newInstance(in);
            }
 
            public Remote[] newArray(int size)
            {
                return new Remote[size];
            }
        };
        
        private final int hostPID;
        private final int identityHash;
        /**
         * Set only while the proxy is local and not yet parceled; writeToParcel nulls it.
         */
        private WeakReference<IRaptorCheckBox> impl;
        
        private IRemoteRaptorCheckBox remoteMe;
        private IRemoteRaptorCheckable remoteIRaptorCheckable;
private IRemoteRaptorView remoteIRaptorView;
private IRemoteRaptorTextView remoteIRaptorTextView;
private IRemoteRaptorCompoundButton remoteIRaptorCompoundButton;
private IRemoteRaptorButton remoteIRaptorButton;
		
		/**
		 * Private so local proxies come only from getInstance and are always registered in the
		 * cache. The weak reference lets the implementation be collected while only this proxy
		 * refers to it.
		 */
		private Remote(IRaptorCheckBox impl)
        {
        	this.impl = new WeakReference<IRaptorCheckBox>(impl);
        	// Records the process that owns the implementation. Every remote call passes this pid
        	// to ParcelCache.
        	hostPID = android.os.Process.myPid();
        	// The identity hash of the implementation, not of the proxy, so all proxies for one
        	// check box share it; equals relies on this.
        	identityHash = System.identityHashCode(impl);
        }
		
		/**
		 * Reads what writeToParcel wrote, in the same order. impl stays null, so writing this
		 * proxy again only passes the received binders on.
		 */
		protected Remote(Parcel in)
        {
			in.readInt();
			hostPID = in.readInt();
			identityHash = in.readInt();
			
			IBinder[] binders = in.createBinderArray();
			
			// asInterface returns the local stub when the binder lives in this process, so a proxy
			// unmarshalled in its host process reports isLocal and hands back the original
			// implementation.
			remoteMe = IRemoteRaptorCheckBox.Stub.asInterface(binders[0]);
			remoteIRaptorCheckable = IRemoteRaptorCheckable.Stub.asInterface(binders[1]);
remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
remoteIRaptorTextView = IRemoteRaptorTextView.Stub.asInterface(binders[3]);
remoteIRaptorCompoundButton = IRemoteRaptorCompoundButton.Stub.asInterface(binders[4]);
remoteIRaptorButton = IRemoteRaptorButton.Stub.asInterface(binders[5]);
        }
        
        @Override
        public final int describeContents()
        {
        	// 0 means the parcel carries no file descriptors; it carries only ints and binders.
        	return 0;
        }
        
        @Override
        public final void writeToParcel(Parcel out, int flags)
        {
        	// This leading 1 is read and dropped by the parcel constructor; the write and read
        	// order (marker, host pid, identity hash, six binders) must stay in step on both
        	// sides.
        	out.writeInt(1);
        	
        	out.writeInt(hostPID);
        	out.writeInt(identityHash);
        	
        	// Slot order here must match the indices read back in the parcel constructor: 0 check
        	// box, 1 checkable, 2 view, 3 text view, 4 compound button, 5 button.
        	IBinder[] binders = new IBinder[6];
        	
        	// Only a proxy made by getInstance still holds impl, and only until its first write.
        	// That write builds the stubs, moves the cache entry to remote, and clears impl, so
        	// later writes send the same binders again.
        	if(impl != null)
        	{
        		// Only the main stub is given this proxy; the five interface stubs get null.
        		remoteMe = createBinder(impl.get(), this);
        		remoteIRaptorCheckable = IRaptorCheckable.Remote.createBinder(impl.get(),null);
remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(),null);
remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(impl.get(),null);
remoteIRaptorCompoundButton = IRaptorCompoundButton.Remote.createBinder(impl.get(),null);
remoteIRaptorButton = IRaptorButton.Remote.createBinder(impl.get(),null);
        		// After this the cache tracks the proxy as sent across processes, not as a purely
        		// local wrapper.
        		instanceCache.transitionToRemote(impl.get(), this);
        		impl = null;
        	}
        	
        	binders[0] = remoteMe.asBinder();
        	binders[1] = remoteIRaptorCheckable.asBinder();
binders[2] = remoteIRaptorView.asBinder();
binders[3] = remoteIRaptorTextView.asBinder();
binders[4] = remoteIRaptorCompoundButton.asBinder();
binders[5] = remoteIRaptorButton.asBinder();
        	
        	out.writeBinderArray(binders);
        }
		
		@Override
        public boolean equals(Object other)
        {
        	// Two proxies are equal when they carry the same identity hash of the wrapped
        	// implementation, whichever process built them.
        	return other instanceof Remote && ((Remote)other).identityHash == this.identityHash;
        }
        
        /**
         * Wraps impl in a new stub on every call; writeToParcel calls it only on the first write,
         * while impl is still set.
         */
        public static final IRemoteRaptorCheckBox createBinder(IRaptorCheckBox impl, Remote parcel)
        {
        	return new IRemoteRaptorCheckBoxStub(impl, parcel);
        }
        
        @Override
    	public final boolean isLocal()
    	{
        	// True only once remoteMe is the in-process stub, after the first write here or after
        	// unmarshalling in the host process. A proxy that was never parceled has remoteMe null
        	// and reports false.
        	return remoteMe instanceof IRemoteRaptorCheckBoxStub;
    	}
    	
    	@Override
    	public final IRaptorCheckBox getLocalInterface()
    	{
    		// Returns the wrapped implementation when it is reachable in this process; otherwise
    		// callers keep using this proxy, whose calls cross the binder.
    		return remoteMe instanceof IRemoteRaptorCheckBoxStub ? ((IRemoteRaptorCheckBoxStub) remoteMe).getLocalInterface() : this;
    	}
        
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
        
        public static final void setUnmarshaller(IRaptorCheckBoxUnmarshaller unm)
        {
        	unmarshaller = unm;
        }
        
        /**
         * Same path as CREATOR, so a replaced unmarshaller applies here too.
         */
        public static final Remote unmarshall(Parcel in)
        {
        	return unmarshaller.newInstance(in);
        }
        
        /**
         * Null gives null, and a proxy is returned unchanged. Otherwise the cache keeps one proxy
         * per implementation, so repeated calls for the same check box yield the same instance.
         */
        public static final Remote getInstance(IRaptorCheckBox impl)
        {
        	if(impl == null)
        		return null;
        	if(impl instanceof IRaptorCheckBox.Remote)
        		return (Remote) impl;
        	Remote remote = instanceCache.getRemote(impl);
        	if(remote == null)
        	{
        		remote = new Remote(impl);
        		instanceCache.addLocal(impl, remote);
        	}
        	
        	return remote;
        }
        
        public static final void clearLiveImpls()
        {
        	// Drops every cached mapping, so a later getInstance builds a fresh proxy even for an
        	// implementation already wrapped.
        	instanceCache.clear();
        }
        
        public static final void cleanInstanceCache()
        {
        	// Prunes entries from the cache through RemoteInstanceCache.cleanImpls; the mappings
        	// this affects are decided there.
        	instanceCache.cleanImpls();
        }
        
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
        {
        	// Needs remoteMe, which is set only after this proxy has been written to a parcel or
        	// was built from one.
        	remoteMe.asBinder().linkToDeath(recipient, flags);
        }
        
        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
        {
        	remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        
        
        @Override
        public final boolean isChecked() {
        	logger.debug("remote call to isChecked()");
        	
        	try
			{
        		// The host pid is set before each call and cleared in finally, so it is reset
        		// whether the call returns, fails, or throws.
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorCheckable.isChecked();
			}
			catch (RemoteException e) 
			{
				// Failures are logged and not rethrown; the caller gets false instead.
				logger.error("Remote call failed for isChecked()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
        
        @Override
        public final void setChecked(boolean checked) {
        	logger.debug("remote call to setChecked(boolean)");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				// Failures are logged and not rethrown, so a failed set gives no sign to the
				// caller.
				remoteIRaptorCheckable.setChecked(checked);
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for setChecked(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
        
        @Override
        public final void toggle() {
        	logger.debug("remote call to toggle()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorCheckable.toggle();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for toggle()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
        
        @Override
        public final RaptorView findRaptorViewById(int id) {
        	logger.debug("remote call to findRaptorViewById(int)");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.findRaptorViewById(id);
			}
			catch (RemoteException e) 
			{
				// On failure the caller gets null, the same as when no view matches.
				logger.error("Remote call failed for findRaptorViewById(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
        
        @Override
        public final float getAlpha() {
        	logger.debug("remote call to getAlpha()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getAlpha();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getAlpha()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// Failure returns -1f. Getters in this class return -1, -1f, false or null when the
			// remote call fails.
			return -1f;
		}
        
        @Override
        public final int getBaseline() {
        	logger.debug("remote call to getBaseline()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBaseline();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getBaseline()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// Failure returns -1. Getters in this class return -1, -1f, false or null when the
			// remote call fails.
			return -1;
		}
        
        @Override
        public final int getBottom() {
        	logger.debug("remote call to getBottom()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBottom();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getBottom()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final float getCameraDistance() {
        	logger.debug("remote call to getCameraDistance()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getCameraDistance();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getCameraDistance()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1f;
		}
        
        @Override
        public final CharSequence getContentDescription() {
        	logger.debug("remote call to getContentDescription()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getContentDescription();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getContentDescription()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
        
        @Override
        public final void getDrawingRect(Rect outRect) {
        	logger.debug("remote call to getDrawingRect(Rect)");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				// outRect is filled by the remote side. On failure nothing here writes to it.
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
        public final int getHeight() {
        	logger.debug("remote call to getHeight()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHeight();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getHorizontalFadingEdgeLength() {
        	logger.debug("remote call to getHorizontalFadingEdgeLength()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getId() {
        	logger.debug("remote call to getId()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getId();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final boolean getKeepScreenOn() {
        	logger.debug("remote call to getKeepScreenOn()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getKeepScreenOn();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getKeepScreenOn()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
        
        @Override
        public final int getLeft() {
        	logger.debug("remote call to getLeft()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getLeft();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getLeft()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getMeasuredHeight() {
        	logger.debug("remote call to getMeasuredHeight()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeight();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getMeasuredHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getMeasuredHeightAndState() {
        	logger.debug("remote call to getMeasuredHeightAndState()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeightAndState();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getMeasuredState() {
        	logger.debug("remote call to getMeasuredState()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredState();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getMeasuredState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getMeasuredWidth() {
        	logger.debug("remote call to getMeasuredWidth()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidth();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getMeasuredWidth()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getMeasuredWidthAndState() {
        	logger.debug("remote call to getMeasuredWidthAndState()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidthAndState();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getMinimumHeight() {
        	logger.debug("remote call to getMinimumHeight()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getMinimumHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getNextFocusDownId() {
        	logger.debug("remote call to getNextFocusDownId()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusDownId();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getNextFocusDownId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getNextFocusForwardId() {
        	logger.debug("remote call to getNextFocusForwardId()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusForwardId();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getNextFocusForwardId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getNextFocusLeftId() {
        	logger.debug("remote call to getNextFocusLeftId()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getNextFocusLeftId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getNextFocusRightId() {
        	logger.debug("remote call to getNextFocusRightId()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getNextFocusRightId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getNextFocusUpId() {
        	logger.debug("remote call to getNextFocusUpId()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getNextFocusUpId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
        	logger.debug("remote call to getRaptorOnFocusChangeListener()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
        		IRaptorOnFocusChangeListener.Remote toReturn = remoteIRaptorView.getRaptorOnFocusChangeListener();
        		// A listener that lives in this process is unwrapped to its local object;
        		// otherwise the proxy is returned. A missing listener gives null.
        		return toReturn == null ? null : toReturn.getLocalInterface();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
        
        @Override
        public final int getOverScrollMode() {
        	logger.debug("remote call to getOverScrollMode()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getOverScrollMode();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getOverScrollMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getPaddingBottom() {
        	logger.debug("remote call to getPaddingBottom()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingBottom();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getPaddingBottom()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getPaddingLeft() {
        	logger.debug("remote call to getPaddingLeft()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingLeft();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getPaddingLeft()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getPaddingRight() {
        	logger.debug("remote call to getPaddingRight()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingRight();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getPaddingRight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final int getPaddingTop() {
        	logger.debug("remote call to getPaddingTop()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingTop();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getPaddingTop()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
        
        @Override
        public final IRaptorViewParent getRaptorParent() {
        	logger.debug("remote call to getRaptorParent()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
        		IRaptorViewParent.Remote toReturn = remoteIRaptorView.getRaptorParent();
        		// A parent in this process is unwrapped to its local object; otherwise the proxy
        		// is returned. A view with no parent gives null.
        		return toReturn == null ? null : toReturn.getLocalInterface();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getRaptorParent()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
        
        @Override
        public final float getPivotX() {
        	logger.debug("remote call to getPivotX()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotX();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for getPivotX()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1f;
		}
        

    
	}
}
