/*
 * Limits barcode label position choices to codes 3 and 2, shown as bottom and top.
 */
package bb.gui.print.template.editor;

public class BarCodeLabelPositionEditor extends LabelPositionEditor {

	public BarCodeLabelPositionEditor() {
		// bottom, top
		super(new Object[] { Integer.valueOf(3), Integer.valueOf(2)});
	}

}
