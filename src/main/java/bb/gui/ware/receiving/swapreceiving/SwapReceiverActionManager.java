/*
 * Defines the actions behind the swap receiver list: there is no add, detail loads the receiver
 * for a selected row, and edit opens an update wizard. Both list row types carry a swap receiver
 * number, and that number is the only thing used to load a SwapReceiverVO from the server. The
 * static helpers let other windows open the detail view or the wizard. They show any failure
 * instead of throwing it, and createUpdateUI returns null when it fails.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverItemListResult;
import bb.common.SwapReceiverListResult;
import bb.common.SwapReceiverVO;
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

public class SwapReceiverActionManager extends AbstractActionManager
{

	public SwapReceiverActionManager(AbstractListUI ui)
	{
		super(ui);
	}

	protected bb.gui.base.ClientUI getAddUI()
	{
		return null;
	}

	/**
	 * Together with the null add UI, this turns the add action off for this list.
	 */
	protected boolean isAddable()
	{
		return false;
	}

	protected bb.gui.base.ClientUI getDetailUI(Object vo) throws ServerActionException
	{
		String receiverNumber = "" ;
		// Accepts either a receiver row or a receiver item row, because both give the receiver
		// number used for the load.
		if(vo instanceof SwapReceiverListResult)
		{
			SwapReceiverListResult o = (SwapReceiverListResult)vo;
			receiverNumber = o.getSwapReceiverNumber();
		}
		else if(vo instanceof SwapReceiverItemListResult)
		{
			SwapReceiverItemListResult o = (SwapReceiverItemListResult)vo;
			receiverNumber = o.getSwapReceiverNumber();
		}
		
		SwapReceiverVO oo = WarehouseServerActionManager.getInstance().getSwapReceiverVO(receiverNumber);
		
		SwapReceiverDetailUI ui = new SwapReceiverDetailUI();
		ui.setVO(oo);
		return ui;
	}

	/**
	 * Any failure, during the load or while opening the window, is shown relative to the given
	 * component, and the method returns normally.
	 */
	public static void showDetailUI(Component c, String id)
	{
		try
		{
			SwapReceiverVO oo = WarehouseServerActionManager.getInstance().getSwapReceiverVO(id);
			SwapReceiverDetailUI ui = new SwapReceiverDetailUI();
			ui.setVO(oo);
			ui.setVisible();
		}
		catch (Exception e)
		{
			ClientUtil.showException(c, e);
		}
	}

	protected bb.gui.base.ClientUI getEditUI(Object vo) throws ServerActionException
	{
		// Anything that is not a SwapReceiverListResult is cast as an item row. Any other type
		// would throw ClassCastException.
		if(vo instanceof SwapReceiverListResult)
		    return createUpdateUI(getListUI(), ((SwapReceiverListResult) vo).getSwapReceiverNumber());
		else
			return createUpdateUI(getListUI(), ((SwapReceiverItemListResult) vo).getSwapReceiverNumber());
	}

	/**
	 * Builds a four-step wizard from overview, general, items and description panes. It returns
	 * null after showing the error if loading or building fails, so callers must check for null.
	 */
	public static ClientUI createUpdateUI(Component c, String swrNumber)
	{
		try
		{   
			  // The receiver is loaded fresh by number, so the wizard edits the server's current
			  // state.
			  SwapReceiverVO vo = WarehouseServerActionManager.getInstance().getSwapReceiverVO(swrNumber);
			
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.addElement(new UWSwapReceiverOverviewPane(vo));
			steps.addElement(new UWSwapReceiverGeneralPane(vo));
			steps.addElement(new UWSwapReceiverItemsPane(vo));
			steps.addElement(new UWSwapReceiverDescriptionPane(vo));

			UpdateFinishAction finishAction = new AbstractFinishAction(vo, c)
			{
				public ClientUI getDetailUI() throws Exception
				{
					return new SwapReceiverDetailUI();
				}
				// Saves the edited receiver, then reloads it by its number so the result reflects
				// what the server stored.
				public Object submitToServer() throws Exception
				{
					WarehouseServerActionManager.getInstance().updateSwapReceiver((SwapReceiverVO) vo);

					return WarehouseServerActionManager.getInstance().getSwapReceiverVO(
							((SwapReceiverVO) vo).getSwapReceiverNumber());

				}

			};

			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("SwapReceiver.2UpdateSwapReceiver"), steps, finishAction);
		}
		catch (Exception e)
		{
			ClientUtil.showException(e);
			return null;
		}
	}
	
	/**
	 * Takes a VO but uses only its receiver number and reloads from the server. A null argument
	 * ends in the catch block and returns null.
	 */
	public static ClientUI createUpdateUI(Component c, SwapReceiverVO o)
	{
		
		try
		{
			SwapReceiverVO vo = WarehouseServerActionManager.getInstance().getSwapReceiverVO(o.getSwapReceiverNumber());
			
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.addElement(new UWSwapReceiverOverviewPane(vo));
			steps.addElement(new UWSwapReceiverGeneralPane(vo));
			steps.addElement(new UWSwapReceiverItemsPane(vo));
			steps.addElement(new UWSwapReceiverDescriptionPane(vo));

			UpdateFinishAction finishAction = new AbstractFinishAction(vo, c)
			{
				public ClientUI getDetailUI() throws Exception
				{
					return new SwapReceiverDetailUI();
				}
				public Object submitToServer() throws Exception
				{
					WarehouseServerActionManager.getInstance().updateSwapReceiver((SwapReceiverVO) vo);

					return WarehouseServerActionManager.getInstance().getSwapReceiverVO(
							((SwapReceiverVO) vo).getSwapReceiverNumber());

				}

			};

			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("SwapReceiver.2UpdateSwapReceiver"), steps, finishAction);
		}
		catch (Exception e)
		{
			ClientUtil.showException(e);
			return null;
		}
	}
}
