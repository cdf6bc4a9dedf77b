/*
 * Renders one packing box of a proforma invoice, either as a PDF section or as an Excel sheet.
 * Both addCustomInfo and addXLSData first call initInfoTitleAndValue, which fetches the invoice
 * from the server and fills eight parallel title and value strings plus the invoice comment. Each
 * output then writes a title, a title row over a value row, the optional comment and a table of
 * the box's items. The comment is printed only when it is non-empty and the checkbox on whichever
 * setting pane was given to the constructor is set.
 */
package bb.gui.ware.invoice;

import bb.common.BB2TimeFactory;
import bb.common.PackingBoxItemVO;
import bb.common.PackingBoxVO;
import bb.common.ProformaInvoiceVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.StatusTextField;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Iterator;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class PackingBoxPrintGenerator extends TemplateGenerator {

	/**
	 * Box being printed; its key supplies the proforma invoice number and the box number used in
	 * titles and the sheet name.
	 */
	PackingBoxVO vo;
	/**
	 * Set only by the single-box constructor; otherwise null, and the comment condition then
	 * relies on allParent.
	 */
	PackingBoxUIPrintSettingPane parent;
	/**
	 * Set only by the all-boxes constructor; the single-box constructor leaves it null.
	 */
	AllPackingBoxesUIPrintSettingPane allParent;
	/**
	 * Column headers, index-aligned with infoValue; both must keep eight entries to match the
	 * eight-column PDF table and the eight-column Excel loop.
	 */
	private String[] infoTitle;
	private String infoTitleComments;
	private String[] infoValue;
	private String infoValueComments;

	/**
	 * This is for a single packing box
	 * 
	 * @param settingPane
	 */
	protected PackingBoxPrintGenerator(PackingBoxUIPrintSettingPane settingPane) {
		this.vo = (PackingBoxVO) settingPane.getData();
		this.parent = settingPane;
	}
	
	/**
	 * This should be for all packing boxes in a proforma invoice
	 * 
	 * @param settingPane 
	 */
	protected PackingBoxPrintGenerator(AllPackingBoxesUIPrintSettingPane settingPane, PackingBoxVO vo) {
		this.vo = vo;
		this.allParent = settingPane;
	}
	
	/**
	 * Must run before either output method reads the arrays, which stay null until then. It makes
	 * a server round trip for the invoice, so it can throw ServerActionException.
	 */
	private void initInfoTitleAndValue() throws ServerActionException {
		infoTitle = new String[] {
				StringUtil.removeLastColon(WareHouseUtil
				.getString("PackingBoxGeneralInfoPane.PackingBox")),
				WareHouseUtil.getString("PackingBoxPrintGenerator.Dims"),
				WareHouseUtil.getString("PackingBoxPrintGenerator.GrossWeight"),
				WareHouseUtil.getString("PackingBoxPrintGenerator.NetWeight"),
				WareHouseUtil.getString("PackingBoxPrintGenerator.Unit"),
				StringUtil.removeLastColon(WareHouseUtil
				.getString("PackingBoxGeneralInfoPane.ShipTo")),
				StringUtil.removeLastColon(WareHouseUtil
						.getString("PackingBoxGeneralInfoPane.ShipVia")),
				StringUtil.removeLastColon(WareHouseUtil.getString("PackingBoxGeneralInfoPane.Status"))};
			infoTitleComments =WareHouseUtil.getString("PackingBoxPrintGenerator.PFComment");
			String invoiceNumber = vo.getPk().getPfInvoiceNumber();
			ProformaInvoiceVO tempvo = WarehouseServerActionManager.getInstance().getPFInvoiceByPFNumber(invoiceNumber);
		// The seventh value, under the ship-via title, is always an empty string, so the indices
		// still line up with infoTitle.
		infoValue = new String[] {
				vo.getPk().getPackingBoxNumber()+"", vo.getDimension(),
				vo.getGrossWeight()+"", vo.getNetWeight()+"", vo.getWeightUnit(),
				vo.getBb2ShipTo(), "",
				StatusTextField.getShowingText(vo.getStatus())};
			// infoValueComments is later compared with equals(""), so a null comment from the
			// invoice is stored as an empty string.
			infoValueComments = tempvo.getComments() == null ? "" : tempvo.getComments();
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// Re-reads the invoice on each call, so the comment reflects the server state at print
		// time.
		initInfoTitleAndValue();
		Paragraph p1 = new Paragraph();
		p1.setAlignment(Element.ALIGN_CENTER);
			p1.add(getPhraseFromText(WareHouseUtil.getString("PackingBoxPrintGenerator.PackingBoxforProformaShipper")
					+ " " + vo.getPk().getPfInvoiceNumber(), PrintConstant.TITLE_FONT));
		document.add(p1);

		// Eight columns, one per title; the widths are relative weights, so the dimension column
		// (12) gets about 17% of the 71 total.
		PdfPTable infoTabel = new PdfPTable(8);
		infoTabel.setWidths(new int[] {10,8,12,10,5,8,8,10});
		infoTabel.setWidthPercentage(100f);
		infoTabel.setSpacingAfter(10f);
		infoTabel.setSpacingBefore(10f);
		// Eight cells per call fill exactly one row, giving a title row directly above a value
		// row.
		addParagraphCell(infoTabel, infoTitle, PrintConstant.COLUMN_FONT);
		addParagraphCell(infoTabel, infoValue, PrintConstant.VALUE_FONT);
		document.add(infoTabel);

		// Prints the comment only if the invoice has one and the checkbox on the pane given to the
		// constructor is set; a null pane is skipped, so only the pane that was passed in is
		// consulted.
		if(!infoValueComments.equals("")&&((parent != null && parent.txtPrintPFComments.getValue()) || (allParent != null && allParent.txtPrintPFComments.getValue()))){
			PdfPTable infoTabel2 = new PdfPTable(1);
			infoTabel2.setWidths(new int[] {15});
			infoTabel2.setWidthPercentage(100f);
			infoTabel2.setSpacingAfter(10f);
			infoTabel2.setSpacingBefore(10f);
			// Fixed spaces separate the label from the comment text inside the single left-aligned
			// cell.
			addParagraphCellComments(infoTabel2, infoTitleComments+":             " + infoValueComments, PrintConstant.VALUE_FONT);
			document.add(infoTabel2);
		}
		PackingBoxItemTable table = new PackingBoxItemTable(false);
		table.installTableData(vo.getPackingBoxItems());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		builder.setPrintBorder(true);
		PdfPTable itemTable = builder.getItextTable();
		// Overrides the widths chosen by the builder; iText requires this array's length to equal
		// the item table's column count.
		itemTable.setWidths(new float[] { 7,12.5f,7,34,7,5,7, 6});
		document.add(itemTable);
	}
	
	/**
	 * Adds one left-aligned cell holding the whole text, used for the full-width comment row.
	 */
	private void addParagraphCellComments(PdfPTable table, String text, Font font){
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(getPhraseFromText(text, font));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell);
	}

	/**
	 * Adds one centred cell per string, in order; the table wraps to a new row after its column
	 * count, so eight strings fill one row of an eight-column table.
	 */
	private void addParagraphCell(PdfPTable table, String[] text, Font font) {
		for (String str : text) {
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(getPhraseFromText(str, font));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(cell);
		}
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// Same data preparation as the PDF path, so this method also needs the server call to
		// succeed.
		initInfoTitleAndValue();
		// Sheet is named invoice number, dot, box number and inserted at position 0.
		WritableSheet sheet = workbook.createSheet(vo.getPk().getPfInvoiceNumber() + "." + vo.getPk().getPackingBoxNumber(), 0);
		int[] widths = { 13, 13, 10, 15, 10, 10, 10, 10 };
		for (int i = 0; i < widths.length; i++) {
			sheet.setColumnView(i, widths[i]);
		}
		int row = 0;
		// printAddressInfo
		if (PrintPageEvents.getCustomerVendorAddressInfoVO() != null) {
			printAddressInfo(sheet, 0, row, PrintPageEvents
					.getCustomerVendorAddressInfoVO());
		}
		// The address block and logo occupy the top rows, which is why the title starts at row 6.
		addXLSLogo(sheet, 3, 0, 4, 6);
		// Print-date label and value sit in row 0 at columns 8 and 9, to the right of the logo.
		addXLSCell(sheet, 8, 0, WareHouseUtil
				.getString("InvoicePrintGenerator.PrintDate"), getFont8());
		addXLSCell(sheet, 9, 0, BB2TimeFactory.getBB2Time(),
				getFontDateBold8());

		row = 6;
		addXLSCell(sheet, 1, row, WareHouseUtil.getString("PackingBoxPrintGenerator.PackingBoxforProformaShipper")
				+ " " + vo.getPk().getPfInvoiceNumber(), getFontBold12());
		// Title spans columns 1 to 5 of row 6.
		sheet.mergeCells(1, row, 5, row);
		row++;
		// Titles go in row 7 and values in row 8 at columns 0 to 7, with HTML stripped from both.
		for (int i = 0; i < infoTitle.length; i++) {
			addXLSCell(sheet, i, row, ClientUtil.getStringFromHtml(infoTitle[i]),
					getFontBoldBorderCenterWrap10());
			addXLSCell(sheet, i, (row + 1), ClientUtil
					.getStringFromHtml(infoValue[i]), getFontBoldBorderCenter8());
		}
		// Skips to row 10, leaving row 9 blank; a comment then takes row 10 and moves the item
		// header to row 13.
		row +=3;
		if(!infoValueComments.equals("")&&((parent != null && parent.txtPrintPFComments.getValue()) || (allParent != null && allParent.txtPrintPFComments.getValue()))){
			addXLSCell(sheet, 1, row, ClientUtil.getStringFromHtml(infoTitleComments +": "+ infoValueComments), getFontBoldBorderCenterWrap10());
			row +=3;
		}
		// item
		String[] titles = {
				WareHouseUtil.getString("PackingBoxItemTablePane.Qty"),
				WareHouseUtil.getString("PackingBoxItemTablePane.PartID"),
				WareHouseUtil.getString("PackingBoxItemTablePane.weight"),
				WareHouseUtil
						.getString("PackingBoxItemTablePane.Description"), // 3/4
				WareHouseUtil.getString("PackingBoxItemTablePane.SO"),
				WareHouseUtil.getString("PackingBoxItemTablePane.SOItem"),

				WareHouseUtil.getString("PackingBoxItemTablePane.PO"),
				WareHouseUtil.getString("PackingBoxItemTablePane.ID") };
		int titlelen = titles.length;
		for (int i = 0; i < titlelen; i++) {
			// Headers 0 to 3 keep their column and later ones shift right by one, so the
			// description owns merged columns 3 and 4. For example, SO (i=4) lands in column 5 and
			// ID (i=7) in column 8.
			addXLSCell(sheet, i > 3 ? i + 1 : i, row, ClientUtil
					.getStringFromHtml(titles[i]),
					getFontBoldBorderCenterWrap10());
		}
		sheet.mergeCells(3, row, 4, row);
		row++;
		// A null or empty item set leaves only the header row.
		if (vo.getPackingBoxItems() != null
				&& vo.getPackingBoxItems().size() > 0) {
			Iterator ite = vo.getPackingBoxItems().iterator();
			while (ite.hasNext()) {
				PackingBoxItemVO item = (PackingBoxItemVO) ite.next();
				row = printItem(sheet, item, row);
			}
		}
	}

	/**
	 * Writes one item row using the same column layout as the header, with the description merged
	 * across columns 3 and 4. Returns the next free row so the caller can chain items.
	 */
	private int printItem(WritableSheet sheet, PackingBoxItemVO item, int row)
			throws Exception {
		sheet.mergeCells(3, row, 4, row);
		addXLSCell(sheet, 0, row, item.getQuantity(), getFontNumberBoldBorder8());
		addXLSCell(sheet, 1, row, item.getPartNumber(),
				getFontBoldBorderCenter8());
		addXLSCell(sheet, 2, row, item.getWeight(),
				getFontBoldBorderCenter8());
		addXLSCell(sheet, 3, row, item.getDescription(),
				getFontBoldBorderWrap8());
		addXLSCell(sheet, 5, row, item.getPk().getSalesOrderNumber(),
				getFontBoldBorderCenter8());
		addXLSCell(sheet, 6, row, item.getPk().getSalesOrderItemNumber(),
				getFontBoldBorderCenter8());
		addXLSCell(sheet, 7, row, item.getPurchaseOrderNumber(),
				getFontBoldBorder8());
		addXLSCell(sheet, 8, row, item.getCustomerId(),
				getFontBoldBorderCenter8());
		row++;
		return row;
	}
}
