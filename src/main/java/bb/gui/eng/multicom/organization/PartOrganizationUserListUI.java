/*
 * An abstract paged list of group members; each subclass supplies its own server query and count.
 * It builds a table with four columns: user name, group id, employee id and comments. Each column
 * is bound to a property path and a renderer, and the columns are registered for BB2Node elements.
 * Row actions go to the member action manager.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupUserVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.swing.renderer.PartOrganizationRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartOrganizationUserListUI extends AbstractListUI
{
    public PartOrganizationUserListUI()
    {
        super(false);
    }

    protected AbstractActionManager createActionManager()
    {
        return new PartOrganizationUserActionManager(this);
    }

    protected Class getVOClass()
    {
        return EngGroupUserVO.class;
    }

    protected TTable createTable()
    {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList();
        // Every column path begins with this prefix; the group and employee columns use paths that
        // start with "pk.".
        String pre = "bb2.";
        // The first argument is the property path, the second the column title from the resource
        // bundle, and the last the cell renderer.
        att.add(HyperElementTable.createClientProperty(pre + "userName", EngineeringUtil.getString("PartOrganizationUserListUI.UserName"), false, new PartOrganizationUserRenderer()));
        att.add(HyperElementTable.createClientProperty(pre + "pk.engGroupId", EngineeringUtil.getString("PartOrganizationUserListUI.EngGroup"), false, new PartOrganizationRenderer()));
        att.add(HyperElementTable.createClientProperty(pre + "pk.empId", EngineeringUtil.getString("PartOrganizationUserListUI.EmployeeID"), false, new EmployeeRenderer()));
        att.add(HyperElementTable.createClientProperty(pre + "comments", EngineeringUtil.getString("PartOrganizationUserListUI.Comments"), false, new LeftRenderer()));

        // The columns apply to rows whose elements are BB2Node instances.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();

        return table;
    }
}
