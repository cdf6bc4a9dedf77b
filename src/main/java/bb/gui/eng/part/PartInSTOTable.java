/*
 * Defines the six-column table of transfer-shipper items that PartInSTOUI shows for a part. Each
 * column reads a property of a BB2Node row under the "bb2." prefix; most columns use a dedicated
 * renderer, and the column headings come from resource strings.
 */
package bb.gui.eng.part;

import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartInSTOTable extends HyperElementTable {
	public PartInSTOTable() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Shared by every column key, so each property resolves as bb2.<name> on the BB2Node row,
		// for example bb2.qty.
		String prefix = "bb2.";

		att.add(HyperElementTable.createClientProperty(prefix
				+ "pk.transferShipperNumber",
				WareHouseUtil.getString("TransferShipperListUI.TransferShipperNumber"),
				false, new ShipperRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "pk.transferShipperItemNumber",
				EngineeringUtil.getString("PartOnloanTable.OnloanItem"), false,
				new CenteredRenderer()));
		// No renderer is passed here, so quantity uses the table's default rendering, unlike the
		// other five columns.
		att.add(HyperElementTable.createClientProperty(prefix
				+ "qty", EngineeringUtil.getString("PartOnloanTable.Qty"),
				false));
		// The heading reuses a form label, so its trailing colon is stripped to make it read as a
		// column title.
		att.add(HyperElementTable.createClientProperty(prefix
				+ "toAddressId",StringUtil.removeLastColon(WareHouseUtil.getString("TransferOrderAddPane.ToAddressId")),
				false, new CVAddressRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "shipDate", EngineeringUtil
				.getString("PartOnloanTable.ShipDate"), false,
				new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "status", EngineeringUtil.getString("PartOnloanTable.Status"),
				false, new StatusRenderer()));

		registerElementClassAttributes(BB2Node.class, att);
		initExtendColumn();
	}
}
