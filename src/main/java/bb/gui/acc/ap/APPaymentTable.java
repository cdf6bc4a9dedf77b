/*
 * Defines the columns of a payment ledger table for BB2Node rows: transaction number, type, paid
 * amount, check number, date paid and comments, each with a localized header and, where given, a
 * renderer or value class. A void column is appended only for the interactive AP variant, and the
 * whole list is registered before initExtendColumn runs.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.GLTypeRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.VoidAPGLRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.ElementAttribute;

public class APPaymentTable extends HyperElementTable {
	public APPaymentTable(String tableType) {
		this(false, tableType);
	}

	public APPaymentTable(boolean isPrintTable, String tableType) {
		ArrayList<ElementAttribute> propertyList = new ArrayList<ElementAttribute>();
		propertyList.add(createClientProperty("bb2.transactionNumber",
				AccountingUtil.getString("Appayment.UtilGeneralLedger"), false, new GeneralLedgerRenderer()));
		propertyList.add(createClientProperty("bb2.transactionType",
				AccountingUtil.getString("ARPayment.TransactionType"), false, new GLTypeRenderer()));

		propertyList.add(createClientProperty("bb2.paid", //
				AccountingUtil.getString("Appayment.Paid"), false, BigDecimal.class));
		propertyList.add(createClientProperty("bb2.checkNumber", //
				AccountingUtil.getString("APCheckPrintGenerator.CheckNumber"), false, new CenteredRenderer()));
		propertyList.add(createClientProperty("bb2.transactionDate", //
				AccountingUtil.getString("Appayment.DatePaid"), false, new DateRenderer()));
		// Comments is the only column created with true as the third argument; every other column
		// here passes false.
		propertyList.add(createClientProperty("bb2.comments", //
				AccountingUtil.getString("Appayment.Comment"), true));
		// The void column is left out of print tables and of any table type other than AP,
		// compared ignoring case, so "ap" also gets it.
		if (!isPrintTable && "AP".equalsIgnoreCase(tableType)) {
			propertyList.add(
					createClientProperty("bb2.text:void", AccountingUtil.getString("Appayment.Void"), false,
							new VoidAPGLRenderer()));
		}
		registerElementClassAttributes(BB2Node.class, propertyList);
		initExtendColumn();
	}
}
