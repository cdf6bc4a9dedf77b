/*
 * Lets the user pick a GL month and, if the accounting settings name a material valuation storage
 * variance account, returns a ledger list of that account's entries for the month. The list's
 * getInfoPaneData stores the month's current-balance result in a field. The added "deal with
 * variance" button reads that field: it takes debit minus credit and, after the user confirms,
 * asks the server to post that amount for the month, then refreshes and opens the new GL entry.
 * Without the setting, a message is shown and no result UI is returned.
 */
package bb.gui.acc.pa;

import bb.common.AccountingSettingsVO;
import bb.common.CurrentBalanceResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.acc.gl.GLLedgerListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.ListUIOperationButton;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CheckRenderer;
import bb.gui.swing.renderer.GLTypeRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.POSOWORenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PAHomePageDealWithPAMaterialVariance extends HomePageMultiRowSearchPane {	
	/**
	 * One search row holding a GL month combo box; its value is row index 0, which getGLMonth
	 * reads back.
	 */
	public PAHomePageDealWithPAMaterialVariance() {
		super(new String[] { AccountingUtil.getString("GLHomePageSearchBalence.Month") },
				new JComponent[] { new GLMonthComboBox() }, AccountingUtil.getString("PAHomePageDealWithPAMaterialVariance.Search"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		AccountingSettingsVO accSettingVo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
		// Both the settings object and its variance account must be present (as
		// ClientUtil.isNullObject judges the account); otherwise the else branch shows a message
		// and returns null.
		if ( null != accSettingVo && !ClientUtil.isNullObject(accSettingVo.getMaterialValuationStorageVarianceAccount()) ) {
			// Declared final so the anonymous list UI below can capture it for every server call.
			final String varianceAccountNumber = accSettingVo.getMaterialValuationStorageVarianceAccount();
			GLLedgerListUI ui = new GLLedgerListUI() {
				// Filled by getInfoPaneData and read by the button handler, so the handler works
				// on whatever balance the info pane last loaded.
				private CurrentBalanceResult result;
				{
					// The instance initializer builds the button and registers it on the list's
					// operation pane when the anonymous UI is constructed.
					final ListUIOperationButton btnDealWithVariance = new ListUIOperationButton( AccountingUtil.getString("GLHomePageDealwithVariancePane.DealWithVariance"));
					btnDealWithVariance.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try {	
								// Missing monthly totals count as zero, e.g. debit 150.00 and
								// credit null give a variance of 150.00; debit 80.00 and credit
								// 120.00 give -40.00.
								BigDecimal debitTotal = result.getDebitMonthTotal() == null ? BigDecimal.ZERO : result.getDebitMonthTotal();
								BigDecimal creditTotal = result.getCreditMonthTotal() == null ? BigDecimal.ZERO : result.getCreditMonthTotal();
								BigDecimal variance = debitTotal.subtract(creditTotal);
								// compareTo ignores scale, so a variance of 0.00 counts as no
								// variance, where equals would not match it.
								if ( BigDecimal.ZERO.compareTo(variance) == 0 ) {
									CommonUI.showMessage(btnDealWithVariance,  AccountingUtil.getString("GLHomePageDealwithVariancePane.NoVariance"));	
								}else 
									if ( JOptionPane.OK_OPTION == CommonUI.showWarningConfirm(btnDealWithVariance, AccountingUtil.getString("GLHomePageDealwithVariancePane.message"), JOptionPane.OK_CANCEL_OPTION)) {	
									// The server receives the selected month and the signed
									// variance and returns the number of the GL entry it creates.
									String glNumber =AccountingServerActionManager.getInstance().dealWithEstimatedPayalbeMaterialVariance( getGLMonth(), variance );
									// Refresh first so the list shows the new entry, then open
									// that entry's detail view.
									ClientUtil.invokeRefresh(btnDealWithVariance, null);
										GLActionManager.showGLDetailUI(btnDealWithVariance, glNumber);
								}
							} catch ( ServerActionException e1) {
								ClientUtil.showException(btnDealWithVariance, e1);
							}
						};				
					});				
					getOperationPane().addRelationButton(btnDealWithVariance);
					result = null;
				}
				
				private String getGLMonth(){
					return (String) getValue(0);
				}

				// No input checks: any selected month is accepted.
				public boolean checkInput() throws ServerActionException {
					return true;
				}

				public int getTotalCount() throws ServerActionException {
					// closeGeneralLedger is called on the server each time the total is counted,
					// before the count is taken.
					AccountingServerActionManager.getInstance().closeGeneralLedger();
					// The "0" first argument and the account and month are the same in the count,
					// page query and balance calls, so the three describe the same set of entries.
					return AccountingServerActionManager.getInstance().getCurrentBalanceCount("0",
							varianceAccountNumber, getGLMonth());
				}

				// Fetches one page of at most maxLength rows starting at firstIndex, with text in
				// the client's language.
				public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
					return AccountingServerActionManager.getInstance().findCurrentBalanceResult("0",
							varianceAccountNumber, ClientContext.getLanguageCode(),getGLMonth() , firstIndex, maxLength);
				}

				public Object getInfoPaneData() throws ServerActionException {

					// Kept in the field as well as returned, because the variance button computes
					// from it.
					result = AccountingServerActionManager.getInstance().getCurrentBalanceResult("0", varianceAccountNumber, getGLMonth());
					return result;
				}
				
				// Each column binds a "bb2."-prefixed property to a header, an optional renderer
				// and a width value.
				protected TTable createTable() {
					HyperElementTable table = new HyperElementTable();
					String prefix = "bb2.";
					ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
					att.add(HyperElementTable.createClientProperty(prefix + "glNumber", AccountingUtil.getString("GeneralLedgerByDateListResult.GL"),
							false, new GeneralLedgerRenderer(), 9));
					att.add(HyperElementTable.createClientProperty(prefix + "accountType",
							AccountingUtil.getString("GeneralLedgerByDateListResult.Type"), false, new GLTypeRenderer(),
							5));
					att.add(HyperElementTable.createClientProperty(prefix + "transactionDate",
							AccountingUtil.getString("GeneralLedgerByDateListResult.Date"), false,
							new DateRenderer(), 9));
					att.add(HyperElementTable.createClientProperty(prefix + "debit", AccountingUtil.getString("GeneralLedgerByDateListResult.DEBIT"), false,
							new NumberwithTwoRenderer(), 10));
					att.add(HyperElementTable.createClientProperty(prefix + "credit", AccountingUtil.getString("GeneralLedgerByDateListResult.CREDIT"), false,
							new NumberwithTwoRenderer(), 10));		
					att.add(HyperElementTable.createClientProperty(prefix + "accountNumber",
							AccountingUtil.getString("GeneralLedgerByDateListResult.AccountNumber"), false,
							new ChartOfAccountRenderer(), 5));
					att.add(HyperElementTable.createClientProperty(prefix + "accountDesctiption",
							AccountingUtil.getString("GeneralLedgerByDateListResult.AccountDesctiption"), false, 12));
					att.add(HyperElementTable.createClientProperty(prefix + "description",
							AccountingUtil.getString("GeneralLedgerByDateListResult.GLDesctiption"), false, 12));
					att.add(HyperElementTable.createClientProperty(prefix + "addressId",
							AccountingUtil.getString("GeneralLedgerByDateListResult.VendorID"), false,
							new CVAddressRenderer(), 6));
					att.add(HyperElementTable.createClientProperty(prefix + "addressName",
							AccountingUtil.getString("GeneralLedgerByDateListResult.Name"), false, 20));
					att.add(HyperElementTable.createClientProperty(prefix + "poNumber", AccountingUtil.getString("GeneralLedgerByDateListResult.PO"),
							false, new POSOWORenderer(), 9));
					// This header text comes from PurchasingUtil's resource bundle, unlike the
					// other columns.
					att.add(HyperElementTable.createClientProperty(prefix + "apNumber", PurchasingUtil.getString("GeneralLedgerByDateListResult.PA"),
							false, new APaymentRenderer(), 9));
					att.add(HyperElementTable.createClientProperty(prefix + "vendorInvoice", AccountingUtil.getString("AccountsPayableInfoVO.VendorInvoice"), false, 10));
					att.add(HyperElementTable.createClientProperty(prefix + "soNumber", AccountingUtil.getString("GeneralLedgerByDateListResult.SO"), false,
							new POSOWORenderer(), 8));
					att.add(HyperElementTable.createClientProperty(prefix + "arNumber", AccountingUtil.getString("GeneralLedgerByDateListResult.AR"), false,
							new InvoiceRenderer(), 9));
					att.add(HyperElementTable.createClientProperty(prefix + "checkNumber",
							AccountingUtil.getString("GeneralLedgerByDateListResult.Check"), false,
							new CheckRenderer(), 8));
					att.add(HyperElementTable.createClientProperty(prefix + "paid", AccountingUtil.getString("GeneralLedgerByDateListResult.Paid"), false,
							new NumberwithTwoRenderer(), 8));
					att.add(HyperElementTable.createClientProperty(prefix + "received",
							AccountingUtil.getString("GeneralLedgerByDateListResult.Received"), false, new NumberwithTwoRenderer(), 8));
					// The columns apply to rows of type BB2Node.
					table.registerElementClassAttributes(BB2Node.class, att);
					table.initExtendColumn();
					return table;
				}

				public String getHeaderTitle() {
					// The title text is formatted with the selected month.
					return AccountingUtil.getString("PAHomePageDealWithPAMaterialVariance.Title", getGLMonth());
				}
			};

			return ui;
			
		} else {
			// Shown when no variance account is configured; callers receive null in that case.
			CommonUI.showMessage(this, AccountingUtil.getString("PAHomePageDealWithPAMaterialVariance.DirectMaterialVarianceAccount"));
			return null;
		}
	}
}
