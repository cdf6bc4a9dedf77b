/*
 * Drives the list of shippers not yet invoiced. Rows cannot be added or edited here, and opening a
 * row leads toward invoicing. Three listeners open the customer, the bill-to address or the sales
 * order of the selected row. Each listener acts only when exactly one row is selected, and reads
 * the row's ShipperInfoVO from the last cell of the selected row vector.
 */
package bb.gui.acc.ar;

import bb.common.ShipperInfoVO;
import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.shipping.MakeUnbilledOrInvoiceDialog;
import bb.gui.ware.shipping.ShipperActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ShipperWithoutInvoiceActionManager extends AbstractActionManager {
    /**
     * Returning false for both add and update, together with the null add and edit UIs below,
     * leaves opening an existing row as the only way to act on it.
     */
    protected boolean isAddable() {
        return false;
    }

    protected boolean isUpdateable() {
        return false;
    }
    private ActionListener customerAction = null;
    private ActionListener billToAction = null;
    private ActionListener soAction = null;

    ShipperWithoutInvoiceActionManager(ShipperWithoutInvoiceListUI ui) {
        super(ui);
        customerAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (getListUI().getTable().getSelectedRowCount() == 1) {
                    // The row's value object is taken from the last element of the row vector. A
                    // different row layout would make this cast fail.
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object vo = currentRow.get(currentRow.size() - 1);
                    ShipperInfoVO info = (ShipperInfoVO) vo;
                    CVAddressActionManager.showCustomerVendorAddress(ui, info.getCustomerId(), false);
                }
            }
        };
        billToAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (getListUI().getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object vo = currentRow.get(currentRow.size() - 1);
                    // This matches customerAction but opens the bill-to id instead of the customer
                    // id.
                    ShipperInfoVO info = (ShipperInfoVO) vo;
                    CVAddressActionManager.showCustomerVendorAddress(ui, info.getBillToId(), false);
                }
            }
        };
        soAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (getListUI().getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object vo = currentRow.get(currentRow.size() - 1);
                    ShipperInfoVO info = (ShipperInfoVO) vo;
                    SalesOrderActionManager.showSalesOrder(getListUI(), info.getSalesOrderNumber());
                }
            }
        };

    }


    /**
     * A null row yields no UI. When the company setting for unbilled is on, the shipper is fetched
     * from the server. A status of UNBILLED, in any case, opens the make-invoice UI. Any other
     * status opens MakeUnbilledOrInvoiceDialog and returns null, so no detail UI follows. If the
     * fetch fails, the error is shown and control falls through to the make-invoice UI. When the
     * setting is off, the make-invoice UI opens directly.
     */
    public ClientUI getDetailUI(Object vo) {
        if (vo == null)
            return null;

        ShipperInfoVO info = (ShipperInfoVO) vo;
        if (CompanySettingsUtil.isUnbilled()) {
            try {
                ShipperVO shipperVO = WarehouseServerActionManager.getInstance().getShipperById(info.getShipperNumber());
                if (shipperVO.getStatus().equalsIgnoreCase("UNBILLED")) {
                    return ShipperActionManager.getMakeInvoiceUI(getListUI(), info.getShipperNumber());
                } else {
                    MakeUnbilledOrInvoiceDialog dlg = new MakeUnbilledOrInvoiceDialog(getListUI(), shipperVO);
                    dlg.setVisible(true);
                    return null;
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }

        return ShipperActionManager.getMakeInvoiceUI(getListUI(), info.getShipperNumber());
    }

    /**
     * No add or edit UI exists for this list.
     */
    public ClientUI getAddUI() {
        return null;
    }

    protected ClientUI getEditUI(Object vo) {
        return null;
    }

    /**
     * These getters return the listeners built in the constructor, so they are non-null after
     * construction.
     */
    public ActionListener getCustomerAction() {
        return customerAction;
    }

    public ActionListener getBillToAction() {
        return billToAction;
    }

    public ActionListener getSoAction() {
        return soAction;
    }
}
