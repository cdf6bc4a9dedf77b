// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

import twaver.Element;
import twaver.TDataBox;
import twaver.base.A.J.H;
import twaver.tree.TTree;

/**
 * An element table whose first column is a tree: the rows are the tree's visible rows, and
 * clicks in the tree column expand, collapse and check as in the tree. The tree shows its root,
 * labelled by the data box's name and holding no element, as row 0 unless the caller hides it
 * (getTree().setRootVisible(false)); that row is never editable.
 */
public class TTreeTable extends TElementTable {

	/** The name of the tree column. */
	public static final String TREE_COLUMN_NAME = "table.column.tree";

	private H tree;

	public TTreeTable() {
		this(new TDataBox());
	}

	public TTreeTable(TDataBox dataBox) {
		super(dataBox);
		tree = new H(this, dataBox);
		tree.setRowHeight(getRowHeight());
		tree.setRootVisible(true);
		tree.addPropertyChangeListener(JTree.ROOT_VISIBLE_PROPERTY, new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				updateRows();
			}
		});
		tree.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeExpanded(TreeExpansionEvent event) {
				updateRows();
			}

			public void treeCollapsed(TreeExpansionEvent event) {
				updateRows();
			}
		});
		TTableColumn treeColumn = new TTableColumn(TREE_COLUMN_NAME);
		treeColumn.setCellRenderer(tree);
		treeColumn.setEditable(false);
		treeColumn.setSortable(false);
		getTableModel().addColumn(treeColumn);
		setSortable(false);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				forward(e);
			}

			public void mouseReleased(MouseEvent e) {
				forward(e);
			}

			public void mouseClicked(MouseEvent e) {
				forward(e);
			}
		});
		updateRows();
	}

	public TTree getTree() {
		return tree;
	}

	/**
	 * Expands the element's ancestors and scrolls its row into view.
	 */
	public void ensureVisible(Element element) {
		tree.ensureVisible(element);
		updateRows();
		super.ensureVisible(element);
	}

	public TTableColumn getTreeColumn() {
		return getColumnByName(TREE_COLUMN_NAME);
	}

	public void setDataBox(TDataBox dataBox) {
		super.setDataBox(dataBox);
		if (tree != null && tree.getDataBox() != dataBox) {
			tree.setDataBox(dataBox);
		}
	}

	public void setRowHeight(int rowHeight) {
		super.setRowHeight(rowHeight);
		if (tree != null) {
			tree.setRowHeight(rowHeight);
		}
	}

	/**
	 * The elements of the tree's visible rows, in row order; the shown root's row has none (null).
	 */
	protected List<Element> getShownElements() {
		List<Element> shown = new ArrayList<Element>();
		if (tree == null) {
			return shown;
		}
		tree.updateTViewUI();
		for (int row = 0; row < tree.getRowCount(); row++) {
			Element element = tree.getElementByRowIndex(row);
			if (element != null || row == 0 && tree.isRootVisible()) {
				shown.add(element);
			}
		}
		return shown;
	}

	/**
	 * The root's row holds no element and is not editable.
	 */
	public boolean isCellEditable(int row, int column) {
		return getElementByRowIndex(row) != null && super.isCellEditable(row, column);
	}

	/**
	 * The tree decides where the element's row goes, so all rows are rebuilt.
	 */
	protected void addRow(Element element) {
		updateRows();
	}

	/**
	 * In a check selection mode the tree's check boxes select the elements, so that a row click,
	 * in a table that holds one selected row, does not undo the checks of a parent's children.
	 */
	protected boolean isRowSelectionCopiedToBox() {
		return tree == null || tree.getTTreeSelectionMode() == TTree.DEFAULT_SELECTION;
	}

	/**
	 * The rows follow the order that the tree shows, whatever column the table is sorted by, so
	 * that each row's values sit beside its label; the send to top and bottom filters then apply.
	 */
	protected void arrangePublishedRows(List rows) {
		Collections.sort(rows, new Comparator() {
			public int compare(Object a, Object b) {
				return treeRow((Vector) a) - treeRow((Vector) b);
			}
		});
		super.arrangePublishedRows(rows);
	}

	private int treeRow(Vector rowData) {
		Element element = getElementByRowData(rowData);
		return element == null || tree == null ? -1 : tree.getRowForPath(tree.getTreePathByElement(element));
	}

	private boolean updating;

	protected void updateRows() {
		if (updating) {
			return;
		}
		updating = true;
		try {
			super.updateRows();
		} finally {
			updating = false;
		}
	}

	private void forward(MouseEvent e) {
		int column = columnAtPoint(e.getPoint());
		int row = rowAtPoint(e.getPoint());
		if (column < 0 || row < 0 || getColumnModel().getColumn(column).getCellRenderer() != tree) {
			return;
		}
		Rectangle cell = getCellRect(row, column, true);
		tree.setBounds(cell.x, 0, cell.width, getHeight());
		tree.dispatchEvent(new MouseEvent(tree, e.getID(), e.getWhen(), e.getModifiers(), e.getX() - cell.x,
				e.getY(), e.getClickCount(), false, e.getButton()));
	}
}
