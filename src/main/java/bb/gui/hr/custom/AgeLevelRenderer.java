package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows an age level as a ten-year range, e.g. level 3 as 31~40; level 1 is up to 20 and level 6
 * is 61 and over.
 */
public class AgeLevelRenderer extends DefaultTableCellRenderer {

	public static final int MAX_LEVEL = 6;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		Integer level = toLevel(value);
		if (level != null)
			setText(getLevelText(level.intValue()));
		return this;
	}

	/**
	 * The level held by an Integer or a numeric String; null for anything else.
	 */
	static Integer toLevel(Object value) {
		if (value instanceof Integer)
			return (Integer) value;
		if (value instanceof String) {
			try {
				return Integer.valueOf(((String) value).trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	static String getLevelText(int level) {
		if (level <= 0)
			return "0";
		if (level == 1)
			return HumanResourceUtil.getString("AgeLevelRenderer.Under", "20");
		if (level >= MAX_LEVEL)
			return HumanResourceUtil.getString("AgeLevelRenderer.Over", String.valueOf(MAX_LEVEL * 10 + 1));
		return (level * 10 + 1) + "~" + (level + 1) * 10;
	}
}
