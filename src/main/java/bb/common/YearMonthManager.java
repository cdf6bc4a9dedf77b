package bb.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Converts between dates and year-month codes. A code is the English three-letter month and the
 * two-digit year, for example "Jan09", the form the general ledger months use.
 */
public class YearMonthManager {

	private static final String PATTERN = "MMMyy";

	private YearMonthManager() {
	}

	private static SimpleDateFormat createFormat() {
		SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.ENGLISH);
		format.setLenient(false);
		return format;
	}

	/**
	 * The code of the month that holds the date, for example "Mar24".
	 */
	public static String getYearMonth(Date date) {
		return createFormat().format(date);
	}

	/**
	 * The codes of every month from the month of from to the month of to, in calendar order. The
	 * set is empty when to lies in an earlier month than from.
	 */
	public static Set<String> getYearMonths(Date from, Date to) {
		Set<String> months = new LinkedHashSet<String>();
		Calendar cal = Calendar.getInstance();
		cal.setTime(getMonthFirstDate(getYearMonth(from)));
		Date last = getMonthFirstDate(getYearMonth(to));
		while (!cal.getTime().after(last)) {
			months.add(getYearMonth(cal.getTime()));
			cal.add(Calendar.MONTH, 1);
		}
		return months;
	}

	/**
	 * Midnight at the start of the first day of the month.
	 * @throws IllegalArgumentException if the code is not a year-month code
	 */
	public static Date getMonthFirstDate(String yearMonth) {
		try {
			return createFormat().parse(yearMonth);
		} catch (ParseException ex) {
			throw new IllegalArgumentException("Not a year-month code: " + yearMonth);
		}
	}

	/**
	 * The last millisecond of the last day of the month, so that a range ending here takes in the
	 * whole month.
	 */
	public static Date getMonthEndDate(String yearMonth) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(getMonthFirstDate(yearMonth));
		cal.add(Calendar.MONTH, 1);
		cal.add(Calendar.MILLISECOND, -1);
		return cal.getTime();
	}
}
