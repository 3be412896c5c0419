package gov.welvovel.core.persist;

import android.database.Cursor;

import gov.welvovel.commons.utils.StringUtils;

import java.util.BitSet;
import java.util.List;

import org.apache.log4j.Logger;

public class QueryUtils
{
	private static final Logger logger = Logger.getLogger(QueryUtils.class);
	
	/**
	 * Create a string such as "in (1,2,3)" given a list of IDs.
	 */
	public static String getIdListInClause(List<Integer> ids) {
	    return "in (" + StringUtils.join(ids) + ")";
	}
	
	/**
	 * Create a string such as "in (1,2,3)" given a BitSet with high bits set matching the IDs.
	 */
	public static String getIdListInClause(BitSet bits) {
	    return "in (" + getIdListForBinding(bits) + ")";
	}

	/**
	 * Create a string such as "1,2,3" given a list of IDs (used for binding to a SQL statement)
	 */
	public static String getIdListForBinding(List<Integer> ids) {
	    return StringUtils.join(ids);
	}
	
	/**
	 * Create a string such as "1,2,3" given a BitSet with high bits set matching the IDs (used for binding to a SQL statement)
	 */
	public static String getIdListForBinding(BitSet bits) {
	    // BitSet.toString gives "{1, 3, 5}", so stripping the braces leaves "1, 3, 5" with spaces.
	    // An empty set gives "".
	    String s = bits.toString();
	    return s.substring(1, s.length() - 1);
	}
	
	private QueryUtils() {} // prevent instantiation
	
	/**
	 * Convert a column type that was retrieved as a string into a Cursor field type, or -1 if unknown
	 */
	public static int convertStringTypeToCursorType(String type) {
		int cursorType;
		if (type.equalsIgnoreCase("integer"))
			cursorType = Cursor.FIELD_TYPE_INTEGER;
		else if (type.equalsIgnoreCase("real"))
			cursorType = Cursor.FIELD_TYPE_FLOAT;
		else if (type.equalsIgnoreCase("text"))
			cursorType = Cursor.FIELD_TYPE_STRING;
		else if (type.equalsIgnoreCase("blob"))
			cursorType = Cursor.FIELD_TYPE_BLOB;
		else {
			logger.error("Unknown column type: "+type);
			cursorType = -1;
		}
		return cursorType;
	}
}
