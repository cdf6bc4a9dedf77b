/*
 * Setup step that binds AccountStepPane to the GaEmployeeLabor field of the accounting settings,
 * passing the codes "E" and "D" and the flag true along with the title.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageEmployeeLaborAccountPane extends AccountStepPane {

    public PageEmployeeLaborAccountPane(SetupUI ui) {
        super(ui, CompanySettingsUtil.getString("PageEmployeeLaborAccountPane.EmployeeLabor"), "E", "D", true);
    }

    @Override
    public String getAccount(AccountingSettingsVO vo) {
        return vo.getGaEmployeeLabor();
    }

    @Override
    public void setAccount(AccountingSettingsVO vo, String newValue) {
        vo.setGaEmployeeLabor(newValue);
    }

    @Override
    public String getDescription() {
        // The description comes from a key in the PagePurchaseManufacturerAccountPane group rather
        // than from this pane's own group.
        return CompanySettingsUtil.getString("PagePurchaseManufacturerAccountPane.EmployeeLaborAccountPaneDescription");
    }
}
