/*
 * An account step for purchase inbound freight. It binds AccountStepPane to the GaInboundFreight
 * field of AccountingSettingsVO and adds a localized extra description.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PagePurchaseInboundFreightAccountPane extends AccountStepPane
{
	public PagePurchaseInboundFreightAccountPane(SetupUI ui)
	{
		// The localized label, the code strings and true go unchanged to AccountStepPane.
		super(ui, CompanySettingsUtil.getString("PagePurchaseInboundFreightAccountPane.PurchaseInboundFreight"), "E", "D", true);
	}
	
	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getGaInboundFreight();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setGaInboundFreight(newValue);
	}

	/**
	 * Overrides the base extra description with text that explains this account.
	 */
	public String getExtraDescription()
	{
		return CompanySettingsUtil.getString("PagePurchaseInboundFreightAccountPane.AccountforPurchaseInboundFreight");
	}
}
