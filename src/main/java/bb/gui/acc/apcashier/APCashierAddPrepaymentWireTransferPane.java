/*
 * Collects criteria for a batch of prepayment wire transfers and opens a list of matching AP
 * prepayments. Settings are loaded before init() so the debit and credit account pickers can be
 * prefilled from the GaAp and GaChecking values. add() only checks that both due dates are filled.
 * The server query happens in getFollowingUI(), which reads the vendor include and exclude lists,
 * the date range and the chosen company unit, then runs the query. It hands the results to the
 * list UI along with an agent that carries the accounts and transaction date for the transfer.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountingSettingsVO;
import bb.common.Constant;
import bb.common.PrepaymentWireTransferAgent;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class APCashierAddPrepaymentWireTransferPane extends AddActionPane {
	
	/**
	 * Layout for the inner mainPane form; the pane itself uses BorderLayout so a note can sit
	 * below the form.
	 */
	TableLayout tableLayout = new TableLayout();
	JLabel jLabel2 = new JLabel();
	JDatePicker txtTransactionDate = new JDatePicker();
	JLabel jLabel3 = new JLabel();
	CompanyUnitAccountPickPane txtDebit = new CompanyUnitAccountPickPane(false);
	JLabel jLabel4 = new JLabel();
	CompanyUnitAccountPickPane txtCredit = new CompanyUnitAccountPickPane(
			false);
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JDatePicker txtFromDate = new JDatePicker();
	JLabel jLabel8 = new JLabel();
	JDatePicker txtToDate = new JDatePicker();
	
	JPanel creditPane = new JPanel(new BorderLayout());
	JPanel debitPane = new JPanel(new BorderLayout());
	/**
	 * The texts of this picker and excludePane become the include and exclude ID arrays passed
	 * both to the server query and to the agent.
	 */
	AddressBrowserPickPane includePane = new AddressBrowserPickPane(true,
			Constant.CVAddressType.VENDOR);
	
	AddressBrowserPickPane excludePane = new AddressBrowserPickPane(true,
			Constant.CVAddressType.VENDOR);
	
	AccountingSettingsVO vo;
	
	/**
	 * Prepayments returned by the last getFollowingUI() query, handed to the list UI.
	 */
	Collection result;
	
	/**
	 * Kept for the life of the pane; getFollowingUI() fills it with the selected accounts, dates
	 * and vendor IDs before passing it to the list UI.
	 */
	PrepaymentWireTransferAgent agent = new PrepaymentWireTransferAgent();
	
	private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox();
	
	public APCashierAddPrepaymentWireTransferPane() {
		// Order matters: init() reads vo to prefill the account pickers.
		setData();
		init();
	}
	
	private void init() {
		
		this.setLayout(new BorderLayout());
		JPanel mainPane = new JPanel();
		
		mainPane.setLayout(tableLayout);
		
		// Only the from-date gets a default here; the to-date and transaction date keep the
		// picker's initial value.
		txtFromDate.setSelectedDate(ClientUtil.getSixBeforeMonthFirstDay());
		txtDebit.setText(vo.getGaAp());
		txtCredit.setText(vo.getGaChecking());
		jLabel2.setText(AccountingUtil
				.getString("APCashierAddWireTransferPane.TransactionDate"));
		
		jLabel3.setText(AccountingUtil
				.getString("APCashierAddWireTransferPane.DEBIT"));
		jLabel4.setText(AccountingUtil
				.getString("APCashierAddWireTransferPane.CREDIT"));
		jLabel5.setText(AccountingUtil
				.getString("APCashierAddWireTransferPane.IncludeVendorIDs"));
		jLabel6.setText(AccountingUtil
				.getString("APCashierAddWireTransferPane.ExcludeVendorIDs"));
		jLabel7.setText(AccountingUtil
				.getString("APCashierAddWireTransferPane.Duefrom"));
		jLabel8.setText(AccountingUtil
				.getString("APCashierAddWireTransferPane.thru"));
		
		mainPane.add(jLabel2, null);
		mainPane.add(txtTransactionDate, null);
		mainPane.add(jLabel3, null);
		
		// Each account picker sits in its own BorderLayout panel, added at the default center
		// position so it fills that table cell.
		mainPane.add(debitPane, null);
		debitPane.add(txtDebit);
		
		mainPane.add(jLabel4, null);
		mainPane.add(creditPane, null);
		creditPane.add(txtCredit);
		mainPane.add(jLabel5, null);
		mainPane.add(includePane, null);
		mainPane.add(jLabel6, null);
		mainPane.add(excludePane, null);
		mainPane.add(jLabel7, null);
		mainPane.add(txtFromDate, null);
		mainPane.add(jLabel8, null);
		mainPane.add(txtToDate, null);
		mainPane.add(new JLabel(AccountingUtil
				.getString("APCashierAddCheckRunPane.CompanyUnit")), null);
		
		mainPane.add(cbCompanyUnit, null);
		
		// Debit, credit and both due-date labels are marked required, but add() enforces only the
		// two dates.
		ClientUtil.setRequisiteLabel(jLabel3);
		ClientUtil.setRequisiteLabel(jLabel4);
		ClientUtil.setRequisiteLabel(jLabel7);
		ClientUtil.setRequisiteLabel(jLabel8);
		add(mainPane);
		// The note label goes at the bottom of the pane, below the form.
		add(new JLabel(AccountingUtil.getString("APCashierAddWireTransferPane.Note")),
				BorderLayout.SOUTH);
		
	}
	
	private void setData() {
		vo = CompanySettingConst.getAccountingSettings();
	}
	
	public boolean add() throws Exception {
		// Validation only: both dates must be set, and && stops at the first missing one. Nothing
		// is sent to the server here.
		if (!ClientUtil.isNullDate(AccountingUtil
				.getString("APCashierAddWireTransferPane.Duefrom"),
				txtFromDate, this)
				&& !ClientUtil.isNullDate(AccountingUtil
						.getString("APCashierAddWireTransferPane.thru"),
						txtToDate, this))
			return true;
		return false;
	}
	
	public ClientUI getFollowingUI() throws Exception {
		
		String[] inIds = includePane.getTexts();
		String[] exIds = excludePane.getTexts();
		Date toDate = txtToDate.getSelectedDate();
		Date fromDate = txtFromDate.getSelectedDate();
		Date transDate = txtTransactionDate.getSelectedDate();
		
		agent.setIncludeVendorId(inIds);
		agent.setExcludeVendorId(exIds);
		agent.setFromDate(fromDate);
		agent.setToDate(toDate);
		// Each side of the entry is sent as a company unit ID plus the chart of account taken from
		// the same picker.
		agent.setCompanyUnitOfDebitAcc(txtDebit.getCompanyUnitID());
		agent.setDebitAccount(txtDebit.getChartOfAccount());
		agent.setCompanyUnitOfCreditAcc(txtCredit.getCompanyUnitID());
		agent.setCreditAccount(txtCredit.getChartOfAccount());
		
		agent.setTransactionDate(transDate);
		
		// The query filters by include and exclude IDs, the selected company unit and the due
		// range; the accounts and transaction date are not part of it and travel only on the
		// agent.
		result = AccountingServerActionManager.getInstance()
				.findAPPrepayToBatchPaymentbyAddressIdSet(inIds, exIds,
						cbCompanyUnit.getSelectedCompanyUnitVO().getId(),
						fromDate, toDate);
		
		APPrepayWiretransferListUI ui = getAPPrepayWiretransferListUI();
		// The company unit ID is read from the combo box again, so the list UI receives the same
		// unit the query used.
		ui.setVO(result, agent, cbCompanyUnit.getSelectedCompanyUnitVO()
				.getId());
		return ui;
	}
	
	/*
	 * Creates the list UI; subclasses may override.
	 */
	protected APPrepayWiretransferListUI getAPPrepayWiretransferListUI() {
		return new APPrepayWiretransferListUI();
	}
	
}
