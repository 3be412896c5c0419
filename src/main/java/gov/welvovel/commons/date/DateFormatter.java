/*
 * Static helpers convert between epoch milliseconds, Date objects and strings in a named time
 * zone. They also split a duration into year, week, day, hour, minute and second counts and sum
 * such counts back, and they render durations as clock text or rough spoken estimates. All
 * duration work shares the millisecond unit constants below, so the split and the sum stay
 * consistent with each other.
 */
package gov.welvovel.commons.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.log4j.Logger;

public class DateFormatter {

	private static Logger logger = Logger.getLogger(DateFormatter.class);
	
	/**
	 * Each unit is built from the one before it; YEAR_TIME is 52 weeks, which is 364 days rather
	 * than a calendar year.
	 */
	private static long	SECOND_TIME = 1000;
	private static long MINUTE_TIME = 60 * SECOND_TIME;
	private static long HOUR_TIME = 60 * MINUTE_TIME;
	private static long DAY_TIME = 24 * HOUR_TIME;
	private static long WEEK_TIME = 7 * DAY_TIME;
	private static long YEAR_TIME = 52 * WEEK_TIME;
	
	public static int getHourOfTheDayFromTime (long time) {
		// The calendar is in UTC, so the hour ranges 0 to 23 in UTC whatever the device zone; time
		// 3,600,000 gives 1.
		Calendar aCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		aCalendar.setTime(new Date (time));
		return aCalendar.get(Calendar.HOUR_OF_DAY);
	}
	
	public static int getDayOfTheWeekFromTime (long time) {
		Calendar aCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		aCalendar.setTime(new Date (time));
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; time 0 fell on a Thursday, giving
		// 5.
		return aCalendar.get(Calendar.DAY_OF_WEEK);
	}
	
	public static String formatDate (String date, String dateFormat, String timeZone) {
		String result = null;
		// Parses with the default locale's medium date style; if the text doesn't match, the input
		// string is returned unchanged.
		SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance ();
		try {
			Date parsedDate = df.parse (date);
			result = formatDate (parsedDate, dateFormat, timeZone);
		} catch (ParseException e) {
			// If we can't parse it, punt
			result = date;
		}
		
		return result;
	}
	
	public static String formatDate (long date, String dateFormat, String timeZone) {
		Date parsedDate = new Date (date);
		return formatDate (parsedDate, dateFormat, timeZone);
	}
	
	public static String formatDate (Date date, String dateFormat, String timeZone) {
		String result = null;
		SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance();
		// The default date instance only serves as a SimpleDateFormat to reconfigure; applyPattern
		// replaces its pattern, and an unrecognised zone ID yields GMT from TimeZone.getTimeZone.
		df.applyPattern (dateFormat);
		df.setTimeZone (TimeZone.getTimeZone(timeZone));
		result = df.format (date);
		return result;
	}
	
	public static Date parseDate (String date, String dateFormat, String timeZone) {
		Date result = null;
		try {
			SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance ();
			df.applyPattern (dateFormat);
			df.setTimeZone (TimeZone.getTimeZone(timeZone));
			result = df.parse (date);
		}
		catch (ParseException e) {
			// Return null by default
		}
		// Null when the text does not match the pattern.
		return result;
	}

	public static TimeZone getTimeZone (String timeZone) {
		return TimeZone.getTimeZone(timeZone);
	}
	
	public static long getTimeFromSimplifiedTime (HashMap <TimePeriod, Long> aTimePeriodMap) {
		long totalTime = 0;
		// Adds each count times its unit length; absent keys add nothing, and a null value throws
		// on unboxing. For example, HOURS 1 and MINUTES 30 give 5,400,000.
		for (TimePeriod aTimePeriod : aTimePeriodMap.keySet()) {
			switch (aTimePeriod) {
			case SECONDS:
				totalTime += aTimePeriodMap.get(aTimePeriod) * SECOND_TIME; 
				break;
			case MINUTES:
				totalTime += aTimePeriodMap.get(aTimePeriod) * MINUTE_TIME; 
				break;
			case HOURS:
				totalTime += aTimePeriodMap.get(aTimePeriod) * HOUR_TIME; 
				break;
			case DAYS:
				totalTime += aTimePeriodMap.get(aTimePeriod) * DAY_TIME; 
				break;
			case WEEKS:
				totalTime += aTimePeriodMap.get(aTimePeriod) * WEEK_TIME; 
				break;
			case YEARS:
				totalTime += aTimePeriodMap.get(aTimePeriod) * YEAR_TIME; 
				break;
			}
		}
		logger.debug("getTimeFromSimplifiedTime = " + totalTime);
		return totalTime;
	}
	
	public static Map <TimePeriod, Long> getSimplifiedTime (long time) {
		Map <TimePeriod, Long>aMap = new HashMap<>();
		long remainder = time;
		
		// Divides greedily from the largest unit down, and any remainder under a second is
		// dropped. For example, 90,061,000 gives 0 years, 0 weeks, 1 day, 1 hour, 1 minute and 1
		// second.
		long years = remainder / YEAR_TIME;
		aMap.put(TimePeriod.YEARS, years);
		remainder -= years * YEAR_TIME;
		
		long weeks = remainder / WEEK_TIME;
		aMap.put(TimePeriod.WEEKS, weeks);
		remainder -= weeks * WEEK_TIME;
		
		long days = remainder / DAY_TIME;
		aMap.put(TimePeriod.DAYS, days);
		remainder -= days * DAY_TIME;
		
		long hours = remainder / HOUR_TIME;
		aMap.put(TimePeriod.HOURS, hours);
		remainder -= hours * HOUR_TIME;
		
		long minutes = remainder / MINUTE_TIME;
		aMap.put(TimePeriod.MINUTES, minutes);
		remainder -= minutes * MINUTE_TIME;
		
		long seconds = remainder / SECOND_TIME;
		aMap.put(TimePeriod.SECONDS, seconds);
		remainder -= seconds * SECOND_TIME;
		
		logger.debug("years = " + years + " weeks = " + weeks + " days = " + 
				days +" hours = " + hours + " minutes = " + minutes + " seconds = " + seconds);
		return aMap;
	}
	
	public static String formatPrecise(long millis) {
	    long[] s = millisToHMS(millis);
	    // Each field is padded to two digits; 3,723,000 gives "01:02:03".
	    return String.format("%02d:%02d:%02d", s[0], s[1], s[2]);
	}
	
	// Under 10 minutes: round to the nearest minute
	// Under 55 minutes: round to the nearest 10 minutes
	// Otherwise: round to the nearest 30 minutes, shown as hours and minutes
	public static String formatEstimate(long millis) {
		String s;
		
		if (millis < MINUTE_TIME ) {
			s = "less than 1 minute";
		} else if (millis < 10 * MINUTE_TIME ) {
			// Rounds to the nearest whole minute, and the multiply and divide by MINUTE_TIME
			// cancel out. For example, 150,000 is 2.5 minutes, which rounds to "about 3 minutes".
			long j = MINUTE_TIME * Math.round(millis/(double)MINUTE_TIME) / MINUTE_TIME;
			s = "about " + j + (j > 1 ? " minutes" : " minute");
		} else if (millis < 55 * MINUTE_TIME ) {
			// For example, 1,500,000 is 25 minutes, or 2.5 tens, which rounds to 3 and gives
			// "about 30 minutes".
			long j = 10 * MINUTE_TIME * Math.round(millis/(double)(10 * MINUTE_TIME)) / MINUTE_TIME;
			s = "about " + j + " minutes";
		} else {
			// For example, 6,000,000 is 3.33 half-hours, which rounds to 3, so 5,400,000 prints as
			// "about 1 hour 30 minutes".
			long millis2 = 30 * MINUTE_TIME * Math.round(millis/(double)(30 * MINUTE_TIME));
			long hours = (millis2 / HOUR_TIME);
			s = "about " + hours + (hours > 1 ? " hours" : " hour");
			long min = (millis2 / MINUTE_TIME) % 60;
			if(min > 0) {
				s += " " + min + " minutes";
			}
		}
		
		return s;
	}

	public static long getTimeFromValues(int year, int month, int day,
			int hour, int min, int sec) {
		Calendar aCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The month is Calendar's zero-based month, so 0 means January.
		aCalendar.set(year, month, day, hour, min, sec);
		return aCalendar.getTimeInMillis();
	}
	
	 // Hours are taken modulo 60
	 private static long[] millisToHMS(long millis) {
	     long[] t = new long[3];
	     t[0] = (long) ((Math.floor((double)millis/(double)HOUR_TIME) % 60));
	     t[1] = (long) ((Math.floor((double)millis/(double)MINUTE_TIME) % 60));
	     t[2] = (long) (Math.floor((double)millis/(double)SECOND_TIME) % 60);
	     return t;
	 }
	 
	 /**
	  * Keys for the maps that getSimplifiedTime returns and getTimeFromSimplifiedTime reads.
	  */
	 public enum TimePeriod {
		 YEARS("years"),
		 WEEKS("weeks"),
		 DAYS("days"),
		 HOURS("hours"),
		 MINUTES("minutes"),
		 SECONDS("seconds");
		 
		 private final String name;
		 
		 private TimePeriod (String name) {
			 this.name = name;
		 }
		 
		 public String getName () {
			 return name;
		 }

	 }
	 
}
