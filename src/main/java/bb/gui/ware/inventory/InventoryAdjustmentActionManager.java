/*
 * Opens inventory adjustment screens. createUpdateUI loads the adjustment detail for a part and
 * wraps it in a one-step update dialog. That dialog's finish action submits the average cost list
 * and comments, then reloads the detail. getDetailUI and showInventoryAdjustment both fetch an
 * InventoryAdjustmentVO by id from the warehouse server and show it in an
 * InventoryAdjustmentDetailUI; showInventoryAdjustment opens it as a main window tab.
 */
package bb.gui.ware.inventory;

import bb.common.BB2Part;
import bb.common.InventoryAdjustmentDetailResult;
import bb.common.InventoryAdjustmentVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

public class InventoryAdjustmentActionManager extends DefaultActionManager {
    public InventoryAdjustmentActionManager(AbstractListUI ui) {
        super(ui);
    }

    /**
     * Returns null when a server call fails, after showing the error to parent.
     */
    public static ClientUI createUpdateUI(Component parent, BB2Part part) {
        try {
            InventoryAdjustmentDetailResult vo = WarehouseServerActionManager.getInstance().getInventoryAdjustmentDetail(part);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
           UpdateInventoryAdjustmentUI ui = new UpdateInventoryAdjustmentUI(vo);
            steps.add(ui);
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                
                @Override
                protected Object submitToServer() throws Exception {
                	InventoryAdjustmentDetailResult voRsault = (InventoryAdjustmentDetailResult)this.vo;
                	// A part whose source is "INVENTORY", in any letter case, is resubmitted under
                	// its part info key. Every other source is treated as a tool room part keyed
                	// by its tool info.
                	if("INVENTORY".equalsIgnoreCase(voRsault.getPartFrom())){
                		BB2Part newPart1 = new BB2Part(voRsault.getPartInfo().getPartPk() ,"INVENTORY");
                		  // The comments text is read from the step UI's field at finish time, not
                		  // when the dialog opens.
                		  WarehouseServerActionManager.getInstance().adjustInventory(voRsault.getAverageCostResultList(),newPart1, ui.getTxtNewComments().getText());
                		  // The returned detail is read again from the server after the adjustment
                		  // call, for the same part key.
                		  return WarehouseServerActionManager.getInstance().getInventoryAdjustmentDetail(newPart1);
                	}else{
                		BB2Part newPart = new BB2Part(voRsault.getToolInfo().getPartPk() , "TOOL ROOM");
                		  WarehouseServerActionManager.getInstance().adjustInventory(voRsault.getAverageCostResultList(),newPart,ui.getTxtNewComments().getText());
                		  return WarehouseServerActionManager.getInstance().getInventoryAdjustmentDetail(newPart);
                	}
                }

                @Override
                protected ClientUI getDetailUI() throws Exception {
                    return new InventoryAdjustmentUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("InventoryAdjustmentActionManager.InventoryUpdate") + " " + part.getPartNumber(), steps, finishAction);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
        return null;
    }

    protected boolean hasDetailUI() {
        return true;
    }

    /**
     * Uses only the passed VO's getIi() key and reloads the adjustment from the server before
     * filling the detail UI.
     */
    protected ClientUI getDetailUI(Object voo) throws ServerActionException {
    	InventoryAdjustmentVO vo = WarehouseServerActionManager.getInstance().getInventoryAdjustment(((InventoryAdjustmentVO) voo).getIi());
        InventoryAdjustmentDetailUI ui = new InventoryAdjustmentDetailUI();
        ui.setVO(vo);
        return ui;
    }


    public static void showInventoryAdjustment(Component parent, String inventoryAdjustmentId) {
        // A null or empty id shows a message and returns without a server call; any other id must
        // parse as a long.
        if (inventoryAdjustmentId == null || inventoryAdjustmentId.equalsIgnoreCase("")) {
            CommonUI.showMessage(parent, AccountingUtil.getString("InventoryAdjustmentActionManager.SorryInventoryAdjustmentIdisnull"));
            return;
        } else {
            try {
            	InventoryAdjustmentVO vo = WarehouseServerActionManager.getInstance().getInventoryAdjustment(Long.valueOf(inventoryAdjustmentId));
                // A null result means the server has no adjustment with that id; the message
                // includes the id.
                if (vo == null) {
                    CommonUI.showMessage(parent, AccountingUtil.getString("InventoryAdjustmentActionManager.sorryassetdoesnotexist", inventoryAdjustmentId));
                    return;
                } else {
                    InventoryAdjustmentDetailUI ui = new InventoryAdjustmentDetailUI();
                    ui.setVO(vo);
                    // Opens the detail as a tab in the main window instead of returning it.
                    AbstractMainUI.getInstance().showTab(ui);
                }
            } catch (ServerActionException se) {
                ClientUtil.showException(parent, se);
            }
        }

    }
}
