package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * The remote proxy class forwards text-view queries to the remote service
 * while setting and clearing the remote process id around each call.
 */
public interface IRaptorTextView extends IRaptorView {
	/**
	 * Proxy for a text view that lives in another process. Every method follows one pattern: it
	 * records the host process id in ParcelCache, forwards the call to remoteMe, and clears the id
	 * in a finally block. This means the id is cleared whether the call returns, throws
	 * RemoteException or throws anything else. Only RemoteException is caught; other exceptions
	 * still reach the caller, but only after the id has been cleared.
	 */
	static class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>,  RaptorView, RaptorTextView {
		/**
		 * Each forwarded call is logged at debug level before it is made, and each failure at
		 * error level together with its RemoteException.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Every query goes through this interface. Because only RemoteException is caught, a null
		 * here surfaces as a NullPointerException from each method rather than as a fallback
		 * value.
		 */
		private IRemoteRaptorTextView remoteMe;

		/**
		 * On failure the int getters return -1, the float getters -1f, the boolean getters false
		 * and the object getters null. On success the remote value is returned unchanged.
		 */
		@Override public final int getExtendedPaddingBottom() {
			logger.debug("remote call to getExtendedPaddingBottom()");
			try {
				// The id is set inside the try rather than before it. That way the finally block
				// also clears it if setting it or the forwarded call throws.
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getExtendedPaddingBottom();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingBottom()", e);
			} finally {
				// The finally block runs before the value from the return in the try reaches the
				// caller. So the next call through ParcelCache starts with no remote id set, even
				// after a failure.
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException was caught, because the try returns in every
			// other case.
			return -1;
		}

		@Override public final int getExtendedPaddingTop() {
			logger.debug("remote call to getExtendedPaddingTop()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getExtendedPaddingTop();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * r is an output argument filled on the remote side. On RemoteException this method writes
		 * nothing to it, so as far as this code goes the caller sees whatever r held before.
		 */
		@Override public final void getFocusedRect(Rect r){
			logger.debug("remote call to getFocusedRect(Rect)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteMe.getFocusedRect(r);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getFocusedRect(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override public final boolean getFreezesText() {
			logger.debug("remote call to getFreezesText()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getFreezesText();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getFreezesText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final int getGravity() {
			logger.debug("remote call to getGravity()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getGravity();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getGravity()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The -1 fallback is also a valid ARGB color: as an int it is 0xFFFFFFFF, opaque white. A
		 * failed call therefore returns the same value as a white highlight, and getShadowColor
		 * below behaves the same way.
		 */
		@Override public final int getHighlightColor() {
			logger.debug("remote call to getHighlightColor()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getHighlightColor();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getHighlightColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * A null result covers both a failed call and a view that reports no hint. The same holds
		 * for the other getters that return CharSequence, ColorStateList or String.
		 */
		@Override public final CharSequence getHint() {
			logger.debug("remote call to getHint()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getHint();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getHint()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final ColorStateList getHintTextColors() {
			logger.debug("remote call to getHintTextColors()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getHintTextColors();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getHintTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final int getImeActionId() {
			logger.debug("remote call to getImeActionId()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getImeActionId();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getImeActionId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final CharSequence getImeActionLabel() {
			logger.debug("remote call to getImeActionLabel()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getImeActionLabel();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getImeActionLabel()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final int getImeOptions() {
			logger.debug("remote call to getImeOptions()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getImeOptions();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getImeOptions()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final boolean getIncludeFontPadding() {
			logger.debug("remote call to getIncludeFontPadding()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getIncludeFontPadding();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getIncludeFontPadding()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final int getInputType() {
			logger.debug("remote call to getInputType()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getInputType();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getInputType()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * bounds is an output argument, as r is in getFocusedRect. On failure -1 is returned and
		 * this method does not write to bounds.
		 */
		@Override public final int getLineBounds(int line, Rect bounds) {
			logger.debug("remote call to getLineBounds(int, Rect)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineBounds(line, bounds);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineBounds(int, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * A real line count is never negative, so for this getter -1 identifies a failed call
		 * without ambiguity. The same holds for the min and max line getters below only if the
		 * remote view never reports -1 itself.
		 */
		@Override public final int getLineCount() {
			logger.debug("remote call to getLineCount()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineCount();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getLineHeight() {
			logger.debug("remote call to getLineHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineHeight();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The float fallback is -1.0f. For example, a failed getTextScaleX or getTextSize reads as
		 * -1.0, so a caller that scales or sizes text with the result gets a negative factor
		 * unless it checks first.
		 */
		@Override public final float getLineSpacingExtra() {
			logger.debug("remote call to getLineSpacingExtra()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineSpacingExtra();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineSpacingExtra()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getLineSpacingMultiplier() {
			logger.debug("remote call to getLineSpacingMultiplier()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLineSpacingMultiplier();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLineSpacingMultiplier()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final ColorStateList getLinkTextColors() {
			logger.debug("remote call to getLinkTextColors()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLinkTextColors();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLinkTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final boolean getLinksClickable() {
			logger.debug("remote call to getLinksClickable()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getLinksClickable();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLinksClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final int getMarqueeRepeatLimit() {
			logger.debug("remote call to getMarqueeRepeatLimit()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMarqueeRepeatLimit();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMarqueeRepeatLimit()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMaxEms() {
			logger.debug("remote call to getMaxEms()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMaxEms();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMaxEms()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMaxHeight() {
			logger.debug("remote call to getMaxHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMaxHeight();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMaxHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMaxLines() {
			logger.debug("remote call to getMaxLines()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMaxLines();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMaxLines()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMaxWidth() {
			logger.debug("remote call to getMaxWidth()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMaxWidth();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMaxWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMinEms() {
			logger.debug("remote call to getMinEms()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMinEms();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMinEms()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMinHeight() {
			logger.debug("remote call to getMinHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMinHeight();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMinHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMinLines() {
			logger.debug("remote call to getMinLines()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMinLines();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMinLines()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getMinWidth() {
			logger.debug("remote call to getMinWidth()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getMinWidth();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getMinWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The result is a character offset. A failed call gives -1, and only the log shows whether
		 * the -1 came from a failure or from the remote view.
		 */
		@Override public final int getOffsetForPosition(float x, float y) {
			logger.debug("remote call to getOffsetForPosition(float, float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getOffsetForPosition(x, y);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getOffsetForPosition(float, float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getPaintFlags() {
			logger.debug("remote call to getPaintFlags()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getPaintFlags();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getPaintFlags()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final String getPrivateImeOptions() {
			logger.debug("remote call to getPrivateImeOptions()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getPrivateImeOptions();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getPrivateImeOptions()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * In Android's TextView, -1 from the selection getters means there is no selection. A
		 * failed call here looks the same as a view with nothing selected, and getSelectionStart
		 * below follows the same rule.
		 */
		@Override public final int getSelectionEnd() {
			logger.debug("remote call to getSelectionEnd()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getSelectionEnd();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getSelectionEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getSelectionStart() {
			logger.debug("remote call to getSelectionStart()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getSelectionStart();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getSelectionStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getShadowColor() {
			logger.debug("remote call to getShadowColor()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getShadowColor();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getShadowColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getShadowDx() {
			logger.debug("remote call to getShadowDx()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getShadowDx();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getShadowDx()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getShadowDy() {
			logger.debug("remote call to getShadowDy()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getShadowDy();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getShadowDy()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getShadowRadius() {
			logger.debug("remote call to getShadowRadius()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getShadowRadius();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getShadowRadius()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * A null return may be a failure or empty remote state, so callers that use the text
		 * directly need a null check here.
		 */
		@Override public final CharSequence getText() {
			logger.debug("remote call to getText()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getText();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final ColorStateList getTextColors() {
			logger.debug("remote call to getTextColors()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTextColors();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Locale is Serializable but not Parcelable, so it crosses the process boundary wrapped in
		 * a SerializableParcelable and is unwrapped here.
		 */
		@Override public final Locale getTextLocale() {
			logger.debug("remote call to getTextLocale()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				SerializableParcelable spary = remoteMe.getTextLocale();
				// A null wrapper maps to null. The cast assumes the wrapped object is a Locale; a
				// ClassCastException is not caught here, but the finally block still clears the
				// id.
				return spary == null ? null : (Locale)spary.getSerializable();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTextLocale()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override public final float getTextScaleX() {
			logger.debug("remote call to getTextScaleX()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTextScaleX();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTextScaleX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final float getTextSize() {
			logger.debug("remote call to getTextSize()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTextSize();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTextSize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingBottom() {
			logger.debug("remote call to getTotalPaddingBottom()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingBottom();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingEnd() {
			logger.debug("remote call to getTotalPaddingEnd()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingEnd();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingLeft() {
			logger.debug("remote call to getTotalPaddingLeft()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingLeft();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingRight() {
			logger.debug("remote call to getTotalPaddingRight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingRight();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingStart() {
			logger.debug("remote call to getTotalPaddingStart()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingStart();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final int getTotalPaddingTop() {
			logger.debug("remote call to getTotalPaddingTop()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getTotalPaddingTop();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override public final boolean hasOverlappingRendering() {
			logger.debug("remote call to hasOverlappingRendering()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.hasOverlappingRendering();
			} catch(RemoteException e) {
				logger.error("Remote call failed for hasOverlappingRendering()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final boolean hasSelection() {
			logger.debug("remote call to hasSelection()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.hasSelection();
			} catch(RemoteException e) {
				logger.error("Remote call failed for hasSelection()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override public final boolean isCursorVisible() {
			logger.debug("remote call to isCursorVisible()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.isCursorVisible();
			} catch(RemoteException e) {
				logger.error("Remote call failed for isCursorVisible()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

	}
}
