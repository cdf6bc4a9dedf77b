/*
 * Table of work center rows whose column set is registered for BB2Node elements. Each column is
 * bound to a client property key with the "bb2." prefix, such as "bb2.workCenterId". The id and
 * department columns get dedicated renderers. initExtendColumn runs only after the attribute list
 * has been registered.
 */
package bb.gui.man.workcenter;

import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.DepartmentRenderer;
import bb.gui.swing.renderer.WCRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class WorkCenterItemsTable extends HyperElementTable {
    public WorkCenterItemsTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        att.add(createClientProperty(prefix + "workCenterId",
                ManufacturingUtil.getString("WorkCenterGroupItemsTable.Item"), false, new WCRenderer()));
        att.add(createClientProperty(prefix + "description",
                ManufacturingUtil.getString("WorkCenterGroupItemsTable.Description"), false, true));
        att.add(createClientProperty(prefix + "department",
                ManufacturingUtil.getString("WorkCenterGroupItemsTable.Department"), false, new DepartmentRenderer()));
        att.add(createClientProperty(prefix + "costCenter",
                ManufacturingUtil.getString("WorkCenterGroupItemsTable.costCenter"), false));
        att.add(createClientProperty(prefix + "daysPerWeek",
                ManufacturingUtil.getString("WorkCenterGroupItemsTable.DaysPerWeek"), false));
        att.add(createClientProperty(prefix + "workLoad",
                ManufacturingUtil.getString("WorkCenterGroupItemsTable.workLoad"), false));
        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }
}
