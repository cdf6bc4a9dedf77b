/*
 * Supplies the transfer-order list with its add, detail and edit windows. Each detail or edit
 * window is built from a transfer order that is fetched again from the warehouse server by its
 * order number. getDetailUI and getEditUI accept either an order row or an item row from the list,
 * and take only the order number from it. The update wizard runs four step panes that share one
 * TransferOrderVO. Its finish action sends that object to the server and reads the order back, so
 * the result reflects what was stored. The static helpers let other windows open the same views
 * without a list.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderItemListResult;
import bb.common.TransferOrderListResult;
import bb.common.TransferOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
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
import java.util.Vector;

public class TransferOrderActionManager extends AbstractActionManager
{
    public TransferOrderActionManager(AbstractListUI listUI)
    {
        super(listUI);
    }

    @Override
    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new TransferOrderAddPane(), TransferOrderAddPane
                .getStaticTitle());
    }

    @Override
    protected ClientUI getDetailUI(Object obj) throws ServerActionException
    {
        TransferOrderDetailUI ui;
        // Both row types carry the order number. Anything that is not a TransferOrderListResult is
        // cast to TransferOrderItemListResult, so any other row type throws ClassCastException
        // here.
        if (obj instanceof TransferOrderListResult)
        {
            TransferOrderListResult listResult = (TransferOrderListResult) obj;
            // The row itself is not shown. The whole order is loaded by primary key, so the window
            // shows the server's copy and not the list row's fields.
            TransferOrderVO vo = WarehouseServerActionManager.getInstance().getTransferOrderByPk(
                    listResult.getTransferOrderNumber());
            ui = new TransferOrderDetailUI();
            ui.setVO(vo);
            return ui;
        }
        else
        {
            TransferOrderItemListResult listResult = (TransferOrderItemListResult) obj;
            TransferOrderVO vo = WarehouseServerActionManager.getInstance().getTransferOrderByPk(
                    listResult.getTransferOrderNumber());
            ui = new TransferOrderDetailUI();
            ui.setVO(vo);
            return ui;
        }
    }

    /**
     * Load and display failures are caught and shown in a dialog, not rethrown, so callers get no
     * signal that the window did not open.
     */
    public static void showDetailUI(Component parent, String transferOrderNumber)
    {
        try
        {
            TransferOrderVO vo = WarehouseServerActionManager.getInstance().getTransferOrderByPk(
                    transferOrderNumber);
            TransferOrderDetailUI ui = new TransferOrderDetailUI();
            ui.setVO(vo);
            ui.setVisible();
        }
        catch (Exception e)
        {
            ClientUtil.showException(e);
        }
    }

    @Override
    protected ClientUI getEditUI(Object obj) throws ServerActionException
    {
        // Dispatches the same way as getDetailUI: either row type gives up only its order number.
        if (obj instanceof TransferOrderListResult)
        {
            TransferOrderListResult listResult = (TransferOrderListResult) obj;
            return createUpdateUI(getListUI(), listResult.getTransferOrderNumber());
        }
        else
        {
            TransferOrderItemListResult listResult = (TransferOrderItemListResult) obj;
            return createUpdateUI(getListUI(), listResult.getTransferOrderNumber());
        }
    }

    /**
     * Returns null after showing the error when loading the order or building the wizard fails, so
     * every caller must check for null before using the result.
     */
    public static ClientUI createUpdateUI(Component parent, String transferOrderNumber)
    {
        try
        {
            TransferOrderVO vo = WarehouseServerActionManager.getInstance().getTransferOrderByPk(
                    transferOrderNumber);
            // The step order is the page order of the wizard: overview, general, items,
            // description. All four panes are given the same vo instance.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWTransferOrderOverViewPane(vo));
            steps.addElement(new UWTransferOrderGeneralPane(vo));
            steps.addElement(new UWTransferOrderItemPane(vo));
            steps.addElement(new UWTransferOrderDescriptionPane(vo));
            // submitToServer saves the shared vo and then reloads it by the same order number, so
            // the returned object holds the server's values rather than the edited copy.
            // getDetailUI returns a new, empty detail window.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                @Override
                public ClientUI getDetailUI() throws Exception
                {
                    return new TransferOrderDetailUI();
                }

                @Override
                public Object submitToServer() throws Exception
                {
                    WarehouseServerActionManager.getInstance().updateTransferOrder(
                            (TransferOrderVO) this.vo);
                    return WarehouseServerActionManager.getInstance().getTransferOrderByPk(
                            ((TransferOrderVO) this.vo).getTransferOrderNumber());
                }
            };
            return UpdateUIFactory.createUpdateUI(WareHouseUtil
                    .getString("TransferOrder.2UpdateTransferOrder"), steps, finishAction);
        }
        catch (Exception e)
        {
            ClientUtil.showException(e);
            return null;
        }
    }

    /**
     * Works like the number-based overload. Only the order number of the given object is used and
     * the order is reloaded, so its other fields are ignored. A null argument throws inside the
     * try and ends in an error dialog and a null result.
     */
    public static ClientUI createUpdateUI(Component parent, TransferOrderVO transferOrder)
    {
        try
        {
            TransferOrderVO vo = WarehouseServerActionManager.getInstance().getTransferOrderByPk(
                    transferOrder.getTransferOrderNumber());
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWTransferOrderOverViewPane(vo));
            steps.addElement(new UWTransferOrderGeneralPane(vo));
            steps.addElement(new UWTransferOrderItemPane(vo));
            steps.addElement(new UWTransferOrderDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                @Override
                public ClientUI getDetailUI() throws Exception
                {
                    return new TransferOrderDetailUI();
                }

                @Override
                public Object submitToServer() throws Exception
                {
                    WarehouseServerActionManager.getInstance().updateTransferOrder(
                            (TransferOrderVO) this.vo);
                    return WarehouseServerActionManager.getInstance().getTransferOrderByPk(
                            ((TransferOrderVO) this.vo).getTransferOrderNumber());
                }
            };
            return UpdateUIFactory.createUpdateUI(WareHouseUtil
                    .getString("TransferOrder.2UpdateTransferOrder"), steps, finishAction);
        }
        catch (Exception e)
        {
            ClientUtil.showException(e);
            return null;
        }
    }
}
