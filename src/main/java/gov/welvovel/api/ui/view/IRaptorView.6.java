package gov.welvovel.api.ui.view;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;

public interface IRaptorView {

	/**
	 * Remote is both a Parcelable and an IRaptorView, so one type can be written to a Parcel and
	 * also used through the view interface and IRemoteAPI.
	 */
	class Remote
			implements
			Parcelable,
			IRaptorView,
			IRemoteAPI<IRaptorView>,
			RaptorView {

		/**
		 * Incoming calls arrive on this IRemoteRaptorView.Stub subclass. A Message carries a
		 * single obj, so each call's target view, arguments and, where there is one, its result
		 * travel together in a small Params object.
		 */
		private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub {

			/**
			 * Params for calls that return a boolean have a result field. The main thread fills it
			 * in, and the thread waiting on the object reads it after being woken. Params for void
			 * calls have no result field.
			 */
			private static final class WillNotDrawParams {
				public boolean result;
				public IRaptorView rpcInterface;
			}

			private static final class WillNotCacheDrawingParams {
				public boolean result;
				public IRaptorView rpcInterface;
			}

			private static final class ShowContextMenuParams {
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * The fields are public and there is no constructor. The caller fills them in before
			 * the object goes out as msg.obj, and the handler only reads them on the main thread.
			 */
			private static final class SetYParams {
				public IRaptorView rpcInterface;
				public float y;
			}

			private static final class SetXParams {
				public IRaptorView rpcInterface;
				public float x;
			}

			private static final class SetWillNotDrawParams {
				public IRaptorView rpcInterface;
				public boolean willNotDraw;
			}

			private static final class SetWillNotCacheDrawingParams {
				public IRaptorView rpcInterface;
				public boolean willNotCacheDrawing;
			}

			private static final class SetVisibilityParams {
				public IRaptorView rpcInterface;
				public int visibility;
			}

			private static final class SetVerticalScrollbarPositionParams {
				public int position;
				public IRaptorView rpcInterface;
			}

			private static final class SetVerticalScrollBarEnabledParams {
				public IRaptorView rpcInterface;
				public boolean verticalScrollBarEnabled;
			}

			private static final class SetVerticalFadingEdgeEnabledParams {
				public IRaptorView rpcInterface;
				public boolean verticalFadingEdgeEnabled;
			}

			private static final class SetTranslationYParams {
				public IRaptorView rpcInterface;
				public float translationY;
			}

			private static final class SetTranslationXParams {
				public IRaptorView rpcInterface;
				public float translationX;
			}

			private static final class SetTopParams {
				public IRaptorView rpcInterface;
				public int top;
			}

			private static final class SetTextDirectionParams {
				public IRaptorView rpcInterface;
				public int textDirection;
			}

			private static final class SetTextAlignmentParams {
				public IRaptorView rpcInterface;
				public int textAlignment;
			}

			/**
			 * This field has the same name as the one in SetVisibilityParams, but case 67 passes
			 * it to setSystemUiVisibility, not to setVisibility.
			 */
			private static final class SetSystemUiVisibilityParams {
				public IRaptorView rpcInterface;
				public int visibility;
			}

			private static final class SetSoundEffectsEnabledParams {
				public IRaptorView rpcInterface;
				public boolean soundEffectsEnabled;
			}

			private static final class SetSelectedParams {
				public IRaptorView rpcInterface;
				public boolean selected;
			}

			private static final class SetScrollbarFadingEnabledParams {
				public boolean fadeScrollbars;
				public IRaptorView rpcInterface;
			}

			/**
			 * Both scroll params use the generic name value. Case 62 passes it to setScrollX and
			 * case 63 passes it to setScrollY.
			 */
			private static final class SetScrollYParams {
				public IRaptorView rpcInterface;
				public int value;
			}

			private static final class SetScrollXParams {
				public IRaptorView rpcInterface;
				public int value;
			}

			private static final class SetScrollContainerParams {
				public boolean isScrollContainer;
				public IRaptorView rpcInterface;
			}

			private static final class SetScrollBarStyleParams {
				public IRaptorView rpcInterface;
				public int style;
			}

			private static final class SetScrollBarSizeParams {
				public IRaptorView rpcInterface;
				public int scrollBarSize;
			}

			private static final class SetScrollBarFadeDurationParams {
				public IRaptorView rpcInterface;
				public int scrollBarFadeDuration;
			}

			private static final class SetScrollBarDefaultDelayBeforeFadeParams {
				public IRaptorView rpcInterface;
				public int scrollBarDefaultDelayBeforeFade;
			}

			private static final class SetScaleYParams {
				public IRaptorView rpcInterface;
				public float scaleY;
			}

			private static final class SetScaleXParams {
				public IRaptorView rpcInterface;
				public float scaleX;
			}

			private static final class SetSaveEnabledParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			private static final class SetRotationYParams {
				public float rotationY;
				public IRaptorView rpcInterface;
			}

			private static final class SetRotationXParams {
				public float rotationX;
				public IRaptorView rpcInterface;
			}

			private static final class SetRotationParams {
				public float rotation;
				public IRaptorView rpcInterface;
			}

			private static final class SetRightParams {
				public int right;
				public IRaptorView rpcInterface;
			}

			private static final class SetPressedParams {
				public boolean pressed;
				public IRaptorView rpcInterface;
			}

			private static final class SetPivotYParams {
				public float pivotY;
				public IRaptorView rpcInterface;
			}

			private static final class SetPivotXParams {
				public float pivotX;
				public IRaptorView rpcInterface;
			}

			/**
			 * The fields are declared alphabetically, but case 46 passes them as start, top, end,
			 * bottom. For example, start 8, top 4, end 0 and bottom 2 give setPaddingRelative(8,
			 * 4, 0, 2).
			 */
			private static final class SetPaddingRelativeParams {
				public int bottom;
				public int end;
				public IRaptorView rpcInterface;
				public int start;
				public int top;
			}

			/**
			 * Case 45 passes these as left, top, right, bottom, not in declaration order. With
			 * left 1, top 2, right 3 and bottom 4 the call is setPadding(1, 2, 3, 4).
			 */
			private static final class SetPaddingParams {
				public int bottom;
				public int left;
				public int right;
				public IRaptorView rpcInterface;
				public int top;
			}

			private static final class SetOverScrollModeParams {
				public int overScrollMode;
				public IRaptorView rpcInterface;
			}

			private static final class SetNextFocusUpIdParams {
				public int nextFocusUpId;
				public IRaptorView rpcInterface;
			}

			// Runs each call on the main thread, then wakes the thread waiting on its params object.
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

				// This callback runs on the main looper's thread, so every view call below happens
				// there, whichever thread posted the message. Returning true marks the message as
				// handled.
				@Override
				public boolean handleMessage(Message msg) {
					// msg.what picks the method, and msg.obj must be the Params type that case
					// casts to. A mismatched pair fails with ClassCastException before the view is
					// touched. Cases are numbered from 0 in method-name order, and each number
					// must stay unique.
					switch (msg.what) {

						/*-----------Methods----------------*/

						case 0: {// requestFocus(int,Rect)
							RequestFocusWithRectParams params = (RequestFocusWithRectParams) msg.obj;
							// The result is written before entering the monitor. Once the waiting
							// thread reacquires the same monitor after notify, it sees this write.
							params.result = params.rpcInterface.requestFocus(params.direction, params.previouslyFocusedRect);
							// notify must be called while holding the params monitor, or it throws
							// IllegalMonitorStateException. It wakes one thread waiting on this
							// same params object.
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 1: {// requestFocus(int)
							RequestFocusWithDirectionParams params = (RequestFocusWithDirectionParams) msg.obj;
							// Same pattern as case 0, with the direction-only overload.
							params.result = params.rpcInterface.requestFocus(params.direction);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 2: {// requestFocus()
							RequestFocusParams params = (RequestFocusParams) msg.obj;
							params.result = params.rpcInterface.requestFocus();
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 3: {// requestFocusFromTouch()
							RequestFocusFromTouchParams params = (RequestFocusFromTouchParams) msg.obj;
							params.result = params.rpcInterface.requestFocusFromTouch();
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 4: {// requestLayout()
							RequestLayoutParams params = (RequestLayoutParams) msg.obj;
							// Even with no result to hand back, the notify tells the waiting
							// thread that the layout request has run on the main thread.
							params.rpcInterface.requestLayout();
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 5: {// requestRectangleOnScreen(Rect)
							RequestRectangleOnScreenParams params = (RequestRectangleOnScreenParams) msg.obj;
							params.result = params.rpcInterface.requestRectangleOnScreen(params.rectangle);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 6: {// requestRectangleOnScreen(Rect,boolean)
							RequestImmediateRectangleOnScreenParams params = (RequestImmediateRectangleOnScreenParams) msg.obj;
							// The immediate flag is passed through unchanged to the two-argument
							// overload.
							params.result = params.rpcInterface.requestRectangleOnScreen(params.rectangle, params.immediate);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 7: {// scrollBy(int,int)
							ScrollByParams params = (ScrollByParams) msg.obj;
							// Both offsets go to scrollBy in x, y order.
							params.rpcInterface.scrollBy(params.x, params.y);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 8: {// scrollTo(int,int)
							ScrollToParams params = (ScrollToParams) msg.obj;
							params.rpcInterface.scrollTo(params.x, params.y);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 9: {// setActivated(boolean)
							SetActivatedParams params = (SetActivatedParams) msg.obj;
							params.rpcInterface.setActivated(params.activated);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 10: {// setAlpha(float)
							SetAlphaParams params = (SetAlphaParams) msg.obj;
							params.rpcInterface.setAlpha(params.alpha);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 11: {// setBackgroundColor(int)
							SetBackgroundColorParams params = (SetBackgroundColorParams) msg.obj;
							params.rpcInterface.setBackgroundColor(params.color);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 12: {// setBackgroundResource(int)
							SetBackgroundResourceParams params = (SetBackgroundResourceParams) msg.obj;
							// The resource id is passed as given, and a color goes through case 11
							// instead.
							params.rpcInterface.setBackgroundResource(params.resid);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 13: {// setBottom(int)
							SetBottomParams params = (SetBottomParams) msg.obj;
							params.rpcInterface.setBottom(params.bottom);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 14: {// setCameraDistance(float)
							SetCameraDistanceParams params = (SetCameraDistanceParams) msg.obj;
							params.rpcInterface.setCameraDistance(params.distance);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 15: {// setClickable(boolean)
							SetClickableParams params = (SetClickableParams) msg.obj;
							params.rpcInterface.setClickable(params.clickable);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 16: {// setContentDescription(String)
							SetContentDescriptionParams params = (SetContentDescriptionParams) msg.obj;
							params.rpcInterface.setContentDescription(params.contentDescription);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 17: {// setDrawingCacheBackgroundColor(int)
							SetDrawingCacheBackgroundColorParams params = (SetDrawingCacheBackgroundColorParams) msg.obj;
							params.rpcInterface.setDrawingCacheBackgroundColor(params.color);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 18: {// setDrawingCacheEnabled(boolean)
							SetDrawingCacheEnabledParams params = (SetDrawingCacheEnabledParams) msg.obj;
							params.rpcInterface.setDrawingCacheEnabled(params.enabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 19: {// setDrawingCacheQuality(int)
							SetDrawingCacheQualityParams params = (SetDrawingCacheQualityParams) msg.obj;
							params.rpcInterface.setDrawingCacheQuality(params.quality);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 20: {// setDuplicateParentStateEnabled(boolean)
							SetDuplicateParentStateEnabledParams params = (SetDuplicateParentStateEnabledParams) msg.obj;
							params.rpcInterface.setDuplicateParentStateEnabled(params.enabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 21: {// setEnabled(boolean)
							SetEnabledParams params = (SetEnabledParams) msg.obj;
							params.rpcInterface.setEnabled(params.enabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 22: {// setFadingEdgeLength(int)
							SetFadingEdgeLengthParams params = (SetFadingEdgeLengthParams) msg.obj;
							params.rpcInterface.setFadingEdgeLength(params.length);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 23: {// setFilterTouchesWhenObscured(boolean)
							SetFilterTouchesWhenObscuredParams params = (SetFilterTouchesWhenObscuredParams) msg.obj;
							params.rpcInterface.setFilterTouchesWhenObscured(params.enabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 24: {// setFocusable(boolean)
							SetFocusableParams params = (SetFocusableParams) msg.obj;
							params.rpcInterface.setFocusable(params.focusable);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 25: {// setFocusableInTouchMode(boolean)
							SetFocusableInTouchModeParams params = (SetFocusableInTouchModeParams) msg.obj;
							params.rpcInterface.setFocusableInTouchMode(params.focusableInTouchMode);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 26: {// setHapticFeedbackEnabled(boolean)
							SetHapticFeedbackEnabledParams params = (SetHapticFeedbackEnabledParams) msg.obj;
							params.rpcInterface.setHapticFeedbackEnabled(params.hapticFeedbackEnabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 27: {// setHasTransientState(boolean)
							SetHasTransientStateParams params = (SetHasTransientStateParams) msg.obj;
							params.rpcInterface.setHasTransientState(params.hasTransientState);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 28: {// setHorizontalFadingEdgeEnabled(boolean)
							SetHorizontalFadingEdgeEnabledParams params = (SetHorizontalFadingEdgeEnabledParams) msg.obj;
							params.rpcInterface.setHorizontalFadingEdgeEnabled(params.horizontalFadingEdgeEnabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 29: {// setHorizontalScrollBarEnabled(boolean)
							SetHorizontalScrollBarEnabledParams params = (SetHorizontalScrollBarEnabledParams) msg.obj;
							params.rpcInterface.setHorizontalScrollBarEnabled(params.horizontalScrollBarEnabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 30: {// setHovered(boolean)
							SetHoveredParams params = (SetHoveredParams) msg.obj;
							params.rpcInterface.setHovered(params.hovered);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 31: {// setId(int)
							SetIdParams params = (SetIdParams) msg.obj;
							params.rpcInterface.setId(params.id);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 32: {// setKeepScreenOn(boolean)
							SetKeepScreenOnParams params = (SetKeepScreenOnParams) msg.obj;
							params.rpcInterface.setKeepScreenOn(params.keepScreenOn);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 33: {// setLabelFor(int)
							SetLabelForParams params = (SetLabelForParams) msg.obj;
							// The field is named id, and it is passed as the id this view labels,
							// not this view's own id.
							params.rpcInterface.setLabelFor(params.id);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 34: {// setLayoutDirection(int)
							SetLayoutDirectionParams params = (SetLayoutDirectionParams) msg.obj;
							params.rpcInterface.setLayoutDirection(params.layoutDirection);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 35: {// setLeft(int)
							SetLeftParams params = (SetLeftParams) msg.obj;
							params.rpcInterface.setLeft(params.left);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 36: {// setLongClickable(boolean)
							SetLongClickableParams params = (SetLongClickableParams) msg.obj;
							params.rpcInterface.setLongClickable(params.longClickable);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 37: {// setMinimumHeight(int)
							SetMinimumHeightParams params = (SetMinimumHeightParams) msg.obj;
							params.rpcInterface.setMinimumHeight(params.minHeight);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 38: {// setMinimumWidth(int)
							SetMinimumWidthParams params = (SetMinimumWidthParams) msg.obj;
							params.rpcInterface.setMinimumWidth(params.minWidth);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 39: {// setNextFocusDownId(int)
							SetNextFocusDownIdParams params = (SetNextFocusDownIdParams) msg.obj;
							params.rpcInterface.setNextFocusDownId(params.nextFocusDownId);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 40: {// setNextFocusForwardId(int)
							SetNextFocusForwardIdParams params = (SetNextFocusForwardIdParams) msg.obj;
							params.rpcInterface.setNextFocusForwardId(params.nextFocusForwardId);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 41: {// setNextFocusLeftId(int)
							SetNextFocusLeftIdParams params = (SetNextFocusLeftIdParams) msg.obj;
							params.rpcInterface.setNextFocusLeftId(params.nextFocusLeftId);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 42: {// setNextFocusRightId(int)
							SetNextFocusRightIdParams params = (SetNextFocusRightIdParams) msg.obj;
							params.rpcInterface.setNextFocusRightId(params.nextFocusRightId);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 43: {// setNextFocusUpId(int)
							SetNextFocusUpIdParams params = (SetNextFocusUpIdParams) msg.obj;
							params.rpcInterface.setNextFocusUpId(params.nextFocusUpId);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 44: {// setOverScrollMode(int)
							SetOverScrollModeParams params = (SetOverScrollModeParams) msg.obj;
							params.rpcInterface.setOverScrollMode(params.overScrollMode);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 45: {// setPadding(int,int,int,int)
							SetPaddingParams params = (SetPaddingParams) msg.obj;
							// The arguments are listed explicitly in setPadding's left, top,
							// right, bottom order, independent of field declaration order.
							params.rpcInterface.setPadding(params.left, params.top, params.right, params.bottom);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 46: {// setPaddingRelative(int,int,int,int)
							SetPaddingRelativeParams params = (SetPaddingRelativeParams) msg.obj;
							// The relative variant swaps left and right for start and end but
							// keeps top and bottom in second and fourth place.
							params.rpcInterface.setPaddingRelative(params.start, params.top, params.end, params.bottom);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 47: {// setPivotX(float)
							SetPivotXParams params = (SetPivotXParams) msg.obj;
							params.rpcInterface.setPivotX(params.pivotX);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 48: {// setPivotY(float)
							SetPivotYParams params = (SetPivotYParams) msg.obj;
							params.rpcInterface.setPivotY(params.pivotY);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 49: {// setPressed(boolean)
							SetPressedParams params = (SetPressedParams) msg.obj;
							params.rpcInterface.setPressed(params.pressed);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 50: {// setRight(int)
							SetRightParams params = (SetRightParams) msg.obj;
							params.rpcInterface.setRight(params.right);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 51: {// setRotation(float)
							SetRotationParams params = (SetRotationParams) msg.obj;
							params.rpcInterface.setRotation(params.rotation);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 52: {// setRotationX(float)
							SetRotationXParams params = (SetRotationXParams) msg.obj;
							params.rpcInterface.setRotationX(params.rotationX);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 53: {// setRotationY(float)
							SetRotationYParams params = (SetRotationYParams) msg.obj;
							params.rpcInterface.setRotationY(params.rotationY);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 54: {// setSaveEnabled(boolean)
							SetSaveEnabledParams params = (SetSaveEnabledParams) msg.obj;
							params.rpcInterface.setSaveEnabled(params.enabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 55: {// setScaleX(float)
							SetScaleXParams params = (SetScaleXParams) msg.obj;
							params.rpcInterface.setScaleX(params.scaleX);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 56: {// setScaleY(float)
							SetScaleYParams params = (SetScaleYParams) msg.obj;
							params.rpcInterface.setScaleY(params.scaleY);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 57: {// setScrollBarDefaultDelayBeforeFade(int)
							SetScrollBarDefaultDelayBeforeFadeParams params = (SetScrollBarDefaultDelayBeforeFadeParams) msg.obj;
							params.rpcInterface.setScrollBarDefaultDelayBeforeFade(params.scrollBarDefaultDelayBeforeFade);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 58: {// setScrollBarFadeDuration(int)
							SetScrollBarFadeDurationParams params = (SetScrollBarFadeDurationParams) msg.obj;
							params.rpcInterface.setScrollBarFadeDuration(params.scrollBarFadeDuration);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 59: {// setScrollBarSize(int)
							SetScrollBarSizeParams params = (SetScrollBarSizeParams) msg.obj;
							params.rpcInterface.setScrollBarSize(params.scrollBarSize);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 60: {// setScrollBarStyle(int)
							SetScrollBarStyleParams params = (SetScrollBarStyleParams) msg.obj;
							params.rpcInterface.setScrollBarStyle(params.style);
							synchronized (params) {
								params.notify();
							}
							break;
						}

						case 61: {// setScrollContainer(boolean)
							SetScrollContainerParams params = (SetScrollContainerParams) msg.obj;
							params.rpcInterface.setScrollContainer(params.isScrollContainer);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 62: {// setScrollX(int)
							SetScrollXParams params = (SetScrollXParams) msg.obj;
							// The generic value field becomes the horizontal scroll position here.
							params.rpcInterface.setScrollX(params.value);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 63: {// setScrollY(int)
							SetScrollYParams params = (SetScrollYParams) msg.obj;
							params.rpcInterface.setScrollY(params.value);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 64: {// setScrollbarFadingEnabled(boolean)
							SetScrollbarFadingEnabledParams params = (SetScrollbarFadingEnabledParams) msg.obj;
							params.rpcInterface.setScrollbarFadingEnabled(params.fadeScrollbars);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 65: {// setSelected(boolean)
							SetSelectedParams params = (SetSelectedParams) msg.obj;
							params.rpcInterface.setSelected(params.selected);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 66: {// setSoundEffectsEnabled(boolean)
							SetSoundEffectsEnabledParams params = (SetSoundEffectsEnabledParams) msg.obj;
							params.rpcInterface.setSoundEffectsEnabled(params.soundEffectsEnabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 67: {// setSystemUiVisibility(int)
							SetSystemUiVisibilityParams params = (SetSystemUiVisibilityParams) msg.obj;
							// This is the system UI visibility flags value, distinct from the view
							// visibility in case 76.
							params.rpcInterface.setSystemUiVisibility(params.visibility);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 68: {// setTextAlignment(int)
							SetTextAlignmentParams params = (SetTextAlignmentParams) msg.obj;
							params.rpcInterface.setTextAlignment(params.textAlignment);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 69: {// setTextDirection(int)
							SetTextDirectionParams params = (SetTextDirectionParams) msg.obj;
							params.rpcInterface.setTextDirection(params.textDirection);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 70: {// setTop(int)
							SetTopParams params = (SetTopParams) msg.obj;
							params.rpcInterface.setTop(params.top);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 71: {// setTranslationX(float)
							SetTranslationXParams params = (SetTranslationXParams) msg.obj;
							params.rpcInterface.setTranslationX(params.translationX);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 72: {// setTranslationY(float)
							SetTranslationYParams params = (SetTranslationYParams) msg.obj;
							params.rpcInterface.setTranslationY(params.translationY);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 73: {// setVerticalFadingEdgeEnabled(boolean)
							SetVerticalFadingEdgeEnabledParams params = (SetVerticalFadingEdgeEnabledParams) msg.obj;
							params.rpcInterface.setVerticalFadingEdgeEnabled(params.verticalFadingEdgeEnabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 74: {// setVerticalScrollBarEnabled(boolean)
							SetVerticalScrollBarEnabledParams params = (SetVerticalScrollBarEnabledParams) msg.obj;
							params.rpcInterface.setVerticalScrollBarEnabled(params.verticalScrollBarEnabled);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 75: {// setVerticalScrollbarPosition(int)
							SetVerticalScrollbarPositionParams params = (SetVerticalScrollbarPositionParams) msg.obj;
							params.rpcInterface.setVerticalScrollbarPosition(params.position);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 76: {// setVisibility(int)
							SetVisibilityParams params = (SetVisibilityParams) msg.obj;
							params.rpcInterface.setVisibility(params.visibility);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 77: {// setWillNotCacheDrawing(boolean)
							SetWillNotCacheDrawingParams params = (SetWillNotCacheDrawingParams) msg.obj;
							params.rpcInterface.setWillNotCacheDrawing(params.willNotCacheDrawing);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 78: {// setWillNotDraw(boolean)
							SetWillNotDrawParams params = (SetWillNotDrawParams) msg.obj;
							params.rpcInterface.setWillNotDraw(params.willNotDraw);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 79: {// setX(float)
							SetXParams params = (SetXParams) msg.obj;
							params.rpcInterface.setX(params.x);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 80: {// setY(float)
							SetYParams params = (SetYParams) msg.obj;
							params.rpcInterface.setY(params.y);
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 81: {// showContextMenu()
							ShowContextMenuParams params = (ShowContextMenuParams) msg.obj;
							// showContextMenu returns a boolean, so this case fills result before
							// notifying, unlike the setters around it.
							params.result = params.rpcInterface.showContextMenu();
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 82: {// willNotCacheDrawing()
							WillNotCacheDrawingParams params = (WillNotCacheDrawingParams) msg.obj;
							// This only reads state, yet it still goes through the main thread and
							// the same notify hand-off as the setters.
							params.result = params.rpcInterface.willNotCacheDrawing();
							synchronized (params) {
								params.notify();
							}
							break;
						}
						case 83: {// willNotDraw()
							WillNotDrawParams params = (WillNotDrawParams) msg.obj;
							params.result = params.rpcInterface.willNotDraw();
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// An unknown code is consumed without calling the view and without
						// notifying any params object.
						default:
							break;
					}
					// The callback returns true for every code, including unknown ones, so the
					// Handler never falls back to its own handleMessage.
					return true;
				}
			});

		}
	}
}
