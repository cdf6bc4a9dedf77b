/*
 * Handles actions on transfer receiver lists. Adding is switched off, and detail and edit requests
 * accept a row from either the receiver list or the receiver item list, each resolved through its
 * transfer receiver number. Detail views are built from a receiver freshly loaded by that number.
 * The receive and detail windows also use the static createUpdateUI overloads, which reload the
 * receiver and wrap it in a four-step update wizard. The wizard's finish action saves the receiver
 * and returns the saved copy.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverItemListResult;
import bb.common.TransferReceiverListResult;
import bb.common.TransferReceiverVO;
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

public class TransferReceiverActionManager extends AbstractActionManager
{
    public TransferReceiverActionManager( AbstractListUI uiIn )
    {
        super(uiIn);
    }
    /**
     * Transfer receivers are not created from this list; TransferReceiveUI makes them.
     */
    protected ClientUI getAddUI()
    {
        return null;
    }
    protected boolean isAddable()
    {
        return false;
    }
    protected ClientUI getDetailUI( Object vo ) throws ServerActionException
    {
        // A row of any other type leaves this at its starting value for the lookup below.
        String receiverNumber = "";
        if ( vo instanceof TransferReceiverListResult )
        {
        	TransferReceiverListResult listResult = (TransferReceiverListResult)vo;
            receiverNumber = listResult.getTransferReceiverNumber();
        }
        else if ( vo instanceof TransferReceiverItemListResult )
        {
        	TransferReceiverItemListResult itemResult = (TransferReceiverItemListResult) vo;
            receiverNumber = itemResult.getTransferReceiverNumber();
        }
        TransferReceiverVO receiver = WarehouseServerActionManager.getInstance().getTransferReceiverById(receiverNumber); 
        TransferReceiverDetailUI ui = new TransferReceiverDetailUI();
        ui.setVO(receiver);
        return ui;
   }
    /**
     * Opens a standalone detail window rather than a tab. Any load failure is shown against
     * component, and nothing opens.
     */
    public static void showDetailUI(Component component, String number)
    {
        TransferReceiverVO receiver;
        try
        {
            receiver = WarehouseServerActionManager.getInstance().getTransferReceiverById(number);
            TransferReceiverDetailUI ui = new TransferReceiverDetailUI();
            ui.setVO(receiver);
            ui.setVisible();
        }
        catch(Exception e)
        {
            ClientUtil.showException(component, e);
        }       
    }
    protected ClientUI getEditUI( Object vo ) throws ServerActionException
    {
    	// Any row that is not a TransferReceiverListResult is cast to
    	// TransferReceiverItemListResult, so a third row type fails with ClassCastException.
    	if ( vo instanceof TransferReceiverListResult )
        {
            return createUpdateUI(getListUI(),((TransferReceiverListResult)vo).getTransferReceiverNumber());
        }
        else // TransferReceiverItemListResult
        {
            return createUpdateUI(getListUI(),((TransferReceiverItemListResult)vo).getTransferReceiverNumber());
        }        
    }
	/**
	 * Loads the receiver again by number so the wizard edits the server's current data. The steps
	 * run in the order added: overview, general, items, description. Any failure, including a
	 * failed load, is shown and null is returned, so callers must check the result.
	 */
	public static ClientUI createUpdateUI(java.awt.Component c, String transferReceiverNumber)
    {
        try
        {
            TransferReceiverVO vo = WarehouseServerActionManager.getInstance().getTransferReceiverById(transferReceiverNumber);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWTransferReceiverOverviewPane(vo));
            steps.addElement(new UWTransferReceiverGeneralPane(vo));
            steps.addElement(new UWTransferReceiverItemsPane(vo));
            steps.addElement(new UWTransferReceiverDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction( vo, c )
			{
				public ClientUI getDetailUI() throws Exception
				{
					return new TransferReceiverDetailUI();
				}
				public Object submitToServer() throws Exception
				{
					// Saves the receiver, then reloads it by number so the finish action receives
					// the server's copy rather than the edited object.
					WarehouseServerActionManager.getInstance().updateTransferReceiver((TransferReceiverVO)vo);
					return WarehouseServerActionManager.getInstance().getTransferReceiverById(((TransferReceiverVO)vo).getTransferReceiverNumber());
				}				
			};
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("TransferReceiver.2UpdateTransferReceiver"), steps, finishAction );    
        }
        catch ( Exception e )
        {
            ClientUtil.showException(e);
            return null;
        }
    }
	/**
	 * Uses receiverVO only for its number and reloads the receiver, so unsaved edits in the passed
	 * object are not carried over. A null receiverVO raises an exception inside the try and ends
	 * in the null return.
	 */
	public static ClientUI createUpdateUI(java.awt.Component c, TransferReceiverVO receiverVO)
    {
        try
        {
            TransferReceiverVO vo = WarehouseServerActionManager.getInstance().getTransferReceiverById(receiverVO.getTransferReceiverNumber());
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWTransferReceiverOverviewPane(vo));
            steps.addElement(new UWTransferReceiverGeneralPane(vo));
            steps.addElement(new UWTransferReceiverItemsPane(vo));
            steps.addElement(new UWTransferReceiverDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction( vo, c )
			{
				public ClientUI getDetailUI() throws Exception
				{
					return new TransferReceiverDetailUI();
				}
				public Object submitToServer() throws Exception
				{
					WarehouseServerActionManager.getInstance().updateTransferReceiver((TransferReceiverVO)vo);
					return WarehouseServerActionManager.getInstance().getTransferReceiverById(((TransferReceiverVO)vo).getTransferReceiverNumber());
				}				
			};
			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("TransferReceiver.2UpdateTransferReceiver"), steps, finishAction );    
        }
        catch ( Exception e )
        {
            ClientUtil.showException(e);
            return null;
        }
    }
}
