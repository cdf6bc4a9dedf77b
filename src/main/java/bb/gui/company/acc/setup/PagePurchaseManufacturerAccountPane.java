/*
 * An account step for the manufacturer purchase order debit account. It binds AccountStepPane to
 * the MpoDebitAccount field of AccountingSettingsVO and replaces the page description.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PagePurchaseManufacturerAccountPane extends AccountStepPane
{
	public PagePurchaseManufacturerAccountPane(SetupUI ui)
	{
		// The localized label, the code strings and false go unchanged to AccountStepPane.
		super(ui, CompanySettingsUtil.getString("PagePurchaseManufacturerAccountPane.ManufacturerPurchaseOrderDebitAccount"), "AC", "D", false);
	}
	
	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getMpoDebitAccount();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setMpoDebitAccount(newValue);
	}

	/**
	 * Overrides the base description, not the extra description used on sibling pages.
	 */
	public String getDescription()
	{
		return CompanySettingsUtil.getString("PagePurchaseManufacturerAccountPane.ManufacturerDescription");
	}
	
}
