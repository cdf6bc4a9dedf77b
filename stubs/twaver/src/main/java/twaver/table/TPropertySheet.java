// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.TView;

/**
 * A two column table of the attributes registered for the class of the last selected element of
 * its data box: a row per attribute with its display name and value, under a row per category.
 * Edited values are written back to the element.
 */
public class TPropertySheet extends TTable implements TView {

	private TDataBox dataBox;

	private final Map<Class, List<ElementAttribute>> classAttributes = new LinkedHashMap<Class, List<ElementAttribute>>();

	private final List<ElementAttribute> rowAttributes = new ArrayList<ElementAttribute>();

	private Element element;

	private final DataBoxSelectionListener selectionListener = new DataBoxSelectionListener() {
		public void selectionChanged(DataBoxSelectionEvent event) {
			updateRows();
		}
	};

	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getSource() == element) {
				updateRows();
			}
		}
	};

	public TPropertySheet() {
		this(new TDataBox());
	}

	public TPropertySheet(TDataBox dataBox) {
		TTableColumn property = new TTableColumn("property");
		property.setEditable(false);
		TTableColumn value = new TTableColumn("value");
		getTableModel().addColumn(property);
		getTableModel().addColumn(value);
		setSortable(false);
		setDataBox(dataBox);
	}

	public TDataBox getDataBox() {
		return dataBox;
	}

	public void setDataBox(TDataBox dataBox) {
		if (this.dataBox != null) {
			this.dataBox.getSelectionModel().removeDataBoxSelectionListener(selectionListener);
			this.dataBox.removeElementPropertyChangeListener(elementListener);
		}
		this.dataBox = dataBox;
		dataBox.getSelectionModel().addDataBoxSelectionListener(selectionListener);
		dataBox.addElementPropertyChangeListener(elementListener);
		updateRows();
	}

	public void registerElementClassAttributes(Class elementClass, List attributes) {
		List<ElementAttribute> list = new ArrayList<ElementAttribute>();
		for (Object attribute : attributes) {
			list.add((ElementAttribute) attribute);
		}
		classAttributes.put(elementClass, list);
		updateRows();
	}

	/**
	 * The attribute of a row, or null for a category row.
	 */
	public ElementAttribute getElementAttribute(int row) {
		return row >= 0 && row < rowAttributes.size() ? rowAttributes.get(row) : null;
	}

	private List<ElementAttribute> attributesOf(Element element) {
		Class best = null;
		for (Class clazz : classAttributes.keySet()) {
			if (clazz.isInstance(element) && (best == null || best.isAssignableFrom(clazz))) {
				best = clazz;
			}
		}
		return best == null ? new ArrayList<ElementAttribute>() : classAttributes.get(best);
	}

	private void updateRows() {
		if (dataBox == null) {
			return;
		}
		if (isEditing()) {
			getCellEditor().cancelCellEditing();
		}
		element = dataBox.getSelectionModel().lastElement();
		rowAttributes.clear();
		TTableModel model = getTableModel();
		model.getRawData().clear();
		if (element != null) {
			Map<String, List<ElementAttribute>> categories = new LinkedHashMap<String, List<ElementAttribute>>();
			for (ElementAttribute attribute : attributesOf(element)) {
				if (!attribute.isVisible()) {
					continue;
				}
				String category = attribute.getCategoryName();
				if (!categories.containsKey(category)) {
					categories.put(category, new ArrayList<ElementAttribute>());
				}
				categories.get(category).add(attribute);
			}
			for (Map.Entry<String, List<ElementAttribute>> entry : categories.entrySet()) {
				if (entry.getKey() != null) {
					model.getRawData().add(TTableModel.rawRow(Category.getCategoryDisplayName(entry.getKey()), null));
					rowAttributes.add(null);
				}
				for (ElementAttribute attribute : entry.getValue()) {
					model.getRawData().add(TTableModel.rawRow(attribute.getDisplayName(), attribute.getValue(element)));
					rowAttributes.add(attribute);
				}
			}
		}
		model.publishData();
	}

	public boolean isCellEditable(int row, int column) {
		ElementAttribute attribute = getElementAttribute(row);
		return column == 1 && attribute != null && attribute.isEditable() && isEditable();
	}

	public void setValueAt(Object value, int row, int column) {
		ElementAttribute attribute = getElementAttribute(row);
		if (attribute != null && element != null) {
			attribute.setValue(element, value);
		}
	}

	public TableCellRenderer getCellRenderer(int row, int column) {
		ElementAttribute attribute = getElementAttribute(row);
		if (column == 1 && attribute != null && attribute.getRenderer() != null) {
			return attribute.getRenderer();
		}
		return super.getCellRenderer(row, column);
	}

	public TableCellEditor getCellEditor(int row, int column) {
		ElementAttribute attribute = getElementAttribute(row);
		if (column == 1 && attribute != null && attribute.getEditor() != null) {
			return attribute.getEditor();
		}
		return getDefaultEditor(attribute == null ? Object.class : attribute.getJavaClass());
	}
}
