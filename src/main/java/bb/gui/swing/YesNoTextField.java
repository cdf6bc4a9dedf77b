/*
 * Text field that stores the raw yes/no text given to setText but displays a localized label for
 * it; getText returns the raw text, not the label.
 */
package bb.gui.swing;

import bb.gui.base.GeneralUtil;

public class YesNoTextField extends DisplayTextField {
    private String value = "";

    @Override
    public void setText(String text) {
        this.value = text;

        // Null or blank text is shown as is. Otherwise the label key is "YesNoTextField." plus the
        // trimmed upper-case text, so " yes " gives YesNoTextField.YES.
        if (this.value != null && !this.value.trim().isEmpty()) {
            super.setText(getI18nString(this.value.toLowerCase()));
        } else {
            super.setText(this.value);
        }
    }

    @Override
    public String getText() {
        return this.value;
    }

    public static String getI18nString(String yesNo) {
        return GeneralUtil.getString("YesNoTextField." + yesNo.trim().toUpperCase());
    }
}
