/*
 * Builds a one-sheet Excel printout of a vendor quality survey report with jxl: a title block, an
 * optional bordered item table and a footer of comments and acceptance names. The constructor
 * captures the report object from the detail UI. addXLSData reads only that captured object and
 * writes cells from top to bottom. A local row counter carries the next free row from the item
 * table to the footer, so the footer always sits below however many item rows were written.
 */
package bb.gui.quality.ir;

import bb.common.POSurveyReportItemVO;
import bb.common.POSurveyReportVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.quality.QualityUtil;

import java.util.Iterator;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * <h3>
 * 供应商质量监督报告打印
 * </h3>
 */
public class POSurveyReportPrintGenerator extends TemplateGenerator {
    POSurveyReportDetailUI parent;
    /**
     * Reference taken once in the constructor; if the parent later assigns a new report to its vo
     * field, this generator still prints the old one.
     */
    POSurveyReportVO vo = null;

    public POSurveyReportPrintGenerator(POSurveyReportDetailUI parent) {
        this.parent = parent;
        vo = parent.vo;
    }

    public void addXLSData(WritableWorkbook workbook) throws Exception {
        //定义字体样式
        int small = 12;
        // The sheet is inserted at index 0 and named after the report number.
        WritableSheet sheet = workbook.createSheet(vo.getSrNumber(), 0);
        // Ten widths, one per column of the item table below: column 0 is narrow for the item
        // number and column 1 is wide for the description.
        XlsPrintUtil.setColumnView(sheet, new int[] { 5, 30, 15, 15, 15, 15, 15, 15, 15, 15 });

        Label cell;
        cell = new Label(0, 0, QualityUtil.getString("POSurveyReportPrintGenerator.Number"), //单号:
                            new WritableCellFormat(new WritableFont(WritableFont.COURIER, small)));
        sheet.addCell(cell);
        // Rows 2 and 4 stay empty and are made short, so they act as thin spacers around the
        // information line in row 3.
        sheet.setRowView(2, 200);
        sheet.setRowView(4, 200);
        // The number label spans columns 0 to 3 of the first row.
        sheet.mergeCells(0, 0, 3, 0);

        // The title row joins two localized strings with a fixed run of spaces and is merged
        // across all ten columns.
        cell = new Label(0, 1, QualityUtil.getString("CertificateHomePage.Attachment1") +
                         "                                               " +
                         QualityUtil.getString("CertificateHomePage.POSurveyReport"), //物料供应商质量监督报告
                         new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small + 4, WritableFont.BOLD)));
        sheet.addCell(cell);
        sheet.mergeCells(0, 1, 9, 1);

        cell = new Label(0, 3, QualityUtil.getString("POSurveyReportPrintGenerator.Date"), //日期:
                         new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small, WritableFont.BOLD)));
        sheet.addCell(cell);
        // Only the date label is written here, across columns 0 and 1; no date value is added next
        // to it.
        sheet.mergeCells(0, 3, 1, 3);

        // Contract number, project name and vendor order go in columns 2, 4 and 8 of row 3 as
        // unmerged cells; each value is appended straight to its label, with no null handling.
        cell = new Label(2, 3, ManufacturingUtil.getString("POSurveyReportGeneralPane.ContractNumber") + //合同号
                         " " + vo.getContractNumber(),
                         new WritableCellFormat(new WritableFont(WritableFont.COURIER, small)));
        sheet.addCell(cell);

        cell = new Label(4, 3, ManufacturingUtil.getString("POSurveyReportGeneralPane.ProjectName") + //项目名称
                                       " " + vo.getProjectName(),
                                       new WritableCellFormat(new WritableFont(WritableFont.COURIER, small)));
                        sheet.addCell(cell);

        cell = new Label(8, 3, ManufacturingUtil.getString("POSurveyReportGeneralPane.VendorSalesOrder") + //供应商销售订单
                                       " " + vo.getVendorSalesOrder(),
                                       new WritableCellFormat(new WritableFont(WritableFont.COURIER, small)));
                        sheet.addCell(cell);

        // Default start row when there are no items: row++ below then puts the comments at row 7.
        int row = 6;
        // The header and item rows are written only when the report has at least one item; a null
        // or empty collection skips straight to the footer.
        if (vo.getPoSurveyReportItem() != null && !vo.getPoSurveyReportItem().isEmpty()) {
            String[] headers = {
                               QualityUtil.getString("RfqItemMfrTable.Item"), //项
                               QualityUtil.getString("RfqItemMfrTable.description"), //描述
                               QualityUtil.getString("RfqItemMfrTable.partNumber"), //件号,件型
                               QualityUtil.getString("RfqItemMfrTable.quantityReceived"), //收货数量
                               QualityUtil.getString("RfqItemMfrTable.quantityQualified"), //合格数量
                               QualityUtil.getString("RfqItemMfrTable.Specification"), //规格
                               QualityUtil.getString("RfqItemMfrTable.dwg"), //图纸
                               QualityUtil.getString("PoSurveyReportItemTable.testReport"), //检验报告
                               QualityUtil.getString("RfqItemMfrTable.PackCondition"), //包装状况,
                               QualityUtil.getString("RfqItemMfrTable.SrResult")}; //检验结果
            // Bold, centred and fully bordered format, used only for the header row.
            WritableCellFormat fontBorderCenter12 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small,
                                                    WritableFont.BOLD));
            fontBorderCenter12.setAlignment(Alignment.CENTRE);
            fontBorderCenter12.setVerticalAlignment(VerticalAlignment.CENTRE);
            fontBorderCenter12.setBorder(Border.ALL, BorderLineStyle.THIN);
            // Header row 5 gets a tall height so that long localized column titles have room.
            sheet.setRowView(5, 650);
            // The return value of addArrayToSheet is used as the next free row, both here and for
            // each item below.
            row = XlsPrintUtil.addArrayToSheet(sheet, 5, 0, headers, false, fontBorderCenter12);

            Iterator<POSurveyReportItemVO> it = vo.getPoSurveyReportItem().iterator();
            // Remembers the first item row so that the height loop below touches only the item
            // rows and not the header.
            int temp = row;
            while (it.hasNext()) {
                POSurveyReportItemVO item = it.next();
                // Values follow the header order; part number and part type share one cell, joined
                // by a comma, and the two quantities are formatted through
                // ClientUtil.getNumberString.
                String[] values = {
                                  item.getPk().getSrItemNumber(), item.getDescription(),
                                  item.getPartNumber() + "," + item.getPartType(),
                                  ClientUtil.getNumberString(item.getQuantityReceived()),
                                  ClientUtil.getNumberString(item.getQuantityQualified()),
                                  item.getSpecification(), item.getDwg(), item.getTestReport(),
                                  item.getPackCondition(),
                                  item.getSrResult()};
                // Each item gets its own plain, non-bold bordered format; reassigning the variable
                // does not affect the header cells already written with the bold format.
                fontBorderCenter12 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small));
                fontBorderCenter12.setVerticalAlignment(VerticalAlignment.CENTRE);
                fontBorderCenter12.setBorder(Border.ALL, BorderLineStyle.THIN);
                row = XlsPrintUtil.addArrayToSheet(sheet, row, 0, values, false, fontBorderCenter12);

            }
            // Every item row, from temp up to but not including the next free row, gets the same
            // large height.
            for (int i = temp; i < row; i++) {
                sheet.setRowView(i, 900);
            }

            // The row just after the last item is a short spacer; the row++ that follows steps
            // past it, so the comments land one row lower.
            sheet.setRowView(row, 200);

        }

        row++;

        // Unlike the other values on the sheet, the comments pass through
        // ClientUtil.getStringWithoutNull before being appended to their label.
        cell = new Label(0, row, QualityUtil.getString("POSurveyReportPrintGenerator.Comments") + //备注
                         " " + ClientUtil.getStringWithoutNull(vo.getComments()),
                         new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small + 2, WritableFont.BOLD)));
        sheet.addCell(cell);

        // Leaves one empty row between the comments and the vendor and acceptance block.
        row += 2;

        cell = new Label(0, row,
                         QualityUtil.getString("POSurveyReportPrintGenerator.VendorName") + //供应商名称
                         " " + vo.getVendorName(),
                         new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small + 2)));
        sheet.addCell(cell);
        // The vendor name spans columns 0 to 3; the acceptance label sits in column 5, with the
        // engineering and quality names in columns 6 and 7.
        sheet.mergeCells(0, row, 3, row);

        cell = new Label(5, row, QualityUtil.getString("POSurveyReportPrintGenerator.Acceptanceby"), //接收人
                         new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small)));
        sheet.addCell(cell);
        cell = new Label(6, row, QualityUtil.getString("POSurveyReportPrintGenerator.EngAcceptEmployee") + //工程:
                         " " +
                         vo.getEngAcceptEmployee(),
                         new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small)));
        sheet.addCell(cell);
        cell = new Label(7, row, QualityUtil.getString("POSurveyReportPrintGenerator.QaAcceptEmployee") + //质量:
                         " " +
                         vo.getQaAcceptEmployee(), new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small)));
        sheet.addCell(cell);
        row++;
        // On the second footer row columns 0 to 3 are merged again, although nothing is written
        // there; the purchasing and warehouse names repeat the column 6 and 7 layout.
        sheet.mergeCells(0, row, 3, row);
        cell = new Label(6, row, QualityUtil.getString("POSurveyReportPrintGenerator.PoAcceptEmployee") + //采购:
                         " " +
                         vo.getPoAcceptEmployee(), new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small)));
        sheet.addCell(cell);
        cell = new Label(7, row, QualityUtil.getString("POSurveyReportPrintGenerator.WareAcceptEmployee") + //仓库:
                         " " +
                         vo.getWareAcceptEmployee(),
                         new WritableCellFormat(new WritableFont(WritableFont.ARIAL, small)));
        sheet.addCell(cell);

    }

}
