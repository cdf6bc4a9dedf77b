/*
 * Supplies the invoice list screen's actions: address lookups for the selected row, the detail,
 * add and edit screens, and static helpers that open an invoice by its number. Each screen it
 * builds starts from a fresh server fetch of the invoice by number. Editing runs a four-step
 * update wizard. Its finish action saves the invoice and reads it back. It then either returns the
 * result to the wizard or opens it in a new tab with the box flag set.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceItemListResult;
import bb.common.ProformaInvoiceListResult;
import bb.common.ProformaInvoiceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class InvoiceActionManager extends AbstractActionManager {

    private ActionListener billToAction = null;

    private ActionListener vendorAction = null;

    private ActionListener shipToAction = null;

    public InvoiceActionManager(AbstractListUI ui) {
        super(ui);
        // All three address listeners follow one pattern: they take the first selected row of the
        // list table and treat its last cell as the ProformaInvoiceListResult behind that row. The
        // vendor action always uses the customer id, while bill-to and ship-to do nothing when
        // their id is null.
        this.vendorAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Vector currentRow = (Vector) getListUI().getTable()
                        .getTableModel().getSelectedRows().get(0);
                Object o = currentRow.get(currentRow.size() - 1);
                ProformaInvoiceListResult vo = (ProformaInvoiceListResult) o;
                CVAddressActionManager
                        .showCustomerVendorAddress(ui, vo.getCustomerId(),
                                false);
            }
        };

        this.billToAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Vector currentRow = (Vector) getListUI().getTable()
                        .getTableModel().getSelectedRows().get(0);
                Object o = currentRow.get(currentRow.size() - 1);
                ProformaInvoiceListResult vo = (ProformaInvoiceListResult) o;
                if (vo.getBillToId() != null) {
                    CVAddressActionManager.showCustomerVendorAddress(ui, vo
                            .getBillToId(), false);
                }
            }
        };

        this.shipToAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Vector currentRow = (Vector) getListUI().getTable()
                        .getTableModel().getSelectedRows().get(0);
                Object o = currentRow.get(currentRow.size() - 1);
                ProformaInvoiceListResult vo = (ProformaInvoiceListResult) o;
                if (vo.getShipToId() != null) {
                    CVAddressActionManager.showCustomerVendorAddress(ui, vo
                            .getShipToId(), false);
                }
            }
        };
    }

    protected void deleteVO(Object o) throws ServerActionException {
    }


    public ClientUI getDetailUI(Object o) {
        String pfNumber = "";
        // Accepts both row types: item-list rows carry the number in getPfInvoiceNumber, and
        // invoice-list rows carry it in getPfnumber.
        if (o instanceof ProformaInvoiceItemListResult) {
            pfNumber = ((ProformaInvoiceItemListResult) o)
                    .getPfInvoiceNumber();
        } else {
            pfNumber = ((ProformaInvoiceListResult) o).getPfnumber();
        }

        // When the fetch fails, the error is shown and null is returned instead of a screen.
        try {
            ProformaInvoiceVO vo = WarehouseServerActionManager.getInstance()
                    .getPFInvoiceByPFNumber(pfNumber);
            ProformaShipperUI ui = new ProformaShipperUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException ex) {
            ClientUtil.showException(getListUI(), ex);
            return null;
        }
    }

    public ClientUI getAddUI() {
        return AddUI.createAddDialog(new PFInvoiceAddPane(),
        		WareHouseUtil.getString("InvoiceActionManager.AddNewPFInvoice"));
    }

    /**
     * Edits from the list open the wizard without the packing-box flag.
     */
    protected ClientUI getEditUI(Object o) {
        return createUpdateUI(getListUI(), (
                (ProformaInvoiceListResult) o).getPfnumber());
    }

    public ActionListener getBillToAction() {
        return billToAction;
    }
    
    public ActionListener getShipToAction() {
        return shipToAction;
    }

    public ActionListener getVendorAction() {
        return vendorAction;
    }

    public static void showPFInvoice(Component parent, String pfNumber) {
        try {
            ProformaInvoiceVO vo = WarehouseServerActionManager.getInstance()
                    .getPFInvoiceByPFNumber(pfNumber);
            // A number with no matching invoice produces a message that names the number, and no
            // tab is opened.
            if (vo == null) {
                CommonUI.showMessage(parent,
                		WareHouseUtil.getString("InvoiceActionManager.NotFound", pfNumber));
                return;
            }
            ProformaShipperUI ui = new ProformaShipperUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }
    }

    /**
     * Create wizard to update exist proformaH.
     * 
     * @param parent
     * @param pfNumber
     * @return UI dialog
     */
    public static ClientUI createUpdateUI(Component parent,
            String pfNumber) {
        return createUpdateUI(parent,pfNumber,false);
    }
    
    /**
     * selectBoxTab is final so the anonymous finish action can read it when the wizard completes.
     */
    public static ClientUI createUpdateUI(Component parent,
            String pfNumber, final boolean selectBoxTab) {

        try {
            final ProformaInvoiceVO vo = WarehouseServerActionManager
                    .getInstance().getPFInvoiceByPFNumber(pfNumber);
            // All four steps receive the same vo instance that the finish action later submits, so
            // their edits collect in one object.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWInvoiceOverviewPane(vo));
            steps.add(new UWInvoiceGeneralPane(vo));
            steps.add(new UWInvoiceItemPane(vo));
            steps.add(new UWInvoiceDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo,
                    parent) {

                public Object submitToServer() throws ServerActionException {
                    ProformaInvoiceVO tempVo = (ProformaInvoiceVO) vo;

                    // Saves first, then reads the invoice back by its number, so the result shows
                    // what the server stored rather than the edited object.
                    WarehouseServerActionManager.getInstance()
                            .updateProformaInvoice(tempVo);
                    ProformaInvoiceVO result = WarehouseServerActionManager
                            .getInstance().getPFInvoiceByPFNumber(
                                    ((ProformaInvoiceVO) vo)
                                            .getPfInvoiceNumber());
                    // With the flag set, the re-read invoice opens in its own tab with true passed
                    // to setVO, and null is returned. getDetailUI also returns null in that case,
                    // so the wizard receives neither a result nor a detail screen.
                    if(selectBoxTab){
                        ProformaShipperUI ui = new ProformaShipperUI();
                        ui.setVO(result, true);
                        AbstractMainUI.getInstance().showTab(ui);
                        return null;
                    }

                    return result;
                }

                public ClientUI getDetailUI() {
                    if(selectBoxTab) return null;
                    return new ProformaShipperUI();
                }
            };
            // The wizard title is a resource string with the invoice number filled in.
            return UpdateUIFactory.createUpdateUI(
            		WareHouseUtil.getString("InvoiceActionManager.Wizard",
            				pfNumber), steps, finishAction);
            
            
        } catch (ServerActionException se) {
            // If the initial fetch fails, the error is shown and null is returned instead of a
            // wizard.
            ClientUtil.showException(parent, se);
            return null;
        }
    }
}
