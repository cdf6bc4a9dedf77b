/*
 * Seeds a stub server through the client managers, then queries each finder against that data: one
 * PO with three items, where only the first names S26001 and only the third is cancelled; an RTV
 * over the first two items with one of its items cancelled; and a sales order with part of one
 * item packed into a proforma invoice's box. Each assertion checks a count or value that only the
 * intended row can produce, and cleanup runs in finally.
 */
package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.InSipAudittListResult;
import bb.common.PackingBoxSalesOrderItemAgent;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.RefdocVO;
import bb.common.ReturnToVendorItemVO;
import bb.common.ReturnToVendorVO;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderVO;
import bb.common.TotalAmountInPOByRefDoc;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The PO finders keep what their names say: the items by related doc those whose reference
 * documents name the SO, the cancelled PO and RTV items those cancelled; and the in-SIP audit
 * lists the parts packed and not yet shipped, with the quantity.
 */
public class PurchaseFindersNarrowTest {

	@Test(timeout = 60000)
	public void eachFinderKeepsWhatItsNameSays() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			PartVO part = new PartVO();
			part.setPk(new PartPK("P1", "PA"));
			// P1 is added before the PO items refer to it through initPurchaseOrderItemForPart.
			EngServerActionManager.getInstance().addPart(part);
			// items 1 (for S26001), 2 and 3 (cancelled)
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			List<PurchaseOrderItemPK> items = new ArrayList<PurchaseOrderItemPK>();
			// Items are numbered "1" to "3" at 10 each; only item 1 gets a refdoc from S26001 to
			// this PO and a cost of 3, and only item 3 is set to CANCELLED, the others keeping the
			// status init gave them.
			for (int i = 1; i <= 3; i++) {
				PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), String.valueOf(i), part.getPk(), BigDecimal.TEN);
				if (i == 1) {
					RefdocVO doc = new RefdocVO();
					doc.setForderNumber("S26001");
					doc.setTorderNumber(po.getPurchaseOrderNumber());
					item.getRefDocOnes().add(doc);
					item.setCostPerUnit(new BigDecimal("3"));
				}
				item.setStatus(i == 3 ? "CANCELLED" : item.getStatus());
				po.getPurchaseOrderItem().add(item);
				// Keys are kept so the first two items can be handed to the RTV later.
				items.add(item.getPk());
			}
			purchasing.updatePurchaseOrder(po);
			// Arguments as sent: "P", "ALL", "PO DATE", no dates, the related doc, then paging
			// from 0 for 30 rows; only item 1 names S26001, so one row.
			assertEquals(1, purchasing.findPurchaseOrderItemsByRelatedDoc("P", "ALL", "PO DATE", null, null, "S26001", 0, 30).size());
			// the total amount by related doc, as TotalAmountInPOByRelatedDocSearchPane asks it
			TotalAmountInPOByRefDoc total = purchasing.findTotalPOByRelatedDoc("P", "S26001", null, null, "PO DATE", "ALL", 0, 30).iterator().next();
			assertEquals("S26001", total.getRelatedDoc());
			// nothing received yet: the whole of its 10 at 3 is open
			assertEquals(new BigDecimal("30.00"), total.getTotalOpen());
			// A related doc no item names counts zero.
			assertEquals(0, purchasing.getTotalPOByRelatedDocCount("P", "S26099", null, null, "PO DATE", "ALL"));
			assertEquals(1, purchasing.findCancelledPurchaseOrderItems(0, 30).size());
			AddRTVAgent agent = new AddRTVAgent();
			agent.setValue(po.getPurchaseOrderNumber());
			// subList is a view of items, so it is copied into a new ArrayList holding keys of
			// items 1 and 2.
			agent.setPoItemPk(new ArrayList<PurchaseOrderItemPK>(items.subList(0, 2)));
			// addReturnToVendor returns the RTV number, used to fetch the stored RTV with its
			// items.
			ReturnToVendorVO rtv = purchasing.getReturnToVendorByRtvNumber(purchasing.addReturnToVendor(agent));
			((ReturnToVendorItemVO) rtv.getRtvItems().iterator().next()).setStatus("CANCELLED");
			// With two RTV items and the first one iterated cancelled, the cancelled finder should
			// list exactly one.
			purchasing.updateReturnToVendor(rtv);
			assertEquals(1, purchasing.findCancelledReturnToVendorItemsListResults(0, 30).size());

			// 2 of S26002's P1 packed into a proforma invoice's box
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			// The returned order replaces the local one so later calls use its assigned number.
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, part.getPk(), new BigDecimal("3"), false, false));
			sales.updateSalesOrder(so);
			PackingBoxSalesOrderItemAgent packed = new PackingBoxSalesOrderItemAgent();
			packed.setPackingBoxPk(warehouse.addPackingBox(warehouse.addProformaInvoice("C1")));
			packed.setSoItemPk(new SalesOrderItemPK(so.getSalesOrderNumber(), "1"));
			// 2 of the item's 3 go under key B1, leaving the item packed but not shipped.
			packed.put("B1", new BigDecimal("2"));
			ArrayList<PackingBoxSalesOrderItemAgent> agents = new ArrayList<PackingBoxSalesOrderItemAgent>();
			agents.add(packed);
			warehouse.addSalesOrderToPackingBox(agents);
			InSipAudittListResult sip = warehouse.findInSipAuditReport("", "", "ALL", 0, 30).iterator().next();
			assertEquals(1, warehouse.findInSipAuditReport("", "", "ALL", 0, 30).size());
			assertEquals(part.getPk(), sip.getPk());
			// compareTo ignores scale, so 2 and 2.00 both pass.
			assertEquals(0, new BigDecimal("2").compareTo(sip.getTotSoSIPQty()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
