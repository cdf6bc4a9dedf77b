// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import java.util.EventObject;
import java.util.Vector;

/**
 * Tells a change of a TTableModel: rows added or removed, a value set, data published or sorted.
 */
public class TTableModelEvent extends EventObject {

	public static final int ROW_ADDED = 1;

	public static final int ROW_REMOVED = 2;

	public static final int DATA_CLEARED = 3;

	public static final int VALUE_CHANGED = 4;

	public static final int DATA_PUBLISHED = 5;

	public static final int SORT_CHANGED = 6;

	private final int type;

	private final Vector rowData;

	private final Object newValue;

	public TTableModelEvent(TTableModel source, int type, Vector rowData, Object newValue) {
		super(source);
		this.type = type;
		this.rowData = rowData;
		this.newValue = newValue;
	}

	public int getType() {
		return type;
	}

	public Vector getRowData() {
		return rowData;
	}

	public Object getNewValue() {
		return newValue;
	}
}
