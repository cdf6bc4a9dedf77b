/*
 * Exercises BB2Calendar's work-day and work-time rules. Regular periods are keyed by weekday
 * number, and an exception period keyed by a day's millisecond string flips that day. isWorkTime
 * treats each period as including its start and excluding its end.
 */
package bb.gui.man.mps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class BB2CalendarTest {

	/**
	 * clear() zeroes every field first, so the result is local midnight of that day with no
	 * leftover time. The day's epoch milliseconds are then returned as a string, the form
	 * isWorkDay and exception periods take here.
	 */
	private static String day(int year, int month, int date) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, date);
		return String.valueOf(c.getTimeInMillis());
	}

	@Test
	public void regularWeekdaysAreWorkDaysAndExceptionsFlipThem() {
		BB2Calendar calendar = new BB2Calendar();
		// Monday is weekday 1, Sunday 0
		calendar.addGeneralWorkDay(new BB2WorkPeriod("1", 0L, 10L));
		String monday = day(2026, Calendar.DECEMBER, 7);
		String sunday = day(2026, Calendar.DECEMBER, 6);
		String nextMonday = day(2026, Calendar.DECEMBER, 14);
		String nextSunday = day(2026, Calendar.DECEMBER, 13);

		assertTrue(calendar.isWorkDay(monday));
		assertFalse(calendar.isWorkDay(sunday));

		// An exception flips its day: the regular Monday becomes off, the Sunday becomes a work
		// day, and the earlier Monday without an exception stays a work day.
		calendar.addExceptionWorkDay(new BB2WorkPeriod(nextMonday, 0L, 10L));
		calendar.addExceptionWorkDay(new BB2WorkPeriod(nextSunday, 0L, 10L));
		assertFalse(calendar.isWorkDay(nextMonday));
		assertTrue(calendar.isWorkDay(nextSunday));
		assertTrue(calendar.isWorkDay(monday));
	}

	@Test
	public void workPeriodsAreHalfOpen() {
		BB2Calendar calendar = new BB2Calendar();
		// Two periods on weekday 2 cover 100 up to 200 and 300 up to 400.
		calendar.addGeneralWorkDay(new BB2WorkPeriod("2", 100L, 200L));
		calendar.addGeneralWorkDay(new BB2WorkPeriod("2", 300L, 400L));

		// 100 (a start) and 399 are inside, 200 (an end) and the gap at 250 are outside, and
		// weekday 3 has no periods, so 150 is not work time.
		assertTrue(calendar.isWorkTime(calendar.getGeneralWorkDay("2"), 100L));
		assertTrue(calendar.isWorkTime(calendar.getGeneralWorkDay("2"), 399L));
		assertFalse(calendar.isWorkTime(calendar.getGeneralWorkDay("2"), 200L));
		assertFalse(calendar.isWorkTime(calendar.getGeneralWorkDay("2"), 250L));
		assertFalse(calendar.isWorkTime(calendar.getGeneralWorkDay("3"), 150L));
	}
}
