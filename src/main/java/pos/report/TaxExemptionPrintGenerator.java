/*
 * Produces the sales tax exemption schedule both as a PDF and as an XLS sheet, from the parent
 * setting pane's data array, which is read once at construction. Each output fills a
 * TaxExemptTable from elements 6 and 5 of that array, expands its tree and lays out ten columns
 * with the same relative widths. The PDF puts a head table and an underlined title (company name
 * plus schedule name) before the table. The XLS writes address, logo and head data, then the title
 * and the tree table. shouldRotate returns true, and each PDF page gets a header drawn by the page
 * event.
 */
package pos.report;

import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.CompanySettingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class TaxExemptionPrintGenerator extends TemplateGenerator {

    private RunTaxPaymentSettingPane parent;

    /**
     * Never changed in this class, so shouldRotate and the page event always receive true.
     */
    private boolean rotate = true;

    /**
     * Must be an array with at least seven elements, with collections at indexes 5 and 6. It holds
     * the reference obtained at construction, so a later replacement of the parent's data is not
     * seen.
     */
    private Object[] data = null;

    protected TaxExemptionPrintGenerator(RunTaxPaymentSettingPane parent) {
        super();
        this.parent = parent;
        data = (Object[])parent.getData();
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        this.addHeadTable(writer, document);
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Paragraph.ALIGN_CENTER);
        // The company name and schedule name are separated by two spaces.
        p1.add(this.getPhraseFromTextUnderline(CompanySettingServerActionManager.getInstance().getCompanyName() + "  "
            + CompanySettingsUtil.getString("RunTaxPaymentUI.SalesTaxExemptionSchedule"), PrintConstant.TITLE_FONT));
        p1.setSpacingAfter(8);
        document.add(p1);

        TaxExemptTable table = new TaxExemptTable(true);
        table.setTableData((Collection)data[6], (Collection)data[5]);
        // Expanded before the builder reads the table.
        table.getTree().expandAll();
        // The anonymous subclass swaps in PrintConstant.VALUE_FONT_8 for values and TITLE_FONT_8
        // for column titles.
        ItextTableBuilder builder = new ItextTableBuilder(document, table) {
            public Font getValueFont() {
                return PrintConstant.VALUE_FONT_8;
            }

            public Font getColumnFont() {
                return PrintConstant.TITLE_FONT_8;
            }
        };
        PdfPTable pdfTable = builder.getItextTable();

        // PdfPTable.setWidths needs one width per column, so this array must stay at ten entries
        // while the table has ten columns. The widths are relative and add up to 185, so the first
        // column gets 20/185, about 11% of the table width.
        float[] widths = { 20f, 15f, 30f, 15f, 30f, 15f, 15f, 15f, 15f, 15f};
        pdfTable.setWidths(widths);
        document.add(pdfTable);
    }

    protected boolean shouldRotate() {
        return rotate;
    }

    /**
     * The row after the header block is one past the deeper of the address block and the head
     * data. If the address ends at row 4 and the head data at row 6, row 7 goes to the second
     * printAddressInfo.
     */
    protected int printBasicXlsData(WritableSheet sheet, int maxColumn) throws Exception {
        int row = 0;

        if (PrintPageEvents.getCustomerVendorAddressInfoVO() != null) {
            row = printAddressInfo(sheet, 0, 0, PrintPageEvents.getCustomerVendorAddressInfoVO());
        }

        addXLSLogo(sheet, 0, 0, 3, 7);

        // Head data starts three columns from the right edge; for a ten-column table that is
        // column 7.
        int tempRow = printHeadData(sheet, 0, maxColumn - 3);
        if (row < tempRow) {
            row = tempRow;
        }
        row++;
        row = printAddressInfo(sheet, maxColumn, row);
        return row;
    }

    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // Index 0 makes this the first sheet in the workbook.
        WritableSheet sheet = workbook.createSheet(CompanySettingsUtil.getString("RunTaxPaymentUI.SalesTaxExemptionSchedule"), 0);

        TaxExemptTable table = new TaxExemptTable();
        table.setTableData((Collection)data[6], (Collection)data[5]);
        table.getTree().expandAll();
        int maxColumn = table.getColumnCount();
        int row = 0;
        row = printBasicXlsData(sheet, maxColumn);
        row++;
        addXLSCell(sheet, 3, row, CompanySettingServerActionManager.getInstance().getCompanyName() + "  "
            + CompanySettingsUtil.getString("RunTaxPaymentUI.SalesTaxExemptionSchedule"), getFontBoldRight10());
        //-- set columns width
        int[] width = new int[] {20,15,30,15,30,15,15,15,15,15};
        // jxl column widths are in characters and apply to the first ten columns whatever the
        // table's column count.
        for (int i = 0; i < width.length; i++) {
            sheet.setColumnView(i, width[i]);
        }
        row++;
        row = XlsPrintUtil.addTreeTableToSheet(sheet, row, table, 5);
    }

    public int getMarinTop() {
        return 90;
    }

    protected PdfPageEventHelper getPageEvent() {
        // The page event gets an empty title and the same rotate flag as the document.
        return new PrintPageEvents("", false, rotate, false, true) {
            public void addOption(PdfWriter writer, Document document, float hight) throws Exception {
                String titleStr = "";
                // len is the empty title's measured width plus 10, capped at the page's content
                // width.
                float len = TemplateGenerator.getWidthPoint(titleStr, true, 12, PrintConstant.BLOD_BASE_FONT_EN) + 10;
                float pageWidth = document.right() - document.left();
                len = Math.min(len, pageWidth);
                PdfTemplate title = writer.getDirectContent().createTemplate(len, 15);
                // hight is advanced before placing, so the template sits its own 15-point height
                // below the incoming offset, plus 10.
                hight = hight + title.getHeight();
                writer.getDirectContent().addTemplate(title, document.left(),
                    document.getPageSize().height() - hight - 10);
                title.beginText();
                title.setTextMatrix(0, 3);
                TemplateGenerator.showText(title, titleStr, 12);
                title.endText();

                // Advanced again, so with an incoming hight of 20 the template sits at page height
                // minus 45 and the table's top at page height minus 50.
                hight = hight + title.getHeight();
                PdfPTable table1 = null;
                table1 = new PdfPTable(10);                
                // writeSelectedRows places the table at absolute coordinates, which needs a total
                // width; it is the page width minus the left and right margins.
                table1.setTotalWidth(document.getPageSize().width() - TaxExemptionPrintGenerator.this.getMarinLeft()
                    - TaxExemptionPrintGenerator.this.getMarinRight());
                table1.setWidths(new int[] {20,15,30,15,30,15,15,15,15,15});
                PdfPCell cell = new PdfPCell();
                cell.setFixedHeight(24f);
                // A single empty cell spans all ten columns, so the header band is one 24-point
                // row.
                cell.setColspan(10);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setVerticalAlignment(Element.ALIGN_TOP);
                
                table1.addCell(cell);
                // Rows 0 through -1 mean all rows, drawn from the left margin at the accumulated
                // height below the page top.
                table1.writeSelectedRows(0, -1, TaxExemptionPrintGenerator.this.getMarinLeft(),
                    document.getPageSize().height() - hight, writer.getDirectContent());
            }
        };
    }

}
