package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;
import java.util.List;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorTextView extends IRaptorView 
{
	/**
	 * One object that is at once Parcelable, the text view API and the raptor view types. It can
	 * therefore travel across a binder call and also be used directly as a view.
	 */
	static class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorTextView, RaptorView
	{
		private static final Logger logger = Logger.getLogger(IRaptorTextView.Remote.class);
		
		/**
		 * Binder-side adapter that forwards each remote call to the local rpcInterface. Every
		 * method catches Throwable and logs it, so a failure in the view reaches the caller as a
		 * default value instead of an exception.
		 */
		private static final class IRemoteRaptorTextViewStub extends IRemoteRaptorTextView.Stub
		{
			/**
			 * Both pools are static, so one set of reusable parameter objects is shared by every
			 * stub instance. Popping is guarded by the stack's own monitor.
			 */
			private static final Stack<AppendParams> appendParamsPool = new Stack<AppendParams>();
			private static final Stack<AppendAtPointParams> appendAtPointParamsPool = new Stack<AppendAtPointParams>();
			
			private final IRaptorTextView rpcInterface;
			private final Remote remoteContainer;
			// Id of the UI thread; calls arriving on other threads are posted to the handler
			private final long mainThread = handler.getLooper().getThread().getId();
			
			public IRemoteRaptorTextViewStub(IRaptorTextView rpcInterface, Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#getFreezesText()
			 */
			@Override
			public final boolean getFreezesText() throws RemoteException 
			{
				// Boolean getters fall back to false on failure, which matches the unset state, so
				// a failure cannot be told apart from a real false.
				boolean result = false;
				
				try
				{
					result = rpcInterface.getFreezesText();
				} 
				catch (Throwable e) 
				{
					logger.error("getFreezesText() failed", e);
				}
				
				return result;
			}

			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#didTouchFocusSelect()
			 */
			@Override
			public final boolean didTouchFocusSelect() throws RemoteException 
			{
				boolean result = false;
				
				try
				{
					result = rpcInterface.didTouchFocusSelect();
				} 
				catch (Throwable e) 
				{
					logger.error("didTouchFocusSelect() failed", e);
				}
				
				return result;
			}

			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#addTextChangedListener(gov.welvovel.api.ui.text.IRaptorTextWatcher)
			 */
			@Override
			public final void addTextChangedListener(IRaptorTextWatcher.Remote watcher) throws RemoteException 
			{
				IRaptorTextWatcher watcherTemp;
				
				// A null watcher passes through as null. Otherwise the remote wrapper is replaced
				// by its local interface before the view sees it.
				if(watcher == null)
				{
					watcherTemp = null;
				}
				else
				{
					watcherTemp = watcher.getLocalInterface();
				}
				
				try
				{
					rpcInterface.addTextChangedListener(watcherTemp);
				} 
				catch (Throwable e) 
				{
					logger.error("addTextChangedListener(IRaptorTextWatcher) failed", e);
				}	
			}

			/**
			 * Carries the arguments of an append from the binder thread to the handler thread.
			 * Instances are recycled through appendParamsPool.
			 */
			private static final class AppendParams
			{
				public IRaptorTextView rpcInterface;
				public CharSequence text;
			}
			
			/**
			 * Like AppendParams, with the start and end offsets of the ranged append.
			 */
			private static final class AppendAtPointParams
			{
				public IRaptorTextView rpcInterface;
				public CharSequence text;
				public int start;
				public int end;
			}

			
			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#append(java.lang.CharSequence)
			 */
			@Override
			public final void append(CharSequence text) throws RemoteException 
			{
				try
				{		
					// On the handler's own thread the call runs directly. Posting and then waiting
					// here would block the only thread that could process the message.
					if(Thread.currentThread().getId() == this.mainThread)
					{
						rpcInterface.append(text);
					}
					else
					{
						AppendParams params;
						
						synchronized(appendParamsPool)
						{
							if(appendParamsPool.isEmpty())
							{
								params = new AppendParams();
							}
							else
							{
								params = appendParamsPool.pop();
							}
						}
						
						// After the pop, this params object belongs to this call alone until it is
						// pushed back. That is why it can be filled outside the pool lock.
						params.rpcInterface = this.rpcInterface;
						params.text = text;
						
						// The message is sent while this thread holds the params monitor. A notify
						// on params issued by the receiver under the same monitor cannot run until
						// wait() releases that monitor, so the wake-up cannot arrive before this
						// thread is waiting.
						synchronized(params)
						{
							// A what of 0 marks an AppendParams payload. The receiver reads
							// rpcInterface and text from it while this thread waits.
							handler.sendMessage(handler.obtainMessage(0, params));
							// The caller blocks until woken, so append keeps its synchronous
							// contract across threads. If wait is interrupted, the catch below
							// logs it and this params object is never pushed back to the pool.
							params.wait();
						}
						
						// References are cleared before pooling so an idle pooled object does not
						// keep the view or the text reachable.
						params.rpcInterface = null;
						params.text = null;
						
						appendParamsPool.push(params);
					}
				} 
				catch (Throwable e) 
				{
					logger.error("append(CharSequence) failed", e);
				}
			}

			/**
			 * @see gov.welvovel.api.ui.widget.IRaptorTextView#append(java.lang.CharSequence, int, int)
			 */
			@Override
			public final void appendAtPoint(CharSequence text, int start, int end) throws RemoteException 
			{
				try
				{
					if(Thread.currentThread().getId() == this.mainThread)
					{
						rpcInterface.append(text, start, end);
					}
					else
					{
						AppendAtPointParams params;
						
						synchronized(appendAtPointParamsPool)
						{
							if(appendAtPointParamsPool.isEmpty())
							{
								params = new AppendAtPointParams();
							}
							else
							{
								params = appendAtPointParamsPool.pop();
							}
						}
						
						params.rpcInterface = this.rpcInterface;
						params.text = text;
						params.start = start;
						params.end = end;

						synchronized(params)
						{
							// A what of 1 marks an AppendAtPointParams payload, keeping it apart
							// from the plain append message.
							handler.sendMessage(handler.obtainMessage(1, params));
							params.wait();
						}
						
						// Only references are cleared. start and end are plain ints that the next
						// user overwrites.
						params.rpcInterface = null;
						params.text = null;

						appendAtPointParamsPool.push(params);
					}
				} 
				catch (Throwable e) 
				{
					logger.error("appendAtPoint(CharSequence, int, int) failed", e);
				}
			}

			@Override
			public final void beginBatchEdit() throws RemoteException 
			{
				// Unlike append, this and the remaining methods call rpcInterface on whichever
				// thread the call arrives on.
				try
				{
					rpcInterface.beginBatchEdit();
				}
				catch(Throwable e)
				{
					logger.error("beginBatchEdit() failed", e);
				}
			}

			@Override
			public final boolean bringPointIntoView(int offset) throws RemoteException 
			{
				boolean result = false;

				try
				{
					result = rpcInterface.bringPointIntoView(offset);
				}
				catch(Throwable e)
				{
					logger.error("bringPointIntoView(int) failed", e);
				}
				
				return result;
			}

			@Override
			public final void cancelLongPress() throws RemoteException 
			{
				try
				{
					rpcInterface.cancelLongPress();
				}
				catch(Throwable e)
				{
					logger.error("cancelLongPress() failed", e);
				}
			}

			@Override
			public final void endBatchEdit() throws RemoteException 
			{
				try
				{
					rpcInterface.endBatchEdit();
				}
				catch(Throwable e)
				{
					logger.error("endBatchEdit() failed", e);
				}
			}

			@Override
			public final void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags) throws RemoteException 
			{
				try
				{
					// outViews is filled in place by rpcInterface. If that call throws, the list
					// may hold only part of the results.
					rpcInterface.findViewsWithText(outViews, searched, flags);
				}
				catch(Throwable e)
				{
					logger.error("findViewsWithText(List<RaptorView>, CharSequence, int) failed", e);
				}
			}

			@Override
			public final int getAutoLinkMask() throws RemoteException 
			{
				// -1 is the failure value for the int getters. For colour getters it cannot be
				// told apart from a real colour: -1 as ARGB is 0xFFFFFFFF, opaque white.
				int result = -1;

				try
				{
					result = rpcInterface.getAutoLinkMask();					
				}
				catch (Throwable e) 
				{
					logger.error("getAutoLinkMask() failed", e);

				}
				
				return result;
			}

			@Override
			public final int getBaseline() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getBaseline();
				}
				catch (Throwable e)
				{
					logger.error("getBaseline() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundDrawablePadding() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundDrawablePadding();
				}
				catch (Throwable e)
				{
					logger.error("getCompoundDrawablePadding() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingBottom() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingBottom();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingBottom() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingEnd() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingEnd();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingEnd() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingLeft() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingLeft();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingLeft() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingRight() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingRight();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingRight() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingStart() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingStart();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingStart() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCompoundPaddingTop() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCompoundPaddingTop();
				}
				catch(Throwable e)
				{
					logger.error("getCompoundPaddingTop() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCurrentHintTextColor() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getCurrentHintTextColor();
				}
				catch(Throwable e)
				{
					logger.error("getCurrentHintTextColor() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getCurrentTextColor() throws RemoteException 
			{
				// On failure this returns -1, the same int as opaque white text.
				int result = -1;

				try
				{
					result = rpcInterface.getCurrentTextColor();
				}
				catch(Throwable e)
				{
					logger.error("getCurrentTextColor() failed", e);
				}
				
				return result;
			}

			@Override
			public final RaptorEditable getRaptorEditableText() throws RemoteException 
			{
				// Object getters return null on failure, the same result as a view that has no
				// value set.
				RaptorEditable result = null;

				try
				{
					result = rpcInterface.getRaptorEditableText();

				}
				catch(Throwable e)
				{
					logger.error("getRaptorEditableText() failed", e);
				}
				
				return result;
			}

			@Override
			public final String getEllipsize() throws RemoteException 
			{
				String result = null;
				
				try
				{
					// The enum crosses the interface as its constant name, for example
					// TruncateAt.END becomes "END". A null ellipsize mode stays null.
					TextUtils.TruncateAt temp = rpcInterface.getEllipsize();
					
					if(temp != null)
					{
						result = temp.name();
					}

				}
				catch(Throwable e)
				{
					logger.error("getEllipsize() failed", e);
				}
				
				return result;
			}

			@Override
			public final CharSequence getError() throws RemoteException 
			{
				CharSequence result = null;

				try
				{
					result = rpcInterface.getError();

				}
				catch(Throwable e)
				{
					logger.error("getError() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getExtendedPaddingBottom() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getExtendedPaddingBottom();
				}
				catch(Throwable e)
				{
					logger.error("getExtendedPaddingBottom() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getExtendedPaddingTop() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getExtendedPaddingTop();
				}
				catch(Throwable e)
				{
					logger.error("getExtendedPaddingTop() failed", e);
				}
				
				return result;
			}

			@Override
			public final void getFocusedRect(Rect r) throws RemoteException 
			{
				try
				{
					rpcInterface.getFocusedRect(r);
				}
				catch(Throwable e)
				{
					logger.error("getFocusedRect(Rect) failed", e);
				}
			}

			@Override
			public final int getGravity() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getGravity();
				}
				catch(Throwable e)
				{
					logger.error("getGravity() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getHighlightColor() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getHighlightColor();
				}
				catch(Throwable e)
				{
					logger.error("getHighlightColor() failed", e);
				}
				
				return result;
			}

			@Override
			public final CharSequence getHint() throws RemoteException 
			{
				CharSequence result = null;

				try
				{
					result = rpcInterface.getHint();

				}
				catch(Throwable e)
				{
					logger.error("getHint() failed", e);
				}
				
				return result;
			}

			@Override
			public final ColorStateList getHintTextColors() throws RemoteException 
			{
				ColorStateList result = null;

				try
				{
					result = rpcInterface.getHintTextColors();

				}
				catch(Throwable e)
				{
					logger.error("getHintTextColors() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getImeActionId() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getImeActionId();
				}
				catch(Throwable e)
				{
					logger.error("getImeActionId() failed", e);
				}
				
				return result;
			}

			@Override
			public final CharSequence getImeActionLabel() throws RemoteException 
			{
				CharSequence result = null;

				try
				{
					result = rpcInterface.getImeActionLabel();

				}
				catch(Throwable e)
				{
					logger.error("getImeActionLabel() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getImeOptions() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getImeOptions();
				}
				catch(Throwable e)
				{
					logger.error("getImeOptions() failed", e);
				}
				
				return result;
			}

			@Override
			public final boolean getIncludeFontPadding() throws RemoteException 
			{
				boolean result = false;

				try
				{
					result = rpcInterface.getIncludeFontPadding();
				}
				catch(Throwable e)
				{
					logger.error("getIncludeFontPadding() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getInputType() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getInputType();
				}
				catch(Throwable e)
				{
					logger.error("getInputType() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getLineBounds(int line, Rect bounds) throws RemoteException 
			{
				int result = -1;
	
				try
				{
					// bounds is filled by rpcInterface. When the call fails, -1 is returned and
					// bounds may be left unchanged.
					result = rpcInterface.getLineBounds(line, bounds);
				}
				catch(Throwable e)
				{
					logger.error("getLineBounds(int, Rect) failed", e);
				}
				
				return result;
			}

			@Override
			public final int getLineCount() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getLineCount();
				}
				catch(Throwable e)
				{
					logger.error("getLineCount() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getLineHeight() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getLineHeight();
				}
				catch(Throwable e)
				{
					logger.error("getLineHeight() failed", e);
				}
				
				return result;
			}

			@Override
			public final float getLineSpacingExtra() throws RemoteException 
			{
				// Float getters also fall back to -1 on failure. A line spacing multiplier of -1.0
				// does not occur as a normal setting.
				float result = -1;

				try
				{
					result = rpcInterface.getLineSpacingExtra();
				}
				catch(Throwable e)
				{
					logger.error("getLineSpacingExtra() failed", e);
				}
				
				return result;
			}

			@Override
			public final float getLineSpacingMultiplier() throws RemoteException 
			{
				float result = -1;

				try
				{
					result = rpcInterface.getLineSpacingMultiplier();
				}
				catch(Throwable e)
				{
					logger.error("getLineSpacingMultiplier() failed", e);
				}
				
				return result;
			}

			@Override
			public final ColorStateList getLinkTextColors() throws RemoteException 
			{
				ColorStateList result = null;

				try
				{
					result = rpcInterface.getLinkTextColors();

				}
				catch(Throwable e)
				{
					logger.error("getLinkTextColors() failed", e);
				}
				
				return result;
			}

			@Override
			public final boolean getLinksClickable() throws RemoteException 
			{
				boolean result = false;

				try
				{
					result = rpcInterface.getLinksClickable();
				}
				catch(Throwable e)
				{
					logger.error("getLinksClickable() failed", e);
				}
				
				return result;
			}

			/**
			 * getMarqueeRepeatLimit is marked deprecated on the called interface. The warning is
			 * suppressed here because the stub must still forward it.
			 */
			@SuppressWarnings("deprecation")
			@Override
			public final int getMarqueeRepeatLimit() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMarqueeRepeatLimit();
				}
				catch(Throwable e)
				{
					logger.error("getMarqueeRepeatLimit() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMaxEms() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMaxEms();
				}
				catch(Throwable e)
				{
					logger.error("getMaxEms() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMaxHeight() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMaxHeight();
				}
				catch(Throwable e)
				{
					logger.error("getMaxHeight() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMaxLines() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMaxLines();
				}
				catch(Throwable e)
				{
					logger.error("getMaxLines() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMaxWidth() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMaxWidth();
				}
				catch(Throwable e)
				{
					logger.error("getMaxWidth() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMinEms() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMinEms();
				}
				catch(Throwable e)
				{
					logger.error("getMinEms() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMinHeight() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMinHeight();
				}
				catch(Throwable e)
				{
					logger.error("getMinHeight() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMinLines() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMinLines();
				}
				catch(Throwable e)
				{
					logger.error("getMinLines() failed", e);
				}
				
				return result;
			}

			@Override
			public final int getMinWidth() throws RemoteException 
			{
				int result = -1;

				try
				{
					result = rpcInterface.getMinWidth();
				}
				catch(Throwable e)
				{
					logger.error("getMinWidth() failed", e);
				}
				
				return result;
			}	
		}

	}

}
