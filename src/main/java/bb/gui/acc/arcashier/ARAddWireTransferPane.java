/*
 * Builds a form that collects the criteria for an AR wire-transfer run: a transaction date,
 * customer IDs to include and exclude, a due-date range, a company unit and a currency. add()
 * checks the three dates and copies every input into the shared WireTransferAgent field.
 * getFollowingUI() reads the agent back together with the chosen company unit, asks the accounting
 * server for matching receivables, and hands the rows, the agent and the unit id to a
 * wire-transfer list UI. Because the query values live only in the agent, add() must succeed
 * before getFollowingUI() is called.
 */
package bb.gui.acc.arcashier;

import bb.common.AccountingSettingsVO;
import bb.common.WireTransferAgent;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ARAddWireTransferPane extends AddActionPane{
	private JDatePicker txtTransactionDate = new JDatePicker();
	private JDatePicker txtFromDate = new JDatePicker();
	private JDatePicker txtToDate = new JDatePicker();
	private AddressBrowserPickPane includePane = new AddressBrowserPickPane(true);
	private AddressBrowserPickPane excludePane = new AddressBrowserPickPane(true);
	private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox();
	private CurrencyComboBox cbCurrency = new CurrencyComboBox(false);
	/**
	 * Accounting settings loaded in init(); may be null, and add() then skips the bank transfer
	 * fee account.
	 */
	private AccountingSettingsVO vo;
	/**
	 * One agent per pane, reused across calls: each add() overwrites its fields, and
	 * getFollowingUI() passes this same object on to the list UI.
	 */
	private WireTransferAgent agent = new WireTransferAgent();
	public ARAddWireTransferPane() {
		init();
	}
	
	private void init(){
		vo = CompanySettingConst.getAccountingSettings();
		JPanel mainPane = new JPanel(new TableLayout());
		this.setLayout(new BorderLayout());
		this.add(mainPane);
		// Only the due-from date gets a default, from ClientUtil.getSixBeforeMonthFirstDay(); the
		// thru and transaction dates are left as new pickers start.
		txtFromDate.setSelectedDate(ClientUtil.getSixBeforeMonthFirstDay());
		
		// Labels and fields are added in pairs. The requisite-label wrapper marks exactly the
		// three dates that add() refuses to accept empty.
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil
			.getString("ARAddWireTransferPane.TransactionDate"))));
		mainPane.add(txtTransactionDate);
		mainPane.add(new JLabel(AccountingUtil.getString("ARAddWireTransferPane.IncludeCustomerIDs")));
		mainPane.add(includePane);
		mainPane.add(new JLabel(AccountingUtil.getString("ARAddWireTransferPane.ExcludeCustomerIDs")));
		mainPane.add(excludePane);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil
				.getString("ARAddWireTransferPane.Duefrom"))));
		mainPane.add(txtFromDate);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil
				.getString("ARAddWireTransferPane.thru"))));
		mainPane.add(txtToDate);
		// The company unit row is shown only when this hook returns true, but getFollowingUI()
		// reads cbCompanyUnit's selection either way.
		if(isShowCompanyUnit()){
			mainPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunPane.CompanyUnit")));
			mainPane.add(cbCompanyUnit);
		}
		mainPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunPane.Currency")));
		mainPane.add(cbCurrency);
		this.add(new JLabel(AccountingUtil.getString("ARAddWireTransferPane.Note")),BorderLayout.SOUTH);
	}
	/**
	 * Dates are checked in the order due-from, thru, transaction date. The first one that
	 * isNullDate reports returns false before the agent is touched.
	 */
	public boolean add() throws Exception {
		if (ClientUtil.isNullDate(AccountingUtil
				.getString("ARAddWireTransferPane.Duefrom"), txtFromDate,this)) {
			return false;
		}
		if (ClientUtil.isNullDate(AccountingUtil
				.getString("ARAddWireTransferPane.thru"), txtToDate,this)) {
			return false;
		}
		if (ClientUtil.isNullDate(AccountingUtil
				.getString("ARAddWireTransferPane.TransactionDate"), txtTransactionDate,this)) {
			return false;
		}
		 // The include and exclude lists from the pick panes go through the agent's vendor-id
		 // setters; getFollowingUI() reads them back with the matching getters.
		 agent.setIncludeVendorId(includePane.getTexts());
		 agent.setExcludeVendorId(excludePane.getTexts());
		 agent.setFromDate(txtFromDate.getSelectedDate());
		 agent.setToDate(txtToDate.getSelectedDate());
		 agent.setTransactionDate(txtTransactionDate.getSelectedDate());
		 // The currency is stored as the selected item's toString(), so a null selection throws
		 // NullPointerException here.
		 agent.setCurrency(cbCurrency.getSelectedItem().toString());
		 // With no settings the fee account is left as it was, which may be a value from an
		 // earlier add() on the same agent.
		 if(vo!=null){
			 agent.setBankTransferFeeAccount(vo.getArWireFeeAccount());
		 }  
		 return true;
	}
	/**
	 * The result array is positional: 0 holds the server rows, 1 the agent, 2 the company unit id.
	 * The unit id is read from the combo box, not from the agent.
	 */
	public ClientUI getFollowingUI() throws Exception {
		Collection result = AccountingServerActionManager.getInstance()
		.findARToBatchReceivebyAddressIdSet(agent.getIncludeVendorId(),
				agent.getExcludeVendorId(),cbCompanyUnit.getSelectedCompanyUnitVO().getId(), agent.getCurrency(),
				agent.getFromDate(), agent.getToDate());
		ARWiretransferListUI ui = getARWiretransferListUI();
		Object[] obj = new Object[3];
		obj[0]=result;
		obj[1]=agent;
		obj[2] =  cbCompanyUnit.getSelectedCompanyUnitVO().getId();
		ui.setVO(obj);
		return ui;
	}
	/**
	 * Subclasses return false to hide the company unit row.
	 */
	protected boolean isShowCompanyUnit() {
		return true;
	}
	
	/**
	 * Factory hook so subclasses can supply a different list UI for getFollowingUI().
	 */
	public ARWiretransferListUI getARWiretransferListUI(){
		return new ARWiretransferListUI();
	}
}
