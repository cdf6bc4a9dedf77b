package bb.gui.eng.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartVendorVO;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import javax.swing.JTable;

import org.junit.Test;

/**
 * On the part screen's Vendor tab, a part's row for a vendor shows the PO item of that vendor last
 * received for the part as its Last PO, and that item's unit cost as its last purchase cost.
 */
public class PartVendorLastPurchaseOrderTest {

	// the value that the part screen's vendor table shows in its first row under the column
	private static String cell(String part, String column) throws Exception {
		PartUI ui = new PartUI();
		ui.setVO((PartVO) ui.retrieveVO(new PartPK(part, "PA")));
		JTable table = ui.vendorPane.table;
		for (int c = 0; c < table.getColumnCount(); c++) {
			if (table.getColumnName(c).equals(EngineeringUtil.getString(column))) {
				return String.valueOf(table.getValueAt(0, c));
			}
		}
		return null;
	}

	@Test
	public void eachVendorRowShowsItsLastPoAndCost() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setId("V1");
			vendor.setType("VENDOR");
			AddressServerActionManager.getInstance().addVendor(vendor);
			EngServerActionManager eng = EngServerActionManager.getInstance();
			PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				part.setPartInventory(new PartInventoryVO());
				eng.addPart(part);
				// the row that the Update wizard's Add vendor makes and saves with the part
				PartVendorVO row = eng.InitPartVendorVoByAddressId(part.getPk(), "V1");
				row.getPk().setVendorItem(Byte.valueOf((byte) 1));
				part.getVendors().add(row);
				eng.updatePart(part);
				PurchaseOrderVO po = pur.addPurchaseOrder("V1");
				PurchaseOrderItemVO item = pur.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", part.getPk(), BigDecimal.TEN);
				item.setCostPerUnit(new BigDecimal(i + ".25"));
				po.getPurchaseOrderItem().add(item);
				pur.updatePurchaseOrder(po);
				// the PO's item received at A1, as the receive screen sends it
				ReceiverAgent agent = new ReceiverAgent();
				agent.setOrderNumber(po.getPurchaseOrderNumber());
				ReceiverItemAgent itemAgent = new ReceiverItemAgent();
				itemAgent.setOrderItemNumber("1");
				itemAgent.setPart(new BB2Part(part.getPk(), "INVENTORY"));
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setLocation("A1");
				detail.setReceivedQty(BigDecimal.ONE);
				itemAgent.getReceivedToDetails().add(detail);
				itemAgent.refresh();
				agent.getItems().add(itemAgent);
				WarehouseServerActionManager.getInstance().makeReceiver(agent);
				assertEquals(po.getPurchaseOrderNumber() + ".1", cell("P" + i, "PartVendorTable.Column.LastPO"));
				assertEquals(i + ".25", cell("P" + i, "PartVendorTable.Column.LastPurchaseCost"));
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
