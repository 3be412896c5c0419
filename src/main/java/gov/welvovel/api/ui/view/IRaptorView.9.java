package gov.welvovel.api.ui.view;

import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorView {

	public static class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView {
		private static final Logger logger = Logger.getLogger(Remote.class);

		/*
		 * Forwards view calls to the main thread. Calls made off the main thread
		 * are handed to the handler in pooled parameter objects and the caller
		 * waits until the main thread has run them.
		 */
		private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub {

			
			/**
			 * Reusable argument holders for scrollBy. The pool is static, so it is shared by every
			 * stub instance, and it is accessed under its own monitor.
			 */
			private static final Stack<ScrollByParams> scrollByParamsPool = new Stack<ScrollByParams>();
			/**
			 * Carries one scrollBy call to the main thread: the arguments, the view to call, and
			 * the monitor the calling thread waits on.
			 */
			private static final class ScrollByParams {
				public int x, y;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<ScrollToParams> scrollToParamsPool = new Stack<ScrollToParams>();
			private static final class ScrollToParams {
				public int x, y;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetActivatedParams> setActivatedParamsPool = new Stack<SetActivatedParams>();
			private static final class SetActivatedParams {
				public boolean activated;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetAlphaParams> setAlphaParamsPool = new Stack<SetAlphaParams>();
			private static final class SetAlphaParams {
				public float alpha;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetBackgroundColorParams> setBackgroundColorParamsPool = new Stack<SetBackgroundColorParams>();
			private static final class SetBackgroundColorParams {
				public int color;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetBackgroundResourceParams> setBackgroundResourceParamsPool = new Stack<SetBackgroundResourceParams>();
			private static final class SetBackgroundResourceParams {
				public int resid;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetBottomParams> setBottomParamsPool = new Stack<SetBottomParams>();
			private static final class SetBottomParams {
				public int bottom;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetCameraDistanceParams> setCameraDistanceParamsPool = new Stack<SetCameraDistanceParams>();
			private static final class SetCameraDistanceParams {
				public float distance;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetClickableParams> setClickableParamsPool = new Stack<SetClickableParams>();
			private static final class SetClickableParams {
				public boolean clickable;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetContentDescriptionParams> setContentDescriptionParamsPool = new Stack<SetContentDescriptionParams>();
			/**
			 * Unlike the other holders, this one holds a reference-typed argument, which is why it
			 * is cleared before pooling.
			 */
			private static final class SetContentDescriptionParams {
				public CharSequence contentDescription;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetDrawingCacheBackgroundColorParams> setDrawingCacheBackgroundColorParamsPool = new Stack<SetDrawingCacheBackgroundColorParams>();
			private static final class SetDrawingCacheBackgroundColorParams {
				public int color;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetDrawingCacheEnabledParams> setDrawingCacheEnabledParamsPool = new Stack<SetDrawingCacheEnabledParams>();
			private static final class SetDrawingCacheEnabledParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetDrawingCacheQualityParams> setDrawingCacheQualityParamsPool = new Stack<SetDrawingCacheQualityParams>();
			private static final class SetDrawingCacheQualityParams {
				public int quality;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetDuplicateParentStateEnabledParams> setDuplicateParentStateEnabledParamsPool = new Stack<SetDuplicateParentStateEnabledParams>();
			private static final class SetDuplicateParentStateEnabledParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetEnabledParams> setEnabledParamsPool = new Stack<SetEnabledParams>();
			private static final class SetEnabledParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetFadingEdgeLengthParams> setFadingEdgeLengthParamsPool = new Stack<SetFadingEdgeLengthParams>();
			private static final class SetFadingEdgeLengthParams {
				public int length;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetFilterTouchesWhenObscuredParams> setFilterTouchesWhenObscuredParamsPool = new Stack<SetFilterTouchesWhenObscuredParams>();
			private static final class SetFilterTouchesWhenObscuredParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}
			
			private static final Stack<SetFocusableParams> setFocusableParamsPool = new Stack<SetFocusableParams>();
			private static final class SetFocusableParams {
				public boolean focusable;
				public IRaptorView rpcInterface;
			}
			
			/**
			 * The view every call ends up on. It is called directly on the main thread; otherwise
			 * it travels in the params holder.
			 */
			private final IRaptorView rpcInterface;
			/**
			 * Id of the thread that runs the handler's looper. A call already on that thread must
			 * run directly, because if it posted a message and waited, the only thread that could
			 * handle the message would be the one blocked.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			
			/**
			 * Runs scrollBy on the main thread. On that thread it calls through at once; from any
			 * other thread it blocks until the main thread has made the call.
			 */
			@Override
			public final void scrollBy(int x, int y) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.scrollBy(x, y);
					}
					else{
						ScrollByParams pooledParam;
						// Several threads may call in at once, so pop and isEmpty are guarded by
						// the pool's monitor. An empty pool yields a new holder, so the pool grows
						// to the largest number of callers that were waiting at the same time.
						synchronized (scrollByParamsPool) {
							if (scrollByParamsPool.isEmpty())
								pooledParam = new ScrollByParams();
							else
								pooledParam = scrollByParamsPool.pop();
						}
						// Between pop and push this holder belongs to this caller alone, so its
						// fields can be filled without the pool lock.
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.x = x;
						pooledParam.y = y;
						// The caller holds this object's monitor from before the send until wait()
						// releases it. The receiving side can only notify while holding the same
						// monitor, so its notify cannot come before the caller is waiting.
						synchronized (pooledParam) {
							// Each method sends its own message code, from 7 for scrollBy up to 24
							// for setFocusable. The code is what tells the receiving side which
							// holder class obj is.
							handler.sendMessage(handler.obtainMessage(7, pooledParam));
							// Releases the monitor and blocks, with no timeout, until the main
							// thread notifies on this object after making the call.
							pooledParam.wait();
						}
						// Clears the view reference before the holder goes back to the shared
						// static pool, so an idle pooled object does not keep the view reachable.
						// Primitive fields are overwritten on the next use.
						pooledParam.rpcInterface = null;
						scrollByParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("scrollBy(int, int) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 8.
			 */
			@Override
			public final void scrollTo(int x, int y) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.scrollTo(x, y);
					}
					else{
						ScrollToParams pooledParam;
						synchronized (scrollToParamsPool) {
							if (scrollToParamsPool.isEmpty())
								pooledParam = new ScrollToParams();
							else
								pooledParam = scrollToParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.x = x;
						pooledParam.y = y;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(8, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						scrollToParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("scrollTo(int, int) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 9.
			 */
			@Override
			public final void setActivated(boolean activated) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setActivated(activated);
					}
					else{
						SetActivatedParams pooledParam;
						synchronized (setActivatedParamsPool) {
							if (setActivatedParamsPool.isEmpty())
								pooledParam = new SetActivatedParams();
							else
								pooledParam = setActivatedParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.activated = activated;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(9, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setActivatedParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setActivated(boolean) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 10. The float is carried unchanged.
			 */
			@Override
			public final void setAlpha(float alpha) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setAlpha(alpha);
					}
					else{
						SetAlphaParams pooledParam;
						synchronized (setAlphaParamsPool) {
							if (setAlphaParamsPool.isEmpty())
								pooledParam = new SetAlphaParams();
							else
								pooledParam = setAlphaParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.alpha = alpha;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(10, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setAlphaParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setAlpha(float) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 11.
			 */
			@Override
			public final void setBackgroundColor(int color) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setBackgroundColor(color);
					}
					else{
						SetBackgroundColorParams pooledParam;
						synchronized (setBackgroundColorParamsPool) {
							if (setBackgroundColorParamsPool.isEmpty())
								pooledParam = new SetBackgroundColorParams();
							else
								pooledParam = setBackgroundColorParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.color = color;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(11, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setBackgroundColorParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setBackgroundColor(int) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 12.
			 */
			@Override
			public final void setBackgroundResource(int resid) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setBackgroundResource(resid);
					}
					else{
						SetBackgroundResourceParams pooledParam;
						synchronized (setBackgroundResourceParamsPool) {
							if (setBackgroundResourceParamsPool.isEmpty())
								pooledParam = new SetBackgroundResourceParams();
							else
								pooledParam = setBackgroundResourceParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.resid = resid;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(12, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setBackgroundResourceParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setBackgroundResource(int) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 13.
			 */
			@Override
			public final void setBottom(int bottom) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setBottom(bottom);
					}
					else{
						SetBottomParams pooledParam;
						synchronized (setBottomParamsPool) {
							if (setBottomParamsPool.isEmpty())
								pooledParam = new SetBottomParams();
							else
								pooledParam = setBottomParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.bottom = bottom;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(13, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setBottomParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setBottom(int) failed",e);
				}
			}

			/**
			 * Same hand-off as scrollBy, with message code 14.
			 */
			@Override
			public final void setCameraDistance(float distance) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setCameraDistance(distance);
					}
					else{
						SetCameraDistanceParams pooledParam;
						synchronized (setCameraDistanceParamsPool) {
							if (setCameraDistanceParamsPool.isEmpty())
								pooledParam = new SetCameraDistanceParams();
							else
								pooledParam = setCameraDistanceParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.distance = distance;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(14, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setCameraDistanceParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setCameraDistance(float) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 15.
			 */
			@Override
			public final void setClickable(boolean clickable) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setClickable(clickable);
					}
					else{
						SetClickableParams pooledParam;
						synchronized (setClickableParamsPool) {
							if (setClickableParamsPool.isEmpty())
								pooledParam = new SetClickableParams();
							else
								pooledParam = setClickableParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.clickable = clickable;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(15, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setClickableParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setClickable(boolean) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 16. The holder also keeps the
			 * CharSequence until the main thread has run the call, and the caller waits, so the
			 * reference stays valid for that call.
			 */
			@Override
			public final void setContentDescription(CharSequence contentDescription) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setContentDescription(contentDescription);
					}
					else{
						SetContentDescriptionParams pooledParam;
						synchronized (setContentDescriptionParamsPool) {
							if (setContentDescriptionParamsPool.isEmpty())
								pooledParam = new SetContentDescriptionParams();
							else
								pooledParam = setContentDescriptionParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.contentDescription = contentDescription;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(16, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						// contentDescription is the only argument held by reference, so it is
						// cleared along with the view before pooling. The other holders carry only
						// primitives.
						pooledParam.contentDescription = null;
						setContentDescriptionParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setContentDescription(CharSequence) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 17.
			 */
			@Override
			public final void setDrawingCacheBackgroundColor(int color) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setDrawingCacheBackgroundColor(color);
					}
					else{
						SetDrawingCacheBackgroundColorParams pooledParam;
						synchronized (setDrawingCacheBackgroundColorParamsPool) {
							if (setDrawingCacheBackgroundColorParamsPool.isEmpty())
								pooledParam = new SetDrawingCacheBackgroundColorParams();
							else
								pooledParam = setDrawingCacheBackgroundColorParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.color = color;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(17, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setDrawingCacheBackgroundColorParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setDrawingCacheBackgroundColor(int) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 18.
			 */
			@Override
			public final void setDrawingCacheEnabled(boolean enabled) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setDrawingCacheEnabled(enabled);
					}
					else{
						SetDrawingCacheEnabledParams pooledParam;
						synchronized (setDrawingCacheEnabledParamsPool) {
							if (setDrawingCacheEnabledParamsPool.isEmpty())
								pooledParam = new SetDrawingCacheEnabledParams();
							else
								pooledParam = setDrawingCacheEnabledParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.enabled = enabled;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(18, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setDrawingCacheEnabledParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setDrawingCacheEnabled(boolean) failed",e);
				}
			}

			/**
			 * Same hand-off as scrollBy, with message code 19.
			 */
			@Override
			public final void setDrawingCacheQuality(int quality) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setDrawingCacheQuality(quality);
					}
					else{
						SetDrawingCacheQualityParams pooledParam;
						synchronized (setDrawingCacheQualityParamsPool) {
							if (setDrawingCacheQualityParamsPool.isEmpty())
								pooledParam = new SetDrawingCacheQualityParams();
							else
								pooledParam = setDrawingCacheQualityParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.quality = quality;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(19, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setDrawingCacheQualityParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setDrawingCacheQuality(int) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 20.
			 */
			@Override
			public final void setDuplicateParentStateEnabled(boolean enabled) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setDuplicateParentStateEnabled(enabled);
					}
					else{
						SetDuplicateParentStateEnabledParams pooledParam;
						synchronized (setDuplicateParentStateEnabledParamsPool) {
							if (setDuplicateParentStateEnabledParamsPool.isEmpty())
								pooledParam = new SetDuplicateParentStateEnabledParams();
							else
								pooledParam = setDuplicateParentStateEnabledParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.enabled = enabled;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(20, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setDuplicateParentStateEnabledParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setDuplicateParentStateEnabled(boolean) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 21.
			 */
			@Override
			public final void setEnabled(boolean enabled) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setEnabled(enabled);
					}
					else{
						SetEnabledParams pooledParam;
						synchronized (setEnabledParamsPool) {
							if (setEnabledParamsPool.isEmpty())
								pooledParam = new SetEnabledParams();
							else
								pooledParam = setEnabledParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.enabled = enabled;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(21, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setEnabledParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setEnabled(boolean) failed",e);
				}
			}

			/**
			 * Same hand-off as scrollBy, with message code 22.
			 */
			@Override
			public final void setFadingEdgeLength(int length) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setFadingEdgeLength(length);
					}
					else{
						SetFadingEdgeLengthParams pooledParam;
						synchronized (setFadingEdgeLengthParamsPool) {
							if (setFadingEdgeLengthParamsPool.isEmpty())
								pooledParam = new SetFadingEdgeLengthParams();
							else
								pooledParam = setFadingEdgeLengthParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.length = length;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(22, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setFadingEdgeLengthParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setFadingEdgeLength(int) failed",e);
				}
			}

			/**
			 * Same hand-off as scrollBy, with message code 23.
			 */
			@Override
			public final void setFilterTouchesWhenObscured(boolean enabled) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setFilterTouchesWhenObscured(enabled);
					}
					else{
						SetFilterTouchesWhenObscuredParams pooledParam;
						synchronized (setFilterTouchesWhenObscuredParamsPool) {
							if (setFilterTouchesWhenObscuredParamsPool.isEmpty())
								pooledParam = new SetFilterTouchesWhenObscuredParams();
							else
								pooledParam = setFilterTouchesWhenObscuredParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.enabled = enabled;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(23, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setFilterTouchesWhenObscuredParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setFilterTouchesWhenObscured(boolean) failed",e);
				}
			}
			
			/**
			 * Same hand-off as scrollBy, with message code 24, the highest code used here.
			 */
			@Override
			public final void setFocusable(boolean focusable) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setFocusable(focusable);
					}
					else{
						SetFocusableParams pooledParam;
						synchronized (setFocusableParamsPool) {
							if (setFocusableParamsPool.isEmpty())
								pooledParam = new SetFocusableParams();
							else
								pooledParam = setFocusableParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.focusable = focusable;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(24, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setFocusableParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setFocusable(boolean) failed",e);
				}
			}
			
		}
		
	}
}
