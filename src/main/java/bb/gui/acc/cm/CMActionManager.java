/*
 * Manages the credit memo list. It builds five listeners that open, from the single selected row,
 * its customer, ship-to, bill-to, sales order or RMA, or shipper. Each listener reads the
 * AccountsReceivableInfoVO held as the last element of the selected row's vector. It also supplies
 * the detail, add and edit UIs. The static createUpdateUI loads a memo by number and builds a
 * four-step update wizard whose finish action saves and reloads it. showCMDetail opens a memo in a
 * main-window tab.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableInfoVO;
import bb.common.AccountsReceivableVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.rma.RmaActionManager;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.shipping.ShipperActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class CMActionManager extends AbstractActionManager {

    private ActionListener customerAction = null;
    private ActionListener shipToAction = null;
    private ActionListener billToAction = null;
    private ActionListener soAction = null;
    private ActionListener shipperAction = null;

    /**
     * Listeners are created once here, and each getter returns the same instance on every call.
     */
    public CMActionManager(CMListUI ui) {
        super(ui);
        customerAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Acts only when exactly one row is selected; with none or several, the click does
                // nothing.
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().
                                        get(0);
                    Object o = currentRow.get(
                            currentRow.size() - 1);
                    AccountsReceivableInfoVO info = (AccountsReceivableInfoVO)o;
                    CVAddressActionManager.showCustomerVendorAddress(ui,
                            info.getCustomerId(), false);

                }
            }
        };

        shipToAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().
                                        get(0);
                    Object o = currentRow.get(
                            currentRow.size() - 1);
                    AccountsReceivableInfoVO info = (AccountsReceivableInfoVO)o;
                    CVAddressActionManager.showCustomerVendorAddress(ui,
                            info.getShipTo(), false);

                }
            }
        };

        billToAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().
                                        get(0);
                    Object o = currentRow.get(
                            currentRow.size() - 1);
                    AccountsReceivableInfoVO info = (AccountsReceivableInfoVO)o;
                    CVAddressActionManager.showCustomerVendorAddress(ui,
                            info.getBillTo(), false);

                }
            }

        };

        soAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().
                                        get(0);
                    Object o = currentRow.get(
                            currentRow.size() - 1);
                    AccountsReceivableInfoVO info = (AccountsReceivableInfoVO)o;
                    String id = info.getSalesOrderNumber().toUpperCase();
                    // The number is upper-cased first, so "rma100" becomes "RMA100" and opens as
                    // an RMA; any other prefix opens as a sales order.
                    if(id.startsWith("RMA")){
                        RmaActionManager.showRma(ui, id);
                    }else{
                       SalesOrderActionManager.showSalesOrder(ui, id);
                    }
                }
            }
        };

        shipperAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().
                                        get(0);
                    Object o = currentRow.get(
                            currentRow.size() - 1);
                    AccountsReceivableInfoVO info = (AccountsReceivableInfoVO)o;

                    ShipperActionManager.showShipper(getListUI(), info.getShipperNumber());
                }
            }

        };

    }

    public ActionListener getCustomerAction() {
        return customerAction;
    }

    public ActionListener getShipToAction() {
        return shipToAction;
    }

    public ActionListener getBillToAction() {
        return billToAction;
    }

    public ActionListener getSoAction() {
        return soAction;
    }

    public ActionListener getShipperAction() {
        return shipperAction;
    }

    /**
     * getDetailUI
     *
     * @param o Object
     * @return ClientUI
     */
    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        // The row holds only summary info, so the full memo is fetched from the server by its
        // invoice number.
        AccountsReceivableInfoVO info = (AccountsReceivableInfoVO) o;
        AccountsReceivableVO vo = AccountingServerActionManager.getInstance().
                                  getCMByPk(info.getInvoiceNumber());
        CMInvoiceUI ui = new CMInvoiceUI();
        ui.setVO(vo);
        return ui;
    }

    /**
     * getAddUI
     *
     * @return ClientUI
     */
    protected ClientUI getAddUI() {
        // The list's add action uses the invoice-based pane, AddCMPane.
        return AddUI.createAddDialog(new AddCMPane(),
                                     AccountingUtil.getString(
                                             "CMActionManager.2AddCreditMemo"));
    }

    public static ClientUI createUpdateUI(Component parent, String arNumber) {
        try {
            AccountsReceivableVO vo = AccountingServerActionManager.getInstance().getCMByPk(arNumber);
            // Wizard steps run in this order: overview, general, items, description. All four
            // share the same VO, so edits in one step are seen by the others.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWCMOverviewPane(vo));
            steps.add(new UWCMGeneralPane(vo));
            steps.add(new UWCMItemPane(vo));
            steps.add(new UWCMDescriptionPane(vo));
    
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                // After the update, the memo is fetched again so the finish action works with the
                // server's stored copy, not the edited VO.
                public Object submitToServer() throws
                        ServerActionException {
                    AccountingServerActionManager.getInstance().updateCreditMemo(
                            (AccountsReceivableVO) this.vo);
                    return AccountingServerActionManager.getInstance().getCMByPk(
                            ((AccountsReceivableVO) this.vo).getInvoiceNumber());
                }
    
                public ClientUI getDetailUI() {
                    return new CMInvoiceUI();
                }
            };
    
            return UpdateUIFactory.createUpdateUI(AccountingUtil.getString(
                    "CMActionManager.UpdateMessage",
                    vo.getInvoiceNumber()), steps, finishAction);
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
        }
        return null;
    }

    /**
     * getEditUI
     *
     * @param vo Object
     * @return ClientUI
     */
    protected ClientUI getEditUI(Object vo) {
        AccountsReceivableInfoVO info = (AccountsReceivableInfoVO) vo;
        // The list UI is the parent, so errors while loading the wizard are reported over the
        // list.
        return createUpdateUI(getListUI(), info.getInvoiceNumber());
    }

    public static void showCMDetail(Component parent, String cmNumber) {
        cmNumber = StringUtil.removeVOID(cmNumber);
        try {
            AccountsReceivableVO vo = AccountingServerActionManager.getInstance().
                                      getCMByPk(cmNumber);
            // A null result from the lookup shows the no-data message instead of opening an empty
            // tab.
            if (vo == null) {
                CommonUI.showNoData(parent);
                return;
            }
            CMInvoiceUI ui = new CMInvoiceUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }
}
