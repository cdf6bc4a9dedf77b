/*
 * Home-page button that opens a paged list of the parts chosen by the server's findPartsWithWi
 * query. The PartListUI it returns is built with the false flag and gets its total from
 * getPartsWithWiCount. Its titles come from resource strings.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PartHomePageWithWIPane extends HomePageBaseSearchPane {

	public PartHomePageWithWIPane() {
		super(EngineeringUtil.getString("PartHomePageWithWISearchPane.SearchButton"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PartListUI ui = new PartListUI(false) {
			// startRow and pageRowCount are forwarded unchanged, so the list's pager alone decides
			// which slice is fetched.
			public Collection queryFromServer(int startRow, int pageRowCount) throws ServerActionException {
				return EngServerActionManager.getInstance().findPartsWithWi(startRow, pageRowCount);
			}

			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getPartsWithWiCount();
			}
		};
		ui.setTitle(EngineeringUtil.getString("PartHomePageWithWISearchPane.ResultUI.Title"));
		ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageWithWISearchPane.ResultUI.HeaderTitle"));
		return ui;
	}
}
