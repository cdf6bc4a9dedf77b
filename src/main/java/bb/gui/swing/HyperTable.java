package bb.gui.swing;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.base.StrikethroughFilter;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.MRPActionRenderer;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.table.TTable;
import twaver.table.TTableColumn;

/**
 * Plain table whose cells drawn by a HyperLinkable renderer act as links: the cell under the mouse
 * is highlighted, and a click runs the column's HyperLinkAction, or the renderer's action when it
 * is an ActionRenderer. Each row is a vector whose last item is the row's value object.
 */
public class HyperTable extends TTable {

	/**
	 * Link actions keyed by column model index.
	 */
	private Map<Integer, HyperLinkAction> hyperActions = new HashMap<Integer, HyperLinkAction>();

	private StrikethroughFilter strikethroughFilter = null;

	private int focusRow = -1;

	private int focusColumn = -1;

	/**
	 * The column at the index among all the columns added, shown or hidden; the raw columns hold
	 * twaver's two own columns ahead of them.
	 */
	public TTableColumn getColumn(int index) {
		return (TTableColumn) getTableModel().getRawColumn().get(index + 2);
	}

	public HyperTable() {
		addMouseListener(new MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				int oldFocusRow = focusRow;
				int oldFocusColumn = focusColumn;
				focusRow = focusColumn = -1;
				repaint(getCellRect(oldFocusRow, oldFocusColumn, true));
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getButton() != MouseEvent.BUTTON1) {
					return;
				}
				Point p = e.getPoint();
				int row = rowAtPoint(p);
				int column = columnAtPoint(p);
				if (row < 0 || column < 0) {
					return;
				}
				TableCellRenderer renderer = getCellRenderer(row, column);
				if (!(renderer instanceof HyperLinkable) || !((HyperLinkable) renderer).isHyperLinkable(HyperTable.this, row, column)) {
					return;
				}
				HyperLinkAction action = hyperActions.get(Integer.valueOf(convertColumnIndexToModel(column)));
				if (action != null) {
					action.hyperLinkClicked(row, column, getValueAt(row, column));
				} else if (renderer instanceof CustomRenderer) {
					Vector rowData = getRowDataByRowIndex(row);
					((ActionRenderer) renderer).actionPerformed(HyperTable.this, rowData == null || rowData.isEmpty() ? null : rowData.lastElement());
				} else if (renderer instanceof ActionRenderer) {
					((ActionRenderer) renderer).actionPerformed(HyperTable.this, actionValue(HyperTable.this, renderer, row, getValueAt(row, column)));
				}
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				int oldFocusRow = focusRow;
				int oldFocusColumn = focusColumn;
				focusRow = rowAtPoint(e.getPoint());
				focusColumn = columnAtPoint(e.getPoint());
				if (oldFocusRow != focusRow || oldFocusColumn != focusColumn) {
					repaint(getCellRect(oldFocusRow, oldFocusColumn, true));
					repaint(getCellRect(focusRow, focusColumn, true));
					TableCellRenderer renderer = focusRow < 0 || focusColumn < 0 ? null : getCellRenderer(focusRow, focusColumn);
					if (renderer instanceof HyperLinkable && ((HyperLinkable) renderer).isHyperLinkable(HyperTable.this, focusRow, focusColumn)) {
						setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					} else {
						setCursor(Cursor.getDefaultCursor());
					}
				}
			}
		});
	}

	/**
	 * The action run when a link cell of the column at this model index is clicked; a column
	 * without a renderer of its own is drawn as links.
	 */
	public void setHyperAction(int column, HyperLinkAction action) {
		hyperActions.put(Integer.valueOf(column), action);
		if (column + 2 < getTableModel().getRawColumn().size() && getColumn(column).getCellRenderer() == null) {
			getColumn(column).setCellRenderer(new DefaultHyperRenderer(false));
		}
	}

	/**
	 * Rows whose value object, the last item of the row, the filter names are struck through.
	 */
	public void setStrikethroughFilter(StrikethroughFilter strikethroughFilter) {
		this.strikethroughFilter = strikethroughFilter;
		repaint();
	}

	/**
	 * What a link cell's action renderer acts on: the cell's value, but for an MRPActionRenderer
	 * (on hand, on order, MRP...) whose cell holds no part, the row's first PartPK or BB2Part, as
	 * HyperTPropertySheet and MRPRenderer take the part.
	 */
	static Object actionValue(JTable table, TableCellRenderer renderer, int row, Object value) {
		for (int i = 0; renderer instanceof MRPActionRenderer && !(value instanceof PartPK || value instanceof BB2Part) && i < table.getColumnCount(); i++) {
			Object cell = table.getValueAt(row, i);
			if (cell instanceof PartPK || cell instanceof BB2Part) {
				return cell;
			}
		}
		return value;
	}

	public int getFocusRow() {
		return focusRow;
	}

	public int getFocusColumn() {
		return focusColumn;
	}

	/**
	 * Replaces the columns with one per name. A null name gives a hidden column, so the column
	 * list, kept in the "allColumns" client property, has one column for each name in order.
	 */
	public void setColumnIdentifiers(String[] names) {
		getTableModel().clearAllColumns();
		ArrayList<TTableColumn> columns = new ArrayList<TTableColumn>();
		for (int i = 0; i < names.length; i++) {
			TTableColumn column = new TTableColumn(names[i] == null ? "" : names[i]);
			if (names[i] == null) {
				column.setVisible(false);
			}
			columns.add(column);
		}
		getTableModel().addColumns(columns);
		putClientProperty("allColumns", columns);
	}

	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Component component = super.prepareRenderer(renderer, row, column);
		if (component != null && row == focusRow && column == focusColumn && renderer instanceof HyperLinkable
				&& ((HyperLinkable) renderer).isHyperLinkable(this, row, column)) {
			component.setBackground(HyperLinkable.FOCUS_COLOR);
		}
		if (strikethroughFilter != null && component instanceof JLabel) {
			Vector rowData = getRowDataByRowIndex(row);
			if (rowData != null && !rowData.isEmpty() && strikethroughFilter.needStrikethrough(rowData.lastElement())) {
				String text = ((JLabel) component).getText();
				if (text != null && !text.equals("") && !text.startsWith("<html>")) {
					((JLabel) component).setText("<html><strike>" + text + "</strike></html>");
				}
			}
		}
		return component;
	}
}
