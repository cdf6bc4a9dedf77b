/*
 * Defines the columns of the item grid for one proforma receiver, with one row per receiver item,
 * each row built from that item's getPk(). When isPrint is false the description is not a column.
 * Instead, getDescriptionForRow supplies the description, comments and private notes for each row.
 * createNode builds the nodes and getDescriptionForRow reads their user object back, so both rely
 * on rows holding PfReceiverItemVO.
 */
package bb.gui.ware.pr;

import bb.common.PfReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class PRDetailUIItemTable extends HyperElementWithDescriptionTable{

	/**
	 * The order of the adds is the column order. isPrint inserts a description column between
	 * revision and vendor invoice, and the item tab passes false.
	 */
	public PRDetailUIItemTable(boolean isPrint){
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pfReceiverItemNumber", WareHouseUtil.getString("PRDetailUIItemTable.Item"), false,new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.purchaseOrderNumber", WareHouseUtil.getString("PRDetailUIItemTable.PO"), false,new PoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.purchaseOrderItemNumber", WareHouseUtil.getString("PRDetailUIItemTable.POItem"), false,new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.receiver", WareHouseUtil.getString("PRDetailUIItemTable.Receiver"), false,new ReceiverRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.apNumber", WareHouseUtil.getString("PRDetailUIItemTable.AP"), false,new APaymentRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("PRDetailUIItemTable.Part"), false, new BB2PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.revision", WareHouseUtil.getString("PRDetailUIItemTable.Rev"), false,new RevRenderer()));
		if (isPrint)
			attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("PRDetailUIItemTable.Description"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.vendorInvoiceNumber", WareHouseUtil.getString("PRDetailUIItemTable.VendorInvoice"), false,new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantity", WareHouseUtil.getString("PRDetailUIItemTable.QtyOrdered"), false,new RightRenderer()));
		// Received quantity gets its renderer as a class name plus an option string rather than an
		// instance, the only column here set up that way.
		attributes.add(HyperElementTable.createClientProperty("bb2.qtyShipped", WareHouseUtil.getString("PRDetailUIItemTable.QtyReceived"), false,ColorfulRenderer.class.getName()+"@red|right"));
		attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("PRDetailUIItemTable.Status"), false,new StatusRenderer()));
		// These attributes apply to every BB2Node row, which is the only type createNode returns.
		registerElementClassAttributes(BB2Node.class, attributes);
		// The same registration-then-initExtendColumn pair also ends the constructor of
		// PRPackingBoxItemTable.
		initExtendColumn();
	}

	@Override
	public Map<String, String> getDescriptionForRow(BB2Node node){
		PfReceiverItemVO itemResult = (PfReceiverItemVO)node.getUserObject();
		Map<String, String> result = new HashMap<String, String>();
		result.put(description, itemResult.getDescription());
		if(!ClientUtil.isNullObject(itemResult.getItemComments()))
			result.put(comments, itemResult.getItemComments());
		if(!ClientUtil.isNullObject(itemResult.getItemPrivateNotes()))
			result.put(notes, itemResult.getItemPrivateNotes());
		return result;
	}

	@Override
	protected BB2Node createNode(Object vo) {
		// Any other input, null included, fails the instanceof test and yields a node built
		// without a key.
		BB2Node element = null;
		if(vo instanceof PfReceiverItemVO){
			PfReceiverItemVO itemVO = (PfReceiverItemVO)vo;
			element = new BB2Node(itemVO.getPk());
		} 
		else {
			element = new BB2Node();
		}		
		return element;
	}

}
