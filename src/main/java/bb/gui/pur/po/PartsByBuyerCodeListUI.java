/*
 * Abstract list of PartWithInventoryInfoListResult rows that uses the default action manager.
 * Subclasses supply the data.
 */
package bb.gui.pur.po;

import bb.common.PartWithInventoryInfoListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.DefaultActionManager;

public abstract class PartsByBuyerCodeListUI extends AbstractListUI{

    @Override
    protected AbstractActionManager createActionManager() {
        // Uses the generic DefaultActionManager for this list's actions.
        return new DefaultActionManager(this);
    }  
    
    @Override
    protected Class getVOClass() {        
        return PartWithInventoryInfoListResult.class;
    }
}
