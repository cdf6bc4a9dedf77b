/*
 * Edits cells with a BPComboBox loaded from BPActionManager.getAllBP(true).
 */
package bb.gui.swing;

import bb.gui.pur.bp.BPActionManager;

import javax.swing.DefaultCellEditor;

public class POBPEditor extends DefaultCellEditor {

	public POBPEditor() {
		super(new BPComboBox(BPActionManager.getAllBP(true)));
	}

}
