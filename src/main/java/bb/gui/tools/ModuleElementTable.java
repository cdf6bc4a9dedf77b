package bb.gui.tools;

import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.Node;

/**
 * Method table of the box interface tool: one row per method, a Node holding the method
 * description and the return type; a row whose node carries a warning color is painted in it.
 */
public class ModuleElementTable extends HyperElementTable {

	public ModuleElementTable() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		WarningRenderer renderer = new WarningRenderer();
		attributes.add(HyperElementTable.createClientProperty("methodName", "Method", false, renderer));
		attributes.add(HyperElementTable.createClientProperty(ModulePane.RETURNTYPE, "Return Type", false, renderer));
		registerElementClassAttributes(Node.class, attributes);
	}

	/**
	 * Paints the cell background with the row's warning color, when it has one.
	 */
	private class WarningRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if (!isSelected) {
				Element element = getElementByRowIndex(row);
				Object color = element == null ? null : element.getClientProperty(ModulePane.WARNING);
				setBackground(color instanceof Color ? (Color) color : table.getBackground());
			}
			return this;
		}
	}
}
