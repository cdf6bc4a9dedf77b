/*
 * Builds a PDF and an Excel printout of a cycle-count worksheet with average cost, either for the
 * current page or for a range of pages. The constructor reads the worksheet and page numbers from
 * the settings pane, fetches totals from the warehouse server, builds the display table and picks
 * matching column widths. addItemTable and addXLSData then each write a totals block followed by
 * item rows. In range mode the rows are fetched from the server one page at a time and loaded into
 * the shared table; otherwise the pane's data is used directly. A nested page event draws two
 * centred headings at the end of every PDF page.
 */
package bb.gui.ware.physicalInventory;

import bb.common.BB2TimeFactory;
import bb.common.CycleCountListTotalResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class CycleCountWorkSheetByCostUIPrintGenerator extends TemplateGenerator{
	CycleCountWorkSheetByCostUIPrintSettingPane settingPane;
	/**
	 * Pane data with two uses. In range mode it is cast to an int array of worksheet, first page
	 * and last page. Otherwise it is handed to the table as row data.
	 */
	Object vo;
	/**
	 * pageFrom and pageTo are set only in range mode and stay 0 otherwise. workSheetNumber stays 0
	 * if its text field fails to parse.
	 */
	int pageFrom, pageTo, workSheetNumber;

	/**
	 * Relative column widths for the item table, chosen in the constructor from the two show
	 * flags. The same array also sets Excel column sizes.
	 */
	int[] width;
	/**
	 * Shared between PDF and Excel output and reloaded for each page. After a range print it holds
	 * the last page's rows.
	 */
	HyperElementTable table;
	/**
	 * Keeps the default 1 when parsing fails before or at the current-page field.
	 */
	private int pageNumber = 1;
	/**
	 * Current-page totals, fetched only when the range checkbox is off. In range mode it stays
	 * null, so no current-page totals row is written.
	 */
	private CycleCountListTotalResult result = null;
	/**
	 * Totals across all pages. They stay null if the server call throws, and the totals row is
	 * then skipped.
	 */
	private CycleCountListTotalResult totalResult = null;
	
	public CycleCountWorkSheetByCostUIPrintGenerator(CycleCountWorkSheetByCostUIPrintSettingPane settingPane) {
	    super();
	    this.settingPane = settingPane;
		this.vo = settingPane.getData();
		try {
			// A parse failure is only printed, so printing goes on with the defaults. In range
			// mode the values from the data array override these anyway.
			workSheetNumber = Integer.parseInt(settingPane.txtWorkSheetNumber.getText());
			pageNumber = Integer.parseInt(settingPane.txtCurrentPageNumber.getText());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (settingPane.cbPagesRange.isSelected()) {
			// Relies on getData returning an int array whenever the range checkbox is selected.
			int[] data = (int[]) vo;
			workSheetNumber = data[0];
			pageFrom = data[1];
			pageTo = data[2];
		}
		try{
			// A server failure is shown to the user but not rethrown. The table below is still
			// built, so a printout can still be produced without totals.
			totalResult = WarehouseServerActionManager.getInstance().getCycleCountTotalResultWithAvgCost(workSheetNumber);
			if(!settingPane.cbPagesRange.isSelected()) {
				result = WarehouseServerActionManager.getInstance().getCycleCountListTotalResultWithAvgCost(workSheetNumber,pageNumber);
			}
		}catch(Exception e){
			e.printStackTrace();
			ClientUtil.showException(e);
		}
		// The show-onhand and show-physical-count flags decide which columns the table has. The
		// width branches below test the same two flags so the array length matches.
		table = CycleCountActionManager.initCycleCountWorkSheetTable(false,settingPane.txtShowPhysicalCount.getValue(),true,settingPane.txtShowOnhand.getValue());
		// The page-number column is hidden because each page is printed under its own heading or
		// page break.
		table.getColumnByName("pk.pageNumber").setVisible(false);
		// Copies the parent table's sort order so printed rows follow the on-screen order.
		table.copyOrderBy(settingPane.parent.table);
		
		// Array lengths are 15 with both columns shown, 13 with onhand only, 14 with physical
		// count only and 12 with neither. Each must have one entry per column of the built table,
		// since PdfPTable.setWidths rejects a length that differs from the column count.
		if (settingPane.txtShowOnhand.getValue() && settingPane.txtShowPhysicalCount.getValue()) {
			width = new int[]{4,4,5,7,10,18,3, 7,7,7,7,7, 6, 7,4};
		} else if (settingPane.txtShowOnhand.getValue() && !settingPane.txtShowPhysicalCount.getValue()) {
			width = new int[] { 4, 4, 5, 7, 11, 25, 3, 9, 7, 7, 7, 7,4 };
		} else if (!settingPane.txtShowOnhand.getValue() && settingPane.txtShowPhysicalCount.getValue()) {
			width = new int[]{4,3, 5,7,10,20,3,7,7,6, 7,7, 7,4};
		} else {
			width = new int[] { 4, 4, 5, 7, 11, 30, 4, 9, 7, 7, 7,4 };
		}
	}

	@Override
	protected void addItemTable(Document document) throws Exception {
	    // Seven-column totals grid. The header row has a blank corner cell plus six labels with
	    // the trailing colon stripped. It is followed by up to two data rows: current page, then
	    // all pages.
	    PdfPTable toTable = new PdfPTable(7);
	    toTable.setTotalWidth(document.right() - document.left());
	    toTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
	    
	    toTable.addCell(getPhraseFromText("",PrintConstant.TITLE_FONT_8));
	    toTable.addCell(getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemonhand")),PrintConstant.TITLE_FONT_8));
	    toTable.addCell(getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemcost")),PrintConstant.TITLE_FONT_8));
	    toTable.addCell(getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalVariance")),PrintConstant.TITLE_FONT_8));
	    toTable.addCell(getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalVarianceCost")),PrintConstant.TITLE_FONT_8));
	    toTable.addCell(getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewonhand")),PrintConstant.TITLE_FONT_8));
	    toTable.addCell(getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewcost")),PrintConstant.TITLE_FONT_8));
	    
	    // Each data row adds exactly seven cells so it fills one grid row. If both results are
	    // null, only the header row is printed.
	    if (null != result) {
	        toTable.addCell(getPhraseFromText(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.CurrentPage"),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(result.getTotSystemOnhand()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(result.getTotSystemCost()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(result.getTotVarOnhand()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(result.getTotVarCost()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(result.getTotNewOnhand()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(result.getTotNewCost()),PrintConstant.VALUE_FONT_8));	        
	    }
	    if (null != totalResult) {
	        toTable.addCell(getPhraseFromText(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.AllPage"),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(totalResult.getTotSystemOnhand()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(totalResult.getTotSystemCost()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(totalResult.getTotVarOnhand()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(totalResult.getTotVarCost()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(totalResult.getTotNewOnhand()),PrintConstant.VALUE_FONT_8));
	        toTable.addCell(getPhraseFromText(ClientUtil.getNumberString(totalResult.getTotNewCost()),PrintConstant.VALUE_FONT_8));
	    }
	    
	    toTable.setSpacingBefore(10);
	    toTable.setWidthPercentage(100);
	    document.add(toTable);

		// The builder reads whatever rows the shared table currently holds. The anonymous subclass
		// only switches value and column fonts to 8 point.
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_8;
			}

			public Font getColumnFont() {
				return PrintConstant.TITLE_FONT_8;
			}
		};
		builder.setPrintBorder(true);

		// Inclusive loop, so pages 2 to 4 give three item tables separated by two page breaks. No
		// break follows the last page, which avoids a trailing blank page. If pageFrom exceeds
		// pageTo, only the totals grid is printed.
		if (settingPane.cbPagesRange.isSelected()) {
			for (int i = pageFrom; i <= pageTo; i++) {
				table.installTableData(WarehouseServerActionManager.getInstance().findCycleCountListResultsWithAvgCost(workSheetNumber, i, 0, Integer.MAX_VALUE));
				// A fresh iText table is built after each reload, so every page's table reflects
				// only that page's rows.
				PdfPTable itemsTable = builder.getItextTable();

				itemsTable.setWidths(width);
				itemsTable.setSpacingBefore(10);

				document.add(itemsTable);
				if (i < pageTo) {
					document.newPage();
				}
			}
		} else {
			// Single-page mode prints the rows already held by the pane instead of querying the
			// server again.
			table.installTableData(vo);
			PdfPTable itemsTable = builder.getItextTable();
			itemsTable.setWidths(width);
			itemsTable.setSpacingBefore(10);
			document.add(itemsTable);
		}
	}

	@Override
	public int getMarinTop() {
		// Leaves room above the body for the two headings, which the page event draws 105 and 120
		// points below the page top.
		return 132;
	}
	
	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PhysicalInventoryWorkSheetByCostUIPageEvent();
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		
		WritableSheet sheet = workbook.createSheet("inventory_audit_work_sheet", 0);
		
		// Widths are scaled by 1.5 and truncated. For example, 18 becomes 27 and 7 becomes 10.
		for (int i = 0; i < width.length; i++) {
			sheet.setColumnView(i, (int) (width[i] * 1.5));
		}

		// add print date
		Label lbDate = new Label(5, 0, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.PrintDate")+" " + ClientUtil.getDateLocalString((BB2TimeFactory.getBB2Time())), getFont8());
		sheet.addCell(lbDate);
		// Lets the print-date label span columns 5 and 6 of row 0.
		sheet.mergeCells(5, 0, 6, 0);

		// add title
		String title = WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.PhysicalInventoryCountWithAvgCost");
		// The title is the same text drawn as the PDF heading, extended with either the page range
		// or the current page. The numbers come from the pane's getters rather than the fields.
		if (settingPane.cbPagesRange.isSelected()) {
			title += WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.WorkSheetpagesrangeto",new String[]{""+settingPane.getWorkSheetNumber(),""+pageFrom,""+pageTo});
		} else {
			title += WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.WorkSheetcurrentpage",new String[]{""+settingPane.getWorkSheetNumber(),""+settingPane.getCurrentPageNumber()});
		}
		Label lbTitle = new Label(1, 1, title, getFont8());
		sheet.addCell(lbTitle);
		// The title spans columns 1 to 6 of row 1.
		sheet.mergeCells(1, 1, 6, 1);
		
		// add total
	    int row = 3;
	    // One label variable is reused for every totals cell.
	    Label lbTotal = null;
	    // Column 0 holds the row caption, followed by six caption/value pairs in columns 1 to 12.
	    // The row index advances only when a block is written. With both totals present, they land
	    // on rows 3 and 4 and the item rows start at row 5.
	    if (null != result) {
	        lbTotal = new Label(0,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.CurrentPage"),getFont8());
	        sheet.addCell(lbTotal);	        
            lbTotal = new Label(1,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemonhand"),getFont8());
            sheet.addCell(lbTotal);            
            lbTotal = new Label(2,row,ClientUtil.getNumberString(result.getTotSystemOnhand()),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(3,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemcost"),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(4,row,ClientUtil.getNumberString(result.getTotSystemCost()),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(5,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalVariance"),getFont8());
            sheet.addCell(lbTotal);            
            lbTotal = new Label(6,row,ClientUtil.getNumberString(result.getTotVarOnhand()),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(7,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalVarianceCost"),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(8,row,ClientUtil.getNumberString(result.getTotVarCost()),getFont8());
            sheet.addCell(lbTotal);            
            lbTotal = new Label(9,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewonhand"),getFont8());
            sheet.addCell(lbTotal);            
            lbTotal = new Label(10,row,ClientUtil.getNumberString(result.getTotNewOnhand()),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(11,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewcost"),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(12,row,ClientUtil.getNumberString(result.getTotNewCost()),getFont8());
            sheet.addCell(lbTotal);
            row++;
	    }
	    if (null != totalResult) {
            lbTotal = new Label(0,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.AllPage"),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(1,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemonhand"),getFont8());
            sheet.addCell(lbTotal);            
            lbTotal = new Label(2,row,ClientUtil.getNumberString(totalResult.getTotSystemOnhand()),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(3,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalSystemcost"),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(4,row,ClientUtil.getNumberString(totalResult.getTotSystemCost()),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(5,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalVariance"),getFont8());
            sheet.addCell(lbTotal);            
            lbTotal = new Label(6,row,ClientUtil.getNumberString(totalResult.getTotVarOnhand()),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(7,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.TotalVarianceCost"),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(8,row,ClientUtil.getNumberString(totalResult.getTotVarCost()),getFont8());
            sheet.addCell(lbTotal);            
            lbTotal = new Label(9,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewonhand"),getFont8());
            sheet.addCell(lbTotal);            
            lbTotal = new Label(10,row,ClientUtil.getNumberString(totalResult.getTotNewOnhand()),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(11,row,WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.Totalnewcost"),getFont8());
            sheet.addCell(lbTotal);
            lbTotal = new Label(12,row,ClientUtil.getNumberString(totalResult.getTotNewCost()),getFont8());
            sheet.addCell(lbTotal);
            row++;
	    }
	    
		// The first page goes through the short overload at the current row. Later pages use the
		// overload taking 0 and false. Each call continues from the row returned by the previous
		// one, so pages stack without overlapping.
		if (settingPane.cbPagesRange.isSelected()) {
			for (int i = pageFrom; i <= pageTo; i++) {
				table.installTableData(WarehouseServerActionManager.getInstance().findCycleCountListResultsWithAvgCost(workSheetNumber, i, 0, Integer.MAX_VALUE));
				if (i == pageFrom) {
					row = XlsPrintUtil.addTableToSheet(sheet, row, table, this);
				} else {
					row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, false, this);
				}
			}
		} else {
			table.installTableData(vo);
			// The returned row is not needed here because nothing is written after the item rows.
			XlsPrintUtil.addTableToSheet(sheet, row, table, this);
		}
		
	}
	
	/**
	 * Draws the sheet headings on top of whatever the base page event draws. It is an inner class
	 * so it can read the settings pane and the page range.
	 */
	class PhysicalInventoryWorkSheetByCostUIPageEvent extends PrintPageEvents{
		public PhysicalInventoryWorkSheetByCostUIPageEvent() {
			super(false, false, true);
		}
		
		@Override
		public void onEndPage(PdfWriter writer, Document document) {
			// The base class draws its own content first, and the headings are then added to the
			// same direct content layer.
			super.onEndPage(writer, document);
			PdfContentByte cb = writer.getDirectContent();

			// add page title "physical inventory"
			String text = WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.PhysicalInventoryCountWithAvgCost");
			// The text is measured at size 10 so it can be centred. On a 595-point-wide page,
			// 195-point text starts at x = (595 − 195) / 2 = 200.
			float length = getWidthPoint(text, 10);
			// The template is exactly as wide as the text and 15 points high. The baseline is set
			// 4 points up so descenders stay inside the template.
			PdfTemplate head = cb.createTemplate(length, 15);
			cb.addTemplate(head, (document.getPageSize().width() - length) / 2, document.getPageSize().height() - 105);
			head.beginText();
			head.setTextMatrix(0, 4);
			showText(head, text, 10);
			head.endText();

			// add page title "work sheet..."
			String text1;
			// Chooses between the same current-page and page-range texts used for the Excel title,
			// based on the range checkbox.
			if (!settingPane.cbPagesRange.isSelected()) {
					text1 = WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.WorkSheetcurrentpage",new String[]{""+settingPane.getWorkSheetNumber(),""+settingPane.getCurrentPageNumber()});
					
			} else {
				text1 = WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.WorkSheetpagesrangeto",new String[]{""+settingPane.getWorkSheetNumber(),""+pageFrom,""+pageTo});
			}
			float length1 = getWidthPoint(text1, 10);
			PdfTemplate head1 = cb.createTemplate(length1, 15);
			// Placed 15 points below the first heading, which matches the template height, so the
			// two lines do not overlap.
			cb.addTemplate(head1, (document.getPageSize().width() - length1) / 2, document.getPageSize().height() - 120);
			head1.beginText();
			head1.setTextMatrix(0, 4);
			showText(head1,text1,10);
			head1.endText();			
		}
	}
}
