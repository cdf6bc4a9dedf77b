/*
 * Shows the ledger for the direct material price variance account for a chosen GL month, and adds
 * a button that posts that month's variance. getSearchResultUI reads the account number from the
 * company's accounting settings and builds an anonymous GLLedgerListUI. Its count, page and
 * info-pane overrides all query the server with that account and the selected month.
 * getInfoPaneData stores the balance result in a field, and the button's listener reads that field
 * when clicked. The listener therefore relies on getInfoPaneData having run first. Posting calls
 * the server, refreshes, then opens the created GL entry.
 */
package bb.gui.acc.gl;

import bb.common.AccountingSettingsVO;
import bb.common.CurrentBalanceResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.ListUIOperationButton;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class GLHomePageDealwithVariancePane extends HomePageMultiRowSearchPane {

	public GLHomePageDealwithVariancePane() {
		super(new String[] { AccountingUtil.getString("GLHomePageSearchBalence.Month") },
			  new JComponent[] { new GLMonthComboBox() },
			  AccountingUtil.getString("GLHomePageDealwithVariancePane.Search"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// get the variance account code from setting.
		AccountingSettingsVO accSettingVo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
		// Missing settings, or no variance account configured, ends the search with a message and
		// a null result, so no ledger UI is shown.
		if (accSettingVo == null || ClientUtil.isNullObject(accSettingVo.getDirectMaterialPriceVarianceAccount())) {
			CommonUI.showMessage(this, AccountingUtil.getString("GLHomePageDealwithVariancePane.DirectMaterialVarianceAccount"));
			return null;
		}
		final String varianceAccountNumber = accSettingVo.getDirectMaterialPriceVarianceAccount();

		// The unnamed block below is an instance initializer. It runs when the anonymous UI is
		// constructed, and registers the button with its listener once per result UI.
		final GLLedgerListUI ui = new GLLedgerListUI() {

			{
				ListUIOperationButton btnDealWithVariance = new ListUIOperationButton(
						AccountingUtil.getString("GLHomePageDealwithVariancePane.DealWithVariance"));
				btnDealWithVariance.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							BigDecimal debitTotal = result.getDebitMonthTotal() == null ? BigDecimal.ZERO : result.getDebitMonthTotal();
							BigDecimal creditTotal = result.getCreditMonthTotal() == null ? BigDecimal.ZERO : result.getCreditMonthTotal();
							// A null monthly total counts as zero. Example: debit 1500.00 and
							// credit 1200.00 give a variance of 300.00. If credit is larger, a
							// negative amount is sent to the server.
							BigDecimal variance = debitTotal.subtract(creditTotal);
							// compareTo is used instead of equals because BigDecimal.equals
							// depends on scale. Here 0.00 is also treated as no variance.
							if (BigDecimal.ZERO.compareTo(variance) == 0) {
								CommonUI.showMessage(btnDealWithVariance, AccountingUtil
										.getString("GLHomePageDealwithVariancePane.NoVariance"));
							}else{
								int answer = CommonUI.showWarningConfirm(btnDealWithVariance, AccountingUtil
										.getString("GLHomePageDealwithVariancePane.message"),
										JOptionPane.OK_CANCEL_OPTION);
								// Only OK in the confirm dialog posts the variance; any other
								// answer does nothing.
								if (JOptionPane.OK_OPTION == answer) {
									// The server returns the number of the GL entry it created.
									// The view is refreshed first, and then that entry is opened
									// in the detail UI.
									String glNumber = AccountingServerActionManager.getInstance()
											.dealWithDirectMaterialVariance(getGLMonth(),	variance);
									ClientUtil.invokeRefresh(btnDealWithVariance, null);
									GLActionManager.showGLDetailUI(btnDealWithVariance, glNumber);
								}
							}
						} catch (ServerActionException e1) {
							ClientUtil.showException(btnDealWithVariance, e1);
						}
					}
				});
				getOperationPane().addRelationButton(btnDealWithVariance);
			}

			// Stays null until getInfoPaneData loads the current balance. It holds the totals the
			// button uses, so the amount posted matches the last loaded info pane.
			private CurrentBalanceResult result = null;

			private String getGLMonth() {
				return (String) getValue(0);
			}
		

			public boolean checkInput() throws ServerActionException {
				return true;
			}

			// closeGeneralLedger is called on the server each time the total count is requested,
			// before the balance count for the account and month.
			public int getTotalCount() throws ServerActionException {
				// close GL;
				AccountingServerActionManager.getInstance().closeGeneralLedger();
				return AccountingServerActionManager.getInstance().getCurrentBalanceCount("0", varianceAccountNumber, getGLMonth());
			}

			// Pages through the same account and month used by getTotalCount, starting at
			// firstIndex and returning at most maxLength rows, in the client's language.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return AccountingServerActionManager.getInstance().findCurrentBalanceResult("0", varianceAccountNumber,
						ClientContext.getLanguageCode(), getGLMonth(), firstIndex, maxLength);
			}

			public Object getInfoPaneData() throws ServerActionException {
				result = AccountingServerActionManager.getInstance().getCurrentBalanceResult("0", varianceAccountNumber,
						getGLMonth());
				return result;
			}

			public String getHeaderTitle() {
				return AccountingUtil.getString("GLHomePageDealwithVariancePane.Title", getGLMonth());
			}
		};
		return ui;
	}
}
