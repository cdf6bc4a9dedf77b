/*
 * Table cell editor that offers the two status choices OPEN and CLOSED.
 */
package bb.gui.swing;

public class StatusEditor extends twaver.table.editor.AbstractCellEditor {

	public StatusEditor() {
		super(new String[] { "OPEN", "CLOSED" });
	}
}
