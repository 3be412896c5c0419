/*
 * Turns one field of each incoming data message into a displayed value and a State. analyze drops
 * imported messages and messages older than the newest time seen, then reads the configured field
 * by its FieldType. It sets the value either from that field or from a separate value field, then
 * picks the state from the threshold list, which addThreshold keeps sorted ascending by maximum. A
 * state change to anything but Inactive is logged, and value changes are posted on the event bus.
 */
package gov.welvovel.core.plugin.datamonitor;

import android.graphics.Bitmap;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.datamonitor.ADataMonitor;
import gov.welvovel.api.plugin.datamonitor.FieldType;
import gov.welvovel.api.ui.event.DataMonitorPropertyChangeEvent;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.apache.log4j.Logger;

class DataMonitor extends ADataMonitor {

    private static Logger logger = Logger.getLogger(DataMonitor.class);
    /**
     * Newest accepted message time; starting at 0, so any first message with a time of 0 or more
     * passes the age check.
     */
    private long newestRDMTime = 0;

    public DataMonitor(String family, String type) {
        super(family, type);

        // Starts Unknown regardless of defaultState, until setDefaultState or a validation changes
        // it.
        currentState = State.Unknown;
    }

    @Override
    public State getDefaultState() {
        return defaultState;
    }

    /**
     * Also resets the current state to the new default, unlike assigning the field directly.
     */
    public void setDefaultState(State state) {
        defaultState = state;
        currentState = defaultState;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public void addThreshold(Object maxThreshold, State state, boolean inclusive) {
        addThreshold(new Threshold(maxThreshold, state, inclusive));
    }

    @Override
    public void addThreshold(Threshold threshold) {
        // Re-sorting after every add keeps the list ordered for the first-match scans in the
        // validate methods. The comparator casts by fieldType, so set the field type before adding
        // a second threshold.
        thresholdList.add(threshold);

        sortThresholds();
    }

    @Override
    public void setClearable(boolean clearable) {
        this.clearable = clearable;
    }

    @Override
    public void analyze(IRaptorDataMessage rdm) {
        // State and value are captured before processing so the end of the method can detect and
        // describe a change.
        State initialState = getCurrentState();
        String initialValue = getValue();
        final boolean importedMessage = isImportedMessage(rdm);
        // Both checks run before newestRDMTime is updated, so a message is compared only against
        // earlier messages; an equal time is not old.
        final boolean oldMessage = isOldMessage(rdm);

        if (!importedMessage && !oldMessage) {
            // The clock advances even when the message lacks the monitored field.
            if (rdm.hasTime())
                newestRDMTime = rdm.getTime();

            // For the boolean and numeric types, the state always comes from the monitored field.
            // The displayed value comes from the value field when one is configured, and otherwise
            // from the monitored field itself.
            if (rdm.hasField(fieldName)) {
                if (fieldType == FieldType.BOOLEAN) {
                    if (logger.isTraceEnabled()) {
                        logger.trace("FIELDNAME: " + fieldName + ", VALUE: " + rdm.getBoolean(fieldName));
                        logger.trace("VALUEFIELD?: " + valueField);
                    }

                    boolean dataValue = rdm.getBoolean(fieldName);

                    if (valueField)
                        validateValue(rdm);
                    else
                        setValue(dataValue);

                    validateBoolean(dataValue);
                } else if (fieldType == FieldType.INTEGER) {
                    if (logger.isTraceEnabled())
                        logger.trace("FIELDNAME: " + fieldName + ", VALUE: " + rdm.getInt(fieldName));
                    int dataValue = rdm.getInt(fieldName);

                    if (valueField)
                        validateValue(rdm);
                    else
                        setValue(dataValue);

                    validateInt(dataValue);
                } else if (fieldType == FieldType.FLOAT) {
                    if (logger.isTraceEnabled())
                        logger.trace("FIELDNAME: " + fieldName + ", VALUE: " + rdm.getFloat(fieldName));
                    float dataValue = rdm.getFloat(fieldName);

                    if (valueField)
                        validateValue(rdm);
                    else
                        setValue(dataValue);

                    validateFloat(dataValue);
                } else if (fieldType == FieldType.DOUBLE) {
                    if (logger.isTraceEnabled())
                        logger.trace("FIELDNAME: " + fieldName + ", VALUE: " + rdm.getDouble(fieldName));
                    double dataValue = rdm.getDouble(fieldName);

                    if (valueField)
                        validateValue(rdm);
                    else
                        setValue(dataValue);

                    if (logger.isTraceEnabled())
                        logger.trace("FIELDNAME: " + fieldName + ", VALUE: " + rdm.getDouble(fieldName));

                    validateDouble(dataValue);
                } else if (fieldType == FieldType.STRING) {
                    if (logger.isTraceEnabled())
                        logger.trace("FIELDNAME: " + fieldName + ", VALUE: " + rdm.getString(fieldName));

                    // A STRING field gets no threshold check, and its value changes only through a
                    // configured value field.
                    if (valueField)
                        validateValue(rdm);
                } else {
                    if (logger.isTraceEnabled())
                        logger.trace("FIELDNAME: " + fieldName + " VALUE unknown.");
                }
            } else {
                logger.info("Raptor Data Message does not contain: " + fieldName);
            }

        } else if (importedMessage) {
            logger.info("Raptor Data Message was imported, Data Monitor is ignoring");
        } else {
            // Reached only for a timed message older than newestRDMTime; the clock is left
            // unchanged.
            logger.info("Raptor Data Message is older than previous message: " + new Date(rdm.getTime()) + " < " + new Date(newestRDMTime));
        }

        // Logs only real transitions, and never a move into Inactive. Details read "<displayName>
        // went from [<old state> <old value> <field>] to [<new state> <new value> <field>]".
        if ((initialState != getCurrentState()) && (getCurrentState() != State.Inactive)) {
            if (!suppressValueLogging) {
                StringBuilder details = new StringBuilder();
                details.append(displayName).append(" went from [").append(initialState).append(" ").append((Object) initialValue).append(" ").append(getFieldName()).append("] to [").append(getCurrentState()).append(" ").append(getValue()).append(" ").append(getFieldName()).append("]");

                delegate.logDataMonitorStateChangeEvent(this, getCurrentState(), details.toString());
            }
        }
    }

    @Override
    public void suppressValueLogging(boolean flag) {
        suppressValueLogging = flag;
    }

    @Override
    public void setCustomIcon(Bitmap icon) {
        customIcon = icon;
    }

    @Override
    public void setParent(IDataMonitor parent) {
        // A null parent detaches without any callback; a non-null parent is told through
        // onChildAdded.
        this.parent = parent;

        if (parent != null) {
            parent.onChildAdded(this);
        }
    }

    @Override
    public void setShowValueOnDisplay(boolean flag) {
        showValueOnDisplay = flag;
    }

    @Override
    public void setValueFieldType(FieldType fieldType) {
        this.valueFieldType = fieldType;
        // Recomputed in both setters, so the value field is used only once both name and type are
        // non-null, whichever is set first.
        valueField = (valueFieldName != null) && (valueFieldType != null);
    }

    @Override
    public void setValueFieldName(String name) {
        valueFieldName = name;
        valueField = (valueFieldName != null) && (valueFieldType != null);
    }

    @Override
    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }

    @Override
    public void setFieldName(String name) {
        fieldName = name;
    }

    @Override
    protected void setValue(Object newValue) {
        if (logger.isTraceEnabled())
            logger.trace("setMetadataValue = " + newValue);

        // newValue must be non-null. Equality depends on the boxed type, so Integer 5 and Double
        // 5.0 differ and still post an event.
        if (!newValue.equals(value)) {
            Object oldValue = value;
            value = newValue;

            Raptor.getEventBus().post(new DataMonitorPropertyChangeEvent(this, "value", oldValue, newValue));
        }
    }

    @Override
    protected void setMustAcknowledgeAlarm(boolean flag) {
        mustAcknowledgeAlarm = flag;
    }

    protected boolean isImportedMessage(IRaptorDataMessage rdm) {
        boolean isImported = false;
        // A missing flag means the message is not imported.
        if (rdm.hasField("Imported_Message")) {
            isImported = rdm.getBoolean("Imported_Message");
        }
        return isImported;
    }

    /**
     * If the RaptorDataMessage has a time field and the RaptorDataMessage's time is less than the
     * newest message time seen so far, return true.
     */
    private boolean isOldMessage(IRaptorDataMessage rdm) {
        return (rdm.hasTime() && (rdm.getTime() < newestRDMTime));
    }

    /**
     * Orders thresholds by their maximum value.
     */
    private class ThresholdCompare implements Comparator<Threshold> {
        @Override
        public int compare(Threshold t1, Threshold t2) {
            switch (fieldType) {
                case BOOLEAN:
                    // Orders false before true; equal booleans compare as 0.
                    return ((Boolean) t1.getMaxThreshold() == true && (Boolean) t2.getMaxThreshold() == false) ? 1 : ((Boolean) t1.getMaxThreshold() == false && (Boolean) t2.getMaxThreshold() == true) ? -1 : 0;
                case INTEGER:
                    return Integer.compare((Integer) t1.getMaxThreshold(), (Integer) t2.getMaxThreshold());
                case FLOAT:
                case DOUBLE:
                    // FLOAT and DOUBLE compare by the sign of the difference of their double
                    // values. For example, 2.5 minus 10.0 is negative, so 2.5 sorts first.
                    final double d = (((Number) t1.getMaxThreshold()).doubleValue() - ((Number) t2.getMaxThreshold()).doubleValue());
                    return (d > 0 ? 1 : (d < 0 ? -1 : 0));
                default:
                    // Other types, such as STRING, keep thresholds in insertion order, because
                    // Collections.sort is stable.
                    logger.error("Error.  Unrecognized field Type = " + fieldType);
                    return 0;
            }
        }
    }

    private void sortThresholds() {
        Collections.sort(thresholdList, new ThresholdCompare());
    }

    private void validateDouble(double value) {
        State state = defaultState;

        for (Threshold t : thresholdList) {
            // The threshold maximum must be a Double here, a Float in validateFloat and an Integer
            // in validateInt, or the cast throws ClassCastException.
            double thresholdMaxValue = (Double) t.getMaxThreshold();

            // Thresholds act as upper bounds checked in ascending order, so the first hit is the
            // narrowest band. With maxima 10.0 (exclusive) and 50.0 (inclusive), a value of 50.0
            // skips the first and matches the second through inclusiveness. A value of 60.0
            // matches neither and gets the default state.
            if ((value < thresholdMaxValue) || ((value == thresholdMaxValue) && t.isInclusive())) {
                state = t.getState();
                break;
            }
        }

        setState(state);
    }

    private void validateFloat(float value) {
        State state = defaultState;

        for (Threshold t : thresholdList) {
            float maxThresholdValue = (Float) t.getMaxThreshold();
            if ((value < maxThresholdValue) || ((value == maxThresholdValue) && t.isInclusive())) {
                state = t.getState();
                break;
            }
        }
        setState(state);
    }

    /**
     * Same first-match rule as validateDouble, on int maxima.
     */
    private void validateInt(final int value) {
        State state = defaultState;

        for (Threshold t : thresholdList) {
            int maxThresholdValue = (Integer) t.getMaxThreshold();
            if ((value < maxThresholdValue) || ((value == maxThresholdValue) && t.isInclusive())) {
                state = t.getState();
                break;
            }
        }
        setState(state);
    }

    private void validateBoolean(final boolean value) {
        logger.trace("Validating Boolean");
        logger.trace("Value: " + value);
        logger.trace("Current State: " + currentState.name());
        logger.trace("Default State: " + defaultState.name());

        // With thresholds sorted as [false exclusive, true inclusive], a true value fails the
        // equality test on the first but matches through the true-over-false branch and takes its
        // state. A false value matches neither threshold and gets the default.
        State state = defaultState;

        for (Threshold t : thresholdList) {
            logger.trace("Max Threshold: " + t.getMaxThreshold());
            logger.trace("Inclusive: " + t.isInclusive());
            logger.trace("State: " + t.getState());

            boolean thresholdMaxValue = (Boolean) t.getMaxThreshold();

            // A threshold only has a single max value and an inclusive flag, so boolean values are matched specially here.

            if (value == thresholdMaxValue && t.isInclusive()) {
                state = t.getState();
                break;
            } else if (value == true && thresholdMaxValue == false) {
                state = t.getState();

                break;
            }
        }

        logger.trace("Setting State (a): " + state.name());

        setState(state);
    }

    @Override
    protected void validateValue(final IRaptorDataMessage rdm) {
        // The value is left unchanged when the message lacks the value field or the type is
        // unrecognized.
        if (rdm.hasField(valueFieldName)) {
            if (valueFieldType == FieldType.BOOLEAN) {
                if (logger.isTraceEnabled())
                    logger.trace("Validate value for fieldname: " + valueFieldName + " value: " + rdm.getBoolean(valueFieldName));
                setValue(rdm.getBoolean(valueFieldName));
            } else if (valueFieldType == FieldType.INTEGER)
                setValue(rdm.getInt(valueFieldName));
            else if (valueFieldType == FieldType.FLOAT)
                setValue(rdm.getFloat(valueFieldName));
            else if (valueFieldType == FieldType.DOUBLE)
                setValue(rdm.getDouble(valueFieldName));
            else if (valueFieldType == FieldType.STRING)
                setValue(rdm.getString(valueFieldName));
        }
    }

    /**
     * Every monitor compares equal to every other.
     */
    public int compareTo(IDataMonitor another) {
        return 0;
    }
}
