/*
 * Setup step that binds AccountStepPane to the GaDep field of the accounting settings, passing
 * null where other steps pass a code, then "C" and the flag true.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageDepreciationReservesAccountPane extends AccountStepPane {

	public PageDepreciationReservesAccountPane(SetupUI setupUI) {
		super(setupUI, CompanySettingsUtil.getString("PageDepreciationReservesAccountPane.DepreciationReserves"), null, "C", true);
	}

	@Override
	public String getAccount(AccountingSettingsVO vo) {
		return vo.getGaDep();
	}

	@Override
	public void setAccount(AccountingSettingsVO vo, String newValue) {
		vo.setGaDep(newValue);
	}
}
