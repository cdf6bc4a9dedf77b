/*
 * Action manager for lists of swap shippers, where adding is switched off. Detail and edit windows
 * can start from either a shipper list row or a shipper item list row, and both take the swap
 * shipper number from that row. Static helpers open a detail window or build a four-step update
 * wizard whose finish action sends the edited SwapShipperVO to the server and shows a
 * SwapShipperDetailUI. Every path first loads the current SwapShipperVO from the server by shipper
 * number before building its window.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperItemListResult;
import bb.common.SwapShipperListResult;
import bb.common.SwapShipperVO;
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

public class SwapShipperActionManager extends AbstractActionManager
{
    
    public SwapShipperActionManager(AbstractListUI ui)
    {
        super(ui);
    }

    @Override
    protected ClientUI getAddUI()
    {
        return null;
    }

    @Override
    protected boolean isAddable()
    {
        // Adding is disabled, which matches getAddUI returning null.
        return false;
    }

    @Override
    protected ClientUI getDetailUI(Object vo) throws ServerActionException
    {
        // For any other row type the number stays "" and is still passed unchanged to
        // getSwapShipperVO.
        String swapShipperNumber = "";
        if(vo instanceof SwapShipperListResult){
            SwapShipperListResult result = ((SwapShipperListResult)vo);
            swapShipperNumber = result.getSwapShipperNumber();
        } else if(vo instanceof SwapShipperItemListResult){
            SwapShipperItemListResult result = ((SwapShipperItemListResult)vo);
            swapShipperNumber = result.getSwapShipperNumber();
        } 
        
        SwapShipperVO shipperVO = 
                WarehouseServerActionManager.getInstance().getSwapShipperVO(swapShipperNumber);
        SwapShipperDetailUI ui = new SwapShipperDetailUI();
        ui.setVO(shipperVO);
        return ui;
    }

    @Override
    protected ClientUI getEditUI(Object vo) throws ServerActionException
    {
        // Anything that is not a SwapShipperListResult is cast to SwapShipperItemListResult, so
        // any other row type raises ClassCastException here; the list window becomes the parent of
        // the wizard.
        if(vo instanceof SwapShipperListResult)
            return SwapShipperActionManager.createUpdateUI(getListUI(), ((SwapShipperListResult)vo).getSwapShipperNumber());
        else
            return SwapShipperActionManager.createUpdateUI(getListUI(), ((SwapShipperItemListResult)vo).getSwapShipperNumber());
    }
    
    /**
     * Failures of any kind are shown against c instead of being thrown, and in that case no window
     * opens.
     */
    public static void showDetailUI(Component c, String id)
    {
        try
        {
            SwapShipperVO vo = WarehouseServerActionManager.getInstance().getSwapShipperVO(id); 
            SwapShipperDetailUI ui = new SwapShipperDetailUI();
            ui.setVO(vo);
            ui.setVisible();

        } catch(Exception e)        {
            ClientUtil.showException(c, e);
        }
    }
    
    /**
     * On any exception the error is shown and null is returned, so callers must check for null, as
     * the Edit button in SwapShipperDetailUI does.
     */
    public static ClientUI createUpdateUI(Component c, String id)
    {
        try
        {
            SwapShipperVO vo = WarehouseServerActionManager.getInstance().getSwapShipperVO(id);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            // All four steps and the finish action receive the same vo object, and the steps are
            // added in this order.
            steps.addElement(new UWSwapShipperOverViewPane(vo));
            steps.addElement(new UWSwapShipperGeneralPane(vo));
            steps.addElement(new UWSwapShipperItemsPane(vo));
            steps.addElement(new UWSwapShipperDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, c)        {

                    @Override
                    public ClientUI getDetailUI() throws Exception
                    {
                        // Returns a new, empty detail window; no VO is given to it here.
                        return new SwapShipperDetailUI();
                    }

                    @Override
                    public Object submitToServer() throws Exception
                    {
                        // Sends the finish action's vo, cast back to SwapShipperVO, to the server
                        // as the update.
                        return WarehouseServerActionManager.getInstance().updateSwapShipper((SwapShipperVO) this.vo);
                    }
                };
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("SwapShipper.2UpdateSwapShipper"), steps, finishAction);
        } catch (Exception e)        {
            ClientUtil.showException(e);
        } 
        return null;
    }
    
    /**
     * Works like the id overload but reloads the shipper by o's number instead of using o
     * directly; a null o raises NullPointerException inside the try, so it is shown and null is
     * returned.
     */
    public static ClientUI createUpdateUI(Component c, SwapShipperVO o)
    {
        try
        {
            SwapShipperVO vo = WarehouseServerActionManager.getInstance().getSwapShipperVO(o.getSwapShipperNumber());
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWSwapShipperOverViewPane(vo));
            steps.addElement(new UWSwapShipperGeneralPane(vo));
            steps.addElement(new UWSwapShipperItemsPane(vo));
            steps.addElement(new UWSwapShipperDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, c)        {

                    @Override
                    public ClientUI getDetailUI() throws Exception
                    {
                        return new SwapShipperDetailUI();
                    }

                    @Override
                    public Object submitToServer() throws Exception
                    {
                        return WarehouseServerActionManager.getInstance().updateSwapShipper((SwapShipperVO) this.vo);
                    }
                };
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("SwapShipper.2UpdateSwapShipper"), steps, finishAction);
        } catch (Exception e)        {
            ClientUtil.showException(e);
        } 
        return null;
    }
    
}
