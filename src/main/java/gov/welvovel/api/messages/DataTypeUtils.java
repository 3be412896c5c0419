package gov.welvovel.api.messages;

import java.util.Date;

/**
 * <P>A set of utility methods for working with data fields and their associated
 * data types.</P>
 */
public class DataTypeUtils {

	/**
	 * Private Constructor to prevent creation of a utility class
	 */
	private DataTypeUtils() {
		// No instantiation
	}
	
	/**
	 * Return the {@link Class} equivalent to the specified {@link IDataType} type
	 * 
	 * @param fieldType is the {@link IDataType} type
	 *
	 * @return the {@link Class} associated with the given {@link IDataType}.
	 */
	public static Class<?> getValueTypeForFieldType(int fieldType) {
		
		Class<?> fieldClass;
		
		// Scalars map to wrapper classes, since values arrive boxed as Object. Arrays map to
		// primitive array classes, so an Integer[] does not match INT_ARRAY. CUSTOM_TRANSIENT has
		// no class and throws.
		switch (fieldType) {
		
			case IDataType.BOOLEAN:
				fieldClass = Boolean.class;
				break;
			
			case IDataType.DATE:
				fieldClass = Date.class;
				break;
				
			case IDataType.STRING:
				fieldClass = String.class;
				break;
				
			case IDataType.FLOAT:
				fieldClass = Float.class;
				break;
				
			case IDataType.SHORT:
				fieldClass = Short.class;
				break;
				
			case IDataType.INT:
				fieldClass = Integer.class;
				break;
			
			case IDataType.LONG:
				fieldClass = Long.class;
				break;
				
			case IDataType.DOUBLE:
				fieldClass = Double.class;
				break;
				
			case IDataType.STRING_ARRAY:
				fieldClass = String[].class;
				break;
				
			case IDataType.BOOLEAN_ARRAY:
				fieldClass = boolean[].class;
				break;
				
			case IDataType.DATE_ARRAY:
				fieldClass = Date[].class;
				break;
				
			case IDataType.FLOAT_ARRAY:
				fieldClass = float[].class;
				break;
				
			case IDataType.SHORT_ARRAY:
				fieldClass = short[].class;
				break;
				
			case IDataType.INT_ARRAY:
				fieldClass = int[].class;
				break;
				
			case IDataType.LONG_ARRAY:
				fieldClass = long[].class;
				break;
				
			case IDataType.DOUBLE_ARRAY:
				fieldClass = double[].class;
				break;
				
			case IDataType.BYTE_ARRAY:
				fieldClass = byte[].class;
				break;
				
			default:
				throw new IllegalArgumentException("Unhandled field type: " + fieldType);
		}
		
		return fieldClass;
	}
	
	
	/**
	 * Check if the value being assigned to a field is consistent with the field's data
	 * type.  Throw a WrongDataTypeException if there is a mismatch
	 * 
	 * @param field is the field being assigned
	 * @param value is the value being assigned to the field
	 * 
	 * @throws WrongDataTypeException if the value does not match the field's data type
	 */
	public static void checkDataType(IDataField field, Object value) {
	
		// An unknown field type throws IllegalArgumentException before the value is checked.
		int fieldType = field.getFieldType();
		Class<?> typeClass = DataTypeUtils.getValueTypeForFieldType(fieldType);
		
		// isInstance also accepts subclasses, e.g. a java.sql.Timestamp passes for DATE.
		if (! (typeClass.isInstance(value))) {
			throw new WrongDataTypeException(field.getFieldName(), fieldType, value.getClass());
		}
	}
	
	
	/**
	 * <P>Return a <em>debug-friendly</em> name for the data type.  This is not
	 * intended to be used in messages presented to the user as it is not
	 * internationalized and often refers to internal data types- not classes.</P>
	 * 
	 * @param fieldType
	 * @return the Java-style type name for the given field type (i.e. String[])
	 * 
	 * @throws IllegalArgumentException if the field type is not recognized
	 */
	public static String getNameForType(int fieldType) {
		
		String fieldName;
		
		// These names differ from the labels DataFieldPrototype prints ("int" here, "integer"
		// there); CUSTOM_TRANSIENT throws.
		switch(fieldType) {
		
			case IDataType.BOOLEAN:
				fieldName = "boolean";
				break;
			
			case IDataType.DATE:
				fieldName = "Date";
				break;
				
			case IDataType.STRING:
				fieldName = "String";
				break;
				
			case IDataType.FLOAT:
				fieldName = "float";
				break;
				
			case IDataType.SHORT:
				fieldName = "short";
				break;
				
			case IDataType.INT:
				fieldName = "int";
				break;
			
			case IDataType.LONG:
				fieldName = "long";
				break;
				
			case IDataType.DOUBLE:
				fieldName = "double";
				break;
				
			case IDataType.STRING_ARRAY:
				fieldName = "String[]";
				break;
				
			case IDataType.BOOLEAN_ARRAY:
				fieldName = "boolean[]";
				break;
				
			case IDataType.DATE_ARRAY:
				fieldName = "Date[]";
				break;
				
			case IDataType.FLOAT_ARRAY:
				fieldName = "float[]";
				break;
				
			case IDataType.SHORT_ARRAY:
				fieldName = "short[]";
				break;
				
			case IDataType.INT_ARRAY:
				fieldName = "int[]";
				break;
				
			case IDataType.LONG_ARRAY:
				fieldName = "long[]";
				break;
				
			case IDataType.DOUBLE_ARRAY:
				fieldName = "double[]";
				break;
				
			case IDataType.BYTE_ARRAY:
				fieldName = "byte[]";
				break;
				
			default:
				throw new IllegalArgumentException("Unhandled field type: " + fieldType);
		}
		
		return fieldName;
	}
}
