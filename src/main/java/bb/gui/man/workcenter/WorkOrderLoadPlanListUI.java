/*
 * Declares a list window over work order item info results. Its table is built with a single
 * column, the work order number, rendered with the part renderer. The count and query overrides
 * return zero and null rather than calling the server.
 */
package bb.gui.man.workcenter;

import bb.common.WorkOrderItemInfoResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class WorkOrderLoadPlanListUI extends AbstractListUI {

    public WorkOrderLoadPlanListUI() {
        super(false);
    }

    @Override
    public int getTotalCount() throws ServerActionException {
        return 0;
    }

    @Override
    protected Class getVOClass() {
        return WorkOrderItemInfoResult.class;
    }

    @Override
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return null;
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // The column key is the prefix joined to the property name, giving bb2.workOrderNumber.
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "workOrderNumber",
                "asfdsa", false, new PartRenderer()));
        table.registerElementClassAttributes(BB2Node.class, att);
        // Extended column setup runs after the attribute list is registered on the table.
        table.initExtendColumn();
        return table;
    }
}
