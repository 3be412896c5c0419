package gov.welvovel.api.ui.view;

import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

public interface IRaptorView {
	public static class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView {

		private static final Logger logger = Logger.getLogger(Remote.class);

		// Forwards view queries to a local implementation; any failure is logged and a fallback value returned.
		private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub {

			/**
			 * Every call delegates here. If this is null, each getter logs a NullPointerException
			 * and returns its fallback value instead of failing.
			 */
			private final IRaptorView rpcInterface;
			private final Remote remoteContainer;
			/**
			 * Read once, when the stub is built, from the looper of handler. handler must already
			 * be non-null at that point, or construction throws NullPointerException.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();

			public IRemoteRaptorViewStub(IRaptorView rpcInterface, Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}

			
			@Override
			public final int getPaddingRight() throws RemoteException {
				// -1 is the failure value for every int getter. A caller cannot tell it from a
				// real -1, so only the log shows that a call failed.
				int result = -1;
				// Catching Throwable keeps any exception or Error from the local view from
				// reaching the Binder caller, so the declared RemoteException is never thrown from
				// these bodies. Every getter below has the same shape.
				try {
					result = rpcInterface.getPaddingRight();
				} catch (Throwable t) {
					logger.error("getPaddingRight() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getHorizontalFadingEdgeLength() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getHorizontalFadingEdgeLength();
				} catch (Throwable t) {
					logger.error("getHorizontalFadingEdgeLength() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getAlpha() throws RemoteException {
				// Alpha normally lies in 0..1, so -1f stands apart from any real value.
				float result = -1f;
				try {
					result = rpcInterface.getAlpha();
				} catch (Throwable t) {
					logger.error("getAlpha() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getNextFocusDownId() throws RemoteException {
				// -1 is also View.NO_ID, the value Android gives when no next-focus target is set,
				// so a failure reads as "no target". The same holds for the other next-focus
				// getters.
				int result = -1;
				try {
					result = rpcInterface.getNextFocusDownId();
				} catch (Throwable t) {
					logger.error("getNextFocusDownId() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getNextFocusLeftId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getNextFocusLeftId();
				} catch (Throwable t) {
					logger.error("getNextFocusLeftId() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getNextFocusRightId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getNextFocusRightId();
				} catch (Throwable t) {
					logger.error("getNextFocusRightId() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getNextFocusForwardId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getNextFocusForwardId();
				} catch (Throwable t) {
					logger.error("getNextFocusForwardId() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getNextFocusUpId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getNextFocusUpId();
				} catch (Throwable t) {
					logger.error("getNextFocusUpId() failed", t);
				}
				return result;
			}

			
			@Override
			public final IRaptorViewParent.Remote getRaptorParent() throws RemoteException {
				IRaptorViewParent.Remote result = null;
				try {
					final IRaptorViewParent achieved = rpcInterface.getRaptorParent();
					// A null parent is answered with null and never passed to getInstance. A
					// failed lookup also yields null, so the caller sees both cases the same way.
					if (achieved != null)
						result = IRaptorViewParent.Remote.getInstance(achieved);
				} catch (Throwable t) {
					logger.error("getRaptorParent() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getTranslationX() throws RemoteException {
				// -1f is a valid translation in pixels and cannot be told apart from a real
				// offset.
				float result = -1f;
				try {
					result = rpcInterface.getTranslationX();
				} catch (Throwable t) {
					logger.error("getTranslationX() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getScrollBarSize() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollBarSize();
				} catch (Throwable t) {
					logger.error("getScrollBarSize() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getVerticalScrollbarWidth() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getVerticalScrollbarWidth();
				} catch (Throwable t) {
					logger.error("getVerticalScrollbarWidth() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getPaddingTop() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getPaddingTop();
				} catch (Throwable t) {
					logger.error("getPaddingTop() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getVisibility() throws RemoteException {
				// -1 matches none of VISIBLE, INVISIBLE or GONE, so code that branches only on
				// those constants skips this case.
				int result = -1;
				try {
					result = rpcInterface.getVisibility();
				} catch (Throwable t) {
					logger.error("getVisibility() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getWidth() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getWidth();
				} catch (Throwable t) {
					logger.error("getWidth() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getSolidColor() throws RemoteException {
				// As an ARGB color int, -1 has all bits set, which is a valid color, so it does
				// not mark a failure.
				int result = -1;
				try {
					result = rpcInterface.getSolidColor();
				} catch (Throwable t) {
					logger.error("getSolidColor() failed", t);
				}
				return result;
			}

			
			@Override
			public final boolean hasFocusable() throws RemoteException {
				// false is the failure value for boolean getters, so a failed query reads as the
				// property being off.
				boolean result = false;
				try {
					result = rpcInterface.hasFocusable();
				} catch (Throwable t) {
					logger.error("hasFocusable() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getTop() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getTop();
				} catch (Throwable t) {
					logger.error("getTop() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getBottom() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getBottom();
				} catch (Throwable t) {
					logger.error("getBottom() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getWindowVisibility() throws RemoteException {
				// As with getVisibility, -1 is none of the visibility constants.
				int result = -1;
				try {
					result = rpcInterface.getWindowVisibility();
				} catch (Throwable t) {
					logger.error("getWindowVisibility() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getTranslationY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getTranslationY();
				} catch (Throwable t) {
					logger.error("getTranslationY() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getId() throws RemoteException {
				// -1 equals View.NO_ID, so a failure reads as a view without an id.
				int result = -1;
				try {
					result = rpcInterface.getId();
				} catch (Throwable t) {
					logger.error("getId() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getScrollX() throws RemoteException {
				// Scroll offsets may be negative, so -1 can be a real value here.
				int result = -1;
				try {
					result = rpcInterface.getScrollX();
				} catch (Throwable t) {
					logger.error("getScrollX() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getScrollY() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollY();
				} catch (Throwable t) {
					logger.error("getScrollY() failed", t);
				}
				return result;
			}

			
			@Override
			public final boolean isClickable() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.isClickable();
				} catch (Throwable t) {
					logger.error("isClickable() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getCameraDistance() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getCameraDistance();
				} catch (Throwable t) {
					logger.error("getCameraDistance() failed", t);
				}
				return result;
			}

			
			@Override
			public final boolean hasOnClickListeners() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.hasOnClickListeners();
				} catch (Throwable t) {
					logger.error("hasOnClickListeners() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getScaleX() throws RemoteException {
				// -1f is a valid scale that mirrors the view, so it is not only a failure marker.
				float result = -1f;
				try {
					result = rpcInterface.getScaleX();
				} catch (Throwable t) {
					logger.error("getScaleX() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getScaleY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getScaleY();
				} catch (Throwable t) {
					logger.error("getScaleY() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getScrollBarStyle() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollBarStyle();
				} catch (Throwable t) {
					logger.error("getScrollBarStyle() failed", t);
				}
				return result;
			}

			
			@Override
			public final IRaptorOnFocusChangeListener.Remote getRaptorOnFocusChangeListener() throws RemoteException {
				IRaptorOnFocusChangeListener.Remote result = null;
				try {
					final IRaptorOnFocusChangeListener achieved = rpcInterface.getRaptorOnFocusChangeListener();
					// Same null guard as the parent lookup: an unset listener and a failure both
					// come back as null.
					if (achieved != null)
						result = IRaptorOnFocusChangeListener.Remote.getInstance(achieved);
				} catch (Throwable t) {
					logger.error("getRaptorOnFocusChangeListener() failed", t);
				}
				return result;
			}

			
			@Override
			public final RaptorView getRootRaptorView() throws RemoteException {
				RaptorView result = null;
				try {
					// Returned as it is, not wrapped through a Remote getInstance as the parent
					// and focus listener are.
					result = rpcInterface.getRootRaptorView();
				} catch (Throwable t) {
					logger.error("getRootRaptorView() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getMinimumHeight() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getMinimumHeight();
				} catch (Throwable t) {
					logger.error("getMinimumHeight() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getOverScrollMode() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getOverScrollMode();
				} catch (Throwable t) {
					logger.error("getOverScrollMode() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getPivotX() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getPivotX();
				} catch (Throwable t) {
					logger.error("getPivotX() failed", t);
				}
				return result;
			}

			
			/**
			 * Layout edges are relative to the parent and may be negative, so -1 can be a real
			 * position.
			 */
			@Override
			public final int getLeft() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getLeft();
				} catch (Throwable t) {
					logger.error("getLeft() failed", t);
				}
				return result;
			}

			
			@Override
			public final boolean getKeepScreenOn() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.getKeepScreenOn();
				} catch (Throwable t) {
					logger.error("getKeepScreenOn() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getMeasuredState() throws RemoteException {
				// -1 sets every measured-state bit, so a failure looks like the too-small flags
				// are raised.
				int result = -1;
				try {
					result = rpcInterface.getMeasuredState();
				} catch (Throwable t) {
					logger.error("getMeasuredState() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getHeight() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getHeight();
				} catch (Throwable t) {
					logger.error("getHeight() failed", t);
				}
				return result;
			}

			
			@Override
			public final void getDrawingRect(Rect outRect) throws RemoteException {
				try {
					// The local view fills outRect in place. On failure it keeps whatever it held
					// before, and with a void result the caller gets no sign of the error.
					rpcInterface.getDrawingRect(outRect);
				} catch (Throwable t) {
					logger.error("getDrawingRect(Rect) failed", t);
				}
			}

			
			@Override
			public final int getPaddingBottom() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getPaddingBottom();
				} catch (Throwable t) {
					logger.error("getPaddingBottom() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getMeasuredWidthAndState() throws RemoteException {
				// On failure the caller gets -1, which has every bit set. Masked with
				// View.MEASURED_SIZE_MASK (0x00FFFFFF) that reads as a width of 16777215, and the
				// state bits read as set, so test for -1 before decoding.
				int result = -1;
				try {
					result = rpcInterface.getMeasuredWidthAndState();
				} catch (Throwable t) {
					logger.error("getMeasuredWidthAndState() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getMeasuredHeightAndState() throws RemoteException {
				// Same as the width variant: -1 decodes to a height of 16777215 with all state
				// bits set.
				int result = -1;
				try {
					result = rpcInterface.getMeasuredHeightAndState();
				} catch (Throwable t) {
					logger.error("getMeasuredHeightAndState() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getVerticalFadingEdgeLength() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getVerticalFadingEdgeLength();
				} catch (Throwable t) {
					logger.error("getVerticalFadingEdgeLength() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getRotationY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getRotationY();
				} catch (Throwable t) {
					logger.error("getRotationY() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getVerticalScrollbarPosition() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getVerticalScrollbarPosition();
				} catch (Throwable t) {
					logger.error("getVerticalScrollbarPosition() failed", t);
				}
				return result;
			}

			
			@Override
			public final boolean hasFocus() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.hasFocus();
				} catch (Throwable t) {
					logger.error("hasFocus() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getBaseline() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getBaseline();
				} catch (Throwable t) {
					logger.error("getBaseline() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getX() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getX();
				} catch (Throwable t) {
					logger.error("getX() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getY();
				} catch (Throwable t) {
					logger.error("getY() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getScrollBarFadeDuration() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollBarFadeDuration();
				} catch (Throwable t) {
					logger.error("getScrollBarFadeDuration() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getMeasuredHeight() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getMeasuredHeight();
				} catch (Throwable t) {
					logger.error("getMeasuredHeight() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getScrollBarDefaultDelayBeforeFade() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollBarDefaultDelayBeforeFade();
				} catch (Throwable t) {
					logger.error("getScrollBarDefaultDelayBeforeFade() failed", t);
				}
				return result;
			}

			
			@Override
			public final CharSequence getContentDescription() throws RemoteException {
				// null is both the failure value and the value of an unset description.
				CharSequence result = null;
				try {
					result = rpcInterface.getContentDescription();
				} catch (Throwable t) {
					logger.error("getContentDescription() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getRotation() throws RemoteException {
				// -1f is a valid rotation in degrees.
				float result = -1f;
				try {
					result = rpcInterface.getRotation();
				} catch (Throwable t) {
					logger.error("getRotation() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getMeasuredWidth() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getMeasuredWidth();
				} catch (Throwable t) {
					logger.error("getMeasuredWidth() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getRotationX() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getRotationX();
				} catch (Throwable t) {
					logger.error("getRotationX() failed", t);
				}
				return result;
			}

			
			@Override
			public final RaptorView findRaptorViewById(int id) throws RemoteException {
				// A missing id and a failed lookup both return null.
				RaptorView result = null;
				try {
					result = rpcInterface.findRaptorViewById(id);
				} catch (Throwable t) {
					logger.error("findRaptorViewById(int) failed", t);
				}
				return result;
			}

			
			@Override
			public final boolean isActivated() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.isActivated();
				} catch (Throwable t) {
					logger.error("isActivated() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getRight() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getRight();
				} catch (Throwable t) {
					logger.error("getRight() failed", t);
				}
				return result;
			}

			
			@Override
			public final float getPivotY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getPivotY();
				} catch (Throwable t) {
					logger.error("getPivotY() failed", t);
				}
				return result;
			}

			
			@Override
			public final int getPaddingLeft() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getPaddingLeft();
				} catch (Throwable t) {
					logger.error("getPaddingLeft() failed", t);
				}
				return result;
			}

		}
	}
}
