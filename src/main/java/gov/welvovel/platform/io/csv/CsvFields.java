/*
 * Defines the column names, display labels and type labels used for CSV map-object data, and
 * translates between them and IDataType codes. A static block fills five lookup maps once at class
 * load, and the getters only read them, so no call order is required. A typical import goes from a
 * header label through getField to a column name, then through getFieldType and getDataType to a
 * type code. parseFieldValue then turns the cell text into a typed value and can also store it on
 * a message.
 */
package gov.welvovel.platform.io.csv;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.commons.date.DateFormatSet;
import gov.welvovel.commons.security.Base64;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class CsvFields 
{
	static Logger logger = Logger.getLogger(CsvFields.class);
	
	/**
	 * Column names as they appear in the CSV data; the twelve from id through time are the keys of
	 * CSV_2_GUI and TYPE_MAP.
	 */
	public static final String TYPE = "type";
	public static final String VERSION = "version";
	public static final String ID = "id";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String ELEVATION = "elevation";
	public static final String MANUALLY_GENERATED_LOCATION = "manually_generated_location"; 
	public static final String PITCH = "pitch";
	public static final String HEADING = "heading";
	public static final String ROLL = "roll";
	public static final String SPEED = "speed";
	public static final String MOTION = "motion";
	public static final String EVENT = "event";
	public static final String TIME = "time";
	public static final String RECEIVE_TIME = "receive_time";
	
	public static final String KEY = "key";
	
	// Types
	public static final String STRING = "String";
	public static final String BOOLEAN = "True/False";
	public static final String INTEGER = "Integer";
	public static final String FLOAT = "Decimal (Float)";
	public static final String SHORT = "Integer (Short)";
	public static final String LONG = "Integer (Long)";
	public static final String DOUBLE = "Decimal (Double)";
	public static final String DATE = "Date";
	public static final String BYTES = "Bytes";
	public static final String STRING_ARRAY = "List of Strings";
	public static final String BOOLEAN_ARRAY = "List of True/False";
	public static final String INT_ARRAY = "List of Integers (Integer)";
	public static final String FLOAT_ARRAY = "List of Decimals (Float)";
	public static final String SHORT_ARRAY = "List of Integers (Short)";
	public static final String LONG_ARRAY = "List of Integers (Long)";
	public static final String DOUBLE_ARRAY = "List of Decimals (Double)";
	public static final String DATE_ARRAY = "List of Dates";
	
	
	// Other
	public static final String CUSTOM = "Custom";
	
	// pretty names
	public static final String FRIENDLY_TYPE = "Map Object Type";
	public static final String FRIENDLY_VERSION = "Map Object Version";
	public static final String FRIENDLY_ID = "Unit ID";
	public static final String FRIENDLY_LATITUDE = "Latitude";
	public static final String FRIENDLY_LONGITUDE = "Longitude";
	public static final String FRIENDLY_ELEVATION = "Elevation";
	public static final String FRIENDLY_MANUALLY_GENERATED_LOCATION = "Is manually generated location"; 
	public static final String FRIENDLY_PITCH = "Pitch";
	public static final String FRIENDLY_HEADING = "Heading";
	public static final String FRIENDLY_ROLL = "Roll";
	public static final String FRIENDLY_SPEED = "Speed";
	public static final String FRIENDLY_MOTION = "Motion";
	public static final String FRIENDLY_EVENT = "Event";
	public static final String FRIENDLY_TIME = "Time";
	
	private static final int MAX_STRING_LENGTH = 256;

	/**
	 * Display label to column name: the fourteen friendly labels, plus CUSTOM, which maps to
	 * itself.
	 */
	private static final Map<String, String> GUI_2_CSV;
	/**
	 * Column name to display label, covering only the twelve exportable columns, so type, version
	 * and Custom have no entry here.
	 */
	private static final Map<String, String> CSV_2_GUI;
	/**
	 * Type label to IDataType code, with one entry for each of the seventeen type labels.
	 */
	private static final Map<String, Integer> GUI_2_DATA_FIELD;
	/**
	 * IDataType code to type label; it is not the exact inverse of GUI_2_DATA_FIELD, because FLOAT
	 * maps to the Double label and SHORT and LONG map to the plain Integer label.
	 */
	private static final Map<Integer, String> DATA_FIELD_2_GUI;
	/**
	 * Column name to the type label its values use, for the same twelve columns as CSV_2_GUI.
	 */
	private static final Map<String, String> TYPE_MAP;
	/**
	 * This class writes the maps only in this block, at class load.
	 */
	static
	{
		GUI_2_CSV = new HashMap<String, String>();
		GUI_2_CSV.put(FRIENDLY_TYPE, TYPE);	
		GUI_2_CSV.put(FRIENDLY_VERSION, VERSION);	
		GUI_2_CSV.put(FRIENDLY_ID, ID);	
		GUI_2_CSV.put(FRIENDLY_LATITUDE, LATITUDE);	
		GUI_2_CSV.put(FRIENDLY_LONGITUDE, LONGITUDE);	
		GUI_2_CSV.put(FRIENDLY_ELEVATION, ELEVATION);	
		GUI_2_CSV.put(FRIENDLY_MANUALLY_GENERATED_LOCATION, MANUALLY_GENERATED_LOCATION);	
		GUI_2_CSV.put(FRIENDLY_PITCH, PITCH);	
		GUI_2_CSV.put(FRIENDLY_HEADING, HEADING);	
		GUI_2_CSV.put(FRIENDLY_ROLL, ROLL);	
		GUI_2_CSV.put(FRIENDLY_SPEED, SPEED);	
		GUI_2_CSV.put(FRIENDLY_MOTION, MOTION);	
		GUI_2_CSV.put(FRIENDLY_EVENT, EVENT);	
		GUI_2_CSV.put(FRIENDLY_TIME, TIME);	
		GUI_2_CSV.put(CUSTOM, CUSTOM);
		CSV_2_GUI = new HashMap<String, String>();
		CSV_2_GUI.put(ID, FRIENDLY_ID);	
		CSV_2_GUI.put(LATITUDE, FRIENDLY_LATITUDE);	
		CSV_2_GUI.put(LONGITUDE, FRIENDLY_LONGITUDE);	
		CSV_2_GUI.put(ELEVATION, FRIENDLY_ELEVATION);	
		CSV_2_GUI.put(MANUALLY_GENERATED_LOCATION, FRIENDLY_MANUALLY_GENERATED_LOCATION);	
		CSV_2_GUI.put(PITCH, FRIENDLY_PITCH);	
		CSV_2_GUI.put(HEADING, FRIENDLY_HEADING);	
		CSV_2_GUI.put(ROLL, FRIENDLY_ROLL);	
		CSV_2_GUI.put(SPEED, FRIENDLY_SPEED);	
		CSV_2_GUI.put(MOTION, FRIENDLY_MOTION);	
		CSV_2_GUI.put(EVENT, FRIENDLY_EVENT);	
		CSV_2_GUI.put(TIME, FRIENDLY_TIME);
		GUI_2_DATA_FIELD = new HashMap<String, Integer>();
		GUI_2_DATA_FIELD.put(STRING, IDataType.STRING);
		GUI_2_DATA_FIELD.put(BOOLEAN, IDataType.BOOLEAN);
		GUI_2_DATA_FIELD.put(INTEGER, IDataType.INT);
		GUI_2_DATA_FIELD.put(FLOAT, IDataType.FLOAT);
		GUI_2_DATA_FIELD.put(SHORT, IDataType.SHORT);
		GUI_2_DATA_FIELD.put(LONG, IDataType.LONG);
		GUI_2_DATA_FIELD.put(DOUBLE, IDataType.DOUBLE);
		GUI_2_DATA_FIELD.put(DATE, IDataType.DATE);
		GUI_2_DATA_FIELD.put(BYTES, IDataType.BYTE_ARRAY);
		GUI_2_DATA_FIELD.put(STRING_ARRAY, IDataType.STRING_ARRAY);
		GUI_2_DATA_FIELD.put(BOOLEAN_ARRAY, IDataType.BOOLEAN_ARRAY);
		GUI_2_DATA_FIELD.put(INT_ARRAY, IDataType.INT_ARRAY);
		GUI_2_DATA_FIELD.put(FLOAT_ARRAY, IDataType.FLOAT_ARRAY);
		GUI_2_DATA_FIELD.put(SHORT_ARRAY, IDataType.SHORT_ARRAY);
		GUI_2_DATA_FIELD.put(LONG_ARRAY, IDataType.LONG_ARRAY);
		GUI_2_DATA_FIELD.put(DOUBLE_ARRAY, IDataType.DOUBLE_ARRAY);
		GUI_2_DATA_FIELD.put(DATE_ARRAY, IDataType.DATE_ARRAY);
		DATA_FIELD_2_GUI = new HashMap<Integer, String>();
		DATA_FIELD_2_GUI.put(IDataType.STRING, STRING);
		DATA_FIELD_2_GUI.put(IDataType.BOOLEAN, BOOLEAN);
		DATA_FIELD_2_GUI.put(IDataType.INT, INTEGER);
		// Thus getDataType(getDataString(IDataType.FLOAT)) yields IDataType.DOUBLE, and a SHORT or
		// LONG code comes back as IDataType.INT, so a label taken from this map does not always
		// give back the same code.
		DATA_FIELD_2_GUI.put(IDataType.FLOAT, DOUBLE);
		DATA_FIELD_2_GUI.put(IDataType.SHORT, INTEGER);
		DATA_FIELD_2_GUI.put(IDataType.LONG, INTEGER);
		DATA_FIELD_2_GUI.put(IDataType.DOUBLE, DOUBLE);
		DATA_FIELD_2_GUI.put(IDataType.DATE, DATE);
		DATA_FIELD_2_GUI.put(IDataType.BYTE_ARRAY, BYTES);
		DATA_FIELD_2_GUI.put(IDataType.STRING_ARRAY, STRING_ARRAY);
		DATA_FIELD_2_GUI.put(IDataType.BOOLEAN_ARRAY, BOOLEAN_ARRAY);
		DATA_FIELD_2_GUI.put(IDataType.INT_ARRAY, INT_ARRAY);
		DATA_FIELD_2_GUI.put(IDataType.FLOAT_ARRAY, FLOAT_ARRAY);
		DATA_FIELD_2_GUI.put(IDataType.SHORT_ARRAY, SHORT_ARRAY);
		DATA_FIELD_2_GUI.put(IDataType.LONG_ARRAY, LONG_ARRAY);
		DATA_FIELD_2_GUI.put(IDataType.DOUBLE_ARRAY, DOUBLE_ARRAY);
		DATA_FIELD_2_GUI.put(IDataType.DATE_ARRAY, DATE_ARRAY);
		TYPE_MAP = new HashMap<String, String>();
		TYPE_MAP.put(ID, STRING);
		TYPE_MAP.put(LATITUDE, DOUBLE);
		TYPE_MAP.put(LONGITUDE, DOUBLE);
		TYPE_MAP.put(ELEVATION, DOUBLE);
		TYPE_MAP.put(MANUALLY_GENERATED_LOCATION, BOOLEAN); 
		TYPE_MAP.put(PITCH, DOUBLE);	
		TYPE_MAP.put(HEADING, DOUBLE);	
		TYPE_MAP.put(ROLL, DOUBLE);
		TYPE_MAP.put(SPEED, DOUBLE);
		TYPE_MAP.put(MOTION, BOOLEAN);	
		TYPE_MAP.put(EVENT, STRING);	
		TYPE_MAP.put(TIME, DATE);	
	}
	
	/**
	 * A label missing from GUI_2_CSV is returned unchanged, so a custom header such as "fuel"
	 * passes through as the column "fuel"; null comes back as null.
	 */
	public static String getField(String friendlyName) 
	{
		String field = GUI_2_CSV.get(friendlyName);
		if (field == null)
			field = friendlyName;
		return field;
	}
	
	/**
	 * Returns null for any name outside the twelve built-in columns, type and version included.
	 */
	public static String getFriendlyField(String fieldName)
	{
		return CSV_2_GUI.get(fieldName);
	}

	/**
	 * An unknown label makes the map return null, and unboxing that to int throws
	 * NullPointerException, so the label must be one of those from getDataTypes.
	 */
	public static int getDataType(String csvDataType) 
	{
			return GUI_2_DATA_FIELD.get(csvDataType);
	}
	
	/**
	 * Gives a type label, not a code; pass it to getDataType for the code, e.g. "latitude" gives
	 * "Decimal (Double)", then IDataType.DOUBLE. Returns null for columns outside TYPE_MAP.
	 */
	public static String getFieldType(String fieldName)
	{
		return (TYPE_MAP.get(fieldName));
	}
	
	/**
	 * Returns null for a code with no entry.
	 */
	public static String getDataString(int dataType)
	{
		return DATA_FIELD_2_GUI.get(dataType);
	}
	
	/**
	 * Returns the map's live key-set view, which iterates in hash order rather than declaration
	 * order; removing from it removes from the map.
	 */
	public static Collection<String> getDataTypes()
	{
		return GUI_2_DATA_FIELD.keySet();
	}
	
	/**
	 * The same kind of live view, over GUI_2_CSV's labels, Custom included.
	 */
	public static Collection<String> getFriendlyFields()
	{
		return GUI_2_CSV.keySet();
	}
	
	/**
	 * Builds a new array on each call; it lists the twelve display labels in export column order,
	 * leaving out type, version and Custom.
	 */
	public static String[] getExportFields()
	{
		return new String[] {FRIENDLY_ID, FRIENDLY_LATITUDE, FRIENDLY_LONGITUDE, FRIENDLY_ELEVATION,
							FRIENDLY_MANUALLY_GENERATED_LOCATION, FRIENDLY_PITCH, FRIENDLY_HEADING, FRIENDLY_ROLL,
							FRIENDLY_SPEED, FRIENDLY_MOTION, FRIENDLY_EVENT, FRIENDLY_TIME};
	}

	// List values are separated by "|*|"
	public static Object parseFieldValue(int type, String value, String name, String pattern, IPrePersistRaptorDataMessage msg) 
		throws ParseException, NumberFormatException
	{
		// type selects the parser, and the parsed value is returned; when msg is non-null it is
		// also stored on msg under name. An unknown type logs an error, leaves msg untouched and
		// returns null. The number parsers throw NumberFormatException on bad text, while
		// Boolean.parseBoolean never throws and yields true only for "true" in any letter case.
		Object o = null;
		switch(type)
		{
		case IDataType.STRING:
			o = value;
			if (msg != null)
				msg.setString(name, (String) o);
			break;
		case IDataType.BOOLEAN:
			o = Boolean.parseBoolean(value);
			if (msg != null)
				msg.setBoolean(name, (Boolean)o);
			break;
		case IDataType.INT:
			o = Integer.parseInt(value);
			if (msg != null)
				msg.setInt(name, (Integer)o);
			break;
		case IDataType.FLOAT:
			o = Float.parseFloat(value);
			if (msg != null)
				msg.setFloat(name, (Float)o);
			break;
		case IDataType.SHORT:
			o = Short.parseShort(value);
			if (msg != null)
				msg.setShort(name, (Short)o);
			break;
		case IDataType.LONG:
			o = Long.parseLong(value);
			if (msg != null)
				msg.setLong(name, (Long)o);
			break;
		case IDataType.DOUBLE:
			o = Double.parseDouble(value);
			if (msg != null)
				msg.setDouble(name, (Double)o);
			break;
		case IDataType.DATE:
			// pattern is used only here. A new SimpleDateFormat on each call means no formatter is
			// shared between threads. Text that does not match makes parse with a ParsePosition
			// return null rather than throw, and that null is returned and stored.
			DateFormat df = new SimpleDateFormat(pattern);
			o = df.parse(value, new ParsePosition(0));
			if (msg != null)
				msg.setDate(name, (Date)o);
			break;
		case IDataType.BYTE_ARRAY:
			// The cell text is Base64, decoded by the project's Base64 helper.
			o = Base64.decode(value);
			if (msg != null)
				msg.setByteArray(name, (byte[])o);
			break;
		case IDataType.STRING_ARRAY:
			// Unlike the other list types, no empty check is done here, so an empty cell gives a
			// one-element array holding "". String.split also drops trailing empty pieces, so
			// "a|*|b|*|" gives {"a", "b"}.
			o = value.split("\\|\\*\\|");
			if (msg != null)
				msg.setStringArray(name, (String[])o);
			break;
		case IDataType.BOOLEAN_ARRAY:
			// Any element other than "true" becomes false, e.g. "true|*|yes" gives {true, false}.
			String[] split = value.split("\\|\\*\\|");
			
			int booleanLength = 0;
			// Splitting an empty cell yields {""}; this check turns that into a zero-length array
			// instead of one element read as false.
			if (isEmptyArray(split))
				booleanLength = 0;
			else
				booleanLength = split.length;
			
			boolean[] booleans  = new boolean[booleanLength];
			for (int j = 0; j < booleanLength; j++)
			{
				booleans[j]= Boolean.parseBoolean(split[j]);
			}
			o = booleans;
			if (msg != null)
				msg.setBooleanArray(name, (boolean[])o);
			break;
		case IDataType.INT_ARRAY:
			// E.g. "1|*|2|*|3" gives {1, 2, 3}, while the leading empty piece in "|*|4" makes
			// parseInt throw NumberFormatException.
			String[] ssplit = value.split("\\|\\*\\|");
			
			int intLength;
			if (isEmptyArray(ssplit))
				intLength = 0;
			else
				intLength = ssplit.length;
			
			int[] ints = new int[intLength];
			for (int j = 0; j < intLength; j++)
			{
				ints[j]= Integer.parseInt(ssplit[j]);
			}
			o = ints;

			if (msg != null)
				msg.setIntArray(name, (int[])o);
			break;
		case IDataType.FLOAT_ARRAY:
			String[] ffsplit = value.split("\\|\\*\\|");
			
			int floatLength;
			if (isEmptyArray(ffsplit))
				floatLength = 0;
			else
				floatLength = ffsplit.length;
			
			float[] floats = new float[floatLength];
			for (int j = 0; j < floatLength; j++)
			{
				floats[j]= Float.parseFloat(ffsplit[j]);
			}
			o = floats;
			if (msg != null)
				msg.setFloatArray(name, (float[])o);
			break;
		case IDataType.SHORT_ARRAY:
			String[] sssplit = value.split("\\|\\*\\|");
			
			int shortLength;
			if (isEmptyArray(sssplit))
				shortLength = 0;
			else
				shortLength = sssplit.length;
			
			short[] shorts = new short[shortLength];
			for (int j = 0; j < shortLength; j++)
			{
				// Values outside -32768 to 32767, such as "40000", throw NumberFormatException.
				shorts[j]= Short.parseShort(sssplit[j]);
			}
			o = shorts;
			if (msg != null)
				msg.setShortArray(name, (short[])o);
			break;
		case IDataType.LONG_ARRAY:
			String[] lsplit = value.split("\\|\\*\\|");
			
			int longLength;
			if (isEmptyArray(lsplit))
				longLength = 0;
			else
				longLength = lsplit.length;
			
			long[] longs = new long[longLength];
			for (int j = 0; j < longLength; j++)
			{
				longs[j]= Long.parseLong(lsplit[j]);
			}
			o = longs;
			if (msg != null)
				msg.setLongArray(name, (long[])o);
			break;
		case IDataType.DOUBLE_ARRAY:
			String[] dsplit = value.split("\\|\\*\\|");
			
			int doubleLength;
			if (isEmptyArray(dsplit))
				doubleLength = 0;
			else
				doubleLength = dsplit.length;
			
			double[] doubles = new double[doubleLength];
			for (int j = 0; j < doubleLength; j++)
			{
				doubles[j]= Double.parseDouble(dsplit[j]);
			}
			o = doubles;
			if (msg != null)
				msg.setDoubleArray(name, (double[])o);
			break;
		case IDataType.DATE_ARRAY:	
			String[] dtsplit = value.split("\\|\\*\\|");
			
			int dateLength;
			if (isEmptyArray(dtsplit))
				dateLength = 0;
			else
				dateLength = dtsplit.length;
			
			// For date lists the pattern argument is not used; one DateFormatSet is built per call
			// and parses every element.
			DateFormatSet allDateFormats = new DateFormatSet();
			Date[] dates  = new Date[dateLength];
			for (int j = 0; j < dateLength; j++)
			{
				dates[j] = allDateFormats.parseDate(dtsplit[j]);
			}
			o = dates;
			if (msg != null)
				msg.setDateArray(name, (Date[])o);
			break;
		default:
			logger.error("Unknown data type on field name "+name+": "+type);
		}
		
		// o is still null here if the default branch ran.
		return o;
	}
	
	/**
	 * True only for the one-element {""} array that split returns for an empty string; a cell
	 * holding only separators, such as "|*|", splits to zero elements and so gets length zero
	 * anyway.
	 */
	private static boolean isEmptyArray(String[] ssplit) 
	{
		return ssplit.length == 1 && ssplit[0].equals("");
	}
}
