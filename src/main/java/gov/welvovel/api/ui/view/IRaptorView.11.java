package gov.welvovel.api.ui.view;

import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Contract for a view whose calls may come through the remote API; the nested Remote class wraps
 * it for transport and for use by other processes.
 */
public interface IRaptorView {

	/**
	 * Note: All field variables declared in this class should only be
	 * modified on the main thread. Invocations from alternate threads should
	 * post to the main thread for execution.
	 */
	public class Remote
	implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView
	{
		/**
		 * One logger shared by Remote and its stub, so all failed remote view calls are logged
		 * under the Remote class.
		 */
		private final static Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Binder stub that runs each call on the handler's thread and waits
		 * for it to finish, unless the call already comes from that thread.
		 */
		private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub 
		{
			/**
			 * Thread id of the handler's looper, read once per stub. A call already on that thread
			 * runs inline, because posting a message and then waiting would block the same thread
			 * that has to handle the message.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			
			/**
			 * The view every stub call is forwarded to, either directly or through a handler
			 * message.
			 */
			private final IRaptorView rpcInterface;
			
		    /**
		     * Carries one setNextFocusRightId call across threads. rpcInterface is set only while
		     * the call is in flight.
		     */
		    private static final class SetNextFocusRightIdParams {
		    	public IRaptorView rpcInterface;
		    	public int nextFocusRightId;
		    }

		    /**
		     * Static, so the pool is shared by every stub instance. It grows to the largest number
		     * of callers that were blocked at once, and objects are reused instead of being
		     * allocated per call.
		     */
		    private static final Stack<SetNextFocusRightIdParams> setNextFocusRightIdParamsPool = new Stack<SetNextFocusRightIdParams>();
		    
		    /**
		     * Runs the setter on the handler thread and blocks the caller until it is done. Any
		     * failure, including an interrupt while waiting, is logged and swallowed, so the
		     * caller returns normally and never sees a RemoteException.
		     */
		    @Override
		    public final void setNextFocusRightId(int nextFocusRightId) throws RemoteException {
		    	try {
			    	// Inline path: the caller is already on the handler thread, so no pooled
			    	// object or message is used.
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setNextFocusRightId(nextFocusRightId);
			    	}
		    		else {
			    		SetNextFocusRightIdParams args;
			    		// Only the pop is guarded by the pool lock. Once popped, the object
			    		// belongs to this caller until it is pushed back.
			    		synchronized (setNextFocusRightIdParamsPool){
				    		if (setNextFocusRightIdParamsPool.isEmpty())
				    			args = new SetNextFocusRightIdParams();
				    		else
				    			args = setNextFocusRightIdParamsPool.pop();
			    		}
			    		// The fields are filled in before the message is sent, so the handler sees
			    		// this call's values and not those left over from a previous use.
			    		args.rpcInterface = rpcInterface;
			    		args.nextFocusRightId = nextFocusRightId;
			    		// The send and the wait both happen while holding the args monitor.
			    		// Whoever notifies args must first take that monitor, and it is only
			    		// released when wait() starts. A completion signal therefore cannot arrive
			    		// before this thread is waiting, and cannot be lost.
			    		synchronized (args) {
			    			// The message code 42 must match what the handler dispatches to
			    			// setNextFocusRightId. Each setter in this stub uses its own code,
			    			// from 42 through 57.
			    			handler.sendMessage(handler.obtainMessage(42, args));
			    			args.wait();
			    		}
			    		// Clears the reference so an idle pooled object does not keep the view
			    		// reachable. If wait() throws, this step and the push are skipped, and the
			    		// object is simply not reused.
			    		args.rpcInterface = null;
			    		setNextFocusRightIdParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setNextFocusRightId(int) failed",t);
		    	}
		    }
		    
		    /**
		     * Same pattern as SetNextFocusRightIdParams, for setNextFocusUpId.
		     */
		    private static final class SetNextFocusUpIdParams {
		    	public IRaptorView rpcInterface;
		    	public int nextFocusUpId;
		    }

		    private static final Stack<SetNextFocusUpIdParams> setNextFocusUpIdParamsPool = new Stack<SetNextFocusUpIdParams>();
		    
		    /**
		     * Blocks the caller until the handler thread has applied the value, using message 43.
		     * Failures are logged, not thrown.
		     */
		    @Override
		    public final void setNextFocusUpId(int nextFocusUpId) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setNextFocusUpId(nextFocusUpId);
			    	}
		    		else {
			    		SetNextFocusUpIdParams args;
			    		synchronized (setNextFocusUpIdParamsPool){
				    		if (setNextFocusUpIdParamsPool.isEmpty())
				    			args = new SetNextFocusUpIdParams();
				    		else
				    			args = setNextFocusUpIdParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.nextFocusUpId = nextFocusUpId;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(43, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setNextFocusUpIdParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setNextFocusUpId(int) failed",t);
		    	}
		    }
		    
		    
		    /**
		     * Unlike the value setters, this call is not posted; it runs on whatever thread called
		     * it. A null listener is passed through as null, which clears the listener, and
		     * otherwise the wrapper's local interface is installed.
		     */
		    @Override
			public final void setOnClickListener(IRaptorOnClickListener.Remote listener)
			throws RemoteException {
		    	IRaptorOnClickListener listenerTemp;
		    	
		    	if (listener == null) {
		    		listenerTemp = null;
		    	}
		    	else {
		    		listenerTemp = listener.getLocalInterface();
		    	}
		    	
			    try {
			    	rpcInterface.setOnClickListener(listenerTemp);
			    }
		    	catch (Throwable t) {
		    		IRaptorView.Remote.logger.error("setOnClickListener(IRaptorOnClickListener) failed",t);
		    	}
			}
		    
		    /**
		     * Runs on the calling thread, like setOnClickListener. A null argument passes null
		     * through to clear the listener.
		     */
		    @Override
		    public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener.Remote l)
		    throws RemoteException {
		    	IRaptorOnFocusChangeListener lTemp;
		    	
		    	if (l == null) {
		    		lTemp = null;
		    	}
		    	else {
		    		lTemp = l.getLocalInterface();
		    	}
		    	
			    try {
			    	rpcInterface.setOnFocusChangeListener(lTemp);
			    }
		    	catch (Throwable t) {
		    		IRaptorView.Remote.logger.error("setOnFocusChangeListener(IRaptorOnFocusChangeListener) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs on the calling thread. A null argument passes null through to clear the
		     * listener.
		     */
		    @Override
		    public final void setOnKeyListener(IRaptorOnKeyListener.Remote l)
		    throws RemoteException {
		    	
		    	IRaptorOnKeyListener lTemp;
		    	
		    	if (l == null) {
		    		lTemp = null;
		    	}
		    	else {
		    		lTemp = l.getLocalInterface();
		    	}
		    	
			    try {
			    	rpcInterface.setOnKeyListener(lTemp);
			    }
		    	catch (Throwable t) {
		    		IRaptorView.Remote.logger.error("setOnKeyListener(IRaptorOnKeyListener) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs on the calling thread. A null argument passes null through to clear the
		     * listener.
		     */
		    @Override
		    public final void setOnLongClickListener(IRaptorOnLongClickListener.Remote l)
		    throws RemoteException {
		    	IRaptorOnLongClickListener lTemp;
		    	
		    	if (l == null) {
		    		lTemp = null;
		    	}
		    	else {
		    		lTemp = l.getLocalInterface();
		    	}
		    	
			    try {
			    	rpcInterface.setOnLongClickListener(lTemp);
			    }
		    	catch (Throwable t) {
		    		IRaptorView.Remote.logger.error("setOnLongClickListener(IRaptorOnLongClickListener) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs on the calling thread. A null argument passes null through to clear the
		     * listener.
		     */
		    @Override
		    public final void setOnTouchListener(IRaptorOnTouchListener.Remote l) throws RemoteException {
		    	
		    	IRaptorOnTouchListener lTemp;
		    	
		    	if (l == null) {
		    		lTemp = null;
		    	}
		    	else {
		    		lTemp = l.getLocalInterface();
		    	}
		    	
			    try {
			    	rpcInterface.setOnTouchListener(lTemp);
			    }
		    	catch (Throwable t) {
		    		IRaptorView.Remote.logger.error("setOnTouchListener(IRaptorOnTouchListener) failed",t);
		    	}
		    }
		    
		    private static final class SetOverScrollModeParams {
		    	public IRaptorView rpcInterface;
		    	public int overScrollMode;
		    }

		    private static final Stack<SetOverScrollModeParams> setOverScrollModeParamsPool = new Stack<SetOverScrollModeParams>();
		    
		    /**
		     * Same blocking hand-off as setNextFocusRightId, using message 44.
		     */
		    @Override
		    public final void setOverScrollMode(int overScrollMode) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setOverScrollMode(overScrollMode);
			    	}
		    		else {
			    		SetOverScrollModeParams args;
			    		synchronized (setOverScrollModeParamsPool){
				    		if (setOverScrollModeParamsPool.isEmpty())
				    			args = new SetOverScrollModeParams();
				    		else
				    			args = setOverScrollModeParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.overScrollMode = overScrollMode;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(44, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setOverScrollModeParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setOverScrollMode(int) failed",t);
		    	}
		    }
		    
		    private static final class SetPaddingParams {
		    	public IRaptorView rpcInterface;
		    	public int left;
		    	public int top;
		    	public int right;
		    	public int bottom;
		    }

		    private static final Stack<SetPaddingParams> setPaddingParamsPool = new Stack<SetPaddingParams>();
		    
		    /**
		     * Blocking hand-off using message 45. All four values travel in one pooled object, so
		     * the handler applies them together in a single call.
		     */
		    @Override
		    public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPadding(left, top, right, bottom);
			    	}
		    		else {
			    		SetPaddingParams args;
			    		synchronized (setPaddingParamsPool){
				    		if (setPaddingParamsPool.isEmpty())
				    			args = new SetPaddingParams();
				    		else
				    			args = setPaddingParamsPool.pop();
			    		}
			    		// The params fields keep the argument order left, top, right, bottom, and
			    		// the handler must read them back in that same order.
			    		args.rpcInterface = rpcInterface;
			    		args.left = left;
			    		args.top = top;
			    		args.right = right;
			    		args.bottom = bottom;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(45, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPaddingParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPadding(int, int, int, int) failed",t);
		    	}
		    }
		    
		    private static final class SetPaddingRelativeParams {
		    	public IRaptorView rpcInterface;
		    	public int start;
		    	public int top;
		    	public int end;
		    	public int bottom;
		    }

		    private static final Stack<SetPaddingRelativeParams> setPaddingRelativeParamsPool = new Stack<SetPaddingRelativeParams>();
		    
		    /**
		     * Blocking hand-off using message 46. The values use start and end, not left and
		     * right, and are passed in the order start, top, end, bottom.
		     */
		    @Override
		    public final void setPaddingRelative(int start, int top, int end, int bottom) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPaddingRelative(start, top, end, bottom);
			    	}
		    		else {
			    		SetPaddingRelativeParams args;
			    		synchronized (setPaddingRelativeParamsPool){
				    		if (setPaddingRelativeParamsPool.isEmpty())
				    			args = new SetPaddingRelativeParams();
				    		else
				    			args = setPaddingRelativeParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.start = start;
			    		args.top = top;
			    		args.end = end;
			    		args.bottom = bottom;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(46, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPaddingRelativeParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPaddingRelative(int, int, int, int) failed",t);
		    	}
		    }
		    
		    private static final class SetPivotXParams {
		    	public IRaptorView rpcInterface;
		    	public float pivotX;
		    }

		    private static final Stack<SetPivotXParams> setPivotXParamsPool = new Stack<SetPivotXParams>();
		    
		    /**
		     * Blocking hand-off using message 47.
		     */
		    @Override
		    public final void setPivotX(float pivotX) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPivotX(pivotX);
			    	}
		    		else {
			    		SetPivotXParams args;
			    		synchronized (setPivotXParamsPool){
				    		if (setPivotXParamsPool.isEmpty())
				    			args = new SetPivotXParams();
				    		else
				    			args = setPivotXParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.pivotX = pivotX;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(47, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPivotXParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPivotX(float) failed",t);
		    	}
		    }
		    
		    private static final class SetPivotYParams {
		    	public IRaptorView rpcInterface;
		    	public float pivotY;
		    }

		    private static final Stack<SetPivotYParams> setPivotYParamsPool = new Stack<SetPivotYParams>();
		    
		    /**
		     * Blocking hand-off using message 48.
		     */
		    @Override
		    public final void setPivotY(float pivotY) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPivotY(pivotY);
			    	}
		    		else {
			    		SetPivotYParams args;
			    		synchronized (setPivotYParamsPool){
				    		if (setPivotYParamsPool.isEmpty())
				    			args = new SetPivotYParams();
				    		else
				    			args = setPivotYParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.pivotY = pivotY;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(48, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPivotYParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPivotY(float) failed",t);
		    	}
		    }
		    
		    private static final class SetPressedParams {
		    	public IRaptorView rpcInterface;
		    	public boolean pressed;
		    }

		    private static final Stack<SetPressedParams> setPressedParamsPool = new Stack<SetPressedParams>();
		    
		    /**
		     * Blocking hand-off using message 49.
		     */
		    @Override
		    public final void setPressed(boolean pressed) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPressed(pressed);
			    	}
		    		else {
			    		SetPressedParams args;
			    		synchronized (setPressedParamsPool){
				    		if (setPressedParamsPool.isEmpty())
				    			args = new SetPressedParams();
				    		else
				    			args = setPressedParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.pressed = pressed;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(49, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPressedParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPressed(boolean) failed",t);
		    	}
		    }
		    
		    private static final class SetRightParams {
		    	public IRaptorView rpcInterface;
		    	public int right;
		    }

		    private static final Stack<SetRightParams> setRightParamsPool = new Stack<SetRightParams>();
		    
		    /**
		     * Blocking hand-off using message 50.
		     */
		    @Override
		    public final void setRight(int right) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setRight(right);
			    	}
		    		else {
			    		SetRightParams args;
			    		synchronized (setRightParamsPool){
				    		if (setRightParamsPool.isEmpty())
				    			args = new SetRightParams();
				    		else
				    			args = setRightParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.right = right;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(50, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setRightParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setRight(int) failed",t);
		    	}
		    }
		    
		    private static final class SetRotationParams {
		    	public IRaptorView rpcInterface;
		    	public float rotation;
		    }

		    private static final Stack<SetRotationParams> setRotationParamsPool = new Stack<SetRotationParams>();
		    
		    /**
		     * Blocking hand-off using message 51.
		     */
		    @Override
		    public final void setRotation(float rotation) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setRotation(rotation);
			    	}
		    		else {
			    		SetRotationParams args;
			    		synchronized (setRotationParamsPool){
				    		if (setRotationParamsPool.isEmpty())
				    			args = new SetRotationParams();
				    		else
				    			args = setRotationParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.rotation = rotation;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(51, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setRotationParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setRotation(float) failed",t);
		    	}
		    }
		    
		    private static final class SetRotationXParams {
		    	public IRaptorView rpcInterface;
		    	public float rotationX;
		    }

		    private static final Stack<SetRotationXParams> setRotationXParamsPool = new Stack<SetRotationXParams>();
		    
		    /**
		     * Blocking hand-off using message 52.
		     */
		    @Override
		    public final void setRotationX(float rotationX) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setRotationX(rotationX);
			    	}
		    		else {
			    		SetRotationXParams args;
			    		synchronized (setRotationXParamsPool){
				    		if (setRotationXParamsPool.isEmpty())
				    			args = new SetRotationXParams();
				    		else
				    			args = setRotationXParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.rotationX = rotationX;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(52, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setRotationXParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setRotationX(float) failed",t);
		    	}
		    }
		    
		    private static final class SetRotationYParams {
		    	public IRaptorView rpcInterface;
		    	public float rotationY;
		    }

		    private static final Stack<SetRotationYParams> setRotationYParamsPool = new Stack<SetRotationYParams>();
		    
		    /**
		     * Blocking hand-off using message 53.
		     */
		    @Override
		    public final void setRotationY(float rotationY) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setRotationY(rotationY);
			    	}
		    		else {
			    		SetRotationYParams args;
			    		synchronized (setRotationYParamsPool){
				    		if (setRotationYParamsPool.isEmpty())
				    			args = new SetRotationYParams();
				    		else
				    			args = setRotationYParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.rotationY = rotationY;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(53, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setRotationYParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setRotationY(float) failed",t);
		    	}
		    }
		    
		    private static final class SetSaveEnabledParams {
		    	public IRaptorView rpcInterface;
		    	public boolean enabled;
		    }

		    private static final Stack<SetSaveEnabledParams> setSaveEnabledParamsPool = new Stack<SetSaveEnabledParams>();
		    
		    /**
		     * Blocking hand-off using message 54.
		     */
		    @Override
		    public final void setSaveEnabled(boolean enabled) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setSaveEnabled(enabled);
			    	}
		    		else {
			    		SetSaveEnabledParams args;
			    		synchronized (setSaveEnabledParamsPool){
				    		if (setSaveEnabledParamsPool.isEmpty())
				    			args = new SetSaveEnabledParams();
				    		else
				    			args = setSaveEnabledParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.enabled = enabled;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(54, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setSaveEnabledParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setSaveEnabled(boolean) failed",t);
		    	}
		    }
		    
		    private static final class SetScaleXParams {
		    	public IRaptorView rpcInterface;
		    	public float scaleX;
		    }

		    private static final Stack<SetScaleXParams> setScaleXParamsPool = new Stack<SetScaleXParams>();
		    
		    /**
		     * Blocking hand-off using message 55.
		     */
		    @Override
		    public final void setScaleX(float scaleX) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setScaleX(scaleX);
			    	}
		    		else {
			    		SetScaleXParams args;
			    		synchronized (setScaleXParamsPool){
				    		if (setScaleXParamsPool.isEmpty())
				    			args = new SetScaleXParams();
				    		else
				    			args = setScaleXParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.scaleX = scaleX;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(55, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setScaleXParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setScaleX(float) failed",t);
		    	}
		    }
		    
		    private static final class SetScaleYParams {
		    	public IRaptorView rpcInterface;
		    	public float scaleY;
		    }

		    private static final Stack<SetScaleYParams> setScaleYParamsPool = new Stack<SetScaleYParams>();
		    
		    /**
		     * Blocking hand-off using message 56.
		     */
		    @Override
		    public final void setScaleY(float scaleY) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setScaleY(scaleY);
			    	}
		    		else {
			    		SetScaleYParams args;
			    		synchronized (setScaleYParamsPool){
				    		if (setScaleYParamsPool.isEmpty())
				    			args = new SetScaleYParams();
				    		else
				    			args = setScaleYParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.scaleY = scaleY;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(56, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setScaleYParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setScaleY(float) failed",t);
		    	}
		    }
		    
		    private static final class SetScrollBarDefaultDelayBeforeFadeParams {
		    	public IRaptorView rpcInterface;
		    	public int scrollBarDefaultDelayBeforeFade;
		    }

		    private static final Stack<SetScrollBarDefaultDelayBeforeFadeParams> setScrollBarDefaultDelayBeforeFadeParamsPool = new Stack<SetScrollBarDefaultDelayBeforeFadeParams>();
		    
		    /**
		     * Blocking hand-off using message 57, the last code used by this stub.
		     */
		    @Override
		    public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			    	}
		    		else {
			    		SetScrollBarDefaultDelayBeforeFadeParams args;
			    		synchronized (setScrollBarDefaultDelayBeforeFadeParamsPool){
				    		if (setScrollBarDefaultDelayBeforeFadeParamsPool.isEmpty())
				    			args = new SetScrollBarDefaultDelayBeforeFadeParams();
				    		else
				    			args = setScrollBarDefaultDelayBeforeFadeParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.scrollBarDefaultDelayBeforeFade = scrollBarDefaultDelayBeforeFade;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(57, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setScrollBarDefaultDelayBeforeFadeParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setScrollBarDefaultDelayBeforeFade(int) failed",t);
		    	}
		    }
		}
	}
}
