package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorTextView extends IRaptorView {
	public static class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView, RaptorTextView {
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Binder stub that forwards calls to the local text view. Calls that change the view
		 * are run on the handler's thread while the calling thread waits; failures are logged
		 * and answered with a default value.
		 */
		private static final class IRemoteRaptorTextViewStub extends IRemoteRaptorTextView.Stub {
			/**
			 * The local view that every remote call is forwarded to.
			 */
			private final IRaptorTextView rpcInterface;
			
			/**
			 * Id of the handler's looper thread, read once when the stub is built. Calls arriving
			 * on that thread run directly, because posting a message and then waiting there would
			 * block the very thread that has to handle it.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			
			@Override
			public final int getOffsetForPosition(float x, float y) throws RemoteException {
				// Getters call the view directly on the calling thread without going through the
				// handler. Any Throwable, Errors included, is logged and turned into a default
				// (-1, null or false), so no exception reaches the remote caller.
				try {
					return rpcInterface.getOffsetForPosition(x, y);
				} catch (Throwable e) {
					logger.error("getOffsetForPosition(float, float) failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getPaintFlags() throws RemoteException {
				try {
					return rpcInterface.getPaintFlags();
				} catch (Throwable e) {
					logger.error("getPaintFlags() failed", e);
					return -1;
				}
			}
			
			@Override
			public final String getPrivateImeOptions() throws RemoteException {
				try {
					return rpcInterface.getPrivateImeOptions();
				} catch (Throwable e) {
					logger.error("getPrivateImeOptions() failed", e);
					return null;
				}
			}
			
			@Override
			public final int getSelectionEnd() throws RemoteException {
				try {
					return rpcInterface.getSelectionEnd();
				} catch (Throwable e) {
					logger.error("getSelectionEnd() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getSelectionStart() throws RemoteException {
				try {
					return rpcInterface.getSelectionStart();
				} catch (Throwable e) {
					logger.error("getSelectionStart() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getShadowColor() throws RemoteException {
				try {
					return rpcInterface.getShadowColor();
				} catch (Throwable e) {
					logger.error("getShadowColor() failed", e);
					return -1;
				}
			}
			
			@Override
			public final float getShadowDx() throws RemoteException {
				try {
					return rpcInterface.getShadowDx();
				} catch (Throwable e) {
					logger.error("getShadowDx() failed", e);
					return -1;
				}
			}
			
			@Override
			public final float getShadowDy() throws RemoteException {
				try {
					return rpcInterface.getShadowDy();
				} catch (Throwable e) {
					logger.error("getShadowDy() failed", e);
					return -1;
				}
			}
			
			@Override
			public final float getShadowRadius() throws RemoteException {
				try {
					return rpcInterface.getShadowRadius();
				} catch (Throwable e) {
					logger.error("getShadowRadius() failed", e);
					return -1;
				}
			}
			
			@Override
			public final CharSequence getText() throws RemoteException {
				try {
					return rpcInterface.getText();
				} catch (Throwable e) {
					logger.error("getText() failed", e);
					return null;
				}
			}
			
			@Override
			public final ColorStateList getTextColors() throws RemoteException {
				try {
					return rpcInterface.getTextColors();
				} catch (Throwable e) {
					logger.error("getTextColors() failed", e);
					return null;
				}
			}
			
			@Override
			public final SerializableParcelable getTextLocale() throws RemoteException {
				try {
					final Locale result = rpcInterface.getTextLocale();
					// The Locale is wrapped so it can cross the binder. A null locale and a
					// failure both come back as null, so the caller cannot tell them apart.
					return (result != null ? new SerializableParcelable(result) : null);
				} catch (Throwable e) {
					logger.error("getTextLocale() failed", e);
				}
				return null;
			}
			
			@Override
			public final float getTextScaleX() throws RemoteException {
				try {
					return rpcInterface.getTextScaleX();
				} catch (Throwable e) {
					logger.error("getTextScaleX() failed", e);
					return -1;
				}
			}
			
			@Override
			public final float getTextSize() throws RemoteException {
				try {
					return rpcInterface.getTextSize();
				} catch (Throwable e) {
					logger.error("getTextSize() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingBottom() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingBottom();
				} catch (Throwable e) {
					logger.error("getTotalPaddingBottom() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingEnd() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingEnd();
				} catch (Throwable e) {
					logger.error("getTotalPaddingEnd() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingLeft() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingLeft();
				} catch (Throwable e) {
					logger.error("getTotalPaddingLeft() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingRight() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingRight();
				} catch (Throwable e) {
					logger.error("getTotalPaddingRight() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingStart() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingStart();
				} catch (Throwable e) {
					logger.error("getTotalPaddingStart() failed", e);
					return -1;
				}
			}
			
			@Override
			public final int getTotalPaddingTop() throws RemoteException {
				try {
					return rpcInterface.getTotalPaddingTop();
				} catch (Throwable e) {
					logger.error("getTotalPaddingTop() failed", e);
					return -1;
				}
			}
			
			@Override
			public final boolean hasOverlappingRendering() throws RemoteException {
				try {
					return rpcInterface.hasOverlappingRendering();
				} catch (Throwable e) {
					logger.error("hasOverlappingRendering() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean hasSelection() throws RemoteException {
				try {
					return rpcInterface.hasSelection();
				} catch (Throwable e) {
					logger.error("hasSelection() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean isCursorVisible() throws RemoteException {
				try {
					return rpcInterface.isCursorVisible();
				} catch (Throwable e) {
					logger.error("isCursorVisible() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean isInputMethodTarget() throws RemoteException {
				try {
					return rpcInterface.isInputMethodTarget();
				} catch (Throwable e) {
					logger.error("isInputMethodTarget() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean isSuggestionsEnabled() throws RemoteException {
				try {
					return rpcInterface.isSuggestionsEnabled();
				} catch (Throwable e) {
					logger.error("isSuggestionsEnabled() failed", e);
					return false;
				}
			}
			
			@Override
			public final boolean isTextSelectable() throws RemoteException {
				try {
					return rpcInterface.isTextSelectable();
				} catch (Throwable e) {
					logger.error("isTextSelectable() failed", e);
					return false;
				}
			}
			
			@Override
			public final int length() throws RemoteException {
				try {
					return rpcInterface.length();
				} catch (Throwable e) {
					logger.error("length() failed", e);
					return -1;
				}
			}
			
			/**
			 * Carries the call's target to the handler thread and brings the result back. The
			 * waiting caller reads result only after it has been woken.
			 */
			private static final class MoveCursorToVisibleOffsetParams {
				public boolean result;
				public IRaptorTextView rpcInterface;
			}
			/**
			 * Shared by every stub instance. That is why the target is stored on each call rather
			 * than once per holder.
			 */
			private static final Stack<MoveCursorToVisibleOffsetParams> moveCursorToVisibleOffsetParamsPool = new Stack<MoveCursorToVisibleOffsetParams>();
			
			@Override
			public final boolean moveCursorToVisibleOffset() throws RemoteException {
				try {
					// Already on the handler thread, so call straight through (see mainThread).
					if(Thread.currentThread().getId() == mainThread) {
						return rpcInterface.moveCursorToVisibleOffset();
					} else {
						MoveCursorToVisibleOffsetParams params;
						
						// Reuse a pooled holder if one exists, otherwise allocate one. Each call
						// in flight owns its holder until it pushes it back.
						synchronized(moveCursorToVisibleOffsetParamsPool) {
							if(moveCursorToVisibleOffsetParamsPool.isEmpty()) {
								params = new MoveCursorToVisibleOffsetParams();
							} else {
								params = moveCursorToVisibleOffsetParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						
						// wait() requires this monitor. Sending while holding it means a notify
						// taken under the same monitor cannot run before wait() releases it, so
						// the wakeup is not lost.
						synchronized(params) {
							// Message code 2 selects this call on the handler side and must match
							// its dispatch. Each handed-off call uses its own code, 3 to 8 below.
							handler.sendMessage(handler.obtainMessage(2, params));
							// If this wait is interrupted, the catch returns false and the holder
							// is never put back in the pool.
							params.wait();
						}
						
						// Copy the result out before the holder returns to the pool, where another
						// call could overwrite it.
						final boolean result = params.result;
						
						// Clear the reference so a pooled holder does not keep the view reachable.
						params.rpcInterface = null;
						moveCursorToVisibleOffsetParamsPool.push(params);
						
						return result;
					}
				} catch (Throwable e) {
					logger.error("moveCursorToVisibleOffset() failed", e);
					return false;
				}
			}
			
			@Override
			public final void removeTextChangedListener(IRaptorTextWatcher.Remote watcher) throws RemoteException {
				// The watcher is unwrapped before the try, so an exception from getLocalInterface
				// reaches the remote caller instead of being logged here. A null watcher is passed
				// on as null.
				final IRaptorTextWatcher watcherTemp = (watcher == null ? null : watcher.getLocalInterface());
				try {
					rpcInterface.removeTextChangedListener(watcherTemp);
				} catch (Throwable e) {
					logger.error("removeTextChangedListener(IRaptorTextWatcher) failed", e);
				}
			}
			
			private static final class SetAllCapsParams {
				public IRaptorTextView rpcInterface;
				public boolean allCaps;
			}
			private static final Stack<SetAllCapsParams> setAllCapsParamsPool = new Stack<SetAllCapsParams>(); 
			
			@Override
			public final void setAllCaps(boolean allCaps) throws RemoteException {
				// Same handoff as moveCursorToVisibleOffset, using code 3 and returning no result.
				// The caller returns only after the handler thread has woken it.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setAllCaps(allCaps);
					} else {
						SetAllCapsParams params;
						
						synchronized(setAllCapsParamsPool) {
							if(setAllCapsParamsPool.isEmpty()) {
								params = new SetAllCapsParams();
							} else {
								params = setAllCapsParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						// Arguments must be stored before sending, because the handler thread
						// reads them from the holder.
						params.allCaps = allCaps;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(3, params));
							params.wait();
						}
						
						// Cleared for the same reason as in moveCursorToVisibleOffset.
						params.rpcInterface = null;						
						setAllCapsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setAllCaps(boolean) failed", e);
				}
			}
			
			private static final class SetAutoLinkMaskParams {
				public IRaptorTextView rpcInterface;
				public int mask;
			}
			private static final Stack<SetAutoLinkMaskParams> setAutoLinkMaskParamsPool = new Stack<SetAutoLinkMaskParams>(); 
			
			@Override
			public final void setAutoLinkMask(int mask) throws RemoteException {
				// Same handoff, using code 4. The mask is passed through unchanged.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setAutoLinkMask(mask);
					} else {
						SetAutoLinkMaskParams params;
						
						synchronized(setAutoLinkMaskParamsPool) {
							if(setAutoLinkMaskParamsPool.isEmpty()) {
								params = new SetAutoLinkMaskParams();
							} else {
								params = setAutoLinkMaskParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.mask = mask;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(4, params));
							params.wait();
						}
						
						params.rpcInterface = null;						
						setAutoLinkMaskParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setAutoLinkMask(int) failed", e);
				}
			}
			
			private static final class SetCompoundDrawablePaddingParams {
				public IRaptorTextView rpcInterface;
				public int pad;
			}
			private static final Stack<SetCompoundDrawablePaddingParams> setCompoundDrawablePaddingParamsPool = new Stack<SetCompoundDrawablePaddingParams>(); 
			
			@Override
			public final void setCompoundDrawablePadding(int pad) throws RemoteException {
				// Same handoff, using code 5.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setCompoundDrawablePadding(pad);
					} else {
						SetCompoundDrawablePaddingParams params;
						
						synchronized(setCompoundDrawablePaddingParamsPool) {
							if(setCompoundDrawablePaddingParamsPool.isEmpty()) {
								params = new SetCompoundDrawablePaddingParams();
							} else {
								params = setCompoundDrawablePaddingParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.pad = pad;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(5, params));
							params.wait();
						}
						
						params.rpcInterface = null;						
						setCompoundDrawablePaddingParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setCompoundDrawablePadding(int) failed", e);
				}
			}
			
			private static final class SetCompoundDrawablesRelativeWithIntrinsicBoundsParams {
				public IRaptorTextView rpcInterface;
				public int start, top, end, bottom;
			}
			private static final Stack<SetCompoundDrawablesRelativeWithIntrinsicBoundsParams> setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool = new Stack<SetCompoundDrawablesRelativeWithIntrinsicBoundsParams>(); 
			
			@Override
			public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) throws RemoteException {
				// Same handoff, using code 6. All four values are stored before the message is
				// sent.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
					} else {
						SetCompoundDrawablesRelativeWithIntrinsicBoundsParams params;
						
						synchronized(setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool) {
							if(setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool.isEmpty()) {
								params = new SetCompoundDrawablesRelativeWithIntrinsicBoundsParams();
							} else {
								params = setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.start = start;
						params.top = top;
						params.end = end;
						params.bottom = bottom;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(6, params));
							params.wait();
						}
						
						params.rpcInterface = null;						
						setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int) failed", e);
				}
			}

			
			private static final class SetCompoundDrawablesWithIntrinsicBoundsParams {
				public IRaptorTextView rpcInterface;
				public int left, top, right, bottom;
			}
			private static final Stack<SetCompoundDrawablesWithIntrinsicBoundsParams> setCompoundDrawablesWithIntrinsicBoundsParamsPool = new Stack<SetCompoundDrawablesWithIntrinsicBoundsParams>(); 
			
			@Override
			public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) throws RemoteException {
				// Same handoff, using code 7. All four values are stored before the message is
				// sent.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
					} else {
						SetCompoundDrawablesWithIntrinsicBoundsParams params;
						
						synchronized(setCompoundDrawablesWithIntrinsicBoundsParamsPool) {
							if(setCompoundDrawablesWithIntrinsicBoundsParamsPool.isEmpty()) {
								params = new SetCompoundDrawablesWithIntrinsicBoundsParams();
							} else {
								params = setCompoundDrawablesWithIntrinsicBoundsParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.left = left;
						params.top = top;
						params.right = right;
						params.bottom = bottom;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(7, params));
							params.wait();
						}
						
						params.rpcInterface = null;					
						setCompoundDrawablesWithIntrinsicBoundsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setCompoundDrawablesWithIntrinsicBounds(int, int, int, int) failed", e);
				}
			}
			
			private static final class SetCursorVisibleParams {
				public IRaptorTextView rpcInterface;
				public boolean visible;
			}
			private static final Stack<SetCursorVisibleParams> setCursorVisibleParamsPool = new Stack<SetCursorVisibleParams>(); 
			
			@Override
			public final void setCursorVisible(boolean visible) throws RemoteException {
				// Same handoff, using code 8.
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.setCursorVisible(visible);
					} else {
						SetCursorVisibleParams params;
						
						synchronized(setCursorVisibleParamsPool) {
							if(setCursorVisibleParamsPool.isEmpty()) {
								params = new SetCursorVisibleParams();
							} else {
								params = setCursorVisibleParamsPool.pop();
							}
						}
						
						params.rpcInterface = rpcInterface;
						params.visible = visible;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(8, params));
							params.wait();
						}
						
						params.rpcInterface = null;						
						setCursorVisibleParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setCursorVisible(boolean) failed", e);
				}
			}
		}
	}			
}
