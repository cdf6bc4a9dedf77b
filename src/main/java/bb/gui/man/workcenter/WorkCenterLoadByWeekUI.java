package bb.gui.man.workcenter;

import bb.common.WorkCenterAgent;
import bb.common.WorkOrderItemWCLoadResult;
import bb.gui.ServerActionException;
import bb.gui.man.mps.ScheduleUtil;
import bb.gui.man.mps.WorkCenterScheduleUI;
import bb.gui.server.ManServerActionManager;

import java.util.Date;
import java.util.List;

/**
 * The schedule of every work center from the start of today over the given number of days.
 */
public class WorkCenterLoadByWeekUI extends WorkCenterScheduleUI {

	public WorkCenterLoadByWeekUI(int days) throws ServerActionException {
		this(createAgent(days));
	}

	private WorkCenterLoadByWeekUI(WorkCenterAgent agent) throws ServerActionException {
		this(agent, loadData(agent));
	}

	private WorkCenterLoadByWeekUI(WorkCenterAgent agent, List<WorkOrderItemWCLoadResult> data) throws ServerActionException {
		super(ScheduleUtil.getWorkCenters(data), data, ScheduleUtil.getBB2Calendar(agent.getMinDate(), agent.getMaxDate()));
	}

	private static WorkCenterAgent createAgent(int days) {
		WorkCenterAgent agent = new WorkCenterAgent("", true);
		Date from = ScheduleUtil.getTodayBegin();
		agent.setMinDate(from);
		agent.setMaxDate(ScheduleUtil.addHour(from, 24 * days));
		return agent;
	}

	private static List<WorkOrderItemWCLoadResult> loadData(WorkCenterAgent agent) throws ServerActionException {
		// The work calendar is reset before the schedule is built from new data.
		ScheduleUtil.setWorkCalendar(null);
		return ManServerActionManager.getInstance().getWorkOrderItemWCLoadResults(agent);
	}
}
