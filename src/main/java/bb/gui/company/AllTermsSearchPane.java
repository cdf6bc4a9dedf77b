/*
 * Search pane with no input field that opens a list of terms and conditions records.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class AllTermsSearchPane extends HomePageBaseSearchPane {
	public AllTermsSearchPane() {
		super(CompanySettingsUtil.getString("PrintLogoAddPane.AllTermsConditions"));
	}
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The list's rows come from findAllTermsConditions and its total from
		// getAllTermsConditionsCount.
		TermsListUI ui = new TermsListUI() {
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().findAllTermsConditions();
			}

			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.getAllTermsConditionsCount();
			}
		};
		// The title and the header share the string key that the constructor passes as the pane's
		// label.
		ui.setTitle(CompanySettingsUtil.getString("PrintLogoAddPane.AllTermsConditions"));
		ui.setHeaderTitle(CompanySettingsUtil.getString("PrintLogoAddPane.AllTermsConditions"));
		return ui;
	}
}
