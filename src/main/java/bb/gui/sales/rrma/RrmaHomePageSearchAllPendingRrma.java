/*
 * Home-page entry that lists all open RRMAs in an anonymous RRMAListUI. The plain page query and
 * its count call the open-RRMA endpoints with a null id. Quick search passes the typed text to
 * those same two endpoints, so each page and its total always describe the same filter.
 */
package bb.gui.sales.rrma;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RrmaHomePageSearchAllPendingRrma extends HomePageBaseSearchPane {
	public RrmaHomePageSearchAllPendingRrma() {
		super(
				SalesUtil
						.getString("CrtvHomePageSearchAllPendingCrtv.2SearchPendingCRTV"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		RRMAListUI ui = new RRMAListUI() {

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// Null is passed as the id both here and in getTotalCount, so the rows and the
				// total the pager uses cover the same set.
				return SalesServerActionManager.getInstance()
						.findOpenRRMAListResultById(null, firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance()
						.getOpenRRMAListResultByIdCount(null);
			}

			public Collection getDataOnQuickSearch(String searchText,
					int firstIndex, int maxLength) throws ServerActionException {
				// Quick search reuses the same find and count pair as the plain query, with
				// searchText as the id argument.
				return SalesServerActionManager.getInstance()
						.findOpenRRMAListResultById(searchText, firstIndex,
								maxLength);
			}

			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return SalesServerActionManager.getInstance()
						.getOpenRRMAListResultByIdCount(searchText);
			}

			// The quick-search title ignores searchText and is identical to the header title.
			public String getQuickSearchTitle(String searchText) {
				return SalesUtil
						.getString("CrtvHomePageSearchAllPendingCrtv.2SearchPendingCRTV");
			}

			public String getHeaderTitle() {
				return SalesUtil
						.getString("CrtvHomePageSearchAllPendingCrtv.2SearchPendingCRTV");
			}

		};

		return ui;
	}
}
