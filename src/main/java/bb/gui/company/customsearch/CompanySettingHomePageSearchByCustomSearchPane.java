/*
 * A home-page entry that lists every custom search in a paged table. Each page request fetches the
 * full list from the server and slices out the requested window. Quick search ignores its text and
 * returns the same pages and count as the plain listing. Both titles use the same localized label.
 */
package bb.gui.company.customsearch;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CompanySettingHomePageSearchByCustomSearchPane extends
		HomePageBaseSearchPane {

	public CompanySettingHomePageSearchByCustomSearchPane() {
		super(CompanySettingsUtil.getString("CompanySettingHomePageSearchByCustomSearchPane.2SearchCustomSearch"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		CustomSearchListUI ui = new CustomSearchListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// Paging is done on the client, so every page request pulls the whole list.
				List all = new ArrayList(CompanySettingServerActionManager
						.getInstance().findAllCustomSearch());
				// The start is clamped into [0, size]. For example, firstIndex 20 with maxLength
				// 10 over 25 rows gives from 20 and to 25, which is 5 rows.
				int from = Math.min(Math.max(firstIndex, 0), all.size());
				// The long sum keeps from + maxLength from overflowing. A negative maxLength gives
				// to == from, which is an empty page.
				int to = (int) Math.max(from,
						Math.min((long) from + maxLength, all.size()));
				// The slice is copied so that the returned page does not share a view of the full
				// list.
				return new ArrayList(all.subList(from, to));
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.getAllCustomSearchCount();
			}

			@Override
			public Collection getDataOnQuickSearch(String searchText,
					int firstIndex, int length) throws ServerActionException {
				// The search text is dropped, so a quick search shows the unfiltered page.
				return queryFromServer(firstIndex, length);
			}

			@Override
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.getAllCustomSearchCount();
			}


			@Override
			public String getQuickSearchTitle(String searchText) {
				return CompanySettingsUtil.getString(
						"CompanySettingHomePageSearchByCustomSearchPane.2SearchCustomSearch");
			}

			@Override
			public String getHeaderTitle() {
				return CompanySettingsUtil.getString(
						"CompanySettingHomePageSearchByCustomSearchPane.2SearchCustomSearch");
			}
		};
		return ui;
	}
}
