/*
 * Draws a map cell as a read-only text area, one "key: value" line per entry, with the table's
 * colors. The static getText builds the same text for other classes, such as MapEditor's button.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.swing.MaxRowHeight;

import java.awt.Component;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a map, such as locations and their quantities, one "key: value" line an entry.
 */
public class MapRenderer extends JTextArea implements TableCellRenderer, MaxRowHeight {

	public MapRenderer() {
		setEditable(false);
		setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// One component is reused for every cell, so font and colors are reset on each call to
		// match the table and the cell's selection state.
		setFont(table.getFont());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setText(getText(value));
		// A null tooltip is set for an empty text, so empty cells show no tooltip.
		setToolTipText(getText().equals("") ? null : getText());
		return this;
	}

	/**
	 * The lines of the map; the text of any other value.
	 */
	public static String getText(Object value) {
		if (value == null) {
			return "";
		}
		if (!(value instanceof Map)) {
			return value.toString();
		}
		StringBuffer buffer = new StringBuffer();
		for (Iterator it = ((Map) value).entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (buffer.length() > 0) {
				buffer.append("\n");
			}
			Object v = entry.getValue();
			// Numbers are formatted with ClientUtil.getNumberString, and other values with
			// String.valueOf, so a null value reads "null". Lines follow the map's iteration order
			// and are separated by "\n" with no trailing newline.
			buffer.append(entry.getKey()).append(": ").append(v instanceof Number ? ClientUtil.getNumberString((Number) v) : String.valueOf(v));
		}
		return buffer.toString();
	}
}
