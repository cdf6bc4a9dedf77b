/*
 * Handles actions on transfer shipper list rows: adding is disabled, and detail and edit both
 * reload the shipper from the server by its number. Rows may be either a TransferShipperListResult
 * or a TransferShipperItemListResult, and the shipper number is read from whichever type is given.
 * The update UI is a four-step wizard (overview, general, items, description) whose finish action
 * sends the edited VO to the server and supplies a new detail UI. The static helpers catch every
 * exception, show it in a dialog, and in createUpdateUI's case return null.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperItemListResult;
import bb.common.TransferShipperListResult;
import bb.common.TransferShipperVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

public class TransferShipperActionManager extends AbstractActionManager {

    public TransferShipperActionManager(AbstractListUI ui) {
        super(ui);
    }

    @Override
    protected ClientUI getAddUI() {
        return null;
    }

    /**
     * Together with the null add UI above, this keeps the list from offering an add action.
     */
    @Override
    protected boolean isAddable() {
        return false;
    }

    @Override
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        // If vo is neither result type, the number stays empty and that empty number is still
        // passed to getTransferShipper.
        String transferShipperNumber = "";
        if (vo instanceof TransferShipperItemListResult) {
            TransferShipperItemListResult ooo = (TransferShipperItemListResult) vo;
            transferShipperNumber = ooo.getTransferShipperNumber();
        } else if (vo instanceof TransferShipperListResult) {
            TransferShipperListResult ooo = (TransferShipperListResult) vo;
            transferShipperNumber = ooo.getTransferShipperNumber();
        }
        TransferShipperVO oo = WarehouseServerActionManager.getInstance().getTransferShipper(transferShipperNumber);
        TransferShipperDetailUI ui = new TransferShipperDetailUI();
        ui.setVO(oo);
        return ui;
    }

    /**
     * Loads the shipper by number and opens its detail window. Any failure is reported against c
     * instead of being thrown, so callers get no signal that nothing opened.
     */
    public static void showDetailUI(Component c, String id) {
        try {
            TransferShipperVO oo = WarehouseServerActionManager.getInstance().getTransferShipper(id);
            TransferShipperDetailUI ui = new TransferShipperDetailUI();
            ui.setVO(oo);
            ui.setVisible();
        } catch (Exception e) {
            ClientUtil.showException(c, e);
        }
    }

    @Override
    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        // Any row that is not a TransferShipperListResult is cast to
        // TransferShipperItemListResult, so an object of a third type throws ClassCastException
        // here.
        if (vo instanceof TransferShipperListResult) {
            return createUpdateUI(this.getListUI(), ((TransferShipperListResult) vo).getTransferShipperNumber());
        } else {
            return createUpdateUI(this.getListUI(), ((TransferShipperItemListResult) vo).getTransferShipperNumber());
        }
    }

    /**
     * The steps are added in the order the wizard shows them. On any exception, the error is
     * displayed and null is returned, which is why callers check for null before showing the
     * result.
     */
    public static ClientUI createUpdateUI(Component c, String id) {
        try {
            TransferShipperVO vo = WarehouseServerActionManager.getInstance().getTransferShipper(id);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWTransferShipperOverViewPane(vo));
            steps.addElement(new UWTransferShipperGeneralPane(vo));
            steps.addElement(new UWTransferShipperItemsPane(vo));
            steps.addElement(new UWTransferShipperDescriptionPane(vo));
            // The finish action supplies a new, empty detail UI for the saved shipper and sends
            // the VO to updateTransferShipper.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {

                public ClientUI getDetailUI() throws Exception {
                    return new TransferShipperDetailUI();
                }

                public Object submitToServer() throws Exception {
                    return WarehouseServerActionManager.getInstance().updateTransferShipper((TransferShipperVO) vo);
                }
            };
            return UpdateUIFactory.createUpdateUI(WareHouseUtil
                    .getString("TransferShipper.2UpdateTransferShipper"), steps, finishAction);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        return null;
    }

    /**
     * Takes a VO but reads only its number, then re-fetches the shipper so the wizard edits the
     * server's current copy rather than o. A null o fails at getTransferShipperNumber, which is
     * shown as an error and makes the method return null.
     */
    public static ClientUI createUpdateUI(Component c, TransferShipperVO o) {
        try {
            TransferShipperVO vo = WarehouseServerActionManager.getInstance().getTransferShipper(
                    o.getTransferShipperNumber());
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWTransferShipperOverViewPane(vo));
            steps.addElement(new UWTransferShipperGeneralPane(vo));
            steps.addElement(new UWTransferShipperItemsPane(vo));
            steps.addElement(new UWTransferShipperDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {

                public ClientUI getDetailUI() throws Exception {
                    return new TransferShipperDetailUI();
                }

                public Object submitToServer() throws Exception {
                    return WarehouseServerActionManager.getInstance().updateTransferShipper((TransferShipperVO) vo);
                }
            };
            return UpdateUIFactory.createUpdateUI(WareHouseUtil
                    .getString("TransferShipper.2UpdateTransferShipper"), steps, finishAction);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        return null;
    }

}
