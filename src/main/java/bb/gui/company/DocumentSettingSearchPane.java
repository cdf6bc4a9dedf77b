/*
 * A home-page search entry for document settings that builds a list view when asked for results,
 * with both paging and count taken from the server manager. The same localized label serves as the
 * entry name, window title and list header.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class DocumentSettingSearchPane extends HomePageBaseSearchPane {

	public DocumentSettingSearchPane() {
		super(CompanySettingsUtil
				.getString("CompanySettingHomePage.DocumentSettings"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		DocumentServerSettingListUI ui = new DocumentServerSettingListUI() {

			// firstIndex and maxLength pass straight through, so the list's paging maps one to one
			// onto the server query.
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.findAllDocumentServerSettings(firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.getAllDocumentServerSettings();
			}
		};

		ui.setTitle(CompanySettingsUtil
				.getString("CompanySettingHomePage.DocumentSettings"));
		ui.setHeaderTitle(CompanySettingsUtil
				.getString("CompanySettingHomePage.DocumentSettings"));

		return ui;
	}
}
