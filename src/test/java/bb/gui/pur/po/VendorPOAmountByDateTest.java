/*
 * Starts a local stub HTTP server, points the client at its port and logs in, then builds a part,
 * two vendors and three POs before asking for the vendor PO amount by date. The query returns one
 * row per vendor: V1 comes first with its two POs summed, then V2. Two counts check the status and
 * date-range filters: OPEN after one PO is approved, and a range that ends before the POs were
 * made. Every call needs the login first, and logout and server stop run in finally whatever the
 * asserts do.
 */
package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.VendorTotalAmountInPO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

import org.junit.Test;

/**
 * The vendor PO amount by date lists one row for each vendor of the POs that its range, date type
 * and status select, with their totals summed, as PurchaseOrderHomePageVendorAmountPane asks.
 */
public class VendorPOAmountByDateTest {

	@Test(timeout = 60000)
	public void oneRowForEachVendorWithItsTotals() throws Exception {
		// Port 0 is passed, and the port actually bound is read back from the server's address to
		// configure the client.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager pur = PurchasingServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("P1", "PA"));
			part.setPartInventory(new PartInventoryVO());
			EngServerActionManager.getInstance().addPart(part);
			// Vendors are added only on the first two passes; the third pass adds a second PO to
			// V1.
			for (int i = 1; i <= 3; i++) {
				if (i < 3) {
					CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
					vendor.setId("V" + i);
					vendor.setName(i == 1 ? "Acme Supply" : "Beta Metals");
					vendor.setType("VENDOR");
					AddressServerActionManager.getInstance().addVendor(vendor);
				}
				// V1 gets POs 1 and 3 (10 at 2, 10 at 4), V2 PO 2 (10 at 3)
				PurchaseOrderVO po = pur.addPurchaseOrder(i == 2 ? "V2" : "V1");
				PurchaseOrderItemVO item = pur.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1", new PartPK("P1", "PA"), BigDecimal.TEN);
				// Cost is i + 1 on a quantity of 10, so the POs are worth 20, 30 and 40, and V1's
				// rows sum to 20 + 40 = 60.
				item.setCostPerUnit(new BigDecimal(i + 1));
				po.getPurchaseOrderItem().add(item);
				pur.updatePurchaseOrder(po);
			}
			// Only P26001 is approved, and the OPEN count below is 1 after this.
			pur.approvePurchaseOrder(pur.getPurchaseOrderByPoNumber("P26001"));
			Date from = new Date(System.currentTimeMillis() - 86400000L * 30);
			// The range runs from 30 days back to now, which holds all three POs; rows 0 to 30 are
			// asked for.
			Iterator<VendorTotalAmountInPO> rows = pur.findVendorPurchaseOrderByDate("", from, new Date(), "PO DATE", "ALL", 0, 30).iterator();
			VendorTotalAmountInPO v1 = rows.next();
			assertEquals("Acme Supply", v1.getName());
			// compareTo is used rather than equals, so 60 and 60.00 match despite their different
			// scales.
			assertEquals(0, new BigDecimal(60).compareTo(v1.getGrandTotal()));
			assertEquals(0, new BigDecimal(60).compareTo(v1.getTotalOpen()));
			assertEquals("V2", rows.next().getVendorId());
			assertEquals(1, pur.getVendorPurchaseOrderByDateCount("", from, new Date(), "PO DATE", "OPEN"));
			// This range spans 90 to 30 days back, before any PO was made, so no vendor row is
			// counted.
			assertEquals(0, pur.getVendorPurchaseOrderByDateCount("", new Date(from.getTime() - 86400000L * 60), from, "PO DATE", "ALL"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
