/*
 * Hyperlink renderer that, given a work order id, fetches its receiving result from the warehouse
 * server and opens a receive tab only when there are items to receive.
 */
package bb.gui.swing.renderer;

import bb.common.ReceivingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.receiving.WorkOrderReceiveUI;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;

public class MakeReceiverFromWoRenderer extends CenteredHyperRenderer implements ActionRenderer{

    @Override
    public void actionPerformed(Component parent, Object value) {
        // A null value does nothing; otherwise the value's string form is the work order id.
        if(value != null){
            String woID = value.toString();
            try {
                ReceivingResult result =  WarehouseServerActionManager.getInstance().getWorkOrderReceivingResult(woID);
                // There are three outcomes. No result shows a no-data notice, a result with items
                // opens the receive tab with that result loaded, and an empty item list shows a
                // nothing-to-receive message.
                if(result == null){
                    CommonUI.showNoData(this);
                }else{
                    if(!result.getReceivingItems().isEmpty()){
                        WorkOrderReceiveUI ui = new WorkOrderReceiveUI();
                        ui.setVO(result);
                        AbstractMainUI.getInstance().showTab(ui);
                    }else{
                        CommonUI.showMessage(this, WorkOrderUtil.getString("WorkOrderListUI.NoRecordstoreceive"));
                    }
                }
            } catch (ServerActionException ex) {
                // Server failures are reported against this renderer component rather than the
                // parent.
                ClientUtil.showException(this, ex);
            }
        }
    }
    
}
