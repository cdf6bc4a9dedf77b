/*
 * Shows a read-only detail window for one chart-of-accounts entry. The constructor builds a
 * labelled form and a wrapped description area inside a single tab, with a help/close button bar
 * at the bottom, and then passes the window to ClientUtil.setupWindow. setVO fills the fields
 * afterwards from an AccountsChartVO. The description is not read from the VO; it is looked up by
 * account number through AccountPickPane.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.ChartOfAccountTypeTextField;
import bb.gui.swing.DebitCreditTextField;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.swing.LabelValueLayout;

public class AccountDetailUI extends ClientUI {
	private JScrollPane scrollPane;
	JPanel mainPane = new JPanel();
	JLabel lbLevel = new JLabel();
	DisplayTextField txtLevel = new DisplayTextField();
	JLabel lbAccount = new JLabel();
	DisplayTextField txtAccountNumber = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	DisplayTextField txtSubAccountof = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	ChartOfAccountTypeTextField txtAccountType = new ChartOfAccountTypeTextField();
	JLabel jLabel5 = new JLabel();
	BooleanTextField txtDeductible = new BooleanTextField();
	JLabel jLabel6 = new JLabel();
	DebitCreditTextField txtDebitCredit = new DebitCreditTextField();
	JLabel lbFrgCurrencyAcc = new JLabel();
	JCheckBox cbFrgCurrencyAcc = new JCheckBox();
	JLabel lbAuditFrgCurrency = new JLabel();
	JCheckBox cbAuditFrgCurrency = new JCheckBox();
	JPanel jPanel1 = new JPanel();
	JLabel lbDescription = new JLabel();
	BorderLayout borderLayout2 = new BorderLayout();
	JTextArea txtDescription = new JTextArea();
	JPanel jPanel2 = new JPanel();
	BB2UIButton btnadd = new BB2UIButton();
	BB2UIButton btnexit = new BB2UIButton();
	public String name = null;
	JLabel unknown = new JLabel();
	JTextField txtItems = new JTextField();
	/**
	 * Button bar built from the "help|close" spec when the field is initialised; init places it in
	 * the south region.
	 */
	ButtonPane winbuttompane = ButtonPaneFactory.createButtonPane("help|close");

	/**
	 * setupWindow runs after init, once all content and the 450x350 size are in place.
	 */
	public AccountDetailUI() {
		super();
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(AccountingUtil.getString("AccountDetailUI.Title"));
		setLayout(new BorderLayout());
		JPanel centerPane = new JPanel();
		centerPane.setLayout(new BorderLayout());

		// Components below are added in label-then-value pairs, so each label must be added
		// directly before its field to stay beside it.
		mainPane.setLayout(new LabelValueLayout(10, 10, true));
		lbLevel.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.Level"));
		lbAccount.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.Account"));
		jLabel3.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.SubAccountof"));
		jLabel4.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.AccountType"));
		jLabel5.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.Deductible"));
		jLabel6.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.DebitCredit"));
		lbFrgCurrencyAcc.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.ForeignCurrencyAcc"));
		lbAuditFrgCurrency.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.AuditForeignCurrency"));
		lbDescription.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.Description"));

		jPanel1.setLayout(borderLayout2);
		// Both checkboxes are disabled, so the user cannot toggle them; they only show the state
		// set in setVO.
		cbFrgCurrencyAcc.setEnabled(false);
		cbAuditFrgCurrency.setEnabled(false);
		unknown.setText(AccountingUtil.getString("ChartOfAccountsItemEditUI.Items"));
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
		// The level is display-only, like the other text fields on this form.
		txtLevel.setEditable(false);
		mainPane.add(lbLevel, null);
		mainPane.add(txtLevel, null);
		mainPane.add(lbAccount, null);
		mainPane.add(txtAccountNumber, null);
		mainPane.add(jLabel3, null);
		mainPane.add(txtSubAccountof, null);
		// Twenty columns widen the sub-account field so longer parent account numbers fit.
		txtSubAccountof.setColumns(20);
		mainPane.add(jLabel4, null);
		mainPane.add(txtAccountType, null);
		mainPane.add(jLabel5, null);
		mainPane.add(txtDeductible, null);
		mainPane.add(jLabel6, null);
		mainPane.add(txtDebitCredit, null);
		mainPane.add(lbFrgCurrencyAcc, null);
		mainPane.add(cbFrgCurrencyAcc, null);
		mainPane.add(lbAuditFrgCurrency, null);
		mainPane.add(cbAuditFrgCurrency, null);
		jPanel1.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
		jPanel1.add(lbDescription, BorderLayout.NORTH);
		// getScrollPane also configures txtDescription on its first call, so this call is what
		// gives the description area its wrapping and read-only state.
		jPanel1.add(getScrollPane());
		setSize(new Dimension(450, 350));

		// The form goes NORTH and keeps its natural height, while the description panel in CENTER
		// takes the remaining space when the window is resized.
		centerPane.add(mainPane, BorderLayout.NORTH);
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		centerPane.add(jPanel1, BorderLayout.CENTER);

		JTabbedPane tab = new JTabbedPane();
		tab.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		// The detail form is the only tab.
		tab.add(AccountingUtil.getString("AccountDetailUI.Account"), centerPane);
		add(tab, BorderLayout.CENTER);
		add(winbuttompane, BorderLayout.SOUTH);
	}

	/**
	 * vo must not be null because every line dereferences it. The checkboxes are set here even
	 * though they are disabled, because setSelected changes the display regardless of the enabled
	 * state.
	 */
	public void setVO(AccountsChartVO vo) {
		txtAccountNumber.setText(vo.getAccountNumber());
		txtAccountType.setText(vo.getAccountType());
		txtDebitCredit.setText(vo.getDebitOrCredit());
		txtDeductible.setText(vo.getDeductable());
		// The description text comes from a lookup keyed on the account number, not from the VO.
		txtDescription.setText(AccountPickPane.getDescriptionForAccount(vo.getAccountNumber()));
		txtLevel.setText(vo.getLevel());
		txtSubAccountof.setText(vo.getUpLevelAccount());
		cbFrgCurrencyAcc.setSelected(vo.isForeignCurrencyAcc());
		cbAuditFrgCurrency.setSelected(vo.isAuditForeignCurrency());
	}

	/**
	 * Creates the scroll pane on the first call and returns the same pane on later calls, so
	 * txtDescription is configured only once: three rows, line wrapping at word boundaries, not
	 * editable.
	 */
	protected JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			txtDescription.setLineWrap(true);
			txtDescription.setRows(3);
			txtDescription.setEditable(false);
			scrollPane.setViewportView(txtDescription);
			txtDescription.setWrapStyleWord(true);
		}
		return scrollPane;
	}
}
