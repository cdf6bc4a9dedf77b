/*
 * An account step for profit of the current year. It binds AccountStepPane to the
 * GaProfitForCurrentYear field of AccountingSettingsVO.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageProfitForTheCurrentYearPane extends AccountStepPane
{
	public PageProfitForTheCurrentYearPane(SetupUI ui)
	{
		// The two code strings and false are passed unchanged to AccountStepPane, which interprets
		// them.
		super(ui, CompanySettingsUtil.getString("PageProfitForTheCurrentYearPane.ProfitForTheCurrentYear"), "QN", "C", false);	
	}

	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getGaProfitForCurrentYear();
	}

	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setGaProfitForCurrentYear(newValue);
	}
}
