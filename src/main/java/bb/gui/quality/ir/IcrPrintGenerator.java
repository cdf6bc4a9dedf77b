/*
 * Exports one inspection conformance report to a spreadsheet sheet using the jxl library. The
 * constructor takes the report object from the parent detail UI once. addXLSData then creates a
 * sheet, writes caption/value pairs into fixed cells and appends the report's item table below
 * them through XlsPrintUtil. Every cell shares one Arial 8-point format.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.quality.QualityUtil;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class IcrPrintGenerator extends TemplateGenerator
{
    IcrDetailUI parent;
    InspectionConformanceReportVO vo = null;

    public IcrPrintGenerator(IcrDetailUI parent)
    {
        this.parent = parent;
        // The report is read only here, so if parent.vo is later replaced, this generator keeps
        // exporting the object it captured at construction.
        vo = parent.vo;
    }

    public void addXLSData(WritableWorkbook workbook) throws Exception
    {
        // Creating the sheet at index 0 makes it the first sheet in the workbook, named "1".
        WritableSheet sheet = workbook.createSheet("1", 0);
        int row = 0;
        WritableCellFormat textCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));

        // jxl Label takes the column first and then the row, so (2, 0) is the third column of the
        // first row; the report number goes in the cell to its right.
        WritableCell cell = new Label(2, 0, QualityUtil.getString("IcrPrintGenerator.IR") + ": ", textCellFormat);
        sheet.addCell(cell);
        cell = new Label(3, 0, vo.getIcrNumber(), textCellFormat);
        sheet.addCell(cell);

        // Rows 2 to 4 each hold up to three pairs, with captions in columns 0, 2 and 4 and values
        // in the next column to the right; rows 1 and 5 stay empty as spacing.
        cell = new Label(0, 2, QualityUtil.getString("UWIcrGeneralPane.PurchaseOrderNumber"), textCellFormat);
        sheet.addCell(cell);
        cell = new Label(1, 2, vo.getPurchaseOrder(), textCellFormat);
        sheet.addCell(cell);

        cell = new Label(2, 2, QualityUtil.getString("UWIcrGeneralPane.WorkOrderNumber"), textCellFormat);
        sheet.addCell(cell);
        cell = new Label(3, 2, vo.getWorkOrder(), textCellFormat);
        sheet.addCell(cell);

        cell = new Label(4, 2, QualityUtil.getString("UWIcrGeneralPane.IcrDate"), textCellFormat);
        sheet.addCell(cell);
        // Dates go through ClientUtil.getDateLocalString and are written as text labels, not as
        // spreadsheet date cells.
        cell = new Label(5, 2, ClientUtil.getDateLocalString(vo.getIcrDate()), textCellFormat);
        sheet.addCell(cell);

        cell = new Label(0, 3, QualityUtil.getString("UWIcrGeneralPane.VendorId"), textCellFormat);
        sheet.addCell(cell);
        cell = new Label(1, 3, vo.getVendorId(), textCellFormat);
        sheet.addCell(cell);

        cell = new Label(2, 3, QualityUtil.getString("UWIcrGeneralPane.VendorName"), textCellFormat);
        sheet.addCell(cell);
        // The vendor address info is dereferenced with no null check, so exporting needs a report
        // whose vendor address info is set.
        cell = new Label(3, 3, vo.getVendorAddressInfo().getName(), textCellFormat);
        sheet.addCell(cell);

        cell = new Label(4, 3, QualityUtil.getString("UWIcrGeneralPane.Status"), textCellFormat);
        sheet.addCell(cell);
        cell = new Label(5, 3, vo.getStatus(), textCellFormat);
        sheet.addCell(cell);

        cell = new Label(0, 4, QualityUtil.getString("UWIcrGeneralPane.ClosedOutDate"), textCellFormat);
        sheet.addCell(cell);
        cell = new Label(1, 4, ClientUtil.getDateLocalString(vo.getClosedOutDate()), textCellFormat);
        sheet.addCell(cell);

        cell = new Label(2, 4, QualityUtil.getString("UWIcrGeneralPane.Comments"), textCellFormat);
        sheet.addCell(cell);
        cell = new Label(3, 4, vo.getComments(), textCellFormat);
        sheet.addCell(cell);

        // The caption sits on row 6 so the table written from row 7 starts directly beneath it.
        cell = new Label(2, 6, QualityUtil.getString("IRTablePane.InspectItems"), textCellFormat);
        sheet.addCell(cell);
        // A fresh table is filled with the report's items only so that XlsPrintUtil can copy its
        // rows into the sheet.
        IcrItemTable table = new IcrItemTable(false);
        table.installTableData(vo.getIcrItems());
        // The table is written starting at row 7, and this generator is passed along; the row
        // index it returns is stored in row.
        row = XlsPrintUtil.addTableToSheet(sheet, 7, table, this);
        row++;
    }


}
