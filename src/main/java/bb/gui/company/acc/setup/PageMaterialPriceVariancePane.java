/*
 * Specialises the material variance pane for the direct-material price variance account. It
 * supplies the title and label text and maps the account number to the VO's direct-material price
 * variance field. The owning inventory cost method pane passes itself in and calls initData and
 * checkError on this pane when the method is "STANDARD".
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageMaterialPriceVariancePane extends AbstractMaterialVariancePagePane {

    public PageMaterialPriceVariancePane(PageInventoryCostMethodPane inventoryCostMethodPane) {
        super(inventoryCostMethodPane);
    }

    @Override
    public String getTitle() {
        return CompanySettingsUtil.getString("PageMaterialPriceVariancePane.Title");
    }

    @Override
    public String getAccountLabelString() {
        return CompanySettingsUtil.getString("PageMaterialPriceVariancePane.Account");
    }

    @Override
    public String getAccountNumber(AccountingSettingsVO vo) {
        return vo.getDirectMaterialPriceVarianceAccount();
    }

    @Override
    public void setAccountNumber(AccountingSettingsVO vo, String accountNumber) {
        vo.setDirectMaterialPriceVarianceAccount(accountNumber);
    }
}
