/*
 * Combo box that keeps raw generate-type values as its items but shows translated labels for them.
 * getLabelString turns a value into a translation key by removing spaces and slashes and
 * uppercasing it. When no translation exists, it falls back to the raw text.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PartNumberGenerateTypeComboBox extends JComboBox {

    public PartNumberGenerateTypeComboBox() {
        translate();
    }

    public PartNumberGenerateTypeComboBox(String[] statusItem) {
        setModel(new DefaultComboBoxModel(statusItem));
        translate();
    }

    private void translate() {
        this.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value != null) {
                    setText(getLabelString(value));
                }
                return this;
            }
        });
    }

    /**
     * value must be non-null. Example: Auto / Manual becomes the key
     * PartNumberGenerateTypeComboBox.AUTOMANUAL. If the translator returns the key unchanged, the
     * raw value is shown instead, and a blank value yields a single space.
     */
    public static String getLabelString(Object value) {
        if (!ClientUtil.isNullObject(value.toString().trim())){
            String text = "PartNumberGenerateTypeComboBox." + value.toString().replaceAll(" ","").replaceAll("/","").toUpperCase();
            String str = BB2Translator.getString(text);
            if (str.equals(text)) {
                return value.toString();
            } else {
                return str;
            }
        }else{
            return " ";
        }
    }
}
