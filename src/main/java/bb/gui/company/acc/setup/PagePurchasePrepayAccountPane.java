/*
 * An account step for purchase order prepayments. It binds AccountStepPane to the
 * PurchaseOrderPrepay field of AccountingSettingsVO and adds a localized extra description.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PagePurchasePrepayAccountPane extends AccountStepPane
{
	public PagePurchasePrepayAccountPane(SetupUI ui)
	{
		// The localized label, the code strings and true go unchanged to AccountStepPane.
		super(ui, CompanySettingsUtil.getString("PagePurchasePrepayAccountPane.PurchasePrepayAccount"), "AC", "D", true);
	}

	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getPurchaseOrderPrepay();
	} 

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setPurchaseOrderPrepay(newValue);
	}

	/**
	 * Overrides the base extra description with text that explains this account.
	 */
	public String getExtraDescription()
	{
		return CompanySettingsUtil.getString("PagePurchasePrepayAccountPane.Accountpurchaseorderpaidinadvance");
	}

}
