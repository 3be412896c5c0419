package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.TextView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

import org.apache.log4j.Logger;

public interface IRaptorTextView extends IRaptorView {

	/**
	 * Client-side proxy that forwards each call across a remote boundary. Text calls go to
	 * remoteMe and view-level calls go to remoteIRaptorView. Both must be set before use: a
	 * NullPointerException from a null field is not caught, though finally still clears the pid.
	 */
	public class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView, RaptorTextView {

		/**
		 * Every method logs at debug before the call, and at error with the exception when the
		 * call fails.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);    
		private IRemoteRaptorTextView remoteMe;
		private IRemoteRaptorView remoteIRaptorView;

		@Override
		public final void setPrivateImeOptions(String type) {
			logger.debug( "remote call to setPrivateImeOptions(String)");
			try {
				// The pid is set right before the remote call and cleared in finally. That resets
				// it on success, on a logged RemoteException and on any unchecked exception that
				// escapes. Every method below keeps this set, call, clear order.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setPrivateImeOptions(type);
			} catch (RemoteException e) {
				// Only RemoteException is caught. The setter then returns normally with nothing
				// applied, and the caller gets no sign of the failure.
				logger.error( "Remote call failed for setPrivateImeOptions(String)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRawInputType(int type) {
			logger.debug( "remote call to setRawInputType(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setRawInputType(type);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setRawInputType(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelectAllOnFocus(boolean selectAllOnFocus) {
			logger.debug( "remote call to setSelectAllOnFocus(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSelectAllOnFocus(selectAllOnFocus);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setSelectAllOnFocus(boolean)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelected(boolean selected) {
			logger.debug( "remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSelected(selected);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setSelected(boolean)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setShadowLayer(float radius, float dx, float dy, int color) {
			logger.debug( "remote call to setShadowLayer(float, float, float, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setShadowLayer(radius, dx, dy, color);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setShadowLayer(float, float, float, int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSingleLine() {
			logger.debug( "remote call to setSingleLine()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSingleLine();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setSingleLine()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The remote interface gives each overload its own name, so this overload calls
		 * setSingleLineWithBoolean. The log text uses the remote name.
		 */
		@Override
		public final void setSingleLine(boolean singleLine) {
			logger.debug( "remote call to setSingleLineWithBoolean(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSingleLineWithBoolean(singleLine);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setSingleLineWithBoolean(boolean)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Each setText overload maps to its own remote name: setTextById, setTextAtPosition,
		 * setTextByResourceWithBufferType, setTextWithBufferType. Only setText(CharSequence) keeps
		 * the plain name.
		 */
		@Override
		public final void setText(int resid) {
			logger.debug( "remote call to setTextById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextById(resid);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextById(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText(char[] text, int start, int len) {
			logger.debug( "remote call to setTextAtPosition(char[], int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextAtPosition(text, start, len);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextAtPosition(char[], int, int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText(int resid, TextView.BufferType type) {
			logger.debug( "remote call to setTextByResourceWithBufferType(int, TextView.BufferType)");
			try {
				// The enum is sent as its name() string. A null type stays null rather than
				// failing on name().
				String serializableBufferType = type == null ? null : type.name();
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextByResourceWithBufferType(resid, serializableBufferType);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText(CharSequence text) {
			logger.debug( "remote call to setText(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setText(text);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setText(CharSequence)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText(CharSequence text, TextView.BufferType type) {
			logger.debug( "remote call to setTextWithBufferType(CharSequence, TextView.BufferType)");
			try {
				// Same conversion as above: BufferType is sent by name, and null is sent as null.
				String serializableBufferType = type == null ? null : type.name();
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextWithBufferType(text, serializableBufferType);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextColor(ColorStateList colors) {
			logger.debug( "remote call to setTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextColor(colors);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextColor(ColorStateList)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * This overload calls setTextColorById with the int unchanged. The ColorStateList overload
		 * calls setTextColor.
		 */
		@Override
		public final void setTextColor(int color) {
			logger.debug( "remote call to setTextColorById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextColorById(color);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextColorById(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextIsSelectable(boolean selectable) {
			logger.debug( "remote call to setTextIsSelectable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextIsSelectable(selectable);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextIsSelectable(boolean)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextKeepState(CharSequence text) {
			logger.debug( "remote call to setTextKeepState(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextKeepState(text);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextKeepState(CharSequence)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * This overload calls setTextKeepStateWithBufferType, apart from the single-argument
		 * setTextKeepState.
		 */
		@Override
		public final void setTextKeepState(CharSequence text, TextView.BufferType type) {
			logger.debug( "remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)");
			try {
				// BufferType is sent by name here too, with null kept as null.
				String serializableBufferType = type == null ? null : type.name();
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextKeepStateWithBufferType(text, serializableBufferType);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextLocale(Locale locale) {
			logger.debug( "remote call to setTextLocale(Locale)");
			try {
				// Locale is wrapped in SerializableParcelable so it can be sent to the remote
				// side. A null locale is sent as null, not wrapped.
				SerializableParcelable serializableLocale = locale == null ? null : new SerializableParcelable(locale);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextLocale(serializableLocale);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextLocale(Locale)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextScaleX(float size) {
			logger.debug( "remote call to setTextScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextScaleX(size);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextScaleX(float)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextSize(float size) {
			logger.debug( "remote call to setTextSize(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextSize(size);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextSize(float)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextSize(int unit, float size) {
			// This overload calls setTextSizeWithUnits with unit and size unchanged. The
			// one-argument setTextSize calls the remote setTextSize.
			logger.debug( "remote call to setTextSizeWithUnits(int, float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTextSizeWithUnits(unit, size);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setTextSizeWithUnits(int, float)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWidth(int pixels) {
			logger.debug( "remote call to setWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setWidth(pixels);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for setWidth(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final RaptorView findRaptorViewById(int id) {
			logger.debug( "remote call to findRaptorViewById(int)");
			// On failure null is returned, so callers must handle null.
			RaptorView raptorView = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				raptorView = remoteIRaptorView.findRaptorViewById(id);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for findRaptorViewById(int)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return raptorView;
		}

		@Override
		public final float getAlpha() {
			logger.debug( "remote call to getAlpha()");
			// On failure -1f is returned, which is outside alpha's 0 to 1 range.
			float alpha = -1f;
			try {
				ParcelCache.setRemotePid(getHostPID());
				alpha = remoteIRaptorView.getAlpha();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getAlpha()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return alpha;
		}

		@Override
		public final int getBottom() {
			logger.debug( "remote call to getBottom()");
			// On failure -1 is returned, and the position getters share the same limit: a real
			// coordinate can also be -1.
			int bottom = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				bottom = remoteIRaptorView.getBottom();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getBottom()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return bottom;
		}

		@Override
		public final float getCameraDistance() {
			logger.debug( "remote call to getCameraDistance()");
			// On failure -1f is returned in place of a camera distance.
			float cameraDistance = -1f;
			try {
				ParcelCache.setRemotePid(getHostPID());
				cameraDistance = remoteIRaptorView.getCameraDistance();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getCameraDistance()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return cameraDistance;
		}

		@Override
		public final CharSequence getContentDescription() {
			logger.debug( "remote call to getContentDescription()");
			// On failure null is returned, the same value as a view with no description.
			CharSequence cs = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				cs = remoteIRaptorView.getContentDescription();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getContentDescription()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return cs;
		}

		@Override
		public final void getDrawingRect(Rect outRect) {
			logger.debug( "remote call to getDrawingRect(Rect)");
			// On failure this code never writes to outRect, so the caller sees whatever it held
			// before the call.
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getDrawingRect(Rect)", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getHeight() {
			logger.debug( "remote call to getHeight()");
			// On failure -1 is returned in place of a height, and the measured getters below use
			// the same value.
			int height = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				height = remoteIRaptorView.getHeight();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getHeight()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return height;
		}

		@Override
		public final int getHorizontalFadingEdgeLength() {
			logger.debug( "remote call to getHorizontalFadingEdgeLength()");
			int length = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				length = remoteIRaptorView.getHorizontalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getHorizontalFadingEdgeLength()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return length;
		}

		@Override
		public final int getId() {
			logger.debug( "remote call to getId()");
			// On failure -1 is returned, which is also View.NO_ID. From the value alone a caller
			// cannot tell a failed call from a view with no id.
			int id = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				id = remoteIRaptorView.getId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return id;
		}

		@Override
		public final boolean getKeepScreenOn() {
			logger.debug( "remote call to getKeepScreenOn()");
			// On failure false is returned, the same as a real false.
			boolean keepScreenOn = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				keepScreenOn = remoteIRaptorView.getKeepScreenOn();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getKeepScreenOn()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return keepScreenOn;
		}

		@Override
		public final int getLeft() {
			logger.debug( "remote call to getLeft()");
			// On failure -1 is returned. A view's left edge can also be -1, so the value alone
			// does not show that the call failed.
			int left = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				left = remoteIRaptorView.getLeft();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getLeft()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return left;
		}

		@Override
		public final int getMeasuredHeight() {
			logger.debug( "remote call to getMeasuredHeight()");
			int height = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				height = remoteIRaptorView.getMeasuredHeight();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredHeight()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return height;
		}

		@Override
		public final int getMeasuredHeightAndState() {
			logger.debug( "remote call to getMeasuredHeightAndState()");
			// On failure -1 is returned, with every bit set. Masked with MEASURED_SIZE_MASK it
			// reads as 0x00FFFFFF, and the MEASURED_STATE_TOO_SMALL bit is set as well.
			int height = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				height = remoteIRaptorView.getMeasuredHeightAndState();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredHeightAndState()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return height;
		}

		@Override
		public final int getMeasuredState() {
			logger.debug( "remote call to getMeasuredState()");
			// On failure -1 is returned, which sets every state bit, so it can look like real
			// state flags.
			int state = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				state = remoteIRaptorView.getMeasuredState();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredState()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return state;
		}

		@Override
		public final int getMeasuredWidth() {
			logger.debug( "remote call to getMeasuredWidth()");
			int width = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				width = remoteIRaptorView.getMeasuredWidth();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredWidth()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return width;
		}

		@Override
		public final int getMeasuredWidthAndState() {
			logger.debug( "remote call to getMeasuredWidthAndState()");
			// On failure -1 is returned, with the same bit pattern as in
			// getMeasuredHeightAndState: size 0x00FFFFFF with the state bits set.
			int width = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				width = remoteIRaptorView.getMeasuredWidthAndState();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMeasuredWidthAndState()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return width;
		}

		@Override
		public final int getMinimumHeight() {
			logger.debug( "remote call to getMinimumHeight()");
			int minimum = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				minimum = remoteIRaptorView.getMinimumHeight();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getMinimumHeight()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return minimum;
		}

		@Override
		public final int getNextFocusDownId() {
			logger.debug( "remote call to getNextFocusDownId()");
			// On failure the next-focus getters return -1, the same as View.NO_ID. A caller cannot
			// tell a failed call from a view with no explicit focus target.
			int nextFocusDownId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusDownId = remoteIRaptorView.getNextFocusDownId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusDownId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusDownId;
		}

		@Override
		public final int getNextFocusForwardId() {
			logger.debug( "remote call to getNextFocusForwardId()");
			int nextFocusForwardId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusForwardId = remoteIRaptorView.getNextFocusForwardId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusForwardId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusForwardId;
		}

		@Override
		public final int getNextFocusLeftId() {
			logger.debug( "remote call to getNextFocusLeftId()");
			int nextFocusLeftId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusLeftId = remoteIRaptorView.getNextFocusLeftId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusLeftId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusLeftId;
		}

		@Override
		public final int getNextFocusRightId() {
			logger.debug( "remote call to getNextFocusRightId()");
			int nextFocusRightId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusRightId = remoteIRaptorView.getNextFocusRightId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusRightId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusRightId;
		}

		@Override
		public final int getNextFocusUpId() {
			logger.debug( "remote call to getNextFocusUpId()");
			int nextFocusUpId = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				nextFocusUpId = remoteIRaptorView.getNextFocusUpId();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getNextFocusUpId()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return nextFocusUpId;
		}

		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
			logger.debug( "remote call to getRaptorOnFocusChangeListener()");
			IRaptorOnFocusChangeListener raptorOnFocusChangeListener = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The remote side returns a Remote wrapper, which is unwrapped to its local
				// interface. A null wrapper leaves the result null, and so does a failed call.
				IRaptorOnFocusChangeListener.Remote remoteRaptorOnFocusChangeListener = remoteIRaptorView.getRaptorOnFocusChangeListener();
				raptorOnFocusChangeListener = remoteRaptorOnFocusChangeListener != null ? remoteRaptorOnFocusChangeListener.getLocalInterface() : raptorOnFocusChangeListener;
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getRaptorOnFocusChangeListener()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return raptorOnFocusChangeListener;
		}

		@Override
		public final int getOverScrollMode() {
			logger.debug( "remote call to getOverScrollMode()");
			// On failure -1 is returned, which matches none of the OVER_SCROLL_ modes.
			int overScrollMode = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				overScrollMode = remoteIRaptorView.getOverScrollMode();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getOverScrollMode()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return overScrollMode;
		}

		@Override
		public final int getPaddingBottom() {
			logger.debug( "remote call to getPaddingBottom()");
			// On failure the padding getters return -1 in place of a pixel count.
			int paddingBottom = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				paddingBottom = remoteIRaptorView.getPaddingBottom();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getPaddingBottom()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return paddingBottom;
		}

		@Override
		public final int getPaddingLeft() {
			logger.debug( "remote call to getPaddingLeft()");
			int paddingLeft = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				paddingLeft = remoteIRaptorView.getPaddingLeft();
			} catch (RemoteException e) {
				logger.error( "Remote call failed for getPaddingLeft()", e ); 
			} finally {
				ParcelCache.clearRemotePid();
			}
			return paddingLeft;
		}

	}

}
