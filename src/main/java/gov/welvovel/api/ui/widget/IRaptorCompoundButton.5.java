package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Compound button interface with a remote proxy that forwards view and text calls to the host process.
 */
public interface IRaptorCompoundButton extends IRaptorCheckable, IRaptorButton {
	/**
	 * Client-side proxy for a compound button held by the host process. Plain view calls go
	 * through remoteIRaptorView and text-view calls go through remoteIRaptorTextView. Every method
	 * follows one pattern: log at debug, set the host pid on ParcelCache, make the binder call,
	 * and clear the pid in finally. A RemoteException is logged and swallowed, so callers get a
	 * default value instead of an exception. Any unchecked exception still propagates.
	 */
	public static class Remote implements Parcelable, IRaptorCompoundButton, IRemoteAPI<IRaptorCompoundButton>, RaptorView, RaptorCompoundButton, RaptorTextView {
		
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Must be set before any view call. If it is null, the call throws NullPointerException,
		 * which the RemoteException catch does not handle.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * Every text-view method goes through this reference. If it is null, the same uncaught
		 * NullPointerException follows, though the finally block still clears the pid.
		 */
		private IRemoteRaptorTextView remoteIRaptorTextView;
			
		@Override
		public final boolean willNotCacheDrawing() {
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				// The pid is set just before the remote call and cleared in finally. It is
				// therefore cleared on normal return, on RemoteException and on any unchecked
				// exception alike. Keep any new remote call inside this same try block, or it runs
				// without the host pid set.
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotCacheDrawing()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only when the remote call threw RemoteException. False is also a legitimate
			// reply, so the return value alone does not show that the call failed.
			return false;
		}

		@Override
		public final boolean willNotDraw() {
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotDraw()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void addTextChangedListener(final IRaptorTextWatcher watcher) {
			logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
			try {
				// The local watcher is wrapped before the pid is set, so getInstance runs without
				// it. A null watcher is passed on as null rather than wrapped. If getInstance
				// throws an unchecked exception, finally still calls clearRemotePid even though
				// setRemotePid never ran.
				final IRaptorTextWatcher.Remote remote = watcher == null ? null : IRaptorTextWatcher.Remote.getInstance(watcher);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.addTextChangedListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(final CharSequence text) {
			logger.debug("remote call to append(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.append(text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for append(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(final CharSequence text, final int start, final int end) {
			// This is the overload with a range, but it forwards to appendAtPoint. The log text
			// uses the remote method's name so it matches the binder interface.
			logger.debug("remote call to appendAtPoint(CharSequence, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.appendAtPoint(text, start, end);
			} catch (RemoteException e) {
				logger.error("Remote call failed for appendAtPoint(CharSequence, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Each batch call is its own round trip. If beginBatchEdit fails it is only logged, so a
		 * later endBatchEdit is still sent to the host.
		 */
		@Override
		public final void beginBatchEdit() {
			logger.debug("remote call to beginBatchEdit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.beginBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for beginBatchEdit()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean bringPointIntoView(final int offset) {
			logger.debug("remote call to bringPointIntoView(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.bringPointIntoView(offset);
			} catch (RemoteException e) {
				logger.error("Remote call failed for bringPointIntoView(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void cancelLongPress() {
			logger.debug("remote call to cancelLongPress()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.cancelLongPress();
			} catch (RemoteException e) {
				logger.error("Remote call failed for cancelLongPress()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean didTouchFocusSelect() {
			logger.debug("remote call to didTouchFocusSelect()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.didTouchFocusSelect();
			} catch (RemoteException e) {
				logger.error("Remote call failed for didTouchFocusSelect()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void endBatchEdit() {
			logger.debug("remote call to endBatchEdit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.endBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for endBatchEdit()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The method adds nothing to outViews itself; anything that reaches the list comes through
		 * the remote call. A RemoteException is only logged, so the caller is not told that the
		 * search failed.
		 */
		@Override
		public final void findViewsWithText(final List<RaptorView> outViews, final CharSequence searched, final int flags) {
			logger.debug("remote call to findViewsWithText(List<RaptorView>, CharSequence, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
			} catch (RemoteException e) {
				logger.error("Remote call failed for findViewsWithText(List<RaptorView>, CharSequence, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getAutoLinkMask() {
			logger.debug("remote call to getAutoLinkMask()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getAutoLinkMask();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAutoLinkMask()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 is the fallback for every int getter after a RemoteException. It can also be a
			// real reply for some of them, so it does not reliably mark failure.
			return -1;
		}

		@Override
		public final int getCompoundDrawablePadding() {
			logger.debug("remote call to getCompoundDrawablePadding()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundDrawablePadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundDrawablePadding()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingBottom() {
			logger.debug("remote call to getCompoundPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingEnd() {
			logger.debug("remote call to getCompoundPaddingEnd()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingEnd();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingLeft() {
			logger.debug("remote call to getCompoundPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingRight() {
			logger.debug("remote call to getCompoundPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingStart() {
			logger.debug("remote call to getCompoundPaddingStart()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingStart();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundPaddingTop() {
			logger.debug("remote call to getCompoundPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCurrentHintTextColor() {
			logger.debug("remote call to getCurrentHintTextColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentHintTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCurrentHintTextColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 here also equals opaque white, as it does for getCurrentTextColor.
			return -1;
		}

		@Override
		public final int getCurrentTextColor() {
			logger.debug("remote call to getCurrentTextColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCurrentTextColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// As an ARGB int, -1 is 0xFFFFFFFF, opaque white. A failed call therefore reads the
			// same as a white text colour.
			return -1;
		}

		@Override
		public final RaptorEditable getRaptorEditableText() {
			logger.debug("remote call to getRaptorEditableText()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getRaptorEditableText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorEditableText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Object getters such as this one, getError, getHint, the colour lists and the IME
			// label return null after a RemoteException. A caller cannot tell that apart from a
			// host that really replied null.
			return null;
		}

		@Override
		public final TextUtils.TruncateAt getEllipsize() {
			logger.debug("remote call to getEllipsize()");
			// Declared before the try so that a RemoteException leaves it null and the method
			// falls through to return null.
			TextUtils.TruncateAt result = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				final String replyEllipsize = remoteIRaptorTextView.getEllipsize();
				// The host sends the enum constant's name as a string. A null reply maps to null.
				// A name that is not a TruncateAt constant makes valueOf throw
				// IllegalArgumentException. That exception is not caught here, though finally
				// still clears the pid.
				result = replyEllipsize == null ? null : TextUtils.TruncateAt.valueOf(replyEllipsize);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getEllipsize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final CharSequence getError() {
			logger.debug("remote call to getError()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getError();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getError()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final int getExtendedPaddingBottom() {
			logger.debug("remote call to getExtendedPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getExtendedPaddingTop() {
			logger.debug("remote call to getExtendedPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getExtendedPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final void getFocusedRect(final Rect r) {
			logger.debug("remote call to getFocusedRect(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// r is handed straight to the remote call and is never written here. On
				// RemoteException the method only logs, and the caller gets no signal.
				remoteIRaptorTextView.getFocusedRect(r);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getFocusedRect(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean getFreezesText() {
			logger.debug("remote call to getFreezesText()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getFreezesText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getFreezesText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int getGravity() {
			logger.debug("remote call to getGravity()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getGravity();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getGravity()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getHighlightColor() {
			logger.debug("remote call to getHighlightColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHighlightColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHighlightColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final CharSequence getHint() {
			logger.debug("remote call to getHint()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHint();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHint()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final ColorStateList getHintTextColors() {
			logger.debug("remote call to getHintTextColors()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHintTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHintTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final int getImeActionId() {
			logger.debug("remote call to getImeActionId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImeActionId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final CharSequence getImeActionLabel() {
			logger.debug("remote call to getImeActionLabel()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionLabel();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImeActionLabel()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final int getImeOptions() {
			logger.debug("remote call to getImeOptions()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeOptions();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImeOptions()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final boolean getIncludeFontPadding() {
			logger.debug("remote call to getIncludeFontPadding()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getIncludeFontPadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getIncludeFontPadding()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int getInputType() {
			logger.debug("remote call to getInputType()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getInputType();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getInputType()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getLineBounds(final int line, final Rect bounds) {
			logger.debug("remote call to getLineBounds(int, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// bounds is passed through and is never written here. The method returns -1 when
				// the remote call fails.
				return remoteIRaptorTextView.getLineBounds(line, bounds);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineBounds(int, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getLineCount() {
			logger.debug("remote call to getLineCount()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineCount();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getLineHeight() {
			logger.debug("remote call to getLineHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getLineSpacingExtra() {
			logger.debug("remote call to getLineSpacingExtra()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingExtra();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineSpacingExtra()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// The int literal -1 widens to -1.0f here. The same fallback applies to
			// getLineSpacingMultiplier.
			return -1;
		}

		@Override
		public final float getLineSpacingMultiplier() {
			logger.debug("remote call to getLineSpacingMultiplier()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingMultiplier();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineSpacingMultiplier()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final ColorStateList getLinkTextColors() {
			logger.debug("remote call to getLinkTextColors()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinkTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLinkTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final boolean getLinksClickable() {
			logger.debug("remote call to getLinksClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinksClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLinksClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int getMarqueeRepeatLimit() {
			logger.debug("remote call to getMarqueeRepeatLimit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMarqueeRepeatLimit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMarqueeRepeatLimit()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxEms() {
			logger.debug("remote call to getMaxEms()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxEms();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxEms()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxHeight() {
			logger.debug("remote call to getMaxHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxLines() {
			logger.debug("remote call to getMaxLines()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxLines();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxLines()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxWidth() {
			logger.debug("remote call to getMaxWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMinEms() {
			logger.debug("remote call to getMinEms()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinEms();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMinEms()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMinHeight() {
			logger.debug("remote call to getMinHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMinHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

	}
}
