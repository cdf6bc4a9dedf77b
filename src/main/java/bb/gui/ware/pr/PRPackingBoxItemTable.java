/*
 * Defines the columns for a packing box's items, one row per BB2Node: quantity, part, description,
 * PO number and item, customer sales order and vendor. PRPackingBoxTemplateGenerator fills an
 * instance off screen and hands it to ItextTableBuilder, so these columns also become the printed
 * item table.
 */
package bb.gui.ware.pr;

import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PRPackingBoxItemTable extends HyperElementTable{
	
	public PRPackingBoxItemTable(){
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The order of the adds is the column order in print. Description is passed no renderer,
		// unlike most columns here.
		attributes.add(HyperElementTable.createClientProperty("bb2.quantity", WareHouseUtil.getString("PRPackingBoxUI.Quantity"), false,new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("PRPackingBoxUI.Part"), false, new BB2PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("PRPackingBoxUI.Description"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.purchaseOrderNumber", WareHouseUtil.getString("PRPackingBoxUI.PO"), false,new PoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.purchaseOrderItemNumber", WareHouseUtil.getString("PRPackingBoxUI.POItem"), false,new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.salesOrderNumber", WareHouseUtil.getString("PRPackingBoxUI.CustSO"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.vendorId", WareHouseUtil.getString("PRPackingBoxUI.VendorID"), false,new VendorRenderer()));
		// The attributes apply to every BB2Node row, and then initExtendColumn runs, the same pair
		// of calls used by PRDetailUIItemTable.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
	}
}
