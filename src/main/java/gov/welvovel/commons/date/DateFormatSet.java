package gov.welvovel.commons.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * List of date formats that should work for parsing most dates.
 * 
 */
public class DateFormatSet {

    public static final String ISO_8601_DATE_FORMAT_NO_TZ = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZ";
    public static final String ISO_8601_DATE_FORMAT_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public static final String RFC_822_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss ZZZ";
    
    private static final Logger logger = Logger.getLogger(DateFormatSet.class);

	private final List < DateFormat >		dateFormats;

	/**
	 *	Adds all the formats that I think make sense to use.
	 */
	public DateFormatSet () {
		// Order matters: parse ignores trailing text and the first success wins, so longer
		// patterns come before their prefixes. With "yyyy-MM-dd HH:mm" first, "2020-01-02
		// 10:20:30" would lose its seconds.
		dateFormats = new ArrayList < DateFormat > ();

		// RFC 822 style
		dateFormats.add (new SimpleDateFormat (RFC_822_DATE_FORMAT));

		// ISO 8601 with numeric time zone
		dateFormats.add (new SimpleDateFormat (ISO_8601_DATE_FORMAT));
		// ISO 8601 with literal 'Z'
		dateFormats.add (new SimpleDateFormat (ISO_8601_DATE_FORMAT_Z));
		// Missing time zone support.
		dateFormats.add (new SimpleDateFormat (ISO_8601_DATE_FORMAT_NO_TZ));

		// No T in format
		dateFormats.add (new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss ZZZ"));
		dateFormats.add (new SimpleDateFormat ("yyyy-MM-dd hh:mm:ss a"));
		dateFormats.add (new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss"));
		dateFormats.add (new SimpleDateFormat ("yyyy-MM-dd HH:mm"));
		
		dateFormats.add (new SimpleDateFormat ("yyyy.MM.dd HH:mm:ss ZZZ"));
		dateFormats.add (new SimpleDateFormat ("yyyy.MM.dd hh:mm:ss a"));
		dateFormats.add (new SimpleDateFormat ("yyyy.MM.dd HH:mm:ss"));
		dateFormats.add (new SimpleDateFormat ("yyyy.MM.dd HH:mm"));
		dateFormats.add (new SimpleDateFormat ("yyyy.MM.dd"));
		
		// More common formats
		dateFormats.add (new SimpleDateFormat ("MM/dd/yyyy hh:mm:ss a"));
		dateFormats.add (new SimpleDateFormat ("MM/dd/yyyy HH:mm:ss"));
		dateFormats.add (new SimpleDateFormat ("MM/dd/yyyy HH:mm"));
		dateFormats.add (new SimpleDateFormat ("MM/dd/yyyy"));		
		
		// Month and day names here and in the built-in instances below follow the default locale.
		dateFormats.add (new SimpleDateFormat ("EEE, dd MMM yyyy"));
		dateFormats.add (new SimpleDateFormat ("yyyy-MM-dd"));
		dateFormats.add (new SimpleDateFormat ("dd-MMM-yy"));

		// Date format examples - including time
		dateFormats.add (new SimpleDateFormat ("EEE, MMM d, ''yy"));
		dateFormats.add (new SimpleDateFormat ("h:mm a"));
		dateFormats.add (new SimpleDateFormat ("K:mm a, z"));
		dateFormats.add (new SimpleDateFormat ("HH:mm:ss"));
		dateFormats.add (new SimpleDateFormat ("HH:mm"));

		// Built-in formats
		dateFormats.add (DateFormat.getDateInstance (DateFormat.SHORT));
		dateFormats.add (DateFormat.getDateInstance (DateFormat.MEDIUM));
		dateFormats.add (DateFormat.getDateInstance (DateFormat.LONG));
		dateFormats.add (DateFormat.getDateInstance (DateFormat.FULL));

		// Set initial time zone to UTC.
		TimeZone aTimeZone = TimeZone.getTimeZone("UTC");
		// Fields absent from the string, including the zone, default to UTC. This covers only the
		// formats created here.
		for (DateFormat aDateFormat : dateFormats) {
			aDateFormat.setTimeZone(aTimeZone);
		}
	}

	/**
	 *	Adds to the current set of date formats
	 *	@param	format	The new date format to be added
	 */
	public void addFormat (final SimpleDateFormat format) {
		// Appended last, so it is tried only after every format set up by the constructor, and it
		// keeps its own time zone.
		dateFormats.add (format);
	}

	/**
	 *	Returns list of date formats
	 */
	public List <? extends DateFormat > getFormats () {
		// Read-only view; later addFormat calls show through it.
		return Collections.unmodifiableList (dateFormats);
	}

	/**
	 * Returns the first format that parses dateStr, in the same order parseDate uses, or null when
	 * none does.
	 */
	public DateFormat findFormat (final String dateStr) {

		if (dateStr == null) {
			throw new IllegalArgumentException ("Parameter 'dateStr' may not be null");
		}

		for (DateFormat aDateFormat : dateFormats) {
			try {
				aDateFormat.parse (dateStr);
				return aDateFormat;
			}
			catch (ParseException e) {
				// Try the next format
			}
		}

		// Not found
		return null;
	}

	/**
	 *	Tries to parse the date string based on the formats set previously.  The
	 *	first match will be returned.  Returns null if unable to find a match.
	 *	@param	dateStr	Date string to be parsed.
	 *	@exception	IllegalArgumentException	If date string is null
	 */
	public Date parseDate (final String dateStr) {

		if (dateStr == null) {
			throw new IllegalArgumentException ("Parameter 'dateStr' may not be null");
		}

		Date result = null;
		if (logger.isDebugEnabled()) logger.debug ("parsing date: " + dateStr);
		// Stops at the first format whose parse succeeds; result stays null when all of them
		// throw. SimpleDateFormat instances carry parse state, so one set should not be used by
		// several threads at once.
		for (DateFormat aDateFormat : dateFormats) {
			try {
				result = aDateFormat.parse (dateStr);
				if (logger.isDebugEnabled () && result != null) {
					logger.debug ("Date: " + result.toString () + 
							"  From: " + dateStr + "  Format: " +
							aDateFormat.toString ());
				}
				break;
			}
			catch (ParseException e) {
				// Try the next format
			}
		}

		return result;
	}

}
