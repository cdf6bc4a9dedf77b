/*
 * Builds the listeners and dialogs behind the accounts payable list screens. Row actions drill
 * down from a selected row to the payable, its vendor address, its purchase order or its receiver,
 * and the class also provides the add, detail and update-wizard screens. Each row action reads the
 * AccountsPayableInfoVO kept as the last cell of the selected row, and acts only when exactly one
 * row is selected. The static helpers are shared with other screens: checkDuplicateVendorInvoice
 * lets the user review payables that already carry a vendor invoice before adding, showAPayble
 * opens a payable in a main tab, and createUpdateUI assembles a four-step update wizard that
 * writes the change back to the server.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableInfoVO;
import bb.common.AccountsPayableVO;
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
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.receiving.ReceiverActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

public class APActionManager extends AbstractActionManager
{

    /**
     * Wires the four row actions for the general payable list. The listeners capture ui both for
     * the selection test and as the parent of the screens they open.
     */
    public APActionManager(APListUI ui)
    {
        super(ui);
        payableAction = new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                   if (ui.getTable().getSelectedRowCount() == 1) {
                       Vector currentRow = (Vector) getListUI().getTable().
                               getTableModel().getSelectedRows().get(0);
                       // The info object sits in the row's final column, so this cast holds only
                       // while the table model keeps it there.
                       Object o = currentRow.get(currentRow.size() - 1);
                       AccountsPayableInfoVO info = (AccountsPayableInfoVO) o;
                       showAPayble(ui, info.getApNumber());
                   }
               }
           };
        vendorAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                      Vector currentRow = (Vector)getListUI().getTable().
                              getTableModel().getSelectedRows().get(0);
                      Object o = currentRow.get(currentRow.size() - 1);
                      AccountsPayableInfoVO info = (AccountsPayableInfoVO)o;
                      CVAddressActionManager.showCustomerVendorAddress(ui,
                              info.getVendorId(), false);
                }
            }
        };
        ourPOAction = new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               if (ui.getTable().getSelectedRowCount() == 1) {
                     Vector currentRow = (Vector) getListUI().getTable().
                             getTableModel().getSelectedRows().get(0);
                     Object o = currentRow.get(currentRow.size() - 1);
                     AccountsPayableInfoVO info = (AccountsPayableInfoVO) o;
                     PurchaseOrderActionManager.showPurchaseOrder(ui,
                             info.getPoNumber());
               }
           }
       };
       ourReceiverAction = new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               if (ui.getTable().getSelectedRowCount() == 1) {
                     Vector currentRow = (Vector) getListUI().getTable().
                             getTableModel().getSelectedRows().get(0);
                     Object o = currentRow.get(currentRow.size() - 1);
                     AccountsPayableInfoVO info = (AccountsPayableInfoVO) o;
                     // The receiver screen is created here and shown as a new tab in the main
                     // window rather than returned.
                     AbstractMainUI.getInstance().showTab(ReceiverActionManager.
                             createReceiver(ui, info.getReceiverNumber()));
               }
           }
       };
    }

    /**
     * Binds the same four row actions as the list constructor to the due-payables list.
     */
    public APActionManager(APDueListUI ui)
    {
        super(ui);
        payableAction = new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                   if (ui.getTable().getSelectedRowCount() == 1) {
                       Vector currentRow = (Vector) getListUI().getTable().
                               getTableModel().getSelectedRows().get(0);
                       Object o = currentRow.get(currentRow.size() - 1);
                       AccountsPayableInfoVO info = (AccountsPayableInfoVO) o;
                       showAPayble(ui, info.getApNumber());
                   }
               }
           };
        vendorAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                      Vector currentRow = (Vector)getListUI().getTable().
                              getTableModel().getSelectedRows().get(0);
                      Object o = currentRow.get(currentRow.size() - 1);
                      AccountsPayableInfoVO info = (AccountsPayableInfoVO)o;
                      CVAddressActionManager.showCustomerVendorAddress(ui,
                              info.getVendorId(), false);
                }
            }
        };
        ourPOAction = new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               if (ui.getTable().getSelectedRowCount() == 1) {
                     Vector currentRow = (Vector) getListUI().getTable().
                             getTableModel().getSelectedRows().get(0);
                     Object o = currentRow.get(currentRow.size() - 1);
                     AccountsPayableInfoVO info = (AccountsPayableInfoVO) o;
                     PurchaseOrderActionManager.showPurchaseOrder(ui,
                             info.getPoNumber());
               }
           }
       };
       ourReceiverAction = new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               if (ui.getTable().getSelectedRowCount() == 1) {
                     Vector currentRow = (Vector) getListUI().getTable().
                             getTableModel().getSelectedRows().get(0);
                     Object o = currentRow.get(currentRow.size() - 1);
                     AccountsPayableInfoVO info = (AccountsPayableInfoVO) o;
                     AbstractMainUI.getInstance().showTab(ReceiverActionManager.
                             createReceiver(ui, info.getReceiverNumber()));
               }
           }
       };
    }

    /**
     * Returns true when adding may proceed. A count of zero from the server means no payable
     * carries this vendor invoice. Otherwise a read-only APListUI is built whose total is that
     * count and whose pages come from findAPsByVendorInvoice; it is loaded with initData and shown
     * in a modal dialog, and the result is whether the user confirmed there. A server failure is
     * shown to the user and returns false, so the add is blocked.
     */
    public static boolean checkDuplicateVendorInvoice(final Component parent, String vendorId, final String vendorInvoice){
        try{
            // an empty vendor invoice is never treated as a duplicate
            if (vendorInvoice.equals("")) {
                return true;
            }

            final int count = AccountingServerActionManager.getInstance().getAPsCountByVendorInvoice(vendorInvoice);
            if (count == 0) {
                return true;
            }
            // Overriding both paging methods makes the list show only the matching payables, using
            // the count already fetched instead of its own count query.
            APListUI ui = new APListUI(false) {
                public int getTotalCount() throws ServerActionException {
                    return count;
                }

                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                  return AccountingServerActionManager.getInstance().findAPsByVendorInvoice(vendorInvoice, firstIndex, maxLength);
                }
            };

            ui.initData();
            APByVendorInvoiceDialog dlg = new APByVendorInvoiceDialog(null, ui.getTable());
            dlg.setTitle(AccountingUtil.getString("APAddPane.APsByThisVendorInvoice"));
            // Because the dialog is modal, setVisible blocks until it closes, and getConfirm then
            // reads the user's final choice.
            dlg.setModal(true);
            dlg.setVisible(true);
            if(dlg.getConfirm()) {
                return true;
            } else {
                return false;
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return false;
        }
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new APAddPane(),AccountingUtil.getString("APActionManager.2AddPayableWithoutPurchaseOrderReceiver"));
    }

    /**
     * Reloads the full payable using the number in the list's info object. On a server error the
     * error is shown and null is returned.
     */
    protected ClientUI getDetailUI(Object infoVo) {
        try{
            AccountsPayableVO vo =
                    AccountingServerActionManager.getInstance().findAPByPk(((AccountsPayableInfoVO)infoVo).getApNumber());
            APDetailUI ui = new APDetailUI();
            ui.setVO(vo);
            return ui;
        }catch(ServerActionException ex){
            ClientUtil.showException(ex);
            return null;
        }
    }

    /**
     * Opens the update wizard for the selected payable, with the list as the parent for error
     * messages.
     */
    protected ClientUI getEditUI(Object vo)
    {
        AccountsPayableInfoVO info = (AccountsPayableInfoVO) vo;
        return createUpdateUI(getListUI(), info.getApNumber());
    }

    /**
     * Opens a payable in the normal detail mode, with isEP false.
     */
    public static void showAPayble(Component parent, String apNumber)
    {
        showAPayble(parent,apNumber,false);
    }


    public static void showAPayble(Component parent, String apNumber, boolean isEP) {
        // The number is passed through StringUtil.removeVOID before the lookup. An unknown number
        // gives a not-found message instead of an empty tab.
        apNumber = StringUtil.removeVOID(apNumber);
        try {
            AccountsPayableVO vo = AccountingServerActionManager.getInstance().findAPByPk(apNumber);
            if (vo == null) {
                CommonUI.showMessage(parent, AccountingUtil.getString("APActionManager.APNotfound", apNumber));
            }
            else {
                APDetailUI ui = new APDetailUI(isEP);
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        }
        catch (ServerActionException re) {
            ClientUtil.showException(re);
        }
    }

    /**
     * Loads the payable once and passes that same VO to all four step panes and to the finish
     * action. The steps run in the order they are added, and the overview step gets the general
     * and item panes as callbacks. On a server error the stack trace is printed, the error is
     * shown and null is returned.
     */
    public static ClientUI createUpdateUI(Component parent, String apNumber)
    {
        try {
            AccountsPayableVO vo = AccountingServerActionManager.getInstance().
                                   findAPByPk(apNumber);
            Vector<UpdateStep> steps = new Vector<UpdateStep> ();
            final UWAPOverviewPane pane1 = new UWAPOverviewPane(vo, false);
            final UWAPGeneralPane pane2 = new UWAPGeneralPane(vo, false);
            final UWAPItemPane pane3 = new UWAPItemPane(vo, false);
            final UWAPDescriptionPane pane4 = new UWAPDescriptionPane(vo);
            pane1.setCallbackObject(pane2, pane3);
            steps.add(pane1);
            steps.add(pane2);
            steps.add(pane3);
            steps.add(pane4);

            // On finish, the VO is sent with updateAP, then read back from the server by apNumber,
            // and that fresh copy is returned.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

                public Object submitToServer() throws ServerActionException
                {
                      AccountingServerActionManager.getInstance().updateAP( (
                              AccountsPayableVO) this.vo);
                      return AccountingServerActionManager.getInstance().
                              findAPByPk(apNumber);

                }

                public ClientUI getDetailUI()
                {
                      return new APDetailUI();
                }
            };
            String title ="";
            // Numbers starting with PA get their own title text. For example, PA1001 uses
            // UpdatePAMessage while A1001 uses UpdateMessage.
            if(apNumber.startsWith("PA")==true){
               title = AccountingUtil.getString("APActionManager.UpdatePAMessage",apNumber);
            }else{
               title = AccountingUtil.getString("APActionManager.UpdateMessage",apNumber);
            }
            return UpdateUIFactory.createUpdateUI(title,steps,finishAction);
        }
        catch (ServerActionException se) {
            se.printStackTrace();
            CommonUI.showException(parent, se);
        }
        return null;
    }


    public ActionListener getPayableAction() {
        return payableAction;
    }

    public ActionListener getVendorAction() {
        return vendorAction;
    }

    public ActionListener getOurPOAction() {
        return ourPOAction;
    }

    public ActionListener getOurReceiverAction() {
        return ourReceiverAction;
    }

    /**
     * These explicit null initializers run right after super(ui) and before each constructor's
     * body, so the listeners assigned there are not overwritten.
     */
    private ActionListener payableAction = null;
    private ActionListener vendorAction = null;
    private ActionListener ourPOAction = null;
    private ActionListener ourReceiverAction = null;



}
