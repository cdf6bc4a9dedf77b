/*
 * Combo box of payment methods whose model keeps the raw constants while a renderer shows
 * translated labels from company settings. The constructor chain picks the method list from its
 * flags, translate installs the renderer, and cloneComponent copies the selection into a fresh
 * box.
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

public class PayableMethodComboBox extends JComboBox implements CloneableComonent {

    public PayableMethodComboBox() {
        this(true);
    }

    public PayableMethodComboBox(boolean hasAll) {
        this(hasAll, false, true);
    }

    public PayableMethodComboBox(boolean hasAll, boolean isReturn, boolean invoice) {
        String[] methods;
        // Flags are checked in order, so hasAll wins over isReturn, which wins over invoice; e.g.
        // (false, true, false) gives cash only, and (false, false, false) gives cash, check and
        // credit card.
        if (hasAll) {
            methods = new String[]{Constant.PayableMethod.ALL, Constant.PayableMethod.CASH, Constant.PayableMethod.CHECK, Constant.PayableMethod.CREDIT_CARD, Constant.PayableMethod.INVOICE};
        } else if (isReturn) {
            methods = new String[]{Constant.PayableMethod.CASH};
        } else if (!invoice) {
            methods = new String[]{Constant.PayableMethod.CASH, Constant.PayableMethod.CHECK, Constant.PayableMethod.CREDIT_CARD};
        } else {
            methods = new String[]{Constant.PayableMethod.CASH, Constant.PayableMethod.CHECK, Constant.PayableMethod.CREDIT_CARD, Constant.PayableMethod.INVOICE};
        }
        setModel(new DefaultComboBoxModel(methods));
        translate();
    }

    public JComponent cloneComponent() throws Exception {
        // Built with the no-arg constructor, so the copy holds the five-entry list starting with
        // ALL, whatever flags built this box.
        PayableMethodComboBox newBox = new PayableMethodComboBox();
        newBox.setSelectedItem(this.getSelectedItem());
        return newBox;
    }

    public void translate() {
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                if (value != null) {
                    // Spaces are removed and the text is uppercased to form the key, so a value
                    // "Ab c" looks up PayableMethodComboBox.ABC.
                    setText(translatePayableMethod(value.toString().replace(" ", "").toUpperCase()));
                }
                return this;
            }
        });
    }

    private String translatePayableMethod(String method) {
        return CompanySettingsUtil.getString("PayableMethodComboBox." + method);
    }

}
