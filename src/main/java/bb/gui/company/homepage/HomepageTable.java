/*
 * Tree table listing a homepage's subnetworks under a "Home Page" column, plus a read-only "Tool
 * Tip" column taken from each element's toolTipText client property. The tree is expanded in full
 * when the table is created.
 */
package bb.gui.company.homepage;

import bb.gui.swing.HyperTTreeTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class HomepageTable extends HyperTTreeTable {

	public HomepageTable() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		ElementAttribute attrName = new ElementAttribute();
		attrName.setClientPropertyKey("toolTipText");
		attrName.setEditable(false);
		attrName.setDisplayName("Tool Tip");
		att.add(attrName);
		registerElementClassAttributes(BB2SubNetwork.class, att);
		
		setElementClass(BB2SubNetwork.class);
		getColumnByName("table.column.tree").setDisplayName("Home Page");
		initExtendColumn();
		
		getTree().expandAll();
	}
}
