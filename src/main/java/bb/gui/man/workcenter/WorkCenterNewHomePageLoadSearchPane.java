/*
 * Offers a home-page search for work center load: a date range plus department and work-center
 * text. On search it opens a paged list showing each matching work center's load over that range.
 * getSearchResultUI validates the dates through checkData, fetches the matching work center agents
 * once, and hands them to an anonymous list UI that pages through them locally. For each page, the
 * list sends those agents with its own date range to the server and runs
 * ScheduleUtil.calculateWorkLoad on every result. A link in the list opens the run-time details of
 * one result in a new tab.
 */
package bb.gui.man.workcenter;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.WCLoadAgent;
import bb.common.WorkCenterAgent;
import bb.common.WorkCenterLoadListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BaseListTable;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.mps.ScheduleUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

public class WorkCenterNewHomePageLoadSearchPane extends
		HomePageMultiRowSearchPane {
	/**
	 * Keyed by work center ID; each queried page puts its agents here, so it accumulates every
	 * agent shown so far.
	 */
	private HashMap<String, WorkCenterAgent> wca = new HashMap<String, WorkCenterAgent>();

	public WorkCenterNewHomePageLoadSearchPane() {
		// Input components are indexed in this order: 0 and 1 are the date pickers, 2 is
		// department text and 3 is work-center text. getSearchResultUI and checkData read them by
		// these indices. The To picker starts six days after the current BB2 time.
		super(
				new String[] {
						ManufacturingUtil
								.getString("WorkCenterHomePageLoadSearchPane.DateFrom"),
						ManufacturingUtil
								.getString("WorkCenterHomePageLoadSearchPane.To"),
						ManufacturingUtil
								.getString("WorkCenterHomePageLoadSearchPane.Department"),
						ManufacturingUtil
								.getString("WorkCenterHomePageLoadSearchPane.WorkCenter") },
				new JComponent[] { new JDatePicker(),
						new JDatePicker(BB2Util
								.getDateAfter(BB2TimeFactory.getBB2Time(), 6)),
						new JTextField(), new JTextField() },
				ManufacturingUtil
						.getString("WorkCenterHomePageLoadSearchPane.2CheckWCLoad"));
	
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		String wcLike = ((JTextField) this.getInputComponent(3)).getText()
				.trim();
		String deparment = ((JTextField) this.getInputComponent(2)).getText()
				.trim();
		// checkData(null) validates this pane's own date pickers; on failure no list is opened and
		// null is returned.
		if (!checkData(null)) {
			return null;
		}

		// Fetched once per search and copied; the list UI's paging and its total count both run
		// over this list rather than over a server-side count.
		final List<WorkCenterAgent> wcIDlist = new ArrayList<WorkCenterAgent>(
				ManServerActionManager.getInstance().getWCLoadIDs(wcLike,
						deparment));
		WorkCenterLoadListUI ui = new WorkCenterLoadListUI() {

			WCLoadAgent wcloadAgent;
			{
				// The instance initializer removes the list's quick search pane, so the list
				// offers no quick search.
				getOperationPane().deleteQuickSearchPane();
			}

			// Reads the list UI's own condition values, so a date range changed on the list is
			// what later queries use, not the home-page pickers.
			private Date getFromDate() {
				return (Date) this.getValue(0);
			}

			private Date getToDate() {
				return (Date) this.getValue(1);
			}

			public boolean checkInput() throws ServerActionException {
				// Re-validates with the list's cached pickers and values rather than the home-page
				// pane's.
				return WorkCenterNewHomePageLoadSearchPane.this.checkData(this);
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// A new agent per page; the link handler reads its dates for the detail tab's
				// title, so that title shows the range of the latest query.
				wcloadAgent = new WCLoadAgent();
				wcloadAgent.setFDate(this.getFromDate());
				wcloadAgent.setTDate(this.getToDate());
				// Example: with 25 work centers, firstIndex 20 and maxLength 10 give toIndex 25,
				// so agents 20 to 24 are sent.
				int toIndex = Math.min(firstIndex + maxLength, wcIDlist.size());
				List<WorkCenterAgent> list;
				if (firstIndex != toIndex) {
					list = wcIDlist.subList(firstIndex, toIndex);
				} else {
					list = wcIDlist;
				}

				for (WorkCenterAgent item : list) {
					wca.put(item.getWcID(), item);
				}

				wcloadAgent.clearItems();
				wcloadAgent.addItems(list);

				Collection<WorkCenterLoadListResult> loadData = ManServerActionManager
						.getInstance().getWorkCenterLoadListResult(wcloadAgent);
				Iterator<WorkCenterLoadListResult> itLoadData = loadData
						.iterator();
				while (itLoadData.hasNext()) {
					WorkCenterLoadListResult result = itLoadData.next();
					// Computes each result's load over the same range in place, before the results
					// reach the table.
					ScheduleUtil.calculateWorkLoad(result,
							wcloadAgent.getFDate(), wcloadAgent.getTDate());
				}
				return loadData;
			}

			public int getTotalCount() throws ServerActionException {
				return wcIDlist.size();
			}

			@Override
			protected TTable createTable() {
				final BaseListTable table = (BaseListTable) super.createTable();
				// Column 6 becomes a link. The last element of the selected row vector is taken as
				// the row's WorkCenterLoadListResult, and its detail list is handed to a new
				// run-time list tab.
				table
						.setHyperAction(6, new HyperLinkAction() {
							@Override
							public void hyperLinkClicked(int row, int col,
									Object value) {
								Vector currentRow = (Vector) table
										.getTableModel().getSelectedRows()
										.get(0);
								WorkCenterLoadListResult vo = (WorkCenterLoadListResult) currentRow
										.get(currentRow.size() - 1);
								WorkCenterRunTimeNewListUI ui = new WorkCenterRunTimeNewListUI();
								ui.result = vo.getLoadDetailList();
								ui
										.setTitle(ManufacturingUtil
												.getString(
														"WorkCenterLoadListUI.RunTimeofWC",
														vo.getWorkCenter(),
														ClientUtil
																.getDateLocalString(wcloadAgent
																		.getFDate())
																+ "~"
																+ ClientUtil
																		.getDateLocalString(wcloadAgent
																				.getTDate())));
								AbstractMainUI.getInstance().showTab(ui);
							}
						});
				return table;
			}

		};
		return ui;
	}

	/**
	 * With listUI null it checks the home-page pickers; otherwise it checks the list's cached
	 * pickers and values, showing messages over the matching parent. From is rounded by
	 * getRoundDate and To moved by getDateNearNextDay before comparing. A From not strictly before
	 * To shows a message, focuses the From picker and fails. If isNullDate reports either picker
	 * as empty, the method fails without comparing.
	 */
	private boolean checkData(WorkCenterLoadListUI listUI) {
		JDatePicker dateFrom;
		JDatePicker dateTo;
		Date from;
		Date to;
		JComponent parent;
		if (listUI == null) {
			dateFrom = (JDatePicker) this.getInputComponent(0);
			dateTo = (JDatePicker) this.getInputComponent(1);
			from = ClientUtil.getRoundDate(dateFrom.getSelectedDate());
			to = ClientUtil.getDateNearNextDay(dateTo.getSelectedDate());
			parent = this;
		} else {
			dateFrom = (JDatePicker) listUI.getCacheComponent(0);
			dateTo = (JDatePicker) listUI.getCacheComponent(1);
			from = ClientUtil.getRoundDate((Date) listUI.getValue(0));
			to = ClientUtil.getDateNearNextDay((Date) listUI.getValue(1));
			parent = listUI;
		}
		if (!(ClientUtil.isNullDate(ManufacturingUtil
				.getString("WorkCenterHomePageLoadSearchPane.DateFrom"),
				dateFrom, parent))
				&& !(ClientUtil.isNullDate(ManufacturingUtil
						.getString("WorkCenterHomePageLoadSearchPane.To"),
						dateTo, parent))) {
			if (from.compareTo(to) >= 0) {
				CommonUI
						.showMessage(
								parent,
								ManufacturingUtil
										.getString("WorkCenterHomePageLoadSearchPane.DateFrommustbebeforeDateTo"));
				dateFrom.requestFocus();
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
}
