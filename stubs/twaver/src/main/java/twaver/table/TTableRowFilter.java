// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import java.util.Vector;

/**
 * Decides whether a row of raw data is shown.
 */
public interface TTableRowFilter {

	boolean isVisible(TTable table, Vector rowData);
}
