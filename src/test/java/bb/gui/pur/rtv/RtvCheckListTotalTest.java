package bb.gui.pur.rtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReturnToVendorCheckListResult;
import bb.common.ReturnToVendorVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The RTV check list (RtvHomePageCheckListPane) shows each RTV's grand total in its Total column,
 * its freight counted, not its subtotal.
 */
public class RtvCheckListTotalTest {

	@Test(timeout = 60000)
	public void theCheckListTotalIsTheRtvsGrandTotal() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			// RTV26001 of 3 at 2.50 with 4.65 freight typed in its wizard's item step (UWRtvItemPane), RTV26002 of 3 at 2.50 without
			for (int v = 1; v <= 2; v++) {
				PurchaseOrderVO po = purchasing.addPurchaseOrder("V" + v);
				PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P" + v, "PA"), new BigDecimal("3"));
				item.setCostPerUnit(new BigDecimal("2.50"));
				po.getPurchaseOrderItem().add(item);
				purchasing.updatePurchaseOrder(po);
				AddRTVAgent agent = new AddRTVAgent();
				agent.setValue(po.getPurchaseOrderNumber());
				agent.setPoItemPk(Collections.singletonList(item.getPk()));
				ReturnToVendorVO rtv = purchasing.getReturnToVendorByRtvNumber(purchasing.addReturnToVendor(agent));
				rtv.setTotalFreight(v == 1 ? new BigDecimal("4.65") : BigDecimal.ZERO);
				purchasing.updateReturnToVendor(rtv);
			}
			Map<String, BigDecimal> totals = new TreeMap<String, BigDecimal>();
			for (ReturnToVendorCheckListResult row : purchasing.findAllRtvCheckListResults(0, 30)) {
				totals.put(row.getRtvNumber(), row.getTotal().setScale(2));
				assertEquals(purchasing.getReturnToVendorByRtvNumber(row.getRtvNumber()).getGrantTotal().setScale(2), row.getTotal().setScale(2));
			}
			assertEquals("{RTV26001=12.15, RTV26002=7.50}", totals.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
