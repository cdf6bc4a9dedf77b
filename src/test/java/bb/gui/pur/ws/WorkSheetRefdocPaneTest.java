package bb.gui.pur.ws;

import static org.junit.Assert.assertEquals;

import bb.common.PurchaseWorkSheetItemVO;
import bb.gui.swing.HyperElementTable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import twaver.Element;

public class WorkSheetRefdocPaneTest {

	@Test
	public void aWorksheetItemsReferenceDocumentsShowWithACheckBoxFirst() {
		// as each item pane of a reloaded worksheet makes it
		WorkSheetRefdocPane pane = new WorkSheetRefdocPane(null);
		PurchaseWorkSheetItemVO item = new PurchaseWorkSheetItemVO();
		Map refdoc = new HashMap();
		refdoc.put("SO1001.2", new BigDecimal("5"));
		item.setRefdoc(refdoc);
		pane.installData(item);

		HyperElementTable table = pane.table;
		assertEquals(4, table.getColumnCount());
		assertEquals(HyperElementTable.SELECT, table.getColumnByIndex(0).getName());
		assertEquals("SO1001", table.getValueAt(0, 1));
		assertEquals("2", table.getValueAt(0, 2));
		// the checked rows are the reference documents that the item pane sends to purchase
		table.setValueAt(Boolean.TRUE, 0, 0);
		assertEquals(1, table.getAllCheckedElements().size());
		assertEquals("SO1001", ((Element) table.getAllCheckedElements().iterator().next()).getClientProperty("orderNumber"));
	}
}
