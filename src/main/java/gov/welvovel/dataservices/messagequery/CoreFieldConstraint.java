package gov.welvovel.dataservices.messagequery;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.query.ComparisonType;
import gov.welvovel.api.query.CoreField;

import java.io.Serializable;

/**
 * A {@code FieldConstraint} that operates on a {@link CoreField}.
 * <p/>
 * This class represents a constraint on a field from a structured data
 * representation of some information (such as a message); e.g. {@code DATE
 * after 05/20/2009 12:00PM} or {@code SUBJECT = "serious business"}.
 * 
 */
public class CoreFieldConstraint extends FieldConstraint
{
	/**
	 * @see {@link Creator}
	 */
	public static final Parcelable.Creator<CoreFieldConstraint> CREATOR = new ACreator<CoreFieldConstraint>()
		{
			@Override
			public CoreFieldConstraint[] newArray(int i)
			{
				return new CoreFieldConstraint[i];
			}
			
			@Override
			public CoreFieldConstraint createFromParcel(Parcel source)
			{
				return new CoreFieldConstraint(source);
			}
		};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Base fields go first so the parcel layout matches the constructor, which reads them
		// through super(source) before this field.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(field, flags);
	}
	
	protected CoreFieldConstraint(Parcel source)
	{
		super(source);
		// Read last, mirroring the write order in writeToParcel.
		field = source.readParcelable(getClass().getClassLoader());
	}
	
	private final CoreField field;
	
	public CoreFieldConstraint(	CoreField field,
								ComparisonType comparator,
								Serializable value)
	{
		// The base name comes from the field's string form, so it agrees with getFieldName; a null
		// field throws here.
		super(field.toString(), comparator, value);
		this.field = field;
	}
	
	public CoreField getField()
	{
		return field;
	}
	
	@Override
	public String getFieldName()
	{
		return field.toString();
	}
	
	@Override
	public String toString()
	{
		// Unlike the base class, the value is always printed, even for ISNULL and ISNOTNULL.
		StringBuilder s = new StringBuilder("[CoreFieldConstraint: ");
		s.append(field)
			.append(' ')
			.append(getComparator().getSymbol())
			.append(' ')
			.append(getValue())
			.append(']');
		return s.toString();
	}
}
