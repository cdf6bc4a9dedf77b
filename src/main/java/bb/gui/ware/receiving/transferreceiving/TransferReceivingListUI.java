/*
 * Abstract list screen whose rows are TransferShipperListResult objects, with actions handled
 * through a TransferShipperActionManager. It defines sixteen columns describing a transfer
 * shipment: shipper and order numbers, dates, carrier and incoterm details, language, from and to
 * addresses, shipper comments and status. The class is abstract, so a concrete subclass supplies
 * whatever AbstractListUI still requires.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferShipperListResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.TransferOrderRenderer;
import bb.gui.swing.renderer.TransferReceiveRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.transfershipper.TransferShipperActionManager;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TransferReceivingListUI extends AbstractListUI {
	

  /**
   * Row type for the list; the "bb2." keys in createTable name properties of this class.
   */
  protected Class getVOClass() {
      return TransferShipperListResult.class;
  }
  
  protected AbstractActionManager createActionManager() {
      // Actions on selected rows go through the transfer shipper manager, matching the shipper row
      // type.
      return new TransferShipperActionManager(this);
  }

  
	/**
	 * Builds a new table on each call, registering the attributes before initExtendColumn, the
	 * same order used for the print generator's table.
	 */
	protected TTable createTable() {

		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		String prefix = "bb2.";
		
		// The shipper and order numbers use renderers specific to transfer receiving and transfer
		// orders. The date columns pass the time renderer as a class name with an "@false" suffix
		// rather than as an instance.
		attributes.add(HyperElementTable.createClientProperty(prefix + "transferShipperNumber",WareHouseUtil.getString("OnloanReceivingListUI.OnloanShipper"), false,new TransferReceiveRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "transferOrderNumber", WareHouseUtil.getString("TransferOrderListUI.TransferOrderNumber"), false, new TransferOrderRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "adate", WareHouseUtil.getString("TransferShipperListUI.Adate"), false, TimeRenderer.class.getName() + "@false"));
		// removeLastColon strips the trailing colon from labels shared with the general and add
		// panes, so a caption ending in ":" reads as a plain column header.
		attributes.add(HyperElementTable.createClientProperty(prefix + "carrier", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "carrierAccount", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "incoterm", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "incotermPlacePort", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")) , false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "language", GeneralUtil.getString("General.Language"), false,new LanguageRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "shipVia", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.ShipVia"), false));
		// Each address id uses the CV address renderer and is followed by its name column, keeping
		// from and to as id/name pairs.
		attributes.add(HyperElementTable.createClientProperty(prefix + "fromAddressId", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderAddPane.FromAddressId")), false, new CVAddressRenderer()));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "fromAddressName", StringUtil.removeLastColon(WareHouseUtil.getString("UWTransferOrderOverViewPane.FromAddressName")) , false, true));
		attributes.add(HyperElementTable.createClientProperty(prefix + "toAddressId", StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderAddPane.ToAddressId")), false, new CVAddressRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "toAddressName", StringUtil.removeLastColon(WareHouseUtil.getString("UWTransferOrderOverViewPane.ToAddressName")) , false, true));
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "shippedDate", WareHouseUtil.getString("TransferShipperListUI.ShippedDate"), false, TimeRenderer.class.getName() + "@false"));
		attributes.add(HyperElementTable.createClientProperty(prefix + "shipperComments", WareHouseUtil.getString("TransferShipperListUI.ShipperComments"), false,true));
		attributes.add(HyperElementTable.createClientProperty(prefix + "status",GeneralUtil.getString("General.Status"), false, new StatusRenderer()));

		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
}
