// Stand-in for the Basic4Android runtime's DateTime: ticks (milliseconds) in the default time zone.
// Written for this app.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateTime {
	private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static void setTimeFormat(String format) {
		timeFormat = format;
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat).format(ticks);
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat(timeFormat).format(ticks);
	}

	/** The ticks moved by whole years, months and days of the calendar. */
	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = calendar(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	private static Calendar calendar(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c;
	}

	public static int GetYear(long ticks) {
		return calendar(ticks).get(Calendar.YEAR);
	}

	public static int GetMonth(long ticks) {
		return calendar(ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_MONTH);
	}

	public static int GetHour(long ticks) {
		return calendar(ticks).get(Calendar.HOUR_OF_DAY);
	}

	public static int GetMinute(long ticks) {
		return calendar(ticks).get(Calendar.MINUTE);
	}

	public static int GetSecond(long ticks) {
		return calendar(ticks).get(Calendar.SECOND);
	}

	/** The default time zone's offset now, in hours. */
	public static double getTimeZoneOffset() {
		return TimeZone.getDefault().getOffset(getNow()) / 3600000.0;
	}
}
