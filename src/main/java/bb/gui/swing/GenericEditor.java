/*
 * Edits table cells as text and, on stop, converts the text into the column's class through its
 * String constructor; getTableCellEditorComponent must run first to set that class and clear the
 * last value.
 */
package bb.gui.swing;

import java.awt.Component;
import java.lang.reflect.Constructor;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Text editor that turns the text back into the class of the column, through that class's String
 * constructor; text it cannot take keeps the editor open.
 */
public class GenericEditor extends DefaultCellEditor {

	private Class columnClass = String.class;

	private Object value;

	public GenericEditor() {
		super(new JTextField());
		getComponent().setName("Table.editor");
	}

	public boolean stopCellEditing() {
		String text = (String) super.getCellEditorValue();
		try {
			if (columnClass == String.class || columnClass == Object.class) {
				value = text;
			} else if ("".equals(text)) {
				value = null;
			} else {
				Constructor constructor = columnClass.getConstructor(new Class[] { String.class });
				// Commas are stripped first, so "1,234" reaches an Integer column as 1234; a
				// failure selects the text and keeps editing.
				value = constructor.newInstance(new Object[] { text.replaceAll(",", "") });
			}
		} catch (Exception e) {
			((JTextField) getComponent()).selectAll();
			return false;
		}
		return super.stopCellEditing();
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.value = null;
		columnClass = table.getColumnClass(column);
		if (columnClass == null) {
			columnClass = String.class;
		}
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	public Object getCellEditorValue() {
		return value;
	}
}
