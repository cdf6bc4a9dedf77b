/*
 * A setup step for the next check number, kept in the GaCheckNo field of AccountingSettingsVO. The
 * localized label and a true flag are passed to AbstractPageInputPane.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageNextCheckNumberPane
extends AbstractPageInputPane
{
	public PageNextCheckNumberPane(SetupUI ui)
	{
		super(ui, CompanySettingsUtil.getString("PageNextCheckNumberPane.NextCheckNumber"), true);
	}
	
	public String getValueFromVO(AccountingSettingsVO vo)
	{
		return vo.getGaCheckNo();
	}

	public void setValueToVO(AccountingSettingsVO vo, String newValue)
	{
		vo.setGaCheckNo(newValue);
	}

	/**
	 * There is no business rule for this value and no input check. checkInput accepts every entry.
	 */
	public void checkBusinessError(AccountingSettingsVO vo)
	{
		// no op
	}

	public boolean checkInput(String input)
	{
		return true;
	}

}
