/*
 * Base for job category lists. It supplies the VO class, the action manager that handles add,
 * detail, edit and delete, and a table with id, name and comments columns. It is abstract and
 * leaves the rest to subclasses.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CustomJobCategoryListUI extends AbstractListUI {
    @Override
    protected Class getVOClass() {
        return CustomJobCategoryVO.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new CustomJobCategoryActionManager(this);
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        // The id column's renderer opens the detail window for the clicked id.
        attributes.add(HyperElementTable.createClientProperty(prefix + "id",
                HumanResourceUtil.getString("CustomJobCategoryListUI.Id"), false, new CustomJobCategoryRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "name",
                HumanResourceUtil.getString("CustomJobCategoryListUI.Name"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "comments",
                HumanResourceUtil.getString("CustomJobCategoryListUI.Comments"), false, true));
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }
}
