/*
 * A table of ledger transaction lines with an amount column headed Debit or Credits, chosen by the
 * constructor argument. prepareRenderer colours the amount cell red, with the cause as tooltip,
 * for rows whose result has its alarm set, and white otherwise.
 */
package bb.gui.acc.ap;

import bb.common.AccountsCreditDebitListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.GLTypeRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class ARAPDebitCreditTable extends HyperElementTable {

	/**
	 * isDebit changes only the header text of the amount column; the bound property is
	 * bb2.creditDebit either way.
	 */
	public ARAPDebitCreditTable(boolean isDebit) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty(
	              "bb2.transactionNo", AccountingUtil
			                    .getString("AccountsCreditDebitListResult.Tran"), false,
				new GeneralLedgerRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.transactionDate", AccountingUtil
							.getString("AccountsCreditDebitListResult.Date"), false,
				new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.transactionType", AccountingUtil
							.getString("AccountsCreditDebitListResult.Type"), false,
				new GLTypeRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.accountNumber", AccountingUtil
							.getString("AccountsCreditDebitListResult.Acct"), false,
				new ChartOfAccountRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.creditDebit", isDebit ?
								   AccountingUtil.getString("AccountsCreditDebitListResult.Debit") :
								   AccountingUtil.getString("ARInvoiceDebCrePane.Credits") , false, new NumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.description", AccountingUtil
							.getString("AccountsCreditDebitListResult.Description"), false, true));

		this.registerElementClassAttributes(BB2Node.class, attributes);

		this.initExtendColumn();
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row,
			int col) {
		Component component =
			super.prepareRenderer(renderer, row, col);
		// Column 4 is the fifth attribute registered, the creditDebit amount; rows are expected to
		// hold AccountsCreditDebitListResult objects.
		if (col == 4) {
			AccountsCreditDebitListResult result
  			= (AccountsCreditDebitListResult) getElementByRowIndex(row).
			                                                            getUserObject();
			// Swing reuses one renderer component across cells, so the white background is set
			// before preparing again, keeping a red from an alarmed row off this cell.
			if (!result.getAlarmValue())
		    {
		    	component.setBackground(Color.white);
		        return super.prepareRenderer(renderer, row, col);
		    }
			// Alarmed rows get a red amount cell, with the result's cause as tooltip.
			component.setBackground(Color.red);
			((JComponent)component).setToolTipText(result.getCause());
		}
		return component;
	}
}
