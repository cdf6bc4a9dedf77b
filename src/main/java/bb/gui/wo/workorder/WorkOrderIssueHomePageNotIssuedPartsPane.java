/*
 * Searches for work order item parts that have not been issued yet. The filters are a work order
 * number, a vendor or department address, and a date range. The work order field starts with the
 * current year's "W" prefix, and the from date starts at the first day of the month. The result
 * list reads the four inputs through getValue at positions 0 to 3, the same order as the
 * constructor's components, and passes them to a count query and a paged query.
 */
package bb.gui.wo.workorder;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkOrderIssueHomePageNotIssuedPartsPane extends HomePageMultiRowSearchPane {
	public WorkOrderIssueHomePageNotIssuedPartsPane() {
		// The address picker accepts only vendor and department addresses; its value is later sent
		// to the server as the vendor id.
		super(new String[] { WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.WorkOrder"),
				ClientUtil.getAddressDescriptionID(true),
				GeneralUtil.getString("General.FromDateSemicolon"),
				GeneralUtil.getString("General.ToDateSemicolon") }, new JComponent[] { new JTextField(),
				new AddressBrowserPickPane(new String[] {
						Constant.CVAddressType.VENDOR,
						Constant.CVAddressType.DEPARTMENT }),
				new JDatePicker(),
				new JDatePicker()
		}, WorkOrderUtil.getString("WorkOrderHomePage.WOItemnotIssuedParts"));

		((JTextField) getInputComponent(0)).setText(ClientUtil.getSearchPrefixWithYear("W"));
		((JDatePicker) getInputComponent(2)).setSelectedDate(ClientUtil.getMonthFirstDay());
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		WorkOrderItemNotIssuedPartsListUI ui = new WorkOrderItemNotIssuedPartsListUI() {
			// Each getter reads the current input value at call time rather than a copy, so the
			// count and the page queries always see the same filters.
			private String getWorkOrderNumber() {
				return (String) getValue(0);
			}

			private String getVendorId() {
				return (String) getValue(1);
			}

			private Date getFromDate() {
				return (Date) getValue(2);
			}

			private Date getToDate() {
				return (Date) getValue(3);
			}

			// The count takes the same four filters as queryFromServer, so the total agrees with
			// the rows that can be paged through.
			public int getTotalCount() throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().getWorkOrderItemPartDetailNotIssuesCount(getWorkOrderNumber(), getVendorId(),
						getFromDate(), getToDate());
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().findWorkOrderItemPartDetailNotIssues(getWorkOrderNumber(), getVendorId(),
						getFromDate(), getToDate(), firstIndex, length);
			}

			// The header title reuses the same localized key that was given as the pane's search
			// label.
			public String getHeaderTitle() {
				return WorkOrderUtil.getString("WorkOrderHomePage.WOItemnotIssuedParts");
			}
		};
		return ui;
	}
}
