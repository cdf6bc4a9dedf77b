/*
 * Defines the columns of the AP aging invoice table: one attribute per column, each bound to a
 * client property key, a localized header and a renderer, then registered for BB2Node elements.
 * The isPrint flag decides whether a trailing Detail column is added, so the print table registers
 * eleven attributes and the screen table twelve.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.APVenderStatementRenderer;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class APAgingInvoiceTable extends HyperElementTable {

    public APAgingInvoiceTable(boolean isPrint) {
        ArrayList attributes = new ArrayList();
        // Each column passes the client property key, a header from AccountingUtil, false, and a
        // renderer suited to the value: DateRenderer for the two dates, NumberwithTwoRenderer for
        // the three amounts, CenteredRenderer for plain text.
        attributes.add(HyperElementTable.createClientProperty("bb2.CustomerId", AccountingUtil.getString("APAgingReportPrintGenerator.VendorID"),
                false,new VendorRenderer()));
          ElementAttribute att = HyperElementTable.createClientProperty("bb2.CustomerName", AccountingUtil.getString("APAgingReportPrintGenerator.Vendor"),
                false,new CenteredRenderer());
         attributes.add(att);
        attributes.add(HyperElementTable.createClientProperty("bb2.Currency", AccountingUtil.getString("APAgingReportPrintGenerator.Currency"), false,new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ArApNumber", AccountingUtil.getString("APAgingReportPrintGenerator.AP"), false,new APaymentRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.vendorInvoice", AccountingUtil.getString("APItemListResult.VendorInvoice"), false,new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ArApDate", AccountingUtil.getString("APAgingReportPrintGenerator.DateInv"), false,new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.PayDate", AccountingUtil.getString("APAgingReportPrintGenerator.DueDate"), false,new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.PoNumber", AccountingUtil.getString("APAgingReportPrintGenerator.OurPO"), false,new PoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ArApTotal", AccountingUtil.getString("APAgingReportPrintGenerator.TotalDue"), false,new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Paid", AccountingUtil.getString("APAgingReportPrintGenerator.AmtPaid"), false,new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Due", AccountingUtil.getString("APAgingReportPrintGenerator.BalDue"), false,new NumberwithTwoRenderer()));
        // Only the on-screen table gets the Detail column; APAgingInvoiceByIdListUI builds this
        // table with isPrint false.
        if (!isPrint){
                attributes.add(HyperElementTable.createClientProperty("bb2.text:Detail", AccountingUtil.getString("APAgingInvoiceByIdListUI.Detail"), false,
                new APVenderStatementRenderer(), false, true));
           }
        // Registered once, after the list is complete, for BB2Node elements.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }

}
