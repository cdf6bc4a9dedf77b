/*
 * Combo box of order types with ALL first; the model holds the raw constants, the renderer
 * installed by translate shows labels from company settings, and cloneComponent makes a new box
 * with the same selection.
 */
package bb.gui.base;

import bb.common.Constant;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.CloneableComonent;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

public class PosOrderTypeComboBox extends JComboBox implements CloneableComonent {

    public PosOrderTypeComboBox() {
        String[] methods = new String[]{Constant.PosOrderType.ALL, Constant.PosOrderType.RECEIPT_ORDER, Constant.PosOrderType.REJECT_ORDER};
        setModel(new DefaultComboBoxModel(methods));
        translate();
    }

    public void translate() {
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                if (value != null) {
                    setText(translatePayableMethod(value.toString()));
                }
                return this;
            }
        });
    }

    private String translatePayableMethod(String method) {
        // Only spaces are removed and case is kept, so "Ab c" looks up PosOrderTypeComboBox.Abc;
        // unlike the payable-method box, nothing is uppercased.
        if (method.indexOf(" ") > -1) {
            method = method.replace(" ", "");
        }
        return CompanySettingsUtil.getString("PosOrderTypeComboBox." + method);
    }

    public JComponent cloneComponent() throws Exception {
        PosOrderTypeComboBox newBox = new PosOrderTypeComboBox();
        // Only the selection is copied; the list itself is the fixed three entries.
        newBox.setSelectedItem(this.getSelectedItem());
        return newBox;
    }

}
