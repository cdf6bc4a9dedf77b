/*
 * Collects an employee id, a goods id and a date range, and lists the rows returned by
 * HRServerActionManager's do-not-put-goods queries in a paged EmployeePutGoodListResultListUI. The
 * form uses the same four fields as the goods record search. getTotalCount and queryFromServer
 * read them through the anonymous list's getters and send identical filters, and the page query
 * adds firstIndex and maxLength.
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

public class SynthesisManageHomepageSearchNotPutGoodsRecordPane extends HomePageMultiRowSearchPane {

	public SynthesisManageHomepageSearchNotPutGoodsRecordPane() {
		// Indexes 0 and 1 are text fields read as String, and indexes 2 and 3 are JDatePicker
		// components read as Date; From starts at the first day of the month.
		super(new String[] {
				HumanResourceUtil.getString("CustomGoodsRecordDetailUI.EmployeeId"),
				HumanResourceUtil.getString("CustomGoodsRecordDetailUI.GoodsId"),
				HumanResourceUtil.getString("CustomGoodsRecordDetailUI.From"),
				HumanResourceUtil.getString("CustomGoodsRecordDetailUI.To") },
				new JComponent[] { new JTextField(), new JTextField(), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()},
				HumanResourceUtil
				.getString("SynthesisManageHomepageSearchNotPutGoodsRecordPane.2Search"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		EmployeePutGoodListResultListUI ui = new EmployeePutGoodListResultListUI() {

			private String getEmployeeId() {
				return (String) getValue(0);
			}

			private String getGoodsId() {
				return (String) getValue(1);
			}

			private Date getFrom() {
				return (Date) getValue(2);
			}

			private Date getTo() {
				return (Date) getValue(3);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				 return HRServerActionManager.getInstance().getEmployeeDoNotPutGoodsCountByDate(getEmployeeId(), getGoodsId(), getFrom(), getTo());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return HRServerActionManager.getInstance().findEmployeeDoNotPutGoodsByDate(getEmployeeId(), getGoodsId(), getFrom(), getTo(), 
						firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle() {
				// The header reuses the search button's resource key, so both show the same text.
				return HumanResourceUtil.getString(
					"SynthesisManageHomepageSearchNotPutGoodsRecordPane.2Search");
			}
		};
		return ui;
	}
}
