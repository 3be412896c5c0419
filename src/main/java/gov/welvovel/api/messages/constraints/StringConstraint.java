package gov.welvovel.api.messages.constraints;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Length constraint on a string field that can also be narrowed to a fixed list of literals or to
 * a regular expression. When both are set, both checks run, and they run after the length check.
 */
public class StringConstraint extends AbstractLengthFieldConstraint
{
	private static final Logger logger = Logger.getLogger(StringConstraint.class);
	
	private String regexPattern = null;
	private List<String> enumValues = null;
	
	/**
	 * Reads the fields in the order writeToParcel writes them: a flag int, the length limits, then
	 * the pattern, then the list. Only a flag of exactly 1 restores nillable.
	 */
	public StringConstraint(Parcel source)
	{
		super(source.readInt() == 1);
		minLength = source.readLong();
		maxLength = source.readLong();
		length = source.readLong();
		regexPattern = source.readString();
		enumValues = source.createStringArrayList();
	}

	public StringConstraint(boolean isNillable) 
	{
		super(isNillable);
	}
	
	public StringConstraint(boolean isNillable, long length)
	{
		super(isNillable, length);
	}
	
	public StringConstraint(boolean isNillable, long minLength, long maxLength)
	{
		super(isNillable, minLength, maxLength);
	}
	
	public StringConstraint(boolean isNillable, String regexPattern)
	{
		super(isNillable);
		this.regexPattern = regexPattern;
	}

	/**
	 * Restrict the value to an enumeration of possibilities.
	 * @param enumValues The strings to use. For example, if a field has enumeration possibilities of "Low", "Medium", and "High", 
	 * this list would be {"Low", "Medium", "High"}. A copy of this list is used and therefore later changes to the list 
	 * will not be reflected in this object.
	 * 
	 *  @throws IllegalArgumentException If the parameter is null
	 */
	public StringConstraint(boolean isNillable, List<String> enumValues)
	{
		super(isNillable);
		
		if (enumValues == null) throw new IllegalArgumentException("Parameter 'enumValues' must not be null");
		
		this.enumValues = new ArrayList<String>();
		this.enumValues.addAll(enumValues);
	}
	
	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// constraint kind marker, then the nillable flag the parcel constructor reads first
		dest.writeInt(CONSTRAINT_STRING);
		dest.writeInt(isNillable ? 1 : 0);
		dest.writeLong(minLength);
		dest.writeLong(maxLength);
		dest.writeLong(length);
		dest.writeString(this.regexPattern);
		dest.writeStringList(this.enumValues);
	}
	
	public int describeContents() { return 0; }
	
	/**
	 * Retrieve the possibilities for this field. If no enumeration was set, this method will return a null.
	 */
	public List<String> getEnumValues() { 
		// Returns a copy, so callers cannot change the accepted values.
		if (enumValues == null) return null;
		List<String> returnValue = new ArrayList<String>();
		for(String s: enumValues){
			returnValue.add(s);
		} 
		return returnValue;
	}
	
	public String getRegexPattern(){
		return regexPattern;
	}
	
	/**
	 * Ensure that the input value (converted to a string using {@link Object#toString}) conforms to the requirements of the constraint.
	 * 
	 * @throws InvalidConstraintException if the specified value does not conform to the constraint.
	 */
	public void validate(IMapPointData field) throws InvalidConstraintException
	{
		super.validate(IDataType.STRING, field);
		
		// A null allowed through by the nillable check has no literal or pattern to match.
		if (field.getValue() == null) return;
		
		if (enumValues != null) 
		{
			if (logger.isDebugEnabled()) logger.debug("Attempting to validate against a list of " + enumValues.toString());
			
			// This is an exact, case-sensitive match against the value's toString(). For example,
			// "low" fails for {"Low", "Medium", "High"}.
			if (!enumValues.contains(field.getValue().toString()))
				throw new InvalidConstraintException(field.getFieldName(), IDataType.STRING, "Value '" + field.getValue() + "' not found within list of acceptable literal values");
		}
		
		if (regexPattern != null)
		{
			if (logger.isDebugEnabled()) logger.debug("Attempting to validate against a regular expression of:  " + regexPattern);
			
			// The pattern is compiled on every call. matches() requires the whole string to match,
			// so "a+" rejects "aab".
			Pattern p = Pattern.compile(regexPattern);
			Matcher m = p.matcher(field.getValue().toString());
			
			if (!m.matches())
				throw new InvalidConstraintException(field.getFieldName(), IDataType.STRING, "Value '" + field.getValue() + "' does not match the regex pattern: " + regexPattern);
		}
	}
}
