/*
 * Setup step that binds AccountStepPane to the GaBusinessIncome field of the accounting settings,
 * passing it the codes "RN" and "C" and the flag false along with the title.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageBusinessIncomeAccountPane extends AccountStepPane {

    public PageBusinessIncomeAccountPane(SetupUI ui) {
        super(ui, CompanySettingsUtil.getString("PageBusinessIncomeAccountPane.BusinessIncome"), "RN", "C", false);
    }

    @Override
    public String getAccount(AccountingSettingsVO vo) {
        return vo.getGaBusinessIncome();
    }

    @Override
    public void setAccount(AccountingSettingsVO vo, String newValue) {
        vo.setGaBusinessIncome(newValue);
    }
}
