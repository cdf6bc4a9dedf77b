/*
 * Setup step that binds AccountStepPane to the GaScrap field of the accounting settings, passing
 * the codes "EG" and "D" and the flag false along with the title.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageCogsScrapAccountPane extends AccountStepPane {

    public PageCogsScrapAccountPane(SetupUI ui) {
        super(ui, CompanySettingsUtil.getString("PageCogsScrapAccountPane.COGSScrap"), "EG", "D", false);
    }

    @Override
    public String getAccount(AccountingSettingsVO vo) {
        return vo.getGaScrap();
    }

    @Override
    public void setAccount(AccountingSettingsVO vo, String newValue) {
        vo.setGaScrap(newValue);
    }
}
