package bb.gui.ware.label.format;

public class ShippingLabelEditor extends LabelNameEditor {

	public ShippingLabelEditor() {
		// The editor is limited to the single salesOrderNumber name.
		super(new String[]{"salesOrderNumber"});

	}
}
