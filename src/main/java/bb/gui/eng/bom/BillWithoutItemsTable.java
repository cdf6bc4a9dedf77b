package bb.gui.eng.bom;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.RevRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * Bills that have no items, each row with a check box so the chosen bills can be fixed together.
 */
public class BillWithoutItemsTable extends HyperElementTable {

	public BillWithoutItemsTable() {
		setElementClass(BB2Node.class);
		ArrayList<ElementAttribute> attributes = getSelectableAttributes(true, false);
		// the bill's part number and type, as the other BOM lists show them
		attributes.add(createClientProperty("bb2.partPk", EngineeringUtil.getString("BomTreeTableModel.Column.PartNumber"),
				false, new PartRenderer()));
		attributes.add(createClientProperty("bb2.revision", EngineeringUtil.getString("BomTreeTableModel.Column.Revision"),
				false, new RevRenderer()));
		attributes.add(createClientProperty("bb2.partUnit", EngineeringUtil.getString("BomTreeTableModel.Column.Unit"),
				false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.description", EngineeringUtil
				.getString("BomTreeTableModel.Column.Description"), false, true));
		attributes.add(createClientProperty("bb2.lastChangeUser", EngineeringUtil.getString("BillWithoutItemsTable.LastChangeUser"),
				false));
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		setEditable(true);
	}
}
