/*
 * Lets shipping label fields choose only the salesOrderNumber property name.
 */
package bb.gui.print.template.editor;

public class ShippingLabelEditor extends LabelNameEditor {

	public ShippingLabelEditor() {
		super(new String[] {
				"salesOrderNumber"
				});
	}

}
