// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import twaver.PopupMenuFactory;
import twaver.TUIManager;

/**
 * A table of rows of values under named TTableColumns. Its TTableModel filters and sorts the
 * rows; a click on a sortable header cycles its sort order.
 */
public class TTable extends JTable {

	private final List<TTableRowFilter> rowFilters = new ArrayList<TTableRowFilter>();

	private boolean editable = true;

	private boolean sortable = true;

	private PopupMenuFactory tableBodyPopupMenuFactory;

	private PopupMenuFactory tableHeaderPopupMenuFactory;

	/**
	 * Set when the rows or the columns changed; the next paint fits the row heights (when a column
	 * takes part in row packing) and redoes the header. Subclasses clear them to keep the layout
	 * as it is.
	 */
	protected boolean invalidateRows;

	protected boolean invalidateColumns;

	public TTable() {
		setAutoCreateColumnsFromModel(false);
		setModel(new TTableModel(this));
		final TableCellRenderer headerRenderer = getTableHeader().getDefaultRenderer();
		getTableHeader().setDefaultRenderer(new TableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				Component c = headerRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				if (c instanceof JLabel && column >= 0 && getColumnModel().getColumn(column) instanceof TTableColumn) {
					prepareTableHeaderRenderer((JLabel) c, (TTableColumn) getColumnModel().getColumn(column));
				}
				return c;
			}
		});
		getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (!sortable || e.getButton() != MouseEvent.BUTTON1) {
					return;
				}
				int index = columnAtPoint(e.getPoint());
				if (index < 0) {
					return;
				}
				TTableColumn column = (TTableColumn) getColumnModel().getColumn(index);
				if (column.isSortable()) {
					int mode = column.getSortMode() == 1 ? -1 : column.getSortMode() == -1 ? 0 : 1;
					getTableModel().sortColumn(column.getName(), mode, e.isControlDown());
				}
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int row = rowAtPoint(e.getPoint());
				if (row >= 0 && e.getButton() == MouseEvent.BUTTON1) {
					getTableModel().fireRowClicked(e.getClickCount(), getRowDataByRowIndex(row), columnAtPoint(e.getPoint()));
				}
			}
		});
	}

	/**
	 * Called each time a column header is drawn, with the label that draws it.
	 */
	public void prepareTableHeaderRenderer(JLabel label, TTableColumn column) {
	}

	public TTableModel getTableModel() {
		return (TTableModel) getModel();
	}

	/**
	 * Rebuilds the column model from the published columns when the columns change.
	 */
	public void tableChanged(TableModelEvent e) {
		if (e != null && e.getFirstRow() == TableModelEvent.HEADER_ROW && getModel() instanceof TTableModel) {
			TableColumnModel columnModel = getColumnModel();
			while (columnModel.getColumnCount() > 0) {
				columnModel.removeColumn(columnModel.getColumn(0));
			}
			for (Object column : getTableModel().getPublishedColumn()) {
				columnModel.addColumn((TableColumn) column);
			}
			invalidateColumns = true;
		}
		invalidateRows = true;
		super.tableChanged(e);
	}

	protected void paintComponent(Graphics g) {
		if (invalidateRows) {
			invalidateRows = false;
			// only tables with a column that takes part in row packing fit their rows
			for (int c = 0; c < getColumnCount(); c++) {
				TableColumn column = getColumnModel().getColumn(c);
				if (column instanceof TTableColumn && ((TTableColumn) column).isRowPackParticipable()) {
					packAllRows();
					break;
				}
			}
		}
		if (invalidateColumns) {
			invalidateColumns = false;
			if (getTableHeader() != null) {
				getTableHeader().resizeAndRepaint();
			}
		}
		super.paintComponent(g);
	}

	public void addColumns(List columns) {
		getTableModel().addColumns(columns);
	}

	/**
	 * The check box column of the rows, hidden until it is set visible.
	 */
	public TTableColumn getCheckColumn() {
		return getTableModel().getCheckColumn();
	}

	public TTableColumn getColumnByIndex(int index) {
		return (TTableColumn) getColumnModel().getColumn(index);
	}

	public TTableColumn getColumnByName(String name) {
		return getTableModel().getColumnByName(name);
	}

	/**
	 * The row's data; null for a row that the table doesn't hold.
	 */
	public Vector getRowDataByRowIndex(int row) {
		return row < 0 || row >= getTableModel().getRowCount() ? null : (Vector) getTableModel().getPublishedData().get(row);
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isCellEditable(int row, int column) {
		return editable && super.isCellEditable(row, column);
	}

	public boolean isSortable() {
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}

	/**
	 * The column's renderer, else the one registered in TUIManager for its value class.
	 */
	public TableCellRenderer getCellRenderer(int row, int column) {
		TableColumn tableColumn = getColumnModel().getColumn(column);
		if (tableColumn.getCellRenderer() == null && tableColumn instanceof TTableColumn) {
			tableColumn.setCellRenderer(TUIManager.createTableCellRenderer(((TTableColumn) tableColumn).getJavaClass()));
		}
		return super.getCellRenderer(row, column);
	}

	/**
	 * The column's editor, else the one registered in TUIManager for its value class; a column of
	 * no class whose value is a number (a BigDecimal quantity) or a date, or whose row's object
	 * declares one there while the cell is still empty, is edited as a number or date of that class.
	 */
	public TableCellEditor getCellEditor(int row, int column) {
		TableColumn tableColumn = getColumnModel().getColumn(column);
		if (tableColumn.getCellEditor() == null && tableColumn instanceof TTableColumn) {
			Class type = ((TTableColumn) tableColumn).getJavaClass();
			Object value = getValueAt(row, column);
			Class number = value instanceof Number || value instanceof Date ? value.getClass() : value == null ? getDeclaredClass(row, column) : null;
			if ((type == null || type == Object.class) && number != null && Number.class.isAssignableFrom(number)) {
				return new NumberEditor(number);
			}
			if ((type == null || type == Object.class) && number != null && Date.class.isAssignableFrom(number)) {
				return new DateEditor(number);
			}
			tableColumn.setCellEditor(TUIManager.createTableCellEditor(type));
		}
		return super.getCellEditor(row, column);
	}

	/**
	 * The class that the row's object declares for the cell's column; null where it declares none.
	 */
	protected Class getDeclaredClass(int row, int column) {
		return null;
	}

	/**
	 * Edits a number of its value's class: the text typed is made that number (a BigDecimal from
	 * "7.5"), and a text that is none is refused, the cell staying in edit with a red border.
	 */
	private static class NumberEditor extends DefaultCellEditor {

		final Class type;

		NumberEditor(Class type) {
			super(new JTextField());
			this.type = type;
			((JTextField) getComponent()).setHorizontalAlignment(JTextField.RIGHT);
		}

		public Object getCellEditorValue() {
			try {
				return type.getConstructor(String.class).newInstance(((String) super.getCellEditorValue()).trim());
			} catch (Exception e) {
				return null;
			}
		}

		public boolean stopCellEditing() {
			if (getCellEditorValue() == null) {
				((JComponent) getComponent()).setBorder(new LineBorder(Color.red));
				return false;
			}
			return super.stopCellEditing();
		}
	}

	/**
	 * Edits a date of its value's class in the short style of the default locale ("12/20/26"):
	 * the text typed is made that date, and a text that is none is refused as a number's is.
	 */
	private static class DateEditor extends NumberEditor {

		private final DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);

		DateEditor(Class type) {
			super(type);
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			return super.getTableCellEditorComponent(table, value == null ? null : format.format(value), isSelected, row, column);
		}

		public Object getCellEditorValue() {
			try {
				return type.getConstructor(long.class).newInstance(format.parse(((String) delegate.getCellEditorValue()).trim()).getTime());
			} catch (Exception e) {
				return null;
			}
		}
	}

	/**
	 * Sets each column's width to fit its header and values, within its pack widths; a tree
	 * table's root row, which holds no element, is not measured.
	 */
	public void packAllColumns(boolean includeHeader) {
		for (int c = 0; c < getColumnCount(); c++) {
			TableColumn column = getColumnModel().getColumn(c);
			int width = 0;
			if (includeHeader && getTableHeader() != null) {
				TableCellRenderer header = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
						: getTableHeader().getDefaultRenderer();
				width = header.getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1, c)
						.getPreferredSize().width;
			}
			for (int r = 0; r < getRowCount(); r++) {
				if (this instanceof TTreeTable && ((TTreeTable) this).getElementByRowIndex(r) == null) {
					continue;
				}
				Component cell = prepareRenderer(getCellRenderer(r, c), r, c);
				width = Math.max(width, cell.getPreferredSize().width);
			}
			width += getIntercellSpacing().width + 4;
			if (column instanceof TTableColumn) {
				TTableColumn tcolumn = (TTableColumn) column;
				width = Math.max(tcolumn.getMinPackWidth(), tcolumn.getMaxPackWidth() > 0 ? Math.min(tcolumn.getMaxPackWidth(), width) : width);
			}
			column.setPreferredWidth(width);
		}
	}

	public void packColumns() {
		packAllColumns(true);
	}

	public void setLocalSortable(boolean sortable) {
		setSortable(sortable);
	}

	/**
	 * Sorts by the columns the other table sorts by, in the same order.
	 */
	public void copyOrderBy(TTable table) {
		List sorted = table.getTableModel().getSortColumnList();
		for (int i = 0; i < sorted.size(); i++) {
			TTableColumn column = (TTableColumn) sorted.get(i);
			getTableModel().sortColumn(column.getName(), column.getSortMode(), i > 0);
		}
	}

	/**
	 * Rearranges the published rows after sorting; subclasses move rows that must stay in place.
	 */
	protected void arrangePublishedRows(List rows) {
	}

	/**
	 * Sets each row's height to fit its tallest cell.
	 */
	public void packAllRows() {
		for (int r = 0; r < getRowCount(); r++) {
			int height = 1;
			for (int c = 0; c < getColumnCount(); c++) {
				height = Math.max(height, prepareRenderer(getCellRenderer(r, c), r, c).getPreferredSize().height);
			}
			if (height != getRowHeight(r)) {
				setRowHeight(r, height);
			}
		}
	}

	public void addRowFilter(TTableRowFilter filter) {
		rowFilters.add(filter);
		getTableModel().publishData();
	}

	public void removeRowFilter(TTableRowFilter filter) {
		rowFilters.remove(filter);
		getTableModel().publishData();
	}

	/**
	 * Whether every row filter keeps the row.
	 */
	public boolean isRowVisible(Vector rowData) {
		for (TTableRowFilter filter : rowFilters) {
			if (!filter.isVisible(this, rowData)) {
				return false;
			}
		}
		return true;
	}

	public void addTableListener(final TTableAdapter listener) {
		getTableModel().addTableListener(listener);
		// The listener also hears of each change of the selected rows.
		getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				listener.rowSelectionChanged(getTableModel().getSelectedRows(), e.getValueIsAdjusting());
			}
		});
	}

	public void removeTableListener(TTableAdapter listener) {
		getTableModel().removeTableListener(listener);
	}

	public PopupMenuFactory getTableBodyPopupMenuFactory() {
		return tableBodyPopupMenuFactory;
	}

	public void setTableBodyPopupMenuFactory(PopupMenuFactory factory) {
		this.tableBodyPopupMenuFactory = factory;
	}

	public PopupMenuFactory getTableHeaderPopupMenuFactory() {
		return tableHeaderPopupMenuFactory;
	}

	public void setTableHeaderPopupMenuFactory(PopupMenuFactory factory) {
		this.tableHeaderPopupMenuFactory = factory;
	}
}
