/*
 * Abstract list screen for ship-list owners. It uses ShipOwnerActionManager for actions and
 * ShipListOwnerVO as its row type. Quick search fetches owners by name text from the planning
 * server one page at a time, with a matching count call for the total. The first column is a
 * hyperlink that runs the manager's detail action.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListOwnerVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class ShipOwnerListUI extends AbstractListUI {

	public AbstractActionManager createActionManager() {
		return new ShipOwnerActionManager(this);
	}

	public Class getVOClass() {
		return ShipListOwnerVO.class;
	}

	public String getHeaderTitle() {
		return PlanningUtil.getString("ShipOwnerListUI.ReturnText");
	}

	public TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		// The clicked row, column and value are not passed on; the detail action is run with a
		// null event.
		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				ShipOwnerActionManager am = (ShipOwnerActionManager) ShipOwnerListUI.this.getActionManager();
				am.getDetailAction().actionPerformed(null);
			}
		});
		return table;
	}

	public Collection getDataOnQuickSearch(String searchText, int firstIndex,
			int length) throws ServerActionException {
		return PlanningServerActionManager.getInstance()
				.findShipListOwnersByName(searchText, firstIndex, length);
	}

	public int getCountOnQuickSearch(String searchText)
			throws ServerActionException {
		return PlanningServerActionManager.getInstance()
				.getShipListOwnersCountByName(searchText);
	}

	public String getQuickSearchTitle(String searchText) {
		// This title text is fixed English and is not read through PlanningUtil.
		return "ShipListOwners of ownerName start " + searchText + ".";
	}
}
