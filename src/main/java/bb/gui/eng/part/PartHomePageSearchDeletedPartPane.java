/*
 * Home-page button that opens a paged list of parts that includes deleted ones. Pages come from
 * findPartsWithDeleted and the total from getPartsWithDeletedCount. The returned PartListUI has no
 * quick-search pane, and its action manager reports parts as not addable.
 */
package bb.gui.eng.part;

import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PartHomePageSearchDeletedPartPane extends HomePageBaseSearchPane {

	public PartHomePageSearchDeletedPartPane() {
		super(EngineeringUtil.getString("PartHomePage.DeletedParts"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PartListUI ui = new PartListUI() {
			{
				// This instance initializer runs after the PartListUI constructor, so the
				// operation pane already exists when the quick-search pane is removed from it.
				getOperationPane().deleteQuickSearchPane();
			}

			protected AbstractActionManager createActionManager() {
				return new PartActionManager(this) {
					protected boolean isAddable() {
						return false;
					}
				};
			}

			public Collection queryFromServer(int startRow, int pageRowCount) throws ServerActionException {
				return EngServerActionManager.getInstance().findPartsWithDeleted(startRow, pageRowCount);
			}

			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getPartsWithDeletedCount();
			}

			public String getHeaderTitle() {
				return EngineeringUtil.getString("PartHomePage.DeletedParts");
			}
		};
		return ui;
	}

}
