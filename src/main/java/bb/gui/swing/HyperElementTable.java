package bb.gui.swing;

import bb.common.OrderBy;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.TElementTable;
import twaver.table.TTable;
import twaver.table.TTableColumn;

/**
 * The project's element table. Each row is a BB2Node whose user object is a value object; the
 * columns are element attributes, read from a table-settings XML file, given as a list, or made
 * with createClientProperty, whose "bb2." names read properties of the value object. Cells whose
 * renderer is HyperLinkable act as links: the cell under the mouse is highlighted and a click runs
 * the column's HyperLinkAction with the row's value object, or the renderer's own action when it is
 * an ActionRenderer.
 */
public class HyperElementTable extends TElementTable {

	/**
	 * Name of the check-box column made by getSelectableAttributes.
	 */
	public static final String SELECT = "HyperElementTable.Select";

	/**
	 * Parameter of an element attribute that holds the renderer instance of its column.
	 */
	private static final String RENDERER_PARAM = "HyperElementTable.Renderer";

	/**
	 * Parameter of an element attribute that holds the width of its column in characters.
	 */
	private static final String WIDTH_PARAM = "HyperElementTable.Width";

	private final Map<TTableColumn, String> sortByColumn = new HashMap<TTableColumn, String>();

	/**
	 * Parameter of an element attribute telling whether its display name is a key to translate.
	 */
	private static final String I18N_PARAM = "HyperElementTable.I18n";

	private static final Color EVEN_ROW_COLOR = new Color(238, 238, 238);

	/**
	 * Link actions keyed by column index (Integer) or column name (String).
	 */
	private Map<Object, HyperLinkAction> hyperActions = new HashMap<Object, HyperLinkAction>();

	private int focusRow = -1;

	private int focusColumn = -1;

	private StrikethroughFilter strikethroughFilter = null;

	private JButton deleteButton = null;

	private JButton updateButton = null;

	/**
	 * With single check on, checking one row unchecks the others.
	 */
	private boolean singleCheck = false;

	/**
	 * The data last installed.
	 */
	private Object data = null;

	/**
	 * List tables stripe their rows.
	 */
	private boolean list = false;

	private JPanel operationPane = null;

	/**
	 * The width of the table when its columns were last packed.
	 */
	private int packedWidth = -1;

	public HyperElementTable() {
		init();
	}

	/**
	 * Columns from a table-settings XML file.
	 */
	public HyperElementTable(String confFileName) {
		this();
		registerElementClassAttributes(ConfigurationBuilder.getElementTableAttribute(null, confFileName));
		initExtendColumn();
	}

	public HyperElementTable(List attributes) {
		this();
		registerElementClassAttributes(attributes);
		initExtendColumn();
	}

	private void init() {
		setRowHeight(20);
		getTableHeader().setReorderingAllowed(false);
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		addMouseListener(new MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				int oldFocusRow = focusRow;
				int oldFocusColumn = focusColumn;
				focusRow = focusColumn = -1;
				repaint(getCellRect(oldFocusRow, oldFocusColumn, true));
			}

			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger() && getSelectedRowCount() > 0) {
					JPopupMenu menu = getPopupMenu();
					if (menu != null) {
						menu.show(HyperElementTable.this, e.getX(), e.getY());
					}
				}
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getButton() != MouseEvent.BUTTON1) {
					return;
				}
				Point p = e.getPoint();
				int row = rowAtPoint(p);
				int column = columnAtPoint(p);
				if (row < 0 || column < 0 || !isHyperLinkCell(row, column)) {
					return;
				}
				hyperLinkClicked(row, column);
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				Point p = e.getPoint();
				int oldFocusRow = focusRow;
				int oldFocusColumn = focusColumn;
				focusRow = rowAtPoint(p);
				focusColumn = columnAtPoint(p);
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
		getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				updateButtons();
			}
		});
	}

	/**
	 * A cell is a link when its renderer is HyperLinkable and accepts it, and the column has an
	 * action or the renderer acts by itself.
	 */
	private boolean isHyperLinkCell(int row, int column) {
		TableCellRenderer renderer = getCellRenderer(row, column);
		if (!(renderer instanceof HyperLinkable)) {
			return false;
		}
		if (!((HyperLinkable) renderer).isHyperLinkable(this, row, column)) {
			return false;
		}
		return getHyperAction(column) != null || renderer instanceof ActionRenderer;
	}

	private HyperLinkAction getHyperAction(int column) {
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
		Object value = HyperTable.actionValue(this, getCellRenderer(row, column), row, getValueAt(row, column));
		HyperLinkAction action = getHyperAction(column);
		ClientUtil.showWaitCursor(this);
		try {
			if (action != null) {
				Element element = getElementByRowIndex(row);
				action.hyperLinkClicked(row, column, element == null ? null : element.getUserObject());
			} else {
				TableCellRenderer renderer = getCellRenderer(row, column);
				Component parent = ClientUtil.getClientUIForComponent(this);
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
	 * The action run when a link cell of the column at this model index is clicked.
	 */
	public void setHyperAction(int column, HyperLinkAction action) {
		hyperActions.put(Integer.valueOf(column), action);
	}

	/**
	 * The action run when a link cell of the column of this attribute name is clicked.
	 */
	public void setHyperAction(String columnName, HyperLinkAction action) {
		hyperActions.put(columnName, action);
	}

	public int getFocusRow() {
		return focusRow;
	}

	public int getFocusColumn() {
		return focusColumn;
	}

	/**
	 * Stripes the rows, highlights the link cell under the mouse and strikes through the rows that
	 * the strikethrough filter names.
	 */
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Component component = super.prepareRenderer(renderer, row, column);
		if (component == null) {
			return null;
		}
		if (!isRowSelected(row)) {
			component.setBackground(list ? getDefaultRowColor(row, false) : Color.WHITE);
		}
		if (row == focusRow && column == focusColumn && renderer instanceof HyperLinkable
				&& ((HyperLinkable) renderer).isHyperLinkable(this, row, column)) {
			component.setBackground(HyperLinkable.FOCUS_COLOR);
		}
		if (strikethroughFilter != null && component instanceof JComponent) {
			Element element = getElementByRowIndex(row);
			if (element != null && strikethroughFilter.needStrikethrough(element.getUserObject())) {
				String text = null;
				if (component instanceof javax.swing.JLabel) {
					text = ((javax.swing.JLabel) component).getText();
				}
				if (text != null && !text.equals("") && !text.startsWith("<html>")) {
					((javax.swing.JLabel) component).setText("<html><strike>" + text + "</strike></html>");
				}
			}
		}
		return component;
	}

	public void setList(boolean list) {
		this.list = list;
		repaint();
	}

	/**
	 * The rows may be edited only where hasEditPermission allows.
	 */
	public boolean isCellEditable(int row, int column) {
		return super.isCellEditable(row, column) && hasEditPermission(row);
	}

	public boolean hasEditPermission(int row) {
		Element element = getElementByRowIndex(row);
		return !(element instanceof BB2Node) || hasEditPermission((BB2Node) element);
	}

	/**
	 * Whether the row may be edited; every row may here.
	 */
	protected boolean hasEditPermission(BB2Node node) {
		return true;
	}

	public int getRowIndex(BB2Node node) {
		return getRowIndexByElement(node);
	}

	/**
	 * On, the columns share the width of the table; off, they keep their own widths.
	 */
	public void setColumnAutoResizable(boolean autoResizable) {
		setAutoResizeMode(autoResizable ? AUTO_RESIZE_SUBSEQUENT_COLUMNS : AUTO_RESIZE_OFF);
	}

	public void packColumns() {
		super.packColumns();
		packedWidth = getWidth();
	}

	/**
	 * Whether the table is wider or narrower than when its columns were last packed.
	 */
	public boolean isWidthChanged() {
		return getWidth() != packedWidth;
	}

	/**
	 * Puts the client property with the value on every row added from now on; unless overwrite,
	 * a row that already has the property keeps its own value.
	 */
	public void addInitDataBoxListener(final String property, final Object value, final boolean overwrite) {
		getDataBox().addDataBoxListener(new DataBoxListener() {
			public void elementAdded(DataBoxEvent e) {
				Element element = e.getElement();
				if (overwrite || element.getClientProperty(property) == null) {
					element.putClientProperty(property, value);
				}
			}

			public void elementRemoved(DataBoxEvent e) {
			}

			public void elementsCleared(DataBoxEvent e) {
			}
		});
	}

	/**
	 * A pane under the table with buttons that check or uncheck every row of the check column.
	 */
	public JPanel getOperationPane() {
		if (operationPane == null) {
			operationPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
			BB2UIButton btnSelectAll = new BB2UIButton(BB2Translator.getString("HyperElementTable.SelectAll"));
			BB2UIButton btnUnSelectAll = new BB2UIButton(BB2Translator.getString("HyperElementTable.UnSelectAll"));
			btnSelectAll.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setAllChecked(true);
				}
			});
			btnUnSelectAll.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setAllChecked(false);
				}
			});
			operationPane.add(btnSelectAll);
			operationPane.add(btnUnSelectAll);
			operationPane.setVisible(getColumnByName(SELECT) != null);
		}
		return operationPane;
	}

	private void setAllChecked(boolean checked) {
		for (Iterator it = getDataBox().getAllElements().iterator(); it.hasNext();) {
			((Element) it.next()).putClientProperty(SELECT, Boolean.valueOf(checked));
		}
	}

	/**
	 * false marks the attribute's display name as text to show as it is, not a key to translate.
	 */
	public static void setElementAttributeI18nFlag(ElementAttribute attribute, boolean i18n) {
		attribute.addParam(I18N_PARAM, Boolean.valueOf(i18n));
	}

	/**
	 * The key under which the column's name is translated for printing: the display name, or null
	 * when the attribute's i18n flag marks its display name as text to show as it is.
	 */
	public String getColumnNameKey(TTableColumn column) {
		ElementAttribute attribute = column.getElementAttribute();
		if (attribute == null) {
			return column.getDisplayName();
		}
		if (Boolean.FALSE.equals(attribute.getParam(I18N_PARAM))) {
			return null;
		}
		return attribute.getDisplayName();
	}

	/**
	 * The background of a row: the selection colour when selected, else light grey for even rows
	 * and white for odd ones.
	 */
	public static Color getDefaultRowColor(int row, boolean isSelected) {
		if (isSelected) {
			return UIManager.getColor("Table.selectionBackground");
		}
		return row % 2 == 0 ? EVEN_ROW_COLOR : Color.WHITE;
	}

	public void setStrikethroughFilter(StrikethroughFilter strikethroughFilter) {
		this.strikethroughFilter = strikethroughFilter;
		repaint();
	}

	/**
	 * Registers the columns for BB2Node rows.
	 */
	public void registerElementClassAttributes(List attributes) {
		registerElementClassAttributes(BB2Node.class, attributes);
	}

	/**
	 * Registers the columns and gives each column the renderer instance and width that
	 * createClientProperty put on its attribute.
	 */
	public void registerElementClassAttributes(Class elementClass, List attributes) {
		super.registerElementClassAttributes(elementClass, attributes);
		applyColumnSettings(this, attributes);
	}

	/**
	 * Gives each column of the table the renderer instance and width that createClientProperty put
	 * on its attribute.
	 */
	static void applyColumnSettings(TTable table, List attributes) {
		if (attributes == null) {
			return;
		}
		for (Iterator it = attributes.iterator(); it.hasNext();) {
			ElementAttribute attribute = (ElementAttribute) it.next();
			TTableColumn column = table.getColumnByName(attribute.getName());
			if (column == null) {
				continue;
			}
			Object renderer = attribute.getParam(RENDERER_PARAM);
			if (renderer instanceof TableCellRenderer) {
				column.setRenderer((TableCellRenderer) renderer);
			}
			Object width = attribute.getParam(WIDTH_PARAM);
			if (width instanceof Integer) {
				int pixels = ((Integer) width).intValue() * table.getFontMetrics(table.getFont()).charWidth('W');
				column.setPreferredWidth(pixels);
				column.setMinPackWidth(pixels);
			}
		}
	}

	/**
	 * Columns from a table-settings XML file for rows of the element class.
	 */
	public void registerElementClassXML(Class elementClass, String confFileName) {
		registerElementClassAttributes(elementClass, ConfigurationBuilder.getElementTableAttribute(null, confFileName));
	}

	/**
	 * Lets the extendable columns, or all columns when none is, take the spare width, and packs
	 * the columns.
	 */
	public void initExtendColumn() {
		List columns = getTableModel().getPublishedColumn();
		boolean hasExtend = false;
		for (int i = 0; i < columns.size(); i++) {
			if (((TTableColumn) columns.get(i)).isExtraWidthAssignable()) {
				hasExtend = true;
				break;
			}
		}
		for (int i = 0; i < columns.size(); i++) {
			TTableColumn column = (TTableColumn) columns.get(i);
			if (!hasExtend) {
				column.setExtraWidthAssignable(true);
			}
			if (column.getMinPackWidth() < 15) {
				column.setMinPackWidth(15);
			}
		}
		packColumns();
	}

	/**
	 * Replaces the rows with one BB2Node for each value object: a collection or an array gives
	 * one row per item, any other non-null object one row. The data is kept for reloadData.
	 */
	public void installTableData(Object data) {
		this.data = data;
		// a subclass's setData adds its rows to those there (IncidentItemTable)
		getDataBox().clear();
		setData(data);
		packColumns();
	}

	/**
	 * Fills the data box with the rows of the data.
	 */
	protected void setData(Object data) {
		getDataBox().clear();
		if (data == null) {
			return;
		}
		if (data instanceof Collection) {
			for (Iterator it = ((Collection) data).iterator(); it.hasNext();) {
				addElement(it.next());
			}
		} else if (data instanceof Object[]) {
			Object[] array = (Object[]) data;
			for (int i = 0; i < array.length; i++) {
				addElement(array[i]);
			}
		} else {
			addElement(data);
		}
	}

	/**
	 * Installs the data last given to installTableData again.
	 */
	public void reloadData() {
		installTableData(data);
	}

	/**
	 * The data last given to installTableData.
	 */
	public Object getData() {
		return data;
	}

	/**
	 * Adds one row for the value object and returns its node.
	 */
	public BB2Node addElement(Object vo) {
		BB2Node node = createNode(vo);
		putNodeUserObject(node, vo);
		if (getColumnByName(SELECT) != null && node.getClientProperty(SELECT) == null) {
			node.putClientProperty(SELECT, Boolean.FALSE);
		}
		beforeRowAdded(node);
		getDataBox().addElement(node);
		return node;
	}

	/**
	 * The node of a new row.
	 */
	protected BB2Node createNode(Object vo) {
		return new BB2Node();
	}

	/**
	 * Puts the value object on the node of its row.
	 */
	protected void putNodeUserObject(BB2Node element, Object vo) {
		element.setUserObject(vo);
	}

	/**
	 * For rows that are maps: the map is the user object and each entry a client property.
	 */
	protected void putNodeMapUserObject(BB2Node element, Object vo) {
		element.setUserObject(vo);
		if (vo instanceof Map) {
			Map map = (Map) vo;
			for (Iterator it = map.keySet().iterator(); it.hasNext();) {
				putNodeMapValue(element, map, String.valueOf(it.next()));
			}
		}
	}

	protected void putNodeMapValue(BB2Node element, Map map, String key) {
		element.putClientProperty(key, map.get(key));
	}

	/**
	 * Called for each new row before it is added; subclasses fill client properties here.
	 */
	protected void beforeRowAdded(BB2Node node) {
	}

	/**
	 * The user objects of all rows, in row order.
	 */
	public HashSet getAllObject() {
		HashSet list = new LinkedHashSet();
		for (Iterator it = getDataBox().getAllElementsReverse().iterator(); it.hasNext();) {
			list.add(((Element) it.next()).getUserObject());
		}
		return list;
	}

	/**
	 * The user objects of all rows, in the order of the data box's getAllElementsReverse: row
	 * order, as getAllElements walked from its end.
	 */
	public HashSet getAllObjectReverse() {
		List elements = new ArrayList(getDataBox().getAllElements());
		HashSet list = new LinkedHashSet();
		for (int i = elements.size() - 1; i >= 0; i--) {
			list.add(((Element) elements.get(i)).getUserObject());
		}
		return list;
	}

	/**
	 * Puts the value under the client property of every row.
	 */
	public void setAllElementValue(String property, Object value) {
		for (Iterator it = getDataBox().getAllElements().iterator(); it.hasNext();) {
			((Element) it.next()).putClientProperty(property, value);
		}
	}

	public ArrayList getAllObjectToList() {
		return new ArrayList(getAllObject());
	}

	public Vector getAllObjectToVector() {
		return new Vector(getAllObject());
	}

	/**
	 * The selected elements, in row order: where the table shows its check column, the checked
	 * rows, else the selected rows.
	 */
	public ArrayList<Element> getSelectedElements() {
		TTableColumn checkColumn = getColumnByName(SELECT);
		if (checkColumn != null && checkColumn.isVisible()) {
			return new ArrayList<Element>(getAllCheckedElements());
		}
		return getSelectedRowElements();
	}

	/**
	 * The elements of the selected rows, in row order.
	 */
	private ArrayList<Element> getSelectedRowElements() {
		ArrayList<Element> elements = new ArrayList<Element>();
		int[] rows = getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			Element element = getElementByRowIndex(rows[i]);
			if (element != null) {
				elements.add(element);
			}
		}
		return elements;
	}

	/**
	 * The user objects of the selected rows.
	 */
	public Vector getSelectedObjects() {
		Vector objects = new Vector();
		for (Iterator<Element> it = getSelectedElements().iterator(); it.hasNext();) {
			objects.add(it.next().getUserObject());
		}
		return objects;
	}

	/**
	 * The user object of the first selected row, or null.
	 */
	public Object getSelectedObject() {
		int row = getSelectedRow();
		if (row < 0) {
			return null;
		}
		Element element = getElementByRowIndex(row);
		return element == null ? null : element.getUserObject();
	}

	/**
	 * The user object of the selected row when exactly one row is selected, else null.
	 */
	public Object getSingleSelectedObject() {
		return getSelectedRowCount() == 1 ? getSelectedObject() : null;
	}

	/**
	 * Removes the selected rows that isRowDeleteable allows.
	 */
	public void deleteSelectedRow() {
		ArrayList<Element> elements = getSelectedRowElements();
		for (int i = 0; i < elements.size(); i++) {
			Element element = elements.get(i);
			if (!(element instanceof BB2Node) || isRowDeleteable((BB2Node) element)) {
				getDataBox().removeElement(element);
			}
		}
	}

	/**
	 * Whether the row may be removed; every row may here.
	 */
	protected boolean isRowDeleteable(BB2Node node) {
		return true;
	}

	/**
	 * The menu shown on a right click in the table; none here.
	 */
	public JPopupMenu getPopupMenu() {
		return null;
	}

	/**
	 * A menu with one item that shows the log of the selected row through logAction.
	 */
	public JPopupMenu getLogPopupMenu() {
		JPopupMenu menu = new JPopupMenu();
		JMenuItem item = new JMenuItem(BB2Translator.getString("HyperElementTable.Log"));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				logAction();
			}
		});
		menu.add(item);
		return menu;
	}

	/**
	 * Shows the log of the selected row; does nothing here.
	 */
	protected void logAction() {
	}

	/**
	 * Checks every row of the check column.
	 */
	public void selectAllRows() {
		setAllChecked(true);
	}

	/**
	 * Unchecks every row of the check column.
	 */
	public void unselectAllRows() {
		setAllChecked(false);
	}

	/**
	 * The check column: the one registered from getSelectableAttributes, else one made here, ahead
	 * of the caller's columns and hidden until the caller shows it; columns registered later keep it.
	 */
	public TTableColumn getCheckColumn() {
		if (getColumnByName(SELECT) == null) {
			ElementAttribute attribute = createClientProperty(SELECT, BB2Translator.getString(SELECT), false, Boolean.class);
			attribute.setVisible(false);
			getTableModel().addColumn(new TTableColumn(attribute));
			List columns = getTableModel().getRawColumn();
			// after the library's own two columns
			columns.add(2, columns.remove(columns.size() - 1));
			updateRows();
		}
		return getColumnByName(SELECT);
	}

	/**
	 * The rows whose check box is on.
	 */
	public Collection getAllCheckedElements() {
		List list = new ArrayList();
		for (Iterator it = getDataBox().getAllElementsReverse().iterator(); it.hasNext();) {
			Element element = (Element) it.next();
			if (Boolean.TRUE.equals(element.getClientProperty(SELECT))) {
				list.add(element);
			}
		}
		return list;
	}

	/**
	 * The user objects of the checked rows.
	 */
	public Collection getCheckedData() {
		Vector checked = new Vector();
		for (Iterator it = getAllCheckedElements().iterator(); it.hasNext();) {
			checked.add(((Element) it.next()).getUserObject());
		}
		return checked;
	}

	public void setSingleCheck(boolean singleCheck) {
		this.singleCheck = singleCheck;
	}


	/**
	 * Checking a row while single check is on unchecks every other row.
	 */
	public void setValueAt(Object value, int row, int column) {
		super.setValueAt(value, row, column);
		if (singleCheck && Boolean.TRUE.equals(value)) {
			TableColumn tableColumn = getColumnModel().getColumn(column);
			if (tableColumn instanceof TTableColumn && SELECT.equals(((TTableColumn) tableColumn).getName())) {
				Element checked = getElementByRowIndex(row);
				for (Iterator it = getDataBox().getAllElements().iterator(); it.hasNext();) {
					Element element = (Element) it.next();
					if (element != checked && Boolean.TRUE.equals(element.getClientProperty(SELECT))) {
						element.putClientProperty(SELECT, Boolean.FALSE);
					}
				}
			}
		}
	}

	/**
	 * Attributes holding the check-box column, to which the caller adds its own columns. The last
	 * flag doesn't check one row at a time: the callers that pass true check several rows (the GL
	 * approval and posting with their Select All); getSingleSelectableAttributes does.
	 */
	public ArrayList<ElementAttribute> getSelectableAttributes(boolean editable, boolean option) {
		return getSelectableAttributes(BB2Translator.getString(SELECT), editable, option);
	}

	/**
	 * As getSelectableAttributes, with one row checked at a time.
	 */
	public ArrayList<ElementAttribute> getSingleSelectableAttributes(String displayName, boolean editable, boolean option) {
		ArrayList<ElementAttribute> attributes = getSelectableAttributes(displayName, editable, option);
		this.singleCheck = true;
		return attributes;
	}

	public ArrayList<ElementAttribute> getSelectableAttributes(String displayName, boolean editable, boolean option) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(createClientProperty(SELECT, displayName, editable, Boolean.class));
		if (editable) {
			setEditable(true);
		}
		return attributes;
	}

	/**
	 * Buttons that are enabled only while rows are selected.
	 */
	public void setDeleteButton(JButton deleteButton) {
		this.deleteButton = deleteButton;
		updateButtons();
	}

	/**
	 * With deleteRows on, a click on the button also removes the selected rows.
	 */
	public void setDeleteButton(JButton deleteButton, boolean deleteRows) {
		setDeleteButton(deleteButton);
		if (deleteRows) {
			deleteButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					deleteSelectedRow();
				}
			});
		}
	}

	public void setUpdateButton(JButton updateButton) {
		this.updateButton = updateButton;
		updateButtons();
	}

	private void updateButtons() {
		boolean selected = getSelectedRowCount() > 0;
		if (deleteButton != null) {
			deleteButton.setEnabled(selected);
		}
		if (updateButton != null) {
			updateButton.setEnabled(getSelectedRowCount() == 1);
		}
	}

	/**
	 * One more than the largest whole number in the named property of the rows' user objects,
	 * padded with zeros to the length unless numberOnly.
	 */
	public String getNextItemNumber(String property, int length, boolean numberOnly) {
		return ClientUtil.getNextItemNumber(getDataBox(), property, length, numberOnly);
	}

	public String getNextItemNumber(String property, int length) {
		return getNextItemNumber(property, length, false);
	}

	/**
	 * Whether some row other than the given one holds the value in the property: a property of
	 * the user object, or with userObjectProperty false a client property of the row.
	 */
	public boolean isValueExist(String property, Object value, Element except, boolean ignoreCase, boolean userObjectProperty) {
		String key = userObjectProperty ? BB2Node.PREFIX + property : property;
		for (Iterator it = getDataBox().getAllElements().iterator(); it.hasNext();) {
			Element element = (Element) it.next();
			if (element == except) {
				continue;
			}
			Object old = element.getClientProperty(key);
			if (old == null || value == null) {
				if (old == value) {
					return true;
				}
			} else if (ignoreCase ? old.toString().equalsIgnoreCase(value.toString()) : old.equals(value)) {
				return true;
			}
		}
		return false;
	}

	public boolean isValueExist(String property, Object value, Element except, boolean ignoreCase) {
		return isValueExist(property, value, except, ignoreCase, true);
	}

	public boolean isValueExist(String property, Object value, Element except) {
		return isValueExist(property, value, except, false, true);
	}

	public boolean isValueExist(String property, Object value) {
		return isValueExist(property, value, null, false, true);
	}

	/**
	 * Takes the sorting of the columns of the other table that have the same names.
	 */
	public void copyOrderBy(HyperElementTable table) {
		List sortColumns = table.getTableModel().getSortColumnList();
		for (int i = 0; i < sortColumns.size(); i++) {
			TTableColumn column = (TTableColumn) sortColumns.get(i);
			if (getColumnByName(column.getName()) != null) {
				getTableModel().sortColumn(column.getName(), column.getSortMode(), i > 0);
			}
		}
	}

	/**
	 * The server's sort expression of each column that the server can sort by.
	 */
	public Map<TTableColumn, String> getSortByColumn() {
		return sortByColumn;
	}

	/**
	 * The sort clause from the sorted columns that have a sort expression, in their sort order;
	 * null when there is none.
	 */
	public OrderBy getOrderBy() {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		for (Object o : getTableModel().getSortColumnList()) {
			TTableColumn column = (TTableColumn) o;
			String sortBy = sortByColumn.get(column);
			if (sortBy != null) {
				// sort mode 1 is ascending
				map.put(sortBy, column.getSortMode() == 1 ? "asc" : "desc");
			}
		}
		if (map.isEmpty()) {
			return null;
		}
		OrderBy orderBy = new OrderBy();
		orderBy.setOrderBy(map);
		return orderBy;
	}

	/**
	 * The width in pixels of the widest cell of the column, header included where the table has
	 * one (the total tables under a list have none).
	 */
	public int widestCellInColumn(TableColumn column) {
		int index = column.getModelIndex();
		int width = 0;
		TableCellRenderer headerRenderer = column.getHeaderRenderer();
		if (headerRenderer == null && getTableHeader() != null) {
			headerRenderer = getTableHeader().getDefaultRenderer();
		}
		if (headerRenderer != null) {
			width = headerRenderer.getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1, 0)
					.getPreferredSize().width;
		}
		int viewIndex = convertColumnIndexToView(index);
		if (viewIndex < 0) {
			return width;
		}
		for (int row = 0; row < getRowCount(); row++) {
			Component component = prepareRenderer(getCellRenderer(row, viewIndex), row, viewIndex);
			width = Math.max(width, component.getPreferredSize().width);
		}
		return width;
	}

	/**
	 * A column over a client property of the rows: names starting with "bb2." read the value
	 * object's property of the rest of the name. The renderer may be an instance or a class name.
	 */
	public static ElementAttribute createClientProperty(String name, String displayName) {
		return createClientProperty(name, displayName, false);
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable) {
		ElementAttribute attribute = new ElementAttribute();
		attribute.setName(name);
		attribute.setClientPropertyKey(name);
		attribute.setDisplayName(displayName);
		attribute.setEditable(editable);
		return attribute;
	}

	/**
	 * extend lets the column take the spare width of the table.
	 */
	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, boolean extend) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable);
		attribute.setExtraWidthAssignable(extend);
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, Class javaClass) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable);
		if (javaClass != null) {
			attribute.setJavaClass(javaClass);
		}
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, TableCellRenderer renderer) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable);
		if (renderer != null) {
			attribute.addParam(RENDERER_PARAM, renderer);
		}
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, String rendererClass) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable);
		attribute.setRendererClass(rendererClass);
		return attribute;
	}

	/**
	 * width is the column width in characters.
	 */
	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, TableCellRenderer renderer, Integer width) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, renderer);
		if (width != null) {
			attribute.addParam(WIDTH_PARAM, width);
		}
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, TableCellRenderer renderer, boolean extend) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, renderer);
		attribute.setExtraWidthAssignable(extend);
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, TableCellRenderer renderer, Comparator comparator) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, renderer);
		attribute.setSortComparator(comparator);
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, TableCellRenderer renderer, String editorClass) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, renderer);
		attribute.setEditorClass(editorClass);
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, Class javaClass, TableCellRenderer renderer) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, renderer);
		if (javaClass != null) {
			attribute.setJavaClass(javaClass);
		}
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, Class javaClass, TableCellRenderer renderer, boolean extend) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, javaClass, renderer);
		attribute.setExtraWidthAssignable(extend);
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, Class javaClass, String rendererClass, String editorClass) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, javaClass);
		attribute.setRendererClass(rendererClass);
		attribute.setEditorClass(editorClass);
		return attribute;
	}

	/**
	 * categoryName groups the attribute in property sheets.
	 */
	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, Class javaClass, String rendererClass, String editorClass, String categoryName) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, javaClass, rendererClass, editorClass);
		attribute.setCategoryName(categoryName);
		return attribute;
	}

	/**
	 * width is the column width in characters.
	 */
	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, int width) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable);
		attribute.addParam(WIDTH_PARAM, Integer.valueOf(width));
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, boolean extend, int width) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, extend);
		attribute.addParam(WIDTH_PARAM, Integer.valueOf(width));
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, Class javaClass, boolean extend) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, javaClass);
		attribute.setExtraWidthAssignable(extend);
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, String rendererClass, String editorClass, int width) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, rendererClass);
		attribute.setEditorClass(editorClass);
		attribute.addParam(WIDTH_PARAM, Integer.valueOf(width));
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, Class javaClass, TableCellRenderer renderer, String editorClass) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, javaClass, renderer);
		attribute.setEditorClass(editorClass);
		return attribute;
	}

	/**
	 * extend lets the column take spare width; rowPack lets its cells set the row height.
	 */
	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, TableCellRenderer renderer, boolean extend, boolean rowPack) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, renderer, extend);
		attribute.setRowPackParticipable(rowPack);
		return attribute;
	}

	/**
	 * businessProperty marks the column as data of the business object.
	 */
	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, TableCellRenderer renderer, boolean extend, boolean rowPack, boolean businessProperty) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, renderer, extend, rowPack);
		attribute.setBusinessProperty(businessProperty);
		return attribute;
	}

	public static ElementAttribute createClientProperty(String name, String displayName, boolean editable, TableCellRenderer renderer, boolean extend, boolean rowPack, boolean businessProperty, int width) {
		ElementAttribute attribute = createClientProperty(name, displayName, editable, renderer, extend, rowPack, businessProperty);
		attribute.addParam(WIDTH_PARAM, Integer.valueOf(width));
		return attribute;
	}

	/**
	 * A column over a bean property of the element itself rather than a client property.
	 */
	public static ElementAttribute createJaveBean(String name, String displayName, boolean editable) {
		ElementAttribute attribute = new ElementAttribute();
		attribute.setName(name);
		attribute.setDisplayName(displayName);
		attribute.setEditable(editable);
		return attribute;
	}

	/**
	 * A bean property read and written through the named methods, when given, and grouped under
	 * the category in property sheets.
	 */
	public static ElementAttribute createJaveBean(String name, String displayName, boolean editable, Class javaClass, String rendererClass, String editorClass,
			String writeMethod, String readMethod, String categoryName) {
		ElementAttribute attribute = createJaveBean(name, displayName, editable);
		if (javaClass != null) {
			attribute.setJavaClass(javaClass);
		}
		attribute.setRendererClass(rendererClass);
		attribute.setEditorClass(editorClass);
		attribute.setWriteMethod(writeMethod);
		attribute.setReadMethod(readMethod);
		attribute.setCategoryName(categoryName);
		return attribute;
	}
}
