package bb.gui.acc.budget;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

/**
 * Print settings for the fiscal-year budget: a language picker whose choice is returned as the
 * print locale, with the data taken from the parent window.
 */
public class FiscalYearPrintSettingPane extends PrintSettingPane {
  private FiscalYearBudgetUI parent;

  JLabel lbLanguage = new JLabel();
  LanguageComboBox txtLanguage = new LanguageComboBox();

  public FiscalYearPrintSettingPane(FiscalYearBudgetUI parent) {
    super(true);
    setLayout(new TableLayout());
    this.parent = parent;
    lbLanguage.setText(AccountingUtil.getString("GLPrintSettingPane.Language"));
    this.add(lbLanguage);
    this.add(txtLanguage);

  }

  /**
   * Trims the text fields, then takes the data from the parent window's current cashflow VO; no
   * input is validated, so it always returns true.
   */
  public boolean checkInputAndGetData() throws Exception {
    ClientUtil.trimWindowTextFields(this);
    data = parent.getCashflowDataVO();
    return true;
  }

  public String getPrintDialogTitle() {
    return AccountingUtil.getString("FiscalYeaBudgetPane.FiscalYearBudgetPrintSetting");
  }

  public String getPrintFileName() {
    return AccountingUtil.getString("FiscalYearBudgetUI.FiscalYearBudget");
  }

  /**
   * The locale picked in the language box decides the language used for printing.
   */
  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }

 }
