/*
 * Setup step that binds AccountStepPane to the GaCogs field of the accounting settings, passing
 * the codes "EG" and "D" and the flag false along with the title.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageCogsAccountPane extends AccountStepPane {

    public PageCogsAccountPane(SetupUI ui) {
        super(ui, CompanySettingsUtil.getString("PageCogsAccountPane.COGS"), "EG", "D", false);
    }

    @Override
    public String getAccount(AccountingSettingsVO vo) {
        return vo.getGaCogs();
    }

    @Override
    public void setAccount(AccountingSettingsVO vo, String newValue) {
        vo.setGaCogs(newValue);
    }
}
