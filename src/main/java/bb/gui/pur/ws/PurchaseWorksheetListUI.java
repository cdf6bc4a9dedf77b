/*
 * Holds the paged list of all purchase worksheets. Rows and the total come from the server in
 * pages. Actions are handled by a PurchaseWorksheetActionManager.
 */
package bb.gui.pur.ws;

import bb.common.PurchaseWorkSheetVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class PurchaseWorksheetListUI extends AbstractListUI {
	protected AbstractActionManager createActionManager() {
		return new PurchaseWorksheetActionManager(this);
	}

	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return PurchasingServerActionManager.getInstance()
				.findAllPurchaseWorkSheet(firstIndex, maxLength);
	}

	public int getTotalCount() throws ServerActionException {
		return PurchasingServerActionManager.getInstance()
				.getAllPurchaseWorkSheetCount();
	}

	public String getHeaderTitle() {
		return PurchasingUtil.getString("WorksheetListUI.ReturnText");
	}

	/**
	 * Tells the base list which value object type the rows hold.
	 */
	protected Class getVOClass() {
		return PurchaseWorkSheetVO.class;
	}

	protected TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		// A click on the link in column 0 runs the action manager's detail action, which opens the
		// worksheet screen.
		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				PurchaseWorksheetActionManager m = (PurchaseWorksheetActionManager) getActionManager();
				m.getDetailAction().actionPerformed(null);
			}
		});
		return table;
	}

}
