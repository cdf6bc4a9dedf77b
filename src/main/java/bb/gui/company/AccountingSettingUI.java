/*
 * Shows the company accounting settings in a window with three tabs: a settings table, sales tax
 * rates and purchase tax rates. setVO fills the settings table from an AccountingSettingsVO, with
 * one labelled row per setting. The two tax tables load their data only the first time their tab
 * is opened. The edit action fetches fresh settings from the server and opens
 * UpdateAccountingSettingUI in the main window. Printing goes through
 * AccountingSettingPrintGenerator, which gets the VO held here through getTemplatePrintData.
 */
package bb.gui.company;

import bb.common.AccountingSettingsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AccountingSettingUI extends ClientUI implements DetailUI,PrintableDetailUI{
	TaxSaleTablePanel saleTaxPanel = new TaxSaleTablePanel(false);
	TaxPurTablePanel purTaxPanel = new TaxPurTablePanel(false);
	AccountongSettingPane accountongSettingPane = new  AccountongSettingPane();
	/**
	 * Current settings; they stay null until setVO or retrieveVO supplies them, and the edit
	 * action does nothing while this is null.
	 */
	private AccountingSettingsVO vo = null;
	public AccountingSettingUI(){
		 init();
		 setTitle(CompanySettingsUtil.getString("AccountingSettingUI.AccountingSettings"));
		 ClientUtil.setupWindow(this);
	}
	/**
	 * A null VO is stored but leaves the table untouched. A non-null one appends its rows, and
	 * because nothing clears the table first, each further call appends another full set.
	 */
	public void setVO(AccountingSettingsVO vo){
		this.vo = vo;
		if(vo!= null){
			setAccounTable(vo);
		}
	}
	/**
	 * The row order here fixes the row indices that AccountongSettingPane hard-codes. Counting
	 * from 0, the empty separator rows land at 26, 28 and 31, the locked-ledger date row from
	 * addGeneralLedger at 27, and the discount and ZIP rows at 32 to 36. Inserting or moving a row
	 * here shifts every later index and misplaces the editors and highlighting that pane chooses
	 * by row number.
	 */
	private void setAccounTable(AccountingSettingsVO vo){
		accountongSettingPane.addElement("ga_QR Retained Earnings", vo.getCurrentRetainedEarning());
		accountongSettingPane.addElement("inventory_cost Inventory Valuation: STD COST or WAC (Weighted Average)", vo.getInventoryValuation());
		accountongSettingPane.addElement("wo_dacct1 Inventory Account: Debit this account for what is made", vo.getWoDebitAccount());
		accountongSettingPane.addElement("po_dacct1 Inventory Account: Default: Debit this account for what is bought", vo.getPoDebitAccount());
		accountongSettingPane.addElement("po_dtax VAT Account: Default: Debit this account for tax on purchases", vo.getPoVAT());
		accountongSettingPane.addElement("po_prepay Asset Account: Account paid in advance", vo.getPurchaseOrderPrepay());
		accountongSettingPane.addElement("so_cacct1 Inventory Account: Default: Credit this account for what is sold", vo.getSoCreditAccount());
		accountongSettingPane.addElement("so_ctax VAT/Sales Tax Account: Default: Credit this account for tax on Sales", vo.getSoVAT());
		accountongSettingPane.addElement("so_prepay Liability Account: Account received in advance", vo.getSalesOrderPrepay());
		accountongSettingPane.addElement("ga_inbound_freight Inbound Freight", vo.getGaInboundFreight());
		accountongSettingPane.addElement("ga_outbound_freight Outbound Freight", vo.getGaOutboundFreight());
		accountongSettingPane.addElement("ga_cogs COGS account", vo.getGaCogs());
		accountongSettingPane.addElement("ga_woic COGS account (Work Centers)", vo.getGaWoic());
		accountongSettingPane.addElement("ga_employee_labor ", vo.getGaEmployeeLabor());
		accountongSettingPane.addElement("ga_scrap COGS account (scrap)", vo.getGaScrap());
		accountongSettingPane.addElement("ga_cogs_contra COGS account", vo.getGaCogsContra());
		accountongSettingPane.addElement("ga_business_income Business Income (Revenue)", vo.getGaBusinessIncome());
		accountongSettingPane.addElement("ga_ap Accounts Payable", vo.getGaAp());
		accountongSettingPane.addElement("ga_purchase_discounts Purchase Discounts", vo.getGaPurchaseDiscount());
		accountongSettingPane.addElement("ap_batch Accounts Payable Batch# (yymm##)", vo.getApBatch());
		accountongSettingPane.addElement("ga_ar Accounts Receivable", vo.getGaAr());
		accountongSettingPane.addElement("ga_checking Current Checking Account", vo.getGaChecking());
		accountongSettingPane.addElement("AR Bank transfer fee account", vo.getArWireFeeAccount());
		accountongSettingPane.addElement("ga_check_no next check number", vo.getGaCheckNo());
		// getGaZero is converted with toString, so a null value here throws NullPointerException.
		// gl_ndays_ok on the next line is instead concatenated with an empty string to turn it
		// into text.
		accountongSettingPane.addElement("ga_zero near zero (accept vendor invoice)", vo.getGaZero().toString());
		accountongSettingPane.addElement("gl_ndays_ok accept GL transactions back dated this many days without complaint", ""+vo.getGlNdaysOk());
		accountongSettingPane.addElement("", "");
		accountongSettingPane.addGeneralLedger("td_locked General Ledger is locked from changes on or before this date");
		accountongSettingPane.addElement("", "");
		accountongSettingPane.addElement("check_print_adjust (+ for move up, - for move down, Unit is Point, 1 inch = 72 points) ", vo.getCheckPrintAdjust());
		accountongSettingPane.addElement("Debit this account for what is bought by Manufacturer PO", vo.getMpoDebitAccount());
		accountongSettingPane.addElement("", "");
		accountongSettingPane.addElement("Sales Discounts, which reduces total sales for the period", vo.getArDiscountAccount());
		accountongSettingPane.addElement("Cash Discount Method on Accounts Receivable", vo.getArDiscountMethod());
		accountongSettingPane.addElement("Purchasing Discounts, which reduces inventory costs", vo.getApDiscountAccount());
		accountongSettingPane.addElement("Purchasing Discount Method on Accounts Payable", vo.getApDiscountMethod());
		String text = vo.isUseZipCode()? "YES":"NO";
		accountongSettingPane.addElement("Lookup Tax Rate by ZIP code (Only Available For USA)",text);
		accountongSettingPane.addElement("", "");
	}
	private void init(){
		this.setLayout(new BorderLayout());
		final JTabbedPane tabPane = new JTabbedPane();
		tabPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit|close");
		this.add(buttonPane,BorderLayout.SOUTH);
		this.add(tabPane,BorderLayout.CENTER);
		tabPane.add(new JScrollPane(accountongSettingPane),CompanySettingsUtil.getString("AccountingSettingUI.AccountingSettings"));
		tabPane.add(new JScrollPane(saleTaxPanel),CompanySettingsUtil.getString("AccountingSettingUI.SalesTax"));
		tabPane.add(new JScrollPane(purTaxPanel),CompanySettingsUtil.getString("AccountingSettingUI.PurchaseTax"));
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateAction();
			}
		});
		// Loads each tax table lazily the first time its tab is chosen. The client properties
		// "saleTax" and "purTax" act as loaded flags, so switching back later does not query
		// again. Indices 1 and 2 follow the order the tabs were added above, so reordering tabs
		// needs matching changes here. Tab 0 needs no loading because setVO fills it.
		tabPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				   if(tabPane.getSelectedIndex()==1){
					   if(tabPane.getClientProperty("saleTax")==null){
						   saleTaxPanel.table.initData();
						   tabPane.putClientProperty("saleTax", true);
					   }
				   }else if(tabPane.getSelectedIndex()==2){
					   if(tabPane.getClientProperty("purTax")==null){
						   purTaxPanel.getTable().initData();
						   tabPane.putClientProperty("purTax", true);
					   }
				   }
			}
	     });
	}
	/**
	 * Runs only once settings have been loaded. It then asks the server again rather than reusing
	 * the field, so the edit screen starts from the latest stored values. A ServerActionException
	 * is shown over this window and no tab is opened.
	 */
	private void updateAction(){
		if(vo!= null){
			try {
				AccountingSettingsVO vo  = CompanySettingServerActionManager.getInstance().getAccountingSettings();
				UpdateAccountingSettingUI updateAccountingPane = new UpdateAccountingSettingUI();
				updateAccountingPane.setVO(vo);
				AbstractMainUI.getInstance().showTab((ClientUI)updateAccountingPane);
			} catch (ServerActionException ex) {
                ClientUtil.showException(this, ex);
			}
		}
	}
	public TemplateGenerator getConcretGenerator() {
		return new AccountingSettingPrintGenerator(this);
	}
	public PrintSettingPane getConcretSettingPane() {
		return null;
	}
	/**
	 * getAccountingSettings takes no arguments, so the key has no effect; each call replaces the
	 * held VO with the server's.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		vo = CompanySettingServerActionManager.getInstance().getAccountingSettings(); 
		return vo;
	}
	public Object getLookUpPK(String pk) {
		return null;
	}
	public AccountingSettingsVO getVo() {
		return vo;
	}
	/**
	 * Hands the current VO to the print template as a one-element array; before any load that
	 * element is null.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}
}
