// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

/**
 * Hears of changes to a table's data; does nothing until overridden.
 */
public class TTableAdapter {

	public void tableDataChanged(TTableModelEvent event) {
	}

	/**
	 * The rows selected now; isSelectionAdjusting while the selection is still being dragged.
	 */
	public void rowSelectionChanged(java.util.List selectedRows, boolean isSelectionAdjusting) {
	}

	/**
	 * A click on a row: the number of clicks, the row's data and the index of the column clicked.
	 */
	public void rowClicked(int clickCount, java.util.Vector rowData, int columnIndex) {
	}
}
