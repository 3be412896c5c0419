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
import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCheckable;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCompoundButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorCompoundButton extends IRaptorCheckable, IRaptorButton {
   
   /*
    * RemoteInterface API methods 
    */

   public abstract void setButtonDrawable(int resid);

   public abstract void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener listener);  
   
   /**
    * Unmarshaller interface so that RaptorCompoundButton remote implementations can be read back from a Parcel.
    */
   static interface IRaptorCompoundButtonUnmarshaller{
      /**
       * Creates a new remote compound button from the given Parcel.
       * @param source - Parcel holding the version, host pid, identity hash and binders
       * @return new remote compound button read from the Parcel
       */
      public IRaptorCompoundButton.Remote newInstance(Parcel source);
   }
   
   /**
    * Class to provide functionality for creating new RaptorCompoundButton.Remote instances linked to the RemoteInterface API version
    * of RaptorCompoundButton.
    */
   public static class Remote implements Parcelable, IRaptorCompoundButton, IRemoteAPI<IRaptorCompoundButton>, RaptorView, RaptorCompoundButton, RaptorTextView{
      
      private static final Logger logger = Logger.getLogger(Remote.class);
      
      private static final RemoteInstanceCache<IRaptorCompoundButton, Remote> instanceCache = new RemoteInstanceCache<IRaptorCompoundButton, Remote>();
      
      private static final IRaptorCompoundButtonUnmarshaller defaultUnmarshaller = new IRaptorCompoundButtonUnmarshaller() {
         
         public Remote newInstance(Parcel source) {
            return new Remote(source);
         }
      };
      
      /**
       * Replaceable through setUnmarshaller. CREATOR and unmarshall both go through this field, so
       * a substitute affects every Parcel read.
       */
      static IRaptorCompoundButtonUnmarshaller unmarshaller = defaultUnmarshaller;
      
      public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
         
         public Remote createFromParcel(Parcel source) {
            // Delegates instead of calling the constructor directly, so a substituted unmarshaller
            // also applies to binder-driven unparcelling.
            return Remote.unmarshaller.newInstance(source);
         }
         
         public Remote[] newArray(int size) {
            return new Remote[size];
         }
      };
      
      /**
       * The remote* fields stay null until the first writeToParcel or until the object is built
       * from a Parcel. Any remote call made before that cannot reach a binder.
       */
      private IRemoteRaptorCompoundButton remoteMe;
      private IRemoteRaptorCheckable remoteIRaptorCheckable;
      private IRemoteRaptorView remoteIRaptorView;
      private IRemoteRaptorTextView remoteIRaptorTextView;
      private IRemoteRaptorButton remoteIRaptorButton;
      /**
       * Held weakly so that a proxy sitting in the cache does not on its own keep the local view
       * alive.
       */
      private WeakReference<IRaptorCompoundButton> impl;
      
      /**
       * Pid of the process that owns the real object. It is fixed at construction and copied
       * unchanged through every Parcel, so it always names the owning process rather than the
       * current one.
       */
      private final int hostPID;
      /**
       * Identity hash of the real object, taken in its owning process and carried through Parcels.
       * equals compares only this value.
       */
      private final int identityHash;
      
      private Remote(IRaptorCompoundButton rpcInterface){
         this.impl = new WeakReference<IRaptorCompoundButton>(rpcInterface);
         hostPID = android.os.Process.myPid();
         identityHash = System.identityHashCode(rpcInterface);
      }
      
      /**
       * Reads fields in exactly the order writeToParcel writes them: a version int, host pid,
       * identity hash, then a five-binder array. The version is read only to move past it. The
       * binder slots are positional (0 compound button, 1 checkable, 2 view, 3 text view, 4
       * button), so both methods must change together.
       */
      protected Remote(Parcel source) {
         // parcel version, not checked
         source.readInt();
         
         hostPID = source.readInt();
         identityHash = source.readInt();
         
         IBinder[] binders = source.createBinderArray();
         remoteMe = IRemoteRaptorCompoundButton.Stub.asInterface(binders[0]);
         remoteIRaptorCheckable = IRemoteRaptorCheckable.Stub.asInterface(binders[1]);
         remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
         remoteIRaptorTextView = IRemoteRaptorTextView.Stub.asInterface(binders[3]);
         remoteIRaptorButton = IRemoteRaptorButton.Stub.asInterface(binders[4]);
      }
      
      
      /**
       * Zero: the Parcel carries ints and binders but no file descriptors.
       */
      @Override
      public final int describeContents() {
         return 0;
      }
 
      @Override
      public final void writeToParcel(Parcel dest, int flags) {
         // Parcel format version, which the reading constructor skips.
         dest.writeInt(2);
         dest.writeInt(hostPID);
         dest.writeInt(identityHash);
         
         IBinder[] binders = new IBinder[5];
         
         // impl is non-null only on a proxy built by getInstance that has never been written. The
         // first write creates the local stubs from the wrapped object and moves the cache entry
         // to its remote state. Clearing impl afterwards makes every later write reuse the same
         // binders. A Remote read from a Parcel never has impl, so it forwards the binders it
         // received.
         if(impl != null){
            // Only the main binder is given a back-reference to this Remote; the other four stubs
            // get null.
            remoteMe = createBinder(impl.get(), Remote.this);
            remoteIRaptorCheckable = IRaptorCheckable.Remote.createBinder(impl.get(), null);
            remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
            remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(impl.get(), null);
            remoteIRaptorButton = IRaptorButton.Remote.createBinder(impl.get(), null);
            
            instanceCache.transitionToRemote(impl.get(), Remote.this);
            impl = null;
         }
         
         binders[0] = remoteMe.asBinder();
         binders[1] = remoteIRaptorCheckable.asBinder();
         binders[2] = remoteIRaptorView.asBinder();
         binders[3] = remoteIRaptorTextView.asBinder();
         binders[4] = remoteIRaptorButton.asBinder();
         
         dest.writeBinderArray(binders);
      }
      
      /**
       * Two Remotes are equal when they carry the same identity hash, whether they were built
       * locally or read from a Parcel.
       */
      public boolean equals(Object o){
         return o instanceof Remote && ((Remote)o).identityHash == this.identityHash;
      }
      
      


      /**
       * The stub wraps the real object on the hosting side. Remote may be null when no proxy
       * back-reference is wanted.
       */
      public static final IRemoteRaptorCompoundButton createBinder(IRaptorCompoundButton rpcInterface, Remote remote){
         return new IRemoteRaptorCompoundButtonStub(rpcInterface, remote);
      }
      
      /**
       * True when remoteMe is this process's own stub. That holds after a local proxy has been
       * written, or when a Parcel is read in the owning process, since a binder's asInterface
       * returns the local stub in the same process. It is false before the first write, when
       * remoteMe is still null.
       */
      public final boolean isLocal(){
         return remoteMe instanceof IRemoteRaptorCompoundButtonStub;
      }
      
      /**
       * Gives back the real object when it lives in this process, and otherwise returns this
       * proxy.
       */
      public final IRaptorCompoundButton getLocalInterface(){
    	   return (isLocal())? ((IRemoteRaptorCompoundButtonStub)remoteMe).getLocalInterface(): this;
      }
      
      public final int getHostPID() {
         return hostPID;
      }
      
      public final int getIdentityHash(){
         return identityHash;
      }
      
      public static final void setUnmarshaller(IRaptorCompoundButtonUnmarshaller unmarshaller){
         Remote.unmarshaller = unmarshaller;
      }
      
      
      public static final Remote unmarshall(Parcel source){
         return unmarshaller.newInstance(source);
      }
      
      /**
       * Null gives null, and an existing Remote is returned as is. Otherwise the cache is
       * consulted first, so a local object maps to one Remote for as long as the cache holds it. A
       * new proxy is registered as a local entry.
       */
      public static final IRaptorCompoundButton.Remote getInstance(IRaptorCompoundButton rpcInterface){
    	  if(rpcInterface == null) return null;
    	  if(rpcInterface instanceof Remote) return (IRaptorCompoundButton.Remote)rpcInterface;
    	  IRaptorCompoundButton.Remote remote = instanceCache.getRemote(rpcInterface);
    	  if(remote == null){
    		  remote = new Remote(rpcInterface);
    		  instanceCache.addLocal(rpcInterface, remote);
    	  }
    	  return remote;
      }
      
      public static final void clearLiveImpls(){
    	  instanceCache.clear();
      }
      
      public static final void cleanInstanceCache(){
    	  instanceCache.cleanImpls();
      }



      /**
       * Death notification follows only the main binder, and remoteMe must already be set.
       */
      @Override
      public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
         remoteMe.asBinder().linkToDeath(recipient, flags);   
      }

      @Override
      public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
         remoteMe.asBinder().unlinkToDeath(recipient, flags);
      }
      /**
       * Each forwarding method follows one pattern. It records the host pid in ParcelCache for the
       * duration of the call and clears it in finally, so the pid never leaks to later calls even
       * when the call throws. A RemoteException is logged and swallowed rather than thrown.
       */
      public final void setButtonDrawable(int resid) {
            logger.debug("remote call to setButtonDrawable(int)");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               this.remoteMe.setButtonDrawable(resid);
            } catch (RemoteException e) {
               logger.error("Remote call failed for setButtonDrawable(int)", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
      }
      public final void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener listener) {
            logger.debug("remote call to setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)");
            try {
               // The listener is wrapped as a Parcelable proxy so it can cross the binder. Passing
               // null sends null through.
               IRaptorOnCheckedChangeListener.Remote listener_remote = (listener == null) ? null : IRaptorOnCheckedChangeListener.Remote.getInstance(listener);
               ParcelCache.setRemotePid(this.getHostPID());
               // Compound-button-specific calls go through remoteMe; checkable, view, text-view
               // and button calls each use their own binder.
               this.remoteMe.setOnCheckedChangeListener(listener_remote);
            } catch (RemoteException e) {
               logger.error("Remote call failed for setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
      }
      public final boolean isChecked() {
            logger.debug("remote call to isChecked()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorCheckable.isChecked();
            } catch (RemoteException e) {
               logger.error("Remote call failed for isChecked()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    // Reached only after a RemoteException, so false here can mean either unchecked or
		    // call failed.
		    return false;
      }
      public final void setChecked(boolean checked) {
            logger.debug("remote call to setChecked(boolean)");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               this.remoteIRaptorCheckable.setChecked(checked);
            } catch (RemoteException e) {
               logger.error("Remote call failed for setChecked(boolean)", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
      }
      public final void toggle() {
            logger.debug("remote call to toggle()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               this.remoteIRaptorCheckable.toggle();
            } catch (RemoteException e) {
               logger.error("Remote call failed for toggle()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
      }
      public final RaptorView findRaptorViewById(int id) {
            logger.debug("remote call to findRaptorViewById(int)");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.findRaptorViewById(id);
            } catch (RemoteException e) {
               logger.error("Remote call failed for findRaptorViewById(int)", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    // Null here means either that no view was found or that the call failed.
		    return null;
      }
      public final float getAlpha() {
            logger.debug("remote call to getAlpha()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getAlpha();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getAlpha()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    // Failure value for the numeric getters. It is returned only after a RemoteException,
		    // but the caller cannot tell it apart from a real -1.
		    return -1;
      }
      public final int getBaseline() {
            logger.debug("remote call to getBaseline()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getBaseline();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getBaseline()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getBottom() {
            logger.debug("remote call to getBottom()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getBottom();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getBottom()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final float getCameraDistance() {
            logger.debug("remote call to getCameraDistance()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getCameraDistance();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getCameraDistance()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final CharSequence getContentDescription() {
            logger.debug("remote call to getContentDescription()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getContentDescription();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getContentDescription()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return null;
      }
      /**
       * The result is written into outRect by the remote call. A failure is only logged.
       */
      public final void getDrawingRect(Rect outRect) {
            logger.debug("remote call to getDrawingRect(Rect)");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               this.remoteIRaptorView.getDrawingRect(outRect);
            } catch (RemoteException e) {
               logger.error("Remote call failed for getDrawingRect(Rect)", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
      }
      public final int getHeight() {
            logger.debug("remote call to getHeight()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getHeight();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getHeight()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getHorizontalFadingEdgeLength() {
            logger.debug("remote call to getHorizontalFadingEdgeLength()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getHorizontalFadingEdgeLength();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getId() {
            logger.debug("remote call to getId()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getId();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getId()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final boolean getKeepScreenOn() {
            logger.debug("remote call to getKeepScreenOn()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getKeepScreenOn();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getKeepScreenOn()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return false;
      }
      public final int getLeft() {
            logger.debug("remote call to getLeft()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getLeft();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getLeft()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getMeasuredHeight() {
            logger.debug("remote call to getMeasuredHeight()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getMeasuredHeight();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getMeasuredHeight()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getMeasuredHeightAndState() {
            logger.debug("remote call to getMeasuredHeightAndState()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getMeasuredHeightAndState();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getMeasuredHeightAndState()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getMeasuredState() {
            logger.debug("remote call to getMeasuredState()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getMeasuredState();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getMeasuredState()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getMeasuredWidth() {
            logger.debug("remote call to getMeasuredWidth()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getMeasuredWidth();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getMeasuredWidth()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getMeasuredWidthAndState() {
            logger.debug("remote call to getMeasuredWidthAndState()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getMeasuredWidthAndState();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getMeasuredWidthAndState()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getMinimumHeight() {
            logger.debug("remote call to getMinimumHeight()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getMinimumHeight();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getMinimumHeight()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getNextFocusDownId() {
            logger.debug("remote call to getNextFocusDownId()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getNextFocusDownId();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getNextFocusDownId()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getNextFocusForwardId() {
            logger.debug("remote call to getNextFocusForwardId()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getNextFocusForwardId();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getNextFocusForwardId()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getNextFocusLeftId() {
            logger.debug("remote call to getNextFocusLeftId()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getNextFocusLeftId();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getNextFocusLeftId()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getNextFocusRightId() {
            logger.debug("remote call to getNextFocusRightId()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getNextFocusRightId();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getNextFocusRightId()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getNextFocusUpId() {
            logger.debug("remote call to getNextFocusUpId()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getNextFocusUpId();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getNextFocusUpId()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
            logger.debug("remote call to getRaptorOnFocusChangeListener()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
         	   IRaptorOnFocusChangeListener.Remote remote = this.remoteIRaptorView.getRaptorOnFocusChangeListener();
            	// Unwraps to the original listener object when it lives in this process, and
            	// otherwise returns the remote proxy.
            	return (remote != null)? remote.getLocalInterface(): null;
            } catch (RemoteException e) {
               logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return null;
      }
      public final int getOverScrollMode() {
            logger.debug("remote call to getOverScrollMode()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getOverScrollMode();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getOverScrollMode()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getPaddingBottom() {
            logger.debug("remote call to getPaddingBottom()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getPaddingBottom();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getPaddingBottom()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getPaddingLeft() {
            logger.debug("remote call to getPaddingLeft()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getPaddingLeft();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getPaddingLeft()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getPaddingRight() {
            logger.debug("remote call to getPaddingRight()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getPaddingRight();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getPaddingRight()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final int getPaddingTop() {
            logger.debug("remote call to getPaddingTop()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
               return this.remoteIRaptorView.getPaddingTop();
            } catch (RemoteException e) {
               logger.error("Remote call failed for getPaddingTop()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return -1;
      }
      public final IRaptorViewParent getRaptorParent() {
            logger.debug("remote call to getRaptorParent()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
         	   IRaptorViewParent.Remote remote = this.remoteIRaptorView.getRaptorParent();
            	// Same unwrapping as for the focus listener: a parent hosted in this process comes
            	// back as the real object.
            	return (remote != null)? remote.getLocalInterface(): null;
            } catch (RemoteException e) {
               logger.error("Remote call failed for getRaptorParent()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return null;
      }
   }
}
