/*
 * Abstract base for an inventory adjustment list window: it calls the parent constructor with
 * false, creates an InventoryAdjustmentActionManager bound to itself, and declares
 * InventoryAdjustmentListResult as its VO class.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryAdjustmentListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class InventoryAdjustmentListUI extends AbstractListUI {
	
    public InventoryAdjustmentListUI() {
        super(false);
    }
    
    @Override
    protected AbstractActionManager createActionManager() 
    {
       return  new InventoryAdjustmentActionManager(this);
    }

   
    @Override
    protected Class getVOClass() {
      return InventoryAdjustmentListResult.class;
    }

	
}
