/*
 * Combo box whose items are the fixed keys "YES" and "NO", shown as localized labels. The selected
 * item stays the English key, so getValue compares it with "YES". setValue selects by index and
 * relies on YES being at 0 and NO at 1.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class YesNoComboBox extends JComboBox {
    public YesNoComboBox() {
        this(true);
    }

    public YesNoComboBox(boolean yesSelected) {

        // JComboBox selects the first item, YES, by default, so the constructor only changes the
        // selection when NO is wanted.
        super(new String[] { "YES", "NO" });
        this.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // Null values keep the default rendering.
                if (!ClientUtil.isNullObject(value)) {
                    // Any item equal to "YES", ignoring case, shows the yes label; every other
                    // value shows the no label.
                    String text = getI18nString("YES".equalsIgnoreCase(value.toString()));
                    setText(text);
                }
                return this;
            }

        });

        if (!yesSelected) this.setSelectedItem("NO");
    }

    /*
     * Return true if selected is YES
     */
    public boolean getValue() {
        return this.getSelectedItem().equals("YES");
    }

    /**
     * 
     * @param value
     *            if true, set the index of the first item to be selected, else
     *            set the second item(NO) to be selected
     */
    public void setValue(boolean value) {
        if (value)
            this.setSelectedIndex(0);
        else
            this.setSelectedIndex(1);
    }

    /**
     * Both labels are looked up through PurchasingUtil under the MrpHomePage keys.
     */
    public static String getI18nString(boolean value) {
        return value ? PurchasingUtil.getString("MrpHomePage.YES") : PurchasingUtil
                .getString("MrpHomePage.NO");
    }
}
