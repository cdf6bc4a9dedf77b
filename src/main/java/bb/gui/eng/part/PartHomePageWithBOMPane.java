/*
 * Home-page button that opens a paged list of parts that have a bill of materials. The PartListUI
 * it returns is built with the false flag, fetches pages through findPartsWithBom and gets its
 * total from getPartsWithBomCount. Its titles come from resource strings.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PartHomePageWithBOMPane extends HomePageBaseSearchPane {

	public PartHomePageWithBOMPane() {
		super(EngineeringUtil.getString("PartHomePageWithBOMSearchPane.SearchButton"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PartListUI ui = new PartListUI(false) {
			// startRow and pageRowCount are forwarded unchanged, so the list's pager alone decides
			// which slice is fetched.
			public Collection queryFromServer(int startRow, int pageRowCount) throws ServerActionException {
				return EngServerActionManager.getInstance().findPartsWithBom(startRow, pageRowCount);
			}

			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getPartsWithBomCount();
			}
		};
		ui.setTitle(EngineeringUtil.getString("PartHomePageWithBOMSearchPane.ResultUI.Title"));
		ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageWithBOMSearchPane.ResultUI.HeaderTitle"));
		return ui;
	}
}
