/*
 * Combo box of buyer codes from the company settings, with an empty entry always inserted first.
 */
package bb.gui.base;

import bb.gui.company.CompanySettingConst;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class BuyerCodeComboBox extends JComboBox {

    public BuyerCodeComboBox() {
        super();
        init();
    }

    private void init() {
        // With no codes, the default empty model stays, and the box holds only the blank entry.
        if (CompanySettingConst.getBuyerCodes() != null) {
            DefaultComboBoxModel model = new DefaultComboBoxModel(CompanySettingConst.getBuyerCodes());
            setModel(model);
        }
        insertItemAt("", 0);
    }
}
