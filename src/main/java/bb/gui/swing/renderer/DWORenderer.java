/*
 * Links work order and disassemble work order numbers in table cells and marks cancelled
 * disassemble items. A click takes the order number from the value, then opens a disassemble work
 * order when the number starts with "DW" and a work order otherwise. Painting finds the row object
 * in a way that depends on the table type. For a cancelled DisassembleWorkOrderItemListResult, it
 * strikes the text through in red.
 */
package bb.gui.swing.renderer;

import bb.common.DisassembleWorkOrderItemListResult;
import bb.common.DisassembleWorkOrderItemPK;
import bb.gui.base.OrderAndStatus;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderActionManager;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

import twaver.table.TTable;

public class DWORenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        String dwoNumber = "";
        if (value instanceof OrderAndStatus) {
            dwoNumber = ((OrderAndStatus) value).getOrderNumber();
        }
        else if (value instanceof DisassembleWorkOrderItemPK) {
            dwoNumber = ((DisassembleWorkOrderItemPK) value).getDisassembleWorkOrderNumber();
        }
        else {
            // Only the part before the first dot is kept, so "DW100.2" gives "DW100"; a string
            // with no dot is kept whole.
            String[] dwoNumbers = value.toString().split("\\.");//some number may contains . to display the parent
            dwoNumber = dwoNumbers[0];
        }
        if (dwoNumber.startsWith("DW")) {
            DisassembleWorkOrderActionManager.showDisassembleWorkOrder(parent, dwoNumber);
        }
        else {
            WorkOrderActionManager.showWorkOrder(parent, dwoNumber);
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Order and key values return early and are never struck through.
        if (value instanceof OrderAndStatus) {
            return this;
        }
        else if (value instanceof DisassembleWorkOrderItemPK) {
            return this;
        }
        Object o = null;
        if (table instanceof HyperElementTable) {
            o = ((HyperElementTable) table).getElementByRowIndex(row).getUserObject();
        }
        else if (table instanceof HyperTTreeTable) {
            HyperTTreeTable tempTable = (HyperTTreeTable) table;
            o = tempTable.getElementByRowIndex(row).getUserObject();
        }
        else {
            // Any other table must be a TTable, and its row object is taken as the last element of
            // the row data.
            Vector rowData = ((TTable) table).getRowDataByRowIndex(row);
            o = rowData.lastElement();
        }
        if (o instanceof DisassembleWorkOrderItemListResult) {
            DisassembleWorkOrderItemListResult vo = (DisassembleWorkOrderItemListResult) o;
            // The status must be non-null here; the match is exact and case-sensitive.
            if (vo.getStatus().equals("CANCELLED")) {
                setText("<html><s>" + value.toString() + "</s></html>");
                setForeground(Color.red);
            }
        }
        return this;
    }

    /**
     * Every cell is linkable, whatever the table or row.
     */
    @Override
    public boolean isHyperLinkable(JTable table, int row, int column) {
        return true;
    }

}
