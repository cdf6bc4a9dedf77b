/*
 * Home-page search pane that lists every print template. It returns an anonymous
 * PrintTemplateListUI whose paging callbacks get a page and the total count from the
 * company-settings server manager. Its quick-search and header titles reuse the pane's own
 * localized label.
 */
package bb.gui.company.printtemplate;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class CompanySettingHomePageSearchByPrintTemplatePane extends
		HomePageBaseSearchPane {

	public CompanySettingHomePageSearchByPrintTemplatePane() {
		super(CompanySettingsUtil
				.getString("CompanySettingHomePageSearchByPrintTemplatePane.2SearchPrintTemplate"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {

		PrintTemplateListUI ui = new PrintTemplateListUI() {

			// Passes the offset and page length unchanged to findAllPrintTemplate, so the list UI
			// alone decides which page is asked for.
			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.findAllPrintTemplate(firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.getAllPrintTemplateCount();
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				return CompanySettingsUtil
						.getString("CompanySettingHomePageSearchByPrintTemplatePane.2SearchPrintTemplate");
			}

			@Override
			public String getHeaderTitle() {
				return CompanySettingsUtil
						.getString("CompanySettingHomePageSearchByPrintTemplatePane.2SearchPrintTemplate");
			}

		};
		return ui;
	}

}
