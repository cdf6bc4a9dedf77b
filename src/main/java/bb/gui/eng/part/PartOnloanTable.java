/*
 * Builds a read-only table of on-loan shipment lines. Each column reads one "bb2."-prefixed
 * property of a BB2Node row, using its own renderer.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.ShipperRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartOnloanTable extends HyperElementTable {
	public PartOnloanTable() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		ElementAttribute temAtt = null;
		// Every property name starts with this prefix, so "qty" becomes "bb2.qty".
		String prefix = "bb2.";

		temAtt = HyperElementTable
				.createClientProperty(
						prefix + "pk.lnShipperNumber",
						EngineeringUtil
								.getString("PartOnloanTable.OnloanShipperNumber"),
						false, new ShipperRenderer());
		att.add(temAtt);

		temAtt = HyperElementTable
				.createClientProperty(prefix + "pk.lnShipperItemNumber",
						EngineeringUtil.getString("PartOnloanTable.OnloanItem"),
						false, new CenteredRenderer());
		att.add(temAtt);

		temAtt = HyperElementTable.createClientProperty(prefix + "qty",
				EngineeringUtil.getString("PartOnloanTable.Qty"), false);
		att.add(temAtt);

		temAtt = HyperElementTable.createClientProperty(prefix + "customerId",
				EngineeringUtil.getString("PartOnloanTable.CusomerID"), false,
				new CVAddressRenderer());
		att.add(temAtt);

		temAtt = HyperElementTable.createClientProperty(prefix + "shipDate",
				EngineeringUtil.getString("PartOnloanTable.ShipDate"), false,
				new DateRenderer());
		att.add(temAtt);

		temAtt = HyperElementTable.createClientProperty(prefix + "status",
				EngineeringUtil.getString("PartOnloanTable.Status"), false,
				new CenteredRenderer());
		att.add(temAtt);
		// Columns must be registered before initExtendColumn runs, just as in the on-hand table.
		registerElementClassAttributes(BB2Node.class, att);
		initExtendColumn();
	}
}
