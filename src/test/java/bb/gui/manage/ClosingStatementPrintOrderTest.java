package bb.gui.manage;

import static org.junit.Assert.assertEquals;

import bb.common.ClosingStatementItemResult;
import bb.common.ClosingStatementResult;

import java.util.Arrays;

import org.junit.Test;

/**
 * The closing statement prints each general ledger account right after its parent account.
 */
public class ClosingStatementPrintOrderTest {

	// an account of the level given, under the parent account given (null: a top account)
	private static ClosingStatementItemResult account(String number, final String level, final String parent) {
		ClosingStatementItemResult item = new ClosingStatementItemResult() {
			public String getLevel() {
				return level;
			}

			public String getUpLevelAccountNumber() {
				return parent;
			}
		};
		item.setAccountNumber(number);
		return item;
	}

	@Test
	public void aChildAccountPrintsAfterItsParent() {
		ClosingStatementPrintGenerator generator = new ClosingStatementPrintGenerator(new ClosingStatementResult());
		Object[] items = {account("1010", "2", "1000"), account("2000", "1", null), account("1000", "1", null)};
		Arrays.sort(items, generator.new ClosingStatementItemResultComparator(items));
		String order = "";
		for (Object item : items) {
			order += ((ClosingStatementItemResult) item).getAccountNumber() + " ";
		}
		assertEquals("1000 1010 2000 ", order);
	}
}
