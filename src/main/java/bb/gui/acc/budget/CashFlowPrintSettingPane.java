/*
 * Print settings pane for the cash-flow budget that adds a language chooser. When accepted, it
 * hands the parent screen's data object to the print framework as the data to print, and reports
 * the chosen language as the print locale.
 */
package bb.gui.acc.budget;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class CashFlowPrintSettingPane extends PrintSettingPane {

    private CashFlowBudgetUI parent;
    JLabel lbLanguage = new JLabel();
    LanguageComboBox txtLanguage = new LanguageComboBox();

    public CashFlowPrintSettingPane(CashFlowBudgetUI parent) {
        super(true);
        setLayout(new TableLayout());
        this.parent = parent;
        lbLanguage.setText(AccountingUtil.getString("GLPrintSettingPane.Language"));
        add(lbLanguage);
        add(txtLanguage);

    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        // Input is always accepted after trimming the text fields. The data object is read at this
        // moment, so it reflects the parent's current vo.
        ClientUtil.trimWindowTextFields(this);
        data = parent.vo;
        return true;
    }

    @Override
    public String getPrintDialogTitle() {
        return AccountingUtil.getString("CashFlowBudgetPane.CashFlowBudgetPrintSetting");
    }

    @Override
    public String getPrintFileName() {
        return AccountingUtil.getString("CashFlowBudgetPane.CashFlowBudget");
    }

    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();

    }
}
