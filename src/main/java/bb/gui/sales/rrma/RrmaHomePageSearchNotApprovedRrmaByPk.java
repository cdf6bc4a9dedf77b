/*
 * Home-page search that lists RRMAs with status "NOT APPROVED" whose id matches the text typed
 * into a single field. An anonymous RRMAListUI keeps that text, and its page query and count
 * filter by it together with the fixed status. Quick search swaps in the newly typed text but
 * keeps the same status, so every query the list makes stays limited to not-approved records.
 */
package bb.gui.sales.rrma;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class RrmaHomePageSearchNotApprovedRrmaByPk extends
		HomePageSingleTextFieldSearchPane {
	public RrmaHomePageSearchNotApprovedRrmaByPk() {
		super(
				SalesUtil
						.getString("CrtvHomePageSearchNotApprovedCrtvByPk.2SearchNotApprovedCRTV"),
				true);
	}

	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException {
		// Copy of input for the anonymous class. queryFromServer reads input directly and
		// getTotalCount reads value, but both hold the same string.
		final String value = input;
		RRMAListUI ui = new RRMAListUI() {

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return SalesServerActionManager.getInstance()
						.findRRMAListResultByIdAndStatus(input, "NOT APPROVED",
								firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// The count must use the same id and status as queryFromServer so the pager's
				// total matches the rows it fetches.
				return SalesServerActionManager.getInstance()
						.getRRMAListResultByIdAndStatusCount(value,
								"NOT APPROVED");
			}

			public Collection getDataOnQuickSearch(String searchText,
					int firstIndex, int maxLength) throws ServerActionException {
				return SalesServerActionManager.getInstance()
						.findRRMAListResultByIdAndStatus(searchText,
								"NOT APPROVED", firstIndex, maxLength);
			}

			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return SalesServerActionManager.getInstance()
						.getRRMAListResultByIdAndStatusCount(searchText,
								"NOT APPROVED");
			}

			public String getQuickSearchTitle(String searchText) {
				return SalesUtil
						.getString("CrtvHomePageSearchNotApprovedCrtvByPk.2SearchNotApprovedCRTV");
			}

			public String getHeaderTitle() {
				return SalesUtil
						.getString("CrtvHomePageSearchNotApprovedCrtvByPk.2SearchNotApprovedCRTV");
			}

		};
		return ui;
	}
}
