/*
 * Search pane with one text field that opens a paged zip code list filtered by the entered input.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class AllZipCodeSearchPane extends HomePageSingleTextFieldSearchPane {
	public AllZipCodeSearchPane() {
		super(CompanySettingsUtil.getString("CompanySettingHomePage.AllZipCode"),true);
	}

	/**
	 * This overload receives the search text as input. It is final so the anonymous list can reuse
	 * it for every page and count query.
	 */
	@Override
	public ClientUI getSearchResultUI(final String input)
			throws ServerActionException {
		ZipCodeListUI ui = new ZipCodeListUI() {
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().findAllZipCode(input,
						firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().getAllZipCodeCount(input);
			}
		};
		// Unlike the buyer code search, the title does not include the input text.
		ui.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.AllZipCode"));
		ui.setHeaderTitle(CompanySettingsUtil.getString("CompanySettingHomePage.AllZipCode"));
		return ui;
	}
}
