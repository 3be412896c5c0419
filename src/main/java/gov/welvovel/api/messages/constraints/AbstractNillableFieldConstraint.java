/*
 * Base for constraints that may forbid null values. validate throws InvalidConstraintException
 * when isNillable is false and the value is null, and the length and date constraints run this
 * check first.
 */
package gov.welvovel.api.messages.constraints;

import gov.welvovel.api.messages.IDataFieldConstraint;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

abstract class AbstractNillableFieldConstraint implements IDataFieldConstraint {
    protected boolean isNillable;

    public boolean isNillable() {
        return isNillable;
    }

    AbstractNillableFieldConstraint(boolean isNillable) {
        this.isNillable = isNillable;
    }

    void validate(int dataType, IMapPointData data) throws InvalidConstraintException {
        // When isNillable is true, a null passes here and later checks must cope with it.
        if (!isNillable)
            if (null == data.getValue())
                throw new InvalidConstraintException(data.getFieldName(), dataType, "Assigned value must not be null");
    }
}
