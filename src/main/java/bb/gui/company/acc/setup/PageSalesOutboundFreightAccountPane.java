/*
 * An account step for sales outbound freight. It binds AccountStepPane to the GaOutboundFreight
 * field of AccountingSettingsVO and adds a localized extra description.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageSalesOutboundFreightAccountPane extends AccountStepPane
{
	public PageSalesOutboundFreightAccountPane(SetupUI ui)
	{
		// The localized label, the code strings and true go unchanged to AccountStepPane.
		super(ui, CompanySettingsUtil.getString("PageSalesOutboundFreightAccountPane.SalesOutboundFreight"), "R", "C", true);
	}
	
	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getGaOutboundFreight();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setGaOutboundFreight(newValue);
	}

	/**
	 * Overrides the base extra description with text that explains this account.
	 */
	public String getExtraDescription()
	{
		return CompanySettingsUtil.getString("PageSalesOutboundFreightAccountPane.AccountforSalesOutboundFreight");
	}
}
