package gov.welvovel.core.commservices;

import android.widget.Toast;

import gov.welvovel.Raptor;
import gov.welvovel.commons.constants.CommServiceType;

import org.apache.log4j.Logger;

/**
 * This class is a simple extension to ACommService that adds
 * the ability to automatically try to reconnect if the connection
 * is interrupted.
 */
public abstract class ARetryCommService extends ACommService {
    private static final int MAX_RETRY_TIME_UNIT = 8; // 8^2 = 64 seconds max wait between retries

    private static Logger logger = Logger.getLogger(ARetryCommService.class);

    private Thread reconnectThread;

    protected ARetryCommService(CommServiceType type) {
        super(type);
    }

    @Override
    public void commInterrupted() {
        // commIn is stopped but kept, so its listeners can get commPathRestarted after a
        // reconnect. commOut is dropped.
        if(logger.isDebugEnabled()) {
            logger.debug(getDisplayName() + " interrupted. Attempting to reconnect.");
        }

        if (commIn != null) {
            commIn.stopCommIn(false);
        }

        if (commOut != null) {
            commOut.stopCommOut();
            commOut = null;
        }

        Raptor.getUIManager().showToast("Lost connection to " + getDisplayName(), Toast.LENGTH_LONG);

        reconnectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // If the retry is cancelled, this falls back to the base behaviour, a full stop
                // with isExpected false.
                if(reconnect()) {
                    isReconnecting = false;
                    reconnectThread = null;
                    // Listeners come from the commIn kept across the interruption.
                    for (ICommServiceListener listener : commIn.listeners()) {
                        listener.commPathRestarted(ARetryCommService.this);
                    }
                } else {
                    ARetryCommService.super.commInterrupted();
                }
            }
        });

        // Set before the thread starts, so a stop that comes before the thread runs still cancels
        // it.
        isReconnecting = true;
        reconnectThread.start();
    }

    @Override
    public void stopCommService(boolean isExpected) {
        // Cancel first so the retry thread is not reopening while resources close.
        cancelReconnect();
        super.stopCommService(isExpected);
    }

    protected void cancelReconnect() {
        if(isReconnecting) {
            if(logger.isDebugEnabled()) {
                logger.debug(getDisplayName() + " stopped. Canceling reconnect.");
            }

            isReconnecting = false;
            reconnectThread.interrupt();
            reconnectThread = null;
        }
    }

    /**
     * @return True if a reconnection was completed else returns false
     */
    private boolean reconnect()
    {
        boolean reconnected = false;
        int reconnectRetries = 0;

        // There is no attempt limit. The loop ends only on a successful reopen or an interrupted
        // sleep.
        while (isReconnecting) {
            // The counter stops at 8, so the toast keeps showing "Retry #8" from then on.
            if (reconnectRetries < MAX_RETRY_TIME_UNIT) reconnectRetries++;

            Raptor.getUIManager().showToast("Restoring " + getDisplayName() + " - Retry #"
                    + reconnectRetries, Toast.LENGTH_SHORT);

            if (reopenConnection()) {
                isReconnecting = false;
                Raptor.getUIManager().showToast("Reconnected to " + getDisplayName(), Toast.LENGTH_LONG);
                reconnected = true;
                break;
            }

            try
            {
                // Waits are 1, 4, 9 ... 49 seconds, then 64 seconds for every later attempt.
                Thread.sleep(reconnectRetries * reconnectRetries * 1000);
            }
            catch (InterruptedException e) {
                // An interrupt from cancelReconnect ends the loop with false.
                isReconnecting = false;
            }
        }

        return reconnected;
    }

    protected abstract String getDisplayName();

    /**
     * Tries to re-open the connection. This method is called
     * internally while trying to reconnect to a data source.
     *
     * @return true if the connection was successfully re-opened
     */
    protected abstract boolean reopenConnection();
}
