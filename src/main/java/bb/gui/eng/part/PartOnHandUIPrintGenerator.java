/*
 * Renders the on-hand view of one part, taken from the owning screen's value object, either as a
 * PDF page in addCustomInfo or as an Excel sheet in addXLSData. Both paths call initTable first.
 * It loads the shared print table from the value object, hides its delete column and copies the
 * screen table's row order, so the printed location rows match what the user sees. Each output
 * then adds the part header, the location table and a block of inventory figures: on-hand, unit,
 * minimum and maximum quantity, quarter and year usage, and shipping weight.
 */
package bb.gui.eng.part;

import bb.common.BB2TimeFactory;
import bb.common.PartWithOnhandsVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class PartOnHandUIPrintGenerator extends TemplateGenerator {

    /**
     * Screen being printed. It supplies the value object at construction and the on-screen table
     * whose ordering initTable copies.
     */
    PartOnHandUI parent = null;

    /**
     * Reference to the parent's value object, taken once in the constructor, so a later
     * reassignment of parent.vo is not seen by this generator.
     */
    PartWithOnhandsVO vo = null;

    /**
     * Print-only table, refilled by initTable on each PDF or XLS run and kept separate from the
     * table on screen.
     */
    PartOnhandUITable table = new PartOnhandUITable(false);

    public PartOnHandUIPrintGenerator(PartOnHandUI parent) {
        this.parent = parent;
        this.vo = parent.vo;

    }

    /**
     * Must run before either output reads the table. installTableData refills the rows from vo,
     * and the delete column is hidden only when the table has one, so a missing column is skipped
     * rather than causing a failure.
     */
    private void initTable() {
        table.installTableData(vo);
        if (table.getColumnByName("bb2.text:Delete") != null) {
            table.getColumnByName("bb2.text:Delete").setVisible(false);
        }
        // Applies the on-screen sort, so the printed rows keep the same order as
        // parent.onHandTable.
        table.copyOrderBy(parent.onHandTable);
    }

    /**
     * Writes the PDF body in order: a title with part number and type, the label lines, a spacer,
     * the bordered location table, then the totals table and the quantity table.
     */
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        initTable();

        document.add(getTitle(EngineeringUtil.getString("PartOnHandUI.OnHandPart", new String[]
        { vo.getPk().getPartNumber(), vo.getPk().getPartType() }), PrintConstant.TITLE_FONT));
        document.add(new Paragraph(getLabelAndText(EngineeringUtil.getString("PartOnHandUI.PartNumber"), vo.getPk()
                .getPartNumber()
                + "," + "[" + vo.getPk().getPartType() + "]", PrintConstant.VALUE_FONT_8,
                PrintConstant.VALUE_FONT_8)));

        document.add(new Paragraph(getLabelAndText(EngineeringUtil.getString("PartOnHandUI.Description"), vo
                .getDescription(), PrintConstant.VALUE_FONT_8, PrintConstant.VALUE_FONT_8)));
    
        
        // A paragraph holding only a newline serves as vertical spacing. It is added here and
        // again after the totals table.
        Paragraph p = new Paragraph();
        p.add("\n");
        document.add(p);

        // The anonymous subclass overrides only the value font, so the location table's cell text
        // uses the 6-point print font while the header lines use 8-point.
        ItextTableBuilder builder = new ItextTableBuilder(document, table) {
            public Font getValueFont() {
                return PrintConstant.VALUE_FONT_6;
            }
        };
        builder.setPrintBorder(true);
        PdfPTable woItemsTable = builder.getItextTable();
        woItemsTable.setSpacingBefore(0);
        document.add(woItemsTable);

        // Four columns hold two label/value pairs, on-hand and unit, so the four cells added below
        // fill exactly one row. The table sits right-aligned at 42% of the page width.
        PdfPTable totalTable = new PdfPTable(4);
        totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.setWidthPercentage(42);

        // The same two cell objects are reused for every pair with only the phrase changed. Every
        // label therefore gets right alignment with no border, and every value is centred with a
        // 1-point bottom line.
        PdfPCell cell = new PdfPCell();
        PdfPCell cell2 = new PdfPCell();

        cell.setBorderWidth(0);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        cell2.setBorderWidth(0);
        cell2.setBorderWidthBottom(1);
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);

        cell.setPhrase(getPhraseFromText(EngineeringUtil.getString("PartOnHandUI.Total_OnHand") + " ",
                PrintConstant.VALUE_FONT_8));
        // Numeric values pass through getNumberStringWithTwoDigits, the same formatter used for
        // each quantity in both PDF blocks.
        cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getOnhand()),
                PrintConstant.VALUE_FONT_8));
        
        totalTable.addCell(cell);
        totalTable.addCell(cell2);
        cell.setPhrase(getPhraseFromText(EngineeringUtil.getString("PartOnHandUI.Unit") + " ",
                PrintConstant.VALUE_FONT_8));
        cell2.setPhrase(getPhraseFromText(vo.getPartUnit(), PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        totalTable.addCell(cell2);

        document.add(totalTable);
        document.add(p);
        
        
        // Ten columns take five label/value pairs: min, max, quarter usage, year usage and weight.
        // The ten cells added below therefore make one full-width row.
        PdfPTable QtyTable = new PdfPTable(10);
        QtyTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        QtyTable.setWidthPercentage(100);

        PdfPCell QtyCell = new PdfPCell();
        PdfPCell Qtycell2 = new PdfPCell();

        QtyCell.setBorderWidth(0);
        QtyCell.setBorderWidthTop(0);
        QtyCell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        Qtycell2.setBorderWidth(0);
        Qtycell2.setBorderWidthBottom(1);
        Qtycell2.setHorizontalAlignment(Element.ALIGN_CENTER);

        QtyCell.setPhrase(getPhraseFromText(EngineeringUtil.getString("PartOnHandUI.Min_Qty") + " ",
                PrintConstant.VALUE_FONT_8));
        Qtycell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getMinQty()),
                PrintConstant.VALUE_FONT_8));

        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);

        QtyCell.setPhrase(getPhraseFromText(EngineeringUtil.getString("PartOnHandUI.Max_Qty") + " ",
                PrintConstant.VALUE_FONT_8));
        Qtycell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getMaxQty()),
                PrintConstant.VALUE_FONT_8));
        
        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);

        QtyCell.setPhrase(getPhraseFromText(EngineeringUtil.getString("PartOnHandUI.QtrUsage") + " ",
                PrintConstant.VALUE_FONT_8));
        Qtycell2.setPhrase(getPhraseFromText(
                ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getQuarterUsage()),
                PrintConstant.VALUE_FONT_8));
        
        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);

        QtyCell.setPhrase(getPhraseFromText(EngineeringUtil.getString("PartOnHandUI.YrUsage") + " ",
                PrintConstant.VALUE_FONT_8));
        Qtycell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getYearUsage()),
                PrintConstant.VALUE_FONT_8));
        
        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);
        
        QtyCell.setPhrase(getPhraseFromText(EngineeringUtil.getString("PartOnHandUI.WT") + " ",
                PrintConstant.VALUE_FONT_8));
        // Shipping weight comes from the value object itself, not from its part inventory like the
        // other figures.
        Qtycell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getShippingWeight()),
                PrintConstant.VALUE_FONT_8));

        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);

        document.add(QtyTable);
    }
    
    /**
     * 增加额外的XLS打印数据
     * 
     */
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        
        // Loads and orders the print table before XlsPrintUtil reads it below.
        initTable();
        
        // The sheet is created at index 0, making it the workbook's first sheet.
        WritableSheet sheet = workbook.createSheet("Part_OnHand", 0);

        // 设定各列宽度
        int[] width = new int[]
        { 13, 20, 9, 9, 12, 12, 14, 14, 12, 12, 24, 13 };
        // Twelve widths set columns 0 to 11. The loop bound follows the array length, so adding a
        // width adds a column setting.
        for (int i = 0; i < width.length; i++)
            sheet.setColumnView(i, width[i]);
        
        // Cells are addressed column first, then row. The print-date label and the current time
        // occupy row 0, columns 0 and 1.
        addXLSCell(sheet, 0, 0, WareHouseUtil.getString("InvoicePrintGenerator.PrintDate"), getFontBold8());
        addXLSCell(sheet, 1, 0, BB2TimeFactory.getBB2Time(), getFontDateBold8());
        
        addXLSCell(sheet, 0, 2, EngineeringUtil.getString("PartOnHandUI.PartNumber"),  getFontBorder8());
        addXLSCell(sheet, 1, 2, vo.getPk().getPartNumber() + "," + "[" + vo.getPk().getPartType() + "]",  getFontBorderRight8());
       
        addXLSCell(sheet, 0, 3, EngineeringUtil.getString("PartOnHandUI.Description"), getFontBorder8());
        addXLSCell(sheet, 1, 3, vo.getDescription(), getFontBorder8());
        // The description label and value each span rows 3 and 4 of their column, leaving row 5
        // blank before the location heading in row 6.
        sheet.mergeCells(0, 3, 0, 4);
        sheet.mergeCells(1, 3, 1, 4);
        
        
        addXLSCell(sheet, 0, 6, EngineeringUtil.getString("PartOnHandUI.Part_Location"), getFontBold8());
        // The location table starts at row 7.
        int row = 7;
        
        XlsPrintUtil.addTableToSheet(sheet, row, table, this);
        
        
         // The first summary row is two rows past the table. With row 7 and 5 table rows, length
         // is 14 and the six summary rows fill rows 14 to 19.
         int length = row + table.getRowCount() + 2;
       
         // A caption formatted with the part unit is written into column 1 of row 7, after the
         // table has been added.
         addXLSCell(sheet, 1, row, EngineeringUtil.getString("PartOnHandUI.OnHandandUnit", new String[]{vo.getPartUnit()}), getFontRight8());
        
        
        addXLSCell(sheet, 0, length, EngineeringUtil.getString("PartOnHandUI.Total_OnHand"),  getFontBorder8());
        // length is incremented after each value, so the next label/value pair lands one row
        // lower. The final weight pair writes without incrementing.
        addXLSCell(sheet, 1, length++, vo.getPartInventory().getOnhand(),  getFontBorder8());
        
        addXLSCell(sheet, 0, length, EngineeringUtil.getString("PartOnHandUI.Min_Qty"),  getFontBorder8());
        addXLSCell(sheet, 1, length++, vo.getPartInventory().getMinQty(),  getFontBorder8());
        
        addXLSCell(sheet, 0, length, EngineeringUtil.getString("PartOnHandUI.Max_Qty"),  getFontBorder8());
        addXLSCell(sheet, 1, length++, vo.getPartInventory().getMaxQty(),  getFontBorder8());
        
        addXLSCell(sheet, 0, length, EngineeringUtil.getString("PartOnHandUI.QtrUsage"),  getFontBorder8());
        addXLSCell(sheet, 1, length++, vo.getPartInventory().getQuarterUsage(),  getFontBorder8());
        
        addXLSCell(sheet, 0, length, EngineeringUtil.getString("PartOnHandUI.YrUsage"),  getFontBorder8());
        addXLSCell(sheet, 1, length++, vo.getPartInventory().getYearUsage(),  getFontBorder8());
        
        addXLSCell(sheet, 0, length, EngineeringUtil.getString("PartOnHandUI.WT"),  getFontBorder8());
        addXLSCell(sheet, 1, length, vo.getShippingWeight(),  getFontBorder8());
    }

}
