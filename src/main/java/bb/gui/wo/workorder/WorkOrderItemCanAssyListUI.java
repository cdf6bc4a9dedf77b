/*
 * Shows work order items and how many of each can be assembled, reading rows of
 * WorkOrderItemCanAssyResult. createTable builds a HyperElementTable of twelve read-only columns
 * bound to the result's fields, and the base class is told which value class the rows hold.
 * Callers store and fetch the loaded results through setResult and getResult, which share one list
 * field.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemCanAssyResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PFEPRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import twaver.ElementAttribute;
import twaver.table.TTable;

abstract public class WorkOrderItemCanAssyListUI extends AbstractListUI {
    /**
     * Stays null until setResult is first called, so getResult can return null.
     */
    private List<WorkOrderItemCanAssyResult> result = null;

    public WorkOrderItemCanAssyListUI() {
        // Passes false to the base constructor, the same flag WorkOrderItemListUI forwards as
        // needQuickSearch.
        super(false);
    }

    @Override
    protected Class getVOClass() {
        return WorkOrderItemCanAssyResult.class;
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();

        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every column key below is built from this prefix except the PFEP column, which writes
        // "bb2." out in full.
        String prefix = "bb2.";

        att.add(HyperElementTable.createClientProperty(prefix + "pk.workOrderNumber", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.WO"), false, new WORenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "pk.workOrderItemNumber", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.Item"), false));
        // This key joins partNumber and partType with '+' under a PartPK prefix, so PartRenderer
        // gets both values for one cell.
        att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.PartPK:partNumber+partType", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.Part"), false, new PartRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "description", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.Description"), false, true));
        att.add(HyperElementTable.createClientProperty(prefix + "startDate", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.StartDate"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "dateRequired", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.DateRequired"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "rev", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.Rev"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "qty", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.Qty"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "asm", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.Asm"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "mfgStatus", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.ManStatus"), false, new StatusRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "maxAssyQty", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.QtyToAssy"), false));
        // Only this column passes the two extra trailing booleans after its renderer.
        att.add(HyperElementTable.createClientProperty("bb2.text:PFEP", WorkOrderUtil.getString("WorkOrderItemCanAssyListUI.PFEP"), false, new PFEPRenderer(), false, true));

        table.registerElementClassAttributes(BB2Node.class, att);

        // Called after the attributes are registered, so the extended column setup sees all twelve
        // columns.
        table.initExtendColumn();
        return table;
    }

    public List<WorkOrderItemCanAssyResult> getResult() {
        return result;
    }

    /**
     * Copies the argument into a new ArrayList, so later changes to the caller's collection do not
     * reach the stored list. A null argument throws NullPointerException from the ArrayList
     * constructor. getResult returns this stored list itself, so a caller that changes it changes
     * this object's state.
     */
    public void setResult(Collection<WorkOrderItemCanAssyResult> result) {
        this.result = new ArrayList<WorkOrderItemCanAssyResult>(result);
    }
}
