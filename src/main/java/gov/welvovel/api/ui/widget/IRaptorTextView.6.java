package gov.welvovel.api.ui.widget;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/**
 * Widget-level contract for a text view; the nested Remote class satisfies it by forwarding each
 * call to a view that lives in another process.
 */
public interface IRaptorTextView extends	         IRaptorView

	{

	/**
	 * Client-side proxy. Every method sets the ParcelCache remote PID to the host's PID, calls the
	 * matching method on remoteIRaptorView, then clears the PID in a finally block. The methods
	 * are final, so a subclass cannot skip that set/clear pairing. A RemoteException never reaches
	 * the caller: it is logged, boolean queries answer false and void calls do nothing. A caller
	 * therefore cannot tell an unreachable host from a genuine false. Any other exception still
	 * propagates, after the PID has been cleared.
	 */
	public static class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView, RaptorTextView
		{
		private static final Logger	logger	 = Logger.getLogger(Remote.class);
		/**
		 * Target of every forwarded call; each method dereferences it without a null check.
		 */
		private IRemoteRaptorView	remoteIRaptorView;

		@Override
		public final boolean isLongClickable()
			{
			// Logged before the PID is set, so the debug line appears even when the call then
			// fails.
			logger.debug("remote call to isLongClickable()");
			try
				{
				// The PID must be in place before the remote call starts and must stay set only
				// while it runs. Later calls must not inherit it, hence the clear in finally.
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
				}
			catch (RemoteException e)
				{
				// Swallowed here; control falls through to the default return below.
				logger.error("Remote call failed for isLongClickable()", e);
				}
			finally
				{
				// Runs after the return value has been computed, whether the call succeeded, threw
				// RemoteException or threw anything else. This keeps the PID from outliving the
				// call.
				ParcelCache.clearRemotePid();
				}
			// Failure default. The host can also answer false legitimately, so this value alone
			// does not signal an error.
			return false;
			}
			
		@Override
		public final boolean isOpaque()
			{
			logger.debug("remote call to isOpaque()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isOpaque()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isPaddingRelative()
			{
			logger.debug("remote call to isPaddingRelative()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isPaddingRelative()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isPressed()
			{
			logger.debug("remote call to isPressed()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isPressed()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isSaveEnabled()
			{
			logger.debug("remote call to isSaveEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isSaveEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isSaveFromParentEnabled()
			{
			logger.debug("remote call to isSaveFromParentEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isScrollContainer()
			{
			logger.debug("remote call to isScrollContainer()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isScrollContainer()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isScrollbarFadingEnabled()
			{
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isSelected()
			{
			logger.debug("remote call to isSelected()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isSelected()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isShown()
			{
			logger.debug("remote call to isShown()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isShown();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isShown()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isSoundEffectsEnabled()
			{
			logger.debug("remote call to isSoundEffectsEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isVerticalFadingEdgeEnabled()
			{
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean isVerticalScrollBarEnabled()
			{
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		/**
		 * The remote interface gives each overload its own name, so this bounded variant goes to
		 * postInvalidateWithBounds. The log text names the remote method, not this one.
		 */
		@Override
		public final void postInvalidate(int left, int top, int right, int bottom)
			{
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// Bounds are passed through as given; nothing on this side checks their order,
				// such as left <= right.
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		/**
		 * Delayed, bounded variant that maps to postInvalidateDelayedWithBounds. The delay is
		 * forwarded unchanged, including zero or negative values.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom)
			{
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		/**
		 * Unlike the bounded overload above, this single-argument form keeps the plain remote
		 * name.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds)
			{
			logger.debug("remote call to postInvalidateDelayed(long)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		/**
		 * The three requestFocus overloads map to three distinct remote names:
		 * requestFocusWithRect, requestFocusWithDirection and requestFocus. Keep the mapping
		 * aligned if an overload is added.
		 */
		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect)
			{
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// previouslyFocusedRect is forwarded without a null check; the remote side decides
				// what it accepts.
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			// false here means either the host declined focus or the call failed.
			return false;
			}
			
		@Override
		public final boolean requestFocus(int direction)
			{
			logger.debug("remote call to requestFocusWithDirection(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			// Same ambiguity as above: a refused focus request and a failed call both end here.
			return false;
			}
			
		@Override
		public final boolean requestFocus()
			{
			logger.debug("remote call to requestFocus()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestFocus()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean requestFocusFromTouch()
			{
			logger.debug("remote call to requestFocusFromTouch()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestFocusFromTouch()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		/**
		 * A failed void call leaves no trace for the caller beyond the error log; the layout
		 * request is simply lost.
		 */
		@Override
		public final void requestLayout()
			{
			logger.debug("remote call to requestLayout()");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.requestLayout();
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestLayout()", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		/**
		 * The one-argument form goes to requestRectangleOnScreen. The two-argument form below goes
		 * to requestImmediateRectangleOnScreen instead, so the remote names do not mirror the
		 * local overloads.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle)
			{
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate)
			{
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// The immediate flag travels as a plain argument; the renamed remote method
				// receives both values unchanged.
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			return false;
			}
			
		@Override
		public final void scrollBy(int x, int y)
			{
			logger.debug("remote call to scrollBy(int, int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for scrollBy(int, int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void scrollTo(int x, int y)
			{
			logger.debug("remote call to scrollTo(int, int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for scrollTo(int, int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setActivated(boolean activated)
			{
			logger.debug("remote call to setActivated(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setActivated(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setAlpha(float alpha)
			{
			logger.debug("remote call to setAlpha(float)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// Forwarded unclamped; any range rule for alpha is left to the host.
				remoteIRaptorView.setAlpha(alpha);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setAlpha(float)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setBackgroundColor(int color)
			{
			logger.debug("remote call to setBackgroundColor(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setBackgroundColor(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setBackgroundResource(int resid)
			{
			logger.debug("remote call to setBackgroundResource(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setBackgroundResource(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setBottom(int bottom)
			{
			logger.debug("remote call to setBottom(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setBottom(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setCameraDistance(float distance)
			{
			logger.debug("remote call to setCameraDistance(float)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// distance is forwarded as given; no sign or range check happens on this side.
				remoteIRaptorView.setCameraDistance(distance);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setCameraDistance(float)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setClickable(boolean clickable)
			{
			logger.debug("remote call to setClickable(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setClickable(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setContentDescription(CharSequence contentDescription)
			{
			logger.debug("remote call to setContentDescription(CharSequence)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				// The CharSequence is handed straight to the remote call, with no local null check
				// or conversion.
				remoteIRaptorView.setContentDescription(contentDescription);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setDrawingCacheBackgroundColor(int color)
			{
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setDrawingCacheEnabled(boolean enabled)
			{
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setDrawingCacheQuality(int quality)
			{
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled)
			{
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setFadingEdgeLength(int length)
			{
			logger.debug("remote call to setFadingEdgeLength(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled)
			{
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setFocusable(boolean focusable)
			{
			logger.debug("remote call to setFocusable(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setFocusable(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode)
			{
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled)
			{
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHasTransientState(boolean hasTransientState)
			{
			logger.debug("remote call to setHasTransientState(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled)
			{
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled)
			{
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setHovered(boolean hovered)
			{
			logger.debug("remote call to setHovered(boolean)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setHovered(boolean)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		@Override
		public final void setId(int id)
			{
			logger.debug("remote call to setId(int)");
			try
				{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
				}
			catch (RemoteException e)
				{
				logger.error("Remote call failed for setId(int)", e);
				}
			finally
				{
				ParcelCache.clearRemotePid();
				}
			}
			
		}
	}
