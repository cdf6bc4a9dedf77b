/*
 * Shows the receivables that can go into an AR payment run as a checkable table, keeps a running
 * count and sum of the checked rows, and turns the checked rows into a run. setVO loads the rows
 * together with an agent and a company unit id, and retrieveVO re-queries the server for an array
 * of that same shape. The row listener in the constructor enforces the prepay rule and the
 * selection cap while it updates selectedCount and userTotalDue. setupAction passes the checked
 * invoice numbers through the agent to the server, opens the created run in a tab and closes this
 * window.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunVO;
import bb.common.AccountReceivableInfoWithPrepayResult;
import bb.common.ArPaymentRunItemAgent;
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
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ARPaymentRunAddListUI extends ClientUI implements DetailUI{
	
	/**
	 * Cap on checked rows. The row listener and selectAllAction both refuse to go past it, and the
	 * same number appears in the note beside the select buttons.
	 */
	private static final int MAX_COUNT = 100;

	//用户所选的各项应付款单之和
	BigDecimal userTotalDue = BigDecimal.ZERO;
	//应付款单之和
	BigDecimal totalDue = BigDecimal.ZERO;
	/**
	 * The spec string lists the buttons to create. The add button is relabelled below and triggers
	 * setupAction.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|add,addCancel");
	/**
	 * Built through the public factory method getARPaymentRunAddListUITable, so that method
	 * decides the table type.
	 */
	private HyperElementTable table = getARPaymentRunAddListUITable();
	NumberDisplayTextField txtTotalDue = new NumberDisplayTextField();
	NumberDisplayTextField txtUserToatl = new NumberDisplayTextField();
	TabPaneHeader headPane = new TabPaneHeader();
	ArPaymentRunItemAgent agent = null;
	JPanel bottomPane = new JPanel();
	JPanel totalPane = new JPanel();
	JPanel psPane = new JPanel();
	/**
	 * Set by setVO from the third element of its array and passed back into the server query in
	 * retrieveVO.
	 */
	private String companyUnitId = null;
	/**
	 * Count of checked rows. Only the row listener changes it, and setVO resets it to zero;
	 * selectAllAction reads it to stop at MAX_COUNT.
	 */
	private int selectedCount = 0;

	public ARPaymentRunAddListUI() {
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		add(panel, BorderLayout.CENTER);
		panel.add(headPane, BorderLayout.NORTH);
		
		totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		JLabel lb1 = new JLabel(AccountingUtil
				.getString("ARPaymentRunAddListUI.TotalDue"));
		
		
		bottomPane.setLayout(new BorderLayout());
		
		psPane.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel psLable = new JLabel(AccountingUtil
				.getString("ARPaymentRunAddListUI.ps"));
		psPane.add(psLable);
		
		bottomPane.add(totalPane, BorderLayout.SOUTH);
		totalPane.add(lb1);
		
		txtTotalDue.setColumns(20);
		totalPane.add(txtTotalDue);

		JLabel lb2 = new JLabel(
				"  "
						+ AccountingUtil
								.getString("ARPaymentRunAddListUI.PaymentListTotalDue"));
		totalPane.add(lb2);
		txtUserToatl.setColumns(20);
		totalPane.add(txtUserToatl);
		panel.add(bottomPane, BorderLayout.SOUTH);

		JScrollPane scrollPane = new JScrollPane();
		panel.add(scrollPane);

		// Editable so that rows can be checked directly in the table.
		table.setEditable(true);
		scrollPane.setViewportView(table);
		add(windowButtonPane,BorderLayout.SOUTH);
		windowButtonPane.getAddButton().setText(AccountingUtil.getString("ARPaymentRunAddListUI.2SetupReceivables"));
		windowButtonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				setupAction();
			}
		});
		
		BB2UIButton btnSelectAll = new BB2UIButton();
		BB2UIButton btnSelectNull = new BB2UIButton();
		btnSelectAll.setText(AccountingUtil.getString("ARPaymentRunAddListUI.SelectAll"));
		btnSelectNull.setText(AccountingUtil.getString("ARPaymentRunAddListUI.SelectNone"));
		windowButtonPane.getLeftButtonPane().add(btnSelectAll);
		windowButtonPane.getLeftButtonPane().add(btnSelectNull);
		windowButtonPane.getLeftButtonPane().add(
				new JLabel(AccountingUtil.getString("APWiretransferListUI.Note",
						new Object[] { Integer.valueOf(MAX_COUNT) })));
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
		
		// Every change to a row's isSelect flag, whether from a click or from the select buttons,
		// passes through here. Apart from the reset in setVO, this is where selectedCount and
		// userTotalDue move.
		table.getDataBox().addElementPropertyChangeListener(
				new PropertyChangeListener() {

					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						// Client-property changes are reported with a CP: prefix, and any other
						// property change is ignored.
						if (!evt.getPropertyName().equalsIgnoreCase(
								"CP:isSelect"))
							return;
						// A flag that goes from unset to false was never counted as selected, so
						// it must not decrement the count or subtract its amount. For example,
						// selectNoneAction on a row never touched sends old null and new false,
						// and this returns.
						if (evt.getOldValue() == null
								&& !(Boolean) evt.getNewValue())
							return;

						BB2Node bb2Node = (BB2Node) evt.getSource();
						Boolean isSelect = (Boolean) bb2Node
								.getClientProperty("isSelect");

						BigDecimal due = (BigDecimal) bb2Node
								.getClientProperty("bb2.amountDue");

						BigDecimal arPrepay = (BigDecimal) bb2Node
								.getClientProperty("bb2.arPrepay");
						BigDecimal arPrepayGl = (BigDecimal) bb2Node
								.getClientProperty("bb2.arPrepayGl");
						BigDecimal arPrepayApply = (BigDecimal) bb2Node
								.getClientProperty("bb2.arPrepayApply");
						String arpNumber = (String) bb2Node
								.getClientProperty("bb2.arpNumber");

						// Two kinds of check are rejected here. The first is a row whose prepay is
						// non-zero and whose prepay GL amount differs from the applied amount; the
						// second is any check once MAX_COUNT is reached. Each shows a message and
						// clears the flag again.
						if (isSelect) {
							if (arPrepay != null && arPrepayGl != null
									&& arPrepayApply != null
									&& arPrepayGl.compareTo(arPrepayApply) != 0
									&& arPrepay.compareTo(BigDecimal.ZERO) != 0) {
								CommonUI
										.showMessage(
												ARPaymentRunAddListUI.this,
												AccountingUtil
														.getString(
																"ARPaymentRunAddListUI.APselectedhasanAPprepay",
																arpNumber));
								
								bb2Node.putClientProperty("isSelect", false);
							}else if (selectedCount >= MAX_COUNT) {
								CommonUI
										.showMessage(
												ARPaymentRunAddListUI.this,
												AccountingUtil
														.getString(
																"APWiretransferListUI.Note",
																new Object[] { Integer.valueOf(MAX_COUNT) }));
								bb2Node.putClientProperty("isSelect", false);
							}
							// Adds the row's due amount. For example, checking rows due 100.00 and
							// 250.50 leaves userTotalDue at 350.50 and selectedCount at 2.
							selectedCount++;
							userTotalDue = userTotalDue.add(due);
						} else {
							// Unchecking reverses the same amounts, so unchecking the 100.00 row
							// above brings the total back to 250.50.
							selectedCount--;
							userTotalDue = userTotalDue.subtract(due);
						}
						
						txtUserToatl.setText(userTotalDue);
					}
				});

		ClientUtil.setupWindow(this);
	}
	
	/**
	 * Clears every row's flag, and the listener subtracts each row that had been checked.
	 */
	protected void selectNoneAction() {
		for (int i = 0; i < table.getRowCount(); i ++) {
			table.getElementByRowIndex(i).putClientProperty("isSelect", false);
		}			
	}
	
	/**
	 * Checks unselected rows in table order and stops with the cap note once selectedCount, which
	 * the listener keeps current as each flag is set, reaches MAX_COUNT. For example, with 95 rows
	 * checked and 10 unchecked it checks five more and then stops.
	 */
	protected void selectAllAction() {
		for (int i = 0; i < table.getRowCount(); i ++) {
			BB2Node node = (BB2Node) table.getElementByRowIndex(i);
			
			Boolean isSelected = (Boolean) node.getClientProperty("isSelect");
			
			if (isSelected == null || isSelected == false) {
				
				if (selectedCount >= MAX_COUNT) {
					CommonUI.showMessage(
							this,
							AccountingUtil
									.getString(
											"APWiretransferListUI.Note",
											new Object[] { Integer.valueOf(MAX_COUNT) }));
					return;
				}
				node.putClientProperty("isSelect", true);		
				
			}
		}
	}

	/**
	 * Expects obj as {list of AccountReceivableInfoWithPrepayResult, ArPaymentRunItemAgent,
	 * company unit id String}, the same array retrieveVO builds. It installs the rows, clears the
	 * selection counters and sums every due amount into totalDue. It shows the prepay note only if
	 * some row has the unapplied-prepay condition that the listener rejects.
	 */
	public void setVO(Object[] obj) {
		
		ArrayList data = (ArrayList) obj[0];

		table.installTableData(data);
		// The note pane is removed first, so a reload that has no such row leaves it hidden.
		bottomPane.remove(psPane);
		// Counters restart at zero for the freshly installed rows.
		selectedCount = 0;
		userTotalDue = BigDecimal.ZERO;
		totalDue = BigDecimal.ZERO;
		txtUserToatl.setText(userTotalDue);
		
		for (Iterator it = data.iterator(); it.hasNext();) {
			AccountReceivableInfoWithPrepayResult one = (AccountReceivableInfoWithPrepayResult) it.next();
			// totalDue is reset above, so each call sums only the current rows.
			totalDue = totalDue.add(one.getAmountDue());

			if (one.getArPrepay() != null && one.getArPrepayGl() != null
					&& one.getArPrepayApply() != null
					&& one.getArPrepay().compareTo(BigDecimal.ZERO) != 0
					&& one.getArPrepayGl().compareTo(one.getArPrepayApply()) != 0)
				bottomPane.add(psPane, BorderLayout.NORTH);
		}

		this.setTitle(AccountingUtil
				.getString("ARAddPaymentRunPane.2SetUpPaymentsforAccountReceivables"));
		
		txtTotalDue.setText(totalDue);
		// Revalidate and repaint so that adding or removing psPane shows on screen.
		bottomPane.revalidate();
		bottomPane.repaint();
		headPane.setTitle(AccountingUtil
				.getString("ARPaymentRunAddListUI.2SetUpPaymentsforAccountReceivables"));
		
		// The agent and company unit id are kept for setupAction and for the re-query in
		// retrieveVO.
		this.setAgent((ArPaymentRunItemAgent) obj[1]);
		companyUnitId = (String) obj[2];
		
	}

	/**
	 * Collects the user objects of the checked rows, and warns and returns if there are none.
	 */
	protected void setupAction() {

		Vector selectedRow = new Vector();

		for (int i = 0; i < table.getRowCount(); i++) {
			Boolean isSelect = (Boolean) table.getElementByRowIndex(i)
					.getClientProperty("isSelect");
			if (isSelect != null && isSelect == true) {
				selectedRow.add(table.getElementByRowIndex(i).getUserObject());
			}

		}

		if (selectedRow == null || selectedRow.size() == 0) {
			CommonUI.showWarning(this, AccountingUtil
					.getString("ARPaymentRunAddListUI.NoSelectedItem"));
			 
			 return;
		}

		// Only invoice numbers go to the server; the agent carries them together with its own
		// filter values.
		String[] arNumber = new String[selectedRow.size()];
		Iterator it = selectedRow.iterator();
		for (int i = 0; i < selectedRow.size(); i++) {
			AccountReceivableInfoWithPrepayResult result = (AccountReceivableInfoWithPrepayResult) it
					.next();
			arNumber[i] = result.getInvoiceNumber();
		}

		agent.setArNumber(arNumber);
		// The run is created on the server from the agent, then fetched by the returned key and
		// opened in a tab. On a ServerActionException the error is shown and this window stays
		// open with its selection intact.
		try {

			// 创建付款单
			String runPk = AccountingServerActionManager.getInstance()
					.setupReceivablePayment(agent);

			ARPaymentRunVO paymentRun = null;

			paymentRun = AccountingServerActionManager.getInstance()
					.getARPaymentRunByPk(runPk);
			ARAddPaymentRunTreeUI ui = new ARAddPaymentRunTreeUI(true);
			ui.setVO(paymentRun);
			ui.setTitle(AccountingUtil
					.getString("ARPaymentRunAddListUI.2SetUpforAccountReceivables"));
			AbstractMainUI.getInstance().showTab(ui);
			this.dispose();// 关闭之前的Add对话框
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	public void setAgent(ArPaymentRunItemAgent agent) {
		this.agent = agent;
	}

	/**
	 * No lookup key is derived from text; retrieveVO ignores its key anyway.
	 */
	@Override
	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * Ignores key and re-runs the receivable search with the agent's include and exclude ids, its
	 * date range and the stored company unit id. It returns the three-element array that setVO
	 * expects.
	 */
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		ArrayList al = (ArrayList) AccountingServerActionManager
				.getInstance().findARToBatchReceivebyAddressIdSet(
						agent.getIncludeVendorId(),
						agent.getExcludeVendorId(), companyUnitId, "", agent
								.getFromDate(), agent.getToDate());
		
		setAgent(agent);
		Object[] obj = { al, agent,companyUnitId };
		return obj;
	}


	/**
	 * Factory for the row table; the field initialiser calls it during construction.
	 */
	public HyperElementTable getARPaymentRunAddListUITable() {
		return new ARPaymentRunAddListUITable();
	}

}
