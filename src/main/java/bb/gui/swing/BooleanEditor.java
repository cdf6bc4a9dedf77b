/*
 * Edits Boolean table cells through a single check box whose tick is centred horizontally in the
 * cell.
 */
package bb.gui.swing;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Check-box editor of Boolean cells.
 */
public class BooleanEditor extends DefaultCellEditor {

	public BooleanEditor() {
		super(new JCheckBox());
		((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
	}
}
