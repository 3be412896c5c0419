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

/**
 * Toggle-button widget that can be used across processes. The nested Remote wraps either a local
 * implementation or binder proxies, and forwards every call over Binder.
 */
public interface IRaptorToggleButton extends IRaptorCompoundButton { 
	//Methods
	public CharSequence getTextOff();
	public CharSequence getTextOn();
	/**
	 * Redeclared from the compound-button parent. Remote sends setChecked through the
	 * toggle-button binder, while isChecked and toggle go through the checkable binder.
	 */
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
         * Maps local implementations to their Remote, so getInstance hands back the same wrapper
         * for the same object.
         */
        private static final RemoteInstanceCache<IRaptorToggleButton,Remote> instanceCache = new RemoteInstanceCache<IRaptorToggleButton,Remote>();
        /**
         * Default factory behind CREATOR and unmarshall. setUnmarshaller replaces it for every
         * later parcel read in this process.
         */
        private static final IRaptorToggleButtonUnmarshaller defaultUnmarshaller = new IRaptorToggleButtonUnmarshaller(){
        	@Override
        	public Remote newInstance(Parcel source) {
        		return new Remote(source);
        	}};
        //Fields
        private WeakReference<IRaptorToggleButton> impl;
        private final int hostPID;
        private final int identityHash;
        private IRemoteRaptorToggleButton remoteMe;
        static IRaptorToggleButtonUnmarshaller unmarshaller = defaultUnmarshaller;
		/**
		 * Goes through the static unmarshaller field rather than the constructor, so a factory set
		 * with setUnmarshaller also builds the instances the platform reads.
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
		 * One proxy per interface the widget exposes. Each forwarded method uses the proxy of the
		 * interface that declares it: isChecked goes through the checkable binder, getHeight
		 * through the view binder.
		 */
		private IRemoteRaptorCheckable remoteIRaptorCheckable;
        private IRemoteRaptorView remoteIRaptorView;
        private IRemoteRaptorTextView remoteIRaptorTextView;
        private IRemoteRaptorCompoundButton remoteIRaptorCompoundButton;
        private IRemoteRaptorButton remoteIRaptorButton;
        //Constructors
        private Remote(IRaptorToggleButton rpcInterface)
		{
			// Held weakly, so this wrapper alone does not keep the widget alive.
			this.impl = new WeakReference<>(rpcInterface);
        	// Records this process as host. The value travels in every parcel written from this
        	// wrapper.
        	this.hostPID = android.os.Process.myPid();
            // Identity of the wrapped object. equals compares only this value, so a wrapper read
            // back in another process equals the one that wrote it.
            this.identityHash = System.identityHashCode(rpcInterface);
		}
		/**
		 * Reads exactly what writeToParcel writes, in the same order: version int, host PID,
		 * identity hash, then an array of six binders. A change to either side must be mirrored in
		 * the other.
		 */
		protected Remote(Parcel source)
		{
			// parcel version
			source.readInt();
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			IBinder[] binders = source.createBinderArray();
            // The array index fixes which interface each binder belongs to. These indices must
            // match those used in writeToParcel.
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
		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			// Format version. The reading constructor reads it and discards it without checking.
			dest.writeInt(5);
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[6];
			// Runs only on the first write of a locally created wrapper. It builds the stubs,
			// moves the cache entry to its remote state and drops the weak reference. Later
			// writes, and wrappers read from a parcel (whose impl stays null), resend the binders
			// they already hold.
			if (this.impl != null) {
				// Only the main stub receives this wrapper; the other interface stubs get null.
				this.remoteMe = Remote.createBinder(this.impl.get(), this);
                this.remoteIRaptorCheckable = IRaptorCheckable.Remote.createBinder(this.impl.get(), null);
                this.remoteIRaptorView = IRaptorView.Remote.createBinder(this.impl.get(), null);
                this.remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(this.impl.get(), null);
                this.remoteIRaptorCompoundButton = IRaptorCompoundButton.Remote.createBinder(this.impl.get(), null);
                this.remoteIRaptorButton = IRaptorButton.Remote.createBinder(this.impl.get(), null);
				instanceCache.transitionToRemote(this.impl.get(), this);
				this.impl = null;
			}
			// All six fields must be set by now. A parcel-read wrapper has them from its
			// constructor, a local one from the block above.
			binders[0] = this.remoteMe.asBinder();
			binders[1] = this.remoteIRaptorCheckable.asBinder();
			binders[2] = this.remoteIRaptorView.asBinder();
			binders[3] = this.remoteIRaptorTextView.asBinder();
			binders[4] = this.remoteIRaptorCompoundButton.asBinder();
			binders[5] = this.remoteIRaptorButton.asBinder();
			dest.writeBinderArray(binders);
		}
		@Override
		public boolean equals(Object o) {
			// Host PID is not part of the comparison.
			return (o instanceof Remote) && (((Remote)o).identityHash == this.identityHash);
		}
		//Public static methods
		public static final IRemoteRaptorToggleButton createBinder(IRaptorToggleButton rpcInterface, Remote remote)
        {
            return new IRemoteRaptorToggleButtonStub(rpcInterface, remote);
        }
		//Common methods
		@Override
		public final boolean isLocal() {
			// True only when the main binder is the in-process stub. A wrapper holding a proxy to
			// another process reports false.
			return (this.remoteMe instanceof IRemoteRaptorToggleButtonStub);
		}
		@Override
		public final IRaptorToggleButton getLocalInterface()
		{
			// When remoteMe is a proxy, this wrapper itself is returned, so calls on the result
			// still cross Binder.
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
        	// Affects every later createFromParcel and unmarshall call in the process.
        	Remote.unmarshaller = unmarshaller;
        }
        public static final Remote unmarshall(Parcel source) {
        	return Remote.unmarshaller.newInstance(source);
        }
		/**
		 * A null argument yields null. A Remote is returned as is, so it is never wrapped twice.
		 * Otherwise the cached wrapper for the object is reused, or a new one is created and
		 * registered.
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
				if (thisRemote == null)
				{
	                thisRemote = new Remote(rpcInterface); 
	                instanceCache.addLocal(rpcInterface, thisRemote);
				}
			}
			return thisRemote;
        }
        public static final void clearLiveImpls() {
        	instanceCache.clear();
    	}
        public static final void cleanInstanceCache() {
        	instanceCache.cleanImpls();
        }
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
        	// Tied to the main binder only, so remoteMe must already be set.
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
			// Every forwarded call follows the same pattern. The host PID is set for ParcelCache
			// before the call and cleared in finally, so it does not stay set on this thread after
			// a return or a failure. A RemoteException is logged and swallowed, and the caller
			// gets the default value, which is null here.
			CharSequence returnValue = null;
			logger.debug("remote call to getTextOff()");
			try
			{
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
        @Override
        public final void setChecked(boolean checked)
		{
			logger.debug("remote call to setChecked(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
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
        @Override
        public final boolean isChecked()
		{
			// On failure this returns false, which cannot be told apart from an unchecked button.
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
			// On failure this returns -1; callers cannot tell that apart from a real value of -1.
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
			// -1 on failure, which is also what Android returns for a view with no baseline.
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
        @Override
        public final int getId()
		{
			// -1 on failure, the same value as View.NO_ID, so a failed call looks like a view
			// without an id. The getNextFocus methods below behave the same way.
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
	}
	/**
	 * Builds a Remote from a parcel positioned at its version int. It is used by CREATOR and by
	 * unmarshall.
	 */
	static interface IRaptorToggleButtonUnmarshaller
	{
		Remote newInstance(Parcel source);
	}
}
