/*
 * Declares a toggle-button API (checked state plus on and off labels) and Remote, a Parcelable
 * proxy that lets a toggle button in one process be driven from another over Binder. A local
 * object is wrapped through Remote.getInstance. The first time that wrapper is written to a Parcel
 * it creates six binder stubs, one per interface the button exposes, and a reader rebuilds a
 * Remote holding proxies in the same order. Each proxied method sets ParcelCache's remote pid,
 * makes one binder call, logs any RemoteException and returns a fallback value, then clears the
 * pid. On the host, IRemoteRaptorToggleButtonStub runs the three toggle setters on the main thread
 * and blocks the binder thread until they finish.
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
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCheckable;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCompoundButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorToggleButton;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.ui.text.RaptorEditable;
import java.util.List;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import gov.welvovel.api.SerializableParcelable;
import java.util.Locale;
import android.view.inputmethod.ExtractedText;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import java.util.Stack;

/**
 * Adds the on and off label accessors to the compound-button contract; setChecked is redeclared
 * here with the same signature it inherits.
 */
public interface IRaptorToggleButton extends IRaptorCompoundButton { 
	//Methods
	public CharSequence getTextOff();
	public CharSequence getTextOn();
	@Override
	public void setChecked(boolean checked);
	public void setTextOff(CharSequence textOff);
	public void setTextOn(CharSequence textOn);
	//Inner classes
	static class Remote implements Parcelable, IRaptorToggleButton, IRemoteAPI<IRaptorToggleButton>, RaptorView,
			RaptorCompoundButton, RaptorTextView
	{
		//Static fields
		private static final Logger logger = Logger.getLogger(Remote.class);
        /**
         * Maps local toggle buttons to their wrappers so that getInstance hands out one Remote per
         * object. writeToParcel, clearLiveImpls and cleanInstanceCache also go through this one
         * static cache, so it is shared by every wrapper of this type in the process.
         */
        private static final RemoteInstanceCache<IRaptorToggleButton,Remote> instanceCache = new RemoteInstanceCache<IRaptorToggleButton,Remote>();
        /**
         * Default factory behind CREATOR and unmarshall. It calls the protected parcel
         * constructor; a replacement installed with setUnmarshaller can return a subclass of
         * Remote instead.
         */
        private static final IRaptorToggleButtonUnmarshaller defaultUnmarshaller = new IRaptorToggleButtonUnmarshaller(){
        	@Override
        	public Remote newInstance(Parcel source) {
        		return new Remote(source);
        	}};
        //Fields
        private WeakReference<IRaptorToggleButton> impl;
        /**
         * Process id of the process that wrapped the real object. It is written to the parcel,
         * read back on the far side, and set as ParcelCache's remote pid before every proxied
         * call.
         */
        private final int hostPID;
        private final int identityHash;
        /**
         * Binder for the toggle-specific calls. It is null for a locally created wrapper until
         * writeToParcel runs, and it is set in the constructor for a wrapper read from a parcel.
         * isLocal, getLocalInterface and both death-link methods read it.
         */
        private IRemoteRaptorToggleButton remoteMe;
        /**
         * Not final, so that setUnmarshaller can replace it. CREATOR reads it on every
         * createFromParcel, so a replacement affects all later reads.
         */
        static IRaptorToggleButtonUnmarshaller unmarshaller = defaultUnmarshaller;
		/**
		 * Required by the Parcelable contract. It delegates to the current unmarshaller rather
		 * than calling the constructor, so the factory can be swapped without touching this field.
		 */
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
		
			@Override
			public Remote createFromParcel(Parcel source) {
				return Remote.unmarshaller.newInstance(source);
			}
			
			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};
		/**
		 * Proxies for the five inherited interfaces, filled in the same two places as remoteMe.
		 * Calls are routed by the interface that declares them: isChecked and toggle go to the
		 * checkable proxy, view methods to the view proxy, text methods to the text-view proxy,
		 * and setButtonDrawable and the checked-change listener to the compound-button proxy.
		 */
		private IRemoteRaptorCheckable remoteIRaptorCheckable;
        private IRemoteRaptorView remoteIRaptorView;
        private IRemoteRaptorTextView remoteIRaptorTextView;
        private IRemoteRaptorCompoundButton remoteIRaptorCompoundButton;
        private IRemoteRaptorButton remoteIRaptorButton;
        //Constructors
        private Remote(IRaptorToggleButton rpcInterface)
		{
			// Held weakly so that this wrapper does not by itself keep the wrapped object
			// reachable.
			this.impl = new WeakReference<>(rpcInterface);
        	// The wrapper is built in the process that owns the object, so this process's pid
        	// becomes the host pid.
        	this.hostPID = android.os.Process.myPid();
            // Identity of the wrapped object. equals compares it and hostPID, both parcelled, so a
            // wrapper read back in another process equals the one that wrote it.
            this.identityHash = System.identityHashCode(rpcInterface);
		}
		/**
		 * Rebuilds a wrapper from the layout writeToParcel produces: a version int, the host pid,
		 * the identity hash, then an array of six binders. Each binder becomes a proxy through
		 * Stub.asInterface. For a binder owned by this same process, the generated asInterface
		 * returns the local stub itself, and isLocal detects exactly that case. impl stays null
		 * here, so writing this wrapper again reuses these proxies.
		 */
		protected Remote(Parcel source)
		{
			// parcel version
			source.readInt();
			// Host pid and identity hash follow the version, in the same order writeToParcel
			// writes them. Reading them in any other order would swap the two values and break
			// equals.
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			// The indexes must match the order writeToParcel fills the array: 0 toggle, 1
			// checkable, 2 view, 3 text view, 4 compound button, 5 button.
			IBinder[] binders = source.createBinderArray();
            this.remoteMe = IRemoteRaptorToggleButton.Stub.asInterface(binders[0]);
            this.remoteIRaptorCheckable = IRemoteRaptorCheckable.Stub.asInterface(binders[1]);
            this.remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
            this.remoteIRaptorTextView = IRemoteRaptorTextView.Stub.asInterface(binders[3]);
            this.remoteIRaptorCompoundButton = IRemoteRaptorCompoundButton.Stub.asInterface(binders[4]);
            this.remoteIRaptorButton = IRemoteRaptorButton.Stub.asInterface(binders[5]);
		}
		//Public methods
		@Override
		public final int describeContents() { return 0; }
		/**
		 * On the first write of a locally created wrapper, builds one host-side stub per
		 * interface, all backed by the same object, and then drops the weak reference. Later
		 * writes of the same wrapper send the same binders again. Only the toggle stub receives
		 * this wrapper as its container; the others receive null.
		 */
		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			// Format version. The parcel constructor reads it only to skip past it.
			dest.writeInt(5);
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[6];
			// impl is non-null only for a wrapper built by the private constructor that has not
			// been written yet.
			if (this.impl != null) {
				// Each createBinder call below dereferences the weak reference separately. All six
				// stubs therefore wrap whatever object impl refers to at this moment.
				this.remoteMe = Remote.createBinder(this.impl.get(), this);
                this.remoteIRaptorCheckable = IRaptorCheckable.Remote.createBinder(this.impl.get(), null);
                this.remoteIRaptorView = IRaptorView.Remote.createBinder(this.impl.get(), null);
                this.remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(this.impl.get(), null);
                this.remoteIRaptorCompoundButton = IRaptorCompoundButton.Remote.createBinder(this.impl.get(), null);
                this.remoteIRaptorButton = IRaptorButton.Remote.createBinder(this.impl.get(), null);
				// Reports to the instance cache, through transitionToRemote, that this wrapper has
				// now been parcelled. This happens before the weak reference is cleared.
				instanceCache.transitionToRemote(this.impl.get(), this);
				// Clearing impl makes the branch above run at most once per wrapper, so every
				// later parcel carries the same binder objects.
				this.impl = null;
			}
			// These dereferences expect all six proxies to be set. That holds after the branch
			// above, or after the parcel constructor.
			binders[0] = this.remoteMe.asBinder();
			binders[1] = this.remoteIRaptorCheckable.asBinder();
			binders[2] = this.remoteIRaptorView.asBinder();
			binders[3] = this.remoteIRaptorTextView.asBinder();
			binders[4] = this.remoteIRaptorCompoundButton.asBinder();
			binders[5] = this.remoteIRaptorButton.asBinder();
			dest.writeBinderArray(binders);
		}
		/**
		 * Two wrappers are equal when they stand for the same object in the same host process.
		 * identityHash alone can repeat across processes, so the pid is compared as well. Example:
		 * wrappers with hash 7341 and pid 1200 are equal, but hash 7341 with pid 1305 is a
		 * different object.
		 */
		@Override
		public boolean equals(Object o) {
			// Host PID is part of the comparison.
			return (o instanceof Remote) && (((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID);
		}

		@Override
		public int hashCode() {
			// Uses only identityHash, which equal wrappers always share. It therefore stays
			// consistent with equals even though it ignores the pid; wrappers differing only by
			// pid just land in the same hash bucket.
			return identityHash;
		}
		//Public static methods
		public static final IRemoteRaptorToggleButton createBinder(IRaptorToggleButton rpcInterface, Remote remote)
        {
            // The returned stub answers the toggle-specific calls on rpcInterface. The wrapper is
            // passed along as the stub's container.
            return new IRemoteRaptorToggleButtonStub(rpcInterface, remote);
        }
		//Common methods
		@Override
		public final boolean isLocal() {
			// True when the toggle proxy is this process's own stub, that is, when the object
			// lives here. It is false for a proxy to another process, and also while remoteMe is
			// still null.
			return (this.remoteMe instanceof IRemoteRaptorToggleButtonStub);
		}
		@Override
		public final IRaptorToggleButton getLocalInterface()
		{
			// Unwraps to the real object when the stub is local, so callers in the same process
			// can skip binder. Otherwise it returns the wrapper itself, whose methods go through
			// the proxies.
			return ((this.remoteMe instanceof IRemoteRaptorToggleButtonStub) ? 
					((IRemoteRaptorToggleButtonStub)this.remoteMe).getLocalInterface() 
					: this);
		}
        @Override
        public final int getHostPID() {
        	return this.hostPID;
        }
        @Override
        public final int getIdentityHash() {
        	return this.identityHash;
        }
        //Public static methods
        public static final void setUnmarshaller(IRaptorToggleButtonUnmarshaller unmarshaller)
        {
        	// Replaces the factory used by both CREATOR and unmarshall for every later read in
        	// this process.
        	Remote.unmarshaller = unmarshaller;
        }
        /**
         * Same path as CREATOR.createFromParcel, for callers that read a wrapper out of a parcel
         * directly.
         */
        public static final Remote unmarshall(Parcel source) {
        	return Remote.unmarshaller.newInstance(source);
        }
		/**
		 * Returns the single wrapper for a given object. Null maps to null. A Remote is returned
		 * unchanged, so wrappers are never nested. Any other object is looked up in the cache and,
		 * on a miss, wrapped and registered. Example: two calls with the same local button return
		 * the same Remote, so parcelling it twice sends the same binders.
		 */
		public static final Remote getInstance(IRaptorToggleButton rpcInterface)
        {
			Remote thisRemote;
			if (rpcInterface == null)
				thisRemote = null;
            else if (rpcInterface instanceof Remote)
            	thisRemote = (Remote)rpcInterface;
			else
			{
				thisRemote = instanceCache.getRemote(rpcInterface);
				// Cache miss: this object is being wrapped for the first time in this process.
				if (thisRemote == null)
				{
	                thisRemote = new Remote(rpcInterface); 
	                // Registering the new wrapper lets the next getInstance call for the same
	                // object find it instead of creating a second wrapper with the same identity.
	                instanceCache.addLocal(rpcInterface, thisRemote);
				}
			}
			return thisRemote;
        }
        /**
         * Delegates to the shared cache's clear method. It acts on every wrapper of this type in
         * the process, not on one object.
         */
        public static final void clearLiveImpls() {
        	instanceCache.clear();
    	}
        /**
         * Delegates to the shared cache's cleanImpls; like clearLiveImpls it works on the static
         * cache as a whole.
         */
        public static final void cleanInstanceCache() {
        	instanceCache.cleanImpls();
        }
        /**
         * Registers on the toggle binder only; the other five binders of a wrapper are written by
         * the same host alongside it. It needs remoteMe to be set, so it only works on a wrapper
         * that has been parcelled or read from a parcel.
         */
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
        	remoteMe.asBinder().linkToDeath(recipient, flags);
        }
        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
        	remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }
        //Remote Methods
        @Override
        public final CharSequence getTextOff()
		{
			// null is both the fallback after a failed call and a possible real label, so callers
			// cannot tell the two apart.
			CharSequence returnValue = null;
			logger.debug("remote call to getTextOff()");
			try
			{
				// The pid is set just before the binder call and cleared in finally. It is
				// therefore in place only for the length of this call, and it is cleared even when
				// the call throws.
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteMe.getTextOff();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getTextOff()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Same pattern as getTextOff. On the host, the stub reads the label on its binder thread,
         * not the main thread.
         */
        @Override
        public final CharSequence getTextOn()
		{
			CharSequence returnValue = null;
			logger.debug("remote call to getTextOn()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteMe.getTextOn();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getTextOn()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Void calls have no fallback. A failure is only logged, so the caller cannot see whether
         * the remote button changed state.
         */
        @Override
        public final void setChecked(boolean checked)
		{
			logger.debug("remote call to setChecked(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The host stub posts this call to its main thread and waits for it to finish
				// before its own method returns; see IRemoteRaptorToggleButtonStub.
				remoteMe.setChecked(checked);
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for setChecked(boolean)", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		};
        @Override
        public final void setTextOff(CharSequence textOff)
		{
			logger.debug("remote call to setTextOff(CharSequence)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextOff(textOff);
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for setTextOff(CharSequence)", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		};
        @Override
        public final void setTextOn(CharSequence textOn)
		{
			logger.debug("remote call to setTextOn(CharSequence)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextOn(textOn);
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for setTextOn(CharSequence)", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		};
        /**
         * Goes through the checkable proxy rather than remoteMe because isChecked is declared on
         * the checkable interface. On failure it returns false, the same answer an unchecked
         * button gives.
         */
        @Override
        public final boolean isChecked()
		{
			boolean returnValue = false;
			logger.debug("remote call to isChecked()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorCheckable.isChecked();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for isChecked()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Also routed to the checkable proxy. On the host it is served by the stub that
         * IRaptorCheckable.Remote.createBinder built, not by IRemoteRaptorToggleButtonStub.
         */
        @Override
        public final void toggle()
		{
			logger.debug("remote call to toggle()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorCheckable.toggle();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for toggle()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		};
        /**
         * The host returns the result already typed as RaptorView. null comes back after a failed
         * call.
         */
        @Override
        public final RaptorView findRaptorViewById(int id)
		{
			RaptorView returnValue = null;
			logger.debug("remote call to findRaptorViewById(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.findRaptorViewById(id);
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for findRaptorViewById(int)", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        @Override
        public final float getAlpha()
		{
			// -1 lies outside the 0 to 1 range of view alpha, so a failed call can be told apart
			// from any real value.
			float returnValue = -1;
			logger.debug("remote call to getAlpha()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getAlpha();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getAlpha()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        @Override
        public final int getBaseline()
		{
			// -1 is the fallback for most int getters in this class. Callers must treat it as
			// possibly meaning the call failed.
			int returnValue = -1;
			logger.debug("remote call to getBaseline()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getBaseline();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getBaseline()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Edge coordinates can legitimately be negative, so a returned -1 may be either a failure
         * or a real position.
         */
        @Override
        public final int getBottom()
		{
			int returnValue = -1;
			logger.debug("remote call to getBottom()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getBottom();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getBottom()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Float getters in this class fall back to -1 in the same way the int getters do.
         */
        @Override
        public final float getCameraDistance()
		{
			float returnValue = -1;
			logger.debug("remote call to getCameraDistance()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getCameraDistance();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getCameraDistance()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * CharSequence getters fall back to null. Any spans on the text survive only as far as the
         * binder call's parcelling of the CharSequence preserves them.
         */
        @Override
        public final CharSequence getContentDescription()
		{
			CharSequence returnValue = null;
			logger.debug("remote call to getContentDescription()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getContentDescription();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getContentDescription()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Returns nothing directly, so the result can reach the caller only through outRect. This
         * method itself never writes outRect, including on failure.
         */
        @Override
        public final void getDrawingRect(Rect outRect)
		{
			logger.debug("remote call to getDrawingRect(Rect)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getDrawingRect(Rect)", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		};
        /**
         * A failed call returns -1, which no real measured height can be, so this fallback is
         * distinguishable.
         */
        @Override
        public final int getHeight()
		{
			int returnValue = -1;
			logger.debug("remote call to getHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getHeight();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getHeight()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Routed to the view proxy like every IRaptorView method in this class.
         */
        @Override
        public final int getHorizontalFadingEdgeLength()
		{
			int returnValue = -1;
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getHorizontalFadingEdgeLength();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * -1 is also Android's View.NO_ID, so a failed call reads the same as a view that has no
         * id.
         */
        @Override
        public final int getId()
		{
			int returnValue = -1;
			logger.debug("remote call to getId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getId();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getId()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * The false fallback is the same as a view that does not keep the screen on.
         */
        @Override
        public final boolean getKeepScreenOn()
		{
			boolean returnValue = false;
			logger.debug("remote call to getKeepScreenOn()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getKeepScreenOn();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getKeepScreenOn()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * As with getBottom, -1 may be a real coordinate.
         */
        @Override
        public final int getLeft()
		{
			int returnValue = -1;
			logger.debug("remote call to getLeft()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getLeft();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getLeft()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * The measured size without state bits; -1 never occurs as a real measured height.
         */
        @Override
        public final int getMeasuredHeight()
		{
			int returnValue = -1;
			logger.debug("remote call to getMeasuredHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getMeasuredHeight();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getMeasuredHeight()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * The host packs size and state flags into one int. The -1 fallback has every bit set, so
         * a failed call would also appear to carry every state flag.
         */
        @Override
        public final int getMeasuredHeightAndState()
		{
			int returnValue = -1;
			logger.debug("remote call to getMeasuredHeightAndState()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getMeasuredHeightAndState();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getMeasuredHeightAndState()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Same all-bits-set fallback as getMeasuredHeightAndState.
         */
        @Override
        public final int getMeasuredState()
		{
			int returnValue = -1;
			logger.debug("remote call to getMeasuredState()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getMeasuredState();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getMeasuredState()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Width counterpart of getMeasuredHeight, with the same -1 fallback.
         */
        @Override
        public final int getMeasuredWidth()
		{
			int returnValue = -1;
			logger.debug("remote call to getMeasuredWidth()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getMeasuredWidth();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getMeasuredWidth()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Width counterpart of getMeasuredHeightAndState; -1 again sets every state bit.
         */
        @Override
        public final int getMeasuredWidthAndState()
		{
			int returnValue = -1;
			logger.debug("remote call to getMeasuredWidthAndState()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getMeasuredWidthAndState();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getMeasuredWidthAndState()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * A minimum height is never negative, so -1 here can only mean the call failed.
         */
        @Override
        public final int getMinimumHeight()
		{
			int returnValue = -1;
			logger.debug("remote call to getMinimumHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getMinimumHeight();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getMinimumHeight()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * -1 equals View.NO_ID, so a failed call is indistinguishable from having no next-focus
         * view configured. The same holds for the four other next-focus getters below.
         */
        @Override
        public final int getNextFocusDownId()
		{
			int returnValue = -1;
			logger.debug("remote call to getNextFocusDownId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getNextFocusDownId();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getNextFocusDownId()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Forward focus id; same View.NO_ID overlap as getNextFocusDownId.
         */
        @Override
        public final int getNextFocusForwardId()
		{
			int returnValue = -1;
			logger.debug("remote call to getNextFocusForwardId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getNextFocusForwardId();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getNextFocusForwardId()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        /**
         * Left focus id; same View.NO_ID overlap as getNextFocusDownId.
         */
        @Override
        public final int getNextFocusLeftId()
		{
			int returnValue = -1;
			logger.debug("remote call to getNextFocusLeftId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getNextFocusLeftId();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getNextFocusLeftId()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        @Override
        public final int getNextFocusRightId()
		{
			int returnValue = -1;
			logger.debug("remote call to getNextFocusRightId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getNextFocusRightId();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getNextFocusRightId()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		};
        @Override
        public final int getNextFocusUpId()
		{
			int returnValue = -1;
			logger.debug("remote call to getNextFocusUpId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				returnValue = remoteIRaptorView.getNextFocusUpId();
			}
			catch (RemoteException e)
			{
		    	logger.error("Remote call failed for getNextFocusUpId()", e);
		    } finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
			return returnValue;
		}
    /**
     * The host returns the listener as its parcelled wrapper type, and getLocalInterface is used
     * to unwrap it into the listener object where that is possible. A null wrapper, or a failed
     * call, yields null.
     */
    public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
        logger.debug("remote call to getRaptorOnFocusChangeListener()");
        IRaptorOnFocusChangeListener returnValue = null;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            // The wrapper type, not the interface, is what crosses binder; it must be converted
            // before it is returned.
            IRaptorOnFocusChangeListener.Remote returnParcel = remoteIRaptorView.getRaptorOnFocusChangeListener();
            if(returnParcel!=null)
                returnValue = returnParcel.getLocalInterface();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getOverScrollMode() {
        logger.debug("remote call to getOverScrollMode()");
        // 0xffffffff is the int -1, the same failure fallback the other int getters use, written
        // in hex.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getOverScrollMode();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getOverScrollMode()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Padding is never negative, so the -1 fallback here only ever means the call failed. The same
     * is true for the other three padding getters.
     */
    public final int getPaddingBottom() {
        logger.debug("remote call to getPaddingBottom()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPaddingBottom();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPaddingBottom()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getPaddingLeft() {
        logger.debug("remote call to getPaddingLeft()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPaddingLeft();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPaddingLeft()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getPaddingRight() {
        logger.debug("remote call to getPaddingRight()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPaddingRight();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPaddingRight()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getPaddingTop() {
        logger.debug("remote call to getPaddingTop()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPaddingTop();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPaddingTop()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Like getRaptorOnFocusChangeListener, the parent comes back as a parcelled wrapper and is
     * unwrapped with getLocalInterface when it is not null.
     */
    public final IRaptorViewParent getRaptorParent() {
        logger.debug("remote call to getRaptorParent()");
        IRaptorViewParent returnValue = null;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            // null here means either no parent on the host or a wrapper that did not arrive.
            IRaptorViewParent.Remote returnParcel = remoteIRaptorView.getRaptorParent();
            if(returnParcel!=null)
                returnValue = returnParcel.getLocalInterface();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRaptorParent()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Pivot coordinates can be negative, so -1.0 may be a real value as well as the fallback.
     */
    public final float getPivotX() {
        logger.debug("remote call to getPivotX()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPivotX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPivotX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getPivotY() {
        logger.debug("remote call to getPivotY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getPivotY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getPivotY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Right edge; -1 may be a real coordinate, as with getLeft.
     */
    public final int getRight() {
        logger.debug("remote call to getRight()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRight();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRight()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Unlike the parent, the root view is returned as RaptorView directly, with no unwrapping
     * step.
     */
    public final RaptorView getRootRaptorView() {
        logger.debug("remote call to getRootRaptorView()");
        RaptorView returnValue = null;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRootRaptorView();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRootRaptorView()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * -1 degrees is a valid rotation, so the fallback overlaps a real value. The same applies to
     * getRotationX and getRotationY.
     */
    public final float getRotation() {
        logger.debug("remote call to getRotation()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRotation();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRotation()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getRotationX() {
        logger.debug("remote call to getRotationX()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRotationX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRotationX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getRotationY() {
        logger.debug("remote call to getRotationY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getRotationY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getRotationY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * -1.0 is a valid scale (a mirrored view), so a failed call can look like a real mirror.
     * getScaleY behaves the same way.
     */
    public final float getScaleX() {
        logger.debug("remote call to getScaleX()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScaleX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScaleX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getScaleY() {
        logger.debug("remote call to getScaleY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScaleY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScaleY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Times and sizes in this group are non-negative when real, so -1 signals failure only.
     */
    public final int getScrollBarDefaultDelayBeforeFade() {
        logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollBarFadeDuration() {
        logger.debug("remote call to getScrollBarFadeDuration()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollBarFadeDuration();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollBarFadeDuration()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollBarSize() {
        logger.debug("remote call to getScrollBarSize()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollBarSize();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollBarSize()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollBarStyle() {
        logger.debug("remote call to getScrollBarStyle()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollBarStyle();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollBarStyle()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Scroll offsets can be negative, so -1 can be a real value here, and likewise for getScrollY.
     */
    public final int getScrollX() {
        logger.debug("remote call to getScrollX()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getScrollY() {
        logger.debug("remote call to getScrollY()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getScrollY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getScrollY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getSolidColor() {
        logger.debug("remote call to getSolidColor()");
        // As a color, 0xffffffff is opaque white. A failed call is therefore indistinguishable
        // from a view whose solid color really is opaque white.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getSolidColor();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getSolidColor()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getTop() {
        logger.debug("remote call to getTop()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getTop();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getTop()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Translations can be negative, so -1.0 may be real here and in getTranslationY.
     */
    public final float getTranslationX() {
        logger.debug("remote call to getTranslationX()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getTranslationX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getTranslationX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getTranslationY() {
        logger.debug("remote call to getTranslationY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getTranslationY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getTranslationY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getVerticalFadingEdgeLength() {
        logger.debug("remote call to getVerticalFadingEdgeLength()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getVerticalFadingEdgeLength();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getVerticalScrollbarPosition() {
        logger.debug("remote call to getVerticalScrollbarPosition()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getVerticalScrollbarPosition();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getVerticalScrollbarWidth() {
        logger.debug("remote call to getVerticalScrollbarWidth()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getVerticalScrollbarWidth();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getVisibility() {
        logger.debug("remote call to getVisibility()");
        // -1 matches none of View's visibility values (0 visible, 4 invisible, 8 gone), so a
        // failed call can be told apart from a real state.
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getVisibility();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getVisibility()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final int getWidth() {
        logger.debug("remote call to getWidth()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getWidth();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getWidth()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Same distinguishable -1 as getVisibility.
     */
    public final int getWindowVisibility() {
        logger.debug("remote call to getWindowVisibility()");
        int returnValue = 0xffffffff;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getWindowVisibility();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getWindowVisibility()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Screen position as a float. -1.0 may be a real position here and in getY.
     */
    public final float getX() {
        logger.debug("remote call to getX()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getX();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getX()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final float getY() {
        logger.debug("remote call to getY()");
        float returnValue = -1.0F;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.getY();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for getY()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Boolean getters return false on failure, which reads the same as "no focus". Callers cannot
     * use a false result as proof of the remote state.
     */
    public final boolean hasFocus() {
        logger.debug("remote call to hasFocus()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.hasFocus();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for hasFocus()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean hasFocusable() {
        logger.debug("remote call to hasFocusable()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.hasFocusable();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for hasFocusable()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * False on failure reads as "no click listeners".
     */
    public final boolean hasOnClickListeners() {
        logger.debug("remote call to hasOnClickListeners()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.hasOnClickListeners();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for hasOnClickListeners()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isActivated() {
        logger.debug("remote call to isActivated()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isActivated();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isActivated()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isClickable() {
        logger.debug("remote call to isClickable()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isClickable();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isClickable()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * False on failure reads as "not dirty", so a caller relying on this to decide whether to
     * redraw may skip a needed redraw.
     */
    public final boolean isDirty() {
        logger.debug("remote call to isDirty()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isDirty();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isDirty()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isDrawingCacheEnabled() {
        logger.debug("remote call to isDrawingCacheEnabled()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isDrawingCacheEnabled();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isDrawingCacheEnabled()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isDuplicateParentStateEnabled() {
        logger.debug("remote call to isDuplicateParentStateEnabled()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isDuplicateParentStateEnabled();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * Maps to the binder's no-argument postInvalidate. The overload with bounds goes to
     * postInvalidateWithBounds because binder interface methods cannot be overloaded.
     */
    public final void postInvalidate() {
        logger.debug("remote call to postInvalidate()");
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            remoteIRaptorView.postInvalidate();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for postInvalidate()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
    }

    /**
     * A failed call reports the view as disabled.
     */
    public final boolean isEnabled() {
        logger.debug("remote call to isEnabled()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isEnabled();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isEnabled()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isFocusable() {
        logger.debug("remote call to isFocusable()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isFocusable();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isFocusable()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isFocusableInTouchMode() {
        logger.debug("remote call to isFocusableInTouchMode()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isFocusableInTouchMode();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isFocusableInTouchMode()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    /**
     * False on failure, the same as an unfocused view.
     */
    public final boolean isFocused() {
        logger.debug("remote call to isFocused()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isFocused();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isFocused()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isHapticFeedbackEnabled() {
        logger.debug("remote call to isHapticFeedbackEnabled()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isHapticFeedbackEnabled();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

    public final boolean isHardwareAccelerated() {
        logger.debug("remote call to isHardwareAccelerated()");
        boolean returnValue = false;
        try
        {
            ParcelCache.setRemotePid(getHostPID());
            returnValue = remoteIRaptorView.isHardwareAccelerated();
        }
        catch(RemoteException e)
        {
            logger.error("Remote call failed for isHardwareAccelerated()", e);
        }
        finally
        {
            ParcelCache.clearRemotePid();
        }
        return returnValue;
    }

		/**
		 * Returns from inside the try. finally still clears the pid before the value leaves the
		 * method, and the trailing false is reached only when the call threw RemoteException.
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
		    logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// The value is evaluated before finally runs, so the pid is still set during the
				// binder call.
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isHorizontalScrollBarEnabled() {
		    logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isHovered() {
		    logger.debug("remote call to isHovered()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			} catch(RemoteException e){
				logger.error("Remote call failed for isHovered()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isInEditMode() {
		    logger.debug("remote call to isInEditMode()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			} catch(RemoteException e){
				logger.error("Remote call failed for isInEditMode()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isInTouchMode() {
		    logger.debug("remote call to isInTouchMode()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} catch(RemoteException e){
				logger.error("Remote call failed for isInTouchMode()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isLayoutRequested() {
		    logger.debug("remote call to isLayoutRequested()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLayoutRequested();
			} catch(RemoteException e){
				logger.error("Remote call failed for isLayoutRequested()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isLongClickable() {
		    logger.debug("remote call to isLongClickable()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			} catch(RemoteException e){
				logger.error("Remote call failed for isLongClickable()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		/**
		 * Same return-in-try shape; false on failure reads as "not opaque".
		 */
		@Override
		public final boolean isOpaque() {
		    logger.debug("remote call to isOpaque()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			} catch(RemoteException e){
				logger.error("Remote call failed for isOpaque()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isPaddingRelative() {
		    logger.debug("remote call to isPaddingRelative()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} catch(RemoteException e){
				logger.error("Remote call failed for isPaddingRelative()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isPressed() {
		    logger.debug("remote call to isPressed()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			} catch(RemoteException e){
				logger.error("Remote call failed for isPressed()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSaveEnabled() {
		    logger.debug("remote call to isSaveEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isSaveEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSaveFromParentEnabled() {
		    logger.debug("remote call to isSaveFromParentEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isSaveFromParentEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isScrollContainer() {
		    logger.debug("remote call to isScrollContainer()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} catch(RemoteException e){
				logger.error("Remote call failed for isScrollContainer()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isScrollbarFadingEnabled() {
		    logger.debug("remote call to isScrollbarFadingEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isScrollbarFadingEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSelected() {
		    logger.debug("remote call to isSelected()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
			} catch(RemoteException e){
				logger.error("Remote call failed for isSelected()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		/**
		 * A failed call reports the view as not shown.
		 */
		@Override
		public final boolean isShown() {
		    logger.debug("remote call to isShown()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isShown();
			} catch(RemoteException e){
				logger.error("Remote call failed for isShown()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSoundEffectsEnabled() {
		    logger.debug("remote call to isSoundEffectsEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isSoundEffectsEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isVerticalFadingEdgeEnabled() {
		    logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isVerticalScrollBarEnabled() {
		    logger.debug("remote call to isVerticalScrollBarEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isVerticalScrollBarEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		/**
		 * Renamed on the binder side to postInvalidateWithBounds so that it does not clash with
		 * the no-argument postInvalidate.
		 */
		@Override
		public final void postInvalidate(int left, int top, int right, int bottom) {
		    logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			} catch(RemoteException e){
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Renamed to postInvalidateDelayedWithBounds to keep it apart from the one-argument
		 * postInvalidateDelayed.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
		    logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			} catch(RemoteException e){
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * The delay is in milliseconds and is passed through unchanged; timing happens on the
		 * host.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds) {
		    logger.debug("remote call to postInvalidateDelayed(long)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			} catch(RemoteException e){
				logger.error("Remote call failed for postInvalidateDelayed(long)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Sent as requestFocusWithRect, one of three differently named binder methods that back
		 * the requestFocus overloads.
		 */
		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		    logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			} catch(RemoteException e){
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		/**
		 * Sent as requestFocusWithDirection.
		 */
		@Override
		public final boolean requestFocus(int direction) {
		    logger.debug("remote call to requestFocusWithDirection(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
			} catch(RemoteException e){
				logger.error("Remote call failed for requestFocusWithDirection(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		/**
		 * The no-argument form keeps its own name on the binder side. false on failure means the
		 * focus request is treated as refused.
		 */
		@Override
		public final boolean requestFocus() {
		    logger.debug("remote call to requestFocus()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
			} catch(RemoteException e){
				logger.error("Remote call failed for requestFocus()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean requestFocusFromTouch() {
		    logger.debug("remote call to requestFocusFromTouch()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			} catch(RemoteException e){
				logger.error("Remote call failed for requestFocusFromTouch()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final void requestLayout() {
		    logger.debug("remote call to requestLayout()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.requestLayout();
			} catch(RemoteException e){
				logger.error("Remote call failed for requestLayout()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * The single-argument overload keeps its name; the two-argument one is renamed below.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle) {
		    logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} catch(RemoteException e){
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		/**
		 * Sent as requestImmediateRectangleOnScreen so that it does not collide with the
		 * one-argument overload.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
		    logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			} catch(RemoteException e){
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		/**
		 * Relative scroll; x and y are deltas added on the host to the current offsets.
		 */
		@Override
		public final void scrollBy(int x, int y) {
		    logger.debug("remote call to scrollBy(int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			} catch(RemoteException e){
				logger.error("Remote call failed for scrollBy(int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Absolute scroll, unlike scrollBy.
		 */
		@Override
		public final void scrollTo(int x, int y) {
		    logger.debug("remote call to scrollTo(int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			} catch(RemoteException e){
				logger.error("Remote call failed for scrollTo(int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setActivated(boolean activated) {
		    logger.debug("remote call to setActivated(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			} catch(RemoteException e){
				logger.error("Remote call failed for setActivated(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * The value is passed through without range checks; any clamping happens on the host.
		 */
		@Override
		public final void setAlpha(float alpha) {
		    logger.debug("remote call to setAlpha(float)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			} catch(RemoteException e){
				logger.error("Remote call failed for setAlpha(float)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * The color is an ARGB int passed through unchanged.
		 */
		@Override
		public final void setBackgroundColor(int color) {
		    logger.debug("remote call to setBackgroundColor(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
			} catch(RemoteException e){
				logger.error("Remote call failed for setBackgroundColor(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * The resource id is resolved on the host, so it must be valid in the host process's
		 * resources.
		 */
		@Override
		public final void setBackgroundResource(int resid) {
		    logger.debug("remote call to setBackgroundResource(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			} catch(RemoteException e){
				logger.error("Remote call failed for setBackgroundResource(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setBottom(int bottom) {
		    logger.debug("remote call to setBottom(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
			} catch(RemoteException e){
				logger.error("Remote call failed for setBottom(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setCameraDistance(float distance) {
		    logger.debug("remote call to setCameraDistance(float)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			} catch(RemoteException e){
				logger.error("Remote call failed for setCameraDistance(float)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setClickable(boolean clickable) {
		    logger.debug("remote call to setClickable(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
			} catch(RemoteException e){
				logger.error("Remote call failed for setClickable(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setContentDescription(CharSequence contentDescription) {
		    logger.debug("remote call to setContentDescription(CharSequence)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setContentDescription(contentDescription);
			} catch(RemoteException e){
				logger.error("Remote call failed for setContentDescription(CharSequence)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setDrawingCacheBackgroundColor(int color) {
		    logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			} catch(RemoteException e){
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setDrawingCacheEnabled(boolean enabled) {
		    logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			} catch(RemoteException e){
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setDrawingCacheQuality(int quality) {
		    logger.debug("remote call to setDrawingCacheQuality(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			} catch(RemoteException e){
				logger.error("Remote call failed for setDrawingCacheQuality(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled) {
		    logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			} catch(RemoteException e){
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Setters in this class log and swallow RemoteException, so the caller does not learn
		 * whether the host view was enabled.
		 */
		@Override
		public final void setEnabled(boolean enabled) {
		    logger.debug("remote call to setEnabled(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			} catch(RemoteException e){
				logger.error("Remote call failed for setEnabled(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setFadingEdgeLength(int length) {
		    logger.debug("remote call to setFadingEdgeLength(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			} catch(RemoteException e){
				logger.error("Remote call failed for setFadingEdgeLength(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled) {
		    logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			} catch(RemoteException e){
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	    
	  	@Override
		public final void setFocusable(boolean focusable) {
			logger.debug("remote call to setFocusable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
			} catch (RemoteException e) {logger.error("Remote call failed for setFocusable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			} catch (RemoteException e) {logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			} catch (RemoteException e) {logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setHasTransientState(boolean hasTransientState) {
			logger.debug("remote call to setHasTransientState(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			} catch (RemoteException e) {logger.error("Remote call failed for setHasTransientState(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setHorizontalFadingEdgeEnabled(
				boolean horizontalFadingEdgeEnabled) {
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			} catch (RemoteException e) {logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setHorizontalScrollBarEnabled(
				boolean horizontalScrollBarEnabled) {
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			} catch (RemoteException e) {logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setHovered(boolean hovered) {
			logger.debug("remote call to setHovered(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
			} catch (RemoteException e) {logger.error("Remote call failed for setHovered(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	/**
	  	 * Sets the id used by findRaptorViewById lookups on the host.
	  	 */
	  	@Override
		public final void setId(int id) {
			logger.debug("remote call to setId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
			} catch (RemoteException e) {logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setKeepScreenOn(boolean keepScreenOn) {
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			} catch (RemoteException e) {logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	/**
	  	 * The id refers to a view in the host's hierarchy.
	  	 */
	  	@Override
		public final void setLabelFor(int id) {
			logger.debug("remote call to setLabelFor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
			} catch (RemoteException e) {logger.error("Remote call failed for setLabelFor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	/**
	  	 * The direction constant is passed through as a plain int.
	  	 */
	  	@Override
		public final void setLayoutDirection(int layoutDirection) {
			logger.debug("remote call to setLayoutDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			} catch (RemoteException e) {logger.error("Remote call failed for setLayoutDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setLeft(int left) {
			logger.debug("remote call to setLeft(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLeft(left);
			} catch (RemoteException e) {logger.error("Remote call failed for setLeft(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setLongClickable(boolean longClickable) {
			logger.debug("remote call to setLongClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			} catch (RemoteException e) {logger.error("Remote call failed for setLongClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setMinimumHeight(int minHeight) {
			logger.debug("remote call to setMinimumHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			} catch (RemoteException e) {logger.error("Remote call failed for setMinimumHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setMinimumWidth(int minWidth) {
			logger.debug("remote call to setMinimumWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			} catch (RemoteException e) {logger.error("Remote call failed for setMinimumWidth(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setNextFocusDownId(int nextFocusDownId) {
			logger.debug("remote call to setNextFocusDownId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			} catch (RemoteException e) {logger.error("Remote call failed for setNextFocusDownId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) {
			logger.debug("remote call to setNextFocusForwardId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			} catch (RemoteException e) {logger.error("Remote call failed for setNextFocusForwardId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) {
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch (RemoteException e) {logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setNextFocusRightId(int nextFocusRightId) {
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch (RemoteException e) {logger.error("Remote call failed for setNextFocusRightId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setNextFocusUpId(int nextFocusUpId) {
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch (RemoteException e) {logger.error("Remote call failed for setNextFocusUpId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	/**
	  	 * Listeners cannot cross binder as plain objects, so each listener setter first wraps its
	  	 * argument in that listener type's Parcelable Remote through getInstance.
	  	 */
	  	@Override
		public final void setOnClickListener(IRaptorOnClickListener listener) {
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				// The wrapper is created before setRemotePid, so the pid is not set while it is
				// being built; finally clears it either way. A null listener is sent as null.
				IRaptorOnClickListener.Remote remote = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remote);
			} catch (RemoteException e) {logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	/**
	  	 * Same wrapping as setOnClickListener, for the focus-change listener.
	  	 */
	  	@Override
		public final void setOnFocusChangeListener(
				IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				IRaptorOnFocusChangeListener.Remote remote = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remote);
			} catch (RemoteException e) {logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				IRaptorOnKeyListener.Remote remote = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remote);
			} catch (RemoteException e) {logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				IRaptorOnLongClickListener.Remote remote = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remote);
			} catch (RemoteException e) {logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				IRaptorOnTouchListener.Remote remote = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remote);
			} catch (RemoteException e) {logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	/**
	  	 * The over-scroll mode is an int constant passed through unchanged.
	  	 */
	  	@Override
		public final void setOverScrollMode(int overScrollMode) {
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch (RemoteException e) {logger.error("Remote call failed for setOverScrollMode(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	/**
	  	 * Absolute left and right padding; setPaddingRelative below uses start and end instead.
	  	 */
	  	@Override
		public final void setPadding(int left, int top, int right, int bottom) {
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} catch (RemoteException e) {logger.error("Remote call failed for setPadding(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	/**
	  	 * Start and end are resolved against the host view's layout direction.
	  	 */
	  	@Override
		public final void setPaddingRelative(int start, int top, int end,
				int bottom) {
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} catch (RemoteException e) {logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setPivotX(float pivotX) {
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			} catch (RemoteException e) {logger.error("Remote call failed for setPivotX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setPivotY(float pivotY) {
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch (RemoteException e) {logger.error("Remote call failed for setPivotY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setPressed(boolean pressed) {
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch (RemoteException e) {logger.error("Remote call failed for setPressed(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setRight(int right) {
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
			} catch (RemoteException e) {logger.error("Remote call failed for setRight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setRotation(float rotation) {
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			} catch (RemoteException e) {logger.error("Remote call failed for setRotation(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setRotationX(float rotationX) {
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} catch (RemoteException e) {logger.error("Remote call failed for setRotationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setRotationY(float rotationY) {
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			} catch (RemoteException e) {logger.error("Remote call failed for setRotationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setSaveEnabled(boolean enabled) {
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch (RemoteException e) {logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setScaleX(float scaleX) {
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} catch (RemoteException e) {logger.error("Remote call failed for setScaleX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setScaleY(float scaleY) {
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch (RemoteException e) {logger.error("Remote call failed for setScaleY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setScrollBarDefaultDelayBeforeFade(
				int scrollBarDefaultDelayBeforeFade) {
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch (RemoteException e) {logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch (RemoteException e) {logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	  	@Override
		public final void setScrollBarSize(int scrollBarSize) {
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch (RemoteException e) {logger.error("Remote call failed for setScrollBarSize(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

        @Override
        public final void setScrollBarStyle(int style)  {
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

        @Override
        public final void setScrollContainer(boolean isScrollContainer)  {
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

        @Override
        public final void setScrollX(int value)  {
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

        @Override
        public final void setScrollY(int value)  {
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

        @Override
        public final void setScrollbarFadingEnabled(boolean fadeScrollbars)  {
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

        @Override
        public final void setSelected(boolean selected)  {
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

        @Override
        public final void setSoundEffectsEnabled(boolean soundEffectsEnabled)  {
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
         * The visibility flags are passed as one int bit set.
         */
        @Override
        public final void setSystemUiVisibility(int visibility)  {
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

        @Override
        public final void setTextAlignment(int textAlignment)  {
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

        @Override
        public final void setTextDirection(int textDirection)  {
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

        @Override
        public final void setTop(int top)  {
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

        @Override
        public final void setTranslationX(float translationX)  {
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

        @Override
        public final void setTranslationY(float translationY)  {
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

        @Override
        public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled)  {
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

        @Override
        public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled)  {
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

        @Override
        public final void setVerticalScrollbarPosition(int position)  {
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
         * The value must be one of View's visibility constants; this proxy forwards it without
         * checking.
         */
        @Override
        public final void setVisibility(int visibility)  {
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

        @Override
        public final void setWillNotCacheDrawing(boolean willNotCacheDrawing)  {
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

        @Override
        public final void setWillNotDraw(boolean willNotDraw)  {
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

        @Override
        public final void setX(float x)  {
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

        @Override
        public final void setY(float y)  {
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

        @Override
        public final boolean showContextMenu()  {
            logger.debug("remote call to showContextMenu()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.showContextMenu();
            } catch(RemoteException e) {
                logger.error("Remote call failed for showContextMenu()", e);
                // Here the fallback return sits inside the catch block; finally runs after either
                // return.
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final boolean willNotCacheDrawing()  {
            logger.debug("remote call to willNotCacheDrawing()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotCacheDrawing();
            } catch(RemoteException e) {
                logger.error("Remote call failed for willNotCacheDrawing()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final boolean willNotDraw()  {
            logger.debug("remote call to willNotDraw()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotDraw();
            } catch(RemoteException e) {
                logger.error("Remote call failed for willNotDraw()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Text-change watchers are wrapped through IRaptorTextWatcher.Remote.getInstance, the same
         * way removeTextChangedListener wraps them, so both calls present the host with a wrapper
         * for the same object.
         */
        @Override
        public final void addTextChangedListener(IRaptorTextWatcher watcher)  {
            logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
            try {
                // A null watcher is passed as null rather than wrapped.
                IRaptorTextWatcher.Remote rWatcher = watcher == null ? null: IRaptorTextWatcher.Remote.getInstance(watcher);

                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.addTextChangedListener(rWatcher);
            } catch(RemoteException e) {
                logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The one-argument append keeps its name on the binder side.
         */
        @Override
        public final void append(CharSequence text)  {
            logger.debug("remote call to append(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.append(text);
            } catch(RemoteException e) {
                logger.error("Remote call failed for append(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as appendAtPoint, because the binder interface cannot overload append.
         */
        @Override
        public final void append(CharSequence text, int start, int end)  {
            logger.debug("remote call to appendAtPoint(CharSequence, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.appendAtPoint(text, start, end);
            } catch(RemoteException e) {
                logger.error("Remote call failed for appendAtPoint(CharSequence, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Each batch call is its own binder transaction; beginBatchEdit and endBatchEdit are
         * expected to be called in pairs on the host's text view.
         */
        @Override
        public final void beginBatchEdit()  {
            logger.debug("remote call to beginBatchEdit()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.beginBatchEdit();
            } catch(RemoteException e) {
                logger.error("Remote call failed for beginBatchEdit()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * false on failure also means the point was not scrolled into view.
         */
        @Override
        public final boolean bringPointIntoView(int offset)  {
            logger.debug("remote call to bringPointIntoView(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.bringPointIntoView(offset);
            } catch(RemoteException e) {
                logger.error("Remote call failed for bringPointIntoView(int)", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void cancelLongPress()  {
            logger.debug("remote call to cancelLongPress()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.cancelLongPress();
            } catch(RemoteException e) {
                logger.error("Remote call failed for cancelLongPress()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final boolean didTouchFocusSelect()  {
            logger.debug("remote call to didTouchFocusSelect()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.didTouchFocusSelect();
            } catch(RemoteException e) {
                logger.error("Remote call failed for didTouchFocusSelect()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Closes the batch opened by beginBatchEdit, again as a separate transaction.
         */
        @Override
        public final void endBatchEdit()  {
            logger.debug("remote call to endBatchEdit()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.endBatchEdit();
            } catch(RemoteException e) {
                logger.error("Remote call failed for endBatchEdit()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * outViews is handed to the binder call, and results can reach the caller only through
         * that list.
         */
        @Override
        public final void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags)  {
            logger.debug("remote call to findViewsWithText(List<RaptorView>, CharSequence, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
            } catch(RemoteException e) {
                logger.error("Remote call failed for findViewsWithText(List<RaptorView>, CharSequence, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * As a bit mask, the -1 fallback has every bit set, so a caller reading it as flags would
         * see every link type enabled.
         */
        @Override
        public final int getAutoLinkMask()  {
            logger.debug("remote call to getAutoLinkMask()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getAutoLinkMask();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getAutoLinkMask()", e);
                // This group of text-view getters returns the fallback from the catch block
                // instead of after finally.
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundDrawablePadding()  {
            logger.debug("remote call to getCompoundDrawablePadding()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundDrawablePadding();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundDrawablePadding()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingBottom()  {
            logger.debug("remote call to getCompoundPaddingBottom()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingBottom();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingBottom()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingEnd()  {
            logger.debug("remote call to getCompoundPaddingEnd()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingEnd();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingEnd()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingLeft()  {
            logger.debug("remote call to getCompoundPaddingLeft()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingLeft();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingLeft()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingRight()  {
            logger.debug("remote call to getCompoundPaddingRight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingRight();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingRight()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingStart()  {
            logger.debug("remote call to getCompoundPaddingStart()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingStart();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingStart()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingTop()  {
            logger.debug("remote call to getCompoundPaddingTop()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingTop();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingTop()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * -1 as an ARGB color is opaque white, so a failed call looks like an opaque white hint.
         */
        @Override
        public final int getCurrentHintTextColor()  {
            logger.debug("remote call to getCurrentHintTextColor()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCurrentHintTextColor();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCurrentHintTextColor()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Same opaque-white overlap as getCurrentHintTextColor.
         */
        @Override
        public final int getCurrentTextColor()  {
            logger.debug("remote call to getCurrentTextColor()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCurrentTextColor();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCurrentTextColor()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The editable comes back as RaptorEditable from the host; null after a failure.
         */
        @Override
        public final RaptorEditable getRaptorEditableText()  {
            logger.debug("remote call to getRaptorEditableText()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getRaptorEditableText();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRaptorEditableText()", e);
                // null is also what a view without editable text could return, so the two cases
                // look alike.
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * TruncateAt is sent across as its constant name. A non-null name is turned back with
         * valueOf, matching setEllipsize, which sends where.name(). Example: END travels as the
         * string END and comes back as TruncateAt.END.
         */
        public final TextUtils.TruncateAt getEllipsize()
        {

            logger.debug("remote call to getEllipsize()");

            TextUtils.TruncateAt r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                String s = remoteIRaptorTextView.getEllipsize();
                // Only RemoteException is caught, so a name valueOf does not recognise makes this
                // method throw IllegalArgumentException to the caller.
                if (s != null) r = TextUtils.TruncateAt.valueOf(s);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getEllipsize()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * null means either no error is set or the call failed.
         */
        public final CharSequence getError()
        {

            logger.debug("remote call to getError()");

            CharSequence r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getError();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getError()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getExtendedPaddingBottom()
        {

            logger.debug("remote call to getExtendedPaddingBottom()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getExtendedPaddingBottom();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getExtendedPaddingBottom()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getExtendedPaddingTop()
        {

            logger.debug("remote call to getExtendedPaddingTop()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getExtendedPaddingTop();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getExtendedPaddingTop()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * Like getDrawingRect, the result can only arrive through r; this method never writes it.
         */
        public final void getFocusedRect(Rect r)
        {

            logger.debug("remote call to getFocusedRect(Rect)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.getFocusedRect(r);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getFocusedRect(Rect)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        public final boolean getFreezesText()
        {

            logger.debug("remote call to getFreezesText()");

            boolean r = false;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getFreezesText();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getFreezesText()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * Gravity is a bit field, so the -1 fallback has every gravity bit set.
         */
        public final int getGravity()
        {

            logger.debug("remote call to getGravity()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getGravity();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getGravity()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * -1 as a color is opaque white.
         */
        public final int getHighlightColor()
        {

            logger.debug("remote call to getHighlightColor()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getHighlightColor();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getHighlightColor()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final CharSequence getHint()
        {

            logger.debug("remote call to getHint()");

            CharSequence r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getHint();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getHint()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final ColorStateList getHintTextColors()
        {

            logger.debug("remote call to getHintTextColors()");

            ColorStateList r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getHintTextColors();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getHintTextColors()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * The IME action id is passed back as a plain int; -1 on failure.
         */
        public final int getImeActionId()
        {

            logger.debug("remote call to getImeActionId()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getImeActionId();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getImeActionId()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final CharSequence getImeActionLabel()
        {

            logger.debug("remote call to getImeActionLabel()");

            CharSequence r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getImeActionLabel();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getImeActionLabel()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getImeOptions()
        {

            logger.debug("remote call to getImeOptions()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getImeOptions();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getImeOptions()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final boolean getIncludeFontPadding()
        {

            logger.debug("remote call to getIncludeFontPadding()");

            boolean r = false;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getIncludeFontPadding();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getIncludeFontPadding()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * The input type is a bit field, so -1 sets every class and flag bit.
         */
        public final int getInputType()
        {

            logger.debug("remote call to getInputType()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getInputType();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getInputType()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * Both the int result and the contents of bounds come from the host. On failure -1 is
         * returned and bounds is not written here.
         */
        public final int getLineBounds(int line, Rect bounds)
        {

            logger.debug("remote call to getLineBounds(int, Rect)");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineBounds(line, bounds);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineBounds(int, Rect)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * A real line count is never negative, so -1 can only mean the call failed.
         */
        public final int getLineCount()
        {

            logger.debug("remote call to getLineCount()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineCount();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineCount()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getLineHeight()
        {

            logger.debug("remote call to getLineHeight()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineHeight();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineHeight()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * The extra spacing can be negative, so -1 may be a real value.
         */
        public final float getLineSpacingExtra()
        {

            logger.debug("remote call to getLineSpacingExtra()");

            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineSpacingExtra();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineSpacingExtra()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getLineSpacingMultiplier()
        {

            logger.debug("remote call to getLineSpacingMultiplier()");

            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineSpacingMultiplier();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineSpacingMultiplier()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final ColorStateList getLinkTextColors()
        {

            logger.debug("remote call to getLinkTextColors()");

            ColorStateList r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLinkTextColors();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLinkTextColors()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final boolean getLinksClickable()
        {

            logger.debug("remote call to getLinksClickable()");

            boolean r = false;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLinksClickable();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLinksClickable()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMarqueeRepeatLimit()
        {

            logger.debug("remote call to getMarqueeRepeatLimit()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMarqueeRepeatLimit();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMarqueeRepeatLimit()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMaxEms()
        {

            logger.debug("remote call to getMaxEms()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMaxEms();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMaxEms()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMaxHeight()
        {

            logger.debug("remote call to getMaxHeight()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMaxHeight();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMaxHeight()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMaxLines()
        {

            logger.debug("remote call to getMaxLines()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMaxLines();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMaxLines()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMaxWidth()
        {

            logger.debug("remote call to getMaxWidth()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMaxWidth();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMaxWidth()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMinEms()
        {

            logger.debug("remote call to getMinEms()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMinEms();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMinEms()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMinHeight()
        {

            logger.debug("remote call to getMinHeight()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMinHeight();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMinHeight()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMinLines()
        {

            logger.debug("remote call to getMinLines()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMinLines();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMinLines()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMinWidth()
        {

            logger.debug("remote call to getMinWidth()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMinWidth();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMinWidth()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * -1 is returned on failure; the host may also return -1 itself, for example when it has
         * no layout yet.
         */
        public final int getOffsetForPosition(float x, float y)
        {

            logger.debug("remote call to getOffsetForPosition(float, float)");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getOffsetForPosition(x, y);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getOffsetForPosition(float, float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getPaintFlags()
        {

            logger.debug("remote call to getPaintFlags()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getPaintFlags();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getPaintFlags()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * The options string is passed back as is; null on failure.
         */
        public final String getPrivateImeOptions()
        {

            logger.debug("remote call to getPrivateImeOptions()");

            String r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getPrivateImeOptions();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getPrivateImeOptions()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * Android's text views report -1 when there is no selection, so a failed call reads the
         * same as "no selection". getSelectionStart behaves likewise.
         */
        public final int getSelectionEnd()
        {

            logger.debug("remote call to getSelectionEnd()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getSelectionEnd();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getSelectionEnd()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * Same -1 overlap with "no selection" as getSelectionEnd.
         */
        public final int getSelectionStart()
        {

            logger.debug("remote call to getSelectionStart()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getSelectionStart();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getSelectionStart()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * -1 as a shadow color is opaque white.
         */
        public final int getShadowColor()
        {

            logger.debug("remote call to getShadowColor()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getShadowColor();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getShadowColor()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getShadowDx()
        {

            logger.debug("remote call to getShadowDx()");

            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getShadowDx();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getShadowDx()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getShadowDy()
        {

            logger.debug("remote call to getShadowDy()");

            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getShadowDy();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getShadowDy()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getShadowRadius()
        {

            logger.debug("remote call to getShadowRadius()");

            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getShadowRadius();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getShadowRadius()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * The text is parcelled as a CharSequence; null on failure.
         */
        public final CharSequence getText()
        {

            logger.debug("remote call to getText()");

            CharSequence r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getText();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getText()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final ColorStateList getTextColors()
        {

            logger.debug("remote call to getTextColors()");

            ColorStateList r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTextColors();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTextColors()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * Locale is Serializable rather than Parcelable, so it travels wrapped in
         * SerializableParcelable and is cast back here. setTextLocale wraps it the same way.
         */
        public final Locale getTextLocale()
        {

            logger.debug("remote call to getTextLocale()");

            Locale r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // A null wrapper means the host sent no locale.
                SerializableParcelable s = remoteIRaptorTextView.getTextLocale();
                // The cast expects the host to have wrapped a Locale; any other serialized type
                // would fail here with ClassCastException.
                r = s == null ? null : (Locale) s.getSerializable();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTextLocale()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getTextScaleX()
        {

            logger.debug("remote call to getTextScaleX()");

            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTextScaleX();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTextScaleX()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getTextSize()
        {

            logger.debug("remote call to getTextSize()");

            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTextSize();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTextSize()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getTotalPaddingBottom()
        {

            logger.debug("remote call to getTotalPaddingBottom()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTotalPaddingBottom();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTotalPaddingBottom()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getTotalPaddingEnd()
        {

            logger.debug("remote call to getTotalPaddingEnd()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTotalPaddingEnd();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTotalPaddingEnd()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getTotalPaddingLeft()
        {

            logger.debug("remote call to getTotalPaddingLeft()");

            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTotalPaddingLeft();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTotalPaddingLeft()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        /**
         * From here the getters return inside the try; the trailing -1 is reached only after a
         * RemoteException.
         */
        public final int getTotalPaddingRight(){
            logger.debug("remote call to getTotalPaddingRight()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingRight();
            }catch (RemoteException e){
                logger.error("Remote call failed for getTotalPaddingRight()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            // Total padding is never negative, so this -1 signals failure only.
            return -1;
        }
        public final int getTotalPaddingStart(){
            logger.debug("remote call to getTotalPaddingStart()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingStart();
            }catch (RemoteException e){
                logger.error("Remote call failed for getTotalPaddingStart()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
        public final int getTotalPaddingTop(){
            logger.debug("remote call to getTotalPaddingTop()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingTop();
            }catch (RemoteException e){
                logger.error("Remote call failed for getTotalPaddingTop()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
        public final boolean hasOverlappingRendering(){
            logger.debug("remote call to hasOverlappingRendering()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.hasOverlappingRendering();
            }catch (RemoteException e){
                logger.error("Remote call failed for hasOverlappingRendering()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean hasSelection(){
            logger.debug("remote call to hasSelection()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.hasSelection();
            }catch (RemoteException e){
                logger.error("Remote call failed for hasSelection()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean isCursorVisible(){
            logger.debug("remote call to isCursorVisible()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isCursorVisible();
            }catch (RemoteException e){
                logger.error("Remote call failed for isCursorVisible()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean isInputMethodTarget(){
            logger.debug("remote call to isInputMethodTarget()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isInputMethodTarget();
            }catch (RemoteException e){
                logger.error("Remote call failed for isInputMethodTarget()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean isSuggestionsEnabled(){
            logger.debug("remote call to isSuggestionsEnabled()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isSuggestionsEnabled();
            }catch (RemoteException e){
                logger.error("Remote call failed for isSuggestionsEnabled()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean isTextSelectable(){
            logger.debug("remote call to isTextSelectable()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isTextSelectable();
            }catch (RemoteException e){
                logger.error("Remote call failed for isTextSelectable()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        /**
         * Length of the host view's text, fetched with one binder call.
         */
        public final int length(){
            logger.debug("remote call to length()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.length();
            }catch (RemoteException e){
                logger.error("Remote call failed for length()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            // No real length is negative, so this -1 fallback can always be told apart from a
            // result.
            return -1;
        }
        public final boolean moveCursorToVisibleOffset(){
            logger.debug("remote call to moveCursorToVisibleOffset()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.moveCursorToVisibleOffset();
            }catch (RemoteException e){
                logger.error("Remote call failed for moveCursorToVisibleOffset()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        /**
         * Removal is a separate binder transaction; whether the host finds the watcher depends on
         * the wrapper it receives matching the one it stored.
         */
        public final void removeTextChangedListener(IRaptorTextWatcher watcher){
            logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
            try{
                // Wraps the watcher exactly as addTextChangedListener does, so the host receives a
                // wrapper for the same object it was given on add.
                IRaptorTextWatcher.Remote remoteWatcher = (watcher == null) ? null : IRaptorTextWatcher.Remote.getInstance(watcher);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.removeTextChangedListener(remoteWatcher);
            }catch (RemoteException e){
                logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setAllCaps(boolean allcaps){
            logger.debug("remote call to setAllCaps(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setAllCaps(allcaps);
            }catch (RemoteException e){
                logger.error("Remote call failed for setAllCaps(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setAutoLinkMask(int mask){
            logger.debug("remote call to setAutoLinkMask(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setAutoLinkMask(mask);
            }catch (RemoteException e){
                logger.error("Remote call failed for setAutoLinkMask(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setCompoundDrawablePadding(int pad){
            logger.debug("remote call to setCompoundDrawablePadding(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablePadding(pad);
            }catch (RemoteException e){
                logger.error("Remote call failed for setCompoundDrawablePadding(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom){
            logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(start,top,end,bottom);
            }catch (RemoteException e){
                logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom){
            logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom);
            }catch (RemoteException e){
                logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setCursorVisible(boolean visible){
            logger.debug("remote call to setCursorVisible(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCursorVisible(visible);
            }catch (RemoteException e){
                logger.error("Remote call failed for setCursorVisible(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        /**
         * The wrapper's string form lets the binder interface carry the enum as a plain String.
         */
        public final void setEllipsize(TextUtils.TruncateAt where){
            logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
            try{
                // Sends the enum as its constant name, or null; getEllipsize converts it back with
                // valueOf.
                String temp = (where == null)?null:where.name();
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setEllipsize(temp);
            }catch (RemoteException e){
                logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setEms(int ems){
            logger.debug("remote call to setEms(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setEms(ems);
            }catch (RemoteException e){
                logger.error("Remote call failed for setEms(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setError(CharSequence error){
            logger.debug("remote call to setError(CharSequence)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setError(error);
            }catch (RemoteException e){
                logger.error("Remote call failed for setError(CharSequence)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setExtractedText(ExtractedText text){
            logger.debug("remote call to setExtractedText(ExtractedText)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setExtractedText(text);
            }catch (RemoteException e){
                logger.error("Remote call failed for setExtractedText(ExtractedText)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setFreezesText(boolean freezesText){
            logger.debug("remote call to setFreezesText(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setFreezesText(freezesText);
            }catch (RemoteException e){
                logger.error("Remote call failed for setFreezesText(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setGravity(int gravity){
            logger.debug("remote call to setGravity(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setGravity(gravity);
            }catch (RemoteException e){
                logger.error("Remote call failed for setGravity(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHeight(int pixels){
            logger.debug("remote call to setHeight(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHeight(pixels);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHeight(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHighlightColor(int color){
            logger.debug("remote call to setHighlightColor(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHighlightColor(color);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHighlightColor(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHint(CharSequence hint){
            logger.debug("remote call to setHint(CharSequence)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHint(hint);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHint(CharSequence)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setHintById, because the binder interface cannot overload setHint.
         */
        public final void setHint(int resid){
            logger.debug("remote call to setHintById(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintById(resid);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHintById(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHintTextColor(ColorStateList colors){
            logger.debug("remote call to setHintTextColor(ColorStateList)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintTextColor(colors);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHintTextColor(ColorStateList)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setHintTextColorById. The int is a color value, not a resource id, despite the
         * binder-side name.
         */
        public final void setHintTextColor(int color){
            logger.debug("remote call to setHintTextColorById(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintTextColorById(color);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHintTextColorById(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHorizontallyScrolling(boolean whether){
            logger.debug("remote call to setHorizontallyScrolling(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHorizontallyScrolling(whether);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHorizontallyScrolling(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setImeOptions(int imeOptions){
            logger.debug("remote call to setImeOptions(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setImeOptions(imeOptions);
            }catch (RemoteException e){
                logger.error("Remote call failed for setImeOptions(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setIncludeFontPadding(boolean includepad){
            logger.debug("remote call to setIncludeFontPadding(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setIncludeFontPadding(includepad);
            }catch (RemoteException e){
                logger.error("Remote call failed for setIncludeFontPadding(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setInputType(int type){
            logger.debug("remote call to setInputType(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setInputType(type);
            }catch (RemoteException e){
                logger.error("Remote call failed for setInputType(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setLineSpacing(float add, float mult){
            logger.debug("remote call to setLineSpacing(float, float)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLineSpacing(add,mult);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLineSpacing(float, float)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setLines(int lines){
            logger.debug("remote call to setLines(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLines(lines);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLines(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setLinkTextColor(ColorStateList colors){
            logger.debug("remote call to setLinkTextColor(ColorStateList)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLinkTextColor(colors);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLinkTextColor(ColorStateList)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setLinkTextColorById; the int is again a color value.
         */
        public final void setLinkTextColor(int color){
            logger.debug("remote call to setLinkTextColorById(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLinkTextColorById(color);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLinkTextColorById(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setLinksClickable(boolean whether){
            logger.debug("remote call to setLinksClickable(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLinksClickable(whether);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLinksClickable(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMarqueeRepeatLimit(int marqueeLimit){
            logger.debug("remote call to setMarqueeRepeatLimit(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMarqueeRepeatLimit(marqueeLimit);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMarqueeRepeatLimit(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMaxEms(int maxems){
            logger.debug("remote call to setMaxEms(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxEms(maxems);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMaxEms(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMaxHeight(int maxHeight){
            logger.debug("remote call to setMaxHeight(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxHeight(maxHeight);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMaxHeight(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMaxLines(int maxlines){
            logger.debug("remote call to setMaxLines(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxLines(maxlines);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMaxLines(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMaxWidth(int maxpixels){
            logger.debug("remote call to setMaxWidth(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxWidth(maxpixels);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMaxWidth(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMinEms(int minems){
            logger.debug("remote call to setMinEms(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinEms(minems);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMinEms(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMinHeight(int minHeight) {
            logger.debug("remote call to setMinHeight(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setMinHeight(minHeight);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setMinHeight(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setMinLines(int minlines) {
            logger.debug("remote call to setMinLines(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setMinLines(minlines);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setMinLines(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setMinWidth(int minpixels) {
            logger.debug("remote call to setMinWidth(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setMinWidth(minpixels);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setMinWidth(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * The editor-action listener goes through the text-view proxy.
         */
        public final void setOnEditorActionListener(IRaptorOnEditorActionListener l) {
            logger.debug("remote call to setOnEditorActionListener(IRaptorOnEditorActionListener)");
            try {
            	// A null listener stays null; otherwise it is wrapped with the editor-action
            	// listener's getInstance before the pid is set.
            	IRaptorOnEditorActionListener.Remote remote = null == l ? null : IRaptorOnEditorActionListener.Remote.getInstance(l);
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setOnEditorActionListener(remote);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setOnEditorActionListener(IRaptorOnEditorActionListener)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setPaintFlags(int flags) {
            logger.debug("remote call to setPaintFlags(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setPaintFlags(flags);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setPaintFlags(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setPrivateImeOptions(String type) {
            logger.debug("remote call to setPrivateImeOptions(String)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setPrivateImeOptions(type);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setPrivateImeOptions(String)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setRawInputType(int type) {
            logger.debug("remote call to setRawInputType(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setRawInputType(type);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setRawInputType(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setSelectAllOnFocus(boolean selectAllOnFocus) {
            logger.debug("remote call to setSelectAllOnFocus(boolean)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setSelectAllOnFocus(selectAllOnFocus);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setSelectAllOnFocus(boolean)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setShadowLayer(float radius, float dx, float dy, int color) {
            logger.debug("remote call to setShadowLayer(float, float, float, int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setShadowLayer(radius, dx, dy, color);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setShadowLayer(float, float, float, int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setSingleLine() {
            logger.debug("remote call to setSingleLine()");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setSingleLine();
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setSingleLine()", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setSingleLineWithBoolean, to keep it apart from the no-argument setSingleLine.
         */
        public final void setSingleLine(boolean singleLine) {
            logger.debug("remote call to setSingleLineWithBoolean(boolean)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setSingleLineWithBoolean(singleLine);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setSingleLineWithBoolean(boolean)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setTextById; the resource is resolved on the host.
         */
        public final void setText(int resid) {
            logger.debug("remote call to setTextById(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextById(resid);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextById(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setTextAtPosition. The whole array is parcelled, and start and len select the
         * part the host uses.
         */
        public final void setText(char[] text, int start, int len) {
            logger.debug("remote call to setTextAtPosition(char[], int, int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextAtPosition(text, start, len);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextAtPosition(char[], int, int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setTextByResourceWithBufferType, combining a resource id with the buffer type
         * name.
         */
        public final void setText(int resid, TextView.BufferType type) {
            logger.debug("remote call to setTextByResourceWithBufferType(int, TextView.BufferType)");
            try {
            	// The buffer type travels as its enum constant name, or null.
            	String s = null == type ? null : type.name();
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextByResourceWithBufferType(resid, s);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setText(CharSequence text) {
            logger.debug("remote call to setText(CharSequence)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setText(text);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setText(CharSequence)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setTextWithBufferType, with the buffer type converted to its name as above.
         */
        public final void setText(CharSequence text, TextView.BufferType type) {
            logger.debug("remote call to setTextWithBufferType(CharSequence, TextView.BufferType)");
            try {
            	String s = null == type ? null : type.name();
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextWithBufferType(text, s);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextColor(ColorStateList colors) {
            logger.debug("remote call to setTextColor(ColorStateList)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextColor(colors);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextColor(ColorStateList)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setTextColorById; the int is an ARGB color value.
         */
        public final void setTextColor(int color) {
            logger.debug("remote call to setTextColorById(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextColorById(color);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextColorById(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextIsSelectable(boolean selectable) {
            logger.debug("remote call to setTextIsSelectable(boolean)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextIsSelectable(selectable);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextIsSelectable(boolean)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextKeepState(CharSequence text) {
            logger.debug("remote call to setTextKeepState(CharSequence)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextKeepState(text);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextKeepState(CharSequence)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setTextKeepStateWithBufferType, with the buffer type as its name.
         */
        public final void setTextKeepState(CharSequence text, TextView.BufferType type) {
            logger.debug("remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)");
            try {
            	String s = null == type ? null : type.name();
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextKeepStateWithBufferType(text, s);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * The locale goes through the text-view proxy like the other text settings.
         */
        public final void setTextLocale(Locale locale) {
            logger.debug("remote call to setTextLocale(Locale)");
            try {
            	// Wraps the locale so it can be parcelled; getTextLocale unwraps it the same way.
            	SerializableParcelable parcelable = null == locale ? null : new SerializableParcelable(locale);
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextLocale(parcelable);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextLocale(Locale)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextScaleX(float size) {
            logger.debug("remote call to setTextScaleX(float)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextScaleX(size);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextScaleX(float)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextSize(float size) {
            logger.debug("remote call to setTextSize(float)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextSize(size);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextSize(float)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * Sent as setTextSizeWithUnits; the unit is an int constant and size is interpreted in
         * that unit on the host.
         */
        public final void setTextSize(int unit, float size) {
            logger.debug("remote call to setTextSizeWithUnits(int, float)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextSizeWithUnits(unit, size);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextSizeWithUnits(int, float)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setWidth(int pixels) {
            logger.debug("remote call to setWidth(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setWidth(pixels);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setWidth(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * Routed to the compound-button proxy, because the button drawable belongs to the
         * compound-button interface.
         */
        public final void setButtonDrawable(int resid) {
            logger.debug("remote call to setButtonDrawable(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorCompoundButton.setButtonDrawable(resid);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setButtonDrawable(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * The checked-change listener is wrapped like the other listeners and sent through the
         * compound-button proxy.
         */
        public final void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener listener) {
            logger.debug("remote call to setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)");
            try {
            	IRaptorOnCheckedChangeListener.Remote remote = null == listener ? null : IRaptorOnCheckedChangeListener.Remote.getInstance(listener);
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorCompoundButton.setOnCheckedChangeListener(remote);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }

	    /**
	     * Host-side endpoint for the toggle-specific binder calls, holding the real object. The
	     * getters run on the calling binder thread. The three setters are run on the main thread:
	     * they are handed to a static handler, and the binder thread blocks until the work
	     * finishes.
	     */
	    private static final class IRemoteRaptorToggleButtonStub extends IRemoteRaptorToggleButton.Stub {
	        /**
	         * A strong reference, unlike the wrapper's weak one, so the object stays reachable for
	         * as long as this stub is.
	         */
	        private final IRaptorToggleButton rpcInterface;
	        /**
	         * The wrapper this stub was created for, as passed by Remote.createBinder.
	         */
	        private final IRaptorToggleButton.Remote remoteContainer;
	        public IRemoteRaptorToggleButtonStub(IRaptorToggleButton rpcInterface, IRaptorToggleButton.Remote container) {
	            this.rpcInterface = rpcInterface;
		        this.remoteContainer = container;			
	        }
	        /**
	         * Runs on the binder thread, not the main thread. Any Throwable from the object is
	         * logged and turned into null, so failures never come back to the caller as an
	         * exception.
	         */
	        public final CharSequence getTextOff() throws RemoteException {
            	CharSequence t;
            	try {
	    	        t = rpcInterface.getTextOff();
            	} catch (Throwable e) {
            		// null is what the proxy also returns on a RemoteException, so both failure
            		// paths look the same to the caller.
            		t = null;
            		logger.error("getTextOff() failed", e);
            	}
        		return t;
	        }
	        public final CharSequence getTextOn() throws RemoteException {
            	CharSequence t;
            	try {
	    	        t = rpcInterface.getTextOn();
            	} catch (Throwable e) {
            		t = null;
            		logger.error("getTextOn() failed", e);
            	}
        		return t;
	        }
	        public final void setChecked(boolean checked) throws RemoteException {
	            try {
	            	// When already on the main thread, the call runs directly. Posting to the main
	            	// looper and then waiting from the main thread itself would block forever.
	            	if (Thread.currentThread().getId() == mainThread) {
		            	rpcInterface.setChecked(checked);
	            	} else {
	            		// Reuses a pooled parameter holder if one is free. The pool is a shared
	            		// static stack, so taking from it is synchronized.
	            		SetCheckedParams p;
			            synchronized (setCheckedParamsPool) {
				            if (setCheckedParamsPool.isEmpty()) {
				            	p = new SetCheckedParams();
				            } else {
				            	p = setCheckedParamsPool.pop();
				            }
			            }
	            		// The holder carries the target object as well as the argument, because
	            		// the handler is static and serves every stub.
	            		p.rpcInterface = rpcInterface;
	            		p.checked = checked;
			            // The caller holds p's monitor while posting and until wait releases it.
			            // The handler must take the same monitor to notify, so the notify cannot
			            // run before this thread is waiting and the wake-up is not lost.
			            synchronized (p) {
		            		handler.sendMessage(
		            			handler.obtainMessage(WHAT_SETCHECKED, p)
		            		);
		            		// Blocks this binder thread until the main thread has run setChecked
		            		// and called notify.
		            		p.wait();
			            }
	            		// Cleared before p goes back to the pool so that a pooled holder does not
	            		// keep the button reachable.
	            		p.rpcInterface = null;
			            setCheckedParamsPool.push(p);
	            	}
	            } catch (Throwable e) { 
	            	logger.error("setChecked(boolean) failed", e); 
	            }
	        }
	        public final void setTextOff(CharSequence textOff) throws RemoteException {
	            try {
	            	// Same main-thread shortcut as setChecked.
	            	if (Thread.currentThread().getId() == mainThread) {
	        	        rpcInterface.setTextOff(textOff);
	            	} else {
	            		SetTextOffParams p;
			            synchronized (setTextOffParamsPool) {
				            if (setTextOffParamsPool.isEmpty()) {
				            	p = new SetTextOffParams();
				            } else {
				            	p = setTextOffParamsPool.pop();
				            }
			            }
	            		p.rpcInterface = rpcInterface;
	            		p.textOff = textOff;
			            synchronized (p) {
		            		handler.sendMessage(
		            			handler.obtainMessage(WHAT_SETTEXTOFF, p)
		            		);
		            		p.wait();
			            }
	            		// Both references are cleared before pooling so that neither the button
	            		// nor the label text is retained.
	            		p.rpcInterface = null;
	            		p.textOff = null;
			            setTextOffParamsPool.push(p);
	            	}
	            } catch (Throwable e) { 
	            	logger.error("setTextOff(CharSequence) failed", e); 
	            }
	        }
	        /**
	         * Mirrors setTextOff with its own holder type, pool and message code.
	         */
	        public final void setTextOn(CharSequence textOn) throws RemoteException {
	            try {
	            	if (Thread.currentThread().getId() == mainThread) {
	        	        rpcInterface.setTextOn(textOn);
	            	} else {
	            		SetTextOnParams p;
			            synchronized (setTextOnParamsPool) {
				            if (setTextOnParamsPool.isEmpty()) {
				            	p = new SetTextOnParams();
				            } else {
				            	p = setTextOnParamsPool.pop();
				            }
			            }
	            		p.rpcInterface = rpcInterface;
	            		p.textOn = textOn;
			            synchronized (p) {
		            		handler.sendMessage(
		            			handler.obtainMessage(WHAT_SETTEXTON, p)
		            		);
		            		p.wait();
			            }
	            		// Cleared for the same reason as in setTextOff.
	            		p.rpcInterface = null;
	            		p.textOn = null;
			            setTextOnParamsPool.push(p);
	            	}
	            } catch (Throwable e) { 
	            	logger.error("setTextOn(CharSequence) failed", e); 
	            }
	        }
	        /**
	         * Lets Remote.getLocalInterface reach the real object when the binder turned out to be
	         * a stub in the same process.
	         */
	        public IRaptorToggleButton getLocalInterface() {
	        	return rpcInterface;
	        }
	        /**
	         * Mutable holders reused across calls. Each is used by one posting thread at a time,
	         * from pop to push.
	         */
	        private static final class SetCheckedParams {
	        	public IRaptorToggleButton rpcInterface;
        		public boolean checked;
	        }
	        private static final class SetTextOffParams {
	        	public IRaptorToggleButton rpcInterface;
        		public CharSequence textOff;
	        }
	        private static final class SetTextOnParams {
	        	public IRaptorToggleButton rpcInterface;
        		public CharSequence textOn;
	        }
	        /**
	         * One pool per setter. Holders return here after use, so the number allocated only
	         * grows to the highest number of concurrent cross-thread calls. Example: three binder
	         * threads calling setTextOn at once create three holders, which then stay pooled for
	         * later calls.
	         */
	        private static final Stack<SetCheckedParams> setCheckedParamsPool = new Stack<SetCheckedParams>();
	        private static final Stack<SetTextOffParams> setTextOffParamsPool = new Stack<SetTextOffParams>();
	        private static final Stack<SetTextOnParams> setTextOnParamsPool = new Stack<SetTextOnParams>();
	        /**
	         * Message codes that route handleMessage to the matching setter and holder type.
	         */
	        private static final int WHAT_SETCHECKED = 0;
	        private static final int WHAT_SETTEXTOFF = 1;
	        private static final int WHAT_SETTEXTON = 2;
	        // Runs calls posted from binder threads on the main thread and wakes the waiting caller.
	        private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// msg.obj carries the holder filled by the posting thread; each case casts it
					// back to its own type.
					switch (msg.what) {
						case WHAT_SETCHECKED: {
							SetCheckedParams p = (SetCheckedParams) msg.obj;
		        	        try {
		        	        	// Errors are logged here and the waiter is still notified, so a
		        	        	// throwing setter does not leave the binder thread waiting.
		        	        	p.rpcInterface.setChecked(p.checked);
		        	        } catch (Throwable e) {
		        	        	logger.error("setChecked(boolean) failed", e);
		        	        }
				            // Taking p's monitor is required in order to call notify. It becomes
				            // available only once the poster has entered wait.
				            synchronized (p) {
				            	p.notify();
				            }
		        	        break;
						}
						case WHAT_SETTEXTOFF: {
							SetTextOffParams p = (SetTextOffParams) msg.obj;
		        	        try {
		        	        	p.rpcInterface.setTextOff(p.textOff);
		        	        } catch (Throwable e) {
		        	        	logger.error("setTextOff(CharSequence) failed", e);
		        	        }
				            synchronized (p) {
				            	p.notify();
				            }
		        	        break;
						}
						case WHAT_SETTEXTON: {
							SetTextOnParams p = (SetTextOnParams) msg.obj;
		        	        try {
		        	        	p.rpcInterface.setTextOn(p.textOn);
		        	        } catch (Throwable e) {
		        	        	logger.error("setTextOn(CharSequence) failed", e);
		        	        }
				            synchronized (p) {
				            	p.notify();
				            }
		        	        break;
						}
					}
					// Returning true tells the Handler that the message was consumed.
					return true;
				}
	        });
	        /**
	         * Id of the main looper's thread, which the setters compare against to decide whether
	         * to run directly or post. It is an instance field computed from the static handler,
	         * so each stub reads it once at construction.
	         */
	        private final long mainThread = handler.getLooper().getThread().getId();
	    }
	}
	/**
	 * Factory behind CREATOR and Remote.unmarshall. An implementation installed with
	 * Remote.setUnmarshaller decides which Remote, or subclass, each parcel becomes.
	 */
	static interface IRaptorToggleButtonUnmarshaller
	{
		/**
		 * Must consume the same fields, in the same order, that writeToParcel wrote, as the
		 * default implementation does through the parcel constructor.
		 */
		Remote newInstance(Parcel source);
	}
}
