/*
 * Integer codes for field data types, plus default sizes and lookup tables that the prototype and
 * utility classes share.
 */
package gov.welvovel.api.messages;

public interface IDataType {
	static final int BOOLEAN = 1;
	static final int BYTE_ARRAY = 8;
	static final int CUSTOM_TRANSIENT = 10;
	static final int DATE = 7;
	static final int DOUBLE = 6;
	static final int FLOAT = 3;
	static final int INT = 2;
	static final int LONG = 5;
	static final int SHORT = 4;
	static final int STRING = 0;
	static final int STRING_ARRAY = 11;
	static final int BOOLEAN_ARRAY = 12;
	static final int INT_ARRAY = 13;
	static final int FLOAT_ARRAY = 14;
	static final int SHORT_ARRAY = 15;
	static final int LONG_ARRAY = 16;
	static final int DOUBLE_ARRAY = 17;
	static final int DATE_ARRAY = 18;
	
	/**
	 * 10 * 1024 * 1024 = 10485760, which DataFieldPrototype assigns as the length of every
	 * array-type field.
	 */
	static final int DEFAULT_ARRAY_LENGTH = 10 * 1024 * 1024; //Default array length 10MB
	static final int DEFAULT_STRING_LENGTH = 256;
	
	/**
	 * Must stay in ascending order, because DataFieldPrototype validates type codes with
	 * Arrays.binarySearch on this array.
	 */
	static final int[] ALL_KNOWN_DATATYPES = new int[]{IDataType.STRING, IDataType.BOOLEAN,
														IDataType.INT, IDataType.FLOAT, IDataType.SHORT, IDataType.LONG, IDataType.DOUBLE,
														IDataType.DATE, IDataType.BYTE_ARRAY, CUSTOM_TRANSIENT, IDataType.STRING_ARRAY, IDataType.BOOLEAN_ARRAY,
														IDataType.INT_ARRAY, IDataType.FLOAT_ARRAY, IDataType.SHORT_ARRAY, IDataType.LONG_ARRAY,
														IDataType.DOUBLE_ARRAY, IDataType.DATE_ARRAY};

	/**
	 * Indexed by type code: index 8 is "byte[]", index 10 is "transient", and index 9 matches no
	 * type code.
	 */
	public static final String DATATYPE_NAMES[] = {"string", "boolean", "integer", "float", "short", "long", "double",
		          "date", "byte[]", "I Don't Exist", "transient", "string[]","boolean[]",
		          "int[]", "float[]", "short[]", "long[]", "double[]", "date[]"};

}
