/*
 * Defines the columns of a table that lists invoice line items for accounts receivable aging. The
 * constructor builds one ElementAttribute per column, pairing a "bb2." property key with a
 * localized header from AccountingUtil and, for most columns, a renderer for dates, numbers or
 * referenced records. It then registers the list for BB2Node rows and sets up the extended column.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.SORenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * AR Aging items' table
 * 
 */
public class ARAgingItemsTable extends HyperElementTable
{
  public ARAgingItemsTable()
  {
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    // Each entry passes the property key, the localized header, false, and an optional renderer;
    // the attributes are added in this sequence, one per column.
    attributes.add(createClientProperty("bb2.dateInvoiced", AccountingUtil.getString("InvoiceItemListResult.DateInvoiced"), false, new DateRenderer()));
    attributes.add(createClientProperty("bb2.payDate", AccountingUtil.getString("InvoiceItemListResult.DueDate"), false, new DateRenderer()));
    attributes.add(createClientProperty("bb2.paidDate", AccountingUtil.getString("InvoiceItemListResult.PaidDate"), false, new DateRenderer()));
    attributes.add(createClientProperty("bb2.invoiceNumber", AccountingUtil.getString("InvoiceItemListResult.Invoice"), false, new InvoiceRenderer()));
    attributes.add(createClientProperty("bb2.salesOrderNumber", AccountingUtil.getString("InvoiceItemListResult.SO"), false, new SORenderer()));
    attributes.add(createClientProperty("bb2.invoiceItemNumber", AccountingUtil.getString("InvoiceItemListResult.Item"), false, new CenteredRenderer()));
    // This key differs in form from the plain "bb2.name" keys: it names a class and joins three
    // fields with "+", and BB2PartRenderer draws the value.
    attributes.add(createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", AccountingUtil.getString("InvoiceItemListResult.Part"), false,
        new BB2PartRenderer()));
    // With no renderer argument, this column gets whatever the shorter createClientProperty
    // overload supplies. Country, state, margin and margin percent are built the same way.
    attributes.add(createClientProperty("bb2.description", AccountingUtil.getString("InvoiceItemListResult.Description"), false));
    attributes.add(createClientProperty("bb2.qtyOrdered", AccountingUtil.getString("InvoiceItemListResult.QtyOrdered"), false, new NumberRenderer()));
    attributes.add(createClientProperty("bb2.qtyShipped", AccountingUtil.getString("InvoiceItemListResult.QtyShipped"), false, new NumberRenderer()));
    // Unit price is the only column given ControlledDecimalRenderer, while extended price uses
    // NumberwithTwoRenderer.
    attributes.add(createClientProperty("bb2.unitPrice", AccountingUtil.getString("InvoiceItemListResult.PriceUnit"), false, new ControlledDecimalRenderer()));
    attributes.add(createClientProperty("bb2.taxRate", AccountingUtil.getString("InvoiceItemListResult.TaxRate"), false, new NumberRenderer()));
    attributes.add(createClientProperty("bb2.dicount", AccountingUtil.getString("InvoiceItemListResult.Disc"), false, new NumberRenderer()));
    attributes.add(createClientProperty("bb2.extPrice", AccountingUtil.getString("InvoiceItemListResult.ExtPrice"), false, new NumberwithTwoRenderer()));
    // Customer and ship-to IDs both go through CVAddressRenderer, so both show as address
    // references rather than raw IDs.
    attributes.add(createClientProperty("bb2.customerId", AccountingUtil.getString("InvoiceItemListResult.Customer"), false, new CVAddressRenderer()));
    attributes.add(createClientProperty("bb2.shipToId", AccountingUtil.getString("InvoiceItemListResult.ShipToID"), false, new CVAddressRenderer()));
    attributes.add(createClientProperty("bb2.shipToCountry", AccountingUtil.getString("InvoiceItemListResult.ShipToCountry"), false));
    attributes.add(createClientProperty("bb2.shipToState", AccountingUtil.getString("InvoiceItemListResult.ShipToState"), false));
    attributes.add(createClientProperty("bb2.customerPo", AccountingUtil.getString("InvoiceItemListResult.CustomerPO"), false, new CenteredRenderer()));
    attributes.add(createClientProperty("bb2.creditAccount", AccountingUtil.getString("InvoiceItemListResult.CreditAccount"), false, new ChartOfAccountRenderer()));
    attributes.add(createClientProperty("bb2.companyUnitId", AccountingUtil.getString("InvoiceItemListResult.CompanyUnit"), false, new CompanyUnitRenderer()));
    attributes.add(createClientProperty("bb2.status", AccountingUtil.getString("InvoiceItemListResult.Status"), false, new CenteredRenderer()));
    attributes.add(createClientProperty("bb2.margin", AccountingUtil.getString("InvoiceItemListResult.Margin"), false));
    attributes.add(createClientProperty("bb2.marginPercent", AccountingUtil.getString("InvoiceItemListResult.MarginPercent"), false));
    // Registration happens only after the list is complete, so every column above is bound to
    // BB2Node rows together.
    registerElementClassAttributes(BB2Node.class, attributes);
    // Called after registration, in the same order createTable in ARAgingListUI uses for its
    // table.
    initExtendColumn();
  }
}
