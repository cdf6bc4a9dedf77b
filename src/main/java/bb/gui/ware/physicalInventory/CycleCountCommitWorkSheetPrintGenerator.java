/*
 * Produces the printed PDF and the spreadsheet export of a commit worksheet. The constructor takes
 * the rows the setting pane already loaded and builds a fresh CycleCountWorkSheetTable that copies
 * the sort order of the window's table. Both outputs install those rows into that table first and
 * use the same width array, as relative PDF column widths and as spreadsheet column sizes.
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

public class CycleCountCommitWorkSheetPrintGenerator extends TemplateGenerator {

	CycleCountCommitWorkSheetPrintSettingPane settingPane;
	Object vo;
	float[] width;
	HyperElementTable table;
	
	public CycleCountCommitWorkSheetPrintGenerator(CycleCountCommitWorkSheetPrintSettingPane settingPane){
		this.settingPane = settingPane;
		this.vo = settingPane.getData();
		table = new CycleCountWorkSheetTable();
		table.copyOrderBy(settingPane.parent.table);
		// Fifteen relative widths, one per table column; setWidths needs exactly one entry for
		// each column.
		width = new float[]{4,4,7,10,10,25,3,7,7,8,8,6,4,7,11};
	}
	
	@Override
	protected void addItemTable(Document document) throws Exception {
		ItextTableBuilder builder = new ItextTableBuilder(document,table){
			@Override
			public Font getValueFont(){
				return PrintConstant.VALUE_FONT_8;
			}
			@Override
			public Font getColumnFont(){
				return PrintConstant.TITLE_FONT_8;
			}
		};
		builder.setPrintBorder(true);
		// The rows must be installed before the builder turns the table into a PdfPTable.
		table.installTableData(vo);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setWidths(width);
        itemsTable.setSpacingBefore(10);
        document.add(itemsTable);
	}
	
	@Override
	protected boolean shouldRotate(){
		return true;
	}
	
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet("inventory_audit_work_sheet", 0);
		for(int i=0;i<width.length;i++){
			// Scales each relative width to a column size and truncates it, so 25 becomes 37 and 7
			// becomes 10.
			sheet.setColumnView(i,(int)(width[i]*1.5));
		}
		table.installTableData(vo);
		XlsPrintUtil.addTableToSheet(sheet,0,table,this);
	}

}
