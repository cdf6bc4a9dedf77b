/*
 * An account step for sales order prepayments. It binds AccountStepPane to the SalesOrderPrepay
 * field of AccountingSettingsVO and adds a localized extra description.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageSalesPrepayAccountPane extends AccountStepPane
{
	public PageSalesPrepayAccountPane(SetupUI ui)
	{
		// The localized label, the code strings and true go unchanged to AccountStepPane.
		super(ui, CompanySettingsUtil.getString("PageSalesPrepayAccountPane.SalesPrepayAccount"), "LC", "C", true);
	}

	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getSalesOrderPrepay();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setSalesOrderPrepay(newValue);
	}

	/**
	 * Overrides the base extra description with text that explains this account.
	 */
	public String getExtraDescription()
	{
		return CompanySettingsUtil.getString("PageSalesPrepayAccountPane.Accountsalesorderreceivedpaymentinadvance");
	}
}
