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
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Adds no methods of its own beyond IRaptorTextView. The nested Remote forwards both the view
 * calls and the text calls for a button.
 */
public interface IRaptorButton extends IRaptorTextView {
	/*
	 * Forwards view and text calls to the remote host process.
	 */
	public static class Remote implements Parcelable, IRaptorButton, IRemoteAPI<IRaptorButton>, RaptorView, RaptorTextView {

		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Calls from the IRaptorView side go to remoteIRaptorView, and calls from the
		 * IRaptorTextView side go to remoteIRaptorTextView. Only RemoteException is caught. If
		 * either field is null, the NullPointerException reaches the caller, though the pid is
		 * still cleared.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		private IRemoteRaptorTextView remoteIRaptorTextView;


//Remote methods for IRaptorView interface
		@Override
		public final boolean showContextMenu() {
			// Every forwarded call is logged at debug level before the pid is set, so the log
			// shows the attempt even when the call then fails.
			logger.debug("remote call to showContextMenu()");
			// A RemoteException is logged and swallowed. Boolean queries then report false, which
			// looks the same as a host that answered false.
			boolean retValue = false;
			try{
				// Every forwarding method sets the host pid right before its remote call and
				// clears it in finally. A new method added here needs the same bracket around its
				// remote call.
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorView.showContextMenu();
			} catch(RemoteException e){
				// The exception is logged at error level with its stack trace, and the method then
				// returns normally.
				logger.error("Remote call failed for showContextMenu()",e);
			} finally {
				// Clearing in finally means a RemoteException, or any other exception thrown by
				// the call, never leaves the host pid set. A leftover pid would still be in
				// ParcelCache for whatever parcel work comes next.
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final boolean willNotCacheDrawing() {
			logger.debug("remote call to willNotCacheDrawing()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorView.willNotCacheDrawing();
			} catch(RemoteException e){
				logger.error("Remote call failed for willNotCacheDrawing()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final boolean willNotDraw() {
			logger.debug("remote call to willNotDraw()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorView.willNotDraw();
			} catch(RemoteException e){
				logger.error("Remote call failed for willNotDraw()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

//Remote methods for IRaptorTextView interface
		@Override
		public final void addTextChangedListener(IRaptorTextWatcher watcher) {
			logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
			try{
				// A null watcher is forwarded as null. A non-null one is wrapped through
				// IRaptorTextWatcher.Remote.getInstance before the pid is set, so the wrapping
				// runs outside the pid bracket. The finally block still clears the pid if the
				// wrapping throws.
				IRaptorTextWatcher.Remote watcherRemote = null;
				if (watcher != null){
					watcherRemote = IRaptorTextWatcher.Remote.getInstance(watcher);
				}
				ParcelCache.setRemotePid(getHostPID());
				// A null watcherRemote is sent to the host as is; this method does not treat a
				// null watcher as a no-op.
				remoteIRaptorTextView.addTextChangedListener(watcherRemote);
			} catch(RemoteException e){
				logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(CharSequence text) {
			logger.debug("remote call to append(CharSequence)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.append(text);
			} catch(RemoteException e){
				logger.error("Remote call failed for append(CharSequence)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(CharSequence text, int start, int end) {
			// This overload calls the host's appendAtPoint, and the log text names that host
			// method rather than this overload.
			logger.debug("remote call to appendAtPoint(CharSequence, int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// text, start and end are passed on unchecked; no range check against the text's
				// length is made here.
				remoteIRaptorTextView.appendAtPoint(text, start, end);
			} catch(RemoteException e){
				logger.error("Remote call failed for appendAtPoint(CharSequence, int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void beginBatchEdit() {
			logger.debug("remote call to beginBatchEdit()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// beginBatchEdit and endBatchEdit are separate remote calls. A failure in either
				// is only logged, so a begin that reached the host is not undone here if the
				// matching end fails.
				remoteIRaptorTextView.beginBatchEdit();
			} catch(RemoteException e){
				logger.error("Remote call failed for beginBatchEdit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean bringPointIntoView(int offset) {
			logger.debug("remote call to bringPointIntoView(int)");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.bringPointIntoView(offset);
			} catch(RemoteException e){
				logger.error("Remote call failed for bringPointIntoView(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final void cancelLongPress() {
			logger.debug("remote call to cancelLongPress()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.cancelLongPress();
			} catch(RemoteException e){
				logger.error("Remote call failed for cancelLongPress()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean didTouchFocusSelect() {
			logger.debug("remote call to didTouchFocusSelect()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.didTouchFocusSelect();
			} catch(RemoteException e){
				logger.error("Remote call failed for didTouchFocusSelect()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final void endBatchEdit() {
			logger.debug("remote call to endBatchEdit()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// A failed end is logged like any other call, and no retry or rollback of the
				// earlier begin happens here.
				remoteIRaptorTextView.endBatchEdit();
			} catch(RemoteException e){
				logger.error("Remote call failed for endBatchEdit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void findViewsWithText(List<RaptorView> outViews,
				CharSequence searched, int flags) {
			logger.debug("remote call to findViewsWithText(List<RaptorView>, CharSequence, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// outViews, searched and flags go to the host as given, with no null check on this
				// side.
				remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
			} catch(RemoteException e){
				logger.error("Remote call failed for findViewsWithText(List<RaptorView>, CharSequence, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getAutoLinkMask() {
			logger.debug("remote call to getAutoLinkMask()");
			// When the remote call fails, int queries in this class return -1. Callers that need
			// to know whether the host was reached cannot rely on the return value alone.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getAutoLinkMask();
			} catch(RemoteException e){
				logger.error("Remote call failed for getAutoLinkMask()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundDrawablePadding() {
			logger.debug("remote call to getCompoundDrawablePadding()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundDrawablePadding();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundDrawablePadding()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingBottom() {
			logger.debug("remote call to getCompoundPaddingBottom()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingBottom();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingBottom()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingEnd() {
			logger.debug("remote call to getCompoundPaddingEnd()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingEnd();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingEnd()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingLeft() {
			logger.debug("remote call to getCompoundPaddingLeft()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingLeft();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingLeft()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingRight() {
			logger.debug("remote call to getCompoundPaddingRight()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingRight();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingRight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingStart() {
			logger.debug("remote call to getCompoundPaddingStart()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingStart();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingStart()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCompoundPaddingTop() {
			logger.debug("remote call to getCompoundPaddingTop()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCompoundPaddingTop();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCompoundPaddingTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCurrentHintTextColor() {
			logger.debug("remote call to getCurrentHintTextColor()");
			// As with the text colour, -1 here matches the packed value of opaque white.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCurrentHintTextColor();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCurrentHintTextColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getCurrentTextColor() {
			logger.debug("remote call to getCurrentTextColor()");
			// -1 is also the packed ARGB value of opaque white (0xFFFFFFFF). A failed call and a
			// host reporting white text therefore return the same int.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getCurrentTextColor();
			} catch(RemoteException e){
				logger.error("Remote call failed for getCurrentTextColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final RaptorEditable getRaptorEditableText() {
			logger.debug("remote call to getRaptorEditableText()");
			// Object-valued getters return null when the call fails. That is the same result as a
			// host that returns null.
			RaptorEditable retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getRaptorEditableText();
			} catch(RemoteException e){
				logger.error("Remote call failed for getRaptorEditableText()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final TextUtils.TruncateAt getEllipsize() {
			logger.debug("remote call to getEllipsize()");
			TextUtils.TruncateAt retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				// The host sends the truncation mode as the name of its enum constant, not the
				// enum itself. A null name gives null. A name that matches no TruncateAt constant
				// makes valueOf throw IllegalArgumentException. That exception is not caught here,
				// so it reaches the caller after the finally block has cleared the pid.
				String retString = remoteIRaptorTextView.getEllipsize();
				if (retString != null){
					retValue = TextUtils.TruncateAt.valueOf(retString);
				}
			} catch(RemoteException e){
				logger.error("Remote call failed for getEllipsize()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final CharSequence getError() {
			logger.debug("remote call to getError()");
			CharSequence retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getError();
			} catch(RemoteException e){
				logger.error("Remote call failed for getError()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getExtendedPaddingBottom() {
			logger.debug("remote call to getExtendedPaddingBottom()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getExtendedPaddingBottom();
			} catch(RemoteException e){
				logger.error("Remote call failed for getExtendedPaddingBottom()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getExtendedPaddingTop() {
			logger.debug("remote call to getExtendedPaddingTop()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getExtendedPaddingTop();
			} catch(RemoteException e){
				logger.error("Remote call failed for getExtendedPaddingTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final void getFocusedRect(Rect r) {
			logger.debug("remote call to getFocusedRect(Rect)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.getFocusedRect(r);
			} catch(RemoteException e){
				logger.error("Remote call failed for getFocusedRect(Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean getFreezesText() {
			logger.debug("remote call to getFreezesText()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getFreezesText();
			} catch(RemoteException e){
				logger.error("Remote call failed for getFreezesText()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getGravity() {
			logger.debug("remote call to getGravity()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getGravity();
			} catch(RemoteException e){
				logger.error("Remote call failed for getGravity()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getHighlightColor() {
			logger.debug("remote call to getHighlightColor()");
			// The -1 returned on failure equals opaque white as a packed ARGB colour.
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getHighlightColor();
			} catch(RemoteException e){
				logger.error("Remote call failed for getHighlightColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final CharSequence getHint() {
			logger.debug("remote call to getHint()");
			CharSequence retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getHint();
			} catch(RemoteException e){
				logger.error("Remote call failed for getHint()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final ColorStateList getHintTextColors() {
			logger.debug("remote call to getHintTextColors()");
			ColorStateList retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getHintTextColors();
			} catch(RemoteException e){
				logger.error("Remote call failed for getHintTextColors()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getImeActionId() {
			logger.debug("remote call to getImeActionId()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getImeActionId();
			} catch(RemoteException e){
				logger.error("Remote call failed for getImeActionId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final CharSequence getImeActionLabel() {
			logger.debug("remote call to getImeActionLabel()");
			CharSequence retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getImeActionLabel();
			} catch(RemoteException e){
				logger.error("Remote call failed for getImeActionLabel()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getImeOptions() {
			logger.debug("remote call to getImeOptions()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getImeOptions();
			} catch(RemoteException e){
				logger.error("Remote call failed for getImeOptions()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final boolean getIncludeFontPadding() {
			logger.debug("remote call to getIncludeFontPadding()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getIncludeFontPadding();
			} catch(RemoteException e){
				logger.error("Remote call failed for getIncludeFontPadding()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getInputType() {
			logger.debug("remote call to getInputType()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getInputType();
			} catch(RemoteException e){
				logger.error("Remote call failed for getInputType()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getLineBounds(int line, Rect bounds) {
			logger.debug("remote call to getLineBounds(int, Rect)");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				// line and bounds go to the host unchecked. The int result falls back to -1 on
				// failure, as the other int getters do.
				retValue = remoteIRaptorTextView.getLineBounds(line, bounds);
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineBounds(int, Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getLineCount() {
			logger.debug("remote call to getLineCount()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLineCount();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineCount()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getLineHeight() {
			logger.debug("remote call to getLineHeight()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLineHeight();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final float getLineSpacingExtra() {
			logger.debug("remote call to getLineSpacingExtra()");
			// Float queries fall back to -1 on failure, the same pattern the int getters use.
			float retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLineSpacingExtra();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineSpacingExtra()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final float getLineSpacingMultiplier() {
			logger.debug("remote call to getLineSpacingMultiplier()");
			float retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLineSpacingMultiplier();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLineSpacingMultiplier()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final ColorStateList getLinkTextColors() {
			logger.debug("remote call to getLinkTextColors()");
			ColorStateList retValue = null;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLinkTextColors();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLinkTextColors()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final boolean getLinksClickable() {
			logger.debug("remote call to getLinksClickable()");
			boolean retValue = false;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getLinksClickable();
			} catch(RemoteException e){
				logger.error("Remote call failed for getLinksClickable()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getMarqueeRepeatLimit() {
			logger.debug("remote call to getMarqueeRepeatLimit()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getMarqueeRepeatLimit();
			} catch(RemoteException e){
				logger.error("Remote call failed for getMarqueeRepeatLimit()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getMaxEms() {
			logger.debug("remote call to getMaxEms()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getMaxEms();
			} catch(RemoteException e){
				logger.error("Remote call failed for getMaxEms()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getMaxHeight() {
			logger.debug("remote call to getMaxHeight()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getMaxHeight();
			} catch(RemoteException e){
				logger.error("Remote call failed for getMaxHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

		@Override
		public final int getMaxLines() {
			logger.debug("remote call to getMaxLines()");
			int retValue = -1;
			try{
				ParcelCache.setRemotePid(getHostPID());
				retValue = remoteIRaptorTextView.getMaxLines();
			} catch(RemoteException e){
				logger.error("Remote call failed for getMaxLines()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return retValue;
		}

	}
}
