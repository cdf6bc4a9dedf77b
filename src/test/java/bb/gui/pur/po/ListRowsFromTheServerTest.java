/*
 * Logs in to a local server, adds a vendor and a purchase order with a buyer, and reads the first
 * row of that vendor's PO list for the vendor's name and the buyer. It then adds one ECN through
 * EngServerActionManager and one through ManServerActionManager. The open manufacturing search
 * must return only the second, matched by the number its add call returned.
 */
package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.EngineeringChangeListResult;
import bb.common.EngineeringChangeVO;
import bb.common.PurchaseOrderListResult;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;

import java.util.Collection;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The PO list by vendor ID shows the vendor's name and the PO's buyer, and the manufacturing open
 * ECN list lists only manufacturing ECNs, with their old and new revisions.
 */
public class ListRowsFromTheServerTest {

	@Test
	public void listRowsHoldTheirValuesAndOnlyTheirOwnRecords() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V9");
			vendor.setName("Acme Tools Inc");
			// Added before the PO, so the PO list row can carry this address's name.
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V9");
			po.setBuyer("JB");
			// The buyer is set after the PO is created, and it reaches the server only through
			// this update.
			purchasing.updatePurchaseOrder(po);
			// First page of up to 30 rows; V9 has one PO, so the first row is that PO.
			PurchaseOrderListResult row = purchasing.findAllPurchaseOrderByAddressId("V9", 0, 30).iterator().next();
			assertEquals("Acme Tools Inc", row.getVendorName());
			assertEquals("JB", row.getBuyerName());

			EngineeringChangeVO engineering = new EngineeringChangeVO();
			engineering.setOldRev("A");
			engineering.setNewRev("B");
			// An engineering ECN, added so the manufacturing search has a record it must leave
			// out.
			EngServerActionManager.getInstance().addEngineeringChange(engineering);
			EngineeringChangeVO manufacturing = new EngineeringChangeVO();
			manufacturing.setOldRev("B");
			manufacturing.setNewRev("C");
			String number = ManServerActionManager.getInstance().addManufacturerEngineeringChange(manufacturing).getEngineeringChangeNumber();
			// en is passed as the search text, and the single expected row shows the engineering
			// change is not returned.
			Collection rows = ManServerActionManager.getInstance().findOpenManufacturerEngineeringChange("en", 0, 30);
			assertEquals(1, rows.size());
			EngineeringChangeListResult ecn = (EngineeringChangeListResult) rows.iterator().next();
			assertEquals(number, ecn.getEcnNumber());
			assertEquals("B", ecn.getOldRevision());
			assertEquals("C", ecn.getNewRevision());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
