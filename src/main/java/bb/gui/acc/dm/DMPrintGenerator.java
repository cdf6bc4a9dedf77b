/*
 * Builds printable output for one accounts payable value object taken from a DMPrintSettingPane,
 * as a PDF through iText and as an Excel sheet through jxl. The constructor reads the value object
 * once, and the pane's checkboxes are read again at print time to decide which parts appear.
 * addCustomInfo drives the PDF in a fixed order: head table, address, incoterm, optional
 * accounting information, the items with their totals, then comments, notes and signature rows.
 * addXLSData writes the same content into a new sheet, passing a running row index through
 * XlsPrintUtil calls that each return the next free row. When closed items are not to be printed,
 * both paths remove them from the collection returned by getAccountsPayableItems before the item
 * table is filled.
 */
package bb.gui.acc.dm;

import bb.common.AccountsPayableItemVO;
import bb.common.AccountsPayableVO;
import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APItemTable;
import bb.gui.acc.ap.APPaymentTable;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class DMPrintGenerator extends TemplateGenerator {
	/**
	 * Set once in the constructor. Every header, address, item and total value printed by either
	 * output path is read from it.
	 */
	private AccountsPayableVO vo = null;

	/**
	 * Supplies the value object and the checkbox flags that switch optional sections on and off in
	 * both the PDF and the XLS output.
	 */
	private DMPrintSettingPane settingPane;

	Font columnFont = PrintConstant.COLUMN_FONT;

	/**
	 * Used only for the final pay-this row of the totals table. The other total rows use
	 * VALUE_FONT_8.
	 */
	Font valueFont = PrintConstant.VALUE_FONT;

	/**
	 * Casts the pane's data to AccountsPayableVO, so the pane must hold that type or construction
	 * fails with a ClassCastException.
	 */
	protected DMPrintGenerator(DMPrintSettingPane ui) {
		settingPane = ui;
		vo = (AccountsPayableVO) settingPane.getData();
	}

	protected boolean shouldRotate() {
		return true;
	}

	/**
	 * Adds the item grid and the totals block. It returns early when there are no items, or when
	 * every item is filtered out as closed, and in that case the totals block is skipped as well.
	 */
	@Override
	protected void addItemTable(Document document) throws Exception {
		if (vo.getAccountsPayableItems() == null || vo.getAccountsPayableItems().size() <= 0)
			return;

		// Closed items are first collected and then removed in a second pass, so nothing is
		// removed from the collection while its own iterator is running. Example: three items, one
		// with status "closed" in any case, leaves two items; if all three are closed the method
		// returns.
		if (!settingPane.txtPrintCloseItem.getValue()) {
			Collection items = vo.getAccountsPayableItems();
			Iterator it = items.iterator();
			Vector<AccountsPayableItemVO> closeItem = new Vector<AccountsPayableItemVO>();
			while (it.hasNext()) {
				AccountsPayableItemVO item = (AccountsPayableItemVO) it.next();
				if ("CLOSED".equalsIgnoreCase(item.getStatus()))
					closeItem.add(item);
			}
			it = closeItem.iterator();
			while (it.hasNext())
				items.remove(it.next());
			if (items.size() == 0)
				return;
		}

		// Published columns 13, 12 and 9 are hidden before the widths are applied, so the builder
		// produces the columns that remain visible.
		APItemTable itemTable = new APItemTable(false, true, true);
		itemTable.installTableData(vo.getAccountsPayableItems());
		itemTable.getTableModel().sortColumn(0, false);
		itemTable.getTableModel().getPublishedColumn(13).setVisible(false);
		itemTable.getTableModel().getPublishedColumn(12).setVisible(false);
		itemTable.getTableModel().getPublishedColumn(9).setVisible(false);

		float[] width = null;
		// PdfPTable.setWidths needs exactly one entry per column, so these relative widths must
		// match the visible column count. The entries sum to 134, which gives the 34 column about
		// 25% of the row.
		width = new float[] { 5, 13, 8, 34, 8, 10, 6, 10, 10, 10, 10, 10 };
		// In overall mode column 7 is also hidden, so the array drops one entry to 11 values
		// summing to 124, and the 34 column grows to about 27%.
		if (settingPane.txtOverall.getValue()) {
			itemTable.getTableModel().getPublishedColumn(7).setVisible(false);
			width = new float[] { 5, 13, 8, 34, 8, 10, 6, 10, 10, 10, 10 };
		}

		ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
		// A LinkedHashSet keeps insertion order, so item comments come before private notes. Each
		// option carries its checkbox value, the label and the row key.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemComments"), "bb2.comments"));
		option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemPrivateNotes"), "bb2.notes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setWidths(width);
		document.add(itemsTable);

		itemsTable.setSpacingAfter(10f);

		// net table
		PdfPTable totalTable = new PdfPTable(2);
		// The totals sit against the right margin and take 30% of the page width.
		totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.setWidthPercentage(30f);

		// These two cells act as templates that are refilled for every row. Each addCell uses the
		// cell's state at that moment, so the top border set here appears only above the first
		// row.
		PdfPCell cell = new PdfPCell();
		PdfPCell cell2 = new PdfPCell();
		cell.setBorderWidth(0f);
		cell.setBorderWidthTop(1f);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell2.setBorderWidth(0f);
		cell2.setBorderWidthTop(1f);
		cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APDetailUIGeneralPane.SubTotal"), PrintConstant.VALUE_FONT_8));
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getApNet()), PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);

		// Clearing the top border after the subtotal row keeps the rule from repeating on every
		// later row.
		cell.setBorderWidthTop(0f);
		cell2.setBorderWidthTop(0f);

		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.Tax") + " ", PrintConstant.VALUE_FONT_8));
		// The trailing newline on each value adds an extra line inside its cell.
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getApTax()) + "\n", PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);

		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APDetailUITablePane.Freight") + " ", PrintConstant.VALUE_FONT_8));
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getApFreight()) + "\n", PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);

		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APDetailUIGeneralPane.GrandTotal"), PrintConstant.VALUE_FONT_8));
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getApTotal()) + "\n", PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);

		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APDetailUITablePane.OurPOGrandTotal"), PrintConstant.VALUE_FONT_8));
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPoGrandTotal()) + "\n", PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);

		// The currency code goes inside the label, for example "(USD): " follows the vendor
		// invoice total text.
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APDetailUIGeneralPane.VendorInvoiceTotal") + "(" + vo.getCurrency() + "): ",
				PrintConstant.VALUE_FONT_8));
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getVendorTotal()) + "\n", PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);

		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("DMPrintGenerator.AmountDue"), PrintConstant.VALUE_FONT_8));
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getDue()) + "\n", PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);

		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APDetailUITablePane.PayThisTotal"), valueFont));
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()) + "\n", valueFont));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);

		// A 60:50 ratio gives the label column about 55% of the totals table.
		totalTable.setWidths(new int[] { 60, 50 });
		document.add(totalTable);
	}

	/**
	 * The PDF sections run in a fixed order. Accounting information appears only when its checkbox
	 * is set, and addDescription runs even if addItemTable returned early.
	 */
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		addHeadTable(writer, document);

		addAddressTable(document);

		addIncotermInfo(document);

		if (settingPane.txtAccountingInfo.getValue()) {
			addAccountingInfo(document);
		}

		addItemTable(document);
		addDescription(document);
	}

	/**
	 * The title joins the label with the AP number, seven spaces, the change-order label, two
	 * spaces and the change order number.
	 */
	@Override
	protected String getHeadTableTitle() {
		return AccountingUtil.getString("DMDetailUIGeneralPane.DM") + vo.getApNumber() + "       " + AccountingUtil.getString("DMPrintGenerator.CO") + "  "
				+ vo.getChangeOrder();
	}

	/**
	 * Returns alternating label and value entries, six pairs and twelve strings in all. The values
	 * are added exactly as the value object returns them, nulls included.
	 */
	@Override
	protected ArrayList<String> getHeardTableData() {
		ArrayList<String> result = new ArrayList<String>();
		result.add(AccountingUtil.getString("APDetailUIGeneralPane.DMDate"));
		result.add(ClientUtil.getDateLocalString(vo.getApDate()));
		result.add(AccountingUtil.getString("APDetailUIGeneralPane.receiverNumber"));
		result.add(vo.getReceiverNumber());
		result.add(AccountingUtil.getString("APDetailUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(AccountingUtil.getString("APDetailUIGeneralPane.buyer"));
		result.add(vo.getBuyer());
		result.add(AccountingUtil.getString("APDetailUIGeneralPane.Terms"));
		result.add(vo.getTerms());
		result.add(AccountingUtil.getString("APDetailUIGeneralPane.poNumber"));
		result.add(vo.getPoNumber());
		return result;
	}

	/**
	 * Returns a fixed six-slot list read by position: "TO:", the vendor id, two empty strings, the
	 * customer address info and a trailing null. Changing the order shifts what each slot means.
	 */
	@Override
	protected ArrayList<Object> getAddressTableData() {
		ArrayList<Object> result = new ArrayList<Object>();
		result.add("TO:");
		result.add(vo.getVendorId());
		result.add("");
		result.add("");
		result.add(vo.getCustomerAddressInfo());
		result.add(null);
		return result;
	}

	/**
	 * Three label/value pairs go into one full-width 10-column table. The incoterm description
	 * flag and the incoterm itself are then passed on to addIncotermDesc.
	 */
	@Override
	protected void addIncotermInfo(Document document) throws Exception {
		PdfPTable table = new PdfPTable(10);
		table.setWidthPercentage(100);
		addTableValue(table, AccountingUtil.getString("APDetailUIGeneralPane.Incoterm"), vo.getIncoterm());
		addTableValue(table, AccountingUtil.getString("APDetailUIGeneralPane.IncotermPlacePort"), vo.getIncotermPlacePort());
		addTableValue(table, AccountingUtil.getString("APDetailUIGeneralPane.Carrier"), vo.getCarrier());
		document.add(table);
		addIncotermDesc(document, settingPane.txtPrintIncotermDescription.getValue(), vo.getIncoterm());
	}

	/**
	 * Comments and private notes are printed only when their checkbox is set and the text is not
	 * empty.
	 */
	protected void addDescription(Document document) throws Exception {
		if (settingPane.txtPrintComments.getValue() && BB2Util.isNotEmptyString(vo.getComments())) {
			document.add(new Paragraph(getLabelAndText(AccountingUtil.getString("ARInvoicePrintGenerator.Comments"), vo.getComments())));
		}
		if (settingPane.txtPrintPrivateNotes.getValue() && BB2Util.isNotEmptyString(vo.getNotes())) {
			document.add(new Paragraph(getLabelAndText(AccountingUtil.getString("ARInvoicePrintGenerator.PrivateNotes"), vo.getNotes())));
		}
		// Builds a full-width 6-column table with 5 points of space above it for the sign-off
		// fields.
		PdfPTable table = new PdfPTable(6);
		table.setSpacingBefore(5f);
		table.setWidthPercentage(100);
		if (settingPane.txtAcknowledgmentRequired.getValue()) {
			addTableValue(table, AccountingUtil.getString("APDetailUIGeneralPane.Acknowledgement"), "");
			addTableValue(table, AccountingUtil.getString("APDetailUIGeneralPane.Date"), "");
		} else {
			table.addCell("");
			table.addCell("");
			table.addCell("");
			table.addCell("");
		}
		if (settingPane.txtCertificateRequired.getValue()) {
			addTableValue(table, AccountingUtil.getString("APDetailUIGeneralPane.AuthorizedSignature"), "");
		}
		document.add(table);
	}

	/**
	 * Prints a centred, underlined title, then the account rows fetched from the server for this
	 * AP number. The 0 to Integer.MAX_VALUE range asks for every row, and a right-aligned total
	 * paid and total due line follows.
	 */
	protected void addAccountingInfo(Document document) throws Exception {
		Paragraph title = new Paragraph();
		title.add(getPhraseFromTextUnderline(AccountingUtil.getString("APDetailUIGeneralPane.AccountingInformation"), PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);
		document.add(title);
		APPaymentTable table = new APPaymentTable(true, "AP");
		Collection result = AccountingServerActionManager.getInstance().findDMAccountInfo(vo.getApNumber(), 0, Integer.MAX_VALUE);
		table.installTableData(result);

		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable itemsTable = builder.getItextTable();
		document.add(itemsTable);

		Paragraph itemsTotal = new Paragraph();
		itemsTotal.add(getPhraseFromText(AccountingUtil.getString("APDetailUIGeneralPane.TotalPaid"), PrintConstant.COLUMN_FONT));
		itemsTotal.add(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()), PrintConstant.VALUE_FONT));
		itemsTotal.add(getPhraseFromText(AccountingUtil.getString("APDetailUIGeneralPane.TotalDue"), PrintConstant.COLUMN_FONT));
		itemsTotal.add(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getDue()), PrintConstant.VALUE_FONT));
		itemsTotal.setAlignment(Element.ALIGN_RIGHT);

		document.add(itemsTotal);
	}

	/**
	 * The sheet is named after the AP number and inserted at index 0. maxColumn, the last column
	 * index of the item table, is the right edge used for merges and for placing the totals.
	 */
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(vo.getApNumber(), 0);
		APItemTable table = createTable();
		int maxColumn = table.getColumnCount() - 1;

		int row = printBasicXlsData(sheet, maxColumn);

		if (settingPane.txtAccountingInfo.getValue()) {
			row = printTitle(sheet, AccountingUtil.getString("APDetailUIGeneralPane.AccountingInformation"), row, maxColumn);

			APPaymentTable ptable = new APPaymentTable(true, "AP");
			Collection result = AccountingServerActionManager.getInstance().findDMAccountInfo(vo.getApNumber(), 0, Integer.MAX_VALUE);
			ptable.installTableData(result);
			// The starting row is saved so the merge can span every row the payment table just
			// wrote.
			int temp = row;
			row = XlsPrintUtil.addTableToSheet(sheet, row, ptable, this);
			// The payment table's last column is merged out to maxColumn, so that block spans the
			// width of the item table.
			XlsPrintUtil.mergeColumns(sheet, temp, row - 1, ptable.getColumnCount() - 1, maxColumn);
			String[] texts = { AccountingUtil.getString("APDetailUIGeneralPane.TotalPaid") + ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()),
					AccountingUtil.getString("APDetailUIGeneralPane.TotalDue") + ClientUtil.getNumberStringWithTwoDigits(vo.getDue()) };
			// The paid and due texts start three columns before the right edge.
			row = XlsPrintUtil.addArrayToSheet(sheet, row, maxColumn - 3, texts, false);
		}

		// The item table was created without data so that maxColumn could be known before anything
		// was written. Its data is installed only now, after the accounting section.
		setTableData(table);
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemComments"), "bb2.comments"));
		option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemPrivateNotes"), "bb2.notes"));
		row = XlsPrintUtil.addTableToSheet(sheet, row, table, this, option);
		ArrayList<String> totalLabels = new ArrayList<String>();
		ArrayList<String> totalValues = new ArrayList<String>();
		totalLabels.add(AccountingUtil.getString("APDetailUIGeneralPane.SubTotal"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getApNet()));
		totalLabels.add(AccountingUtil.getString("ARInvoiceUITablePane.Tax"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getApTax()));
		totalLabels.add(AccountingUtil.getString("APDetailUITablePane.Freight"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getApFreight()));
		totalLabels.add(AccountingUtil.getString("APDetailUIGeneralPane.GrandTotal"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getApTotal()));
		totalLabels.add(AccountingUtil.getString("APDetailUITablePane.OurPOGrandTotal"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getPoGrandTotal()));
		totalLabels.add(AccountingUtil.getString("APDetailUIGeneralPane.VendorInvoiceTotal"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getVendorTotal()));
		totalLabels.add(AccountingUtil.getString("DMPrintGenerator.AmountDue"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getDue()));
		totalLabels.add(AccountingUtil.getString("APDetailUITablePane.PayThisTotal"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()));
		// Labels go two columns before the right edge and values one column before it. Both arrays
		// hold eight entries, so only the row returned by the values call is kept. Example:
		// maxColumn 11 puts labels in column 9 and values in column 10.
		XlsPrintUtil.addArrayToSheet(sheet, row, maxColumn - 2, totalLabels.toArray());
		row = XlsPrintUtil.addArrayToSheet(sheet, row, maxColumn - 1, totalValues.toArray());

		// The label goes in column 0 and the text in column 1. addCell returns the next row, so
		// row - 1 merges the row just written from column 1 across to maxColumn.
		if (settingPane.txtPrintComments.getValue() && BB2Util.isNotEmptyString(vo.getComments())) {
			XlsPrintUtil.addCell(sheet, row, AccountingUtil.getString("ARInvoicePrintGenerator.Comments"));
			row = XlsPrintUtil.addCell(sheet, row, 1, vo.getComments());
			sheet.mergeCells(1, row - 1, maxColumn, row - 1);
		}
		if (settingPane.txtPrintPrivateNotes.getValue() && BB2Util.isNotEmptyString(vo.getNotes())) {
			XlsPrintUtil.addCell(sheet, row, AccountingUtil.getString("ARInvoicePrintGenerator.PrivateNotes"));
			row = XlsPrintUtil.addCell(sheet, row, 1, vo.getNotes());
			sheet.mergeCells(1, row - 1, maxColumn, row - 1);
		}

		// Acknowledgement adds its label, a blank slot and the date label, and the signature label
		// is appended after them. When neither box is set, an empty array is still passed.
		ArrayList<String> list = new ArrayList<String>();
		if (settingPane.txtAcknowledgmentRequired.getValue()) {
			list.add(AccountingUtil.getString("APDetailUIGeneralPane.Acknowledgement"));
			list.add("");
			list.add(AccountingUtil.getString("APDetailUIGeneralPane.Date"));
		}
		if (settingPane.txtCertificateRequired.getValue()) {
			list.add(AccountingUtil.getString("APDetailUIGeneralPane.AuthorizedSignature"));
		}
		row = XlsPrintUtil.addArrayToSheet(sheet, row, 0, list.toArray(), false);
	}

	/**
	 * Uses the same sort and the same hidden columns 13, 12 and 9 as the PDF path, but installs no
	 * data and does not hide column 7 in overall mode.
	 */
	private APItemTable createTable() {
		APItemTable itemTable = new APItemTable(false, true, true);
		itemTable.getTableModel().sortColumn(0, false);
		itemTable.getTableModel().getPublishedColumn(13).setVisible(false);
		itemTable.getTableModel().getPublishedColumn(12).setVisible(false);
		itemTable.getTableModel().getPublishedColumn(9).setVisible(false);
		return itemTable;
	}

	/**
	 * Applies the same closed-item filter as addItemTable. When there are no items, or all of them
	 * are closed, the table is left without installed data.
	 */
	private void setTableData(HyperElementTable table) {
		if (vo.getAccountsPayableItems() == null || vo.getAccountsPayableItems().size() <= 0)
			return;

		Collection items = vo.getAccountsPayableItems();

		if (!settingPane.txtPrintCloseItem.getValue()) {
			Iterator it = items.iterator();
			Vector<AccountsPayableItemVO> closeItem = new Vector<AccountsPayableItemVO>();
			while (it.hasNext()) {
				AccountsPayableItemVO item = (AccountsPayableItemVO) it.next();
				if ("CLOSED".equalsIgnoreCase(item.getStatus()))
					closeItem.add(item);
			}
			it = closeItem.iterator();
			while (it.hasNext())
				items.remove(it.next());
			if (items.size() == 0)
				return;
		}
		table.installTableData(items);
	}
}
