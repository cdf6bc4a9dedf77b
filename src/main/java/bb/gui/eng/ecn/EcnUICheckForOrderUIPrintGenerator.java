/*
 * Writes the open-order window's content into a PDF: a title with the part number, then a headed
 * purchase-order table and a headed work-order table, both filled from the parent window's vo. It
 * builds its own tables from the same XML resources, so hiding the MRP link column for print
 * leaves the on-screen tables untouched.
 */
package bb.gui.eng.ecn;

import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class EcnUICheckForOrderUIPrintGenerator extends TemplateGenerator {
    EcnUICheckForOrderUI parent;

    public EcnUICheckForOrderUIPrintGenerator(EcnUICheckForOrderUI parent) {
        this.parent = parent;
    }

    @Override
    protected void addCustomInfo(PdfWriter writer, Document document)
            throws Exception {
        document.add(getTitle(EngineeringUtil.getString("EcnUICheckForOrderUI.PurchaseOrdersOpenandorkOrdersOpenforPartNumber") + " " + parent.vo.getPart().getPartNumber(), PrintConstant.TITLE_FONT));

        HyperElementTable poTable = new HyperElementTable("/bb/gui/conf/resource/EcnPOOrderResult.xml");
        poTable.getColumnByName("bb2.text:MRP").setVisible(false);
        HyperElementTable woTable = new HyperElementTable("/bb/gui/conf/resource/EcnWOOrderResult.xml");
        woTable.getColumnByName("bb2.text:MRP").setVisible(false);
        poTable.installTableData(parent.vo.getPoOrderItems());
        woTable.installTableData(parent.vo.getWoOrderItems());

        ItextTableBuilder builder = new ItextTableBuilder(document, poTable);
        PdfPTable itemsTable = builder.getItextTable();
        // Ten relative widths summing to 85, so the fourth column gets 20/85, about 24 percent;
        // iText rejects a width array whose length differs from the visible column count.
        itemsTable.setWidths(new float[]{8, 7, 5, 20, 6, 6, 8, 8, 10, 7});
        itemsTable.setSpacingBefore(0);

        document.add(getTitle(EngineeringUtil.getString("EcnUICheckForOrderUI.POOpen"), PrintConstant.TITLE_FONT));
        document.add(itemsTable);

        builder = new ItextTableBuilder(document, woTable);
        itemsTable = builder.getItextTable();
        itemsTable.setWidths(new float[]{8, 7, 5, 20, 6, 6, 8, 8, 10, 7});
        itemsTable.setSpacingBefore(0);

        document.add(getTitle(EngineeringUtil.getString("EcnUICheckForOrderUI.WOOpen"), PrintConstant.TITLE_FONT));
        document.add(itemsTable);
    }

}
