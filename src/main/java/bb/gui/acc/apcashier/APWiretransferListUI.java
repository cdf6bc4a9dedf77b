/*
 * Lets the user search open payables, tick the ones to pay by wire and start a wire-transfer run
 * from them. A search builds a filter agent from the search pane, fetches matching payables from
 * the server and loads them through setVO, which also fills the totals and the prepayment note. A
 * listener on the table's data box keeps a running count and total of ticked rows. The setup
 * button sends the ticked AP numbers with the agent to the server and opens the returned run in an
 * APSetupWirePaymentTreeUI tab. setVO has to supply an agent before any search, since doSearch
 * copies accounts and the date from it.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunVO;
import bb.common.AccountPayableInfoWithPrepayResult;
import bb.common.WireTransferAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.NumberDisplayTextField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class APWiretransferListUI extends ClientUI {

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createStandardAddUIButtonPane();
	private AddCheckRunListUITable table;
	NumberDisplayTextField txtTotalDue = new NumberDisplayTextField();
	NumberDisplayTextField txtUserToatl = new NumberDisplayTextField();
	BB2UIButton btn = new BB2UIButton();
	AddWireListUIUpPane searchPane;
	/**
	 * Filter and account settings for the current list. It is set in setVO and given the AP
	 * numbers by addAction.
	 */
	WireTransferAgent agent = null;
	/**
	 * Sum of the due amounts of all listed rows. setVO adds onto it, so callers reset it first, as
	 * doSearch does.
	 */
	BigDecimal totalDue = BigDecimal.ZERO;
	/**
	 * Sum of the due amounts of ticked rows, kept by the selection listener: ticking a row with
	 * due 120 raises it by 120, and unticking lowers it by 120.
	 */
	BigDecimal userTotalDue = BigDecimal.ZERO;
	JPanel bottomPane = new JPanel();
	/**
	 * Note shown only while some listed payable has an unapplied prepayment; setVO removes it and
	 * adds it back.
	 */
	JPanel psPane = new JPanel();
	JPanel totalPane = new JPanel();
	private String companyUnitId = null;
	/**
	 * Count of ticked rows, raised and lowered by the selection listener.
	 */
	private int selectedCount = 0;

	/**
	 * Defaults to the non-wire search pane.
	 */
	public APWiretransferListUI() {
		this(false);
	}

	public APWiretransferListUI(boolean isWire) {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		add(panel, BorderLayout.CENTER);
		JScrollPane scrollPane = new JScrollPane();
		panel.add(scrollPane);
		JPanel upPane = new JPanel();
		upPane.setLayout(new BorderLayout());
		upPane.setBorder(new EmptyBorder(0, 0, 10, 0));
		searchPane = new AddWireListUIUpPane(isWire);
		upPane.add(searchPane);
		searchPane.setSearchButton(btn);
		btn.setText(AccountingUtil.getString("AddCheckRunListUI.Search"));
		btn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		});
		panel.add(upPane, BorderLayout.NORTH);
		bottomPane.setLayout(new BorderLayout());
		psPane.setLayout(new FlowLayout(FlowLayout.LEFT));
		psPane.add(new JLabel(AccountingUtil
				.getString("AddCheckRunListUI.ps")));
		bottomPane.add(totalPane, BorderLayout.SOUTH);
		totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		JLabel lb1 = new JLabel(AccountingUtil
				.getString("APWiretransferListUI.TotalDue"));
		totalPane.add(lb1);
		txtTotalDue.setColumns(20);
		totalPane.add(txtTotalDue);
		JLabel lb2 = new JLabel(
				"    "
						+ AccountingUtil
								.getString("APWiretransferListUI.PaymentListTotalDue"));
		totalPane.add(lb2);
		txtUserToatl.setColumns(20);
		totalPane.add(txtUserToatl);
		panel.add(bottomPane, BorderLayout.SOUTH);
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		table = new AddCheckRunListUITable();
		table.setEditable(true);
		scrollPane.setViewportView(table);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getAddButton().setText(
				AccountingUtil
						.getString("APWiretransferListUI.2SetupAPWireTransfer"));
		windowButtonPane.getAddButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				addAction();
			}
		});
		BB2UIButton btnSelectAll = new BB2UIButton();
		BB2UIButton btnSelectNull = new BB2UIButton();
		btnSelectAll.setText(AccountingUtil
				.getString("AddCheckRunListUI.SelectAll"));
		btnSelectNull.setText(AccountingUtil
				.getString("AddCheckRunListUI.SelectNone"));
		windowButtonPane.getLeftButtonPane().add(btnSelectAll);
		windowButtonPane.getLeftButtonPane().add(btnSelectNull);
		btnSelectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				selectAllAction();
			}
		});
		btnSelectNull.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				selectNoneAction();
			}
		});

		// Runs on every element property change but acts only on the isSelect client property,
		// seen under the name CP:isSelect. A change from unset to false is skipped, so rows that
		// start unticked do not lower the count or the total.
		table.getDataBox().addElementPropertyChangeListener(
				new PropertyChangeListener() {
					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						if (!evt.getPropertyName().equalsIgnoreCase(
								"CP:isSelect")) {
							return;
						}
						if (evt.getOldValue() == null
								&& !(Boolean) evt.getNewValue()) {
							return;
						}
						BB2Node bb2Node = (BB2Node) evt.getSource();
						Boolean isSelect = (Boolean) bb2Node
								.getClientProperty("isSelect");
						BigDecimal due = (BigDecimal) bb2Node
								.getClientProperty("bb2.due");
						BigDecimal apPrepay = (BigDecimal) bb2Node
								.getClientProperty("bb2.apPrepay");
						BigDecimal apPrepayGl = (BigDecimal) bb2Node
								.getClientProperty("bb2.apPrepayGl");
						BigDecimal apPrepayApply = (BigDecimal) bb2Node
								.getClientProperty("bb2.apPrepayApply");
						String appNumber = (String) bb2Node
								.getClientProperty("bb2.appNumber");
						// A row whose prepayment is non-zero and whose prepayment GL amount
						// differs from the applied amount is refused. A message names the AP and
						// the row is unticked. The count and total are still raised here, and the
						// untick is itself an isSelect change.
						if (isSelect) {
							if (apPrepay != null && apPrepayGl != null
									&& apPrepayApply != null
									&& apPrepayGl.compareTo(apPrepayApply) != 0
									&& apPrepay.compareTo(BigDecimal.ZERO) != 0) {
								CommonUI.showMessage(
										APWiretransferListUI.this,
										AccountingUtil
												.getString(
														"AddCheckRunListUI.APselectedhasanAPprepay",
														appNumber));
								bb2Node.putClientProperty("isSelect", false);
							}
							selectedCount++;
							userTotalDue = userTotalDue.add(due);
						} else {
							selectedCount--;
							userTotalDue = userTotalDue.subtract(due);
						}
						txtUserToatl.setText(userTotalDue);
					}
				});
		ClientUtil.setupWindow(this);
	}

	/**
	 * Builds a fresh agent from the search fields. It copies the debit account, credit account and
	 * transaction date from the current agent, which setVO must already have set.
	 */
	protected void doSearch() {
		String[] exIds = searchPane.getTxtExclude().getIDs();
		String[] inIds = searchPane.getTxtInclude().getIDs();
		Date fromDate = searchPane.getTxtFromDate().getSelectedDate();
		Date toDate = searchPane.getTxtToDate().getSelectedDate();
		String currency = searchPane.getTxtCurrency().getSelectedItem()
				.toString();
		String coUnitId = searchPane.getTxtCoUnit().getCompanyUnitVO().getId();
		WireTransferAgent agent2 = new WireTransferAgent();
		agent2.setIncludeVendorId(inIds);
		agent2.setExcludeVendorId(exIds);
		agent2.setFromDate(fromDate);
		agent2.setToDate(toDate);
		agent2.setCurrency(currency);
		agent2.setDebitAccount(agent.getDebitAccount());
		agent2.setCreditAccount(agent.getCreditAccount());
		agent2.setTransactionDate(agent.getTransactionDate());
		Collection result;
		try {
			result = AccountingServerActionManager.getInstance()
					.findAPToBatchPaymentbyAddressIdSet(inIds, exIds,
							coUnitId, currency, fromDate, toDate);
			// Totals are cleared only after the server call succeeds, so a failed search leaves
			// the old list and totals in place.
			totalDue = BigDecimal.ZERO;
			userTotalDue = BigDecimal.ZERO;
			txtTotalDue.setText(BigDecimal.ZERO);
			txtUserToatl.setText(BigDecimal.ZERO);
			setVO(result, agent2, coUnitId);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * Unticks every row. Each change goes through the selection listener, and the displayed total
	 * is then set to zero.
	 */
	protected void selectNoneAction() {
		for (int i = 0; i < table.getRowCount(); i++) {
			table.getElementByRowIndex(i).putClientProperty("isSelect", false);
		}
		txtUserToatl.setText(BigDecimal.ZERO);
	}

	/**
	 * Only rows not yet ticked are set, so the listener adds each row's due once, and pressing
	 * twice does not double the total.
	 */
	protected void selectAllAction() {
		for (int i = 0; i < table.getRowCount(); i++) {
			BB2Node node = (BB2Node) table.getElementByRowIndex(i);
			Boolean isSelected = (Boolean) node.getClientProperty("isSelect");
			if (isSelected == null || !isSelected) {
				node.putClientProperty("isSelect", true);
			}
		}
	}

	/**
	 * Loads a result list and shows its filters in the search pane. The collection must hold
	 * AccountPayableInfoWithPrepayResult objects, since the loop casts each one.
	 */
	public void setVO(Collection data, WireTransferAgent agent,
			String companyUnitId) {
		this.agent = agent;
		this.companyUnitId = companyUnitId;
		table.installTableData(data);
		// Only the displayed selected total is cleared here; the userTotalDue field itself is
		// reset by doSearch.
		txtUserToatl.setText(BigDecimal.ZERO);
		searchPane.getTxtExclude().setText(agent.getExcludeVendorId());
		searchPane.getTxtInclude().setText(agent.getIncludeVendorId());
		searchPane.getTxtFromDate().setSelectedDate(agent.getFromDate());
		searchPane.getTxtToDate().setSelectedDate(agent.getToDate());
		searchPane.getTxtCoUnit().setSelectedCompanyUnitID(companyUnitId);
		searchPane.getTxtCurrency().setSelectedItem(agent.getCurrency());
		// The note is removed first and added back when any row matches, using the same prepayment
		// test as the selection listener. Adding it for several rows still leaves one copy,
		// because Swing moves a component that is added again.
		bottomPane.remove(psPane);
		for (Iterator it = data.iterator(); it.hasNext();) {
			AccountPayableInfoWithPrepayResult result = (AccountPayableInfoWithPrepayResult) it
					.next();
			if (result.getApPrepay() != null
					&& result.getApPrepayGl() != null
					&& result.getApPrepayApply() != null
					&& result.getApPrepay().compareTo(BigDecimal.ZERO) != 0
					&& result.getApPrepayGl().compareTo(
							result.getApPrepayApply()) != 0) {
				bottomPane.add(psPane, BorderLayout.NORTH);
			}
			totalDue = totalDue.add(result.getDue());
		}
		txtTotalDue.setText(totalDue);
		// Revalidate and repaint so the added or removed note is laid out.
		bottomPane.revalidate();
		bottomPane.repaint();
		setTitle(AccountingUtil
				.getString("APWiretransferListUI.2SetUpPaymentsforAccountPayables"));
	}

	/**
	 * Collects the user objects of ticked rows and stops with a warning when there are none.
	 * Otherwise it sends their AP numbers with the agent to the server to set up the wire run.
	 */
	protected void addAction() {
		Vector selectedRow = new Vector();

		for (int i = 0; i < table.getRowCount(); i++) {
			Boolean isSelect = (Boolean) table.getElementByRowIndex(i)
					.getClientProperty("isSelect");
			if (isSelect != null && isSelect) {
				selectedRow.add(table.getElementByRowIndex(i).getUserObject());
			}
		}
		if (selectedRow == null || selectedRow.size() == 0) {
			CommonUI.showWarning(
					APWiretransferListUI.this,
					AccountingUtil
							.getString("APWiretransferListUI.NoSelectedItem"));
			return;
		}
		String[] apNumber = new String[selectedRow.size()];
		Iterator it = selectedRow.iterator();
		it = selectedRow.iterator();
		for (int i = 0; i < selectedRow.size(); i++) {
			AccountPayableInfoWithPrepayResult result = (AccountPayableInfoWithPrepayResult) it
					.next();
			apNumber[i] = result.getApNumber();
		}
		agent.setArApNumber(apNumber);
		// The debit account is replaced by the AP account that the company settings give for the
		// agent's currency.
		String apAcc = CompanySettingConst.getAccountByCurrency(agent
				.getCurrency(), false);
		agent.setDebitAccount(apAcc);
		String checkRunNum = null;
		try {
			// The server returns the new run number, which is used to fetch the run for the setup
			// window.
			checkRunNum = AccountingServerActionManager.getInstance()
					.setupAPWireTransfer(agent);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return;
		}
		AccountPayableCheckRunVO paymentRun;
		try {
			paymentRun = AccountingServerActionManager
					.getInstance()
					.getAccountPayableCheckRunByPk(checkRunNum);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return;
		}
		// Opened in AP mode; each press of the setup button opens another tab.
		APSetupWirePaymentTreeUI ui = new APSetupWirePaymentTreeUI(true);
		ui.setVO(paymentRun);
		AbstractMainUI.getInstance().showTab(ui);
	}
}
