/*
 * Print settings pane for shipping labels, offering a language choice and a page-size option under
 * the ID "SHIPPING_LABEL". The locale chosen in the language combo is returned by
 * getSelectedLocale. Input checking always succeeds, and no print file name is supplied.
 */
package bb.gui.ware.label;

import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;

public class MakeShippingLabelsPrintSettingPane extends PrintSettingPane {

    private LanguageComboBox txtLanguage = new LanguageComboBox();

    public MakeShippingLabelsPrintSettingPane() {
        super(false, false, false, true);

        this.setLayout(new TableLayout());
        // Reuses the part-label language caption key.
        this.add(new JLabel(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.Language"))); // NOI18N
        this.add(txtLanguage);
        // txtPageType is inherited from PrintSettingPane and is registered here under the option
        // key "PRINT_PAGE_SIZE".
        this.addPrintOption("PRINT_PAGE_SIZE", txtPageType);
    }

    @Override
    protected String getID() {
        return "SHIPPING_LABEL";
    }

    /**
     * There is nothing to validate, so this always reports success.
     */
    public boolean checkInputAndGetData() throws Exception {
        return true;
    }

    public String getPrintDialogTitle() {
        return WareHouseUtil.getString("MakeShippingLabelsPrintSettingPane.MakeShippingLabels");
    }

    /**
     * Returns null, so no file name is proposed for this print.
     */
    public String getPrintFileName() {
        return null;
    }

    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }
}
