/*
 * Builds the customer contract price report for the contract chosen in a
 * ContractPricePrintSettingPane, as PDF or as an Excel workbook. The constructor defines the item
 * and customer columns of two HyperElementTables. Each output path then fetches every item and
 * customer of the contract from SalesServerActionManager, loads them into those tables and
 * converts them. The PDF path, entered through addCustomInfo, writes a four-column contract
 * header, then the items table, then a titled customers table. The XLS path, addXLSData, writes an
 * Items sheet with a header block above the item rows and a Customers sheet with only customer
 * rows.
 */
package bb.gui.sales.ccp;

import bb.common.BB2TimeFactory;
import bb.common.ContractPriceVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class ContractPricePrintGenerator
		extends TemplateGenerator {

	ContractPriceVO vo;
	HyperElementTable itemTable;
	HyperElementTable customerTable;

	/**
	 * Relative widths of the six item columns, in the order they are registered in the
	 * constructor. The PDF uses them as proportions (they sum to 87, so the description's 30 is
	 * about a third), and the Items sheet uses them directly as column widths.
	 */
	int[] itemWidth = {12,
					  5,
					  30,
					  10,
					  10,
					  20};

	/**
	 * Widths of the six customer columns in registration order. The Customers sheet scales them by
	 * 1.5 and truncates, so 8, 30, 7, 5, 7, 20 become 12, 45, 10, 7, 10, 30.
	 */
	int[] customerWidth = {8,
						  30,
						  7,
						  5,
						  7,
						  20};

	public ContractPricePrintGenerator(ContractPricePrintSettingPane parent) {
		// Expects the pane's data to be the ContractPriceVO chosen by its checkInputAndGetData;
		// every report section reads this contract.
		vo = (ContractPriceVO) parent.getData();
		itemTable = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList();
		// Each attribute names a property path on a BB2Node and its column title. The order here
		// fixes the column order that itemWidth must match.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.pk.partNumber",
				SalesUtil.getString("ContractPriceItemVO.Part"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.pk.partType",
				SalesUtil.getString("ContractPriceItemVO.Type"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.description",
				SalesUtil.getString("ContractPriceItemVO.PartDescription"),
				false));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.listPrice",
				SalesUtil.getString("ContractPriceItemVO.Price"), false));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.discount",
				SalesUtil.getString("ContractPriceItemVO.Discount"), false,
				new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.comments",
				SalesUtil.getString("ContractPriceItemVO.Comments"), false));
		itemTable.registerElementClassAttributes(BB2Node.class, attributes);
		customerTable = new HyperElementTable();
		attributes = new ArrayList();
		// Customer columns follow the same pattern, reading from the customerInfo of each row, and
		// their order must match customerWidth.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.customerInfo.id",
				SalesUtil.getString("ContractPriceCustomerVO.CustomerID"),
				false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.customerInfo.name",
				SalesUtil.getString("ContractPriceCustomerVO.CustomerName"),
				false));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.customerInfo.city",
				SalesUtil.getString("ContractPriceCustomerVO.City"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.customerInfo.state",
				SalesUtil.getString("ContractPriceCustomerVO.State"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.customerInfo.country",
				SalesUtil.getString("ContractPriceCustomerVO.Country"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.customerInfo.comments",
				SalesUtil.getString("ContractPriceCustomerVO.Comments"), false));
		customerTable.registerElementClassAttributes(BB2Node.class, attributes);
	}

	/**
	 * Adds one centered cell per string. With the four-column table in addCustomInfo, each call
	 * with four strings fills exactly one row.
	 */
	private void addParagraphCell(PdfPTable table, String[] text, Font font) {
		for (String str : text) {
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(getPhraseFromText(str, font));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(cell);
		}
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws
			Exception {
		// Rows alternate a title row and its value row: first contract number, start, expiry and
		// currency, then create date, last change, origin and last changed by.
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);

		addParagraphCell(table, new String[] {
						 SalesUtil.getString(
								 "ContractPriceUIGeneralPane.ContractNumber"),
						 SalesUtil.getString("ContractPriceUIGeneralPane.StartDate"),
						 SalesUtil.getString("ContractPriceUIGeneralPane.ExpireDate"),
						 SalesUtil.getString("ContractPriceUIGeneralPane.Currency")
						 }, PrintConstant.TITLE_FONT_8);

		addParagraphCell(table, new String[] {
						 vo.getContractNumber(),
						 ClientUtil.getDateLocalString(vo.getStartDate()),
						 ClientUtil.getDateLocalString(vo.getExpireDate()),
						 vo.getCurrency()
						 }, PrintConstant.VALUE_FONT_8);

		addParagraphCell(table, new String[] {
						 SalesUtil.getString(
								 "ContractPriceUIGeneralPane.CreateDate"),
						 SalesUtil.getString(
								 "ContractPriceUIGeneralPane.LastChanged"),
						 SalesUtil.getString("ContractPriceUIGeneralPane.Origin"),
						 SalesUtil.getString(
								 "ContractPriceUIGeneralPane.LastChangedBy")
						 }, PrintConstant.TITLE_FONT_8);

		addParagraphCell(table, new String[] {
						 ClientUtil.getDateLocalString(vo.getCreateDate()),
						 ClientUtil.getDateLocalString(vo.getLastChangeDate()),
						 vo.getOrigin(), vo.getLastChangeUser()
						 }, PrintConstant.VALUE_FONT_8);

		// Contract name and description each get a full-width cell that combines the title and the
		// value.
		Paragraph p = new Paragraph();
		PdfPCell cell = new PdfPCell(p);
		cell.setColspan(4);
		p.add(getPhraseFromText(SalesUtil.getString(
				"ContractPriceUIGeneralPane.ContractName"),
								PrintConstant.TITLE_FONT_8));
		p.add(getPhraseFromText(vo.getContractName(), PrintConstant.VALUE_FONT_8));
		table.addCell(cell);

		p = new Paragraph();
		cell = new PdfPCell(p);
		cell.setColspan(4);
		p.add(getPhraseFromText(SalesUtil.getString(
				"ContractPriceUIGeneralPane.ContractDescription"),
								PrintConstant.TITLE_FONT_8));
		p.add(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT_8));
		table.addCell(cell);
		document.add(table);

		// Items and customers are appended below the header, in that order. Either section is left
		// out when the contract has none, while the header is always written.
		addItems(document);
		addCustomers(document);
	}

	private void addItems(Document document) throws Exception {
		// Offset 0 with Integer.MAX_VALUE as the limit asks the server for every item of the
		// contract.
		Collection items = SalesServerActionManager.getInstance()
				.findContractItemsByContractNumber(vo.getContractNumber(), 0,
				Integer.MAX_VALUE);
		if (items == null || items.isEmpty()) {
			return;
		}
		itemTable.installTableData(items);
		ItextTableBuilder builder = new ItextTableBuilder(document,
				itemTable);
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		// setWidths needs one entry per column, so itemWidth must stay in step with the six item
		// attributes.
		itemsTable.setWidths(itemWidth);

		document.add(itemsTable);
	}

	private void addCustomers(Document document) throws Exception {
		Collection items = SalesServerActionManager.getInstance()
				.findContractCustomersByContractNumber(vo.getContractNumber(),
				0, Integer.MAX_VALUE);
		if (items == null || items.isEmpty()) {
			return;
		}
		// Unlike the items, the customers section gets a centered title, which is written only
		// when there are customers.
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromText(SalesUtil.getString(
				"ContractPriceUIGeneralPane.CustomerIDsforthisContract"),
									PrintConstant.TITLE_FONT));
		document.add(title);
		customerTable.installTableData(items);
		ItextTableBuilder builder = new ItextTableBuilder(document,
				customerTable);
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setWidths(customerWidth);

		document.add(itemsTable);
	}

	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(false, false);
	}

	/**
	 * Writes txt at column i, row j and merges columns i to i + c of that row, so the cell spans c
	 * + 1 columns. For example, the print date at (3, 0) with c = 3 covers columns 3 to 6.
	 */
	private void addCell(WritableSheet sheet, String txt, int i, int j,
						 int c) throws Exception {
		Label lb = new Label(i, j, txt, this.getFont8());
		sheet.addCell(lb);
		sheet.mergeCells(i, j, i + c, j);
	}

	private void addXLSItem(WritableWorkbook workbook) throws Exception {
		Collection items = SalesServerActionManager.getInstance()
				.findContractItemsByContractNumber(vo.getContractNumber(), 0,
				Integer.MAX_VALUE);
		// Without items no Items sheet is created at all, so the contract header block is also
		// absent from the workbook.
		if (items == null || items.isEmpty()) {
			return;
		}
		itemTable.installTableData(items);
		WritableSheet sheet = workbook.createSheet(
				"Items", 0);

		for (int i = 0; i < itemWidth.length; i++) {
			sheet.setColumnView(i, itemWidth[i]);
		}

		//添加tile
		addCell(sheet,
				SalesUtil.getString(
						"ContractPricePrintGenerator.PrintDate") +
				" " + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time())
				, 3, 0, 3);
		// Rows 0 and 1 hold the print date and report title, and row 2 stays blank. Rows 3 to 10
		// each hold one contract field with its label prefixed to the value, and the description
		// spans columns 0 to 8.
		addCell(sheet,
				SalesUtil.getString(
						"ContractPricePrintGenerator.CustomerContractPrice"), 1,
				1, 3);
		addCell(sheet,
				SalesUtil.getString(
						"ContractPricePrintGenerator.ContractNumber") +
				vo.getContractNumber(), 0, 3, 2);
		addCell(sheet,
				SalesUtil.getString(
						"ContractPricePrintGenerator.Currency") +
				vo.getCurrency(), 0, 4, 2);
		addCell(sheet,
				SalesUtil.getString(
						"ContractPriceUIGeneralPane.CreateDate") +
				vo.getCreateDate(), 0, 5, 2);
		addCell(sheet,
				SalesUtil.getString(
						"ContractPriceUIGeneralPane.LastChanged") +
				vo.getLastChangeDate(), 0, 6, 2);
		addCell(sheet,
				SalesUtil.getString(
						"ContractPriceUIGeneralPane.Origin") +
				vo.getOrigin(), 0, 7, 2);
		addCell(sheet,
				SalesUtil.getString(
						"ContractPriceUIGeneralPane.LastChangedBy") +
				vo.getLastChangeUser(), 0, 8, 2);
		addCell(sheet,
				SalesUtil.getString(
						"ContractPricePrintGenerator.ContractName") +
				vo.getContractName(), 0, 9, 2);
		addCell(sheet,
				SalesUtil.getString(
						"ContractPricePrintGenerator.ContractDescription") +
				vo.getDescription(), 0, 10, 8);

		// Item rows begin at row 12, leaving row 11 empty below the description.
		XlsPrintUtil.addTableToSheet(sheet, 12, itemTable, this);
	}

	private void addXLSCustomer(WritableWorkbook workbook) throws Exception {
		Collection items = SalesServerActionManager.getInstance()
				.findContractCustomersByContractNumber(vo.getContractNumber(),
				0, Integer.MAX_VALUE);
		if (items == null || items.isEmpty()) {
			return;
		}
		customerTable.installTableData(items);
		// The Customers sheet is requested at index 2, and its rows start at row 0 with no header
		// block.
		WritableSheet sheet = workbook.createSheet(
				"Customers", 2);

		for (int i = 0; i < customerWidth.length; i++) {
			sheet.setColumnView(i, (int) (customerWidth[i] * 1.5));
		}

		XlsPrintUtil.addTableToSheet(sheet, 0, customerTable, this);
	}

	/**
	 * The Items sheet is added before the Customers sheet, and each is skipped independently when
	 * it has no rows.
	 */
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		addXLSItem(workbook);
		addXLSCustomer(workbook);
	}
}
