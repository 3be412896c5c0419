package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;
import android.widget.TextView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorTextView extends IRaptorView {
	/**
	 * This is the remote-facing form of a text view. It is Parcelable so it can cross process
	 * boundaries, and it exposes the view through the IRaptorTextView API.
	 */
	public static class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView, RaptorTextView
	{
		private static final Logger logger = Logger.getLogger(Remote.class);
	
		/**
		 * Binder stub that runs incoming calls on the main thread, posting them
		 * through the handler and waiting when called from another thread.
		 */
		private static final class IRemoteRaptorTextViewStub extends IRemoteRaptorTextView.Stub
		{
			/**
			 * There is one free-list of argument holders per posted call type, shared by all
			 * stubs, so repeated off-thread calls reuse objects instead of allocating.
			 */
			private static final Stack<SetTextKeepStateWithBufferTypeParams> setTextKeepStateWithBufferTypeParamsPool = new Stack<SetTextKeepStateWithBufferTypeParams>();
			private static final Stack<SetTextLocaleParams> setTextLocaleParamsPool = new Stack<SetTextLocaleParams>();
			private static final Stack<SetTextScaleXParams> setTextScaleXParamsPool = new Stack<SetTextScaleXParams>();
			private static final Stack<SetTextSizeParams> setTextSizeParamsPool = new Stack<SetTextSizeParams>();
			private static final Stack<SetTextSizeWithUnitsParams> setTextSizeWithUnitsParamsPool = new Stack<SetTextSizeWithUnitsParams>();
			private static final Stack<SetWidthParams> setWidthParamsPool = new Stack<SetWidthParams>();
		
			/**
			 * This is the view every incoming call is forwarded to, either directly or through a
			 * posted holder.
			 */
			private final IRaptorTextView rpcInterface;
			/**
			 * This is the ID of the thread behind the handler's looper, read once when the stub is
			 * built. Each method compares the calling thread against it to choose between a direct
			 * call and a posted one.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			
			public final void setTextKeepStateWithBufferType(CharSequence text, String type) throws RemoteException
			{
				TextView.BufferType typeTemp = null;
				{
					// A null type name stays null. A name that matches no BufferType constant
					// throws IllegalArgumentException here, before the try, so it reaches the
					// binder caller instead of being logged.
					if (type != null) typeTemp = TextView.BufferType.valueOf(type);
				}
				
				try
				{
					// Calls arriving on the handler's own thread run directly. Posting and then
					// waiting there would block the only thread that could handle the message, so
					// the call would never finish.
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setTextKeepState(text, typeTemp);
					}
					else
					{
						SetTextKeepStateWithBufferTypeParams p;
						// Pops and allocations are guarded by the pool's monitor because binder
						// calls can arrive on several threads at once. An empty pool simply yields
						// a fresh holder.
						synchronized (setTextKeepStateWithBufferTypeParamsPool)
						{
							if (setTextKeepStateWithBufferTypeParamsPool.isEmpty())
							{
								p = new SetTextKeepStateWithBufferTypeParams();
							}
							else
							{
								p = setTextKeepStateWithBufferTypeParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.text = text;
						p.type = typeTemp;
						
						// The message is sent while p's monitor is held. Code that handles it can
						// only notify on p once wait() has released that monitor, so the notify
						// cannot come before the wait starts.
						synchronized(p)
						{
							// The 'what' code 60 tells the handler which call to make with p. Each
							// method has its own code (61 to 65 below), and the code must match
							// the holder type it carries.
							handler.sendMessage(handler.obtainMessage(60, p));
							// The caller blocks here until p is notified. That makes the remote
							// call synchronous even though the work runs on the handler thread.
							p.wait();
						}
																
						// Reference fields are cleared before p goes back to the pool. This stops
						// a pooled holder from keeping the view or text alive, and a reused holder
						// never carries an earlier caller's values.
						p.rpcInterface = null;
						p.text = null;
						p.type = null;
						
						// The holder goes back to the pool only on the normal path. If anything
						// before this throws, the holder is dropped and a later call allocates a
						// new one.
						setTextKeepStateWithBufferTypeParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextKeepStateWithBufferType(CharSequence, TextView.BufferType) failed", t);
				}
			}
			
			public final void setTextLocale(SerializableParcelable params) throws RemoteException
			{
				java.util.Locale paramsTemp = null;
				{
					// A null params leaves the locale null. The cast sits outside the try, so a
					// payload that is not a Locale throws ClassCastException straight to the
					// caller.
					if (params != null) paramsTemp = (java.util.Locale) params.getSerializable();
				}
				
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setTextLocale(paramsTemp);
					}
					else
					{
						SetTextLocaleParams p;
						synchronized (setTextLocaleParamsPool)
						{
							if (setTextLocaleParamsPool.isEmpty())
							{
								p = new SetTextLocaleParams();
							}
							else
							{
								p = setTextLocaleParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.locale = paramsTemp;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(61, p));
							p.wait();
						}
																
						p.rpcInterface = null;
						p.locale = null;
						
						setTextLocaleParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextLocale(Locale) failed", t);
				}
			}
			
			public final void setTextScaleX(float size) throws RemoteException
			{
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setTextScaleX(size);
					}
					else
					{
						SetTextScaleXParams p;
						synchronized (setTextScaleXParamsPool)
						{
							if (setTextScaleXParamsPool.isEmpty())
							{
								p = new SetTextScaleXParams();
							}
							else
							{
								p = setTextScaleXParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.size = size;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(62, p));
							p.wait();
						}
																
						// Only the reference is cleared. The float size is a primitive and is
						// overwritten by the next caller that reuses this holder.
						p.rpcInterface = null;
						
						setTextScaleXParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextScaleX(float) failed", t);
				}
			}
			
			public final void setTextSize(float size) throws RemoteException
			{
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setTextSize(size);
					}
					else
					{
						SetTextSizeParams p;
						synchronized (setTextSizeParamsPool)
						{
							if (setTextSizeParamsPool.isEmpty())
							{
								p = new SetTextSizeParams();
							}
							else
							{
								p = setTextSizeParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.size = size;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(63, p));
							p.wait();
						}
																
						p.rpcInterface = null;
						
						setTextSizeParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextSize(float) failed", t);
				}
			}
			
			public final void setTextSizeWithUnits(int unit, float size) throws RemoteException
			{
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						// The unit is passed through unchanged along with the size to the
						// two-argument setTextSize.
						rpcInterface.setTextSize(unit, size);
					}
					else
					{
						SetTextSizeWithUnitsParams p;
						synchronized (setTextSizeWithUnitsParamsPool)
						{
							if (setTextSizeWithUnitsParamsPool.isEmpty())
							{
								p = new SetTextSizeWithUnitsParams();
							}
							else
							{
								p = setTextSizeWithUnitsParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.unit = unit;
						p.size = size;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(64, p));
							p.wait();
						}
																
						// Only the reference is cleared. The primitives unit and size are
						// overwritten on the next reuse.
						p.rpcInterface = null;
						
						setTextSizeWithUnitsParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setTextSizeWithUnits(int, float) failed", t);
				}
			}
			
			public final void setWidth(int pixels) throws RemoteException
			{
				try
				{
					if (Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setWidth(pixels);
					}
					else
					{
						SetWidthParams p;
						synchronized (setWidthParamsPool)
						{
							if (setWidthParamsPool.isEmpty())
							{
								p = new SetWidthParams();
							}
							else
							{
								p = setWidthParamsPool.pop();
							}
						}
						p.rpcInterface = rpcInterface;
						p.pixels = pixels;
						
						synchronized(p)
						{
							handler.sendMessage(handler.obtainMessage(65, p));
							p.wait();
						}
																
						p.rpcInterface = null;
						
						setWidthParamsPool.push(p);
					}
				}
				catch (Throwable t)
				{
					logger.error("setWidth(int) failed", t);
				}
			}
			
			/**
			 * This returns the wrapped view itself, so in-process callers can skip the binder
			 * path.
			 */
			public IRaptorTextView getLocalInterface()
			{
				return rpcInterface;
			}
			
			/**
			 * These are argument holders carried as the message object to the handler. Each has
			 * rpcInterface as the target plus one field per argument of the call it stands for.
			 */
			private static final class AppendAtPointParams
			{
				public int end;
				public IRaptorTextView rpcInterface;
				public int start;
				public CharSequence text;
			}
			
			private static final class AppendParams
			{
				public IRaptorTextView rpcInterface;
				public CharSequence text;
			}
			
			private static final class MoveCursorToVisibleOffsetParams
			{
				public boolean result;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetAllCapsParams
			{
				public boolean allCaps;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetAutoLinkMaskParams
			{
				public int mask;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetCompoundDrawablePaddingParams
			{
				public int pad;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetCompoundDrawablesRelativeWithIntrinsicBoundsParams
			{
				public int bottom;
				public int end;
				public IRaptorTextView rpcInterface;
				public int start;
				public int top;
			}
			
			private static final class SetCompoundDrawablesWithIntrinsicBoundsParams
			{
				public int bottom;
				public int left;
				public int right;
				public IRaptorTextView rpcInterface;
				public int top;
			}
			
			private static final class SetCursorVisibleParams
			{
				public IRaptorTextView rpcInterface;
				public boolean visible;
			}
			
			private static final class SetEllipsizeParams
			{
				public IRaptorTextView rpcInterface;
				public TextUtils.TruncateAt where;
			}
			
			private static final class SetEmsParams
			{
				public int ems;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetEnabledParams
			{
				public boolean enabled;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetErrorParams
			{
				public CharSequence error;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetExtractedTextParams
			{
				public IRaptorTextView rpcInterface;
				public ExtractedText text;
			}
			
			private static final class SetFreezesTextParams
			{
				public boolean freezesText;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetGravityParams
			{
				public int gravity;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetHeightParams
			{
				public int pixels;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetHighlightColorParams
			{
				public int color;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetHintParams
			{
				public CharSequence hint;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetHintByIdParams
			{
				public int resid;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetHintTextColorParams
			{
				public ColorStateList colors;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetHintTextColorByIdParams
			{
				public int color;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetHorizontallyScrollingParams
			{
				public IRaptorTextView rpcInterface;
				public boolean whether;
			}
			
			private static final class SetImeOptionsParams
			{
				public int imeOptions;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetIncludeFontPaddingParams
			{
				public boolean includepad;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetInputTypeParams
			{
				public IRaptorTextView rpcInterface;
				public int type;
			}
			
			private static final class SetLineSpacingParams
			{
				public float add;
				public float mult;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetLinesParams
			{
				public int lines;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetLinkTextColorParams
			{
				public ColorStateList colors;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetLinkTextColorByIdParams
			{
				public int color;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetLinksClickableParams
			{
				public IRaptorTextView rpcInterface;
				public boolean whether;
			}
			
			private static final class SetMarqueeRepeatLimitParams
			{
				public int marqueeLimit;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetMaxEmsParams
			{
				public int maxems;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetMaxHeightParams
			{
				public int maxHeight;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetMaxLinesParams
			{
				public int maxlines;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetMaxWidthParams
			{
				public int maxpixels;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetMinEmsParams
			{
				public int minems;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetMinHeightParams
			{
				public int minHeight;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetMinLinesParams
			{
				public int minlines;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetMinWidthParams
			{
				public int minpixels;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetOnEditorActionListenerParams
			{
				public IRaptorOnEditorActionListener l;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetPaddingParams
			{
				public int bottom;
				public int left;
				public int right;
				public IRaptorTextView rpcInterface;
				public int top;
			}
			
			private static final class SetPaddingRelativeParams
			{
				public int bottom;
				public int end;
				public IRaptorTextView rpcInterface;
				public int start;
				public int top;
			}
			
			private static final class SetPaintFlagsParams
			{
				public int flags;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetPrivateImeOptionsParams
			{
				public IRaptorTextView rpcInterface;
				public String type;
			}
			
			private static final class SetRawInputTypeParams
			{
				public IRaptorTextView rpcInterface;
				public int type;
			}
			
			private static final class SetSelectAllOnFocusParams
			{
				public IRaptorTextView rpcInterface;
				public boolean selectAllOnFocus;
			}
			
			private static final class SetSelectedParams
			{
				public IRaptorTextView rpcInterface;
				public boolean selected;
			}
			
			private static final class SetShadowLayerParams
			{
				public int color;
				public float dx;
				public float dy;
				public float radius;
				public IRaptorTextView rpcInterface;
			}
			
			/**
			 * This holder has only the target field because the call it carries takes no
			 * arguments.
			 */
			private static final class SetSingleLineParams
			{
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetSingleLineWithBooleanParams
			{
				public IRaptorTextView rpcInterface;
				public boolean singleLine;
			}
			
			private static final class SetTextByIdParams
			{
				public int resid;
				public IRaptorTextView rpcInterface;
			}
			
			/**
			 * The text, start and len fields hold a char array together with a start index and a
			 * length within it.
			 */
			private static final class SetTextAtPositionParams
			{
				public int len;
				public IRaptorTextView rpcInterface;
				public int start;
				public char[] text;
			}
			
			private static final class SetTextByResourceWithBufferTypeParams
			{
				public int resid;
				public IRaptorTextView rpcInterface;
				public TextView.BufferType type;
			}
			
			private static final class SetTextParams
			{
				public IRaptorTextView rpcInterface;
				public CharSequence text;
			}
			
			private static final class SetTextWithBufferTypeParams
			{
				public IRaptorTextView rpcInterface;
				public CharSequence text;
				public TextView.BufferType type;
			}
			
			private static final class SetTextColorParams
			{
				public IRaptorTextView rpcInterface;
				public ColorStateList colors;
			}
			
			private static final class SetTextColorByIdParams
			{
				public int color;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetTextIsSelectableParams
			{
				public IRaptorTextView rpcInterface;
				public boolean selectable;
			}
			
			private static final class SetTextKeepStateParams
			{
				public IRaptorTextView rpcInterface;
				public CharSequence text;
			}
			
			private static final class SetTextKeepStateWithBufferTypeParams
			{
				public IRaptorTextView rpcInterface;
				public CharSequence text;
				public TextView.BufferType type;
			}
			
			private static final class SetTextLocaleParams
			{
				public Locale locale;
				public IRaptorTextView rpcInterface;
			}
			
			private static final class SetTextScaleXParams
			{
				public IRaptorTextView rpcInterface;
				public float size;
			}
			
			private static final class SetTextSizeParams
			{
				public IRaptorTextView rpcInterface;
				public float size;
			}
			
			private static final class SetTextSizeWithUnitsParams
			{
				public IRaptorTextView rpcInterface;
				public int unit;
				public float size;
			}
			
			private static final class SetWidthParams
			{
				public IRaptorTextView rpcInterface;
				public int pixels;
			}
		}
	}
	
	/**
	 * This builds a Remote from a Parcel read on the receiving side.
	 */
	interface IRaptorTextViewUnmarshaller
	{
		public Remote newInstance(Parcel in);
	}
}
