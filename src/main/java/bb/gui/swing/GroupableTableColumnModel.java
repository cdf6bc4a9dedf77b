package bb.gui.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Column model that also holds the column groups drawn by GroupableTableHeaderUI.
 */
public class GroupableTableColumnModel extends DefaultTableColumnModel {

	private List<ColumnGroup> columnGroups = new ArrayList<ColumnGroup>();

	public void addColumnGroup(ColumnGroup group) {
		columnGroups.add(group);
	}

	/**
	 * The outermost group that holds the column, or null.
	 */
	public ColumnGroup getColumnGroup(TableColumn column) {
		List<ColumnGroup> path = getColumnGroups(column);
		return path.isEmpty() ? null : path.get(0);
	}

	/**
	 * The groups that hold the column, outermost first; empty when it is in none.
	 */
	public List<ColumnGroup> getColumnGroups(TableColumn column) {
		for (int i = 0; i < columnGroups.size(); i++) {
			List<ColumnGroup> path = new ArrayList<ColumnGroup>();
			if (columnGroups.get(i).collectGroups(column, path)) {
				return path;
			}
		}
		return new ArrayList<ColumnGroup>();
	}

	int getGroupDepth() {
		int depth = 0;
		for (int i = 0; i < getColumnCount(); i++) {
			depth = Math.max(depth, getColumnGroups(getColumn(i)).size());
		}
		return depth;
	}
}
