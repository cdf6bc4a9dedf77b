/*
 * Abstract list screen for approval records. It hides the search pane, ties the list to the
 * approval VO class and to the approval action manager, and defines the table columns. Each column
 * is registered under the prefix plus a property name such as employeeId, with a header text and a
 * renderer that fits that value: an employee renderer for the id, a boolean renderer for the flag
 * and a left renderer for comments.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingApprovalVO;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class NonproPickingApprovalListUI extends AbstractListUI{

	public NonproPickingApprovalListUI() {
		// With the search pane hidden, the list shows no search controls.
		getOperationPane().getSearchPane().setVisible(false);
	}
	
	@Override
	protected Class getVOClass() {
		return NonproductivePickingApprovalVO.class;
	}

	@Override
	protected AbstractActionManager createActionManager() {
		// Each list gets its own action manager and passes itself in, which the manager later uses
		// as the parent of the update wizard.
		return new NonproPickingApprovalActionManager(this);
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		// The headers reuse label strings that are also used as form labels, with the trailing
		// colon removed; for example, a label text of Comments: would give the header Comments.
		attributes.add(HyperElementTable.createClientProperty(prefix+"employeeId",
				StringUtil.removeLastColon(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID")), false, new EmployeeRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"userName",
				StringUtil.removeLastColon(EngineeringUtil.getString("BomApprovalEditUI.UserName")), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"canReviewOwnNonproPicking",
				StringUtil.removeLastColon(WareHouseUtil.getString("NonproPickingApprovalDetailUI.CanApproveOwnNonproPicking")), false, new BooleanRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"comments",
				StringUtil.removeLastColon(EngineeringUtil.getString("BomApprovalEditUI.Comments")), false, new LeftRenderer(), true));
		
		// The columns are registered on the table before initExtendColumn is called on it, and
		// only then is the table returned.
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
}
