/*
 * Searches AR payment runs whose payment number is like the typed text. It returns a list UI that
 * pages through server results using its count and query overrides, both of which capture the
 * input.
 */
package bb.gui.acc.arcashier;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ARCashierHomePagePaymentRunSearchPane extends HomePageSingleTextFieldSearchPane {

	public ARCashierHomePagePaymentRunSearchPane() {
		super(AccountingUtil.getString("ARCashierHomePagePaymentRunSearchPane.2SearchPaymentRun"), true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("AR_PAYMENT_RUN"));
	}

	protected ClientUI getSearchResultUI(final String input)
			throws ServerActionException {
		ARPaymentRunListUI ui = new ARPaymentRunListUI() {
			{
				super.getOperationPane().setSearchText(input);
			}

			// The count and page queries use the same like-match on input, so the total agrees
			// with the rows fetched.
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getARPaymentRunsCountByPaymentNumberLike(input);
			}

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				// firstIndex and length are forwarded unchanged to the server query.
				Collection result = AccountingServerActionManager
						.getInstance()
						.findARPaymentRunsByPaymentNumberLike(input,
								firstIndex, length);
				return result;
			}

		};
		// The window title and header both read as the localized label, a space, then the input.
		ui.setTitle(AccountingUtil
				.getString("ARCashierHomePagePaymentRunSearchPane.ARPaymentRunstartwith")
				+ " " + input);
		ui.setHeaderTitle(AccountingUtil
				.getString("ARCashierHomePagePaymentRunSearchPane.ARPaymentRunstartwith")
				+ " " + input);
		return ui;
	}

}
