package bb.gui.man.mps;

import bb.common.WCLoadDetailResult;
import bb.common.WorkCalendarVO;
import bb.common.WorkCenterLoadListResult;
import bb.common.WorkCenterVO;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkOrderItemSeqWCLoadResult;
import bb.common.WorkOrderItemWCLoadResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.ManServerActionManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import twaver.ResizableNode;

/**
 * Time and placement helpers of the work center schedule: day and month starts, hours added with
 * or without the work calendar, the work center bars of the schedule network, and the load of a
 * work center over a period.
 */
public class ScheduleUtil {

	public static final long ONE_HOUR_TIME = 60L * 60L * 1000L;

	public static final long ONE_DAY_TIME = 24L * ONE_HOUR_TIME;

	/**
	 * The work calendar the schedule counts work time with; null counts every hour.
	 */
	private static BB2Calendar workCalendar = null;

	public static void setWorkCalendar(BB2Calendar calendar) {
		workCalendar = calendar;
	}

	public static BB2Calendar getWorkCalendar() {
		return workCalendar;
	}

	public static Date getTodayBegin() {
		return getDayBegin(System.currentTimeMillis());
	}

	private static Date getDayBegin(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public static Date getMonthBegin(long time) {
		Calendar c = Calendar.getInstance();
		c.setTime(getDayBegin(time));
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	public static Date addHour(Date date, double hours) {
		return new Date(date.getTime() + getTimeByHour(hours));
	}

	public static long getTimeByHour(double hours) {
		return Math.round(hours * ONE_HOUR_TIME);
	}

	public static long getTimeByHour(BigDecimal hours) {
		return hours == null ? 0 : getTimeByHour(hours.doubleValue());
	}

	/**
	 * The time between the two instants, in milliseconds.
	 */
	public static long getHours(long startTime, long endTime) {
		return endTime - startTime;
	}

	/**
	 * Adds the hours counting only the work time, in steps of an hour.
	 */
	public static Date addHourWithWorkCalendar(Date start, double hours) {
		return addHourWithWorkCalendar(start, hours, 60);
	}

	/**
	 * Adds the hours counting only the work time of the work calendar, in steps of the unit given
	 * in minutes; without a calendar the hours are added as they are.
	 */
	public static Date addHourWithWorkCalendar(Date start, double hours, long unitMinutes) {
		if (workCalendar == null || hours <= 0) {
			return addHour(start, hours);
		}
		long step = Math.max(unitMinutes, 1) * 60L * 1000L;
		long left = getTimeByHour(hours);
		long time = start.getTime();
		// A calendar without any work time would never finish; after a year the plain sum is used.
		long limit = time + 366L * ONE_DAY_TIME + left;
		while (left > 0 && time < limit) {
			if (isWorkTime(time)) {
				long used = Math.min(step, left);
				left -= used;
				time += used;
			} else {
				time += step;
			}
		}
		return left > 0 ? addHour(start, hours) : new Date(time);
	}

	private static boolean isWorkTime(long time) {
		String day = String.valueOf(getDayBegin(time).getTime());
		if (!workCalendar.isWorkDay(day)) {
			return false;
		}
		Set<BB2WorkPeriod> periods = workCalendar.getExceptionWorkDay(day);
		if (periods == null) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(time);
			periods = workCalendar.getGeneralWorkDay(String.valueOf(c.get(Calendar.DAY_OF_WEEK) - 1));
		}
		// A work day without periods counts as worked all day.
		if (periods == null || periods.isEmpty()) {
			return true;
		}
		return workCalendar.isWorkTime(periods, time - getDayBegin(time).getTime());
	}

	/**
	 * The work calendar of the period, read from the server; the calendar is also kept for the
	 * schedule's work time.
	 */
	public static BB2Calendar getBB2Calendar(Date from, Date to) throws ServerActionException {
		BB2Calendar calendar = new BB2Calendar();
		calendar.setBeginDate(from);
		calendar.setEndDate(to);
		Collection days = ManServerActionManager.getInstance().findAllWorkCalendar(from, to, 1, 0, Integer.MAX_VALUE);
		if (days != null) {
			for (Iterator it = days.iterator(); it.hasNext(); ) {
				WorkCalendarVO day = (WorkCalendarVO) it.next();
				String key = day.getDay() != null && !"".equals(day.getDay()) ? day.getDay()
						: String.valueOf(day.getWorkDate());
				if (day.getTimePeriod() == null || day.getTimePeriod().isEmpty()) {
					calendar.addGeneralWorkDay(new BB2WorkPeriod(key, 0, ONE_DAY_TIME));
				}
				if (day.getTimePeriod() != null) {
					for (Iterator p = day.getTimePeriod().iterator(); p.hasNext(); ) {
						Object period = p.next();
						if (period instanceof BB2WorkPeriod) {
							BB2WorkPeriod w = (BB2WorkPeriod) period;
							calendar.addGeneralWorkDay(new BB2WorkPeriod(key, w.getStartTime(), w.getEndTime()));
						}
					}
				}
			}
		}
		workCalendar = calendar;
		return calendar;
	}

	/**
	 * The work centers the sequences of the work order items run on, read from the server, in the
	 * order they are first used.
	 */
	public static Set<WorkCenterVO> getWorkCenters(List data) throws ServerActionException {
		Set<String> ids = new LinkedHashSet<String>();
		if (data != null) {
			for (Iterator it = data.iterator(); it.hasNext(); ) {
				WorkOrderItemWCLoadResult item = (WorkOrderItemWCLoadResult) it.next();
				if (item == null || item.getItems() == null) {
					continue;
				}
				for (WorkOrderItemSeqWCLoadResult seq : item.getItems()) {
					if (seq.getWorkCenter() != null) {
						ids.add(seq.getWorkCenter());
					}
				}
			}
		}
		Set<WorkCenterVO> result = new LinkedHashSet<WorkCenterVO>();
		for (String id : ids) {
			WorkCenterVO vo = ManServerActionManager.getInstance().getWorkCenterById(id);
			if (vo != null) {
				result.add(vo);
			}
		}
		return result;
	}

	/**
	 * The hours of one run of the sequence for the quantity: the standard set-up plus the standard
	 * hours for each piece.
	 */
	public static BigDecimal getHoursBySeq(WorkInstructionSequenceVO seq, BigDecimal qty) {
		BigDecimal setup = seq.getStdSetup() == null ? BigDecimal.ZERO : seq.getStdSetup();
		BigDecimal hours = seq.getStdHours() == null ? BigDecimal.ZERO : seq.getStdHours();
		return setup.add(hours.multiply(qty == null ? BigDecimal.ONE : qty));
	}

	/**
	 * The actual start when the sequence has one, else its planned start, else the start of today.
	 */
	public static long getStartTime(WorkOrderItemSeqWCLoadResult seq) {
		if (seq.getActualStartDate() != null) {
			return seq.getActualStartDate().getTime();
		}
		if (seq.getStartDate() != null) {
			return seq.getStartDate().getTime();
		}
		return getTodayBegin().getTime();
	}

	private static List<WorkCenterNode> getWorkCenterNodes(Iterator it, String workCenter) {
		List<WorkCenterNode> nodes = new ArrayList<WorkCenterNode>();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof WorkCenterNode && workCenter != null
					&& workCenter.equals(((WorkCenterNode) o).getName())) {
				nodes.add((WorkCenterNode) o);
			}
		}
		// the box's iterator gives the newest first; bars count from the first added, "#1"
		Collections.reverse(nodes);
		return nodes;
	}

	public static WorkCenterNode getFirstWorkCenterNodebyName(Iterator it, String workCenter) {
		List<WorkCenterNode> nodes = getWorkCenterNodes(it, workCenter);
		return nodes.isEmpty() ? null : nodes.get(0);
	}

	/**
	 * The index of the bar of the work center whose band holds y; 0 when none does.
	 */
	public static int getWorkCenterItem(Iterator it, String workCenter, int y) {
		List<WorkCenterNode> nodes = getWorkCenterNodes(it, workCenter);
		for (int i = 0; i < nodes.size(); i++) {
			WorkCenterNode node = nodes.get(i);
			if (y >= node.getLocation().y && y < node.getLocation().y + node.getHeight()) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * The y of the bar the sequence runs on: the bar with the sequence's index, else the first bar
	 * of the work center, else the top of the start day.
	 */
	public static int getWorkOrderItemSeqY(Iterator it, DayNode startDay, String workCenter, int workCenterItem) {
		List<WorkCenterNode> nodes = getWorkCenterNodes(it, workCenter);
		if (nodes.isEmpty()) {
			return startDay == null ? 0 : startDay.getLocation().y;
		}
		int index = workCenterItem >= 0 && workCenterItem < nodes.size() ? workCenterItem : 0;
		return nodes.get(index).getLocation().y;
	}

	/**
	 * One shape over all the bars of the sequence's work center, for keeping a dragged sequence
	 * inside its band.
	 */
	public static ResizableNode getWorkCenterTogetherShape(ScheduleNetwork network, WorkOrderItemSeqNode node) {
		List<WorkCenterNode> nodes = getWorkCenterNodes(network.getDataBox().iterator(),
				node.getWorkOrderItemSeqWCLoadResult().getWorkCenter());
		ResizableNode shape = new ResizableNode();
		if (nodes.isEmpty()) {
			shape.setLocation(node.getLocation());
			shape.setSize(node.getWidth(), node.getHeight());
			return shape;
		}
		int top = Integer.MAX_VALUE;
		int bottom = Integer.MIN_VALUE;
		int left = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		for (WorkCenterNode wc : nodes) {
			top = Math.min(top, wc.getLocation().y);
			bottom = Math.max(bottom, wc.getLocation().y + wc.getHeight());
			left = Math.min(left, wc.getLocation().x);
			right = Math.max(right, wc.getLocation().x + wc.getWidth());
		}
		shape.setLocation(left, top);
		// The band ends at the top of the last bar, where a sequence node may still be placed.
		shape.setSize(right - left, Math.max(bottom - top - node.getHeight(), 0));
		return shape;
	}

	/**
	 * Moves the sequence node onto the top of the work center bar under it, so it lines up with
	 * the bar when it was dropped lower down.
	 */
	public static void autoSuckY(WorkOrderItemSeqNode node) {
		if (node.getDataBox() == null || node.getWorkOrderItemSeqWCLoadResult() == null) {
			return;
		}
		List<WorkCenterNode> nodes = getWorkCenterNodes(node.getDataBox().iterator(),
				node.getWorkOrderItemSeqWCLoadResult().getWorkCenter());
		int y = node.getLocation().y;
		for (WorkCenterNode wc : nodes) {
			if (y >= wc.getLocation().y && y < wc.getLocation().y + wc.getHeight()) {
				node.setLocation(node.getLocation().x, wc.getLocation().y);
				return;
			}
		}
	}

	/**
	 * Sets the load percent of the work center over the period: its loaded hours against the
	 * hours its machines work on the days of the period.
	 */
	public static void calculateWorkLoad(WorkCenterLoadListResult result, Date from, Date to) {
		BigDecimal loaded = BigDecimal.ZERO;
		if (result.getLoadDetailList() != null) {
			for (WCLoadDetailResult detail : result.getLoadDetailList()) {
				if (detail.getHours() != null) {
					loaded = loaded.add(detail.getHours());
				}
			}
		}
		WorkCenterVO wc = null;
		try {
			wc = ManServerActionManager.getInstance().getWorkCenterById(result.getWorkCenter());
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
		}
		BigDecimal capacity = BigDecimal.ZERO;
		if (wc != null && from != null && to != null) {
			long days = Math.max(Math.round((double) (getDayBegin(to.getTime()).getTime() - getDayBegin(from.getTime()).getTime()) / ONE_DAY_TIME) + 1, 1);
			BigDecimal hoursPerDay = wc.getMachineHoursPerDay() == null ? BigDecimal.ZERO : wc.getMachineHoursPerDay();
			BigDecimal qty = wc.getQty() == null || wc.getQty().signum() == 0 ? BigDecimal.ONE : wc.getQty();
			capacity = hoursPerDay.multiply(qty).multiply(new BigDecimal(days));
		}
		if (wc != null) {
			result.setDescription(wc.getDescription());
			result.setQty(wc.getQty());
		}
		result.setHours(loaded);
		result.setHoursAvailable(capacity);
		if (capacity.signum() == 0) {
			result.setPercent(BigDecimal.ZERO);
		} else {
			result.setPercent(loaded.multiply(new BigDecimal(100)).divide(capacity, 2, BigDecimal.ROUND_HALF_UP));
		}
	}
}
