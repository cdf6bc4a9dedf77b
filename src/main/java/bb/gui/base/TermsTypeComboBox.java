/*
 * Combo box offering the four term types SO, PO, QT and AR, each displayed through a translated
 * label while the code stays the item.
 */
package bb.gui.base;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class TermsTypeComboBox extends JComboBox {
    public TermsTypeComboBox() {
        super(new String[] { "SO", "PO", "QT", "AR" });
        this.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, 
                    int index, boolean isSelected, boolean cellHasFocus) {

                super.getListCellRendererComponent(list, value, index,
                        isSelected, cellHasFocus);
                
                if (value!=null && !"".equals(value.toString())) {

                    setText(TermsTypeComboBox.getLabelString(value.toString()));
                }
                return this;
            }
        });
    }
    
    /**
     * Builds the key "TermsTypeComboBox." plus the value without spaces, e.g. "SO" gives
     * "TermsTypeComboBox.SO". When GeneralUtil returns the key unchanged, there is no translation
     * and the code itself is shown.
     */
    public static String getLabelString(String value) {
        String s = "TermsTypeComboBox." + value.replaceAll(" ", "");
        String text = GeneralUtil.getString(s);
        if (s.equals(text))
            return value;
        return text;
    }
}
