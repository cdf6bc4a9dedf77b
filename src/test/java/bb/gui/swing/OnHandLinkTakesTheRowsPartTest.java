package bb.gui.swing;

import static org.junit.Assert.assertEquals;

import bb.common.BB2Part;
import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.InventoryListResult;
import bb.common.PartPK;
import bb.gui.base.BB2Node;
import bb.gui.base.BaseListTable;
import bb.gui.eng.bom.BomWithInventoryTreeTable;
import bb.gui.swing.renderer.MRPActionRenderer;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import twaver.table.TTableColumn;

/**
 * A click on an inventory list's or the BOM on-hand tree's On Hand link (an MRPActionRenderer)
 * acts on the row's part, not on the quantity shown, so the on-hand screen can look the part up.
 */
public class OnHandLinkTakesTheRowsPartTest {

	private Object actedOn;

	@Test
	public void onHandLinkActsOnTheRowsPart() throws Exception {
		// the part and its on hand as the POS below-minimum list shows them (InventoryListResult.xml)
		BaseListTable table = new BaseListTable(InventoryListResult.class);
		BB2Part part = new BB2Part(new PartPK("P1", "PA"), "INVENTORY");
		Vector row = new Vector(Arrays.asList(part, "PA", "", new BigDecimal("7"), new BigDecimal("50")));
		while (row.size() < table.getConfigurationItems().length) {
			row.add(null);
		}
		row.add(new InventoryListResult());
		table.getTableModel().addRow(row);
		int column = table.getColumnModel().getColumnIndex("On Hand");
		table.getColumnModel().getColumn(column).setCellRenderer(new OnHand());
		table.setBounds(0, 0, 900, 100);
		java.awt.Rectangle cell = table.getCellRect(0, column, true);
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
		assertEquals(part, actedOn);
	}

	@Test
	public void bomTreeOnHandLinkActsOnTheRowsPart() throws Exception {
		// a component row of the BOM on-hand tree view
		BomWithInventoryTreeTable table = new BomWithInventoryTreeTable();
		BillItemOnHandWithPartInfoResult item = new BillItemOnHandWithPartInfoResult();
		item.setPartPk(new PartPK("P2", "PA"));
		item.setOnhand(new BigDecimal("7"));
		BB2Node node = new BB2Node();
		node.setUserObject(item);
		table.getDataBox().addElement(node);
		TTableColumn onHand = table.getColumnByName("bb2.onhand");
		onHand.setCellRenderer(new OnHand());
		table.setBounds(0, 0, 2000, 100);
		java.awt.Rectangle cell = table.getCellRect(0, table.convertColumnIndexToView(onHand.getModelIndex()), true);
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
		assertEquals(new PartPK("P2", "PA"), actedOn);
	}

	private class OnHand extends RightHyperRenderer implements MRPActionRenderer {
		public void actionPerformed(Component parent, Object value) {
			actedOn = value;
		}
	}
}
