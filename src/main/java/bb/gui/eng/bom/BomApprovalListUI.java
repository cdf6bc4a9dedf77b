/*
 * Abstract list view of BOM approvals. It supplies the base list class with its action manager,
 * the approval VO class, a header title and a table. The table has four columns, read from each
 * row node: employee ID, user name, the can-approve-own-BOM flag and comments. Column headers
 * reuse the edit form's label texts with the last colon removed.
 */
package bb.gui.eng.bom;

import bb.common.BomApprovalVO;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class BomApprovalListUI extends AbstractListUI {

    public BomApprovalListUI() {
        super(false);
    }

    protected AbstractActionManager createActionManager() {
        return new BomApprovalActionManager(this);
    }

    protected Class getVOClass() {
        return BomApprovalVO.class;
    }

    public String getHeaderTitle() {
        return EngineeringUtil
                .getString("BomHomePageSearchAllBomApprovalPane.title");
    }

    public TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Each column is bound to a "bb2." property name, a header text and a renderer that
        // formats the cell.
        attributes.add(HyperElementTable.createClientProperty("bb2.employeeId",
                StringUtil.removeLastColon(EngineeringUtil
                        .getString("BomApprovalEditUI.EmployeeID")), false,
                new EmployeeRenderer()));
        attributes
                .add(HyperElementTable.createClientProperty("bb2.userName",
                        StringUtil.removeLastColon(GeneralUtil
                                .getString("General.SystemUserNameColon")),
                        false, new CenteredRenderer()));

        attributes.add(HyperElementTable.createClientProperty(
                "bb2.canApproveOwnBom", StringUtil
                        .removeLastColon(EngineeringUtil
                                .getString("BomApprovalEditUI.approvalOwnBom")),
                false, new BooleanRenderer()));
        // Unlike the other three columns, the comments column passes an extra true flag.
        attributes.add(HyperElementTable.createClientProperty("bb2.comments",
                StringUtil.removeLastColon(EngineeringUtil
                        .getString("BomApprovalEditUI.Comments")), false,
                new LeftRenderer(), true));

        // The columns are registered for BB2Node, so they apply to rows that are BB2Node elements.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        // The extend column is set up only after all attributes are registered.
        table.initExtendColumn();
        return table;
    }
}
