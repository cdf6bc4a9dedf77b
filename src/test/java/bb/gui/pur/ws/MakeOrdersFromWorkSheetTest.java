/*
 * Drives the purchasing worksheet from setup to orders. Two vendor addresses are added, each part
 * is linked to both vendors as vendor items 1 and 2, and a worksheet is made from agents asking 50
 * of GX5120 and 10 of GX5121. The worksheet's items, as the server returns them, are then flagged:
 * GX5120 for a PO from vendor item 1, and GX5121 for RFQs from vendor items 01 and 02. The flagged
 * set is put back on the sheet before makePurchaseOrders and makeRequestForQuotes read it. The
 * assertions expect one PO for VA1 of 50, one RFQ per vendor, and still a single worksheet.
 */
package bb.gui.pur.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PartVendorVO;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderListResult;
import bb.common.PurchaseOrderVO;
import bb.common.PurchaseWorkSheetItemVO;
import bb.common.PurchaseWorkSheetItemWithRelatedInfoResult;
import bb.common.PurchaseWorkSheetVO;
import bb.common.RequestForQuoteListResult;
import bb.common.WorkSheetPartAgent;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * MRP's purchasing worksheet makes a PO of the item flagged Make PO for the vendor chosen and an
 * RFQ for each vendor ticked on the item flagged Make RFQ, and stays one worksheet.
 */
public class MakeOrdersFromWorkSheetTest {

	@Test
	public void aWorksheetMakesItsPoAndRfqs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
			String[] ids = {"VA1", "VB2"};
			for (int v = 0; v < ids.length; v++) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setType("VENDOR");
				address.setId(ids[v]);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
			}
			ArrayList<WorkSheetPartAgent> agents = new ArrayList<WorkSheetPartAgent>();
			String[] parts = {"GX5120", "GX5121"};
			for (int i = 0; i < parts.length; i++) {
				PartPK part = new PartPK(parts[i], "PA");
				HashSet<PartVendorVO> vendors = new HashSet<PartVendorVO>();
				for (int v = 0; v < 2; v++) {
					PartVendorVO vendor = EngServerActionManager.getInstance().InitPartVendorVoByAddressId(part, ids[v]);
					// Vendor item 1 is VA1 and item 2 is VB2; these numbers are what setVendId and
					// setRfqIds refer to below.
					vendor.getPk().setVendorItem(Byte.valueOf((byte) (v + 1)));
					vendors.add(vendor);
				}
				EngServerActionManager.getInstance().updatePartVendor(vendors, part);
				WorkSheetPartAgent agent = new WorkSheetPartAgent();
				agent.setPartPk(part);
				// Gives 50 for GX5120 (i = 0) and 10 for GX5121 (i = 1).
				agent.setQty(new BigDecimal(50 - 20 * i));
				agents.add(agent);
			}
			PurchaseWorkSheetVO sheet = manager.addPurchaseWorkSheet(agents);
			Set<PurchaseWorkSheetItemVO> items = new HashSet<PurchaseWorkSheetItemVO>();
			// Items are taken from the server's rows rather than built locally, so they carry the
			// keys the worksheet gave them.
			for (PurchaseWorkSheetItemWithRelatedInfoResult row : manager.findPurchaseWorkSheetItemsByWorkSheetPk(sheet.getPk())) {
				PurchaseWorkSheetItemVO item = row.getWorkSheetItem();
				boolean po = item.getPartNumber().equals("GX5120");
				item.setMakePo(po ? "Y" : "");
				item.setMakeRfq(po ? "" : "Y");
				// Byte 1 picks vendor item 1, VA1, which the vendor assertion on the PO checks;
				// the RFQ item gets no single vendor.
				item.setVendId(po ? Byte.valueOf((byte) 1) : null);
				// Names vendor items 01 and 02, that is VA1 and VB2.
				item.setRfqIds(po ? "" : "01,02,");
				items.add(item);
			}
			// The make calls read the flags from this set on the sheet object.
			sheet.setPurchaseWorkSheetItem(items);

			List<PurchaseOrderListResult> pos = new ArrayList<PurchaseOrderListResult>(manager.makePurchaseOrders(sheet));
			assertEquals(1, pos.size());
			PurchaseOrderVO po = manager.getPurchaseOrderByPoNumber(pos.get(0).getPoNumber());
			assertEquals("VA1", po.getVendorId());
			PurchaseOrderItemVO poItem = po.getPurchaseOrderItem().iterator().next();
			// stripTrailingZeros and toPlainString make a stored quantity such as 50.0000 compare
			// as "50".
			assertEquals("GX5120 50", poItem.getPartNumber() + " " + poItem.getQuantityOrdered().stripTrailingZeros().toPlainString());
			manager.updatePurchaseWorkSheet(sheet);
			List<RequestForQuoteListResult> rfqs = new ArrayList<RequestForQuoteListResult>(manager.makeRequestForQuotes(sheet));
			Set<String> quoted = new HashSet<String>();
			// Vendor ids go into a set, so RFQ order does not matter; two RFQs for one vendor
			// would leave a set of one and fail the comparison with both ids.
			for (int i = 0; i < rfqs.size(); i++) {
				quoted.add(manager.getRequestForQuoteByRfqNumber(rfqs.get(i).getRfqNumber()).getVendorId());
			}
			assertEquals(2, rfqs.size());
			assertEquals(new HashSet<String>(Arrays.asList(ids)), quoted);
			// A count of 1 shows that making the PO and RFQs did not add another worksheet.
			assertEquals(1, manager.getAllPurchaseWorkSheetCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
