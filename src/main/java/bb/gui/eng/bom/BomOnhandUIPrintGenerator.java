/*
 * Renders the BOM-with-on-hand view as a PDF through iText and as an Excel sheet through jxl. The
 * constructor takes all its input from the setting pane: the result chosen by
 * checkInputAndGetData, the print-leaf checkbox, and the quantity text from the window. Both
 * outputs build a fresh BomWithInventoryTreeTable with some columns hidden and show it down to the
 * sub-BOM level picked in the setting pane. When the leaf option is ticked, they then fetch the
 * leaf usage list from the server and add it after the tree.
 */
package bb.gui.eng.bom;

import bb.common.BB2TimeFactory;
import bb.common.BillOnHandWithPartInfoResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BomFilter;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class BomOnhandUIPrintGenerator extends TemplateGenerator {

    BomOnhandUIPrintSettingPane parent;

    BillOnHandWithPartInfoResult vo;

    private boolean printLeaf;

    private BomOnHandLeafTable listTable = new BomOnHandLeafTable(BomOnHandLeafTable.getColumnDefination(),
            false);

    private BigDecimal qty;

    public BomOnhandUIPrintGenerator(BomOnhandUIPrintSettingPane parent) {
        this.parent = parent;
        this.vo = (BillOnHandWithPartInfoResult) parent.getData();
        this.printLeaf = parent.cbPrintLeaf.isSelected();
        // Commas are stripped before parsing, so "1,200" becomes 1200. This is the text in the
        // window field now, not the quantity stored by setVO, and non-numeric text makes the
        // constructor throw.
        this.qty = new BigDecimal(parent.parent.txtQty.getText().replaceAll(",", ""));

        // Hides these columns and copies the sort order of the window's list table, but only when
        // leaves are to be printed.
        if (this.printLeaf) {
            this.listTable.getColumnByName("bb2.text:MRP").setVisible(false);
            this.listTable.getColumnByName("bb2.drawing").setVisible(false);
            this.listTable.getColumnByName("bb2.revision").setVisible(false);
            this.listTable.getColumnByName("bb2.detectionStandard").setVisible(false);
            this.listTable.getColumnByName("bb2.wi").setVisible(false);
            this.listTable.getColumnByName(
                    "bb2.Object:bb.gui.base.WeightUnit(java.lang.Float,java.lang.String):weight+weightUnit")
                    .setVisible(false);

            this.listTable.copyOrderBy(parent.parent.listTable);
        }
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        // Shares the window's quantity field, as the on-screen tree does.
        BomWithInventoryTreeTable table = new BomWithInventoryTreeTable(parent.parent.txtQty, false, true);
        table.getColumnByName("bb2.bill").setVisible(false);
        table.getColumnByName("bb2.text:MRP").setVisible(false);
        table.getColumnByName("bb2.detectionStandard").setVisible(false);
        table.getColumnByName("bb2.wi").setVisible(false);
        table.getColumnByName("replace").setVisible(false);
        table.setRoot(vo, true);
        // The level comes from the combo box, which holds the values 1 to 10.
        int level = ((Integer) parent.cbLevel.getSelectedItem()).intValue();
        // Expands from the first root element only, down to the chosen level.
        ExpandTreeTableUtil.expandChild(table, (BB2Node) table.getDataBox().getRootElements().iterator()
                .next(), level, new BomFilter());

        // itext
        ItextTableBuilder builder = new ItextTableBuilder(document, table);

        PdfPTable pdfTable = builder.getItextTable();
        // iText requires exactly one relative width for each column of the table, in column order.
        pdfTable.setWidths(new float[] { 2.5f, 0.7f, 0.8f, 0.8f, 1.f, 4.5f, 1.f, 1.3f, 1.3f, 1.3f, 1.3f, 1.f,
                1.f, 1.f, 0.8f, 0.7f, 0.7f, 1.f, 0.7f });

        document.add(pdfTable);
        if (printLeaf) {
            // List
            listTable.installTableData(EngServerActionManager.getInstance().getBillItemOnHandUsageResults(
                    vo.getBillPk()), this.qty);
            // Print
            ItextTableBuilder listBbuilder = new ItextTableBuilder(document, listTable) {
                public Font getValueFont() {
                    return PrintConstant.VALUE_FONT_8;
                }

                public Font getColumnFont() {
                    return PrintConstant.TITLE_FONT_8;
                }
            };
            listBbuilder.setPrintBorder(true);

            PdfPTable listPdfTable = listBbuilder.getItextTable();

            // Sixteen relative widths for the columns of the leaf list.
            listPdfTable.setWidths(new float[] { 8, 5, 5, 4, 6, 5, 6, 5, 5, 5, 5, 5, 5, 3, 30, 4 });
            listPdfTable.setSpacingBefore(10);
            document.add(listPdfTable);
        }
    }

    /**
     * Always asks the base generator to rotate the page.
     */
    protected boolean shouldRotate() {
        return true;
    }

    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // The sheet is named after the part number and placed first in the workbook.
        WritableSheet sheet = workbook.createSheet(vo.getPartPk().getPartNumber(), 0);

        // jxl Labels take column, then row: the date goes in column 6 of row 0, and the title goes
        // in column 3 of row 1.
        Label lbDate = new Label(6, 0, EngineeringUtil.getString("BOMWhereUsedPrintGenerator.PrintDate") + " "
                + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()), getFont8());
        sheet.addCell(lbDate);
        Label lbTitle = new Label(3, 1, ClientContext.getCompany().toUpperCase() + " "
                + EngineeringUtil.getString("BomOnhandUI.Title"), getFont8());
        sheet.addCell(lbTitle);

        // The spreadsheet tree hides fewer columns than the PDF one; the bill and replace columns
        // stay visible here.
        BomWithInventoryTreeTable table = new BomWithInventoryTreeTable(parent.parent.txtQty, false, true);
        table.getColumnByName("bb2.text:MRP").setVisible(false);
        table.getColumnByName("bb2.detectionStandard").setVisible(false);
        table.getColumnByName("bb2.wi").setVisible(false);
        table.setRoot(vo, true);

        int[] width = { 20, 5, 5, 5, 6, 30, 7, 8, 8, 8, 8, 8, 8, 4, 4, 4, 4, 8 };
        for (int i = 0; i < width.length; i++) {
            sheet.setColumnView(i, width[i]);
        }
        // The tree starts on row 3, and the returned row is where the next content can go; the
        // list is placed two rows below it.
        int row = XlsPrintUtil.addTreeTableToSheet(sheet, 3, table, ((Integer) parent.cbLevel
                .getSelectedItem()).intValue());

        if (printLeaf) {
            row += 2;
            listTable.installTableData(EngServerActionManager.getInstance().getBillItemOnHandUsageResults(
                    vo.getBillPk()), this.qty);

            XlsPrintUtil.addTableToSheet(sheet, row, listTable, this);

        }

    }

}
