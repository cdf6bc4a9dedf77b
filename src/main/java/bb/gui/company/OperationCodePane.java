/*
 * A home-page search pane titled with the localized operate-code label, whose search result is the
 * shared QuickActionCodeAssistUI instance.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class OperationCodePane extends HomePageBaseSearchPane {

	public OperationCodePane() {
		super(CompanySettingsUtil.getString("CompanySettingHomePage.OperateCode"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		QuickActionCodeAssistUI ui = QuickActionCodeAssistUI.getInstance();
		return ui;
	}

}
