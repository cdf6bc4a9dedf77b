/*
 * Opens the add dialog, the detail view and a three-step update wizard for swap orders chosen in a
 * list. Each path first reloads a SwapOrderVO from PurchasingServerActionManager by its swap order
 * number, so a screen always starts from server data rather than from the list row. The update
 * wizard gives its general, item and description panes one shared VO. Its finish action sends that
 * VO to the server and then reloads it by number.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderItemListResult;
import bb.common.SwapOrderListResult;
import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class SwapOrderActionManager extends AbstractActionManager {
    public SwapOrderActionManager(AbstractListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new SwapOrderAddPane(), PurchasingUtil.getString("SwapOrderActionManager.AddSwapOrder"));
    }

    /**
     * Accepts three row types and takes the swap order number from each, then fetches the full
     * record by that number.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        SwapOrderUI ui = new SwapOrderUI();
        // If vo is none of the three types, the lookup runs with this empty number.
        String swoNumber = "";
        if (vo instanceof SwapOrderVO) {
            SwapOrderVO swo = (SwapOrderVO) vo;
            swoNumber = swo.getSwapOrderNumber();
        }
        else if (vo instanceof SwapOrderListResult) {
            SwapOrderListResult swo = (SwapOrderListResult) vo;
            swoNumber = swo.getSwapOrderNumber();
        }
        else if (vo instanceof SwapOrderItemListResult) {
            SwapOrderItemListResult swo = (SwapOrderItemListResult) vo;
            // Item rows expose the number through getSwoNumber rather than getSwapOrderNumber.
            swoNumber = swo.getSwoNumber();
        }
        SwapOrderVO result = PurchasingServerActionManager.getInstance().
            getSwapOrderVOBySwapNumber(swoNumber);
        ui.setVO(result);
        return ui;
    }

    /**
     * On a server error the error is shown against c and no window opens.
     */
    public static void showDetailUI(Component c, String id) {
        try {
            SwapOrderVO vo = PurchasingServerActionManager.getInstance().getSwapOrderVOBySwapNumber(id);
            SwapOrderUI ui = new SwapOrderUI();
            ui.setVO(vo);
            ui.setVisible();
        }
        catch (ServerActionException e) {
            ClientUtil.showException(c, e);
        }
    }

    /**
     * Only a SwapOrderVO leads to an edit wizard; any other row type returns null, unlike
     * getDetailUI, which accepts three types.
     */
    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        if (vo instanceof SwapOrderVO) {
            SwapOrderVO swo = (SwapOrderVO) vo;
            return createUpdateUI(this.getListUI(),swo.getSwapOrderNumber());
        }
        return null;
    }

    /**
     * Only the number is used, so a fresh copy is fetched and any unsaved values in the passed VO
     * are ignored.
     */
    public static ClientUI createUpdateUI(Component parent, SwapOrderVO vo){
        return createUpdateUI(parent, vo.getSwapOrderNumber());
    }

    public static ClientUI createUpdateUI(Component parent, String swoNumber){
        try {
            SwapOrderVO vo = PurchasingServerActionManager.getInstance().
            getSwapOrderVOBySwapNumber(swoNumber);
            // All three panes are built on the same vo instance, so edits made in one pane are
            // seen by the others and by the finish action.
            Vector<UpdateStep> steps = new Vector<UpdateStep> ();
            steps.add(new UWSwapOrderGeneralPane(vo));
            steps.add(new UWSwapOrderItemPane(vo));
            steps.add(new UWSwapOrderDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                // Sends the edited VO, then returns the record reloaded by the same number.
                protected Object submitToServer() throws Exception {
                    PurchasingServerActionManager.getInstance().updateSwapOrder( (SwapOrderVO) this.vo);
                    return PurchasingServerActionManager.getInstance().
                        getSwapOrderVOBySwapNumber( ( (SwapOrderVO) this.vo).getSwapOrderNumber());
                }

                protected ClientUI getDetailUI() throws Exception {
                    SwapOrderUI ui = new SwapOrderUI();
                    return ui;
                }
            };
            return UpdateUIFactory.createUpdateUI(PurchasingUtil.getString("SwapOrderActionManager.UpdateSwapOrder"), steps,
                finishAction);
        }catch(ServerActionException e){
            ClientUtil.showException(parent,e);
            return null;
        }
    }
}
