/*
 * Defines a compound-button contract and its Remote proxy, which lets one process drive a button
 * object that lives in another process over Android binders. A local object is wrapped by
 * getInstance, and the first writeToParcel on that Remote builds five binder stubs around it: the
 * compound-button stub plus checkable, view, text-view and button stubs. It ships them with the
 * owner's pid and identity hash. The reading side rebuilds a Remote from those binders. Each
 * forwarding method records the host pid in ParcelCache, calls the matching binder, logs and
 * swallows a RemoteException, and clears the pid in a finally block; failed getters return -1,
 * false or null. On the owning side, the nested stub turns incoming calls back into calls on the
 * real object, and moves setButtonDrawable onto the main looper thread when it arrives on another
 * thread.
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
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import java.util.Stack;

/**
 * Combines the checkable and button contracts and adds the two operations below; Remote forwards
 * both through its remoteMe binder rather than through the facet binders.
 */
public interface IRaptorCompoundButton extends IRaptorCheckable, IRaptorButton {
   
   /*
    * RemoteInterface API methods 
    */

   public abstract void setButtonDrawable(int resid);

   /**
    * Remote turns a non-null listener into its Remote form before sending it. The owning-side stub
    * hands the implementation the result of that form's getLocalInterface, and a null listener
    * arrives as null.
    */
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
      
      /**
       * Static and shared by every Remote and by the stub's main-thread handler, which logs
       * failures of queued setButtonDrawable calls through it.
       */
      private static final Logger logger = Logger.getLogger(Remote.class);
      
      /**
       * Static, so one cache serves every Remote in the process, keyed by the wrapped local
       * object. getInstance reads and adds entries, writeToParcel reports the switch to binders,
       * and clearLiveImpls and cleanInstanceCache act on it as a whole.
       */
      private static final RemoteInstanceCache<IRaptorCompoundButton, Remote> instanceCache = new RemoteInstanceCache<IRaptorCompoundButton, Remote>();
      
      /**
       * Factory used until setUnmarshaller installs another one; it simply calls the protected
       * Parcel constructor, so a default read gives a plain Remote.
       */
      private static final IRaptorCompoundButtonUnmarshaller defaultUnmarshaller = new IRaptorCompoundButtonUnmarshaller() {
         
         public Remote newInstance(Parcel source) {
            return new Remote(source);
         }
      };
      
      /**
       * Read at call time by both CREATOR and unmarshall, so a replacement set through
       * setUnmarshaller takes effect for every later read in this process.
       */
      static IRaptorCompoundButtonUnmarshaller unmarshaller = defaultUnmarshaller;
      
      /**
       * Android's Parcelable machinery looks up this field to rebuild a Remote. It does no reading
       * itself and defers to whichever unmarshaller is installed when createFromParcel runs.
       */
      public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
         
         public Remote createFromParcel(Parcel source) {
            return Remote.unmarshaller.newInstance(source);
         }
         
         public Remote[] newArray(int size) {
            // Returns an array of nulls of the requested length for Parcel's typed-array reading
            // to fill.
            return new Remote[size];
         }
      };
      
      /**
       * Carries the compound-button calls and the death-link calls. It is null in a Remote built
       * from a local object until its first writeToParcel. After that, or after a Parcel read, it
       * is either this process's own stub or a proxy, which is what isLocal tests.
       */
      private IRemoteRaptorCompoundButton remoteMe;
      /**
       * Carries isChecked, setChecked and toggle; stored in array slot 1.
       */
      private IRemoteRaptorCheckable remoteIRaptorCheckable;
      /**
       * Carries all View-level calls in this class, from geometry getters to listeners, focus
       * requests and invalidation; stored in array slot 2.
       */
      private IRemoteRaptorView remoteIRaptorView;
      /**
       * Carries the text calls, from getText and setText to IME, selection and padding queries,
       * and also cancelLongPress and hasOverlappingRendering; stored in array slot 3.
       */
      private IRemoteRaptorTextView remoteIRaptorTextView;
      /**
       * Fifth binder, written at array slot 4 and read back from the same index.
       */
      private IRemoteRaptorButton remoteIRaptorButton;
      /**
       * Weak, so this Remote alone does not keep the wrapped object alive. Only the local
       * constructor sets it, and writeToParcel nulls it after the first write; a non-null value is
       * how that method knows the stubs still need building.
       */
      private WeakReference<IRaptorCompoundButton> impl;
      
      /**
       * Pid of the process that owns the real object. A local wrap takes it from myPid, and a
       * Parcel read copies it, so it keeps naming the owner however many hops the Remote travels.
       * Each forwarded call hands it to ParcelCache.
       */
      private final int hostPID;
      /**
       * Identity hash of the real object, taken in its owning process and carried through Parcels.
       * equals compares it with hostPID.
       */
      private final int identityHash;
      
      /**
       * Private, so local wrapping goes through getInstance and its cache. Only the weak
       * reference, pid and identity hash are set here; all five binder fields stay null until
       * writeToParcel.
       */
      private Remote(IRaptorCompoundButton rpcInterface){
         this.impl = new WeakReference<IRaptorCompoundButton>(rpcInterface);
         hostPID = android.os.Process.myPid();
         // System.identityHashCode ignores any overridden hashCode, so this value depends only on
         // which object is wrapped, and it stays fixed for that object's life.
         identityHash = System.identityHashCode(rpcInterface);
      }
      
      /**
       * Protected, so a custom unmarshaller subclass can reuse it. It reads in exactly the order
       * writeToParcel wrote: version, pid, identity hash, then the binder array. impl stays null,
       * so writing this Remote onward reuses the binders it arrived with.
       */
      protected Remote(Parcel source) {
         // parcel version, not checked
         source.readInt();
         
         // Copied rather than replaced with this process's pid, so calls keep targeting the
         // original owner.
         hostPID = source.readInt();
         identityHash = source.readInt();
         
         // createBinderArray sizes the array from the length writeBinderArray stored. The five
         // indexes below must match the slots filled in writeToParcel.
         IBinder[] binders = source.createBinderArray();
         // Stub.asInterface returns this process's own stub object when the binder was created
         // here, and a proxy otherwise. isLocal and getLocalInterface rely on that difference.
         remoteMe = IRemoteRaptorCompoundButton.Stub.asInterface(binders[0]);
         remoteIRaptorCheckable = IRemoteRaptorCheckable.Stub.asInterface(binders[1]);
         remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
         remoteIRaptorTextView = IRemoteRaptorTextView.Stub.asInterface(binders[3]);
         remoteIRaptorButton = IRemoteRaptorButton.Stub.asInterface(binders[4]);
      }
      
      
      /**
       * Zero because the Parcel holds only ints and binders, with no file descriptors.
       */
      @Override
      public final int describeContents() {
         return 0;
      }
 
      /**
       * Writes version 2, the host pid, the identity hash, then five binders. The first call on a
       * locally built Remote also creates the stubs around the wrapped object. Later calls, and
       * any call on a Remote read from a Parcel, reuse the stored binders, so every copy carries
       * the same binder objects.
       */
      @Override
      public final void writeToParcel(Parcel dest, int flags) {
         // The reading constructor consumes this int and does not check it; it must still be
         // written to keep the field order aligned.
         dest.writeInt(2);
         dest.writeInt(hostPID);
         dest.writeInt(identityHash);
         
         IBinder[] binders = new IBinder[5];
         
         // Non-null impl marks a Remote that has never been written. Building the stubs once means
         // two Parcels made from the same Remote hold identical binders rather than two separate
         // stubs for one object.
         if(impl != null){
            // Only this stub gets a back-reference to the Remote; the four facet stubs below are
            // created with null for that argument.
            remoteMe = createBinder(impl.get(), Remote.this);
            // The same object is wrapped once per facet, so each facet interface is served by its
            // own binder.
            remoteIRaptorCheckable = IRaptorCheckable.Remote.createBinder(impl.get(), null);
            remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
            remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(impl.get(), null);
            remoteIRaptorButton = IRaptorButton.Remote.createBinder(impl.get(), null);
            
            // Runs before impl is cleared because impl.get() supplies the key the cache uses for
            // this object.
            instanceCache.transitionToRemote(impl.get(), Remote.this);
            // From here the Remote reaches the object only through remoteMe's stub, whose
            // rpcInterface field holds it strongly.
            impl = null;
         }
         
         // Fixed slot order: 0 compound button, 1 checkable, 2 view, 3 text view, 4 button. The
         // Parcel constructor reads the same indexes.
         binders[0] = remoteMe.asBinder();
         binders[1] = remoteIRaptorCheckable.asBinder();
         binders[2] = remoteIRaptorView.asBinder();
         binders[3] = remoteIRaptorTextView.asBinder();
         binders[4] = remoteIRaptorButton.asBinder();
         
         // writeBinderArray stores the length ahead of the binders, which createBinderArray uses
         // on the reading side.
         dest.writeBinderArray(binders);
      }
      
      /**
       * Two Remotes are equal when they carry the same host pid and identity hash, whether they
       * were built locally or read from a Parcel.
       */
      public boolean equals(Object o){
         // Identity is pid plus identity hash, so a Remote read from a Parcel equals the one that
         // was written, although they are distinct objects with different binder fields. Example:
         // a Remote wrapping an object with hash 12345 in pid 800 equals any copy carrying 12345
         // and 800, and differs from one carrying 12345 and 801.
         return o instanceof Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID;
      }

      public int hashCode() {
         // Consistent with equals because equal Remotes always share identityHash; leaving the pid
         // out only makes Remotes from different processes share buckets.
         return identityHash;
      }
      
      


      /**
       * Public factory for the owning-side stub. The remote argument becomes the stub's
       * remoteContainer, and writeToParcel passes this Remote for it.
       */
      public static final IRemoteRaptorCompoundButton createBinder(IRaptorCompoundButton rpcInterface, Remote remote){
         return new IRemoteRaptorCompoundButtonStub(rpcInterface, remote);
      }
      
      public final boolean isLocal(){
         // True when remoteMe is this process's own stub: after writeToParcel on a locally built
         // Remote, or after reading a Parcel in the owning process. A Remote fresh from
         // getInstance has remoteMe null and reports false, as does one holding a proxy to another
         // process.
         return remoteMe instanceof IRemoteRaptorCompoundButtonStub;
      }
      
      public final IRaptorCompoundButton getLocalInterface(){
    	   // Returns the real object when the stub lives in this process, so callers can skip the
    	   // proxy path. Otherwise it returns this Remote, which forwards each call. Example: a
    	   // button wrapped, parcelled and read back in the same process yields the original
    	   // button; a Remote never written to a Parcel yields itself.
    	   return (isLocal())? ((IRemoteRaptorCompoundButtonStub)remoteMe).getLocalInterface(): this;
      }
      
      public final int getHostPID() {
         return hostPID;
      }
      
      /**
       * Same value used by equals and hashCode and written into every Parcel.
       */
      public final int getIdentityHash(){
         return identityHash;
      }
      
      /**
       * Replaces the factory behind CREATOR and unmarshall for the whole process. Passing null
       * makes both fail with a NullPointerException on their next use.
       */
      public static final void setUnmarshaller(IRaptorCompoundButtonUnmarshaller unmarshaller){
         Remote.unmarshaller = unmarshaller;
      }
      
      
      /**
       * Same path as CREATOR.createFromParcel, for code that reads a Remote straight from a Parcel
       * without going through readParcelable.
       */
      public static final Remote unmarshall(Parcel source){
         return unmarshaller.newInstance(source);
      }
      
      /**
       * Returns the Remote to use for a local object. Null stays null, and an object that is
       * already a Remote is returned as is. Otherwise the cache is asked first, and a new Remote
       * is built and registered only when the cache has none, so repeated calls for one object
       * reuse one Remote while the cache keeps it.
       */
      public static final IRaptorCompoundButton.Remote getInstance(IRaptorCompoundButton rpcInterface){
    	  if(rpcInterface == null) return null;
    	  // Returning the Remote itself avoids wrapping a proxy inside a second proxy, which would
    	  // carry the proxy's identity hash instead of the owner's.
    	  if(rpcInterface instanceof Remote) return (IRaptorCompoundButton.Remote)rpcInterface;
    	  IRaptorCompoundButton.Remote remote = instanceCache.getRemote(rpcInterface);
    	  if(remote == null){
    		  remote = new Remote(rpcInterface);
    		  // Registered under the local object so the next getInstance for it finds this
    		  // Remote.
    		  instanceCache.addLocal(rpcInterface, remote);
    	  }
    	  return remote;
      }
      
      /**
       * Empties the whole cache. Afterwards getInstance builds fresh Remotes for objects it had
       * already wrapped; these are new objects, but equals still matches them to older copies
       * because pid and identity hash are unchanged.
       */
      public static final void clearLiveImpls(){
    	  instanceCache.clear();
      }
      
      /**
       * Hands pruning to instanceCache.cleanImpls; the rules for what is dropped live in the
       * cache.
       */
      public static final void cleanInstanceCache(){
    	  instanceCache.cleanImpls();
      }



      /**
       * Watches the compound-button binder only. All five binders come from the same writeToParcel
       * in the owning process, so this one reports that process's death.
       */
      @Override
      public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
         remoteMe.asBinder().linkToDeath(recipient, flags);   
      }

      @Override
      public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
         // Must be given the same recipient that linkToDeath registered on this binder.
         remoteMe.asBinder().unlinkToDeath(recipient, flags);
      }
      /**
       * Goes through remoteMe. On the owning side the stub may queue the call on the main thread
       * and wait for it to run before returning.
       */
      public final void setButtonDrawable(int resid) {
            logger.debug("remote call to setButtonDrawable(int)");
            try {
               // The pid is recorded just before the binder call and cleared in finally on every
               // exit, so no pid stays recorded after the call, even when it fails.
               ParcelCache.setRemotePid(this.getHostPID());
               this.remoteMe.setButtonDrawable(resid);
            } catch (RemoteException e) {
               // Logged and not rethrown, so a caller of this void method gets no sign that the
               // drawable was not set.
               logger.error("Remote call failed for setButtonDrawable(int)", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
      }
      public final void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener listener) {
            logger.debug("remote call to setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)");
            try {
               // The listener is converted before setRemotePid, so the conversion runs outside the
               // window in which a pid is recorded. A null listener is sent as null.
               IRaptorOnCheckedChangeListener.Remote listener_remote = (listener == null) ? null : IRaptorOnCheckedChangeListener.Remote.getInstance(listener);
               ParcelCache.setRemotePid(this.getHostPID());
               this.remoteMe.setOnCheckedChangeListener(listener_remote);
            } catch (RemoteException e) {
               logger.error("Remote call failed for setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
      }
      /**
       * Goes through the checkable binder, not remoteMe. After a logged failure it returns false,
       * so a failure reads the same as an unchecked button.
       */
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
		    return false;
      }
      /**
       * The new state goes through the checkable binder; a failure leaves the owner's state
       * unchanged and is only logged.
       */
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
      /**
       * The flip is resolved against whatever state the owner holds when the call arrives, not
       * against any value this process read earlier.
       */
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
      /**
       * Returns the view binder's reply as is, without the getLocalInterface unwrapping that
       * getRaptorParent applies; null after a failure.
       */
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
		    return null;
      }
      /**
       * The float travels over the view binder; the int literal -1 in the fallback widens to
       * -1.0f.
       */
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
		    return -1;
      }
      /**
       * Value returned from inside try: finally clears the pid after the reply is read and before
       * the caller receives it. The -1 below is reached only after a caught RemoteException.
       */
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
      /**
       * Nothing is cached on this side, so each geometry read is a fresh binder round trip to the
       * owner.
       */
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
      /**
       * Same float fallback of -1.0f as getAlpha.
       */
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
      /**
       * Null comes back both after a failure and whenever the owner's reply is null.
       */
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
       * Nothing is returned, so any result must come back through outRect; a failure is only
       * logged.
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
      /**
       * Height and width are separate binder calls, so a pair read with getWidth can come from two
       * different moments on the owner.
       */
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
      /**
       * Routed through the view binder; -1 after a logged failure.
       */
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
      /**
       * Fetched remotely on every call; -1 after a logged failure.
       */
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
      /**
       * Boolean getters fall back to false, so the return value alone cannot tell a failed call
       * from a real false; only the error log shows the difference.
       */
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
      /**
       * Left edge read from the owner; pairs with getRight, which is a separate call.
       */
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
      /**
       * Single binder call; -1 after a logged failure.
       */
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
      /**
       * The packed int comes back unchanged; no bits are split out on this side.
       */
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
      /**
       * Passed through unchanged, like the other measured values.
       */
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
      /**
       * Read independently of getMeasuredHeight, so the two can reflect different measure passes.
       */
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
      /**
       * Packed value returned as the owner gives it.
       */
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
      /**
       * Fallback of -1 after a logged failure.
       */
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
      /**
       * Each directional focus id, and the forward id below, is its own binder call with the same
       * -1 fallback.
       */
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
      /**
       * Forward id fetched by its own call; -1 after a logged failure.
       */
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
      /**
       * Left id, same pattern as getNextFocusDownId.
       */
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
      /**
       * Right id, same pattern as getNextFocusDownId.
       */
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
      /**
       * Up id, same pattern as getNextFocusDownId.
       */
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
      /**
       * Unlike the plain getters, the listener comes back in its Remote form and is unwrapped with
       * getLocalInterface before being returned.
       */
      public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
            logger.debug("remote call to getRaptorOnFocusChangeListener()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
         	   IRaptorOnFocusChangeListener.Remote remote = this.remoteIRaptorView.getRaptorOnFocusChangeListener();
            	// The null check is needed because a reply with no listener would otherwise be
            	// dereferenced.
            	return (remote != null)? remote.getLocalInterface(): null;
            } catch (RemoteException e) {
               logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return null;
      }
      /**
       * Mode constant passed through unchanged; -1 after a logged failure.
       */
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
      /**
       * The four padding getters each make their own call; reading all four costs four round
       * trips.
       */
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
      /**
       * Left padding; fallback -1.
       */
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
      /**
       * Right padding; fallback -1.
       */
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
      /**
       * Top padding; fallback -1.
       */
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
      /**
       * The parent's Remote form is unwrapped with getLocalInterface, so a parent living in this
       * process is returned as that object; a null reply stays null.
       */
      public final IRaptorViewParent getRaptorParent() {
            logger.debug("remote call to getRaptorParent()");
            try {
               ParcelCache.setRemotePid(this.getHostPID());
         	   IRaptorViewParent.Remote remote = this.remoteIRaptorView.getRaptorParent();
            	return (remote != null)? remote.getLocalInterface(): null;
            } catch (RemoteException e) {
               logger.error("Remote call failed for getRaptorParent()", e);
            } finally{
               ParcelCache.clearRemotePid();
            }
		    return null;
      }
		
		/**
		 * Here the fallback return sits inside the catch instead of after it. The finally still
		 * runs before -1 reaches the caller, so the behaviour matches the getters above.
		 */
		@Override
		public final float getPivotX() {
			logger.debug("remote call to getPivotX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotX()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same catch-block fallback of -1.0f as getPivotX.
		 */
		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Right edge read over the view binder; -1 returned from the catch block on failure.
		 */
		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRight()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returned as the binder gives it, with no getLocalInterface unwrapping; null after a
		 * failure.
		 */
		@Override
		public final RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRootRaptorView();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRootRaptorView()", e);
				return null;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Rotation in the owner's units passed through; -1.0f on failure.
		 */
		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotation();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotation()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Separate call from getRotation and getRotationY.
		 */
		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationX()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same pattern as getRotationX.
		 */
		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Scale read remotely; the -1.0f fallback is a float the owner's reply can also carry.
		 */
		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleX()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same pattern as getScaleX.
		 */
		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Int passed through; -1 after a logged failure.
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same fallback as the other scrollbar getters.
		 */
		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Scrollbar size read from the owner; -1 after a logged failure.
		 */
		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarSize()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Style constant passed through unchanged.
		 */
		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Scroll offsets are read one axis per call; a pair read with getScrollY can straddle a
		 * scroll on the owner.
		 */
		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollX()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Vertical offset; -1 after a logged failure.
		 */
		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The -1 fallback has the same bits as the color int 0xFFFFFFFF, so the return value alone
		 * does not show a failed call.
		 */
		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getSolidColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSolidColor()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Top edge; -1 after a logged failure.
		 */
		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTop()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float translation passed through; -1.0f on failure.
		 */
		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationX()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same pattern as getTranslationX.
		 */
		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Int passed through; -1 after a logged failure.
		 */
		@Override
		public final int getVerticalFadingEdgeLength() {
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Position constant passed through; -1 after a logged failure.
		 */
		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Width read remotely; -1 after a logged failure.
		 */
		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Visibility constant passed through as the owner reports it; -1 after a logged failure.
		 */
		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVisibility()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Read separately from getHeight; -1 after a logged failure.
		 */
		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWidth()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Visibility of the owner's window, not of this proxy's process.
		 */
		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWindowVisibility()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Position float; -1.0f on failure.
		 */
		@Override
		public final float getX() {
			logger.debug("remote call to getX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getX()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same pattern as getX.
		 */
		@Override
		public final float getY() {
			logger.debug("remote call to getY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure, the same value as not focused.
		 */
		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocus()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False fallback, as for hasFocus.
		 */
		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocusable()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Reports listeners registered on the owner, including any set through setOnClickListener
		 * from another process.
		 */
		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isActivated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isActivated()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isClickable()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isDirty() {
			logger.debug("remote call to isDirty()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDirty();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDirty()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * A void call in the middle of the boolean getters. The request is posted on the owning
		 * side; a failure is only logged.
		 */
		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidate();
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidate()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure, the same as disabled.
		 */
		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusable()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocused();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocused()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Reflects the owner's rendering setup, not this process's.
		 */
		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHovered()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInEditMode()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Reports the owner's touch mode.
		 */
		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInTouchMode()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLayoutRequested();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLayoutRequested()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isLongClickable() {
			logger.debug("remote call to isLongClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLongClickable()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isOpaque() {
			logger.debug("remote call to isOpaque()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isOpaque()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isPaddingRelative() {
			logger.debug("remote call to isPaddingRelative()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPaddingRelative()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isPressed() {
			logger.debug("remote call to isPressed()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPressed()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isSaveEnabled() {
			logger.debug("remote call to isSaveEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isSaveFromParentEnabled() {
			logger.debug("remote call to isSaveFromParentEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean isScrollContainer() {
			logger.debug("remote call to isScrollContainer()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollContainer()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#isScrollbarFadingEnabled()
		 */
		public final boolean isScrollbarFadingEnabled(){
			logger.debug("remote call to isScrollbarFadingEnabled()");
			// The result sits in a local preset to false and is returned after finally; a caught
			// RemoteException leaves that preset in place.
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isScrollbarFadingEnabled();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#isSelected()
		 */
		public final boolean isSelected(){
			logger.debug("remote call to isSelected()");
			// Same local-variable pattern: false stays unless the reply arrives.
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isSelected();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isSelected()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#isShown()
		 */
		public final boolean isShown(){
			logger.debug("remote call to isShown()");
			// Shown state as computed by the owner; false on failure.
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isShown();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isShown()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#isSoundEffectsEnabled()
		 */
		public final boolean isSoundEffectsEnabled(){
			logger.debug("remote call to isSoundEffectsEnabled()");
			// Local preset to false, overwritten only by a successful reply.
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isSoundEffectsEnabled();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#isVerticalFadingEdgeEnabled()
		 */
		public final boolean isVerticalFadingEdgeEnabled(){
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			// Local preset to false, overwritten only by a successful reply.
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#isVerticalScrollBarEnabled()
		 */
		public final boolean isVerticalScrollBarEnabled(){
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			// Local preset to false, overwritten only by a successful reply.
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isVerticalScrollBarEnabled();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#postInvalidate(int, int, int, int)
		 */
		public final void postInvalidate(int left, int top, int right, int bottom){
			// The remote interface gives each overload its own name, so the bounded form is sent
			// as postInvalidateWithBounds. The debug and error messages use that remote name.
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#postInvalidateDelayed(long, int, int, int, int)
		 */
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom){
			// Bounded delayed form, sent as postInvalidateDelayedWithBounds. The delay is applied
			// on the owner, after the call has arrived there.
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#postInvalidateDelayed(long)
		 */
		public final void postInvalidateDelayed(long delayMilliseconds){
			// Delay in milliseconds, applied on the owning side.
			logger.debug("remote call to postInvalidateDelayed(long)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#requestFocus(int, android.graphics.Rect)
		 */
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect){
			// Sent as requestFocusWithRect so it stays apart from the other requestFocus
			// overloads; false after a failure.
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestFocus(int)
		 */
		public final boolean requestFocus(int direction){
			// Sent as requestFocusWithDirection; false after a failure, the same as a refused
			// request.
			logger.debug("remote call to requestFocusWithDirection(int)");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestFocusWithDirection(direction);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestFocus()
		 */
		public final boolean requestFocus(){
			// Argument-free form, sent under its own name.
			logger.debug("remote call to requestFocus()");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestFocus();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestFocusFromTouch()
		 */
		public final boolean requestFocusFromTouch(){
			// False after a logged failure.
			logger.debug("remote call to requestFocusFromTouch()");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestFocusFromTouch();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestFocusFromTouch()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestLayout()
		 */
		public final void requestLayout(){
			// The layout request is made on the owner; a failure is only logged.
			logger.debug("remote call to requestLayout()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.requestLayout();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestLayout()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#requestRectangleOnScreen(android.graphics.Rect)
		 */
		public final boolean requestRectangleOnScreen(Rect rectangle){
			// Single-argument form keeps the plain name; the two-argument form below is renamed.
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestRectangleOnScreen(android.graphics.Rect, boolean)
		 */
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate){
			// Sent as requestImmediateRectangleOnScreen to keep it apart from the one-argument
			// overload.
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#scrollBy(int, int)
		 */
		public final void scrollBy(int x, int y){
			// The offsets are applied to the owner's position when the call arrives, not to any
			// position read earlier in this process.
			logger.debug("remote call to scrollBy(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for scrollBy(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#scrollTo(int, int)
		 */
		public final void scrollTo(int x, int y){
			// Absolute position, so repeating the call gives the same result, unlike scrollBy.
			logger.debug("remote call to scrollTo(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for scrollTo(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setActivated(boolean)
		 */
		public final void setActivated(boolean activated){
			// Void setters below all share one shape: set the pid, call the view binder, log a
			// failure, clear the pid.
			logger.debug("remote call to setActivated(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setActivated(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setAlpha(float)
		 */
		public final void setAlpha(float alpha){
			// Alpha forwarded unchanged; no range check on this side.
			logger.debug("remote call to setAlpha(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setAlpha(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setBackgroundColor(int)
		 */
		public final void setBackgroundColor(int color){
			// Color int forwarded unchanged.
			logger.debug("remote call to setBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setBackgroundResource(int)
		 */
		public final void setBackgroundResource(int resid){
			// The resource id is resolved in the owner's process, against the owner's resources.
			logger.debug("remote call to setBackgroundResource(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setBackgroundResource(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setBottom(int)
		 */
		public final void setBottom(int bottom){
			// Edge forwarded unchanged.
			logger.debug("remote call to setBottom(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setBottom(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setCameraDistance(float)
		 */
		public final void setCameraDistance(float distance){
			// Distance forwarded unchanged.
			logger.debug("remote call to setCameraDistance(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setCameraDistance(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setClickable(boolean)
		 */
		public final void setClickable(boolean clickable){
			// A failure leaves the owner's clickable state unchanged and is only logged.
			logger.debug("remote call to setClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setContentDescription(CharSequence)
		 */
		public final void setContentDescription(CharSequence contentDescription){
			// Text crosses the binder as the remote interface marshals it.
			logger.debug("remote call to setContentDescription(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setContentDescription(contentDescription);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setDrawingCacheBackgroundColor(int)
		 */
		public final void setDrawingCacheBackgroundColor(int color){
			// Color int forwarded unchanged.
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setDrawingCacheEnabled(boolean)
		 */
		public final void setDrawingCacheEnabled(boolean enabled){
			// Flag forwarded unchanged.
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setDrawingCacheQuality(int)
		 */
		public final void setDrawingCacheQuality(int quality){
			// Quality constant forwarded unchanged.
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setDuplicateParentStateEnabled(boolean)
		 */
		public final void setDuplicateParentStateEnabled(boolean enabled){
			// Flag forwarded unchanged.
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setEnabled(boolean)
		 */
		public final void setEnabled(boolean enabled){
			// A failure is only logged, so the owner may stay enabled or disabled without this
			// caller knowing.
			logger.debug("remote call to setEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setFadingEdgeLength(int)
		 */
		public final void setFadingEdgeLength(int length){
			// Length forwarded unchanged.
			logger.debug("remote call to setFadingEdgeLength(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setFilterTouchesWhenObscured(boolean)
		 */
		public final void setFilterTouchesWhenObscured(boolean enabled){
			// Flag forwarded unchanged.
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setFocusable(boolean)
		 */
		public final void setFocusable(boolean focusable){
			// Flag forwarded unchanged.
			logger.debug("remote call to setFocusable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setFocusable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setFocusableInTouchMode(boolean)
		 */
		public final void setFocusableInTouchMode(boolean focusableInTouchMode){
			// Flag forwarded unchanged.
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHapticFeedbackEnabled(boolean)
		 */
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled){
			// Flag forwarded unchanged.
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHasTransientState(boolean)
		 */
		public final void setHasTransientState(boolean hasTransientState){
			// Flag forwarded unchanged.
			logger.debug("remote call to setHasTransientState(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHorizontalFadingEdgeEnabled(boolean)
		 */
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled){
			// Flag forwarded unchanged.
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHorizontalScrollBarEnabled(boolean)
		 */
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled){
			// Flag forwarded unchanged.
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHovered(boolean)
		 */
		public final void setHovered(boolean hovered){
			// Flag forwarded unchanged.
			logger.debug("remote call to setHovered(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHovered(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setId(int)
		 */
		public final void setId(int id){
			// The id is set on the owner; later findRaptorViewById calls there can use it.
			logger.debug("remote call to setId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setKeepScreenOn(boolean)
		 */
		public final void setKeepScreenOn(boolean keepScreenOn){
			// Applies to the owner's window.
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setLabelFor(int)
		 */
		public final void setLabelFor(int id){
			// Id forwarded unchanged.
			logger.debug("remote call to setLabelFor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setLabelFor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setLayoutDirection(int)
		 */
		public final void setLayoutDirection(int layoutDirection){
			// Direction constant forwarded unchanged.
			logger.debug("remote call to setLayoutDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setLayoutDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setLeft(int)
		 */
		public final void setLeft(int left){
			// Edge forwarded unchanged.
			logger.debug("remote call to setLeft(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLeft(left);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setLeft(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setLongClickable(boolean)
		 */
		public final void setLongClickable(boolean longClickable){
			// Flag forwarded unchanged.
			logger.debug("remote call to setLongClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setLongClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setMinimumHeight(int)
		 */
		public final void setMinimumHeight(int minHeight){
			// Forwarded unchanged; read back with getMinimumHeight.
			logger.debug("remote call to setMinimumHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setMinimumHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setMinimumWidth(int)
		 */
		public final void setMinimumWidth(int minWidth){
			// Forwarded unchanged.
			logger.debug("remote call to setMinimumWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setMinimumWidth(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setNextFocusDownId(int)
		 */
		public final void setNextFocusDownId(int nextFocusDownId){
			// Id forwarded unchanged; pairs with getNextFocusDownId.
			logger.debug("remote call to setNextFocusDownId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The return in the catch leaves the method just as falling through would; the finally
		 * still clears the pid.
		 */
		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) {
			logger.debug("remote call to setNextFocusForwardId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusForwardId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same catch-and-return shape as setNextFocusForwardId.
		 */
		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) {
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusLeftId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same catch-and-return shape as setNextFocusForwardId.
		 */
		@Override
		public final void setNextFocusRightId(int nextFocusRightId) {
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusRightId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same catch-and-return shape as setNextFocusForwardId.
		 */
		@Override
		public final void setNextFocusUpId(int nextFocusUpId) {
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusUpId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The click listener is wrapped through getInstance before the pid is set. A null listener
		 * is sent as null, so the owner receives null.
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener) {
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				IRaptorOnClickListener.Remote remote = (listener == null) ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Converted the same way as the click listener; getRaptorOnFocusChangeListener later
		 * unwraps the Remote form the owner hands back.
		 */
		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				IRaptorOnFocusChangeListener.Remote remote = (l == null) ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Key listener wrapped via getInstance; null passes through unwrapped.
		 */
		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				IRaptorOnKeyListener.Remote remote = (l == null) ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Long-click listener wrapped via getInstance; null passes through unwrapped.
		 */
		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				IRaptorOnLongClickListener.Remote remote = (l == null) ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Touch listener wrapped via getInstance; null passes through unwrapped.
		 */
		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				IRaptorOnTouchListener.Remote remote = (l == null) ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Mode constant forwarded unchanged.
		 */
		@Override
		public final void setOverScrollMode(int overScrollMode) {
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * All four values go in one call, so the owner never sees a half-updated padding.
		 */
		@Override
		public final void setPadding(int left, int top, int right, int bottom) {
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPadding(int, int, int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Start and end, not left and right; one call, like setPadding.
		 */
		@Override
		public final void setPaddingRelative(int start, int top, int end,
				int bottom) {
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setPivotX(float pivotX) {
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setPivotY(float pivotY) {
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setPressed(boolean pressed) {
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPressed(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Edge forwarded unchanged.
		 */
		@Override
		public final void setRight(int right) {
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRight(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setRotation(float rotation) {
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotation(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setRotationX(float rotationX) {
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setRotationY(float rotationY) {
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setSaveEnabled(boolean enabled) {
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSaveEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setScaleX(float scaleX) {
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setScaleY(float scaleY) {
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(
				int scrollBarDefaultDelayBeforeFade) {
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollBarSize(int scrollBarSize) {
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarSize(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Style constant forwarded unchanged.
		 */
		@Override
		public final void setScrollBarStyle(int style) {
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarStyle(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setScrollContainer(boolean isScrollContainer) {
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollContainer(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Absolute offset forwarded unchanged.
		 */
		@Override
		public final void setScrollX(int value) {
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollX(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollX(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Absolute offset forwarded unchanged.
		 */
		@Override
		public final void setScrollY(int value) {
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollY(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setSelected(boolean selected) {
			logger.debug("remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelected(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flags forwarded unchanged.
		 */
		@Override
		public final void setSystemUiVisibility(int visibility) {
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSystemUiVisibility(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Constant forwarded unchanged.
		 */
		@Override
		public final void setTextAlignment(int textAlignment) {
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextAlignment(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Constant forwarded unchanged.
		 */
		@Override
		public final void setTextDirection(int textDirection) {
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextDirection(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Edge forwarded unchanged.
		 */
		@Override
		public final void setTop(int top) {
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTop(top);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTop(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setTranslationX(float translationX) {
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setTranslationY(float translationY) {
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setVerticalFadingEdgeEnabled(
				boolean verticalFadingEdgeEnabled) {
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setVerticalScrollBarEnabled(
				boolean verticalScrollBarEnabled) {
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Position constant forwarded unchanged.
		 */
		@Override
		public final void setVerticalScrollbarPosition(int position) {
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Visibility constant forwarded unchanged and applied on the owner.
		 */
		@Override
		public final void setVisibility(int visibility) {
			logger.debug("remote call to setVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVisibility(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setWillNotDraw(boolean willNotDraw) {
			logger.debug("remote call to setWillNotDraw(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotDraw(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setX(float x) {
			logger.debug("remote call to setX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setX(x);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setY(float y) {
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure, the same as the owner declining to show the menu.
		 */
		@Override
		public final boolean showContextMenu() {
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
			
		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean willNotCacheDrawing() {
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotCacheDrawing()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean willNotDraw() {
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotDraw()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * The text calls from here on go through the text-view binder. The watcher is wrapped
		 * through getInstance, the same path removeTextChangedListener takes, so both calls
		 * present one watcher in the same form.
		 */
		@Override
		public final void addTextChangedListener(final IRaptorTextWatcher watcher) {
			logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
			try {
				final IRaptorTextWatcher.Remote remote = watcher == null ? null : IRaptorTextWatcher.Remote.getInstance(watcher);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.addTextChangedListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Text appended on the owner; a failure is only logged.
		 */
		@Override
		public final void append(final CharSequence text) {
			logger.debug("remote call to append(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.append(text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for append(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sent as appendAtPoint to keep it apart from the one-argument append; start and end are
		 * forwarded unchecked.
		 */
		@Override
		public final void append(final CharSequence text, final int start, final int end) {
			logger.debug("remote call to appendAtPoint(CharSequence, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.appendAtPoint(text, start, end);
			} catch (RemoteException e) {
				logger.error("Remote call failed for appendAtPoint(CharSequence, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * beginBatchEdit and endBatchEdit are separate binder calls, and a failure in either is
		 * only logged, so a caller pairing them gets no signal that one did not arrive.
		 */
		@Override
		public final void beginBatchEdit() {
			logger.debug("remote call to beginBatchEdit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.beginBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for beginBatchEdit()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean bringPointIntoView(final int offset) {
			logger.debug("remote call to bringPointIntoView(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.bringPointIntoView(offset);
			} catch (RemoteException e) {
				logger.error("Remote call failed for bringPointIntoView(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Routed through the text-view binder, not the view binder.
		 */
		@Override
		public final void cancelLongPress() {
			logger.debug("remote call to cancelLongPress()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.cancelLongPress();
			} catch (RemoteException e) {
				logger.error("Remote call failed for cancelLongPress()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean didTouchFocusSelect() {
			logger.debug("remote call to didTouchFocusSelect()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.didTouchFocusSelect();
			} catch (RemoteException e) {
				logger.error("Remote call failed for didTouchFocusSelect()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Closes the batch opened by beginBatchEdit on the owner.
		 */
		@Override
		public final void endBatchEdit() {
			logger.debug("remote call to endBatchEdit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.endBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for endBatchEdit()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Nothing is returned, so any matches must come back through outViews.
		 */
		@Override
		public final void findViewsWithText(final List<RaptorView> outViews, final CharSequence searched, final int flags) {
			logger.debug("remote call to findViewsWithText(List<RaptorView>, CharSequence, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
			} catch (RemoteException e) {
				logger.error("Remote call failed for findViewsWithText(List<RaptorView>, CharSequence, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Mask passed through; -1 after a logged failure.
		 */
		@Override
		public final int getAutoLinkMask() {
			logger.debug("remote call to getAutoLinkMask()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getAutoLinkMask();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAutoLinkMask()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Padding in the owner's units; -1 after a logged failure.
		 */
		@Override
		public final int getCompoundDrawablePadding() {
			logger.debug("remote call to getCompoundDrawablePadding()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundDrawablePadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundDrawablePadding()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Each compound padding getter below is its own round trip with the same -1 fallback.
		 */
		@Override
		public final int getCompoundPaddingBottom() {
			logger.debug("remote call to getCompoundPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * End-side padding; fallback -1.
		 */
		@Override
		public final int getCompoundPaddingEnd() {
			logger.debug("remote call to getCompoundPaddingEnd()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingEnd();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Left padding; fallback -1.
		 */
		@Override
		public final int getCompoundPaddingLeft() {
			logger.debug("remote call to getCompoundPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Right padding; fallback -1.
		 */
		@Override
		public final int getCompoundPaddingRight() {
			logger.debug("remote call to getCompoundPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Start-side padding; fallback -1.
		 */
		@Override
		public final int getCompoundPaddingStart() {
			logger.debug("remote call to getCompoundPaddingStart()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingStart();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Top padding; fallback -1.
		 */
		@Override
		public final int getCompoundPaddingTop() {
			logger.debug("remote call to getCompoundPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The -1 fallback has the same bits as the color int 0xFFFFFFFF, so a failed call returns
		 * a value that is also a valid color.
		 */
		@Override
		public final int getCurrentHintTextColor() {
			logger.debug("remote call to getCurrentHintTextColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentHintTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCurrentHintTextColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Same color fallback as getCurrentHintTextColor.
		 */
		@Override
		public final int getCurrentTextColor() {
			logger.debug("remote call to getCurrentTextColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCurrentTextColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns the binder's reply as is; null after a failure.
		 */
		@Override
		public final RaptorEditable getRaptorEditableText() {
			logger.debug("remote call to getRaptorEditableText()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getRaptorEditableText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorEditableText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * The enum comes over as its name and is rebuilt with valueOf. A null name gives null. A
		 * name matching no constant makes valueOf throw IllegalArgumentException, which is not
		 * caught here and leaves after finally clears the pid.
		 */
		@Override
		public final TextUtils.TruncateAt getEllipsize() {
			logger.debug("remote call to getEllipsize()");
			TextUtils.TruncateAt result = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				final String replyEllipsize = remoteIRaptorTextView.getEllipsize();
				result = replyEllipsize == null ? null : TextUtils.TruncateAt.valueOf(replyEllipsize);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getEllipsize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		/**
		 * Null both after a failure and when no error is set.
		 */
		@Override
		public final CharSequence getError() {
			logger.debug("remote call to getError()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getError();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getError()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getExtendedPaddingBottom() {
			logger.debug("remote call to getExtendedPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getExtendedPaddingTop() {
			logger.debug("remote call to getExtendedPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Routed through the text-view binder; any result must come back through r.
		 */
		@Override
		public final void getFocusedRect(final Rect r) {
			logger.debug("remote call to getFocusedRect(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.getFocusedRect(r);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getFocusedRect(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean getFreezesText() {
			logger.debug("remote call to getFreezesText()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getFreezesText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getFreezesText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Gravity flags passed through unchanged.
		 */
		@Override
		public final int getGravity() {
			logger.debug("remote call to getGravity()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getGravity();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getGravity()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Color int; -1 is also a valid color value.
		 */
		@Override
		public final int getHighlightColor() {
			logger.debug("remote call to getHighlightColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHighlightColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHighlightColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Null after a failure.
		 */
		@Override
		public final CharSequence getHint() {
			logger.debug("remote call to getHint()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHint();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHint()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * ColorStateList comes back as the binder returns it; null after a failure.
		 */
		@Override
		public final ColorStateList getHintTextColors() {
			logger.debug("remote call to getHintTextColors()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHintTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHintTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getImeActionId() {
			logger.debug("remote call to getImeActionId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImeActionId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Null after a failure.
		 */
		@Override
		public final CharSequence getImeActionLabel() {
			logger.debug("remote call to getImeActionLabel()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionLabel();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImeActionLabel()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Flags passed through; -1 after a logged failure.
		 */
		@Override
		public final int getImeOptions() {
			logger.debug("remote call to getImeOptions()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeOptions();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImeOptions()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean getIncludeFontPadding() {
			logger.debug("remote call to getIncludeFontPadding()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getIncludeFontPadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getIncludeFontPadding()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Type flags passed through; -1 after a logged failure.
		 */
		@Override
		public final int getInputType() {
			logger.debug("remote call to getInputType()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getInputType();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getInputType()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The line's baseline comes back as the return value, and any bounds must come back
		 * through the bounds argument; -1 after a failure.
		 */
		@Override
		public final int getLineBounds(final int line, final Rect bounds) {
			logger.debug("remote call to getLineBounds(int, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineBounds(line, bounds);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineBounds(int, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getLineCount() {
			logger.debug("remote call to getLineCount()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineCount();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getLineHeight() {
			logger.debug("remote call to getLineHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Float; -1.0f after a failure.
		 */
		@Override
		public final float getLineSpacingExtra() {
			logger.debug("remote call to getLineSpacingExtra()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingExtra();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineSpacingExtra()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Float; -1.0f after a failure.
		 */
		@Override
		public final float getLineSpacingMultiplier() {
			logger.debug("remote call to getLineSpacingMultiplier()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingMultiplier();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineSpacingMultiplier()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Null after a failure.
		 */
		@Override
		public final ColorStateList getLinkTextColors() {
			logger.debug("remote call to getLinkTextColors()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinkTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLinkTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * False after a logged failure.
		 */
		@Override
		public final boolean getLinksClickable() {
			logger.debug("remote call to getLinksClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinksClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLinksClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getMarqueeRepeatLimit() {
			logger.debug("remote call to getMarqueeRepeatLimit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMarqueeRepeatLimit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMarqueeRepeatLimit()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getMaxEms() {
			logger.debug("remote call to getMaxEms()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxEms();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxEms()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getMaxHeight() {
			logger.debug("remote call to getMaxHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getMaxLines() {
			logger.debug("remote call to getMaxLines()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxLines();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxLines()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getMaxWidth() {
			logger.debug("remote call to getMaxWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getMinEms() {
			logger.debug("remote call to getMinEms()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinEms();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMinEms()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Fallback -1.
		 */
		@Override
		public final int getMinHeight() {
			logger.debug("remote call to getMinHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMinHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

        /**
         * Brace style changes here, but the flow is the same: return inside try, fallback -1 after
         * a caught RemoteException.
         */
        @Override
        public final int getMinLines()
        {
            logger.debug("remote call to getMinLines()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getMinLines();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getMinLines()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Fallback -1.
         */
        @Override
        public final int getMinWidth()
        {
            logger.debug("remote call to getMinWidth()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getMinWidth();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getMinWidth()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Coordinates are interpreted in the owner's view; -1 after a failure.
         */
        @Override
        public final int getOffsetForPosition(float x, float y)
        {
            logger.debug("remote call to getOffsetForPosition(float, float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getOffsetForPosition(x, y);
            }
            catch(RemoteException e) { logger.error("Remote call failed for getOffsetForPosition(float, float)", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Flags passed through; -1 after a logged failure.
         */
        @Override
        public final int getPaintFlags()
        {
            logger.debug("remote call to getPaintFlags()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getPaintFlags();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getPaintFlags()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * String reply; null after a failure.
         */
        @Override
        public final String getPrivateImeOptions()
        {
            logger.debug("remote call to getPrivateImeOptions()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getPrivateImeOptions();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getPrivateImeOptions()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return null;
        }

        /**
         * Selection end; -1 after a failure.
         */
        @Override
        public final int getSelectionEnd()
        {
            logger.debug("remote call to getSelectionEnd()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getSelectionEnd();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getSelectionEnd()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Start and end are separate calls, so they can straddle a selection change on the owner.
         */
        @Override
        public final int getSelectionStart()
        {
            logger.debug("remote call to getSelectionStart()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getSelectionStart();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getSelectionStart()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Color int; -1 fallback.
         */
        @Override
        public final int getShadowColor()
        {
            logger.debug("remote call to getShadowColor()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getShadowColor();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getShadowColor()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Float; -1.0f fallback.
         */
        @Override
        public final float getShadowDx()
        {
            logger.debug("remote call to getShadowDx()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getShadowDx();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getShadowDx()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Float; -1.0f fallback.
         */
        @Override
        public final float getShadowDy()
        {
            logger.debug("remote call to getShadowDy()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getShadowDy();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getShadowDy()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Float; -1.0f fallback.
         */
        @Override
        public final float getShadowRadius()
        {
            logger.debug("remote call to getShadowRadius()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getShadowRadius();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getShadowRadius()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Null after a failure.
         */
        @Override
        public final CharSequence getText()
        {
            logger.debug("remote call to getText()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getText();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getText()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return null;
        }

        /**
         * Null after a failure.
         */
        @Override
        public final ColorStateList getTextColors()
        {
            logger.debug("remote call to getTextColors()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTextColors();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTextColors()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return null;
        }

        /**
         * Locale travels inside a SerializableParcelable and is unwrapped by a cast; a null
         * wrapper gives null.
         */
        @Override
        public final Locale getTextLocale()
        {
            logger.debug("remote call to getTextLocale()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                SerializableParcelable wrapper = remoteIRaptorTextView.getTextLocale();
                return wrapper == null ? null : (Locale)wrapper.getSerializable();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTextLocale()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return null;
        }

        /**
         * Float; -1.0f fallback.
         */
        @Override
        public final float getTextScaleX()
        {
            logger.debug("remote call to getTextScaleX()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTextScaleX();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTextScaleX()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Float; -1.0f fallback.
         */
        @Override
        public final float getTextSize()
        {
            logger.debug("remote call to getTextSize()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTextSize();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTextSize()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Total padding getters below each make their own call with a -1 fallback.
         */
        @Override
        public final int getTotalPaddingBottom()
        {
            logger.debug("remote call to getTotalPaddingBottom()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingBottom();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingBottom()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * End side; fallback -1.
         */
        @Override
        public final int getTotalPaddingEnd()
        {
            logger.debug("remote call to getTotalPaddingEnd()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingEnd();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingEnd()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Left side; fallback -1.
         */
        @Override
        public final int getTotalPaddingLeft()
        {
            logger.debug("remote call to getTotalPaddingLeft()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingLeft();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingLeft()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Right side; fallback -1.
         */
        @Override
        public final int getTotalPaddingRight()
        {
            logger.debug("remote call to getTotalPaddingRight()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingRight();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingRight()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Start side; fallback -1.
         */
        @Override
        public final int getTotalPaddingStart()
        {
            logger.debug("remote call to getTotalPaddingStart()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingStart();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingStart()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Top side; fallback -1.
         */
        @Override
        public final int getTotalPaddingTop()
        {
            logger.debug("remote call to getTotalPaddingTop()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingTop();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingTop()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Routed through the text-view binder; false after a failure.
         */
        @Override
        public final boolean hasOverlappingRendering()
        {
            logger.debug("remote call to hasOverlappingRendering()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.hasOverlappingRendering();
            }
            catch(RemoteException e) { logger.error("Remote call failed for hasOverlappingRendering()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        /**
         * False after a logged failure.
         */
        @Override
        public final boolean hasSelection()
        {
            logger.debug("remote call to hasSelection()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.hasSelection();
            }
            catch(RemoteException e) { logger.error("Remote call failed for hasSelection()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        /**
         * False after a logged failure.
         */
        @Override
        public final boolean isCursorVisible()
        {
            logger.debug("remote call to isCursorVisible()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isCursorVisible();
            }
            catch(RemoteException e) { logger.error("Remote call failed for isCursorVisible()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        /**
         * False after a logged failure.
         */
        @Override
        public final boolean isInputMethodTarget()
        {
            logger.debug("remote call to isInputMethodTarget()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isInputMethodTarget();
            }
            catch(RemoteException e) { logger.error("Remote call failed for isInputMethodTarget()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        /**
         * False after a logged failure.
         */
        @Override
        public final boolean isSuggestionsEnabled()
        {
            logger.debug("remote call to isSuggestionsEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isSuggestionsEnabled();
            }
            catch(RemoteException e) { logger.error("Remote call failed for isSuggestionsEnabled()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        /**
         * False after a logged failure.
         */
        @Override
        public final boolean isTextSelectable()
        {
            logger.debug("remote call to isTextSelectable()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isTextSelectable();
            }
            catch(RemoteException e) { logger.error("Remote call failed for isTextSelectable()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        /**
         * Text length from the owner; -1 after a failure, a value no real length takes.
         */
        @Override
        public final int length()
        {
            logger.debug("remote call to length()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.length();
            }
            catch(RemoteException e) { logger.error("Remote call failed for length()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * False after a logged failure.
         */
        @Override
        public final boolean moveCursorToVisibleOffset()
        {
            logger.debug("remote call to moveCursorToVisibleOffset()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.moveCursorToVisibleOffset();
            }
            catch(RemoteException e) { logger.error("Remote call failed for moveCursorToVisibleOffset()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        /**
         * Wrapped through getInstance like addTextChangedListener, so the owner gets the watcher
         * in the same form it was registered with, as long as the cache still holds that Remote.
         */
        @Override
        public final void removeTextChangedListener(IRaptorTextWatcher watcher)
        {
            logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
            try
            {
                IRaptorTextWatcher.Remote wrappedWatcher = watcher == null ? null : IRaptorTextWatcher.Remote.getInstance(watcher);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.removeTextChangedListener(wrappedWatcher);
            }
            catch(RemoteException e) { logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Flag forwarded unchanged.
         */
        @Override
        public final void setAllCaps(boolean allCaps)
        {
            logger.debug("remote call to setAllCaps(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setAllCaps(allCaps);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setAllCaps(boolean)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Mask forwarded unchanged.
         */
        @Override
        public final void setAutoLinkMask(int mask)
        {
            logger.debug("remote call to setAutoLinkMask(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setAutoLinkMask(mask);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setAutoLinkMask(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Forwarded unchanged.
         */
        @Override
        public final void setCompoundDrawablePadding(int pad)
        {
            logger.debug("remote call to setCompoundDrawablePadding(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablePadding(pad);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setCompoundDrawablePadding(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Four resource ids resolved on the owner, in one call.
         */
        @Override
        public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom)
        {
            logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Four resource ids resolved on the owner, in one call.
         */
        @Override
        public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom)
        {
            logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Flag forwarded unchanged.
         */
        @Override
        public final void setCursorVisible(boolean visible)
        {
            logger.debug("remote call to setCursorVisible(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCursorVisible(visible);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setCursorVisible(boolean)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Null stays null; getEllipsize rebuilds the enum from the same name.
         */
        @Override
        public final void setEllipsize(TextUtils.TruncateAt where)
        {
            logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
            try
            {
                // The enum is sent across the process boundary by its name
                String wrappedWhere = where == null ? null : where.name();
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setEllipsize(wrappedWhere);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Forwarded unchanged.
         */
        @Override
        public final void setEms(int ems)
        {
            logger.debug("remote call to setEms(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setEms(ems);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setEms(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Null is forwarded as is.
         */
        @Override
        public final void setError(CharSequence error)
        {
            logger.debug("remote call to setError(CharSequence)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setError(error);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setError(CharSequence)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Forwarded as the binder marshals it.
         */
        @Override
        public final void setExtractedText(ExtractedText text)
        {
            logger.debug("remote call to setExtractedText(ExtractedText)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setExtractedText(text);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setExtractedText(ExtractedText)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Flag forwarded unchanged.
         */
        @Override
        public final void setFreezesText(boolean freezesText)
        {
            logger.debug("remote call to setFreezesText(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setFreezesText(freezesText);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setFreezesText(boolean)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Flags forwarded unchanged.
         */
        @Override
        public final void setGravity(int gravity)
        {
            logger.debug("remote call to setGravity(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setGravity(gravity);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setGravity(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Pixel value forwarded unchanged.
         */
        @Override
        public final void setHeight(int pixels)
        {
            logger.debug("remote call to setHeight(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHeight(pixels);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHeight(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Color int forwarded unchanged.
         */
        @Override
        public final void setHighlightColor(int color)
        {
            logger.debug("remote call to setHighlightColor(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHighlightColor(color);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHighlightColor(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Text form keeps the plain name; the int form below is renamed.
         */
        @Override
        public final void setHint(CharSequence hint)
        {
            logger.debug("remote call to setHint(CharSequence)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHint(hint);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHint(CharSequence)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Sent as setHintById; the id is resolved in the owner's process.
         */
        @Override
        public final void setHint(int resid)
        {
            logger.debug("remote call to setHintById(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintById(resid);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHintById(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * List form keeps the plain name; the int form below is renamed.
         */
        @Override
        public final void setHintTextColor(ColorStateList colors)
        {
            logger.debug("remote call to setHintTextColor(ColorStateList)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintTextColor(colors);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHintTextColor(ColorStateList)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Sent as setHintTextColorById to keep it apart from the ColorStateList form.
         */
        @Override
        public final void setHintTextColor(int color)
        {
            logger.debug("remote call to setHintTextColorById(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintTextColorById(color);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHintTextColorById(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Flag forwarded unchanged.
         */
        @Override
        public final void setHorizontallyScrolling(boolean whether)
        {
            logger.debug("remote call to setHorizontallyScrolling(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHorizontallyScrolling(whether);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHorizontallyScrolling(boolean)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }
		
		
		/**
		 * Flags forwarded unchanged.
		 */
		@Override
		public final void setImeOptions(int imeOptions) {
			logger.debug("remote call to setImeOptions(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setImeOptions(imeOptions);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setImeOptions(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setIncludeFontPadding(boolean includepad) {
			logger.debug("remote call to setIncludeFontPadding(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setIncludeFontPadding(includepad);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setIncludeFontPadding(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Type flags forwarded unchanged.
		 */
		@Override
		public final void setInputType(int type) {
			logger.debug("remote call to setInputType(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setInputType(type);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setInputType(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Both values go in one call.
		 */
		@Override
		public final void setLineSpacing(float add, float mult) {
			logger.debug("remote call to setLineSpacing(float, float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLineSpacing(add, mult);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLineSpacing(float, float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setLines(int lines) {
			logger.debug("remote call to setLines(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLines(lines);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLines(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * List form keeps the plain name.
		 */
		@Override
		public final void setLinkTextColor(ColorStateList colors) {
			logger.debug("remote call to setLinkTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLinkTextColor(colors);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLinkTextColor(ColorStateList)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as setLinkTextColorById to keep it apart from the ColorStateList form.
		 */
		@Override
		public final void setLinkTextColor(int color) {
			logger.debug("remote call to setLinkTextColorById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLinkTextColorById(color);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLinkTextColorById(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setLinksClickable(boolean whether) {
			logger.debug("remote call to setLinksClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLinksClickable(whether);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLinksClickable(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMarqueeRepeatLimit(int marqueeLimit) {
			logger.debug("remote call to setMarqueeRepeatLimit(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMarqueeRepeatLimit(marqueeLimit);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMarqueeRepeatLimit(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMaxEms(int maxems) {
			logger.debug("remote call to setMaxEms(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMaxEms(maxems);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMaxEms(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMaxHeight(int maxHeight) {
			logger.debug("remote call to setMaxHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMaxHeight(maxHeight);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMaxHeight(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMaxLines(int maxlines) {
			logger.debug("remote call to setMaxLines(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMaxLines(maxlines);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMaxLines(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMaxWidth(int maxpixels) {
			logger.debug("remote call to setMaxWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMaxWidth(maxpixels);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMaxWidth(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMinEms(int minems) {
			logger.debug("remote call to setMinEms(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMinEms(minems);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinEms(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMinHeight(int minHeight) {
			logger.debug("remote call to setMinHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMinHeight(minHeight);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinHeight(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMinLines(int minlines) {
			logger.debug("remote call to setMinLines(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMinLines(minlines);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinLines(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMinWidth(int minpixels) {
			logger.debug("remote call to setMinWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMinWidth(minpixels);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinWidth(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The listener is wrapped through getInstance before the pid is set; null is sent as null.
		 */
		@Override
		public final void setOnEditorActionListener(IRaptorOnEditorActionListener l) {
			logger.debug("remote call to setOnEditorActionListener(IRaptorOnEditorActionListener)");
			try {
				IRaptorOnEditorActionListener.Remote lTemp = (l == null ? null : IRaptorOnEditorActionListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setOnEditorActionListener(lTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnEditorActionListener(IRaptorOnEditorActionListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Flags forwarded unchanged.
		 */
		@Override
		public final void setPaintFlags(int flags) {
			logger.debug("remote call to setPaintFlags(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setPaintFlags(flags);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setPaintFlags(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * String forwarded unchanged.
		 */
		@Override
		public final void setPrivateImeOptions(String type) {
			logger.debug("remote call to setPrivateImeOptions(String)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setPrivateImeOptions(type);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setPrivateImeOptions(String)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Type flags forwarded unchanged.
		 */
		@Override
		public final void setRawInputType(int type) {
			logger.debug("remote call to setRawInputType(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setRawInputType(type);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setRawInputType(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setSelectAllOnFocus(boolean selectAllOnFocus) {
			logger.debug("remote call to setSelectAllOnFocus(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setSelectAllOnFocus(selectAllOnFocus);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setSelectAllOnFocus(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Four values in one call.
		 */
		@Override
		public final void setShadowLayer(float radius, float dx, float dy, int color) {
			logger.debug("remote call to setShadowLayer(float, float, float, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setShadowLayer(radius, dx, dy, color);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setShadowLayer(float, float, float, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * No-argument form keeps the plain name; the boolean form is renamed.
		 */
		@Override
		public final void setSingleLine() {
			logger.debug("remote call to setSingleLine()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setSingleLine();
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setSingleLine()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as setSingleLineWithBoolean.
		 */
		@Override
		public final void setSingleLine(boolean singleLine) {
			logger.debug("remote call to setSingleLineWithBoolean(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setSingleLineWithBoolean(singleLine);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setSingleLineWithBoolean(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as setTextById; the id is resolved on the owner.
		 */
		@Override
		public final void setText(int resid) {
			logger.debug("remote call to setTextById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextById(resid);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextById(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as setTextAtPosition; start and len are forwarded unchecked.
		 */
		@Override
		public final void setText(char[] text, int start, int len) {
			logger.debug("remote call to setTextAtPosition(char[], int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextAtPosition(text, start, len);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextAtPosition(char[], int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * BufferType goes by name, as in setEllipsize; null stays null.
		 */
		@Override
		public final void setText(int resid, TextView.BufferType type) {
			logger.debug("remote call to setTextByResourceWithBufferType(int, TextView.BufferType)");
			try {
				String typeTemp = (type == null ? null : type.name());
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextByResourceWithBufferType(resid, typeTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Plain text form keeps the plain name.
		 */
		@Override
		public final void setText(CharSequence text) {
			logger.debug("remote call to setText(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setText(text);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setText(CharSequence)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as setTextWithBufferType with the enum by name.
		 */
		@Override
		public final void setText(CharSequence text, TextView.BufferType type) {
			logger.debug("remote call to setTextWithBufferType(CharSequence, TextView.BufferType)");
			try {
				String typeTemp = (type == null ? null : type.name());
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextWithBufferType(text, typeTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * List form keeps the plain name.
		 */
		@Override
		public final void setTextColor(ColorStateList colors) {
			logger.debug("remote call to setTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextColor(colors);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextColor(ColorStateList)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as setTextColorById to keep it apart from the ColorStateList form.
		 */
		@Override
		public final void setTextColor(int color) {
			logger.debug("remote call to setTextColorById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextColorById(color);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextColorById(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Flag forwarded unchanged.
		 */
		@Override
		public final void setTextIsSelectable(boolean selectable) {
			logger.debug("remote call to setTextIsSelectable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextIsSelectable(selectable);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextIsSelectable(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Plain form keeps the plain name.
		 */
		@Override
		public final void setTextKeepState(CharSequence text) {
			logger.debug("remote call to setTextKeepState(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextKeepState(text);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextKeepState(CharSequence)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as setTextKeepStateWithBufferType with the enum by name.
		 */
		@Override
		public final void setTextKeepState(CharSequence text, TextView.BufferType type) {
			logger.debug("remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)");
			try {
				String typeTemp = (type == null ? null : type.name());
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextKeepStateWithBufferType(text, typeTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Locale is wrapped in a SerializableParcelable to cross the binder; getTextLocale unwraps
		 * the same wrapper.
		 */
		@Override
		public final void setTextLocale(Locale locale) {
			logger.debug("remote call to setTextLocale(Locale)");
			try {
				SerializableParcelable localeTemp = (locale == null ? null : new SerializableParcelable(locale));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextLocale(localeTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextLocale(Locale)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setTextScaleX(float size) {
			logger.debug("remote call to setTextScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextScaleX(size);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextScaleX(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Plain form keeps the plain name.
		 */
		@Override
		public final void setTextSize(float size) {
			logger.debug("remote call to setTextSize(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextSize(size);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextSize(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as setTextSizeWithUnits to keep it apart from the one-argument form.
		 */
		@Override
		public final void setTextSize(int unit, float size) {
			logger.debug("remote call to setTextSizeWithUnits(int, float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextSizeWithUnits(unit, size);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextSizeWithUnits(int, float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pixel value forwarded unchanged.
		 */
		@Override
		public final void setWidth(int pixels) {
			logger.debug("remote call to setWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setWidth(pixels);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setWidth(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Owning-side receiver for the compound-button binder. It holds the real object strongly
		 * and turns incoming calls into calls on it. setButtonDrawable is handed to the main
		 * thread when it arrives elsewhere; setOnCheckedChangeListener runs on whatever thread
		 * delivers it.
		 */
		private static final class IRemoteRaptorCompoundButtonStub extends IRemoteRaptorCompoundButton.Stub {
		
			
			/**
			 * Strong reference to the real object. While this stub is alive the object stays
			 * reachable, even after Remote's weak reference is dropped.
			 */
			private final IRaptorCompoundButton rpcInterface;
			private final IRaptorCompoundButton.Remote remoteContainer;
			// Runs queued setButtonDrawable calls on the main thread and wakes the waiting caller.
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
				// Runs on the main looper thread. It performs a queued setButtonDrawable and then
				// wakes the caller waiting on the same params object.
				@Override
				public boolean handleMessage(Message msg) {
					// The constant below is the only message kind handled; other kinds are still
					// reported as handled by the true return.
					switch (msg.what) {
						case WHAT_SETBUTTONDRAWABLE : {
							IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams params = (IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams)msg.obj;
							// Throwable is caught so the notify below always runs; otherwise an
							// exception would leave the waiting caller blocked for good.
							try {
								params.rpcInterface.setButtonDrawable(params.resid);
							} catch (Throwable e) {
								logger.error("setButtonDrawable(int) failed", e);
							}
							// notify must hold the params monitor. The caller took it before
							// posting and releases it only inside wait, so this block cannot run
							// until the caller is waiting.
							synchronized (params) {
								params.notify();
							}
						}
						break;
					}
					// True tells the Handler the message was consumed.
					return true;
				}
			});
			/**
			 * A compile-time constant, so it can serve as a case label in the handler above even
			 * though it is declared after it.
			 */
			private static final int WHAT_SETBUTTONDRAWABLE = 0;
			/**
			 * Id of the main looper's thread, taken once per stub and compared against the calling
			 * thread on each setButtonDrawable.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			/**
			 * Static, so holders are recycled across every stub. java.util.Stack's own methods are
			 * synchronized, and the explicit lock around isEmpty and pop keeps that check-then-pop
			 * pair together.
			 */
			private static final Stack<IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams> setButtonDrawableParamsPool = new Stack<IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams>();
			
			
			/**
			 * remoteContainer is the Remote that created this stub, passed by createBinder.
			 */
			public IRemoteRaptorCompoundButtonStub(IRaptorCompoundButton rpcInterface, IRaptorCompoundButton.Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}
			
			/**
			 * Binder calls usually arrive on a binder thread; this method moves them to the main
			 * thread and returns only after the call has run there.
			 */
			@Override
			public final void setButtonDrawable(int resid) throws RemoteException {
				try {
					// On the main thread the call runs directly. Posting and waiting there would
					// block the very thread that has to run the message, so the call would never
					// finish.
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setButtonDrawable(resid);
					}
					else {
						// Hand the call to the main thread and block until it has run.
						IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams params;
						// Takes a recycled holder or makes a new one. Each waiting caller needs
						// its own object, because it is also the monitor for that caller's wait.
						synchronized (setButtonDrawableParamsPool) {
							if (setButtonDrawableParamsPool.isEmpty()) {
								params = new IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams();
							}
							else {
								params = setButtonDrawableParamsPool.pop();
							}
						}
						// Both fields are filled before posting, so the handler sees them.
						params.rpcInterface = rpcInterface;
						params.resid = resid;
						// The monitor is taken before sendMessage. The handler's notify cannot
						// fire until wait has released it, which rules out a notify that comes
						// before the wait.
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETBUTTONDRAWABLE, params));
							// wait releases the params monitor while blocked and takes it back
							// before returning.
							params.wait();
						}
						// Cleared before pooling so an idle holder does not keep the real object
						// reachable.
						params.rpcInterface = null;
						setButtonDrawableParamsPool.push(params);
					}
				}
				catch (Throwable e) {
					// Covers InterruptedException from wait and anything thrown on the direct
					// path. Nothing is rethrown to the binder caller, although the signature
					// allows a RemoteException.
					logger.error("setButtonDrawable(int) failed", e);
				}
			}
			
			/**
			 * Runs on the delivering thread, not through the main-thread handler used by
			 * setButtonDrawable.
			 */
			@Override
			public final void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener.Remote listener) throws RemoteException {
				IRaptorOnCheckedChangeListener listenerTemp;
				if (listener == null) {
					listenerTemp = null;
				}
				else {
					// The implementation receives the listener's local interface rather than its
					// Remote wrapper.
					listenerTemp = listener.getLocalInterface();
				}
				try {
					rpcInterface.setOnCheckedChangeListener(listenerTemp);
				}
				catch (Throwable e) {
					logger.error("setOnCheckedChangeListener(IRaptorOnCheckedChangeListener) failed", e);
				}
			}
			
			/**
			 * Read by Remote.getLocalInterface when this stub is found in the same process.
			 */
			public IRaptorCompoundButton getLocalInterface() {
				return rpcInterface;
			}
			
			/**
			 * Mutable holder passed as msg.obj. It is also the monitor the caller waits on, and
			 * instances are recycled through setButtonDrawableParamsPool.
			 */
			private static final class SetButtonDrawableParams {
				
				
				/**
				 * Set just before posting and cleared after the wait, so a pooled holder refers to
				 * nothing.
				 */
				public IRaptorCompoundButton rpcInterface;
				/**
				 * Resource id handed to the real object on the main thread.
				 */
				public int resid;
				
				
			}
			
		}
   }
}
