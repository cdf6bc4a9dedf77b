/*
 * Lists swap shipper items by binding SwapShipperItemListResult as the result class, a
 * SwapShipperActionManager given this UI, and a new SwapShipperItemListTable.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

/**
 * 一般列表的UI类。
 * 
 */
public abstract class SwapShipperItemListUI extends AbstractListUI {

	protected Class getVOClass() {
		return SwapShipperItemListResult.class;
	}

	protected AbstractActionManager createActionManager() {
		return new SwapShipperActionManager(this);
	}

	protected TTable createTable() {
		return new SwapShipperItemListTable();
	}

}
