/*
 * Searches goods records by employee id, goods id and a date range, and shows the hits in a paged
 * CustomGoodsRecordListUI. The form's four components feed getters inside the anonymous list. The
 * row count and each page query send the same four filters to HRServerActionManager, so the
 * pager's total matches the rows it fetches.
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

public class SynthesisManageHomepageSearchByCustomGoodsRecordPane extends HomePageMultiRowSearchPane {

	public SynthesisManageHomepageSearchByCustomGoodsRecordPane() {
		// The From picker starts at ClientUtil.getMonthFirstDay(), while To is built with no
		// argument. An untouched form therefore starts its range at the first day of the month.
		super(new String[] {
				HumanResourceUtil.getString("CustomGoodsRecordDetailUI.EmployeeId"),
				HumanResourceUtil.getString("CustomGoodsRecordDetailUI.GoodsId"),
				HumanResourceUtil.getString("CustomGoodsRecordDetailUI.From"),
				HumanResourceUtil.getString("CustomGoodsRecordDetailUI.To") },
				new JComponent[] { new JTextField(), new JTextField(), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()},
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchByCustomGoodsRecordPane.2SearchCustomGoodsRecord"));
	}

	@SuppressWarnings("serial")
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		CustomGoodsRecordListUI ui = new CustomGoodsRecordListUI() {

			private String getEmployeeId() {
				return (String) getValue(0);
			}

			private String getGoodsId() {
				return (String) getValue(1);
			}

			// Indexes 2 and 3 are the JDatePicker components, hence the Date casts. Putting any
			// other component at these positions would make the cast fail.
			private Date getFromDate() {
				return (Date) getValue(2);
			}

			private Date getToDate() {
				return (Date) getValue(3);
			}

			@SuppressWarnings("unchecked")
			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return HRServerActionManager.getInstance().findCustomGoodsRecordByDate(getEmployeeId(), getGoodsId(), getFromDate(), getToDate(), firstIndex, maxLength);
			}
			
			@Override
			public int getTotalCount() throws ServerActionException {
				return HRServerActionManager.getInstance().getCustomGoodsRecordByDateCount(getEmployeeId(), getGoodsId(), getFromDate(), getToDate());
			}

			@Override
			public String getHeaderTitle() {
				return HumanResourceUtil.getString(
						"SynthesisManageHomepageSearchByCustomGoodsRecordPane.2SearchCustomGoodsRecord");
			}
		};
		return ui;
	}
}
