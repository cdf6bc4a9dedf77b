/*
 * A table cell editor backed by a MakeBuyComboBox without the ALL and X entries.
 */
package bb.gui.base;

import javax.swing.DefaultCellEditor;

public class MakeBuyWithOutXEditor extends DefaultCellEditor {

	public MakeBuyWithOutXEditor() {
		super(new MakeBuyComboBox(false, false));
	}
}
