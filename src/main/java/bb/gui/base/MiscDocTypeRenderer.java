/*
 * Table cell renderer that shows a misc document type as the label
 * MiscDocTypeWithAllCombobox.getLabelString returns for its stored value.
 */
package bb.gui.base;

import bb.gui.swing.CenteredRenderer;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Shows a misc document type by its label, as MiscDocTypeTextField does.
 */
public class MiscDocTypeRenderer extends CenteredRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // A null value skips the lookup and keeps the text the superclass call set.
        if (value != null) {
            this.setText(MiscDocTypeWithAllCombobox.getLabelString(value.toString()));
        }
        return this;
    }
}
