/*
 * Shows one general ledger transaction in a detail window. setVO is the entry point: it hands the
 * record to the general, debit/credit and info panes, fills the creator and post fields, loads
 * related transactions, and then trims the approval buttons by status. init builds the layout once
 * and adds the approval and post widgets only when the company accounting configuration enables
 * them. The held vo is shared state: retrieveVO replaces it from the server by key, and the
 * approve, cancel and error actions change it on the server, store the new copy, then click the
 * button pane's refresh button. The print hooks pass that same vo to the template generator.
 */
package bb.gui.acc.gl;

import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.Constant;
import bb.common.GeneralLedgerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class GLDetailUI extends ClientUI implements DetailUI, TemplatePrintableDetailUI {
	ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

	GLDetailUIGeneralPane generalPane = null;

	// split pane, includes the debit/credit tables
	GLDetailUIDebitCreditPane debitCreditPane = new GLDetailUIDebitCreditPane();

	GLDetailUIInfoPane infoPane = new GLDetailUIInfoPane(this);

	GLRelatedTransactionTable relateGLTable = new GLRelatedTransactionTable();

	JPanel relatPanel1 = new JPanel();

	// tabbed pane, includes related transactions
	JTabbedPane tab = new JTabbedPane();

	// big pane, includes mainPane and createUserPane
	JPanel bigPane = new JPanel();

	/**
	 * Six columns in one row with gaps of 10, used as label/field pairs: create date in columns
	 * 0–1, origin in 2–3, poster in 4–5. It gets its contents only from addApprovalInfo and
	 * addPostInfo.
	 */
	JPanel createUserPane = new JPanel(new TableLayoutEx(
			new double[] { -2, -2, -2, -2, -2, -2 }, new double[] { -2 }, 10,
			10));

	JLabel lbCreateDate = new JLabel(AccountingUtil
			.getString("GLDetailUI.CreateDate"));

	JTextField txtCreateDate = new DisplayTextField();

	JLabel lbOriginal = new JLabel(AccountingUtil
			.getString("GLDetailUI.Original"));

	JTextField txtOriginal = new DisplayTextField();
	
	JLabel lbPostBy = new JLabel(AccountingUtil
			.getString("GLDetailUI.PostBy"));

	JTextField txtPostBy = new DisplayTextField();

	GeneralLedgerVO vo;

	BB2UIButton btnApproval = new BB2UIButton(); // approval的按钮
	BB2UIButton btnCancel = new BB2UIButton(); // 不批准的命令
	BB2UIButton btnError = new BB2UIButton(); // 无效的命令
	BB2UIButton btnCancelError=new BB2UIButton();//取消无效

	/**
	 * Four rows hold the general, debit/credit, info and related-transaction panes.
	 * initTransactionTable deletes and re-inserts the fourth row, so the layout has either three
	 * or four rows.
	 */
	double[] rows = { -2, -1, -2, -1 };

	double[] columns = { -1 };

	TableLayoutEx mainPaneLayout = new TableLayoutEx(columns, rows);

	/**
	 * Picks the pane variant. It is passed to the general pane and to the print setting pane.
	 */
	boolean chinaAccont = false;

	/**
	 * Set only by getConcretSettingPane. getConcretGenerator reads it, so a generator made before
	 * any setting pane receives null.
	 */
	GLPrintSettingPane printSettingPane = null;

	JPanel mainPane = new JPanel(mainPaneLayout);

	public GLDetailUI() {
		this(GLActionManager.isCNglStyle());
	}

	/**
	 * init must run first, because generalPane is only created inside it and the highlight call
	 * reads its txtTransID.
	 */
	public GLDetailUI(boolean chinaAccont) {
		this.chinaAccont = chinaAccont;
		init();
		ClientUtil.setHighlightComponent(generalPane.txtTransID);
		ClientUtil.setupWindow(this);
		if (!debitCreditPane.useApprovalGl) {
			debitCreditPane.splitPane.setDividerSize(5);
		}
	}

	/**
	 * Requires that vo was already set by setVO or retrieveVO. It reloads the record by the
	 * current transaction number but does not store the result.
	 */
	public Object retrieveVO() throws ServerActionException {
		return AccountingServerActionManager.getInstance()
				.getGeneralLedgerByPk(vo.getTransactionNumber());
	}

	/**
	 * The four mainPane cells "0,0" to "0,3" line up with the four entries of rows.
	 * addApprovalInfo and addPostInfo each query the server configuration separately.
	 */
	private void init() {
		generalPane = new GLDetailUIGeneralPane(chinaAccont);
		infoPane.setBorder(BorderFactory.createEmptyBorder(0, -1, 0, -1));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		tab.add(new JScrollPane(relateGLTable), AccountingUtil
				.getString("GLDetailUI.RelatedTransactions"));

		bigPane.setLayout(new BorderLayout());

		mainPane.add(generalPane, "0,0");
		mainPane.add(debitCreditPane, "0,1");
		mainPane.add(infoPane, "0,2");
		mainPane.add(tab, "0,3");

		bigPane.add(mainPane, BorderLayout.CENTER);
		addApprovalInfo();
		addPostInfo();
		add(bigPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);

		// vo is read when the button is clicked, so the update screen opens whichever transaction
		// is shown at that moment.
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = GLActionManager.createUpdateUI(GLDetailUI.this,
						vo.getTransactionNumber());
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		// Opens an empty add pane and does not depend on vo.
		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = AddUI.createAddDialog(new GLAddPane(), AccountingUtil.getString("GLHomePage.2AddGeneralLedger"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	/**
	 * A null argument is ignored and the previous record stays on screen. setAccountDesc runs
	 * before the sub-panes receive vo, so each entry already carries its description in its client
	 * properties when they do.
	 */
	public void setVO(GeneralLedgerVO vo) {
		if (vo != null) {
			buttonPane.getLookUpPane().setLookupText(vo.getTransactionNumber());
			this.vo = vo;
			setAccountDesc(this.vo);
			setTitle(AccountingUtil.getString("GLDetailUI.Title", vo.getTransactionNumber()));
			this.generalPane.setVO(vo);
			this.debitCreditPane.setVO(vo);
			this.infoPane.setVO(vo);
			this.txtCreateDate.setText(ClientUtil.getTimeLocalString(vo
					.getAdate()));
			this.txtOriginal.setText(vo.getOrigin());
			this.txtPostBy.setText(vo.getPostedBy());
			initTransactionTable();
			checkApprovalButton();
		}
	}
	
	/**
	 * 设置科目VO中的clientProperties的持久Tansient属性
	 * @param vo
	 */
	private void setAccountDesc(GeneralLedgerVO vo){
		// Null or empty sets are skipped, as are null entries. Every other credit and debit entry
		// gets its account description stored under the key "accountDescription".
		Set<AccountCreditVO> credits = vo.getAccountCredit();
		if(credits != null && credits.size() > 0){
			Iterator<AccountCreditVO> iter = credits.iterator();
			AccountCreditVO creVo;
			while(iter.hasNext()){
				creVo = iter.next();
				if(creVo == null) continue;
				creVo.getClientProperties().put("accountDescription", AccountPickPane.getDescriptionForAccount(creVo.getAccountNumber()));
			}
		}
		
		Set<AccountDebitVO> debits = vo.getAccountDebit();
		if(debits != null && debits.size() > 0){
			Iterator<AccountDebitVO> iter = debits.iterator();
			AccountDebitVO debVo;
			while(iter.hasNext()){
				debVo = iter.next();
				if(debVo == null) continue;
				debVo.getClientProperties().put("accountDescription", AccountPickPane.getDescriptionForAccount(debVo.getAccountNumber()));
			}
		}
	}

	/**
	 * Whitespace counts as empty, so "  " returns true, just as null does.
	 */
	private boolean isEmptyString(String text) {
		return text == null || text.trim().equals("");
	}

	private void initTransactionTable() {
		Collection trans = null;

		// The server is queried only when at least one of the six reference numbers is non-blank.
		// For example, a record whose only reference is an invoice number is still queried, with
		// the blank numbers passed along unchanged.
		boolean allEmptyRelated = isEmptyString(vo
				.getAccountsPayableNumber())
				&& isEmptyString(vo.getPurchaseOrderNumber())
				&& isEmptyString(vo.getReceiverNumber())
				&& isEmptyString(vo.getInvoiceNumber())
				&& isEmptyString(vo.getSalesOrderNumber())
				&& isEmptyString(vo.getShipperNumber());

		if (!allEmptyRelated) {
			try {
				trans = AccountingServerActionManager.getInstance()
						.getRelatedGL(vo.getTransactionNumber(),
								vo.getAccountsPayableNumber(),
								vo.getPurchaseOrderNumber(),
								vo.getReceiverNumber(),
								vo.getInvoiceNumber(),
								vo.getSalesOrderNumber(),
								vo.getShipperNumber());
			} catch (ServerActionException e) {
				// After an error is shown, trans stays null, so the related tab is hidden below.
				ClientUtil.showException(this, e);
			}
		}

		if (trans == null || trans.size() == 0) {
			tab.setVisible(false);
			// The row is deleted only while it exists, so repeated loads with no related
			// transactions never remove the info row at index 2.
			if (mainPaneLayout.getRow().length >= 4) {
				mainPaneLayout.deleteRow(3);
			}
		} else {
			relateGLTable.installTableData(trans);
			// The row is re-inserted only if an earlier load removed it. The tab is then re-added
			// at "0,3", and layoutContainer lays the pane out immediately.
			if (mainPaneLayout.getRow().length == 3) {
				mainPaneLayout.insertRow(3, -1.0);
			}
			tab.setVisible(true);
			mainPane.add(tab, "0,3");
			mainPaneLayout.layoutContainer(mainPane);
		}
		this.revalidate();
	}

	public PrintSettingPane getConcretSettingPane() {
		// Each call builds a new setting pane and keeps it, so the generator uses the one made
		// most recently.
		printSettingPane = new GLPrintSettingPane(this, chinaAccont);
		return printSettingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new GLPrintGenerator(this, this.printSettingPane);
	}

	/**
	 * A null key reloads the current transaction; any other key is used as a transaction number
	 * through toString. Only a non-null result replaces vo, so a record that is not found returns
	 * null and leaves the previous vo in place.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		GeneralLedgerVO temp;
		if (key == null) {
			temp = AccountingServerActionManager.getInstance()
					.getGeneralLedgerByPk(vo.getTransactionNumber());
		} else {
			temp = AccountingServerActionManager.getInstance()
					.getGeneralLedgerByPk(key.toString());
		}
		if (temp != null) {
			vo = temp;
			return vo;
		}
		return null;
	}

	public Object getLookUpPK(String text) {
		// The lookup text is used directly as the primary key.
		return text;
	}

	private void approvalGL() {
		try {
			// The server returns the approved record, which is stored before the refresh click. If
			// the call throws, vo is left unchanged.
			GeneralLedgerVO vo = AccountingServerActionManager.getInstance()
						.approveGeneralLedger(this.vo.getTransactionNumber());
			this.vo = vo;
			buttonPane.getRefreshButton().doClick();

		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * 取消approval状态，撤销approval
	 * 
	 */
	private void cancelGL() {
		try {
			// The cancel call's return value is not used, so the record is fetched again to pick
			// up its new status.
			AccountingServerActionManager.getInstance()
					.cancelGeneralLedger(this.vo.getTransactionNumber());
			this.vo = AccountingServerActionManager.getInstance()
					.getGeneralLedgerByPk(this.vo.getTransactionNumber());
			buttonPane.getRefreshButton().doClick();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * 如果为无效单据，则会出现回滚的情况。
	 * 
	 */
	private void approvalError() {
		try {
			// The same server call both marks a record as error and undoes that mark. The flag is
			// true when the current status equals "ERROR" ignoring case. So btnCancelError, which
			// only remains in the ERROR state, undoes the mark, and btnError, which remains in NOT
			// APPROVED, sets it.
			boolean isCancelError = (this.vo.getApprovalStatus()
					.equalsIgnoreCase("ERROR"));
			AccountingServerActionManager.getInstance()
					.errorGeneralLedger(this.vo.getTransactionNumber(), isCancelError);
			this.vo = AccountingServerActionManager.getInstance()
					.getGeneralLedgerByPk(this.vo.getTransactionNumber());
			buttonPane.getRefreshButton().doClick();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}

	}
	
	/**
	 * 更新approvalButton。
	 * 如果接口中描述的状态是APPROVED,则不可以进行update。
	 * 如果接口中描述的状态是NOT APPROVED，则不可以进行取消
	 * 
	 */
	private void checkApprovalButton() {
		// All buttons are re-added and update re-enabled first, then trimmed by status. APPROVED leaves cancel. NOT
		// APPROVED leaves approve and error. ERROR leaves only cancel-error. Any other status
		// keeps all four. This assumes getApprovalStatus is non-null.
		try {
			// The configuration is fetched on every call. When approvals are off, the buttons and
			// the update lock are left untouched.
			if (CompanySettingServerActionManager.getInstance()
					.getAccountingConfiguration().isUseApprovalGl()) {
				((UpdateButton) buttonPane.getUpdateButton())
						.setTrueEnable(true);
				// The update lock is reset before the status check, because only APPROVED sets it
				// to false; a record loaded after an approved one therefore gets update back.
				// AWT's add first removes a child that is already in the same container, so
				// re-adding never duplicates a button.
				buttonPane.getUpdateButton().setEnabled(true);
				buttonPane.getLeftButtonPane().add(btnApproval);
				buttonPane.getLeftButtonPane().add(btnCancel);
				buttonPane.getLeftButtonPane().add(btnCancelError);
				buttonPane.getLeftButtonPane().add(btnError);
				if (this.vo.getApprovalStatus().equalsIgnoreCase(
						"APPROVED")) {
					((UpdateButton) buttonPane.getUpdateButton())
							.setTrueEnable(false);
					buttonPane.getLeftButtonPane().remove(btnApproval);
					buttonPane.getLeftButtonPane().remove(btnError);
					buttonPane.getLeftButtonPane().remove(btnCancelError);
				} else if (this.vo.getApprovalStatus().equalsIgnoreCase(
						"NOT APPROVED")) {
					buttonPane.getLeftButtonPane().remove(btnCancel);
					buttonPane.getLeftButtonPane().remove(btnCancelError);
				} else if (this.vo.getApprovalStatus().equalsIgnoreCase(
						"ERROR")) {
					buttonPane.getLeftButtonPane().remove(btnApproval);
					buttonPane.getLeftButtonPane().remove(btnCancel);
					buttonPane.getLeftButtonPane().remove(btnError);
				}
				// The button set can change after the window is visible, so the pane is laid out
				// and painted again.
				buttonPane.getLeftButtonPane().validate();
				buttonPane.getLeftButtonPane().repaint();
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}

	}

	/**
	 * Called once, from init, so each listener below is attached once. The create date and origin
	 * fields are placed only here, although setVO fills them whatever the configuration.
	 */
	public void addApprovalInfo() {
		try {
			if (CompanySettingServerActionManager.getInstance()
					.getAccountingConfiguration().isUseApprovalGl()) {
				createUserPane.add(lbCreateDate, "0,0");
				createUserPane.add(txtCreateDate, "1,0");
				createUserPane.add(lbOriginal, "2,0");
				createUserPane.add(txtOriginal, "3,0");
				createUserPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
				btnApproval.setIcon(IconStore.APPROVE_ICON);
				btnApproval.setText(BB2Translator
						.getString("BB2UIButton.Approval"));
				btnApproval.setMnemonic('A');
				btnCancel.setIcon(IconStore.CANCEL_ICON);
				btnCancel.setText(BB2Translator
						.getString("CancelButton.CancelApproval"));
				btnCancel.setMnemonic('C');
				btnError.setIcon(IconStore.ERROR_ICON);
				btnError.setText(BB2Translator.getString("BB2UIButton.Error"));
				btnError.setMnemonic('E');
				btnCancelError.setText(BB2Translator.getString("BB2UIButton.CancelError"));
				btnCancelError.setIcon(IconStore.CANCEL_ICON);
				buttonPane.getLeftButtonPane().add(btnApproval);
				buttonPane.getLeftButtonPane().add(btnCancel);
				buttonPane.getLeftButtonPane().add(btnCancelError);
				buttonPane.getLeftButtonPane().add(btnError);
				// createUserPane joins the layout only in this branch, so the post fields that
				// addPostInfo adds are shown only when approvals are enabled too.
				bigPane.add(createUserPane, BorderLayout.SOUTH);
				btnApproval.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						approvalGL();
					}
				});
				btnCancel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Cancelling approval goes ahead only when the user answers YES. Any other
						// answer, including closing the dialog, does nothing.
						int count = 1;
						count = CommonUI.showWarningConfirm(
								GLDetailUI.this,
								AccountingUtil
										.getString("GLDetailUI.Suretocancel"),
								JOptionPane.YES_NO_OPTION);
						if (count == JOptionPane.YES_OPTION) {
							cancelGL();
						}
					}
				});
				// Undoing the error mark reuses the cancel confirmation text. It calls
				// approvalError, which works out the direction from the status rather than from
				// which button was pressed.
				btnCancelError.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						int count = 1;
						count = CommonUI.showWarningConfirm(
								GLDetailUI.this,
								AccountingUtil
										.getString("GLDetailUI.Suretocancel"),
								JOptionPane.YES_NO_OPTION);
						if (count == JOptionPane.YES_OPTION) {
							approvalError();
						}
					}
				});
				btnError.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int count = 1;
						count = CommonUI.showWarningConfirm(
								GLDetailUI.this,
								AccountingUtil
										.getString("GLDetailUI.Suretovoid"),
								JOptionPane.YES_NO_OPTION);
						if (count == JOptionPane.YES_OPTION) {
							approvalError();
						}
					}
				});

			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
	
	/**
	 * 添加GL POST的信息
	 */
	public void addPostInfo() {
		try {
			if (CompanySettingServerActionManager.getInstance()
					.getAccountingConfiguration().isUsePostGl()) {
				createUserPane.add(lbPostBy, "4,0");
				createUserPane.add(txtPostBy, "5,0");
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * @return 打印模板所需要的参数
	 */
	public Object[] getTemplatePrintData() {
		// A one-element array holding the currently shown record.
		return new Object[] { vo };
	}

	/**
	 * @return 返回模板对应的名称，参照Constant类中定义的Print Template Type
	 */
	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.GL;
	}

}
