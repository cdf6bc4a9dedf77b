package bb.gui.pur.rtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReturnToVendorByDateListResult;
import bb.common.ReturnToVendorCheckListResult;
import bb.common.ReturnToVendorItemVO;
import bb.common.ReturnToVendorVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The RTV by-date search, asked as its search pane asks, lists each RTV's items only in a range
 * holding the RTV's date (RTV DATE) or the item's delivery (REQ DATE), and narrows them by vendor,
 * part and status; the RTV check list's Total is each RTV's grand total.
 */
public class RTVByDateSearchTest {

	private static final long DAY = 86400000L;

	@Test
	public void theSearchListsAnRTVOnlyInItsRangeVendorPartAndStatus() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			Date now = new Date();
			// RTV26001: V1's P1, RTV26002: V2's P2, both dated today
			for (int v = 1; v <= 2; v++) {
				PurchaseOrderVO po = purchasing.addPurchaseOrder("V" + v);
				PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P" + v, "PA"), BigDecimal.TEN);
				item.setCostPerUnit(new BigDecimal("2.50"));
				po.getPurchaseOrderItem().add(item);
				purchasing.updatePurchaseOrder(po);
				AddRTVAgent agent = new AddRTVAgent();
				agent.setValue(po.getPurchaseOrderNumber());
				agent.setPoItemPk(Collections.singletonList(item.getPk()));
				purchasing.addReturnToVendor(agent);
			}
			// RTV26001's item delivered in 40 days, as the RTV item screen sets it, and 4.65 freight typed in its wizard
			ReturnToVendorVO rtv = purchasing.getReturnToVendorByRtvNumber("RTV26001");
			((ReturnToVendorItemVO) rtv.getRtvItems().iterator().next()).setDelivery(new Date(now.getTime() + 40 * DAY));
			rtv.setTotalFreight(new BigDecimal("4.65"));
			purchasing.updateReturnToVendor(rtv);
			Date from = new Date(now.getTime() - 30 * DAY);
			assertEquals("[RTV26001, RTV26002]", listed(null, null, "ALL", from, null));
			assertEquals("[]", listed(null, null, "ALL", from, new Date(now.getTime() - DAY)));
			assertEquals("[]", listed(null, null, "ALL", new Date(now.getTime() + DAY), null));
			assertEquals("[RTV26002]", listed(null, "V2", "ALL", from, null));
			assertEquals("[RTV26001]", listed("P1", null, "ALL", from, null));
			assertEquals("[RTV26001, RTV26002]", listed(null, null, "NOT APPROVED", from, null));
			assertEquals("[]", listed(null, null, "CLOSED", from, null));
			assertEquals("[RTV26002]", listed(null, null, "ALL", false, from, new Date(now.getTime() + DAY)));
			assertEquals("[RTV26001]", listed(null, null, "ALL", false, new Date(now.getTime() + 39 * DAY), null));
			// the RTV check list's Total (RtvHomePageCheckListPane) is each RTV's grand total, its freight counted
			Map<String, BigDecimal> totals = new TreeMap<String, BigDecimal>();
			for (ReturnToVendorCheckListResult row : purchasing.findAllRtvCheckListResults(0, 30)) {
				totals.put(row.getRtvNumber(), row.getTotal().setScale(2));
			}
			assertEquals("{RTV26001=29.65, RTV26002=25.00}", totals.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static String listed(String part, String vendor, String status, Date from, Date to) throws Exception {
		return listed(part, vendor, status, true, from, to);
	}

	// the RTVs of the rows, asked by RTV date (else REQ DATE) as RTVHomePageByDateSearchPane asks (part type All, company unit 0); the count agrees
	private static String listed(String part, String vendor, String status, boolean rtvDate, Date from, Date to) throws Exception {
		PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
		Set<String> rtvs = new TreeSet<String>();
		int rows = 0;
		for (ReturnToVendorByDateListResult row : purchasing.findReturnToVendorItemsListResults(part, "", status, "", vendor, "", "", null, "0", rtvDate, from, to, "", "", "", "", "", "", 0, 30)) {
			rtvs.add(row.getRtvItemPk().getReturnToVendorNumber());
			rows++;
		}
		assertEquals(rows, purchasing.getReturnToVendorItemsListResultsCount(part, "", status, "", vendor, "", "", null, "0", rtvDate, from, to, "", "", "", "", "", ""));
		return rtvs.toString();
	}
}
