/*
 * Looks up a disassemble work order by DWO number and item number and, when the server reports
 * items to receive, opens a receiving screen for them. The constructor builds two text-field rows
 * under a title, and getSearchResultUI reads them back and asks the warehouse server manager for
 * the receiving result, passing false. The result leads to one of four outcomes: a no-data
 * message, a hold message, the receive UI, or a no-records message. Every outcome except the
 * receive UI returns null, so no result window opens for it.
 */
package bb.gui.ware.receiving;

import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderReceivingResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Search pane of Disassemble Work Order receiving.
 */
public class DisassembleWorkOrderReceivingHomeSearchDWOPane extends HomePageMultiRowSearchPane {

    /**
     * constructor.
     */
    public DisassembleWorkOrderReceivingHomeSearchDWOPane() {
        // Labels and components are paired by index. Row 0 is the DWO field and row 1 the item
        // field, and getSearchResultUI reads them back by those indexes.
        super(new String[]{
                      WorkOrderUtil.getString("DWODocumentAddPane.DWO"), 
                      WorkOrderUtil.getString("WorkOrderIssueHomePageLookupSearchPane.Item")
        							}, 
                new JComponent[]{
                              new JTextField(), 
                              new JTextField()
                              	}, 
                WareHouseUtil.getString("DisassembleWorkOrderReceivingHomeSearchDWOPane.DWOReceiving"));
    }

    /**
     * Return the <code>ClientUI</code> to show the query results.
     *
     * @return the <code>ClientUI</code> to show the query results
     * @throws ServerActionException throw exception when server error occur
     */
    public ClientUI getSearchResultUI() throws ServerActionException {

        // Index 0 is the DWO number field and index 1 the item field, in the order given to the
        // constructor.
        String dwo = ((JTextField) getInputComponent(0)).getText();
        String itemNumber = ((JTextField) getInputComponent(1)).getText();
        // The key is built before the emptiness check, so it is created even when the check then
        // fails.
        DisassembleWorkOrderItemPK dwoItemPk = new DisassembleWorkOrderItemPK(dwo, itemNumber);
        
        // Both fields must be non-empty. The text is compared as typed, so a field holding only
        // spaces passes this check.
        if (!"".equals(dwo) && !"".equals(itemNumber)) {
            DisassembleWorkOrderReceivingResult vo = WarehouseServerActionManager.getInstance().
                                 getDisassembleWorkOrderReceivingResult(dwoItemPk, false);

            // A null result from the server is reported with the standard no-data message.
            if (vo == null) {
                CommonUI.showNoData(this);

            } else if (vo.isHold()) {
                // A held order is refused before its item list is looked at, even if it has items
                // to receive.
                CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.Orderishold"));

            } else {
                // Only a non-null, non-empty item list opens the receive screen. Null and empty
                // lists both fall through to the no-records message.
                if ((vo.getDisassembleWorkOrderReceivingItems() != null)
                    && (vo.getDisassembleWorkOrderReceivingItems().isEmpty() == false)) {
                    DisassembleWorkOrderReceiveUI receiveUI = new DisassembleWorkOrderReceiveUI();
                    receiveUI.setVO(vo);

                    return receiveUI;
                } else {
                    CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomeReceiveFromWOPane.NoRecords"
                                                                       + "toreceive"));
                }
            }

        } else { // DWO or Item is empty, show message identifying this
            CommonUI.showMessage(this, WareHouseUtil.getString("DisassembleWorkOrderIssueHomeLookUpShipByDWOPane."
                                                               + "InputDWONumber"));
        }

        // Null tells the caller there is no result UI to open; it is reached after any of the
        // messages above.
        return null;
    }
}
