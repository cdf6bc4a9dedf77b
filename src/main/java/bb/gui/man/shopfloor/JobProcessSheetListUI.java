/*
 * Provides a paged list screen of job process sheet summaries. Quick search passes the search
 * text, first index and page length to the server, and the count for the same text comes from a
 * separate server call. Rows are JobProcessSheetListResult objects, and their actions come from
 * JobProcessSheetActionManager. The class is abstract, so a concrete subclass supplies whatever
 * the base list still requires.
 */
package bb.gui.man.shopfloor;

import bb.common.JobProcessSheetListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.util.Collection;

public abstract class JobProcessSheetListUI extends AbstractListUI {
    protected AbstractActionManager createActionManager() {
        return new JobProcessSheetActionManager(this);
    }

    public String getHeaderTitle() {
        return ManufacturingUtil.getString("ShipFloorHomePageJobProcessSheetByWOSearchPane.JobProcessSheetSetup");
    }

    protected Class getVOClass() {
        return JobProcessSheetListResult.class;
    }

    @Override
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return ManServerActionManager.getInstance().findJobProcessSheetListResults(searchText, firstIndex, length);
    }

    @Override
    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return ManServerActionManager.getInstance().getJobProcessSheetListResultsCount(searchText);
    }

    @Override
    public String getQuickSearchTitle(String searchText) {
        // The search text is appended after a space, so an empty search leaves a trailing space on
        // the title.
        return ManufacturingUtil.getString("ShipFloorHomePageJobProcessSheetByWOSearchPane.JobProcessSheetSetupbywo") + " " + searchText;
    }
}
