/*
 * Renders one report item for printing, either as PDF content through addItemTable or as a
 * spreadsheet through addXLSData, with the layout picked by radio buttons on the
 * IcrItemPrintSettingPane. The general option writes a titled four-column label/value grid. If the
 * items checkbox is ticked, it also writes a table of the item's inspection checks. Otherwise the
 * PDF becomes a small storage certificate with a file number, company name, title and a two-column
 * underlined form. The page size, margin and page event overrides read the same pane, so they
 * follow whichever option is selected when they are called.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportItemInfo;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class IcrItemPrintGenerator extends TemplateGenerator {

    /**
     * Item being printed. Every field is read through vo.getItem(), except the last-change user in
     * the spreadsheet, which comes from vo itself.
     */
    private InspectionConformanceReportItemInfo vo;
    /**
     * Supplies the layout choice. Its buttons are read on each call rather than copied, so a
     * changed selection changes the output of later calls.
     */
    private IcrItemPrintSettingPane settingPane = null;

    public IcrItemPrintGenerator(InspectionConformanceReportItemInfo vo, IcrItemPrintSettingPane settingPane) {
        this.vo = vo;
        this.settingPane = settingPane;
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
        // General layout: a title line carrying the report number, then the detail grid.
        if (settingPane.jrbPrintGeneral.isSelected()) {
            Paragraph title = new Paragraph();
            title.setAlignment(com.lowagie.text.Paragraph.ALIGN_CENTER);
            title.add(getPhraseFromText(QualityUtil.getString("IcrPrintGenerator.IR") + ": ", PrintConstant.COLUMN_FONT));
            title.add(getPhraseFromText(vo.getItem().getPk().getIcrNumber(), PrintConstant.VALUE_FONT));
            document.add(title);
            // Four columns hold two label/value pairs per row, and cells fill left to right, so
            // each four addCell calls make one row. The rows are report number/check qty, part
            // number/qualified qty, part revision/reject qty and inspector/check date.
            PdfPTable table = new PdfPTable(4);
            table.setSpacingBefore(10);
            table.setWidthPercentage(100);
            // A new PdfPCell is made for every position, so a colspan set on one cell never
            // carries over to the next.
            PdfPCell cell = new PdfPCell();
            //检验单编号
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.IcrNumber"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(vo.getItem().getPk().getIcrNumber(), PrintConstant.VALUE_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.CheckQty"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getItem().getQtyCheck()), PrintConstant.VALUE_FONT));
            table.addCell(cell);

            cell = new PdfPCell();
            //物料编号
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.PartNumber"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(vo.getItem().getPartNumber(), PrintConstant.VALUE_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.QtyQualified"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getItem().getQtyQualified()), PrintConstant.VALUE_FONT));
            table.addCell(cell);

            cell = new PdfPCell();
            //物料版本
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.PartRevision"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(vo.getItem().getPartRevision(), PrintConstant.VALUE_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.RejectQty"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getItem().getQtyReject()), PrintConstant.VALUE_FONT));
            table.addCell(cell);

            cell = new PdfPCell();
            //检验者
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.Inspector"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setPhrase(getPhraseFromText(vo.getItem().getInspector(), PrintConstant.VALUE_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            //时间
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.DateCheck"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            // The check date is formatted with getTimeLocalString here, whereas the certificate
            // layout and the spreadsheet use getDateLocalString for the same field.
            cell.setPhrase(getPhraseFromText(ClientUtil.getTimeLocalString(vo.getItem().getDateCheck()), PrintConstant.VALUE_FONT));
            table.addCell(cell);

            cell = new PdfPCell();
            //状态
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.Status"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            // A label cell plus a three-column value fill one full row. Status, part description
            // and comments each use this pattern, which keeps the grid aligned at four columns.
            cell.setColspan(3);
            cell.setPhrase(getPhraseFromText(vo.getItem().getStatus(), PrintConstant.VALUE_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            //物料描述
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.PartDescription"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setColspan(3);
            cell.setPhrase(getPhraseFromText(vo.getItem().getPartDescription(), PrintConstant.VALUE_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            //备注
            cell.setPhrase(getPhraseFromText(QualityUtil.getString("IcrDetailUI.Comments"), PrintConstant.COLUMN_FONT));
            table.addCell(cell);
            cell = new PdfPCell();
            cell.setColspan(3);
            cell.setPhrase(getPhraseFromText(vo.getItem().getComments(), PrintConstant.VALUE_FONT));
            table.addCell(cell);

            document.add(table);

            // The items checkbox is only consulted in general mode, and the certificate branch
            // never prints the checks.
            if (settingPane.cbPrintItems.isSelected()) {
                Paragraph p = new Paragraph();
                p.setAlignment(com.lowagie.text.Paragraph.ALIGN_CENTER);
                p.add(getPhraseFromText(QualityUtil.getString("IRTablePane.InspectItems"), PrintConstant.COLUMN_FONT));
                p.add("\n");
                document.add(p);
                // The item's check records are loaded into a PartInspectionItemTable, and
                // ItextTableBuilder turns it into a PdfPTable for the document.
                PartInspectionItemTable itemTable = new PartInspectionItemTable(false);
                itemTable.installTableData(vo.getItem().getIcrItemChecks());
                ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
                PdfPTable itemsTable = builder.getItextTable();
                itemsTable.setSpacingBefore(10);
                // The six relative widths sum to 11, so the first column gets 1/11 of the table
                // width and the second and fifth get 3/11 each. iText rejects a widths array whose
                // length differs from the table's column count, so this must match the columns of
                // PartInspectionItemTable.
                itemsTable.setWidths(new int[]{1, 3, 1, 2, 3, 1});
                document.add(itemsTable);
            }
        } else {
            //文件编号，右对齐
            Paragraph top = new Paragraph();
            // Certificate layout: a right-aligned file number line carrying the report number,
            // then the company name, title and form.
            top.setAlignment(Element.ALIGN_RIGHT);
            top.add(getPhraseFromText(QualityUtil.getString("IcrPrintGenerator.FileNumber"), PrintConstant.COLUMN_FONT));
            top.add(getPhraseFromText(vo.getItem().getPk().getIcrNumber(), PrintConstant.VALUE_FONT));
            document.add(top);

            //公司名称
            Paragraph company = new Paragraph();
            company.setAlignment(Element.ALIGN_CENTER);
            // The company name is fetched from the CompanySettingServerActionManager singleton at
            // print time. The trailing newline plus 20 points of spacing after it separate it from
            // the title.
            company.add(getPhraseFromText(CompanySettingServerActionManager.getInstance().getCompanyName() + "\n", PrintConstant.VALUE_FONT));
            company.setSpacingAfter(20);
            document.add(company);

            //标题
            Paragraph title = new Paragraph();
            title.setAlignment(com.lowagie.text.Paragraph.ALIGN_CENTER);
            title.add(getPhraseFromText(QualityUtil.getString("IcrPrintGenerator.StorageCertification"), PrintConstant.TITLE_FONT_20));
            document.add(title);

            // Two columns split 35:65 within a table at 60% of the usable width, so labels get 21%
            // and values get 39% of that width.
            PdfPTable table = new PdfPTable(2);
            table.setWidths(new int[]{35, 65});
            table.setWidthPercentage(60);
            table.setSpacingBefore(10);
            table.addCell(getLabelCell(QualityUtil.getString("IcrDetailUI.PartNumber")));
            table.addCell(getValueCell(vo.getItem().getPartNumber()));

            table.addCell(getLabelCell(QualityUtil.getString("IcrDetailUI.PartDescription")));
            table.addCell(getValueCell(vo.getItem().getPartDescription()));

            table.addCell(getLabelCell(QualityUtil.getString("IcrDetailUI.CheckQty")));
            table.addCell(getValueCell(ClientUtil.getNumberString(vo.getItem().getQtyCheck())));

            table.addCell(getLabelCell(QualityUtil.getString("IcrDetailUI.QtyQualified")));
            table.addCell(getValueCell(ClientUtil.getNumberString(vo.getItem().getQtyQualified())));

            table.addCell(getLabelCell(QualityUtil.getString("IcrDetailUI.Inspector")));
            table.addCell(getValueCell(vo.getItem().getInspector()));

            table.addCell(getLabelCell(QualityUtil.getString("IcrDetailUI.DateCheck")));
            table.addCell(getValueCell(ClientUtil.getDateLocalString(vo.getItem().getDateCheck())));

            document.add(table);
        }
    }

    /**
     * Label cells have no border, so only the value beside them shows a line.
     */
    private PdfPCell getLabelCell(String text) {
        PdfPCell cell = new PdfPCell();
        cell.setBorderWidth(0f);
        cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(text, PrintConstant.COLUMN_FONT));
        return cell;
    }

    /**
     * Value cells keep just a 1-point bottom border, which draws an underline beneath each value
     * like a filled-in form field.
     */
    private PdfPCell getValueCell(String text) {
        PdfPCell cell = new PdfPCell();
        cell.setBorderWidthBottom(1f);
        cell.setBorderWidthLeft(0f);
        cell.setBorderWidthRight(0f);
        cell.setBorderWidthTop(0f);
        cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(text, PrintConstant.VALUE_FONT));
        return cell;
    }

    @Override
    protected PdfPageEventHelper getPageEvent() {
        // General mode returns null. The other mode returns a bare PdfPageEventHelper, whose
        // callbacks are all empty, so it adds nothing to the page by itself.
        if (settingPane.jrbPrintGeneral.isSelected()) {
            return null;
        }
        return new PdfPageEventHelper();
    }

    @Override
    protected Rectangle getPageSize() {
        if (settingPane.jrbPrintStoragecertification.isSelected()) {
            // iText measures in points at 72 per inch, so 306 by 396 is a 4.25 by 5.5 inch page.
            return new Rectangle(306, 396);
        } else {
            return super.getPageSize();
        }
    }

    @Override
    public int getMarinTop() {
        // Certificate mode shrinks the top, right and left margins to 10 points for the small
        // page. The bottom margin has no override here and keeps the superclass value.
        if (settingPane.jrbPrintStoragecertification.isSelected()) {
            return 10;
        }
        return super.getMarinTop();
    }

    @Override
    public int getMarinRight() {
        if (settingPane.jrbPrintStoragecertification.isSelected()) {
            return 10;
        }
        return super.getMarinRight();
    }

    @Override
    public int getMarinLeft() {
        if (settingPane.jrbPrintStoragecertification.isSelected()) {
            return 10;
        }
        return super.getMarinLeft();
    }

    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception {

        // One sheet named "1" is created at index 0 in every mode. Cells are written only for the
        // general option, so the certificate option yields an empty sheet.
        WritableSheet sheet = workbook.createSheet("1", 0);
        int row = 0;
        if (settingPane.jrbPrintGeneral.isSelected()) {
            // One Arial 8-point format is shared by all the cells written below.
            WritableCellFormat textCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
            // jxl Label takes the column before the row, both counted from 0, so (2, 0) is column
            // C of the first row. The title label and report number sit in the middle of row 0.
            WritableCell cell = new Label(2, 0, QualityUtil.getString("IcrPrintGenerator.IR") + ": ", textCellFormat);
            sheet.addCell(cell);
            cell = new Label(3, 0, vo.getItem().getPk().getIcrNumber(), textCellFormat);
            sheet.addCell(cell);
            // Rows 1 to 5 hold up to three label/value pairs, in columns 0-1, 2-3 and 4-5. Rows 6
            // and 7 use only the first pair. Unlike the PDF grid, this also carries the item
            // number, part type, PartFrom and the last change user.
            cell = new Label(0, 1, QualityUtil.getString("IcrDetailUI.IcrNumber"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(1, 1, vo.getItem().getPk().getIcrNumber(), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(4, 1, QualityUtil.getString("IcrDetailUI.IcrItemNumber"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(5, 1, vo.getItem().getPk().getIcrItemNumber(), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(4, 2, QualityUtil.getString("IcrDetailUI.DateCheck"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(5, 2, ClientUtil.getDateLocalString(vo.getItem().getDateCheck()), textCellFormat);
            sheet.addCell(cell);

            cell = new Label(0, 3, QualityUtil.getString("IcrDetailUI.PartNumber"), textCellFormat);
            sheet.addCell(cell);
            // Part number and type are joined with a comma, so part number A and type B give
            // "A,B". A null on either side appears as the text "null" through string
            // concatenation.
            cell = new Label(1, 3, vo.getItem().getPartNumber() + "," + vo.getItem().getPartType(), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(2, 3, QualityUtil.getString("IcrDetailUI.PartFrom"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(3, 3, vo.getItem().getPartFrom(), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(4, 3, QualityUtil.getString("IcrDetailUI.PartRevision"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(5, 3, vo.getItem().getPartRevision(), textCellFormat);
            sheet.addCell(cell);

            cell = new Label(0, 4, QualityUtil.getString("IcrDetailUI.CheckQty"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(1, 4, ClientUtil.getNumberString(vo.getItem().getQtyCheck()), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(2, 4, QualityUtil.getString("IcrDetailUI.QtyQualified"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(3, 4, ClientUtil.getNumberString(vo.getItem().getQtyQualified()), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(4, 4, QualityUtil.getString("IcrDetailUI.RejectQty"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(5, 4, ClientUtil.getNumberString(vo.getItem().getQtyReject()), textCellFormat);
            sheet.addCell(cell);

            cell = new Label(0, 5, QualityUtil.getString("IcrDetailUI.Inspector"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(1, 5, vo.getItem().getInspector(), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(2, 5, QualityUtil.getString("IcrDetailUI.LastChangeBy"), textCellFormat);
            sheet.addCell(cell);
            // The last change user is read from vo itself rather than from its item.
            cell = new Label(3, 5, vo.getLastChangeUser(), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(4, 5, QualityUtil.getString("IcrDetailUI.Status"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(5, 5, vo.getItem().getStatus(), textCellFormat);
            sheet.addCell(cell);

            cell = new Label(0, 6, QualityUtil.getString("IcrDetailUI.PartDescription"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(1, 6, vo.getItem().getPartDescription(), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(0, 7, QualityUtil.getString("IcrDetailUI.Comments"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(1, 7, vo.getItem().getComments(), textCellFormat);
            sheet.addCell(cell);

            if (settingPane.cbPrintItems.isSelected()) {
                // The checks heading goes in row 9, leaving row 8 blank, and the table is written
                // starting at row 10.
                cell = new Label(2, 9, QualityUtil.getString("IRTablePane.InspectItems"), textCellFormat);
                sheet.addCell(cell);
                PartInspectionItemTable table = new PartInspectionItemTable(false);
                table.installTableData(vo.getItem().getIcrItemChecks());
                row = XlsPrintUtil.addTableToSheet(sheet, 10, table, this);
                row++;
            }
        }
    }
}
