/*
 * Shared range check for floating-point constraints. Subclasses pass their bounds and the value as
 * doubles, and a value outside the bounds throws InvalidConstraintException with the field name
 * and type code.
 */
package gov.welvovel.api.messages.constraints;

import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

abstract class AbstractFractionRangeFieldConstraint extends AbstractRangeFieldConstraint {

	AbstractFractionRangeFieldConstraint(boolean isInclusiveRange) {
		super(isInclusiveRange);
	}

	void validate(int dataType, IMapPointData data, double comparisonMinValue, double value, double comparisonMaxValue) throws InvalidConstraintException {
		boolean isValid;
		// Inclusive mode accepts the bounds themselves and exclusive mode rejects them. With
		// bounds 0.0 and 1.0, a value of 1.0 passes only when the range is inclusive.
		if (isInclusiveRange)
			isValid = value >= comparisonMinValue && value <= comparisonMaxValue;
		else
			isValid = value > comparisonMinValue && value < comparisonMaxValue;

		if (!isValid) {
			String s = isInclusiveRange ? "inclusive" : "exclusive";

			throw new InvalidConstraintException(data.getFieldName(), dataType,
					"Assigned value of " + value + " is outside of the range (" + s + "): " + comparisonMinValue + " <= n <= " + comparisonMaxValue);
		}
	}
}
