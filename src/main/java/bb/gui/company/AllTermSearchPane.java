/*
 * Search pane with no input field that opens a paged list of all terms.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class AllTermSearchPane extends HomePageBaseSearchPane {
	public AllTermSearchPane() {
		super(CompanySettingsUtil.getString("AllTermSearchPane.AllTerm"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The list pulls each page through findAllTerms using the requested index and length, and
		// its total comes from getAllTermsCount.
		TermListUI ui = new TermListUI() {
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().findAllTerms(firstIndex,
						maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().getAllTermsCount();
			}
		};
		// The title and the header reuse the pane's own label string.
		ui.setTitle(CompanySettingsUtil.getString("AllTermSearchPane.AllTerm"));
		ui.setHeaderTitle(CompanySettingsUtil.getString("AllTermSearchPane.AllTerm"));
		return ui;
	}
}
