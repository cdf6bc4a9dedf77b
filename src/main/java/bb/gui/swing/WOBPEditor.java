/*
 * Table cell editor that edits through a combo box loaded, at construction, with all boilerplate
 * entries from the boilerplate action manager.
 */
package bb.gui.swing;

import bb.gui.wo.boilerplate.WOBoilerPlateActionManager;

import javax.swing.DefaultCellEditor;

@SuppressWarnings("serial")
public class WOBPEditor extends DefaultCellEditor {

	public WOBPEditor(){
		super(new BPComboBox(WOBoilerPlateActionManager.getAllBP()));
	}

}
