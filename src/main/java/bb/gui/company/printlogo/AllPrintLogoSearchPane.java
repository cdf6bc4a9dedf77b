package bb.gui.company.printlogo;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * Search entry that lists every print logo, titled with the same localized string used for the
 * pane, the window title and the header.
 */
public class AllPrintLogoSearchPane extends HomePageBaseSearchPane {

	public AllPrintLogoSearchPane() {
		super(CompanySettingsUtil.getString("CompanySettingHomePage.AllPrintLogos"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PrintLogoListUI ui = new PrintLogoListUI() {
			// The paging arguments are ignored, so every call returns the full set of logos
			// regardless of firstIndex and maxLength.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().findAllPrintLogo();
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
