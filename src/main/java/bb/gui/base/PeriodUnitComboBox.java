/*
 * Combo box of cycle-count period units that shows translated labels; getLabelString is static so
 * other fields can reuse the same lookup.
 */
package bb.gui.base;

import bb.common.Constant;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PeriodUnitComboBox extends JComboBox {

    public PeriodUnitComboBox() {
        super(Constant.CycleCountPeriodUnit.getUnits());
        setRenderer(new DefaultListCellRenderer() {

            public Component getListCellRendererComponent(JList list,
                Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                setText(getLabelString(value));
                return this;
            }
        });
    }

    public static String getLabelString(Object value) {
        // Null, or text that is empty after stripping, yields an empty label with no lookup.
        if (value == null) {
            return "";
        }
        // Spaces and slashes are removed but case is kept, e.g. "A B/C" looks up PeriodUnit.ABC.
        String text = value.toString().replaceAll(" ", "").replaceAll("/", "");
        if ("".equals(text)) {
            return "";
        }
        String returnText = GeneralUtil.getString("PeriodUnit." + text);
        return returnText;
    }
}
