/*
 * Builds the print-options panel for the income statement. It holds a definitions checkbox and
 * month, company-unit and language pickers, all preset from the parent screen's state.
 * checkInputAndGetData decides where the printed data comes from: it reuses the parent's loaded
 * result when month and unit are unchanged, and otherwise fetches a new closing statement from the
 * accounting server.
 */
package bb.gui.manage;

import bb.common.CompanyUnitVO;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayoutEx;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class IncomeStatementPrintSettingPane
    extends PrintSettingPane {
  LanguageComboBox txtLanguage = new LanguageComboBox();
  private GLMonthComboBox txtMonth = new GLMonthComboBox();
  private CompanyUnitComboBox txtCompanyUnit = new CompanyUnitComboBox(false);
  private IncomeStatementUI parent = null;
  private String monthYear = null;
  private CompanyUnitVO vo = null;
  JCheckBox cbShowDefinition = new JCheckBox( (ManagementUtil.
      getString("CloseStatementUI.ShowdefinitionsofReportLines")));

  /**
   * The month and unit passed in are kept as the baseline that checkInputAndGetData compares
   * against. vo must be non-null, because its id is read to preselect the unit.
   */
  public IncomeStatementPrintSettingPane(IncomeStatementUI parent,
                                         String monthYear, CompanyUnitVO vo) {
    super(true);
    this.parent = parent;
    this.monthYear = monthYear;
    this.vo = vo;
    // -2.0 = preferred size, -1.0 = fill
    this.setLayout(new TableLayoutEx(new double[] {
                                        -2.0,
                                        -1.0},
                                     new double[] {
                                        -2.0,
                                        -2.0,
                                        -2.0,
                                        -2.0}, 5, 5));
    // The checkbox takes the whole first row. Each later row pairs a label in column 0 with its
    // picker in column 1.
    this.add(cbShowDefinition, "0,0,1,0");
    this.add(new JLabel(ManagementUtil.getString("GeneralLeaderPane.Date")),
             "0,1");
    this.add(txtMonth, "1,1");
    this.add(new JLabel(ManagementUtil.getString("GeneralLeaderPane.CompanyUnit")),
             "0,2");
    this.add(txtCompanyUnit, "1,2");

    this.add(new JLabel(ManagementUtil.getString("GeneralLeaderPane.Language")),
             "0,3");
    this.add(txtLanguage, "1,3");
    txtMonth.setSelectedItem(monthYear);
    txtCompanyUnit.setSelectedCompanyUnitID(vo.getId());
    // Copies the parent's current checkbox state so the print starts with the same columns as the
    // screen.
    cbShowDefinition.setSelected(parent.isShowDefinition());
  }

  /**
   * Example: if the pane was opened for one month and unit and neither was changed, data becomes
   * parent.result with no server call. If another month is picked, findClosingStatement runs with
   * that month string and the selected unit's id, or an empty id when no unit is selected. Returns
   * false only when no statement is obtained.
   */
  public boolean checkInputAndGetData() throws Exception {
    String monthYear = txtMonth.getSelectedItem().toString();
    CompanyUnitVO vo = txtCompanyUnit.getCompanyUnitVO();
    if (monthYear.equals(this.monthYear) && vo.equals(this.vo)) {
      this.data = parent.result;
    }
    else {
      String companyUnit = txtCompanyUnit.getSelectedCompanyUnitVO() == null ?
          "" : txtCompanyUnit.getSelectedCompanyUnitVO().getId();
      data = AccountingServerActionManager.getInstance().
          findClosingStatement(txtMonth.getSelectedItem().toString(),
                               companyUnit);

    }
    if (data == null) {
      return false;
    }
    return true;
  }

  public String getPrintDialogTitle() {
    return ManagementUtil.getString("GeneralLeaderPane.IncomeStatementPrint");
  }

  public String getPrintFileName() {
    // The selected month string doubles as the output file name.
    return txtMonth.getSelectedItem().toString();
  }

  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }
}
