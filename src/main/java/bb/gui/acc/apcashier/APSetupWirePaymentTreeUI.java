/*
 * Shows the items of an AP wire-transfer run (or a prepayment run) in a tree and takes it through
 * two steps on the same button. setVO fills the tree, the account pickers, the date and, for a
 * foreign currency, an exchange-rate field. The first press (doAccept) writes the edited accounts,
 * date, wire numbers and rate back into the stored run, saves it on the server and reloads it. It
 * then swaps the button's listener for a commit listener, which posts each wire number to the
 * server and opens the wire print window. setVO must run before the button is pressed, since
 * doAccept works on the run it stores.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.common.AccountPayableCheckRunVO;
import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ServerUtil;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import twaver.TDataBox;

public class APSetupWirePaymentTreeUI extends ClientUI {

	private APSetupWirePaymentTree table;
	private JPanel treePane = new JPanel();
	private TabPaneHeader headPane = new TabPaneHeader();
	private SetupWireButtonPane windowButtonPane = new SetupWireButtonPane();
	private boolean isAP; // true: ap ; false: prepay
	private JTextField txtExchange = new JTextField();
	/**
	 * Company currency, fetched in the constructor. It is compared case-insensitively with the
	 * run's currency to decide whether a rate is needed; when they match, the rate stays one.
	 */
	private String localCurrency = "";
	/**
	 * Today's rate for the run's currency, read in setVO. It is shown by default and is put back
	 * into the field when a typed rate fails validation.
	 */
	private BigDecimal currentExchange;
	private String currentCurrency = "";
	private JLabel lExchange = new JLabel(PurchasingUtil
			.getString("UWPurchaseOrderGeneralPane.ExchangeRate"));

	public APSetupWirePaymentTreeUI(boolean isAP) {
		treePane.setLayout(new BorderLayout());
		add(treePane);
		this.isAP = isAP;
		JScrollPane scrollPane = new JScrollPane();
		treePane.add(scrollPane);
		treePane.setBorder(new EmptyBorder(0, 10, 0, 10));
		TDataBox box = new TDataBox(AccountingUtil
				.getString("APSetupWirePaymentTreeUI.CheckRun"));
		table = new APSetupWirePaymentTree(box, isAP);
		scrollPane.setViewportView(table);
		add(headPane, BorderLayout.NORTH);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getBtn2accept().addActionListener(acceptListener);
		localCurrency = CompanySettingServerActionManager.getInstance()
				.getCompanyCurrency();
		ClientUtil.setupWindow(this);
	}

	/**
	 * Handler for the accept step. doAccept removes it and installs the commit handler, so the
	 * same button moves from accept to commit.
	 */
	private ActionListener acceptListener = new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent e) {
			doAccept();
		}
	};

	/**
	 * Run being edited. It is set by setVO and written to by doAccept before being sent to the
	 * server.
	 */
	private AccountPayableCheckRunVO checkRun;

	/**
	 * Used for a fresh run: with no fixed rate, the rate field stays editable and shows today's
	 * rate.
	 */
	public void setVO(AccountPayableCheckRunVO paymentRun) {
		setVO(paymentRun, null);
	}

	/**
	 * The currency comes from the run's first item, so the run needs at least one item. A non-null
	 * exchange is the rate already accepted: the field is filled with it and locked. The label and
	 * field are only added when no rate is given, so the reload after accept does not add them
	 * again.
	 */
	public void setVO(AccountPayableCheckRunVO paymentRun, BigDecimal exchange) {
		AccountPayableCheckRunItemVO item = (AccountPayableCheckRunItemVO) paymentRun
				.getCheckRunItems().iterator().next();
		currentCurrency = item.getCurrency();
		if (!localCurrency.equalsIgnoreCase(currentCurrency)
				&& exchange == null) {
			windowButtonPane.getMainPane().add(lExchange, "6,0");
			windowButtonPane.getMainPane().add(txtExchange, "7,0");
			ClientUtil.setRequisiteLabel(lExchange);
		}
		try {
			// Today's rate is read even when a fixed rate is passed in, so doAccept can fall back
			// to it.
			currentExchange = CompanySettingServerActionManager.getInstance()
					.getCurrencyExchangeRate(new Date(), currentCurrency);
			if (exchange != null) {
				txtExchange
						.setText(ClientUtil
								.getNumberStringControlledDecimal(ClientUtil
										.getExchangeRateNumberBigDecimal(exchange)));
				txtExchange.setEditable(false);
			} else {
				txtExchange
						.setText(ClientUtil
								.getNumberStringControlledDecimal(ClientUtil
										.getExchangeRateNumberBigDecimal(currentExchange)));
			}

		} catch (ServerActionException e1) {
			// A failed rate lookup is shown, and the rest of setVO still runs with the field
			// unchanged.
			ClientUtil.showException(e1);
		}
		table.setVO(paymentRun.getCheckRunItems());
		checkRun = paymentRun;
		if (isAP) {
			headPane.setTitle(AccountingUtil.getString(
					"APSetupWirePaymentTreeUI.APWIREXFERGDsetupforpayment",
					paymentRun.getCheckRunNumber()));
			setTitle(AccountingUtil.getString(
					"APSetupWirePaymentTreeUI.APsetupforpayment",
					paymentRun.getCheckRunNumber()));
		} else {
			setTitle(AccountingUtil
					.getString("APSetupWirePaymentTreeUI.SetUpCheckRunforPrepayment"));
			headPane.setTitle(AccountingUtil
					.getString("APSetupWirePaymentTreeUI.SetUpCheckRunforPrepayment"));
		}
		// The debit picker holds the AP account and the credit picker the checking account;
		// doAccept reads them back in the same pairing.
		windowButtonPane.getDebitPicker().setChartOfAccount(paymentRun.getGaAp());
		windowButtonPane.getCreditPicker().setChartOfAccount(paymentRun.getGaChecking());
		windowButtonPane.getDebitPicker().setCompanyUnitID(paymentRun.getCompanyUnitOfGaAp());
		windowButtonPane.getCreditPicker().setCompanyUnitID(paymentRun.getCompanyUnitOfGaChecking());
		windowButtonPane.getTxtDATE().setSelectedDate(paymentRun.getTransactionDate());
	}

	/**
	 * Checks the rate, wire numbers and pay date, saves and reloads the run, then turns the button
	 * into the commit button. A failed check returns early with the button still on accept, so the
	 * user can correct and press again. By then checkRun already holds the edited accounts and
	 * date.
	 */
	private void doAccept() {
		checkRun.setGaChecking(windowButtonPane.getCreditPicker()
				.getChartOfAccount());
		checkRun.setCompanyUnitOfGaChecking(windowButtonPane.getCreditPicker().getCompanyUnitID());
		checkRun.setGaAp(windowButtonPane.getDebitPicker().getChartOfAccount());		
		checkRun.setCompanyUnitOfGaAp(windowButtonPane.getDebitPicker().getCompanyUnitID());
		checkRun.setTransactionDate(windowButtonPane.getTxtDATE()
				.getSelectedDate());
		
		Set set = new HashSet();
		BigDecimal exchange = BigDecimal.ONE;
		// For the company currency the rate stays one. Otherwise an invalid entry is reset to
		// today's rate and nothing is saved.
		if (!localCurrency.equalsIgnoreCase(currentCurrency)) {
			if (!ClientUtil.isDoubleDigit(StringUtil
					.removeLastColon(PurchasingUtil
							.getString("UWPurchaseOrderGeneralPane.ExchangeRate")), txtExchange, this, false, false)) {
				txtExchange.setText(ClientUtil
						.getNumberStringControlledDecimal(ClientUtil
								.getExchangeRateNumberBigDecimal(currentExchange)));
				return;
			}
			exchange = ClientUtil
					.getExchangeRateNumberBigDecimal(txtExchange.getText());
		}
		final BigDecimal finalExhange = exchange;
		// Only leaf nodes with an AP number are payable items; nodes with children are skipped.
		// Every such item needs a wire number, and one missing aborts before anything is sent.
		for (int i = 0; i < table.getTableModel().getRowCount(); i++) {
			AccountPayableCheckRunItemVOAddNode node = (AccountPayableCheckRunItemVOAddNode) table
					.getElementByRowIndex(i);
			if (node != null && !ClientUtil.stringIsEmpty(node.getApNumber())
					&& node.getChildren().size() == 0) {
				if (ClientUtil.stringIsEmpty(node.getCheckNumber())) {
					CommonUI.showMessage(
							this,
							AccountingUtil
									.getString("APSetupWirePaymentTreeUI.Wireismissing"));
					return;
				}
				AccountPayableCheckRunItemVO item = (AccountPayableCheckRunItemVO) node
						.getUserObject();
				// Each item gets the same rate; for a local-currency run this is one.
				item.setExchange(exchange);
				set.add(item);
			}
		}
		// pay date cannot be late then the last day of the current month
		if ((BB2Util.compareDateWithoutTime(windowButtonPane.getTxtDATE()
				.getSelectedDate(), BB2Util.getMonthLastDate(new Date()))) > 0) {
			CommonUI.showMessage(this, ServerUtil.getString(("INVALID_PAY_DATE")));
			return;
		}		
		// The run's items are replaced by the collected leaf items only.
		checkRun.setCheckRunItems(set);
		AccountPayableCheckRunVO apCheckRun;
		String checkRunNum;
		try {
			// The server returns the run number used to reload the saved run. The reload passes
			// the accepted rate, which locks the rate field.
			checkRunNum = AccountingServerActionManager.getInstance()
					.updateApCheckRun(checkRun);
			apCheckRun = null;
		} catch (ServerActionException e2) {
			ClientUtil.showException(e2);
			return;
		}
		try {
			apCheckRun = AccountingServerActionManager.getInstance()
					.getAccountPayableCheckRunByPk(checkRunNum);
			setVO(apCheckRun, finalExhange);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return;
		}
		// After saving, the tree is read-only and the button commits. Removing acceptListener
		// keeps the next press from saving again.
		table.setEditable(false);
		windowButtonPane.getBtn2accept().setText(
				AccountingUtil.getString("APSetupWirePaymentTreeUI.2Commit"));
		windowButtonPane.getBtn2accept().removeActionListener(acceptListener);
		windowButtonPane.getBtn2accept().addActionListener(
				new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						// Disabled at once to block repeated commits; it is enabled again only
						// when a server call fails.
						windowButtonPane.getBtn2accept().setEnabled(false);
						AccountPayableCheckRunVO apCheckRun = null;
						String checkRunNumber = "";

						// Counts items per wire number over every element of the data box. Each
						// wire number is then posted with a try count based on its item total.
						Map<String, Integer> checkNoMap = new HashMap<String, Integer>();
						for (Object obj : table.getDataBox()
								.getAllElements()) {
							if (obj != null
									&& obj instanceof AccountPayableCheckRunItemVOAddNode) {
								AccountPayableCheckRunItemVO item = (AccountPayableCheckRunItemVO) ((AccountPayableCheckRunItemVOAddNode) obj)
										.getUserObject();
								if (item != null && BB2Util.isNotEmptyString(item.getCheckNumber())) {
									Integer count = checkNoMap.get(item
											.getCheckNumber());

									if (count != null) {
										checkNoMap.put(item.getCheckNumber(), count + 1);
									} else {
										checkNoMap.put(item.getCheckNumber(), 1);
									}
								}
							}
						}

						try {
							APSetupWirePaymentTreeUI.this.setTitle(AccountingUtil
									.getString("APSetupWirePaymentTreeUI.Commit")
									+ " " + checkRunNum);

							for (String checkNo : checkNoMap.keySet()) {
								int count = checkNoMap.get(checkNo);
								String status = "";
								// Each call may handle only part of a large group, so it repeats
								// until the run reports COMMITTED. A wire number has one try per
								// started batch of 50, so 120 items give 3 tries and 50 give 1.
								for (int i = 0; i < (count + 49) / 50
										&& !"COMMITTED".equalsIgnoreCase(status); i++) {
									// checkRunNumber keeps the value from the last call and is the
									// number the print window opens. It stays empty when no item
									// has a wire number.
									checkRunNumber = AccountingServerActionManager
											.getInstance()
											.addWireTransferFromCheckRun(
													checkRunNum, checkNo);
									apCheckRun = AccountingServerActionManager
											.getInstance()
											.getAccountPayableCheckRunByPk(
													checkRunNum);

									if (apCheckRun != null) {
										status = apCheckRun.getStatus();


									}

								}
							}
                            // Reloads with the accepted rate so the view shows the run as it is
                            // after the commit.
                            if (apCheckRun != null) {
                                setVO(apCheckRun, finalExhange);
                            }
						} catch (ServerActionException e1) {
							ClientUtil.showException(e1);
							windowButtonPane.getBtn2accept().setEnabled(true);
							return;
						}
						MakeAPWirePrintUI printUI = new MakeAPWirePrintUI(
								null, isAP);
						printUI.setCheckRunNumber(checkRunNumber);
						printUI.setVisible(true);
					}
				});
	}

	@Override
	public String getHelpKey() {
		// AP runs use this class's simple name as the help key; prepayment runs use a fixed key of
		// their own.
		if (isAP) {
			return ClientUtil.getClassNameWithoutPackage(this);
		} else {
			return "APSetupWirePrepaymentTreeUI";
		}
	}
}
