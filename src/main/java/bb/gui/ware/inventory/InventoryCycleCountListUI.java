/*
 * Abstract base for cycle-count list screens: it removes the quick search pane, supplies a
 * localized header title and declares InventoryCycleResult as the row type.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryCycleResult;
import bb.gui.base.AbstractListUI;
import bb.gui.ware.WareHouseUtil;

public abstract class InventoryCycleCountListUI extends AbstractListUI {
    public InventoryCycleCountListUI() {
        this.getOperationPane().deleteQuickSearchPane();
    }

	public String getHeaderTitle() {
		return WareHouseUtil.getString("InventoryCycleCountListUI.InventoryCycleCountWorkSheett");
	}
	
    protected Class getVOClass() {
    	return InventoryCycleResult.class;
    }
    
}
