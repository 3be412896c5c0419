/*
 * Lets one process add, remove, focus and query the child views of a view group that lives in
 * another process, using Android binder IPC. Remote is both a handle and a parcelable proxy. In
 * the owning process getInstance wraps the real group, and writeToParcel turns the wrapper into
 * three binders (group, parent and view) backed by stubs. On the receiving side the parcel
 * constructor rebuilds a proxy that forwards each method through those binders, with ParcelCache's
 * remote pid set for the length of the call. The group stub runs value-returning calls on the
 * calling thread and moves every void call made off the main thread onto the main looper, blocking
 * the caller until it has run.
 */
package gov.welvovel.api.ui.view;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewGroup;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewParent;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * A {@link IRaptorViewGroup} serves as a container for one or more
 * {@link IRaptorView} instances.
 */
public interface IRaptorViewGroup extends IRaptorViewParent, IRaptorView{

	/**
	 * When served by the group stub this runs on the calling thread with no hand-off to the main
	 * thread. A throw on the serving side, or a failed binder call on the proxy side, reads as
	 * false.
	 */
	boolean addStatesFromChildren();
	
	/**
	 * Across the bridge this is a void call that the stub replays on the main looper. The remote
	 * caller returns only after the child has been added or the attempt has been logged as failed.
	 */
	void addView(RaptorView child);

	/**
	 * Travels as addViewWithIndex on the binder interface, which gives each overload its own name.
	 * The index is passed through unchanged for the implementation to interpret.
	 */
	void addView(RaptorView child, int index);
	
	/**
	 * Sent as addViewWithHeightAndWidth. The parameter order stays width then height all the way
	 * through: the proxy, the holder fields and the handler's call back into this overload.
	 */
	void addView(RaptorView child, int width, int height);

	/**
	 * The stub queues this to the main thread and the remote caller stays blocked until it has
	 * finished. A query that the same caller sends afterwards therefore runs after the reordering
	 * is done.
	 */
	void bringChildToFront(RaptorView child);

	/**
	 * Runs on the main thread through the stub. If the implementation throws, the stub logs the
	 * throw and still wakes the waiting caller, so the call returns normally on the remote side.
	 */
	void childDrawableStateChanged(RaptorView child);
	
	/**
	 * This is one of the twelve void operations. Each of them has its own WHAT code, holder class,
	 * pool and handler case in the stub, and a new void method here needs all four.
	 */
	void clearChildFocus(RaptorView child);
	
	/**
	 * Takes no arguments, so its holder carries only the target interface. It still waits for the
	 * main thread like the other void calls.
	 */
	void clearDisappearingChildren();
	
	/**
	 * Remote sends this through the group binder remoteMe rather than the view binder, and the
	 * stub runs it on the main thread.
	 */
	void clearFocus();

	/**
	 * Answered on the serving thread directly. null is also what the caller sees when the call
	 * fails on either side.
	 */
	RaptorView findFocusedRaptorView();

	/**
	 * The direction is passed through unchanged. The stub calls this on the serving thread and
	 * turns any throw into null.
	 */
	RaptorView focusSearch(RaptorView focused, int direction);

	/**
	 * A failure on either side yields -1. No real count is negative, so a negative result can only
	 * mean the call failed.
	 */
	int getChildCount();

	/**
	 * An index that the implementation rejects with an exception is caught in the stub. The remote
	 * caller gets null rather than an exception.
	 */
	RaptorView getRaptorChildAt(int index);
	
	/**
	 * Served on the calling thread. The proxy returns false if the binder call fails.
	 */
	boolean hasFocus();

	/**
	 * Both the stub and the proxy turn a failure into -1.
	 */
	int indexOfChild(RaptorView child);

	/**
	 * Queued to the main looper under WHAT_REMOVEALLVIEWS when it is called off the main thread.
	 * The caller is released once the removal has run.
	 */
	void removeAllViews();
	
	/**
	 * The argument is stored in the holder field named view, not child as in the add holders, and
	 * is handed to this method on the main thread.
	 */
	void removeView(RaptorView view);
	
	/**
	 * The index is passed through unchanged. For example, removeViewAt(2) called from another
	 * process is queued with index 2 and runs on the main thread.
	 */
	void removeViewAt(int index);
	
	/**
	 * start and count travel together in one holder. removeViews(1, 3) therefore reaches the
	 * implementation as one main-thread call, not three separate removals.
	 */
	void removeViews(int start, int count);
	
	/**
	 * Has two roles, set by which constructor built it. Built by getInstance around a local group,
	 * it holds a weak reference plus the owner's pid and identity hash until it is first
	 * parcelled. Rebuilt from a parcel, it holds three binder proxies and forwards every method to
	 * them. It also implements the plain view and group types, so it can be passed wherever those
	 * are expected.
	 */
	public static class Remote implements IRemoteAPI<IRaptorViewGroup>, IRaptorViewGroup, RaptorView, RaptorViewGroup, Parcelable {

		/**
		 * Holder for one queued addView(child) call. The binder thread fills it, the main thread
		 * reads it, and it then goes back to its pool.
		 */
		private static final class AddViewParams {
			public IRaptorViewGroup rpcInterface;
			public RaptorView child;
		}
		
		/**
		 * Holder for addView(child, index). The index is copied in next to the child before the
		 * message is sent.
		 */
		private static final class AddViewWithIndexParams {
			public IRaptorViewGroup rpcInterface;
			public RaptorView child;
			public int index;
		}
		
		/**
		 * Holder for the width-and-height overload. Both ints are written before the message is
		 * sent, and the main thread reads them after.
		 */
		private static final class AddViewWithHeightAndWidthParams {
			public IRaptorViewGroup rpcInterface;
			public RaptorView child;
			public int width;
			public int height;
		}
		
		/**
		 * Holder for bringChildToFront, recycled through its own pool.
		 */
		private static final class BringChildToFrontParams {
			public IRaptorViewGroup rpcInterface;
			public RaptorView child;
		}
		
		/**
		 * Holder for childDrawableStateChanged. Like all the holders, the monitor the caller waits
		 * on is the holder object itself.
		 */
		private static final class ChildDrawableStateChangedParams {
			public IRaptorViewGroup rpcInterface;
			public RaptorView child;
		}
		
		/**
		 * Holder for clearChildFocus. Its child field is the child whose focus is cleared.
		 */
		private static final class ClearChildFocusParams {
			public IRaptorViewGroup rpcInterface;
			public RaptorView child;
		}
		
		/**
		 * Holder for clearDisappearingChildren. The call has no arguments, so only the target is
		 * stored.
		 */
		private static final class ClearDisappearingChildrenParams {
			public IRaptorViewGroup rpcInterface;
		}
		
		/**
		 * Holder for clearFocus, which has no arguments either.
		 */
		private static final class ClearFocusParams {
			public IRaptorViewGroup rpcInterface;
		}
		
		/**
		 * Holder for removeAllViews. It carries only the target group.
		 */
		private static final class RemoveAllViewsParams {
			public IRaptorViewGroup rpcInterface;
		}
		
		/**
		 * Holder for removeView. The argument is kept in a field named view.
		 */
		private static final class RemoveViewParams {
			public IRaptorViewGroup rpcInterface;
			public RaptorView view;
		}
		
		/**
		 * Holder for removeViewAt. It carries the index that is passed to the group.
		 */
		private static final class RemoveViewAtParams {
			public IRaptorViewGroup rpcInterface;
			public int index;
		}
		
		/**
		 * Holder for removeViews. It keeps start and count side by side for the single call.
		 */
		private static final class RemoveViewsParams {
			public IRaptorViewGroup rpcInterface;
			public int start;
			public int count;
		}
		
		/**
		 * Server side of the group binder. It wraps one local group and decides for each call
		 * where it runs. Value-returning calls run on whatever thread invoked the stub. A void
		 * call made off the main thread is handed to the main looper through a pooled holder, and
		 * the calling thread waits on that holder until the main thread notifies it.
		 */
		private static final class IRemoteRaptorViewGroupStub extends IRemoteRaptorViewGroup.Stub {

			/**
			 * One free list of holders per operation. The pools are static, so every stub instance
			 * shares them. A new holder is made only when the pool is empty. For example, two
			 * binder threads adding views at the same moment create two holders, and later calls
			 * reuse them.
			 */
			private static final Stack<AddViewParams> addViewParamsPool = new Stack<IRaptorViewGroup.Remote.AddViewParams>();
			private static final Stack<AddViewWithIndexParams> addViewWithIndexParamsPool = new Stack<IRaptorViewGroup.Remote.AddViewWithIndexParams>();
			private static final Stack<AddViewWithHeightAndWidthParams> addViewWithHeightAndWidthParamsPool = new Stack<IRaptorViewGroup.Remote.AddViewWithHeightAndWidthParams>();
			private static final Stack<BringChildToFrontParams> bringChildToFrontParamsPool = new Stack<IRaptorViewGroup.Remote.BringChildToFrontParams>();
			private static final Stack<ChildDrawableStateChangedParams> childDrawableStateChangedParamsPool = new Stack<IRaptorViewGroup.Remote.ChildDrawableStateChangedParams>();
			private static final Stack<ClearChildFocusParams> clearChildFocusParamsPool = new Stack<IRaptorViewGroup.Remote.ClearChildFocusParams>();
			private static final Stack<ClearDisappearingChildrenParams> clearDisappearingChildrenParamsPool = new Stack<IRaptorViewGroup.Remote.ClearDisappearingChildrenParams>();
			private static final Stack<ClearFocusParams> clearFocusParamsPool = new Stack<IRaptorViewGroup.Remote.ClearFocusParams>();
			private static final Stack<RemoveAllViewsParams> removeAllViewsParamsPool = new Stack<IRaptorViewGroup.Remote.RemoveAllViewsParams>();
			private static final Stack<RemoveViewParams> removeViewParamsPool = new Stack<IRaptorViewGroup.Remote.RemoveViewParams>();
			private static final Stack<RemoveViewAtParams> removeViewAtParamsPool = new Stack<IRaptorViewGroup.Remote.RemoveViewAtParams>();
			private static final Stack<RemoveViewsParams> removeViewsParamsPool = new Stack<IRaptorViewGroup.Remote.RemoveViewsParams>();

			
			/**
			 * Message codes for the handler's switch. Each code must be unique and must match the
			 * case that casts msg.obj to the same holder type, because that case casts the object
			 * without checking it.
			 */
			private static final int WHAT_ADDVIEW = 0;
			private static final int WHAT_ADDVIEWWITHINDEX = 1;
			private static final int WHAT_ADDVIEWWITHHEIGHTANDWIDTH = 2;
			private static final int WHAT_BRINGCHILDTOFRONT = 3;
			private static final int WHAT_CHILDDRAWABLESTATECHANGED = 4;
			private static final int WHAT_CLEARCHILDFOCUS = 5;
			private static final int WHAT_CLEARDISAPPEARINGCHILDREN = 6;
			private static final int WHAT_CLEARFOCUS = 7;
			private static final int WHAT_REMOVEALLVIEWS = 8;
			private static final int WHAT_REMOVEVIEW = 9;
			private static final int WHAT_REMOVEVIEWAT = 10;
			private static final int WHAT_REMOVEVIEWS = 11;
			
			/**
			 * Single static handler bound to the main looper. Every queued call from every stub
			 * runs on the main thread, one at a time, in the order the messages were sent.
			 */
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
				
				// Runs on the main thread. Each case calls the target, logs any Throwable, then
				// takes the holder's monitor and notifies. The notify is outside the try, so the
				// blocked caller is woken even when the call throws. Returning true tells the
				// looper that the message has been handled.
				@Override
				public boolean handleMessage(Message msg) {
					switch( msg.what ) {
					// This case notifies in a finally block. The later cases notify after the try
					// instead. Both forms wake the caller whether or not the call throws.
					case WHAT_ADDVIEW:
						AddViewParams addViewParams = (AddViewParams) msg.obj;
						try {
							addViewParams.rpcInterface.addView(addViewParams.child);
						} catch( Throwable e ) {
							logger.error("addView(RaptorView) failed", e);
						} finally {
							// This monitor can only be taken once the waiting caller has entered
							// wait() and released it. The notify therefore never arrives before
							// the caller is waiting.
							synchronized (addViewParams) {
								addViewParams.notify();
							}
						}
						break;
					case WHAT_ADDVIEWWITHINDEX:
						AddViewWithIndexParams addViewWithIndexParams = (AddViewWithIndexParams) msg.obj;
						try {
							addViewWithIndexParams.rpcInterface.addView(addViewWithIndexParams.child, addViewWithIndexParams.index);
						} catch (Throwable e) {
							logger.error("addViewWithIndex(RaptorView, int) failed", e);
						}
						synchronized (addViewWithIndexParams) {
							addViewWithIndexParams.notify();
						}
						break;
					case WHAT_ADDVIEWWITHHEIGHTANDWIDTH:
						AddViewWithHeightAndWidthParams addViewWithHeightAndWidthParams = (AddViewWithHeightAndWidthParams) msg.obj;
						try {
							// The arguments are passed in the order child, width, height, the same
							// order the stub method copied them into the holder.
							addViewWithHeightAndWidthParams.rpcInterface.addView(addViewWithHeightAndWidthParams.child, addViewWithHeightAndWidthParams.width, addViewWithHeightAndWidthParams.height);
						} catch (Throwable e) {
							logger.error("addViewWithHeightAndWidth(RaptorView, int, int) failed", e);
						}
						synchronized (addViewWithHeightAndWidthParams) {
							addViewWithHeightAndWidthParams.notify();
						}
						break;
					case WHAT_BRINGCHILDTOFRONT:
						BringChildToFrontParams bringChildToFrontParams = (BringChildToFrontParams) msg.obj;
						try {
							bringChildToFrontParams.rpcInterface.bringChildToFront(bringChildToFrontParams.child);
						} catch (Throwable e) {
							logger.error("bringChildToFront(RaptorView) failed", e);
						}
						synchronized (bringChildToFrontParams) {
							bringChildToFrontParams.notify();
						}
						break;
					case WHAT_CHILDDRAWABLESTATECHANGED:
						ChildDrawableStateChangedParams childDrawableStateChangedParams = (ChildDrawableStateChangedParams) msg.obj;
						try {
							childDrawableStateChangedParams.rpcInterface.childDrawableStateChanged(childDrawableStateChangedParams.child);
						} catch (Throwable e) {
							logger.error("childDrawableStateChanged(RaptorView) failed", e);
						}
						synchronized (childDrawableStateChangedParams) {
							childDrawableStateChangedParams.notify();
						}
						break;
					case WHAT_CLEARCHILDFOCUS:
						ClearChildFocusParams clearChildFocusParams = (ClearChildFocusParams) msg.obj;
						try {
							clearChildFocusParams.rpcInterface.clearChildFocus(clearChildFocusParams.child);
						} catch (Throwable e) {
							logger.error("clearChildFocus(RaptorView) failed", e);
						}
						synchronized (clearChildFocusParams) {
							clearChildFocusParams.notify();
						}
						break;
					case WHAT_CLEARDISAPPEARINGCHILDREN:
						ClearDisappearingChildrenParams clearDisappearingChildrenParams = (ClearDisappearingChildrenParams) msg.obj;
						try {
							clearDisappearingChildrenParams.rpcInterface.clearDisappearingChildren();
						} catch (Throwable e) {
							logger.error("clearDisappearingChildren() failed", e);
						}
						synchronized (clearDisappearingChildrenParams) {
							clearDisappearingChildrenParams.notify();
						}
						break;
					case WHAT_CLEARFOCUS:
						ClearFocusParams clearFocusParams = (ClearFocusParams) msg.obj;
						try {
							clearFocusParams.rpcInterface.clearFocus();
						} catch (Throwable e) {
							logger.error("clearFocus() failed", e);
						}
						synchronized (clearFocusParams) {
							clearFocusParams.notify();
						}
						break;
					case WHAT_REMOVEALLVIEWS:
						RemoveAllViewsParams removeAllViewsParams = (RemoveAllViewsParams) msg.obj;
						try {
							removeAllViewsParams.rpcInterface.removeAllViews();
						} catch (Throwable e) {
							logger.error("removeAllViews() failed", e);
						}
						synchronized (removeAllViewsParams) {
							removeAllViewsParams.notify();
						}
						break;
					case WHAT_REMOVEVIEW:
						RemoveViewParams removeViewParams = (RemoveViewParams) msg.obj;
						try {
							// The holder's view field is the child to remove. It is read here on
							// the main thread after the binder thread wrote it.
							removeViewParams.rpcInterface.removeView(removeViewParams.view);
						} catch (Throwable e) {
							logger.error("removeView(RaptorView) failed", e);
						}
						synchronized (removeViewParams) {
							removeViewParams.notify();
						}
						break;
					case WHAT_REMOVEVIEWAT:
						RemoveViewAtParams removeViewAtParams = (RemoveViewAtParams) msg.obj;
						try {
							removeViewAtParams.rpcInterface.removeViewAt(removeViewAtParams.index);
						} catch (Throwable e) {
							logger.error("removeViewAt(int) failed", e);
						}
						synchronized (removeViewAtParams) {
							removeViewAtParams.notify();
						}
						break;
					case WHAT_REMOVEVIEWS:
						RemoveViewsParams removeViewsParams = (RemoveViewsParams) msg.obj;
						try {
							// start and count are read from one holder. For example, start 1 with
							// count 3 arrives as a single removeViews(1, 3).
							removeViewsParams.rpcInterface.removeViews(removeViewsParams.start, removeViewsParams.count);
						} catch (Throwable e) {
							logger.error("removeViews(int, int) failed", e);
						}
						synchronized (removeViewsParams) {
							removeViewsParams.notify();
						}
						break;
					}
					// true is returned even when no case matches, so a message with an unknown
					// code is consumed without any action.
					return true;
				}
			});
			
			/**
			 * The local group that every call is made on. getLocalInterface also hands it out.
			 */
			private final IRaptorViewGroup rpcInterface;
			private final IRaptorViewGroup.Remote remoteContainer;
			/**
			 * Thread id of the main looper's thread, captured when the stub is built. Each void
			 * call compares the current thread's id with it to choose between a direct call and
			 * the queued path.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			
			public IRemoteRaptorViewGroupStub(IRaptorViewGroup rpcInterface, IRaptorViewGroup.Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}
			
			/**
			 * Called directly on the calling thread with no hand-off. A Throwable from the group
			 * is logged and reported as false.
			 */
			@Override
			public boolean addStatesFromChildren() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.addStatesFromChildren();
				} catch( Throwable e ) {
					logger.error("addStatesFromChildren() failed", e);
					result = false;
				}
				return result;
			}
			
			/**
			 * On the main thread the group is called directly, because waiting there would block
			 * the very looper that has to run the message. Any other thread takes the queued path.
			 * For example, a binder thread with id 17 against a main thread with id 1 fills a
			 * holder, sends it and waits.
			 */
			@Override
			public void addView(RaptorView child)
			throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.addView(child);
					else {
						AddViewParams addViewParams;
						// The pool is locked on itself while it is checked and popped. An empty
						// pool gives a fresh holder, and a holder pushed back by an earlier call
						// is reused.
						synchronized (addViewParamsPool) {
							if( addViewParamsPool.isEmpty() )
								addViewParams = new AddViewParams();
							else
								addViewParams = addViewParamsPool.pop();
						}
						addViewParams.rpcInterface = rpcInterface;
						addViewParams.child = child;
						// The message is sent while this thread holds the holder's monitor. wait()
						// then releases the monitor, which lets the handler's synchronized notify
						// go ahead, so the wake-up cannot be missed.
						synchronized (addViewParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_ADDVIEW, addViewParams));
							addViewParams.wait();
						}
						// The target is cleared before the holder goes back to the pool, so a
						// pooled holder does not keep the group reachable.
						addViewParams.rpcInterface = null;
						addViewParamsPool.push(addViewParams);
					}
				} catch( Throwable e ) {
					logger.error("addView(RaptorView) failed", e);
				}
			}
			
			/**
			 * Same direct-or-queued scheme as addView. The index is copied into the holder before
			 * sending.
			 */
			@Override
			public void addViewWithIndex(RaptorView child, int index)
					throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.addView(child, index);
					else {
						AddViewWithIndexParams addViewWithIndexParams;
						synchronized (addViewWithIndexParamsPool) {
							if( addViewWithIndexParamsPool.isEmpty() )
								addViewWithIndexParams = new AddViewWithIndexParams();
							else
								addViewWithIndexParams = addViewWithIndexParamsPool.pop();
						}
						addViewWithIndexParams.rpcInterface = rpcInterface;
						addViewWithIndexParams.child = child;
						addViewWithIndexParams.index = index;
						synchronized (addViewWithIndexParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_ADDVIEWWITHINDEX, addViewWithIndexParams));
							addViewWithIndexParams.wait();
						}
						addViewWithIndexParams.rpcInterface = null;
						addViewWithIndexParamsPool.push(addViewWithIndexParams);
					}
				} catch( Throwable e ) {
					logger.error("addViewWithIndex(RaptorView, int) failed", e);
				}
			}
			
			/**
			 * Width and height are copied in that order, and the handler passes them to
			 * addView(child, width, height) in the same order.
			 */
			@Override
			public void addViewWithHeightAndWidth(RaptorView child, int width, int height)
					throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.addView(child, width, height);
					else {
						AddViewWithHeightAndWidthParams addViewWithHeightAndWidthParams;
						synchronized (addViewWithHeightAndWidthParamsPool) {
							if( addViewWithHeightAndWidthParamsPool.isEmpty() )
								addViewWithHeightAndWidthParams = new AddViewWithHeightAndWidthParams();
							else
								addViewWithHeightAndWidthParams = addViewWithHeightAndWidthParamsPool.pop();
						}
						addViewWithHeightAndWidthParams.rpcInterface = rpcInterface;
						addViewWithHeightAndWidthParams.child = child;
						addViewWithHeightAndWidthParams.width = width;
						addViewWithHeightAndWidthParams.height = height;
						synchronized (addViewWithHeightAndWidthParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_ADDVIEWWITHHEIGHTANDWIDTH, addViewWithHeightAndWidthParams));
							addViewWithHeightAndWidthParams.wait();
						}
						addViewWithHeightAndWidthParams.rpcInterface = null;
						addViewWithHeightAndWidthParamsPool.push(addViewWithHeightAndWidthParams);
					}
				} catch( Throwable e ) {
					logger.error("addViewWithHeightAndWidth(RaptorView, int, int) failed", e);
				}
			}
			
			/**
			 * Queued under WHAT_BRINGCHILDTOFRONT when called off the main thread. The caller
			 * stays blocked until the handler has notified.
			 */
			@Override
			public void bringChildToFront(RaptorView child)
			throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.bringChildToFront(child);
					else {
						BringChildToFrontParams bringChildToFrontParams;
						synchronized (bringChildToFrontParamsPool) {
							if( bringChildToFrontParamsPool.isEmpty() )
								bringChildToFrontParams = new BringChildToFrontParams();
							else
								bringChildToFrontParams = bringChildToFrontParamsPool.pop();
						}
						bringChildToFrontParams.rpcInterface = rpcInterface;
						bringChildToFrontParams.child = child;
						synchronized (bringChildToFrontParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_BRINGCHILDTOFRONT, bringChildToFrontParams));
							bringChildToFrontParams.wait();
						}
						bringChildToFrontParams.rpcInterface = null;
						bringChildToFrontParamsPool.push(bringChildToFrontParams);
					}
				} catch( Throwable e ) {
					logger.error("bringChildToFront(RaptorView) failed", e);
				}
			}
			
			/**
			 * Same shape as the other void calls. The child is stored in the holder and read back
			 * on the main thread.
			 */
			@Override
			public void childDrawableStateChanged(RaptorView child)
			throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.childDrawableStateChanged(child);
					else {
						ChildDrawableStateChangedParams childDrawableStateChangedParams;
						synchronized (childDrawableStateChangedParamsPool) {
							if( childDrawableStateChangedParamsPool.isEmpty() )
								childDrawableStateChangedParams = new ChildDrawableStateChangedParams();
							else
								childDrawableStateChangedParams = childDrawableStateChangedParamsPool.pop();
						}
						childDrawableStateChangedParams.rpcInterface = rpcInterface;
						childDrawableStateChangedParams.child = child;
						synchronized (childDrawableStateChangedParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_CHILDDRAWABLESTATECHANGED, childDrawableStateChangedParams));
							childDrawableStateChangedParams.wait();
						}
						childDrawableStateChangedParams.rpcInterface = null;
						childDrawableStateChangedParamsPool.push(childDrawableStateChangedParams);
					}
				} catch( Throwable e ) {
					logger.error("childDrawableStateChanged(RaptorView) failed", e);
				}
			}
			
			/**
			 * Runs directly when already on the main thread. Otherwise it is queued and waited
			 * for, and the failure of either path is logged.
			 */
			@Override
			public void clearChildFocus(RaptorView child)
			throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.clearChildFocus(child);
					else {
						ClearChildFocusParams clearChildFocusParams;
						synchronized (clearChildFocusParamsPool) {
							if( clearChildFocusParamsPool.isEmpty() )
								clearChildFocusParams = new ClearChildFocusParams();
							else
								clearChildFocusParams = clearChildFocusParamsPool.pop();
						}
						clearChildFocusParams.rpcInterface = rpcInterface;
						clearChildFocusParams.child = child;
						synchronized (clearChildFocusParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_CLEARCHILDFOCUS, clearChildFocusParams));
							clearChildFocusParams.wait();
						}
						clearChildFocusParams.rpcInterface = null;
						clearChildFocusParamsPool.push(clearChildFocusParams);
					}
				} catch( Throwable e ) {
					logger.error("clearChildFocus(RaptorView) failed", e);
				}
			}
			
			/**
			 * The holder carries only the target, since the call takes no arguments. The wait and
			 * notify are the same as in the argument-carrying calls.
			 */
			@Override
			public void clearDisappearingChildren() throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.clearDisappearingChildren();
					else {
						ClearDisappearingChildrenParams clearDisappearingChildrenParams;
						synchronized (clearDisappearingChildrenParamsPool) {
							if( clearDisappearingChildrenParamsPool.isEmpty() )
								clearDisappearingChildrenParams = new ClearDisappearingChildrenParams();
							else
								clearDisappearingChildrenParams = clearDisappearingChildrenParamsPool.pop();
						}
						clearDisappearingChildrenParams.rpcInterface = rpcInterface;
						synchronized (clearDisappearingChildrenParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_CLEARDISAPPEARINGCHILDREN, clearDisappearingChildrenParams));
							clearDisappearingChildrenParams.wait();
						}
						clearDisappearingChildrenParams.rpcInterface = null;
						clearDisappearingChildrenParamsPool.push(clearDisappearingChildrenParams);
					}
				} catch( Throwable e ) {
					logger.error("clearDisappearingChildren() failed", e);
				}
			}
			
			/**
			 * This is the group stub's clearFocus, served on the main thread. The parent and view
			 * stubs are separate binders and do not pass through here.
			 */
			@Override
			public void clearFocus() throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.clearFocus();
					else {
						ClearFocusParams clearFocusParams;
						synchronized (clearFocusParamsPool) {
							if( clearFocusParamsPool.isEmpty() )
								clearFocusParams = new ClearFocusParams();
							else
								clearFocusParams = clearFocusParamsPool.pop();
						}
						clearFocusParams.rpcInterface = rpcInterface;
						synchronized (clearFocusParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_CLEARFOCUS, clearFocusParams));
							clearFocusParams.wait();
						}
						clearFocusParams.rpcInterface = null;
						clearFocusParamsPool.push(clearFocusParams);
					}
				} catch( Throwable e ) {
					logger.error("clearFocus() failed", e);
				}
			}
			
			/**
			 * Value-returning, so it runs on the calling thread without the main-thread hop. A
			 * throw yields null.
			 */
			@Override
			public RaptorView findFocusedRaptorView() throws RemoteException {
				RaptorView result;
				try {
					result = rpcInterface.findFocusedRaptorView();
				} catch( Throwable e ) {
					logger.error("findFocusedRaptorView() failed", e);
					result = null;
				}
				return result;
			}
			
			/**
			 * Both arguments are forwarded unchanged on the calling thread. A throw yields null.
			 */
			@Override
			public RaptorView focusSearch(RaptorView focused, int direction)
			throws RemoteException {
				RaptorView result;
				try {
					result = rpcInterface.focusSearch(focused, direction);
				} catch( Throwable e ) {
					logger.error("focusSearch(RaptorView, int) failed", e);
					result = null;
				}
				return result;
			}
			
			/**
			 * Runs on the calling thread. An out-of-range index that makes the group throw comes
			 * back as null.
			 */
			@Override
			public RaptorView getRaptorChildAt(int index)
			throws RemoteException {
				RaptorView result;
				try {
					result = rpcInterface.getRaptorChildAt(index);
				} catch( Throwable e ) {
					logger.error("getRaptorChildAt(int) failed", e);
					result = null;
				}
				return result;
			}
			
			/**
			 * -1 reports a failure here. For example, a group that throws reports -1 instead of a
			 * count.
			 */
			@Override
			public int getChildCount() throws RemoteException {
				int result;
				try {
					result = rpcInterface.getChildCount();
				} catch( Throwable e ) {
					logger.error("getChildCount() failed", e);
					result = -1;
				}
				return result;
			}
			
			/**
			 * Runs on the calling thread. A throw is reported as false.
			 */
			@Override
			public boolean hasFocus() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.hasFocus();
				} catch( Throwable e ) {
					logger.error("hasFocus() failed", e);
					result = false;
				}
				return result;
			}
			
			/**
			 * -1 is returned both for a throw and for whatever not-found value the group itself
			 * uses, if that is -1.
			 */
			@Override
			public int indexOfChild(RaptorView child)
			throws RemoteException {
				int result;
				try {
					result = rpcInterface.indexOfChild(child);
				} catch( Throwable e ) {
					logger.error("indexOfChild(RaptorView) failed", e);
					result = -1;
				}
				return result;
			}
			
			/**
			 * Queued under WHAT_REMOVEALLVIEWS. The caller blocks until the main thread has
			 * cleared the children or logged the failure.
			 */
			@Override
			public void removeAllViews() throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.removeAllViews();
					else {
						RemoveAllViewsParams removeAllViewsParams;
						synchronized (removeAllViewsParamsPool) {
							if( removeAllViewsParamsPool.isEmpty() )
								removeAllViewsParams = new RemoveAllViewsParams();
							else
								removeAllViewsParams = removeAllViewsParamsPool.pop();
						}
						removeAllViewsParams.rpcInterface = rpcInterface;
						synchronized (removeAllViewsParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_REMOVEALLVIEWS, removeAllViewsParams));
							removeAllViewsParams.wait();
						}
						removeAllViewsParams.rpcInterface = null;
						removeAllViewsParamsPool.push(removeAllViewsParams);
					}
				} catch( Throwable e ) {
					logger.error("removeAllViews() failed", e);
				}
			}
			
			/**
			 * The argument goes into the holder's view field, which the WHAT_REMOVEVIEW case reads
			 * back.
			 */
			@Override
			public void removeView(RaptorView view) throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.removeView(view);
					else {
						RemoveViewParams removeViewParams;
						synchronized (removeViewParamsPool) {
							if( removeViewParamsPool.isEmpty() )
								removeViewParams = new RemoveViewParams();
							else
								removeViewParams = removeViewParamsPool.pop();
						}
						removeViewParams.rpcInterface = rpcInterface;
						removeViewParams.view = view;
						synchronized (removeViewParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_REMOVEVIEW, removeViewParams));
							removeViewParams.wait();
						}
						removeViewParams.rpcInterface = null;
						removeViewParamsPool.push(removeViewParams);
					}
				} catch( Throwable e ) {
					logger.error("removeView(RaptorView) failed", e);
				}
			}
			
			/**
			 * The index is copied into the holder and applied on the main thread. The caller waits
			 * for it to finish.
			 */
			@Override
			public void removeViewAt(int index) throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.removeViewAt(index);
					else {
						RemoveViewAtParams removeViewAtParams;
						synchronized (removeViewAtParamsPool) {
							if( removeViewAtParamsPool.isEmpty() )
								removeViewAtParams = new RemoveViewAtParams();
							else
								removeViewAtParams = removeViewAtParamsPool.pop();
						}
						removeViewAtParams.rpcInterface = rpcInterface;
						removeViewAtParams.index = index;
						synchronized (removeViewAtParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_REMOVEVIEWAT, removeViewAtParams));
							removeViewAtParams.wait();
						}
						removeViewAtParams.rpcInterface = null;
						removeViewAtParamsPool.push(removeViewAtParams);
					}
				} catch( Throwable e ) {
					logger.error("removeViewAt(int) failed", e);
				}
			}
			
			/**
			 * start and count are stored before the message is sent, so the main thread sees both
			 * values together.
			 */
			@Override
			public void removeViews(int start, int count) throws RemoteException {
				try {
					if( Thread.currentThread().getId() == mainThread )
						rpcInterface.removeViews(start, count);
					else {
						RemoveViewsParams removeViewsParams;
						synchronized (removeViewsParamsPool) {
							if( removeViewsParamsPool.isEmpty() )
								removeViewsParams = new RemoveViewsParams();
							else
								removeViewsParams = removeViewsParamsPool.pop();
						}
						removeViewsParams.rpcInterface = rpcInterface;
						removeViewsParams.start = start;
						removeViewsParams.count = count;
						synchronized (removeViewsParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_REMOVEVIEWS, removeViewsParams));
							removeViewsParams.wait();
						}
						removeViewsParams.rpcInterface = null;
						removeViewsParamsPool.push(removeViewsParams);
					}
				} catch( Throwable e ) {
					logger.error("removeViews(int, int) failed", e);
				}
			}
			
			/**
			 * Gives access to the wrapped group. Remote.getLocalInterface uses it to return the
			 * real object when the stub is in this process.
			 */
			public IRaptorViewGroup getLocalInterface() {
				return rpcInterface;
			}
			
		}
		
		/**
		 * Shared by the stub and the proxy methods. Proxy calls log at debug on entry and at error
		 * on failure.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Maps local groups to their Remote wrappers. getInstance reads and fills it, and
		 * writeToParcel moves an entry over to its remote state.
		 */
		private static final RemoteInstanceCache<IRaptorViewGroup, Remote> instanceCache = new RemoteInstanceCache<IRaptorViewGroup, Remote>();
		/**
		 * Builds a Remote straight from the parcel through the protected constructor.
		 */
		private static final IRaptorViewGroupUnmarshaller defaultUnmarshaller = new IRaptorViewGroupUnmarshaller() {
			
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		/**
		 * Used by both CREATOR and unmarshall. setUnmarshaller replaces it for every later
		 * unmarshal, so a replacement must read the layout that writeToParcel writes.
		 */
		static IRaptorViewGroupUnmarshaller unmarshaller = defaultUnmarshaller;
		/**
		 * Parcelable hook that the platform uses to read a Remote. It goes through the current
		 * unmarshaller rather than the constructor, so a replaced unmarshaller also applies here.
		 */
		public static final Parcelable.Creator<Remote> CREATOR = new Creator<IRaptorViewGroup.Remote>() {
			
			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
			
			@Override
			public Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
		};
		
		/**
		 * Pid of the process that owns the real group. It comes from myPid in the wrapping
		 * constructor and from the parcel otherwise, so it names the owner on both sides.
		 */
		private final int hostPID;
		/**
		 * System identity hash of the real group, taken once when the group is wrapped and carried
		 * in the parcel. Together with hostPID it is the equality key.
		 */
		private final int identityHash;
		/**
		 * Group binder. It is set when the wrapper is unmarshalled or on the first writeToParcel
		 * in the owning process. The group-method proxies, isLocal and linkToDeath all read it.
		 */
		private IRemoteRaptorViewGroup remoteMe;
		/**
		 * Parent binder, the second entry of the binder array. The parent methods such as
		 * requestLayout and getRaptorParent are forwarded through it.
		 */
		private IRemoteRaptorViewParent remoteIRaptorViewParent;
		/**
		 * View binder, the third entry of the binder array. It serves every plain view getter and
		 * setter.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		
		//this will be unset after transmitting across IPC
		private WeakReference<IRaptorViewGroup> impl;
		
		/**
		 * Reached only from getInstance. The weak reference lets the group be collected while this
		 * wrapper is its only holder. The pid and hash are captured now, so they stay available
		 * after that.
		 */
		private Remote(IRaptorViewGroup rpcInterface) {
			this.impl = new WeakReference<IRaptorViewGroup>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads the fields in exactly the order writeToParcel wrote them: the leading int, which
		 * is discarded, then the pid, the hash, and a three-element binder array. The array
		 * positions fix which entry is the group, parent or view binder.
		 */
		protected Remote(Parcel source) {
			source.readInt();
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			IBinder[] binders = source.createBinderArray();
			// asInterface returns the local stub itself when the binder lives in this process and
			// a transacting proxy otherwise. isLocal and getLocalInterface rely on that
			// difference.
			this.remoteMe = IRemoteRaptorViewGroup.Stub.asInterface(binders[0]);
			this.remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface(binders[1]);
			this.remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
		}

		/**
		 * No file descriptors are written, so no content flags are reported.
		 */
		@Override
		public final int describeContents() {
			return 0;
		}

		/**
		 * The first call in the owning process builds the three stubs from the weakly held group,
		 * moves the cache entry to its remote state and drops impl. Later calls reuse the stored
		 * binders. The parent and view stubs are given no Remote container.
		 */
		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			// Fixed leading value that the parcel constructor reads and ignores. It must stay
			// first so that the later reads line up.
			dest.writeInt(19);
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[3];
			// impl is non-null only before the first write, so each wrapper builds its stubs once.
			if( impl != null ) {
				remoteMe = Remote.createBinder(impl.get(), this);
				remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(impl.get(), null);
				remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			// The index order is 0 for group, 1 for parent and 2 for view. It must match the reads
			// in the parcel constructor.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRaptorViewParent.asBinder();
			binders[2] = remoteIRaptorView.asBinder();
			dest.writeBinderArray(binders);
		}
		
		@Override
		public boolean equals(Object o) {
			// Equality depends on the host pid and identity hash. A wrapper in the owning process
			// and one unmarshalled from it therefore compare equal, whatever their binders.
			return o instanceof Remote && ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID;
		}

		/**
		 * Uses only the identity hash, which equal objects always share, so hashCode stays
		 * consistent with equals.
		 */
		@Override
		public int hashCode() {
			return identityHash;
		}
		
		/**
		 * Makes a new stub on every call. writeToParcel calls it once per wrapper and keeps the
		 * result in remoteMe.
		 */
		public static final IRemoteRaptorViewGroup createBinder(IRaptorViewGroup rpcInterface, IRaptorViewGroup.Remote remote) {
			return new IRemoteRaptorViewGroupStub(rpcInterface, remote);
		}
		
		/**
		 * True only when remoteMe is this process's stub. That is the case after writeToParcel
		 * here, or after unmarshalling a parcel that this same process wrote.
		 */
		@Override
		public final boolean isLocal() {
			return remoteMe instanceof IRemoteRaptorViewGroupStub;
		}

		/**
		 * Returns the real group when the stub is local and the wrapper itself otherwise. A
		 * wrapper that has not yet been parcelled has no remoteMe, so it also returns itself.
		 */
		@Override
		public final IRaptorViewGroup getLocalInterface() {
			return remoteMe instanceof IRemoteRaptorViewGroupStub ? ((IRemoteRaptorViewGroupStub)remoteMe).getLocalInterface() : this;
		}
		
		@Override
		public final int getHostPID() {
			return hostPID;
		}
		
		@Override
		public final int getIdentityHash() {
			return identityHash;
		}
		
		/**
		 * Replaces the static unmarshaller for all later CREATOR and unmarshall calls in this
		 * process.
		 */
		public static final void setUnmarshaller(IRaptorViewGroupUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}
		
		/**
		 * Same path as CREATOR.createFromParcel, for callers that read a Remote from a parcel
		 * themselves.
		 */
		public static final Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}
		
		/**
		 * null gives null, and a Remote is returned as it is, so wrapping twice has no extra
		 * effect. Any other group is looked up in the cache, and on a miss it is wrapped and
		 * registered. For example, two calls with the same group return the same wrapper while its
		 * cache entry lasts.
		 */
		public static final Remote getInstance(IRaptorViewGroup rpcInterface) {
			if( rpcInterface == null )
				return null;
			if( rpcInterface instanceof Remote )
				return (Remote) rpcInterface;
			Remote instance = instanceCache.getRemote(rpcInterface);
			if( instance == null ) {
				instance = new Remote(rpcInterface);
				instanceCache.addLocal(rpcInterface, instance);
			}
			return instance;
		}
		
		/**
		 * Hands the whole job to instanceCache.clear.
		 */
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		/**
		 * Hands the job to instanceCache.cleanImpls.
		 */
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		/**
		 * The death notification is tied to the group binder, so remoteMe must already be set,
		 * which holds after unmarshalling or after a first writeToParcel.
		 */
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
		throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		/**
		 * Removes a recipient from the same group binder that linkToDeath registered it on.
		 */
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		/**
		 * Every proxy method below has this shape: log at debug, set ParcelCache's remote pid to
		 * the owner's pid, make the binder call, and clear the pid in finally, which runs on a
		 * normal return and on any throw. A RemoteException is logged and the fallback, here
		 * false, is returned.
		 */
		@Override
		public final boolean addStatesFromChildren() {
			logger.debug("remote call to addStatesFromChildren()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.addStatesFromChildren();
			} catch (RemoteException e) {
				logger.error("Remote call failed for addStatesFromChildren()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The stub catches every Throwable from the group, so only a transport failure reaches
		 * this catch. The call returns after the owner's main thread has run it.
		 */
		@Override
		public final void addView(RaptorView child) {
			logger.debug("remote call to addView(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.addView(child);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for addView(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The Java overload is sent as addViewWithIndex with the same arguments.
		 */
		@Override
		public final void addView(RaptorView child, int index) {
			logger.debug("remote call to addViewWithIndex(RaptorView, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.addViewWithIndex(child, index);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The Java overload is sent as addViewWithHeightAndWidth, still in width then height
		 * order.
		 */
		@Override
		public final void addView(RaptorView child, int width, int height) {
			logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.addViewWithHeightAndWidth(child, width, height);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Blocks until the owner's main thread has brought the child to the front.
		 */
		@Override
		public final void bringChildToFront(RaptorView child) {
			logger.debug("remote call to bringChildToFront(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.bringChildToFront(child);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for bringChildToFront(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Goes through the group binder. A failure is only logged, since nothing is returned.
		 */
		@Override
		public final void childDrawableStateChanged(RaptorView child) {
			logger.debug("remote call to childDrawableStateChanged(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.childDrawableStateChanged(child);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwarded as is, and served on the owner's main thread.
		 */
		@Override
		public final void clearChildFocus(RaptorView child) {
			logger.debug("remote call to clearChildFocus(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.clearChildFocus(child);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for clearChildFocus(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * No arguments are sent. A failure leaves only a log entry.
		 */
		@Override
		public final void clearDisappearingChildren() {
			logger.debug("remote call to clearDisappearingChildren()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.clearDisappearingChildren();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for clearDisappearingChildren()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Goes through remoteMe, so the group stub's main-thread path handles it.
		 */
		@Override
		public final void clearFocus() {
			logger.debug("remote call to clearFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.clearFocus();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for clearFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * null means either that no child is focused, in the owner's own answer, or that the
		 * binder call failed.
		 */
		@Override
		public final RaptorView findFocusedRaptorView() {
			logger.debug("remote call to findFocusedRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.findFocusedRaptorView();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for findFocusedRaptorView()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * direction is forwarded untouched. A RemoteException gives null.
		 */
		@Override
		public final RaptorView focusSearch(RaptorView focused, int direction) {
			logger.debug("remote call to focusSearch(RaptorView, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.focusSearch(focused, direction);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for focusSearch(RaptorView, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * A RemoteException gives null, the same value the stub returns when the owner throws.
		 */
		@Override
		public final RaptorView getRaptorChildAt(int index) {
			logger.debug("remote call to getRaptorChildAt(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getRaptorChildAt(index);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getRaptorChildAt(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * -1 stands for a failure on either side of the binder.
		 */
		@Override
		public final int getChildCount() {
			logger.debug("remote call to getChildCount()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getChildCount();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getChildCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * A failed call reads as false, the same as having no focus.
		 */
		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.hasFocus();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for hasFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * A RemoteException gives -1.
		 */
		@Override
		public final int indexOfChild(RaptorView child) {
			logger.debug("remote call to indexOfChild(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.indexOfChild(child);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for indexOfChild(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Returns once the owner's main thread has removed all children.
		 */
		@Override
		public final void removeAllViews() {
			logger.debug("remote call to removeAllViews()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.removeAllViews();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for removeAllViews()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The view is sent to the stub, which stores it in the removeView holder's view field.
		 */
		@Override
		public final void removeView(RaptorView view) {
			logger.debug("remote call to removeView(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.removeView(view);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for removeView(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The index is sent as is and applied on the owner's main thread.
		 */
		@Override
		public final void removeViewAt(int index) {
			logger.debug("remote call to removeViewAt(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.removeViewAt(index);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for removeViewAt(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * start and count go over in one transaction.
		 */
		@Override
		public final void removeViews(int start, int count) {
			logger.debug("remote call to removeViews(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.removeViews(start, count);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for removeViews(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Parent methods use remoteIRaptorViewParent, the second binder in the parcel, not the
		 * group binder.
		 */
		@Override
		public final void focusableViewAvailable(RaptorView v) {
			logger.debug("remote call to focusableViewAvailable(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.focusableViewAvailable(v);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * child, r and offset are handed to the parent binder. A RemoteException gives false.
		 */
		@Override
		public final boolean getChildVisibleRect(RaptorView child, Rect r,
				Point offset) {
			logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The parent arrives as a Remote. getLocalInterface swaps it for the real parent when that
		 * parent lives in this process and keeps the proxy otherwise.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent() {
			logger.debug("remote call to getRaptorParent()");
			IRaptorViewParent result = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				IRaptorViewParent.Remote r = remoteIRaptorViewParent.getRaptorParent();
				// A null reply skips the swap, so the result stays null, which is the same value
				// as after a failure.
				if( r != null ) {
					result = r.getLocalInterface();
				}
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getRaptorParent()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}
		
		/**
		 * Forwarded through the parent binder. Nothing is returned, so a failure is only logged.
		 */
		@Override
		public final void invalidateChild(RaptorView child, Rect r) {
			logger.debug("remote call to invalidateChild(RaptorView, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.invalidateChild(child, r);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Resolved the same way as getRaptorParent: a local parent comes back as the real object,
		 * and a remote one as its proxy.
		 */
		@Override
		public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r) {
			logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
			IRaptorViewParent result = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				IRaptorViewParent.Remote parent = remoteIRaptorViewParent.invalidateRaptorChildInParent(location, r);
				if( parent != null )
					result = parent.getLocalInterface();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}
		
		/**
		 * Asked of the parent binder. A RemoteException reads as false.
		 */
		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.isLayoutRequested();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isLayoutRequested()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The child is forwarded to the parent binder unchanged.
		 */
		@Override
		public final void recomputeViewAttributes(RaptorView child) {
			logger.debug("remote call to recomputeViewAttributes(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.recomputeViewAttributes(child);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Both views are sent in the same transaction. A failure is only logged.
		 */
		@Override
		public final void requestChildFocus(RaptorView child, RaptorView focused) {
			logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestChildFocus(child, focused);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The immediate flag is passed through. A RemoteException gives false.
		 */
		@Override
		public final boolean requestChildRectangleOnScreen(RaptorView child,
				Rect rectangle, boolean immediate) {
			logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The boolean is forwarded. There is no result to report a failure with.
		 */
		@Override
		public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
			logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * No arguments. Goes through the parent binder.
		 */
		@Override
		public final void requestFitSystemWindows() {
			logger.debug("remote call to requestFitSystemWindows()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestFitSystemWindows();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestFitSystemWindows()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Routed through the parent binder rather than the view binder.
		 */
		@Override
		public final void requestLayout() {
			logger.debug("remote call to requestLayout()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestLayout();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestLayout()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The child is forwarded unchanged to the parent binder.
		 */
		@Override
		public final void requestTransparentRegion(RaptorView child) {
			logger.debug("remote call to requestTransparentRegion(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestTransparentRegion(child);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * View methods from here on use remoteIRaptorView, the third binder. A RemoteException
		 * gives null.
		 */
		@Override
		public final RaptorView findRaptorViewById(int id) {
			logger.debug("remote call to findRaptorViewById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.findRaptorViewById(id);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for findRaptorViewById(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * Float getters fall back to -1 the same way the int getters do.
		 */
		@Override
		public final float getAlpha() {
			logger.debug("remote call to getAlpha()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getAlpha();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getAlpha()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on a RemoteException, with the pid cleared either way.
		 */
		@Override
		public final int getBaseline() {
			logger.debug("remote call to getBaseline()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBaseline();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getBaseline()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getBottom() {
			logger.debug("remote call to getBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBottom();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float getter with the same -1 fallback.
		 */
		@Override
		public final float getCameraDistance() {
			logger.debug("remote call to getCameraDistance()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getCameraDistance();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getCameraDistance()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * A RemoteException gives null.
		 */
		@Override
		public final CharSequence getContentDescription() {
			logger.debug("remote call to getContentDescription()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getContentDescription();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getContentDescription()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * outRect is passed to the binder call, and no value is returned. A failure is only
		 * logged.
		 */
		@Override
		public final void getDrawingRect(Rect outRect) {
			logger.debug("remote call to getDrawingRect(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * -1 on a RemoteException.
		 */
		@Override
		public final int getHeight() {
			logger.debug("remote call to getHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHeight();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getHorizontalFadingEdgeLength() {
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * A failed call reports -1.
		 */
		@Override
		public final int getId() {
			logger.debug("remote call to getId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getId();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * false on a RemoteException.
		 */
		@Override
		public final boolean getKeepScreenOn() {
			logger.debug("remote call to getKeepScreenOn()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getKeepScreenOn();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getKeepScreenOn()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final int getLeft() {
			logger.debug("remote call to getLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getLeft();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getMeasuredHeight() {
			logger.debug("remote call to getMeasuredHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeight();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getMeasuredHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Passes on whatever int the owner reports. -1 on failure.
		 */
		@Override
		public final int getMeasuredHeightAndState() {
			logger.debug("remote call to getMeasuredHeightAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeightAndState();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getMeasuredState() {
			logger.debug("remote call to getMeasuredState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredState();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getMeasuredState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getMeasuredWidth() {
			logger.debug("remote call to getMeasuredWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidth();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getMeasuredWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getMeasuredWidthAndState() {
			logger.debug("remote call to getMeasuredWidthAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidthAndState();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getMinimumHeight() {
			logger.debug("remote call to getMinimumHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getMinimumHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * A failed call reports -1.
		 */
		@Override
		public final int getNextFocusDownId() {
			logger.debug("remote call to getNextFocusDownId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusDownId();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getNextFocusDownId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getNextFocusForwardId() {
			logger.debug("remote call to getNextFocusForwardId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusForwardId();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getNextFocusForwardId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getNextFocusLeftId() {
			logger.debug("remote call to getNextFocusLeftId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getNextFocusLeftId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getNextFocusRightId() {
			logger.debug("remote call to getNextFocusRightId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getNextFocusRightId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getNextFocusUpId() {
			logger.debug("remote call to getNextFocusUpId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getNextFocusUpId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * The listener arrives as a Remote and is swapped for the real listener when it lives in
		 * this process. A null reply or a failure gives null.
		 */
		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			IRaptorOnFocusChangeListener result = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				IRaptorOnFocusChangeListener.Remote r = remoteIRaptorView.getRaptorOnFocusChangeListener();
				if( r != null ) {
					result = r.getLocalInterface();
				}
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}
		
		/**
		 * -1 on a RemoteException.
		 */
		@Override
		public final int getOverScrollMode() {
			logger.debug("remote call to getOverScrollMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getOverScrollMode();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getOverScrollMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getPaddingBottom() {
			logger.debug("remote call to getPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingBottom();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getPaddingLeft() {
			logger.debug("remote call to getPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingLeft();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getPaddingRight() {
			logger.debug("remote call to getPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingRight();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getPaddingTop() {
			logger.debug("remote call to getPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingTop();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float fallback of -1.
		 */
		@Override
		public final float getPivotX() {
			logger.debug("remote call to getPivotX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotX();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getPivotX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getPivotY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRight();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * The root view is returned as the binder call delivers it, without the local swap used
		 * for the parent. null on failure.
		 */
		@Override
		public final RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRootRaptorView();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getRootRaptorView()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotation();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getRotation()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationX();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getRotationX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationY();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getRotationY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleX();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getScaleX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleY();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getScaleY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on a RemoteException.
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getScrollBarSize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollX();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getScrollX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollY();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getScrollY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on a RemoteException. As an int colour, -1 has every bit set.
		 */
		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getSolidColor();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getSolidColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTop();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationX();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getTranslationX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationY();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getTranslationY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getVerticalFadingEdgeLength() {
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * A failed call reports -1.
		 */
		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVisibility();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWidth();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getWindowVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float fallback of -1.
		 */
		@Override
		public final float getX() {
			logger.debug("remote call to getX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getX();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		@Override
		public final float getY() {
			logger.debug("remote call to getY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getY();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for getY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * false on a RemoteException.
		 */
		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocusable();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for hasFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isActivated();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isActivated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isClickable();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on a RemoteException.
		 */
		@Override
		public final boolean isDirty() {
			logger.debug("remote call to isDirty()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDirty();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isDirty()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * This no-argument form goes through the view binder's postInvalidate. The bounded and
		 * delayed forms below use other binder names.
		 */
		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidate();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for postInvalidate()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusable();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocused();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isFocused()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Reports the owner's answer, since the call runs in the owning process. false on failure.
		 */
		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isHovered()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isInEditMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isLongClickable() {
			logger.debug("remote call to isLongClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isLongClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isOpaque() {
			logger.debug("remote call to isOpaque()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isOpaque()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isPaddingRelative() {
			logger.debug("remote call to isPaddingRelative()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isPaddingRelative()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on a RemoteException.
		 */
		@Override
		public final boolean isPressed() {
			logger.debug("remote call to isPressed()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isPressed()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isSaveEnabled() {
			logger.debug("remote call to isSaveEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isSaveEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isSaveFromParentEnabled() {
			logger.debug("remote call to isSaveFromParentEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isScrollContainer() {
			logger.debug("remote call to isScrollContainer()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isScrollContainer()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isScrollbarFadingEnabled() {
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isSelected() {
			logger.debug("remote call to isSelected()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isSelected()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on a RemoteException.
		 */
		@Override
		public final boolean isShown() {
			logger.debug("remote call to isShown()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isShown();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isShown()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isSoundEffectsEnabled() {
			logger.debug("remote call to isSoundEffectsEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isVerticalFadingEdgeEnabled() {
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean isVerticalScrollBarEnabled() {
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * This overload is sent as postInvalidateWithBounds, with left, top, right and bottom in
		 * that order.
		 */
		@Override
		public final void postInvalidate(int left, int top, int right,
				int bottom) {
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as postInvalidateDelayedWithBounds, with the delay first and then the four bounds.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds,
				int left, int top, int right, int bottom) {
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The delay-only overload keeps the name postInvalidateDelayed on the binder.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds) {
			logger.debug("remote call to postInvalidateDelayed(long)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * This overload is sent as requestFocusWithRect. false on failure.
		 */
		@Override
		public final boolean requestFocus(int direction,
				Rect previouslyFocusedRect) {
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * This overload is sent as requestFocusWithDirection.
		 */
		@Override
		public final boolean requestFocus(int direction) {
			logger.debug("remote call to requestFocusWithDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The no-argument form keeps the name requestFocus on the binder.
		 */
		@Override
		public final boolean requestFocus() {
			logger.debug("remote call to requestFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		@Override
		public final boolean requestFocusFromTouch() {
			logger.debug("remote call to requestFocusFromTouch()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestFocusFromTouch()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The single-argument form keeps its name. false on failure.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle) {
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The two-argument overload is sent as requestImmediateRectangleOnScreen, passing the
		 * immediate flag along.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The offsets are sent as given. For example, scrollBy(5, -3) arrives at the owner as
		 * scrollBy(5, -3).
		 */
		@Override
		public final void scrollBy(int x, int y) {
			logger.debug("remote call to scrollBy(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for scrollBy(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The absolute position is sent as given.
		 */
		@Override
		public final void scrollTo(int x, int y) {
			logger.debug("remote call to scrollTo(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for scrollTo(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The boolean is forwarded. A failure is only logged.
		 */
		@Override
		public final void setActivated(boolean activated) {
			logger.debug("remote call to setActivated(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setActivated(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The float is forwarded unchanged.
		 */
		@Override
		public final void setAlpha(float alpha) {
			logger.debug("remote call to setAlpha(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setAlpha(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The colour int is forwarded unchanged.
		 */
		@Override
		public final void setBackgroundColor(int color) {
			logger.debug("remote call to setBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The int is forwarded unchanged. What it refers to is up to the owning process.
		 */
		@Override
		public final void setBackgroundResource(int resid) {
			logger.debug("remote call to setBackgroundResource(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setBackgroundResource(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setBottom(int bottom) {
			logger.debug("remote call to setBottom(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setBottom(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setCameraDistance(float distance) {
			logger.debug("remote call to setCameraDistance(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setCameraDistance(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setClickable(boolean clickable) {
			logger.debug("remote call to setClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The CharSequence is handed to the binder call as is.
		 */
		@Override
		public final void setContentDescription(CharSequence contentDescription) {
			logger.debug("remote call to setContentDescription(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setContentDescription(contentDescription);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setDrawingCacheBackgroundColor(int color) {
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setDrawingCacheEnabled(boolean enabled) {
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setDrawingCacheQuality(int quality) {
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled) {
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The boolean is forwarded. A failure is only logged.
		 */
		@Override
		public final void setEnabled(boolean enabled) {
			logger.debug("remote call to setEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setFadingEdgeLength(int length) {
			logger.debug("remote call to setFadingEdgeLength(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled) {
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setFocusable(boolean focusable) {
			logger.debug("remote call to setFocusable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setFocusable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setHasTransientState(boolean hasTransientState) {
			logger.debug("remote call to setHasTransientState(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setHovered(boolean hovered) {
			logger.debug("remote call to setHovered(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setHovered(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The id is sent as given.
		 */
		@Override
		public final void setId(int id) {
			logger.debug("remote call to setId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setKeepScreenOn(boolean keepScreenOn) {
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setLabelFor(int id) {
			logger.debug("remote call to setLabelFor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setLabelFor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setLayoutDirection(int layoutDirection) {
			logger.debug("remote call to setLayoutDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setLayoutDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The int is forwarded unchanged to the view binder.
		 */
		@Override
		public final void setLeft(int left) {
			logger.debug("remote call to setLeft(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLeft(left);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setLeft(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setLongClickable(boolean longClickable) {
			logger.debug("remote call to setLongClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setLongClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMinimumHeight(int minHeight) {
			logger.debug("remote call to setMinimumHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setMinimumHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setMinimumWidth(int minWidth) {
			logger.debug("remote call to setMinimumWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setMinimumWidth(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setNextFocusDownId(int nextFocusDownId) {
			logger.debug("remote call to setNextFocusDownId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) {
			logger.debug("remote call to setNextFocusForwardId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setNextFocusForwardId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) {
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setNextFocusRightId(int nextFocusRightId) {
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setNextFocusUpId(int nextFocusUpId) {
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * A local listener is wrapped in its Remote form before the call so it can be parcelled,
		 * and null is passed through as null. The wrapping is done before the remote pid is set.
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener) {
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				// The wrap happens inside the try, so the finally still clears the pid afterwards.
				IRaptorOnClickListener.Remote r = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(r);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Same wrapping as setOnClickListener, using the focus-change listener's Remote.
		 */
		@Override
		public final void setOnFocusChangeListener(
				IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				IRaptorOnFocusChangeListener.Remote r = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(r);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The key listener is wrapped in its Remote, and null is passed through.
		 */
		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				IRaptorOnKeyListener.Remote r = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(r);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The long-click listener is wrapped the same way.
		 */
		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				IRaptorOnLongClickListener.Remote r = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(r);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The touch listener is wrapped the same way before it is sent.
		 */
		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				IRaptorOnTouchListener.Remote r = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(r);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setOverScrollMode(int overScrollMode) {
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The four padding values go over in one transaction, in left, top, right, bottom order.
		 */
		@Override
		public final void setPadding(int left, int top, int right, int bottom) {
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setPadding(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The relative form sends start and end where setPadding sends left and right.
		 */
		@Override
		public final void setPaddingRelative(int start, int top, int end,
				int bottom) {
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setPivotX(float pivotX) {
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setPivotX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setPivotY(float pivotY) {
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setPivotY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setPressed(boolean pressed) {
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setPressed(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setRight(int right) {
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setRight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setRotation(float rotation) {
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setRotation(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setRotationX(float rotationX) {
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setRotationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setRotationY(float rotationY) {
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setRotationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setSaveEnabled(boolean enabled) {
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The float is forwarded unchanged.
		 */
		@Override
		public final void setScaleX(float scaleX) {
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScaleX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setScaleY(float scaleY) {
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScaleY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(
				int scrollBarDefaultDelayBeforeFade) {
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setScrollBarSize(int scrollBarSize) {
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScrollBarSize(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setScrollBarStyle(int style) {
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setScrollContainer(boolean isScrollContainer) {
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The value is forwarded unchanged.
		 */
		@Override
		public final void setScrollX(int value) {
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollX(value);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScrollX(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setScrollY(int value) {
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScrollY(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setSelected(boolean selected) {
			logger.debug("remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setSelected(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The flags int is forwarded unchanged.
		 */
		@Override
		public final void setSystemUiVisibility(int visibility) {
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextAlignment(int textAlignment) {
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setTextAlignment(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTextDirection(int textDirection) {
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setTextDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTop(int top) {
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTop(top);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setTop(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTranslationX(float translationX) {
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setTranslationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setTranslationY(float translationY) {
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setTranslationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setVerticalScrollBarEnabled(
				boolean verticalScrollBarEnabled) {
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setVerticalScrollbarPosition(int position) {
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The visibility int is forwarded unchanged.
		 */
		@Override
		public final void setVisibility(int visibility) {
			logger.debug("remote call to setVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVisibility(visibility);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setWillNotDraw(boolean willNotDraw) {
			logger.debug("remote call to setWillNotDraw(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The float is forwarded unchanged.
		 */
		@Override
		public final void setX(float x) {
			logger.debug("remote call to setX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setX(x);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setY(float y) {
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			} catch( RemoteException e ) {
				logger.error("Remote call failed for setY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * false on a RemoteException.
		 */
		@Override
		public final boolean showContextMenu() {
			logger.debug("remote call to showContextMenu()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.showContextMenu();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for showContextMenu()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean willNotCacheDrawing() {
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for willNotCacheDrawing()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The last forwarded view method, with the same pid scoping and a false fallback.
		 */
		@Override
		public final boolean willNotDraw() {
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			} catch( RemoteException e ) {
				logger.error("Remote call failed for willNotDraw()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
	}
	
	/**
	 * Contract for turning a parcel into a Remote. The default implementation calls the protected
	 * constructor, and setUnmarshaller installs a replacement.
	 */
	interface IRaptorViewGroupUnmarshaller {
		Remote newInstance(Parcel source);
	}
}
