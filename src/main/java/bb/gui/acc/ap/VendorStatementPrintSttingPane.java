/*
 * Print-settings panel for a vendor statement: it shows the vendor id, a language choice and two
 * Yes/No selectors that VendorStatementPrintGenerator reads to decide whether to print the AP and
 * prepayment sections. It hands over the statement data already held by its parent
 * VendorStatementUI, whose tables the generator also uses for sort order.
 */
package bb.gui.acc.ap;

import bb.gui.ClientContext;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JLabel;

public class VendorStatementPrintSttingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout();
    JLabel lbVendorId = new JLabel();
    JLabel lbLanguage = new JLabel();
    DisplayTextField txtVendorId = new DisplayTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    
    JLabel lbApStatement = new JLabel(AccountingUtil.getString("VendorStatementPrintSttingPane.APStatement"));
    YesNoComboBox txtApStatement = new YesNoComboBox();
    
    JLabel lbPrepayStatement = new JLabel(AccountingUtil.getString("VendorStatementPrintSttingPane.PrepayStatement"));
    YesNoComboBox txtPrepayStatement = new YesNoComboBox();

    VendorStatementUI parent;

    /**
     * The vendor id comes from the parent UI, and the language defaults to the client's current
     * locale.
     */
    public VendorStatementPrintSttingPane(VendorStatementUI parent) {
        super(true);
        this.parent = parent;
        init();
        txtVendorId.setText(parent.id);
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    private void init() {
        this.setLayout(layout);

        lbVendorId.setText(AccountingUtil.getString("VendorStatementUI.VendorID"));
        lbLanguage.setText(AccountingUtil.getString("VendorStatementUI.Language"));

        this.add(lbVendorId);
        this.add(txtVendorId);
        this.add(lbLanguage);
        this.add(txtLanguage);
        this.add(lbApStatement);
        this.add(txtApStatement);
        this.add(lbPrepayStatement);
        this.add(txtPrepayStatement);
    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        // Performs no validation and always returns true; the generator later casts this data to
        // StatementData.
        data = parent.data;
        return true;
    }

    @Override
    public String getPrintFileName() {
        // The output file name is the vendor id shown in the field.
        return txtVendorId.getText();
    }

    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    @Override
    public String getPrintDialogTitle() {
        return AccountingUtil.getString("VendorStatementUI.PayableStatementPrint");
    }
}
