// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import twaver.ElementAttribute;

/**
 * A column of a TTable: a name, a header text, a value class, visibility, editability, sorting
 * and the widths used when the table packs its columns.
 */
public class TTableColumn extends TableColumn {

	private String name;

	private Class javaClass = Object.class;

	private boolean visible = true;

	private boolean editable = false;

	private boolean sortable = true;

	private int sortMode;

	private boolean extraWidthAssignable = true;

	private boolean rowPackParticipable;

	private int minPackWidth = 15;

	/** 0 sets no limit on the packed width. */
	private int maxPackWidth;

	private ElementAttribute elementAttribute;

	TTableModel model;

	public TTableColumn(String name) {
		this.name = name;
		setIdentifier(name);
		setHeaderValue(name);
	}

	public TTableColumn(String name, String displayName, Class javaClass) {
		this(name);
		setHeaderValue(displayName);
		setJavaClass(javaClass);
	}

	/**
	 * A column showing the attribute, with its renderer, editor and widths.
	 */
	public TTableColumn(ElementAttribute attribute) {
		this(attribute.getName());
		this.elementAttribute = attribute;
		setHeaderValue(attribute.getDisplayName());
		setJavaClass(attribute.getJavaClass());
		setEditable(attribute.isEditable());
		setVisible(attribute.isVisible());
		setExtraWidthAssignable(attribute.isExtraWidthAssignable());
		setRowPackParticipable(attribute.isRowPackParticipable());
		setMinPackWidth(attribute.getMinPackWidth());
		setMaxPackWidth(attribute.getMaxPackWidth());
		setMinWidth(Math.min(attribute.getMinWidth(), getPreferredWidth()));
		setCellRenderer(attribute.getRenderer());
		setCellEditor(attribute.getEditor());
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		Object header = getHeaderValue();
		return header == null ? null : header.toString();
	}

	public TTableColumn setDisplayName(String displayName) {
		setHeaderValue(displayName);
		return this;
	}

	public Class getJavaClass() {
		return javaClass;
	}

	public void setJavaClass(Class javaClass) {
		this.javaClass = javaClass == null ? Object.class : javaClass;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		boolean old = this.visible;
		this.visible = visible;
		if (model != null && old != visible) {
			model.publishColumns();
		}
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isSortable() {
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}

	/**
	 * 0 when unsorted, 1 ascending, -1 descending.
	 */
	public int getSortMode() {
		return sortMode;
	}

	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}

	public boolean isExtraWidthAssignable() {
		return extraWidthAssignable;
	}

	public void setExtraWidthAssignable(boolean extraWidthAssignable) {
		this.extraWidthAssignable = extraWidthAssignable;
	}

	public boolean isRowPackParticipable() {
		return rowPackParticipable;
	}

	public void setRowPackParticipable(boolean rowPackParticipable) {
		this.rowPackParticipable = rowPackParticipable;
	}

	public int getMinPackWidth() {
		return minPackWidth;
	}

	public void setMinPackWidth(int minPackWidth) {
		this.minPackWidth = minPackWidth;
	}

	public int getMaxPackWidth() {
		return maxPackWidth;
	}

	public void setMaxPackWidth(int maxPackWidth) {
		this.maxPackWidth = maxPackWidth;
	}

	public ElementAttribute getElementAttribute() {
		return elementAttribute;
	}

	public TableCellRenderer getRenderer() {
		return getCellRenderer();
	}

	public TTableColumn setRenderer(TableCellRenderer renderer) {
		setCellRenderer(renderer);
		return this;
	}

	public TableCellEditor getEditor() {
		return getCellEditor();
	}

	public TTableColumn setEditor(TableCellEditor editor) {
		setCellEditor(editor);
		return this;
	}

	public String toString() {
		return getDisplayName();
	}
}
