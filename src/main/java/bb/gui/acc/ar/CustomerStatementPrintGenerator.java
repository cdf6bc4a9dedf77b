/*
 * Builds a customer or bill-to statement either as a PDF or as an Excel sheet. The constructor
 * copies the StatementData held by the setting pane into fields that every method reads. On the
 * PDF path, addCustomInfo renders the header (addStatement) and the AR and prepay sections
 * (addItemTable, addTotalTable) into an in-memory PDF. It then uses PdfCopy to join those pages
 * with one PDF per invoice from ARInvoicePrintGenerator, shifting each bookmark by the pages
 * already written. When isSelected is true the statement pages are left out and only invoices are
 * copied. addXLSData writes the same two sections and their aging totals into one sheet.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.CustomerStatementListResult;
import bb.common.CustomerStatementTotalResult;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.SimpleBookmark;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class CustomerStatementPrintGenerator extends TemplateGenerator {

	/**
	 * Source of the StatementData, the rotate flag, the customer passed to invoice printing and
	 * the YES/NO choices for the AR and prepay sections.
	 */
	CustomerStatementPrintSettingPane settingPane;

	String id;

	/**
	 * AR statement rows, read as CustomerStatementListResult; addCustomInfo looks up an invoice
	 * for each row's invoice number.
	 */
	Collection result;

	/**
	 * AR totals, read as CustomerStatementTotalResult; each element becomes one line of aging
	 * totals.
	 */
	Collection money;

	Collection prepayResult;

	Collection prepayMoney;

	String currency;

	Font columnFont = PrintConstant.COLUMN_FONT;

	Font valueFont = PrintConstant.VALUE_FONT;

	/**
	 * Label printed under the AR items table; it stays null when neither the AR totals nor the
	 * prepay totals have any element.
	 */
	private String itemTotalTitle;

	private String title = "";

	StatementData data = null;

	/**
	 * When true, the statement pages are skipped, invoices are printed whatever the address info
	 * says, and invoice bookmarks become top-level entries.
	 */
	boolean isSelected = false;

	public CustomerStatementPrintGenerator(CustomerStatementPrintSettingPane settingPane, boolean isSelected) {
		this.isSelected = isSelected;
		this.settingPane = settingPane;
		data = (StatementData) settingPane.getData();
		id = data.getId();
		result = data.getArResult();
		money = data.getArMoney();
		prepayMoney = data.getPrepayMoney();
		prepayResult = data.getPrepayResult();
		currency = data.getCurrency();
		// Null or empty collections on both sides leave itemTotalTitle unset.
		if ((money != null && !money.isEmpty()) || (prepayMoney != null && !prepayMoney.isEmpty()))
			itemTotalTitle = AccountingUtil.getString("CustomerStatementPrintGenerator.TOTALDUE");
		// title starts as the empty string, so it ends up equal to id.
		title =title + id;
	}

	/**
	 * Writes the whole PDF into the byte stream handed to setOutPutStream; the writer and document
	 * passed in are read only for their margins. The statement goes first, then each invoice, and
	 * a running page offset keeps every bookmark pointing at its page in the merged file.
	 */
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// allDoc and PdfCopy receive the merged result, while tempDoc and tempWriter render the
		// statement on their own so its pages can be imported afterwards.
		Document allDoc = new Document();
		Document tempDoc = new Document();
		ByteArrayOutputStream tempOut = new ByteArrayOutputStream();
		PdfWriter tempWriter = PdfWriter.getInstance(tempDoc, tempOut);
		tempWriter.setPdfVersion(PdfWriter.VERSION_1_5);

		ByteArrayOutputStream out = new ByteArrayOutputStream();

		PdfCopy copy = null;
		copy = new PdfCopy(allDoc, out);
		allDoc.open();
		// The merged file opens with the bookmark panel visible.
		copy.setViewerPreferences(PdfCopy.PageModeUseOutlines);

		tempWriter.setPageEvent(getPageEvent());
		// The statement takes the caller's left, right and bottom margins but a fixed top margin
		// of 92 points.
		tempDoc.setMargins(document.leftMargin(), document.rightMargin(), 92, document.bottomMargin());
		tempDoc.open();
		// Header first, then item tables; tempDoc must be closed before its bytes are read back.
		addStatement(tempWriter, tempDoc);
		addItemTable(tempDoc);
		tempDoc.close();

		PdfReader reader = new PdfReader(tempOut.toByteArray());
		int i = 0;
		int pageOffset = 0;
		ArrayList master = new ArrayList();
		// Pages are numbered from 1. Each page is imported even in selected mode, but it is added
		// to the output only when isSelected is false.
		while (i < reader.getNumberOfPages()) {
			i++;
			PdfImportedPage page = copy.getImportedPage(reader, i);
			if (!isSelected)
				copy.addPage(page);
		}
		// This reads back the root bookmark that addStatement created; pageOffset is still 0 here,
		// so no shift happens.
		List bookmarks = SimpleBookmark.getBookmark(reader);
		if (bookmarks != null && !isSelected) {
			if (pageOffset != 0) {
				SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
			}
			master.addAll(bookmarks);
		}
		// The offset grows only by pages that were actually added. In selected mode it stays 0, so
		// the first invoice keeps its own page numbers.
		if (!isSelected)
			pageOffset = pageOffset + reader.getNumberOfPages();

		CustomerVendorAddressInfoVO infoVO = CVAddressActionManager.getCustomerVendorAddressInfoVO(id);
		// No invoices are added when the address info is null, or when it does not ask for printed
		// invoices and isSelected is false.
		if (infoVO != null && (infoVO.isPrintInvoice() || isSelected)) {
			Iterator invoiceIt = result.iterator();
			ArrayList children = new ArrayList();
			while (invoiceIt.hasNext()) {
				CustomerStatementListResult r = (CustomerStatementListResult) invoiceIt.next();
				// Rows whose invoice number finds no AR record are passed over without any output.
				AccountsReceivableVO vo = AccountingServerActionManager.getInstance().findARByPk(r.getInvoiceNumber());
				if (vo != null) {
					Document invoiceTempDoc = new Document();
					// Every invoice gets a fresh stream and writer, because each one is rendered
					// as a separate PDF before merging.
					tempOut = new ByteArrayOutputStream();
					tempWriter = PdfWriter.getInstance(invoiceTempDoc, tempOut);
					tempWriter.setPdfVersion(PdfWriter.VERSION_1_5);

					HashMap map = new HashMap();
					// The rotate setting goes to the invoice page events twice: as the "isReset"
					// entry in this map and as a constructor argument.
					map.put("isReset", settingPane.isRotate());
					tempWriter.setPageEvent(new PrintPageEvents(AccountingUtil.getString("ARInvoiceUIGeneralPane.Invoice") + " " + vo.getInvoiceNumber() + "    "
							+ PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder") + "  " + StringUtil.getChangeOrder(vo.getChangeOrder()), true, settingPane
							.isRotate(), true, true, null, true, map));
					if (settingPane.isRotate())
						invoiceTempDoc.setPageSize(getPageSize().rotate());
					invoiceTempDoc.setMargins(getMarinLeft(), getMarinRight(), getMarinTop(), getMarinBottom());
					invoiceTempDoc.open();
					ArrayList list = new ArrayList();
					// An anonymous settings pane that makes the invoice generator follow the
					// statement's rotate choice; the list given to it is empty.
					ARInvoicePrintSettingPane settingUI = new ARInvoicePrintSettingPane(list) {
						public boolean isShouldRotate() {
							return CustomerStatementPrintGenerator.this.settingPane.isRotate();
						}
					};
					ARInvoicePrintGenerator print = new ARInvoicePrintGenerator(vo, settingUI, settingPane.getPrintCustomer());
					PdfDestination destination = new PdfDestination(PdfDestination.FITB);
					// Building the outline with the temp writer's root as parent attaches it, so
					// the invoice PDF carries a bookmark named by its invoice number.
					PdfOutline outLine = new PdfOutline(tempWriter.getDirectContent().getRootOutline(), destination, vo.getInvoiceNumber());
					// The invoice generator draws into this temp writer and document rather than
					// producing its own output.
					print.addCustomInfo(tempWriter, invoiceTempDoc);
					invoiceTempDoc.close();

					reader = new PdfReader(tempOut.toByteArray());
					int k = 0;
					while (k < reader.getNumberOfPages()) {
						k++;
						PdfImportedPage page = copy.getImportedPage(reader, k);
						copy.addPage(page);
					}
					// Example: a 3-page statement sets pageOffset to 3, so a bookmark on page 1 of
					// the first invoice is shifted to page 4. If that invoice has 2 pages, the
					// next invoice is shifted by 5.
					bookmarks = SimpleBookmark.getBookmark(reader);
					if (bookmarks != null) {
						if (pageOffset != 0) {
							SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
						}
						// Outside selected mode, invoice bookmarks are gathered to sit under the
						// statement's root bookmark.
						if (isSelected) {
							master.addAll(bookmarks);
						} else
							children.addAll(bookmarks);
					}
					pageOffset = pageOffset + reader.getNumberOfPages();
				}
				// The first master entry gets the children list as its Kids. The same list object
				// is stored on every pass, so invoices added later still appear under it.
				if (!master.isEmpty()) {
					Map m = (Map) master.get(0);
					m.put("Kids", children);
				}
			}
		}
		// copy.setOutlines is called only when at least one bookmark was collected.
		if (master.size() > 0)
			copy.setOutlines(master);
		allDoc.close();
		// Passes the merged bytes to the base class as the finished output.
		setOutPutStream(out);
	}

	/**
	 * Builds the AR and prepay item tables from their XML column definitions and adds each
	 * section, with its title and totals, only when its combo box shows "YES".
	 */
	protected void addItemTable(Document document) throws Exception {
		HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/CustomerStatementListResult.xml");
		HyperElementTable prepayTable = new HyperElementTable("/bb/gui/conf/resource/CustomerPrepayStatementListResult.xml");
		table.getRowDataByRowIndex(0);
		// Hide the first column
		table.getTableModel().getPublishedColumn(0).setVisible(false);
		// A null result or prepayResult is passed to installTableData unchanged.
		table.installTableData(result);
		prepayTable.installTableData(prepayResult);

		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable itemsTable = builder.getItextTable();

		// The total-due label spans 6 columns, right-aligned, in the row after the item rows.
		Phrase itemTotalTitlePhrase = getPhraseFromText(itemTotalTitle, columnFont);
		PdfPCell cell = new PdfPCell(itemTotalTitlePhrase);
		cell.setBorderWidth(0f);
		cell.setColspan(6);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		itemsTable.addCell(cell);
		// Empty cells fill the last two columns, so the row is complete and gets printed.
		cell = new PdfPCell(new Phrase(""));
		cell.setBorderWidth(0f);
		cell.setColspan(2);
		itemsTable.addCell(cell);
		// Relative widths for eight columns, summing to 121; for example, the first column gets
		// 10/121, about 8 percent of the table width.
		int[] widths = { 10, 13, 13, 20, 20, 15, 15, 15 };
		itemsTable.setWidths(widths);

		ItextTableBuilder pBuilder = new ItextTableBuilder(document, prepayTable);
		PdfPTable pItemsTable = pBuilder.getItextTable();

		// The selected item is compared with the literal "YES"; any other value leaves the AR
		// section out of the PDF.
		if (settingPane.txtArStatement.getSelectedItem().equals("YES")) {
			Paragraph title;
			title = new Paragraph();
			title.add(getPhraseFromText(AccountingUtil.getString("CustomerStatementUI.ARStatement"), PrintConstant.TITLE_FONT_12));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			title.setSpacingAfter(10f);
			document.add(title);
			document.add(itemsTable);

			// Only the first totals table gets the heading row. With two AR total elements you get
			// a heading plus one value row, then a second table holding values only.
			boolean isAdd = true;
			Iterator iter = money.iterator();
			while (iter.hasNext()) {
				CustomerStatementTotalResult element = (CustomerStatementTotalResult) iter.next();
				addTotalTable(document, element, isAdd);
				isAdd = false;
			}
		}
		if (settingPane.txtPrepayStatement.getSelectedItem().equals("YES")) {
			Paragraph title = new Paragraph();
			title.add(getPhraseFromText(AccountingUtil.getString("CustomerStatementUI.PrepayStatement"), PrintConstant.TITLE_FONT_12));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			title.setSpacingAfter(10f);
			document.add(title);
			document.add(pItemsTable);

			// Prepay totals follow the same rule as AR totals: the heading is printed once, before
			// the first element.
			boolean isAdd = true;
			Iterator iter = prepayMoney.iterator();
			while (iter.hasNext()) {
				CustomerStatementTotalResult element = (CustomerStatementTotalResult) iter.next();
				addTotalTable(document, element, isAdd);
				isAdd = false;
			}
		}
	}

	/**
	 * Page events for the statement pages, built from the base-class settings for head title,
	 * change-order printing, rotation and bar code.
	 */
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(getHeadTableTitle(), isPrintCO(), shouldRotate(), true, true, getPrintBarCodeOption(), true);
	}

	/**
	 * Draws a two-column header: a black title band, the address block from addAddress, and a
	 * nested table of date, id, name and optional currency. It ends by adding the statement's root
	 * bookmark.
	 */
	protected void addStatement(PdfWriter writer, Document document) throws Exception {
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100);
		String title = AccountingUtil.getString("CustomerStatementPrintGenerator.STATEMENTFORCUSTOMER");
		// The customer wording is used only when idType equals "CUSTOMER", ignoring case; a null
		// data or any other type gives the bill-to title and id label.
		boolean customer = data!=null&&data.getIdType().equalsIgnoreCase("CUSTOMER");
		if(customer)
		{
			title = AccountingUtil.getString("CustomerStatementPrintGenerator.STATEMENTFORCUSTOMER");
		}
		else
		{
			title=AccountingUtil.getString("CustomerStatementUI.BillToStatement");
		}
		PdfPCell cell = new PdfPCell(getPhraseFromText(title, PrintConstant.TITLE_WHITEFONT));
		cell.setColspan(2);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setBackgroundColor(Color.BLACK);
		table.addCell(cell);
		
		addAddress(table, CVAddressActionManager.getCustomerVendorAddressInfoVO(id), false, false);
		cell = new PdfPCell();
		cell.setPadding(20f);
		cell.setBorderWidth(0f);

		PdfPTable statementTable = new PdfPTable(2);

		cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.STATEMENTDATE"), columnFont));
		cell.setBorderWidth(0f);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		statementTable.addCell(cell);

		// The statement date is the current time from BB2TimeFactory, formatted by ClientUtil for
		// the locale.
		cell = new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()), columnFont));
		cell.setBorderWidth(0f);
		statementTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(customer?AccountingUtil.getString("CustomerStatementPrintGenerator.CustomerID"):AccountingUtil.getString("CustomerStatementUIInfoPane.BillToID"), columnFont));
		cell.setBorderWidth(0f);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		statementTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(id, columnFont));
		cell.setBorderWidth(0f);
		statementTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.name"), columnFont));
		cell.setBorderWidth(0f);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		statementTable.addCell(cell);

		// The address info is looked up again here, by id, only to read its name.
		cell = new PdfPCell(getPhraseFromText(CVAddressActionManager.getCustomerVendorAddressInfoVO(id).getName(), columnFont));
		cell.setBorderWidth(0f);
		statementTable.addCell(cell);

		// The currency row appears only when a non-empty currency was given.
		if (BB2Util.isNotEmptyString(currency)) {
			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENCY"), columnFont));
			cell.setBorderWidth(0f);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			statementTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(currency, columnFont));
			cell.setBorderWidth(0f);
			statementTable.addCell(cell);
		}

		// The nested label/value table becomes one padded cell with no right border, placed beside
		// the address.
		cell = new PdfPCell(statementTable);
		cell.setPadding(15f);
		cell.setBorderWidthRight(0f);
		table.addCell(cell);
		document.add(table);
		// add bookmark root
		PdfDestination destination = new PdfDestination(PdfDestination.FITB);
		PdfOutline outLine = new PdfOutline(writer.getDirectContent().getRootOutline(), destination, id);
		outLine.setOpen(false);
	}

	/**
	 * The bottom margin is fixed at 60 points; addCustomInfo also uses it for every invoice
	 * document.
	 */
	public int getMarinBottom() {
		return 60;
	}

	/**
	 * Adds one 10-column aging table for a single totals result: currency, current balance, seven
	 * past-due buckets and the statement total. When isAdd is true a heading row comes first, with
	 * labels in the same order as the value cells.
	 */
	protected void addTotalTable(Document document, CustomerStatementTotalResult result, boolean isAdd) throws Exception {
		PdfPTable totalTable = new PdfPTable(10);
		totalTable.setWidthPercentage(100);
		if (isAdd) {
			PdfPCell cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENCY"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENTBALANCE"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue30Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue60Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue90Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue120Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue180Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue365Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue366Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.STATEMENTTOTAL"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.addCell(cell);
		}

		// Amounts are formatted by ClientUtil with two decimal places; only the currency cell is
		// printed as given.
		PdfPCell cell = new PdfPCell(getPhraseFromText(result.getCurrency(), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getCurrent()), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue1To30Total()), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue31To60Total()), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue61To90Total()), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue91To120Total()), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue121To180Total()), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue181To365Total()), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue366Total()), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);

		cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getTotalBalance()), PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.addCell(cell);
		document.add(totalTable);
	}

	/**
	 * Writes both statement sections into one sheet named by the id. Row 1 holds the id, the name
	 * and, if present, the currency. Each section is followed by a heading row and one row per
	 * totals element, with values written as plain text.
	 */
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The new sheet is inserted at index 0, so it becomes the workbook's first sheet.
		WritableSheet sheet = workbook.createSheet(id, 0);
		HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/CustomerStatementListResult.xml");
		HyperElementTable prepayTable = new HyperElementTable("/bb/gui/conf/resource/CustomerPrepayStatementListResult.xml");
		table.installTableData(result);
		prepayTable.installTableData(prepayResult);

		// Only the first seven columns get explicit widths; columns 7 to 9, used by the totals,
		// keep their default width.
		int[] width = { 15, 15, 17, 18, 15, 15, 15 };
		for (int i = 0; i < width.length; i++) {
			sheet.setColumnView(i, width[i]);
		}
		WritableCellFormat textCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
		// The id is always labelled as a bill-to id here, whatever the idType.
		WritableCell cell = new Label(1, 1, AccountingUtil.getString("CustomerStatementUIInfoPane.BillToID"), textCellFormat);
		sheet.addCell(cell);
		cell = new Label(2, 1, id, textCellFormat);
		sheet.addCell(cell);
		cell = new Label(3, 1, AccountingUtil.getString("CustomerStatementPrintGenerator.name"), textCellFormat);
		sheet.addCell(cell);
		// The name is read from the address info looked up by id.
		cell = new Label(4, 1, CVAddressActionManager.getCustomerVendorAddressInfoVO(id).getName(), textCellFormat);
		sheet.addCell(cell);

		if (BB2Util.isNotEmptyString(currency)) {
			cell = new Label(5, 1, AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENCY"), textCellFormat);
			sheet.addCell(cell);
			cell = new Label(6, 1, currency, textCellFormat);
			sheet.addCell(cell);
		}

		int row = 0;
		// The AR heading goes in row 3 and the table starts at row 4; addTableToSheet returns the
		// row index used to continue below it.
		if (settingPane.txtArStatement.getSelectedItem().equals("YES")) {
			cell = new Label(3, 3, AccountingUtil.getString("CustomerStatementUI.ARStatement"), textCellFormat);
			sheet.addCell(cell);
			row = XlsPrintUtil.addTableToSheet(sheet, 4, table, this);
			row++;
			// The totals heading sits one row below the table, and each totals element then takes
			// the next row.
			cell = new Label(0, row, AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENCY"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(1, row, AccountingUtil.getString("VendorStatementPrintGenerator.CURRENTBALANCE"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(2, row, AccountingUtil.getString("APvendorStatementUINumberpane.PastDue30Days"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(3, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE3160DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(4, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE90DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(5, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE120DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(6, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE180DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(7, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE360DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(8, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE366DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(9, row, AccountingUtil.getString("CustomerStatementPrintGenerator.TotalDue"), textCellFormat);
			sheet.addCell(cell);

			Iterator iter = money.iterator();
			while (iter.hasNext()) {
				CustomerStatementTotalResult total = (CustomerStatementTotalResult) iter.next();
				row++;
				// Values are concatenated with "" and written as text Labels, unformatted, unlike
				// the two-decimal amounts in the PDF.
				cell = new Label(0, row, total.getCurrency() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(1, row, total.getCurrent() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(2, row, total.getDue1To30Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(3, row, total.getDue31To60Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(4, row, total.getDue61To90Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(5, row, total.getDue91To120Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(6, row, total.getDue121To180Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(7, row, total.getDue181To365Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(8, row, total.getDue366Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(9, row, total.getTotalBalance() + "", textCellFormat);
				sheet.addCell(cell);

			}
		}
		// The prepay section starts two rows below wherever row stands, row 0 if the AR section
		// was skipped. Its heading comes next, and the table begins one row lower.
		if (settingPane.txtPrepayStatement.getSelectedItem().equals("YES")) {
			row++;
			row++;
			cell = new Label(3, row, AccountingUtil.getString("CustomerStatementUI.PrepayStatement"), textCellFormat);
			sheet.addCell(cell);
			row++;
			row = XlsPrintUtil.addTableToSheet(sheet, row++, prepayTable, this);
			row++;

			cell = new Label(0, row, AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENCY"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(1, row, AccountingUtil.getString("VendorStatementPrintGenerator.CURRENTBALANCE"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(2, row, AccountingUtil.getString("APvendorStatementUINumberpane.PastDue30Days"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(3, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE3160DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(4, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE90DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(5, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE120DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(6, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE180DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(7, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE360DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(8, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE366DAYS"), textCellFormat);
			sheet.addCell(cell);

			cell = new Label(9, row, AccountingUtil.getString("CustomerStatementPrintGenerator.TotalDue"), textCellFormat);
			sheet.addCell(cell);

			// Prepay totals are written one row each, in the same column order as the AR totals
			// above.
			Iterator iter = prepayMoney.iterator();
			while (iter.hasNext()) {
				CustomerStatementTotalResult prepayTotal = (CustomerStatementTotalResult) iter.next();
				row++;
				cell = new Label(0, row, prepayTotal.getCurrency() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(1, row, prepayTotal.getCurrent() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(2, row, prepayTotal.getDue1To30Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(3, row, prepayTotal.getDue31To60Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(4, row, prepayTotal.getDue61To90Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(5, row, prepayTotal.getDue91To120Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(6, row, prepayTotal.getDue121To180Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(7, row, prepayTotal.getDue181To365Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(8, row, prepayTotal.getDue366Total() + "", textCellFormat);
				sheet.addCell(cell);

				cell = new Label(9, row, prepayTotal.getTotalBalance() + "", textCellFormat);
				sheet.addCell(cell);

			}

		}
	}
}
