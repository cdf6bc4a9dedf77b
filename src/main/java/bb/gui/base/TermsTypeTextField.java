/*
 * Read-only field showing a terms type's translated label, while getText gives back the raw code.
 */
package bb.gui.base;

import bb.gui.swing.DisplayTextField;

public class TermsTypeTextField extends DisplayTextField {
    String value = "";

    public void setText(String t) {
        this.value = t;
        super.setText(TermsTypeComboBox.getLabelString(t));
    }

    public String getText() {
        return this.value;
    }
}
