package bb.gui.man.mps;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Test;

public class ScheduleUtilTest {

	private static Date at(int date, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2026, Calendar.DECEMBER, date, hour, minute);
		return c.getTime();
	}

	@After
	public void noCalendar() {
		ScheduleUtil.setWorkCalendar(null);
	}

	@Test
	public void hoursThatAreNoWholeStepEndWithinTheWorkTime() {
		// Mondays from 8:00 to 16:00
		BB2Calendar calendar = new BB2Calendar();
		calendar.addGeneralWorkDay(new BB2WorkPeriod("1", 8 * ScheduleUtil.ONE_HOUR_TIME, 16 * ScheduleUtil.ONE_HOUR_TIME));
		ScheduleUtil.setWorkCalendar(calendar);

		// one and a half hours in hourly steps, on Monday 7 December
		assertEquals(at(7, 9, 30), ScheduleUtil.addHourWithWorkCalendar(at(7, 8, 0), 1.5, 60));
		// from 15:00 one hour is left for the next Monday
		assertEquals(at(14, 8, 30), ScheduleUtil.addHourWithWorkCalendar(at(7, 15, 0), 1.5, 60));
	}
}
