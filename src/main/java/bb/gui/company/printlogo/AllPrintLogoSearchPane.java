/*
 * A search-pane entry that opens a paged list of every print logo, titled with the same localized
 * string. Each page request fetches the full logo collection from the server and slices it on the
 * client, while the total count comes from a separate server call.
 */
package bb.gui.company.printlogo;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AllPrintLogoSearchPane extends HomePageBaseSearchPane {

	public AllPrintLogoSearchPane() {
		super(CompanySettingsUtil.getString("CompanySettingHomePage.AllPrintLogos"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PrintLogoListUI ui = new PrintLogoListUI() {
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				List all = new ArrayList(CompanySettingServerActionManager.getInstance().findAllPrintLogo());
				// Clamps the start index into 0..size, so a negative index starts at 0 and an
				// index past the end yields an empty page.
				int from = Math.min(Math.max(firstIndex, 0), all.size());
				// Adds in long so a huge maxLength such as Integer.MAX_VALUE cannot overflow, and
				// keeps the end no lower than the start. For example, with 5 logos, firstIndex 3
				// and maxLength 10, the range is 3..5; a negative maxLength gives an empty page.
				int to = (int) Math.max(from, Math.min((long) from + maxLength, all.size()));
				return new ArrayList(all.subList(from, to));
			}

			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().getAllPrintLogoCount();
			}
		};
		ui.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.AllPrintLogos"));
		ui.setHeaderTitle(CompanySettingsUtil.getString("CompanySettingHomePage.AllPrintLogos"));
		return ui;
	}
}
