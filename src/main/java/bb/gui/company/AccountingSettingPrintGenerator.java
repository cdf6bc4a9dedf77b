/*
 * Builds the PDF printout of the company's accounting settings. The constructor takes the settings
 * VO from the settings screen. addItemTable lays each setting out as a labelled row in an
 * AccountongSettingPane, turns that pane's table into an iText table and adds it to the document,
 * followed by a sales tax table and a purchase tax table. shouldRotate asks the template for
 * rotated pages.
 */
package bb.gui.company;

import bb.common.AccountingSettingsVO;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

public class AccountingSettingPrintGenerator extends TemplateGenerator {

	private AccountingSettingsVO vo = null;

	public AccountingSettingPrintGenerator(AccountingSettingUI parent) {
		vo = parent.getVo();
	}

	/**
	 * Always true, so this report is printed with rotation.
	 */
	protected boolean shouldRotate() {
		return true;
	}

	/**
	 * Rows print in the order they are added here, so moving a call moves its row in the output.
	 * Each label begins with the setting's key, followed by its English description.
	 */
	protected void addItemTable(Document document) throws Exception {
		AccountongSettingPane accountongSettingPane = new AccountongSettingPane();
		accountongSettingPane.addElement("ga_QR Retained Earnings", vo.getCurrentRetainedEarning());
		accountongSettingPane.addElement(
				"inventory_cost Inventory Valuation: FIFO or WAC (Weighted Average)", vo.getInventoryValuation());
		accountongSettingPane.addElement(
				"wo_dacct1 Inventory Account: Debit this account for what is made", vo.getWoDebitAccount());
		accountongSettingPane.addElement(
				"po_dacct1 Inventory Account: Default: Debit this account for what is bought", vo
						.getPoDebitAccount());
		accountongSettingPane.addElement(
				"po_dtax VAT Account: Default: Debit this account for tax on purchases", vo.getPoVAT());
		accountongSettingPane.addElement("po_prepay Asset/Liability Account: Prepay Vendors", vo
				.getPurchaseOrderPrepay());
		accountongSettingPane.addElement(
				"so_cacct1 Inventory Account: Default: Credit this account for what is sold", vo.getSoCreditAccount());
		accountongSettingPane.addElement(
				"so_ctax VAT/Sales Tax Account: Default: Credit this account for tax on Sales", vo.getSoVAT());
		accountongSettingPane.addElement("so_prepay Asset/Liability Account: Customers prepay", vo
				.getSalesOrderPrepay());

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
		accountongSettingPane.addElement("ga_check_no next check number", vo.getGaCheckNo());
		// getGaZero is converted with toString, so it must be non-null here. glNdaysOk becomes
		// text by joining it to an empty string, e.g. 30 prints as "30".
		accountongSettingPane.addElement("ga_zero near zero (accept vendor invoice)", vo.getGaZero().toString());
		accountongSettingPane.addElement(
				"gl_ndays_ok accept GL transactions back dated this many days without complaint", ""
						+ vo.getGlNdaysOk());

		// Empty label and value rows act as spacers around the ledger lock row.
		accountongSettingPane.addElement("", "");
		// The lock date row is added through addGeneralLedger with only its label; no value from
		// the VO is passed here.
		accountongSettingPane.addGeneralLedger("td_locked General Ledger is locked from changes on or before this date");
		accountongSettingPane.addElement("", "");

		accountongSettingPane.addElement(
				"check_print_adjust (+ for move up, - for move down, Unit is Point, 1 inch = 72 points) ", vo
						.getCheckPrintAdjust());

		accountongSettingPane.addElement("Debit this account for what is bought by Manufacturer PO", vo
				.getMpoDebitAccount());
		accountongSettingPane.addElement("", "");
		accountongSettingPane
				.addElement("Sales Discounts, which reduces total sales for the period", vo.getArDiscountAccount());
		accountongSettingPane.addElement("Cash Discount Method on Accounts Receivable", vo.getArDiscountMethod());

		accountongSettingPane.addElement("Purchasing Discounts, which reduces inventory costs", vo.getApDiscountAccount());
		accountongSettingPane
				.addElement("Purchasing Discount Method on Accounts Payable", vo.getApDiscountMethod());
		// Column widths are packed to their content before the table is handed to the iText
		// builder.
		accountongSettingPane.getTable().packColumns();

		HyperElementTable table = accountongSettingPane.getTable();
		// Each ItextTableBuilder turns one table into a PdfPTable for this document. The tables
		// are added in order: settings, then sales tax, then purchase tax.
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable itemsTable = builder.getItextTable();
		document.add(itemsTable);

		// Both tax tables pass true as the first flag. The second flag is true for the sales table
		// and false for the purchase table.
		TaxAccountTable salesTaxTable = new TaxAccountTable(true, true);
		TaxAccountTable PurchaseTaxTable = new TaxAccountTable(true, false);
		ItextTableBuilder builder1 = new ItextTableBuilder(document, salesTaxTable);
		PdfPTable salesItemsTaxTable = builder1.getItextTable();
		document.add(salesItemsTaxTable);
		
		ItextTableBuilder builder2 = new ItextTableBuilder(document, PurchaseTaxTable);
		PdfPTable purchaseItemsTaxTable = builder2.getItextTable();
		document.add(purchaseItemsTaxTable);
	}

}
