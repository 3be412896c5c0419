package gov.welvovel.api.ui.view;

import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorView {
	
	static class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView {
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Forwards calls to the wrapped view. Calls made off the main thread that must run on it
		 * are posted through the handler with pooled parameter holders, and the caller waits for them.
		 */
		private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub {
			
			private final IRaptorView rpcInterface;
			/**
			 * Id of the thread that runs the handler's looper, read once when the stub is built.
			 * Calls that arrive on that thread run directly, because posting to it and then
			 * waiting would block the very thread that has to handle the message.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			
			/**
			 * The holder pools are static, so one holder can serve different stubs in turn. That
			 * is why every field a call reads is set again before each send. A pool grows by one
			 * whenever all its holders are in use at once, and it never shrinks.
			 */
			private static final Stack<RequestFocusWithRectParams> requestFocusWithRectParamsPool = new Stack<RequestFocusWithRectParams>();
			/**
			 * Carries the inputs to the handler's thread and the result back. The caller reads
			 * result only after its wait on the holder returns.
			 */
			private static final class RequestFocusWithRectParams {
				public IRaptorView rpcInterface;
				public int direction;
				public Rect previouslyFocusedRect;
				public boolean result;
			}
			
			private static final Stack<RequestFocusWithDirectionParams> requestFocusWithDirectionParamsPool = new Stack<RequestFocusWithDirectionParams>();
			private static final class RequestFocusWithDirectionParams {
				public IRaptorView rpcInterface;
				public int direction;
				public boolean result;
			}
			
			private static final Stack<RequestFocusParams> requestFocusParamsPool = new Stack<RequestFocusParams>();
			private static final class RequestFocusParams {
				public IRaptorView rpcInterface;
				public boolean result;
			}
			
			private static final Stack<RequestFocusFromTouchParams> requestFocusFromTouchParamsPool = new Stack<RequestFocusFromTouchParams>();
			private static final class RequestFocusFromTouchParams {
				public IRaptorView rpcInterface;
				public boolean result;
			}
			
			private static final Stack<RequestLayoutParams> requestLayoutParamsPool = new Stack<RequestLayoutParams>();
			private static final class RequestLayoutParams {
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<RequestRectangleOnScreenParams> requestRectangleOnScreenParamsPool = new Stack<RequestRectangleOnScreenParams>();
			private static final class RequestRectangleOnScreenParams {
				public IRaptorView rpcInterface;
				public Rect rectangle;
				public boolean result;
			}
			
			private static final Stack<RequestImmediateRectangleOnScreenParams> requestImmediateRectangleOnScreenParamsPool = new Stack<RequestImmediateRectangleOnScreenParams>();
			private static final class RequestImmediateRectangleOnScreenParams {
				public IRaptorView rpcInterface;
				public Rect rectangle;
				public boolean immediate;
				public boolean result;
			}
			
			/**
			 * Query calls run on the calling thread and are not posted to the handler. Any
			 * Throwable from the view is logged and reported as false, so the remote caller cannot
			 * tell a failure from a real false.
			 */
			@Override
			public final boolean isDirty() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isDirty();
				}catch(Throwable e) {
					logger.error("isDirty() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isDrawingCacheEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isDrawingCacheEnabled();
				}catch(Throwable e) {
					logger.error("isDrawingCacheEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isDuplicateParentStateEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isDuplicateParentStateEnabled();
				}catch(Throwable e) {
					logger.error("isDuplicateParentStateEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Forwarded on the calling thread without waiting. A failure is only logged, and the
			 * caller sees a normal return.
			 */
			@Override
			public final void postInvalidate() throws RemoteException {
				try {
					rpcInterface.postInvalidate();
				}catch(Throwable e) {
					logger.error("postInvalidate() failed",e);
				}
			}

			@Override
			public final boolean isEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isEnabled();
				}catch(Throwable e) {
					logger.error("isEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isFocusable() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isFocusable();
				}catch(Throwable e) {
					logger.error("isFocusable() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isFocusableInTouchMode() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isFocusableInTouchMode();
				}catch(Throwable e) {
					logger.error("isFocusableInTouchMode() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isFocused() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isFocused();
				}catch(Throwable e) {
					logger.error("isFocused() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isHapticFeedbackEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHapticFeedbackEnabled();
				}catch(Throwable e) {
					logger.error("isHapticFeedbackEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isHardwareAccelerated() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHardwareAccelerated();
				}catch(Throwable e) {
					logger.error("isHardwareAccelerated() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isHorizontalFadingEdgeEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHorizontalFadingEdgeEnabled();
				}catch(Throwable e) {
					logger.error("isHorizontalFadingEdgeEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isHorizontalScrollBarEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHorizontalScrollBarEnabled();
				}catch(Throwable e) {
					logger.error("isHorizontalScrollBarEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isHovered() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHovered();
				}catch(Throwable e) {
					logger.error("isHovered() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isInEditMode() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isInEditMode();
				}catch(Throwable e) {
					logger.error("isInEditMode() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isInTouchMode() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isInTouchMode();
				}catch(Throwable e) {
					logger.error("isInTouchMode() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isLayoutRequested() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isLayoutRequested();
				}catch(Throwable e) {
					logger.error("isLayoutRequested() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isLongClickable() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isLongClickable();
				}catch(Throwable e) {
					logger.error("isLongClickable() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isOpaque() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isOpaque();
				}catch(Throwable e) {
					logger.error("isOpaque() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isPaddingRelative() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isPaddingRelative();
				}catch(Throwable e) {
					logger.error("isPaddingRelative() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isPressed() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isPressed();
				}catch(Throwable e) {
					logger.error("isPressed() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isSaveEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isSaveEnabled();
				}catch(Throwable e) {
					logger.error("isSaveEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isSaveFromParentEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isSaveFromParentEnabled();
				}catch(Throwable e) {
					logger.error("isSaveFromParentEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isScrollContainer() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isScrollContainer();
				}catch(Throwable e) {
					logger.error("isScrollContainer() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isScrollbarFadingEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isScrollbarFadingEnabled();
				}catch(Throwable e) {
					logger.error("isScrollbarFadingEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isSelected() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isSelected();
				}catch(Throwable e) {
					logger.error("isSelected() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isShown() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isShown();
				}catch(Throwable e) {
					logger.error("isShown() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isSoundEffectsEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isSoundEffectsEnabled();
				}catch(Throwable e) {
					logger.error("isSoundEffectsEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isVerticalFadingEdgeEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isVerticalFadingEdgeEnabled();
				}catch(Throwable e) {
					logger.error("isVerticalFadingEdgeEnabled() failed",e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isVerticalScrollBarEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isVerticalScrollBarEnabled();
				}catch(Throwable e) {
					logger.error("isVerticalScrollBarEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Forwards to the four-argument postInvalidate on the view. The bounds are passed
			 * through unchanged.
			 */
			@Override
			public final void postInvalidateWithBounds(final int left, final int top, final int right, final int bottom) throws RemoteException {
				try {
					rpcInterface.postInvalidate(left,top,right,bottom);
				}catch(Throwable e) {
					logger.error("postInvalidateWithBounds(int, int, int, int) failed",e);
				}
			}

			/**
			 * Forwards to the five-argument postInvalidateDelayed. The delay comes first and is in
			 * milliseconds, as the parameter name states.
			 */
			@Override
			public final void postInvalidateDelayedWithBounds(final long delayMilliseconds, final int left, final int top, final int right, final int bottom) throws RemoteException {
				try {
					rpcInterface.postInvalidateDelayed(delayMilliseconds, left,top,right,bottom);
				}catch(Throwable e) {
					logger.error("postInvalidateDelayedWithBounds(long, int, int, int, int) failed",e);
				}
			}

			@Override
			public final void postInvalidateDelayed(final long delayMilliseconds) throws RemoteException {
				try {
					rpcInterface.postInvalidateDelayed(delayMilliseconds);
				}catch(Throwable e) {
					logger.error("postInvalidateDelayed(long) failed",e);
				}
			}

			/**
			 * On the main thread this calls the view directly. From any other thread the call is
			 * handed to the handler with message code 0, and this thread blocks until the holder
			 * is notified. The value returned is whatever result the holder carries at that point.
			 */
			@Override
			public final boolean requestFocusWithRect(final int direction, final Rect previouslyFocusedRect) throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestFocus(direction,previouslyFocusedRect);
					}else {
						RequestFocusWithRectParams params = null;
						// Only the pop is guarded. After it, the holder belongs to this call until
						// it is pushed back.
						synchronized(requestFocusWithRectParamsPool) {
							if(requestFocusWithRectParamsPool.isEmpty()) {
								params = new RequestFocusWithRectParams();
							}else {
								params = requestFocusWithRectParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						params.direction = direction;
						params.previouslyFocusedRect = previouslyFocusedRect;
						
						// The send has to happen inside this lock. Notifying params needs its
						// monitor, and this thread holds that monitor until wait() releases it, so
						// the reply cannot arrive before the wait and be lost.
						synchronized(params) {
							// Message codes 0 to 6 are each used by exactly one request kind in
							// this class. Each code always travels with the same holder type.
							handler.sendMessage(handler.obtainMessage(0,params));
							// If the thread is interrupted here, the catch below runs. The call
							// then returns false, and this holder is dropped instead of being
							// returned to the pool.
							params.wait();
						}//sync
						
						result = params.result;
						// Cleared so that a holder sitting in the pool does not keep the view
						// reachable.
						params.rpcInterface = null;
						requestFocusWithRectParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestFocusWithRect(int, Rect) failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Follows the same handoff as requestFocusWithRect, using message code 1 and a holder
			 * that carries only the direction.
			 */
			@Override
			public final boolean requestFocusWithDirection(final int direction) throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestFocus(direction);
					}else {
						RequestFocusWithDirectionParams params = null;
						synchronized(requestFocusWithDirectionParamsPool) {
							if(requestFocusWithDirectionParamsPool.isEmpty()) {
								params = new RequestFocusWithDirectionParams();
							}else {
								params = requestFocusWithDirectionParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						params.direction = direction;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(1,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestFocusWithDirectionParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestFocusWithDirection(int) failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Follows the same handoff, using message code 2. The holder carries no inputs beyond
			 * the view.
			 */
			@Override
			public final boolean requestFocus() throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestFocus();
					}else {
						RequestFocusParams params = null;
						synchronized(requestFocusParamsPool) {
							if(requestFocusParamsPool.isEmpty()) {
								params = new RequestFocusParams();
							}else {
								params = requestFocusParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(2,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestFocusParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestFocus() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Follows the same handoff, using message code 3.
			 */
			@Override
			public final boolean requestFocusFromTouch() throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestFocusFromTouch();
					}else {
						RequestFocusFromTouchParams params = null;
						synchronized(requestFocusFromTouchParamsPool) {
							if(requestFocusFromTouchParamsPool.isEmpty()) {
								params = new RequestFocusFromTouchParams();
							}else {
								params = requestFocusFromTouchParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(3,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestFocusFromTouchParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestFocusFromTouch() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Has no result but still waits when called off the main thread (message code 4). The
			 * caller therefore returns only after the handler's thread has handled the request. A
			 * failure is only logged.
			 */
			@Override
			public final void requestLayout() throws RemoteException {
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.requestLayout();
					}else {
						RequestLayoutParams params = null;
						synchronized(requestLayoutParamsPool) {
							if(requestLayoutParamsPool.isEmpty()) {
								params = new RequestLayoutParams();
							}else {
								params = requestLayoutParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(4,params));
							params.wait();
						}//sync
						
						params.rpcInterface = null;
						requestLayoutParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestLayout() failed",e);
				}
			}

			/**
			 * Follows the same handoff, using message code 5. The rectangle is passed by
			 * reference, not copied, on both paths.
			 */
			@Override
			public final boolean requestRectangleOnScreen(final Rect rectangle) throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestRectangleOnScreen(rectangle);
					}else {
						RequestRectangleOnScreenParams params = null;
						synchronized(requestRectangleOnScreenParamsPool) {
							if(requestRectangleOnScreenParamsPool.isEmpty()) {
								params = new RequestRectangleOnScreenParams();
							}else {
								params = requestRectangleOnScreenParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						params.rectangle = rectangle;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(5,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestRectangleOnScreenParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestRectangleOnScreen(Rect) failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Maps to the two-argument requestRectangleOnScreen, passing immediate through
			 * unchanged. Off the main thread it uses message code 6.
			 */
			@Override
			public final boolean requestImmediateRectangleOnScreen(final Rect rectangle, final boolean immediate) throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestRectangleOnScreen(rectangle,immediate);
					}else {
						RequestImmediateRectangleOnScreenParams params = null;
						synchronized(requestImmediateRectangleOnScreenParamsPool) {
							if(requestImmediateRectangleOnScreenParamsPool.isEmpty()) {
								params = new RequestImmediateRectangleOnScreenParams();
							}else {
								params = requestImmediateRectangleOnScreenParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						params.rectangle = rectangle;
						params.immediate = immediate;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(6,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestImmediateRectangleOnScreenParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestImmediateRectangleOnScreen(Rect, boolean) failed",e);
					result = false;
				}
				return result;
			}
		}
	}
}
