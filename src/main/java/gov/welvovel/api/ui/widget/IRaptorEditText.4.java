package gov.welvovel.api.ui.widget;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

public interface IRaptorEditText extends IRaptorTextView {
	/**
	 * Remote proxy that relays view and text view calls to the remote side,
	 * setting and clearing the remote process id around each call.
	 */
	public static class Remote implements Parcelable, IRaptorEditText, IRemoteAPI<IRaptorEditText>, RaptorView, RaptorTextView {
		/**
		 * Shared by all instances. Each call logs at debug level before it is sent and at error
		 * level, with the exception, when it fails.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Receiver for the view-level calls: the listeners, padding, pivot, rotation, scale,
		 * scrolling, translation, position, visibility and drawing flags.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * Receiver for the text-level calls, which are addTextChangedListener and append.
		 */
		private IRemoteRaptorTextView remoteIRaptorTextView;
		/**
		 * All forwarding methods are final, so a subclass cannot replace one and skip setting and
		 * clearing the remote process id.
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener l){
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				// The listener is wrapped before the remote process id is set. If getInstance
				// fails, nothing has been set yet, and the finally block still clears it. A null
				// listener stays null and is sent on, so passing null removes the click listener
				// on the remote side.
				IRaptorOnClickListener.Remote rl = (l == null ? null : IRaptorOnClickListener.Remote.getInstance(l));
				// The remote process id is set just before the remote call. It is cleared in the
				// finally block on every path: success, a caught RemoteException, or an unchecked
				// exception that escapes. It therefore never carries over to a later call.
				ParcelCache.setRemotePid(getHostPID());
				// Only RemoteException is caught. A failed call is logged and the setter returns
				// normally, so the caller gets no sign that the listener was not applied.
				remoteIRaptorView.setOnClickListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			} finally {
				// Every forwarding method here keeps this exact shape: set the id inside try,
				// clear it in finally. New methods should follow it so no path leaves the id set.
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l){
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				// Same order as the click listener: wrap first, then set the process id. Null is
				// sent as null to clear the focus change listener.
				IRaptorOnFocusChangeListener.Remote rl = (l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l){
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				// Wrap before setting the process id; a null key listener is forwarded as null.
				IRaptorOnKeyListener.Remote rl = (l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l){
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				// Wrap before setting the process id; a null long click listener is forwarded as
				// null.
				IRaptorOnLongClickListener.Remote rl = (l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l){
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				// Wrap before setting the process id; a null touch listener is forwarded as null.
				IRaptorOnTouchListener.Remote rl = (l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setOverScrollMode(int overScrollMode){
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Plain values need no wrapping, so the process id is set at the start of the try
				// block.
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setPadding(int left, int top, int right, int bottom){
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
		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom){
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
		@Override
		public final void setPivotX(float pivotX){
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
		@Override
		public final void setPivotY(float pivotY){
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
		@Override
		public final void setPressed(boolean pressed){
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
		@Override
		public final void setRight(int right){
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
		@Override
		public final void setRotation(float rotation){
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
		@Override
		public final void setRotationX(float rotationX){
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
		@Override
		public final void setRotationY(float rotationY){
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
		@Override
		public final void setSaveEnabled(boolean enabled){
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
		@Override
		public final void setScaleX(float scaleX){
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
		@Override
		public final void setScaleY(float scaleY){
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
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade){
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
		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration){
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
		@Override
		public final void setScrollBarSize(int scrollBarSize){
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
		@Override
		public final void setScrollBarStyle(int style){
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
		@Override
		public final void setScrollContainer(boolean isScrollContainer){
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
		@Override
		public final void setScrollX(int value){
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
		@Override
		public final void setScrollY(int value){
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
		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars){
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
		@Override
		public final void setSelected(boolean selected){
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
		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled){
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
		@Override
		public final void setSystemUiVisibility(int visibility){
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
		@Override
		public final void setTextAlignment(int textAlignment){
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
		@Override
		public final void setTextDirection(int textDirection){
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
		@Override
		public final void setTop(int top){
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
		@Override
		public final void setTranslationX(float translationX){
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
		@Override
		public final void setTranslationY(float translationY){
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
		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled){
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
		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled){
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
		@Override
		public final void setVerticalScrollbarPosition(int position){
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
		@Override
		public final void setVisibility(int visibility){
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
		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing){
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
		@Override
		public final void setWillNotDraw(boolean willNotDraw){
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
		@Override
		public final void setX(float x){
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
		@Override
		public final void setY(float y){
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
		@Override
		public final boolean showContextMenu(){
			logger.debug("remote call to showContextMenu()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The result is read inside try, and the finally block clears the process id
				// before the value reaches the caller.
				return remoteIRaptorView.showContextMenu();
			} catch (RemoteException e) {
				logger.error("Remote call failed for showContextMenu()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException. A caller cannot tell this false from a false
			// returned by the remote side.
			return false;
		}
		@Override
		public final boolean willNotCacheDrawing(){
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotCacheDrawing()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Fallback after a RemoteException, so false here can mean either the remote answer or
			// a failed call.
			return false;
		}
		@Override
		public final boolean willNotDraw(){
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotDraw()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Same fallback as the other boolean queries. False may mean the remote side answered
			// false or the call failed.
			return false;
		}
		@Override
		public final void addTextChangedListener(IRaptorTextWatcher watcher){
			logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
			try {
				// Text watchers follow the same rule as the view listeners. Null is passed through
				// unchanged, and anything else is wrapped before the process id is set.
				IRaptorTextWatcher.Remote rl = (watcher == null ? null : IRaptorTextWatcher.Remote.getInstance(watcher));
				ParcelCache.setRemotePid(getHostPID());
				// Text-level calls go through remoteIRaptorTextView, while view-level calls go
				// through remoteIRaptorView. Each field must be assigned before its group of
				// methods is used. A null field raises NullPointerException, which is not caught
				// here, although the finally block still clears the id.
				remoteIRaptorTextView.addTextChangedListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void append(CharSequence text){
			logger.debug("remote call to append(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The text is forwarded exactly as given, with no local copy or conversion.
				remoteIRaptorTextView.append(text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for append(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	}
}
