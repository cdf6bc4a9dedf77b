/*
 * Supplies the actions for a list of receivers shown under an AP: opening the selected receiver,
 * its vendor's address, or its purchase order, plus the detail and edit screens. Each of the three
 * listeners acts only when exactly one row is selected, takes that row's ReceiverInfoVO from the
 * last column, and passes the matching number or id to another module's action manager. Adding is
 * turned off, since isAddable returns false and getAddUI returns null. The listeners are built
 * once in the constructor and exposed through getters so the list UI can attach them.
 */
package bb.gui.acc.ap;

import bb.common.ReceiverInfoVO;
import bb.gui.AbstractMainUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.ware.receiving.ReceiverActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class APReceiverActionManager extends AbstractActionManager {
    private ActionListener receiveAction = null;
    private ActionListener vendorAction = null;
    private ActionListener poAction = null;

    /**
     * ui is final so the anonymous listeners can use it to check how many rows are selected.
     */
    public APReceiverActionManager(final APReceiverList ui) {
        super(ui);
        receiveAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // With no row or several rows selected, the action does nothing.
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel()
                                        .getSelectedRows().get(0);
                    // the last column of the row holds its ReceiverInfoVO
                    Object o = currentRow.get(currentRow.size()-1);
                    ReceiverInfoVO info = (ReceiverInfoVO)o;
                    ClientUI recUI = ReceiverActionManager.createReceiver(ui, info.getReceiverNumber());
                    // The receiver screen is created with the list as its owner and then opened as
                    // a tab in the main window.
                    AbstractMainUI.getInstance().showTab(recUI);
                }
            }
        };

        vendorAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel()
                                        .getSelectedRows().get(0);
                    // the last column of the row holds its ReceiverInfoVO
                    Object o = currentRow.get(currentRow.size()-1);
                    ReceiverInfoVO info = (ReceiverInfoVO)o;

                    CVAddressActionManager.showCustomerVendorAddress(ui, info.getVendorId(),false);
                }
            }
        };

        poAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel()
                                        .getSelectedRows().get(0);
                    // the last column of the row holds its ReceiverInfoVO
                    Object o = currentRow.get(currentRow.size()-1);

                    ReceiverInfoVO info = (ReceiverInfoVO)o;

                    PurchaseOrderActionManager.showPurchaseOrder(ui, info.getPurchaseOrderNumber());
                }
            }
        };
}

    protected ClientUI getAddUI() {
        return null;
    }

    protected boolean isAddable() {
        return false;
    }

    /**
     * Given a row's ReceiverInfoVO, returns the receiver screen to the caller, whereas
     * receiveAction opens its own tab.
     */
    protected ClientUI getDetailUI(Object o) {
        ReceiverInfoVO vo = (ReceiverInfoVO) o;
        return ReceiverActionManager.createReceiver(getListUI(), vo.getReceiverNumber());
    }

    public ActionListener getPoAction() {
        return poAction;
    }

    public ActionListener getReceiveAction() {
        return receiveAction;
    }

    public ActionListener getVendorAction() {
        return vendorAction;
    }

    /**
     * Calls createUpdateUI instead of createReceiver, keyed by the same receiver number.
     */
    protected ClientUI getEditUI(Object o) {
        ReceiverInfoVO info = (ReceiverInfoVO)o;
        return ReceiverActionManager.createUpdateUI(getListUI(), info.getReceiverNumber());
   }
}
