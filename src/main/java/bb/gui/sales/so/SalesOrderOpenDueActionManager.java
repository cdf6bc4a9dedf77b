/*
 * Handles the add, detail and edit actions for a list of open or due sales orders. The add action
 * opens a new-order dialog. The detail and edit actions read the sales-order number from the
 * selected row and build an order screen from it. Editing is refused when the row's status is
 * missing or is "Closed".
 */
package bb.gui.sales.so;

import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderListResult;
import bb.common.SalesOrderVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

public class SalesOrderOpenDueActionManager extends AbstractActionManager {

    public SalesOrderOpenDueActionManager(AbstractListUI theListUI) {
        super(theListUI);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new SalesOrderAddPane(), SalesUtil
                .getString("SalesOrderActionManager.AddNewSalesOrder"));
    }

    /**
     * vo must be a SalesOrderItemListResult, or the cast throws ClassCastException. The full order
     * is fetched by its number, and any ServerActionException is passed on.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        SalesOrderItemListResult itemInfoVO = (SalesOrderItemListResult) vo;
        String soNumber = itemInfoVO.getSoNumber();
        SalesOrderVO salesOrderVO = SalesServerActionManager.getInstance()
                .getSalesOrderById(soNumber);

        SalesOrderUI ui = new SalesOrderUI();
        ui.setVO(salesOrderVO);

        return ui;
    }

    /**
     * This accepts both item rows and order rows. For any other type, status and soNumber stay
     * null, so the closed-order message is shown. For example, status "CLOSED" shows the message,
     * while status "Open" with an empty soNumber returns null without a message.
     */
    protected ClientUI getEditUI(Object vo) {
        String soNumber = null;
        String status = null;
        if (vo instanceof SalesOrderItemListResult) {
            SalesOrderItemListResult infoVO = (SalesOrderItemListResult) vo;
            soNumber = infoVO.getSoNumber();
            status = infoVO.getStatus();
        } else if (vo instanceof SalesOrderListResult) {
            SalesOrderListResult infoVO = (SalesOrderListResult) vo;
            soNumber = infoVO.getSoNumber();
            status = infoVO.getStatus();
        }
        if (status != null
                && !status
                        .equalsIgnoreCase("Closed")) {
            if (soNumber != null && !"".equals(soNumber)) {
                return SalesOrderActionManager.createUpdateUI(getListUI(),
                        soNumber);
            } else {
                return null;
            }
        } else {
            // soNumber is null in this message when vo was of neither accepted type.
            CommonUI.showMessage(getListUI(), SalesUtil.getString(
                    "SalesOrderActionManager.SOUpdateMessage", soNumber));
            return null;
        }
    }

}
