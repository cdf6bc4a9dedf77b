/*
 * Shows value objects as tree-table rows and makes link cells clickable. setData fills the data
 * box with one top-level BB2Node per value object, and installTableData keeps the data so
 * reloadData can rebuild the rows. The constructor's mouse-motion listener records the cell under
 * the mouse in focusRow and focusColumn; prepareRenderer reads those to highlight that cell, and
 * the click listener checks isHyperLinkCell before calling hyperLinkClicked. Actions are kept in
 * hyperActions under either an Integer column model index or a String column name, and
 * getHyperAction tries the index first.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.ExpandVetoException;
import javax.swing.table.TableColumn;

import twaver.Element;
import twaver.Generator;
import twaver.TDataBox;
import twaver.table.TTableColumn;
import twaver.tree.ElementNode;
import twaver.table.TTreeTable;

/**
 * The project's tree table: like HyperElementTable, its rows are BB2Nodes, its columns element
 * attributes, and its HyperLinkable cells links that run the column's HyperLinkAction with the
 * row's value object, or the renderer's own action.
 */
public class HyperTTreeTable extends TTreeTable {

	/**
	 * Holds both key kinds in one map. For example, setHyperAction(2, a) stores under Integer 2
	 * and setHyperAction("name", b) stores under "name".
	 */
	private Map<Object, HyperLinkAction> hyperActions = new HashMap<Object, HyperLinkAction>();

	/**
	 * A value of -1 in focusRow or focusColumn means the mouse is over no cell.
	 */
	private int focusRow = -1;

	/**
	 * The data last installed.
	 */
	private Object data = null;

	private int focusColumn = -1;

	/**
	 * The data box of the rows, for subclasses.
	 */
	protected TDataBox box;

	public HyperTTreeTable() {
		this(new TDataBox());
	}

	public HyperTTreeTable(TDataBox dataBox) {
		super(dataBox);
		box = dataBox;
		setRowHeight(20);
		getTableHeader().setReorderingAllowed(false);
		addMouseListener(new MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				// Clears the focus and repaints the old cell so its highlight is removed once the
				// mouse leaves the table.
				int oldFocusRow = focusRow;
				int oldFocusColumn = focusColumn;
				focusRow = focusColumn = -1;
				repaint(getCellRect(oldFocusRow, oldFocusColumn, true));
			}

			public void mouseClicked(MouseEvent e) {
				// Only left clicks follow links.
				if (e.getButton() != MouseEvent.BUTTON1) {
					return;
				}
				Point p = e.getPoint();
				int row = rowAtPoint(p);
				int column = columnAtPoint(p);
				// rowAtPoint and columnAtPoint give -1 outside the cells, so both must be checked
				// before use.
				if (row >= 0 && column >= 0 && isHyperLinkCell(row, column)) {
					hyperLinkClicked(row, column);
				}
			}
		});
		getTree().addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
				Object node = event.getPath().getLastPathComponent();
				// Throwing the veto keeps the node closed; subclasses decide this through
				// canExpand.
				if (node instanceof ElementNode && !canExpand(((ElementNode) node).getElement())) {
					throw new ExpandVetoException(event);
				}
			}

			public void treeWillCollapse(TreeExpansionEvent event) {
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				int oldFocusRow = focusRow;
				int oldFocusColumn = focusColumn;
				focusRow = rowAtPoint(e.getPoint());
				focusColumn = columnAtPoint(e.getPoint());
				// Repaints only when the cell changes. Both the old and the new cell are
				// repainted, so the highlight moves and the cursor follows.
				if (oldFocusRow != focusRow || oldFocusColumn != focusColumn) {
					repaint(getCellRect(oldFocusRow, oldFocusColumn, true));
					repaint(getCellRect(focusRow, focusColumn, true));
					if (focusRow >= 0 && focusColumn >= 0 && isHyperLinkCell(focusRow, focusColumn)) {
						setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					} else {
						setCursor(Cursor.getDefaultCursor());
					}
				}
			}
		});
	}

	/**
	 * Columns from a table-settings XML file.
	 */
	public HyperTTreeTable(String confFileName) {
		// Columns must be registered before initExtendColumn, which works on the published
		// columns.
		this();
		registerElementClassAttributes(ConfigurationBuilder.getElementTableAttribute(null, confFileName));
		initExtendColumn();
	}

	private boolean isHyperLinkCell(int row, int column) {
		TableCellRenderer renderer = getCellRenderer(row, column);
		if (!(renderer instanceof HyperLinkable) || !((HyperLinkable) renderer).isHyperLinkable(this, row, column)) {
			return false;
		}
		// A HyperLinkable cell counts as a link only if something can run on a click: a column
		// action or an ActionRenderer.
		return getHyperAction(column) != null || renderer instanceof ActionRenderer;
	}

	private HyperLinkAction getHyperAction(int column) {
		// Converts the view column to a model index before the lookup. The name lookup is tried
		// only for TTableColumn columns.
		HyperLinkAction action = hyperActions.get(Integer.valueOf(convertColumnIndexToModel(column)));
		if (action == null) {
			TableColumn tableColumn = getColumnModel().getColumn(column);
			if (tableColumn instanceof TTableColumn) {
				action = hyperActions.get(((TTableColumn) tableColumn).getName());
			}
		}
		return action;
	}

	private void hyperLinkClicked(int row, int column) {
		// Computed up front but used only on the renderer branch, where an MRPActionRenderer cell
		// may take the row's part instead of the cell value.
		Object value = HyperTable.actionValue(this, getCellRenderer(row, column), row, getValueAt(row, column));
		HyperLinkAction action = getHyperAction(column);
		// The wait cursor is reset in finally, so it is restored even when the action throws.
		ClientUtil.showWaitCursor(this);
		try {
			if (action != null) {
				Element element = getElementByRowIndex(row);
				// A column action gets the row element's user object, not the cell value; it gets
				// null when the row has no element.
				action.hyperLinkClicked(row, column, element == null ? null : element.getUserObject());
			} else {
				TableCellRenderer renderer = getCellRenderer(row, column);
				Component parent = ClientUtil.getClientUIForComponent(this);
				// Only cells admitted by isHyperLinkCell reach this method, so without an action
				// the renderer is an ActionRenderer. A CustomRenderer gets the row's user object
				// instead of the cell value.
				if (renderer instanceof CustomRenderer) {
					Element element = getElementByRowIndex(row);
					((ActionRenderer) renderer).actionPerformed(parent, element == null ? null : element.getUserObject());
				} else {
					((ActionRenderer) renderer).actionPerformed(parent, value);
				}
			}
		} finally {
			ClientUtil.showDefaultCursor(this);
		}
	}

	/**
	 * Tree nodes get the leaf icon when they have no children, the tree icon when they have.
	 */
	public void setElementIconGenerator() {
		getTree().setElementIconGenerator(new Generator() {
			public Object generate(Object object) {
				// For example, an element with three children gets ROOT_ICON, and one with none
				// gets LEAF_ICON.
				return ((Element) object).childrenSize() == 0 ? IconStore.LEAF_ICON : IconStore.ROOT_ICON;
			}
		});
	}

	/**
	 * Installs the data last given to installTableData again.
	 */
	public void reloadData() {
		// If nothing was installed, data is null and this only empties the data box.
		installTableData(data);
	}

	public void setHyperAction(int column, HyperLinkAction action) {
		hyperActions.put(Integer.valueOf(column), action);
	}

	public void setHyperAction(String columnName, HyperLinkAction action) {
		hyperActions.put(columnName, action);
	}

	public int getFocusRow() {
		return focusRow;
	}

	public int getFocusColumn() {
		return focusColumn;
	}

	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Component component = super.prepareRenderer(renderer, row, column);
		// Only the hovered cell, and only when it is a link, gets FOCUS_COLOR.
		if (component != null && row == focusRow && column == focusColumn && renderer instanceof HyperLinkable
				&& ((HyperLinkable) renderer).isHyperLinkable(this, row, column)) {
			component.setBackground(HyperLinkable.FOCUS_COLOR);
		}
		return component;
	}

	/**
	 * Columns from a table-settings XML file for rows of the element class.
	 */
	public void registerElementClassXML(Class elementClass, String confFileName) {
		registerElementClassAttributes(elementClass, ConfigurationBuilder.getElementTableAttribute(null, confFileName));
	}

	/**
	 * Whether the node may be opened; every node may here.
	 */
	protected boolean canExpand(Element element) {
		return true;
	}

	public void registerElementClassAttributes(List attributes) {
		registerElementClassAttributes(BB2Node.class, attributes);
	}

	public void registerElementClassAttributes(Class elementClass, List attributes) {
		super.registerElementClassAttributes(elementClass, attributes);
		// Runs after the superclass has registered the columns, so the settings apply to those
		// columns.
		HyperElementTable.applyColumnSettings(this, attributes);
	}

	/**
	 * Lets every column take spare width when none is marked to, and packs the columns.
	 */
	public void initExtendColumn() {
		List columns = getTableModel().getPublishedColumn();
		// For example, with three columns and none marked, all three are marked; if even one is
		// marked, the others are left as they are.
		boolean hasExtend = false;
		for (int i = 0; i < columns.size(); i++) {
			hasExtend |= ((TTableColumn) columns.get(i)).isExtraWidthAssignable();
		}
		if (!hasExtend) {
			for (int i = 0; i < columns.size(); i++) {
				((TTableColumn) columns.get(i)).setExtraWidthAssignable(true);
			}
		}
		packColumns();
	}

	/**
	 * Replaces the rows with the data, kept for reloadData.
	 */
	public void installTableData(Object data) {
		// Stored before setData so reloadData repeats exactly this call.
		this.data = data;
		setData(data);
	}

	/**
	 * Fills the data box with one top-level BB2Node for each value object of a collection, or one
	 * for a single object.
	 */
	protected void setData(Object data) {
		// Clears the box first so rows from earlier data don't remain. A null value leaves the box
		// empty, and any other non-collection value gives a single row.
		getDataBox().clear();
		if (data instanceof java.util.Collection) {
			for (java.util.Iterator it = ((java.util.Collection) data).iterator(); it.hasNext();) {
				BB2Node node = new BB2Node();
				node.setUserObject(it.next());
				getDataBox().addElement(node);
			}
		} else if (data != null) {
			BB2Node node = new BB2Node();
			node.setUserObject(data);
			getDataBox().addElement(node);
		}
	}
}
