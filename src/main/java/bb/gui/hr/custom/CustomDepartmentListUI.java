/*
 * Defines the custom department list. It binds the list to CustomDepartmentVO, creates its
 * CustomDepartmentActionManager, and builds an id, name and description table whose headers reuse
 * the add form's labels.
 */
package bb.gui.hr.custom;

import bb.common.CustomDepartmentVO;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CustomDepartmentListUI extends AbstractListUI {

    public CustomDepartmentListUI() {
        super(false);
    }



    @Override
    protected AbstractActionManager createActionManager() {
        return new CustomDepartmentActionManager(this);
    }

    @Override
    protected Class getVOClass() {
        return CustomDepartmentVO.class;
    }

    @Override
    public TTable createTable() {
        HyperElementTable t = new HyperElementTable();
        ArrayList<ElementAttribute> als = new ArrayList<ElementAttribute>();
        // removeLastColon drops a trailing colon from the add form's labels so they can serve as
        // column headers; the id column is centered.
        als.add(HyperElementTable.createClientProperty(
                "bb2.id", StringUtil.removeLastColon(HumanResourceUtil
                .getString("AddCustomDepartmentPane.Id")),
                false, new CenteredRenderer()));
        als.add(HyperElementTable.createClientProperty(
                "bb2.name", StringUtil
                .removeLastColon(HumanResourceUtil
                        .getString("AddCustomDepartmentPane.Name")),
                false));
        // Only the description call passes a fourth argument, true.
        als.add(HyperElementTable.createClientProperty(
                "bb2.description",
                StringUtil.removeLastColon(HumanResourceUtil
                        .getString("AddCustomDepartmentPane.Description")),
                false, true));
        // Attributes are registered for BB2Node elements, and the extended columns are set up only
        // after that.
        t.registerElementClassAttributes(BB2Node.class, als);
        t.initExtendColumn();
        return t;
    }
}
