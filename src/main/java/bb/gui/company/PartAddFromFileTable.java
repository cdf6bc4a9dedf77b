/*
 * A preview table for imported parts, with part number, part type, revision and description
 * columns bound to "bb2." properties of BB2Node elements.
 */
package bb.gui.company;

import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartAddFromFileTable extends HyperElementTable {

	public PartAddFromFileTable() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		att.add(createClientProperty(prefix + "pk.partNumber", "Part #", false));
		att.add(createClientProperty(prefix + "pk.partType", "Part Type", false));
		att.add(createClientProperty(prefix + "revision", "Revision", false));
		att.add(createClientProperty(prefix + "description", "Description", false));
		registerElementClassAttributes(BB2Node.class, att);
		initExtendColumn();
		setEditable(true);
	}

}
