/*
 * Table cell editor that edits through a BPComboBox filled, at construction, with
 * ARInvoiceActionManager.getAllBP().
 */
package bb.gui.swing.editor;

import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.swing.BPComboBox;

import javax.swing.DefaultCellEditor;

public class ARBPEditor extends DefaultCellEditor{

	public ARBPEditor(){
		super(new BPComboBox(ARInvoiceActionManager.getAllBP()));
	}

}
