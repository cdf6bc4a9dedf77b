/*
 * An account step for the purchase order debit account. It binds AccountStepPane to the
 * PoDebitAccount field of AccountingSettingsVO and adds a localized extra description.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PagePurchaseReceiveDebitAccountPane extends AccountStepPane
{
	public PagePurchaseReceiveDebitAccountPane(SetupUI ui)
	{
		// The localized label, the code strings and false go unchanged to AccountStepPane.
		super(ui, CompanySettingsUtil.getString("PagePurchaseReceiveDebitAccountPane.PurchaseOrderDebitAccount"), "AC", "D", false);
	}

	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getPoDebitAccount();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setPoDebitAccount(newValue);
	}

	/**
	 * Overrides the base extra description with text that explains this account.
	 */
	public String getExtraDescription()
	{
		return CompanySettingsUtil.getString("PagePurchaseReceiveDebitAccountPane.Itwilldebitthisaccountforwhatisbought");
	}
}
