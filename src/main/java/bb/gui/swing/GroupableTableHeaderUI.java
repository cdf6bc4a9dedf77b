/*
 * Draws a table header with each column's groups stacked above its title, one row per group level,
 * and each group cell spanning the neighbouring columns that hold that group. paint walks the
 * columns left to right, keeping the x position. For each column it draws the groups not yet
 * drawn, then the title below them. getPreferredSize reserves one row per group level plus the
 * title row.
 */
package bb.gui.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Header UI that draws the column groups of a GroupableTableColumnModel above the column titles,
 * one row per level of groups.
 */
public class GroupableTableHeaderUI extends BasicTableHeaderUI {

	/**
	 * Every row uses one height: the default renderer's preferred height for a sample "X".
	 */
	private int rowHeight() {
		JTable table = header.getTable();
		TableCellRenderer renderer = header.getDefaultRenderer();
		Component component = renderer.getTableCellRendererComponent(table, "X", false, false, -1, 0);
		return component.getPreferredSize().height;
	}

	private int depth() {
		TableColumnModel model = header.getColumnModel();
		return model instanceof GroupableTableColumnModel ? ((GroupableTableColumnModel) model).getGroupDepth() : 0;
	}

	public void paint(Graphics g, JComponent c) {
		TableColumnModel model = header.getColumnModel();
		// Other models and empty headers are drawn as plain headers.
		if (!(model instanceof GroupableTableColumnModel) || model.getColumnCount() == 0) {
			super.paint(g, c);
			return;
		}
		GroupableTableColumnModel groupModel = (GroupableTableColumnModel) model;
		int rowHeight = rowHeight();
		int totalHeight = header.getHeight();
		// A group is drawn once, at its leftmost column; later columns of that group only move y
		// down past it.
		Set<ColumnGroup> painted = new HashSet<ColumnGroup>();
		int x = 0;
		for (int i = 0; i < model.getColumnCount(); i++) {
			TableColumn column = model.getColumn(i);
			List<ColumnGroup> groups = groupModel.getColumnGroups(column);
			int y = 0;
			for (int level = 0; level < groups.size(); level++) {
				ColumnGroup group = groups.get(level);
				if (!painted.contains(group)) {
					painted.add(group);
					int width = 0;
					// Sums the widths from column i while each next column holds the group, e.g.
					// widths 80 and 60 give a 140-pixel cell.
					for (int j = i; j < model.getColumnCount(); j++) {
						if (groupModel.getColumnGroups(model.getColumn(j)).contains(group)) {
							width += model.getColumn(j).getWidth();
						} else {
							break;
						}
					}
					paintCell(g, new Rectangle(x, y, width, rowHeight), group.getHeaderValue(), -1);
				}
				// y advances even for groups already drawn, so the title lands below all of its
				// column's groups.
				y += rowHeight;
			}
			// The title takes the remaining height, so columns in fewer groups get taller title
			// cells.
			paintCell(g, new Rectangle(x, y, column.getWidth(), totalHeight - y), column.getHeaderValue(), i);
			x += column.getWidth();
		}
	}

	/**
	 * A columnIndex of -1 marks a group cell, which uses the default renderer and passes column 0
	 * to it.
	 */
	private void paintCell(Graphics g, Rectangle bounds, Object value, int columnIndex) {
		TableCellRenderer renderer = header.getDefaultRenderer();
		if (columnIndex >= 0) {
			TableColumn column = header.getColumnModel().getColumn(columnIndex);
			if (column.getHeaderRenderer() != null) {
				renderer = column.getHeaderRenderer();
			}
		}
		Component component = renderer.getTableCellRendererComponent(header.getTable(), value, false, false, -1, Math.max(columnIndex, 0));
		rendererPane.paintComponent(g, component, header, bounds.x, bounds.y, bounds.width, bounds.height, true);
	}

	public Dimension getPreferredSize(JComponent c) {
		long width = 0;
		TableColumnModel model = header.getColumnModel();
		for (int i = 0; i < model.getColumnCount(); i++) {
			width += model.getColumn(i).getPreferredWidth();
		}
		// Widths are summed as a long and capped at Integer.MAX_VALUE; e.g. two group levels at 18
		// pixels give 54.
		return new Dimension((int) Math.min(width, Integer.MAX_VALUE), rowHeight() * (depth() + 1));
	}
}
