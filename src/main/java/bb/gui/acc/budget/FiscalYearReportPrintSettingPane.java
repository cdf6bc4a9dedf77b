/*
 * Print settings pane for the fiscal year report, offering a language choice, a dialog title and a
 * default file name. Its data is always the parent UI's cashflow data.
 */
package bb.gui.acc.budget;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class FiscalYearReportPrintSettingPane extends PrintSettingPane {

    private FiscalYearBudgetReportUI parent;
    
    JLabel lbLanguage = new JLabel();

    LanguageComboBox txtLanguage = new LanguageComboBox();

    public FiscalYearReportPrintSettingPane(FiscalYearBudgetReportUI parent) {
        super(true);
        setLayout(new TableLayout());

        this.parent = parent;

        lbLanguage.setText(AccountingUtil.getString("GLPrintSettingPane.Language"));
        add(lbLanguage);
        add(txtLanguage);
    }

    /**
     * Trims the pane's text fields and hands the parent UI's current report data to the print
     * flow. It never rejects input, so it always returns true.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        data = parent.getCashflowDataVO();
        return true;
    }

    public String getPrintDialogTitle() {
        return AccountingUtil.getString("FiscalYearReportPrintSettingPane.PrintSettingTitle");
    }

    public String getPrintFileName() {
        return AccountingUtil.getString("FiscalYearReportPrintSettingPane.PrintFileName");
    }

    /**
     * The locale comes straight from the language combo box; it is null-safe only as far as the
     * combo box is.
     */
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

}
