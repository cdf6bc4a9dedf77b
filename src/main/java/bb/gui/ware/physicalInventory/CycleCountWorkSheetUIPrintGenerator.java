/*
 * Prints a cycle count work sheet to PDF and to an Excel sheet using the options chosen in
 * CycleCountWorkSheetUIPrintSettingPane. The constructor fixes the visible columns and matching
 * width weights once. addItemTable and addXLSData then fill the one shared HyperElementTable,
 * either with the single page of rows the pane already loaded or page by page from the server for
 * a page range. The inner page event draws the sign-off lines and two centred heading lines on
 * every PDF page, inside the top margin this class reserves.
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

public class CycleCountWorkSheetUIPrintGenerator extends TemplateGenerator{
	CycleCountWorkSheetUIPrintSettingPane settingPane ;
	/**
	 * Holds what the pane returned from getData(): in range mode an int[] of work sheet number,
	 * first page and last page; otherwise row data passed straight to installTableData.
	 */
	Object vo;
	int pageFrom ;
	int pageTo ;
	int workSheetNumber ;
	float [] width ;
	HyperElementTable table ;
	
	public CycleCountWorkSheetUIPrintGenerator(CycleCountWorkSheetUIPrintSettingPane settingPane){
		this.settingPane = settingPane ;
		this.vo = settingPane.getData();
		// The indexes follow the {workSheetNumber, from, to} order the pane stores; outside range
		// mode these three fields stay 0 and only the range branches read them.
		if(settingPane.cbPagesRange.isSelected()){
			int[] data = (int[])vo ;
			pageFrom = data[1];
			pageTo = data[2] ;
			workSheetNumber = data[0] ;
		}
		// The two flags decide whether the physical count and on-hand columns exist; sort order is
		// copied from the on-screen table so rows print in the order shown there.
		table = CycleCountActionManager.initCycleCountWorkSheetTable(false, settingPane.txtShowPhysicalCount.getValue(), false, settingPane.txtShowOnhand.getValue());
		table.getColumnByName("pk.pageNumber").setVisible(false);
		table.copyOrderBy(settingPane.parent.table);
		
		// PdfPTable.setWidths needs one relative weight per column, so each array's length must
		// equal the visible column count for its flag combination: 14 with both columns, 12 with
		// on-hand only, 13 with physical count only, 11 with neither.
		if(settingPane.txtShowOnhand.getValue()&&settingPane.txtShowPhysicalCount.getValue()){
			width = new float []{
					3.5f,3f,5f,7f,10f,21f,3f,6f,6f,7f,7f,6f,4f,3f
			};
		}else if(settingPane.txtShowOnhand.getValue()&&!settingPane.txtShowPhysicalCount.getValue()){
			width = new float []{
					3.5f,3.5f,5f,7f,10f,24f,3f,7f,7f,7f,7f,4f
			};
		}else if(!settingPane.txtShowOnhand.getValue()&&settingPane.txtShowPhysicalCount.getValue()){
			width = new float []{
					3.5f,3f,5f,7f,10f,23f,3f,6f,6f,7f,6.5f,4f,3f
			};
		}else{
			width = new float []{4f,4f,5f,7f,11f,30f,4f,9f,9f,7f,4f};
		}
	}
	
	@Override
	protected void addItemTable(Document document) throws Exception {
		ItextTableBuilder builder = new ItextTableBuilder(document,table){
			public Font getValueFont(){
				return PrintConstant.VALUE_FONT_8;
			}
			public Font getColumnFont(){
				return PrintConstant.TITLE_FONT_8;
			}
		};
		builder.setPrintBorder(true);
		PdfPTable itemsTable ;
		if(settingPane.cbPagesRange.isSelected()){
			// Each page is fetched with offset 0 and Integer.MAX_VALUE as the limit and
			// reinstalled into the shared table before rendering. For pages 2 to 4, three tables
			// are added, with a page break after the first two only, so no blank page follows the
			// last.
			for(int i = pageFrom;i<=pageTo;i++){
				table.installTableData(WarehouseServerActionManager.getInstance().findCycleCountListResults(workSheetNumber, i, 0, Integer.MAX_VALUE));
				 itemsTable  = builder.getItextTable();
				itemsTable.setWidths(width);
				itemsTable.setSpacingBefore(10);
				document.add(itemsTable);
				if(i<pageTo){
					document.newPage();
				}
			}		
		}else{
			// Single-page mode prints the rows the pane already loaded, with no server call here.
			table.installTableData(vo);
			itemsTable  = builder.getItextTable();
			itemsTable.setWidths(width);
			itemsTable.setSpacingBefore(10);
			document.add(itemsTable);
		}
		
	}
	

	@Override
	public int getMarinTop() {
		return 132;
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PhysicalInventoryWorkSheetUIPageEvent();
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		
		// Excel widths reuse the PDF weights scaled by 1.5 and truncated, so a weight of 21 gives
		// 31 and 3.5 gives 5.
		WritableSheet sheet = workbook.createSheet("inventory_audit_work_sheet",0);
		for(int i = 0 ; i < width.length ; i ++ ){
			sheet.setColumnView(i,(int)(width[i]*1.5));
		}
		
		
		// jxl addresses cells column first, then row: captions fill rows 0 and 1 across columns 0
		// to 1, the print date row 2 across columns 5 to 6, and the title row 3 across columns 1
		// to 6.
		Label lbSingedBy = new Label(0, 0, WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.Signedby"), getFont8());
		sheet.addCell(lbSingedBy);
		sheet.mergeCells(0, 0, 1, 0);
		Label lbSingedDate = new Label(0, 1,WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.Date"), getFont8());
		sheet.addCell(lbSingedDate);
		sheet.mergeCells(0, 1, 1, 1);
		Label lbDate = new Label(5, 2,WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PrintDate")+ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()), getFont8());
		sheet.addCell(lbDate);
		sheet.mergeCells(5, 2, 6, 2);
		
		String title = WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PhysicalInventoryCountWithAvgCost");
		if(settingPane.cbPagesRange.isSelected()){
			title+=WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.WorkSheet")+" "+ settingPane.getWorkSheetNumber()+" "
			+WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PagesRange")+" "+pageFrom+" "+WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.to")+" "+pageTo;
		}else{
			title+=WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.WorkSheet")+" "+settingPane.getWorkSheetNumber()+" "
			+WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.CurrentPage")+" "+settingPane.getCurrentPageNumber();
		}
		Label lbTitle = new Label(1, 3, title, getFont8());
		sheet.addCell(lbTitle);
		sheet.mergeCells(1, 3, 6, 3);
		// Table output starts at row 5, leaving row 4 empty. In range mode each call's returned
		// row is passed into the next call, so later pages continue below earlier ones.
		int row = 5 ;
		if(settingPane.cbPagesRange.isSelected()){
			for(int i = pageFrom;i<=pageTo;i++){
				table.installTableData(WarehouseServerActionManager.getInstance().findCycleCountListResults(workSheetNumber, i, 0, Integer.MAX_VALUE));
				if(i==pageFrom){
					row = XlsPrintUtil.addTableToSheet(sheet, row, table,this);
				}else{
					row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table,false, this);
				}
			}		
		}else{
			table.installTableData(vo);
			XlsPrintUtil.addTableToSheet(sheet, row, table,this);
		}
		
	}
	
	class PhysicalInventoryWorkSheetUIPageEvent extends PrintPageEvents{

		public PhysicalInventoryWorkSheetUIPageEvent() {
			super(false,false,true);
		}

		/**
		 * Runs as each page finishes, after the base class's handling. Coordinates are points from
		 * the bottom-left corner, so height minus 30 is 30 points below the top edge.
		 */
		public void onEndPage(PdfWriter writer, Document document) {
	         super.onEndPage(writer, document);
	         PdfContentByte cb = writer.getDirectContent();
	 		String signedBy = WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.SignedBy");
			String date = WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.Date");
	 		float signedByLen = TemplateGenerator.getWidthPoint(signedBy, 8);
	 		float dateLen = TemplateGenerator.getWidthPoint(date,8);
	 		// Each label gets a template sized to its measured 8-point width and 12 points high,
	 		// with the baseline 4 points up; placing a template before writing its text works
	 		// because iText emits template content later.
	 		PdfTemplate signedByHeader = cb.createTemplate(signedByLen, 12);
	 		PdfTemplate dateHeader = cb.createTemplate(dateLen, 12);
	 		cb.addTemplate(signedByHeader, 30, document.getPageSize().height()-30);
	 		cb.addTemplate(dateHeader, 30, document.getPageSize().height()-42);
	 		signedByHeader.beginText();
	 		signedByHeader.setTextMatrix(0, 4);
			TemplateGenerator.showText(signedByHeader, signedBy, 8);
			signedByHeader.endText();
	 		dateHeader.beginText();
	 		dateHeader.setTextMatrix(0, 4);
			TemplateGenerator.showText(dateHeader, date, 8);
			dateHeader.endText();
	 		// Each blank sign-off line starts right after its label and runs 40 points; one stroke
	 		// draws both.
	 		cb.moveTo(30+signedByLen, document.getPageSize().height()-30);
	 		cb.lineTo(30+signedByLen+40, document.getPageSize().height()-30);
	 		cb.moveTo(30+dateLen, document.getPageSize().height()-42);
	 		cb.lineTo(30+dateLen+40, document.getPageSize().height()-42);
	 		cb.stroke();
	 		String text = WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PhysicalInventoryCount");
			float length = TemplateGenerator.getWidthPoint(text, 10);
			PdfTemplate head = cb.createTemplate(length, 15);
			// Centring takes half the leftover width: on a 595-point page a 195-point title starts
			// at x 200.
			cb.addTemplate(head, (document.getPageSize().width()-length)/2, document.getPageSize().height()-105);
			head.beginText();
			head.setTextMatrix(0, 4);
			TemplateGenerator.showText(head, text, 10);
			head.endText();
			String text1 ;
			if(!settingPane.cbPagesRange.isSelected()){
				text1 =WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.WorkSheet")+" "+
				          settingPane.getWorkSheetNumber()+" "
						+WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.CurrentPage")+" "+settingPane.getCurrentPageNumber();	
			}else{
				text1 =WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.WorkSheet")+" "+
				settingPane.getWorkSheetNumber()+" "
				+WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PagesRange")+" "+pageFrom+" "+
				WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintGenerator.to")+" "+pageTo;
			}
			float length1 = TemplateGenerator.getWidthPoint(text1, 10);
			PdfTemplate head1 = cb.createTemplate(length1, 15);
			cb.addTemplate(head1, (document.getPageSize().width()-length1)/2, document.getPageSize().height()-120);
			head1.beginText();
			head1.setTextMatrix(0, 4);
			TemplateGenerator.showText(head1, text1, 10);
			head1.endText();		
	 	 }
	}

}
