/*
 * Display field that shows the translated label of a receive condition, while getText returns the
 * raw value last passed to setText.
 */
package bb.gui.swing;

public class ReceiveConditonTextField extends DisplayTextField {
    private String value = "";
	@Override
	public String getText() {
		return value;
	}
	
	@Override
	public void setText(String text) {
		this.value = text;
		super.setText(ReceiveConditonComboBox.getLabelString(text));
	}
}
