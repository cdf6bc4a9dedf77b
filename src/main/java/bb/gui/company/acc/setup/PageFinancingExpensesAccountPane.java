/*
 * Binds an account-selection setup step to the financing expenses account of the accounting
 * settings. The base step pane reads the value through getAccount and stores edits back through
 * setAccount.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageFinancingExpensesAccountPane extends AccountStepPane {

    public PageFinancingExpensesAccountPane(SetupUI ui) {
        super(ui,CompanySettingsUtil.getString("PageFinancingExpensesAccountPane.FinancingExpenses"),"RO","C",true);
    }

    @Override
    public String getAccount(AccountingSettingsVO vo) {
       return vo.getFinancingExpensesAccount();
    }

    @Override
    public void setAccount(AccountingSettingsVO vo, String newValue) {
        vo.setFinancingExpensesAccount(newValue);
    }

  
}
