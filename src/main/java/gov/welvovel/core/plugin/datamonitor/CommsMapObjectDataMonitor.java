/*
 * Tracks whether data messages keep arriving. Each counted message marks the monitor Active and
 * stamps the time. A five-second repeating timer, started on the first such message, turns the
 * milliseconds since that stamp into a state through the threshold list, so state degrades during
 * silence without any new message. Deactivate, Shutdown and, when clearing is enabled, a clear all
 * stop the timer and null it out; the next counted message starts a fresh one.
 */
package gov.welvovel.core.plugin.datamonitor;

import android.graphics.BitmapFactory;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEvent;
import gov.welvovel.api.plugin.datamonitor.FieldType;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;

import java.util.TimerTask;

final class CommsMapObjectDataMonitor extends AStockMapObjectDataMonitor {
    private static final String COMMS_TIMER_NAME = "CommsDataMonitor Timer";
    /**
     * Wall-clock milliseconds of the last counted message; the timer measures the gap from this
     * value.
     */
    private long lastMessageTime;
    private TimerTask checkCommsTask;

    /**
     * @param showValueOnDisplay Whether the value is shown on the display.
     */
    public CommsMapObjectDataMonitor(String family, String type, boolean showValueOnDisplay) {
        super(family, type);

        lastMessageTime = 0;

        displayName = "Comms";
        fieldName = "Comms";
        fieldType = FieldType.INTEGER;
        clearable = false;
        setCanBeMuted(true);
        this.showValueOnDisplay = showValueOnDisplay;
        customIcon = BitmapFactory.decodeResource(Raptor.getRaptorActivity().getResources(), R.drawable.comms);
        suppressValueLogging = true;
    }

    /**
     * An overloaded constructor that allows the caller to set the default State of the data monitor
     *
     * @param showValueOnDisplay Whether the value is shown on the display.
     * @param defaultState       The Default State to set the data monitor to
     */
    public CommsMapObjectDataMonitor(String family, String type, boolean showValueOnDisplay, State defaultState) {
        super(family, type);

        lastMessageTime = 0;

        displayName = "Comms";
        fieldName = "Comms";
        fieldType = FieldType.INTEGER;
        clearable = false;
        setCanBeMuted(true);
        this.showValueOnDisplay = showValueOnDisplay;
        customIcon = BitmapFactory.decodeResource(Raptor.getRaptorActivity().getResources(), R.drawable.comms);
        suppressValueLogging = true;

        // Assigned directly rather than through setDefaultState, so the current state stays
        // Unknown, as set by the DataMonitor constructor, until a message or timer tick changes
        // it.
        this.defaultState = defaultState;
    }

    @Override
    public void analyze(IRaptorDataMessage rdm) {
        // Manually placed locations and imported messages are skipped entirely: they neither
        // refresh the timestamp nor start the timer.
        if (rdm.isManuallyGeneratedLocation() || isImportedMessage(rdm)) {
            return;
        }

        lastMessageTime = System.currentTimeMillis();
        // The "established" event is logged only on the transition into Active, not on every
        // message.
        if (State.Active != currentState)
            delegate.logDataMonitorStateChangeEvent(this, State.Active, fieldName + " established");
        setState(State.Active);
        // The null check keeps a single timer running; stopTimerTask resets the field so a later
        // message can restart it.
        if (checkCommsTask == null)
            startTimerTask();

        if (valueField)
            validateValue(rdm);
    }

    @Override
    public void onDataMonitorEvent(DataMonitorEvent event) {
        State oldState = getCurrentState();

        switch (event.getEventType()) {
            case AlarmClear:
            case DoubleClick:
                if (clearable) {
                    // Clearing acts only when the state or the uncleared alarm state is not
                    // Unknown and the monitor is not currently Active. Both constructors set
                    // clearable to false, so this branch needs setClearable(true).
                    if (oldState != State.Unknown || getUnclearedAlarmState() != State.Unknown) {
                        if (oldState != State.Active) {
                            stopTimerTask();
                            clear(State.Unknown);
                            delegate.fireStateChange(this, currentState, State.Unknown);
                        }
                    }
                }
                break;
            case Deactivate:
                if (oldState != State.Unknown) {
                    stopTimerTask();
                    deactivate();
                    delegate.fireStateChange(this, oldState, State.Unknown);
                }
                break;
            // Shutdown resets the state directly and fires no state-change notification.
            case Shutdown:
                stopTimerTask();
                currentState = State.Unknown;
                break;
            default:
                super.onDataMonitorEvent(event);
        }
    }

    private void stopTimerTask() {
        if (checkCommsTask != null) {
            checkCommsTask.cancel();
            checkCommsTask = null;
        }
    }

    @Override
    public void suppressValueLogging(boolean flag) {
        suppressValueLogging = flag;
    }

    private void startTimerTask() {
        checkCommsTask = new CheckCommsTask(this);
        // The initial delay is 0, so the first check runs at once and then every 5000 ms.
        delegate.getTimerService().scheduleAtFixedRate(COMMS_TIMER_NAME, checkCommsTask, 0, (long) 5 * 1000);
    }

    private class CheckCommsTask extends TimerTask {
        private IDataMonitor dataMonitor;

        CheckCommsTask(IDataMonitor dataMonitor) {
            this.dataMonitor = dataMonitor;
        }

        @Override
        public void run() {
            int deltaT = (int) (System.currentTimeMillis() - lastMessageTime);

            validateInt(deltaT);
        }

        private void validateInt(final int value) {
            State state = getDefaultState();

            // Takes the first threshold whose maximum lies above the gap, or equals it when
            // inclusive. With maxima 10000 then 30000, a 12400 ms gap fails the first and matches
            // the second. A gap past every maximum falls back to the default state.
            for (Threshold t : thresholds()) {
                int thresholdMaxValue = (Integer) t.getMaxThreshold();
                if ((value < thresholdMaxValue) || ((value == thresholdMaxValue) && t.isInclusive())) {
                    state = t.getState();
                    break;
                }
            }

            // If the comms state changed log an event
            if (state != currentState) {
                // Entering Inactive is not logged; any other change is logged with the gap in
                // whole seconds, so 12400 ms reads "No comms for over 12 seconds".
                if (state != State.Inactive)
                    delegate.logDataMonitorStateChangeEvent(dataMonitor, state, "No comms for over " + ((value / 1000)) + " seconds");
            }

            setState(state);
        }

    }

}
