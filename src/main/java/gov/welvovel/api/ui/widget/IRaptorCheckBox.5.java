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
 * The nested Remote class forwards calls to the remote view and text view objects,
 * wrapping each call with logging and process id handling.
 */
public interface IRaptorCheckBox extends IRaptorCompoundButton {
	
	/**
	 * Proxy for a check box that lives in another process. View-level calls go through
	 * remoteIRaptorView and text calls through remoteIRaptorTextView. A RemoteException never
	 * reaches the caller: it is logged, and the method returns a fixed fallback instead.
	 */
	static class Remote implements Parcelable, IRaptorCheckBox, IRemoteAPI<IRaptorCheckBox>, RaptorView,
			RaptorCompoundButton, RaptorTextView {
		/**
		 * The logger is keyed to Remote, so both the debug trace of each call and the error for
		 * each failed call are logged under this class.
		 */
		private static final Logger logger=Logger.getLogger(IRaptorCheckBox.Remote.class);
		/**
		 * Target for calls declared on the view side, such as setY, showContextMenu and the
		 * willNot* queries.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * Target for text calls. cancelLongPress and findViewsWithText are sent here too, not to
		 * remoteIRaptorView.
		 */
		private IRemoteRaptorTextView remoteIRaptorTextView;
		
		/**
		 * Every forwarding method uses the same pattern. It sets the host pid in ParcelCache,
		 * makes the single remote call, and clears the pid in finally. Because clearing happens in
		 * finally, the pid never carries over to the next call, whether the call returns, throws
		 * RemoteException, or throws anything else. Keep the remote call between set and clear
		 * when adding or changing a method.
		 */
		@Override
		public final void setY(float y) {
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * After a RemoteException, boolean methods return false, so a failed call looks the same
		 * as a remote false.
		 */
		@Override
		public final boolean showContextMenu() {
			logger.debug("remote call to showContextMenu()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.showContextMenu();
			} catch (RemoteException e) {
				logger.error("Remote call failed for showContextMenu()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean willNotCacheDrawing() {
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotCacheDrawing()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean willNotDraw() {
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotDraw()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * A null watcher is forwarded as null. Any other watcher is wrapped by
		 * IRaptorTextWatcher.Remote.getInstance so it can cross the process boundary.
		 */
		@Override
		public final void addTextChangedListener(IRaptorTextWatcher watcher) {
			logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
			try {
				// The wrapping runs before the pid is set. It is still inside the try, so a
				// failure here also goes through the finally that clears the pid.
				IRaptorTextWatcher.Remote remoteIRaptorTextWatcher=
					watcher==null?null:IRaptorTextWatcher.Remote.getInstance(watcher);

				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.addTextChangedListener(remoteIRaptorTextWatcher);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(CharSequence charSequence) {
			logger.debug("remote call to append(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.append(charSequence);
			} catch (RemoteException e) {
				logger.error("Remote call failed for append(CharSequence)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The three-argument append is forwarded to appendAtPoint, and the log lines use that
		 * remote name rather than append.
		 */
		@Override
		public final void append(CharSequence charSequence, int start, int end) {
			logger.debug("remote call to appendAtPoint(CharSequence, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.appendAtPoint(charSequence, start, end);
			} catch (RemoteException e) {
				logger.error("Remote call failed for appendAtPoint(CharSequence, int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * beginBatchEdit and endBatchEdit are separate remote calls. If one fails it is only
		 * logged, so the remote side may be left with a begin that has no matching end.
		 */
		@Override
		public final void beginBatchEdit() {
			logger.debug("remote call to beginBatchEdit()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.beginBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for beginBatchEdit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean bringPointIntoView(int offset) {
			logger.debug("remote call to bringPointIntoView(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.bringPointIntoView(offset);
			} catch (RemoteException e) {
				logger.error("Remote call failed for bringPointIntoView(int)",e);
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
				logger.error("Remote call failed for cancelLongPress()",e);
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
				logger.error("Remote call failed for didTouchFocusSelect()",e);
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
				logger.error("Remote call failed for endBatchEdit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * outViews is handed to the remote call as is. This method never adds to or reads from the
		 * list itself.
		 */
		@Override
		public final void findViewsWithText(List<RaptorView> outViews,
				CharSequence searched, int flags) {
			logger.debug("remote call to findViewsWithText(List<RaptorView>, CharSequence, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
			} catch (RemoteException e) {
				logger.error("Remote call failed for findViewsWithText(List<RaptorView>, CharSequence, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * After a RemoteException, int getters return -1. A remote result that is really -1 cannot
		 * be told apart from a failed call.
		 */
		@Override
		public final int getAutoLinkMask() {
			logger.debug("remote call to getAutoLinkMask()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getAutoLinkMask();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAutoLinkMask()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCompoundDrawablePadding() {
			logger.debug("remote call to getCompoundDrawablePadding()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundDrawablePadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCompoundDrawablePadding()",e);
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
				logger.error("Remote call failed for getCompoundPaddingBottom()",e);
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
				logger.error("Remote call failed for getCompoundPaddingEnd()",e);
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
				logger.error("Remote call failed for getCompoundPaddingLeft()",e);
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
				logger.error("Remote call failed for getCompoundPaddingRight()",e);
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
				logger.error("Remote call failed for getCompoundPaddingStart()",e);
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
				logger.error("Remote call failed for getCompoundPaddingTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The -1 fallback is returned as a plain int color value, the same as any color the remote
		 * side could report.
		 */
		@Override
		public final int getCurrentHintTextColor() {
			logger.debug("remote call to getCurrentHintTextColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentHintTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCurrentHintTextColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getCurrentTextColor() {
			logger.debug("remote call to getCurrentTextColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCurrentTextColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns null after a RemoteException, as do the other object-returning getters.
		 */
		@Override
		public final RaptorEditable getRaptorEditableText() {
			logger.debug("remote call to getRaptorEditableText()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getRaptorEditableText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorEditableText()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * The remote side returns the enum constant's name as a String, which is mapped back here,
		 * so "END" becomes TextUtils.TruncateAt.END. A null name gives null, and null is also what
		 * comes back after a RemoteException.
		 */
		@Override
		public final TextUtils.TruncateAt getEllipsize() {
			logger.debug("remote call to getEllipsize()");
			TextUtils.TruncateAt truncateAt=null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				String truncateAtString=remoteIRaptorTextView.getEllipsize();
				if(truncateAtString!=null) {
					// valueOf throws IllegalArgumentException for a name with no matching
					// constant. Only RemoteException is caught, so that exception reaches the
					// caller, but the finally block still clears the remote pid.
					truncateAt=TextUtils.TruncateAt.valueOf(truncateAtString);
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for getEllipsize()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return truncateAt;
		}

		@Override
		public final CharSequence getError() {
			logger.debug("remote call to getError()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getError();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getError()",e);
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
				logger.error("Remote call failed for getExtendedPaddingBottom()",e);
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
				logger.error("Remote call failed for getExtendedPaddingTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * outRect is passed straight through. On RemoteException this method writes nothing to it,
		 * so the caller keeps whatever it held before.
		 */
		@Override
		public final void getFocusedRect(Rect outRect) {
			logger.debug("remote call to getFocusedRect(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.getFocusedRect(outRect);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getFocusedRect(Rect)",e);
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
				logger.error("Remote call failed for getFreezesText()",e);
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
				logger.error("Remote call failed for getGravity()",e);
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
				logger.error("Remote call failed for getHighlightColor()",e);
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
				logger.error("Remote call failed for getHint()",e);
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
				logger.error("Remote call failed for getHintTextColors()",e);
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
				logger.error("Remote call failed for getImeActionId()",e);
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
				logger.error("Remote call failed for getImeActionLabel()",e);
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
				logger.error("Remote call failed for getImeOptions()",e);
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
				logger.error("Remote call failed for getIncludeFontPadding()",e);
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
				logger.error("Remote call failed for getInputType()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * bounds is passed straight through, as with getFocusedRect. The int fallback is -1 after
		 * a RemoteException.
		 */
		@Override
		public final int getLineBounds(int line, Rect bounds) {
			logger.debug("remote call to getLineBounds(int, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineBounds(line,bounds);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineBounds(int, Rect)",e);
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
				logger.error("Remote call failed for getLineCount()",e);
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
				logger.error("Remote call failed for getLineHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The float getters use the same -1 fallback as the int getters, returned as -1.0f.
		 */
		@Override
		public final float getLineSpacingExtra() {
			logger.debug("remote call to getLineSpacingExtra()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingExtra();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineSpacingExtra()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getLineSpacingMultiplier() {
			logger.debug("remote call to getLineSpacingMultiplier()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingMultiplier();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLineSpacingMultiplier()",e);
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
				logger.error("Remote call failed for getLinkTextColors()",e);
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
				logger.error("Remote call failed for getLinksClickable()",e);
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
				logger.error("Remote call failed for getMarqueeRepeatLimit()",e);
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
				logger.error("Remote call failed for getMaxEms()",e);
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
				logger.error("Remote call failed for getMaxHeight()",e);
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
				logger.error("Remote call failed for getMaxLines()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

	}
}
