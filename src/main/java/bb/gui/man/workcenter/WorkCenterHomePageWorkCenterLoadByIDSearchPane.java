/*
 * Home-page pane that takes a begin and an end date and opens a work center schedule built from
 * the work order item load results in that range. The dates go into a WorkCenterAgent. The server
 * returns the load rows, and the work center list and calendar passed to the schedule UI are
 * derived from those rows and the agent's date range.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterAgent;
import bb.common.WorkOrderItemWCLoadResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.mps.ScheduleUtil;
import bb.gui.man.mps.WorkCenterScheduleUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Date;
import java.util.List;

public class WorkCenterHomePageWorkCenterLoadByIDSearchPane extends HomePageDoubleRowSearchPane {

    public WorkCenterHomePageWorkCenterLoadByIDSearchPane() {
        // The begin date defaults to the start of today. The end date is 24 × 5 = 120 hours later,
        // so the default window spans five days.
        super(
                ManufacturingUtil.getString("WorkCenterHomePageMpsSearchPane.beginDate"),
                ManufacturingUtil.getString("WorkCenterHomePageMpsSearchPane.endDate"),
                new JDatePicker(ScheduleUtil.getTodayBegin()),
                new JDatePicker(ScheduleUtil.addHour(ScheduleUtil.getTodayBegin(), 24 * 5)),
                ManufacturingUtil.getString("WorkCenterHomePageMpsSearchPane.workLoad"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The agent's constructor arguments are fixed, and its range comes from the two pickers.
        WorkCenterAgent agent = new WorkCenterAgent("J2310", true);
        agent.setMinDate(getBeginDate());
        agent.setMaxDate(getEndDate());
        // The raw cast lets the untyped server result be used as a typed list.
        List<WorkOrderItemWCLoadResult> data = (List) ManServerActionManager.getInstance().getWorkOrderItemWCLoadResults(agent);
        // The shared work calendar is set to null before the schedule and its calendar are built.
        ScheduleUtil.setWorkCalendar(null);
        // The calendar is built from the agent's min and max dates, not read again from the
        // pickers.
        return new WorkCenterScheduleUI(ScheduleUtil.getWorkCenters(data),
                data,
                ScheduleUtil.getBB2Calendar(agent.getMinDate(),agent.getMaxDate()));
    }

    public Date getBeginDate() {
        return ((JDatePicker) super.getComponentOne()).getDate();
    }

    public Date getEndDate() {
        return ((JDatePicker) super.getComponentTwo()).getDate();
    }
}
