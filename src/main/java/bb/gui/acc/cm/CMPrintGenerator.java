/*
 * Builds a credit memo printout from the AccountsReceivableVO held by a CMPrintSettingPane, both
 * as a rotated PDF through the TemplateGenerator hooks and as an Excel sheet through addXLSData.
 * For the PDF, addCustomInfo sets the order: head table, addresses, incoterms, optional accounting
 * info, the item table with its totals, then comments and signature. The pane's flags are read at
 * each step, so the same margin, overall, comment and closed-item settings shape the columns, the
 * widths and the totals on both paths. createTable defines the columns, and both item paths drop
 * CLOSED items unless closed items are to be printed. isPrintA2 returns false here, and its true
 * branches leave out incoterms and the change order.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARPaymentTable;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintIncotermDescOption;
import bb.gui.print.PrintItemOption;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftHyperRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

import javax.swing.ImageIcon;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class CMPrintGenerator extends TemplateGenerator {

	/**
	 * Column header for the margin column. The company currency and the closing parenthesis and
	 * HTML tags are appended to a localized prefix, and this is evaluated once per instance when
	 * the generator is built.
	 */
	private String marginSTring = AccountingUtil.getString("ARInvoiceItemTable.Margin")
			+ CompanySettingServerActionManager.getInstance().getCompanyCurrency() + ")</font></html>";

	/**
	 * Supplies both the record to print and every print flag read below; the flags are read at
	 * print time, not copied.
	 */
	private CMPrintSettingPane settingPane = null;

	/**
	 * Taken from the pane's data in both constructors, so the pane must already hold an
	 * AccountsReceivableVO or the cast fails.
	 */
	private AccountsReceivableVO vo = null;

	/**
	 * When null, addDescription falls back to the optional underlined signature line instead of
	 * drawing an image.
	 */
	private ImageIcon signature = null;

	Font columnFont = PrintConstant.COLUMN_FONT;

	/**
	 * Used for the grand total and amount due rows so they stand out from the 8-point subtotal,
	 * tax and freight rows.
	 */
	Font valueFont = PrintConstant.VALUE_FONT;

	/**
	 * Decodes the signature image from the record's own bytes.
	 */
	protected CMPrintGenerator(CMPrintSettingPane ui) {
		settingPane = ui;
		vo = (AccountsReceivableVO) settingPane.getData();
		signature = BB2Util.getImageIconFromByteArray(vo.getSignature());
	}

	/**
	 * Uses the caller's signature image as given; the record's signature bytes are not read on
	 * this path.
	 */
	protected CMPrintGenerator(ImageIcon signature, CMPrintSettingPane ui) {
		settingPane = ui;
		this.signature = signature;
		vo = (AccountsReceivableVO) settingPane.getData();
	}

	@Override
	protected void addItemTable(Document document) throws Exception {
		// With no items, neither the item table nor any totals are written to the PDF.
		if (vo.getAccountsReceivableItems() == null || vo.getAccountsReceivableItems().isEmpty()) {
			return;
		}
		Vector<AccountsReceivableItemVO> items = new Vector<AccountsReceivableItemVO>();
		Iterator it = vo.getAccountsReceivableItems().iterator();
		while (it.hasNext()) {
			AccountsReceivableItemVO item = (AccountsReceivableItemVO) it.next();
			// Status is matched case-insensitively, so "closed" or "Closed" items are also held
			// back unless closed items are to be printed.
			if ("CLOSED".equalsIgnoreCase(item.getStatus())) {
				if (settingPane.txtPrintCloseItem.getValue()) {
					items.add(item);
				}
			} else {
				items.add(item);
			}
		}
		// If every item was closed and filtered out, the totals block is skipped as well.
		if (items.isEmpty()) {
			return;
		}
		HyperElementTable table = createTable();
		table.installTableData(items);
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		// These three print options are built the same way in addXLSData; keep the two in step so
		// PDF and sheet show the same extra lines.
		option.add(new PrintItemOption(settingPane.txtPrintMFG.getValue(), settingPane.txtPrintMPN.isSelected(),
				"bb2.AccountsReceivableItemManufacturer", "manufacturerName", "ManufacturerPartNumber"));
		option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), "Comments", "bb2.InvoiceComments"));
		option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(), "Private Notes",
				"bb2.InvoicePrivateNotes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		float[] width = null;
		// Each width array must have exactly as many entries as createTable makes columns. There
		// are seven base columns, plus Discount when not overall and Margin when margin is on: 8,
		// 9, 7 and 8 entries. Each array sums to 105, and the values are relative shares of the
		// table width.
		if (!settingPane.txtOverall.getValue() && !settingPane.txtPrintMargin.getValue()) {
			width = new float[] { 5, 13, 43, 8, 10, 6, 10, 10 };
		} else if (!settingPane.txtOverall.getValue() && settingPane.txtPrintMargin.getValue()) {
			width = new float[] { 5, 10, 33, 8, 10, 6, 9, 9, 15 };
		} else if (settingPane.txtOverall.getValue() && !settingPane.txtPrintMargin.getValue()) {
			width = new float[] { 5, 13, 49, 8, 10, 10, 10 };
		} else {
			width = new float[] { 5, 13, 34, 8, 10, 10, 10, 15 };
		}
		itemsTable.setWidths(width);
		// In margin mode the totals go into the item table as extra rows so they line up under the
		// last columns. Each row is spacer (columnCount − 4) + label (2) + value (1) + margin (1).
		// With 9 columns that is 5 + 2 + 1 + 1 = 9, a full row.
		if (settingPane.txtPrintMargin.getValue()) {
			// A borderless full-width row 5 points high separates the items from the totals.
			PdfPCell topSpacerCell = new PdfPCell();
			topSpacerCell.setBorderWidth(0f);
			topSpacerCell.setColspan(table.getColumnCount());
			topSpacerCell.setFixedHeight(5f);
			itemsTable.addCell(topSpacerCell);

			PdfPCell labelCell = new PdfPCell();
			PdfPCell valueCell = new PdfPCell();
			PdfPCell marginCell = new PdfPCell();
			PdfPCell spacerCell = new PdfPCell();
			spacerCell.setBorderWidth(0f);
			labelCell.setBorderWidth(0f);
			// Only the first totals row gets a top rule. The same cell objects are reused for
			// later rows, with their top borders cleared and phrases replaced after being added.
			labelCell.setBorderWidthTop(1f);
			labelCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			valueCell.setBorderWidth(0f);
			valueCell.setBorderWidthTop(1f);
			valueCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			marginCell.setBorderWidth(0f);
			marginCell.setBorderWidthTop(1f);
			marginCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			// Margin mode always has at least 8 columns, so this span is at least 4.
			spacerCell.setColspan(table.getColumnCount() - 4);
			labelCell.setColspan(2);
			labelCell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.SubNetTotal") + " ",
					PrintConstant.VALUE_FONT_8));
			valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getSubNetTotal()),
					PrintConstant.VALUE_FONT_8));
			marginCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getMargin()) + " / "
					+ ClientUtil.getNumberStringWithTwoDigits(vo.getMarginPercent()) + "%",
					PrintConstant.VALUE_FONT_8));
			itemsTable.addCell(spacerCell);
			itemsTable.addCell(labelCell);
			itemsTable.addCell(valueCell);
			itemsTable.addCell(marginCell);
			labelCell.setBorderWidthTop(0f);
			valueCell.setBorderWidthTop(0f);
			marginCell.setBorderWidthTop(0f);
			// The margin figure appears only beside the subtotal; the margin cell is blanked for
			// the tax, freight, grand total and amount due rows.
			marginCell.setPhrase(getPhraseFromText("", PrintConstant.VALUE_FONT_8));

			// compareTo is used instead of equals so a zero with any scale, such as 0.00, counts
			// as zero. The tax row is left out when it is zero.
			if (BigDecimal.ZERO.compareTo(vo.getTaxTotal()) != 0) {
				labelCell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.Tax") + " ",
						PrintConstant.VALUE_FONT_8));
				valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getTaxTotal()) + "\n",
						PrintConstant.VALUE_FONT_8));
				itemsTable.addCell(spacerCell);
				itemsTable.addCell(labelCell);
				itemsTable.addCell(valueCell);
				itemsTable.addCell(marginCell);
			}
			// The freight row is left out when freight is zero, using the same scale-insensitive
			// test.
			if (BigDecimal.ZERO.compareTo(vo.getFreightTotal()) != 0) {
				labelCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("ReceiverPrintGenerator.FREIGHT"),
						PrintConstant.VALUE_FONT_8));
				valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getFreightTotal())
						+ "\n", PrintConstant.VALUE_FONT_8));
				itemsTable.addCell(spacerCell);
				itemsTable.addCell(labelCell);
				itemsTable.addCell(valueCell);
				itemsTable.addCell(marginCell);
			}
			// The label carries the record's currency, e.g. a prefix followed by "(USD): ".
			labelCell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.GrandTotal") + "("
					+ vo.getCurrency() + "): ", valueFont));
			valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getGrandTotal()) + "\n",
					valueFont));
			itemsTable.addCell(spacerCell);
			itemsTable.addCell(labelCell);
			itemsTable.addCell(valueCell);
			itemsTable.addCell(marginCell);

			// Amount due is the last row, after grand total, in all three outputs.
			labelCell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.AmountDue"), valueFont));
			valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getAmountDue()) + "\n",
					valueFont));
			itemsTable.addCell(spacerCell);
			itemsTable.addCell(labelCell);
			itemsTable.addCell(valueCell);
			itemsTable.addCell(marginCell);
			document.add(itemsTable);
		} else {
			document.add(itemsTable);
			PdfPTable totalTable = new PdfPTable(2);
			totalTable.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			totalTable.setWidthPercentage(30);
			PdfPCell labelCell = new PdfPCell();
			PdfPCell valueCell = new PdfPCell();
			labelCell.setBorderWidth(0f);
			labelCell.setBorderWidthTop(1f);
			labelCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			valueCell.setBorderWidth(0f);
			valueCell.setBorderWidthTop(1f);
			valueCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			labelCell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.SubNetTotal") + " ",
					PrintConstant.VALUE_FONT_8));
			valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getSubNetTotal()),
					PrintConstant.VALUE_FONT_8));
			totalTable.addCell(labelCell);
			totalTable.addCell(valueCell);
			// Only the subtotal row gets the top rule; later rows reuse these cells without it.
			labelCell.setBorderWidthTop(0f);
			valueCell.setBorderWidthTop(0f);

			if (BigDecimal.ZERO.compareTo(vo.getTaxTotal()) != 0) {
				labelCell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.Tax") + " ",
						PrintConstant.VALUE_FONT_8));
				valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getTaxTotal()) + "\n",
						PrintConstant.VALUE_FONT_8));
				totalTable.addCell(labelCell);
				totalTable.addCell(valueCell);
			}
			if (BigDecimal.ZERO.compareTo(vo.getFreightTotal()) != 0) {
				labelCell.setPhrase(getPhraseFromText(WareHouseUtil.getString("ReceiverPrintGenerator.FREIGHT"),
						PrintConstant.VALUE_FONT_8));
				valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getFreightTotal())
						+ "\n", PrintConstant.VALUE_FONT_8));
				totalTable.addCell(labelCell);
				totalTable.addCell(valueCell);
			}
			labelCell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.GrandTotal") + "("
					+ vo.getCurrency() + "): ", valueFont));
			valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getGrandTotal()) + "\n",
					valueFont));
			totalTable.addCell(labelCell);
			totalTable.addCell(valueCell);

			labelCell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.AmountDue"), valueFont));
			valueCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getAmountDue()) + "\n",
					valueFont));
			totalTable.addCell(labelCell);
			totalTable.addCell(valueCell);

			// Relative column widths, so the label column gets 60/110 of the 30 percent.
			totalTable.setWidths(new int[] { 60, 50 });
			document.add(totalTable);
		}
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// The calls run in page order, since each one appends to the document flow.
		addHeadTable(writer, document);
		addAddressTable(document);
		// In A2 mode the incoterm block is skipped here, and getIncotermInfo also returns null.
		if (!isPrintA2()) {
			addIncotermInfo(document);
		}
		if (settingPane.txtAccountingInfo.getValue()) {
			addAccountingInfo(document);
		}
		addItemTable(document);
		addDescription(document);
	}

	@Override
	protected boolean shouldRotate() {
		// Also passed to the page events in getPageEvent.
		return true;
	}

	@Override
	protected String getHeadTableTitle() {
		// In A2 mode the title is only the memo label and invoice number, with no change order
		// part.
		String title = AccountingUtil.getString("CMPrintGenerator.CreditMemo") + "  " + vo.getInvoiceNumber();
		if (isPrintA2()) {
			return title;
		}
		return title + "     " + AccountingUtil.getString("ARInvoiceUIGeneralPane.ChangeOrder") + "  "
				+ StringUtil.getChangeOrder(vo.getChangeOrder());
	}

	@Override
	protected boolean isPrintCO() {
		return true;
	}

	@Override
	protected ArrayList<String> getHeardTableData() {
		ArrayList<String> result = new ArrayList<String>();
		result.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.InvoiceDate"));
		result.add(ClientUtil.getDateLocalString(vo.getDateInvoiced()));
		result.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.Shipper"));
		result.add(vo.getShipperNumber());
		result.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.CustomerPO"));
		result.add(vo.getCustomerPoNumber());
		result.add(AccountingUtil.getString("CMPrintGenerator.OurInvoice"));
		result.add(vo.getReldoc());
		result.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.Salesman"));
		result.add(vo.getSalesman());
		result.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.Terms"));
		result.add(vo.getTerms());
		result.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.SO"));
		result.add(vo.getSalesOrderNumber());
		return result;
	}

	@Override
	protected ArrayList<Object> getAddressTableData() {
		ArrayList<Object> result = new ArrayList<Object>();
		if (isPrintA2()) {
			result.add(AccountingUtil.getString("ARInvoicePrintGenerator.BILLTO"));
			result.add(vo.getBillTo());
			result.add(vo.getBillToAddressInfo());
		} else {
			// With the customer flag set, the customer id and customer address take the left
			// column where the bill-to name and address would otherwise go.
			if (settingPane.txtPrintCustomer.getValue()) {
				result.add(AccountingUtil.getString("ARInvoicePrintGenerator.Customer"));
				result.add(vo.getCustomerId());
				result.add(AccountingUtil.getString("ARInvoicePrintGenerator.SHIPTO"));
				result.add(vo.getShipTo());
				result.add(vo.getCustomerAddressInfo());
				result.add(vo.getShipToAddressInfo());
			} else {
				result.add(AccountingUtil.getString("ARInvoicePrintGenerator.BILLTO"));
				result.add(vo.getBillTo());
				result.add(AccountingUtil.getString("ARInvoicePrintGenerator.SHIPTO"));
				result.add(vo.getShipTo());
				result.add(vo.getBillToAddressInfo());
				result.add(vo.getShipToAddressInfo());
			}
		}
		return result;
	}

	@Override
	protected boolean isCompanyUseOnly() {
		// Tied to the margin flag, because margin figures are internal; addDescription also prints
		// the company-use-only banner under the same flag.
		return settingPane.txtPrintMargin.getValue();
	}

	@Override
	protected ArrayList<String> getIncotermInfo() {
		// Null in A2 mode; otherwise label and value pairs for incoterm, place or port, ship via,
		// carrier and tracking.
		if (isPrintA2()) {
			return null;
		}
		ArrayList<String> list = new ArrayList<String>();
		list.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.Incoterm"));
		list.add(vo.getIncoterm());
		list.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.IncotermPlacePort"));
		list.add(vo.getIncotermPlacePort());
		list.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.ShipVia"));
		list.add(vo.getShipVia());
		list.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.Carrier"));
		list.add(vo.getCarrier());
		list.add(AccountingUtil.getString("ARInvoiceUIGeneralPane.Tracking"));
		list.add(vo.getTracking());
		return list;
	}

	@Override
	protected PrintIncotermDescOption getIncotermDescOption() {
		return new PrintIncotermDescOption(settingPane.txtPrintIncotermDescription.getValue(), vo.getIncoterm());
	}

	@Override
	protected void addDescription(Document document) throws Exception {
		// Comments and private notes print as labelled paragraphs after the totals when their
		// flags are set.
		if (settingPane.txtPrintComments.getValue()) {
			document.add(new Paragraph(getLabelAndText(AccountingUtil.getString("CMPrintGenerator.Comments"), vo.getInvoiceComments())));
		}
		if (settingPane.txtPrintPrivateNotes.getValue()) {
			document.add(new Paragraph(getLabelAndText(AccountingUtil.getString("CMPrintGenerator.PrivateNotes"),
					vo.getInvoiceNotes())));
		}
		// A six-column full-width row for acknowledgment and date; when acknowledgment is off,
		// empty cells are added instead.
		PdfPTable table = new PdfPTable(6);
		table.setSpacingBefore(5);
		table.setWidthPercentage(100);
		if (settingPane.txtAcknowledgmentRequired.getValue()) {
			addTableValue(table, SalesUtil.getString("SalesOrderPrintGenerator.Acknowledgement"), "");
			addTableValue(table, SalesUtil.getString("SalesOrderPrintGenerator.Date"), "");
		} else {
			table.addCell("");
			table.addCell("");
			table.addCell("");
			table.addCell("");
		}
		document.add(table);
		Paragraph p = new Paragraph();
		// Without an image, a blank underlined signature line is printed only if a certificate is
		// required. With an image, the signature block is printed whatever the certificate flag
		// says.
		if (signature == null) {
			if (settingPane.txtCertificateRequired.getValue()) {
				p.add(getLabelAndTextUnderline(
						"                                " + SalesUtil.getString("SalesOrderPrintGenerator.AuthorizedSignature"),
						"                                "));
			}
		} else {
			Phrase phrase = new Phrase();
			phrase.add(getPhraseFromText("                                       "
					+ SalesUtil.getString("SalesOrderPrintGenerator.AuthorizedSignature"), PrintConstant.TITLE_FONT));
			p.add(phrase);
			// Image.getInstance with a colour replaces transparent pixels with black when
			// converting the AWT image.
			Image image = Image.getInstance(signature.getImage(), Color.black);
			// The image is pushed further right when the acknowledgment row is printed (450 versus
			// 140 points).
			if (settingPane.txtAcknowledgmentRequired.getValue()) {
				image.setIndentationLeft(450);
			} else {
				image.setIndentationLeft(140);
			}
			p.add("\n");
			p.add(image);
			p.add("\n");
			Phrase contactPhrase = new Phrase();
			contactPhrase.add(getPhraseFromText("                                       "
					+ CompanySettingsUtil.getString("CashRegisterUI.CustomerEmployee"), PrintConstant.TITLE_FONT));
			p.add(contactPhrase);
			// The contact name follows its label on the same line.
			p.add(vo.getContact());
		}
		document.add(p);

		// Same flag as isCompanyUseOnly, so margin printouts are always marked for company use
		// only.
		if (settingPane.txtPrintMargin.getValue()) {
			Paragraph p2 = new Paragraph();
			p2.add(getPhraseFromText(AccountingUtil.getString("ARInvoicePrintGenerator.FORCOMPANYUSEONLY"),
					PrintConstant.TITLE_FONT_20));
			document.add(p2);
		}
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		// Rebuilds the title from getHeadTableTitle so the running page header matches the head
		// table.
		return new PrintPageEvents(getHeadTableTitle(), isPrintCO(), shouldRotate(), true, true, getPrintBarCodeOption(),
				true);
	}

	/**
	 * Prints a centred heading, then this invoice's AR account entries as a table, then a
	 * right-aligned line with total paid and total due.
	 */
	protected void addAccountingInfo(Document document) throws Exception {
		Paragraph title = new Paragraph();
		title.add(getPhraseFromText(AccountingUtil.getString("ARInvoicePrintGenerator.AccountingInformation"),
				PrintConstant.TITLE_FONT_15));
		title.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(title);

		ARPaymentTable table = new ARPaymentTable(true, "AR");
		// Fetches the records for this invoice number from the server, from offset 0 up to
		// Integer.MAX_VALUE, so the printout is not split into pages of results.
		Collection result = AccountingServerActionManager.getInstance().findARAccountInfo(vo.getInvoiceNumber(), 0,
				Integer.MAX_VALUE);
		table.installTableData(result);
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable itemsTable = builder.getItextTable();
		document.add(itemsTable);
		Paragraph itemsTotal = new Paragraph();
		itemsTotal.add(getPhraseFromText(AccountingUtil.getString("ARInvoicePrintGenerator.TotalPaid"),
				PrintConstant.COLUMN_FONT));
		itemsTotal.add(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()),
				PrintConstant.VALUE_FONT));
		itemsTotal.add(getPhraseFromText(AccountingUtil.getString("ARInvoicePrintGenerator.TotalDue"),
				PrintConstant.COLUMN_FONT));
		itemsTotal.add(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getAmountDue()),
				PrintConstant.VALUE_FONT));
		itemsTotal.setAlignment(Paragraph.ALIGN_RIGHT);
		document.add(itemsTotal);
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(vo.getInvoiceNumber(), 0);
		HyperElementTable table = createTable();
		int maxColumn = table.getColumnCount() - 1;
		// Returns the next free row after the header data; each later step takes and returns the
		// running row the same way.
		int row = printBasicXlsData(sheet, maxColumn);

		if (settingPane.txtAccountingInfo.getValue()) {
			row = printTitle(sheet, AccountingUtil.getString("ARInvoicePrintGenerator.AccountingInformation"), row, maxColumn);
			ARPaymentTable paymentTable = new ARPaymentTable(true, "AR");
			Collection result = AccountingServerActionManager.getInstance().findARAccountInfo(vo.getInvoiceNumber(), 0,
					Integer.MAX_VALUE);
			paymentTable.installTableData(result);
			int temp = row;
			row = XlsPrintUtil.addTableToSheet(sheet, row, paymentTable, this);
			// Merges the payment table's last column across to maxColumn so it is as wide as the
			// item table below.
			XlsPrintUtil.mergeColumns(sheet, temp, row, paymentTable.getColumnCount() - 1, maxColumn);

			String texts[] = new String[2];
			texts[0] = AccountingUtil.getString("ARInvoicePrintGenerator.TotalPaid")
					+ ClientUtil.getNumberStringWithTwoDigits(vo.getPaid());
			texts[1] = AccountingUtil.getString("ARInvoicePrintGenerator.TotalDue")
					+ ClientUtil.getNumberStringWithTwoDigits(vo.getAmountDue());
			// Paid and due totals sit three columns from the right edge.
			row = XlsPrintUtil.addArrayToSheet(sheet, row, maxColumn - 3, texts, false);
		}

		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(settingPane.txtPrintMFG.getValue(), settingPane.txtPrintMPN.isSelected(),
				"bb2.AccountsReceivableItemManufacturer", "manufacturerName", "ManufacturerPartNumber"));
		option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), "Comments", "bb2.InvoiceComments"));
		option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(), "Private Notes",
				"bb2.InvoicePrivateNotes"));
		// Same filtering as the PDF path. When no items remain, the table stays empty but is still
		// written, and the totals follow, unlike the PDF.
		setTableData(table);
		row = XlsPrintUtil.addTableToSheet(sheet, row, table, this, option);
		// Labels and values are parallel lists and must stay the same length. Tax and freight are
		// added to both or to neither.
		ArrayList<String> totalLables = new ArrayList<String>();
		ArrayList<String> totalValues = new ArrayList<String>();
		totalLables.add(AccountingUtil.getString("ARInvoiceUITablePane.SubNetTotal"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getSubNetTotal()));
		if (BigDecimal.ZERO.compareTo(vo.getTaxTotal()) != 0) {
			totalLables.add(AccountingUtil.getString("ARInvoiceUITablePane.Tax"));
			totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getTaxTotal()));
		}
		if (BigDecimal.ZERO.compareTo(vo.getFreightTotal()) != 0) {
			totalLables.add(WareHouseUtil.getString("ReceiverPrintGenerator.FREIGHT"));
			totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getFreightTotal()));
		}
		totalLables.add(AccountingUtil.getString("ARInvoiceUITablePane.GrandTotal") + "(" + vo.getCurrency() + "): ");
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getGrandTotal()));
		totalLables.add(AccountingUtil.getString("ARInvoiceUITablePane.AmountDue"));
		totalValues.add(ClientUtil.getNumberStringWithTwoDigits(vo.getAmountDue()));
		// Labels go in the second-to-last column and values in the last, both starting at the same
		// row. Only the second call's returned row is kept, which works because both lists advance
		// by the same count.
		XlsPrintUtil.addArrayToSheet(sheet, row, maxColumn - 1, totalLables.toArray());
		row = XlsPrintUtil.addArrayToSheet(sheet, row, maxColumn, totalValues.toArray());

		if (settingPane.txtPrintComments.getValue()) {
			XlsPrintUtil.addCell(sheet, row, AccountingUtil.getString("CMPrintGenerator.Comments"));
			row = XlsPrintUtil.addCell(sheet, row, 1, vo.getInvoiceComments());
			// addCell returns the next row, so row − 1 is the row just written. Its text cell is
			// merged from column 1 to maxColumn.
			sheet.mergeCells(1, row - 1, maxColumn, row - 1);
		}
		if (settingPane.txtPrintPrivateNotes.getValue()) {
			XlsPrintUtil.addCell(sheet, row, AccountingUtil.getString("CMPrintGenerator.PrivateNotes"));
			row = XlsPrintUtil.addCell(sheet, row, 1, vo.getInvoiceNotes());
			sheet.mergeCells(1, row - 1, maxColumn, row - 1);
		}
		// Acknowledgment and date go in columns 0 and 2 without moving to the next row. The
		// signature label, when present, shares that row in column 4 and then advances.
		if (settingPane.txtAcknowledgmentRequired.getValue()) {
			XlsPrintUtil.addCell(sheet, row, SalesUtil.getString("SalesOrderPrintGenerator.Acknowledgement"));
			XlsPrintUtil.addCell(sheet, row, 2, SalesUtil.getString("SalesOrderPrintGenerator.Date"));
		}
		if (settingPane.txtCertificateRequired.getValue()) {
			row = XlsPrintUtil.addCell(sheet, row, 4, SalesUtil.getString("SalesOrderPrintGenerator.AuthorizedSignature"));
		}
	}

	/**
	 * Column set shared by both outputs, and its column count drives the PDF widths and the
	 * sheet's maxColumn. The bb2.QtyShipped property is shown under a quantity-returned heading.
	 */
	private HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.InvoiceItemNumber",
				AccountingUtil.getString("ARInvoiceItemTable.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.PartNumber",
				AccountingUtil.getString("ARInvoiceItemTable.PartNumber"), false, new LeftHyperRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.Description",
				AccountingUtil.getString("ARInvoiceItemTable.Description"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.QtyShipped",
				AccountingUtil.getString("CMPrintGenerator.QtyReturned"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.ListPrice",
				AccountingUtil.getString("ARInvoiceItemTable.PriceUnit"), false, new ControlledDecimalRenderer()));
		// Discount is left out in overall mode, which is why those width arrays are one entry
		// shorter.
		if (!settingPane.txtOverall.getValue()) {
			attributes.add(HyperElementTable.createClientProperty("bb2.discount",
					AccountingUtil.getString("ARInvoiceItemTable.Discount"), false, new RightRenderer()));
		}
		// Net price is a derived column; its key names a class and the ListPrice and Discount
		// properties for the table to compute from.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.Object:bb.gui.base.RealPrice(java.math.BigDecimal,java.math.BigDecimal):ListPrice+Discount",
				AccountingUtil.getString("ARInvoicePrintGenerator.NetPrice"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.ArNet",
				AccountingUtil.getString("ARInvoiceItemTable.ExtPrice"), false, new NumberwithTwoRenderer()));
		// Margin is appended last in margin mode, matching the last width entry and the last cell
		// of the PDF totals rows.
		if (settingPane.txtPrintMargin.getValue()) {
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.Object:bb.gui.acc.ar.ARInvoicePrintGenerator$Margin:margin+marginPercent", marginSTring,
					false, new RightRenderer()));
		}
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}

	/**
	 * Repeats addItemTable's filtering for the sheet path; change both together or the PDF and
	 * sheet will list different items.
	 */
	private void setTableData(HyperElementTable table) {
		if (vo.getAccountsReceivableItems() == null || vo.getAccountsReceivableItems().isEmpty()) {
			return;
		}
		Vector<AccountsReceivableItemVO> items = new Vector<AccountsReceivableItemVO>();
		Iterator it = vo.getAccountsReceivableItems().iterator();
		while (it.hasNext()) {
			AccountsReceivableItemVO item = (AccountsReceivableItemVO) it.next();
			if ("CLOSED".equalsIgnoreCase(item.getStatus())) {
				if (settingPane.txtPrintCloseItem.getValue()) {
					items.add(item);
				}
			} else {
				items.add(item);
			}
		}
		if (items.isEmpty()) {
			return;
		}
		table.installTableData(items);
	}

	/**
	 * Turns off incoterms and the change order in the title and switches the address block to the
	 * bill-to-only layout when it returns true.
	 */
	protected boolean isPrintA2() {
		return false;
	}
}
