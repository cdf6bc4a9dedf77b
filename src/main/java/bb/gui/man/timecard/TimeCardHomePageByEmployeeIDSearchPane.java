/*
 * Searches open time cards by a like-match on employee id entered in one text field. The returned
 * list runs its first count and page queries with that input. A later quick search from the list
 * runs the same count and find calls with the new text instead. The header and stored search text
 * are set from the original input after the list is built.
 */
package bb.gui.man.timecard;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class TimeCardHomePageByEmployeeIDSearchPane extends
		HomePageSingleTextFieldSearchPane {
	public TimeCardHomePageByEmployeeIDSearchPane() {
		super(ManufacturingUtil.getString("TimeCardHomePageByEmployeeIDSearchPane.Super"), true);
	}

	/**
	 * input is final so the anonymous list can capture it for the page and count calls it makes
	 * later.
	 */
	protected ClientUI getSearchResultUI(final String input)
			throws ServerActionException {
		TimeCardListUI ui = new TimeCardListUI() {
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return ManServerActionManager.getInstance()
						.findOpenTimeCardsByEmployeeLike(input, firstIndex,
								maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance()
						.getOpenTimeCardsCountByEmployeeLike(input);
			}

			// Quick search drops the original input and matches only the newly typed text against
			// employee ids.
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return ManServerActionManager.getInstance()
						.getOpenTimeCardsCountByEmployeeLike(searchText);
			}

			public Collection getDataOnQuickSearch(String searchText,
					int firstIndex, int length) throws ServerActionException {
				return ManServerActionManager.getInstance()
						.findOpenTimeCardsByEmployeeLike(searchText, firstIndex,
								length);
			}

			public String getQuickSearchTitle(String searchText) {
				return ManufacturingUtil.getString("TimeCardHomePageByEmployeeIDSearchPane.HeaderTitle", searchText);
			}

			public String getTitle() {
				return ManufacturingUtil.getString("TimeCardHomePageByEmployeeIDSearchPane.Title");
			}
		};
		// The header shows the original input, formatted through the same resource string that
		// getQuickSearchTitle uses for later searches.
		ui.setHeaderTitle(ManufacturingUtil.getString("TimeCardHomePageByEmployeeIDSearchPane.HeaderTitle", input));
		ui.setSearchText(input);
		return ui;
	}
}
