/*
 * Assembles the AR cashier home page from two tab panes. The first holds a date search group and a
 * payment and payment-run search group. A second tab holds the add actions for payment runs, wire
 * transfers, prepayment runs, wire-transfer prepayments and a run by customer ID.
 */
package bb.gui.acc.arcashier;

import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARHomePageByDateSearchPane;
import bb.gui.base.AddUI;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import pos.report.ARPaymentRunByCustomerIDHomePage;

public class ARCashierHomePage extends BaseHomePage {
	public ARCashierHomePage() {
		super(2);
		// Each group begins with a title-only entry (null pane, localized text), followed by its
		// search panes.
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(null, AccountingUtil
				.getString("ARCashierHomePage.AccountingARCashier"));
		group.addSearchPane(new ARHomePageByDateSearchPane());
		
		group = getTabPane(0).getGroupPane(1);
		group.addSearchPane(null, AccountingUtil
				.getString("ARCashierHomePage.PaymentPaymentRun"));
		// The payment-search panes are added in this order: payment number, run lookup, run number
		// search, by date, then all runs.
		group.addSearchPane(new ARCashierHomePagePaymentSearchPane());
		group.addSearchPane(new ARCashierHomePagePaymentRunLookupPane());
		group.addSearchPane(new ARCashierHomePagePaymentRunSearchPane());
		group.addSearchPane(new ARCashierHomePageSearchPaymentByDatePane());
		group.addSearchPane(new ARCashierHomePageSearchAllPaymentRunPane());
		
		// A separate tab pane gathers the add actions, registered below under the add-payment
		// title.
		HomePageTabPane addPane = new HomePageTabPane(1, 1);
		group = addPane.getGroupPane(0);
		HomePageBaseSearchPane addARPane = new HomePageBaseSearchPane(
				AccountingUtil.getString("ARCashierHomePage.2AddARPaymentRun")) {
			public ClientUI getSearchResultUI()
					throws ServerActionException {
				return AddUI.createAddDialog(new ARAddPaymentRunPane(),
						AccountingUtil
								.getString("ARCashierHomePage.2AddARPaymentRun"));
			}
		};
		addARPane.getSearchButton().setIcon(IconStore.NEW_ICON);
		addARPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		// The AR payment-run entry shown to the user is the dedicated add pane, which opens an
		// ARAddPaymentRunPane dialog.
		group.addSearchPane(new ARCashierHomePageAddARPaymentRunPane());
		
		addARPane = new HomePageBaseSearchPane(
				AccountingUtil.getString("ARCashierHomePage.2AddWireTransferPayment")){
			public ClientUI getSearchResultUI()
			throws ServerActionException {
		return AddUI.createAddDialog(new ARAddWireTransferPane(),
				AccountingUtil
						.getString("ARCashierHomePage.2AddARWireTransfer"));
	}
};
		addARPane.getSearchButton().setIcon(IconStore.NEW_ICON);
		addARPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		// The remaining add entries follow in order: wire-transfer payment, AR prepayment run,
		// wire-transfer prepayment, and payment run by customer ID.
		group.addSearchPane(new ARCashierHomePageAddWireTransferPaymentPane());
		group.addSearchPane(new ARCashierHomePageAddARPrepaymentRunPane());
		group.addSearchPane(new ARCashierHomePageAddWireTransferPrepaymentPane());
		group.addSearchPane(new ARPaymentRunByCustomerIDHomePage());
		// The add tab is added after the first tab is filled, so it comes second.
		addTabPane(addPane, AccountingUtil.getString("ARCashierHomePage.2AddPayment"));
		this.setTitle(AccountingUtil.getString("ARCashierHomePage.ARCashier"));
	}
}
