package gov.welvovel.api.ui.view;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

public interface IRaptorView {
	public static class Remote implements android.os.Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView {
		private static final Logger logger = Logger.getLogger(IRaptorView.Remote.class);

		/**
		 * Remote stub that runs view setter calls directly on the main thread, or hands them
		 * to the main thread's handler and waits, reusing pooled parameter holders.
		 */
		private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub {
			/**
			 * One holder class per setter carries the target view and the argument to the main
			 * thread. Its fields are plain, so they are written before the message is sent and
			 * read only after the main thread has taken the holder's monitor.
			 */
			private static final class SetFocusableInTouchModeParams {
				public IRaptorView rpcInterface;
				public boolean focusableInTouchMode;
			}

			private static final class SetHapticFeedbackEnabledParams {
				public IRaptorView rpcInterface;
				public boolean hapticFeedbackEnabled;
			}

			private static final class SetHasTransientStateParams {
				public IRaptorView rpcInterface;
				public boolean hasTransientState;
			}

			private static final class SetHorizontalFadingEdgeEnabledParams {
				public IRaptorView rpcInterface;
				public boolean horizontalFadingEdgeEnabled;
			}

			private static final class SetHorizontalScrollBarEnabledParams {
				public IRaptorView rpcInterface;
				public boolean horizontalScrollBarEnabled;
			}

			private static final class SetHoveredParams {
				public IRaptorView rpcInterface;
				public boolean hovered;
			}

			private static final class SetIdParams {
				public IRaptorView rpcInterface;
				public int id;
			}

			private static final class SetKeepScreenOnParams {
				public IRaptorView rpcInterface;
				public boolean keepScreenOn;
			}

			/**
			 * This has the same shape as SetIdParams but is a separate class, so setLabelFor and
			 * setId each keep their own pool.
			 */
			private static final class SetLabelForParams {
				public IRaptorView rpcInterface;
				public int id;
			}

			private static final class SetLayoutDirectionParams {
				public IRaptorView rpcInterface;
				public int layoutDirection;
			}

			private static final class SetLeftParams {
				public IRaptorView rpcInterface;
				public int left;
			}

			private static final class SetLongClickableParams {
				public IRaptorView rpcInterface;
				public boolean longClickable;
			}

			private static final class SetMinimumHeightParams {
				public IRaptorView rpcInterface;
				public int minHeight;
			}

			private static final class SetMinimumWidthParams {
				public IRaptorView rpcInterface;
				public int minWidth;
			}

			private static final class SetNextFocusDownIdParams {
				public IRaptorView rpcInterface;
				public int nextFocusDownId;
			}

			private static final class SetNextFocusForwardIdParams {
				public IRaptorView rpcInterface;
				public int nextFocusForwardId;
			}

			private static final class SetNextFocusLeftIdParams {
				public IRaptorView rpcInterface;
				public int nextFocusLeftId;
			}

			/**
			 * The pools are static, so every stub instance shares them and a holder may later
			 * carry a different view. A pool grows to the largest number of callers that were
			 * waiting at once for that setter, and it never shrinks.
			 */
			private static final java.util.Stack<SetFocusableInTouchModeParams> setFocusableInTouchModeParamsPool = new java.util.Stack<SetFocusableInTouchModeParams>();
			private static final java.util.Stack<SetHapticFeedbackEnabledParams> setHapticFeedbackEnabledParamsPool = new java.util.Stack<SetHapticFeedbackEnabledParams>();
			private static final java.util.Stack<SetHasTransientStateParams> setHasTransientStateParamsPool = new java.util.Stack<SetHasTransientStateParams>();
			private static final java.util.Stack<SetHorizontalFadingEdgeEnabledParams> setHorizontalFadingEdgeEnabledParamsPool = new java.util.Stack<SetHorizontalFadingEdgeEnabledParams>();
			private static final java.util.Stack<SetHorizontalScrollBarEnabledParams> setHorizontalScrollBarEnabledParamsPool = new java.util.Stack<SetHorizontalScrollBarEnabledParams>();
			private static final java.util.Stack<SetHoveredParams> setHoveredParamsPool = new java.util.Stack<SetHoveredParams>();
			private static final java.util.Stack<SetIdParams> setIdParamsPool = new java.util.Stack<SetIdParams>();
			private static final java.util.Stack<SetKeepScreenOnParams> setKeepScreenOnParamsPool = new java.util.Stack<SetKeepScreenOnParams>();
			private static final java.util.Stack<SetLabelForParams> setLabelForParamsPool = new java.util.Stack<SetLabelForParams>();
			private static final java.util.Stack<SetLayoutDirectionParams> setLayoutDirectionParamsPool = new java.util.Stack<SetLayoutDirectionParams>();
			private static final java.util.Stack<SetLeftParams> setLeftParamsPool = new java.util.Stack<SetLeftParams>();
			private static final java.util.Stack<SetLongClickableParams> setLongClickableParamsPool = new java.util.Stack<SetLongClickableParams>();
			private static final java.util.Stack<SetMinimumHeightParams> setMinimumHeightParamsPool = new java.util.Stack<SetMinimumHeightParams>();
			private static final java.util.Stack<SetMinimumWidthParams> setMinimumWidthParamsPool = new java.util.Stack<SetMinimumWidthParams>();
			private static final java.util.Stack<SetNextFocusDownIdParams> setNextFocusDownIdParamsPool = new java.util.Stack<SetNextFocusDownIdParams>();
			private static final java.util.Stack<SetNextFocusForwardIdParams> setNextFocusForwardIdParamsPool = new java.util.Stack<SetNextFocusForwardIdParams>();
			private static final java.util.Stack<SetNextFocusLeftIdParams> setNextFocusLeftIdParamsPool = new java.util.Stack<SetNextFocusLeftIdParams>();
			/**
			 * This is the id of the thread that runs the handler's looper, fixed when the stub is
			 * built. Calls that arrive on that thread skip the hand-off.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			/**
			 * This is the view every setter is forwarded to. Each off-thread call copies it into
			 * its holder, because the main thread sees only the message object.
			 */
			private final IRaptorView rpcInterface;

			/**
			 * If the caller is on the main thread, this runs the setter in place. Otherwise it
			 * posts the call to the main thread and blocks until that thread wakes it. The other
			 * setters below follow the same steps and differ only in holder type, pool and message
			 * code.
			 */
			@Override
			public final void setFocusableInTouchMode(boolean focusableInTouchMode) throws android.os.RemoteException {
				try {
					// The main thread must not post and then wait on itself. It would block the
					// looper that has to run the message, and the wait would never end.
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setFocusableInTouchMode(focusableInTouchMode);
					} else {
						SetFocusableInTouchModeParams params;
						// A holder is taken under the pool's monitor, so two callers cannot pop
						// the same holder. When the pool is empty, a new holder is made.
						synchronized (setFocusableInTouchModeParamsPool) {
							if (setFocusableInTouchModeParamsPool.isEmpty()) {
								params = new SetFocusableInTouchModeParams();
							} else {
								params = setFocusableInTouchModeParamsPool.pop();
							}
						}
						// These writes need no lock. Until the message is sent, only this thread
						// holds a reference to the holder.
						params.rpcInterface = rpcInterface;
						params.focusableInTouchMode = focusableInTouchMode;
						// The message is sent while this thread holds the holder's monitor. The
						// main thread must hold that monitor to notify, so it cannot wake this
						// thread before wait() has released the monitor.
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(25, params));
							// The message code 25 and this holder travel together in the message.
							// Whatever consumes code 25 must treat the object as a
							// SetFocusableInTouchModeParams.
							params.wait();
						}
						// The view reference is cleared before the holder goes back to the pool,
						// so an idle pooled holder does not keep the view reachable.
						params.rpcInterface = null;
						setFocusableInTouchModeParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setFocusableInTouchMode(boolean) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 26.
			 */
			@Override
			public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHapticFeedbackEnabled(hapticFeedbackEnabled);
					} else {
						SetHapticFeedbackEnabledParams params;
						synchronized (setHapticFeedbackEnabledParamsPool) {
							if (setHapticFeedbackEnabledParamsPool.isEmpty()) {
								params = new SetHapticFeedbackEnabledParams();
							} else {
								params = setHapticFeedbackEnabledParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.hapticFeedbackEnabled = hapticFeedbackEnabled;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(26, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHapticFeedbackEnabledParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHapticFeedbackEnabled(boolean) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 27.
			 */
			@Override
			public final void setHasTransientState(boolean hasTransientState) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHasTransientState(hasTransientState);
					} else {
						SetHasTransientStateParams params;
						synchronized (setHasTransientStateParamsPool) {
							if (setHasTransientStateParamsPool.isEmpty()) {
								params = new SetHasTransientStateParams();
							} else {
								params = setHasTransientStateParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.hasTransientState = hasTransientState;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(27, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHasTransientStateParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHasTransientState(boolean) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 28.
			 */
			@Override
			public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
					} else {
						SetHorizontalFadingEdgeEnabledParams params;
						synchronized (setHorizontalFadingEdgeEnabledParamsPool) {
							if (setHorizontalFadingEdgeEnabledParamsPool.isEmpty()) {
								params = new SetHorizontalFadingEdgeEnabledParams();
							} else {
								params = setHorizontalFadingEdgeEnabledParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.horizontalFadingEdgeEnabled = horizontalFadingEdgeEnabled;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(28, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHorizontalFadingEdgeEnabledParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHorizontalFadingEdgeEnabled(boolean) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 29.
			 */
			@Override
			public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
					} else {
						SetHorizontalScrollBarEnabledParams params;
						synchronized (setHorizontalScrollBarEnabledParamsPool) {
							if (setHorizontalScrollBarEnabledParamsPool.isEmpty()) {
								params = new SetHorizontalScrollBarEnabledParams();
							} else {
								params = setHorizontalScrollBarEnabledParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.horizontalScrollBarEnabled = horizontalScrollBarEnabled;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(29, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHorizontalScrollBarEnabledParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHorizontalScrollBarEnabled(boolean) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 30.
			 */
			@Override
			public final void setHovered(boolean hovered) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHovered(hovered);
					} else {
						SetHoveredParams params;
						synchronized (setHoveredParamsPool) {
							if (setHoveredParamsPool.isEmpty()) {
								params = new SetHoveredParams();
							} else {
								params = setHoveredParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.hovered = hovered;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(30, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHoveredParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHovered(boolean) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 31. The int id is
			 * passed through unchanged.
			 */
			@Override
			public final void setId(int id) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setId(id);
					} else {
						SetIdParams params;
						synchronized (setIdParamsPool) {
							if (setIdParamsPool.isEmpty()) {
								params = new SetIdParams();
							} else {
								params = setIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.id = id;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(31, params));
							params.wait();
						}
						params.rpcInterface = null;
						setIdParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setId(int) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 32.
			 */
			@Override
			public final void setKeepScreenOn(boolean keepScreenOn) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setKeepScreenOn(keepScreenOn);
					} else {
						SetKeepScreenOnParams params;
						synchronized (setKeepScreenOnParamsPool) {
							if (setKeepScreenOnParamsPool.isEmpty()) {
								params = new SetKeepScreenOnParams();
							} else {
								params = setKeepScreenOnParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.keepScreenOn = keepScreenOn;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(32, params));
							params.wait();
						}
						params.rpcInterface = null;
						setKeepScreenOnParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setKeepScreenOn(boolean) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 33. It uses its own
			 * pool, separate from setId, even though the holder fields match.
			 */
			@Override
			public final void setLabelFor(int id) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLabelFor(id);
					} else {
						SetLabelForParams params;
						synchronized (setLabelForParamsPool) {
							if (setLabelForParamsPool.isEmpty()) {
								params = new SetLabelForParams();
							} else {
								params = setLabelForParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.id = id;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(33, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLabelForParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setLabelFor(int) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 34.
			 */
			@Override
			public final void setLayoutDirection(int layoutDirection) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLayoutDirection(layoutDirection);
					} else {
						SetLayoutDirectionParams params;
						synchronized (setLayoutDirectionParamsPool) {
							if (setLayoutDirectionParamsPool.isEmpty()) {
								params = new SetLayoutDirectionParams();
							} else {
								params = setLayoutDirectionParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.layoutDirection = layoutDirection;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(34, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLayoutDirectionParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setLayoutDirection(int) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 35.
			 */
			@Override
			public final void setLeft(int left) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLeft(left);
					} else {
						SetLeftParams params;
						synchronized (setLeftParamsPool) {
							if (setLeftParamsPool.isEmpty()) {
								params = new SetLeftParams();
							} else {
								params = setLeftParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.left = left;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(35, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLeftParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setLeft(int) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 36.
			 */
			@Override
			public final void setLongClickable(boolean longClickable) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLongClickable(longClickable);
					} else {
						SetLongClickableParams params;
						synchronized (setLongClickableParamsPool) {
							if (setLongClickableParamsPool.isEmpty()) {
								params = new SetLongClickableParams();
							} else {
								params = setLongClickableParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.longClickable = longClickable;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(36, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLongClickableParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setLongClickable(boolean) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 37.
			 */
			@Override
			public final void setMinimumHeight(int minHeight) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinimumHeight(minHeight);
					} else {
						SetMinimumHeightParams params;
						synchronized (setMinimumHeightParamsPool) {
							if (setMinimumHeightParamsPool.isEmpty()) {
								params = new SetMinimumHeightParams();
							} else {
								params = setMinimumHeightParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minHeight = minHeight;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(37, params));
							params.wait();
						}
						params.rpcInterface = null;
						setMinimumHeightParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setMinimumHeight(int) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 38.
			 */
			@Override
			public final void setMinimumWidth(int minWidth) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinimumWidth(minWidth);
					} else {
						SetMinimumWidthParams params;
						synchronized (setMinimumWidthParamsPool) {
							if (setMinimumWidthParamsPool.isEmpty()) {
								params = new SetMinimumWidthParams();
							} else {
								params = setMinimumWidthParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minWidth = minWidth;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(38, params));
							params.wait();
						}
						params.rpcInterface = null;
						setMinimumWidthParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setMinimumWidth(int) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 39.
			 */
			@Override
			public final void setNextFocusDownId(int nextFocusDownId) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setNextFocusDownId(nextFocusDownId);
					} else {
						SetNextFocusDownIdParams params;
						synchronized (setNextFocusDownIdParamsPool) {
							if (setNextFocusDownIdParamsPool.isEmpty()) {
								params = new SetNextFocusDownIdParams();
							} else {
								params = setNextFocusDownIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.nextFocusDownId = nextFocusDownId;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(39, params));
							params.wait();
						}
						params.rpcInterface = null;
						setNextFocusDownIdParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setNextFocusDownId(int) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 40.
			 */
			@Override
			public final void setNextFocusForwardId(int nextFocusForwardId) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setNextFocusForwardId(nextFocusForwardId);
					} else {
						SetNextFocusForwardIdParams params;
						synchronized (setNextFocusForwardIdParamsPool) {
							if (setNextFocusForwardIdParamsPool.isEmpty()) {
								params = new SetNextFocusForwardIdParams();
							} else {
								params = setNextFocusForwardIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.nextFocusForwardId = nextFocusForwardId;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(40, params));
							params.wait();
						}
						params.rpcInterface = null;
						setNextFocusForwardIdParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setNextFocusForwardId(int) failed", t);
				}
			}

			/**
			 * Same hand-off as setFocusableInTouchMode, using message code 41. The codes run from
			 * 25 to 41 with one per setter, so a new setter needs a code that no other message on
			 * this handler uses.
			 */
			@Override
			public final void setNextFocusLeftId(int nextFocusLeftId) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setNextFocusLeftId(nextFocusLeftId);
					} else {
						SetNextFocusLeftIdParams params;
						synchronized (setNextFocusLeftIdParamsPool) {
							if (setNextFocusLeftIdParamsPool.isEmpty()) {
								params = new SetNextFocusLeftIdParams();
							} else {
								params = setNextFocusLeftIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.nextFocusLeftId = nextFocusLeftId;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(41, params));
							params.wait();
						}
						params.rpcInterface = null;
						setNextFocusLeftIdParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setNextFocusLeftId(int) failed", t);
				}
			}

		}

	}

}
