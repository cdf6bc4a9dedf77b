/*
 * Drives the voucher table pane with no server. It clicks the add button to make empty rows and
 * writes an account and an amount into each row's client properties. It then deletes a selected
 * row and checks the pane's debit and credit totals and the debit and credit objects the table
 * builds. The second test covers a single row that carries both a credit and a debit.
 */
package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;

import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;

import org.junit.Test;

import twaver.Element;

/**
 * The Chinese style's voucher table gets lines by its add button, saved as debits and credits, and
 * a line deleted is not saved.
 */
public class CreditDebitTablePaneTest {

	/**
	 * The same depth-first walk as a typed search: the first component of the given class wins,
	 * and null comes back if none matches.
	 */
	private static Component find(Container container, Class type) {
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component c = container.getComponent(i);
			if (type.isInstance(c)) {
				return c;
			}
			Component found = c instanceof Container ? find((Container) c, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// the line as typed in the row's cells
	private static void type(Element row, String account, String side, String amount) {
		// The properties are written straight onto the row element, not through the table's
		// editors; side is the property key, either "debit" or "credit".
		row.putClientProperty("bb2.accountNumber", account);
		row.putClientProperty(side, new BigDecimal(amount));
	}

	@Test
	public void addedLinesAreSavedAndADeletedLineIsNot() {
		CreditDebitTablePane pane = new CreditDebitTablePane(true, true, true);
		AddButton add = (AddButton) find(pane, AddButton.class);
		add.doClick();
		add.doClick();
		add.doClick();
		CreditDebitTable table = pane.getTable();
		type(table.getElementByRowIndex(0), "1000", "debit", "100");
		type(table.getElementByRowIndex(1), "2000", "credit", "100");
		type(table.getElementByRowIndex(2), "1000", "debit", "5");
		// Rows 0 and 2 are debits, 100 + 5 = 105, shown with two decimals.
		assertEquals("105.00", pane.getTxtDebitTotal().getText());
		// Only row 2 is selected, so the delete button removes just that line and the debit total
		// falls back to 100.00.
		table.setRowSelectionInterval(2, 2);
		((DeleteButton) find(pane, DeleteButton.class)).doClick();

		assertEquals("100.00", pane.getTxtDebitTotal().getText());
		assertEquals("100.00", pane.getTxtCreditTotal().getText());
		AccountDebitVO debit = (AccountDebitVO) table.getAllDebitObject().iterator().next();
		assertEquals(1, table.getAllDebitObject().size());
		assertEquals("1000", debit.getAccountNumber());
		// The remaining lines are numbered in row order: the debit on row 0 gets 1 and the credit
		// on row 1 gets 2.
		assertEquals(Integer.valueOf(1), debit.getPk().getItemNumber());
		AccountCreditVO credit = (AccountCreditVO) table.getAllCreditObject().iterator().next();
		assertEquals(1, table.getAllCreditObject().size());
		assertEquals("2000", credit.getAccountNumber());
		assertEquals(Integer.valueOf(2), credit.getPk().getItemNumber());
	}

	@Test
	public void aLineWithBothAmountsSavesTwoItemNumbers() {
		CreditDebitTablePane pane = new CreditDebitTablePane(true, true, true);
		((AddButton) find(pane, AddButton.class)).doClick();
		CreditDebitTable table = pane.getTable();
		// Both sides are typed on the same row, credit first.
		type(table.getElementByRowIndex(0), "1000", "credit", "40");
		type(table.getElementByRowIndex(0), "1000", "debit", "40");

		AccountCreditVO credit = (AccountCreditVO) table.getAllCreditObject().iterator().next();
		AccountDebitVO debit = (AccountDebitVO) table.getAllDebitObject().iterator().next();
		// The one row yields two lines with distinct item numbers, 1 for the credit and 2 for the
		// debit.
		assertEquals(Integer.valueOf(1), credit.getPk().getItemNumber());
		assertEquals(Integer.valueOf(2), debit.getPk().getItemNumber());
	}
}
