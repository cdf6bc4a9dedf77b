// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The data of a TTable: raw columns and raw rows (each a Vector of values by raw column), and
 * the published columns (the visible ones) and published rows (those the table's row filters
 * keep, in sort order) that the table shows. The first two raw columns, and so the first two
 * values of each raw row, are the library's own: the row's element (none in a row added by
 * addRow) and its check box; the caller's columns and values follow from raw index 2.
 */
public class TTableModel extends AbstractTableModel {

	private final TTable table;

	private final List<TTableColumn> rawColumns = new ArrayList<TTableColumn>();

	private final List<TTableColumn> publishedColumns = new ArrayList<TTableColumn>();

	// a Vector, which callers cast getRawData to
	private final List<Vector> rawData = new Vector<Vector>();

	private final List<Vector> publishedData = new ArrayList<Vector>();

	private final List<TTableColumn> sortColumns = new ArrayList<TTableColumn>();

	private final List<TTableAdapter> listeners = new ArrayList<TTableAdapter>();

	private boolean editable = true;

	// the library's columns, hidden until shown: the row's element, a check box per row
	final TTableColumn elementColumn = new TTableColumn("TTable.element");

	private final TTableColumn checkColumn = new TTableColumn("TTable.check", "", Boolean.class);

	public TTableModel(TTable table) {
		this.table = table;
		elementColumn.setVisible(false);
		checkColumn.setVisible(false);
		checkColumn.setEditable(true);
		elementColumn.model = checkColumn.model = this;
		rawColumns.add(elementColumn);
		rawColumns.add(checkColumn);
	}

	public TTable getTable() {
		return table;
	}

	// columns

	public void addColumn(TTableColumn column) {
		rawColumns.add(column);
		column.model = this;
		publishColumns();
	}

	public void addColumns(List columns) {
		for (Object column : columns) {
			rawColumns.add((TTableColumn) column);
			((TTableColumn) column).model = this;
		}
		publishColumns();
	}

	/**
	 * Drops the caller's columns, keeping the library's.
	 */
	public void clearAllColumns() {
		List<TTableColumn> columns = rawColumns.subList(2, rawColumns.size());
		for (TTableColumn column : columns) {
			column.model = null;
		}
		columns.clear();
		sortColumns.clear();
		publishColumns();
	}

	void publishColumns() {
		publishedColumns.clear();
		for (TTableColumn column : rawColumns) {
			if (column.isVisible()) {
				column.setModelIndex(publishedColumns.size());
				publishedColumns.add(column);
			}
		}
		fireTableStructureChanged();
	}

	public List getRawColumn() {
		return rawColumns;
	}

	public List getPublishedColumn() {
		return publishedColumns;
	}

	public TTableColumn getPublishedColumn(int index) {
		return publishedColumns.get(index);
	}

	public TTableColumn getColumnByName(String name) {
		for (TTableColumn column : rawColumns) {
			if (column.getName() == null ? name == null : column.getName().equals(name)) {
				return column;
			}
		}
		return null;
	}

	public int getColumnCount() {
		return publishedColumns.size();
	}

	public String getColumnName(int column) {
		return publishedColumns.get(column).getDisplayName();
	}

	public Class getColumnClass(int column) {
		return publishedColumns.get(column).getJavaClass();
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isCellEditable(int row, int column) {
		return editable && publishedColumns.get(column).isEditable();
	}

	// rows

	/**
	 * Adds a row of the caller's values, by the caller's columns, after the library's values.
	 */
	public void addRow(Vector row) {
		Vector data = rawRow(row.toArray());
		rawData.add(data);
		publishData();
		fire(TTableModelEvent.ROW_ADDED, data, null);
	}

	/**
	 * A raw row of the values given after the library's: no element, not checked.
	 */
	static Vector rawRow(Object... values) {
		Vector row = new Vector(Arrays.asList(null, Boolean.FALSE));
		row.addAll(Arrays.asList(values));
		return row;
	}

	/**
	 * Removes the published row at the index.
	 */
	public void removeRow(int row) {
		Vector data = publishedData.get(row);
		removeRaw(data);
		publishData();
		fire(TTableModelEvent.ROW_REMOVED, data, null);
	}

	public void removeSelectedRows() {
		for (Object row : getSelectedRows()) {
			removeRaw(row);
			// the row of an element table takes its element out of the table's data box too
			if (row instanceof TElementTable.ElementRow) {
				((TElementTable) table).getDataBox().removeElement(((TElementTable.ElementRow) row).element);
			}
		}
		publishData();
		fire(TTableModelEvent.ROW_REMOVED, null, null);
	}

	public void clearRawData() {
		rawData.clear();
		publishData();
		fire(TTableModelEvent.DATA_CLEARED, null, null);
	}

	/**
	 * Drops the rows and the sort order.
	 */
	public void reset() {
		for (TTableColumn column : sortColumns) {
			column.setSortMode(0);
		}
		sortColumns.clear();
		clearRawData();
	}

	public List getRawData() {
		return rawData;
	}

	public List getPublishedData() {
		return publishedData;
	}

	/**
	 * Refilters and resorts the raw rows into the published rows, keeping the selection.
	 */
	public void publishData() {
		List selected = table == null ? Collections.emptyList() : getSelectedRows();
		publishedData.clear();
		for (Vector row : rawData) {
			if (table == null || table.isRowVisible(row)) {
				publishedData.add(row);
			}
		}
		sortPublishedData();
		if (table != null) {
			table.arrangePublishedRows(publishedData);
		}
		fireTableDataChanged();
		if (table != null) {
			for (Object row : selected) {
				int index = indexOf(publishedData, row);
				if (index >= 0) {
					table.getSelectionModel().addSelectionInterval(index, index);
				}
			}
		}
		fire(TTableModelEvent.DATA_PUBLISHED, null, null);
	}

	private void sortPublishedData() {
		if (sortColumns.isEmpty()) {
			return;
		}
		Collections.sort(publishedData, new Comparator<Vector>() {
			public int compare(Vector a, Vector b) {
				for (TTableColumn column : sortColumns) {
					int index = rawColumns.indexOf(column);
					Object x = index < a.size() ? a.get(index) : null;
					Object y = index < b.size() ? b.get(index) : null;
					int result = compareValues(column, x, y) * column.getSortMode();
					if (result != 0) {
						return result;
					}
				}
				return 0;
			}
		});
	}

	private int compareValues(TTableColumn column, Object x, Object y) {
		if (column.getElementAttribute() != null && column.getElementAttribute().getSortComparator() != null) {
			return column.getElementAttribute().getSortComparator().compare(x, y);
		}
		if (x == null || y == null) {
			return x == null ? (y == null ? 0 : -1) : 1;
		}
		if (x instanceof Comparable && x.getClass().isInstance(y)) {
			return ((Comparable) x).compareTo(y);
		}
		return x.toString().compareTo(y.toString());
	}

	public int getRowCount() {
		return publishedData.size();
	}

	public TTableColumn getCheckColumn() {
		return checkColumn;
	}

	public Object getValueAt(int row, int column) {
		// a row past the end (the first row of an empty table), or a header's row -1, has no value
		if (row < 0 || row >= publishedData.size()) {
			return null;
		}
		Vector data = publishedData.get(row);
		if (publishedColumns.get(column) == checkColumn) {
			return Boolean.valueOf(isChecked(data));
		}
		int index = rawColumns.indexOf(publishedColumns.get(column));
		return index < data.size() ? data.get(index) : null;
	}

	public void setValueAt(Object value, int row, int column) {
		Vector data = publishedData.get(row);
		int index = rawColumns.indexOf(publishedColumns.get(column));
		while (data.size() <= index) {
			data.add(null);
		}
		data.set(index, value);
		fireTableCellUpdated(row, column);
		fire(TTableModelEvent.VALUE_CHANGED, data, value);
	}

	/**
	 * The published rows that the table has selected.
	 */
	public List getSelectedRows() {
		List<Vector> rows = new ArrayList<Vector>();
		if (table != null) {
			for (int row : table.getSelectedRows()) {
				if (row < publishedData.size()) {
					rows.add(publishedData.get(row));
				}
			}
		}
		return rows;
	}

	public int getFirstRowIndex() {
		return 0;
	}

	public int getRowIndexAtPage(Vector rowData) {
		return indexOf(publishedData, rowData);
	}

	private static int indexOf(List<Vector> rows, Object row) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i) == row) {
				return i;
			}
		}
		return -1;
	}

	private void removeRaw(Object row) {
		int index = indexOf(rawData, row);
		if (index >= 0) {
			rawData.remove(index);
		}
	}

	// sorting

	/**
	 * Sorts by the published column at the index alone, descending when asked, else ascending.
	 */
	public void sortColumn(int columnIndex, boolean descending) {
		sortColumn(publishedColumns.get(columnIndex).getName(), descending ? -1 : 1, false);
	}

	public void sortColumn(TTableColumn column, int sortMode, boolean append) {
		sortColumn(column.getName(), sortMode, append);
	}

	public void sortColumn(String name, int sortMode) {
		sortColumn(name, sortMode, false);
	}

	/**
	 * Sorts by the column, 1 ascending, -1 descending, 0 not at all; when appending, the column
	 * is sorted within the columns sorted before.
	 */
	public void sortColumn(String name, int sortMode, boolean append) {
		TTableColumn column = getColumnByName(name);
		if (column == null) {
			return;
		}
		if (!append) {
			for (TTableColumn c : sortColumns) {
				c.setSortMode(0);
			}
			sortColumns.clear();
		}
		sortColumns.remove(column);
		column.setSortMode(sortMode);
		if (sortMode != 0) {
			sortColumns.add(column);
		}
		publishData();
		if (table != null && table.getTableHeader() != null) {
			table.getTableHeader().repaint();
		}
		fire(TTableModelEvent.SORT_CHANGED, null, null);
	}

	public List getSortColumnList() {
		return new ArrayList<TTableColumn>(sortColumns);
	}

	// checked rows

	public void checkPublishedRows() {
		setChecked(publishedData, true);
	}

	public void uncheckPublishedRows() {
		setChecked(publishedData, false);
	}

	public void checkCurrentPageRows() {
		checkPublishedRows();
	}

	public void uncheckCurrentPageRows() {
		uncheckPublishedRows();
	}

	private void setChecked(List<Vector> rows, boolean checked) {
		// a table whose check column is an attribute of its elements (a client property) has
		// that attribute of each row's element set too
		TTableColumn shown = table == null ? null : table.getCheckColumn();
		for (Vector row : rows) {
			row.set(1, Boolean.valueOf(checked));
			if (shown != null && shown.getElementAttribute() != null && row.get(0) instanceof twaver.Element) {
				shown.getElementAttribute().setValue((twaver.Element) row.get(0), Boolean.valueOf(checked));
			}
		}
		fireTableDataChanged();
	}

	public boolean isChecked(Vector row) {
		return Boolean.TRUE.equals(row.get(1));
	}

	public Vector getAllCheckedRowData() {
		Vector<Vector> rows = new Vector<Vector>();
		for (Vector row : rawData) {
			if (isChecked(row)) {
				rows.add(row);
			}
		}
		return rows;
	}

	// listeners

	public void addTableListener(TTableAdapter listener) {
		listeners.add(listener);
	}

	public void removeTableListener(TTableAdapter listener) {
		listeners.remove(listener);
	}

	void fireRowClicked(int clickCount, Vector row, int column) {
		for (TTableAdapter l : new ArrayList<TTableAdapter>(listeners)) {
			l.rowClicked(clickCount, row, column);
		}
	}

	void fire(int type, Vector row, Object newValue) {
		TTableModelEvent event = new TTableModelEvent(this, type, row, newValue);
		for (TTableAdapter l : new ArrayList<TTableAdapter>(listeners)) {
			l.tableDataChanged(event);
		}
	}
}
