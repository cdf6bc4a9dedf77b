package bb.gui.base;

import bb.gui.company.CompanySettingsUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * The types of a GL category. The items are the stored types; each shows the text of
 * "GLTypeComboBox." plus the type without spaces and slashes, as GLCatTypeRenderer does.
 */
public class GLTypeComboBox extends JComboBox {

    public GLTypeComboBox() {
        super(new String[] { "Assets", "Liabilities", "Equity", "Revenue", "Cost / Expense" });
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value != null && !"".equals(value.toString())) {
                    String key = "GLTypeComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", "");
                    String text = CompanySettingsUtil.getString(key);
                    setText(key.equals(text) ? value.toString() : text);
                }
                return this;
            }
        });
    }
}
