// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;

/**
 * A button that edits a cell: pressing it runs editPerformed, which may set value, and then
 * stops editing.
 */
public class ButtonEditor extends JButton implements TableCellEditor {

	protected JButton button = this;

	protected JTable table;

	protected Object value;

	protected int row;

	protected int column;

	private final EventListenerList editorListeners = new EventListenerList();

	public ButtonEditor() {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editPerformed();
				stopCellEditing();
			}
		});
	}

	public void editPerformed() {
	}

	public void okPerformed() {
	}

	public void cancelPerformed() {
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.table = table;
		this.value = value;
		this.row = row;
		this.column = column;
		setText(value == null ? "" : value.toString());
		return this;
	}

	public Object getCellEditorValue() {
		return value;
	}

	public boolean isCellEditable(EventObject anEvent) {
		return true;
	}

	public boolean shouldSelectCell(EventObject anEvent) {
		return true;
	}

	public boolean stopCellEditing() {
		okPerformed();
		fireEditingStopped();
		return true;
	}

	/**
	 * Tells the listeners that editing stopped, keeping the current value.
	 */
	protected void fireEditingStopped() {
		ChangeEvent event = new ChangeEvent(this);
		for (CellEditorListener l : editorListeners.getListeners(CellEditorListener.class)) {
			l.editingStopped(event);
		}
	}

	public void cancelCellEditing() {
		cancelPerformed();
		ChangeEvent event = new ChangeEvent(this);
		for (CellEditorListener l : editorListeners.getListeners(CellEditorListener.class)) {
			l.editingCanceled(event);
		}
	}

	public void addCellEditorListener(CellEditorListener l) {
		editorListeners.add(CellEditorListener.class, l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
		editorListeners.remove(CellEditorListener.class, l);
	}
}
