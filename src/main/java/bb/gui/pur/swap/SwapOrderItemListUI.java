/*
 * Defines the columns and row styling shared by swap order item lists, while leaving the server
 * queries to subclasses such as the anonymous list in the home-page item search. Rows are
 * SwapOrderItemListResult objects, and actions go through a SwapOrderActionManager bound to this
 * list. createTable maps each column to a property of the row object and strikes through cancelled
 * items.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderItemListResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.StrikethroughFilter;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.SwapOrderRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class SwapOrderItemListUI extends AbstractListUI {

	@Override
	protected Class getVOClass() {
		return SwapOrderItemListResult.class;
	}
	
	@Override
	protected AbstractActionManager createActionManager (){
		return new SwapOrderActionManager(this);
	}
	
	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> swoItem = new ArrayList<ElementAttribute>();
		// Every column key is bb2. followed by a property of the row object. The part column key
		// names BB2Part with partNumber, partType and partFrom, drawn by BB2PartRenderer.
		String prefix = "bb2.";
		// Reuses the search form's swap number label, passed through StringUtil.removeLastColon,
		// as the column header.
		swoItem.add(HyperElementTable.createClientProperty(prefix
				+ "swoNumber", StringUtil.removeLastColon(PurchasingUtil.getString("UpdateSwapOrderItemGeneralPane.SwapNumber")), false, new SwapOrderRenderer()));
		swoItem.add(HyperElementTable.createClientProperty(prefix
                + "swoItemNumber", GeneralUtil.getString("General.Item"),false));
		swoItem.add(HyperElementTable.createClientProperty(prefix
				+ "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString( "TransferOrderItemsTable.PartNumber" ), false, new BB2PartRenderer()));
		swoItem.add(HyperElementTable.createClientProperty(prefix
                + "description", GeneralUtil.getString("PartDescription"), false, true));
		swoItem.add(HyperElementTable.createClientProperty(prefix
				+ "swapQty", PurchasingUtil.getString("SwapOrderItemListUI.swapQty"), false, new NumberRenderer()));
		swoItem.add(HyperElementTable.createClientProperty(prefix
                + "shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"), false, new NumberRenderer()));
        swoItem.add(HyperElementTable.createClientProperty(prefix
                + "receivedQty", WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"), false, new NumberRenderer()));
        // Both cost columns use CostControlledDecimalRenderer, while quantity and delay columns
        // use NumberRenderer.
        swoItem.add(HyperElementTable.createClientProperty(prefix
                + "avgCost", GeneralUtil.getString("General.AvgCost"), false,new CostControlledDecimalRenderer()));
        swoItem.add(HyperElementTable.createClientProperty(prefix
                + "stdCost", GeneralUtil.getString("General.StdCost"), false, new CostControlledDecimalRenderer()));
        swoItem.add(HyperElementTable.createClientProperty(prefix
                + "deliveryDate", WareHouseUtil.getString("TransferOrderItemsTable.DeliveryDate"), false, new DateRenderer()));
        swoItem.add(HyperElementTable.createClientProperty(prefix
                + "delayDays", WareHouseUtil.getString("TransferOrderItemsTable.DelayDays"), false, new NumberRenderer()));
        swoItem.add(HyperElementTable.createClientProperty(prefix
                + "desiredDate", WareHouseUtil.getString("TransferOrderItemsTable.ArrivalDate"), false, new DateRenderer()));
        swoItem.add(HyperElementTable.createClientProperty(prefix
                + "itemStatus", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
		table.registerElementClassAttributes(swoItem);
		table.initExtendColumn();
		// A row is struck through only when it is a SwapOrderItemListResult whose itemStatus
		// equals CANCELLED ignoring case, so "cancelled" also matches. A null status, any other
		// status and objects of other classes are drawn normally.
		StrikethroughFilter filter = new StrikethroughFilter() {
			public boolean needStrikethrough(Object obj) {
				if ( obj instanceof SwapOrderItemListResult) {
					SwapOrderItemListResult result = (SwapOrderItemListResult) obj;
					if ( result == null ) {
						return false;
					} else {
						if ("CANCELLED".equalsIgnoreCase(result.getItemStatus())) { //$NON-NLS-1$
							return true;
						} else {
							return false;
						}
					}
				}
				return false;
			}
		};
		table.setStrikethroughFilter(filter);
		return table;
	}

}
