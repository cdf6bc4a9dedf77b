/*
 * Setup step that binds AccountStepPane's account handling to the ArWireFeeAccount field of the
 * accounting settings.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageArBankTransferFeeAccountPane extends AccountStepPane {

    public PageArBankTransferFeeAccountPane(SetupUI ui) {
        // The codes "EN" and "D" and the flag true are passed unchanged to AccountStepPane, which
        // decides how they are checked.
        super(ui, CompanySettingsUtil.getString("PageArBankTransferFeeAccountPane.AccountsReceivableBankTransferFee"), "EN", "D", true);
    }

    @Override
    public String getAccount(AccountingSettingsVO vo) {
        return vo.getArWireFeeAccount();
    }

    @Override
    public void setAccount(AccountingSettingsVO vo, String newValue) {
        vo.setArWireFeeAccount(newValue);
    }
}
