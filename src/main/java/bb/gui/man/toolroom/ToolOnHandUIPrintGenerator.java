/*
 * Renders the tool shown in a ToolOnHandUI as a PDF page or an Excel sheet. The constructor takes
 * the window's vo. Each output method first calls initTable, which loads a private copy of the
 * on-hand table, hides its delete column and sorts it like the window's table, so the output rows
 * match the screen order. addCustomInfo writes a title, the tool number and description, the
 * location table, a totals row and a row of five quantity fields. addXLSData lays the same values
 * out in fixed sheet rows around the table.
 */
package bb.gui.man.toolroom;

import bb.common.BB2TimeFactory;
import bb.common.ToolWithOnhandsVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartOnhandUITable;
import bb.gui.man.ManufacturingUtil;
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

public class ToolOnHandUIPrintGenerator extends TemplateGenerator {
    ToolOnHandUI parent = null;
    /**
     * Captured once at construction, so a later setVO on the window does not change what this
     * generator prints.
     */
    ToolWithOnhandsVO vo = null;

    /**
     * Kept apart from the window's table so hiding the delete column here leaves the screen
     * untouched.
     */
    PartOnhandUITable table = new PartOnhandUITable(false);

    public ToolOnHandUIPrintGenerator(ToolOnHandUI parent) {
        this.parent = parent;
        this.vo = parent.vo;
    }

    /**
     * Loads the table afresh on each call, so both output methods show the same rows; copyOrderBy
     * takes the sort order from the window's table.
     */
    private void initTable() {
        table.installTableData(vo);
        table.getColumnByName("bb2.text:Delete").setVisible(false);
        table.copyOrderBy(parent.table);
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        initTable();
        document.add(getTitle(ManufacturingUtil.getString("ToolOnHandUIPrintGenerator.ToolOnHand", vo.getPk().getPartNumber(),
                vo.getPk().getPartType()), PrintConstant.TITLE_FONT));

        document.add(
                new Paragraph(
                        getLabelAndText(
                                ManufacturingUtil.getString("ToolOnHandUI.ToolNumber"),
                                vo.getPk().getPartNumber() + "," + "[" + vo.getPk().getPartType() + "]",
                                PrintConstant.VALUE_FONT_8, PrintConstant.VALUE_FONT_8)));

        document.add(
                new Paragraph(
                        getLabelAndText(
                                EngineeringUtil.getString("PartOnHandUI.Description"),
                                vo.getDescription(),
                                PrintConstant.VALUE_FONT_8, PrintConstant.VALUE_FONT_8)));

        // Blank-line paragraph, added here and again after the totals as vertical spacing.
        Paragraph p = new Paragraph();
        p.add("\n");
        document.add(p);


        // Location table printed with borders and no gap above, using PrintConstant.VALUE_FONT_6
        // for values in place of the builder's default font.
        ItextTableBuilder builder = new ItextTableBuilder(document, table) {
            @Override
            public Font getValueFont() {
                return PrintConstant.VALUE_FONT_6;
            }
        };
        builder.setPrintBorder(true);
        PdfPTable woItemsTable = builder.getItextTable();
        woItemsTable.setSpacingBefore(0);
        document.add(woItemsTable);

        // Four columns hold two label/value pairs, giving one right-aligned row at 42% of the page
        // width: total on hand, then unit. The same two cell objects get new phrases for each
        // pair. Labels are borderless and right-aligned, and values carry only a bottom rule.
        PdfPTable totalTable = new PdfPTable(4);
        totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.setWidthPercentage(42);
        PdfPCell cell;
        PdfPCell cell2;

        cell = new PdfPCell();
        cell2 = new PdfPCell();
        cell.setBorderWidth(0.0f);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        cell2.setBorderWidth(0.0f);
        cell2.setBorderWidthBottom(1.0f);
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);

        cell.setPhrase(getPhraseFromText(
                EngineeringUtil.getString("PartOnHandUI.Total_OnHand") + " ", PrintConstant.VALUE_FONT_8));
        // Expects getPartInventory() to be non-null. The on-hand value goes through
        // ClientUtil.getNumberStringWithTwoDigits, while the unit below is printed as stored.
        cell2.setPhrase(getPhraseFromText(
                ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getOnhand()), PrintConstant.VALUE_FONT_8));

        totalTable.addCell(cell);
        totalTable.addCell(cell2);


        cell.setPhrase(getPhraseFromText(
                EngineeringUtil.getString("PartOnHandUI.Unit") + " ", PrintConstant.VALUE_FONT_8));
        cell2.setPhrase(getPhraseFromText(
                vo.getPartUnit(), PrintConstant.VALUE_FONT_8));

        totalTable.addCell(cell);
        totalTable.addCell(cell2);

        document.add(totalTable);
        document.add(p);


        // Ten columns take the five label/value pairs (min, max, quarter usage, year usage,
        // weight) as one full-width row, styled like the totals row.
        PdfPTable QtyTable = new PdfPTable(10);
        QtyTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        QtyTable.setWidthPercentage(100);
        PdfPCell QtyCell;
        PdfPCell Qtycell2;

        QtyCell = new PdfPCell();
        Qtycell2 = new PdfPCell();
        QtyCell.setBorderWidth(0.0f);
        QtyCell.setBorderWidthTop(0.0f);
        QtyCell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        Qtycell2.setBorderWidth(0.0f);
        Qtycell2.setBorderWidthBottom(1.0f);
        Qtycell2.setHorizontalAlignment(Element.ALIGN_CENTER);

        QtyCell.setPhrase(getPhraseFromText(
                EngineeringUtil.getString("PartOnHandUI.Min_Qty") + " ", PrintConstant.VALUE_FONT_8));
        Qtycell2.setPhrase(getPhraseFromText(
                ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getMinQty()), PrintConstant.VALUE_FONT_8));

        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);

        QtyCell.setPhrase(getPhraseFromText(
                EngineeringUtil.getString("PartOnHandUI.Max_Qty") + " ", PrintConstant.VALUE_FONT_8));
        Qtycell2.setPhrase(getPhraseFromText(
                ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getMaxQty()), PrintConstant.VALUE_FONT_8));

        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);

        QtyCell.setPhrase(getPhraseFromText(
                EngineeringUtil.getString("PartOnHandUI.QtrUsage") + " ", PrintConstant.VALUE_FONT_8));
        Qtycell2.setPhrase(getPhraseFromText(
                ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getQuarterUsage()), PrintConstant.VALUE_FONT_8));

        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);

        QtyCell.setPhrase(getPhraseFromText(
                EngineeringUtil.getString("PartOnHandUI.YrUsage") + " ", PrintConstant.VALUE_FONT_8));
        Qtycell2.setPhrase(getPhraseFromText(
                ClientUtil.getNumberStringWithTwoDigits(vo.getPartInventory().getYearUsage()), PrintConstant.VALUE_FONT_8));

        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);

        QtyCell.setPhrase(getPhraseFromText(
                EngineeringUtil.getString("PartOnHandUI.WT") + " ", PrintConstant.VALUE_FONT_8));
        Qtycell2.setPhrase(getPhraseFromText(
                ClientUtil.getNumberStringWithTwoDigits(vo.getShippingWeight()), PrintConstant.VALUE_FONT_8));

        QtyTable.addCell(QtyCell);
        QtyTable.addCell(Qtycell2);

        document.add(QtyTable);


    }

    /**
     * Builds the sheet at index 0, with labels in column 0 and values in column 1. The print date
     * goes in row 0, the tool number in row 2, the description merged over rows 3 and 4, the
     * locations caption in row 6 and the table from row 7.
     */
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        initTable();
        WritableSheet sheet = workbook.createSheet("Tool_OnHand", 0);
        // Widths for the first 12 columns, in jxl's character units, set before any cell is
        // written.
        int[] width = {13, 20, 9, 9, 12, 12, 14, 14, 12, 12, 24, 13};
        for (int i = 0; i < width.length; i++) {
            sheet.setColumnView(i, width[i]);
        }
        addXLSCell(sheet, 0, 0, WareHouseUtil.getString("InvoicePrintGenerator.PrintDate"), getFontBold8());
        addXLSCell(sheet, 1, 0, BB2TimeFactory.getBB2Time(), getFontDateBold8());
        addXLSCell(sheet, 0, 2, ManufacturingUtil.getString("ToolOnHandUI.ToolNumber"), getFontBorder8());
        addXLSCell(sheet, 1, 2, vo.getPk().getPartNumber() + "," + "[" + vo.getPk().getPartType() + "]", getFontBorderRight8());
        addXLSCell(sheet, 0, 3, EngineeringUtil.getString("PartOnHandUI.Description"), getFontBorder8());
        addXLSCell(sheet, 1, 3, vo.getDescription(), getFontBorder8());
        // jxl's mergeCells takes column, row, column, row, so each call joins rows 3 and 4 of one
        // column.
        sheet.mergeCells(0, 3, 0, 4);
        sheet.mergeCells(1, 3, 1, 4);
        addXLSCell(sheet, 0, 6, ManufacturingUtil.getString("ToolOnHandUI.ToolLocations"), getFontBold8());
        int row = 7;
        XlsPrintUtil.addTableToSheet(sheet, row, table, this);
        // Summary rows start at row plus the table's row count plus 2. With 3 table rows, length
        // is 12, so on hand lands in row 12, min 13, max 14, quarter usage 15, year usage 16 and
        // weight 17.
        int length = row + table.getRowCount() + 2;
        // Written after the table, into column 1 of row 7, the start row given to addTableToSheet;
        // the resource text is filled with the unit.
        addXLSCell(sheet, 1, row, EngineeringUtil.getString("PartOnHandUI.OnHandandUnit", new String[]{vo.getPartUnit()}), getFontRight8());
        addXLSCell(sheet, 0, (length), EngineeringUtil.getString("PartOnHandUI.Total_OnHand"), getFontBorder8());
        addXLSCell(sheet, 1, (length++), vo.getPartInventory().getOnhand(), getFontBorder8());
        addXLSCell(sheet, 0, (length), EngineeringUtil.getString("PartOnHandUI.Min_Qty"), getFontBorder8());
        addXLSCell(sheet, 1, (length++), vo.getPartInventory().getMinQty(), getFontBorder8());
        addXLSCell(sheet, 0, (length), EngineeringUtil.getString("PartOnHandUI.Max_Qty"), getFontBorder8());
        addXLSCell(sheet, 1, (length++), vo.getPartInventory().getMaxQty(), getFontBorder8());
        addXLSCell(sheet, 0, (length), EngineeringUtil.getString("PartOnHandUI.QtrUsage"), getFontBorder8());
        addXLSCell(sheet, 1, (length++), vo.getPartInventory().getQuarterUsage(), getFontBorder8());
        addXLSCell(sheet, 0, (length), EngineeringUtil.getString("PartOnHandUI.YrUsage"), getFontBorder8());
        addXLSCell(sheet, 1, (length++), vo.getPartInventory().getYearUsage(), getFontBorder8());
        addXLSCell(sheet, 0, (length), EngineeringUtil.getString("PartOnHandUI.WT"), getFontBorder8());
        // length is not advanced for the last pair, since no row follows.
        addXLSCell(sheet, 1, (length), vo.getShippingWeight(), getFontBorder8());

    }
}
