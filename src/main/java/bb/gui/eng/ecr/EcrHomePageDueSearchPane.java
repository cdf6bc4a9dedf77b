/*
 * Provides a single home-page button that opens the list of due engineering change requests. The
 * anonymous list subclass gets its total count and each page from the server manager's due-request
 * calls, sending the client language code and the paging bounds.
 */
package bb.gui.eng.ecr;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class EcrHomePageDueSearchPane extends HomePageBaseSearchPane {
	public EcrHomePageDueSearchPane() {
		super(EngineeringUtil.getString("EcrHomePageDueSearchPane.SearchButton"));//$NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {

		// The false argument sets the list's mecr flag, which EcrListUI only stores and exposes.
		EcrListUI ui = new EcrListUI(false) {

			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getDueECRequestsCount();
			}

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {

				return EngServerActionManager.getInstance().findDueECRequest(
						ClientContext.getLanguageCode(), firstIndex, length);
			}

			public String getHeaderTitle() {
				return EngineeringUtil.getString("EcrHomePageDueSearchPane.HeaderTitle");//$NON-NLS-1$
			}
		};
		// The window title is set here, after construction, and is separate from the header title
		// that getHeaderTitle returns.
		ui.setTitle(EngineeringUtil.getString("EcrHomePageDueSearchPane.Title"));//$NON-NLS-1$
		return ui;
	}
}
