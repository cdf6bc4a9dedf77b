/*
 * Home-page search entry labelled for setting the work calendar. Its search result is a new
 * WorkCalendarCompanyUI, which loads the company work period itself.
 */
package bb.gui.company.workcalendar;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class WorkCalendarCompanyHomePane extends HomePageBaseSearchPane {

	public WorkCalendarCompanyHomePane() {
		super(CompanySettingsUtil.getString("WorkCalendarCompanyHomePane.SetWorkCalendar"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		return new WorkCalendarCompanyUI();
	}

}
