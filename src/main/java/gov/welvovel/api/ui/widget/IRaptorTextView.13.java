package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Text-view contract layered on IRaptorView.
 */
public interface IRaptorTextView extends IRaptorView {
	/**
	 * Carries IRaptorTextView calls across process boundaries; the nested stub receives them on
	 * the binder side.
	 */
	public static class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView, RaptorTextView {
		private final static Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Binder-side stub. Each setter either runs directly on the handler's thread, or hands its
		 * arguments to that thread in a pooled params object and blocks until woken.
		 */
		private static final class IRemoteRaptorTextViewStub extends IRemoteRaptorTextView.Stub {
			/**
			 * One holder class per setter carries its arguments across threads. The stub's
			 * rpcInterface is copied in so the handler needs nothing but the message.
			 */
			private static final class SetLinesParams {
				public IRaptorTextView rpcInterface;
				public int lines;
			}
			/**
			 * The pools are static, so one params object may serve any stub instance in turn. They
			 * only grow, up to the most callers ever waiting in one setter at once. For example,
			 * three binder threads blocked in setLines together leave three objects here
			 * afterwards.
			 */
			private static final Stack<SetLinesParams> setLinesParamsPool = new Stack<SetLinesParams>();
			
			private static final class SetLinkTextColorParams {
				public IRaptorTextView rpcInterface;
				public ColorStateList colors;
			}
			private static final Stack<SetLinkTextColorParams> setLinkTextColorParamsPool = new Stack<SetLinkTextColorParams>();
			
			private static final class SetLinkTextColorByIdParams {
				public IRaptorTextView rpcInterface;
				public int color;
			}
			private static final Stack<SetLinkTextColorByIdParams> setLinkTextColorByIdParamsPool = new Stack<SetLinkTextColorByIdParams>();
			
			private static final class SetLinksClickableParams {
				public IRaptorTextView rpcInterface;
				public boolean whether;
			}
			private static final Stack<SetLinksClickableParams> setLinksClickableParamsPool = new Stack<SetLinksClickableParams>();
			
			private static final class SetMarqueeRepeatLimitParams {
				public IRaptorTextView rpcInterface;
				public int marqueeLimit;
			}
			private static final Stack<SetMarqueeRepeatLimitParams> setMarqueeRepeatLimitParamsPool = new Stack<SetMarqueeRepeatLimitParams>();
			
			private static final class SetMaxEmsParams {
				public IRaptorTextView rpcInterface;
				public int maxems;
			}
			private static final Stack<SetMaxEmsParams> setMaxEmsParamsPool = new Stack<SetMaxEmsParams>();
			
			private static final class SetMaxHeightParams {
				public IRaptorTextView rpcInterface;
				public int maxHeight;
			}
			private static final Stack<SetMaxHeightParams> setMaxHeightParamsPool = new Stack<SetMaxHeightParams>();
			
			private static final class SetMaxLinesParams {
				public IRaptorTextView rpcInterface;
				public int maxlines;
			}
			private static final Stack<SetMaxLinesParams> setMaxLinesParamsPool = new Stack<SetMaxLinesParams>();
			
			private static final class SetMaxWidthParams {
				public IRaptorTextView rpcInterface;
				public int maxpixels;
			}
			private static final Stack<SetMaxWidthParams> setMaxWidthParamsPool = new Stack<SetMaxWidthParams>();
			
			private static final class SetMinEmsParams {
				public IRaptorTextView rpcInterface;
				public int minems;
			}
			private static final Stack<SetMinEmsParams> setMinEmsParamsPool = new Stack<SetMinEmsParams>();
			
			private static final class SetMinHeightParams {
				public IRaptorTextView rpcInterface;
				public int minHeight;
			}
			private static final Stack<SetMinHeightParams> setMinHeightParamsPool = new Stack<SetMinHeightParams>();
			
			private static final class SetMinLinesParams {
				public IRaptorTextView rpcInterface;
				public int minlines;
			}
			private static final Stack<SetMinLinesParams> setMinLinesParamsPool = new Stack<SetMinLinesParams>();
		
			private static final class SetMinWidthParams {
				public IRaptorTextView rpcInterface;
				public int minpixels;
			}
			private static final Stack<SetMinWidthParams> setMinWidthParamsPool = new Stack<SetMinWidthParams>();
			
			private static final class SetOnEditorActionListenerParams {
				public IRaptorTextView rpcInterface;
				public IRaptorOnEditorActionListener l;
			}
			private static final Stack<SetOnEditorActionListenerParams> setOnEditorActionListenerParamsPool = new Stack<SetOnEditorActionListenerParams>();
			
			private static final class SetPaddingParams {
				public IRaptorTextView rpcInterface;
				public int left;
				public int top;
				public int right;
				public int bottom;
			}
			private static final Stack<SetPaddingParams> setPaddingParamsPool = new Stack<SetPaddingParams>();
			
			private static final class SetPaddingRelativeParams {
				public IRaptorTextView rpcInterface;
				public int start;
				public int top;
				public int end;
				public int bottom;
			}
			private static final Stack<SetPaddingRelativeParams> setPaddingRelativeParamsPool = new Stack<SetPaddingRelativeParams>();
			
			private static final class SetPaintFlagsParams {
				public IRaptorTextView rpcInterface;
				public int flags;
			}
			private static final Stack<SetPaintFlagsParams> setPaintFlagsParamsPool = new Stack<SetPaintFlagsParams>();
			
			// Calls made on the handler's thread run directly; others are posted and awaited
			private final long mainThread = handler.getLooper().getThread().getId();
			/**
			 * Target of every forwarded call, on both the direct and the posted path.
			 */
			private final IRaptorTextView rpcInterface;
			
			@Override
			public final void setLines(int lines) throws RemoteException {
				try {
					// Posting from the handler's own thread and then waiting would block the only
					// thread that can process the message, so that case calls straight through.
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLines(lines);
					} else {
						final SetLinesParams params;
						// isEmpty() and pop() must run under one lock. Otherwise another caller
						// could take the last object between the two calls, and pop() would throw
						// EmptyStackException. Stack's own methods are synchronized, so the later
						// push is a single locked call.
						synchronized (setLinesParamsPool) {
							if (setLinesParamsPool.isEmpty()) {
								params = new SetLinesParams();
							} else {
								params = setLinesParamsPool.pop();
							}
						}
						// Once popped, the object belongs to this caller alone, so filling it
						// needs no pool lock.
						params.rpcInterface = rpcInterface;
						params.lines = lines;
						
						// The message is sent while this thread holds the monitor of params, so
						// the handler thread cannot lock params to call notify until wait() has
						// released it. A wake-up therefore cannot arrive before the caller has
						// started waiting.
						synchronized (params) {
							// The params object travels as the message's untyped obj. Every setter
							// in this stub uses a different code, 27 through 43, to tell the types
							// apart.
							handler.sendMessage(handler.obtainMessage(27, params));
							params.wait();
						}
						
						// The pool outlives this call, so the view reference is dropped before the
						// object goes back. The int field is simply overwritten on next use.
						params.rpcInterface = null;
						setLinesParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setLines(int) failed", e);
				}
			}
					
			@Override
			public final void setLinkTextColor(ColorStateList colors) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLinkTextColor(colors);
					} else {
						final SetLinkTextColorParams params;
						synchronized (setLinkTextColorParamsPool) {
							if (setLinkTextColorParamsPool.isEmpty()) {
								params = new SetLinkTextColorParams();
							} else {
								params = setLinkTextColorParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.colors = colors;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(28, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setLinkTextColorParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setLinkTextColor(ColorStateList) failed", e);
				}
			}
					
			/**
			 * AIDL does not allow overloaded method names, so the int variant is exposed under its
			 * own name and forwards to setLinkTextColor(int).
			 */
			@Override
			public final void setLinkTextColorById(int color) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLinkTextColor(color);
					} else {
						final SetLinkTextColorByIdParams params;
						synchronized (setLinkTextColorByIdParamsPool) {
							if (setLinkTextColorByIdParamsPool.isEmpty()) {
								params = new SetLinkTextColorByIdParams();
							} else {
								params = setLinkTextColorByIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.color = color;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(29, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setLinkTextColorByIdParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setLinkTextColorById(int) failed", e);
				}
			}
					
			@Override
			public final void setLinksClickable(boolean whether) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLinksClickable(whether);
					} else {
						final SetLinksClickableParams params;
						synchronized (setLinksClickableParamsPool) {
							if (setLinksClickableParamsPool.isEmpty()) {
								params = new SetLinksClickableParams();
							} else {
								params = setLinksClickableParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.whether = whether;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(30, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setLinksClickableParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setLinksClickable(boolean) failed", e);
				}
			}
					
			@Override
			public final void setMarqueeRepeatLimit(int marqueeLimit) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMarqueeRepeatLimit(marqueeLimit);
					} else {
						final SetMarqueeRepeatLimitParams params;
						synchronized (setMarqueeRepeatLimitParamsPool) {
							if (setMarqueeRepeatLimitParamsPool.isEmpty()) {
								params = new SetMarqueeRepeatLimitParams();
							} else {
								params = setMarqueeRepeatLimitParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.marqueeLimit = marqueeLimit;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(31, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMarqueeRepeatLimitParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMarqueeRepeatLimit(int) failed", e);
				}
			}
					
			@Override
			public final void setMaxEms(int maxems) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxEms(maxems);
					} else {
						final SetMaxEmsParams params;
						synchronized (setMaxEmsParamsPool) {
							if (setMaxEmsParamsPool.isEmpty()) {
								params = new SetMaxEmsParams();
							} else {
								params = setMaxEmsParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.maxems = maxems;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(32, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMaxEmsParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMaxEms(int) failed", e);
				}
			}
					
			@Override
			public final void setMaxHeight(int maxHeight) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxHeight(maxHeight);
					} else {
						final SetMaxHeightParams params;
						synchronized (setMaxHeightParamsPool) {
							if (setMaxHeightParamsPool.isEmpty()) {
								params = new SetMaxHeightParams();
							} else {
								params = setMaxHeightParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.maxHeight = maxHeight;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(33, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMaxHeightParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMaxHeight(int) failed", e);
				}
			}
					
			@Override
			public final void setMaxLines(int maxlines) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxLines(maxlines);
					} else {
						final SetMaxLinesParams params;
						synchronized (setMaxLinesParamsPool) {
							if (setMaxLinesParamsPool.isEmpty()) {
								params = new SetMaxLinesParams();
							} else {
								params = setMaxLinesParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.maxlines = maxlines;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(34, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMaxLinesParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMaxLines(int) failed", e);
				}
			}
							
			@Override
			public final void setMaxWidth(int maxpixels) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxWidth(maxpixels);
					} else {
						final SetMaxWidthParams params;
						synchronized (setMaxWidthParamsPool) {
							if (setMaxWidthParamsPool.isEmpty()) {
								params = new SetMaxWidthParams();
							} else {
								params = setMaxWidthParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.maxpixels = maxpixels;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(35, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMaxWidthParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMaxWidth(int) failed", e);
				}
			}
							
			@Override
			public final void setMinEms(int minems) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinEms(minems);
					} else {
						final SetMinEmsParams params;
						synchronized (setMinEmsParamsPool) {
							if (setMinEmsParamsPool.isEmpty()) {
								params = new SetMinEmsParams();
							} else {
								params = setMinEmsParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minems = minems;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(36, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMinEmsParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMinEms(int) failed", e);
				}
			}
							
			@Override
			public final void setMinHeight(int minHeight) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinHeight(minHeight);
					} else {
						final SetMinHeightParams params;
						synchronized (setMinHeightParamsPool) {
							if (setMinHeightParamsPool.isEmpty()) {
								params = new SetMinHeightParams();
							} else {
								params = setMinHeightParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minHeight = minHeight;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(37, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMinHeightParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMinHeight(int) failed", e);
				}
			}
							
			@Override
			public final void setMinLines(int minlines) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinLines(minlines);
					} else {
						final SetMinLinesParams params;
						synchronized (setMinLinesParamsPool) {
							if (setMinLinesParamsPool.isEmpty()) {
								params = new SetMinLinesParams();
							} else {
								params = setMinLinesParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minlines = minlines;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(38, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMinLinesParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMinLines(int) failed", e);
				}
			}
							
			@Override
			public final void setMinWidth(int minpixels) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinWidth(minpixels);
					} else {
						final SetMinWidthParams params;
						synchronized (setMinWidthParamsPool) {
							if (setMinWidthParamsPool.isEmpty()) {
								params = new SetMinWidthParams();
							} else {
								params = setMinWidthParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minpixels = minpixels;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(39, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setMinWidthParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setMinWidth(int) failed", e);
				}
			}
							
			@Override
			public final void setOnEditorActionListener(IRaptorOnEditorActionListener.Remote l) throws RemoteException {
				// The remote wrapper is unwrapped to its local interface before either path uses
				// it. A null listener stays null and is forwarded as null.
				IRaptorOnEditorActionListener lTemp = null;
				if (l != null) {
					lTemp = l.getLocalInterface();
				}
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setOnEditorActionListener(lTemp);
					} else {
						final SetOnEditorActionListenerParams params;
						synchronized (setOnEditorActionListenerParamsPool) {
							if (setOnEditorActionListenerParamsPool.isEmpty()) {
								params = new SetOnEditorActionListenerParams();
							} else {
								params = setOnEditorActionListenerParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.l = lTemp;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(40, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						// Unlike the setters that carry only numbers, this params object also
						// holds a listener reference. It is dropped along with the view reference
						// so the pool keeps neither alive.
						params.l = null;
						setOnEditorActionListenerParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setOnEditorActionListener(IRaptorOnEditorActionListener) failed", e);
				}
			}
									
			@Override
			public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setPadding(left, top, right, bottom);
					} else {
						final SetPaddingParams params;
						synchronized (setPaddingParamsPool) {
							if (setPaddingParamsPool.isEmpty()) {
								params = new SetPaddingParams();
							} else {
								params = setPaddingParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.left = left;
						params.top = top;
						params.right = right;
						params.bottom = bottom;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(41, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setPaddingParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setPadding(int, int, int, int) failed", e);
				}
			}
									
			@Override
			public final void setPaddingRelative(int start, int top, int end, int bottom) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setPaddingRelative(start, top, end, bottom);
					} else {
						final SetPaddingRelativeParams params;
						synchronized (setPaddingRelativeParamsPool) {
							if (setPaddingRelativeParamsPool.isEmpty()) {
								params = new SetPaddingRelativeParams();
							} else {
								params = setPaddingRelativeParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.start = start;
						params.top = top;
						params.end = end;
						params.bottom = bottom;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(42, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setPaddingRelativeParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setPaddingRelative(int, int, int, int) failed", e);
				}
			}
									
			@Override
			public final void setPaintFlags(int flags) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setPaintFlags(flags);
					} else {
						final SetPaintFlagsParams params;
						synchronized (setPaintFlagsParamsPool) {
							if (setPaintFlagsParamsPool.isEmpty()) {
								params = new SetPaintFlagsParams();
							} else {
								params = setPaintFlagsParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.flags = flags;
						
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(43, params));
							params.wait();
						}
						
						params.rpcInterface = null;
						setPaintFlagsParamsPool.push(params);
					}
				} catch (final Throwable e) {
					logger.error("setPaintFlags(int) failed", e);
				}
			}
									
		}
		
	}

}
