/*
 * Produces a rotated PDF report for one part's MRP result with iText. The constructor takes the
 * part result and three ready-made tables from the owning SingleMrpUI. addItemTable first writes
 * two one-row header tables, one for part identity and one for inventory figures. It then adds a
 * centred title and a bordered table for each non-empty on-order or on-demand list, in a fixed
 * order, followed by the receivers, shippers and invoice tables when they are present. getFileName
 * names the output after the part number.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Report generator that turns one MrpItemResult plus tables taken from the UI into a sequence of
 * titled PDF tables.
 */
public class SingleMrpPrintGenerator extends TemplateGenerator {
    /**
     * Part result that feeds every list section and is the single row of both header tables;
     * getFileName dereferences its part, so it must hold a non-null part.
     */
    MrpItemResult vo = null;
    /**
     * These three tables are taken from the UI as they are, not rebuilt from vo; a null field
     * means its section is left out of the report.
     */
    TTable receviersTable = null;
    TTable shippersTable = null;
    TTable invoiceTable = null;

    /**
     * Only references are copied, so the receivers, shippers and invoice sections print whatever
     * rows those UI tables hold when addItemTable runs, not when the generator was created.
     */
    public SingleMrpPrintGenerator(SingleMrpUI parent) {
        receviersTable = parent.receviersTable;
        shippersTable = parent.shippersTable;
        invoiceTable = parent.invoiceTable;
        vo = parent.mrp;
    }

    /**
     * Unconditionally true; no per-report choice is made here.
     */
    protected boolean shouldRotate() {
        return true;
    }

    /**
     * Each list section follows the same steps: build the matching MRPUI table, install the list
     * as its rows, convert it with a bordered ItextTableBuilder, then add the title and the table.
     * An empty list adds neither, so no heading appears without rows. Every list getter must
     * return non-null, because isEmpty is called with no null check.
     */
    protected void addItemTable(Document document) throws Exception {
        // The two header tables are written first, so the part identity and its quantities sit
        // above every section.
        addMessageDate(document);
        List poOnOrder = vo.getPoOnOrderList();
        List woOnOrder = vo.getWoOnOrderList();
        List swsOnOrder = vo.getSwsOnOrderList();
        List soOnDemand = vo.getSoOnDemandList();
        // The stock on-demand list is printed with the WO on-demand table and title.
        List woOnDemand = vo.getStockOnDemandList();
        // The orphaned lists are fetched SO first, but the WO section is written before the SO
        // section further down.
        List orphSO = vo.getOrphanedSoOnDemandList();
        List orphWO = vo.getOrphanedWoOnDemandList();
        if (!poOnOrder.isEmpty()) {
            MRPUIOnOrderByPOTable itemTable = new MRPUIOnOrderByPOTable();
            itemTable.installTableData(poOnOrder);
            ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpPrintGenerator.OnOrderByPO"), PrintConstant.TITLE_FONT));
            // The 3-point gap after the title keeps the heading apart from the table that follows
            // it.
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            // The title is added before its table so that the heading appears above the rows.
            document.add(title);
            document.add(itemsTable);
        }
        if (!woOnOrder.isEmpty()) {
            MRPUIOnOrderByWOTable itemTable = new MRPUIOnOrderByWOTable();
            itemTable.installTableData(woOnOrder);
            ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpPrintGenerator.OnOrderByWO"), PrintConstant.TITLE_FONT));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            document.add(title);
            document.add(itemsTable);
        }
        if (!swsOnOrder.isEmpty()) {
            MRPUIOnOrderBySWSTable itemTable = new MRPUIOnOrderBySWSTable();
            itemTable.installTableData(swsOnOrder);
            ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            // Label key comes from the SingleMrpUIOnOrderTab group rather than the
            // SingleMrpPrintGenerator keys used by the other sections.
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpUIOnOrderTab.OnOrderbySWSs"), PrintConstant.TITLE_FONT));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            document.add(title);
            document.add(itemsTable);
        }
        if (!soOnDemand.isEmpty()) {
            MRPUIOnDemandBySOTable itemTable = new MRPUIOnDemandBySOTable();
            itemTable.installTableData(soOnDemand);
            ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpPrintGenerator.OnDemandForTheFollowingSO"), PrintConstant.TITLE_FONT));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            document.add(title);
            document.add(itemsTable);
        }
        if (!woOnDemand.isEmpty()) {
            MRPUIOnDemandByWOTable itemTable = new MRPUIOnDemandByWOTable();
            itemTable.installTableData(woOnDemand);
            ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpPrintGenerator.OnDemandForTheFollowingWO"), PrintConstant.TITLE_FONT));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            document.add(title);
            document.add(itemsTable);
        }
        if (!orphWO.isEmpty()) {
            MRPUIOrphanedWOTable itemTable = new MRPUIOrphanedWOTable();
            itemTable.installTableData(orphWO);
            ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpPrintGenerator.OnDemandForTheFollowingWONotSetup"), PrintConstant.TITLE_FONT));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            document.add(title);
            document.add(itemsTable);
        }
        if (!orphSO.isEmpty()) {
            MRPUIOrphanedSOTable itemTable = new MRPUIOrphanedSOTable();
            itemTable.installTableData(orphSO);
            ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpPrintGenerator.OrphanedSO"), PrintConstant.TITLE_FONT));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            document.add(title);
            document.add(itemsTable);
        }
        // UI tables are passed straight to the builder with no installTableData call. The check is
        // for null rather than emptiness, so a non-null table with no rows still gets its title.
        if (receviersTable != null) {
            ItextTableBuilder builder = new ItextTableBuilder(document, receviersTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpPrintGenerator.ReceiversLastYear"), PrintConstant.TITLE_FONT));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            document.add(title);
            document.add(itemsTable);
        }
        if (shippersTable != null) {
            ItextTableBuilder builder = new ItextTableBuilder(document, shippersTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpPrintGenerator.ShippersLastYear"), PrintConstant.TITLE_FONT));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            document.add(title);
            document.add(itemsTable);
        }
        if (invoiceTable != null) {
            ItextTableBuilder builder = new ItextTableBuilder(document, invoiceTable);
            builder.setPrintBorder(true);
            PdfPTable itemsTable = builder.getItextTable();
            Paragraph title = new Paragraph(getPhraseFromText(PurchasingUtil
                .getString("SingleMrpPrintGenerator.InvoicesLastYear"), PrintConstant.TITLE_FONT));
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingAfter(3.0f);
            document.add(title);
            document.add(itemsTable);
        }

    }

    /**
     * Writes two untitled one-row tables, both showing vo. The first holds part number, type,
     * revision, hold, drawing and description; the second holds inventory quantities, lead time
     * and usage.
     */
    private void addMessageDate(Document document) throws DocumentException {
        // Every column key is this prefix plus a property path; for example, prefix +
        // "part.partNumber" gives "bb2.part.partNumber".
        final String prefix = "bb2.";
        HyperElementTable hTable = new HyperElementTable() {
            {
                // Instance initializer of the anonymous subclass; it runs during construction, so
                // the columns exist before installTableData is called below.
                ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
                // part attributes
                att.add(HyperElementTable.createClientProperty(prefix + "part.partNumber", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.Part")));
                att
                    .add(HyperElementTable.createClientProperty(prefix + "part.partType", PurchasingUtil
                        .getString("SingleMrpPrintGenerator.Type")));
                // partBasicInfo attributes
                att.add(HyperElementTable.createClientProperty(prefix + "partBasicInfo.revision", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.Rev")));
                att.add(HyperElementTable.createClientProperty(prefix + "partBasicInfo.hold", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.Hold")));
                att.add(HyperElementTable.createClientProperty(prefix + "partBasicInfo.drawing", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.DWG")));
                att.add(HyperElementTable.createClientProperty(prefix + "partBasicInfo.description", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.Description"), false, true));
                // Columns are registered for BB2Node elements before initExtendColumn is called;
                // the second table keeps the same order.
                registerElementClassAttributes(BB2Node.class, att);

                initExtendColumn();
            }
        };
        // A single-element Vector, so the header table has exactly one row, which is vo.
        Vector data = new Vector();
        data.add(vo);
        hTable.installTableData(data);
        ItextTableBuilder builder = new ItextTableBuilder(document, hTable);
        builder.setPrintBorder(true);
        PdfPTable itemsTable = builder.getItextTable();
        // Added without a title paragraph, unlike the list sections in addItemTable.
        document.add(itemsTable);

        HyperElementTable hTable2 = new HyperElementTable() {
            {
                ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
                // partInventory attributes
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.onhand", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.Onhand"), false, new NumberRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.workInProcessQty", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.InWIP"), false, new NumberRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.onDemandQty", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.OnDemand"), false, new NumberRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.onOrderQty", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.OnOrder"), false, new NumberRenderer()));
                // This label comes from the engineering bundle's PartOnloanUI key, with a trailing
                // colon stripped by removeLastColon before it is used as a column header.
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.inSTO", StringUtil.removeLastColon(EngineeringUtil
                    .getString("PartOnloanUI.InSTO")), false, new NumberRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.minQty", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.MinQty"), false, new NumberRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.MaxQty", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.MaxQty"), false, new NumberRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.LeadTime", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.LeadTime"), false, new NumberRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.quarterUsage", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.QtrUsage"), false, new NumberRenderer()));
                att.add(HyperElementTable.createClientProperty(prefix + "partInventory.yearUsage", PurchasingUtil
                    .getString("SingleMrpPrintGenerator.YrUsage"), false, new NumberRenderer()));
                registerElementClassAttributes(BB2Node.class, att);

                initExtendColumn();
            }
        };
        // A second one-row Vector holding the same vo, so both header tables describe the same
        // part.
        Vector data2 = new Vector();
        data2.add(vo);
        hTable2.installTableData(data2);
        ItextTableBuilder builder2 = new ItextTableBuilder(document, hTable2);
        builder2.setPrintBorder(true);
        PdfPTable itemsTable2 = builder2.getItextTable();
        document.add(itemsTable2);
    }

    /**
     * The output name is the bare part number; a result with a null part makes this throw a
     * NullPointerException.
     */
    protected String getFileName() {
        return vo.getPart().getPartNumber();
    }
}
