/*
 * Provides a single home-page button that opens the list of open engineering change requests. The
 * anonymous list subclass gets its total count and each page from the server manager's
 * open-request calls, sending the client language code and the paging bounds.
 */
package bb.gui.eng.ecr;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class EcrHomePageOpenSearchPane extends HomePageBaseSearchPane {
	public EcrHomePageOpenSearchPane() {
		super(EngineeringUtil.getString("EcrHomePageOpenSearchPane.SearchButton"));//$NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {

		// The false argument sets the list's mecr flag, which EcrListUI only stores and exposes.
		EcrListUI ui = new EcrListUI(false) {

			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getOpenECRequestsCount();
			}

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {

				return EngServerActionManager.getInstance().findOpenECRequest(
						ClientContext.getLanguageCode(), firstIndex, length);
			}

			public String getHeaderTitle() {
				return EngineeringUtil.getString("EcrHomePageOpenSearchPane.HeaderTitle");//$NON-NLS-1$
			}
		};
		// The window title is set here, after construction, and is separate from the header title
		// that getHeaderTitle returns.
		ui.setTitle(EngineeringUtil.getString("EcrHomePageOpenSearchPane.Title"));//$NON-NLS-1$
		return ui;
	}
}
