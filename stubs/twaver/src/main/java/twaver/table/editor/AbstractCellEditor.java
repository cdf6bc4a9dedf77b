// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * A cell editor on a text field, or on a combo box of the items it is given.
 */
public class AbstractCellEditor extends javax.swing.AbstractCellEditor implements TableCellEditor {

	protected JComponent component;

	// the value of the cell when editing began
	protected Object value;

	public AbstractCellEditor() {
		this(new JTextField());
	}

	public AbstractCellEditor(Object[] items) {
		this(new JComboBox(items));
		((JComboBox) component).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireEditingStopped();
			}
		});
	}

	protected AbstractCellEditor(JComponent component) {
		this.component = component;
		if (component instanceof JTextField) {
			((JTextField) component).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					stopCellEditing();
				}
			});
		}
	}

	public JComponent getComponent() {
		return component;
	}

	/**
	 * The text shown for a value when editing starts.
	 */
	protected Object getDisplayValue(Object value) {
		return value;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.value = value;
		if (component instanceof JComboBox) {
			((JComboBox) component).setSelectedItem(value);
		} else if (component instanceof JTextField) {
			Object display = getDisplayValue(value);
			((JTextField) component).setText(display == null ? "" : display.toString());
		}
		return component;
	}

	public Object getCellEditorValue() {
		if (component instanceof JComboBox) {
			return ((JComboBox) component).getSelectedItem();
		}
		if (component instanceof JTextField) {
			return ((JTextField) component).getText();
		}
		return null;
	}

	public void fireEditingStopped() {
		super.fireEditingStopped();
	}

	public void fireEditingCanceled() {
		super.fireEditingCanceled();
	}
}
