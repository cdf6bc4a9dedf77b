/*
 * Opens OverCarryProfitLossFirstUI only after the accounting settings show that a current-year
 * profit account is set. When that setting is empty, a message asks for it first and the method
 * returns null. Otherwise the window is shown and the base class result is returned.
 */
package bb.gui.acc.gl;

import bb.common.AccountingSettingsVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class GLHomePageOverCarryPLPane extends HomePageBaseSearchPane {

	public GLHomePageOverCarryPLPane() {
		super(AccountingUtil.getString("GLHomePageOverCarryPLPane.ButtonTitle"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		AccountingSettingsVO setting = CompanySettingServerActionManager.getInstance().getAccountingSettings();
		if (setting.getGaProfitForCurrentYear().isEmpty()) {
			CommonUI.showMessage(this, AccountingUtil.getString("GLHomePageOverCarryPLPane.PleaseSetProfitForTheCurrentYearFirst"));
			return null;
		} else {
			OverCarryProfitLossFirstUI ui = new OverCarryProfitLossFirstUI();
			ui.setVisible(true);
			return super.getSearchResultUI();
		}
	}
}
