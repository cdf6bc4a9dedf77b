/*
 * Shows the items of an AR payment run or prepayment run as an editable tree and drives a two-step
 * accept. Step one, doAccept, collects the leaf rows that have a payment number, requires an
 * existing GL account, saves the run with updatePaymentRun and then calls doUIAction. doUIAction
 * reloads the run and makes the tree read-only. It swaps the GL account controls for debit account
 * and transaction date controls and replaces the button's listener with step two. Step two saves
 * again, executes the receipt on the server, reloads the tree and opens the matching print UI.
 * setVO must be called before the button is pressed, because both steps work on the paymentRun
 * field it sets.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import twaver.TDataBox;

public class ARAddPaymentRunTreeUI extends ClientUI {

	private ARSetupWireAndPaymentRunTree table;

	private JPanel treePane = new JPanel();

	private TabPaneHeader headPane = new TabPaneHeader();

	/**
	 * The standard add button is the single action button for both steps; only its text and
	 * listener change between them.
	 */
	private ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();

	private CompanyUnitAccountPickPane txtGlAccount = new CompanyUnitAccountPickPane(false);

	private JLabel lblGlAccount = new JLabel();

	/**
	 * The transaction date and debit controls below are built up front but are placed in the
	 * button pane only by doUIAction, for step two.
	 */
	private JLabel lbTrans = new JLabel(AccountingUtil.getString("ARAddPaymentRunTreeUI.TransactionDate"));

	private JLabel lbDebit = new JLabel(AccountingUtil.getString("ARAddPaymentRunTreeUI.DEBIT"));

	private JDatePicker txtTransDate = new JDatePicker();

	private CompanyUnitAccountPickPane txtDebit = new CompanyUnitAccountPickPane(false);

	/**
	 * Held in a field so that doUIAction can remove this exact listener by reference when
	 * switching the button to step two.
	 */
	private ActionListener action = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			doAccept();
		}
	};

	/**
	 * The run being edited. setVO sets it, and doUIAction and step two replace it with the copy
	 * reloaded from the server.
	 */
	private ARPaymentRunVO paymentRun;

	/**
	 * Run number returned by updatePaymentRun; step two and the print UIs use it to reload and
	 * identify the run.
	 */
	private String paymentRunNum = null;

	/**
	 * Selects receivable or prepayment wording, the print UI opened after step two and the help
	 * key.
	 */
	private boolean isAR = true;

	public ARAddPaymentRunTreeUI(boolean isAR) {
		this.isAR = isAR;
		treePane.setLayout(new BorderLayout());
		add(treePane);
		JScrollPane scrollPane = new JScrollPane();
		treePane.add(scrollPane);
		treePane.setBorder(new EmptyBorder(0, 10, 0, 10));
		TDataBox box = null;
		// The data box name and the add button text both depend on the mode, and the same flag is
		// passed to the tree so it can build itself for that mode.
		if (isAR) {
			box = new TDataBox(AccountingUtil.getString("ARAddPaymentRunTreeUI.PaymentRun"));
			windowButtonPane.getAddButton().setText(AccountingUtil.getString("ARAddPaymentRunTreeUI.2AcceptReceiables"));
		} else {
			box = new TDataBox(AccountingUtil.getString("ARAddPaymentRunTreeUI.PrepaymentRun"));
			windowButtonPane.getAddButton().setText(AccountingUtil.getString("ARAddPaymentRunTreeUI.AcceptPrepayments"));
		}
		table = new ARSetupWireAndPaymentRunTree(box, isAR);
		scrollPane.setViewportView(table);
		add(headPane, BorderLayout.NORTH);

		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getAddButton().addActionListener(action);
		lblGlAccount.setText(AccountingUtil.getString("ARAddPaymentRunTreeUI.GLAccount"));
		ClientUtil.setRequisiteLabel(lblGlAccount);
		windowButtonPane.getLeftButtonPane().add(lblGlAccount);
		windowButtonPane.getLeftButtonPane().add(txtGlAccount);
		txtGlAccount.getTextField().setColumns(15);
		// Called last, after all components are added to the window.
		ClientUtil.setupWindow(this);
	}

	public void setVO(ARPaymentRunVO paymentRun) {
		// Loads the tree and stores the run. The header title embeds the run number, and the GL
		// account and transaction date pickers start from the run's stored values.
		table.setVO(paymentRun.getPaymentRunItems());
		this.paymentRun = paymentRun;
		if (isAR) {
			headPane.setTitle(AccountingUtil.getString("ARAddPaymentRunTreeUI.AccountReceivablesSetUpforAccountReceivables", paymentRun.getPaymentRunNumber()));
		} else {
			headPane.setTitle(AccountingUtil.getString("ARAddPaymentRunTreeUI.ARPrepaymentSetUpforARP", paymentRun.getPaymentRunNumber()));
		}
		txtGlAccount.setChartOfAccount(paymentRun.getGaChecking());
		txtGlAccount.setCompanyUnitID(paymentRun.getCompanyUnitOfGaChecking());
		txtTransDate.setSelectedDate(paymentRun.getTransactionDate());
	}

	private void doAccept() {
		Set<ARPaymentRunItemVO> set = new HashSet<ARPaymentRunItemVO>();
		// Only leaf rows (no children) that carry an AR number count as items; parent rows are
		// skipped. A single such row without a check number shows a message and aborts the whole
		// accept with nothing saved.
		for (int i = 0; i < table.getTableModel().getRowCount(); i++) {
			ARPaymentRunItemVOAddNode node = (ARPaymentRunItemVOAddNode) table.getElementByRowIndex(i);
			if (node != null && !ClientUtil.stringIsEmpty(node.getArNumber()) && node.getChildren().size() == 0) {
				if (ClientUtil.stringIsEmpty(node.getCheckNum())) {
					CommonUI.showMessage(this, AccountingUtil.getString("ARAddPaymentRunTreeUI.Paymentismissing"));
					return;
				} else {
					ARPaymentRunItemVO arPaymentitem = (ARPaymentRunItemVO) node.getUserObject();
					if (arPaymentitem != null && BB2Util.isNotEmptyString(arPaymentitem.getPaymentNumber())) {
						// The payment number is trimmed in place on the item object before it is
						// saved.
						arPaymentitem.setPaymentNumber(arPaymentitem.getPaymentNumber().trim());
					}
					// Items go into a HashSet, so objects that are equal by equals() are stored
					// once.
					set.add(arPaymentitem);
				}
			}
		}
		// The account is read before the empty check, which only guards the text field; the same
		// value is then checked for existence.
		String chartOfAccount = txtGlAccount.getChartOfAccount();
		if (ClientUtil.isNullString(AccountingUtil.getString("ARAddPaymentRunTreeUI.GLAccount"), txtGlAccount.getTextField(), this)) {
			return;
		}
		/** +++++++++++++++检查输入的会计科目是否存在. */
		if (GLActionManager.isAccountsExist(chartOfAccount)) {
			// Only an existing account reaches this point. The account, its company unit and the
			// collected items replace the run's values, and the update's result becomes the run
			// number.
			paymentRun.setGaChecking(chartOfAccount);
			paymentRun.setCompanyUnitOfGaChecking(txtGlAccount.getCompanyUnitID());
			paymentRun.setPaymentRunItems(set);
			try {
				paymentRunNum = AccountingServerActionManager.getInstance().updatePaymentRun(paymentRun);
			} catch (ServerActionException e1) {
				ClientUtil.showException(this, e1);
				return;
			}
			// A null run number from the server stops here with a warning, so doUIAction never
			// runs without a number to reload.
			if (paymentRunNum == null) {
				CommonUI.showWarning(this, AccountingUtil.getString("ARAddPaymentRunTreeUI.PaymentRunisnotfound", paymentRunNum));
				return;
			}
			doUIAction();
		} else {
			CommonUI.showMessage(this, AccountingUtil.getString("ARAddPaymentRunTreeUI.Accountdosenotexist"));
		}
	}

	private void doUIAction() {
		// Swaps the GL account label and picker for the debit and transaction date controls in the
		// same left button pane.
		windowButtonPane.getLeftButtonPane().remove(lblGlAccount);
		windowButtonPane.getLeftButtonPane().remove(txtGlAccount);
		windowButtonPane.getLeftButtonPane().add(lbDebit);
		windowButtonPane.getLeftButtonPane().add(txtDebit);
		windowButtonPane.getLeftButtonPane().add(lbTrans);
		windowButtonPane.getLeftButtonPane().add(txtTransDate);
		ClientUtil.setRequisiteLabel(lbTrans);
		ClientUtil.setRequisiteLabel(lbDebit);
		try {
			paymentRun = AccountingServerActionManager.getInstance().getARPaymentRunByPk(paymentRunNum);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		table.getDataBox().clear();
		// The tree is cleared and refilled from the reloaded run, then locked so items can no
		// longer be edited in step two. The debit picker starts from the run's stored account.
		table.setVO(paymentRun.getPaymentRunItems());
		txtDebit.setChartOfAccount(paymentRun.getGaChecking());
		txtDebit.setCompanyUnitID(paymentRun.getCompanyUnitOfGaChecking());
		table.setEditable(false);
		if (isAR) {
			windowButtonPane.getAddButton().setText(AccountingUtil.getString("ARAddPaymentRunTreeUI.2AcceptCustomerPayment"));
		} else {
			windowButtonPane.getAddButton().setText(AccountingUtil.getString("ARAddPaymentRunTreeUI.AcceptCustomerPrepayment"));
		}
		windowButtonPane.getAddButton().removeActionListener(action);
		windowButtonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				try {
					// Step two checks, in order, a non-empty debit account, that the account
					// exists, and a set transaction date; the first failure returns with the
					// button still enabled.
					if (ClientUtil.isNullString(AccountingUtil.getString("ARAddPaymentRunTreeUI.DEBIT"), txtDebit.getTextField(), ARAddPaymentRunTreeUI.this)) {
						return;
					}
					if (!GLActionManager.isAccountsExist(txtDebit.getText())) {
						CommonUI.showMessage(ARAddPaymentRunTreeUI.this, AccountingUtil.getString("ARAddPaymentRunTreeUI.Accountdosenotexist"));
						return;
					}
					if (ClientUtil.isNullDate(AccountingUtil.getString("ARAddPaymentRunTreeUI.TransactionDate"), txtTransDate, ARAddPaymentRunTreeUI.this)) {
						return;
					}
					// The button is disabled before the server calls so it cannot be pressed
					// twice. A ServerActionException re-enables it, and after success it stays
					// disabled.
					windowButtonPane.getAddButton().setEnabled(false);
					paymentRun.setGaChecking(txtDebit.getText());
					paymentRun.setCompanyUnitOfGaChecking(txtDebit.getCompanyUnitID());
					paymentRun.setTransactionDate(txtTransDate.getSelectedDate());
					// The run is saved with the new account and date before the receipt is
					// executed, and it is then reloaded to show the server's result in the tree.
					paymentRunNum = AccountingServerActionManager.getInstance().updatePaymentRun(paymentRun);
					AccountingServerActionManager.getInstance().receivePaymentFromPaymentRunExecuter(paymentRunNum);
					table.getDataBox().clear();
					paymentRun = AccountingServerActionManager.getInstance().getARPaymentRunByPk(paymentRunNum);
					table.setVO(paymentRun.getPaymentRunItems());
				} catch (ServerActionException e1) {
					ClientUtil.showException(ARAddPaymentRunTreeUI.this, e1);
					windowButtonPane.getAddButton().setEnabled(true);
					return;
				}

				// Reached only when every server call above succeeded, since the catch returns.
				if (isAR) {
					MakeARPaymentRunPrintUI printUI = new MakeARPaymentRunPrintUI();
					printUI.setPaymentRunNumber(paymentRunNum);
					printUI.setVisible(true);
				} else {
					MakeARPrepaymentRunPrintUI prepayPrintUI = new MakeARPrepaymentRunPrintUI();
					prepayPrintUI.setPaymentRunNumber(paymentRunNum);
					prepayPrintUI.setVisible(true);
				}
			}
		});
		// The window title appends the run number to the mode's receive text.
		if (isAR) {
			setTitle(AccountingUtil.getString("ARAddPaymentRunTreeUI.ReceivePaymentfromCustomer") + " " + paymentRunNum);
		} else {
			setTitle(AccountingUtil.getString("ARAddPaymentRunTreeUI.ReceivePrepaymentfromCustomer") + " " + paymentRunNum);
		}
	}

	public String getHelpKey() {
		// The AR mode uses the class's simple name as the help key; the prepayment mode uses a
		// fixed key.
		if (isAR) {
			return ClientUtil.getClassNameWithoutPackage(this);
		}
		return "ARAddPrepaymentRunTreeUI";
	}
}
