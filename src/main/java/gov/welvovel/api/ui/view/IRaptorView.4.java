package gov.welvovel.api.ui.view;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

public interface IRaptorView {
	/**
	 * Proxy whose view setters forward each call to the remote view over IPC.
	 */
	static class Remote implements Parcelable,IRaptorView,IRemoteAPI<IRaptorView>,RaptorView{
		/**
		 * Static, so every proxy instance logs through one logger named after this class.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Every setter dereferences this without a null check. If it is null, the
		 * NullPointerException is not caught and reaches the caller, though the finally block
		 * still clears the PID first.
		 */
		private IRemoteRaptorView remoteMe;

	@Override
	public final void setLongClickable(boolean longClickable){
			// Logged before the try, so this line appears even for calls that then fail.
			logger.debug("remote call to setLongClickable(boolean)");
		try {
			// getHostPID() is read again on every call rather than cached, so the PID always
			// reflects the current host when the call starts.
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setLongClickable(longClickable);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setLongClickable(boolean)",re);
		}finally{
			// Cleared in finally so the PID is reset whether the call succeeds, throws
			// RemoteException or throws anything else. A later call never sees this call's PID.
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setMinimumHeight(int minHeight){
			logger.debug("remote call to setMinimumHeight(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setMinimumHeight(minHeight);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setMinimumHeight(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setMinimumWidth(int minWidth){
			logger.debug("remote call to setMinimumWidth(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setMinimumWidth(minWidth);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setMinimumWidth(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setNextFocusDownId(int nextFocusDownId){
			logger.debug("remote call to setNextFocusDownId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// No argument is checked on this side. Whatever id is passed, including zero or a
			// negative one, goes over unchanged.
			remoteMe.setNextFocusDownId(nextFocusDownId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusDownId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setNextFocusForwardId(int nextFocusForwardId){
			logger.debug("remote call to setNextFocusForwardId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setNextFocusForwardId(nextFocusForwardId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusForwardId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setNextFocusLeftId(int nextFocusLeftId){
			logger.debug("remote call to setNextFocusLeftId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setNextFocusLeftId(nextFocusLeftId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusLeftId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setNextFocusRightId(int nextFocusRightId){
			logger.debug("remote call to setNextFocusRightId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setNextFocusRightId(nextFocusRightId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusRightId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setNextFocusUpId(int nextFocusUpId){
			logger.debug("remote call to setNextFocusUpId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setNextFocusUpId(nextFocusUpId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusUpId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setOnClickListener(IRaptorOnClickListener l){
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
		try {
	        // A null listener is passed on as null instead of being wrapped. Any other listener is
	        // wrapped through getInstance, which runs before setRemotePid. If wrapping throws, the
	        // finally block still calls clearRemotePid without a matching set.
	        IRaptorOnClickListener.Remote libL = l==null?null:IRaptorOnClickListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			// Only the wrapped listener crosses the process boundary, never the caller's object
			// itself.
			remoteMe.setOnClickListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l){
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
		try {
	        // Same null rule as the click listener: null is forwarded as null, anything else is
	        // wrapped first.
	        IRaptorOnFocusChangeListener.Remote libL = l==null?null:IRaptorOnFocusChangeListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOnFocusChangeListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setOnKeyListener(IRaptorOnKeyListener l){
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
		try {
	        // Wrapping happens inside the try, so a RemoteException raised while wrapping is
	        // caught and logged like one from the call itself.
	        IRaptorOnKeyListener.Remote libL = l==null?null:IRaptorOnKeyListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOnKeyListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setOnLongClickListener(IRaptorOnLongClickListener l){
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
		try {
	        // Each listener kind has its own Remote wrapper type. Passing a listener to the wrong
	        // setter does not compile.
	        IRaptorOnLongClickListener.Remote libL = l==null?null:IRaptorOnLongClickListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOnLongClickListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setOnTouchListener(IRaptorOnTouchListener l){
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
		try {
	        // Same ordering as the other listener setters. The wrapper is built before the PID is
	        // set, so only the forwarding call runs with the PID in place.
	        IRaptorOnTouchListener.Remote libL = l==null?null:IRaptorOnTouchListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOnTouchListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setOverScrollMode(int overScrollMode){
			logger.debug("remote call to setOverScrollMode(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// The int mode is not range-checked here. An unknown value is sent as is.
			remoteMe.setOverScrollMode(overScrollMode);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOverScrollMode(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setPadding(int left, int top, int right, int bottom){
			logger.debug("remote call to setPadding(int, int, int, int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// Arguments keep the order left, top, right, bottom. Swapping any two here would
			// silently move padding to the wrong edge on the remote view.
			remoteMe.setPadding(left,top,right,bottom);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPadding(int, int, int, int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setPaddingRelative(int start, int top, int end, int bottom){
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// Start and end are passed in the first and third positions, matching the relative
			// signature rather than the left/right one. For example, (8, 0, 16, 0) forwards start
			// 8 and end 16.
			remoteMe.setPaddingRelative(start,top,end,bottom);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPaddingRelative(int, int, int, int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setPivotX(float pivotX){
			logger.debug("remote call to setPivotX(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// Floats are forwarded without checks, so NaN or infinity reaches the remote view
			// unchanged.
			remoteMe.setPivotX(pivotX);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPivotX(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setPivotY(float pivotY){
			logger.debug("remote call to setPivotY(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setPivotY(pivotY);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPivotY(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setPressed(boolean pressed){
			logger.debug("remote call to setPressed(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// A failed call leaves the remote pressed state as it was, while the caller sees a
			// normal return.
			remoteMe.setPressed(pressed);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPressed(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setRight(int right){
			logger.debug("remote call to setRight(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// This sets the edge position directly and is not clamped against the other edges
			// here.
			remoteMe.setRight(right);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setRight(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setRotation(float rotation){
			logger.debug("remote call to setRotation(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// Rotation in degrees is forwarded as given. For example, 450f is not reduced to 90f
			// on this side.
			remoteMe.setRotation(rotation);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setRotation(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setRotationX(float rotationX){
			logger.debug("remote call to setRotationX(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setRotationX(rotationX);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setRotationX(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setRotationY(float rotationY){
			logger.debug("remote call to setRotationY(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setRotationY(rotationY);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setRotationY(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setSaveEnabled(boolean enabled){
			logger.debug("remote call to setSaveEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setSaveEnabled(enabled);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setSaveEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScaleX(float scaleX){
			logger.debug("remote call to setScaleX(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// Scale factors are not validated. Zero or negative values are forwarded unchanged.
			remoteMe.setScaleX(scaleX);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScaleX(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScaleY(float scaleY){
			logger.debug("remote call to setScaleY(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScaleY(scaleY);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScaleY(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade){
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// Delay and duration values are ints sent without a lower bound. A negative value
			// still goes over.
			remoteMe.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScrollBarFadeDuration(int scrollBarFadeDuration){
			logger.debug("remote call to setScrollBarFadeDuration(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollBarFadeDuration(scrollBarFadeDuration);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollBarFadeDuration(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScrollBarSize(int scrollBarSize){
			logger.debug("remote call to setScrollBarSize(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollBarSize(scrollBarSize);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollBarSize(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScrollBarStyle(int style){
			logger.debug("remote call to setScrollBarStyle(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// The style constant is forwarded as a raw int with no mapping or check on this side.
			remoteMe.setScrollBarStyle(style);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollBarStyle(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScrollContainer(boolean isScrollContainer){
			logger.debug("remote call to setScrollContainer(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollContainer(isScrollContainer);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollContainer(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScrollX(int value){
			logger.debug("remote call to setScrollX(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// The parameter named value is forwarded as the horizontal scroll offset exactly as
			// received.
			remoteMe.setScrollX(value);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollX(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScrollY(int value){
			logger.debug("remote call to setScrollY(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollY(value);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollY(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setScrollbarFadingEnabled(boolean fadeScrollbars){
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollbarFadingEnabled(fadeScrollbars);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setSelected(boolean selected){
			logger.debug("remote call to setSelected(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setSelected(selected);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setSelected(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setSoundEffectsEnabled(boolean soundEffectsEnabled){
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setSoundEffectsEnabled(soundEffectsEnabled);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setSoundEffectsEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setSystemUiVisibility(int visibility){
			logger.debug("remote call to setSystemUiVisibility(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// The visibility flags are sent as one int, so combined flags pass through intact with
			// no masking here.
			remoteMe.setSystemUiVisibility(visibility);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setSystemUiVisibility(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setTextAlignment(int textAlignment){
			logger.debug("remote call to setTextAlignment(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// Alignment and direction constants are raw ints. Nothing here confirms they are known
			// values.
			remoteMe.setTextAlignment(textAlignment);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTextAlignment(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setTextDirection(int textDirection){
			logger.debug("remote call to setTextDirection(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setTextDirection(textDirection);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTextDirection(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setTop(int top){
			logger.debug("remote call to setTop(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setTop(top);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTop(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setTranslationX(float translationX){
			logger.debug("remote call to setTranslationX(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// Translation is forwarded in the caller's units with no conversion. For example,
			// 12.5f arrives as 12.5f.
			remoteMe.setTranslationX(translationX);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTranslationX(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setTranslationY(float translationY){
			logger.debug("remote call to setTranslationY(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setTranslationY(translationY);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTranslationY(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled){
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled){
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setVerticalScrollBarEnabled(verticalScrollBarEnabled);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setVerticalScrollbarPosition(int position){
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// Position is an int constant forwarded unchecked, like the other mode setters.
			remoteMe.setVerticalScrollbarPosition(position);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setVerticalScrollbarPosition(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setVisibility(int visibility){
			logger.debug("remote call to setVisibility(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// As with every setter here, a failed remote call only produces a log entry. The view
			// may keep its old visibility while the caller assumes the change took effect.
			remoteMe.setVisibility(visibility);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setVisibility(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void setWillNotCacheDrawing(boolean willNotCacheDrawing){
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			// The last setter follows the same set, forward, clear order. A new setter added below
			// should keep the clear in finally so no PID is left behind after an exception.
			remoteMe.setWillNotCacheDrawing(willNotCacheDrawing);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setWillNotCacheDrawing(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	}
}
