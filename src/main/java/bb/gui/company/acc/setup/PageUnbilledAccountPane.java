/*
 * An account step for the unbilled account. It binds AccountStepPane to the UnbilledAccount field
 * of AccountingSettingsVO.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.acc.AccountingUtil;

public class PageUnbilledAccountPane extends AccountStepPane
{
	public PageUnbilledAccountPane(SetupUI ui)
	{
		// The label comes from AccountingUtil's strings, not from CompanySettingsUtil like most
		// pages here.
		super(ui, AccountingUtil.getString("PageUnbilledAccountPane.UnbilledAccount"), "AC", "D", false);
	}
	
	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getUnbilledAccount();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setUnbilledAccount(newValue);
	}
}
