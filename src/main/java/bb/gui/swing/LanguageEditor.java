/*
 * A table cell editor that edits language codes with a combo box.
 */
package bb.gui.swing;

import bb.gui.base.LanguageCodeComboBox;

import javax.swing.DefaultCellEditor;

public class LanguageEditor extends DefaultCellEditor {
		
	public LanguageEditor() {
		super(new LanguageCodeComboBox());
	}
	
}
