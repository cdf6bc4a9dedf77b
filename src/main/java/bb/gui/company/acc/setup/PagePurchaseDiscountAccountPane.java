/*
 * An account step for the purchase discount account. It reads and writes the GaPurchaseDiscount
 * field of AccountingSettingsVO.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;

public class PagePurchaseDiscountAccountPane extends AccountStepPane
{
	public PagePurchaseDiscountAccountPane(SetupUI setupUI)
	{
		// The title is a fixed literal, not a localized lookup like most pages here.
		super(setupUI, "Purchase Discount", "LC", "C", true);
	}

	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getGaPurchaseDiscount();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setGaPurchaseDiscount(newValue);
	}

}
