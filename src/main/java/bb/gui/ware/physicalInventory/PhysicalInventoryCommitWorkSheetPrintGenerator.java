/*
 * Builds the printed and spreadsheet forms of the committed work sheet list from the rows its
 * setting pane fetched. The constructor takes those rows and a fresh table set up for printing
 * with the on-screen table's sort order. addItemTable then fills that table and turns it into a
 * bordered PDF table, while addXLSData fills the same table into a sheet.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class PhysicalInventoryCommitWorkSheetPrintGenerator extends TemplateGenerator {
	PhysicalInventoryCommitWorkSheetPrintSettingPane settingPane;
	Object vo;
	float[] width;
	HyperElementTable table;
	
	public PhysicalInventoryCommitWorkSheetPrintGenerator(PhysicalInventoryCommitWorkSheetPrintSettingPane settingPane){
		this.settingPane = settingPane;
		// Rows are read once here, so the setting pane must have loaded its data before this
		// generator is made.
		this.vo = settingPane.getData();
		table = new HyperElementTable();
		//  headers
		PhysicalInventoryActionManager.initCommitTable(table,false,true);
		// Copying the on-screen table's order makes the printout sort the same way the user sees
		// it.
		table.copyOrderBy(settingPane.parent.table);
		
		// Fifteen relative column widths; iText's setWidths needs one entry per column of the
		// built table.
		width = new float[]{4,4,7,10,25,3,4,7,7,8,8,6,4,7,11};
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
		table.installTableData(vo); 	
		
		PdfPTable itemsTable = builder.getItextTable();      
		itemsTable.setWidths(width);
		itemsTable.setSpacingBefore(10);          
		document.add(itemsTable);	
	}
	
	@Override
	protected boolean shouldRotate() {
		return true;
	}
	 
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet("inventory_audit_work_sheet",0);
		for(int i=0;i<width.length;i++) //width is not exact actually
			sheet.setColumnView(i, (int)(width[i]*1.5));		
		table.installTableData(vo); 	
		
		XlsPrintUtil.addTableToSheet(sheet,0,table,this);
	}
}
