/*
 * A table cell editor backed by a MakeBuyComboBox that has the X entry but no ALL entry.
 */
package bb.gui.base;

import javax.swing.DefaultCellEditor;

public class MakeBuyEditor extends DefaultCellEditor {

	public MakeBuyEditor() {
		super(new MakeBuyComboBox());
	}
}
