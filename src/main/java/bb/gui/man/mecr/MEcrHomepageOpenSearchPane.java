/*
 * Lists all open manufacturer change requests in a paged EcrListUI with no user input. The same
 * localized string serves as the button text, the title and the header. The list defines only a
 * total count and a paged query, and removes its quick-search pane.
 */
package bb.gui.man.mecr;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecr.EcrListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class MEcrHomepageOpenSearchPane extends HomePageBaseSearchPane {

	public MEcrHomepageOpenSearchPane() {
		super(EngineeringUtil.getString("MEcrHomePage.AllOpenMECR"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		EcrListUI ui = new EcrListUI(true) {
			{
				// Instance initializer; it runs after the EcrListUI constructor has created the
				// operation pane.
				getOperationPane().deleteQuickSearchPane();
			}

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance()
						.getOpenManufacturerECRequestsCount();
			}

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				// Fetches one page, from firstIndex for length rows, in the client's language.
				return ManServerActionManager.getInstance()
						.findOpenManufacturerECRequest(
								ClientContext.getLanguageCode(), firstIndex,
								length);
			}
		};
		ui.setTitle(EngineeringUtil.getString("MEcrHomePage.AllOpenMECR"));
		ui.setHeaderTitle(EngineeringUtil.getString("MEcrHomePage.AllOpenMECR"));
		return ui;
	}

}
