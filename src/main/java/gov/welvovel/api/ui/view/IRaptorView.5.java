package gov.welvovel.api.ui.view;

import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorView
{
	/**
	 * Client-side proxy that forwards view calls to IRemoteRaptorView. Every call follows the same
	 * steps: a debug log, set the ParcelCache remote PID to the host PID, make the remote call,
	 * then clear the PID in finally. RemoteException never reaches the caller: setters do nothing
	 * and boolean queries return false.
	 */
	class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView
	{
		/**
		 * One logger is shared by all Remote instances. Each forwarded call logs at debug level,
		 * and each failure logs at error level with the exception.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Every forwarded call uses this without a null check, so it must be set before the first
		 * call. A NullPointerException is not caught by the RemoteException handler and reaches
		 * the caller, but the finally block still clears the PID.
		 */
		private IRemoteRaptorView remoteMe;

		/**
		 * Forwards setWillNotDraw to the remote view.
		 *
		 * @param willNotDraw
		 * 		Whether or not this view draws.
		 *
		 * @see #willNotDraw()
		 */
		@Override
		public final void setWillNotDraw(boolean willNotDraw)
		{
			logger.debug("remote call to setWillNotDraw(boolean)");
			try
			{
				// The PID is set right before the remote call and cleared in finally, so it covers
				// exactly this one call.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setWillNotDraw(willNotDraw);
			}
			catch (RemoteException e)
			{
				// The failure is logged and swallowed, so the setter returns normally and the
				// caller cannot tell the remote view was not updated.
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			}
			finally
			{
				// The finally block clears the PID on success, after a RemoteException, and after
				// any unchecked exception, so one call's PID is never left set for later calls.
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwards the horizontal position of the view to the remote view.
		 *
		 * @param x
		 * 		The horizontal position, in pixels.
		 */
		@Override
		public final void setX(float x)
		{
			logger.debug("remote call to setX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setX(x);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwards the vertical position of the view to the remote view.
		 *
		 * @param y
		 * 		The vertical position, in pixels.
		 */
		@Override
		public final void setY(float y)
		{
			logger.debug("remote call to setY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setY(y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Asks the remote view to show its context menu.
		 *
		 * @return the remote result, or false if the remote call failed
		 */
		@Override
		public final boolean showContextMenu()
		{
			logger.debug("remote call to showContextMenu()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The return value is computed before the finally block runs, so the PID stays set
				// for the whole remote round trip and is cleared before the caller sees the
				// result.
				return remoteMe.showContextMenu();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for showContextMenu()", e);
				// False is also a valid remote answer, so a false result does not tell the caller
				// whether the remote view said no or the call failed; only the error log shows the
				// difference.
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns whether the remote view does not cache its drawing.
		 *
		 * @return the remote result, or false if the remote call failed
		 */
		@Override
		public final boolean willNotCacheDrawing()
		{
			logger.debug("remote call to willNotCacheDrawing()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.willNotCacheDrawing();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotCacheDrawing()", e);
				// A failed call reports false, which means callers will treat drawing-cache use as
				// allowed.
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns whether the remote view will not draw.
		 *
		 * @return the remote result, or false if the remote call failed
		 *
		 * @see #setWillNotDraw(boolean)
		 */
		@Override
		public final boolean willNotDraw()
		{
			logger.debug("remote call to willNotDraw()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.willNotDraw();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotDraw()", e);
				// A failed call reports false, which means callers will assume the view does draw.
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Receiving side of IRemoteRaptorView. Each operation has three parts: a WHAT_ code, a
		 * holder class for its arguments, and a static Stack that pools holders for reuse.
		 */
		private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub
		{

			/**
			 * Codes run from 0 to 83 in declaration order, one per operation, and no two share a
			 * value. A new operation needs a code that is not already in use.
			 */
			private static final int WHAT_REQUESTFOCUSWITHRECT = 0;

			/**
			 * Holders have no constructor and no reset, so a new holder starts with null, 0 and
			 * false. A reused holder keeps whatever it held last until each field is written
			 * again. rpcInterface is the view the call targets, and result holds the boolean the
			 * call returns.
			 */
			private static final class RequestFocusWithRectParams
			{
				public Rect previouslyFocusedRect;
				public int direction;
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * Pools are static, so every stub instance shares them. Each Stack method is
			 * synchronized on its own, but a check of isEmpty() followed by pop() is not atomic.
			 * pop() on an empty pool throws EmptyStackException, so an empty pool must be met with
			 * a new holder.
			 */
			private static final Stack<RequestFocusWithRectParams> requestFocusWithRectParamsPool
					= new Stack<RequestFocusWithRectParams>();

			private static final int WHAT_REQUESTFOCUSWITHDIRECTION = 1;

			private static final class RequestFocusWithDirectionParams
			{
				public int direction;
				public boolean result;
				public IRaptorView rpcInterface;
			}

			private static final Stack<RequestFocusWithDirectionParams> requestFocusWithDirectionParamsPool
					= new Stack<RequestFocusWithDirectionParams>();

			private static final int WHAT_REQUESTFOCUS = 2;

			private static final class RequestFocusParams
			{
				/**
				 * Focus requests carry no arguments here, only the target and the boolean result.
				 */
				public boolean result;
				public IRaptorView rpcInterface;
			}

			private static final Stack<RequestFocusParams> requestFocusParamsPool
					= new Stack<RequestFocusParams>();

			private static final int WHAT_REQUESTFOCUSFROMTOUCH = 3;

			private static final class RequestFocusFromTouchParams
			{
				public boolean result;
				public IRaptorView rpcInterface;
			}

			private static final Stack<RequestFocusFromTouchParams> requestFocusFromTouchParamsPool
					= new Stack<RequestFocusFromTouchParams>();

			private static final int WHAT_REQUESTLAYOUT = 4;

			private static final class RequestLayoutParams
			{
				/**
				 * requestLayout takes no arguments and returns nothing, so this holder carries
				 * only the target.
				 */
				public IRaptorView rpcInterface;
			}

			private static final Stack<RequestLayoutParams> requestLayoutParamsPool
					= new Stack<RequestLayoutParams>();

			private static final int WHAT_REQUESTRECTANGLEONSCREEN = 5;

			private static final class RequestRectangleOnScreenParams
			{
				public Rect rectangle;
				public boolean result;
				public IRaptorView rpcInterface;
			}

			private static final Stack<RequestRectangleOnScreenParams> requestRectangleOnScreenParamsPool
					= new Stack<RequestRectangleOnScreenParams>();

			private static final int WHAT_REQUESTIMMEDIATERECTANGLEONSCREEN = 6;

			private static final class RequestImmediateRectangleOnScreenParams
			{
				public Rect rectangle;
				/**
				 * Carries the extra immediate flag that the plain rectangle request lacks; result
				 * holds the boolean outcome.
				 */
				public boolean immediate;
				public boolean result;
				public IRaptorView rpcInterface;
			}

			private static final Stack<RequestImmediateRectangleOnScreenParams> requestImmediateRectangleOnScreenParamsPool
					= new Stack<RequestImmediateRectangleOnScreenParams>();

			private static final int WHAT_SCROLLBY = 7;

			private static final class ScrollByParams
			{
				/**
				 * These are offsets added to the current scroll position. For example, scrolling
				 * by (10, 0) from scroll x 5 ends at 15.
				 */
				public int x;
				public int y;
				public IRaptorView rpcInterface;
			}

			private static final Stack<ScrollByParams> scrollByParamsPool
					= new Stack<ScrollByParams>();

			private static final int WHAT_SCROLLTO = 8;

			private static final class ScrollToParams
			{
				/**
				 * These are absolute positions. For example, scrolling to (10, 0) from scroll x 5
				 * ends at 10, whatever the start was.
				 */
				public int x;
				public int y;
				public IRaptorView rpcInterface;
			}

			private static final Stack<ScrollToParams> scrollToParamsPool
					= new Stack<ScrollToParams>();

			private static final int WHAT_SETACTIVATED = 9;

			private static final class SetActivatedParams
			{
				public boolean activated;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetActivatedParams> setActivatedParamsPool
					= new Stack<SetActivatedParams>();

			private static final int WHAT_SETALPHA = 10;

			private static final class SetAlphaParams
			{
				/**
				 * Android view alpha runs from 0 (fully transparent) to 1 (fully opaque).
				 */
				public float alpha;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetAlphaParams> setAlphaParamsPool
					= new Stack<SetAlphaParams>();

			private static final int WHAT_SETBACKGROUNDCOLOR = 11;

			private static final class SetBackgroundColorParams
			{
				/**
				 * The colour is a packed ARGB int. For example, 0xFF00FF00 is opaque green: alpha
				 * FF, red 00, green FF, blue 00.
				 */
				public int color;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetBackgroundColorParams> setBackgroundColorParamsPool
					= new Stack<SetBackgroundColorParams>();

			private static final int WHAT_SETBACKGROUNDRESOURCE = 12;

			private static final class SetBackgroundResourceParams
			{
				/**
				 * An Android resource id, not a colour value.
				 */
				public int resid;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetBackgroundResourceParams> setBackgroundResourceParamsPool
					= new Stack<SetBackgroundResourceParams>();

			private static final int WHAT_SETBOTTOM = 13;

			private static final class SetBottomParams
			{
				public int bottom;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetBottomParams> setBottomParamsPool
					= new Stack<SetBottomParams>();

			private static final int WHAT_SETCAMERADISTANCE = 14;

			private static final class SetCameraDistanceParams
			{
				public float distance;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetCameraDistanceParams> setCameraDistanceParamsPool
					= new Stack<SetCameraDistanceParams>();

			private static final int WHAT_SETCLICKABLE = 15;

			private static final class SetClickableParams
			{
				public boolean clickable;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetClickableParams> setClickableParamsPool
					= new Stack<SetClickableParams>();

			private static final int WHAT_SETCONTENTDESCRIPTION = 16;

			private static final class SetContentDescriptionParams
			{
				public CharSequence contentDescription;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetContentDescriptionParams> setContentDescriptionParamsPool
					= new Stack<SetContentDescriptionParams>();

			private static final int WHAT_SETDRAWINGCACHEBACKGROUNDCOLOR = 17;

			private static final class SetDrawingCacheBackgroundColorParams
			{
				public int color;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetDrawingCacheBackgroundColorParams> setDrawingCacheBackgroundColorParamsPool
					= new Stack<SetDrawingCacheBackgroundColorParams>();

			private static final int WHAT_SETDRAWINGCACHEENABLED = 18;

			private static final class SetDrawingCacheEnabledParams
			{
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetDrawingCacheEnabledParams> setDrawingCacheEnabledParamsPool
					= new Stack<SetDrawingCacheEnabledParams>();

			private static final int WHAT_SETDRAWINGCACHEQUALITY = 19;

			private static final class SetDrawingCacheQualityParams
			{
				/**
				 * A drawing-cache quality constant from android.view.View, stored as a plain int.
				 */
				public int quality;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetDrawingCacheQualityParams> setDrawingCacheQualityParamsPool
					= new Stack<SetDrawingCacheQualityParams>();

			private static final int WHAT_SETDUPLICATEPARENTSTATEENABLED = 20;

			private static final class SetDuplicateParentStateEnabledParams
			{
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetDuplicateParentStateEnabledParams> setDuplicateParentStateEnabledParamsPool
					= new Stack<SetDuplicateParentStateEnabledParams>();

			private static final int WHAT_SETENABLED = 21;

			private static final class SetEnabledParams
			{
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetEnabledParams> setEnabledParamsPool
					= new Stack<SetEnabledParams>();

			private static final int WHAT_SETFADINGEDGELENGTH = 22;

			private static final class SetFadingEdgeLengthParams
			{
				public int length;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetFadingEdgeLengthParams> setFadingEdgeLengthParamsPool
					= new Stack<SetFadingEdgeLengthParams>();

			private static final int WHAT_SETFILTERTOUCHESWHENOBSCURED = 23;

			private static final class SetFilterTouchesWhenObscuredParams
			{
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetFilterTouchesWhenObscuredParams> setFilterTouchesWhenObscuredParamsPool
					= new Stack<SetFilterTouchesWhenObscuredParams>();

			private static final int WHAT_SETFOCUSABLE = 24;

			private static final class SetFocusableParams
			{
				public boolean focusable;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetFocusableParams> setFocusableParamsPool
					= new Stack<SetFocusableParams>();

			private static final int WHAT_SETFOCUSABLEINTOUCHMODE = 25;

			private static final class SetFocusableInTouchModeParams
			{
				public boolean focusableInTouchMode;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetFocusableInTouchModeParams> setFocusableInTouchModeParamsPool
					= new Stack<SetFocusableInTouchModeParams>();

			private static final int WHAT_SETHAPTICFEEDBACKENABLED = 26;

			private static final class SetHapticFeedbackEnabledParams
			{
				public boolean hapticFeedbackEnabled;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetHapticFeedbackEnabledParams> setHapticFeedbackEnabledParamsPool
					= new Stack<SetHapticFeedbackEnabledParams>();

			private static final int WHAT_SETHASTRANSIENTSTATE = 27;

			private static final class SetHasTransientStateParams
			{
				public boolean hasTransientState;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetHasTransientStateParams> setHasTransientStateParamsPool
					= new Stack<SetHasTransientStateParams>();

			private static final int WHAT_SETHORIZONTALFADINGEDGEENABLED = 28;

			private static final class SetHorizontalFadingEdgeEnabledParams
			{
				public boolean horizontalFadingEdgeEnabled;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetHorizontalFadingEdgeEnabledParams> setHorizontalFadingEdgeEnabledParamsPool
					= new Stack<SetHorizontalFadingEdgeEnabledParams>();

			private static final int WHAT_SETHORIZONTALSCROLLBARENABLED = 29;

			private static final class SetHorizontalScrollBarEnabledParams
			{
				public boolean horizontalScrollBarEnabled;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetHorizontalScrollBarEnabledParams> setHorizontalScrollBarEnabledParamsPool
					= new Stack<SetHorizontalScrollBarEnabledParams>();

			private static final int WHAT_SETHOVERED = 30;

			private static final class SetHoveredParams
			{
				public boolean hovered;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetHoveredParams> setHoveredParamsPool
					= new Stack<SetHoveredParams>();

			private static final int WHAT_SETID = 31;

			private static final class SetIdParams
			{
				/**
				 * An Android view id. Matching on it depends on the id being unique within the
				 * view hierarchy.
				 */
				public int id;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetIdParams> setIdParamsPool
					= new Stack<SetIdParams>();

			private static final int WHAT_SETKEEPSCREENON = 32;

			private static final class SetKeepScreenOnParams
			{
				public boolean keepScreenOn;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetKeepScreenOnParams> setKeepScreenOnParamsPool
					= new Stack<SetKeepScreenOnParams>();

			private static final int WHAT_SETLABELFOR = 33;

			private static final class SetLabelForParams
			{
				/**
				 * The id of the view this one labels, not this view's own id.
				 */
				public int id;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetLabelForParams> setLabelForParamsPool
					= new Stack<SetLabelForParams>();

			private static final int WHAT_SETLAYOUTDIRECTION = 34;

			private static final class SetLayoutDirectionParams
			{
				public int layoutDirection;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetLayoutDirectionParams> setLayoutDirectionParamsPool
					= new Stack<SetLayoutDirectionParams>();

			private static final int WHAT_SETLEFT = 35;

			private static final class SetLeftParams
			{
				public int left;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetLeftParams> setLeftParamsPool
					= new Stack<SetLeftParams>();

			private static final int WHAT_SETLONGCLICKABLE = 36;

			private static final class SetLongClickableParams
			{
				public boolean longClickable;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetLongClickableParams> setLongClickableParamsPool
					= new Stack<SetLongClickableParams>();

			private static final int WHAT_SETMINIMUMHEIGHT = 37;

			private static final class SetMinimumHeightParams
			{
				public int minHeight;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetMinimumHeightParams> setMinimumHeightParamsPool
					= new Stack<SetMinimumHeightParams>();

			private static final int WHAT_SETMINIMUMWIDTH = 38;

			private static final class SetMinimumWidthParams
			{
				public int minWidth;
				public IRaptorView rpcInterface;
			}

			private static final Stack<SetMinimumWidthParams> setMinimumWidthParamsPool
					= new Stack<SetMinimumWidthParams>();

			private static final int WHAT_SETNEXTFOCUSDOWNID = 39;

			private static final Stack<SetNextFocusDownIdParams> setNextFocusDownIdParamsPool
					= new Stack<SetNextFocusDownIdParams>();

			private static final int WHAT_SETNEXTFOCUSFORWARDID = 40;

			private static final Stack<SetNextFocusForwardIdParams> setNextFocusForwardIdParamsPool
					= new Stack<SetNextFocusForwardIdParams>();

			private static final int WHAT_SETNEXTFOCUSLEFTID = 41;

			private static final Stack<SetNextFocusLeftIdParams> setNextFocusLeftIdParamsPool
					= new Stack<SetNextFocusLeftIdParams>();

			private static final int WHAT_SETNEXTFOCUSRIGHTID = 42;

			private static final Stack<SetNextFocusRightIdParams> setNextFocusRightIdParamsPool
					= new Stack<SetNextFocusRightIdParams>();

			private static final int WHAT_SETNEXTFOCUSUPID = 43;

			private static final Stack<SetNextFocusUpIdParams> setNextFocusUpIdParamsPool
					= new Stack<SetNextFocusUpIdParams>();

			private static final int WHAT_SETOVERSCROLLMODE = 44;

			private static final Stack<SetOverScrollModeParams> setOverScrollModeParamsPool
					= new Stack<SetOverScrollModeParams>();

			private static final int WHAT_SETPADDING = 45;

			private static final Stack<SetPaddingParams> setPaddingParamsPool
					= new Stack<SetPaddingParams>();

			private static final int WHAT_SETPADDINGRELATIVE = 46;

			private static final Stack<SetPaddingRelativeParams> setPaddingRelativeParamsPool
					= new Stack<SetPaddingRelativeParams>();

			private static final int WHAT_SETPIVOTX = 47;

			private static final Stack<SetPivotXParams> setPivotXParamsPool
					= new Stack<SetPivotXParams>();

			private static final int WHAT_SETPIVOTY = 48;

			private static final Stack<SetPivotYParams> setPivotYParamsPool
					= new Stack<SetPivotYParams>();

			private static final int WHAT_SETPRESSED = 49;

			private static final Stack<SetPressedParams> setPressedParamsPool
					= new Stack<SetPressedParams>();

			private static final int WHAT_SETRIGHT = 50;

			private static final Stack<SetRightParams> setRightParamsPool
					= new Stack<SetRightParams>();

			private static final int WHAT_SETROTATION = 51;

			private static final Stack<SetRotationParams> setRotationParamsPool
					= new Stack<SetRotationParams>();

			private static final int WHAT_SETROTATIONX = 52;

			private static final Stack<SetRotationXParams> setRotationXParamsPool
					= new Stack<SetRotationXParams>();

			private static final int WHAT_SETROTATIONY = 53;

			private static final Stack<SetRotationYParams> setRotationYParamsPool
					= new Stack<SetRotationYParams>();

			private static final int WHAT_SETSAVEENABLED = 54;

			private static final Stack<SetSaveEnabledParams> setSaveEnabledParamsPool
					= new Stack<SetSaveEnabledParams>();

			private static final int WHAT_SETSCALEX = 55;

			private static final Stack<SetScaleXParams> setScaleXParamsPool
					= new Stack<SetScaleXParams>();

			private static final int WHAT_SETSCALEY = 56;

			private static final Stack<SetScaleYParams> setScaleYParamsPool
					= new Stack<SetScaleYParams>();

			private static final int WHAT_SETSCROLLBARDEFAULTDELAYBEFOREFADE = 57;

			private static final Stack<SetScrollBarDefaultDelayBeforeFadeParams> setScrollBarDefaultDelayBeforeFadeParamsPool
					= new Stack<SetScrollBarDefaultDelayBeforeFadeParams>();

			private static final int WHAT_SETSCROLLBARFADEDURATION = 58;

			private static final Stack<SetScrollBarFadeDurationParams> setScrollBarFadeDurationParamsPool
					= new Stack<SetScrollBarFadeDurationParams>();

			private static final int WHAT_SETSCROLLBARSIZE = 59;

			private static final Stack<SetScrollBarSizeParams> setScrollBarSizeParamsPool
					= new Stack<SetScrollBarSizeParams>();

			private static final int WHAT_SETSCROLLBARSTYLE = 60;

			private static final Stack<SetScrollBarStyleParams> setScrollBarStyleParamsPool
					= new Stack<SetScrollBarStyleParams>();

			private static final int WHAT_SETSCROLLCONTAINER = 61;

			private static final Stack<SetScrollContainerParams> setScrollContainerParamsPool
					= new Stack<SetScrollContainerParams>();

			private static final int WHAT_SETSCROLLX = 62;

			private static final Stack<SetScrollXParams> setScrollXParamsPool
					= new Stack<SetScrollXParams>();

			private static final int WHAT_SETSCROLLY = 63;

			private static final Stack<SetScrollYParams> setScrollYParamsPool
					= new Stack<SetScrollYParams>();

			private static final int WHAT_SETSCROLLBARFADINGENABLED = 64;

			private static final Stack<SetScrollbarFadingEnabledParams> setScrollbarFadingEnabledParamsPool
					= new Stack<SetScrollbarFadingEnabledParams>();

			private static final int WHAT_SETSELECTED = 65;

			private static final Stack<SetSelectedParams> setSelectedParamsPool
					= new Stack<SetSelectedParams>();

			private static final int WHAT_SETSOUNDEFFECTSENABLED = 66;

			private static final Stack<SetSoundEffectsEnabledParams> setSoundEffectsEnabledParamsPool
					= new Stack<SetSoundEffectsEnabledParams>();

			private static final int WHAT_SETSYSTEMUIVISIBILITY = 67;

			private static final Stack<SetSystemUiVisibilityParams> setSystemUiVisibilityParamsPool
					= new Stack<SetSystemUiVisibilityParams>();

			private static final int WHAT_SETTEXTALIGNMENT = 68;

			private static final Stack<SetTextAlignmentParams> setTextAlignmentParamsPool
					= new Stack<SetTextAlignmentParams>();

			private static final int WHAT_SETTEXTDIRECTION = 69;

			private static final Stack<SetTextDirectionParams> setTextDirectionParamsPool
					= new Stack<SetTextDirectionParams>();

			private static final int WHAT_SETTOP = 70;

			private static final Stack<SetTopParams> setTopParamsPool
					= new Stack<SetTopParams>();

			private static final int WHAT_SETTRANSLATIONX = 71;

			private static final Stack<SetTranslationXParams> setTranslationXParamsPool
					= new Stack<SetTranslationXParams>();

			private static final int WHAT_SETTRANSLATIONY = 72;

			private static final Stack<SetTranslationYParams> setTranslationYParamsPool
					= new Stack<SetTranslationYParams>();

			private static final int WHAT_SETVERTICALFADINGEDGEENABLED = 73;

			private static final Stack<SetVerticalFadingEdgeEnabledParams> setVerticalFadingEdgeEnabledParamsPool
					= new Stack<SetVerticalFadingEdgeEnabledParams>();

			private static final int WHAT_SETVERTICALSCROLLBARENABLED = 74;

			private static final Stack<SetVerticalScrollBarEnabledParams> setVerticalScrollBarEnabledParamsPool
					= new Stack<SetVerticalScrollBarEnabledParams>();

			private static final int WHAT_SETVERTICALSCROLLBARPOSITION = 75;

			private static final Stack<SetVerticalScrollbarPositionParams> setVerticalScrollbarPositionParamsPool
					= new Stack<SetVerticalScrollbarPositionParams>();

			private static final int WHAT_SETVISIBILITY = 76;

			private static final Stack<SetVisibilityParams> setVisibilityParamsPool
					= new Stack<SetVisibilityParams>();

			private static final int WHAT_SETWILLNOTCACHEDRAWING = 77;

			private static final Stack<SetWillNotCacheDrawingParams> setWillNotCacheDrawingParamsPool
					= new Stack<SetWillNotCacheDrawingParams>();

			private static final int WHAT_SETWILLNOTDRAW = 78;

			private static final Stack<SetWillNotDrawParams> setWillNotDrawParamsPool
					= new Stack<SetWillNotDrawParams>();

			private static final int WHAT_SETX = 79;

			private static final Stack<SetXParams> setXParamsPool
					= new Stack<SetXParams>();

			private static final int WHAT_SETY = 80;

			private static final Stack<SetYParams> setYParamsPool
					= new Stack<SetYParams>();

			/**
			 * Codes 81 to 83 belong to the three boolean queries the proxy above forwards:
			 * showContextMenu, willNotCacheDrawing and willNotDraw.
			 */
			private static final int WHAT_SHOWCONTEXTMENU = 81;

			private static final Stack<ShowContextMenuParams> showContextMenuParamsPool
					= new Stack<ShowContextMenuParams>();

			private static final int WHAT_WILLNOTCACHEDRAWING = 82;

			private static final Stack<WillNotCacheDrawingParams> willNotCacheDrawingParamsPool
					= new Stack<WillNotCacheDrawingParams>();

			private static final int WHAT_WILLNOTDRAW = 83;

			private static final Stack<WillNotDrawParams> willNotDrawParamsPool
					= new Stack<WillNotDrawParams>();

		}
	}
}
