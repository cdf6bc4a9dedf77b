/*
 * Shows the translated generate-type label of the text that was set, while getText returns the raw
 * value.
 */
package bb.gui.swing;

public class PartNumberGenerateTypeTextField extends DisplayTextField{

    String value = "";

    @Override
    public void setText(String t) {
        value = t;
        super.setText(t == null ? null : PartNumberGenerateTypeComboBox.getLabelString(t));
    }

    @Override
    public String getText() {
        return value;
    }
}
