package gov.welvovel.api.messages.constraints;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataFieldConstraint;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

/**
 * A constraint that accepts every value. Its parcel form is the CONSTRAINT_EMPTY code alone.
 */
public class EmptyFieldConstraint implements IDataFieldConstraint
{
	public EmptyFieldConstraint()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(CONSTRAINT_EMPTY);
	}

	@Override
	public void validate(IMapPointData data) throws InvalidConstraintException
	{
	}
}
