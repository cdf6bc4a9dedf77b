/*
 * Configures an abstract list of RMA items: rows are RMAItemListResult values, the header uses a
 * localized return title, and row actions go to an RmaItemActionManager bound to this list.
 */
package bb.gui.sales.rma;

import bb.common.RMAItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.sales.SalesUtil;

public abstract class RmaItemListUI extends AbstractListUI {    
        
    @Override
    protected AbstractActionManager createActionManager() {
        return new RmaItemActionManager(this);
    }
    
    @Override
    public String getHeaderTitle() {
        return SalesUtil.getString("RmaItemListUI.ReturnText");
    }

    @Override
    protected Class getVOClass() {
        return RMAItemListResult.class;
    }   
}
