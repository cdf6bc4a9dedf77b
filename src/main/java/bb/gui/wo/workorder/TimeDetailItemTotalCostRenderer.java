/*
 * Renders a time-detail row's total cost, which is the row's cost multiplied by its hours rather
 * than the cell's own value. Totals of zero or less are shown in red.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

public class TimeDetailItemTotalCostRenderer extends NumberwithTwoRenderer
{
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
        // Looks up the row's node through HyperElementTable, which is why this renderer works only
        // in that table type.
        BB2Node node = (BB2Node)((HyperElementTable)table).getElementByRowIndex(row);
        WorkOrderItemTimeDetailVO o = (WorkOrderItemTimeDetailVO)node.getUserObject();
        // For example, cost 12.50 and hours 2 give 25.00, while hours 0 give 0, which then shows
        // in red.
        BigDecimal totalCost = o.getCost().multiply(o.getHours());
        super.getTableCellRendererComponent(table, totalCost, isSelected, hasFocus, row, column);
        if(totalCost.compareTo(BigDecimal.ZERO)<=0)
        {
            // Prefixes the HTML red font tag to the text that the parent renderer has already
            // formatted.
            this.setText("<html><font color=red>" + getText());            
        }
        return this;
    }

}
