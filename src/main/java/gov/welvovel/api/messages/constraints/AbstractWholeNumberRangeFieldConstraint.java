/*
 * Shared range check for whole-number constraints. The int, long and short subclasses widen their
 * bounds and values to long, so one comparison serves all of them.
 */
package gov.welvovel.api.messages.constraints;

import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

abstract class AbstractWholeNumberRangeFieldConstraint extends AbstractRangeFieldConstraint {

    AbstractWholeNumberRangeFieldConstraint(boolean isInclusiveRange) {
        super(isInclusiveRange);
    }

    void validate(int dataType, IMapPointData data,
                  long comparisonMinValue, long value,
                  long comparisonMaxValue) throws InvalidConstraintException {
        boolean isValid;
        // Exclusive mode rejects the bounds. With bounds 1 and 10, a value of 10 passes when
        // inclusive and fails when exclusive, while 11 fails in both modes.
        if (isInclusiveRange)
            isValid = value >= comparisonMinValue && value <= comparisonMaxValue;
        else
            isValid = value > comparisonMinValue && value < comparisonMaxValue;

        if (!isValid) {
            // The mode word is added to the message, which is thrown with the field name and type
            // code.
            String s = isInclusiveRange ? "inclusive" : "exclusive";

            throw new InvalidConstraintException(data.getFieldName(), dataType,
                    "Assigned value of " + value + " is outside of the range (" + s + "): "
                            + comparisonMinValue + " <= n <= " + comparisonMaxValue);
        }
    }

}
