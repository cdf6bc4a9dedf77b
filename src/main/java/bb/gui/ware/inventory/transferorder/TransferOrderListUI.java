/*
 * Base for transfer order list screens. The three overrides tell the shared AbstractListUI
 * machinery which result class the rows hold, which action manager handles the list's commands,
 * and which table shows them. createTable builds a new HyperElementTable each time, with thirteen
 * columns bound to "bb2."-prefixed properties of TransferOrderListResult rows. It registers them
 * and then extends the columns, the same sequence the item table uses. The class stays abstract,
 * so only a concrete subclass can be instantiated.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderListResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.TransferOrderRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TransferOrderListUI extends AbstractListUI {

	@Override
	protected Class getVOClass() {
		return TransferOrderListResult.class;
	}

	@Override
	protected AbstractActionManager createActionManager() {
		return new TransferOrderActionManager(this);
	}

	@Override
	protected TTable createTable() {

		HyperElementTable table = new HyperElementTable();

		ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
		String pre = "bb2.";
		list.add(HyperElementTable.createClientProperty(pre + "transferOrderNumber", WareHouseUtil
				.getString("TransferOrderListUI.TransferOrderNumber"), false, new TransferOrderRenderer()));
		// These headers reuse the add and general pane label keys, passed through
		// StringUtil.removeLastColon. Keys taken from General or from this list are used as they
		// are.
		list.add(HyperElementTable.createClientProperty(pre + "fromAddressId", StringUtil.removeLastColon(WareHouseUtil
				.getString("TransferOrderAddPane.FromAddressId")), false, new CVAddressRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "toAddressId", StringUtil.removeLastColon(WareHouseUtil
				.getString("TransferOrderAddPane.ToAddressId")), false, new CVAddressRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "carrier", StringUtil.removeLastColon(WareHouseUtil
				.getString("TransferOrderGeneralPane.Carrier")), false));
		list.add(HyperElementTable.createClientProperty(pre + "carrierAccount", StringUtil.removeLastColon(WareHouseUtil
				.getString("TransferOrderGeneralPane.CarrierAccount")), false));
		list.add(HyperElementTable.createClientProperty(pre + "incoterm", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), false));
		list.add(HyperElementTable.createClientProperty(pre + "incotermPlacePort", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), false));
		list.add(HyperElementTable.createClientProperty(pre + "language", GeneralUtil.getString("General.Language"), false, new LanguageRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "currency", GeneralUtil.getString("General.Currency"), false));
		list.add(HyperElementTable.createClientProperty(pre + "shipVia", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.ShipVia"), false));
		list.add(HyperElementTable.createClientProperty(pre + "contact", WareHouseUtil.getString("TransferOrderListUI.Contact"), false));
		list.add(HyperElementTable.createClientProperty(pre + "comments", GeneralUtil.getString("General.Comments"), false, true));
		list.add(HyperElementTable.createClientProperty(pre + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));

		// The columns exist only after registerElementClassAttributes, so initExtendColumn must
		// follow it.
		table.registerElementClassAttributes(list);
		table.initExtendColumn();

		return table;
	}

}
