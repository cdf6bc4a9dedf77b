package bb.gui.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableColumn;

/**
 * A heading over several columns of a table; it holds columns and smaller groups.
 */
public class ColumnGroup {

	private List<Object> children = new ArrayList<Object>();

	private Object headerValue;

	public ColumnGroup(Object headerValue) {
		this.headerValue = headerValue;
	}

	/**
	 * Adds a TableColumn or a ColumnGroup.
	 */
	public void add(Object child) {
		if (child != null) {
			children.add(child);
		}
	}

	public Object getHeaderValue() {
		return headerValue;
	}

	/**
	 * The groups from this one down to the one that holds the column, outermost first; false when
	 * the column is not in this group.
	 */
	boolean collectGroups(TableColumn column, List<ColumnGroup> path) {
		path.add(this);
		for (int i = 0; i < children.size(); i++) {
			Object child = children.get(i);
			if (child == column) {
				return true;
			}
			if (child instanceof ColumnGroup && ((ColumnGroup) child).collectGroups(column, path)) {
				return true;
			}
		}
		path.remove(path.size() - 1);
		return false;
	}

	/**
	 * The columns of the group and its smaller groups that are wider than zero.
	 */
	public List getVisibleColumns() {
		List<TableColumn> columns = new ArrayList<TableColumn>();
		for (int i = 0; i < children.size(); i++) {
			Object child = children.get(i);
			if (child instanceof TableColumn) {
				if (((TableColumn) child).getWidth() > 0 || ((TableColumn) child).getPreferredWidth() > 0) {
					columns.add((TableColumn) child);
				}
			} else {
				columns.addAll(((ColumnGroup) child).getVisibleColumns());
			}
		}
		return columns;
	}
}
