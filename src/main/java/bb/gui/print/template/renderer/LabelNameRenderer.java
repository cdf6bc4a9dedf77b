package bb.gui.print.template.renderer;

import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a label field name by the text of "LabelNameRenderer." plus the name.
 */
public class LabelNameRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value != null) {
			setText(WareHouseUtil.getString("LabelNameRenderer." + value));
		}
		return this;
	}
}
