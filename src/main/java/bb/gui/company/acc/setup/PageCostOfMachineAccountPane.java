/*
 * Setup step that binds AccountStepPane to the GaWoic field of the accounting settings, titled
 * with the cost of production text and passing the codes "AC" and "D" and the flag false.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageCostOfMachineAccountPane extends AccountStepPane {

	public PageCostOfMachineAccountPane(SetupUI ui) {
		super(ui, CompanySettingsUtil.getString("PageCostOfProductionAccountPane.CostofProduction"), "AC", "D", false);
	}

	@Override
	public String getAccount(AccountingSettingsVO vo) {
		return vo.getGaWoic();
	}

	@Override
	public void setAccount(AccountingSettingsVO vo, String newValue) {
		vo.setGaWoic(newValue);
	}

	@Override
	public String getDescription() {
		// The description text is formatted with this step's own title filled in.
		return CompanySettingsUtil.getString("PageCostOfProductionAccountPane.SetupWCforCompany", getTitle());
	}
}
