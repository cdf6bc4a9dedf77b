/*
 * An account step for the unbilled income account. It binds AccountStepPane to the
 * UnbilledIncomeAccount field of AccountingSettingsVO.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.acc.AccountingUtil;

public class PageUnbilledIncomeAccountPane extends AccountStepPane
{
	public PageUnbilledIncomeAccountPane(SetupUI ui)
	{
		// The label is looked up in AccountingUtil under a key with the PageUnbilledAccountPane
		// prefix.
		super(ui, AccountingUtil.getString("PageUnbilledAccountPane.UnbilledIncomeAccount"), "RN", "C", false);
	}
	
	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getUnbilledIncomeAccount();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setUnbilledIncomeAccount(newValue);
	}
}
