/*
 * Base list screen for assigning a part class to parts, with PartClassInfoResult rows. The table
 * starts from the selectable attributes and adds part number and description columns. It adds
 * PartWithoutClassListUIInfoPane, whose combo box and button apply a class to the selected rows.
 */
package bb.gui.ware.physicalInventory.cyclecount;

import bb.common.PartClassInfoResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartWithoutClassListUI extends AbstractListUI{
	public PartWithoutClassListUI(){
		super(false);
	}

	protected  Class getVOClass(){
		return PartClassInfoResult.class;
	}

	public ListUIInfoPane getInfoPane(){
		return new PartWithoutClassListUIInfoPane(this);
	}

	/**
	 * The info pane's setData ignores its argument, so any non-null object satisfies the info pane
	 * mechanism here.
	 */
	public Object getInfoPaneData() throws ServerActionException{
		return new Object();
	}

	protected boolean hasInfoPane(){
		return true;
	}

	protected TTable createTable(){
		HyperElementTable table = new HyperElementTable();
		// The list begins with the attributes returned by getSelectableAttributes, and the part
		// columns are added after them.
		ArrayList<ElementAttribute> attributes = table.getSelectableAttributes(true,false);
		String prefix = "bb2.";
		
		attributes.add(HyperElementTable.createClientProperty(prefix + "part", WareHouseUtil.getString("PartClassInfoListUI.PartNumber"), false,new BB2PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("PartClassInfoListUI.Description"), false, true));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		// The table is left editable, together with the selectable attributes above, presumably so
		// rows can be marked for the info pane's update.
		table.setEditable(true);
		return table;
	}
}
