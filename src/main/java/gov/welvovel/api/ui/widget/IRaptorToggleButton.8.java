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
import gov.welvovel.remote.ui.widget.IRemoteRaptorToggleButton;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorToggleButton extends IRaptorCompoundButton {

	/**
	 * Client-side proxy for a toggle button that lives in another process. Text-view calls go
	 * through remoteIRaptorTextView and compound-button calls through remoteIRaptorCompoundButton.
	 * Every setter logs and swallows RemoteException, so callers never learn that a remote call
	 * failed.
	 */
	public static class Remote implements IRaptorToggleButton, Parcelable, IRemoteAPI<IRaptorToggleButton>, RaptorView, RaptorCompoundButton, RaptorTextView {
	    
	    /**
	     * Must be set before any text-view setter runs. Otherwise those setters dereference null,
	     * and the NullPointerException is not caught.
	     */
	    private IRemoteRaptorTextView remoteIRaptorTextView;
	    private IRemoteRaptorCompoundButton remoteIRaptorCompoundButton;

		private static final Logger logger = Logger.getLogger(Remote.class);
        public final void setMinHeight(int minHeight) {
            logger.debug("remote call to setMinHeight(int)");
            try {
            	// The host pid is registered with ParcelCache for the length of the binder call
            	// only, while the arguments are marshalled. The finally block clears it even when
            	// the call throws, so a later call on this thread does not inherit it.
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setMinHeight(minHeight);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setMinHeight(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setMinLines(int minlines) {
            logger.debug("remote call to setMinLines(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setMinLines(minlines);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setMinLines(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setMinWidth(int minpixels) {
            logger.debug("remote call to setMinWidth(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setMinWidth(minpixels);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setMinWidth(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setOnEditorActionListener(IRaptorOnEditorActionListener l) {
            logger.debug("remote call to setOnEditorActionListener(IRaptorOnEditorActionListener)");
            try {
            	// A listener cannot cross processes directly, so it is wrapped in its remote form
            	// before the call. A null listener is sent as null rather than wrapped.
            	IRaptorOnEditorActionListener.Remote remote = null == l ? null : IRaptorOnEditorActionListener.Remote.getInstance(l);
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setOnEditorActionListener(remote);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setOnEditorActionListener(IRaptorOnEditorActionListener)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setPaintFlags(int flags) {
            logger.debug("remote call to setPaintFlags(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setPaintFlags(flags);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setPaintFlags(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setPrivateImeOptions(String type) {
            logger.debug("remote call to setPrivateImeOptions(String)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setPrivateImeOptions(type);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setPrivateImeOptions(String)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setRawInputType(int type) {
            logger.debug("remote call to setRawInputType(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setRawInputType(type);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setRawInputType(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setSelectAllOnFocus(boolean selectAllOnFocus) {
            logger.debug("remote call to setSelectAllOnFocus(boolean)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setSelectAllOnFocus(selectAllOnFocus);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setSelectAllOnFocus(boolean)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setShadowLayer(float radius, float dx, float dy, int color) {
            logger.debug("remote call to setShadowLayer(float, float, float, int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setShadowLayer(radius, dx, dy, color);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setShadowLayer(float, float, float, int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setSingleLine() {
            logger.debug("remote call to setSingleLine()");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setSingleLine();
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setSingleLine()", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setSingleLine(boolean singleLine) {
            logger.debug("remote call to setSingleLineWithBoolean(boolean)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setSingleLineWithBoolean(singleLine);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setSingleLineWithBoolean(boolean)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setText(int resid) {
            logger.debug("remote call to setTextById(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextById(resid);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextById(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setText(char[] text, int start, int len) {
            logger.debug("remote call to setTextAtPosition(char[], int, int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextAtPosition(text, start, len);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextAtPosition(char[], int, int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setText(int resid, TextView.BufferType type) {
            logger.debug("remote call to setTextByResourceWithBufferType(int, TextView.BufferType)");
            try {
            	// BufferType crosses the binder as its enum constant name, for example
            	// "SPANNABLE". A null type is sent as a null string.
            	String s = null == type ? null : type.name();
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextByResourceWithBufferType(resid, s);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setText(CharSequence text) {
            logger.debug("remote call to setText(CharSequence)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setText(text);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setText(CharSequence)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setText(CharSequence text, TextView.BufferType type) {
            logger.debug("remote call to setTextWithBufferType(CharSequence, TextView.BufferType)");
            try {
            	String s = null == type ? null : type.name();
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextWithBufferType(text, s);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextColor(ColorStateList colors) {
            logger.debug("remote call to setTextColor(ColorStateList)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextColor(colors);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextColor(ColorStateList)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        /**
         * The int is a color value and is passed unchanged to setTextColorById.
         */
        public final void setTextColor(int color) {
            logger.debug("remote call to setTextColorById(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextColorById(color);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextColorById(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextIsSelectable(boolean selectable) {
            logger.debug("remote call to setTextIsSelectable(boolean)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextIsSelectable(selectable);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextIsSelectable(boolean)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextKeepState(CharSequence text) {
            logger.debug("remote call to setTextKeepState(CharSequence)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextKeepState(text);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextKeepState(CharSequence)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextKeepState(CharSequence text, TextView.BufferType type) {
            logger.debug("remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)");
            try {
            	String s = null == type ? null : type.name();
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextKeepStateWithBufferType(text, s);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextLocale(Locale locale) {
            logger.debug("remote call to setTextLocale(Locale)");
            try {
            	// Locale is wrapped in a SerializableParcelable so it can be written into the
            	// parcel. A null locale is sent as null.
            	SerializableParcelable parcelable = null == locale ? null : new SerializableParcelable(locale);
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextLocale(parcelable);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextLocale(Locale)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextScaleX(float size) {
            logger.debug("remote call to setTextScaleX(float)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextScaleX(size);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextScaleX(float)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextSize(float size) {
            logger.debug("remote call to setTextSize(float)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextSize(size);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextSize(float)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setTextSize(int unit, float size) {
            logger.debug("remote call to setTextSizeWithUnits(int, float)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setTextSizeWithUnits(unit, size);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setTextSizeWithUnits(int, float)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setWidth(int pixels) {
            logger.debug("remote call to setWidth(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorTextView.setWidth(pixels);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setWidth(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setButtonDrawable(int resid) {
            logger.debug("remote call to setButtonDrawable(int)");
            try {
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorCompoundButton.setButtonDrawable(resid);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setButtonDrawable(int)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }
        public final void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener listener) {
            logger.debug("remote call to setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)");
            try {
            	IRaptorOnCheckedChangeListener.Remote remote = null == listener ? null : IRaptorOnCheckedChangeListener.Remote.getInstance(listener);
            	ParcelCache.setRemotePid(getHostPID());
            	remoteIRaptorCompoundButton.setOnCheckedChangeListener(remote);
            } catch (RemoteException e) {
            	logger.error("Remote call failed for setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)", e);          
            } finally {
            	ParcelCache.clearRemotePid();
            }
        }

	    /**
	     * Server-side binder stub that forwards incoming calls to the local toggle button. Setters
	     * are run on the main thread, and the binder thread blocks until each one has finished
	     * there.
	     */
	    private static final class IRemoteRaptorToggleButtonStub extends IRemoteRaptorToggleButton.Stub {
	        private final IRaptorToggleButton rpcInterface;
	        private final IRaptorToggleButton.Remote remoteContainer;
	        public IRemoteRaptorToggleButtonStub(IRaptorToggleButton rpcInterface, IRaptorToggleButton.Remote container) {
	            this.rpcInterface = rpcInterface;
		        this.remoteContainer = container;			
	        }
	        /**
	         * This runs on the calling thread, not on the main thread. Any Throwable from the
	         * local button is logged, and null is returned to the remote caller.
	         */
	        public final CharSequence getTextOff() throws RemoteException {
            	CharSequence t;
            	try {
	    	        t = rpcInterface.getTextOff();
            	} catch (Throwable e) {
            		t = null;
            		logger.error("getTextOff() failed", e);
            	}
        		return t;
	        }
	        public final CharSequence getTextOn() throws RemoteException {
            	CharSequence t;
            	try {
	    	        t = rpcInterface.getTextOn();
            	} catch (Throwable e) {
            		t = null;
            		logger.error("getTextOn() failed", e);
            	}
        		return t;
	        }
	        public final void setChecked(boolean checked) throws RemoteException {
	            try {
	            	// When the call already arrives on the main thread it runs directly. Posting
	            	// it to the handler and then waiting would block the very thread that has to
	            	// run it.
	            	if (Thread.currentThread().getId() == mainThread) {
		            	rpcInterface.setChecked(checked);
	            	} else {
	            		SetCheckedParams p;
			            // isEmpty and pop must happen as one step. Otherwise two binder threads
			            // could both see a single pooled object and both take it.
			            synchronized (setCheckedParamsPool) {
				            if (setCheckedParamsPool.isEmpty()) {
				            	p = new SetCheckedParams();
				            } else {
				            	p = setCheckedParamsPool.pop();
				            }
			            }
	            		p.rpcInterface = rpcInterface;
	            		p.checked = checked;
			            // The message is sent while this thread holds p's monitor. The handler's
			            // notify also needs that monitor, so it cannot run until wait() has
			            // released it, and the wake-up cannot fire before this thread is waiting.
			            synchronized (p) {
		            		handler.sendMessage(
		            			handler.obtainMessage(WHAT_SETCHECKED, p)
		            		);
		            		// This blocks the binder thread until the main thread has applied the
		            		// value and notified, so the remote caller returns only after the
		            		// change is made.
		            		p.wait();
			            }
	            		// The button reference is dropped before p goes back to the pool, so a
	            		// pooled object does not keep the button reachable.
	            		p.rpcInterface = null;
			            setCheckedParamsPool.push(p);
	            	}
	            } catch (Throwable e) { 
	            	logger.error("setChecked(boolean) failed", e); 
	            }
	        }
	        public final void setTextOff(CharSequence textOff) throws RemoteException {
	            try {
	            	if (Thread.currentThread().getId() == mainThread) {
	        	        rpcInterface.setTextOff(textOff);
	            	} else {
	            		SetTextOffParams p;
			            synchronized (setTextOffParamsPool) {
				            if (setTextOffParamsPool.isEmpty()) {
				            	p = new SetTextOffParams();
				            } else {
				            	p = setTextOffParamsPool.pop();
				            }
			            }
	            		p.rpcInterface = rpcInterface;
	            		p.textOff = textOff;
			            synchronized (p) {
		            		handler.sendMessage(
		            			handler.obtainMessage(WHAT_SETTEXTOFF, p)
		            		);
		            		p.wait();
			            }
	            		// Both fields are cleared before pooling, so neither the button nor the
	            		// text stays reachable from the pool.
	            		p.rpcInterface = null;
	            		p.textOff = null;
			            setTextOffParamsPool.push(p);
	            	}
	            } catch (Throwable e) { 
	            	logger.error("setTextOff(CharSequence) failed", e); 
	            }
	        }
	        public final void setTextOn(CharSequence textOn) throws RemoteException {
	            try {
	            	if (Thread.currentThread().getId() == mainThread) {
	        	        rpcInterface.setTextOn(textOn);
	            	} else {
	            		SetTextOnParams p;
			            synchronized (setTextOnParamsPool) {
				            if (setTextOnParamsPool.isEmpty()) {
				            	p = new SetTextOnParams();
				            } else {
				            	p = setTextOnParamsPool.pop();
				            }
			            }
	            		p.rpcInterface = rpcInterface;
	            		p.textOn = textOn;
			            synchronized (p) {
		            		handler.sendMessage(
		            			handler.obtainMessage(WHAT_SETTEXTON, p)
		            		);
		            		p.wait();
			            }
	            		p.rpcInterface = null;
	            		p.textOn = null;
			            setTextOnParamsPool.push(p);
	            	}
	            } catch (Throwable e) { 
	            	logger.error("setTextOn(CharSequence) failed", e); 
	            }
	        }
	        public IRaptorToggleButton getLocalInterface() {
	        	return rpcInterface;
	        }
	        private static final class SetCheckedParams {
	        	public IRaptorToggleButton rpcInterface;
        		public boolean checked;
	        }
	        private static final class SetTextOffParams {
	        	public IRaptorToggleButton rpcInterface;
        		public CharSequence textOff;
	        }
	        private static final class SetTextOnParams {
	        	public IRaptorToggleButton rpcInterface;
        		public CharSequence textOn;
	        }
	        /**
	         * These pools are shared by all stub instances and reuse parameter holders across
	         * calls. Each holder is used by only one call between pop and push.
	         */
	        private static final Stack<SetCheckedParams> setCheckedParamsPool = new Stack<SetCheckedParams>();
	        private static final Stack<SetTextOffParams> setTextOffParamsPool = new Stack<SetTextOffParams>();
	        private static final Stack<SetTextOnParams> setTextOnParamsPool = new Stack<SetTextOnParams>();
	        /**
	         * These message codes select the branch in the shared handler. Each one must stay
	         * distinct.
	         */
	        private static final int WHAT_SETCHECKED = 0;
	        private static final int WHAT_SETTEXTOFF = 1;
	        private static final int WHAT_SETTEXTON = 2;
	        // Runs calls posted from binder threads on the main thread and wakes the waiting caller.
	        private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// Each branch applies the call first and notifies afterwards, so the waiting
					// binder thread resumes only once the button has changed.
					switch (msg.what) {
						case WHAT_SETCHECKED: {
							SetCheckedParams p = (SetCheckedParams) msg.obj;
		        	        p.rpcInterface.setChecked(p.checked);
				            synchronized (p) {
				            	p.notify();
				            }
		        	        break;
						}
						case WHAT_SETTEXTOFF: {
							SetTextOffParams p = (SetTextOffParams) msg.obj;
		        	        p.rpcInterface.setTextOff(p.textOff);
				            synchronized (p) {
				            	p.notify();
				            }
		        	        break;
						}
						case WHAT_SETTEXTON: {
							SetTextOnParams p = (SetTextOnParams) msg.obj;
		        	        p.rpcInterface.setTextOn(p.textOn);
				            synchronized (p) {
				            	p.notify();
				            }
		        	        break;
						}
					}
					// Returning true marks the message as handled, so the Handler does not pass it
					// on to its own handleMessage.
					return true;
				}
	        });
	        /**
	         * Instance fields are initialised after the static handler, so the main looper's
	         * thread id is already available here. It is compared against the current thread id to
	         * decide whether a call can run directly.
	         */
	        private final long mainThread = handler.getLooper().getThread().getId();
	    }
	    
	}

	/**
	 * Creates the Remote proxy from a parcel that has been received.
	 */
	interface IRaptorToggleButtonUnmarshaller {
	    IRaptorToggleButton.Remote newInstance(Parcel in);
	}
}
