/*
 * Builds the sections of a customer statement PDF with iText. Each section is its own PdfPTable,
 * added straight to the Document. The four-column tables share the 15/20/45/20 widths, so date,
 * reference, description and amount line up from one section to the next. Amounts pass through
 * money, which prints null as zero with two decimals. Labels come from resource keys with any
 * trailing colon removed. A subclass calls these methods in section order, one customer result at
 * a time.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.CustomerStatementResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * The sections of a customer statement for a period, printed from a CustomerStatementResult: the
 * customer and period, the account activity (balance forward, payments, the invoices of the
 * period), the AR aging and the balance due. Subclasses lay the sections out.
 */
public class CustomerStatementPrintGenertor extends TemplateGenerator {

	/**
	 * Must equal the length of the widths array in createTable. addTableHeader uses COLUMNS - 1 to
	 * find the amount column.
	 */
	protected static final int COLUMNS = 4;

	protected Font valueFont = PrintConstant.VALUE_FONT_8;

	protected Font columnFont = PrintConstant.TITLE_FONT_8;

	public CustomerStatementPrintGenertor() {
		super();
	}

	private static String money(BigDecimal value) {
		// Missing amounts print as 0.00 rather than blank, and the formatter is never given null.
		return ClientUtil.getNumberStringWithTwoDigits(value == null ? BigDecimal.ZERO : value);
	}

	private PdfPCell createCell(String text, Font font, int align) {
		// A null text becomes the empty string before the phrase is built. Example: a missing
		// customer name leaves an empty cell.
		PdfPCell cell = new PdfPCell(getPhraseFromText(text == null ? "" : text, font));
		cell.setHorizontalAlignment(align);
		// Every cell starts borderless. The header underline and the balance-due rule set their
		// own border after creation.
		cell.setBorder(PdfPCell.NO_BORDER);
		return cell;
	}

	private PdfPTable createTable() throws Exception {
		PdfPTable table = new PdfPTable(COLUMNS);
		table.setWidthPercentage(100);
		// These are relative widths that add up to 100. The description column therefore takes 45%
		// of the table, and the table spans the full page width.
		table.setWidths(new int[] { 15, 20, 45, 20 });
		return table;
	}

	/**
	 * One full-width line of text.
	 */
	protected void addPhraseTableFromText(Document document, String text, Font font) throws Exception {
		PdfPTable table = new PdfPTable(1);
		table.setWidthPercentage(100);
		// The 8-point gap sets this line apart from the table above it.
		table.setSpacingBefore(8);
		table.addCell(createCell(text, font, Element.ALIGN_LEFT));
		document.add(table);
	}

	/**
	 * The column titles of the account activity: date, reference, description and amount.
	 */
	protected void addTableHeader(Document document) throws Exception {
		PdfPTable table = createTable();
		String[] titles = new String[] { "CustomerStatementPrintGenerator.Date", "CustomerStatementPrintGenerator.Reference",
				"CustomerStatementPrintGenerator.Description", "CustomerStatementPrintGenerator.Amount" };
		for (int i = 0; i < titles.length; i++) {
			PdfPCell cell = createCell(StringUtil.removeLastColon(AccountingUtil.getString(titles[i])), columnFont,
					i == COLUMNS - 1 ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT);
			// The bottom border underlines each title, giving one rule across the header row.
			cell.setBorder(PdfPCell.BOTTOM);
			table.addCell(cell);
		}
		document.add(table);
	}

	/**
	 * The customer, the statement date (end of the period) and the currency.
	 */
	protected void addSoldToAndShipToInfo(Document document, CustomerStatementResult data, Date endDate, String currency)
			throws Exception {
		PdfPTable table = createTable();
		table.addCell(createCell(StringUtil.removeLastColon(AccountingUtil.getString("CustomerStatementPrintGenerator.CustomerID")),
				columnFont, Element.ALIGN_LEFT));
		table.addCell(createCell(data.getCustomerId(), valueFont, Element.ALIGN_LEFT));
		table.addCell(createCell(data.getCustomerName(), valueFont, Element.ALIGN_LEFT));
		// This empty cell completes the first row of four: the ID label, the ID, the name and a
		// blank. The statement date label then starts the second row, which ends with the currency
		// label and the currency.
		table.addCell(createCell("", valueFont, Element.ALIGN_LEFT));
		table.addCell(createCell(StringUtil.removeLastColon(AccountingUtil.getString("CustomerStatementPrintGenerator.StatementDate")),
				columnFont, Element.ALIGN_LEFT));
		table.addCell(createCell(ClientUtil.getDateLocalString(endDate), valueFont, Element.ALIGN_LEFT));
		table.addCell(createCell(StringUtil.removeLastColon(AccountingUtil.getString("CustomerStatementPrintGenerator.Currency")),
				columnFont, Element.ALIGN_RIGHT));
		table.addCell(createCell(currency, valueFont, Element.ALIGN_RIGHT));
		document.add(table);
	}

	private void addAmountLine(Document document, String labelKey, BigDecimal amount) throws Exception {
		PdfPTable table = createTable();
		// The two empty cells push the label into the description column and the amount into the
		// amount column, under their titles.
		table.addCell(createCell("", valueFont, Element.ALIGN_LEFT));
		table.addCell(createCell("", valueFont, Element.ALIGN_LEFT));
		table.addCell(createCell(StringUtil.removeLastColon(AccountingUtil.getString(labelKey)), valueFont, Element.ALIGN_LEFT));
		table.addCell(createCell(money(amount), valueFont, Element.ALIGN_RIGHT));
		document.add(table);
	}

	protected void addBalanceForward(Document document, CustomerStatementResult data) throws Exception {
		addAmountLine(document, "CustomerStatementPrintGenerator.BalanceForward", data.getBalanceForward());
	}

	protected void addPaymentInfo(Document document, CustomerStatementResult data) throws Exception {
		addAmountLine(document, "CustomerStatementPrintGenerator.Payments", data.getPaymentAmount());
	}

	/**
	 * One line per invoice of the period, a CM as a credit at minus its total, then their total.
	 */
	protected void addTransactionInvoices(Document document, CustomerStatementResult data) throws Exception {
		PdfPTable table = createTable();
		Collection invoices = data.getTransactionInvoices();
		if (invoices != null) {
			Iterator it = invoices.iterator();
			while (it.hasNext()) {
				AccountsReceivableVO vo = (AccountsReceivableVO) it.next();
				table.addCell(createCell(ClientUtil.getDateLocalString(vo.getDateInvoiced()), valueFont, Element.ALIGN_LEFT));
				table.addCell(createCell(vo.getInvoiceNumber(), valueFont, Element.ALIGN_LEFT));
				// Only an invoice number beginning with "CM" counts as a credit. A null number is
				// shown as an invoice.
				boolean credit = vo.getInvoiceNumber() != null && vo.getInvoiceNumber().startsWith("CM");
				String description = AccountingUtil.getString(credit ? "CMPrintGenerator.CreditMemo" : "ARInvoiceUIGeneralPane.Invoice");
				if (vo.getCustomerPoNumber() != null && vo.getCustomerPoNumber().length() > 0) {
					description += " " + StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceUIGeneralPane.CustomerPO"))
							+ " " + vo.getCustomerPoNumber();
				}
				table.addCell(createCell(description, valueFont, Element.ALIGN_LEFT));
				// The total is negated only for a credit with a non-null total. Example: a CM with
				// a total of 50.00 prints -50.00, and a null total prints 0.00.
				table.addCell(createCell(money(credit && vo.getGrandTotal() != null ? vo.getGrandTotal().negate() : vo.getGrandTotal()),
						valueFont, Element.ALIGN_RIGHT));
			}
		}
		// The lines table is added only when it has rows, so a period with no invoices adds no
		// empty table. The total line below prints either way.
		if (table.getRows().size() > 0) {
			document.add(table);
		}
		// The total comes from the result as given; it is not summed from the lines printed above.
		addAmountLine(document, "CustomerStatementPrintGenerator.TransactionTotal", data.getTransactionAmount());
	}

	protected void addArAging(Document document, CustomerStatementResult data) throws Exception {
		// The aging line is left out when the text is null or empty.
		if (data.getArAging() != null && data.getArAging().length() > 0) {
			addPhraseTableFromText(document, StringUtil.removeLastColon(AccountingUtil.getString("CustomerStatementPrintGenerator.ARAging"))
					+ " " + data.getArAging(), valueFont);
		}
	}

	protected void addTotalInfo(Document document, CustomerStatementResult data) throws Exception {
		PdfPTable table = createTable();
		table.addCell(createCell("", columnFont, Element.ALIGN_LEFT));
		table.addCell(createCell("", columnFont, Element.ALIGN_LEFT));
		PdfPCell label = createCell(StringUtil.removeLastColon(AccountingUtil.getString("CustomerStatementPrintGenerator.BalanceDue"))
				+ " (" + data.getCurrency() + ")", columnFont, Element.ALIGN_LEFT);
		// Only the label and the amount get a top rule; the two leading cells stay borderless, so
		// the rule spans only the last two columns.
		label.setBorder(PdfPCell.TOP);
		table.addCell(label);
		PdfPCell amount = createCell(money(data.getBalanceDue()), columnFont, Element.ALIGN_RIGHT);
		amount.setBorder(PdfPCell.TOP);
		table.addCell(amount);
		document.add(table);
	}
}
