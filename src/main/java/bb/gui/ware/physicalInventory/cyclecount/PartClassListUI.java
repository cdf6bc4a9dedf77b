/*
 * Base list screen for part classes with PartClassVO rows. It hands add, detail and edit actions
 * to PartClassActionManager. Its table shows id, owner, period and unit, last and next cycle
 * count, the locked flag and comments. Subclasses supply the remaining list behaviour.
 */
package bb.gui.ware.physicalInventory.cyclecount;

import bb.common.PartClassVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartClassRenderer;
import bb.gui.swing.renderer.PeriodUnitRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartClassListUI extends AbstractListUI{
	public PartClassListUI(){super(false);}

	protected Class getVOClass(){
		return PartClassVO.class;
	}

	/**
	 * Ties this list to PartClassActionManager, which opens PartClassAddPane, PartClassDetailUI
	 * and the update wizard for selected rows.
	 */
	protected AbstractActionManager createActionManager() {
		return new PartClassActionManager(this);
	}
	
	protected TTable createTable(){
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		
		// Column keys are "bb2." plus the field name. Id, period unit, both dates and the locked
		// flag get dedicated renderers; period uses the three-argument overload without one.
		att.add(HyperElementTable.createClientProperty(prefix + "id", WareHouseUtil.getString("PartClassListUI.ID"), false,new PartClassRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "owner", WareHouseUtil.getString("PartClassListUI.Owner"), false, false));
		att.add(HyperElementTable.createClientProperty(prefix + "period", WareHouseUtil.getString("PartClassListUI.Period"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "periodUnit", WareHouseUtil.getString("PartClassListUI.PeriodUnit"), false,new PeriodUnitRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "lastCycleCount", WareHouseUtil.getString("PartClassListUI.LastCycleCount"), false,new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "nextCycleCount", WareHouseUtil.getString("PartClassListUI.NextCycleCount"), false,new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "locked", WareHouseUtil.getString("PartClassListUI.Locked"), false,new BooleanRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "comments", WareHouseUtil.getString("PartClassListUI.Comments"), false, true));
		
		
		
		// The columns are registered for BB2Node elements and then initExtendColumn is called, so
		// the table must be fully set up before it is returned.
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		return table;
	}
	

}
