package gov.welvovel.dataservices.messagequery;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.query.ComparisonType;
import gov.welvovel.commons.utils.ParcelHelper;

import java.io.Serializable;

/**
 * A field name, comparator, and a value for a data message.
 * <p/>
 * This class represents a constraint on a field from a structured data
 * representation of some information (such as a message); e.g. {@code DATE
 * after 05/20/2009 12:00PM} or {@code SUBJECT = "serious business"}.
 * 
 */
public class FieldConstraint implements Parcelable
{
	/**
	 * @see {@link Creator}
	 */
	public static final Parcelable.Creator<FieldConstraint> CREATOR = new ACreator<FieldConstraint>()
		{
			@Override
			public FieldConstraint[] newArray(int i)
			{
				return new FieldConstraint[i];
			}
			
			@Override
			public FieldConstraint createFromParcel(Parcel source)
			{
				return new FieldConstraint(source);
			}
		};
	
	@Override
	public int describeContents()
	{
		// Nothing written here carries file descriptors.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		ParcelHelper p = new ParcelHelper(dest);
		// The order fieldName, comparator, value must match the parcel constructor; subclasses
		// append their own data after these three.
		p.writeString(fieldName);
		p.writeParcelable(comparator, flags);
		p.writeSerializable(value);
	}
	
	protected FieldConstraint(Parcel source)
	{
		// Reads in the same order writeToParcel writes; a subclass calls this first, then reads
		// its own fields.
		ParcelHelper p = new ParcelHelper(source);
		fieldName = p.readString();
		// getClass() is the runtime class, so a subclass's class loader is used.
		comparator = p.readParcelable(getClass().getClassLoader());
		value = p.readSerializable();
	}
	
	private String fieldName;
	private ComparisonType comparator;
	private Serializable value;
	
	/**
	 * 
	 * @param fieldName
	 *            The name of the field on which to query.
	 * @param comparator
	 *            The comparator.
	 * @param value
	 *            The comparison value. May be null if comparator is
	 *            ComparisonType.ISNULL or ComparisonType.ISNOTNULL. Must be a
	 *            Serializable if it is not null.
	 */
	public FieldConstraint(	String fieldName,
							ComparisonType comparator,
							Serializable value)
	{
		this.fieldName = fieldName;
		this.comparator = comparator;
		this.value = value;
	}
	
	public String getFieldName()
	{
		return fieldName;
	}
	
	public ComparisonType getComparator()
	{
		return comparator;
	}
	
	public Object getValue()
	{
		return value;
	}
	
	@Override
	public String toString()
	{
		StringBuilder s = new StringBuilder("[FieldConstraint: ");
		s.append(fieldName).append(' ').append(comparator.getSymbol());
		// ISNULL and ISNOTNULL take no operand, so the value, which may then be null, is left out.
		if (!comparator.equals(ComparisonType.ISNULL)
			&& !comparator.equals(ComparisonType.ISNOTNULL))
		{
			s.append(' ').append(value);
		}
		s.append(']');
		return s.toString();
	}
}
