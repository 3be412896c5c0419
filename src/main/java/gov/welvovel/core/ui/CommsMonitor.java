/*
 * Blinks two indicator images, one for received traffic and one for sent traffic, whenever a
 * CommunicationsEvent arrives on the event bus. Each direction has its own worker thread. The
 * thread blocks on a condition until onEvent signals it, then posts an "on" message to a
 * main-looper Handler, sleeps 300 ms and posts an "off" message. Only the Handler touches the
 * ImageViews, so image changes happen on the main thread. shutdown stops both threads and
 * unregisters from the bus.
 */
package gov.welvovel.core.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import gov.welvovel.Raptor;
import gov.welvovel.api.ui.event.CommunicationsEvent;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CommsMonitor {

    private static final Logger logger = Logger.getLogger(CommsMonitor.class);

    private final TickleThread rxThread;
    private final TickleThread txThread;
    /**
     * The message carries the target ImageView in obj. Image level 1 shows the lit state and level
     * 0 the dark state.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_ON:
                    ((ImageView) msg.obj).setImageLevel(1);
                    break;

                case WHAT_OFF:
                    ((ImageView) msg.obj).setImageLevel(0);
                    break;
            }

            return true;
        }
    });

    static final int WHAT_ON = 0;
    static final int WHAT_OFF = 1;

    public CommsMonitor(ImageView rxLED, ImageView txLED) {
        this.rxThread = new TickleThread(handler, rxLED);
        this.rxThread.setName("Comm Rx Tickler Thread");
        this.rxThread.start();

        this.txThread = new TickleThread(handler, txLED);
        this.txThread.setName("Comm Tx Tickler Thread");
        this.txThread.start();

        // Registration comes after both threads are assigned and started, so the first event
        // delivered can signal either of them.
        Raptor.getEventBus().register(this);
    }

    public void onEvent(CommunicationsEvent event) {
        if (logger.isDebugEnabled()) {
            logger.debug("Event received: " + event.toString());
        }

        // Every direction other than CommIn, including any value added later, blinks the transmit
        // indicator.
        if (event.getCommDirection() == CommunicationsEvent.CommDirection.CommIn) {
            this.rxThread.notifyOfActivity();
        } else {
            this.txThread.notifyOfActivity();
        }
    }

    public void shutdown() {
        this.rxThread.stopTickling();
        this.txThread.stopTickling();
        Raptor.getEventBus().unregister(this);
    }

    private static final class TickleThread extends Thread {
        private final Handler handler;

        private final ImageView led;

        /**
         * The run loop reads this flag without holding the lock, so it is volatile.
         */
        private volatile boolean isRunning = true;
        private final ReentrantLock lock = new ReentrantLock();
        private final Condition activity = lock.newCondition();
        /**
         * Notifications merge into this one flag. Ten events during a blink produce a single extra
         * blink, not ten.
         */
        private final AtomicBoolean hadActivity = new AtomicBoolean(false);

        private TickleThread(Handler handler, ImageView led) {
            this.handler = handler;
            this.led = led;
        }

        public void stopTickling() {
            this.isRunning = false;
            // The interrupt wakes the thread from await or from sleep. run swallows the exception,
            // and the loop then ends because isRunning is false.
            this.interrupt();
        }

        public void notifyOfActivity() {
            final ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // The flag is set before the signal, under the same lock the waiter holds while it
                // checks, so a signal that arrives just before await cannot be lost.
                this.hadActivity.set(true);
                this.activity.signal();
            }
            finally {
                lock.unlock();
            }
        }

        private void waitForActivity() throws InterruptedException {
            final ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // The while loop rechecks after each wakeup. It returns only when stopping or when
                // activity is pending.
                while (this.isRunning && !this.hadActivity.get()) {
                    this.activity.await();
                }
            }
            finally {
                lock.unlock();
            }
        }

        @Override
        public void run() {
            logger.info("Starting comms activity monitoring");

            while (this.isRunning) {
                try {
                    this.waitForActivity();

                    // compareAndSet consumes the pending flag. Any notification that arrives
                    // during the 300 ms sleep sets it again and causes one more blink right after
                    // the "off".
                    if (this.isRunning && this.hadActivity.compareAndSet(true, false)) {
                        this.handler.obtainMessage(WHAT_ON, this.led).sendToTarget();
                        Thread.sleep(300);
                        this.handler.obtainMessage(WHAT_OFF, this.led).sendToTarget();
                    }
                } catch (InterruptedException e) {
                    // ignore
                }
            }

            // If an interrupt lands mid-blink, the image is left at level 1, so a final "off" is
            // posted to leave the indicator dark.
            this.handler.obtainMessage(WHAT_OFF, this.led).sendToTarget();
        }
    }
}
