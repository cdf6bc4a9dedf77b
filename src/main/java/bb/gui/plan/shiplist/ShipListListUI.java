/*
 * Base list screen for ship lists. Rows are ShipListInfoVO objects, actions come from a
 * ShipListActionManager, and quick search matches ship list numbers. The paged load itself is left
 * to subclasses, such as the home page search panes, which supply the total count and page query.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListInfoVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class ShipListListUI extends AbstractListUI {

	protected AbstractActionManager createActionManager() {
		return new ShipListActionManager(this);
	}

	public String getHeaderTitle() {
		return PlanningUtil.getString("ShipListListUI.ReturnText");
	}

	protected Class getVOClass() {
		return ShipListInfoVO.class;
	}

	public TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		// Clicking a link in column 0 opens the detail screen. The clicked row, column and value
		// are not passed on, so the action works from the table's selection.
		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				ShipListActionManager actionManager = (ShipListActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});

		// Links in column 2 open the owner, again through the selection; the owner action needs
		// exactly one selected row.
		table.setHyperAction(2, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				ShipListActionManager actionManager = (ShipListActionManager) getActionManager();
				actionManager.getOwnerAction().actionPerformed(null);
			}
		});
		return table;
	}

	
	public Collection getDataOnQuickSearch(String searchText, int firstIndex,
			int length) throws ServerActionException {
		return PlanningServerActionManager.getInstance().findShipListsById(
				searchText, firstIndex, length);

	}

	
	public int getCountOnQuickSearch(String searchText)
			throws ServerActionException {
		return PlanningServerActionManager.getInstance().getShipListsCountById(
				searchText);

	}

	public String getQuickSearchTitle(String searchText) {
		// For example, the text "SL1" gives the title "ShipLists starting with SL1.".
		return "ShipLists starting with " + searchText + ".";
	}
}
