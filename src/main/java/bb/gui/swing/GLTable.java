/*
 * Builds a hyper table of general-ledger transactions for BB2Node elements: each column binds a
 * "bb2." client property to a translated title and, for most, a renderer, and the constructor
 * registers the list for that class before extending the columns.
 */
package bb.gui.swing;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.renderer.CVAddressWithAllRenderer;
import bb.gui.swing.renderer.GLCatAndSequenceRenderer;
import bb.gui.swing.renderer.GLTypeRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.OrderRenderer;
import bb.gui.swing.renderer.ShipperRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * The general-ledger transactions of an order, eleven columns. The order type picks the order
 * column: "SO" shows the sales order, the others ("AR", "ARP") the invoice.
 */
public class GLTable extends HyperElementTable {

	public GLTable(String orderType) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(createClientProperty("bb2.transactionNumber", AccountingUtil.getString("GLRelatedTransactionTable.GL"), false, new GeneralLedgerRenderer()));
		// The key names GLCatAndSequence together with the glCategory, categorySequence and
		// transactionNumber fields, and the column has its own renderer.
		attributes.add(createClientProperty("bb2.Object:bb.common.GLCatAndSequence:glCategory+categorySequence+transactionNumber",
				AccountingUtil.getString("GLRelatedTransactionTable.Sequence"), false, new GLCatAndSequenceRenderer()));
		attributes.add(createClientProperty("bb2.transactionType", AccountingUtil.getString("GLRelatedTransactionTable.Type"), false, new GLTypeRenderer()));
		// Description is the one column given true in place of a renderer.
		attributes.add(createClientProperty("bb2.Description", AccountingUtil.getString("GLRelatedTransactionTable.Description"), false, true));
		attributes.add(createClientProperty("bb2.transactionDate", AccountingUtil.getString("GLRelatedTransactionTable.Date"), false, new DateRenderer()));
		// Only the exact string "SO" picks the sales order column; any other type, null included,
		// gets the invoice column, so the table always has eleven columns.
		if ("SO".equals(orderType)) {
			attributes.add(createClientProperty("bb2.salesOrderNumber", AccountingUtil.getString("GLRelatedTransactionTable.SO"), false, new OrderRenderer()));
		} else {
			attributes.add(createClientProperty("bb2.invoiceNumber", AccountingUtil.getString("GLRelatedTransactionTable.AR"), false, new InvoiceRenderer()));
		}
		attributes.add(createClientProperty("bb2.shipperNumber", AccountingUtil.getString("GLRelatedTransactionTable.Shipper"), false, new ShipperRenderer()));
		attributes.add(createClientProperty("bb2.customerId", AccountingUtil.getString("GLRelatedTransactionTable.customerId"), false, new CVAddressWithAllRenderer()));
		// Paid and received use NumberwithTwoRenderer; the cashier column, keyed on
		// lastChangeUser, has no renderer.
		attributes.add(createClientProperty("bb2.paid", AccountingUtil.getString("GLRelatedTransactionTable.Paid"), false, new NumberwithTwoRenderer()));
		attributes.add(createClientProperty("bb2.received", AccountingUtil.getString("GLRelatedTransactionTable.Received"), false, new NumberwithTwoRenderer()));
		attributes.add(createClientProperty("bb2.lastChangeUser", AccountingUtil.getString("GLRelatedTransactionTable.Cashier"), false));
		// Registration comes after the list is complete, and initExtendColumn runs last, after the
		// attributes are registered.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
	}
}
