/*
 * Cell editor whose BPComboBox holds all quote boilerplates from getAllBP, loaded once when the
 * editor is built.
 */
package bb.gui.swing;

import bb.gui.sales.quote.boilerplate.QuoteBoilerPlateActionManager;

import javax.swing.DefaultCellEditor;

public class QuoteBPEditor extends DefaultCellEditor {

	public QuoteBPEditor() {
		super(new BPComboBox(QuoteBoilerPlateActionManager.getAllBP()));
	}
}
