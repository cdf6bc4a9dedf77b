/*
 * Configures the inherited label-name editor with the single name salesOrderNumber.
 */
package bb.gui.ware.label.format;

import bb.gui.print.template.editor.LabelNameEditor;

public class ShippingLabelEditor extends LabelNameEditor {

	public ShippingLabelEditor() {
		super(new String[]{"salesOrderNumber"});

	}
}
