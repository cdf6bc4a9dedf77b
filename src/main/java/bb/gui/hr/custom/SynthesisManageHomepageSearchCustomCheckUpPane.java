/*
 * Searches employee check-ups by employee id, user name, a date range and an age band, and lists
 * them page by page. The anonymous CustomCheckUpListUI turns the five form values into typed
 * arguments through its private getters. getTotalCount and queryFromServer pass identical filters
 * to HRServerActionManager, so the page count and the fetched rows agree.
 */
package bb.gui.hr.custom;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SynthesisManageHomepageSearchCustomCheckUpPane extends HomePageMultiRowSearchPane {

	public SynthesisManageHomepageSearchCustomCheckUpPane() {
		// The five labels pair with five components by position: two text fields, two date pickers
		// with From defaulting to the first day of the month, and an AgeLevelComboBox at index 4.
		super(new String[] {
				HumanResourceUtil.getString("SynthesisManageHomepageSearchCustomCheckUpPane.EmployeeId"),
				HumanResourceUtil.getString("SynthesisManageHomepageSearchCustomCheckUpPane.UserName"),
				HumanResourceUtil.getString("SynthesisManageHomepageSearchCustomCheckUpPane.DateFrom"),
				HumanResourceUtil.getString("SynthesisManageHomepageSearchCustomCheckUpPane.DateTo"),
				HumanResourceUtil.getString("SynthesisManageHomepageSearchCustomCheckUpPane.AgePeroid")},
				new JComponent[] { new JTextField(), new JTextField(), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new AgeLevelComboBox()},
				HumanResourceUtil.getString("SynthesisManageHomepageSearchCustomCheckUpPane.2SearchCustomCheckUp"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new CustomCheckUpListUI() {

			private String getEmployeeId() {
				// A null employee id becomes an empty string. The user name is converted with
				// toString directly, so that field must yield a non-null value.
				return getValue(0) == null ? "" : getValue(0).toString();
			}
			
			private String getUserName() {
				return getValue(1).toString();
			}
			
			private Date getFromDate() {
				return (Date) getValue(2);
			}
			
			private Date getToDate() {
				return (Date) getValue(3);
			}

			// The age level is unboxed from an Integer, so the combo box at index 4 must yield an
			// Integer.
			private int getAgeLevel() {
				return (Integer) getValue(4);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return HRServerActionManager.getInstance()
						.getCustomCheckUpCountByName(getEmployeeId(), getUserName(), getFromDate(), getToDate(), getAgeLevel());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return HRServerActionManager.getInstance()
						.findCustomCheckUpByName(getEmployeeId(), getUserName(), getFromDate(), getToDate(), getAgeLevel(), firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle() {
				return HumanResourceUtil
						.getString("SynthesisManageHomepageSearchCustomCheckUpPane.2SearchCustomCheckUp");
			}
		};
	}
}
