/*
 * Home-page entry whose result is an add dialog wrapping a new AddSystemUserGroupPane, with that
 * pane's title used for both the entry and the dialog.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class HomePageUserGroupCreatePane extends
		HomePageBaseSearchPane {

	public HomePageUserGroupCreatePane() {
		super(AddSystemUserGroupPane.getTitle());
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return AddUI.createAddDialog(new AddSystemUserGroupPane(), AddSystemUserGroupPane.getTitle());
	}

}
