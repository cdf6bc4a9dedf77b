/*
 * Lets the user search accounts payable by included and excluded vendors, date range and company
 * unit, tick rows in a table, and set up a check run payment for the ticked rows. Rows are loaded
 * through setVO, fed either by doSearch or with the array retrieveVO builds, and setVO resets the
 * grand total, the selected total and the selected count. A property listener on the table's data
 * box then keeps the selected total and count in step as rows are ticked or cleared. It caps
 * selections at MAX_COUNT and refuses rows with an unapplied prepay. The confirm button stores the
 * ticked AP numbers on the shared search agent, asks the server to set up the payment, opens the
 * resulting check run in a new tab and closes the dialog.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunVO;
import bb.common.AccountPayableInfoWithPrepayResult;
import bb.common.ApCheckRunItemAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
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

/**
 * Title:对话框添加要准备付款的采购单。
 * Description:手工添加对话框。
 *
 */

public class AddCheckRunListUI extends ClientUI implements DetailUI {
	/**
	 * Upper limit on ticked rows, enforced both by the selection listener and by selectAllAction,
	 * and shown to the user in the note beside the select buttons.
	 */
	private static final int MAX_COUNT = 100;

	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
			"help,refresh" + "|" + "okWithoutClose,addCancel");

	/**
	 * Built in a field initializer, so a subclass overriding getAddCheckRunListUITable has its
	 * override run before the subclass's own fields are initialized.
	 */
	HyperElementTable table = getAddCheckRunListUITable();

	JPanel tablePanel = new JPanel(new BorderLayout());

	JScrollPane scroll = new JScrollPane();

	/**
	 * 总金额文本框
	 */
	NumberDisplayTextField txtTotalDue = new NumberDisplayTextField();
	/**
	 * 所选计划付款总金额文本框
	 */
	NumberDisplayTextField txtUserToatl = new NumberDisplayTextField();

	/**
	 * Search criteria shared by doSearch, setVO, retrieveVO and addAction; addAction also writes
	 * the chosen AP numbers into it, so it must be set by a search or setVO before confirming.
	 */
	ApCheckRunItemAgent agent;

	// contains all the search properties

	private AddWireListUIUpPane searchPane;

	private BB2UIButton btn = new BB2UIButton();
	
	private JPanel bottomPane = new JPanel();

	private JPanel psPane = new JPanel();
	
	private JPanel totalPane = new JPanel();
	
	/** 用户计划付款总计 */
	BigDecimal userTotalDue = BigDecimal.ZERO;

	/** 总计 */
	BigDecimal totalDue = BigDecimal.ZERO;

	/**
	 * Set only by setVO from the third array element, and reused by retrieveVO to repeat the same
	 * search.
	 */
	private String companyUnitId = null;
	
	/** selected 用于判断选中的个数是否大于100*/   
	private int selectedCount = 0;

	/**
	 * init must run before setupWindow so the window is set up with all panels and buttons already
	 * in place.
	 */
	public AddCheckRunListUI() {
		super();
		init();
		ClientUtil.setupWindow(this);
	}

	public HyperElementTable getAddCheckRunListUITable() {
		return new AddCheckRunListUITable();
	}

	protected AddWireListUIUpPane getAddWireListUIUpPane() {
		return new AddWireListUIUpPane();
	}

	private void init() {
		this.setTitle(AccountingUtil.getString("AddCheckRunListUI.2SetupPaymentsforAccountPayables")); //$NON-NLS-1$
		// 加入需要扣款的采购单列表对话框
		this.tablePanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		this.add(tablePanel);
		bottomPane.setLayout(new BorderLayout());
		psPane.setLayout(new FlowLayout(FlowLayout.LEFT));
		psPane.add(new JLabel(AccountingUtil.getString("AddCheckRunListUI.ps")));  //$NON-NLS-1$ 
		bottomPane.add(totalPane, BorderLayout.SOUTH);

		totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		JLabel lb1 = new JLabel(AccountingUtil.getString("AddCheckRunListUI.TotalDue"));//$NON-NLS-1$
		totalPane.add(lb1);
		this.txtTotalDue.setColumns(20);
		totalPane.add(txtTotalDue);

		JLabel lb2 = new JLabel("   "
				+ AccountingUtil.getString("AddCheckRunListUI.PaymentListTotalDue")); //$NON-NLS-1$ 
		totalPane.add(lb2);
		this.txtUserToatl.setColumns(20);
		totalPane.add(txtUserToatl);

		tablePanel.add(bottomPane, BorderLayout.SOUTH);

		final JPanel upPane = new JPanel();
		upPane.setLayout(new BorderLayout());
		upPane.setBorder(new EmptyBorder(0, 0, 10, 0));
		// Obtained through an overridable factory method so subclasses can supply their own search
		// pane; the search button is handed to it so the pane can hold it.
		searchPane = getAddWireListUIUpPane();
		upPane.add(searchPane);
		searchPane.setSearchButton(btn);
		btn.setText(AccountingUtil.getString("AddCheckRunListUI.Search")); //$NON-NLS-1$ 
		btn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doSearch();
			}

		});
		this.tablePanel.add(upPane, BorderLayout.NORTH);
		this.tablePanel.add(scroll);
		scroll.getViewport().add(table);
		this.windowButtonPane.getOkButton().setText(
				AccountingUtil.getString("AddCheckRunListUI.2SetUpPayment")); //$NON-NLS-1$ 
		this.windowButtonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				addAction();
			}

		});


		this.table.setEditable(true);

		final BB2UIButton btnSelectAll = new BB2UIButton();
		final BB2UIButton btnSelectNull = new BB2UIButton();
		btnSelectAll.setText(AccountingUtil.getString("AddCheckRunListUI.SelectAll"));  //$NON-NLS-1$ 
		btnSelectNull.setText(AccountingUtil.getString("AddCheckRunListUI.SelectNone")); //$NON-NLS-1$ 

		windowButtonPane.getLeftButtonPane().add(btnSelectAll);
		windowButtonPane.getLeftButtonPane().add(btnSelectNull);
		windowButtonPane.getLeftButtonPane().add(new JLabel(AccountingUtil.getString("APWiretransferListUI.Note", new Object[] {MAX_COUNT})));  //$NON-NLS-1$ 
		this.add(windowButtonPane, BorderLayout.SOUTH);

		btnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectAllAction();
			}
		});

		btnSelectNull.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectNoneAction();
			}
		});
		
		// Keeps the selected total and selectedCount in step with the "isSelect" client property
		// of each row; events for any other property are ignored.
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equalsIgnoreCase("CP:isSelect") == false) {
					return;
				}
				// A first-time change from no value to false means the row was never ticked, so
				// nothing must be subtracted from the running total.
				if (evt.getOldValue() == null && (Boolean) evt.getNewValue() == false) {
					return;
				}
				BB2Node bb2Node = (BB2Node) evt.getSource();
				Boolean isSelect = (Boolean) bb2Node.getClientProperty("isSelect");
				BigDecimal due = (BigDecimal) bb2Node.getClientProperty("bb2.due");
				BigDecimal apPrepay = (BigDecimal) bb2Node.getClientProperty("bb2.apPrepay");
				BigDecimal apPrepayGl = (BigDecimal) bb2Node.getClientProperty("bb2.apPrepayGl");
				BigDecimal apPrepayApply = (BigDecimal) bb2Node.getClientProperty("bb2.apPrepayApply");
				String appNumber = (String) bb2Node.getClientProperty("bb2.appNumber");
				// A ticked row is pushed back to unselected, with a message, when it has a
				// non-zero prepay whose GL amount differs from the applied amount, or when
				// MAX_COUNT rows are already selected.
				if (isSelect) {
					//当选种的数据有预付款盒费预付款的校验
					if (apPrepay != null && apPrepayGl != null && apPrepayApply != null && apPrepayGl.compareTo(apPrepayApply) != 0 && apPrepay.compareTo(BigDecimal.ZERO) != 0) {
						CommonUI.showMessage(AddCheckRunListUI.this, AccountingUtil.getString("AddCheckRunListUI.APselectedhasanAPprepay", appNumber));
						bb2Node.putClientProperty("isSelect", false);
					} else if (selectedCount >= MAX_COUNT) {
						CommonUI.showMessage(AddCheckRunListUI.this, AccountingUtil.getString("APWiretransferListUI.Note", new Object[] {MAX_COUNT}));
						bb2Node.putClientProperty("isSelect", false);
					}
					selectedCount++;
					userTotalDue = userTotalDue.add(due);
				} else {
					// Clearing a row removes its due again, e.g. rows due 100 and 250 give 350,
					// and clearing the first leaves 250.
					selectedCount--;
					userTotalDue = userTotalDue.subtract(due);
				}
				txtUserToatl.setText(userTotalDue);

			}
		});
	}

	protected void doSearch() {
		// Trims text fields first so the IDs and dates read below carry no stray spaces.
		ClientUtil.trimWindowTextFields(this);
		String[] exIds = searchPane.getTxtExclude().getIDs();
		String[] inIds = searchPane.getTxtInclude().getIDs();
		Date fromDate = searchPane.getTxtFromDate().getSelectedDate();
		Date toDate = searchPane.getTxtToDate().getSelectedDate();
		// Local variable only; the field of the same name is filled when setVO reads it from the
		// array below.
		String companyUnitId = searchPane.getTxtCoUnit().getCompanyUnitVO().getId();
		agent = new ApCheckRunItemAgent();
		agent.setIncludeVendorId(inIds);
		agent.setExcludeVendorId(exIds);
		agent.setFromDate(fromDate);
		agent.setToDate(toDate);
		try {
			Collection result = AccountingServerActionManager.getInstance()
					.findAPToBatchPaymentbyAddressIdSet(inIds, exIds, companyUnitId, "", fromDate, toDate);

			// 清空表格; setVO resets the totals and the count
			this.table.getDataBox().clear();
			// Array layout is fixed: result rows, then the agent, then the company unit id,
			// matching what setVO casts and what retrieveVO returns.
			setVO(new Object[] { result, agent, companyUnitId });
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * 从查询界面返回来,放上列表
	 */
	public void setVO(Object[] obj) {
		// Expects obj[0] to be a Collection of AccountPayableInfoWithPrepayResult, obj[1] an
		// ApCheckRunItemAgent and obj[2] a company unit id String.
		this.agent = (ApCheckRunItemAgent) obj[1];
		companyUnitId = (String) obj[2];
		Collection data = (Collection) obj[0];
		this.searchPane.setVO(agent);
		table.installTableData(data);
		// Both totals and the count are reset here, so a refresh sums only the new rows.
		this.totalDue = BigDecimal.ZERO;
		this.userTotalDue = BigDecimal.ZERO;
		this.selectedCount = 0;
		this.txtUserToatl.setText(this.userTotalDue);
		// The prepay note is taken off first and added back below only if a loaded row needs it.
		bottomPane.remove(psPane);
		Iterator it = data.iterator();
		while (it.hasNext()) {
			AccountPayableInfoWithPrepayResult result = (AccountPayableInfoWithPrepayResult) it.next();
			// Shows the prepay note above the totals if any row has an unapplied prepay; it is
			// removed above, so a new list without such a row hides it.
			if (result.getApPrepay() != null ) {
				// Same rule the selection listener uses to refuse a row: for example prepay 50, GL
				// 50 and applied 20 shows the note, while GL 20 and applied 20 does not.
				if (result.getApPrepayGl() != null && result.getApPrepayApply() != null
						&& result.getApPrepay().compareTo(BigDecimal.ZERO) != 0
						&& result.getApPrepayGl().compareTo(result.getApPrepayApply()) != 0) {
					bottomPane.add(psPane, BorderLayout.NORTH);
				}
			}
			// The grand total covers every loaded row, ticked or not; an empty result leaves it at
			// zero.
			this.totalDue = this.totalDue.add(result.getDue());
		}
		this.txtTotalDue.setText(this.totalDue);
		// Revalidate and repaint are needed because psPane may have been added or removed after
		// the panel was laid out.
		bottomPane.revalidate();
		bottomPane.repaint();
	}

	/**
	 * 选择无
	 */
	protected void selectNoneAction() {
		// Sets every row's flag to false and shows zero in the selected-total field.
		for (int i = 0; i < this.table.getRowCount(); i++) {
			this.table.getElementByRowIndex(i).putClientProperty("isSelect", false);
		}
		txtUserToatl.setText(BigDecimal.ZERO);
	}

	/**
	 * 选择全部
	 */
	protected void selectAllAction() {
		// Only rows whose flag is null or false are ticked, so rows already selected are left as
		// they are.
		for (int i = 0; i < this.table.getRowCount(); i++) {
			BB2Node node = (BB2Node) this.table.getElementByRowIndex(i);
			Boolean isSelected = (Boolean) node.getClientProperty("isSelect");
			if (isSelected == null)  {
				// selectedCount is only read here, so the cap relies on the count kept by the
				// selection listener; on reaching MAX_COUNT the loop stops with a message and the
				// remaining rows stay unticked.
				if (selectedCount >= MAX_COUNT) {  
					CommonUI.showMessage(AddCheckRunListUI.this, AccountingUtil.getString("APWiretransferListUI.Note", new Object[] {MAX_COUNT}));
					return;
				} else {
					node.putClientProperty("isSelect", true);
				}
			} else {
				if (isSelected == false) {
					if (selectedCount >= MAX_COUNT) {  
						CommonUI.showMessage(AddCheckRunListUI.this, AccountingUtil.getString("APWiretransferListUI.Note", new Object[] {MAX_COUNT}));
						return;
					} else {
						node.putClientProperty("isSelect", true);
					}
				}
			}
		}
	}

	/**
	 * Gathers the user objects of rows whose flag is true, in table row order, and warns instead
	 * of calling the server when none are ticked.
	 */
	private void addAction() {
		Vector<AccountPayableInfoWithPrepayResult> selectedRow = new Vector<AccountPayableInfoWithPrepayResult>();
		for (int i = 0; i < this.table.getRowCount(); i++) {
			Boolean isSelect = (Boolean)this.table.getElementByRowIndex(i).getClientProperty("isSelect");
			if (isSelect != null && isSelect) {
				selectedRow.add((AccountPayableInfoWithPrepayResult)this.table.getElementByRowIndex(i).getUserObject());
			}
		}
		if (selectedRow == null || selectedRow.size() == 0) {
			CommonUI.showWarning(this, AccountingUtil.getString("AddCheckRunListUI.NoSelectedItem")); //$NON-NLS-1$
		} else {
			// AP numbers are copied in the same order the rows were collected.
			String[] apNumber = new String[selectedRow.size()];
			Iterator it = selectedRow.iterator();
			for (int i = 0; i < selectedRow.size(); i++) {
				AccountPayableInfoWithPrepayResult result = (AccountPayableInfoWithPrepayResult) it.next();
				apNumber[i] = result.getApNumber();
			}
			this.agent.setApNumber(apNumber);
			try {
				// The server returns the new check number, which is then used as the key to load
				// the full check run for the tab that opens next.
				String checkNumber = AccountingServerActionManager.getInstance()
						.setupCheckRunPayment(agent);
				AccountPayableCheckRunVO vo = AccountingServerActionManager.getInstance()
						.getAccountPayableCheckRunByPk(checkNumber);
				MakeCheckRunTreeUI ui = new MakeCheckRunTreeUI(true);
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
				// The dialog closes only after a successful setup; on a server error it stays open
				// with the selections intact.
				dispose();
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
	}

	public Object getLookUpPK(String str) {
		return null;
	}

	/**
	 * The key is ignored: the search is repeated from the criteria kept on the agent and the
	 * stored company unit, so agent must already be set.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		Collection result = AccountingServerActionManager.getInstance()
				.findAPToBatchPaymentbyAddressIdSet(agent.getIncludeVendorId(),
						agent.getExcludeVendorId(),
						companyUnitId, "", agent.getFromDate(), agent.getToDate());
		return new Object[] { result, agent, companyUnitId };
	}
}
