package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;
import java.util.List;

import org.apache.log4j.Logger;

public interface IRaptorEditText extends IRaptorTextView {
	/**
	 * Client-side proxy for an edit text whose real view is reached through remoteIRaptorTextView.
	 * Every method forwards one call and turns a RemoteException into an error log plus a fixed
	 * fallback value, so no RemoteException ever reaches the caller. The fallbacks are false for
	 * boolean, -1 for int, -1f for float and null for object results. A caller that must tell a
	 * failed call from a real answer has no other signal.
	 */
	public static class Remote implements Parcelable, IRaptorEditText, IRemoteAPI<IRaptorEditText>, RaptorView, RaptorTextView {

		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Target of every forwarded call. None of the methods checks it for null, so it must be
		 * set before any of them runs.
		 */
		private IRemoteRaptorTextView remoteIRaptorTextView;
		
		@Override
		public final void append(CharSequence text, int start, int end) {
			// The logged name is the remote method, appendAtPoint, not this override's name,
			// append. Log searches for this call must use the remote name.
			final String METHOD_NAME = "appendAtPoint(CharSequence, int, int)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				// Every method follows the same order: set the host pid, make the remote call,
				// then clear the pid in finally. The pid is therefore in place while arguments and
				// results are parcelled, and it is removed even when the call throws, including
				// unchecked exceptions. Keep this order in any new method. Clearing before the
				// call would parcel without the pid, and leaving out the finally would keep it set
				// for whatever uses ParcelCache next.
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.appendAtPoint(text, start, end);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Begin and end are separate remote calls. A failed begin is only logged, so a later
		 * endBatchEdit is still sent and callers get no sign that the pair may be unbalanced on
		 * the remote side.
		 */
		@Override
		public final void beginBatchEdit() {
			final String METHOD_NAME = "beginBatchEdit()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.beginBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * false on failure is the same value as a successful call that moved nothing.
		 */
		@Override
		public final boolean bringPointIntoView(int offset) {
			final String METHOD_NAME = "bringPointIntoView(int)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.bringPointIntoView(offset);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void cancelLongPress() {
			final String METHOD_NAME = "cancelLongPress()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.cancelLongPress();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * false on failure cannot be told apart from a real false result.
		 */
		@Override
		public final boolean didTouchFocusSelect() {
			final String METHOD_NAME = "didTouchFocusSelect()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.didTouchFocusSelect();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Sent even if the matching beginBatchEdit failed; a failure here is also only logged.
		 */
		@Override
		public final void endBatchEdit() {
			final String METHOD_NAME = "endBatchEdit()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.endBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Any entries in outViews come from the remote call. On failure this method only logs and
		 * adds nothing, so the caller sees the list as it was before the call.
		 */
		@Override
		public final void findViewsWithText(List<RaptorView> outViews,
				CharSequence searched, int flags) {
			final String METHOD_NAME = "findViewsWithText(List<RaptorView>, CharSequence, int)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getAutoLinkMask() {
			final String METHOD_NAME = "getAutoLinkMask()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getAutoLinkMask();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 has every bit set, so a failed call would pass every auto-link mask test. Check
			// for -1 before masking.
			return -1;
		}

		/**
		 * Padding getters return -1 on failure; real pixel padding is not negative, so a negative
		 * value marks the failure.
		 */
		@Override
		public final int getCompoundDrawablePadding() {
			final String METHOD_NAME = "getCompoundDrawablePadding()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundDrawablePadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingBottom() {
			final String METHOD_NAME = "getCompoundPaddingBottom()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingEnd() {
			final String METHOD_NAME = "getCompoundPaddingEnd()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingEnd();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingLeft() {
			final String METHOD_NAME = "getCompoundPaddingLeft()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingRight() {
			final String METHOD_NAME = "getCompoundPaddingRight()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingStart() {
			final String METHOD_NAME = "getCompoundPaddingStart()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingStart();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingTop() {
			final String METHOD_NAME = "getCompoundPaddingTop()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCurrentHintTextColor() {
			final String METHOD_NAME = "getCurrentHintTextColor()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentHintTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 as an ARGB int is opaque white (0xFFFFFFFF), so a failed call here reads the same
			// as a white hint color.
			return -1;
		}

		@Override
		public final int getCurrentTextColor() {
			final String METHOD_NAME = "getCurrentTextColor()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// As with the hint color, the -1 fallback equals opaque white and cannot be told apart
			// from a real white text color.
			return -1;
		}

		/**
		 * null on failure is indistinguishable from a remote null result.
		 */
		@Override
		public final RaptorEditable getRaptorEditableText() {
			final String METHOD_NAME = "getRaptorEditableText()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getRaptorEditableText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final TextUtils.TruncateAt getEllipsize() {
			final String METHOD_NAME = "getEllipsize()";
			logger.debug("remote call to " + METHOD_NAME);
			// Starts as null, so a failed call and a null name from the remote side both yield
			// null.
			TextUtils.TruncateAt truncateAt = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				String val = remoteIRaptorTextView.getEllipsize();
				// The remote side sends the TruncateAt constant's name as a String. For example,
				// "END" becomes TextUtils.TruncateAt.END. valueOf throws IllegalArgumentException
				// for a name with no matching constant. That exception is not caught here, though
				// finally still clears the pid.
				if (val != null)
					truncateAt = TextUtils.TruncateAt.valueOf(val);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return truncateAt;
		}

		/**
		 * null covers both a failed call and a field with no error set.
		 */
		@Override
		public final CharSequence getError() {
			final String METHOD_NAME = "getError()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getError();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final int getExtendedPaddingBottom() {
			final String METHOD_NAME = "getExtendedPaddingBottom()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getExtendedPaddingTop() {
			final String METHOD_NAME = "getExtendedPaddingTop()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Any values in r come from the remote call. On failure this method leaves r as the caller
		 * passed it.
		 */
		@Override
		public final void getFocusedRect(Rect r) {
			final String METHOD_NAME = "getFocusedRect(Rect)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.getFocusedRect(r);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean getFreezesText() {
			final String METHOD_NAME = "getFreezesText()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getFreezesText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int getGravity() {
			final String METHOD_NAME = "getGravity()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getGravity();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 has every bit set, so after a failed call every gravity flag test would match.
			// Check for -1 before masking.
			return -1;
		}

		@Override
		public final int getHighlightColor() {
			final String METHOD_NAME = "getHighlightColor()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHighlightColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * null covers both a failed call and a remote null hint.
		 */
		@Override
		public final CharSequence getHint() {
			final String METHOD_NAME = "getHint()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHint();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final ColorStateList getHintTextColors() {
			final String METHOD_NAME = "getHintTextColors()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHintTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * -1 is the only failure signal for the action id.
		 */
		@Override
		public final int getImeActionId() {
			final String METHOD_NAME = "getImeActionId()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final CharSequence getImeActionLabel() {
			final String METHOD_NAME = "getImeActionLabel()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionLabel();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * -1 sets every IME option bit, so check for it before masking.
		 */
		@Override
		public final int getImeOptions() {
			final String METHOD_NAME = "getImeOptions()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeOptions();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final boolean getIncludeFontPadding() {
			final String METHOD_NAME = "getIncludeFontPadding()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getIncludeFontPadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * -1 sets every input type bit, so check for it before masking.
		 */
		@Override
		public final int getInputType() {
			final String METHOD_NAME = "getInputType()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getInputType();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on failure, and bounds is then left as the caller passed it. Check the return
		 * value before reading bounds.
		 */
		@Override
		public final int getLineBounds(int line, Rect bounds) {
			final String METHOD_NAME = "getLineBounds(int, Rect)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineBounds(line, bounds);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 marks a failure; a real line count is never negative.
		 */
		@Override
		public final int getLineCount() {
			final String METHOD_NAME = "getLineCount()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineCount();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 marks a failure, since a line height in pixels is not negative.
		 */
		@Override
		public final int getLineHeight() {
			final String METHOD_NAME = "getLineHeight()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1f on failure.
		 */
		@Override
		public final float getLineSpacingExtra() {
			final String METHOD_NAME = "getLineSpacingExtra()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingExtra();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f;
		}

		/**
		 * Returns -1f on failure, the same kind of fallback as the spacing extra.
		 */
		@Override
		public final float getLineSpacingMultiplier() {
			final String METHOD_NAME = "getLineSpacingMultiplier()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingMultiplier();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f;
		}

		@Override
		public final ColorStateList getLinkTextColors() {
			final String METHOD_NAME = "getLinkTextColors()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinkTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final boolean getLinksClickable() {
			final String METHOD_NAME = "getLinksClickable()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinksClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Returns -1 on failure. Check for it before treating the result as a repeat limit.
		 */
		@Override
		public final int getMarqueeRepeatLimit() {
			final String METHOD_NAME = "getMarqueeRepeatLimit()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMarqueeRepeatLimit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Size and line limit getters from here to getMinWidth return -1 when the remote call
		 * fails.
		 */
		@Override
		public final int getMaxEms() {
			final String METHOD_NAME = "getMaxEms()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxEms();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxHeight() {
			final String METHOD_NAME = "getMaxHeight()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxLines() {
			final String METHOD_NAME = "getMaxLines()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxLines();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxWidth() {
			final String METHOD_NAME = "getMaxWidth()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMinEms() {
			final String METHOD_NAME = "getMinEms()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinEms();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMinHeight() {
			final String METHOD_NAME = "getMinHeight()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMinLines() {
			final String METHOD_NAME = "getMinLines()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinLines();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMinWidth() {
			final String METHOD_NAME = "getMinWidth()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getOffsetForPosition(float x, float y) {
			final String METHOD_NAME = "getOffsetForPosition(float, float)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getOffsetForPosition(x, y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Returns -1 on failure. Callers using the result as a text index must reject negative
			// values first.
			return -1;
		}

		@Override
		public final int getPaintFlags() {
			final String METHOD_NAME = "getPaintFlags()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getPaintFlags();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 sets every paint flag bit. Check for -1 before testing individual flags.
			return -1;
		}

		@Override
		public final String getPrivateImeOptions() {
			final String METHOD_NAME = "getPrivateImeOptions()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getPrivateImeOptions();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
	}
}
