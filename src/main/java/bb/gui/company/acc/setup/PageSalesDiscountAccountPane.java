/*
 * An account step for the sales discount account. It reads and writes the ArDiscountAccount field
 * of AccountingSettingsVO.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;

public class PageSalesDiscountAccountPane extends AccountStepPane
{
	public PageSalesDiscountAccountPane(SetupUI setupUI)
	{
		// The title is a fixed literal, not a localized lookup like most pages here.
		super(setupUI, "Sales Discount", "E", "D", true);
	}

	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getArDiscountAccount();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setArDiscountAccount(newValue);
	}

}
