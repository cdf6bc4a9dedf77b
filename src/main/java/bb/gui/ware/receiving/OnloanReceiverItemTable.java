/*
 * Editable table of on-loan receiver items. It sets columns for item number, part, part type,
 * quantity received, a location map, an optional tracking map and description, then turns editing
 * on. Before a row is added while the table is editable, location and tracking data are copied
 * onto the new node for OnloanReceiverItemVO.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

@SuppressWarnings("unchecked")
public class OnloanReceiverItemTable extends HyperElementTable 
{
	public OnloanReceiverItemTable() 
	{
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2."; 
		// The item number comes from the nested pk object. The part column combines partNumber,
		// partType and partFrom into one BB2Part value drawn by BB2PartRenderer.
		att.add(HyperElementTable.createClientProperty(prefix + "pk.receiverItemNumber", WareHouseUtil.getString("OnloanReceiverItemTable.Item"), false,new CenteredRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("OnloanReceiverItemTable.Part"), false, new BB2PartRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "partType",WareHouseUtil.getString("OnloanReceiverItemTable.PartType"),false,new CenteredRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "quantityReceived", WareHouseUtil.getString("OnloanReceiverItemTable.QuantityReceived"), false,new RightRenderer()));
		// This key is written out literally but uses the same "bb2." prefix. The true flag and the
		// MapRenderer/MapEditor class names make this the first column shown and edited as a map.
		att.add(HyperElementTable.createClientProperty("bb2.locations", WareHouseUtil.getString("TransferShipperItemsTable.Location"), true,	null, MapRenderer.class.getName(), MapEditor.class.getName()));
		// The tracking column is added only when company settings enable tracking, so the table
		// has seven columns with tracking and six without.
		if (CompanySettingsUtil.isEnableTracking())
			att.add(HyperElementTable.createClientProperty("bb2.trackings", QualityUtil.getString("TrackingHomepage.Title"),true,	null, MapRenderer.class.getName(), MapEditor.class.getName()));
		att.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("OnloanReceiverItemTable.Description"), false, true));
		this.registerElementClassAttributes(BB2Node.class,att);
		initExtendColumn();
		// Editing is turned on last, after all columns exist, and beforeRowAdded checks this same
		// flag.
		setEditable(true);
	}
	
	/**
	 * When the table is not editable the node is left untouched. Exceptions from the copy are
	 * shown to the user and not rethrown from this method.
	 */
	protected void beforeRowAdded(BB2Node node) 
	{
		if (!this.isEditable())
			return;
		try {
			ClientUtil.copyAndPutLocAndTraToNode( node,OnloanReceiverItemVO.class );
			} 
		catch (Exception e) {
			ClientUtil.showException(e);
		} 
	}
}
