/*
 * Setup step that binds AccountStepPane to the GaCogsContra field of the accounting settings,
 * passing the codes "EG" and "D" and the flag false along with the title.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageCogsContraAccountPane extends AccountStepPane {

    public PageCogsContraAccountPane(SetupUI ui) {
        super(ui, CompanySettingsUtil.getString("PageCogsContraAccountPane.COGSContra"), "EG", "D", false);
    }

    @Override
    public String getAccount(AccountingSettingsVO vo) {
        return vo.getGaCogsContra();
    }

    @Override
    public void setAccount(AccountingSettingsVO vo, String newValue) {
        vo.setGaCogsContra(newValue);
    }
}
