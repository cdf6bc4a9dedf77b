/*
 * Fixes the server clock through BB2TimeFactory at two times of day and asks
 * ECNPastDueDateRenderer whether an open change due yesterday at 15:00 is past due at each.
 */
package bb.gui.swing.renderer;

import static org.junit.Assert.assertFalse;

import bb.common.BB2TimeFactory;
import bb.common.EngineeringChangeListResult;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;

/**
 * An open change due yesterday afternoon is not yet past due today, in the morning as in the
 * afternoon.
 */
public class ECNPastDueDateRendererTest {

	/**
	 * Puts the server clock back to the real time after each test, so the fixed times do not carry
	 * into later tests.
	 */
	@After
	public void resetServerTime() {
		BB2TimeFactory.initServerTime(System.currentTimeMillis());
	}

	@Test
	public void pastDueDoesNotChangeWithTheTimeOfDay() {
		EngineeringChangeListResult ecn = new EngineeringChangeListResult();
		ecn.setStatus("OPEN");
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DATE, -1);
		due.set(Calendar.HOUR_OF_DAY, 15);
		due.set(Calendar.MINUTE, 0);
		due.set(Calendar.SECOND, 0);
		due.set(Calendar.MILLISECOND, 0);
		ECNPastDueDateRenderer renderer = new ECNPastDueDateRenderer();

		// 9:30 today falls before the due time of day and 15:30 after it, so the two checks cover
		// both sides of 15:00.
		BB2TimeFactory.initServerTime(today(9));
		assertFalse(renderer.isPastDue(due.getTime(), ecn));
		BB2TimeFactory.initServerTime(today(15));
		assertFalse(renderer.isPastDue(due.getTime(), ecn));
	}

	/**
	 * Returns today at the given hour and 30 minutes, with 500 ms, so the moment never lands on a
	 * whole second.
	 */
	private static long today(int hour) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 30);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 500);
		return c.getTimeInMillis();
	}
}
