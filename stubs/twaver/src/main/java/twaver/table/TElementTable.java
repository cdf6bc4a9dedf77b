// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.EditableFilter;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.MouseActionEvent;
import twaver.PopupMenuGenerator;
import twaver.SendToBottomFilter;
import twaver.SendToTopFilter;
import twaver.TDataBox;
import twaver.TView;
import twaver.VisibleFilter;

/**
 * A table showing the elements of a data box a row each, through the element attributes
 * registered for their classes. Values edited in the table are written back to the elements, and
 * the row selection follows the data box selection.
 */
public class TElementTable extends TTable implements TView {

	private PopupMenuGenerator popupMenuGenerator;


	protected TDataBox box;

	private final Map<Class, List<ElementAttribute>> classAttributes = new LinkedHashMap<Class, List<ElementAttribute>>();

	private final List<VisibleFilter> visibleFilters = new ArrayList<VisibleFilter>();

	private boolean syncing;

	private Class elementClass;

	private EditableFilter editableFilter;

	private SendToTopFilter sendToTopFilter;

	private SendToBottomFilter sendToBottomFilter;

	private boolean ensureVisibleOnSelected;

	// while set, the rows of new elements go first rather than last
	private boolean converseIncreaseOrder;

	private final List<ActionListener> clickedListeners = new ArrayList<ActionListener>();

	private final List<ActionListener> doubleClickedListeners = new ArrayList<ActionListener>();

	private final DataBoxAdapter boxListener = new DataBoxAdapter() {
		public void elementAdded(DataBoxEvent event) {
			addRow(event.getElement());
		}

		public void elementRemoved(DataBoxEvent event) {
			updateRows();
		}

		public void elementsCleared(DataBoxEvent event) {
			updateRows();
		}
	};

	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			if (!syncing && !"selected".equals(evt.getPropertyName())) {
				refreshElement((Element) evt.getSource());
			}
		}
	};

	private final DataBoxSelectionListener boxSelectionListener = new DataBoxSelectionListener() {
		public void selectionChanged(DataBoxSelectionEvent event) {
			copySelectionToTable();
		}
	};

	public TElementTable() {
		this(new TDataBox());
	}

	public TElementTable(TDataBox box) {
		setDataBox(box);
		addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				showPopupMenu(e);
			}

			public void mouseClicked(MouseEvent e) {
				int row = rowAtPoint(e.getPoint());
				Element element = getElementByRowIndex(row);
				if (element != null && SwingUtilities.isLeftMouseButton(e)) {
					MouseActionEvent event = new MouseActionEvent(element, e);
					for (ActionListener l : new ArrayList<ActionListener>(
							e.getClickCount() == 2 ? doubleClickedListeners : clickedListeners)) {
						l.actionPerformed(event);
					}
				}
			}
		});
		getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					copySelectionToBox();
				}
			}
		});
	}

	public void setPopupMenuGenerator(PopupMenuGenerator popupMenuGenerator) {
		this.popupMenuGenerator = popupMenuGenerator;
	}

	/**
	 * Shows the generator's menu for a popup trigger.
	 */
	private void showPopupMenu(MouseEvent e) {
		if (popupMenuGenerator == null || !e.isPopupTrigger()) {
			return;
		}
		JPopupMenu menu = popupMenuGenerator.generate(this, e);
		if (menu != null && menu.getComponentCount() > 0) {
			menu.show(this, e.getX(), e.getY());
		}
	}

	public TDataBox getDataBox() {
		return box;
	}

	public void setDataBox(TDataBox box) {
		if (this.box != null) {
			this.box.removeDataBoxListener(boxListener);
			this.box.removeElementPropertyChangeListener(elementListener);
			this.box.getSelectionModel().removeDataBoxSelectionListener(boxSelectionListener);
		}
		this.box = box;
		box.addDataBoxListener(boxListener);
		box.addElementPropertyChangeListener(elementListener);
		box.getSelectionModel().addDataBoxSelectionListener(boxSelectionListener);
		updateRows();
	}

	/**
	 * Shows elements of the class with a column for each attribute not already shown.
	 */
	public void registerElementClassAttributes(Class elementClass, List attributes) {
		List<ElementAttribute> list = new ArrayList<ElementAttribute>();
		for (Object attribute : attributes) {
			list.add((ElementAttribute) attribute);
		}
		classAttributes.put(elementClass, list);
		List<TTableColumn> columns = new ArrayList<TTableColumn>();
		for (ElementAttribute attribute : list) {
			if (getColumnByName(attribute.getName()) == null) {
				columns.add(createColumn(attribute));
			}
		}
		getTableModel().addColumns(columns);
		updateRows();
	}

	public Class getElementClass() {
		return elementClass;
	}

	/**
	 * Shows only elements of the class, in the columns of the attributes registered for it.
	 */
	public void setElementClass(Class elementClass) {
		this.elementClass = elementClass;
		List<ElementAttribute> attributes = classAttributes.get(elementClass);
		if (attributes != null) {
			for (Object o : new ArrayList(getTableModel().getRawColumn())) {
				TTableColumn column = (TTableColumn) o;
				if (column.getElementAttribute() != null && !attributes.contains(column.getElementAttribute())) {
					column.setVisible(false);
				}
			}
		}
		updateRows();
	}

	TTableColumn createColumn(ElementAttribute attribute) {
		return new TTableColumn(attribute);
	}

	public List getElementClassAttributes(Class elementClass) {
		return classAttributes.get(elementClass);
	}

	public void addVisibleFilter(VisibleFilter filter) {
		visibleFilters.add(filter);
		updateRows();
	}

	public void removeVisibleFilter(VisibleFilter filter) {
		visibleFilters.remove(filter);
		updateRows();
	}

	/**
	 * Whether the table shows the element: it is visible, every visible filter keeps it, and it
	 * is of a registered class when any class is registered.
	 */
	protected boolean isElementShown(Element element) {
		if (!element.isVisible()) {
			return false;
		}
		for (VisibleFilter filter : visibleFilters) {
			if (!filter.isVisible(element)) {
				return false;
			}
		}
		if (elementClass != null) {
			return elementClass.isInstance(element);
		}
		if (classAttributes.isEmpty()) {
			return true;
		}
		for (Class clazz : classAttributes.keySet()) {
			if (clazz.isInstance(element)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The elements shown, in order.
	 */
	protected List<Element> getShownElements() {
		List<Element> shown = new ArrayList<Element>();
		for (Object o : box.getAllElementsReverse()) {
			if (isElementShown((Element) o)) {
				shown.add((Element) o);
			}
		}
		return shown;
	}

	/**
	 * Rebuilds the rows from the data box.
	 */
	protected void updateRows() {
		if (box == null) {
			return;
		}
		syncing = true;
		try {
			TTableModel model = getTableModel();
			model.getRawData().clear();
			for (Element element : getShownElements()) {
				model.getRawData().add(createRow(element));
			}
			model.publishData();
		} finally {
			syncing = false;
		}
		copySelectionToTable();
	}

	/**
	 * Adds the row of an element just added to the data box.
	 */
	protected void addRow(Element element) {
		if (!isElementShown(element)) {
			return;
		}
		if (converseIncreaseOrder) {
			getTableModel().getRawData().add(0, createRow(element));
		} else {
			getTableModel().getRawData().add(createRow(element));
		}
		syncing = true;
		try {
			getTableModel().publishData();
		} finally {
			syncing = false;
		}
		copySelectionToTable();
	}

	/**
	 * The row of an element: its value of each raw column, the element itself in the library's
	 * element column, and in a tree table's tree column the tree's label of the element (its name).
	 * A tree table's root row (no element) holds only the root's label, the data box's name.
	 */
	private ElementRow createRow(Element element) {
		ElementRow row = new ElementRow(element);
		for (Object o : getTableModel().getRawColumn()) {
			TTableColumn column = (TTableColumn) o;
			ElementAttribute attribute = column.getElementAttribute();
			if (element == null) {
				row.add(column.getCellRenderer() instanceof twaver.tree.TTree ? box.getName() : null);
				continue;
			}
			row.add(column == getTableModel().elementColumn ? element : attribute != null ? attribute.getValue(element)
					: column.getCellRenderer() instanceof twaver.tree.TTree ? ((twaver.tree.TTree) column.getCellRenderer()).getElementLabel(element) : null);
		}
		return row;
	}

	private void refreshElement(Element element) {
		List data = getTableModel().getPublishedData();
		for (int i = 0; i < data.size(); i++) {
			ElementRow row = (ElementRow) data.get(i);
			if (row.element == element) {
				ElementRow fresh = createRow(element);
				// the row stays checked or not
				fresh.set(1, row.get(1));
				row.clear();
				row.addAll(fresh);
				getTableModel().fireTableRowsUpdated(i, i);
				return;
			}
		}
		if (box.contains(element)) {
			updateRows();
		}
	}

	public void setValueAt(Object value, int row, int column) {
		TTableColumn tableColumn = getColumnByIndex(column);
		Element element = getElementByRowIndex(row);
		// text typed into a column of no declared class keeps the class of the value it replaces
		Object old = getValueAt(row, column);
		if (value instanceof String && tableColumn.getJavaClass() == Object.class && old != null && !(old instanceof String)) {
			try {
				value = old.getClass().getConstructor(String.class).newInstance(((String) value).trim());
			} catch (Exception e) {
				// a class not made from text keeps the text
			}
		}
		// the rows show what the elements hold after their listeners ran (a refused quantity put back, a total)
		if (tableColumn.getElementAttribute() != null && element != null) {
			tableColumn.getElementAttribute().setValue(element, value);
			value = tableColumn.getElementAttribute().getValue(element);
		}
		super.setValueAt(value, row, column);
	}

	public Element getElementByRowData(Vector rowData) {
		return rowData instanceof ElementRow ? ((ElementRow) rowData).element : null;
	}

	public Vector getRowDataByElementID(Object id) {
		for (Object row : getTableModel().getPublishedData()) {
			if (((ElementRow) row).element != null && ((ElementRow) row).element.getID().equals(id)) {
				return (Vector) row;
			}
		}
		return null;
	}

	/**
	 * Rebuilds the rows from the data box.
	 */
	public void updateTViewUI() {
		updateRows();
		repaint();
	}

	/**
	 * Scrolls the element's row into view.
	 */
	public void ensureVisible(Element element) {
		int row = getRowIndexByElement(element);
		if (row >= 0) {
			scrollRectToVisible(getCellRect(row, 0, true));
		}
	}

	public void setConverseIncreaseOrder(boolean converseIncreaseOrder) {
		this.converseIncreaseOrder = converseIncreaseOrder;
	}

	public void setEnsureVisibleOnSelected(boolean ensureVisibleOnSelected) {
		this.ensureVisibleOnSelected = ensureVisibleOnSelected;
	}

	public void addElementClickedActionListener(ActionListener listener) {
		clickedListeners.add(listener);
	}

	public void addElementDoubleClickedActionListener(ActionListener listener) {
		doubleClickedListeners.add(listener);
	}

	public void setEditableFilter(EditableFilter editableFilter) {
		this.editableFilter = editableFilter;
	}

	public boolean isCellEditable(int row, int column) {
		if (editableFilter != null && !editableFilter.isEditable(getElementByRowIndex(row))) {
			return false;
		}
		return super.isCellEditable(row, column);
	}

	public void setSendToTopFilter(SendToTopFilter sendToTopFilter) {
		this.sendToTopFilter = sendToTopFilter;
		getTableModel().publishData();
	}

	public void setSendToBottomFilter(SendToBottomFilter sendToBottomFilter) {
		this.sendToBottomFilter = sendToBottomFilter;
		getTableModel().publishData();
	}

	/**
	 * Puts the rows of elements the send to top filter takes first and those the send to bottom
	 * filter takes last, keeping the order within each part.
	 */
	protected void arrangePublishedRows(List rows) {
		if (sendToTopFilter == null && sendToBottomFilter == null) {
			return;
		}
		List top = new ArrayList();
		List middle = new ArrayList();
		List bottom = new ArrayList();
		for (Object row : rows) {
			Element element = ((ElementRow) row).element;
			if (sendToTopFilter != null && sendToTopFilter.isSendToToppable(element)) {
				top.add(row);
			} else if (sendToBottomFilter != null && sendToBottomFilter.isSendToBottomable(element)) {
				bottom.add(row);
			} else {
				middle.add(row);
			}
		}
		rows.clear();
		rows.addAll(top);
		rows.addAll(middle);
		rows.addAll(bottom);
	}

	/**
	 * The class of the property that the row's user object declares under the column's client
	 * property key, read from its end as far as the object has it ("bb2.qtyCheck": qtyCheck).
	 */
	protected Class getDeclaredClass(int row, int column) {
		Element element = getElementByRowIndex(row);
		ElementAttribute attribute = getColumnByIndex(column).getElementAttribute();
		String key = attribute == null ? null : attribute.getClientPropertyKey();
		for (int dot = 0; key != null && element != null && element.getUserObject() != null && dot >= 0; dot = key.indexOf('.', dot + 1)) {
			Class c = element.getUserObject().getClass();
			String[] path = key.substring(dot == 0 ? 0 : dot + 1).split("\\.");
			for (int i = 0; c != null && i < path.length; i++) {
				c = propertyClass(c, path[i]);
			}
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	private static Class propertyClass(Class c, String name) {
		try {
			return c.getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).getReturnType();
		} catch (Exception e) {
			return null;
		}
	}

	public Element getElementByRowIndex(int row) {
		List data = getTableModel().getPublishedData();
		return row >= 0 && row < data.size() ? ((ElementRow) data.get(row)).element : null;
	}

	public int getRowIndexByElement(Element element) {
		List data = getTableModel().getPublishedData();
		for (int i = 0; i < data.size(); i++) {
			if (((ElementRow) data.get(i)).element == element) {
				return i;
			}
		}
		return -1;
	}

	private void copySelectionToTable() {
		if (syncing || box == null) {
			return;
		}
		syncing = true;
		try {
			getSelectionModel().clearSelection();
			int last = -1;
			for (Object o : box.getSelectionModel().getAllSelectedElement()) {
				int row = getRowIndexByElement((Element) o);
				if (row >= 0) {
					getSelectionModel().addSelectionInterval(row, row);
					last = row;
				}
			}
			if (ensureVisibleOnSelected && last >= 0) {
				scrollRectToVisible(getCellRect(last, 0, true));
			}
		} finally {
			syncing = false;
		}
	}

	/**
	 * Whether selecting rows selects their elements in the data box; a tree table whose tree has
	 * check boxes leaves that to the check boxes.
	 */
	protected boolean isRowSelectionCopiedToBox() {
		return true;
	}

	private void copySelectionToBox() {
		if (syncing || box == null || !isRowSelectionCopiedToBox()) {
			return;
		}
		syncing = true;
		try {
			List<Element> selected = new ArrayList<Element>();
			for (int row : getSelectedRows()) {
				Element element = getElementByRowIndex(row);
				if (element != null) {
					selected.add(element);
				}
			}
			box.getSelectionModel().setSelection(selected);
		} finally {
			syncing = false;
		}
	}

	/**
	 * A row of values that knows its element.
	 */
	static class ElementRow extends Vector {

		final Element element;

		ElementRow(Element element) {
			this.element = element;
		}

		public boolean equals(Object o) {
			return this == o;
		}

		public int hashCode() {
			return System.identityHashCode(this);
		}
	}
}
