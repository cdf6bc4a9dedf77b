/*
 * Abstract paged list of material data grouped by BOM, shown as a two-level tree table. Each
 * PartMaterialBomListResult becomes a parent node and its items become child nodes. Subclasses
 * supply the server queries, counts and quick-search methods. This class supplies the table, the
 * action manager, and custom PDF and Excel output. Both print paths work the same way: build a new
 * table, hide the material column and fetch every selected page again with the current sort. They
 * then expand the tree and render it under the chosen print locale, restoring the previous locale
 * afterwards.
 */
package bb.gui.eng.material;

import bb.common.PartMaterialBomListResult;
import bb.common.PartMaterialListResult;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConfigParameters;
import bb.gui.print.PrintPage;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperTTreeTable;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import jxl.write.WritableSheet;

import twaver.table.TTable;

public abstract class MaterialBomListUI extends AbstractListUI {

    public MaterialBomListUI() {
    }

    @Override
    protected AbstractActionManager createActionManager() {
        // Row actions go through MaterialActionManager, which casts the selected row to
        // PartMaterialListResult.
        return new MaterialActionManager(this);
    }

    @Override
    protected Class getVOClass() {
        return PartMaterialBomListResult.class;
    }

    @Override
    protected TTable createTable() {
        HyperTTreeTable table = new HyperTTreeTable() {

            @Override
            protected void setData(Object data) {
                // Anything other than a Collection leaves the table without rows.
                if (!(data instanceof Collection)) {
                    return;
                }
                Collection items = (Collection) data;
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    PartMaterialBomListResult vo = (PartMaterialBomListResult) it.next();
                    BB2Node node = new BB2Node();
                    node.setName(vo.getPartPk().getPartNumber());
                    node.setUserObject(vo);
                    this.getDataBox().addElement(node);
                    // Each child is added to the data box and also linked under its parent node,
                    // so it shows nested; a null or empty item list leaves the parent without
                    // children.
                    Collection childItems = vo.getItems();
                    if (childItems != null && childItems.size() > 0) {
                        Iterator iit = childItems.iterator();
                        while (iit.hasNext()) {
                            PartMaterialListResult childVo = (PartMaterialListResult) iit.next();
                            BB2Node childNode = new BB2Node();
                            childNode.setName(childVo.getPartPk().getPartNumber());
                            childNode.setUserObject(childVo);
                            this.getDataBox().addElement(childNode);
                            node.addChild(childNode);
                        }
                    }
                }
            }
        };

        table.setElementIconGenerator();
        table.setEditable(false);
        table.registerElementClassXML(BB2Node.class, "/bb/gui/conf/resource/PartMaterialBomListResultNode.xml");
        table.setElementClass(BB2Node.class);
        // The tree column header is set again after initExtendColumn, so the localized part-number
        // label is the one that remains.
        table.getColumnByName("table.column.tree").setDisplayName(" ");
        table.getColumnByName("table.column.tree").setPreferredWidth(150);
        // With the root hidden, the BOM parent nodes appear as the top rows.
        table.getTree().setRootVisible(false);
        table.initExtendColumn();
        table.getColumnByName("table.column.tree").setDisplayName(
                EngineeringUtil.getString("BomTTreeTable.PartNumber"));
        return table;
    }

    @Override
    public boolean isCustomPrint() {
        // Marks this list as custom-printed; its printed content comes from addPdfContent and
        // addXlsContent below.
        return true;
    }

    @Override
    public void addPdfContent(Document document, PrintConfigParameters printParas) throws Exception {
        // A new table is built so that hiding the material column does not change the table shown
        // on screen.
        HyperTTreeTable table = (HyperTTreeTable) createTable();

        //hide the material column in the printout
        table.getColumnByName("bb2.text:MATERIAL").setVisible(false);

        ItextTableBuilder builder = new ItextTableBuilder(document, table);
        ArrayList data = new ArrayList();

        int pageLength = this.getPagingPane().getPageLength();

        for (PrintPage page : printParas.getSelectedPages()) {
            // Page bounds become a record range; with a page length of 50 and a selected page
            // running from 2 to 3, start is 100 and length is 2 * 50 = 100.
            int start = page.getStart() * pageLength;
            int length = (page.getEnd() - page.getStart() + 1) * pageLength;
            Collection thisPageRecords = null;
            try {
                // The current sort is applied before each query so the printed order matches the
                // list.
                setOrderBY();
                // In quick-search mode the records come from the search-text query, so the
                // printout matches what the list is showing.
                if (!isOnQuickSearchUI()) {
                    thisPageRecords = queryFromServer(start, length);
                } else {
                    thisPageRecords = getDataOnQuickSearch(getSearchText(), start, length);
                }
            } catch (ServerActionException ex1) {
                throw ex1;
            }
            // If the query throws, the exception is passed on to the caller.
            data.addAll(thisPageRecords);
        }
        // Records from all selected pages are installed at once and then fully expanded, so every
        // child row is printed.
        table.installTableData(data);
        table.getTree().expandAll();

        // The locale is switched only while the table is rendered, so headers come out in the
        // chosen print language. It is restored even if rendering throws.
        Locale oldLocale = ClientContext.getLocale();
        ClientContext.setLocale(printParas.getSelectedLocale());
        try {
            PdfPTable pTable = builder.getItextTable();
            // Twelve relative widths, one per printed column; iText's setWidths requires the array
            // length to match the table's column count.
            pTable.setWidths(new float[]{15, 5, 5, 5, 30, 8, 5, 8, 8, 8, 6.5f, 6.5f});
            document.add(pTable);
        } finally {
            ClientContext.setLocale(oldLocale);
        }
    }

    @Override
    public void addXlsContent(WritableSheet sheet, PrintConfigParameters printParas,
            int currentRow) throws Exception {
        // Same flow as the PDF path: a new table with the material column hidden, filled from
        // every selected page.
        HyperTTreeTable table = (HyperTTreeTable) createTable();

        //hide the material column in the printout
        table.getColumnByName("bb2.text:MATERIAL").setVisible(false);

        ArrayList data = new ArrayList();

        int pageLength = this.getPagingPane().getPageLength();

        for (PrintPage page : printParas.getSelectedPages()) {
            // Same record-range arithmetic as the PDF path.
            int start = page.getStart() * pageLength;
            int length = (page.getEnd() - page.getStart() + 1) * pageLength;
            Collection thisPageRecords = null;
            try {
                setOrderBY();
                if (!isOnQuickSearchUI()) {
                    thisPageRecords = queryFromServer(start, length);
                } else {
                    thisPageRecords = getDataOnQuickSearch(getSearchText(), start, length);
                }
            } catch (ServerActionException ex1) {
                throw ex1;
            }
            data.addAll(thisPageRecords);
        }
        table.installTableData(data);
        table.getTree().expandAll();

        // The print locale is switched only while the sheet is written, and it is restored in the
        // finally block even if writing fails.
        Locale oldLocale = ClientContext.getLocale();
        ClientContext.setLocale(printParas.getSelectedLocale());
        try {
            XlsPrintUtil.addTreeTableToSheet(sheet, currentRow, table, false);
            // Column widths for the first twelve sheet columns; setColumnView takes whole numbers,
            // so the PDF's 6.5 becomes 6 here.
            int[] widths = {15, 5, 5, 5, 30, 8, 5, 8, 8, 8, 6, 6};
            for (int i = 0; i < widths.length; i++) {
                sheet.setColumnView(i, widths[i]);
            }
        } finally {
            ClientContext.setLocale(oldLocale);
        }
    }
}
