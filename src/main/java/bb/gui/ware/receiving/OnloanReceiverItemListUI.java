/*
 * Base list view of on-loan receiver item rows. It names the row type and header title and builds
 * a table of fifteen columns registered for BB2Node elements. Its own row query returns null and
 * its count returns zero, so the item search panes subclass it and supply the real server queries
 * for paging, counting and quick search.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanReceiverItemListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CVAddressWithAllTypeRenderer;
import bb.gui.swing.renderer.LNRenderer;
import bb.gui.swing.renderer.PartWithoutPARenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class OnloanReceiverItemListUI extends AbstractListUI {
	// Zero here means a plain instance reports no rows. Each item search pane overrides this
	// together with queryFromServer, so a list's count and its pages come from the same lookup.
	public int getTotalCount() throws ServerActionException {
		return 0;
	}

	// Names OnloanReceiverItemListResult as the class of the rows this list holds, the same type
	// the column keys below read from.
	protected Class getVOClass() {
		return OnloanReceiverItemListResult.class;
	}

	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		return null;
	}

	public String getHeaderTitle() {
		return WareHouseUtil.getString("OnloanReceiverItemListUI.OnloanReceiverItem");
	}
	
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Every column key is this prefix followed by the name of the row property the column
		// displays. The tracking and location columns in OnloanReceiverItemTable use the same
		// prefix.
		String prefix = "bb2.";
		// Receiver, shipper, loan and customer columns each get their own renderer. Plain columns
		// such as partType, receivedBy and quantity pass no renderer.
		att.add(HyperElementTable.createClientProperty(
				prefix+"receiverNumber", 
				WareHouseUtil.getString("OnloanReceiverListUI.ReceiverNumber"),
				false,
				new ReceiverRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix+"receiverItemNumber", 
				WareHouseUtil.getString("OnloanShipperItemListUI.Item"),
				false,
				new CenteredRenderer()));		
		att.add(HyperElementTable.createClientProperty(
				prefix+"lnShipperNumber", 
				WareHouseUtil.getString("OnloanReceiverListUI.OnloanShipperNumber"),
				false,
				new ShipperRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix+"lnNumber", 
				WareHouseUtil.getString("OnloanReceiverItemListUI.Onloan"),
				false,
				new LNRenderer()));
		// This key names a composite: a PartPK object assembled from the partNumber and partType
		// properties and drawn by PartWithoutPARenderer. partType also has its own separate column
		// just after.
		att.add(HyperElementTable.createClientProperty(
				prefix+"Object:bb.common.PartPK:partNumber+partType", 
				WareHouseUtil.getString("OnloanShipperItemListUI.PartNumber"),
				false,
				new PartWithoutPARenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix+"partType", 
				WareHouseUtil.getString("OnloanShipperItemListUI.PartType"),
				false));
		att.add(HyperElementTable.createClientProperty(
				prefix+"custID", 
				WareHouseUtil.getString("OnloanReceiverListUI.CustomerID"),
				false,
				new CVAddressWithAllTypeRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix+"receivedBy", 
				WareHouseUtil.getString("OnloanReceiverListUI.ReceivedBy"),
				false));
		// dateReceived is the only column drawn with DateRenderer. quantity and quantityReceived
		// sit side by side, so expected and received amounts appear next to each other.
		att.add(HyperElementTable.createClientProperty(
				prefix+"dateReceived", 
				WareHouseUtil.getString("OnloanReceiverListUI.DateReceived"),
				false,
				new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(
				prefix+"quantity", 
				WareHouseUtil.getString("OnloanShipperItemListUI.Quantity"),
				false));
		att.add(HyperElementTable.createClientProperty(
				prefix+"quantityReceived", 
				WareHouseUtil.getString("OnloanReceiverItemListUI.QuantityReceived"),
				false));
		att.add(HyperElementTable.createClientProperty(
				prefix+"unit", 
				WareHouseUtil.getString("OnloanReceiverItemListUI.Unit"),
				false));
		// Only the last three columns (description, comments and notes) pass the extra true
		// argument instead of a renderer, unlike every column before them.
		att.add(HyperElementTable.createClientProperty(
				prefix+"description", 
				WareHouseUtil.getString("OnloanShipperListUI.Description"),
				false,
				true));
		att.add(HyperElementTable.createClientProperty(
				prefix+"comments", 
				WareHouseUtil.getString("OnloanReceiverListUI.Comments"),
				false,
				true));
		att.add(HyperElementTable.createClientProperty(
				prefix+"notes", 
				WareHouseUtil.getString("OnloanReceiverListUI.Notes"),
				false,
				true));
		// The full attribute list is registered for BB2Node before initExtendColumn is called, the
		// same order OnloanReceiverItemTable follows.
		table.registerElementClassAttributes(BB2Node.class,att);
		table.initExtendColumn();
		return table;
	}

}
