/*
 * Action manager for RTV shipper list screens. It offers no add action. Detail and edit both
 * accept either an RtvShipperListResult or an RtvShipperItemListResult row, take its shipper
 * number and load the RtvShipperVO from the warehouse server. Static helpers open the ship screen
 * for an RTV, open a shipper's detail tab, or build a four-step update wizard. That wizard's
 * finish action saves the shipper and reloads it.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.RtvShipperItemListResult;
import bb.common.RtvShipperListResult;
import bb.common.RtvShipperVO;
import bb.common.ShippingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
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
import bb.gui.ware.shipping.RTVShipUI;
import bb.gui.ware.shipping.RTVShipperDetailUI;

import java.awt.Component;
import java.util.Vector;

public class RTVShipperActionManager extends AbstractActionManager
{
	@Override
	protected boolean isAddable()
	{
		// Adding is turned off here, so getAddUI returning null is consistent with it.
		return false;
	}
	
	
	public RTVShipperActionManager(AbstractListUI ui){
		super(ui);
	}
	
	@Override
	protected ClientUI getAddUI()
	{
		return null;
	}
	
	@Override
	protected ClientUI getDetailUI(Object vo)
			throws ServerActionException {
		// Both row types follow the same path, keyed only on the shipper number; any other object
		// yields null.
		if(vo instanceof RtvShipperListResult)
		{
			String rtvShipper = ((RtvShipperListResult)vo).getRtvShipperNumber();
			RtvShipperVO tempvo = WarehouseServerActionManager.getInstance().getRtvShipperById(rtvShipper);
			RTVShipperDetailUI ui = new RTVShipperDetailUI();
			ui.setVO(tempvo);
			return ui;
		}
		
		if(vo instanceof RtvShipperItemListResult)
		{
			String rtvShipper = ((RtvShipperItemListResult)vo).getRtvShipperNumber();
			RtvShipperVO tempvo = WarehouseServerActionManager.getInstance().getRtvShipperById(rtvShipper);
			RTVShipperDetailUI ui = new RTVShipperDetailUI();
			ui.setVO(tempvo);
			return ui;
		}
		return null;
	}
	
	
	@Override
	protected ClientUI getEditUI(Object o)
	{
		// For a row of any other type the number stays null, and createUpdateUI then returns null
		// without calling the server.
		String rtvShipper = null;

		if (o instanceof RtvShipperListResult)
		{
			rtvShipper = ((RtvShipperListResult) o).getRtvShipperNumber();
		}
		else if(o instanceof RtvShipperItemListResult)
		{
			rtvShipper = ((RtvShipperItemListResult)o).getRtvShipperNumber();
		}

		return createUpdateUI(getListUI(), rtvShipper);
	}
    
	public static void showMakeRTVShipper(Component parent, String rtvNumber)
	{
		// A null number, or a null result from the server, does nothing and shows no message.
		// showRtvShipper, by contrast, reports no data.
		if(rtvNumber != null)
		{
			try{
			ShippingResult result = WarehouseServerActionManager.getInstance().getRtvShippingResult(rtvNumber);
			if(result != null)
			{
				RTVShipUI ui = new RTVShipUI();
				ui.setVO(result);
				AbstractMainUI.getInstance().showTab(ui);
			}
			}catch(ServerActionException e)
			{
				ClientUtil.showException(parent, e);
			}
		}
	}
	
	/**
	 * Returns the opened detail screen, or null when the id is null, the shipper is not found
	 * (after a no-data message) or the server fails.
	 */
	public static RTVShipperDetailUI showRtvShipper(Component parent, String id)
	{
		if(id != null)
		{
			try{
			RtvShipperVO vo = WarehouseServerActionManager.getInstance().getRtvShipperById(id);
			if(vo== null)
			{
				CommonUI.showNoData(parent);
				return null;
			}
			RTVShipperDetailUI ui = new RTVShipperDetailUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
			return ui;
			}catch(ServerActionException re)
			{
			  ClientUtil.showException(parent, re);
			  return null;
			}
		}
		return null;
	}
	
	
	public static ClientUI createUpdateUI(Component parent,
			String rtvShipperNumber)
	{
		if (rtvShipperNumber == null)
			return null;
		try
		{
			
			RtvShipperVO vo = WarehouseServerActionManager.getInstance().getRtvShipperById(rtvShipperNumber);
			// The steps run in this order: overview, general, items, description. All four share
			// the same vo, so every step's edits land in the one object that the finish action
			// submits.
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.add(new UWRTVShipperOverviewPane(vo));
			steps.add(new UWRTVShipperGeneralPane(vo));
			steps.add(new UWRTVShipperItemPane(vo));
			steps.add(new UWRTVShipperDescriptionPane(vo));
			
		
			UpdateFinishAction finishAction = new AbstractFinishAction(vo,parent){

				public Object submitToServer() throws ServerActionException
				{
					// updateRtvShipper returns the shipper number, which is used to fetch the
					// saved shipper so the detail screen shows the server's copy.
					String str = WarehouseServerActionManager.getInstance().updateRtvShipper((RtvShipperVO)this.vo);
					return WarehouseServerActionManager.getInstance().getRtvShipperById(str);
					
				}
				public ClientUI getDetailUI()
				{
					// A new, empty detail screen is returned each time.
					return new RTVShipperDetailUI();
				}
				
			};
			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("ShipperActionManager.Wizard", rtvShipperNumber),
					steps, finishAction);
			
		}
		catch (ServerActionException se)
		{
			// If loading the shipper fails, the error is shown and null is returned instead of a
			// wizard.
			ClientUtil.showException(parent, se);
		}
		return null;
	}

}
