package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.TextView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCompoundButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Compound button API combining the checkable and button contracts. The nested Remote carries
 * calls to it across a process boundary.
 */
public interface IRaptorCompoundButton extends IRaptorCheckable, IRaptorButton {

	
	/**
	 * Client-side proxy. Every setter has the same shape: log, tag the call with the host pid,
	 * forward over the binder, log a RemoteException, then clear the pid. A failed remote call
	 * returns normally, so callers get no signal that it failed.
	 */
	static class Remote implements Parcelable, IRaptorCompoundButton, IRemoteAPI<IRaptorCompoundButton>, RaptorView, RaptorCompoundButton, RaptorTextView {
		
		
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Binder proxy that every text-view call in this class is sent through.
		 */
		private IRemoteRaptorTextView remoteIRaptorTextView;
		
		
		@Override
		public final void setImeOptions(int imeOptions) {
			logger.debug("remote call to setImeOptions(int)");
			try {
				// The pid is set just before the binder call, so it covers only this call. Any
				// argument conversion happens before it is set.
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setImeOptions(imeOptions);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setImeOptions(int)", e);
			}
			finally {
				// Cleared in finally so the pid from this call is not left on the thread after the
				// call returns or throws.
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setIncludeFontPadding(boolean includepad) {
			logger.debug("remote call to setIncludeFontPadding(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setIncludeFontPadding(includepad);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setIncludeFontPadding(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setInputType(int type) {
			logger.debug("remote call to setInputType(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setInputType(type);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setInputType(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setLineSpacing(float add, float mult) {
			logger.debug("remote call to setLineSpacing(float, float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLineSpacing(add, mult);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLineSpacing(float, float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setLines(int lines) {
			logger.debug("remote call to setLines(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLines(lines);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLines(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setLinkTextColor(ColorStateList colors) {
			logger.debug("remote call to setLinkTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLinkTextColor(colors);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLinkTextColor(ColorStateList)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setLinkTextColor(int color) {
			// AIDL cannot overload method names, so this int overload goes to a separately named
			// remote method. The debug text uses that remote name.
			logger.debug("remote call to setLinkTextColorById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLinkTextColorById(color);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLinkTextColorById(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setLinksClickable(boolean whether) {
			logger.debug("remote call to setLinksClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLinksClickable(whether);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setLinksClickable(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMarqueeRepeatLimit(int marqueeLimit) {
			logger.debug("remote call to setMarqueeRepeatLimit(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMarqueeRepeatLimit(marqueeLimit);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMarqueeRepeatLimit(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMaxEms(int maxems) {
			logger.debug("remote call to setMaxEms(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMaxEms(maxems);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMaxEms(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMaxHeight(int maxHeight) {
			logger.debug("remote call to setMaxHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMaxHeight(maxHeight);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMaxHeight(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMaxLines(int maxlines) {
			logger.debug("remote call to setMaxLines(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMaxLines(maxlines);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMaxLines(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMaxWidth(int maxpixels) {
			logger.debug("remote call to setMaxWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMaxWidth(maxpixels);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMaxWidth(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMinEms(int minems) {
			logger.debug("remote call to setMinEms(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMinEms(minems);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinEms(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMinHeight(int minHeight) {
			logger.debug("remote call to setMinHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMinHeight(minHeight);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinHeight(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		@Override
		public final void setMinLines(int minlines) {
			logger.debug("remote call to setMinLines(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMinLines(minlines);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinLines(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMinWidth(int minpixels) {
			logger.debug("remote call to setMinWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setMinWidth(minpixels);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinWidth(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setOnEditorActionListener(IRaptorOnEditorActionListener l) {
			logger.debug("remote call to setOnEditorActionListener(IRaptorOnEditorActionListener)");
			try {
				// A null listener stays null. Otherwise it is wrapped so the remote side can call
				// back into this process. The wrapping happens before the pid is set.
				IRaptorOnEditorActionListener.Remote lTemp = (l == null ? null : IRaptorOnEditorActionListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setOnEditorActionListener(lTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnEditorActionListener(IRaptorOnEditorActionListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setPaintFlags(int flags) {
			logger.debug("remote call to setPaintFlags(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setPaintFlags(flags);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setPaintFlags(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setPrivateImeOptions(String type) {
			logger.debug("remote call to setPrivateImeOptions(String)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setPrivateImeOptions(type);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setPrivateImeOptions(String)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setRawInputType(int type) {
			logger.debug("remote call to setRawInputType(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setRawInputType(type);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setRawInputType(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setSelectAllOnFocus(boolean selectAllOnFocus) {
			logger.debug("remote call to setSelectAllOnFocus(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setSelectAllOnFocus(selectAllOnFocus);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setSelectAllOnFocus(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setShadowLayer(float radius, float dx, float dy, int color) {
			logger.debug("remote call to setShadowLayer(float, float, float, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setShadowLayer(radius, dx, dy, color);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setShadowLayer(float, float, float, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setSingleLine() {
			logger.debug("remote call to setSingleLine()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setSingleLine();
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setSingleLine()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setSingleLine(boolean singleLine) {
			// Sent to a separate remote name so it does not clash with the no-argument
			// setSingleLine.
			logger.debug("remote call to setSingleLineWithBoolean(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setSingleLineWithBoolean(singleLine);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setSingleLineWithBoolean(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setText(int resid) {
			logger.debug("remote call to setTextById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextById(resid);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextById(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setText(char[] text, int start, int len) {
			logger.debug("remote call to setTextAtPosition(char[], int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The whole array goes across with start and len. The remote side is what applies
				// the bounds.
				remoteIRaptorTextView.setTextAtPosition(text, start, len);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextAtPosition(char[], int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setText(int resid, TextView.BufferType type) {
			logger.debug("remote call to setTextByResourceWithBufferType(int, TextView.BufferType)");
			try {
				// The enum is sent by name, because an AIDL interface has no enum type. Null stays
				// null, and the remote side must map the name back.
				String typeTemp = (type == null ? null : type.name());
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextByResourceWithBufferType(resid, typeTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setText(CharSequence text) {
			logger.debug("remote call to setText(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setText(text);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setText(CharSequence)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setText(CharSequence text, TextView.BufferType type) {
			logger.debug("remote call to setTextWithBufferType(CharSequence, TextView.BufferType)");
			try {
				String typeTemp = (type == null ? null : type.name());
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextWithBufferType(text, typeTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextColor(ColorStateList colors) {
			logger.debug("remote call to setTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextColor(colors);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextColor(ColorStateList)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextColor(int color) {
			logger.debug("remote call to setTextColorById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextColorById(color);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextColorById(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextIsSelectable(boolean selectable) {
			logger.debug("remote call to setTextIsSelectable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextIsSelectable(selectable);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextIsSelectable(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextKeepState(CharSequence text) {
			logger.debug("remote call to setTextKeepState(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextKeepState(text);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextKeepState(CharSequence)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextKeepState(CharSequence text, TextView.BufferType type) {
			logger.debug("remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)");
			try {
				String typeTemp = (type == null ? null : type.name());
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextKeepStateWithBufferType(text, typeTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextLocale(Locale locale) {
			logger.debug("remote call to setTextLocale(Locale)");
			try {
				// Locale is wrapped in a parcelable container to cross the binder. A null locale
				// is sent as null.
				SerializableParcelable localeTemp = (locale == null ? null : new SerializableParcelable(locale));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextLocale(localeTemp);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextLocale(Locale)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextScaleX(float size) {
			logger.debug("remote call to setTextScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextScaleX(size);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextScaleX(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextSize(float size) {
			logger.debug("remote call to setTextSize(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextSize(size);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextSize(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextSize(int unit, float size) {
			logger.debug("remote call to setTextSizeWithUnits(int, float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setTextSizeWithUnits(unit, size);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextSizeWithUnits(int, float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setWidth(int pixels) {
			logger.debug("remote call to setWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setWidth(pixels);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for setWidth(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Receiving-side binder stub. It unwraps remote arguments and calls the local compound
		 * button.
		 */
		private static final class IRemoteRaptorCompoundButtonStub extends IRemoteRaptorCompoundButton.Stub {
		
			
			private final IRaptorCompoundButton rpcInterface;
			private final IRaptorCompoundButton.Remote remoteContainer;
			// Runs queued setButtonDrawable calls on the main thread and wakes the waiting caller.
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// Only WHAT_SETBUTTONDRAWABLE is handled. Any other what is ignored but still
					// reported as handled.
					switch (msg.what) {
						case WHAT_SETBUTTONDRAWABLE : {
							IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams params = (IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams)msg.obj;
							params.rpcInterface.setButtonDrawable(params.resid);
							// The caller holds this lock from sending until it waits, so this
							// notify cannot run before the caller is waiting.
							synchronized (params) {
								params.notify();
							}
						}
						break;
					}
					// Returning true marks the message as handled, so no other handler code runs.
					return true;
				}
			});
			private static final int WHAT_SETBUTTONDRAWABLE = 0;
			/**
			 * The main thread's id is read from the shared handler's looper. Incoming calls are
			 * compared against it to choose between a direct call and a handoff.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			/**
			 * Shared across all stubs, so params objects are reused between calls instead of being
			 * allocated each time.
			 */
			private static final Stack<IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams> setButtonDrawableParamsPool = new Stack<IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams>();
			
			
			public IRemoteRaptorCompoundButtonStub(IRaptorCompoundButton rpcInterface, IRaptorCompoundButton.Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}
			
			@Override
			public final void setButtonDrawable(int resid) throws RemoteException {
				try {
					// Already on the main thread, so the call runs directly. Posting to the
					// handler and waiting here would block the very thread that must run the
					// message.
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setButtonDrawable(resid);
					}
					else {
						// Hand the call to the main thread and block until it has run.
						IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams params;
						// Pop and create are done under the pool lock so two binder threads never
						// take the same params object.
						synchronized (setButtonDrawableParamsPool) {
							if (setButtonDrawableParamsPool.isEmpty()) {
								params = new IRemoteRaptorCompoundButtonStub.SetButtonDrawableParams();
							}
							else {
								params = setButtonDrawableParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.resid = resid;
						// The message is sent while holding the params lock. The handler cannot
						// notify until wait has released that lock, so the wakeup cannot be
						// missed.
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETBUTTONDRAWABLE, params));
							params.wait();
						}
						// The reference is dropped before pooling so an idle pooled object does
						// not keep a button alive.
						params.rpcInterface = null;
						setButtonDrawableParamsPool.push(params);
					}
				}
				catch (Throwable e) {
					logger.error("setButtonDrawable(int) failed", e);
				}
			}
			
			@Override
			public final void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener.Remote listener) throws RemoteException {
				IRaptorOnCheckedChangeListener listenerTemp;
				if (listener == null) {
					listenerTemp = null;
				}
				else {
					listenerTemp = listener.getLocalInterface();
				}
				try {
					rpcInterface.setOnCheckedChangeListener(listenerTemp);
				}
				catch (Throwable e) {
					logger.error("setOnCheckedChangeListener(IRaptorOnCheckedChangeListener) failed", e);
				}
			}
			
			/**
			 * Returns the local compound button this stub forwards to.
			 */
			public IRaptorCompoundButton getLocalInterface() {
				return rpcInterface;
			}
			
			/**
			 * Holds one setButtonDrawable call's arguments while it crosses to the main thread.
			 * The instance also serves as the monitor for that handoff.
			 */
			private static final class SetButtonDrawableParams {
				
				
				public IRaptorCompoundButton rpcInterface;
				public int resid;
				
				
			}
			
		}
		
			
	}
	
	
	/**
	 * Builds a Remote compound button from a parcel.
	 */
	static interface IRaptorCompoundButtonUnmarshaller {
		
		
		public IRaptorCompoundButton.Remote newInstance(Parcel p);
		
			
	}
	
	
}
