/*
 * Setup step that binds AccountStepPane to the GaExchangeGainsAndLoss field of the accounting
 * settings, passing the codes "EN" and "D" and the flag false along with the title.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageExchangeGainLossAccountPane extends AccountStepPane {

    public PageExchangeGainLossAccountPane(SetupUI ui) {
        super(ui, CompanySettingsUtil.getString("PageExchangeGainLossAccountPane.ExchangeGainLossAccount"), "EN", "D", false);
    }

    @Override
    public String getAccount(AccountingSettingsVO vo) {
        return vo.getGaExchangeGainsAndLoss();
    }

    @Override
    public void setAccount(AccountingSettingsVO vo, String newValue) {
        vo.setGaExchangeGainsAndLoss(newValue);
    }
}
