/*
 * Display field that shows the translated period-unit label, while getText returns the raw value
 * it was given.
 */
package bb.gui.base;

import bb.gui.swing.DisplayTextField;

public class PeriodUnitTextField extends DisplayTextField {

    String value = "";

    public PeriodUnitTextField() {
    }


    public void setText(String t) {
        value = t;
        super.setText(PeriodUnitComboBox.getLabelString(t));
    }

    public String getText() {
        return value;
    }


}
