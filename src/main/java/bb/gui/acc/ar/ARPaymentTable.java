/*
 * Table of payments posted to a receivable: ledger transaction link, type, amount received, check
 * number, date paid and an editable comment. A void column is added only for on-screen AR tables.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.GLTypeRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.VoidARGLRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * 客户入账列表 Used to show the AR payments
 */
@SuppressWarnings("unchecked")
public class ARPaymentTable extends HyperElementTable
{

	/**
	 * Builds the on-screen form of the table, never the print form.
	 */
	public ARPaymentTable(String type)
	{
		this(false,type);
	}

	public ARPaymentTable(boolean isPrint,String type)
	{
		final ArrayList<ElementAttribute> attributes=new ArrayList<ElementAttribute>();

		attributes.add(HyperElementTable
				.createClientProperty("bb2.transactionNumber",
						AccountingUtil.getString("ARpayment.GeneralLedger"),
						false,new GeneralLedgerRenderer()));
		attributes.add(HyperElementTable
				.createClientProperty("bb2.transactionType",
						AccountingUtil.getString("ARPayment.TransactionType"),
						false,new GLTypeRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.received",
				AccountingUtil.getString("ARPayment.Received"),false,
				BigDecimal.class));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.checkNumber",
				AccountingUtil.getString("ARpayment.CheckNumber"),false,
				new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty(
				"bb2.transactionDate",
				AccountingUtil.getString("ARpayment.DatePaid"),false,
				new DateRenderer()));
		// Comments is the only column created with the editable flag set.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.comments",
				AccountingUtil.getString("ARpayment.Comment"),true));
		// The void action is left out of printed tables and of any type other than "AR", matched
		// without regard to case.
		if(!isPrint&&"AR".equalsIgnoreCase(type))
		{
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.text:void",AccountingUtil.getString("Appayment.Void"),
					false,new VoidARGLRenderer()));
		}

		registerElementClassAttributes(BB2Node.class,attributes);
		initExtendColumn();
	}
}
