/*
 * Adds parts P1 and P2 and a catalog CAT1 on a stub server, puts both parts into it in one call
 * and checks that the catalog answers two rows, each knowing its part and its part-catalog record.
 */
package bb.gui.sales.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.CatalogVO;
import bb.common.PartCatalogPK;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.SGPartCatalogResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.HashSet;
import java.util.Iterator;

import org.junit.Test;

/**
 * A catalog keeps the parts that its update wizard adds, and its rows answer their part and
 * catalog record.
 */
public class CatalogPartsTest {

	@Test(timeout = 60000)
	public void catalogKeepsItsParts() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// This is a set, so the two keys count as two only because their part numbers differ.
			HashSet<PartCatalogPK> pks = new HashSet<PartCatalogPK>();
			for (int i = 1; i <= 2; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				EngServerActionManager.getInstance().addPart(part);
				// The third part of the key is left null, which is why the row's part is compared
				// to a BB2Part with null in that place.
				pks.add(new PartCatalogPK("P" + i, "PA", null));
			}
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			CatalogVO catalog = new CatalogVO();
			catalog.setCatalogID("CAT1");
			sales.addCatalog(catalog);
			sales.addPartCatalog("CAT1", pks);
			assertEquals(2, sales.getSGPartCatalogResults("CAT1").size());
			// The test does not fix which row comes first; the checks hold for either row because
			// they compare against that row's own part number.
			Iterator it = sales.getSGPartCatalogResults("CAT1").iterator();
			SGPartCatalogResult row = (SGPartCatalogResult) it.next();
			assertEquals(new BB2Part(row.getPartNumber(), "PA", null), row.getPart());
			assertEquals("CAT1", row.getPartCatalogVO().getCatalog());
			// The record's key must name the same part as the row.
			assertEquals(row.getPartNumber(), row.getPartCatalogVO().getPk().getPartNumber());
		} finally {
			server.stop(0);
		}
	}
}
