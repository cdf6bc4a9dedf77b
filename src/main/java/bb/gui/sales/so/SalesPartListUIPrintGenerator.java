/*
 * Writes PDF and Excel output for the sales part list window from the window's current
 * BillSalesResult. The PDF path adds a centered title, a five-column part table, then the item
 * table. The Excel path writes the same five fields as label/value rows, then the item table. Both
 * paths rebuild the items from the table resource the window uses, so the width arrays here depend
 * on how many columns that resource defines.
 */
package bb.gui.sales.so;

import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class SalesPartListUIPrintGenerator extends TemplateGenerator {

    /**
     * Read at print time; its vo must be non-null, or every method below fails.
     */
    SalesPartListUI parent;

    public SalesPartListUIPrintGenerator(SalesPartListUI parent)
    {
        this.parent = parent;
    }

    protected boolean shouldRotate()
    {
        // Answers true with no condition, so the base generator's rotate handling applies to every
        // output of this list.
        return true;
    }

	protected String getFileName()
    {
        // The output file is named after the part number.
        return parent.vo.getPartPk().getPartNumber();
    }


    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        Paragraph title = new Paragraph();
        title.setAlignment(Paragraph.ALIGN_CENTER);

        // The PDF title is fixed English text, unlike the localized column headers.
        title.add(getPhraseFromText("Sales Part List", PrintConstant.TITLE_FONT));
        document.add(title);

        PdfPTable table = new PdfPTable(5);
        table.setWidthPercentage(100);
        table.setSpacingAfter(10f);
        // Relative widths sum to 98, so the description column gets 70/98, about 71% of the page
        // width.
        table.setWidths(new int[]{9, 7, 8, 4, 70});

        // iText fills cells row by row, so these five header cells form the first row and the five
        // values below form the second, in the same column order.
        addHeadCell(table, EngineeringUtil.getString("BomGeneralTabPane.PartNumber"));
        addHeadCell(table, EngineeringUtil.getString("PartUIGeneralPane.Revision"));
        addHeadCell(table, EngineeringUtil.getString("PartUIGeneralPane.PartType"));
        addHeadCell(table, EngineeringUtil.getString("PartUIGeneralPane.Unit"));
        addHeadCell(table, EngineeringUtil.getString("PartUIGeneralPane.Part_Description"));

        addValueCell(table, parent.vo.getPartPk().getPartNumber(), Element.ALIGN_CENTER);
        addValueCell(table, parent.vo.getRev(), Element.ALIGN_CENTER);
        addValueCell(table, parent.vo.getPartPk().getPartType(), Element.ALIGN_CENTER);
        addValueCell(table, parent.vo.getUnit(), Element.ALIGN_CENTER);
        addValueCell(table, parent.vo.getDescription(), Element.ALIGN_LEFT);

        // With the spacing-after set earlier, the table gets 10pt of space above and below.
        table.setSpacingBefore(10f);
        document.add(table);

        // A fresh table is filled from vo's items instead of reusing the window's on-screen table.
        HyperElementTable ttable = new HyperElementTable("/bb/gui/conf/resource/BillItemSalesResult.xml");

        ttable.installTableData(parent.vo.getItems());

        ItextTableBuilder builder = new ItextTableBuilder(document, ttable);
        builder.setPrintBorder(true);
        PdfPTable table1 = builder.getItextTable();
        // Seven widths assume the resource yields seven columns, since iText rejects a width array
        // of another length; they sum to 104, giving the last column about 48%.
        table1.setWidths(new int[]{8, 10, 15, 7, 7, 7, 50});

        document.add(table1);

    }

    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // The sheet is inserted at index 0, ahead of any sheets already in the workbook.
        WritableSheet sheet = workbook.createSheet(EngineeringUtil.getString("BomGeneralTabPane.SalesPartList"), 0);

        // One width per item-table column, in jxl character units; columns 0 and 1 also hold the
        // labels and values written below.
        int[] width = {10, 10, 10, 10, 10, 10, 45};

        for (int i = 0; i < width.length; i++) {
            sheet.setColumnView(i, width[i]);
        }

        // Rows 0 to 4 hold label in column 0 and value in column 1; this order puts part type
        // before revision, unlike the PDF table.
        addXLSCell(sheet, 0, 0, StringUtil.removeLastColon(EngineeringUtil.getString("BomGeneralTabPane.PartNumber")), getFontBold8());
        addXLSCell(sheet, 0, 1, parent.vo.getPartPk().getPartNumber(), getFontBold8());
        addXLSCell(sheet, 1, 0, StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.PartType")), getFontBold8());
        addXLSCell(sheet, 1, 1, parent.vo.getPartPk().getPartType(), getFontBold8());
        addXLSCell(sheet, 2, 0, StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Revision")), getFontBold8());
        addXLSCell(sheet, 2, 1, parent.vo.getRev(), getFontBold8());
        addXLSCell(sheet, 3, 0, StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Unit")), getFontBold8());
        addXLSCell(sheet, 3, 1, parent.vo.getUnit(), getFontBold8());
        addXLSCell(sheet, 4, 0, StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Part_Description")), getFontBold8());
        addXLSCell(sheet, 4, 1, parent.vo.getDescription(), getFontBold8());

        // Like the PDF path, items come from a new table built from vo rather than from the
        // window's table.
        HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillItemSalesResult.xml");
        table.installTableData(parent.vo.getItems());

        XlsPrintUtil.addTableToSheet(sheet, 3, table, this);
    }
}
