/*
 * Flat table of AP line items with eleven columns, all registered in the constructor. Each column
 * binds a bb2.* client property to a localized header and a false flag. Every column except the
 * description also gets a renderer: dates for the received and due dates, dedicated renderers for
 * the AP, PO, part and vendor columns, right alignment for the two quantities, and centring for
 * the item number and the due column.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class APAgingItemsTable extends HyperElementTable {
    public APAgingItemsTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        attributes.add(HyperElementTable.createClientProperty("bb2.vendorInvoiceDate", AccountingUtil.getString("APItemListResult.DateReceived"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.payDate", AccountingUtil.getString("APItemListResult.DueDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.apNumber", AccountingUtil.getString("APItemListResult.AP"), false, new APaymentRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ourPoNumber", AccountingUtil.getString("APItemListResult.PO"), false, new PoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.apItemNumber", AccountingUtil.getString("APItemListResult.Item"), false, new CenteredRenderer()));
        // The part column's property key names a class and three fields joined by + and is passed
        // through exactly as written; BB2PartRenderer draws the cell.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", AccountingUtil.getString("APItemListResult.PartNumber"), false, new BB2PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", AccountingUtil.getString("APItemListResult.Description"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.qtyOrdered", AccountingUtil.getString("APItemListResult.QtyOrdered"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.qtyReceived", AccountingUtil.getString("APItemListResult.QtyReceived"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.vendorId", AccountingUtil.getString("APItemListResult.Vendor"), false, new VendorRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.due", AccountingUtil.getString("APItemListResult.Due"), false, new CenteredRenderer()));

        // The columns are registered only for the BB2Node element class, and initExtendColumn runs
        // after that registration.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
