/*
 * Opens the data-filter window only for users holding SYSTEM_MANAGER permission. Anyone else gets
 * a no-permission message, and getSearchResultUI returns null, which callers must handle.
 */
package bb.gui.company;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import custom.DataFilterUI;

public class DataFilterHomePage extends HomePageBaseSearchPane {

	public DataFilterHomePage() {
		super(GeneralUtil.getString("General.DataFilter"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		if (PermissionPanel.containPermission("SYSTEM_MANAGER")) {
			DataFilterUI ui = new DataFilterUI();
			return ui;
		}else{
			CommonUI.showMessage(this, GeneralUtil.getString("PPanel.NoPermission"));
		}
		return null;
	}
}
