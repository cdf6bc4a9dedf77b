/*
 * Adds a home-page search pane, labelled from the TimeCardHomePage.WorkCalendar resource, whose
 * search result is a new WorkCalendarDialog created on each request without reading any input.
 */
package bb.gui.man.timecard;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.WorkCalendarDialog;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class TimeCardHomePageByWorkCalendar extends HomePageBaseSearchPane {

    public TimeCardHomePageByWorkCalendar() {
        super(ManufacturingUtil.getString("TimeCardHomePage.WorkCalendar"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        return new WorkCalendarDialog();
    }
}
