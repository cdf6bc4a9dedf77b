/*
 * A read-only field that shows the translated form of a part-origin code while getText returns the
 * raw code, so callers read and write the untranslated value.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.DisplayTextField;

public class PartFromTextField extends DisplayTextField {

    private String value = "";

    public String getText() {
        return value;
    }

    public void setText(String text) {
        this.value = text;
        if (!ClientUtil.isNullObject(text)) {
            String key = ClientUtil.replaceStringNew(value.toString(), " ", "_");
            super.setText(getI18nString(key));
        } else {
            super.setText("");
        }
    }

    /**
     * Expects the underscore form of the code, as setText builds it.
     */
    public static String getI18nString(String text){
        return BB2Translator.getString("DrawingTypeComboBox." + text);
    }
}
