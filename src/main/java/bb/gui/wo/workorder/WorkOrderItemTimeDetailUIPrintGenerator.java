/*
 * Builds the PDF and Excel output for a work order item time-detail result. The constructor reads
 * the result from the setting pane's data, so the pane must have filled it first. addCustomInfo
 * writes the three totals right-aligned in a one-column table and then calls addItemTable for the
 * rows. addXLSData writes the rows first and the totals after them. Both outputs render rows
 * through an off-screen HyperElementTable built from the same layout file as the window. In that
 * table the remove column is hidden and column 12 is computed.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemTimeDetailResult;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class WorkOrderItemTimeDetailUIPrintGenerator extends
		TemplateGenerator {
	WorkOrderItemTimeDetailUIPrintSettingPane parent = null;
	WorkOrderItemTimeDetailResult result = null;
	public WorkOrderItemTimeDetailUIPrintGenerator(
			WorkOrderItemTimeDetailUIPrintSettingPane parent) {
		this.parent = parent;
		// The pane's data must be a WorkOrderItemTimeDetailResult, or this cast fails.
		this.result = (WorkOrderItemTimeDetailResult) parent.getData();
	}
    protected void addItemTable(Document document) throws Exception {
        // With null or empty items, no item table is added and the PDF shows only the totals.
        if(result.getItems()!=null&&result.getItems().size()>0){
			Collection items = result.getItems();
	    	HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/WorkOrderItemTimeDetailVOResult.xml"){
	    		// Column 12 shows hours times cost for the row; for example, 2.5 hours at a cost
	    		// of 40 gives 100. Both values must be present for the multiply.
	    		public Object getValueAt(int row, int column) {
	    			// column 12 shows hours times cost
	    			if(column==12)
	    				{
	    					WorkOrderItemTimeDetailVO vo =(WorkOrderItemTimeDetailVO)getElementByRowIndex(row).getUserObject();
	    					return vo.getHours().multiply(vo.getCost());
	    				}
	                return super.getValueAt(row, column);
	            }
	    	};
	    	table.getColumnByName("bb2.I18n:workorder:WorkOrderItemTimeDetailVOResult.2Remove").setVisible(false);
	    	table.installTableData(items);
	        ItextTableBuilder builder = new ItextTableBuilder(document,table);
	        builder.setPrintLine(true);
	        builder.setPrintBorder(true);
	        PdfPTable itemsTable = builder.getItextTable();
	        // These are relative weights, one for each of the 17 columns, and the count must match
	        // the column count of the built table.
	        itemsTable.setWidths(new int[]{12, 8, 8, 8, 38, 8, 8, 10, 8, 8, 5, 8,8,8,8,8,8});
	        itemsTable.setSpacingBefore(20f);
	        document.add(itemsTable);
        }
    }
	
    protected void addCustomInfo(PdfWriter pdfWriter,Document document) throws Exception {
        // A single cell per row spanning the full page width, so each total sits on its own line.
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);

        String text = (WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TotalTimeCardsCost")
				+ ClientUtil.getNumberString(result.getTotalCost()));
        PdfPCell cell = new PdfPCell(getPhraseFromText(text, PrintConstant.VALUE_FONT));
        cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        table.addCell(cell);
        
        String laborText = (WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TotalEmployeeLaborCost")
        		+ ClientUtil.getNumberString(result.getTotalLabor()));
        PdfPCell laborCell = new PdfPCell(getPhraseFromText(laborText, PrintConstant.VALUE_FONT));
        laborCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        table.addCell(laborCell);
        
        String totalText = (WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.GrandTotal")
        		+ ClientUtil.getNumberString(result.getTotal()));
        PdfPCell totalCell = new PdfPCell(getPhraseFromText(totalText, PrintConstant.VALUE_FONT));
        totalCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        table.addCell(totalCell);
        
        document.add(table);
        // The rows are added after the totals, so in the PDF the totals appear above the item
        // table.
        addItemTable(document);
    }
    
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet takes the part number as its name and is inserted first in the workbook.
		WritableSheet sheet = workbook.createSheet(result.getPartPk().getPartNumber(), 0);
		HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/WorkOrderItemTimeDetailVOResult.xml"){
			public Object getValueAt(int row, int column) {
				// column 12 shows hours times cost
				if(column==12)
					{
						WorkOrderItemTimeDetailVO vo =(WorkOrderItemTimeDetailVO)getElementByRowIndex(row).getUserObject();
						return vo.getHours().multiply(vo.getCost());
					}
                return super.getValueAt(row, column);
            }
    	};
    	table.getColumnByName("bb2.I18n:workorder:WorkOrderItemTimeDetailVOResult.2Remove").setVisible(false);
    	// Unlike the PDF path, the rows are installed with no empty check.
    	table.installTableData(result.getItems());
    	// Sets widths for the first 15 columns only; any further columns keep the sheet's default
    	// width.
    	int[] width = {15,12,12,12,45,12,12,12,12,15,12,12,15,8,10};
    	for (int i=0;i<width.length;i++){
    		sheet.setColumnView(i,width[i]);
    	}
    	// The table starts at row 2, and the totals go one row past the index that addTableToSheet
    	// returns.
    	int row = 2;
    	row = XlsPrintUtil.addTableToSheet(sheet,row, table, this);
    	row++;
    	// The totals are appended with plain string conversion and no number formatting, unlike
    	// the PDF.
    	Label lbCost =new Label(0, row, WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TotalTimeCardsCost")+result.getTotalCost());
    	sheet.addCell(lbCost);
    	// Each total label spans four merged columns: 0 to 3, 4 to 7 and 8 to 11.
    	sheet.mergeCells(0, row, 3, row);
    	Label lbLabors =new Label(4, row, WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TotalEmployeeLaborCost")+result.getTotalLabor());
    	sheet.addCell(lbLabors);
    	sheet.mergeCells(4, row, 7, row);
    	Label lbTotal =new Label(8, row, WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.GrandTotal")+result.getTotal());
    	sheet.addCell(lbTotal);
    	sheet.mergeCells(8, row, 11, row);
	}
	
	protected boolean shouldRotate(){
		// Always asks the base generator to rotate the output.
		return true;
	}
}
