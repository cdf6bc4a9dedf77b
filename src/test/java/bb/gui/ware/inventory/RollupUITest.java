/*
 * Checks that RollupUI, given three rolled-up part results, drops only the part the server reports
 * as rolled up and keeps the other checked rows. The part helper builds each result with its pk
 * set by reflection, and the test reaches the UI's private table field the same way.
 */
package bb.gui.ware.inventory;

import static org.junit.Assert.assertEquals;

import bb.common.PartPK;
import bb.common.RollUPPartStandardCostResult;
import bb.gui.swing.HyperElementTable;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

public class RollupUITest {

	/**
	 * Builds a result whose only field set is pk, with the given part number and type P/A.
	 */
	private static RollUPPartStandardCostResult part(String number) throws Exception {
		RollUPPartStandardCostResult result = new RollUPPartStandardCostResult();
		Field pk = RollUPPartStandardCostResult.class.getDeclaredField("pk");
		pk.setAccessible(true);
		pk.set(result, new PartPK(number, "P/A"));
		return result;
	}

	@Test
	public void aRolledUpPartLeavesTheOtherCheckedPartsListed() throws Exception {
		HashSet<RollUPPartStandardCostResult> parts = new HashSet<RollUPPartStandardCostResult>();
		parts.add(part("A1"));
		parts.add(part("B2"));
		parts.add(part("C3"));
		RollupUI ui = new RollupUI(parts);
		Field field = RollupUI.class.getDeclaredField("table");
		field.setAccessible(true);
		// The table is read from the private field named table; renaming it makes getDeclaredField
		// throw NoSuchFieldException.
		HyperElementTable table = (HyperElementTable) field.get(ui);
		// all three checked, then the server reports A1 rolled up (its own row's link, or the first of the batch)
		table.getTableModel().checkPublishedRows();
		ui.rollupDone(Collections.singletonList(new PartPK("A1", "P/A")));
		// Three rows less A1 leaves B2 and C3.
		assertEquals(2, table.getDataBox().getAllElements().size());
	}
}
