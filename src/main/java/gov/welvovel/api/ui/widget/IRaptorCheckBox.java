/*
 * Proxies a check box across Android binder calls. A Remote either wraps a local implementation
 * through a weak reference, or is rebuilt from a Parcel that holds six binders, one per interface
 * the check box exposes. getInstance reuses the cached Remote for a local object when there is
 * one. The first writeToParcel creates the stubs, drops the weak reference, and reuses those stubs
 * on every later write. Each forwarding method records the host pid in ParcelCache, calls the
 * matching binder interface, logs a RemoteException and falls back to false, -1, null or nothing,
 * and clears the pid in a finally block. Equality and hashing rest on the host pid and identity
 * hash carried in the parcel.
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
import gov.welvovel.remote.ui.widget.IRemoteRaptorCheckBox;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCheckable;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCompoundButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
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
import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;

/**
 * The check box interface and its remote proxy, which forwards calls across process
 * boundaries and manages the binders used to reach the check box and its parent interfaces.
 */
public interface IRaptorCheckBox extends IRaptorCompoundButton 
{
	/**
	 * Factory that CREATOR and unmarshall use to build a Remote from a Parcel. setUnmarshaller can
	 * install one that returns a subclass made through the protected Parcel constructor, since
	 * that constructor does the reading of the wire layout.
	 */
	public interface IRaptorCheckBoxUnmarshaller
	{
		public IRaptorCheckBox.Remote newInstance(Parcel in);
	}
	
	/**
	 * Serves both ends of the channel. On the owning side, getInstance makes it around a local
	 * check box, and it turns into binders when parcelled. On the receiving side it is made from a
	 * Parcel and forwards every interface call through the binder proxies it read. It also
	 * implements RaptorView, RaptorCompoundButton and RaptorTextView, so callers can hold it
	 * wherever those types are expected.
	 */
	public static class Remote implements Parcelable, IRaptorCheckBox, IRemoteAPI<IRaptorCheckBox>, RaptorView, RaptorCompoundButton, RaptorTextView
    {
		/**
		 * Binder stub for the check box interface itself. It holds the local implementation so
		 * that Remote.getLocalInterface can recover it when the binder comes back into the process
		 * that created it.
		 */
		private static final class IRemoteRaptorCheckBoxStub extends IRemoteRaptorCheckBox.Stub
		{
			private final IRaptorCheckBox rpcInterface;
			/**
			 * Strong reference to the Remote that was being parcelled, which keeps that Remote
			 * reachable for as long as the stub is.
			 */
			private final IRaptorCheckBox.Remote remoteContainer;
			
			public IRemoteRaptorCheckBoxStub(IRaptorCheckBox rpcInterface, IRaptorCheckBox.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				remoteContainer = remote;
			}
			
			/**
			 * Read by Remote.getLocalInterface, only after an instanceof check on remoteMe.
			 */
			public IRaptorCheckBox getLocalInterface()
			{
				return rpcInterface;
			}
		}
		
		private final static Logger logger = Logger.getLogger(IRaptorCheckBox.Remote.class);
		
		/**
		 * Shared by every Remote of this type. getInstance looks up and adds entries,
		 * writeToParcel reports each switch to binders, and clearLiveImpls and cleanInstanceCache
		 * clear or prune the whole cache, not one instance.
		 */
		private static final RemoteInstanceCache<IRaptorCheckBox, IRaptorCheckBox.Remote> instanceCache = new RemoteInstanceCache<IRaptorCheckBox, IRaptorCheckBox.Remote>();
    	
    	/**
    	 * Default factory. It builds a plain Remote by reading the parcel through the protected
    	 * constructor.
    	 */
    	private static final IRaptorCheckBoxUnmarshaller defaultUnmarshaller = new IRaptorCheckBoxUnmarshaller()
    	{
			@Override
			public Remote newInstance(Parcel in)
			{
				return new Remote(in);
			}    		
    	};    	
    	
    	/**
    	 * Current factory. It is static and not final, so setUnmarshaller changes what every later
    	 * CREATOR or unmarshall call builds. It is package-private, so code in this package can
    	 * also assign it directly.
    	 */
    	static IRaptorCheckBoxUnmarshaller unmarshaller = defaultUnmarshaller;
    	
		/**
		 * Standard Parcelable hook. It delegates to the current unmarshaller rather than calling
		 * the constructor, so a replaced factory also governs parcels read by the framework.
		 */
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
        {
            public Remote createFromParcel(Parcel in)
            {
            	return unmarshaller.newInstance(in);
            }
 
            public Remote[] newArray(int size)
            {
                return new Remote[size];
            }
        };
        
        /**
         * Process id recorded when the Remote was built around a local object, then carried
         * unchanged through every parcel. Forwarding methods hand it to ParcelCache, and equals
         * compares it.
         */
        private final int hostPID;
        /**
         * System.identityHashCode of the wrapped implementation, copied through parcels. It serves
         * as hashCode and, together with hostPID, as the equality key.
         */
        private final int identityHash;
        /**
         * Weak, so the proxy does not keep the local check box alive. Only the local constructor
         * sets it, and the first writeToParcel clears it to null. A Remote read from a Parcel
         * never has it, so it stays null there.
         */
        private WeakReference<IRaptorCheckBox> impl;
        
        /**
         * Binder for the check box interface. On the owning side it is the local stub after
         * writeToParcel; on the receiving side it is the proxy read from slot 0. isLocal,
         * getLocalInterface, linkToDeath and unlinkToDeath all use it.
         */
        private IRemoteRaptorCheckBox remoteMe;
        /**
         * Slot 1 of the parcelled binder array; isChecked, setChecked and toggle go through it.
         */
        private IRemoteRaptorCheckable remoteIRaptorCheckable;
/**
 * Slot 2; the view methods go through it: geometry, focus, scrolling, drawing flags and listener
 * registration.
 */
private IRemoteRaptorView remoteIRaptorView;
/**
 * Slot 3; the text methods go through it, including cancelLongPress and hasOverlappingRendering.
 */
private IRemoteRaptorTextView remoteIRaptorTextView;
/**
 * Slot 4; setButtonDrawable and setOnCheckedChangeListener go through it.
 */
private IRemoteRaptorCompoundButton remoteIRaptorCompoundButton;
/**
 * Slot 5. It is written to and read from the parcel together with the other five binders.
 */
private IRemoteRaptorButton remoteIRaptorButton;
		
		/**
		 * Local-side constructor, reached only through getInstance. It records this process id and
		 * the identity hash but leaves every binder field null until writeToParcel fills them.
		 * Calling a forwarding method before the first write would dereference a null field.
		 */
		private Remote(IRaptorCheckBox impl)
        {
        	this.impl = new WeakReference<IRaptorCheckBox>(impl);
        	hostPID = android.os.Process.myPid();
        	identityHash = System.identityHashCode(impl);
        }
		
		/**
		 * Receiving-side constructor. It reads the layout writeToParcel produces, in the same
		 * order: a marker int, the host pid, the identity hash, then an array of six binders. It
		 * is protected so that a replacement unmarshaller's subclass can reuse it.
		 */
		protected Remote(Parcel in)
        {
			// Skips the leading marker int, which writeToParcel always writes as 1; its value is
			// not checked here.
			in.readInt();
			hostPID = in.readInt();
			identityHash = in.readInt();
			
			// The slot order fixes which interface each binder is: 0 check box, 1 checkable, 2
			// view, 3 text view, 4 compound button, 5 button. An array shorter than six would make
			// the indexing below throw ArrayIndexOutOfBoundsException.
			IBinder[] binders = in.createBinderArray();
			
			// asInterface wraps a binder from another process in a proxy. For a binder from this
			// same process, the standard generated code returns the local stub object, which is
			// what isLocal and getLocalInterface test for.
			remoteMe = IRemoteRaptorCheckBox.Stub.asInterface(binders[0]);
			remoteIRaptorCheckable = IRemoteRaptorCheckable.Stub.asInterface(binders[1]);
remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
remoteIRaptorTextView = IRemoteRaptorTextView.Stub.asInterface(binders[3]);
remoteIRaptorCompoundButton = IRemoteRaptorCompoundButton.Stub.asInterface(binders[4]);
remoteIRaptorButton = IRemoteRaptorButton.Stub.asInterface(binders[5]);
        }
        
        /**
         * No file descriptors are flattened, so the contents bitmask is 0.
         */
        @Override
        public final int describeContents()
        {
        	return 0;
        }
        
        /**
         * Writes the marker 1, the host pid, the identity hash and six binders. On the owning side
         * the first call creates one stub per interface around the live implementation, reports
         * the switch to instanceCache and drops the weak reference. Later calls, and every call on
         * a Remote read from a Parcel, reuse the binders already held, so repeated parcelling
         * sends the same binder objects.
         */
        @Override
        public final void writeToParcel(Parcel out, int flags)
        {
        	out.writeInt(1);
        	
        	out.writeInt(hostPID);
        	out.writeInt(identityHash);
        	
        	// Six slots, in the order the Parcel constructor reads them back.
        	IBinder[] binders = new IBinder[6];
        	
        	// impl is non-null only on a Remote built by the local constructor that has not been
        	// written yet.
        	if(impl != null)
        	{
        		// Passes this Remote so the stub keeps it reachable; the five stubs below get null
        		// for that argument.
        		remoteMe = createBinder(impl.get(), this);
        		remoteIRaptorCheckable = IRaptorCheckable.Remote.createBinder(impl.get(),null);
remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(),null);
remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(impl.get(),null);
remoteIRaptorCompoundButton = IRaptorCompoundButton.Remote.createBinder(impl.get(),null);
remoteIRaptorButton = IRaptorButton.Remote.createBinder(impl.get(),null);
        		// Tells the shared cache that this Remote now has binders out, before the weak
        		// reference is dropped.
        		instanceCache.transitionToRemote(impl.get(), this);
        		// From here on, getLocalInterface finds the implementation through the stub in
        		// remoteMe instead of the weak reference.
        		impl = null;
        	}
        	
        	// asBinder returns the stub itself for a local stub and the remote binder for a proxy,
        	// so both sides fill the array the same way.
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
        	// Two proxies are equal when they carry the same host pid and identity hash of the
        	// wrapped implementation, whichever process built them.
        	return other instanceof Remote && ((Remote)other).identityHash == this.identityHash && ((Remote)other).hostPID == this.hostPID;
        }
        
        /**
         * Consistent with equals: proxies that compare equal share identityHash, so they also
         * share this hash code.
         */
        @Override
        public int hashCode()
        {
        	return identityHash;
        }
        
        /**
         * Wraps an implementation in the check box stub. writeToParcel passes the Remote being
         * written as the second argument, which the stub then keeps reachable.
         */
        public static final IRemoteRaptorCheckBox createBinder(IRaptorCheckBox impl, Remote parcel)
        {
        	return new IRemoteRaptorCheckBoxStub(impl, parcel);
        }
        
        /**
         * True once remoteMe is this class's own stub. That happens after writeToParcel on the
         * owning side, or when a parcel read back in the owning process gets the stub from
         * asInterface. A Remote from getInstance that was never parcelled has remoteMe null and
         * reports false.
         */
        @Override
    	public final boolean isLocal()
    	{
        	return remoteMe instanceof IRemoteRaptorCheckBoxStub;
    	}
    	
    	/**
    	 * Tries the live weak reference first, then the implementation held by a local stub, and
    	 * otherwise returns this proxy. The result is never null, but in the last case every call
    	 * on it still crosses the binder.
    	 */
    	@Override
    	public final IRaptorCheckBox getLocalInterface()
    	{
    		// A collected referent gives null here and falls through to the stub check.
    		IRaptorCheckBox local = impl == null ? null : impl.get();
    		if(local != null)
    			return local;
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
        
        /**
         * Replaces the factory for every later CREATOR and unmarshall call. Passing null would
         * make those calls throw NullPointerException.
         */
        public static final void setUnmarshaller(IRaptorCheckBoxUnmarshaller unm)
        {
        	unmarshaller = unm;
        }
        
        /**
         * Same path as CREATOR.createFromParcel, for callers that read a Remote from a Parcel
         * themselves.
         */
        public static final Remote unmarshall(Parcel in)
        {
        	return unmarshaller.newInstance(in);
        }
        
        /**
         * Null stays null. An existing Remote is returned as it is, so a proxy is never wrapped a
         * second time. A Remote the cache already holds for this implementation is reused.
         * Otherwise a new one is made and registered with addLocal.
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
        
        /**
         * Delegates to instanceCache.clear. The cache is static, so this affects every Remote of
         * this type.
         */
        public static final void clearLiveImpls()
        {
        	instanceCache.clear();
        }
        
        /**
         * Delegates to instanceCache.cleanImpls on the same static cache that clearLiveImpls
         * empties.
         */
        public static final void cleanInstanceCache()
        {
        	instanceCache.cleanImpls();
        }
        
        /**
         * Registers on the check box binder only, not on the other five. It needs remoteMe set, so
         * on a local Remote that was never parcelled it throws NullPointerException.
         */
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
        {
        	remoteMe.asBinder().linkToDeath(recipient, flags);
        }
        
        /**
         * Removes a recipient from the same check box binder that linkToDeath registers on; it has
         * the same need for remoteMe to be set.
         */
        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
        {
        	remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        
        
        /**
         * Reads the state through the checkable binder in slot 1 while the host pid is set. On
         * RemoteException it logs and reports unchecked. The finally block clears the pid on every
         * exit path, including exceptions that are not caught here.
         */
        @Override
        public final boolean isChecked() {
        	logger.debug("remote call to isChecked()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorCheckable.isChecked();
			}
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for isChecked()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
        
        /**
         * Sends the new state over the checkable binder. A failed call is only logged, so the
         * caller cannot tell whether the owning side changed state.
         */
        @Override
        public final void setChecked(boolean checked) {
        	logger.debug("remote call to setChecked(boolean)");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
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
        
        /**
         * Asks the owning side to flip its own state in one remote call, instead of combining
         * isChecked and setChecked here, which would take two calls.
         */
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
        
        /**
         * Searches by id on the owning side through the view binder and returns the RaptorView it
         * sends back; null after a logged RemoteException.
         */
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
				logger.error("Remote call failed for findRaptorViewById(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
        
        /**
         * Reads alpha through the view binder. The -1f fallback lies outside the 0 to 1 range of
         * view alpha, so it stands out as a failed call.
         */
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
			return -1f;
		}
        
        /**
         * Baseline from the owning view. The -1 fallback is also the value Android views report
         * when they have no baseline, so the two cases look alike to the caller.
         */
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
			return -1;
		}
        
        /**
         * Bottom edge in parent coordinates from the owning view; -1 if the binder call throws
         * RemoteException.
         */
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
        
        /**
         * Camera distance from the owning view through slot 2; -1f when the remote call fails.
         */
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
        
        /**
         * Description text as the binder delivers it; null on failure, the same as a view that has
         * no description.
         */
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
        
        /**
         * Passes the caller's Rect to the remote call. On RemoteException the failure is only
         * logged, and this method writes nothing into outRect itself.
         */
        @Override
        public final void getDrawingRect(Rect outRect) {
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
        
        /**
         * Laid-out height from the owning view; a RemoteException is logged and -1 is returned.
         */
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
        
        /**
         * Horizontal fading-edge length from the owning view; -1 after a failed call.
         */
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
        
        /**
         * View id from the owning side. The -1 fallback equals View.NO_ID, so a failed call reads
         * the same as a view without an id.
         */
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
        
        /**
         * Keep-screen-on flag from the owning view; false when the call fails, the same as the
         * flag being off.
         */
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
        
        /**
         * Left edge in parent coordinates; -1 if the binder call fails.
         */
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
        
        /**
         * Measured height without state bits; -1 after a logged RemoteException.
         */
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
        
        /**
         * Returns the packed size-and-state value unchanged. The -1 fallback has all 32 bits set,
         * so masking it with the measured-state mask would report the too-small flag; test for the
         * failure before decoding.
         */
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
        
        /**
         * Measured state bits from the owning view. The -1 fallback sets every bit, so it cannot
         * be told apart by masking alone.
         */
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
        
        /**
         * Measured width without state bits; -1 on failure.
         */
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
        
        /**
         * Packed measured width and state. As with the height variant, the -1 fallback has every
         * bit set, including the state bits.
         */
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
        
        /**
         * Minimum height from the owning view; -1 after a failed binder call.
         */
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
        
        /**
         * Next-focus-down target id. The -1 fallback equals View.NO_ID, the value meaning no
         * explicit target.
         */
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
        
        /**
         * Next-focus-forward target id; -1 on failure, which reads as View.NO_ID.
         */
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
        
        /**
         * Next-focus-left target id; -1 on failure, which reads as View.NO_ID.
         */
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
        
        /**
         * Next-focus-right target id; -1 on failure, which reads as View.NO_ID.
         */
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
        
        /**
         * Next-focus-up target id; -1 on failure, which reads as View.NO_ID.
         */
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
        
        /**
         * The binder hands back a listener Remote. getLocalInterface then returns the original
         * listener object when it lives in this process, and the proxy otherwise. A null reply
         * stays null.
         */
        @Override
        public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
        	logger.debug("remote call to getRaptorOnFocusChangeListener()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
        		// Unwrapping happens inside the try, so the pid is still set if getLocalInterface
        		// itself makes a call.
        		IRaptorOnFocusChangeListener.Remote toReturn = remoteIRaptorView.getRaptorOnFocusChangeListener();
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
        
        /**
         * Over-scroll mode from the owning view. The -1 fallback matches none of the over-scroll
         * constants, which are 0, 1 and 2.
         */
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
        
        /**
         * Bottom padding in pixels from the owning view; -1 after a logged RemoteException.
         */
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
        
        /**
         * Left padding in pixels; -1 if the remote call fails.
         */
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
        
        /**
         * Right padding in pixels; -1 if the remote call fails.
         */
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
        
        /**
         * Top padding in pixels; -1 if the remote call fails.
         */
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
        
        /**
         * Fetches the parent as an IRaptorViewParent.Remote, then unwraps it with
         * getLocalInterface so a parent in this process comes back as itself; null on failure or
         * when there is no parent.
         */
        @Override
        public final IRaptorViewParent getRaptorParent() {
        	logger.debug("remote call to getRaptorParent()");
        	
        	try
			{
        		ParcelCache.setRemotePid(getHostPID());
        		IRaptorViewParent.Remote toReturn = remoteIRaptorView.getRaptorParent();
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
        
        /**
         * Pivot x from the owning view; -1f after a failed call.
         */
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
        

    

		/**
		 * Returns the int literal -1, which widens to -1.0f, the same fallback getPivotX gives.
		 */
		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			}catch(RemoteException e){
				logger.error("Remote call failed for getPivotY()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Right edge in parent coordinates; -1 if the binder call fails.
		 */
		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRight();
			}catch(RemoteException e){
				logger.error("Remote call failed for getRight()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		/**
		 * Root view as the owning side returns it through the view binder; null on
		 * RemoteException.
		 */
		@Override
		public final RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRootRaptorView();
			}catch(RemoteException e){
				logger.error("Remote call failed for getRootRaptorView()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Rotation in degrees from the owning view. The -1 fallback is also a valid rotation, so a
		 * failure cannot be told apart from the value alone.
		 */
		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotation();
			}catch(RemoteException e){
				logger.error("Remote call failed for getRotation()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Rotation about the x axis; -1 after a logged RemoteException, which is also a valid
		 * angle.
		 */
		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationX();
			}catch(RemoteException e){
				logger.error("Remote call failed for getRotationX()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Rotation about the y axis; -1 after a logged RemoteException, which is also a valid
		 * angle.
		 */
		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationY();
			}catch(RemoteException e){
				logger.error("Remote call failed for getRotationY()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Horizontal scale factor from the owning view; -1 if the call fails.
		 */
		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleX();
			}catch(RemoteException e){
				logger.error("Remote call failed for getScaleX()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Vertical scale factor from the owning view; -1 if the call fails.
		 */
		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleY();
			}catch(RemoteException e){
				logger.error("Remote call failed for getScaleY()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Scroll bar fade delay in milliseconds; -1 after a failed call.
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			}catch(RemoteException e){
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Scroll bar fade duration in milliseconds; -1 after a failed call.
		 */
		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			}catch(RemoteException e){
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		/**
		 * Scroll bar size in pixels from the owning view; -1 on RemoteException.
		 */
		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			}catch(RemoteException e){
				logger.error("Remote call failed for getScrollBarSize()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Scroll bar style constant from the owning view; -1 on RemoteException.
		 */
		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			}catch(RemoteException e){
				logger.error("Remote call failed for getScrollBarStyle()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Horizontal scroll offset. Offsets can be negative, so the -1 fallback may match a real
		 * position.
		 */
		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollX();
			}catch(RemoteException e){
				logger.error("Remote call failed for getScrollX()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Vertical scroll offset; the same -1 fallback as getScrollX, which may also match a real
		 * position.
		 */
		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollY();
			}catch(RemoteException e){
				logger.error("Remote call failed for getScrollY()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Solid colour as ARGB. The -1 fallback is 0xFFFFFFFF, which reads as opaque white.
		 */
		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getSolidColor();
			}catch(RemoteException e){
				logger.error("Remote call failed for getSolidColor()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Top edge in parent coordinates; -1 if the binder call fails.
		 */
		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTop();
			}catch(RemoteException e){
				logger.error("Remote call failed for getTop()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Horizontal translation from the owning view; -1 after a failed call.
		 */
		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationX();
			}catch(RemoteException e){
				logger.error("Remote call failed for getTranslationX()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Vertical translation from the owning view; -1 after a failed call.
		 */
		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationY();
			}catch(RemoteException e){
				logger.error("Remote call failed for getTranslationY()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Vertical fading-edge length; -1 on RemoteException.
		 */
		@Override
		public final int getVerticalFadingEdgeLength() {
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			}catch(RemoteException e){
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Vertical scroll bar position constant from the owning view; -1 on RemoteException.
		 */
		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			}catch(RemoteException e){
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Vertical scroll bar width in pixels; -1 after a logged failure.
		 */
		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			}catch(RemoteException e){
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Visibility from the owning view. The -1 fallback matches none of VISIBLE, INVISIBLE or
		 * GONE, which are 0, 4 and 8.
		 */
		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVisibility();
			}catch(RemoteException e){
				logger.error("Remote call failed for getVisibility()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Laid-out width from the owning view; -1 after a failed call.
		 */
		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWidth();
			}catch(RemoteException e){
				logger.error("Remote call failed for getWidth()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Window visibility from the owning view; -1 matches no visibility constant, so it marks a
		 * failure.
		 */
		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			}catch(RemoteException e){
				logger.error("Remote call failed for getWindowVisibility()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Visual x position, left plus translation, as the owning view computes it; -1 after a
		 * failed call.
		 */
		@Override
		public final float getX() {
			logger.debug("remote call to getX()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getX();
			}catch(RemoteException e){
				logger.error("Remote call failed for getX()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Visual y position from the owning view; -1 after a failed call.
		 */
		@Override
		public final float getY() {
			logger.debug("remote call to getY()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getY();
			}catch(RemoteException e){
				logger.error("Remote call failed for getY()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Whether the owning view or a descendant holds focus; false when the call fails.
		 */
		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocus();
			}catch(RemoteException e){
				logger.error("Remote call failed for hasFocus()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Whether the owning view or a descendant can take focus; false on RemoteException.
		 */
		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocusable();
			}catch(RemoteException e){
				logger.error("Remote call failed for hasFocusable()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Whether click listeners are attached on the owning side; false on failure.
		 */
		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			}catch(RemoteException e){
				logger.error("Remote call failed for hasOnClickListeners()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Activated state from the owning view; false when the binder call throws.
		 */
		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isActivated();
			}catch(RemoteException e){
				logger.error("Remote call failed for isActivated()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Clickable flag from the owning view; false on failure.
		 */
		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isClickable();
			}catch(RemoteException e){
				logger.error("Remote call failed for isClickable()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Dirty flag from the owning view; false on failure.
		 */
		@Override
		public final boolean isDirty() {
			logger.debug("remote call to isDirty()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDirty();
			}catch(RemoteException e){
				logger.error("Remote call failed for isDirty()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Drawing-cache flag from the owning view; false on failure.
		 */
		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			}catch(RemoteException e){
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Duplicate-parent-state flag; false after a logged RemoteException.
		 */
		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			}catch(RemoteException e){
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Posts an invalidate on the owning side; nothing is returned, and a failure is only
		 * logged.
		 */
		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidate();
			}catch(RemoteException e){
				logger.error("Remote call failed for postInvalidate()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Enabled state from the owning view; false on failure, the same as a disabled view.
		 */
		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isEnabled();
			}catch(RemoteException e){
				logger.error("Remote call failed for isEnabled()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Focusable flag; false on failure.
		 */
		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusable();
			}catch(RemoteException e){
				logger.error("Remote call failed for isFocusable()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Focusable-in-touch-mode flag; false on failure.
		 */
		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			}catch(RemoteException e){
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Whether the owning view itself holds focus; false on failure.
		 */
		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocused();
			}catch(RemoteException e){
				logger.error("Remote call failed for isFocused()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Haptic feedback flag; false after a failed call.
		 */
		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			}catch(RemoteException e){
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Hardware acceleration as the owning view reports it; false on failure.
		 */
		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			}catch(RemoteException e){
				logger.error("Remote call failed for isHardwareAccelerated()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Horizontal fading-edge flag; false on failure.
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			}catch(RemoteException e){
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Horizontal scroll bar flag; false on failure.
		 */
		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			}catch(RemoteException e){
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Hovered state; false on failure.
		 */
		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			}catch(RemoteException e){
				logger.error("Remote call failed for isHovered()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Edit-mode flag from the owning view; false on failure.
		 */
		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			}catch(RemoteException e){
				logger.error("Remote call failed for isInEditMode()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Touch-mode flag from the owning view; false on failure.
		 */
		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			}catch(RemoteException e){
				logger.error("Remote call failed for isInTouchMode()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Whether a layout pass is pending on the owning view; false on failure.
		 */
		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLayoutRequested();
			}catch(RemoteException e){
				logger.error("Remote call failed for isLayoutRequested()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Long-clickable flag; false on failure.
		 */
		@Override
		public final boolean isLongClickable() {
			logger.debug("remote call to isLongClickable()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			}catch(RemoteException e){
				logger.error("Remote call failed for isLongClickable()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Opacity flag from the owning view; false on failure.
		 */
		@Override
		public final boolean isOpaque() {
			logger.debug("remote call to isOpaque()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			}catch(RemoteException e){
				logger.error("Remote call failed for isOpaque()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Relative-padding flag; false on failure.
		 */
		@Override
		public final boolean isPaddingRelative() {
			logger.debug("remote call to isPaddingRelative()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			}catch(RemoteException e){
				logger.error("Remote call failed for isPaddingRelative()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Pressed state; false on failure.
		 */
		@Override
		public final boolean isPressed() {
			logger.debug("remote call to isPressed()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			}catch(RemoteException e){
				logger.error("Remote call failed for isPressed()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Save-enabled flag; false on failure.
		 */
		@Override
		public final boolean isSaveEnabled() {
			logger.debug("remote call to isSaveEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			}catch(RemoteException e){
				logger.error("Remote call failed for isSaveEnabled()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Save-from-parent flag; false on failure.
		 */
		@Override
		public final boolean isSaveFromParentEnabled() {
			logger.debug("remote call to isSaveFromParentEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			}catch(RemoteException e){
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Scroll-container flag; false on failure.
		 */
		@Override
		public final boolean isScrollContainer() {
			logger.debug("remote call to isScrollContainer()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			}catch(RemoteException e){
				logger.error("Remote call failed for isScrollContainer()", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

        @Override
        public final boolean isScrollbarFadingEnabled() {
            // Scroll bar fading flag from the owning view; false after a logged RemoteException.
            logger.debug("remote call to isScrollbarFadingEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollbarFadingEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isSelected() {
            // Selected state; false on failure, the same as an unselected view.
            logger.debug("remote call to isSelected()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSelected();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSelected()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isShown() {
            // Shown state as the owning view computes it; false on failure.
            logger.debug("remote call to isShown()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isShown();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isShown()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isSoundEffectsEnabled() {
            // Sound effects flag; false on failure.
            logger.debug("remote call to isSoundEffectsEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSoundEffectsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSoundEffectsEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isVerticalFadingEdgeEnabled() {
            // Vertical fading-edge flag; false on failure.
            logger.debug("remote call to isVerticalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalFadingEdgeEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isVerticalScrollBarEnabled() {
            // Vertical scroll bar flag; false on failure.
            logger.debug("remote call to isVerticalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalScrollBarEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final void postInvalidate(int left, int top, int right, int bottom) {
            // This overload maps to postInvalidateWithBounds because AIDL interfaces cannot
            // overload method names; the four bounds are passed in the same order.
            logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
            // Maps to postInvalidateDelayedWithBounds. The delay in milliseconds and the bounds
            // travel unchanged, and a failure is only logged.
            logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void postInvalidateDelayed(long delayMilliseconds) {
            // The single-argument overload keeps the plain postInvalidateDelayed name on the
            // binder.
            logger.debug("remote call to postInvalidateDelayed(long)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayed(long)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
            // Maps to requestFocusWithRect, since AIDL needs a distinct name for each overload;
            // false on failure, the same as focus not taken.
            logger.debug("remote call to requestFocusWithRect(int, Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean requestFocus(int direction) {
            // Maps to requestFocusWithDirection for the direction-only overload; false on failure.
            logger.debug("remote call to requestFocusWithDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithDirection(direction);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusWithDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean requestFocus() {
            // The no-argument overload keeps the name requestFocus on the binder; false on
            // failure.
            logger.debug("remote call to requestFocus()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocus();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean requestFocusFromTouch() {
            // Focus request from touch on the owning view; false after a logged RemoteException.
            logger.debug("remote call to requestFocusFromTouch()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusFromTouch();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusFromTouch()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final void requestLayout() {
            // Schedules a layout pass on the owning side; fire and forget apart from the log on
            // failure.
            logger.debug("remote call to requestLayout()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.requestLayout();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestLayout()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle) {
            // The one-argument form keeps its name; false on failure, the same as the rectangle
            // not being brought on screen.
            logger.debug("remote call to requestRectangleOnScreen(Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestRectangleOnScreen(rectangle);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
            // The overload with the immediate flag maps to requestImmediateRectangleOnScreen;
            // false on failure.
            logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final void scrollBy(int x, int y) {
            // Scrolls the owning view by a relative offset; the deltas are sent unchanged.
            logger.debug("remote call to scrollBy(int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollBy(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for scrollBy(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void scrollTo(int x, int y) {
            // Scrolls the owning view to an absolute position; a failed call leaves it where it
            // was, as far as this side knows.
            logger.debug("remote call to scrollTo(int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollTo(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for scrollTo(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setActivated(boolean activated) {
            // Sets the activated state remotely; a failed call is only logged.
            logger.debug("remote call to setActivated(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setActivated(activated);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setActivated(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setAlpha(float alpha) {
            // Sends alpha unchanged; any range handling is left to the owning view.
            logger.debug("remote call to setAlpha(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setAlpha(alpha);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setAlpha(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setBackgroundColor(int color) {
            // Sends the colour int as is; only the int crosses the binder.
            logger.debug("remote call to setBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setBackgroundResource(int resid) {
            // Only the resource id crosses the binder, not a drawable.
            logger.debug("remote call to setBackgroundResource(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundResource(resid);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBackgroundResource(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setBottom(int bottom) {
            // Sets the bottom edge on the owning view; a failure is only logged.
            logger.debug("remote call to setBottom(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBottom(bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBottom(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setCameraDistance(float distance) {
            // Sends the camera distance unchanged.
            logger.debug("remote call to setCameraDistance(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setCameraDistance(distance);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCameraDistance(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setClickable(boolean clickable) {
            // Sets the clickable flag remotely.
            logger.debug("remote call to setClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setClickable(clickable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setContentDescription(CharSequence contentDescription) {
            // Sends the description as a CharSequence through the view binder; null is passed
            // through as is.
            logger.debug("remote call to setContentDescription(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setContentDescription(contentDescription);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setContentDescription(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDrawingCacheBackgroundColor(int color) {
            // Sends the drawing-cache background colour unchanged.
            logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDrawingCacheEnabled(boolean enabled) {
            // Toggles the drawing cache on the owning view.
            logger.debug("remote call to setDrawingCacheEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDrawingCacheQuality(int quality) {
            // Sends the quality constant unchanged.
            logger.debug("remote call to setDrawingCacheQuality(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheQuality(quality);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled) {
            // Sets the duplicate-parent-state flag remotely.
            logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setEnabled(boolean enabled) {
            // Enables or disables the owning view; a failure leaves the caller unaware of the
            // remote state.
            logger.debug("remote call to setEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFadingEdgeLength(int length) {
            // Sends the fading-edge length in pixels.
            logger.debug("remote call to setFadingEdgeLength(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFadingEdgeLength(length);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFadingEdgeLength(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled) {
            // Sets touch filtering on the owning view.
            logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFocusable(boolean focusable) {
            // Sets the focusable flag remotely.
            logger.debug("remote call to setFocusable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFocusable(focusable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFocusable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
            // Sets focusable-in-touch-mode remotely.
            logger.debug("remote call to setFocusableInTouchMode(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
            // Sets the haptic feedback flag remotely.
            logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHasTransientState(boolean hasTransientState) {
            // Sets the transient-state flag on the owning view.
            logger.debug("remote call to setHasTransientState(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHasTransientState(hasTransientState);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHasTransientState(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
            // Sets the horizontal fading-edge flag.
            logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
            // Sets the horizontal scroll bar flag.
            logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHovered(boolean hovered) {
            // Sets the hovered state.
            logger.debug("remote call to setHovered(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHovered(hovered);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHovered(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setId(int id) {
            // Changes the owning view's id. A later getId through any proxy reads the new value,
            // since the id lives on the owning side.
            logger.debug("remote call to setId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setId(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setKeepScreenOn(boolean keepScreenOn) {
            // Sets keep-screen-on on the owning view.
            logger.debug("remote call to setKeepScreenOn(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setKeepScreenOn(keepScreenOn);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setLabelFor(int id) {
            // Sends the id of the labelled view unchanged.
            logger.debug("remote call to setLabelFor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLabelFor(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLabelFor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setLayoutDirection(int layoutDirection) {
            // Sends the layout direction constant unchanged.
            logger.debug("remote call to setLayoutDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLayoutDirection(layoutDirection);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLayoutDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setLeft(int left) {
            // Sets the left edge on the owning view.
            logger.debug("remote call to setLeft(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLeft(left);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLeft(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setLongClickable(boolean longClickable) {
            // Sets the long-clickable flag.
            logger.debug("remote call to setLongClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLongClickable(longClickable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLongClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMinimumHeight(int minHeight) {
            // Sends the minimum height in pixels.
            logger.debug("remote call to setMinimumHeight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumHeight(minHeight);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinimumHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMinimumWidth(int minWidth) {
            // Sends the minimum width in pixels.
            logger.debug("remote call to setMinimumWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumWidth(minWidth);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinimumWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusDownId The next view to give focus to when the next down focus is
         *            requested
         */
        @Override
        public final void setNextFocusDownId(final int nextFocusDownId) {
            // Goes through the view binder with the host pid set; a failure is logged and
            // swallowed.
            logger.debug("remote call to setNextFocusDownId(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setNextFocusDownId(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusForwardId The next view to give focus to when the next forward focus
         *            is requested
         */
        @Override
        public final void setNextFocusForwardId(final int nextFocusForwardId) {
            // Same path as setNextFocusDownId, for the forward target.
            logger.debug("remote call to setNextFocusForwardId(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setNextFocusForwardId(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusLeftId The next view to give focus to when the next left focus is
         *            requested
         */
        @Override
        public final void setNextFocusLeftId(final int nextFocusLeftId) {
            // Same path as the other next-focus setters, for the left target.
            logger.debug("remote call to setNextFocusLeftId(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setNextFocusLeftId(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusRightId The next view to give focus to when the next right focus is
         *            requested
         */
        @Override
        public final void setNextFocusRightId(final int nextFocusRightId) {
            // Same path as the other next-focus setters, for the right target.
            logger.debug("remote call to setNextFocusRightId(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setNextFocusRightId(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusUpId The next view to give focus to when the next up focus is
         *            requested
         */
        @Override
        public final void setNextFocusUpId(final int nextFocusUpId) {
            // Same path as the other next-focus setters, for the up target.
            logger.debug("remote call to setNextFocusUpId(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setNextFocusUpId(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when this view is clicked.
         *
         * @param listener The callback that will listen for click events, or null.
         */
        @Override
        public final void setOnClickListener(final IRaptorOnClickListener listener) {
            // Sends a proxy, not the listener itself, so the owning side can call back into this
            // process.
            logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
            
            try {
                // Uses the listener's own Remote.getInstance, which reuses a cached proxy for the
                // same listener; null passes through as null. This runs before the pid is set.
                final IRaptorOnClickListener.Remote remoteOnClickListener =
                        listener == null ? null : IRaptorOnClickListener.Remote
                                .getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnClickListener(remoteOnClickListener);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)",
                        e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when the focus of this view changes.
         *
         * @param l The callback that will listen for focus changes, or null.
         */
        @Override
        public final void setOnFocusChangeListener(final IRaptorOnFocusChangeListener l) {
            // Same wrapping as setOnClickListener, with the focus-change listener's Remote type.
            logger.debug(
                    "remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
            
            try {
                // Reuses a cached proxy for the same listener. That proxy is what
                // getRaptorOnFocusChangeListener later unwraps with getLocalInterface.
                final IRaptorOnFocusChangeListener.Remote remoteOnFocusChangeListener =
                        l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnFocusChangeListener(remoteOnFocusChangeListener);
            } catch (final RemoteException e) {
                logger.error(
                        "Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)",
                        e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when a key is pressed in this view.
         *
         * @param l The callback that will listen for key events, or null.
         */
        @Override
        public final void setOnKeyListener(final IRaptorOnKeyListener l) {
            // Wraps the key listener with IRaptorOnKeyListener.Remote.getInstance before the call;
            // null is sent as null.
            logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
            
            try {
                final IRaptorOnKeyListener.Remote remoteOnKeyListener = l == null ? null
                        : IRaptorOnKeyListener.Remote.getInstance(l);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnKeyListener(remoteOnKeyListener);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when this view is clicked and held.
         *
         * @param l The callback that will listen for long click events, or null.
         */
        @Override
        public final void setOnLongClickListener(
                final IRaptorOnLongClickListener l) {
            // Wraps the long-click listener through its Remote.getInstance before the pid is set;
            // null is sent as null.
            logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
            
            try {
                final IRaptorOnLongClickListener.Remote remoteOnLongClickListener = l == null ? null
                        : IRaptorOnLongClickListener.Remote.getInstance(l);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnLongClickListener(remoteOnLongClickListener);
            } catch (final RemoteException e) {
                logger.error(
                        "Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)",
                        e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when a touch event is sent to this view.
         *
         * @param l The callback that will listen for touch events, or null.
         */
        @Override
        public final void setOnTouchListener(final IRaptorOnTouchListener l) {
            // Wraps the touch listener through its Remote.getInstance; null is sent as null.
            logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
            
            try {
                final IRaptorOnTouchListener.Remote remoteOnTouchListener = l == null ? null
                        : IRaptorOnTouchListener.Remote.getInstance(l);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnTouchListener(remoteOnTouchListener);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)",
                        e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the over-scroll mode for this view.
         *
         * @param overScrollMode The new over-scroll mode for this view.
         */
        @Override
        public final void setOverScrollMode(final int overScrollMode) {
            // Sends the mode constant unchanged; getOverScrollMode reads it back.
            logger.debug("remote call to setOverScrollMode(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOverScrollMode(overScrollMode);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setOverScrollMode(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the padding.
         *
         * @param left the left padding in pixels
         * @param top the top padding in pixels
         * @param right the right padding in pixels
         * @param bottom the bottom padding in pixels
         */
        @Override
        public final void setPadding(
                final int left,
                final int top,
                final int right,
                final int bottom) {
            // All four values go in one binder call, so the owning view gets them together rather
            // than as four separate updates.
            logger.debug("remote call to setPadding(int, int, int, int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPadding(left, top, right, bottom);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPadding(int, int, int, int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the relative padding.
         *
         * @param start the start padding in pixels
         * @param top the top padding in pixels
         * @param end the end padding in pixels
         * @param bottom the bottom padding in pixels
         */
        @Override
        public final void setPaddingRelative(
                final int start,
                final int top,
                final int end,
                final int bottom) {
            // Relative form: start and end are sent in place of left and right, in a single call.
            logger.debug("remote call to setPaddingRelative(int, int, int, int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the pivot point on the X-axis
         *
         * @param pivotX The pivot point on the X-axis
         */
        @Override
        public final void setPivotX(final float pivotX) {
            // Sends the pivot x unchanged.
            logger.debug("remote call to setPivotX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPivotX(pivotX);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPivotX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the pivot point on the Y-axis
         *
         * @param pivotY The pivot point on the Y-axis
         */
        @Override
        public final void setPivotY(final float pivotY) {
            // Sends the pivot y unchanged.
            logger.debug("remote call to setPivotY(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPivotY(pivotY);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPivotY(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the pressed state for this view.
         *
         * @param pressed true to set the view's state to "pressed", false to clear it.
         */
        @Override
        public final void setPressed(final boolean pressed) {
            // Sets the pressed state on the owning view.
            logger.debug("remote call to setPressed(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPressed(pressed);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPressed(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the right position of this view, relative to its parent.
         *
         * @param right The right of this view, in pixels.
         */
        @Override
        public final void setRight(final int right) {
            // Sets the right edge on the owning view.
            logger.debug("remote call to setRight(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRight(right);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setRight(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The degrees that the view is rotated around the pivot point.
         *
         * @param rotation The degrees of rotation.
         */
        @Override
        public final void setRotation(final float rotation) {
            // Sends the rotation in degrees unchanged.
            logger.debug("remote call to setRotation(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotation(rotation);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setRotation(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The degrees that the view is rotated around the horizontal axis through the pivot
         * point.
         *
         * @param rotationX The degrees of X rotation.
         */
        @Override
        public final void setRotationX(final float rotationX) {
            // Sends the x-axis rotation unchanged.
            logger.debug("remote call to setRotationX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotationX(rotationX);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setRotationX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The degrees that the view is rotated around the vertical axis through the pivot point.
         *
         * @param rotationY The degrees of Y rotation.
         */
        @Override
        public final void setRotationY(final float rotationY) {
            // Sends the y-axis rotation unchanged.
            logger.debug("remote call to setRotationY(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotationY(rotationY);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setRotationY(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Controls whether the saving of this view's state is enabled.
         *
         * @param enabled Set to false to <em>disable</em> state saving, or true to allow it.
         */
        @Override
        public final void setSaveEnabled(final boolean enabled) {
            // Sets the save-enabled flag on the owning view.
            logger.debug("remote call to setSaveEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSaveEnabled(enabled);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setSaveEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The amount that the view is scaled in x around the pivot point, as a proportion of
         * the view's unscaled width.
         *
         * @param scaleX The scaling factor.
         */
        @Override
        public final void setScaleX(final float scaleX) {
            // Sends the horizontal scale factor unchanged.
            logger.debug("remote call to setScaleX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScaleX(scaleX);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScaleX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The amount that the view is scaled in y around the pivot point, as a proportion of
         * the view's unscaled height.
         *
         * @param scaleY The scaling factor.
         */
        @Override
        public final void setScaleY(final float scaleY) {
            // Sends the vertical scale factor unchanged.
            logger.debug("remote call to setScaleY(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScaleY(scaleY);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScaleY(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define the delay before scrollbars fade.
         *
         * @param scrollBarDefaultDelayBeforeFade - a delay in milliseconds
         *
         * @see #setScrollBarFadeDuration(int)
         */
        @Override
        public final void setScrollBarDefaultDelayBeforeFade(
                final int scrollBarDefaultDelayBeforeFade) {
            // Sends the delay in milliseconds unchanged; getScrollBarDefaultDelayBeforeFade reads
            // it back, or -1 on failure.
            logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView
                        .setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define the scrollbar fade duration
         *
         * @param scrollBarFadeDuration - a fade duration in milliseconds
         */
        @Override
        public final void setScrollBarFadeDuration(final int scrollBarFadeDuration) {
            // Sends the fade duration in milliseconds unchanged.
            logger.debug("remote call to setScrollBarFadeDuration(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define the scrollbar size
         *
         * @param scrollBarSize - the scrollbar size in pixels
         */
        @Override
        public final void setScrollBarSize(final int scrollBarSize) {
            // Sends the scroll bar size unchanged.
            logger.debug("remote call to setScrollBarSize(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarSize(scrollBarSize);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollBarSize(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define the scrollbars visual style
         *
         * @param style - the new scrollbars visual style
         */
        @Override
        public final void setScrollBarStyle(final int style) {
            // Sends the style constant unchanged.
            logger.debug("remote call to setScrollBarStyle(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarStyle(style);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollBarStyle(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Change whether this view is one of the set of scrolling containers in its window.
         *
         * @param isScrollContainer True if this view is a scrolling container, else false.
         */
        @Override
        public final void setScrollContainer(final boolean isScrollContainer) {
            // Sets the scroll-container flag on the owning view.
            logger.debug("remote call to setScrollContainer(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollContainer(isScrollContainer);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollContainer(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the scrolled x position of your view.
         *
         * @param value the x position to scroll to
         */
        @Override
        public final void setScrollX(final int value) {
            // Sets the absolute horizontal scroll offset.
            logger.debug("remote call to setScrollX(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollX(value);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollX(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the scrolled y position of your view.
         *
         * @param value the y position to scroll to
         */
        @Override
        public final void setScrollY(final int value) {
            // Sets the absolute vertical scroll offset.
            logger.debug("remote call to setScrollY(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollY(value);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollY(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define whether scrollbars will fade when the view is idle or not.
         * 
         * @param fadeScrollbars - whether to enable fading
         */
        @Override
        public final void setScrollbarFadingEnabled(final boolean fadeScrollbars) {
            // Sets the scroll bar fading flag.
            logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Changes the selection state of this view.
         *
         * @param selected true if the view must be selected, false otherwise
         */
        @Override
        public final void setSelected(final boolean selected) {
            // Sets the selected state.
            logger.debug("remote call to setSelected(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSelected(selected);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setSelected(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set whether this view should have sound effects enabled for events such as clicking
         * and touching.
         *
         * @param soundEffectsEnabled whether sound effects are enabled for this view.
         */
        @Override
        public final void setSoundEffectsEnabled(final boolean soundEffectsEnabled) {
            // Sets the sound effects flag.
            logger.debug("remote call to setSoundEffectsEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Modifies the global state of the views system in the activity.
         *
         * @param visibility The new visibility of the views system.
         */
        @Override
        public final void setSystemUiVisibility(final int visibility) {
            // Sends the visibility flags unchanged.
            logger.debug("remote call to setSystemUiVisibility(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSystemUiVisibility(visibility);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setSystemUiVisibility(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the text alignment.
         *
         * @param textAlignment The text alignment to be used by this view.
         */
        @Override
        public final void setTextAlignment(final int textAlignment) {
            // Sends the alignment constant unchanged.
            logger.debug("remote call to setTextAlignment(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextAlignment(textAlignment);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTextAlignment(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the text direction.
         *
         * @param textDirection the direction to set.
         */
        @Override
        public final void setTextDirection(final int textDirection) {
            // Sends the direction constant unchanged.
            logger.debug("remote call to setTextDirection(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextDirection(textDirection);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTextDirection(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the top position of this view, relative to its parent.
         *
         * @param top The top of this view, in pixels.
         */
        @Override
        public final void setTop(final int top) {
            // Sets the top edge on the owning view.
            logger.debug("remote call to setTop(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTop(top);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTop(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The horizontal position offset of this view.
         *
         * @param translationX The translation value for the x-axis.
         */
        @Override
        public final void setTranslationX(final float translationX) {
            // Sends the horizontal translation unchanged.
            logger.debug("remote call to setTranslationX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationX(translationX);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTranslationX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The vertical position offset of this view.
         *
         * @param translationY The translation value for the y-axis.
         */
        @Override
        public final void setTranslationY(final float translationY) {
            // Sends the vertical translation unchanged.
            logger.debug("remote call to setTranslationY(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationY(translationY);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTranslationY(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define whether the vertical edges should be faded when this view is scrolled
         * vertically.
         *
         * @param verticalFadingEdgeEnabled true if the vertical edges should be faded when
         *            scrolling
         */
        @Override
        public final void setVerticalFadingEdgeEnabled(
                final boolean verticalFadingEdgeEnabled) {
            // Sets the vertical fading-edge flag.
            logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define whether the vertical scrollbar should be drawn or not.
         * 
         * @param verticalScrollBarEnabled - whether the vertical scrollbar should be drawn
         */
        @Override
        public final void setVerticalScrollBarEnabled(final boolean verticalScrollBarEnabled) {
            // Sets the vertical scroll bar flag.
            logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Specify the position of the vertical scroll bar
         * 
         * @param position - where the vertical scroll bar should be positioned
         */
        @Override
        public final void setVerticalScrollbarPosition(final int position) {
            // Sends the position constant unchanged.
            logger.debug("remote call to setVerticalScrollbarPosition(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollbarPosition(position);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the visibility state of this view.
         *
         * @param visibility the new visibility of this view.
         */
        @Override
        public final void setVisibility(final int visibility) {
            // Sends the visibility constant unchanged; getVisibility reads it back, or -1 on
            // failure.
            logger.debug("remote call to setVisibility(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVisibility(visibility);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setVisibility(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set whether this view should not cache its drawing.
         *
         * @param willNotCacheDrawing
         *            true if this view does not cache its drawing
         */
        @Override
        public final void setWillNotCacheDrawing(final boolean willNotCacheDrawing) {
            // Sets the will-not-cache-drawing flag.
            logger.debug("remote call to setWillNotCacheDrawing(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * If this view doesn't do any drawing on its own, set this flag to allow further
         * optimizations.
         *
         * @param willNotDraw
         *            whether or not this View draw on its own
         */
        @Override
        public final void setWillNotDraw(final boolean willNotDraw) {
            // Sets the will-not-draw flag.
            logger.debug("remote call to setWillNotDraw(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotDraw(willNotDraw);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setWillNotDraw(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the x location of the view.
         *
         * @param x The x value of the view.
         */
        @Override
        public final void setX(final float x) {
            // Sends the visual x position unchanged.
            logger.debug("remote call to setX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setX(x);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
		
		@Override
		public final void setY(float y) {
			// Sends the visual y position unchanged.
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean showContextMenu() {
			// Asks the owning view to show its context menu; false on failure, the same as no menu
			// shown.
			logger.debug("remote call to showContextMenu()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.showContextMenu();
			} catch (RemoteException e) {
				logger.error("Remote call failed for showContextMenu()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean willNotCacheDrawing() {
			// Reads the will-not-cache-drawing flag; false after a logged RemoteException.
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotCacheDrawing()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean willNotDraw() {
			// Reads the will-not-draw flag; false on failure.
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotDraw()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void addTextChangedListener(IRaptorTextWatcher watcher) {
			// Goes through the text binder in slot 3. The watcher is wrapped with
			// IRaptorTextWatcher.Remote.getInstance, the same route removeTextChangedListener
			// takes, so both send a proxy for the same watcher.
			logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
			try {
				IRaptorTextWatcher.Remote remoteIRaptorTextWatcher=
					watcher==null?null:IRaptorTextWatcher.Remote.getInstance(watcher);

				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.addTextChangedListener(remoteIRaptorTextWatcher);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(CharSequence charSequence) {
			// Appends text on the owning side through the text binder.
			logger.debug("remote call to append(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.append(charSequence);
			} catch (RemoteException e) {
				logger.error("Remote call failed for append(CharSequence)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(CharSequence charSequence, int start, int end) {
			// This overload maps to appendAtPoint on the binder, since AIDL interfaces cannot
			// overload names; start and end travel with the text.
			logger.debug("remote call to appendAtPoint(CharSequence, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.appendAtPoint(charSequence, start, end);
			} catch (RemoteException e) {
				logger.error("Remote call failed for appendAtPoint(CharSequence, int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void beginBatchEdit() {
			// Opens a batch on the owning text view; pair it with endBatchEdit. A failure here is
			// only logged, so a later endBatchEdit is still sent.
			logger.debug("remote call to beginBatchEdit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.beginBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for beginBatchEdit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean bringPointIntoView(int offset) {
			// Offset is sent unchanged; false on failure, the same as no scroll being needed.
			logger.debug("remote call to bringPointIntoView(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.bringPointIntoView(offset);
			} catch (RemoteException e) {
				logger.error("Remote call failed for bringPointIntoView(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void cancelLongPress() {
			// Goes through the text binder rather than the view binder.
			logger.debug("remote call to cancelLongPress()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.cancelLongPress();
			} catch (RemoteException e) {
				logger.error("Remote call failed for cancelLongPress()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean didTouchFocusSelect() {
			// Reads the touch-focus-select flag; false on failure.
			logger.debug("remote call to didTouchFocusSelect()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.didTouchFocusSelect();
			} catch (RemoteException e) {
				logger.error("Remote call failed for didTouchFocusSelect()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void endBatchEdit() {
			// Closes a batch opened with beginBatchEdit on the owning text view.
			logger.debug("remote call to endBatchEdit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.endBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for endBatchEdit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void findViewsWithText(List<RaptorView> outViews,
				CharSequence searched, int flags) {
			// outViews is handed to the text binder as is. What is added to it depends on that
			// interface, and on RemoteException this method leaves it untouched.
			logger.debug("remote call to findViewsWithText(List<RaptorView>, CharSequence, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
			} catch (RemoteException e) {
				logger.error("Remote call failed for findViewsWithText(List<RaptorView>, CharSequence, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getAutoLinkMask() {
			// Auto-link mask from the owning text view; -1 on failure sets every bit, so test for
			// it before reading the mask.
			logger.debug("remote call to getAutoLinkMask()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getAutoLinkMask();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAutoLinkMask()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundDrawablePadding() {
			// Drawable padding in pixels; -1 after a failed call.
			logger.debug("remote call to getCompoundDrawablePadding()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundDrawablePadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundDrawablePadding()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingBottom() {
			// Compound bottom padding; -1 on failure.
			logger.debug("remote call to getCompoundPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingBottom()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingEnd() {
			// Compound end padding; -1 on failure.
			logger.debug("remote call to getCompoundPaddingEnd()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingEnd();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingEnd()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingLeft() {
			// Compound left padding; -1 on failure.
			logger.debug("remote call to getCompoundPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingLeft()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingRight() {
			// Compound right padding; -1 on failure.
			logger.debug("remote call to getCompoundPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingRight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingStart() {
			// Compound start padding; -1 on failure.
			logger.debug("remote call to getCompoundPaddingStart()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingStart();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingStart()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingTop() {
			// Compound top padding; -1 on failure.
			logger.debug("remote call to getCompoundPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCurrentHintTextColor() {
			// Hint colour as ARGB. The -1 fallback is 0xFFFFFFFF, which reads as opaque white.
			logger.debug("remote call to getCurrentHintTextColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentHintTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCurrentHintTextColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCurrentTextColor() {
			// Text colour as ARGB; the -1 fallback reads as opaque white.
			logger.debug("remote call to getCurrentTextColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCurrentTextColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final RaptorEditable getRaptorEditableText() {
			// Editable text as the binder returns it; null after a failed call.
			logger.debug("remote call to getRaptorEditableText()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getRaptorEditableText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorEditableText()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * The binder sends the enum constant's name as a String and valueOf rebuilds it. A null
		 * reply or a RemoteException yields null. A name matching no constant makes valueOf throw
		 * IllegalArgumentException, which is not caught, though the pid is still cleared.
		 */
		@Override
		public final TextUtils.TruncateAt getEllipsize() {
			logger.debug("remote call to getEllipsize()");
			TextUtils.TruncateAt truncateAt=null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				String truncateAtString=remoteIRaptorTextView.getEllipsize();
				if(truncateAtString!=null) {
					truncateAt=TextUtils.TruncateAt.valueOf(truncateAtString);
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for getEllipsize()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return truncateAt;
		}

		@Override
		public final CharSequence getError() {
			// Error text from the owning text view; null on failure, the same as no error set.
			logger.debug("remote call to getError()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getError();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getError()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final int getExtendedPaddingBottom() {
			// Extended bottom padding; -1 on failure.
			logger.debug("remote call to getExtendedPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingBottom()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getExtendedPaddingTop() {
			// Extended top padding; -1 on failure.
			logger.debug("remote call to getExtendedPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final void getFocusedRect(Rect outRect) {
			// Passes the caller's Rect to the text binder. On failure the error is only logged,
			// and this method writes nothing into outRect.
			logger.debug("remote call to getFocusedRect(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.getFocusedRect(outRect);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getFocusedRect(Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean getFreezesText() {
			// Freezes-text flag; false on failure.
			logger.debug("remote call to getFreezesText()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getFreezesText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getFreezesText()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int getGravity() {
			// Gravity flags from the owning text view. The -1 fallback sets every gravity bit, so
			// check it before decoding.
			logger.debug("remote call to getGravity()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getGravity();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getGravity()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getHighlightColor() {
			// Highlight colour as ARGB; the -1 fallback reads as opaque white.
			logger.debug("remote call to getHighlightColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHighlightColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHighlightColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final CharSequence getHint() {
			// Hint text; null on failure, the same as no hint.
			logger.debug("remote call to getHint()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHint();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHint()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final ColorStateList getHintTextColors() {
			// Hint colours as a ColorStateList, which is Parcelable; null on failure.
			logger.debug("remote call to getHintTextColors()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHintTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHintTextColors()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final int getImeActionId() {
			// IME action id; -1 on failure.
			logger.debug("remote call to getImeActionId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImeActionId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final CharSequence getImeActionLabel() {
			// IME action label; null on failure.
			logger.debug("remote call to getImeActionLabel()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionLabel();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImeActionLabel()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final int getImeOptions() {
			// IME option flags; -1 on failure sets every flag bit.
			logger.debug("remote call to getImeOptions()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeOptions();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImeOptions()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final boolean getIncludeFontPadding() {
			// Include-font-padding flag; false on failure.
			logger.debug("remote call to getIncludeFontPadding()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getIncludeFontPadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getIncludeFontPadding()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int getInputType() {
			// Input type flags; -1 on failure sets every bit.
			logger.debug("remote call to getInputType()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getInputType();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getInputType()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getLineBounds(int line, Rect bounds) {
			// Line index and Rect go to the text binder together. The returned baseline is -1 on
			// failure, and the Rect is handled as in getDrawingRect.
			logger.debug("remote call to getLineBounds(int, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineBounds(line,bounds);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineBounds(int, Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getLineCount() {
			// Line count; -1 on failure, below the 0 that text without a layout gives.
			logger.debug("remote call to getLineCount()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineCount();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineCount()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getLineHeight() {
			// Line height in pixels; -1 after a failed call.
			logger.debug("remote call to getLineHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getLineSpacingExtra() {
			// Extra line spacing; -1 on failure.
			logger.debug("remote call to getLineSpacingExtra()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingExtra();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineSpacingExtra()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getLineSpacingMultiplier() {
			// Line spacing multiplier; -1 on failure.
			logger.debug("remote call to getLineSpacingMultiplier()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingMultiplier();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineSpacingMultiplier()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final ColorStateList getLinkTextColors() {
			// Link colours as a ColorStateList; null on failure.
			logger.debug("remote call to getLinkTextColors()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinkTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLinkTextColors()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final boolean getLinksClickable() {
			// Links-clickable flag; false on failure.
			logger.debug("remote call to getLinksClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinksClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLinksClickable()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int getMarqueeRepeatLimit() {
			// Marquee repeat limit. The -1 fallback is also the value that means repeat forever,
			// so a failure reads as an endless marquee.
			logger.debug("remote call to getMarqueeRepeatLimit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMarqueeRepeatLimit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMarqueeRepeatLimit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxEms() {
			// Maximum width in ems; -1 on failure.
			logger.debug("remote call to getMaxEms()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxEms();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxEms()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxHeight() {
			// Maximum height in pixels; -1 on failure.
			logger.debug("remote call to getMaxHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxLines() {
			// Maximum line count; -1 on failure.
			logger.debug("remote call to getMaxLines()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxLines();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxLines()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxWidth()
		{
			// Maximum width in pixels; -1 after a logged RemoteException.
			logger.debug("remote call to getMaxWidth()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxWidth();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMaxWidth()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getMinEms()
		{
			// Minimum width in ems; -1 on failure.
			logger.debug("remote call to getMinEms()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinEms();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinEms()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getMinHeight()
		{
			// Minimum height in pixels; -1 on failure.
			logger.debug("remote call to getMinHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinHeight();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getMinLines()
		{
			// Minimum line count; -1 on failure.
			logger.debug("remote call to getMinLines()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinLines();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinLines()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getMinWidth()
		{
			// Minimum width in pixels; -1 on failure.
			logger.debug("remote call to getMinWidth()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinWidth();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinWidth()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getOffsetForPosition(float x, float y)
		{
			// Character offset nearest the point. The -1 fallback is also what a text view without
			// a layout returns.
			logger.debug("remote call to getOffsetForPosition(float, float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getOffsetForPosition(x, y);
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getOffsetForPosition(float, float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getPaintFlags()
		{
			// Paint flags from the owning text view; -1 on failure sets every flag bit.
			logger.debug("remote call to getPaintFlags()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getPaintFlags();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaintFlags()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final String getPrivateImeOptions()
		{
			// Private IME options string; null on failure.
			logger.debug("remote call to getPrivateImeOptions()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getPrivateImeOptions();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPrivateImeOptions()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		@Override
		public final int getSelectionEnd()
		{
			// Selection end offset. The -1 fallback is also the value a text view gives when it
			// has no selection.
			logger.debug("remote call to getSelectionEnd()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getSelectionEnd();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getSelectionEnd()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getSelectionStart()
		{
			// Selection start offset; -1 on failure, matching the no-selection value like
			// getSelectionEnd.
			logger.debug("remote call to getSelectionStart()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getSelectionStart();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getSelectionStart()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getShadowColor()
		{
			// Shadow colour as ARGB; the -1 fallback reads as opaque white.
			logger.debug("remote call to getShadowColor()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowColor();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getShadowColor()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final float getShadowDx()
		{
			// Shadow x offset; -1 on failure, which is also a legal offset.
			logger.debug("remote call to getShadowDx()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowDx();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getShadowDx()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final float getShadowDy()
		{
			// Shadow y offset; -1 on failure, which is also a legal offset.
			logger.debug("remote call to getShadowDy()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowDy();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getShadowDy()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final float getShadowRadius()
		{
			// Shadow blur radius; -1 on failure, below the 0 of a sharp shadow.
			logger.debug("remote call to getShadowRadius()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowRadius();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getShadowRadius()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final CharSequence getText()
		{
			// Current text as the binder delivers it; null on failure.
			logger.debug("remote call to getText()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getText();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getText()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		@Override
		public final ColorStateList getTextColors()
		{
			// Text colours as a ColorStateList; null on failure.
			logger.debug("remote call to getTextColors()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextColors();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTextColors()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		@Override
		public final Locale getTextLocale()
		{
			// The Locale comes wrapped in a SerializableParcelable and is unwrapped with a cast. A
			// null wrapper and a RemoteException both give null.
			logger.debug("remote call to getTextLocale()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				SerializableParcelable result = remoteIRaptorTextView.getTextLocale();
				return (result == null ? null : (Locale) result.getSerializable());
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTextLocale()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		@Override
		public final float getTextScaleX()
		{
			logger.debug("remote call to getTextScaleX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextScaleX();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTextScaleX()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final float getTextSize()
		{
			logger.debug("remote call to getTextSize()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextSize();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTextSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingBottom()
		{
			logger.debug("remote call to getTotalPaddingBottom()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingBottom();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingBottom()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingEnd()
		{
			logger.debug("remote call to getTotalPaddingEnd()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingEnd();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingEnd()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingLeft()
		{
			logger.debug("remote call to getTotalPaddingLeft()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingLeft();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingLeft()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingRight()
		{
			logger.debug("remote call to getTotalPaddingRight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingRight();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingRight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingStart()
		{
			logger.debug("remote call to getTotalPaddingStart()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingStart();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingStart()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingTop()
		{
			logger.debug("remote call to getTotalPaddingTop()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingTop();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingTop()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final boolean hasOverlappingRendering()
		{
			// Overlapping-rendering flag through the text binder; false on failure.
			logger.debug("remote call to hasOverlappingRendering()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.hasOverlappingRendering();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasOverlappingRendering()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean hasSelection()
		{
			// Whether text is selected; false on failure.
			logger.debug("remote call to hasSelection()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.hasSelection();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasSelection()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isCursorVisible()
		{
			// Cursor visibility; false on failure.
			logger.debug("remote call to isCursorVisible()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isCursorVisible();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isCursorVisible()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isInputMethodTarget()
		{
			// Input-method-target flag; false on failure.
			logger.debug("remote call to isInputMethodTarget()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isInputMethodTarget();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isInputMethodTarget()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSuggestionsEnabled()
		{
			// Suggestions flag; false on failure.
			logger.debug("remote call to isSuggestionsEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isSuggestionsEnabled();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSuggestionsEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isTextSelectable()
		{
			// Text-selectable flag; false on failure.
			logger.debug("remote call to isTextSelectable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isTextSelectable();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isTextSelectable()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final int length()
		{
			// Text length. The -1 fallback is never a real length, so this failure can be told
			// apart from a result.
			logger.debug("remote call to length()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.length();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for length()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final boolean moveCursorToVisibleOffset()
		{
			// Asks the owning side to move the cursor into view; false on failure, the same as no
			// move.
			logger.debug("remote call to moveCursorToVisibleOffset()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.moveCursorToVisibleOffset();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for moveCursorToVisibleOffset()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final void removeTextChangedListener(IRaptorTextWatcher watcher)
		{
			// Wraps the watcher through IRaptorTextWatcher.Remote.getInstance, as
			// addTextChangedListener does, so the proxy sent is the cached one for the same
			// watcher; null is sent as null.
			logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
			try
			{
				IRaptorTextWatcher.Remote remoteArgwatcher;
				
				if (watcher == null)
				{
					remoteArgwatcher = null;
				}
				else
				{
					remoteArgwatcher = IRaptorTextWatcher.Remote.getInstance(watcher);
				}
						
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.removeTextChangedListener(remoteArgwatcher);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setAllCaps(boolean allCaps)
		{
			// Sets the all-caps flag through the text binder.
			logger.debug("remote call to setAllCaps(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setAllCaps(allCaps);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setAllCaps(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setAutoLinkMask(int mask)
		{
			// Sends the link mask bits unchanged.
			logger.debug("remote call to setAutoLinkMask(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setAutoLinkMask(mask);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setAutoLinkMask(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setCompoundDrawablePadding(int pad)
		{
			// Sends the drawable padding in pixels.
			logger.debug("remote call to setCompoundDrawablePadding(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablePadding(pad);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCompoundDrawablePadding(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom)
		{
			// Only the four resource ids cross the binder, in start, top, end, bottom order.
			logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom)
		{
			// Only the four resource ids cross the binder, in left, top, right, bottom order.
			logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setCursorVisible(boolean visible)
		{
			// Sets cursor visibility on the owning text view.
			logger.debug("remote call to setCursorVisible(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCursorVisible(visible);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCursorVisible(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setEllipsize(TextUtils.TruncateAt where)
		{
			// Sends the enum by name, the form getEllipsize parses back with valueOf; null is sent
			// as null.
			logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
			try
			{
				String remoteArgwhere;
				
				if (where == null)
				{
					remoteArgwhere = null;
				}
				else
				{
					remoteArgwhere = where.name();
				}
						
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setEllipsize(remoteArgwhere);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setEms(int ems)
		{
			// Sends the width in ems.
			logger.debug("remote call to setEms(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setEms(ems);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setEms(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setError(CharSequence error)
		{
			// Sends the error text; null is passed through.
			logger.debug("remote call to setError(CharSequence)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setError(error);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setError(CharSequence)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setExtractedText(ExtractedText text)
		{
			// Passes the ExtractedText, which is Parcelable, to the text binder.
			logger.debug("remote call to setExtractedText(ExtractedText)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setExtractedText(text);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setExtractedText(ExtractedText)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setFreezesText(boolean freezesText)
		{
			// Sets the freezes-text flag.
			logger.debug("remote call to setFreezesText(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setFreezesText(freezesText);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFreezesText(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setGravity(int gravity)
		{
			// Sends the gravity flags unchanged.
			logger.debug("remote call to setGravity(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setGravity(gravity);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setGravity(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setHeight(int pixels)
		{
			// Sends the height in pixels.
			logger.debug("remote call to setHeight(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHeight(pixels);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHeight(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setHighlightColor(int color)
		{
			// Sends the highlight colour unchanged.
			logger.debug("remote call to setHighlightColor(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHighlightColor(color);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHighlightColor(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setHint(CharSequence hint)
		{
			// The CharSequence overload keeps the setHint name.
			logger.debug("remote call to setHint(CharSequence)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHint(hint);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHint(CharSequence)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setHint(int resid)
		{
			// The resource-id overload maps to setHintById, since AIDL interfaces cannot overload
			// names.
			logger.debug("remote call to setHintById(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHintById(resid);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHintById(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		
		@Override
		public final void setHintTextColor( ColorStateList colors )
		{
			// The ColorStateList overload keeps the plain setHintTextColor name.
			logger.debug( "remote call to setHintTextColor(ColorStateList)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setHintTextColor( colors );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setHintTextColor(ColorStateList)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHintTextColor( int color )
		{
			// The int overload maps to setHintTextColorById on the binder so that the two
			// overloads stay distinct.
			logger.debug( "remote call to setHintTextColorById(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setHintTextColorById( color );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setHintTextColorById(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontallyScrolling( boolean whether )
		{
			// Sets horizontal scrolling on the owning text view.
			logger.debug( "remote call to setHorizontallyScrolling(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setHorizontallyScrolling( whether );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setHorizontallyScrolling(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setImeOptions( int imeOptions )
		{
			// Sends the IME option flags unchanged.
			logger.debug( "remote call to setImeOptions(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setImeOptions( imeOptions );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setImeOptions(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setIncludeFontPadding( boolean includepad )
		{
			// Sets the include-font-padding flag.
			logger.debug( "remote call to setIncludeFontPadding(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setIncludeFontPadding( includepad );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setIncludeFontPadding(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setInputType( int type )
		{
			// Sends the input type flags unchanged.
			logger.debug( "remote call to setInputType(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setInputType( type );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setInputType(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLineSpacing( float add, float mult )
		{
			// The added spacing and the multiplier go in one call.
			logger.debug( "remote call to setLineSpacing(float, float)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLineSpacing( add, mult );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLineSpacing(float, float)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLines( int lines )
		{
			// Sends the exact line count.
			logger.debug( "remote call to setLines(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLines( lines );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLines(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLinkTextColor( ColorStateList colors )
		{
			// The ColorStateList overload keeps its name.
			logger.debug( "remote call to setLinkTextColor(ColorStateList)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLinkTextColor( colors );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLinkTextColor(ColorStateList)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLinkTextColor( int color )
		{
			// The int overload maps to setLinkTextColorById so it does not clash with the
			// ColorStateList one.
			logger.debug( "remote call to setLinkTextColorById(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLinkTextColorById( color );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLinkTextColorById(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLinksClickable( boolean whether )
		{
			// Sets the links-clickable flag.
			logger.debug( "remote call to setLinksClickable(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLinksClickable( whether );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLinksClickable(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMarqueeRepeatLimit( int marqueeLimit )
		{
			// Sends the repeat limit, where -1 means repeat forever.
			logger.debug( "remote call to setMarqueeRepeatLimit(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMarqueeRepeatLimit( marqueeLimit );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMarqueeRepeatLimit(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxEms( int maxems )
		{
			// Sends the maximum width in ems.
			logger.debug( "remote call to setMaxEms(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMaxEms( maxems );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMaxEms(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxHeight( int maxHeight )
		{
			// Sends the maximum height in pixels.
			logger.debug( "remote call to setMaxHeight(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMaxHeight( maxHeight );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMaxHeight(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxLines( int maxlines )
		{
			// Sends the maximum line count.
			logger.debug( "remote call to setMaxLines(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMaxLines( maxlines );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMaxLines(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxWidth( int maxpixels )
		{
			// Sends the maximum width in pixels.
			logger.debug( "remote call to setMaxWidth(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMaxWidth( maxpixels );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMaxWidth(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinEms( int minems )
		{
			// Sends the minimum width in ems.
			logger.debug( "remote call to setMinEms(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMinEms( minems );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMinEms(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinHeight( int minHeight )
		{
			// Sends the minimum height in pixels.
			logger.debug( "remote call to setMinHeight(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMinHeight( minHeight );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMinHeight(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinLines( int minlines )
		{
			// Sends the minimum line count.
			logger.debug( "remote call to setMinLines(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMinLines( minlines );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMinLines(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinWidth( int minpixels )
		{
			// Sends the minimum width in pixels.
			logger.debug( "remote call to setMinWidth(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMinWidth( minpixels );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMinWidth(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnEditorActionListener( IRaptorOnEditorActionListener l )
		{
			// Wraps the listener through IRaptorOnEditorActionListener.Remote.getInstance so the
			// owning side can call back; null is sent as null.
			logger.debug( "remote call to setOnEditorActionListener(IRaptorOnEditorActionListener)" );
			
			try
			{
				IRaptorOnEditorActionListener.Remote remoteL = l == null ? null : IRaptorOnEditorActionListener.Remote.getInstance( l );
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setOnEditorActionListener( remoteL );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setOnEditorActionListener(IRaptorOnEditorActionListener)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPaintFlags( int flags )
		{
			// Sends the paint flags unchanged.
			logger.debug( "remote call to setPaintFlags(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setPaintFlags( flags );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setPaintFlags(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPrivateImeOptions( String type )
		{
			// Sends the private IME options string; null is passed through.
			logger.debug( "remote call to setPrivateImeOptions(String)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setPrivateImeOptions( type );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setPrivateImeOptions(String)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRawInputType( int type )
		{
			// Sends the raw input type unchanged.
			logger.debug( "remote call to setRawInputType(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setRawInputType( type );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setRawInputType(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelectAllOnFocus( boolean selectAllOnFocus )
		{
			// Sets select-all-on-focus on the owning text view.
			logger.debug( "remote call to setSelectAllOnFocus(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setSelectAllOnFocus( selectAllOnFocus );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setSelectAllOnFocus(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setShadowLayer( float radius, float dx, float dy, int color )
		{
			// Radius, offsets and colour go together in one call.
			logger.debug( "remote call to setShadowLayer(float, float, float, int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setShadowLayer( radius, dx, dy, color );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setShadowLayer(float, float, float, int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSingleLine()
		{
			// The no-argument overload keeps the setSingleLine name.
			logger.debug( "remote call to setSingleLine()" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setSingleLine();
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setSingleLine()", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSingleLine( boolean singleLine )
		{
			// The boolean overload maps to setSingleLineWithBoolean on the binder.
			logger.debug( "remote call to setSingleLineWithBoolean(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setSingleLineWithBoolean( singleLine );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setSingleLineWithBoolean(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( int resid )
		{
			// The resource-id overload maps to setTextById.
			logger.debug( "remote call to setTextById(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextById( resid );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextById(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( char[] text, int start, int len )
		{
			// Maps to setTextAtPosition. The whole array is passed, with start and len marking the
			// slice to use.
			logger.debug( "remote call to setTextAtPosition(char[], int, int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextAtPosition( text, start, len );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextAtPosition(char[], int, int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( int resid, TextView.BufferType type )
		{
			// Sends the BufferType by name, with null kept as null, and maps to
			// setTextByResourceWithBufferType.
			logger.debug( "remote call to setTextByResourceWithBufferType(int, TextView.BufferType)" );
			
			try
			{
				String remoteType = type == null ? null : type.name();
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextByResourceWithBufferType( resid, remoteType );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( CharSequence text )
		{
			// The CharSequence overload keeps the setText name.
			logger.debug( "remote call to setText(CharSequence)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setText( text );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setText(CharSequence)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( CharSequence text, TextView.BufferType type )
		{
			// Sends the BufferType by name and maps to setTextWithBufferType.
			logger.debug( "remote call to setTextWithBufferType(CharSequence, TextView.BufferType)" );
			
			try
			{
				String remoteType = type == null ? null : type.name();
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextWithBufferType( text, remoteType );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextColor( ColorStateList colors )
		{
			// The ColorStateList overload keeps its name.
			logger.debug( "remote call to setTextColor(ColorStateList)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextColor( colors );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextColor(ColorStateList)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextColor( int color )
		{
			// The int overload maps to setTextColorById; getCurrentTextColor reads the colour
			// back.
			logger.debug( "remote call to setTextColorById(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextColorById( color );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextColorById(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextIsSelectable( boolean selectable )
		{
			// Sets the text-selectable flag.
			logger.debug( "remote call to setTextIsSelectable(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextIsSelectable( selectable );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextIsSelectable(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextKeepState( CharSequence text )
		{
			// The single-argument overload keeps the setTextKeepState name.
			logger.debug( "remote call to setTextKeepState(CharSequence)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextKeepState( text );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextKeepState(CharSequence)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextKeepState( CharSequence text, TextView.BufferType type )
		{
			// Sends the BufferType by name and maps to setTextKeepStateWithBufferType.
			logger.debug( "remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)" );
			
			try
			{
				String remoteType = type == null ? null : type.name();
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextKeepStateWithBufferType( text, remoteType );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextLocale( Locale locale )
		{
			logger.debug( "remote call to setTextLocale(Locale)" );
			
			// Locale is wrapped in a SerializableParcelable to cross the binder, the form
			// getTextLocale unwraps; null is sent as null.
			try
			{
				SerializableParcelable remoteLocale = locale == null ? null : new SerializableParcelable( locale );
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextLocale( remoteLocale );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextLocale(Locale)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextScaleX( float size )
		{
			// Sends the horizontal text scale unchanged.
			logger.debug( "remote call to setTextScaleX(float)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextScaleX( size );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextScaleX(float)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextSize( float size )
		{
			// The single-argument overload keeps the setTextSize name.
			logger.debug( "remote call to setTextSize(float)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextSize( size );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextSize(float)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextSize( int unit, float size )
		{
			// The overload with a unit maps to setTextSizeWithUnits; unit and size are sent
			// unchanged.
			logger.debug( "remote call to setTextSizeWithUnits(int, float)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextSizeWithUnits( unit, size );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextSizeWithUnits(int, float)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWidth( int pixels )
		{
			// Sends the width in pixels.
			logger.debug( "remote call to setWidth(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setWidth( pixels );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setWidth(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setButtonDrawable( int resid )
		{
			// Goes through the compound button binder in slot 4; only the resource id crosses.
			logger.debug( "remote call to setButtonDrawable(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorCompoundButton.setButtonDrawable( resid );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setButtonDrawable(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnCheckedChangeListener( IRaptorOnCheckedChangeListener listener )
		{
			// Goes through the compound button binder. The listener is wrapped through
			// IRaptorOnCheckedChangeListener.Remote.getInstance so state changes on the owning
			// side can call back here; null is sent as null.
			logger.debug( "remote call to setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)" );
			
			try
			{
				IRaptorOnCheckedChangeListener.Remote remoteListener = listener == null ? null : IRaptorOnCheckedChangeListener.Remote.getInstance( listener );
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorCompoundButton.setOnCheckedChangeListener( remoteListener );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
	}
}
