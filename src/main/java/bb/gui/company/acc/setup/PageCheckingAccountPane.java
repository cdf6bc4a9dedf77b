/*
 * Setup step that binds AccountStepPane to the GaChecking field of the accounting settings,
 * passing the codes "AC" and "D" and the flag false along with the title.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageCheckingAccountPane extends AccountStepPane {

    public PageCheckingAccountPane(SetupUI ui) {
        super(ui, CompanySettingsUtil.getString("PageArBankTransferFeeAccountPane.CurrentCheckingAccount"), "AC", "D", false);
    }

    @Override
    public String getAccount(AccountingSettingsVO vo) {
        return vo.getGaChecking();
    }

    @Override
    public void setAccount(AccountingSettingsVO vo, String newValue) {
        vo.setGaChecking(newValue);
    }
}
