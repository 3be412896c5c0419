package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

import org.apache.log4j.Logger;

public interface IRaptorCheckBox extends IRaptorCompoundButton
{
	
	/**
	 * Proxy for a check box that lives in another process. Every method forwards to
	 * remoteIRaptorTextView, so only text-view behaviour is reached through this class. A failed
	 * call never throws RemoteException to the caller; it logs the error and returns a fixed
	 * fallback value. Other runtime exceptions still propagate.
	 */
	public static class Remote implements Parcelable, IRaptorCheckBox, IRemoteAPI<IRaptorCheckBox>, RaptorView, RaptorCompoundButton, RaptorTextView
	{
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Target of every forwarded call in this class. Each method dereferences it with no null
		 * check, so it must be set before any method here is called.
		 */
		private IRemoteRaptorTextView remoteIRaptorTextView;

		@Override
		public final int getMaxWidth()
		{
			logger.debug("remote call to getMaxWidth()");
			try
			{
				// The host pid is set just before each remote call so ParcelCache has it while
				// arguments and results are marshalled. The value from getHostPID() is read again
				// on every call rather than held in a field.
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxWidth();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMaxWidth()", e);
			}
			finally
			{
				// Cleared in finally so the pid never outlives the call. This holds on success, on
				// RemoteException and on any other exception. Every method here keeps this
				// set-then-clear pairing, so a new forwarder must keep it too.
				ParcelCache.clearRemotePid();
			}
			// Fallback after a logged RemoteException. A caller cannot tell it apart from a remote
			// view that really reports -1.
			return -1;
		}
		@Override
		public final int getMinEms()
		{
			logger.debug("remote call to getMinEms()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinEms();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinEms()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getMinHeight()
		{
			logger.debug("remote call to getMinHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinHeight();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getMinLines()
		{
			logger.debug("remote call to getMinLines()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinLines();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinLines()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getMinWidth()
		{
			logger.debug("remote call to getMinWidth()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinWidth();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinWidth()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getOffsetForPosition(float x, float y)
		{
			logger.debug("remote call to getOffsetForPosition(float, float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getOffsetForPosition(x, y);
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getOffsetForPosition(float, float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getPaintFlags()
		{
			logger.debug("remote call to getPaintFlags()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getPaintFlags();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaintFlags()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final String getPrivateImeOptions()
		{
			logger.debug("remote call to getPrivateImeOptions()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getPrivateImeOptions();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPrivateImeOptions()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		@Override
		public final int getSelectionEnd()
		{
			logger.debug("remote call to getSelectionEnd()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getSelectionEnd();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getSelectionEnd()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getSelectionStart()
		{
			logger.debug("remote call to getSelectionStart()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getSelectionStart();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getSelectionStart()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getShadowColor()
		{
			logger.debug("remote call to getShadowColor()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowColor();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getShadowColor()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// On failure a colour getter returns -1, which is also a real ARGB value (all bits
			// set). A caller cannot use the result alone to detect the failure.
			return -1;
		}
		@Override
		public final float getShadowDx()
		{
			logger.debug("remote call to getShadowDx()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowDx();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getShadowDx()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// The int -1 widens to -1.0f here. The same fallback applies to getShadowDy,
			// getShadowRadius, getTextScaleX and getTextSize.
			return -1;
		}
		@Override
		public final float getShadowDy()
		{
			logger.debug("remote call to getShadowDy()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowDy();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getShadowDy()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final float getShadowRadius()
		{
			logger.debug("remote call to getShadowRadius()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowRadius();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getShadowRadius()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final CharSequence getText()
		{
			logger.debug("remote call to getText()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getText();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getText()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// Null here means the call failed. It can also mean the remote view returned null, and
			// the two cases look the same.
			return null;
		}
		@Override
		public final ColorStateList getTextColors()
		{
			logger.debug("remote call to getTextColors()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextColors();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTextColors()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		@Override
		public final Locale getTextLocale()
		{
			logger.debug("remote call to getTextLocale()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The Locale crosses the process boundary wrapped in a SerializableParcelable and
				// is unwrapped here. The cast assumes the wrapped object is a Locale; anything
				// else throws ClassCastException, which the catch does not handle.
				SerializableParcelable result = remoteIRaptorTextView.getTextLocale();
				// A null wrapper maps to a null Locale, the same value returned after a failed
				// call.
				return (result == null ? null : (Locale) result.getSerializable());
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTextLocale()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		@Override
		public final float getTextScaleX()
		{
			logger.debug("remote call to getTextScaleX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextScaleX();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTextScaleX()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final float getTextSize()
		{
			logger.debug("remote call to getTextSize()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextSize();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTextSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingBottom()
		{
			logger.debug("remote call to getTotalPaddingBottom()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingBottom();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingBottom()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingEnd()
		{
			logger.debug("remote call to getTotalPaddingEnd()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingEnd();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingEnd()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingLeft()
		{
			logger.debug("remote call to getTotalPaddingLeft()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingLeft();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingLeft()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingRight()
		{
			logger.debug("remote call to getTotalPaddingRight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingRight();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingRight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingStart()
		{
			logger.debug("remote call to getTotalPaddingStart()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingStart();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingStart()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final int getTotalPaddingTop()
		{
			logger.debug("remote call to getTotalPaddingTop()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingTop();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTotalPaddingTop()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		@Override
		public final boolean hasOverlappingRendering()
		{
			logger.debug("remote call to hasOverlappingRendering()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.hasOverlappingRendering();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasOverlappingRendering()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// False is the fallback for every boolean getter. It cannot be told apart from a real
			// false answer from the remote view.
			return false;
		}
		@Override
		public final boolean hasSelection()
		{
			logger.debug("remote call to hasSelection()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.hasSelection();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasSelection()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isCursorVisible()
		{
			logger.debug("remote call to isCursorVisible()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isCursorVisible();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isCursorVisible()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isInputMethodTarget()
		{
			logger.debug("remote call to isInputMethodTarget()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isInputMethodTarget();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isInputMethodTarget()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSuggestionsEnabled()
		{
			logger.debug("remote call to isSuggestionsEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isSuggestionsEnabled();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSuggestionsEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isTextSelectable()
		{
			logger.debug("remote call to isTextSelectable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isTextSelectable();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isTextSelectable()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final int length()
		{
			logger.debug("remote call to length()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.length();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for length()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// On failure length() returns -1, whereas a real text length is zero or more. A
			// negative value here always means the call failed.
			return -1;
		}
		@Override
		public final boolean moveCursorToVisibleOffset()
		{
			logger.debug("remote call to moveCursorToVisibleOffset()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.moveCursorToVisibleOffset();
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for moveCursorToVisibleOffset()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final void removeTextChangedListener(IRaptorTextWatcher watcher)
		{
			logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
			try
			{
				// The local watcher cannot cross the process boundary as is. It is replaced by an
				// IRaptorTextWatcher.Remote before the call.
				IRaptorTextWatcher.Remote remoteArgwatcher;
				
				// A null watcher is passed through as null rather than wrapped. The remote side
				// then decides what removing null means.
				if (watcher == null)
				{
					remoteArgwatcher = null;
				}
				else
				{
					// Removal only works if the remote side matches this wrapper to the one
					// registered when the watcher was added. That depends on how getInstance maps
					// a watcher to its wrapper.
					remoteArgwatcher = IRaptorTextWatcher.Remote.getInstance(watcher);
				}
						
				// The pid is set only after the argument is wrapped, so getInstance runs without
				// it. The finally block still clears it if wrapping throws.
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.removeTextChangedListener(remoteArgwatcher);
				// Void forwarders return here on success. The return at the end of the method is
				// reached only after a logged RemoteException, so failures are silent to the
				// caller.
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setAllCaps(boolean allCaps)
		{
			logger.debug("remote call to setAllCaps(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setAllCaps(allCaps);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setAllCaps(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setAutoLinkMask(int mask)
		{
			logger.debug("remote call to setAutoLinkMask(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setAutoLinkMask(mask);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setAutoLinkMask(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setCompoundDrawablePadding(int pad)
		{
			logger.debug("remote call to setCompoundDrawablePadding(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablePadding(pad);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCompoundDrawablePadding(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom)
		{
			logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom)
		{
			logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setCursorVisible(boolean visible)
		{
			logger.debug("remote call to setCursorVisible(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCursorVisible(visible);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCursorVisible(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setEllipsize(TextUtils.TruncateAt where)
		{
			logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
			try
			{
				// TextUtils.TruncateAt is sent as its constant name, and null is sent as null,
				// meaning no ellipsizing. The receiving side must turn the name back into the
				// enum, so renaming a constant changes what gets sent.
				String remoteArgwhere;
				
				if (where == null)
				{
					remoteArgwhere = null;
				}
				else
				{
					// name() gives the declared constant name (for example "END"), not the
					// toString() form.
					remoteArgwhere = where.name();
				}
						
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setEllipsize(remoteArgwhere);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setEms(int ems)
		{
			logger.debug("remote call to setEms(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setEms(ems);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setEms(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setError(CharSequence error)
		{
			logger.debug("remote call to setError(CharSequence)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setError(error);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setError(CharSequence)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setExtractedText(ExtractedText text)
		{
			logger.debug("remote call to setExtractedText(ExtractedText)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setExtractedText(text);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setExtractedText(ExtractedText)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setFreezesText(boolean freezesText)
		{
			logger.debug("remote call to setFreezesText(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setFreezesText(freezesText);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFreezesText(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setGravity(int gravity)
		{
			logger.debug("remote call to setGravity(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setGravity(gravity);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setGravity(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setHeight(int pixels)
		{
			logger.debug("remote call to setHeight(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHeight(pixels);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHeight(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setHighlightColor(int color)
		{
			logger.debug("remote call to setHighlightColor(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHighlightColor(color);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHighlightColor(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setHint(CharSequence hint)
		{
			logger.debug("remote call to setHint(CharSequence)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHint(hint);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHint(CharSequence)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
		@Override
		public final void setHint(int resid)
		{
			// This overload takes a resource id and forwards to setHintById. The log messages use
			// that remote name, so they differ from the local signature setHint(int).
			logger.debug("remote call to setHintById(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The id is resolved by the remote view, against its own resources.
				remoteIRaptorTextView.setHintById(resid);
				return;
			} 
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHintById(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return;
		}
	}
}
