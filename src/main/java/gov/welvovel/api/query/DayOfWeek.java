/*
 * Day numbers from 0 for Sunday to 6 for Saturday, as used by addDayOfWeekConstraint.
 */
package gov.welvovel.api.query;

public interface DayOfWeek {
	public static final int
		SUNDAY = 0,
		MONDAY = 1,
		TUESDAY = 2,
		WEDNESDAY = 3,
		THURSDAY = 4,
		FRIDAY = 5,
		SATURDAY = 6;
}
