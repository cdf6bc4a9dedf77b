/*
 * Declares the columns of the invoice table in the statement totals window and registers them for
 * BB2Node elements. Each column binds the client property "bb2." plus its key, a header looked up
 * under "CustomerStatementTotalTable." plus its display name, and a renderer given by class name;
 * both totals use the two-decimal renderer.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.SORenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CustomerStatementTotalTable extends HyperElementTable {

    public CustomerStatementTotalTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        att.add(getElementAttribute("invoiceNumber", "InvoiceNumber", InvoiceRenderer.class.getName()));
        att.add(getElementAttribute("adate", "Adate", TimeRenderer.class.getName() + "@false"));
        att.add(getElementAttribute("salesman", "Salesman", CenteredRenderer.class.getName()));
        att.add(getElementAttribute("salesOrderNumber", "SalesOrderNumber", SORenderer.class.getName()));
        att.add(getElementAttribute("invoicedBy", "InvoicedBy", CenteredRenderer.class.getName()));
        att.add(getElementAttribute("taxTotal", "TaxTotal", NumberwithTwoRenderer.class.getName()));
        att.add(getElementAttribute("grandTotal", "GrandTotal", NumberwithTwoRenderer.class.getName()));

        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }

    /**
     * Example: key "taxTotal" with display name "TaxTotal" becomes property "bb2.taxTotal" with
     * the header text stored under "CustomerStatementTotalTable.TaxTotal".
     */
    private ElementAttribute getElementAttribute(String key, String displayName, String javaClass) {
        return HyperElementTable.createClientProperty("bb2." + key, getDisplayName(displayName), false, javaClass);
    }

    private String getDisplayName(String displayName) {
        return AccountingUtil.getString("CustomerStatementTotalTable." + displayName);
    }

}
