/*
 * Supplies the list actions for proforma receiver results. Details and edits are built by fetching
 * the full receiver from PurchasingServerActionManager by its number. Details appear in a
 * PRDetailUI, and edits run in a one-step update wizard whose finish action saves the receiver and
 * then reloads it. Adding is disabled. A shared listener shows the vendor address for a single
 * selected row. The static factories can also be called with any parent component, and they report
 * missing data and server errors to the user.
 */
package bb.gui.ware.pr;

import bb.common.PfReceiverVO;
import bb.common.PrPackingBoxPK;
import bb.common.PrPackingBoxVO;
import bb.common.PrReceiverListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Vector;

public class PRActionManager extends AbstractActionManager {

    private ActionListener vendorAction = null;

    public PRActionManager(AbstractListUI ui) {
        super(ui);
        // Built once per manager and handed out through getVendorAction.
        vendorAction = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                AbstractListUI ui = getListUI();

                // Acts only when exactly one row is selected; any other selection does nothing.
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    // The row vector holds the result object in its last cell, so the vendor id is
                    // read from that object.
                    Object o = currentRow.get(currentRow.size() - 1);
                    try {
                        // Reflection reads getVendorId from whatever result type the row holds;
                        // any failure is shown to the user and the address is not shown.
                        Method m = o.getClass().getMethod("getVendorId");
                        CVAddressActionManager.showCustomerVendorAddress(ui, (String) m.invoke(o), false);
                    } catch (Exception ex) {
                        ClientUtil.showException(ui, ex);
                    }
                }

            }
        };
    }

    /*
    * 操作成功返回 ClientUI 对象，不成功则返回 null
    */
    @Override
    public ClientUI getDetailUI(Object o) {
        PrReceiverListResult info = (PrReceiverListResult) o;
        PfReceiverVO vo = null;
        try {
            vo = PurchasingServerActionManager.getInstance().getPfReceiver(info.getPrNumber());

            // Unlike createPRDetailUI, a missing receiver here returns null without a no-data
            // message, and a server error is only printed to the console.
            if (vo == null) {
                return null;
            }

            PRDetailUI ui = new PRDetailUI();
            ui.setVO(vo);
            return ui;

        } catch (ServerActionException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public ClientUI getAddUI() {
        return null;
    }

    /**
     * Adding is off, consistent with getAddUI returning null.
     */
    @Override
    public boolean isAddable() {
        return false;
    }

    @Override
    public boolean isUpdateable() {
        return true;
    }

    @Override //只打开 GeneralPane
    protected ClientUI getEditUI(Object o) {
        PrReceiverListResult info = (PrReceiverListResult) o;
        return createUpdateUI(getListUI(),info.getPrNumber());
    }

    public ActionListener getVendorAction() {
        return vendorAction;
    }

    /**
     * Trims the id only after the null-or-empty check, so an id of spaces passes the check and is
     * sent to the server as an empty string.
     */
    public static ClientUI createPRDetailUI(Component parent, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        id = id.trim();
        try {
            PfReceiverVO vo = PurchasingServerActionManager.getInstance().getPfReceiver(id);
            if (vo == null) {
                // A null from the server means no receiver exists for that number, so the user is
                // told before null is returned.
                CommonUI.showNoData(parent);
                return null;
            }

            PRDetailUI ui = new PRDetailUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
            return null;
        }
    }
    
    /**
     * Builds the edit wizard for one receiver. It returns null for a null or empty id, for a
     * missing receiver after a no-data message, or for a server error after an error dialog.
     */
    public static ClientUI createUpdateUI(Component parent, String id){
        if (id == null || id.isEmpty()) {
            return null;
        }
        id = id.trim();
        try {
            PfReceiverVO vo = PurchasingServerActionManager.getInstance().getPfReceiver(id);
            if (vo == null) {
                CommonUI.showNoData(parent);
                return null;
            }   
                    
            // The wizard has a single step, the general pane, which edits the fetched receiver.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            UWPRGeneralPane pane = new UWPRGeneralPane(vo);
            steps.add(pane);
            
            // The finish action holds the same receiver object the pane edits, so this.vo carries
            // the user's changes when submitted.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent){
                
                @Override
                public ClientUI getDetailUI() throws Exception {
                    return new PRDetailUI();
                }

                @Override
                public Object submitToServer() throws Exception {
                    // After the update, the receiver is fetched again by its number, so the detail
                    // view shows the state stored on the server rather than the local copy.
                    PurchasingServerActionManager.getInstance().updatePfReceiver((PfReceiverVO) this.vo);
                    PfReceiverVO o = PurchasingServerActionManager.getInstance().getPfReceiver(((PfReceiverVO) this.vo).getPfReceiverNumber());
                    
                    return o ;
                }
            };
            
            return UpdateUIFactory.createUpdateUI(PurchasingUtil.getString("PRActionManager.UpdateProformaReceiver"), steps, finishAction);
                    
                    
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
            return null;
        }
    }

    /**
     * Unlike the other factories, a missing packing box returns null with no message to the user;
     * only server errors are shown.
     */
    public static ClientUI createPRPackingBoxUI(Component parent, PrPackingBoxPK pk) {
        try {
            PrPackingBoxVO vo = PurchasingServerActionManager.getInstance().getPrPackingBox(pk);
            if (vo == null) {
                return null;
            }
            PRPackingBoxUI ui = new PRPackingBoxUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }

    }

}
