/*
 * Builds the PDF for a tool's where-used report on top of TemplateGenerator. The constructor reads
 * the result from the setting pane's getData, so the pane must have set its data
 * (checkInputAndGetData) before the generator is created. addCustomInfo fixes the order of
 * sections: header, title with the tool's part number, a tool and description table, address and
 * incoterm sections, the items table and the description. The title, general table and items table
 * are built in this class.
 */
package bb.gui.man.toolroom;

import bb.common.ToolWhereUsedItemResult;
import bb.common.ToolWhereUsedResult;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class ToolWhereUsedPrintGenerator extends TemplateGenerator {
    ToolWhereUsedPrintSettingPane parent=null;
    ToolWhereUsedResult vo=null;
    public ToolWhereUsedPrintGenerator(ToolWhereUsedPrintSettingPane parent) {
        this.parent=parent;
        this.vo=(ToolWhereUsedResult)parent.getData();
    }

    /**
     * Writes nothing when there is no result. Otherwise the item results are loaded into a
     * ToolWhereUsedUITable and converted by ItextTableBuilder, so the PDF columns follow that
     * table's columns.
     */
    protected void addItemTable(Document document) throws Exception {
        if (vo == null) {
            return;
        }
        ToolWhereUsedItemResult item = new ToolWhereUsedItemResult();
        item.getBill();
        item.getDescription();
        item.getDrawing();
        item.getHold();
        item.getPartQuantity();
        bb.gui.man.toolroom.ToolWhereUsedUITable table = new bb.gui.man.toolroom.ToolWhereUsedUITable();
        table.installTableData(vo.getToolWhereUsedItemResult());
        ItextTableBuilder builder = new ItextTableBuilder(document, table);
        PdfPTable itemsTable = builder.getItextTable();
        itemsTable.setWidthPercentage(100);
        // iText rejects a widths array whose length differs from the column count, so the items
        // table must have exactly three columns; the 25:10:60 values are relative shares.
        itemsTable.setWidths(new int[]{25,10,60});

        // The centered heading is added before the table even though the table is built first.
        Paragraph title = new Paragraph(getPhraseFromText(ManufacturingUtil.getString("ToolWhereUsedPrintGenerator.Items"), PrintConstant.TITLE_FONT));
        title.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(title);
        document.add(itemsTable);
    }

    protected void addMainTitle(Document document) throws Exception {
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Paragraph.ALIGN_CENTER);
        // The title is the translated label, one space and the tool's part number.
        p1.add(getPhraseFromText(ManufacturingUtil.getString("ToolWhereUsedPrintGenerator.WhereUsedwithTool")+" " + vo.getToolBasicInfo().getPartPk().getPartNumber(), PrintConstant.TITLE_FONT_15));
        p1.setSpacingAfter(10);
        document.add(p1);
    }
    protected void addGeneralTable(Document document) throws Exception {
        PdfPTable table1 = new PdfPTable(2);
        table1.setWidthPercentage(100);
        // Relative widths 10 and 45 give the label column about 18% of the width (10 of 55).
        table1.setWidths(new int[]{10, 45});
        table1.addCell(new PdfPCell(getPhraseFromText(ManufacturingUtil.getString("ToolWhereUsedPrintGenerator.Tool"), PrintConstant.COLUMN_FONT)));
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getToolBasicInfo().getPartPk().getPartNumber(), PrintConstant.VALUE_FONT)));
        table1.addCell(new PdfPCell(getPhraseFromText(ManufacturingUtil.getString("ToolWhereUsedPrintGenerator.Description"), PrintConstant.COLUMN_FONT)));
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getToolBasicInfo().getDescription(), PrintConstant.VALUE_FONT)));
        table1.setSpacingAfter(5);
        document.add(table1);
   }





    /**
     * The call order here is the order of sections in the printed document.
     */
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        addHeadTable(writer,document);
        addMainTitle(document);
        addGeneralTable(document);
        addAddressTable(document);
        addIncotermInfo(document);
        addItemTable(document);
        addDescription(document);
    }
}
