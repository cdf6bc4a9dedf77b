/*
 * Search pane that asks for a work center and an optional date range and, on search, returns a
 * paged list view of that work center's run times. The list view is an anonymous subclass that
 * reads the three inputs back by position. checkInput blocks the search until a work center is
 * given. getTotalCount and queryFromServer send the same filters, so the count matches the pages.
 */
package bb.gui.man.wi;

import bb.common.WorkCenterRunTimeAgent;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class WorkCenterHomePageByTimeSearchPane extends
		HomePageMultiRowSearchPane {

	public WorkCenterHomePageByTimeSearchPane() {
		// The component order fixes positions 0, 1 and 2 read back in the list view; the from
		// picker is preset from ClientUtil.getMonthFirstDay() while the to picker keeps its own
		// default.
		super(new String[] {
				ClientUtil
						.getRequisiteLabelString(ManufacturingUtil
								.getString("WorkCenterHomePageByTimeSearchPane.WC")),
				ManufacturingUtil
						.getString("WorkCenterHomePageByTimeSearchPane.From"),
				ManufacturingUtil
						.getString("WorkCenterHomePageByTimeSearchPane.To") },
				new JComponent[] { new WorkCenterPickPane(),
						new JDatePicker(ClientUtil.getMonthFirstDay()),
						new JDatePicker() },
				ManufacturingUtil
						.getString("WorkCenterHomePageByTimeSearchPane.2SearchTimeforWC"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		WorkInstructionWCRunTimeListUI ui = new WorkInstructionWCRunTimeListUI() {
			{
				// Instance initializer: removes the quick-search pane so only this pane's fields
				// drive the query.
				getOperationPane().deleteQuickSearchPane();
			}

			private String getWCNumber() {
				return (String) getValue(0);
			}

			private Date getFromDate() {
				return (Date) getValue(1);
			}

			private Date getToDate() {
				return (Date) getValue(2);
			}

			public boolean checkInput() throws ServerActionException {
				// Only the work center is required; a null or empty value stops the search with a
				// message, while null dates are passed on to the server.
				if (getWCNumber() == null || "".equals(getWCNumber())) {
					ClientUtil
							.showMessage(
									this,
									ManufacturingUtil
											.getString("WorkCenterHomePageByTimeSearchPane.InputWC"));
					return false;
				}
				return true;
			}

			public int getTotalCount() throws ServerActionException {
				WorkCenterRunTimeAgent agent = new WorkCenterRunTimeAgent();
				agent.setWorkCenter(getWCNumber());
				agent.setFromDate(getFromDate());
				agent.setToDate(getToDate());
				return ManServerActionManager.getInstance()
						.getWorkCenterRunTimeListResultsCount(agent);
			}

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				WorkCenterRunTimeAgent agent = new WorkCenterRunTimeAgent();
				agent.setWorkCenter(getWCNumber());
				agent.setFromDate(getFromDate());
				agent.setToDate(getToDate());
				return ManServerActionManager.getInstance()
						.findWorkCenterRunTimeListResults(agent, firstIndex,
								length);
			}

			// Appends each filter that is set; with work center "W10" and no dates the title is
			// the list label followed by the WC label and "W10".
			public String getHeaderTitle() {
				String title = ManufacturingUtil
						.getString("WorkCenterHomePageByTimeSearchPane.WCList");
				if (!ClientUtil.isNullObject(getWCNumber())) {
					title += " "
							+ ManufacturingUtil
									.getString("WorkCenterHomePageByTimeSearchPane.WC")
							+ " " + getWCNumber();
				}
				if (!ClientUtil.isNullObject(getFromDate())) {
					title += " "
							+ ManufacturingUtil
									.getString("WorkCenterHomePageByTimeSearchPane.From")
							+ " " + ClientUtil.getDateLocalString(getFromDate());
				}
				if (!ClientUtil.isNullObject(getToDate())) {
					title += " "
							+ ManufacturingUtil
									.getString("WorkCenterHomePageByTimeSearchPane.To")
							+ " " + ClientUtil.getDateLocalString(getToDate());
				}
				return title;
			}
		};
		return ui;
	}
}
