/*
 * Builds an inventory cycle result from four location items, setting private fields by reflection,
 * and runs the count and the locations column constructors on it. The count column must keep one
 * entry per item in order, turning a null count into an empty string while a zero stays 0. It must
 * also be one entry shorter than the locations column.
 */
package bb.gui.conf.construct;

import static org.junit.Assert.assertEquals;

import bb.common.InventoryCycleItemResult;
import bb.common.InventoryCycleResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class InventoryCycleCountListUICountTest {

	@Test
	public void eachLocationKeepsItsOwnCountCountedOrNot() throws Exception {
		List<InventoryCycleItemResult> items = new ArrayList<InventoryCycleItemResult>();
		Object[][] rows = {{"L1", Integer.valueOf(4)}, {"L2", null}, {"L3", Integer.valueOf(0)}, {"L4", Integer.valueOf(7)}};
		for (int i = 0; i < rows.length; i++) {
			InventoryCycleItemResult item = new InventoryCycleItemResult();
			set(item, "location", rows[i][0]);
			set(item, "count", rows[i][1]);
			items.add(item);
		}
		InventoryCycleResult result = new InventoryCycleResult();
		set(result, "items", items);

		Vector counts = (Vector) new InventoryCycleCountListUICount().construct(result);
		Vector locations = (Vector) new InventoryCycleCountListUILocations().construct(result);
		// L2 is not counted yet, L3 counted as none; the locations' last row is their total
		assertEquals(Arrays.asList(Integer.valueOf(4), "", Integer.valueOf(0), Integer.valueOf(7)), counts);
		assertEquals(locations.size() - 1, counts.size());
	}

	/**
	 * Writes a field declared on the object's own class directly, so an inherited field would
	 * throw NoSuchFieldException.
	 */
	private static void set(Object o, String name, Object value) throws Exception {
		Field field = o.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(o, value);
	}
}
