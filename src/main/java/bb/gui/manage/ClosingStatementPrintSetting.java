/*
 * Print-settings pane for the closing statement that starts from the choices on its
 * CloseStatementUI parent: month, company unit, and the inactive, sub-level and definition check
 * boxes. checkInputAndGetData must run before printing, since it sets the inherited data and
 * monYear. getPrintFileName reads the current selection, and getMonYear returns the stored month.
 * The print-contents combo is registered as the PRINT_TRIAL_BALANCE option whether or not it is
 * shown.
 */
package bb.gui.manage;

import bb.gui.CommonUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayoutEx;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class ClosingStatementPrintSetting extends PrintSettingPane
{
    private GLMonthComboBox cbMonth = new GLMonthComboBox();
    private LanguageComboBox txtLanguage = new LanguageComboBox();
    /**
     * Month chosen at the last checkInputAndGetData call; null before that call.
     */
    String monYear;

    private CloseStatementUI parent;

    JCheckBox cbShowInactiveAccount = new JCheckBox(ManagementUtil.getString("BalanceSheetSBSUI.ShowinactiveGLaccounts"));
    JCheckBox cbShowDefinitions = new JCheckBox(ManagementUtil.getString("BalanceSheetSBSUI.ShowdefinitionsofReportLines"));
    JCheckBox cbShowSublevels = new JCheckBox(ManagementUtil.getString("BalanceSheetSBSUI.ShowsublevelsofGLaccounts"));
    CompanyUnitComboBox txtCompanyUnit = new CompanyUnitComboBox(false);

    /**
     * Offers two choices, print all or print the GL trial balance; the first is selected by
     * default.
     */
    JComboBox txtPrintTrialBalance = new JComboBox(new String[] {ManagementUtil.getString("ClosingStatementPrintSetting.PrintAll"), ManagementUtil.getString("ClosingStatementPrintSetting.PrintGLTB")});

    public String getPrintFileName()
    {
        // Joins the selected month and the unit id with an underscore; for example, month M and
        // unit U7 give M_U7.
        return cbMonth.getSelectedItem() + "_" + txtCompanyUnit.getSelectedCompanyUnitVO().getId();
    }

    public boolean checkInputAndGetData() throws Exception
    {
        monYear = (String) cbMonth.getSelectedItem();
        // Reuses the result already loaded on screen when the month and unit match, avoiding a server
        // call; otherwise fetches for the chosen month and unit.
        if(monYear.equals(parent.getMonthYear())
                && txtCompanyUnit.getSelectedCompanyUnitVO().getId().equals(parent.getCompanyUnit())){
            data = parent.result;
        }else{                    
            data = AccountingServerActionManager.getInstance().findClosingStatement(monYear, txtCompanyUnit.getSelectedCompanyUnitVO().getId());        
        }
        // A null result from either source shows a no-data message naming the month and returns
        // false.
        if(data != null )
            return true;
        else
        {
            CommonUI.showMessage(this, monYear + " " + ManagementUtil.getString("GeneralLeaderPane.isnodata"));
            return false;
        }

    }

    public Locale getSelectedLocale()
    {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle()
    {
        return ManagementUtil.getString("GeneralLeaderPane.ClosingStatementPrint");
    }

    public ClosingStatementPrintSetting(CloseStatementUI parent)
    {
        super(true);
        this.parent = parent;
        // Copies the parent's month and unit, so the dialog opens on what is currently displayed.
        cbMonth.setSelectedItem(parent.txtMonth.getSelectedItem());
        txtCompanyUnit.setSelectedCompanyUnitID(parent.txtCompanyUnit.getSelectedCompanyUnitVO().getId());
        cbShowInactiveAccount.setSelected(parent.isShowInactiveGLAccount());
        cbShowSublevels.setSelected(parent.isShowSubLevelsOfGLAccounts());
        cbShowDefinitions.setSelected(parent.isShowDefinition());
        // -2.0 = preferred size, -1.0 = fill
        setLayout(new TableLayoutEx(new double[] { -2.0, -1.0 }, new double[] { -2.0,
                -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5,
                5));

        // Check boxes span both columns, 0 to 1, of their row; the labels sit in column 0 and
        // their fields in column 1.
        add(cbShowInactiveAccount, "0,0,1,0");
        add(cbShowSublevels, "0,1,1,1");
        add(cbShowDefinitions, "0,2,1,2");
        add(new JLabel(ManagementUtil.getString("GeneralLeaderPane.Date")), "0,3");
        add(cbMonth, "1,3");
        add(new JLabel(ManagementUtil.getString("ClosingStatementPrintSetting.CompanyUnit")), "0,4");
        add(txtCompanyUnit, "1,4");
        add(new JLabel(ManagementUtil.getString("GeneralLeaderPane.Language")), "0,5");
        add(txtLanguage, "1,5");
        // Row 6, holding the print-contents choice, appears only when the parent's showPrintType
        // is set; otherwise the combo stays on its first entry.
        if(parent.showPrintType){
            add(new JLabel(ManagementUtil.getString("ClosingStatementPrintSetting.PrintContents")), "0,6");
            add(txtPrintTrialBalance, "1,6");            
        }
        addPrintOption("PRINT_TRIAL_BALANCE", txtPrintTrialBalance);
    }

    public String getMonYear()
    {
        return monYear;
    }

}
