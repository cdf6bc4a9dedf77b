/*
 * A print options pane for one address record. It shows an ID field, checkboxes that choose which
 * sections to print, and a language choice. The separate-address setting and the parent's type
 * decide which checkboxes are added. Before printing, checkInputAndGetData turns the typed ID into
 * a value object and stores it in the inherited data field. The ID, the locale and the checkbox
 * states are then read through the getters.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class CVAddressPrintSettingPane extends PrintSettingPane {

    /**
     * Its vo and type fields are read directly; init and checkInputAndGetData both rely on it.
     */
    CVAddressUI parent = null;

    TableLayout layout = new TableLayout(30, 20);

    JLabel lbCustomerInfo = new JLabel(AddressUtil.getString("CVAddressPrintSettingPane.PrintCustomerInfo"));
    JLabel lbVendorInfo = new JLabel(AddressUtil.getString("CVAddressPrintSettingPane.PrintVendorInfo"));
    JLabel lbQuality = new JLabel(AddressUtil.getString("CVAddressPrintSettingPane.PrintQuality"));
    JLabel lbSG = new JLabel(AddressUtil.getString("CVAddressPrintSettingPane.PrintSG"));
    JLabel lbSalesCode = new JLabel(AddressUtil.getString("CVAddressPrintSettingPane.PrintSalesCode"));

    JCheckBox cbCustomer = new JCheckBox();
    JCheckBox cbVendor = new JCheckBox();
    JCheckBox cbQuality = new JCheckBox();
    JCheckBox cbSg = new JCheckBox();
    JCheckBox cbSalesCode = new JCheckBox();

    JLabel jLabelNO = new JLabel(AddressUtil.getString("CVAddressPrintSettingPane.CustomerVendorID"));
    JTextField txtCVAddressNO = new JTextField();

    JLabel lbLanguage = new JLabel(AddressUtil.getString("CVAddressPrintSettingPane.Language"));
    LanguageComboBox txtLanguage = new LanguageComboBox();

    public CVAddressPrintSettingPane() {
        init();
    }

    public CVAddressPrintSettingPane(CVAddressUI parent) {
        // parent is assigned before init because init reads parent.type whenever addresses are
        // kept separate.
        this.parent = parent;
        init();

        // These override the defaults that init sets: a section is preselected only when the
        // record has the matching flag. A vendor-only record with no customer flag leaves customer
        // info unchecked.
        cbCustomer.setSelected(!ClientUtil.isNullObject(parent.vo.getCustomerFlag()));
        cbVendor.setSelected(!ClientUtil.isNullObject(parent.vo.getVendorFlag()));

        txtCVAddressNO.setText(parent.vo.getId());
    }

    private void init() {
        boolean separate = CompanySettingsUtil.isSeparateCVAddress(this);
        // In combined mode both groups show. In separate mode only the parent's own type shows, so
        // a VENDOR record hides the customer rows, and a department shows only the ID and language
        // rows.
        boolean customer = !separate || parent.type.equals(Constant.CVAddressType.CUSTOMER);
        boolean vendor = !separate || parent.type.equals(Constant.CVAddressType.VENDOR);

        setLayout(layout);
        // Quality, SG and sales code start unchecked.
        cbCustomer.setSelected(true);
        cbVendor.setSelected(true);

        add(jLabelNO);
        add(txtCVAddressNO);

        if (customer) {
            add(lbCustomerInfo, null);
            add(cbCustomer);
        }
        if (vendor) {
            add(lbVendorInfo);
            add(cbVendor);
            add(lbQuality);
            add(cbQuality);
        }
        // The customer group is split around the vendor group so the rows run customer info,
        // vendor info, quality, SG, sales code.
        if (customer) {
            add(lbSG);
            add(cbSg);
            add(lbSalesCode);
            add(cbSalesCode);
        }

        add(lbLanguage);
        add(txtLanguage);
    }

    /**
     * These getters read the checkbox even when it was not added to the pane, so a hidden section
     * still reports its preset state.
     */
    public boolean isCustomerPrinted() {
        return cbCustomer.isSelected();
    }

    public boolean isVendorPrinted() {
        return cbVendor.isSelected();
    }

    public boolean isQualityPrinted() {
        return cbQuality.isSelected();
    }

    public boolean isSGPrinted() {
        return cbSg.isSelected();
    }

    public boolean isSalesCodePrinted() {
        return cbSalesCode.isSelected();
    }

    /**
     * Trims the text fields first, so " C100 " is compared as "C100". If the ID matches the
     * parent's record, ignoring case, that record is reused without a server lookup. Otherwise it
     * is fetched by the parent's type. When nothing is found, a "does not exist" message with the
     * typed ID is shown and false is returned, which leaves data null.
     */
    @Override
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        if (parent.vo.getId().equalsIgnoreCase(txtCVAddressNO.getText())) {
            data = parent.vo;
        } else {
            data = CVAddressActionManager.getAddressVO(this, parent.type, txtCVAddressNO.getText());
        }
        if (data != null) {
            return true;
        }

        CommonUI.showMessage(this, AddressUtil.getString("CVAddressPrintSettingPane.CustomerVendorID") + txtCVAddressNO.getText() + AddressUtil.getString("CVAddressPrintSettingPane.doesnotexist"));
        return false;
    }

    @Override
    public String getPrintDialogTitle() {
        return AddressUtil.getString("CVAddressPrintSettingPane.CustomerVendorAddressPrint");
    }

    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    /**
     * The print file is named after the ID text as it currently stands in the field.
     */
    @Override
    public String getPrintFileName() {
        return txtCVAddressNO.getText();
    }
}
