/*
 * Fetches the work center loads of the item's whole work order from the server and keeps only the
 * loads whose key equals the given item key. It then hands them to the shared schedule screen,
 * together with their work centers and a calendar spanning one year from the start of today. The
 * public constructor routes through loadData, so the filtering is finished before the superclass
 * constructor runs.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterAgent;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemWCLoadResult;
import bb.gui.ServerActionException;
import bb.gui.man.mps.ScheduleUtil;
import bb.gui.man.mps.WorkCenterScheduleUI;
import bb.gui.server.ManServerActionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The schedule of the sequences of one work order item on their work centers.
 */
public class WorkCenterLoadByWOUI extends WorkCenterScheduleUI {

	public WorkCenterLoadByWOUI(WorkOrderItemPK pk) throws ServerActionException {
		this(loadData(pk));
	}

	private WorkCenterLoadByWOUI(List<WorkOrderItemWCLoadResult> data) throws ServerActionException {
		// The calendar spans 24 * 365 = 8760 hours after the start of today, whatever dates the
		// loaded data holds.
		super(ScheduleUtil.getWorkCenters(data), data, ScheduleUtil.getBB2Calendar(ScheduleUtil.getTodayBegin(),
				ScheduleUtil.addHour(ScheduleUtil.getTodayBegin(), 24 * 365)));
	}

	/**
	 * The loads of the work order, kept only for its item.
	 */
	private static List<WorkOrderItemWCLoadResult> loadData(WorkOrderItemPK pk) throws ServerActionException {
		// The work calendar is cleared before the new loads are fetched.
		ScheduleUtil.setWorkCalendar(null);
		WorkCenterAgent agent = new WorkCenterAgent("", true);
		agent.setWorkOrder(pk.getWorkOrderNumber());
		// Only the work order number goes into the agent, so the server returns loads for every
		// item of that order, and the loop below narrows them to one item; a null result gives an
		// empty list.
		Collection all = (Collection) ManServerActionManager.getInstance().getWorkOrderItemWCLoadResults(agent);
		List<WorkOrderItemWCLoadResult> data = new ArrayList<WorkOrderItemWCLoadResult>();
		if (all != null) {
			for (Iterator it = all.iterator(); it.hasNext(); ) {
				WorkOrderItemWCLoadResult item = (WorkOrderItemWCLoadResult) it.next();
				if (pk.equals(item.getPk())) {
					data.add(item);
				}
			}
		}
		return data;
	}
}
