package bb.gui.swing;

import bb.gui.sales.so.boilerplate.SOBoilerPlateActionManager;

import javax.swing.DefaultCellEditor;

/**
 * Table cell editor offering every sales order boilerplate.
 */
public class SOBPEditor extends DefaultCellEditor {

	public SOBPEditor() {
		super(new BPComboBox(SOBoilerPlateActionManager.getAllBP()));
	}

}
