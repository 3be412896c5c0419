package gov.welvovel.api.ui.widget;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/**
 * Check box contract; the nested Remote class fulfils it by forwarding each query to a view held
 * by the host process.
 */
public interface IRaptorCheckBox extends IRaptorCompoundButton {
	/*
	 * Remote proxy: each view query forwards the call to the host process through
	 * IRemoteRaptorView, setting the remote process id for the duration of the call.
	 */
	public static class Remote implements Parcelable, IRaptorCheckBox, IRemoteAPI<IRaptorCheckBox>, RaptorView, RaptorCompoundButton,
			RaptorTextView {
		/**
		 * This logger is static, so all Remote instances write to one log category. The per-call
		 * debug and error lines name only the method, not the instance.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);   
		/**
		 * Every forwarded method dereferences this field without a null check, so it must be
		 * assigned before any query is made.
		 */
		private IRemoteRaptorView remoteIRaptorView;

		@Override
		public final float getPivotY() {
			// The debug line is written before the pid is set. It appears even when getHostPID()
			// throws and no remote call is made.
			logger.debug("remote call to getPivotY()");
			try{
				// The pid is set inside the try so that the finally below clears it even when
				// getHostPID() or the remote call throws. Every forwarded method repeats this
				// order: set the pid, make the call, then clear it.
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			}catch(RemoteException e){
				logger.error("Remote call failed for getPivotY()", e);
			}finally{
				// Clearing in finally runs before the value from the try is handed back. This
				// keeps this call's pid from reaching the next ParcelCache use, whether the call
				// worked or failed.
				ParcelCache.clearRemotePid();
			}
			// On failure the float getters return -1, which a caller cannot tell apart from a real
			// result of -1. Rotation, translation, pivot and position values can all be negative.
			return -1;
		}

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

			// Integer getters share the same -1 failure value as the float ones. A caller has no
			// separate signal that the host was unreachable.
			return -1;
		}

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
			// A failed call yields null here, so callers of getRootRaptorView() must handle a null
			// result.
			return null;
		}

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
			// As a packed ARGB int, -1 has every bit set. A failed call therefore reads the same
			// as an opaque white color.
			return -1;
		}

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
			// -1 matches none of the View visibility constants, so a caller comparing against them
			// finds no known state after a failure.
			return -1;
		}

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
			// Window visibility uses the same View constants, so -1 again stands outside every
			// known state.
			return -1;
		}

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
			// Boolean queries answer false when the call fails, which looks the same as a real
			// false from the host. This holds for every is/has method below.
			return false;
		}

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
		 * With no return value, a failed invalidate shows up only in the error log. The caller
		 * carries on as if the redraw had been posted.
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
	}
	
}
