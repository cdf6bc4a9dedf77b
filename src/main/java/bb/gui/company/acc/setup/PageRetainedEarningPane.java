/*
 * An account step for retained earnings. It binds AccountStepPane to the CurrentRetainedEarning
 * field of AccountingSettingsVO.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageRetainedEarningPane extends AccountStepPane
{
	public PageRetainedEarningPane(SetupUI ui)
	{
		// The localized label, the two code strings and false go unchanged to AccountStepPane.
		super(ui, CompanySettingsUtil.getString("PageRetainedEarningPane.RetainedEarnings"), "QR", "C", false);	
	}

	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getCurrentRetainedEarning();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setCurrentRetainedEarning(newValue);
	}
}
