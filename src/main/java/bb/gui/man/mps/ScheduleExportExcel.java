/*
 * Builds an Excel export of a production schedule from a list of work orders, each carrying its
 * sequence of work-center steps. addXLSData asks getTable and getTableByWorkCenter for two
 * in-memory Swing tables. It writes a bold, centred, bordered header row into each sheet and hands
 * the table body to XlsPrintUtil, passing this generator along. The first sheet groups steps under
 * their work order, and the second regroups the same steps under their work centers in sorted
 * order. Step dates are turned into Timestamps by toTimesamp before they go into the table models,
 * and the PDF hook addCustomInfo routes into addItemTable.
 */
package bb.gui.man.mps;

import bb.common.WorkOrderItemSeqWCLoadResult;
import bb.common.WorkOrderItemWCLoadResult;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.table.TTable;

public class ScheduleExportExcel extends TemplateGenerator {
	
    /**
     * Work orders to export, set once by the constructor and only read by both table builders. It
     * must be non-null before addXLSData runs, since each builder calls data.size() without a
     * check.
     */
    private List<WorkOrderItemWCLoadResult> data=null;
    
    /**
     * Package-private, so only code in this package creates an export; it keeps the given list
     * reference as is.
     */
    ScheduleExportExcel(List<WorkOrderItemWCLoadResult> data) {
        this.data = data;
    }
    
    /* 
     * add printing data may be class data or printed table 
     */
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // One header format is shared by every title cell of both sheets: Arial 8 bold,
        // top-aligned, centred, with a thin border on all sides.
        WritableCellFormat titleFormat = new WritableCellFormat(
                new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
            titleFormat.setVerticalAlignment(VerticalAlignment.TOP);
            titleFormat.setAlignment(Alignment.CENTRE);
            titleFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
    
          JTable table = getTable();
            
            // Both sheets are created with position 1. Titles go to row 2 and the body starts at
            // row 3, which leaves rows 0 and 1 empty above the header.
            WritableSheet sheet = workbook.createSheet("ScheduleByWO", 1);        
            for (int i=0;i<table.getColumnCount();i++) {
                String name = table.getColumnName(i);
                name = ClientUtil.getStringWithoutNull(name);
                Label columnTitle = new Label(i + 0, 2, name, titleFormat);    
               
            // The width is set on the same column the title is written to.
            sheet.setColumnView(i + 0, 14);
            sheet.addCell(columnTitle);
            
        }   
            // The body goes in at column 0, row 3, directly under the header row written above;
            // the two false flags and this generator are passed through to XlsPrintUtil unchanged.
            XlsPrintUtil.addTableToSheet(sheet, 0, 3, table, false,false,this);
            
            
            // The variable is reused for the second table; the first table has already been
            // written to its sheet, so nothing reads it again.
            table = getTableByWorkCenter();
            
            
            WritableSheet sheet2 = workbook.createSheet("ScheduleByWC", 1);            
            // Mirrors the first header loop, with width 14 and titles on row 2, but over the
            // work-center table's columns.
            for (int i=0;i<table.getColumnCount();i++) {
                String name = table.getColumnName(i);
                name = ClientUtil.getStringWithoutNull(name);
                Label columnTitle = new Label(i + 0, 2, name, titleFormat);    
               
            sheet2.setColumnView(i + 0, 14);
            sheet2.addCell(columnTitle);
        }
        
            XlsPrintUtil.addTableToSheet(sheet2, 0, 3, table, false,false,this); 
    }
    
    /* 
     * add printing data may be class data or printed table 
     */
    protected void addItemTable(Document document)
            throws Exception {
        TTable table = null;
        ItextTableBuilder builder = new ItextTableBuilder(document,
                table);
        PdfPTable pdfTable = builder.getItextTable();

        document.add(pdfTable);
    }
    
    /* 
     * add printing data may be class data or printed table 
     */
    protected void addCustomInfo(PdfWriter writer, Document document)
            throws Exception {
        // PDF output delegates entirely to addItemTable.
        addItemTable(document);
    }
    
    /* 
     * return the cell format of date
     */
    public WritableCellFormat getDateCellFormat() {
        // Returns a new format object on every call, so callers never share one instance.
        return new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
                new DateFormat("yyyy-MM-dd hh:mm"));
    }
    
    /**
     * Builds the work-order view: one row per sequence step, in the order the steps appear in each
     * work order's item list. The first four columns are filled only on the first step row of each
     * work order and blanked on the rest, so each order's details read once at the top of its
     * block. Example: a work order with steps 10, 20 and 30 gives three rows, with order details
     * only on the row of step 10. A work order with no steps produces no row.
     */
    private JTable getTable(){
        
        JTable table=new JTable();     
          
            int index = 0;
            Vector columnNames = new Vector();
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wo"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.part"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wi"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.deliveyDate"));
            
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wowi"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wc"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wcitem"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.avgPrepareTime"));            
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.avgOperationTime"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.PlanStartTime"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.PlanEndTime"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.ActualStartTime"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.ActualEndTime"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.CurrentSeqStatus"));
            
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.Description"));
            
            
            DefaultTableModel tableModel=new DefaultTableModel(columnNames, 0);
            
            // A single buffer is reused for every row; DefaultTableModel.addRow copies the array
            // into a new row vector, so later writes do not change rows already added. Slots 7, 8
            // and 14 are never written, so those cells stay null in every row.
            Object[] cellData = new Object[columnNames.size()];
            
            for (int i=0;i<data.size();i++){
                
                WorkOrderItemWCLoadResult workOrderVO = data.get(i);
                List<WorkOrderItemSeqWCLoadResult> items = workOrderVO.getItems();
                for ( int j=0;j<items.size();j++){
                    
                    // The empty strings on later steps are what hide the repeated order details;
                    // without the else branch the reused buffer would carry the first row's
                    // details onto every following row of the order.
                    if ( j==0){
                        cellData[0]=workOrderVO.getPk().getWorkOrderNumber();
                        cellData[1]=workOrderVO.getPart();
                        cellData[2]=workOrderVO.getPk().getWorkOrderItemNumber();
                        cellData[3]=workOrderVO.getDelivery();                                                   
                    }else{
                        cellData[0]="";
                        cellData[1]="";
                        cellData[2]="";
                        cellData[3]="";                        
                    }
                    
                    WorkOrderItemSeqWCLoadResult seq = items.get(j);
                    
                    cellData[4]=seq.getSeqNumber();
                    cellData[5]=seq.getWorkCenter();
                    cellData[6]=seq.getWorkCenterItem();
                    // Step dates go through toTimesamp, so a missing date stays null in its cell.
                    cellData[9]=this.toTimesamp(seq.getStartDate());
                    cellData[10]=this.toTimesamp(seq.getEndDate());
                    cellData[11]=this.toTimesamp(seq.getActualStartDate());
                    cellData[12]=this.toTimesamp(seq.getActualEndDate());
                    cellData[13]=seq.getCompletePercent();
                    
                    index++;
                    tableModel.addRow(cellData);
                }
                                          
            }
            table.setModel(tableModel);
        
        return table;        
    }
    
    /**
     * Builds the work-center view from the same data in two passes. The first pass collects each
     * distinct work-center value once and sorts the values. The second pass, for each center,
     * scans every step of every work order again and adds a row for each match, so the cost is the
     * number of centers times the number of steps. Within a center, rows keep the order of the
     * work orders and their steps in data.
     */
    private JTable getTableByWorkCenter(){
        
        JTable table=new JTable();     
          
            int index = 0;
            Vector columnNames = new Vector();
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wc"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wcitem"));           
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.PlanStartTime"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.PlanEndTime"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.ActualStartTime"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.ActualEndTime"));
            
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.avgPrepareTime"));            
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.avgOperationTime"));
            
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wo"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.part"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wi"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.wowi"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.deliveyDate"));
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.CurrentSeqStatus"));            
            columnNames.add(ManufacturingUtil.getString("ScheduleExportExcel.Description"));
            
            DefaultTableModel tableModel=new DefaultTableModel(columnNames, 0);
            
            // A list used as a set: the contains check keeps duplicates out, and a list is needed
            // so it can be sorted afterwards.
            List<String> workCenterSet = new ArrayList<String>();
            
            for (int i=0;i<data.size();i++){
                
                WorkOrderItemWCLoadResult workOrderVO = data.get(i);
                List<WorkOrderItemSeqWCLoadResult> items = workOrderVO.getItems();
                for ( int j=0;j<items.size();j++){
                    
                    WorkOrderItemSeqWCLoadResult seq = items.get(j);
                    
                    if ( !workCenterSet.contains ( seq.getWorkCenter()) )
                        workCenterSet.add ( seq.getWorkCenter() );
                }
            }
            
            // Sorts by String natural order, which is case-sensitive; for example "B1" comes
            // before "a1".
            Collections.sort(workCenterSet);
            
            Object[] cellData = new Object[columnNames.size()];
            // Starts as the empty string so the first matching row of the first center prints its
            // name. It changes only on a match, so each center's name appears on its first row and
            // is blanked on the rest. Example: steps on centers B, A, B give rows A, then B, then
            // a blank center cell for the second B.
            String lastWorkCenterID="";
            for (String workCenterID : workCenterSet) {
                
                for (int i=0;i<data.size();i++){
                    
                    WorkOrderItemWCLoadResult workOrderVO = data.get(i);
                    List<WorkOrderItemSeqWCLoadResult> items = workOrderVO.getItems();
                    for ( int j=0;j<items.size();j++){
                        
                        WorkOrderItemSeqWCLoadResult seq = items.get(j);
                        
                        // Items are matched exactly, like the distinct list, so each item appears
                        // only under its own center entry.
                        if ( workCenterID.equals( seq.getWorkCenter()) ){
                            if ( lastWorkCenterID.equals( workCenterID )){
                                cellData[0]="";
                            }else{
                                cellData[0]=seq.getWorkCenter();
                            }
                            cellData[1]=seq.getWorkCenterItem();
                            cellData[2]=this.toTimesamp(seq.getStartDate());
                            cellData[3]=this.toTimesamp(seq.getEndDate());
                            cellData[4]=this.toTimesamp(seq.getActualStartDate());
                            cellData[5]=this.toTimesamp(seq.getActualEndDate());

                            // Order details appear on every row here, unlike on the work-order
                            // sheet. Column 11 gets the step's sequence number, and slots 6, 7 and
                            // 14 are never written, so they stay null.
                            cellData[8]=workOrderVO.getPk().getWorkOrderNumber();
                            cellData[9]=workOrderVO.getPart();
                            cellData[10]=workOrderVO.getPk().getWorkOrderItemNumber();
                            cellData[11]=seq.getSeqNumber();
                            cellData[12]=workOrderVO.getDelivery();
                            cellData[13]=seq.getCompletePercent();
                            
                            index++;
                            tableModel.addRow(cellData);
                            lastWorkCenterID=workCenterID;
                        }
                    }
                    
                    
                }
            }          
            
            table.setModel(tableModel);
        
        return table;        
    }
    
    /**
     * Copies the date's millisecond value into a java.sql.Timestamp; null input gives null, so
     * empty dates pass through to the table models without an exception.
     */
    private Timestamp toTimesamp ( Date d ){
        if ( d!=null)
            return new Timestamp ( d.getTime() );
        else
            return null;
    }

}
