/*
 * Home-page search form with a From date picker, a To date picker and a work text field. Searching
 * opens WorkCalendarListUI.
 */
package bb.gui.company.workcalendar;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkCalendarHomePane extends HomePageMultiRowSearchPane{

	public WorkCalendarHomePane(){
		// WorkCalendarListUI reads these values by position, casting 0 and 1 to Date and 2 to
		// String, so labels and components must stay in this order.
		super(new String[] {CompanySettingsUtil.getString("WorkCalendarHomePane.From"),
				CompanySettingsUtil.getString("WorkCalendarHomePane.To"),
				CompanySettingsUtil.getString("WorkCalendarHomePane.work")}, new JComponent[] {
				new JDatePicker(BB2Util.getDateAfter(BB2TimeFactory.getBB2Time(),-1,2)), new JDatePicker(),  new JTextField()},
				CompanySettingsUtil.getString("WorkCalendarHomePane.SearchWorkCalendar"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new WorkCalendarListUI();
	}

}
