/*
 * Prints one physical inventory work sheet with average cost, as a PDF or as an Excel sheet, using
 * the choices made in the print setting pane. The constructor reads the pane once. It takes either
 * a page range or ready page data, builds a table whose columns follow the two yes/no options, and
 * picks column widths to match. addItemTable and addXLSData then fill that same table page by page
 * and write it out. The inner page event stamps a two-line centered heading on each PDF page.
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

public class PhysicalInventoryWorkSheetByCostUIPrintGenerator extends TemplateGenerator {
    
    PhysicalInventoryWorkSheetByCostUIPrintSettingPane settingPane;
    /**
     * Holds what the setting pane produced. In range mode it is a three-int array of work sheet,
     * first page and last page; otherwise it is the rows of one page, installed straight into the
     * table.
     */
    Object vo;
    int pageFrom;
    int pageTo;
    int workSheetNumber;
    /**
     * Relative column widths, also scaled for the Excel columns; its length has to equal the
     * table's visible column count for setWidths to accept it.
     */
    int[] width;
    
    
    HyperElementTable table;
    
    public PhysicalInventoryWorkSheetByCostUIPrintGenerator(PhysicalInventoryWorkSheetByCostUIPrintSettingPane settingPane) {
        this.settingPane = settingPane;
        this.vo = settingPane.getData();
        // Range values are unpacked only in range mode; in single page mode pageFrom and pageTo
        // stay 0 and vo keeps the page data.
        if(settingPane.cbPagesRange.isSelected()) {
            int[] data = (int[])vo;
            workSheetNumber = data[0];
            pageFrom = data[1];
            pageTo = data[2];
        }
        // The same two yes/no values also choose the width array below, so the columns built here
        // and that array must agree.
        table = PhysicalInventoryActionManager.initPhysicalInventoryWorkSheetTable(false, settingPane.txtShowPhysicalCount.getValue(),true,settingPane.txtShowOnhand.getValue() );
        // Hiding the page number column takes it out of the printed column count that the widths
        // must match.
        table.getColumnByName("pk.pageNumber").setVisible(false);
        // Copies the sort order from the parent screen's table so printed rows follow the order
        // shown there.
        table.copyOrderBy(settingPane.parent.table);
        
        // column widths depend on which optional columns are shown
        if( settingPane.txtShowOnhand.getValue() && settingPane.txtShowPhysicalCount.getValue() ){
            // Seventeen widths when both optional columns show; the other branches give 15, 14 and
            // 12.
            width = new int[]{4, 4,7,10,18,3,4,7,7,7, 7,7,7,7,6,7,4};
        } else if( settingPane.txtShowOnhand.getValue() && !settingPane.txtShowPhysicalCount.getValue() ){
            width = new int[]{4, 4,7,11,        20,3,4,7,7,7, 6,6,7,  7,4};
        } else if( !settingPane.txtShowOnhand.getValue() && settingPane.txtShowPhysicalCount.getValue() ){
            width = new int[]{4, 3,7,10,        20,3,4,7,7,6, 7,4,  7,4};
        } else{
            width = new int[]{4, 4,7,11,        30,4,4,9, 7,7,7,    4};
        }
    }
    
    protected void addItemTable(Document document) throws Exception {
        // One builder serves every page; getItextTable is called after each installTableData, so
        // it renders whatever rows are installed at that moment.
        ItextTableBuilder builder = new ItextTableBuilder(document, table){
            public Font getValueFont(){
                return  PrintConstant.VALUE_FONT_8;
            }
            
            public Font getColumnFont(){
                return  PrintConstant.TITLE_FONT_8;
            }
        };
        builder.setPrintBorder(true);
        if(settingPane.cbPagesRange.isSelected()) {
            for(int i = pageFrom;i<=pageTo;i++) {
                // Each page in the range is fetched again from the server, with start 0 and
                // Integer.MAX_VALUE as the last argument, replacing the previous page's rows in
                // the shared table.
                table.installTableData(WarehouseServerActionManager.getInstance().findPhysicalInventoryListResultsWithAvgCost(workSheetNumber, i,0,Integer.MAX_VALUE));                
                PdfPTable itemsTable = builder.getItextTable();
                itemsTable.setWidths(this.width);
                itemsTable.setSpacingBefore(10f);
                document.add(itemsTable );     
                // A break goes between pages but not after the last, so pages 2 to 4 give three
                // fetches, three tables and two breaks, with no trailing blank page.
                if(i<pageTo)document.newPage();     
            }
            
        } else {
            table.installTableData(vo);                
            PdfPTable itemsTable = builder.getItextTable();
            itemsTable.setWidths(this.width);
            itemsTable.setSpacingBefore(10f);
            document.add(itemsTable );     
        }
    }
    
   
    public int getMarinTop() {
        // Kept larger than the 105 and 120 offsets at which onEndPage draws the two heading lines,
        // so the item table starts below them.
        return 132;
    }
    
    protected PdfPageEventHelper getPageEvent(){  
        return new PhysicalInventoryWorkSheetByCostUIPageEvent();
    }
    
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        WritableSheet sheet = workbook.createSheet("inventory_audit_work_sheet", 0);
        for(int i = 0;i<width.length;i++) {
            // Widths are scaled by 1.5 and truncated, so 7 becomes 10 and 18 becomes 27.
            sheet.setColumnView(i,(int)(width[i]*1.5));
        }  
        // The print date goes on row 0 at column 5, merged with column 6.
        Label lbDate = new Label(5, 0, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.PrintDate") + " " + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()), getFont8());
        sheet.addCell(lbDate);  
        sheet.mergeCells(5,0,6,0);
        String title = WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.PhysicalInventoryCountWithAvgCost");
        if(settingPane.cbPagesRange.isSelected()){
            title += WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.WorkSheetpagesrangeto", new String[] {"" + settingPane.getWorkSheetNumber(), "" + pageFrom,"" + pageTo});
        }else{
            title += WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.WorkSheetcurrentpage", new String[] {"" + settingPane.getWorkSheetNumber(), "" + settingPane.getCurrentPageNumber()});
        }
        // The title spans columns 1 to 6 on row 1; row 2 stays empty and the table starts at row
        // 3.
        Label lbTitle = new Label(1, 1, title, getFont8());
        sheet.addCell(lbTitle);
        sheet.mergeCells(1,1,6,1);
        int row = 3;
        if(settingPane.cbPagesRange.isSelected()) {
            for(int i = pageFrom;i<=pageTo;i++) {
                table.installTableData(WarehouseServerActionManager.getInstance().findPhysicalInventoryListResultsWithAvgCost(workSheetNumber, i,0,Integer.MAX_VALUE));
                // Only the first page uses the short overload; later pages pass column 0 and false
                // and continue from the row the previous call returned, so the pages stack without
                // gaps.
                if(i == pageFrom) {
                    row = XlsPrintUtil.addTableToSheet(sheet,row,table,this);
                } else {
                    row = XlsPrintUtil.addTableToSheet(sheet,0,row,table,false,this);
                }                
            }
            
        } else {
            table.installTableData(vo);                
            // Nothing follows the single page, so the returned row is not kept.
            XlsPrintUtil.addTableToSheet(sheet,row,table,this);
        }
    }  
    
    class PhysicalInventoryWorkSheetByCostUIPageEvent extends PrintPageEvents {
        public PhysicalInventoryWorkSheetByCostUIPageEvent() {
            super(false,false,true);
        }
        
        /**
         * Runs at the end of every PDF page, so each page gets both heading lines.
         */
        public void onEndPage(PdfWriter writer, Document document) {
            super.onEndPage(writer, document);
            PdfContentByte cb = writer.getDirectContent();
            String text = WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.PhysicalInventoryCountWithAvgCost");
            float length = getWidthPoint(text, 10);
            // The template is exactly as wide as the text at size 10 and 15 high; the text
            // baseline sits 4 up from its bottom.
            PdfTemplate head = cb.createTemplate(length, 15);
            cb.addTemplate(head, (document.getPageSize().width() - length)/2,  document.getPageSize().height() - 105);
            head.beginText();
            head.setTextMatrix(0, 4);
            showText(head,text,10);
            head.endText();
            String text1;
            // Mirrors the Excel title. Single mode shows the work sheet and current page; range
            // mode shows the work sheet, pageFrom and pageTo. The values are read from the pane at
            // each page end.
            if(!PhysicalInventoryWorkSheetByCostUIPrintGenerator.this.settingPane.cbPagesRange.isSelected()) {
                text1 = WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.WorkSheetcurrentpage", new String[] {"" + PhysicalInventoryWorkSheetByCostUIPrintGenerator.this.settingPane.getWorkSheetNumber(),"" + settingPane.getCurrentPageNumber()});
            } else {
                text1 = WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintGenerator.WorkSheetpagesrangeto", new String[] {"" + PhysicalInventoryWorkSheetByCostUIPrintGenerator.this.settingPane.getWorkSheetNumber(),"" + pageFrom,"" + pageTo});
            }          
            
            float length1 = getWidthPoint(text1, 10);
            PdfTemplate head1 = cb.createTemplate(length1, 15);
            cb.addTemplate(head1, (document.getPageSize().width() - length1)/2,  document.getPageSize().height() - 120);
            head1.beginText();
            head1.setTextMatrix(0, 4);
            showText(head1,text1,10);
            head1.endText();
            
            
        }
    }
}
