package bb.gui.swing;

import javax.swing.DefaultCellEditor;

/**
 * Editor choosing a gender code, "M" or "F", shown translated.
 */
public class GenderEditor extends DefaultCellEditor {

	public GenderEditor() {
		super(new GeneralComboBox(new String[] { "M", "F" }, "GenderRenderer"));
	}
}
