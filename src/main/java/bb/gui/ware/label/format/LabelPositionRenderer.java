/*
 * Table cell renderer that shows an integer label-position code as its localized name, using the
 * same mapping as the LabelPositionEditor list renderer. Values that are not Integers, or codes
 * outside 3, 2, 12, 1 and 13, keep the text set by DefaultTableCellRenderer, and selection colours
 * still come from the super call.
 */
package bb.gui.ware.label.format;

import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class LabelPositionRenderer extends DefaultTableCellRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value instanceof Integer) {
            int align = (Integer) value;
            if (align == 3) {
                setText(WareHouseUtil.getString("LabelPositionRenderer.Bottom"));
            } else if (align == 2) {
                setText(WareHouseUtil.getString("LabelPositionRenderer.Top"));
            } else if (align == 12) {
                setText(WareHouseUtil.getString("LabelPositionRenderer.Left"));
            } else if (align == 1) {
                setText(WareHouseUtil.getString("LabelPositionRenderer.Center"));
            } else if (align == 13) {
                setText(WareHouseUtil.getString("LabelPositionRenderer.Right"));
            }
        }
        return this;
    }
}
