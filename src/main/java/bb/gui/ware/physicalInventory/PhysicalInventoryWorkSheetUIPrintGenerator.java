/*
 * Prints a physical inventory worksheet as a PDF and as a spreadsheet, using the options chosen in
 * the setting pane. The constructor reads the pane's data, which is an int array {worksheet, from,
 * to} when the page range box is checked and otherwise the rows to print. It then builds a
 * worksheet table whose columns depend on the on-hand and physical-count choices, and picks
 * matching column widths. addItemTable and addXLSData both fill that one shared table; in range
 * mode they refill it once per page with rows fetched from the server. The inner page event draws
 * the sign-off lines and the two centered titles on every PDF page.
 */
package bb.gui.ware.physicalInventory;

import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class PhysicalInventoryWorkSheetUIPrintGenerator extends TemplateGenerator {

	PhysicalInventoryWorkSheetUIPrintSettingPane settingPane;
	Object vo;
	int pageFrom;
	int pageTo;
	int workSheetNumber;
	float[] width;
	HyperElementTable table;

	public PhysicalInventoryWorkSheetUIPrintGenerator(
			PhysicalInventoryWorkSheetUIPrintSettingPane settingPane) {
		this.settingPane = settingPane;
		// In range mode the cast below relies on this being the int[] {worksheet, from, to} stored
		// by checkInputAndGetData; otherwise it holds row data that is installed into the table as
		// is.
		this.vo = settingPane.getData();

		if (settingPane.cbPagesRange.isSelected()) {
			int[] data = (int[]) vo;
			pageFrom = data[1];
			pageTo = data[2];
			workSheetNumber = data[0];
		}

		table = PhysicalInventoryActionManager
				.initPhysicalInventoryWorkSheetTable(false,
						settingPane.txtShowPhysicalCount.getValue(), false,
						settingPane.txtShowOnhand.getValue());

		table.getColumnByName("pk.pageNumber").setVisible(false);
		// Copies the sort order of the on-screen table, so printed rows come out in the order the
		// user sees.
		table.copyOrderBy(settingPane.parent.table);

		// Each width array holds relative widths, one per visible column of the table built above
		// for that combination (16, 14, 13 and 11 entries). PdfPTable.setWidths rejects an array
		// whose length differs from the column count, so a change to the columns must be matched
		// here.
		if (settingPane.txtShowOnhand.getValue()
				&& settingPane.txtShowPhysicalCount.getValue()) {
			width = new float[] { 3.5f, 3, 7, 10, 21, 3, 4, 6, 6, 6, 6, 7, 7, 6,
					4, 3 };

		} else if (settingPane.txtShowOnhand.getValue()
				&& !settingPane.txtShowPhysicalCount.getValue()) {
			width = new float[] { 3.5f, 3.5f, 7, 10, 24, 3, 4, 7, 7, 7, 7, 7,
					7, 4 };
		} else if (!settingPane.txtShowOnhand.getValue()
				&& settingPane.txtShowPhysicalCount.getValue()) {
			width = new float[] { 3.5f, 3, 7, 10, 23, 3, 4, 6, 6, 7, 6.5f, 4, 3 };
		} else {
			width = new float[] { 4, 4, 7, 11, 30, 4, 4, 9, 9, 7, 4 };
		}

	}

	/**
	 * In range mode the one builder is reused: new page data is installed into the shared table
	 * before each getItextTable call, and each page becomes its own PDF table.
	 */
	protected void addItemTable(Document document) throws Exception {
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {

			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_8;
			}

			public Font getColumnFont() {
				return PrintConstant.TITLE_FONT_8;
			}

		};
		builder.setPrintBorder(true);

		if (settingPane.cbPagesRange.isSelected()) {
			for (int i = pageFrom; i <= pageTo; i++) {
				// Replaces the table's rows with those of worksheet page i; this is the same fetch
				// the setting pane uses for a single page.
				table.installTableData(WarehouseServerActionManager
						.getInstance().findPhysicalInventoryListResults(
								workSheetNumber, i, 0, Integer.MAX_VALUE));
				PdfPTable itemsTable = builder.getItextTable();
				itemsTable.setWidths(width);
				itemsTable.setSpacingBefore(10);
				document.add(itemsTable);
				// A page break goes only between pages and not after the last one, so no blank
				// page trails. For pages 2 to 4, breaks follow pages 2 and 3.
				if (i < pageTo) {
					document.newPage();
				}
			}
		} else {
			table.installTableData(vo);
			PdfPTable itemsTable = builder.getItextTable();
			itemsTable.setWidths(width);
			itemsTable.setSpacingBefore(10);
			document.add(itemsTable);
		}
	}

	/**
	 * The top margin keeps the table below the header drawn by the page event. The lowest title
	 * sits at 120 points below the top edge, and 132 leaves a gap under it.
	 */
	public int getMarinTop() {
		return 132;
	}

	protected PdfPageEventHelper getPageEvent() {

		return new PhysicalInventoryWorkSheetUIPageEvent();

	}

	/**
	 * Column widths are the PDF widths times 1.5, truncated to int: 3.5 becomes 5 and 21 becomes
	 * 31. Rows 0 to 3 hold the sign-off labels, the print date and the title, row 4 stays empty,
	 * and the table starts at row 5.
	 */
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet("inventory_audit_work_sheet",
				0);
		for (int i = 0; i < width.length; i++) {
			sheet.setColumnView(i, (int) (width[i] * 1.5));
		}
		Label lbSingedBy = new Label(0, 0, WareHouseUtil
				.getString("PhysicalInventoryWorkSheetUIPrintGenerator.Signedby"),
				this.getFont8());
		sheet.addCell(lbSingedBy);
		sheet.mergeCells(0, 0, 1, 0);

		Label lbSingedDate = new Label(0, 1, WareHouseUtil
				.getString("PhysicalInventoryWorkSheetUIPrintGenerator.Date"),
				this.getFont8());
		sheet.addCell(lbSingedDate);
		sheet.mergeCells(0, 1, 1, 1);

		Label lbDate = new Label(5, 2, WareHouseUtil
				.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PrintDate")
				+ ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()),
				this.getFont8());
		sheet.addCell(lbDate);
		sheet.mergeCells(5, 2, 6, 2);
		String title = WareHouseUtil
				.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PhysicalInventoryCountWithAvgCost");
		if (settingPane.cbPagesRange.isSelected()) {
			title = title
					+ WareHouseUtil
							.getString("PhysicalInventoryWorkSheetUIPrintGenerator.WorkSheet")
					+ " "
					+ settingPane.getWorkSheetNumber()
					+ " "
					+ WareHouseUtil
							.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PagesRange")
					+ " "
					+ pageFrom
					+ " "
					+ WareHouseUtil
							.getString("PhysicalInventoryWorkSheetUIPrintGenerator.to")
					+ " " + pageTo;
		} else {
			title = title
					+ WareHouseUtil
							.getString("PhysicalInventoryWorkSheetUIPrintGenerator.WorkSheet")
					+ " "
					+ settingPane.getWorkSheetNumber()
					+ " "
					+ WareHouseUtil
							.getString("PhysicalInventoryWorkSheetUIPrintGenerator.CurrentPage")
					+ " " + settingPane.getCurrentPageNumber();
		}

		Label lbTitle = new Label(1, 3, title, this.getFont8());
		sheet.addCell(lbTitle);
		sheet.mergeCells(1, 3, 6, 3);
		int row = 5;
		if (settingPane.cbPagesRange.isSelected()) {
			for (int i = pageFrom; i <= pageTo; i++) {
				table.installTableData(WarehouseServerActionManager
						.getInstance().findPhysicalInventoryListResults(
								workSheetNumber, i, 0, Integer.MAX_VALUE));
				// Only the first page uses the shorter overload. Later pages use the other
				// overload, with column 0 and false, and continue at the row returned by the
				// previous call so the pages stack without overlapping.
				if (i == pageFrom) {
					row = XlsPrintUtil.addTableToSheet(sheet, row, table, this);
				} else {
					row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table,
							false, this);
				}

			}
		} else {
			table.installTableData(vo);
			// The returned next row is not needed here because nothing is written after the table.
			XlsPrintUtil.addTableToSheet(sheet, row, table, this);
		}
	}

	class PhysicalInventoryWorkSheetUIPageEvent extends PrintPageEvents {

		public PhysicalInventoryWorkSheetUIPageEvent() {
			super(false, false, true);
		}

		/**
		 * Runs at the end of each PDF page. Each label is drawn in a template sized to its
		 * measured text width and placed 30 points from the left, 30 or 42 points below the top
		 * edge. A 40-point signature line starts where the label ends.
		 */
		public void onEndPage(PdfWriter writer, Document document) {
			super.onEndPage(writer, document);
			PdfContentByte cb = writer.getDirectContent();
			String signedBy = WareHouseUtil
					.getString("PhysicalInventoryWorkSheetUIPrintGenerator.SignedBy");
			String date = WareHouseUtil
					.getString("PhysicalInventoryWorkSheetUIPrintGenerator.Date");
			float signedByLen = getWidthPoint(signedBy, 8);
			float dateLen = getWidthPoint(date, 8);
			PdfTemplate signedByHeader = cb.createTemplate(signedByLen, 12);
			PdfTemplate dateHeader = cb.createTemplate(dateLen, 12);
			// Templates are placed before their text is written; iText allows this because
			// template content is output later.
			cb.addTemplate(signedByHeader, 30, document.getPageSize().height()
					- 30);
			cb.addTemplate(dateHeader, 30, document.getPageSize().height() - 42);
			signedByHeader.beginText();
			signedByHeader.setTextMatrix(0, 4);
			showText(signedByHeader, signedBy, 8);
			signedByHeader.endText();
			dateHeader.beginText();
			dateHeader.setTextMatrix(0, 4);
			showText(dateHeader, date, 8);
			dateHeader.endText();
			cb.moveTo(30 + signedByLen, document.getPageSize().height() - 30);
			cb.lineTo(30 + signedByLen + 40, document.getPageSize().height()
					- 30);
			cb.moveTo(30 + dateLen, document.getPageSize().height() - 42);
			cb.lineTo(30 + dateLen + 40, document.getPageSize().height() - 42);
			// A single stroke paints both underline paths set up by the two moveTo/lineTo pairs.
			cb.stroke();
			String text = WareHouseUtil
					.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PhysicalInventoryCount");

			float length = getWidthPoint(text, 10);
			PdfTemplate head = cb.createTemplate(length, 15);
			// Centers the title: x is half of the page width minus the text width. For a 595-point
			// page and 200-point text, x is 197.5.
			cb.addTemplate(head, (document.getPageSize().width() - length) / 2,
					document.getPageSize().height() - 105);
			head.beginText();
			head.setTextMatrix(0, 4);
			showText(head, text, 10);
			head.endText();

			String text1 = null;

			// Builds the same worksheet/page line that addXLSData uses as its title, so the PDF
			// and the spreadsheet describe the same selection.
			if (!settingPane.cbPagesRange.isSelected()) {
				text1 = WareHouseUtil
						.getString("PhysicalInventoryWorkSheetUIPrintGenerator.WorkSheet")
						+ " "
						+ settingPane.getWorkSheetNumber()
						+ " "
						+ WareHouseUtil
								.getString("PhysicalInventoryWorkSheetUIPrintGenerator.CurrentPage")
						+ " " + settingPane.getCurrentPageNumber();
			} else {
				text1 = WareHouseUtil
						.getString("PhysicalInventoryWorkSheetUIPrintGenerator.WorkSheet")
						+ " "
						+ settingPane.getWorkSheetNumber()
						+ " "
						+ WareHouseUtil
								.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PagesRange")
						+ " "
						+ pageFrom
						+ " "
						+ WareHouseUtil
								.getString("PhysicalInventoryWorkSheetUIPrintGenerator.to")
						+ " " + pageTo;
			}
			float length1 = getWidthPoint(text1, 10);
			PdfTemplate head1 = cb.createTemplate(length1, 15);
			cb.addTemplate(head1,
					(document.getPageSize().width() - length1) / 2,
					document.getPageSize().height() - 120);
			head1.beginText();
			head1.setTextMatrix(0, 4);
			showText(head1, text1, 10);
			head1.endText();
		}
	}
}
