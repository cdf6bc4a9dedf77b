/*
 * Builds the printable sales bill-of-materials report for one part, as a PDF page and as an Excel
 * sheet, from the bill that the print settings panel holds. The PDF path runs in three steps: a
 * title, a one-row summary of the top part, then the item tree rendered through ItextTableBuilder.
 * The XLS path writes the same top part as two rows and the tree from row 3. In both paths the
 * cost checkbox adds standard and average cost columns and appends a block of total-item and
 * vendor-pricing costs. The bill level setting limits how deep the tree is expanded.
 */
package bb.gui.sales.so;

import bb.common.BillSalesXResult;
import bb.common.CompanyVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BomFilter;
import bb.gui.swing.PermissionPanel;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import java.util.Iterator;

public class SalesBOMUIPrintGenerator extends TemplateGenerator {

	/**
	 * Screen the report was opened from; only the PDF path uses it, to copy the sort order of its
	 * table.
	 */
	SalesBOMUI parent;
	/**
	 * Read again at each print call for the cost checkbox and the bill level, so the two output
	 * paths follow the panel's current state rather than its state at construction.
	 */
	SalesBOMPrintSettingUI printSettingPane;

	/**
	 * Bill to print, fetched once in the constructor; every getter below assumes it and its part
	 * key are non-null.
	 */
	BillSalesXResult vo = null;

	public SalesBOMUIPrintGenerator(SalesBOMUI parent, SalesBOMPrintSettingUI printSettingPane) {
		this.parent = parent;
		this.printSettingPane = printSettingPane;
		// The cast means the settings panel must hold a BillSalesXResult, or construction fails
		// with a ClassCastException.
		vo = (BillSalesXResult) printSettingPane.getData();
	}

	@Override
	protected boolean shouldRotate() {
		// Answers true unconditionally, so whatever rotation the base generator applies for this
		// flag is used for every sales BOM print.
		return true;
	}

	@Override
	protected String getFileName() {
		// The output file is named after the top part number, for example a part "A-100" gives the
		// name "A-100".
		return vo.getPartPk().getPartNumber();
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {

		// This one flag controls the column count, the two width arrays, the cost columns of the
		// tree and the whole cost summary below, which must all stay in step.
		boolean printCost = printSettingPane.cbPrintCost.isSelected();

		Paragraph para = new Paragraph();
		para.setAlignment(Paragraph.ALIGN_CENTER);
		para.add(getPhraseFromText(SalesUtil.getString("SalesBOMUIPrintGenerator.SalesBOM") + " " + vo.getPartPk().getPartNumber(), PrintConstant.TITLE_FONT));
		document.add(para);

		// Five columns are part number, revision, unit, description and list price; two more hold
		// standard and average cost.
		int tableSize = printCost ? 7 : 5;
		PdfPTable table = new PdfPTable(tableSize);
		table.setWidthPercentage(100);
		table.setSpacingAfter(10f);

		// Widths are relative weights: 11+6+4+50+6 totals 83, so the description takes about 60%
		// of the row, or 50 of 95 with cost columns.
		int[] widths = printCost ? new int[] { 11, 6, 4, 50, 6, 6, 6 } : new int[] { 11, 6, 4, 50, 6 };
		table.setWidths(widths);

		addHeadCell(table, EngineeringUtil.getString("BomGeneralTabPane.PartNumber"));
		addHeadCell(table, EngineeringUtil.getString("PartUIGeneralPane.Revision"));
		addHeadCell(table, EngineeringUtil.getString("PartUIGeneralPane.Unit"));
		addHeadCell(table, EngineeringUtil.getString("PartUIGeneralPane.Part_Description"));
		addHeadCell(table, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.ListPrice")));

		if (printCost) {
			addHeadCell(table, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.StdPrice")));
			addHeadCell(table, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AvgPrice")));
		}

		// Values are added in header order; a cell added out of order lands under the wrong
		// heading.
		addValueCell(table, vo.getPartPk().getPartNumber(), Element.ALIGN_CENTER);

		addValueCell(table, vo.getRev(), Element.ALIGN_CENTER);

		addValueCell(table, vo.getUnit(), Element.ALIGN_CENTER);

		addValueCell(table, vo.getDescription(), Element.ALIGN_CENTER);

		CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
		// Only the list price gets the company currency prefix and a fixed 2 decimal places; the
		// costs below use the default number format and no prefix.
		addValueCell(table, companyVO.getCurrency() + PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getListPrice(), 2)), Element.ALIGN_RIGHT);

		if (printCost) {
			addValueCell(table, PermissionPanel.getCost(ClientUtil.getNumberString(vo.getStandardCost())), Element.ALIGN_RIGHT);

			addValueCell(table, PermissionPanel.getCost(ClientUtil.getNumberString(vo.getAverageCost())), Element.ALIGN_RIGHT);
		}

		table.setSpacingBefore(10f);
		document.add(table);

		// The cost columns are hidden rather than removed, so the column set is fixed and only
		// visibility changes with the flag.
		BillItemSalesXResultTreeTable treeTable = new BillItemSalesXResultTreeTable(true);
		treeTable.setRoot(vo.getItems(), true);
		if (!printCost) {
			treeTable.getColumnByName("bb2.averageCost").setVisible(false);
			treeTable.getColumnByName("bb2.standardCost").setVisible(false);
		}

		// The settings panel counts levels from 1 while the expansion gets one less, for example a
		// setting of 3 passes 2.
		int level = printSettingPane.getBomLevel() - 1;
		// Expands only when the bill has a root element; an empty item list prints an empty table.
		expandFromRoot(treeTable, level);
		// Copying the screen table's ordering makes the printed items follow the same sort the
		// user sees.
		treeTable.copyOrderBy(parent.table);
		// An anonymous subclass only swaps the value and column fonts for the smaller print fonts.
		ItextTableBuilder builder = new ItextTableBuilder(document, treeTable) {
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_8;
			}

			@Override
			public Font getColumnFont() {
				return PrintConstant.TITLE_FONT_8;
			}
		};

		PdfPTable itextTable = builder.getItextTable();

		// Each array needs one weight per visible tree column, 9 without costs and 11 with them;
		// iText's setWidths rejects an array whose length differs from the table's column count.
		if (!printCost) {
			itextTable.setWidths(new int[] { 18, 6, 8, 11, 6, 8, 40, 8, 14 });
		} else {
			itextTable.setWidths(new int[] { 18, 6, 8, 11, 6, 8, 40, 8, 14, 8, 8 });
		}

		document.add(itextTable);

		// The cost summary is two captioned blocks: totals over all items in three columns, then
		// vendor pricing in four.
		if (printCost) {

			table = new PdfPTable(1);
			table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
			table.setWidthPercentage(100);
			table.addCell(getPhraseFromText(StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.CostbyTotalItems")), PrintConstant.COLUMN_FONT));
			document.add(table);

			// The currency comes from the company settings again, with a trailing space so amounts
			// read as currency then number.
			String currency = "";
			currency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
			currency = currency + " ";
			table = new PdfPTable(3);
			table.setWidthPercentage(100);

			addParagraphCell(
					table,
					new String[] { StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.TotalListPrice")), StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.StdCost")),
							StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AvgCost")) }, PrintConstant.COLUMN_FONT, Paragraph.ALIGN_CENTER);
			// Values are given in the same order as the three headings above, aligned right under
			// centred headings.
			addParagraphCell(table, new String[] { currency + PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getTotallistCost())),
					currency + PermissionPanel.getCost(ClientUtil.getNumberString(vo.getTotalstandardCost())), currency + PermissionPanel.getCost(ClientUtil.getNumberString(vo.getTotalaverageCost())) },
					PrintConstant.VALUE_FONT, Paragraph.ALIGN_RIGHT);
			table.setSpacingAfter(10f);
			document.add(table);

			table = new PdfPTable(1);
			table.setWidthPercentage(100);
			table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(getPhraseFromText(StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.CostbyVendorPricing")), PrintConstant.COLUMN_FONT));
			document.add(table);

			// Four columns: the count of missing items, then the lowest, average and highest
			// vendor cost.
			table = new PdfPTable(4);
			table.setWidthPercentage(100);
			addParagraphCell(
					table,
					new String[] { StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.MissingItems")), StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.LowestCost")),
							StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AverageCost")), StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.HighestCost")) }, PrintConstant.COLUMN_FONT,
					Paragraph.ALIGN_CENTER);

			addParagraphCell(
					table,
					new String[] { ClientUtil.getNumberString(vo.getMissingItems()), currency + PermissionPanel.getCost(ClientUtil.getNumberString(vo.getVendorLowestCost())),
							currency + PermissionPanel.getCost(ClientUtil.getNumberString(vo.getVendorAverageCost())), currency + PermissionPanel.getCost(ClientUtil.getNumberString(vo.getVendorHighestCost())) },
					PrintConstant.VALUE_FONT, Paragraph.ALIGN_RIGHT);
			document.add(table);
		}

	}

	/**
	 * Expands the bill's first root element to the given level; an empty bill has no root and is
	 * left as it is.
	 */
	private static void expandFromRoot(BillItemSalesXResultTreeTable treeTable, int level) {
		Iterator roots = treeTable.getDataBox().getRootElements().iterator();
		if (roots.hasNext()) {
			// Only the first root element is expanded; the BomFilter passed along is applied by
			// the expansion utility.
			ExpandTreeTableUtil.expandChild(treeTable, (BB2Node) roots.next(), level, new BomFilter());
		}
	}

	@Override
	public void addXLSData(WritableWorkbook book) throws Exception {
		// The sheet is named after the part number and inserted at index 1 of the workbook.
		WritableSheet sheet = book.createSheet((vo.getPartPk().getPartNumber()), 1);

		boolean printCost = printSettingPane.cbPrintCost.isSelected();

		int level = printSettingPane.getBomLevel() - 1;

		// All eleven headings are built in every case; the last two are the cost columns that
		// headLength cuts off.
		String[] headStrings = new String[] { EngineeringUtil.getString("PartUIGeneralPane.Saleable"), EngineeringUtil.getString("BomGeneralTabPane.PartNumber"),
				EngineeringUtil.getString("PartUIGeneralPane.Revision"), EngineeringUtil.getString("PartUIGeneralPane.Hold"), EngineeringUtil.getString("PartUIGeneralPane.Has_Drawing"),
				EngineeringUtil.getString("PartUIGeneralPane.PartType"), EngineeringUtil.getString("PartUIGeneralPane.Unit"), EngineeringUtil.getString("PartUIGeneralPane.Part_Description"),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.ListPrice")), StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.StdPrice")),
				StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AvgPrice")) };

		// With the flag off only indices 0 to 8 are written, which drops standard and average cost
		// from both rows.
		int headLength = printCost ? 11 : 9;
		Label label = null;
		int row = 0;
		int column = 0;
		for (int i = 0; i < headLength; i++) {
			label = new Label(column++, row, headStrings[i]);
			sheet.addCell(label);
		}

		// Values sit at the same indices as headStrings, so heading i and value i share a column;
		// unlike the PDF, list price here has no currency and no fixed decimals.
		String[] valueStrings = new String[] { vo.getSalesable(), vo.getPartPk().getPartNumber(), vo.getRev(), vo.getHold(), vo.getDwg(), vo.getPartPk().getPartType(), vo.getUnit(),
				vo.getDescription(), PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getListPrice())), PermissionPanel.getCost(ClientUtil.getNumberString(vo.getStandardCost())),
				PermissionPanel.getCost(ClientUtil.getNumberString(vo.getAverageCost())) };
		row = 1;
		column = 0;
		for (int i = 0; i < headLength; i++) {
			label = new Label(column++, row, valueStrings[i]);
			sheet.addCell(label);
		}

		// Built with the no-argument constructor, unlike the PDF path, which passes true.
		BillItemSalesXResultTreeTable treeTable = new BillItemSalesXResultTreeTable();
		treeTable.setRoot(vo.getItems(), true);
		if (!printCost) {
			treeTable.getColumnByName("bb2.averageCost").setVisible(false);
			treeTable.getColumnByName("bb2.standardCost").setVisible(false);
		}
		// Same root-element check as the PDF path: an empty bill is not expanded.
		expandFromRoot(treeTable, level);

		// The tree starts at row 3, leaving row 2 blank after the part rows; the returned value is
		// the row the cost block counts from.
		row = XlsPrintUtil.addTreeTableToSheet(sheet, 3, treeTable, level);

		// Each block is one row below the last: if the tree returns row 10, the caption goes to
		// 11, headings to 12 and totals to 13. The vendor caption goes to 14, vendor headings to
		// 16 and vendor values to 17.
		if (printCost) {
			row++;
			label = new Label(0, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.CostbyTotalItems")));
			sheet.addCell(label);

			row++;
			label = new Label(0, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.TotalListPrice")));
			sheet.addCell(label);
			label = new Label(1, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.StdCost")));
			sheet.addCell(label);
			label = new Label(2, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AvgCost")));
			sheet.addCell(label);

			row++;
			label = new Label(0, row, PermissionPanel.getPrice(ClientUtil.getNumberString(vo.getTotallistCost())));
			sheet.addCell(label);
			label = new Label(1, row, PermissionPanel.getCost(ClientUtil.getNumberString(vo.getTotalstandardCost())));
			sheet.addCell(label);
			label = new Label(2, row, PermissionPanel.getCost(ClientUtil.getNumberString(vo.getTotalaverageCost())));
			sheet.addCell(label);

			row++;
			label = new Label(0, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.CostbyVendorPricing")));
			sheet.addCell(label);

			// The double step leaves one empty row between the vendor caption and its headings.
			row++;
			row++;
			label = new Label(0, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.MissingItems")));
			sheet.addCell(label);
			label = new Label(1, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.LowestCost")));
			sheet.addCell(label);
			label = new Label(2, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.AverageCost")));
			sheet.addCell(label);
			label = new Label(3, row, StringUtil.removeLastColon(EngineeringUtil.getString("BomCostUI.HighestCost")));
			sheet.addCell(label);

			row++;
			label = new Label(0, row, ClientUtil.getNumberString(vo.getMissingItems()));
			sheet.addCell(label);
			label = new Label(1, row, PermissionPanel.getCost(ClientUtil.getNumberString(vo.getVendorLowestCost())));
			sheet.addCell(label);
			label = new Label(2, row, PermissionPanel.getCost(ClientUtil.getNumberString(vo.getVendorAverageCost())));
			sheet.addCell(label);
			label = new Label(3, row, PermissionPanel.getCost(ClientUtil.getNumberString(vo.getVendorHighestCost())));
			sheet.addCell(label);

		}

	}
}
