/*
 * A table cell editor that edits through a combo box of all BPs.
 */
package bb.gui.swing;

import bb.gui.pur.bp.BPActionManager;

import javax.swing.DefaultCellEditor;

public class MPOBPEditor extends DefaultCellEditor {

	public MPOBPEditor() {
		super(new BPComboBox(BPActionManager.getAllBP(false)));
	}
}
