/*
 * Read-only field that displays a system user group's translated label, while getText returns the
 * raw value last set.
 */
package bb.gui.base;

import bb.gui.swing.DisplayTextField;

public class SystemUserGroupTextField extends DisplayTextField {
    String value = "";

    public void setText(String t) {
        this.value = t;
        super.setText(SystemUserGroupComboBox.getLabelString(t));
    }
    
    public String getText() {
        return this.value;
    }
}
