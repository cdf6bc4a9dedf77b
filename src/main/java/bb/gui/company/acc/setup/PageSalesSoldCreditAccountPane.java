/*
 * An account step for the sales order credit account. It binds AccountStepPane to the
 * SoCreditAccount field of AccountingSettingsVO and adds a localized extra description.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageSalesSoldCreditAccountPane extends AccountStepPane
{
	public PageSalesSoldCreditAccountPane(SetupUI ui)
	{
		// The localized label, the code strings and false go unchanged to AccountStepPane.
		super(ui, CompanySettingsUtil.getString("PageSalesSoldCreditAccountPane.SalesOrderCreditAccount"), "AC", "D", false);
	}
	
	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getSoCreditAccount();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setSoCreditAccount(newValue);
	}

	/**
	 * Overrides the base extra description with text that explains this account.
	 */
	public String getExtraDescription()
	{
		return CompanySettingsUtil.getString("PageSalesSoldCreditAccountPane.accountforwhatissold");
	}

}
