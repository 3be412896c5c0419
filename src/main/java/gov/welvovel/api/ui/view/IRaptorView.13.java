package gov.welvovel.api.ui.view;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorView {
	/**
	 * Parcelable view handle that also implements IRaptorView and RaptorView, so it can be passed
	 * through a Parcel and used where a local view is expected.
	 */
	public static class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView {
		private static final Logger logger = Logger.getLogger(IRaptorView.Remote.class);
		
		/**
		 * Binder stub that forwards IRemoteRaptorView calls to a local IRaptorView. Incoming
		 * binder calls arrive on binder threads. Each setter or query is handed to the handler's
		 * thread and the caller blocks until it has run. Every method follows the same steps: take
		 * a holder from its pool, fill it, post it with a method-specific what code, wait, then
		 * clear it and return it to the pool.
		 */
		private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub {
			private final IRaptorView rpcInterface;
			
			// Calls made on the handler's thread go straight to rpcInterface; calls from other
			// threads are posted to the handler and wait until it has run them.
			private final long mainThread = IRemoteRaptorViewStub.handler.getLooper().getThread().getId();
			
			@Override
			public final void setVerticalScrollbarPosition(int position) throws RemoteException {
				try {
					// Posting from the handler's own thread would deadlock: wait() would block the
					// very thread that has to run the message. So that thread calls the target
					// directly and skips the pool.
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setVerticalScrollbarPosition(position);
						return;
					}
					final SetVerticalScrollbarPositionParams params;
					// isEmpty() and pop() must run as one step under the pool's lock. Otherwise
					// two binder threads could both see one entry and the second pop() would throw
					// EmptyStackException.
					synchronized(setVerticalScrollbarPositionParamsPool) {
						if (setVerticalScrollbarPositionParamsPool.isEmpty()) {
							params = new SetVerticalScrollbarPositionParams();
						} else {
							params = setVerticalScrollbarPositionParamsPool.pop();
						}
					}
					// Arguments are set after the holder leaves the pool and before it is posted.
					// While posted, only this call owns it.
					params.rpcInterface = rpcInterface;
					params.position = position;
					// The monitor is taken before the message is sent and released only inside
					// wait(). Any thread that calls notify on params must hold this monitor, so it
					// cannot notify until this thread is already waiting. This means the wake-up
					// cannot be lost even if the handler runs the message at once.
					synchronized(params) {
						// obtainMessage(what, obj) puts params in msg.obj. The what codes 75 to 83
						// are distinct per method in this class and tell the receiver which holder
						// type obj is.
						handler.sendMessage(handler.obtainMessage(75, params));
						params.wait();
					}
					// The holder is cleared before pooling so an idle pooled object keeps no
					// reference to a view.
					params.rpcInterface = null;
					setVerticalScrollbarPositionParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setVerticalScrollbarPosition(int) failed", e);
				}
			}
			
			@Override
			public final void setVisibility(int visibility) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setVisibility(visibility);
						return;
					}
					final SetVisibilityParams params;
					synchronized(setVisibilityParamsPool) {
						if (setVisibilityParamsPool.isEmpty()) {
							params = new SetVisibilityParams();
						} else {
							params = setVisibilityParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.visibility = visibility;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(76, params));
						params.wait();
					}
					params.rpcInterface = null;
					setVisibilityParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setVisibility(int) failed", e);
				}
			}
			
			@Override
			public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setWillNotCacheDrawing(willNotCacheDrawing);
						return;
					}
					final SetWillNotCacheDrawingParams params;
					synchronized(setWillNotCacheDrawingParamsPool) {
						if (setWillNotCacheDrawingParamsPool.isEmpty()) {
							// A new holder is made only when the pool is empty. After that,
							// holders are reused, so the number created equals the peak number of
							// concurrent cross-thread calls of this method.
							params = new SetWillNotCacheDrawingParams();
						} else {
							params = setWillNotCacheDrawingParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.willNotCacheDrawing = willNotCacheDrawing;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(77, params));
						params.wait();
					}
					// Clearing and pushing happen only after wait() returns, so a holder is never
					// pooled while a posted message still refers to it, except after an
					// interrupted wait.
					params.rpcInterface = null;
					setWillNotCacheDrawingParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setWillNotCacheDrawing(boolean) failed", e);
				}
			}
			
			@Override
			public final void setWillNotDraw(boolean willNotDraw) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setWillNotDraw(willNotDraw);
						return;
					}
					final SetWillNotDrawParams params;
					synchronized(setWillNotDrawParamsPool) {
						if (setWillNotDrawParamsPool.isEmpty()) {
							params = new SetWillNotDrawParams();
						} else {
							params = setWillNotDrawParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.willNotDraw = willNotDraw;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(78, params));
						params.wait();
					}
					params.rpcInterface = null;
					setWillNotDrawParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setWillNotDraw(boolean) failed", e);
				}
			}
			
			@Override
			public final void setX(float x) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setX(x);
						return;
					}
					final SetXParams params;
					synchronized(setXParamsPool) {
						if (setXParamsPool.isEmpty()) {
							params = new SetXParams();
						} else {
							params = setXParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.x = x;
					// Float arguments are passed unchanged. NaN or infinite values reach the
					// target as given.
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(79, params));
						params.wait();
					}
					params.rpcInterface = null;
					setXParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setX(float) failed", e);
				}
			}
			
			@Override
			public final void setY(float y) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setY(y);
						return;
					}
					final SetYParams params;
					synchronized(setYParamsPool) {
						if (setYParamsPool.isEmpty()) {
							params = new SetYParams();
						} else {
							params = setYParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.y = y;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(80, params));
						params.wait();
					}
					params.rpcInterface = null;
					setYParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setY(float) failed", e);
				}
			}
			
			@Override
			public final boolean showContextMenu() throws RemoteException {
				try {
					// Same direct path as the setters. The result comes straight back without a
					// holder.
					if (Thread.currentThread().getId() == mainThread) return rpcInterface.showContextMenu();
					final ShowContextMenuParams params;
					synchronized(showContextMenuParamsPool) {
						if (showContextMenuParamsPool.isEmpty()) {
							params = new ShowContextMenuParams();
						} else {
							params = showContextMenuParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(81, params));
						params.wait();
					}
					// Read the result before the holder goes back to the pool. Once pushed,
					// another binder thread may pop the same object and overwrite result.
					final boolean result = params.result;
					params.rpcInterface = null;
					showContextMenuParamsPool.push(params);
					return result;
				} catch(Throwable e) {
					logger.error("showContextMenu() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean willNotCacheDrawing() throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) return rpcInterface.willNotCacheDrawing();
					final WillNotCacheDrawingParams params;
					synchronized(willNotCacheDrawingParamsPool) {
						if (willNotCacheDrawingParamsPool.isEmpty()) {
							params = new WillNotCacheDrawingParams();
						} else {
							params = willNotCacheDrawingParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					synchronized(params) {
						// Same handoff as the setters; this class returns false if the call fails.
						handler.sendMessage(handler.obtainMessage(82, params));
						params.wait();
					}
					final boolean result = params.result;
					params.rpcInterface = null;
					willNotCacheDrawingParamsPool.push(params);
					return result;
				} catch(Throwable e) {
					logger.error("willNotCacheDrawing() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean willNotDraw() throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) return rpcInterface.willNotDraw();
					final WillNotDrawParams params;
					synchronized(willNotDrawParamsPool) {
						if (willNotDrawParamsPool.isEmpty()) {
							params = new WillNotDrawParams();
						} else {
							params = willNotDrawParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					synchronized(params) {
						// Same handoff as the setters; this class returns false if the call fails.
						handler.sendMessage(handler.obtainMessage(83, params));
						params.wait();
					}
					final boolean result = params.result;
					params.rpcInterface = null;
					willNotDrawParamsPool.push(params);
					return result;
				} catch(Throwable e) {
					logger.error("willNotDraw() failed", e);
					return false;
				}
			}
			
			/**
			 * Returns the wrapped target itself. Calls made on it run on the caller's thread, not
			 * through the handler.
			 */
			public IRaptorView getLocalInterface() {
				return rpcInterface;
			}
			
			/**
			 * Holders carry the target and arguments of one call across the handler. For calls
			 * that return a value, result is read by the caller only after wait() returns. Only
			 * the types that have a pool below are used by the methods in this class.
			 */
			private static final class SetVerticalScrollBarEnabledParams {
				public IRaptorView rpcInterface;
				public boolean verticalScrollBarEnabled;
			}
			
			private static final class SetVerticalFadingEdgeEnabledParams {
				public IRaptorView rpcInterface;
				public boolean verticalFadingEdgeEnabled;
			}
			
			private static final class SetTranslationYParams {
				public IRaptorView rpcInterface;
				public float translationY;
			}
			
			private static final class SetTranslationXParams {
				public IRaptorView rpcInterface;
				public float translationX;
			}
			
			private static final class SetTopParams {
				public IRaptorView rpcInterface;
				public int top;
			}
			
			private static final class SetTextDirectionParams {
				public IRaptorView rpcInterface;
				public int textDirection;
			}
			
			private static final class SetTextAlignmentParams {
				public IRaptorView rpcInterface;
				public int textAlignment;
			}
			
			private static final class SetSystemUiVisibilityParams {
				public IRaptorView rpcInterface;
				public int visibility;
			}
			
			private static final class SetSoundEffectsEnabledParams {
				public IRaptorView rpcInterface;
				public boolean soundEffectsEnabled;
			}
			
			private static final class SetSelectedParams {
				public IRaptorView rpcInterface;
				public boolean selected;
			}
			
			private static final class SetScrollbarFadingEnabledParams {
				public IRaptorView rpcInterface;
				public boolean fadeScrollbars;
			}
			
			private static final class SetVerticalScrollbarPositionParams {
				public IRaptorView rpcInterface;
				public int position;
			}
			
			/**
			 * Pools are static, so one pool per call type is shared by every stub instance. That
			 * is why each use stores its own rpcInterface in the holder. A pool only grows: it
			 * ends up holding as many holders as there were concurrent cross-thread callers of
			 * that method, and is never trimmed.
			 */
			private static final Stack<SetVerticalScrollbarPositionParams> setVerticalScrollbarPositionParamsPool = new Stack<SetVerticalScrollbarPositionParams>();
			
			private static final class SetVisibilityParams {
				public IRaptorView rpcInterface;
				public int visibility;
			}
			
			private static final Stack<SetVisibilityParams> setVisibilityParamsPool = new Stack<SetVisibilityParams>();
			
			private static final class SetWillNotCacheDrawingParams {
				public IRaptorView rpcInterface;
				public boolean willNotCacheDrawing;
			}
			
			private static final Stack<SetWillNotCacheDrawingParams> setWillNotCacheDrawingParamsPool = new Stack<SetWillNotCacheDrawingParams>();
			
			private static final class SetWillNotDrawParams {
				public IRaptorView rpcInterface;
				public boolean willNotDraw;
			}
			
			private static final Stack<SetWillNotDrawParams> setWillNotDrawParamsPool = new Stack<SetWillNotDrawParams>();
			
			private static final class SetXParams {
				public IRaptorView rpcInterface;
				public float x;
			}
			
			private static final Stack<SetXParams> setXParamsPool = new Stack<SetXParams>();
			
			private static final class SetYParams {
				public IRaptorView rpcInterface;
				public float y;
			}
			
			private static final Stack<SetYParams> setYParamsPool = new Stack<SetYParams>();
			
			/**
			 * Query holders carry no arguments; result holds the answer the caller reads after
			 * waking.
			 */
			private static final class ShowContextMenuParams {
				public IRaptorView rpcInterface;
				public boolean result;
			}
			
			private static final Stack<ShowContextMenuParams> showContextMenuParamsPool = new Stack<ShowContextMenuParams>();
			
			private static final class WillNotCacheDrawingParams {
				public IRaptorView rpcInterface;
				public boolean result;
			}
			
			private static final Stack<WillNotCacheDrawingParams> willNotCacheDrawingParamsPool = new Stack<WillNotCacheDrawingParams>();
			
			private static final class WillNotDrawParams {
				public IRaptorView rpcInterface;
				public boolean result;
			}
			
			private static final Stack<WillNotDrawParams> willNotDrawParamsPool = new Stack<WillNotDrawParams>();
			
			private static final class SetScrollYParams {
				public IRaptorView rpcInterface;
				public int value;
			}
			
			private static final class SetScrollXParams {
				public IRaptorView rpcInterface;
				public int value;
			}
			
			private static final class SetScrollContainerParams {
				public boolean isScrollContainer;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetScrollBarStyleParams {
				public IRaptorView rpcInterface;
				public int style;
			}
			
			private static final class SetScrollBarSizeParams {
				public IRaptorView rpcInterface;
				public int scrollBarSize;
			}
			
			private static final class SetScrollBarFadeDurationParams {
				public IRaptorView rpcInterface;
				public int scrollBarFadeDuration;
			}
			
			private static final class SetScrollBarDefaultDelayBeforeFadeParams {
				public IRaptorView rpcInterface;
				public int scrollBarDefaultDelayBeforeFade;
			}
			
			private static final class SetScaleYParams {
				public IRaptorView rpcInterface;
				public float scaleY;
			}
			
			private static final class SetScaleXParams {
				public IRaptorView rpcInterface;
				public float scaleX;
			}
			
			private static final class SetSaveEnabledParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetRotationYParams {
				public float rotationY;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetRotationXParams {
				public float rotationX;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetRotationParams {
				public float rotation;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetRightParams {
				public int right;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetPressedParams {
				public boolean pressed;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetPivotYParams {
				public float pivotY;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetPivotXParams {
				public float pivotX;
				public IRaptorView rpcInterface;
			}
			
			/**
			 * Relative padding uses start and end instead of left and right. The four values are
			 * stored as given without range checks.
			 */
			private static final class SetPaddingRelativeParams {
				public int bottom;
				public int end;
				public IRaptorView rpcInterface;
				public int start;
				public int top;
			}
			
			/**
			 * The four padding values are stored as given without range checks.
			 */
			private static final class SetPaddingParams {
				public int bottom;
				public int left;
				public int right;
				public IRaptorView rpcInterface;
				public int top;
			}
			
			private static final class SetOverScrollModeParams {
				public int overScrollMode;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetNextFocusUpIdParams {
				public int nextFocusUpId;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetNextFocusRightIdParams {
				public int nextFocusRightId;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetNextFocusLeftIdParams {
				public int nextFocusLeftId;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetNextFocusForwardIdParams {
				public int nextFocusForwardId;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetNextFocusDownIdParams {
				public int nextFocusDownId;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetMinimumWidthParams {
				public int minWidth;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetMinimumHeightParams {
				public int minHeight;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetLongClickableParams {
				public boolean longClickable;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetLeftParams {
				public int left;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetLayoutDirectionParams {
				public int layoutDirection;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetLabelForParams {
				public int id;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetKeepScreenOnParams {
				public boolean keepScreenOn;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetIdParams {
				public int id;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetHoveredParams {
				public boolean hovered;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetHorizontalScrollBarEnabledParams {
				public boolean horizontalScrollBarEnabled;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetHorizontalFadingEdgeEnabledParams {
				public boolean horizontalFadingEdgeEnabled;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetHasTransientStateParams {
				public boolean hasTransientState;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetHapticFeedbackEnabledParams {
				public boolean hapticFeedbackEnabled;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetFocusableInTouchModeParams {
				public boolean focusableInTouchMode;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetFocusableParams {
				public boolean focusable;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetFilterTouchesWhenObscuredParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetFadingEdgeLengthParams {
				public int length;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetEnabledParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetDuplicateParentStateEnabledParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetDrawingCacheQualityParams {
				public int quality;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetDrawingCacheEnabledParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetDrawingCacheBackgroundColorParams {
				public int color;
				public IRaptorView rpcInterface;
			}
			
			/**
			 * contentDescription may be any CharSequence, including null. The holder stores it by
			 * reference as given.
			 */
			private static final class SetContentDescriptionParams {
				public CharSequence contentDescription;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetClickableParams {
				public boolean clickable;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetCameraDistanceParams {
				public float distance;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetBottomParams {
				public int bottom;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetBackgroundResourceParams {
				public int resid;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetBackgroundColorParams {
				public int color;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetAlphaParams {
				public float alpha;
				public IRaptorView rpcInterface;
			}
			
			private static final class SetActivatedParams {
				public boolean activated;
				public IRaptorView rpcInterface;
			}
			
			private static final class ScrollToParams {
				public IRaptorView rpcInterface;
				public int x;
				public int y;
			}
			
			private static final class ScrollByParams {
				public IRaptorView rpcInterface;
				public int x;
				public int y;
			}
			
			/**
			 * rectangle is kept by reference and is not copied when the holder is filled.
			 */
			private static final class RequestImmediateRectangleOnScreenParams {
				public boolean immediate;
				public Rect rectangle;
				public boolean result;
				public IRaptorView rpcInterface;
			}
			
			private static final class RequestRectangleOnScreenParams {
				public Rect rectangle;
				public boolean result;
				public IRaptorView rpcInterface;
			}
			
			private static final class RequestLayoutParams {
				public IRaptorView rpcInterface;
			}
			
			private static final class RequestFocusFromTouchParams {
				public boolean result;
				public IRaptorView rpcInterface;
			}
			
			private static final class RequestFocusParams {
				public boolean result;
				public IRaptorView rpcInterface;
			}
			
			private static final class RequestFocusWithDirectionParams {
				public int direction;
				public boolean result;
				public IRaptorView rpcInterface;
			}
			
			/**
			 * previouslyFocusedRect is kept by reference, like rectangle above.
			 */
			private static final class RequestFocusWithRectParams {
				public int direction;
				public Rect previouslyFocusedRect;
				public boolean result;
				public IRaptorView rpcInterface;
			}
		}
	}
	
	/**
	 * Rebuilds a Remote from a Parcel read on the receiving side of a parcelable transfer.
	 */
	interface IRaptorViewUnmarshaller {
		Remote newInstance(Parcel parcel);
	}
}
