/*
 * Searches for work order items that have not been set up, matching work order numbers that start
 * with the typed text. The text field is prefilled with the current year's "W" search prefix. A
 * search opens an item list whose paged query and total count both use the submitted input. The
 * list's quick search runs the same two server calls with the newly typed text instead. Two
 * assembly columns are hidden from the result table.
 */
package bb.gui.wo.workorder;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

import twaver.table.TTable;

public class WorkOrderHomepageSearchNotSetupByWONumberPane extends HomePageSingleTextFieldSearchPane {
	public WorkOrderHomepageSearchNotSetupByWONumberPane() {
		super(WorkOrderUtil.getString("WorkOrderHomepageSearchNotSetupByWONumberPane.2SearchNotSetup"), true);
		// The prefix gives the user a year-based starting point, so they usually only append the
		// rest of the number.
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("W"));
	}

	/**
	 * The input is final so the anonymous list can keep using it for paging long after this method
	 * returns.
	 */
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		WorkOrderItemListUI ui = new WorkOrderItemListUI() {
			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				// firstIndex and length select one page; getTotalCount must use the same input so
				// the page count matches the rows.
				return WorkOrderServerActionManager.getInstance().findNotSetupWorkOrderItemListResults(input, firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().getNotSetupWorkOrderItemListResultsCount(input);
			}

			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				// Quick search ignores the original input and counts by the new text.
				return WorkOrderServerActionManager.getInstance().getNotSetupWorkOrderItemListResultsCount(searchText);
			}

			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().findNotSetupWorkOrderItemListResults(searchText, firstIndex, length);
			}

			// The parent table is cast to HyperElementTable to reach columns by name; canAsm is
			// hidden only when the table actually has that column.
			protected TTable createTable() {
				HyperElementTable table = (HyperElementTable) super.createTable();
				table.getColumnByName("bb2.toBeAsm").setVisible(false);
				if (table.getColumnByName("bb2.canAsm") != null) {
					table.getColumnByName("bb2.canAsm").setVisible(false);
				}
				return table;
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				return WorkOrderUtil.getString("WorkOrderHomepageSearchNotSetupByWONumberPane.Notsetupworkorderitemswhosewonumbersstartwith", searchText);
			}

		};

		// The window title and the header title get the same localized text, filled in with the
		// input.
		ui.setTitle(
				WorkOrderUtil.getString("WorkOrderHomepageSearchNotSetupByWONumberPane.Notsetupworkorderitemswhosewonumbersstartwith", input));
		ui.setHeaderTitle(
				WorkOrderUtil.getString("WorkOrderHomepageSearchNotSetupByWONumberPane.Notsetupworkorderitemswhosewonumbersstartwith", input));
		return ui;
	}
}
