/*
 * Home-page search button that opens a paged list of on-hold parts. getSearchResultUI builds an
 * anonymous PartListUI, created with the false flag, that fetches each page through
 * findPartsOnHold and gets its total from getPartsCountByOnHold. The titles come from resource
 * strings.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PartHomePageOnHoldPane extends HomePageBaseSearchPane {
	public PartHomePageOnHoldPane() {
		super(EngineeringUtil.getString("PartHomePageOnHoldSearchPane.SearchButton"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PartListUI ui = new PartListUI(false) {
			// startRow and pageRowCount are passed through unchanged, so the list's own pager
			// decides which slice is fetched.
			public Collection queryFromServer(int startRow, int pageRowCount) throws ServerActionException {
				return EngServerActionManager.getInstance().findPartsOnHold(startRow, pageRowCount);
			}
			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getPartsCountByOnHold();
			}
		};
		ui.setTitle(EngineeringUtil.getString("PartHomePageOnHoldSearchPane.ResultUI.Title"));
		ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageOnHoldSearchPane.ResultUI.HeaderTitle"));
		return ui;
	}
}
