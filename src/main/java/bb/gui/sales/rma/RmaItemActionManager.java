/*
 * Supplies the add, detail and edit screens for a list of RMA items, where each row is an
 * RMAItemListResult that carries its RMA number. Detail and edit both work on the whole RMA that
 * the row belongs to, found by that number.
 */
package bb.gui.sales.rma;

import bb.common.RMAItemListResult;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

public class RmaItemActionManager extends AbstractActionManager{

    public RmaItemActionManager(RmaItemListUI listUI) {
        super(listUI);
    }    
  
    @Override
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new RmaAddPane(), SalesUtil.getString("RmaActionManager.AddNewRMA"));            
    }
    
    @Override
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        RMAItemListResult rmaItemListResult = (RMAItemListResult) vo;
        // The row holds only a list result, so the full RMA is fetched from the sales server by
        // number. A server failure propagates as ServerActionException.
        ReturnMaterialAuthorizationVO rmaVO =
                SalesServerActionManager.getInstance().findRmaById(rmaItemListResult.getRmaNumber());
        RmaUI rmaUI = new RmaUI();
        rmaUI.setVO(rmaVO);
        return rmaUI;
    }    
    
    @Override
    protected ClientUI getEditUI(Object vo) {
        RMAItemListResult rmaItemListResult = (RMAItemListResult) vo;
        // Editing reuses RmaActionManager's shared update-screen builder, which is bound to this
        // list.
        return RmaActionManager.createUpdateUI(getListUI(), rmaItemListResult.getRmaNumber());
    }
}
