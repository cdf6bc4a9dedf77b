/*
 * Lists work center run-time records for the work center named in quick search. The count query
 * and the page query each build a WorkCenterRunTimeAgent with that work center, no start date and
 * the current time as end date, so both ask the server with the same filter.
 */
package bb.gui.man.wi;

import bb.common.BB2TimeFactory;
import bb.common.WorkCenterRunTimeAgent;
import bb.common.WorkCenterRunTimeListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.util.Collection;

public abstract class WorkInstructionWCRunTimeListUI extends AbstractListUI {

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        WorkCenterRunTimeAgent agent = new WorkCenterRunTimeAgent();
        agent.setWorkCenter(searchText);
        agent.setFromDate(null);
        // The end time is read again in each call, so the count and the page query use separate
        // end times.
        agent.setToDate(BB2TimeFactory.getBB2Time());
        return ManServerActionManager.getInstance().getWorkCenterRunTimeListResultsCount(agent);
    }

    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        WorkCenterRunTimeAgent agent = new WorkCenterRunTimeAgent();
        agent.setWorkCenter(searchText);
        agent.setFromDate(null);
        agent.setToDate(BB2TimeFactory.getBB2Time());
        return ManServerActionManager.getInstance().findWorkCenterRunTimeListResults(agent, firstIndex, length);
    }

    protected Class getVOClass() {
        return WorkCenterRunTimeListResult.class;
    }

    public String getQuickSearchTitle(String searchText) {
        return ManufacturingUtil.getString("WorkInstructionWCRunTimeListUI.2SearchtimeforWC") + " "
                + searchText;
    }
}
