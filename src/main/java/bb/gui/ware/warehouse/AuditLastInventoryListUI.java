/*
 * Abstract list screen showing InventoryListResult rows under a localized audit title, with the
 * quick-search pane removed; subclasses supply the rest of the list behaviour.
 */
package bb.gui.ware.warehouse;

import bb.common.InventoryListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.ware.WareHouseUtil;

public abstract class AuditLastInventoryListUI extends AbstractListUI {

	public AuditLastInventoryListUI() {
		super();
		getOperationPane().deleteQuickSearchPane();
	}
	
	public String getHeaderTitle() {
		return WareHouseUtil.getString("AuditLastInventoryListUI.AuditLastInventory");
	}

	@Override
	protected Class getVOClass() {
		return InventoryListResult.class;
	}

}
