/*
 * Spreads three parts over two catalogs on a stub server, P1 and P2 in CAT1 and P3 in CAT2, then
 * checks the customer catalog Set pane's calls for C1 before and after P1 and P3 are set for that
 * customer. Before, CAT1 offers both of its parts. After, C1's CAT1 rows begin with P1, C1 has two
 * parts in all, and CAT1 offers only P2.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartCatalogPK;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.SGPartCatalogResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

/**
 * The customer catalog Set pane offers the catalog's parts that the customer hasn't; a part added
 * is listed under its catalog, with it, and no longer offered.
 */
public class CustomerCatalogSetTest {

	@Test(timeout = 60000)
	public void catalogPartsAreSetForTheCustomer() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			for (int i = 1; i <= 3; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				EngServerActionManager.getInstance().addPart(part);
				HashSet<PartCatalogPK> pks = new HashSet<PartCatalogPK>();
				pks.add(new PartCatalogPK("P" + i, "PA", null));
				// An i of 1 or 2 goes to CAT1 and 3 goes to CAT2, each part in its own call.
				sales.addPartCatalog(i < 3 ? "CAT1" : "CAT2", pks);
			}
			// C1 has no parts yet, so all of CAT1's parts are offered.
			assertEquals(2, sales.getSGPartCatalogResultsNotforCustomerID("C1", "CAT1").size());
			ArrayList<PartCatalogPK> parts = new ArrayList<PartCatalogPK>();
			parts.add(new PartCatalogPK("P1", "PA", "INVENTORY"));
			parts.add(new PartCatalogPK("P3", "PA", "INVENTORY"));
			sales.addSGCustomerCatalog("C1", parts, true);
			SGPartCatalogResult row = sales.getSGPartCatalogResultsforCustomerID("C1", "CAT1").iterator().next();
			assertEquals("P1 CAT1", row.getPartNumber() + " " + row.getCatalog());
			// A blank filter over the first 30 rows lists both P1 and P3, although they sit in
			// different catalogs.
			assertEquals(2, sales.findSGPartCatalogResultsforCustomerID("C1", "", 0, 30).size());
			SGPartCatalogResult left = (SGPartCatalogResult) sales.getSGPartCatalogResultsNotforCustomerID("C1", "CAT1").get(0);
			assertEquals("P2", left.getPartNumber());
			// P1 now belongs to the customer and is no longer offered, leaving 2 − 1 = 1.
			assertEquals(1, sales.getSGPartCatalogResultsNotforCustomerID("C1", "CAT1").size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
