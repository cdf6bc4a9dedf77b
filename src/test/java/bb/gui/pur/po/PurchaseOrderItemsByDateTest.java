/*
 * Builds purchasing data on a stub server and checks the PO items-by-date finder sees POs from two
 * routes. Three vendor addresses are added, two parts get part-vendor lists of different sizes,
 * and a worksheet made from both parts is read back, its rows checked for their own part's vendors
 * and then marked so that only one makes a PO. A second PO is added from an RFQ, and the finder,
 * asked over a window from yesterday to tomorrow, must list one item of each PO. Logout and server
 * stop run in finally.
 */
package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PartVendorVO;
import bb.common.PurchaseOrderItemListResult;
import bb.common.PurchaseWorkSheetItemVO;
import bb.common.PurchaseWorkSheetItemWithRelatedInfoResult;
import bb.common.PurchaseWorkSheetVO;
import bb.common.RequestForQuoteItemVO;
import bb.common.RequestForQuoteVO;
import bb.common.WorkSheetPartAgent;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * MRP's worksheet is found again by its key and lists each item's own part's vendors, and PO
 * items by date, asked for the user's company unit as the search pane asks, list the items of a PO
 * made from the worksheet and of one made from an RFQ.
 */
public class PurchaseOrderItemsByDateTest {

	@Test
	public void itemsByDateListPosFromTheWorksheetAndFromAnRfq() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
			String[] ids = {"VA1", "VB2", "VC3"};
			// The vendor addresses come first so part-vendor records can be initialised from their
			// IDs.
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
				// Part i gets 2 + i vendors: GX5120 has VA1 and VB2, GX5121 has VA1, VB2 and VC3,
				// with vendor items numbered 1, 2, 3 in that order.
				for (int v = 0; v < 2 + i; v++) {
					PartVendorVO vendor = EngServerActionManager.getInstance().InitPartVendorVoByAddressId(part, ids[v]);
					vendor.getPk().setVendorItem(Byte.valueOf((byte) (v + 1)));
					vendors.add(vendor);
				}
				EngServerActionManager.getInstance().updatePartVendor(vendors, part);
				WorkSheetPartAgent agent = new WorkSheetPartAgent();
				agent.setPartPk(part);
				// 50 - 20i gives 50 of GX5120 and 30 of GX5121.
				agent.setQty(new BigDecimal(50 - 20 * i));
				agents.add(agent);
			}
			PurchaseWorkSheetVO sheet = manager.addPurchaseWorkSheet(agents);
			assertNotNull(manager.getPurchaseWorkSheetByPk(sheet.getPk()));
			// and one added on the worksheet Add screen (AddPurchaseOrderWorkSheetPane), which holds no item
			assertNotNull(manager.getPurchaseWorkSheetByPk(manager.addPurchaseWorkSheet(new PurchaseWorkSheetVO()).getPk()));
			Set<PurchaseWorkSheetItemVO> items = new HashSet<PurchaseWorkSheetItemVO>();
			for (PurchaseWorkSheetItemWithRelatedInfoResult row : manager.findPurchaseWorkSheetItemsByWorkSheetPk(sheet.getPk())) {
				Set<String> vendors = new TreeSet<String>();
				// A TreeSet sorts the IDs so the expected string does not depend on the server's
				// order.
				for (Object vendor : row.getPartVendors()) {
					vendors.add(((PartVendorVO) vendor).getVendorId());
				}
				boolean po = row.getWorkSheetItem().getPartNumber().equals("GX5120");
				assertEquals(po ? "[VA1, VB2]" : "[VA1, VB2, VC3]", vendors.toString());
				// Only GX5120's row is marked "Y", and both rows get vendId 1, the same byte given
				// to VA1's vendor item.
				row.getWorkSheetItem().setMakePo(po ? "Y" : "");
				row.getWorkSheetItem().setVendId(Byte.valueOf((byte) 1));
				items.add(row.getWorkSheetItem());
			}
			// The edited rows replace the sheet's items, since makePurchaseOrders is sent the
			// sheet itself.
			sheet.setPurchaseWorkSheetItem(items);
			manager.makePurchaseOrders(sheet);

			RequestForQuoteVO rfq = manager.addRequestForQuote("VB2");
			// One RFQ item "001" for 12 of GX5121 with type "P".
			RequestForQuoteItemVO item = manager.initRequestForQuoteItemForPart(rfq.getRequestForQuoteNumber(), "001", new PartPK("GX5121", "PA"), new BigDecimal("12"), "P");
			rfq.getRequestForQuoteItem().add(item);
			manager.updateRequestForQuote(rfq);
			manager.addPurchaseOrderFromRequestForQuote(rfq.getRequestForQuoteNumber(), null);

			Set<String> listed = new TreeSet<String>();
			// Searches by PO date from one day back to one day ahead, so both POs made today fall
			// inside; the other filters are left as the empty strings, nulls, "0" and false shown,
			// with paging from 0 for 30 rows.
			for (PurchaseOrderItemListResult row : manager.findPurchaseOrderItemByDate("PO DATE", new Date(System.currentTimeMillis() - 86400000L), new Date(System.currentTimeMillis() + 86400000L), "ALL", "", "", "", "", null, "", "", "", "", null, "0", false, "", 0, 30)) {
				listed.add(row.getPoNumber() + " " + row.getPoItemNumber());
			}
			// Two entries: the worksheet PO made first, then the RFQ PO, each with its item 001;
			// the TreeSet keeps them sorted.
			assertEquals("[P26001 001, P26002 001]", listed.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
