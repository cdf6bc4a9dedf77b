/*
 * Writes the on-order detail of the part shown in PartOnOrderUI into a PDF with iText. It adds a
 * title, a three-column header table with part, description and total, and then a titled table
 * each for purchase-order, work-order and swap-shipper lines. The result is taken from parent.info
 * when the generator is built. Each line table is a new instance that copies the sort order of the
 * matching table on screen, so rows print in the order the user sees.
 */
package bb.gui.eng.part;

import bb.common.BB2PartTotalOnorderDetailResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class PartOnOrderUIPrintGenerator extends TemplateGenerator
{
    PartOnOrderUI parent;
    BB2PartTotalOnorderDetailResult vo;

    public PartOnOrderUIPrintGenerator(PartOnOrderUI parent)
    {
        super();
        this.parent = parent;
        // Copied at construction; a later load in the parent does not change what this generator
        // prints.
        this.vo = parent.info;
    }

    @Override
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception
    {
        document.add(getTitle(EngineeringUtil.getString("PartOnOrderUI.PartOnOrderTitle",
                vo.getPart().getPartPk().getPartNumber()), PrintConstant.TITLE_FONT));

        // The first row holds the labels with their trailing colon removed; the second row holds
        // the matching values.
        PdfPTable infoTable = new PdfPTable(3);
        infoTable.setWidthPercentage(100);
        addParagraphCell(infoTable, new String[]
        {
                StringUtil.removeLastColon(EngineeringUtil.getString("PartOnOrderUI.Part")),
                StringUtil.removeLastColon(EngineeringUtil
                        .getString("PartOnOrderUI.Description")),
                StringUtil.removeLastColon(EngineeringUtil.getString("PartOnOrderUI.Total")) }, PrintConstant.TITLE_FONT_8, Element.ALIGN_CENTER);
        // Shows the part as its number and type joined by a comma and a space.
        addValueCell(infoTable, vo.getPart().getPartNumber() + ", "
                + vo.getPart().getPartType(), Element.ALIGN_CENTER,
                PrintConstant.VALUE_FONT_8);
        addValueCell(infoTable, vo.getDescription(), Element.ALIGN_LEFT,
                PrintConstant.VALUE_FONT_8);
        addValueCell(infoTable, ClientUtil.getNumberString(vo.getTotalOnorder()),
                Element.ALIGN_RIGHT, PrintConstant.VALUE_FONT_8);

        // Relative widths 15:45:10, so description gets 45/70, about 64% of the page width.
        infoTable.setWidths(new int[]
        { 15, 45, 10 });

        document.add(infoTable);

        // po table
        document.add(getTitle(EngineeringUtil.getString("PartOnOrderUI.POOnOrder"), PrintConstant.TITLE_FONT));
        // A separate table is filled for printing, so the on-screen table's data and selection are
        // not touched; only its ordering is copied.
        PartOnOrderPurchaseOrderTable poTable = new PartOnOrderPurchaseOrderTable();
        poTable.copyOrderBy(parent.poTable);
        poTable.installTableData(vo.getPoDetails());

        // Overrides only the value font, so table cells use the standard value font instead of the
        // builder's default.
        ItextTableBuilder builder = new ItextTableBuilder(document, poTable) {
            
            @Override
            public Font getValueFont()
            {
                return PrintConstant.VALUE_FONT;
            }
        };
        builder.setPrintBorder(true);
        PdfPTable poItemsTable = builder.getItextTable();
        // Zero spacing keeps the table directly under its section title.
        poItemsTable.setSpacingBefore(0);
        document.add(poItemsTable);

        // wo table
        document.add(getTitle(EngineeringUtil.getString("PartOnOrderUI.WOOnOrder"), PrintConstant.TITLE_FONT));
        // true gives the work-order headings, matching the screen's woTable.
        PartOnOrderWorkOrderTable woTable = new PartOnOrderWorkOrderTable(true);
        woTable.copyOrderBy(parent.woTable);
        woTable.installTableData(vo.getWoDetails());

        builder = new ItextTableBuilder(document, woTable) {
            
            @Override
            public Font getValueFont()
            {
                return PrintConstant.VALUE_FONT;
            }
        };
        builder.setPrintBorder(true);
        PdfPTable woItemsTable = builder.getItextTable();
        woItemsTable.setSpacingBefore(0);
        document.add(woItemsTable);

        // sws table
        document.add(getTitle(EngineeringUtil.getString("PartOnOrderUI.SWSOnOrder"), PrintConstant.TITLE_FONT));
        PartOnOrderSwapShipperTable swsTable = new PartOnOrderSwapShipperTable();
        swsTable.copyOrderBy(parent.swsTable);
        swsTable.installTableData(vo.getSwsDetails());

        builder = new ItextTableBuilder(document, swsTable) {
            
            @Override
            public Font getValueFont()
            {
                return PrintConstant.VALUE_FONT;
            }
        };
        builder.setPrintBorder(true);
        PdfPTable swsItemsTable = builder.getItextTable();
        swsItemsTable.setSpacingBefore(0);
        document.add(swsItemsTable);
    }
}
