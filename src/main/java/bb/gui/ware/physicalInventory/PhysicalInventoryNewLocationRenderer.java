/*
 * Draws a centered table cell that turns red when a row's old location and new location differ. It
 * handles both PhysicalInventoryListResult and CycleCountListResult rows. It starts from the
 * CenteredRenderer component and looks up the BB2Node behind the row in a HyperElementTable. When
 * the locations match, it restores the default row color unless the node is selected. Editable
 * cells in an editable table also get a red line border.
 */
package bb.gui.ware.physicalInventory;

import bb.common.CycleCountListResult;
import bb.common.PhysicalInventoryListResult;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;

public class PhysicalInventoryNewLocationRenderer extends CenteredRenderer
    implements CustomBackground
{

    public PhysicalInventoryNewLocationRenderer()
    {
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // In any other JTable, the centered component is returned unchanged.
        if(table instanceof HyperElementTable)
        {
            HyperElementTable elementTable = (HyperElementTable)table;
            // The cast assumes every row element of the table is a BB2Node.
            BB2Node node = (BB2Node)elementTable.getElementByRowIndex(row);
            Object obj = node.getUserObject();
            if(obj instanceof PhysicalInventoryListResult)
            {
                PhysicalInventoryListResult result = (PhysicalInventoryListResult)obj;
                // Red is used only when both locations are non-null and unequal. For example, "A1"
                // against "B2" turns red, while a null new location falls back to the row color.
                if(result.getLocation() != null && result.getNewLocation() != null && !result.getLocation().equals(result.getNewLocation()))
                    component.setBackground(Color.red);
                else
                if(!node.isSelected())
                {
                    Color color = HyperElementTable.getDefaultRowColor(row, isSelected);
                    component.setBackground(color);
                }
            } else
            if(obj instanceof CycleCountListResult)
            {
                CycleCountListResult result = (CycleCountListResult)obj;
                if(result.getLocation() != null && result.getNewLocation() != null && !result.getLocation().equals(result.getNewLocation()))
                    component.setBackground(Color.red);
                else
                if(!node.isSelected())
                {
                    Color color = HyperElementTable.getDefaultRowColor(row, isSelected);
                    // Only the cycle-count branch guards against a null default color before
                    // applying it.
                    if(color != null)
                        component.setBackground(color);
                }
            }
            // The border is added for either row type. It needs both the cell and the whole table
            // to be editable.
            if(table.isCellEditable(row, column) && elementTable.isEditable())
                ((JComponent)component).setBorder(BorderFactory.createLineBorder(Color.RED));
        }
        return component;
    }
}
