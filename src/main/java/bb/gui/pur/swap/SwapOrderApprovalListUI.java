/*
 * Defines the table that lists swap order approvals: its element class, its action manager and
 * four columns for employee id, user name, the own-approval flag and comments. The class is
 * abstract, so a concrete subclass fills in whatever AbstractListUI still leaves open, while this
 * class fixes how each row is shown.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderApprovalVO;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

@SuppressWarnings("unchecked")
public abstract class SwapOrderApprovalListUI extends AbstractListUI {
	@Override
	protected Class getVOClass() {
		return SwapOrderApprovalVO.class;
	}

	@Override
	protected AbstractActionManager createActionManager() {
		// The action manager takes this list as its owner; the detail view calls the same manager
		// class's createUpdateUI.
		return new SwapOrderApprovalActionManager(this);
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
		// Each column key is this prefix plus the attribute name, for example "bb2.employeeId".
		// Header labels reuse the detail view's resource strings after StringUtil.removeLastColon.
		String prefix = "bb2.";
		String attrName;
		attrName = "employeeId";
		list.add(HyperElementTable.createClientProperty(prefix + attrName, StringUtil.removeLastColon(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID")),false,new EmployeeRenderer()));
		
		attrName = "userName";
		list.add(HyperElementTable.createClientProperty(prefix + attrName, StringUtil.removeLastColon(EngineeringUtil.getString("BomApprovalEditUI.UserName")),false,new CenteredRenderer()));
		
		attrName = "canApproveOwn";
		list.add(HyperElementTable.createClientProperty(prefix + attrName, StringUtil.removeLastColon(PurchasingUtil.getString("SwapOrderApprovalDetailUI.CanApproveOwnSwapOrder")),false,new BooleanRenderer()));
		
		attrName = "comments";
		// The comments column is the only one of the four that passes an extra trailing argument,
		// true.
		list.add(HyperElementTable.createClientProperty(prefix + attrName, StringUtil.removeLastColon(EngineeringUtil.getString("BomApprovalEditUI.Comments")), false,new LeftRenderer(),true));
		
		// Columns are registered in list order, and initExtendColumn runs on the table only after
		// that.
		table.registerElementClassAttributes(list);
		table.initExtendColumn();
		return table;
	}
}
