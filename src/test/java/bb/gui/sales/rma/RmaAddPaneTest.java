/*
 * Adds a sales order of two items, then drives the RMA add pane twice against it by SO number,
 * first with Include items unticked and then ticked, and reads each new RMA back by the number the
 * pane answers. The unticked RMA must hold no items. The ticked one must hold both, each keyed to
 * its own RMA number, with item 001 as P1 for 3 and the other as P2 for 5.
 */
package bb.gui.sales.rma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Iterator;

import org.junit.Test;

/**
 * An RMA added from a sales order with Include items ticked holds the order's items; unticked, none.
 */
public class RmaAddPaneTest {

	@Test
	public void anRmaFromASalesOrderWithIncludeItemsHoldsTheOrdersItems() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// an order of 3 P1 and 5 P2, as the SO wizard adds it
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("ACME");
			// The returned order carries the assigned number that the pane and the checks below
			// use.
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P2", "PA"), new BigDecimal("5"), false, false));
			// The items are only added locally until this update sends them.
			sales.updateSalesOrder(so);

			// included 0 leaves the box unticked and expects 0 items; included 1 ticks it and
			// expects 2.
			for (int included = 0; included < 2; included++) {
				RmaAddPane pane = new RmaAddPane();
				pane.jrbSoNumber.setSelected(true);
				pane.txtSoNumber.setText(so.getSalesOrderNumber());
				pane.box.setSelected(included == 1);
				// add answers true on success and leaves the new RMA's number in rmaNumber.
				assertTrue(pane.add());
				ReturnMaterialAuthorizationVO rma = sales.findRmaById(pane.rmaNumber);
				assertEquals(so.getSalesOrderNumber(), rma.getSalesOrderNumber());
				assertEquals(included == 1 ? 2 : 0, rma.getRmaItem().size());
				for (Iterator it = rma.getRmaItem().iterator(); it.hasNext();) {
					ReturnMaterialAuthorizationItemVO item = (ReturnMaterialAuthorizationItemVO) it.next();
					assertEquals(pane.rmaNumber, item.getPk().getRmaNumber());
					assertEquals(item.getPk().getRmaItemNumber().equals("001") ? "P1" : "P2", item.getPartNumber());
					// BigDecimal equals compares scale too, so the quantities must come back as 3
					// and 5 with no decimal places.
					assertEquals(new BigDecimal(item.getPartNumber().equals("P1") ? "3" : "5"), item.getQuantity());
				}
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
