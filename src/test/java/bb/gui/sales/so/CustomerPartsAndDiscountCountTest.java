package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartCatalogPK;
import bb.common.PartDiscountPK;
import bb.common.PartDiscountVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.SGPartCatalogResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

/**
 * A customer's parts added on the customer part rules pane are listed for that customer only,
 * each part on its row, also beside the stored parts; the part discount list's count counts its
 * rows.
 */
public class CustomerPartsAndDiscountCountTest {

	@Test(timeout = 60000)
	public void customerPartsAndDiscountsAreCounted() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// a stored part, whose rows would share more of a catalog row's names
			PartVO part = new PartVO();
			part.setPk(new PartPK("P1", "PA"));
			EngServerActionManager.getInstance().addPart(part);
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			ArrayList<PartCatalogPK> parts = new ArrayList<PartCatalogPK>();
			parts.add(new PartCatalogPK("P1", "PA", "INVENTORY"));
			parts.add(new PartCatalogPK("P2", "PA", "INVENTORY"));
			sales.addSGCustomerCatalog("C1", parts, false);
			parts = new ArrayList<PartCatalogPK>();
			parts.add(new PartCatalogPK("P3", "PA", "INVENTORY"));
			sales.addSGCustomerCatalog("C2", parts, false);
			Collection<SGPartCatalogResult> rows = sales.findSGPartCatalogResultsforCustomerID("C2", "", 0, 30);
			assertEquals(1, rows.size());
			assertEquals("P3", rows.iterator().next().getPartNumber());
			assertEquals(2, sales.getSGPartCatalogResultsforCustomerID("C1", 0, 30).size());
			assertEquals(2, sales.getSGPartCatalogCountByCustomerID("C1"));

			PartDiscountVO discount = new PartDiscountVO();
			PartDiscountPK pk = new PartDiscountPK();
			pk.setCustomerType("A");
			pk.setDCode("D1");
			discount.setPk(pk);
			sales.addPartDiscount(discount);
			assertEquals(1, sales.getAllPartdiscount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
