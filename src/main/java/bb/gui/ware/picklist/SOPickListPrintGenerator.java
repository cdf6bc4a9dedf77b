/*
 * Prints a sales order pick list from the tree table of a PickListForSODetailUI, as PDF through
 * iText or as a spreadsheet through jxl. For PDF, addItemTable calls addNewLayer. That method
 * prints the selected rows of one tree level as a table, then calls itself on the children of each
 * selected BOM row, each time on a new page. For XLS, addXLSData copies the whole tree with
 * addNode into a temporary table and writes it in one pass. Both paths apply the same
 * zero-quantity filter from the settings pane.
 */
package bb.gui.ware.picklist;

import bb.common.BomPickListItemResult;
import bb.common.SoPickListResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ReflectUtil;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.ExpandFilter;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.List;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class SOPickListPrintGenerator extends TemplateGenerator {

    /**
     * Taken from the settings pane; its sales order number fills the PDF titles and the sheet
     * name.
     */
    private SoPickListResult vo;
    SOPicklistPrintSettingPane pane;
    PickListForSODetailUI parent;
    PickListForBOMTreeTable table;
    /**
     * The on-screen table's root elements, taken once in the constructor and walked by both
     * outputs.
     */
    List rootList;

    public SOPickListPrintGenerator(PickListForSODetailUI parent, SOPicklistPrintSettingPane settingPane) {
        this.vo = (SoPickListResult) settingPane.getData();
        this.pane = settingPane;
        this.parent = parent;
        this.table = parent.table;
        rootList = table.getDataBox().getRootElements();
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
        // With no root rows, no table, title or signature is added.
        if (rootList == null || rootList.isEmpty()) {
            return;
        }
        addNewLayer(document, rootList, null, false);
    }

    /**
     * Prints one tree level and then its BOM sublevels. parentNode is null at the top; on deeper
     * calls it is the BOM row whose children are in rootList.
     */
    private void addNewLayer(Document document, List rootList, BB2Node parentNode, boolean isChild) throws DocumentException {
        // The chosen level is reduced by one before it is used as the expansion depth, so choosing
        // "3" expands two levels below each row. A non-numeric choice throws
        // NumberFormatException.
        int level = Integer.valueOf((pane.txtLevel.getSelectedItem().toString())).intValue() - 1;
        // The set keeps insertion order and drops repeats, so the selected parent is listed once,
        // first, even though it is added for every selected child.
        HashSet<BomPickListItemResult> result = new LinkedHashSet<BomPickListItemResult>();
        ArrayList<BB2Node> bomList = new ArrayList<BB2Node>();
        for (int i = 0; i < rootList.size(); i++) {
            BB2Node n = (BB2Node) rootList.get(i);
            if (n.isSelected()) {
                if (parentNode != null && parentNode.isSelected()) {
                    result.add((BomPickListItemResult) parentNode.getUserObject());
                }
                Object o = n.getUserObject();
                BomPickListItemResult item = (BomPickListItemResult) o;
                // With the txtPrintQtyItem option off, only rows whose requested quantity is above
                // zero are printed. For example, a quantity of 0 is skipped.
                if (pane.txtPrintQtyItem.getValue() || item.getQtyRequested().compareTo(BigDecimal.ZERO) > 0) {
                    result.add(item);
                }
                // This check sits outside the quantity filter, so a BOM row that is not printed
                // still gets its children printed as their own layer.
                if (isBom(item)) {
                    bomList.add(n);
                }
            }
        }
        // Returning here also skips the recursion below, so children of BOM rows in an unprinted
        // level are never printed.
        if (result.size() == 0) {
            return;
        }

        PickListForBOMTreeTable itemTable = new PickListForBOMTreeTable();
        itemTable.getColumnByName("bb2.partPk.partType").setVisible(false);
        itemTable.getColumnByName("bb2.dwg").setVisible(false);
        itemTable.getColumnByName("bb2.bom").setVisible(false);
        // The listener is attached before installTableData, so every row loaded next gets the
        // qtyPicked property set to a space, a line break and a space.
        itemTable.getDataBox().addDataBoxListener(new DataBoxListener() {

            public void elementAdded(DataBoxEvent evt) {

                evt.getElement().putClientProperty("qtyPicked", " \n ");
            }

            public void elementRemoved(DataBoxEvent evt) {
            }

            public void elementsCleared(DataBoxEvent evt) {
            }
        });
        itemTable.installTableData(result);
        // Rows expand only when their "bom" bean value is non-empty. If reflection fails, the
        // error is shown and the row stays closed.
        ExpandFilter filter = new ExpandFilter() {

            @Override
            public boolean isExpandable(Element element) {
                try {
                    String bill = (String) ReflectUtil.getObjectBeanValue(element.getUserObject(),
                            "bom");
                    return bill != null && !"".equalsIgnoreCase(bill);
                } catch (Exception e) {
                    ClientUtil.showException(SOPickListPrintGenerator.this.parent, e);
                }
                return false;
            }
        };
        Iterator<BB2Node> it = itemTable.getDataBox().getRootElements().iterator();
        while (it.hasNext()) {
            BB2Node n = it.next();
            ExpandTreeTableUtil.expandChild(itemTable, n, level, filter);
        }
        // The on-screen sort order is copied, so printed rows follow the order the user sees.
        itemTable.copyOrderBy(table);
        ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
        PdfPTable itemsTable = builder.getItextTable();
        // Ten relative widths; the PDF table must have exactly ten columns for this call to
        // succeed.
        itemsTable.setWidths(new int[]{10, 4, 4, 8, 25, 8, 8, 8, 8, 10});
        if (isChild) {
            document.newPage();
        }
        // Order per level: title, table, every descendant level, then the signature. A level's
        // signature therefore comes after all its child pages.
        addTitle(document);
        document.add(itemsTable);
        for (int i = 0; i < bomList.size(); i++) {
            BB2Node node = bomList.get(i);
            List list = node.getChildren();
            this.addNewLayer(document, list, node, true);
        }
        addSignature(document);
    }

    /**
     * A row counts as a BOM when its bom field is not empty according to ClientUtil.stringIsEmpty.
     */
    public static boolean isBom(BomPickListItemResult item) {
        if (ClientUtil.stringIsEmpty(item.getBom())) {
            return false;
        }
        return true;
    }

    private void addSignature(Document document) throws DocumentException {
        // A signature label, a blank line to sign on, a date label and a second blank line,
        // aligned right.
        Paragraph signGar = new Paragraph();
        signGar.add(getPhraseFromText(WareHouseUtil.getString("BOMPickListPrintGeneratorForWI.Sign"),
                PrintConstant.COLUMN_FONT));
        signGar.add(getPhraseFromText("____________________________", PrintConstant.COLUMN_FONT));
        signGar.add(getPhraseFromText(
                WareHouseUtil.getString("BOMPickListPrintGeneratorForWI.SignDate"),
                PrintConstant.COLUMN_FONT));
        signGar.add(getPhraseFromText("____________________________", PrintConstant.COLUMN_FONT));
        // right aligned
        signGar.setAlignment(Paragraph.ALIGN_RIGHT);
        document.add(signGar);
    }

    private void addTitle(Document document) throws DocumentException {
        // The title is the pick-list label followed by the sales order number.
        Paragraph titleGar = new Paragraph();
        titleGar.add(getPhraseFromText(WareHouseUtil.getString("BOMPicklistPrintSettingPane.SOPickListPrint"),
                PrintConstant.COLUMN_FONT));
        titleGar.add(getPhraseFromText(vo.getSalesOrderNumber(), PrintConstant.COLUMN_FONT));
        // centered
        titleGar.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(titleGar);
    }

    @Override
    protected PdfPageEventHelper getPageEvent() {
        PrintPageEvents pageEvent = new PrintPageEvents(false, false);
        return pageEvent;
    }

    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // The sheet is named after the sales order number and placed first in the workbook.
        WritableSheet sheet = workbook.createSheet(vo.getSalesOrderNumber(), 0);
        {
            // The title goes in the top-left cell: column 0, row 0.
            WritableCell label = new Label(0, 0, WareHouseUtil.getString("BOMPicklistPrintSettingPane.SOPickListPrint")
                    + " " + vo.getSalesOrderNumber(), getFont8());
            sheet.addCell(label);
        }
        {
            int[] width = new int[]{10, 4, 4, 8, 20, 6, 6, 6, 6, 6};
            for (int i = 0; i < width.length; i++) {
                // Each width is multiplied by 1.5 and truncated. For example, 20 becomes 30 and 4
                // becomes 6.
                sheet.setColumnView(i, (int) (width[i] * 1.5));
            }
        }

        PickListForBOMTreeTable tempTable = new PickListForBOMTreeTable();
        // Unlike the PDF path, every root row is walked whatever its selection state; only the
        // quantity filter removes rows.
        Iterator it = rootList.iterator();
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();
            addNode(tempTable, node, null);
        }
        tempTable.getColumnByName("bb2.partPk.partType").setVisible(false);
        tempTable.getColumnByName("bb2.dwg").setVisible(false);
        tempTable.getColumnByName("bb2.bom").setVisible(false);

        tempTable.copyOrderBy(table);
        // The returned row is used to place the signature labels one row below the written table.
        int row = XlsPrintUtil.addTreeTableToSheet(sheet, 4, tempTable, true);
        row += 1;

        Label label = new Label(4, row, WareHouseUtil.getString("BOMPickListPrintGeneratorForWI.Sign"),
                getFont8());
        sheet.addCell(label);
        label = new Label(6, row, WareHouseUtil.getString("BOMPickListPrintGeneratorForWI.SignDate"),
                getFont8());
        sheet.addCell(label);
    }

    /**
     * Copies node and its subtree into table under parent. Children are visited only when the node
     * itself passes the filter, so a skipped row also drops everything beneath it.
     */
    private void addNode(PickListForBOMTreeTable table, BB2Node node, BB2Node parent) {
        BomPickListItemResult vo = (BomPickListItemResult) node.getUserObject();
        if (pane.txtPrintQtyItem.getValue() || vo.getQtyRequested().compareTo(BigDecimal.ZERO) > 0) {

            BB2Node newNode = new BB2Node();
            newNode.setUserObject(vo);
            newNode.setSelected(node.isSelected());
            newNode.setName(vo.getPartPk().getPartNumber());
            // Each copy is marked as loaded and keeps the source row's selection flag.
            newNode.putClientProperty("isLoaded", Boolean.TRUE);
            table.getDataBox().addElement(newNode);
            if (parent != null) {
                newNode.setParent(parent);
            }
            if (node.childrenSize() > 0) {
                Iterator it = node.getChildren().iterator();
                while (it.hasNext()) {
                    BB2Node child = (BB2Node) it.next();
                    addNode(table, child, newNode);
                }
            }
        }
    }
}
