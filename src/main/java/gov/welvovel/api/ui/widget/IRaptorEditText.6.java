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
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * A Remote/Local edit text view, which provides an EditText view through the host service such
 * that it can be embedded in the client view hierarchy
 *
 * @see {@link android.widget.EditText}
 */
public interface IRaptorEditText extends IRaptorTextView {
	
	/**
	 * A remote variant which calls methods on {@link IRaptorEditText}
	 * running in the Host Service process.
	 */
	public static class Remote implements Parcelable, IRaptorEditText, IRemoteAPI<IRaptorEditText>, 
			RaptorView, RaptorTextView {
		
		/**
		 * Each method forwards exactly one call to remoteIRaptorTextView in the same order: log,
		 * set the host PID, call, log any RemoteException, clear the PID. When the call fails, it
		 * returns a fixed fallback value.
		 */
		private final static Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Every method dereferences this without a null check. If it is null, a
		 * NullPointerException escapes to the caller, but only after the finally block has cleared
		 * the PID.
		 */
		private IRemoteRaptorTextView remoteIRaptorTextView;

		@Override
		public final int getSelectionEnd() {
			logger.debug("remote call to getSelectionEnd()");
			try {
				// The host PID is set just before the binder call and cleared in the finally
				// block, so it is cleared whether the call returns, throws RemoteException or
				// throws an unchecked exception. Every method here repeats this pairing, and a new
				// method should too. Setting the PID without the finally would leave it set for
				// whatever uses ParcelCache next.
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getSelectionEnd();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSelectionEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// This line is reached only when the remote call throws RemoteException; any other
			// exception propagates. A failed call returns -1, which is the same value a TextView
			// reports when there is no selection, so callers cannot tell the two apart.
			return -1;
		}

		@Override
		public final int getSelectionStart() {
			logger.debug("remote call to getSelectionStart()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getSelectionStart();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSelectionStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getShadowColor() {
			logger.debug("remote call to getShadowColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getShadowColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// As an ARGB color int, -1 is 0xFFFFFFFF (opaque white), which a successful call can
			// also return.
			return -1;
		}

		@Override
		public final float getShadowDx() {
			logger.debug("remote call to getShadowDx()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowDx();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getShadowDx()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// A shadow offset of -1 pixel is also a value a successful call can return.
			return -1;
		}

		@Override
		public final float getShadowDy() {
			logger.debug("remote call to getShadowDy()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowDy();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getShadowDy()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getShadowRadius() {
			logger.debug("remote call to getShadowRadius()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowRadius();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getShadowRadius()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;		
		}

		@Override
		public final CharSequence getText() {
			logger.debug("remote call to getText()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Null is returned only after a RemoteException.
			return null;
		}

		@Override
		public final ColorStateList getTextColors() {
			logger.debug("remote call to getTextColors()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final Locale getTextLocale() {
			logger.debug("remote call to getTextLocale()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// A Locale crosses the process boundary wrapped in a SerializableParcelable rather
				// than as a Locale.
				SerializableParcelable res = remoteIRaptorTextView.getTextLocale();
				// A null wrapper maps to null. The cast assumes the wrapped object is a Locale; if
				// it is not, the ClassCastException is not caught and escapes after the PID is
				// cleared.
				return res == null ? null : (Locale)res.getSerializable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTextLocale()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final float getTextScaleX() {
			logger.debug("remote call to getTextScaleX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTextScaleX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 is the fallback value after a RemoteException.
			return -1;
		}

		@Override
		public final float getTextSize() {
			logger.debug("remote call to getTextSize()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTextSize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 is the fallback value after a RemoteException; a real text size is never
			// negative.
			return -1;		
		}

		@Override
		public final int getTotalPaddingBottom() {
			logger.debug("remote call to getTotalPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 is the fallback value after a RemoteException; the total-padding getters below
			// use the same value.
			return -1;
		}

		@Override
		public final int getTotalPaddingEnd() {
			logger.debug("remote call to getTotalPaddingEnd()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingEnd();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;		
		}

		@Override
		public final int getTotalPaddingLeft() {
			logger.debug("remote call to getTotalPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;				
		}

		@Override
		public final int getTotalPaddingRight() {
			logger.debug("remote call to getTotalPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;	
		}

		@Override
		public final int getTotalPaddingStart() {
			logger.debug("remote call to getTotalPaddingStart()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingStart();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getTotalPaddingTop() {
			logger.debug("remote call to getTotalPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final boolean hasOverlappingRendering() {
			logger.debug("remote call to hasOverlappingRendering()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.hasOverlappingRendering();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOverlappingRendering()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// On failure this returns false, which is indistinguishable from a real false answer.
			// The same holds for every boolean getter below.
			return false;
		}

		@Override
		public final boolean hasSelection() {
			logger.debug("remote call to hasSelection()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.hasSelection();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasSelection()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isCursorVisible() {
			logger.debug("remote call to isCursorVisible()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isCursorVisible();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isCursorVisible()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isInputMethodTarget() {
			logger.debug("remote call to isInputMethodTarget()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isInputMethodTarget();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInputMethodTarget()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;		
		}

		@Override
		public final boolean isSuggestionsEnabled() {
			logger.debug("remote call to isSuggestionsEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isSuggestionsEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSuggestionsEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isTextSelectable() {
			logger.debug("remote call to isTextSelectable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isTextSelectable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isTextSelectable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int length() {
			logger.debug("remote call to length()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.length();
			} catch (RemoteException e) {
				logger.error("Remote call failed for length()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// On failure this returns -1, which a real length never is; an empty text gives 0, so
			// the two cases stay distinct.
			return -1;
		}

		@Override
		public final boolean moveCursorToVisibleOffset() {
			logger.debug("remote call to moveCursorToVisibleOffset()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.moveCursorToVisibleOffset();
			} catch (RemoteException e) {
				logger.error("Remote call failed for moveCursorToVisibleOffset()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void removeTextChangedListener(IRaptorTextWatcher watcher) {
			logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
			try {
				// The local watcher is wrapped before the PID is set, so the PID is not held
				// during wrapping. A null watcher is sent as null instead of being wrapped. If
				// wrapping throws an unchecked exception, the finally block still runs clearPid,
				// even though setRemotePid was never reached.
				IRaptorTextWatcher.Remote remoteWatcher = watcher == null ? null : IRaptorTextWatcher.Remote.getInstance(watcher);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.removeTextChangedListener(remoteWatcher);
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setAllCaps(boolean allCaps) {
			logger.debug("remote call to setAllCaps(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setAllCaps(allCaps);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAllCaps(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setAutoLinkMask(int mask) {
			logger.debug("remote call to setAutoLinkMask(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setAutoLinkMask(mask);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAutoLinkMask(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setCompoundDrawablePadding(int pad) {
			logger.debug("remote call to setCompoundDrawablePadding(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablePadding(pad);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCompoundDrawablePadding(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}		
		}

		/**
		 * The four ints are forwarded in the same order as they arrive: start, top, end, bottom.
		 */
		@Override
		public final void setCompoundDrawablesRelativeWithIntrinsicBounds(
				int start, int top, int end, int bottom) {
			logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The four ints are forwarded in the same order as they arrive: left, top, right, bottom.
		 */
		@Override
		public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
			logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setCursorVisible(boolean visible) {
			logger.debug("remote call to setCursorVisible(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCursorVisible(visible);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCursorVisible(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		@Override
		public final void setEllipsize(TextUtils.TruncateAt where) {
			logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
			try {
				// The enum crosses the process boundary as its constant name, so the host receives
				// a String, not a TruncateAt. A null argument is sent as null.
				String truncateStr = where == null ? null : where.name();
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setEllipsize(truncateStr);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setEms(int ems) {
			logger.debug("remote call to setEms(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setEms(ems);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setEms(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * A null error is forwarded unchanged rather than filtered out here.
		 */
		@Override
		public final void setError(CharSequence error) {
			logger.debug("remote call to setError(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setError(error);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setError(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}		
		}

		/**
		 * The ExtractedText is passed to the binder call as given; null is forwarded unchanged.
		 */
		@Override
		public final void setExtractedText(ExtractedText text) {
			logger.debug("remote call to setExtractedText(ExtractedText)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setExtractedText(text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setExtractedText(ExtractedText)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}		
		}

		@Override
		public final void setFreezesText(boolean freezesText) {
			logger.debug("remote call to setFreezesText(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setFreezesText(freezesText);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFreezesText(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		@Override
		public final void setGravity(int gravity) {
			logger.debug("remote call to setGravity(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setGravity(gravity);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setGravity(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}		
		}

		@Override
		public final void setHeight(int pixels) {
			logger.debug("remote call to setHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHeight(pixels);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}				
		}

		@Override
		public final void setHighlightColor(int color) {
			logger.debug("remote call to setHighlightColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHighlightColor(color);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHighlightColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHint(CharSequence hint) {
			logger.debug("remote call to setHint(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHint(hint);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHint(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		/**
		 * The remote interface cannot overload a method name, as AIDL does not allow overloading.
		 * This int overload is therefore routed to setHintById. The log and error messages name
		 * the remote method, not this one, so search logs for setHintById.
		 */
		@Override
		public final void setHint(int resid) {
			logger.debug("remote call to setHintById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHintById(resid);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHintById(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The ColorStateList is passed to the binder call directly, with no wrapping.
		 */
		@Override
		public final void setHintTextColor(ColorStateList colors) {
			logger.debug("remote call to setHintTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHintTextColor(colors);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHintTextColor(ColorStateList)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		/**
		 * Like the int overload of setHint, this int overload goes to a separately named remote
		 * method, setHintTextColorById. The int is forwarded unchanged, and the log messages use
		 * the remote name.
		 */
		@Override
		public final void setHintTextColor(int color) {
			logger.debug("remote call to setHintTextColorById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHintTextColorById(color);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHintTextColorById(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontallyScrolling(boolean whether) {
			logger.debug("remote call to setHorizontallyScrolling(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHorizontallyScrolling(whether);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontallyScrolling(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setImeOptions(int imeOptions) {
			logger.debug("remote call to setImeOptions(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setImeOptions(imeOptions);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setImeOptions(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setIncludeFontPadding(boolean includepad) {
			logger.debug("remote call to setIncludeFontPadding(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setIncludeFontPadding(includepad);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setIncludeFontPadding(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setInputType(int type) {
			logger.debug("remote call to setInputType(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setInputType(type);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setInputType(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLineSpacing(float add, float mult) {
			logger.debug("remote call to setLineSpacing(float, float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLineSpacing(add, mult);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLineSpacing(float, float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		@Override
		public final void setLines(int lines) {
			logger.debug("remote call to setLines(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLines(lines);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLines(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLinkTextColor(ColorStateList colors) {
			logger.debug("remote call to setLinkTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLinkTextColor(colors);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLinkTextColor(ColorStateList)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

	}
}
