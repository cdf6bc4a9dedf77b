/*
 * Builds the item table used for RMA receivers, with one row per RMAReceiverItemVO held as the
 * user object of a BB2Node. The constructor assembles the columns, two of them optional, registers
 * them for BB2Node and sets editability. That editability later gates the copying of location and
 * tracking data when rows are added. Each row also carries description, comments and notes for the
 * description area of HyperElementWithDescriptionTable.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.RMAReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.swing.ReceiveConditonRenderder;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.RMAReceiverRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class RMAReceiverItemTable extends HyperElementWithDescriptionTable{
	
	/**
	 * Delegates with showRmaReceiverNumber false, so the receiver number column is hidden.
	 */
	public RMAReceiverItemTable(boolean isEditable){
		this(isEditable,false);
	}
	public RMAReceiverItemTable(boolean isEditable,boolean showRmaReceiverNumber) {
		ArrayList<ElementAttribute> attributes = new ArrayList();
		attributes.add( HyperElementTable.createClientProperty("bb2.pk.itemNumber",WareHouseUtil.getString("ReceiverItemTable.ID"),false, new CenteredRenderer()));
		// The receiver number column is added second only when requested. This shifts every later
		// column one place to the right.
		if(showRmaReceiverNumber){
			attributes.add(HyperElementTable.createClientProperty("bb2.pk.receiverNumber", WareHouseUtil.getString("RMAReceiverItemTable.RMAReceiver"), false, new RMAReceiverRenderer()));
		}
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",WareHouseUtil.getString("ReceiverItemTable.Part"),false, new BB2PartWithoutPARenderer()));		
		attributes.add(HyperElementTable.createClientProperty("bb2.partType",WareHouseUtil.getString("ReceiverItemTable.Type"),  false,new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.revision", PurchasingUtil.getString("PurchaseOrderItemsTable.Rev"),  false,new RevRenderer() ));

		// Quantity received is drawn with a ColorfulRenderer given Color.RED.
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityRcv", WareHouseUtil.getString("ReceiverItemTable.QtyRec"), false, new ColorfulRenderer(Color.RED)));
		// Locations, and trackings below, are the only columns created with true as the third
		// argument, and their renderer and editor are given by class name (MapRenderer, MapEditor)
		// instead of as instances.
		attributes.add(HyperElementTable.createClientProperty("bb2.locations",WareHouseUtil.getString("TransferShipperItemsTable.Location"), true,null, MapRenderer.class.getName(), MapEditor.class.getName()));
		// The trackings column appears only when company settings enable tracking, so the column
		// count depends on that setting.
		if(CompanySettingsUtil.isEnableTracking()) {
			attributes.add(HyperElementTable.createClientProperty("bb2.trackings",QualityUtil.getString("TrackingHomepage.Title"), true,null, MapRenderer.class.getName(), MapEditor.class.getName()));
		}
		attributes.add(HyperElementTable.createClientProperty("bb2.price",WareHouseUtil.getString("ReceiverItemTable.CostUnit"), false, new PriceControlledDecimalRenderer())); 
		attributes.add(HyperElementTable.createClientProperty("bb2.taxr",WareHouseUtil.getString("ReceiverItemTable.Tax"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.discount",WareHouseUtil.getString("ReceiverItemTable.Disc"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityTraced", WareHouseUtil.getString("ReceiverItemTable.QtyTraced"), false,new RightRenderer()));
		// The serial column is created without any renderer.
		attributes.add(HyperElementTable.createClientProperty("bb2.serial",WareHouseUtil.getString("ReceiverItemTable.SerialID"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.condition",WareHouseUtil.getString("ReceiverItemTable.Condition"), false, new ReceiveConditonRenderder()));		
		attributes.add(HyperElementTable.createClientProperty("bb2.CurrentCost",WareHouseUtil.getString("RMAReceiverItemTable.CurrentCost"), false, new PriceNumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.salesCost",WareHouseUtil.getString("RMAReceiverItemTable.CostWhenSold"), false, new PriceNumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.status",WareHouseUtil.getString("ReceiverItemTable.Status"), false, new StatusRenderer()));

		registerElementClassAttributes(BB2Node.class,attributes);
		initExtendColumn();
		// The table is switched to editable only when isEditable was passed as true. That value
		// is read back in beforeRowAdded through isEditable().
		setEditable(isEditable);
	}
	/**
	 * The description is always put, even when it is null. Comments and notes are added only when
	 * ClientUtil.isNullObject rejects them. The node's user object must be an RMAReceiverItemVO,
	 * or the cast fails.
	 */
	public Map<String, String> getDescriptionForRow(BB2Node node) {
		RMAReceiverItemVO itemVo = (RMAReceiverItemVO) node.getUserObject();
		Map<String, String> result = new HashMap<String, String>();
		result.put(HyperElementWithDescriptionTable.description,itemVo.getDescription());
		if (!ClientUtil.isNullObject(itemVo.getComments())) {
			result.put(HyperElementWithDescriptionTable.comments, itemVo.getComments());
		}
		if (!ClientUtil.isNullObject(itemVo.getNotes())) {
			result.put(HyperElementWithDescriptionTable.notes,itemVo.getNotes());
		}
		return result;
	}


	/**
	 * Every row can be deleted, whatever the item contains.
	 */
	protected boolean isRowDeleteable(BB2Node node) {
		RMAReceiverItemVO itemVo = (RMAReceiverItemVO) node.getUserObject();
		return true;
	}
	
	/**
	 * Tables built read-only skip the copy entirely. Any exception from the copy is shown to the
	 * user, and the method still returns normally.
	 */
	protected void beforeRowAdded(BB2Node node) {
		if(isEditable()==false){
			return;
		}
		try {
			ClientUtil.copyAndPutLocAndTraToNode(node,RMAReceiverItemVO.class);
		}catch (Exception e) {
			ClientUtil.showException(e);
		}

	
	}
}
