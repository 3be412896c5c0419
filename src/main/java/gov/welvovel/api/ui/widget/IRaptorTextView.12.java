package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * 
 * A user interface API similar to {@link TextView}
 * 
 * 
 */
public interface IRaptorTextView extends IRaptorView {

	/**
	 * A remote object that is a pointer to a {@link IRaptorTextView} object
	 * 
	 * @see Parcelable
	 * 
	 * 
	 */
	static class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>,
			RaptorView, RaptorTextView {

		/**
		 * Shared by all stubs; records calls that failed.
		 */
		private final static Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Binder-side stub. Each setter runs its call on the handler's thread, either directly or
		 * by posting a message and blocking until it has run.
		 */
		private static final class IRemoteRaptorTextViewStub extends IRemoteRaptorTextView.Stub {

			/**
			 * Carries one setLineSpacing call's target and arguments from a binder thread to the
			 * handler thread. Every Params class below has the same shape: rpcInterface plus that
			 * setter's arguments.
			 */
			private static final class SetLineSpacingParams {

				public IRaptorTextView rpcInterface;

				public float add;

				public float mult;

			}

			/**
			 * The pools are static, so all stub instances share them. A params object is taken
			 * before a cross-thread call and pushed back after it, so each pool grows to the
			 * largest number of calls of that kind that were waiting at once.
			 */
			private static final Stack<SetLineSpacingParams> setLineSpacingParamsPool = new Stack<SetLineSpacingParams>();

			private static final class SetInputTypeParams {

				public IRaptorTextView rpcInterface;

				public int type;

			}

			private static final Stack<SetInputTypeParams> setInputTypeParamsPool = new Stack<SetInputTypeParams>();

			private static final class SetIncludeFontPaddingParams {

				public IRaptorTextView rpcInterface;

				public boolean includepad;

			}

			private static final Stack<SetIncludeFontPaddingParams> setIncludeFontPaddingParamsPool = new Stack<SetIncludeFontPaddingParams>();

			private static final class SetImeOptionsParams {

				public IRaptorTextView rpcInterface;

				public int imeOptions;

			}

			private static final Stack<SetImeOptionsParams> setImeOptionsParamsPool = new Stack<SetImeOptionsParams>();

			private static final class SetHorizontallyScrollingParams {

				public IRaptorTextView rpcInterface;

				public boolean whether;

			}

			private static final Stack<SetHorizontallyScrollingParams> setHorizontallyScrollingParamsPool = new Stack<SetHorizontallyScrollingParams>();

			private static final class SetHintTextColorByIdParams {

				public IRaptorTextView rpcInterface;

				public int color;

			}

			private static final Stack<SetHintTextColorByIdParams> setHintTextColorByIdParamsPool = new Stack<SetHintTextColorByIdParams>();

			private static final class SetHintTextColorParams {

				public IRaptorTextView rpcInterface;

				public ColorStateList colors;

			}

			private static final Stack<SetHintTextColorParams> setHintTextColorParamsPool = new Stack<SetHintTextColorParams>();

			private static final class SetHintByIdParams {

				public IRaptorTextView rpcInterface;

				public int resid;

			}

			private static final Stack<SetHintByIdParams> setHintByIdParamsPool = new Stack<SetHintByIdParams>();

			private static final class SetHintParams {

				public IRaptorTextView rpcInterface;

				public CharSequence hint;

			}

			private static final Stack<SetHintParams> setHintParamsPool = new Stack<SetHintParams>();

			private static final class SetHighlightColorParams {

				public IRaptorTextView rpcInterface;

				public int color;

			}

			private static final Stack<SetHighlightColorParams> setHighlightColorParamsPool = new Stack<SetHighlightColorParams>();

			private static final class SetHeightParams {

				public IRaptorTextView rpcInterface;

				public int pixels;

			}

			private static final Stack<SetHeightParams> setHeightParamsPool = new Stack<SetHeightParams>();

			private static final class SetGravityParams {

				public IRaptorTextView rpcInterface;

				public int gravity;

			}

			private static final Stack<SetGravityParams> setGravityParamsPool = new Stack<SetGravityParams>();

			private static final class SetFreezesTextParams {

				public IRaptorTextView rpcInterface;

				public boolean freezesText;

			}

			private static final Stack<SetFreezesTextParams> setFreezesTextParamsPool = new Stack<SetFreezesTextParams>();

			private static final class SetExtractedTextParams {

				public IRaptorTextView rpcInterface;

				public ExtractedText text;

			}

			private static final Stack<SetExtractedTextParams> setExtractedTextParamsPool = new Stack<SetExtractedTextParams>();

			private static final class SetErrorParams {

				public IRaptorTextView rpcInterface;

				public CharSequence error;

			}

			private static final Stack<SetErrorParams> setErrorParamsPool = new Stack<SetErrorParams>();

			private static final class SetEnabledParams {

				public IRaptorTextView rpcInterface;

				public boolean enabled;

			}

			private static final Stack<SetEnabledParams> setEnabledParamsPool = new Stack<SetEnabledParams>();

			private static final class SetEmsParams {

				public IRaptorTextView rpcInterface;

				public int ems;

			}

			private static final Stack<SetEmsParams> setEmsParamsPool = new Stack<SetEmsParams>();

			private static final class SetEllipsizeParams {

				public IRaptorTextView rpcInterface;

				public TextUtils.TruncateAt where;

			}

			private static final Stack<SetEllipsizeParams> setEllipsizeParamsPool = new Stack<SetEllipsizeParams>();

			/**
			 * The view every call here forwards to.
			 */
			private final IRaptorTextView rpcInterface;

			// Calls from any other thread are posted to the handler and wait for it to run them
			private final long mainThread = handler.getLooper().getThread().getId();

			@Override
			public final void setEllipsize(String where) throws RemoteException {
				// Converts the enum name sent over the binder into a TruncateAt; null passes
				// through as null. This runs outside the try, so a name that matches no constant
				// makes valueOf throw IllegalArgumentException to the caller instead of being
				// logged.
				TextUtils.TruncateAt whereTemp = null;
				if (where != null) {
					whereTemp = TextUtils.TruncateAt.valueOf(where);
				}
				try {
					// Runs the call directly on the handler's own thread. Posting from that thread
					// and then waiting would block the very thread that has to run the message, so
					// the call would never return.
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setEllipsize(whereTemp);
					} else {
						final SetEllipsizeParams params;
						synchronized (setEllipsizeParamsPool) {
							// Stack is thread-safe per call, but isEmpty followed by pop must be
							// one step under the pool lock. Otherwise two threads could both see
							// one element, and the second pop would throw EmptyStackException.
							if (setEllipsizeParamsPool.isEmpty()) {
								params = new SetEllipsizeParams();
							} else {
								params = setEllipsizeParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.where = whereTemp;
						// Holding the params monitor across sendMessage and wait means the handler
						// can take this lock, and so can notify, only after wait has released it.
						// A notify cannot arrive before the wait has begun and be lost.
						synchronized (params) {
							// Code 9 travels with SetEllipsizeParams. Each setter in this stub
							// sends its own code, 9 through 26, so a code and its params type must
							// stay paired.
							handler.sendMessage(handler.obtainMessage(
									9, params));
							params.wait();
						}
						// Reached only after the wait has returned. Clearing the references keeps
						// a pooled object from holding the view or the string alive. Primitive
						// fields are left as they are and are overwritten on reuse. If wait
						// throws, this object is not pushed back, and the pool makes a new one
						// when it next runs empty.
						params.rpcInterface = null;
						params.where = null;
						setEllipsizeParamsPool.push(params);
					}
				} catch (Throwable e) {
					// Every failure inside the try, including an interrupted wait, is only logged.
					// The caller gets no exception, and RemoteException is never thrown from this
					// body.
					logger.error("setEllipsize(TextUtils.TruncateAt) failed",
							e);
				}
			}

			/**
			 * Same pattern as setEllipsize, sent with code 10; the int is passed unchanged.
			 */
			@Override
			public final void setEms(int ems) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setEms(ems);
					} else {
						final SetEmsParams params;
						synchronized (setEmsParamsPool) {
							if (setEmsParamsPool.isEmpty()) {
								params = new SetEmsParams();
							} else {
								params = setEmsParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.ems = ems;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									10, params));
							params.wait();
						}
						params.rpcInterface = null;
						setEmsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setEms(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 11.
			 */
			@Override
			public final void setEnabled(boolean enabled)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setEnabled(enabled);
					} else {
						final SetEnabledParams params;
						synchronized (setEnabledParamsPool) {
							if (setEnabledParamsPool.isEmpty()) {
								params = new SetEnabledParams();
							} else {
								params = setEnabledParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.enabled = enabled;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									11, params));
							params.wait();
						}
						params.rpcInterface = null;
						setEnabledParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setEnabled(boolean) failed", e);
				}
			}

			/**
			 * Same pattern, code 12. The error text is cleared after the call, so the pool holds
			 * no reference to it.
			 */
			@Override
			public final void setError(CharSequence error)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setError(error);
					} else {
						final SetErrorParams params;
						synchronized (setErrorParamsPool) {
							if (setErrorParamsPool.isEmpty()) {
								params = new SetErrorParams();
							} else {
								params = setErrorParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.error = error;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									12, params));
							params.wait();
						}
						params.rpcInterface = null;
						params.error = null;
						setErrorParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setError(CharSequence) failed", e);
				}
			}

			/**
			 * Same pattern, code 13. Only rpcInterface is cleared, so the pooled object keeps the
			 * last ExtractedText until it is reused.
			 */
			@Override
			public final void setExtractedText(ExtractedText text)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setExtractedText(text);
					} else {
						final SetExtractedTextParams params;
						synchronized (setExtractedTextParamsPool) {
							if (setExtractedTextParamsPool.isEmpty()) {
								params = new SetExtractedTextParams();
							} else {
								params = setExtractedTextParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.text = text;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									13, params));
							params.wait();
						}
						params.rpcInterface = null;
						setExtractedTextParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setExtractedText(ExtractedText) failed", e);
				}
			}

			/**
			 * Same pattern, code 14.
			 */
			@Override
			public final void setFreezesText(boolean freezesText)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setFreezesText(freezesText);
					} else {
						final SetFreezesTextParams params;
						synchronized (setFreezesTextParamsPool) {
							if (setFreezesTextParamsPool.isEmpty()) {
								params = new SetFreezesTextParams();
							} else {
								params = setFreezesTextParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.freezesText = freezesText;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									14, params));
							params.wait();
						}
						params.rpcInterface = null;
						setFreezesTextParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setFreezesText(boolean) failed", e);
				}
			}

			/**
			 * Same pattern, code 15; the gravity flags pass unchanged.
			 */
			@Override
			public final void setGravity(int gravity) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setGravity(gravity);
					} else {
						final SetGravityParams params;
						synchronized (setGravityParamsPool) {
							if (setGravityParamsPool.isEmpty()) {
								params = new SetGravityParams();
							} else {
								params = setGravityParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.gravity = gravity;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									15, params));
							params.wait();
						}
						params.rpcInterface = null;
						setGravityParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setGravity(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 16.
			 */
			@Override
			public final void setHeight(int pixels) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHeight(pixels);
					} else {
						final SetHeightParams params;
						synchronized (setHeightParamsPool) {
							if (setHeightParamsPool.isEmpty()) {
								params = new SetHeightParams();
							} else {
								params = setHeightParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.pixels = pixels;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									16, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHeightParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHeight(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 17.
			 */
			@Override
			public final void setHighlightColor(int color)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHighlightColor(color);
					} else {
						final SetHighlightColorParams params;
						synchronized (setHighlightColorParamsPool) {
							if (setHighlightColorParamsPool.isEmpty()) {
								params = new SetHighlightColorParams();
							} else {
								params = setHighlightColorParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.color = color;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									17, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHighlightColorParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHighlightColor(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 18. The hint is cleared after the call, so the pool holds no
			 * reference to it.
			 */
			@Override
			public final void setHint(CharSequence hint) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHint(hint);
					} else {
						final SetHintParams params;
						synchronized (setHintParamsPool) {
							if (setHintParamsPool.isEmpty()) {
								params = new SetHintParams();
							} else {
								params = setHintParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.hint = hint;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									18, params));
							params.wait();
						}
						params.rpcInterface = null;
						params.hint = null;
						setHintParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHint(CharSequence) failed", e);
				}
			}

			/**
			 * Forwards to the int overload of setHint, sent with code 19.
			 */
			@Override
			public final void setHintById(int resid) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHint(resid);
					} else {
						final SetHintByIdParams params;
						synchronized (setHintByIdParamsPool) {
							if (setHintByIdParamsPool.isEmpty()) {
								params = new SetHintByIdParams();
							} else {
								params = setHintByIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.resid = resid;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									19, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHintByIdParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHintById(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 20. Only rpcInterface is cleared, so the pooled object keeps the
			 * last ColorStateList until it is reused.
			 */
			@Override
			public final void setHintTextColor(ColorStateList colors)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHintTextColor(colors);
					} else {
						final SetHintTextColorParams params;
						synchronized (setHintTextColorParamsPool) {
							if (setHintTextColorParamsPool.isEmpty()) {
								params = new SetHintTextColorParams();
							} else {
								params = setHintTextColorParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.colors = colors;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									20, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHintTextColorParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error(
							"setHintTextColor(ColorStateList) failed", e);
				}
			}

			/**
			 * Forwards to the int overload of setHintTextColor, sent with code 21.
			 */
			@Override
			public final void setHintTextColorById(int color)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHintTextColor(color);
					} else {
						final SetHintTextColorByIdParams params;
						synchronized (setHintTextColorByIdParamsPool) {
							if (setHintTextColorByIdParamsPool.isEmpty()) {
								params = new SetHintTextColorByIdParams();
							} else {
								params = setHintTextColorByIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.color = color;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									21, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHintTextColorByIdParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHintTextColorById(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 22.
			 */
			@Override
			public final void setHorizontallyScrolling(boolean whether)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHorizontallyScrolling(whether);
					} else {
						final SetHorizontallyScrollingParams params;
						synchronized (setHorizontallyScrollingParamsPool) {
							if (setHorizontallyScrollingParamsPool.isEmpty()) {
								params = new SetHorizontallyScrollingParams();
							} else {
								params = setHorizontallyScrollingParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.whether = whether;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									22, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHorizontallyScrollingParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setHorizontallyScrolling(boolean) failed", e);
				}
			}

			/**
			 * Same pattern, code 23; the option flags pass unchanged.
			 */
			@Override
			public final void setImeOptions(int imeOptions)
					throws RemoteException { 
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setImeOptions(imeOptions);
					} else {
						final SetImeOptionsParams params;
						synchronized (setImeOptionsParamsPool) {
							if (setImeOptionsParamsPool.isEmpty()) {
								params = new SetImeOptionsParams();
							} else {
								params = setImeOptionsParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.imeOptions = imeOptions;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									23, params));
							params.wait();
						}
						params.rpcInterface = null;
						setImeOptionsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setImeOptions(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 24.
			 */
			@Override
			public final void setIncludeFontPadding(boolean includepad)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setIncludeFontPadding(includepad);
					} else {
						final SetIncludeFontPaddingParams params;
						synchronized (setIncludeFontPaddingParamsPool) {
							if (setIncludeFontPaddingParamsPool.isEmpty()) {
								params = new SetIncludeFontPaddingParams();
							} else {
								params = setIncludeFontPaddingParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.includepad = includepad;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									24, params));
							params.wait();
						}
						params.rpcInterface = null;
						setIncludeFontPaddingParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setIncludeFontPadding(boolean) failed", e);
				}
			}

			/**
			 * Same pattern, code 25; the type flags pass unchanged.
			 */
			@Override
			public final void setInputType(int type) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setInputType(type);
					} else {
						final SetInputTypeParams params;
						synchronized (setInputTypeParamsPool) {
							if (setInputTypeParamsPool.isEmpty()) {
								params = new SetInputTypeParams();
							} else {
								params = setInputTypeParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.type = type;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									25, params));
							params.wait();
						}
						params.rpcInterface = null;
						setInputTypeParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setInputType(int) failed", e);
				}
			}

			/**
			 * Same pattern, code 26. Both floats are copied into the params and passed unchanged,
			 * in the order add, then mult.
			 */
			@Override
			public final void setLineSpacing(float add, float mult)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLineSpacing(add, mult);
					} else {
						final SetLineSpacingParams params;
						synchronized (setLineSpacingParamsPool) {
							if (setLineSpacingParamsPool.isEmpty()) {
								params = new SetLineSpacingParams();
							} else {
								params = setLineSpacingParamsPool
										.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.add = add;
						params.mult = mult;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									26, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLineSpacingParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setLineSpacing(float, float) failed", e);
				}
			}

		}

	}
}
