/*
 * Defines an attribute table for BB2Node elements with three client properties: customer, vendor
 * and work center. Customer and vendor use an address renderer, and work center uses its own
 * renderer; the constructor argument decides whether the cells can be edited.
 */
package bb.gui.plan.shiplist;

import bb.gui.base.BB2Node;
import bb.gui.plan.PlanningUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.WCRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class ShipOwnerAttributeTable extends HyperElementTable {

	public ShipOwnerAttributeTable(boolean editable) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The bb2.* strings are the client-property keys read and written for each node; only the
		// column captions are localized.
		attributes.add(createClientProperty("bb2.customerId", PlanningUtil
				.getString("ShipOwnerAttributeTable.Customer"), editable,
				new CVAddressRenderer()));
		attributes.add(createClientProperty("bb2.vendorId", PlanningUtil
				.getString("ShipOwnerAttributeTable.Vendor"), editable,
				new CVAddressRenderer()));
		attributes.add(createClientProperty("bb2.workCenterId", PlanningUtil
				.getString("ShipOwnerAttributeTable.WorkCenter"), editable,
				new WCRenderer()));
		// The attributes are registered before initExtendColumn and setEditable, which come after
		// registration in this constructor.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		setEditable(editable);
	}

}
