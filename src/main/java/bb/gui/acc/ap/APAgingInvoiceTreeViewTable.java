/*
 * Shows aging-report rows as a tree table: the tree column holds each node's name, and seven more
 * columns read client properties of BB2Node elements, each with its own renderer. The constructor
 * registers those columns, hides the root, relabels the tree column and turns sorting off.
 * setElements then loads a prepared collection, opens every branch and fits the column widths.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.PoRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import twaver.Element;
import twaver.ElementAttribute;

public class APAgingInvoiceTreeViewTable extends HyperTTreeTable {

    public APAgingInvoiceTreeViewTable() {
        registerElementClassAttributes(BB2Node.class, createTreeTableColumns());
        initExtendColumn();

        getTree().setRootVisible(false);
        setElementIconGenerator();
        setElementClass(BB2Node.class);

        setRowHeight(20);

        getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("APAgingInvoiceTreeViewTable.Category"));

        initExtendColumn();

        // Sorting is off, so rows stay in the order built for setElements: bucket, then customer,
        // then currency, then invoice.
        setSortable(false);
    }

    /**
     * Adds to the existing data box and does not clear it, so a second call shows both sets.
     * expandAll runs after the add so the new branches open, and packColumns then sizes the
     * columns to the loaded text.
     */
    public void setElements(Collection<Element> elements) {
        getDataBox().addElements(elements);
        getTree().expandAll();
        packColumns();
    }

    /**
     * Builds the columns in display order. Each entry binds a bb2.* property key to a localized
     * header, a flag passed as false and a renderer: dates for the two date columns and
     * two-decimal numbers for the three amounts.
     */
    public List<ElementAttribute> createTreeTableColumns() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        attributes.add(HyperElementTable.createClientProperty("bb2.ArApNumber", AccountingUtil.getString("APAgingInvoiceTreeViewTable.OrderNumber"), false, new APaymentRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ArApDate", AccountingUtil.getString("APAgingInvoiceTreeViewTable.VendorInvoiceDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.PayDate", AccountingUtil.getString("ARAgingInvoiceByIdListUI.DueDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.PoNumber", AccountingUtil.getString("APAgingInvoiceTreeViewTable.OurPO"), false, new PoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ArApTotal", AccountingUtil.getString("APAgingInvoiceTreeViewTable.ArApTotal"), false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Paid", AccountingUtil.getString("APAgingInvoiceTreeViewTable.Paid"), false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Due", AccountingUtil.getString("APAgingInvoiceTreeViewTable.Due"), false, new NumberwithTwoRenderer()));

        return attributes;
    }

}
