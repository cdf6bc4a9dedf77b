/*
 * Home page entry for accounting settings that fetches them from the server when the search runs.
 * If the server returns a VO, an AccountingSettingUI is filled from it and returned. If it returns
 * null, a not-exist message is shown on this pane and null is returned.
 */
package bb.gui.company;

import bb.common.AccountingSettingsVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class AccountingSettingSearchPane  extends HomePageBaseSearchPane{

	public AccountingSettingSearchPane() {
		super(CompanySettingsUtil.getString("CompanySettingHomePage.AccountingSettings"));
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
		if(vo == null) {
			CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanySettingHomePage.NotExist"));
			return null;
		}else{
			AccountingSettingUI ui = new AccountingSettingUI();
			// The screen gets its data only through setVO, so it is filled before being returned.
			ui.setVO(vo);
			return ui;
		}
	}

}
