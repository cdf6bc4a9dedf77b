/*
 * Builds a seven-field search form for shipped items, keyed on serial number among other criteria,
 * and returns a paged shipper item list for it. The list UI reads the fields back by index and
 * sends them to the warehouse server for the row count and for each page. Both calls pass an empty
 * warehouse array. The list also loads its layout from its own configuration file, and it adds no
 * totals pane or print totals of its own.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class ShippingHomePageBySerialNumberSearchPane extends HomePageMultiRowSearchPane{

	/**
	 * Labels, components and the pane title go to the superclass in one call. The order of both
	 * arrays fixes indices 0 to 6 used by the getters below.
	 */
	public ShippingHomePageBySerialNumberSearchPane(){
		super(new String[]{WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Shipper"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SO"),
				WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Part"),WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartType"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.CustID"),
				AccountingUtil.getString("ARHomePageByDateSearchPane.Invoice"),WareHouseUtil.getString("SalesOrderShipItemPane.Serial")},
				new JComponent[]{new JTextField(),new JTextField(),new PartNumberBrowsePane(),
				new PartTypeWithAllComboBox(),new AddressBrowserPickPane(),new JTextField(),new JTextField()},WareHouseUtil.getString("ShippingHomePageBySerialNumberSearchPane.2SearchbySerial"));
	}	
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		ShipperItemListUI ui = new ShipperItemListUI(){
			@Override
			protected String getConfFileName(){
				return "ShipperItemListResultBySerial.xml";
			}
			
			
			// The count and page queries pass the same seven criteria in the same order, each
			// followed by an empty warehouse array, so paging stays consistent with the total.
			public int getTotalCount() throws ServerActionException{
				return WarehouseServerActionManager.getInstance().getShipperItemListResultsCountBySerialNumber(
						getShipperNumber(),
						getSoNumber(),
						getPartNumber(),
						getPartType(),
						getCustomerID(),
						getArNumber(),
						getSerialNumber(),
						new String[0]);
			}
			
			public Collection queryFromServer(int firstIndex,int length) throws ServerActionException{
				return WarehouseServerActionManager.getInstance().findShipperItemListResultsBySerialNumber(
						getShipperNumber(),
						getSoNumber(),
						getPartNumber(),
						getPartType(),
						getCustomerID(),
						getArNumber(),
						getSerialNumber(),
						new String[0],
						firstIndex, length);
			}
			
			// Appends each criterion that ClientUtil.isNullObject does not reject, using its
			// label. The shipper number is introduced by the Startingwith text, and part type
			// never appears in the heading.
			public String getHeaderTitle() {
				String title = WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Shipper1");
				if (!ClientUtil.isNullObject(this.getShipperNumber())) {
					title = title+" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Startingwith")+" "+this.getShipperNumber();
				}
				if (!ClientUtil.isNullObject(this.getSoNumber())) {
					title = title+" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SO")+" "+this.getSoNumber();
				}
				if (!ClientUtil.isNullObject(this.getPartNumber())) {
					title = title+" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.PN")+" "+this.getPartNumber();
				}
				if (!ClientUtil.isNullObject(this.getCustomerID())) {
					title = title+" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.CustID")+" "+this.getCustomerID();
				}
				if (!ClientUtil.isNullObject(this.getArNumber())) {
					title = title+" "+AccountingUtil.getString("ARHomePageByDateSearchPane.Invoice")+" "+this.getArNumber();
				}		
				if (!ClientUtil.isNullObject(this.getSerialNumber())) {
					title = title+" "+WareHouseUtil.getString("SalesOrderShipItemPane.Serial")+" "+this.getSerialNumber();
				}
				return title;
			}

			// These getters are public, unlike the date pane's private ones. Index 0 is the
			// shipper field, the first entry in the constructor arrays.
			public String getShipperNumber() {
				return (String) this.getValue(0);
			}

			public String getSoNumber() {
				return (String) this.getValue(1);
			}

			public String getPartNumber() {
				return (String) this.getValue(2);
			}

			public String getPartType() {
				return (String) this.getValue(3);
			}

			public String getCustomerID() {
				return (String) this.getValue(4);
			}

			public String getArNumber() {
				return (String) this.getValue(5);
			}
			
			public String getSerialNumber(){
				return (String) this.getValue(6);
			}
		};
		return ui;
	}
}
