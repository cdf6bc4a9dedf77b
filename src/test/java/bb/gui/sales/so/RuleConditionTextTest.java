package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A stored rule condition of the customer part rule dialog reads back with the values it was
 * saved with, so re-parsing it (as adding or deleting a row does) keeps them.
 */
public class RuleConditionTextTest {

	@Test
	public void aValueWithAQuoteKeepsIt() {
		String[] values = RuleAddCgCustomerPartDialog.getComponentValue(" AND ps.description = 'O''Brien' ");
		assertEquals("=", values[2]);
		assertEquals("O'Brien", values[3]);
	}

	@Test
	public void aValueContainingOrKeepsItBeforeTheNextCondition() {
		String[] descs = RuleAddCgCustomerPartDialog.translateConditionDesc("  ps.description = 'ORANGE' OR ps.partUnit = 'EA'  ");
		assertEquals("ORANGE", RuleAddCgCustomerPartDialog.getComponentValue(descs[1])[3]);
		assertEquals("OR", RuleAddCgCustomerPartDialog.getComponentValue(descs[2])[0]);
	}
}
