/*
 * Abstract list screen for nonproductive pickings, where a subclass must be used. Its rows are
 * NonproductivePickingVO objects, and it hands actions to a NonproductivePickingActionManager. Its
 * table shows eight columns, each bound to a "bb2."-prefixed property. Only the picking-number
 * column is a hyperlink. Clicking it loads that picking's shipping result from the warehouse
 * server. If the result has items, it opens a NonproductivePickingShipUI tab filled with that
 * result; otherwise it shows a no-data message.
 */
package bb.gui.ware.shipping.nonproductivepickingshipper;

import bb.common.NonproductivePickingVO;
import bb.common.ShippingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.nonproductivePicking.NonproductivePickingActionManager;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class NonproductivePickingShipListUI extends AbstractListUI
{

	@Override
	protected Class getVOClass()
	{
		return NonproductivePickingVO.class;
	}

	@Override
	protected AbstractActionManager createActionManager()
	{
		return new NonproductivePickingActionManager(this);
	}

	@Override
	protected TTable createTable()
	{
		HyperElementTable table = new HyperElementTable();
		

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // Every column key is built from this prefix. The hyperlink action below is registered
        // under the same "bb2.pickingNumber" key, so the two strings must stay in step or clicks
        // will not reach the action.
        String prefix = "bb2.";

        attributes.add(HyperElementTable.createClientProperty(prefix
               + "pickingNumber", WareHouseUtil.getString("NonproductivePickingListUI.PickingNumber"), false, new CenteredHyperRenderer()));

        // The department column reuses the add pane's address label, with its trailing colon
        // removed so it reads as a header.
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "departmentId", StringUtil.removeLastColon(WareHouseUtil.getString("NonproductivePickingAddPane.AddressId")), false,
                new CVAddressRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "orderType", WareHouseUtil.getString("NonproductivePickingListUI.OrderType"), false,
                new LanguageRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "project", WareHouseUtil.getString("NonproductivePickingListUI.Project"), false));
        
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "accountNumber", WareHouseUtil.getString("NonproductivePickingListUI.AccountNumber"), false));
        
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "companyUnitId", WareHouseUtil.getString("NonproductivePickingListUI.companyUnitId"), false));
        
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "comments", GeneralUtil.getString("General.Comments"), false, true));
        
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
        
        table.registerElementClassAttributes(attributes);

        table.initExtendColumn();
        
        // Only this column gets a click action; the other seven columns just display their values.
        table.setHyperAction(prefix+"pickingNumber", new HyperLinkAction(){

			@Override
			public void hyperLinkClicked(int row, int column, Object value) {
				// The cell value is taken as the picking number via toString by default. If the
				// cell holds the whole VO, its picking number is used instead, so both cell shapes
				// work.
				String npNumber = value.toString();
				if (value instanceof NonproductivePickingVO)
				{
					NonproductivePickingVO result = (NonproductivePickingVO) value;
					npNumber = result.getPickingNumber();
				}
				try
				{
					ShippingResult res = WarehouseServerActionManager.getInstance().getNonproductivePickingShippingResult(npNumber);
					// A null result and a result with an empty item list are treated the same, so
					// a ship screen is never opened with nothing to ship.
					if (res == null || res.getShippingItems().isEmpty()) {
						CommonUI.showNoData(NonproductivePickingShipListUI.this);
					}
					else {
						// Each click builds a new ship screen, so clicking the same number twice
						// opens two tabs.
						NonproductivePickingShipUI ui = new NonproductivePickingShipUI();
						ui.setVO(res);
						AbstractMainUI.getInstance().showTab(ui);
					}
				}
				catch (ServerActionException e)
				{
					// A server failure is reported against this list, and no tab is opened.
					ClientUtil.showException(NonproductivePickingShipListUI.this, e);
				}
			}
        });
        
		return table;
	}

}
