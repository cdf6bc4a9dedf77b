/*
 * Table of aging rows at invoice level. The constructor lists the column attributes in display
 * order: customer, name, currency, invoice number and date, due date, customer PO, then the total,
 * paid and balance amounts. Each column maps a client property key to a localized header and a
 * renderer chosen for its data, such as dates, two-place numbers, or address, invoice and PO
 * values. When built for screen rather than print, a Detail column rendered with the customer
 * statement renderer is appended last. The list is registered for BB2Node elements before the
 * extension columns are set up, so rows of that node type pick up these columns.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.ARCustomerStatementRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.PoRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class ARAgingInvoiceTable extends HyperElementTable
{
	
	/**
	 * isPrint controls only whether the trailing Detail column is present; every other column is
	 * the same in both modes.
	 */
	@SuppressWarnings("unchecked")
	public ARAgingInvoiceTable(boolean isPrint)
	{
		// The order of additions is the order of the columns.
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();


		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.CustomerId", AccountingUtil.getString("ARAgingInvoiceByIdListUI.CustomerID"), false, new CVAddressRenderer()));//$NON-NLS-1$ //$NON-NLS-2$
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.CustomerName", AccountingUtil.getString("ARAgingInvoiceByIdListUI.Customer"), false, new CenteredRenderer()));//$NON-NLS-1$ //$NON-NLS-2$
		
		attributes
		.add(HyperElementTable
				.createClientProperty(
						"bb2.Currency", AccountingUtil.getString("ARAgingInvoiceByIdListUI.Currency"), false, new CenteredRenderer()));//$NON-NLS-1$ //$NON-NLS-2$
		
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.ArApNumber", AccountingUtil.getString("ARAgingInvoiceByIdListUI.Invoice"), false, new InvoiceRenderer()));//$NON-NLS-1$ //$NON-NLS-2$
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.ArApDate", AccountingUtil.getString("ARAgingInvoiceByIdListUI.DateInv"), false, new DateRenderer()));//$NON-NLS-1$ //$NON-NLS-2$
		
		
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.PayDate", AccountingUtil.getString("ARAgingInvoiceByIdListUI.DueDate"), false, new DateRenderer()));//$NON-NLS-1$ //$NON-NLS-2$
		
	
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.PoNumber", AccountingUtil.getString("ARAgingInvoiceByIdListUI.CustomerPO"), false, new PoRenderer()));//$NON-NLS-1$ //$NON-NLS-2$
		
		
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.ArApTotal", AccountingUtil.getString("ARAgingInvoiceByIdListUI.TotalDue"), false, new NumberwithTwoRenderer()));//$NON-NLS-1$ //$NON-NLS-2$
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.Paid", AccountingUtil.getString("ARAgingInvoiceByIdListUI.AmtPaid"), false, new NumberwithTwoRenderer()));//$NON-NLS-1$ //$NON-NLS-2$
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.Due", AccountingUtil.getString("ARAgingInvoiceByIdListUI.BalDue"), false, new NumberwithTwoRenderer()));//$NON-NLS-1$ //$NON-NLS-2$

		// The Detail column uses the longer createClientProperty overload with two extra flags,
		// false and true, and is added only when the table is not built for printing.
		if (!isPrint)
		{

			// detail
			attributes
					.add(HyperElementTable
							.createClientProperty(
									"bb2.text:Detail", AccountingUtil.getString("ARAgingInvoiceByIdListUI.Detail"), false, new ARCustomerStatementRenderer(), false, true));//$NON-NLS-1$ //$NON-NLS-2$
		}

		// The attributes are registered before initExtendColumn runs, so the extension step sees
		// the complete column list.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
	}


}
