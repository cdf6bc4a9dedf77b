/*
 * Drives the check-run list. Adding and updating are disabled, and opening a row shows check-run
 * detail. Four listeners let the user jump from the selected row to its GL transaction, vendor
 * address, payable or purchase order. Each listener acts only when exactly one row is selected,
 * and it reads that row's last element as the ApCheckRunListResult. getDetailUI picks its path by
 * the type of the value it gets: a full AccountPayableCheckRunVO is reloaded from the server, a
 * list result is delegated to APCheckRunActionManager, and anything else yields null.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunVO;
import bb.common.ApCheckRunListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.ap.APActionManager;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class APCashierCheckRunActionManager extends AbstractActionManager {

    /**
     * Add and update are both off for this list, and getAddUI returns null to match.
     */
    @Override
    protected boolean isAddable() {
        return false;
    }

    @Override
    protected boolean isUpdateable() {
        return false;
    }

    /**
     * These are built once in the constructor and handed out by the getters below for callers to
     * attach.
     */
    private ActionListener tranAction = null;
    private ActionListener vendorAction = null;
    private ActionListener apAction = null;
    private ActionListener poAction = null;

    public APCashierCheckRunActionManager(final APCashierCheckRunListUI ui) {
        super(ui);

        // Each listener uses the final ui parameter both to check the selection count and as the
        // parent of the window it opens.
        tranAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // check if only one record
                if (ui.getTable().getSelectedRowCount() == 1) {
                    // The count is checked on ui.getTable(), but the row is read through
                    // getListUI(), and get(0) runs only after the count was 1. The result object
                    // is the row's last element: for a row [date, vendor, amount, result], size 4
                    // gives index 3.
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    ApCheckRunListResult info = (ApCheckRunListResult) o;
                    GLActionManager.showGLDetailUI(ui, info.getTransactionNumber());
                }
            }
        };

        vendorAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // check if only one record
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    ApCheckRunListResult info = (ApCheckRunListResult) o;
                    // Opens the address of the row's vendor id, with false passed through as the
                    // third argument.
                    CVAddressActionManager.showCustomerVendorAddress(ui, info.getVendorId(), false);
                }
            }
        };

        apAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // check if only one record
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    ApCheckRunListResult info = (ApCheckRunListResult) o;
                    APActionManager.showAPayble(ui, info.getApNumber());
                }
            }
        };

        poAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // check if only one record
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    ApCheckRunListResult info = (ApCheckRunListResult) o;
                    PurchaseOrderActionManager.showPurchaseOrder(ui, info.getPoNumber());
                }
            }
        };
    }

    @Override
    protected ClientUI getAddUI() {
        return null;
    }

    @Override
    protected ClientUI getDetailUI(Object vo) {
        if (vo instanceof AccountPayableCheckRunVO) {
            APCheckRunDetailUI ui = null;
            try {
                // The check run is fetched again by its number, so the detail shows the server's
                // data rather than the object that was passed in.
                AccountPayableCheckRunVO result = AccountingServerActionManager.getInstance().getAccountPayableCheckRunByPk(((AccountPayableCheckRunVO) vo).getCheckRunNumber());
                // A missing check run shows the no-data message with no parent component and
                // returns null.
                if (result == null) {
                    CommonUI.showNoData((Component) null);
                    return null;
                }
                ui = new APCheckRunDetailUI(true);
                ui.setVO(result);
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }

            return ui;
        } else if (vo instanceof ApCheckRunListResult) {
            // A list row carries only the check-run number, so creating the detail is left to
            // APCheckRunActionManager with this list as its parent.
            return APCheckRunActionManager.createAPCheckRun(getListUI(), ((ApCheckRunListResult) vo).getCheckRunNumber());
        } else {
            return null;
        }
    }

    public ActionListener getTranAction() {
        return tranAction;
    }

    public ActionListener getVendorAction() {
        return vendorAction;
    }

    public ActionListener getApAction() {
        return apAction;
    }

    public ActionListener getPoAction() {
        return poAction;
    }
}
