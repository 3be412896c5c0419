package gov.welvovel.api.ui.view;

import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorView {

  static class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView {

    private static final Logger logger = Logger.getLogger(Remote.class);


    /*
     * Runs view setter calls on the main thread. Calls from other threads are posted to the
     * handler with a pooled parameter object, and the caller waits until the call is done.
     */
    private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub {    
      
      /**
       * Read once when the stub is built. This is the id of the thread behind the handler's
       * looper, which every setter compares with the calling thread.
       */
      private final long mainThread = handler.getLooper().getThread().getId();
      /**
       * The view every setter forwards to, both on the direct path and through the params object.
       */
      private final IRaptorView rpcInterface;

      /**
       * Sets the scroll bar fade duration on the handler's thread. From any other thread the call
       * is handed over as message 58, and this method returns once the wait on params ends.
       */
      @Override
      public final void setScrollBarFadeDuration(int scrollBarFadeDuration) throws RemoteException {
        try {
          // The handler runs its messages on this thread, so posting and waiting from it would
          // block the very thread that must run the call. Calls made on it go straight to
          // rpcInterface instead.
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollBarFadeDuration(scrollBarFadeDuration);
          else {
            // One params object per in-flight call: the caller owns it from the pop until it is
            // pushed back.
            SetScrollBarFadeDurationParams params;
            // The isEmpty check and the pop must happen under one lock. Without it, two threads
            // could both see a single entry, and the second pop would throw EmptyStackException.
            synchronized (setScrollBarFadeDurationParamsPool) {
              if (setScrollBarFadeDurationParamsPool.isEmpty())
                params = new SetScrollBarFadeDurationParams();
              else
                params = setScrollBarFadeDurationParamsPool.pop();
            }
            // Both fields are written before sendMessage, so the handler side reads the values for
            // this call.
            params.rpcInterface = rpcInterface;
            params.scrollBarFadeDuration = scrollBarFadeDuration;
            // The message is sent while this thread holds the monitor on params. A notify needs
            // that same monitor, so the handler cannot signal completion before wait() below has
            // released the lock. Moving sendMessage out of this block could lose the wakeup and
            // leave the caller waiting forever.
            synchronized (params) {
              // Message code 58 belongs to this setter alone. The setters here use 58 through 74,
              // one distinct code each, so a new setter needs an unused code.
              handler.sendMessage(handler.obtainMessage(58, params));
              // Blocks the calling thread until something notifies on params. wait() releases only
              // the params monitor; the pool lock was already dropped above.
              params.wait();              
            }
            // Cleared before the object returns to the static pool, so a pooled instance holds no
            // view reference between calls.
            params.rpcInterface = null;
            // Reached only after the wait returns, so an object goes back to the pool only once
            // its call is over. Stack.push takes the stack's own monitor, the same one the pop
            // block above locks.
            setScrollBarFadeDurationParamsPool.push(params);
          }
        } catch (Throwable th) {
          // Every failure, including an InterruptedException from wait(), is logged and swallowed.
          // The remote caller never sees an exception from this method despite the throws clause.
          logger.error("setScrollBarFadeDuration(int) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 59 and its own params pool.
       */
      @Override
      public final void setScrollBarSize(int scrollBarSize) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollBarSize(scrollBarSize);
          else {
            SetScrollBarSizeParams params;
            synchronized (setScrollBarSizeParamsPool) {
              if (setScrollBarSizeParamsPool.isEmpty())
                params = new SetScrollBarSizeParams();
              else
                params = setScrollBarSizeParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.scrollBarSize = scrollBarSize;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(59, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollBarSizeParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollBarSize(int) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 60 and its own params pool.
       */
      @Override
      public final void setScrollBarStyle(int style) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollBarStyle(style);
          else {
            SetScrollBarStyleParams params;
            synchronized (setScrollBarStyleParamsPool) {
              if (setScrollBarStyleParamsPool.isEmpty())
                params = new SetScrollBarStyleParams();
              else
                params = setScrollBarStyleParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.style = style;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(60, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollBarStyleParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollBarStyle(int) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 61 and its own params pool.
       */
      @Override
      public final void setScrollContainer(boolean isScrollContainer) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollContainer(isScrollContainer);
          else {
            SetScrollContainerParams params;
            synchronized (setScrollContainerParamsPool) {
              if (setScrollContainerParamsPool.isEmpty())
                params = new SetScrollContainerParams();
              else
                params = setScrollContainerParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.isScrollContainer = isScrollContainer;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(61, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollContainerParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollContainer(boolean) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 62 and its own params pool.
       */
      @Override
      public final void setScrollX(int value) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollX(value);
          else {
            SetScrollXParams params;
            synchronized (setScrollXParamsPool) {
              if (setScrollXParamsPool.isEmpty())
                params = new SetScrollXParams();
              else
                params = setScrollXParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.value = value;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(62, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollXParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollX(int) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 63 and its own params pool.
       */
      @Override
      public final void setScrollY(int value) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollY(value);
          else {
            SetScrollYParams params;
            synchronized (setScrollYParamsPool) {
              if (setScrollYParamsPool.isEmpty())
                params = new SetScrollYParams();
              else
                params = setScrollYParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.value = value;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(63, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollYParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollY(int) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 64 and its own params pool.
       */
      @Override
      public final void setScrollbarFadingEnabled(boolean fadeScrollbars) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollbarFadingEnabled(fadeScrollbars);
          else {
            SetScrollbarFadingEnabledParams params;
            synchronized (setScrollbarFadingEnabledParamsPool) {
              if (setScrollbarFadingEnabledParamsPool.isEmpty())
                params = new SetScrollbarFadingEnabledParams();
              else
                params = setScrollbarFadingEnabledParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.fadeScrollbars = fadeScrollbars;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(64, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollbarFadingEnabledParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollbarFadingEnabled(boolean) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 65 and its own params pool.
       */
      @Override
      public final void setSelected(boolean selected) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setSelected(selected);
          else {
            SetSelectedParams params;
            synchronized (setSelectedParamsPool) {
              if (setSelectedParamsPool.isEmpty())
                params = new SetSelectedParams();
              else
                params = setSelectedParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.selected = selected;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(65, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setSelectedParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setSelected(boolean) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 66 and its own params pool.
       */
      @Override
      public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setSoundEffectsEnabled(soundEffectsEnabled);
          else {
            SetSoundEffectsEnabledParams params;
            synchronized (setSoundEffectsEnabledParamsPool) {
              if (setSoundEffectsEnabledParamsPool.isEmpty())
                params = new SetSoundEffectsEnabledParams();
              else
                params = setSoundEffectsEnabledParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.soundEffectsEnabled = soundEffectsEnabled;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(66, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setSoundEffectsEnabledParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setSoundEffectsEnabled(boolean) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 67 and its own params pool.
       */
      @Override
      public final void setSystemUiVisibility(int visibility) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setSystemUiVisibility(visibility);
          else {
            SetSystemUiVisibilityParams params;
            synchronized (setSystemUiVisibilityParamsPool) {
              if (setSystemUiVisibilityParamsPool.isEmpty())
                params = new SetSystemUiVisibilityParams();
              else
                params = setSystemUiVisibilityParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.visibility = visibility;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(67, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setSystemUiVisibilityParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setSystemUiVisibility(int) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 68 and its own params pool.
       */
      @Override
      public final void setTextAlignment(int textAlignment) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTextAlignment(textAlignment);
          else {
            SetTextAlignmentParams params;
            synchronized (setTextAlignmentParamsPool) {
              if (setTextAlignmentParamsPool.isEmpty())
                params = new SetTextAlignmentParams();
              else
                params = setTextAlignmentParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.textAlignment = textAlignment;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(68, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTextAlignmentParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTextAlignment(int) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 69 and its own params pool.
       */
      @Override
      public final void setTextDirection(int textDirection) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTextDirection(textDirection);
          else {
            SetTextDirectionParams params;
            synchronized (setTextDirectionParamsPool) {
              if (setTextDirectionParamsPool.isEmpty())
                params = new SetTextDirectionParams();
              else
                params = setTextDirectionParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.textDirection = textDirection;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(69, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTextDirectionParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTextDirection(int) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 70 and its own params pool.
       */
      @Override
      public final void setTop(int top) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTop(top);
          else {
            SetTopParams params;
            synchronized (setTopParamsPool) {
              if (setTopParamsPool.isEmpty())
                params = new SetTopParams();
              else
                params = setTopParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.top = top;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(70, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTopParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTop(int) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 71 and its own params pool.
       */
      @Override
      public final void setTranslationX(float translationX) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTranslationX(translationX);
          else {
            SetTranslationXParams params;
            synchronized (setTranslationXParamsPool) {
              if (setTranslationXParamsPool.isEmpty())
                params = new SetTranslationXParams();
              else
                params = setTranslationXParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.translationX = translationX;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(71, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTranslationXParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTranslationX(float) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 72 and its own params pool.
       */
      @Override
      public final void setTranslationY(float translationY) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTranslationY(translationY);
          else {
            SetTranslationYParams params;
            synchronized (setTranslationYParamsPool) {
              if (setTranslationYParamsPool.isEmpty())
                params = new SetTranslationYParams();
              else
                params = setTranslationYParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.translationY = translationY;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(72, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTranslationYParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTranslationY(float) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 73 and its own params pool.
       */
      @Override
      public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
          else {
            SetVerticalFadingEdgeEnabledParams params;
            synchronized (setVerticalFadingEdgeEnabledParamsPool) {
              if (setVerticalFadingEdgeEnabledParamsPool.isEmpty())
                params = new SetVerticalFadingEdgeEnabledParams();
              else
                params = setVerticalFadingEdgeEnabledParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.verticalFadingEdgeEnabled = verticalFadingEdgeEnabled;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(73, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setVerticalFadingEdgeEnabledParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setVerticalFadingEdgeEnabled(boolean) failed", th);
        }
      }

      /**
       * Same pattern as setScrollBarFadeDuration, with message code 74 and its own params pool.
       */
      @Override
      public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
          else {
            SetVerticalScrollBarEnabledParams params;
            synchronized (setVerticalScrollBarEnabledParamsPool) {
              if (setVerticalScrollBarEnabledParamsPool.isEmpty())
                params = new SetVerticalScrollBarEnabledParams();
              else
                params = setVerticalScrollBarEnabledParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.verticalScrollBarEnabled = verticalScrollBarEnabled;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(74, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setVerticalScrollBarEnabledParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setVerticalScrollBarEnabled(boolean) failed", th);
        }
      }

      /**
       * Carries one setScrollBarFadeDuration call to the handler. rpcInterface is null while the
       * object sits in the pool.
       */
      private static final class SetScrollBarFadeDurationParams {
        public IRaptorView rpcInterface;
        public int scrollBarFadeDuration;
      }
      /**
       * Static, so shared by every stub instance. It never shrinks and grows by one object for
       * each call that finds it empty, so its size settles at the largest number of overlapping
       * off-main-thread calls. For example, three threads calling setScrollBarFadeDuration at once
       * on an empty pool create three objects, and all three are pushed back afterwards.
       */
      private static final Stack<SetScrollBarFadeDurationParams> setScrollBarFadeDurationParamsPool = new Stack<SetScrollBarFadeDurationParams>();
      private static final class SetScrollBarSizeParams {
        public IRaptorView rpcInterface;
        public int scrollBarSize;
      }
      /**
       * Each setter has its own pool, so a params object is never shared between setters.
       */
      private static final Stack<SetScrollBarSizeParams> setScrollBarSizeParamsPool = new Stack<SetScrollBarSizeParams>();
      private static final class SetScrollBarStyleParams {
        public IRaptorView rpcInterface;
        public int style;
      }
      private static final Stack<SetScrollBarStyleParams> setScrollBarStyleParamsPool = new Stack<SetScrollBarStyleParams>();
      private static final class SetScrollContainerParams {
        public IRaptorView rpcInterface;
        public boolean isScrollContainer;
      }
      private static final Stack<SetScrollContainerParams> setScrollContainerParamsPool = new Stack<SetScrollContainerParams>();
      private static final class SetScrollXParams {
        public IRaptorView rpcInterface;
        public int value;
      }
      private static final Stack<SetScrollXParams> setScrollXParamsPool = new Stack<SetScrollXParams>();
      private static final class SetScrollYParams {
        public IRaptorView rpcInterface;
        public int value;
      }
      private static final Stack<SetScrollYParams> setScrollYParamsPool = new Stack<SetScrollYParams>();
      private static final class SetScrollbarFadingEnabledParams {
        public IRaptorView rpcInterface;
        public boolean fadeScrollbars;
      }
      private static final Stack<SetScrollbarFadingEnabledParams> setScrollbarFadingEnabledParamsPool = new Stack<SetScrollbarFadingEnabledParams>();
      private static final class SetSelectedParams {
        public IRaptorView rpcInterface;
        public boolean selected;
      }
      private static final Stack<SetSelectedParams> setSelectedParamsPool = new Stack<SetSelectedParams>();
      private static final class SetSoundEffectsEnabledParams {
        public IRaptorView rpcInterface;
        public boolean soundEffectsEnabled;
      }
      private static final Stack<SetSoundEffectsEnabledParams> setSoundEffectsEnabledParamsPool = new Stack<SetSoundEffectsEnabledParams>();
      private static final class SetSystemUiVisibilityParams {
        public IRaptorView rpcInterface;
        public int visibility;
      }
      private static final Stack<SetSystemUiVisibilityParams> setSystemUiVisibilityParamsPool = new Stack<SetSystemUiVisibilityParams>();
      private static final class SetTextAlignmentParams {
        public IRaptorView rpcInterface;
        public int textAlignment;
      }
      private static final Stack<SetTextAlignmentParams> setTextAlignmentParamsPool = new Stack<SetTextAlignmentParams>();
      private static final class SetTextDirectionParams {
        public IRaptorView rpcInterface;
        public int textDirection;
      }
      private static final Stack<SetTextDirectionParams> setTextDirectionParamsPool = new Stack<SetTextDirectionParams>();
      private static final class SetTopParams {
        public IRaptorView rpcInterface;
        public int top;
      }
      private static final Stack<SetTopParams> setTopParamsPool = new Stack<SetTopParams>();
      private static final class SetTranslationXParams {
        public IRaptorView rpcInterface;
        public float translationX;
      }
      private static final Stack<SetTranslationXParams> setTranslationXParamsPool = new Stack<SetTranslationXParams>();
      private static final class SetTranslationYParams {
        public IRaptorView rpcInterface;
        public float translationY;
      }
      private static final Stack<SetTranslationYParams> setTranslationYParamsPool = new Stack<SetTranslationYParams>();
      private static final class SetVerticalFadingEdgeEnabledParams {
        public IRaptorView rpcInterface;
        public boolean verticalFadingEdgeEnabled;
      }
      private static final Stack<SetVerticalFadingEdgeEnabledParams> setVerticalFadingEdgeEnabledParamsPool = new Stack<SetVerticalFadingEdgeEnabledParams>();
      private static final class SetVerticalScrollBarEnabledParams {
        public IRaptorView rpcInterface;
        public boolean verticalScrollBarEnabled;
      }
      private static final Stack<SetVerticalScrollBarEnabledParams> setVerticalScrollBarEnabledParamsPool = new Stack<SetVerticalScrollBarEnabledParams>();
    }
  }
}
