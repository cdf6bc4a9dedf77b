/*
 * Makes a JButton serve as a table cell editor. It keeps the cell value it was given unchanged and
 * reports the end of editing to the registered CellEditorListeners. Subclasses add their own click
 * handling, and every click also stops editing through the listener set up here.
 */
package bb.gui.swing.editor;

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
 * Cell editor that is a button: subclasses listen to its clicks and set its text per row. A click
 * ends the editing, keeping the cell value.
 */
public class ButtonEditor extends JButton implements TableCellEditor {

	/**
	 * Holds CellEditorListener entries, which are usually the JTable that started the editing.
	 */
	private EventListenerList editorListeners = new EventListenerList();

	private Object value = null;

	public ButtonEditor() {
		// A click ends editing right away, so the table takes back getCellEditorValue at that
		// moment.
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
			}
		});
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Only the value is stored. Table, selection, row and column are ignored, and the same
		// button is returned for every cell.
		this.value = value;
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

	/**
	 * Stopping never fails, so the table always accepts the value.
	 */
	public boolean stopCellEditing() {
		fireEditingStopped();
		return true;
	}

	public void cancelCellEditing() {
		Object[] listeners = editorListeners.getListenerList();
		ChangeEvent event = new ChangeEvent(this);
		// The list stores class and listener pairs, so the loop steps by two from the end and
		// finds the listener at i + 1. The listener added last is told first.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			((CellEditorListener) listeners[i + 1]).editingCanceled(event);
		}
	}

	private void fireEditingStopped() {
		Object[] listeners = editorListeners.getListenerList();
		ChangeEvent event = new ChangeEvent(this);
		// Same backward pair walk as cancelCellEditing, but each listener is told that editing
		// stopped.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			((CellEditorListener) listeners[i + 1]).editingStopped(event);
		}
	}

	public void addCellEditorListener(CellEditorListener l) {
		editorListeners.add(CellEditorListener.class, l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
		editorListeners.remove(CellEditorListener.class, l);
	}
}
