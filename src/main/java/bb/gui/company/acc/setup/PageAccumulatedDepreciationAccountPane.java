/*
 * A setup step for the fixed-asset accumulated depreciation account, which getAccount and
 * setAccount map to the asset depreciation credit account in the accounting settings.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageAccumulatedDepreciationAccountPane extends AccountStepPane {

	public PageAccumulatedDepreciationAccountPane(SetupUI ui) {
		super(ui, CompanySettingsUtil.getString("PageAccumulatedDepreciationAccountPane.FixedAssetsAccumulatedDepreciationAccount"), "AF", "C", false);
	}
	
	@Override
	public String getAccount(AccountingSettingsVO vo) {
		return vo.getAssetDeprCreditAccount();
	}

	@Override
	public void setAccount(AccountingSettingsVO vo, String newValue) {
		vo.setAssetDeprCreditAccount(newValue);
	}

	@Override
	public String getDescription() {
		// The description text is built with this step's title as its argument.
		return CompanySettingsUtil.getString("PageAccumulatedDepreciationAccountPane.SetupFixedAssets", getTitle());
	}
}
