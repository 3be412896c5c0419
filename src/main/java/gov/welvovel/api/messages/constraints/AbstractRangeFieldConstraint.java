/*
 * Holds the inclusive-or-exclusive choice shared by the numeric range constraints, set once by the
 * constructor.
 */
package gov.welvovel.api.messages.constraints;

import gov.welvovel.api.messages.IDataFieldConstraint;

abstract class AbstractRangeFieldConstraint implements IDataFieldConstraint {
    protected boolean isInclusiveRange;

    AbstractRangeFieldConstraint(boolean isInclusiveRange) {
        this.isInclusiveRange = isInclusiveRange;
    }

    public boolean isInclusiveRange() {
        return isInclusiveRange;
    }
}
