/*
 * Checks that the below-minimum search lists only parts whose on hand is under their minimum,
 * narrowed by product code, and that its total count agrees with the rows. part adds each part
 * through the engineering manager, as the part screen does. It then sends a separate update that
 * gives the part one on-hand location. The test adds four parts around both cases and searches
 * twice, once with a product code and once without.
 */
package pos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.InventoryListResult;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.ware.warehouse.InventoryListListUI;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collection;

import org.junit.Test;

/**
 * The point of sale's report of parts below their minimum lists only those, with a count that agrees.
 */
public class InventoryHomePageSearchPartOnHandLessThanMinQtyTest {

	// a part of the product code with its minimum, set up as the part screen sends it, and its on hand
	private static void part(String number, String productCode, String minimum, String onhand) throws Exception {
		// The part is added first, so the on-hand update that follows names a part that already
		// exists.
		PartVO part = new PartVO();
		part.setPk(new PartPK(number, "PA"));
		part.setProductCode(productCode);
		PartInventoryVO inventory = new PartInventoryVO();
		inventory.setMinQty(new BigDecimal(minimum));
		part.setPartInventory(inventory);
		EngServerActionManager.getInstance().addPart(part);
		PartWithOnhandsVO vo = new PartWithOnhandsVO();
		// The pk is written through reflection on the declared field, bypassing access checks, so
		// the on-hand record names the part just added.
		Field pk = PartWithOnhandsVO.class.getDeclaredField("pk");
		pk.setAccessible(true);
		pk.set(vo, new PartPK(number, "PA"));
		PartOnhandVO location = new PartOnhandVO();
		location.setPk(new PartOnhandPK(number, "PA", "A1"));
		location.setOnHandQuantity(new BigDecimal(onhand));
		// A zero average cost is set on the location alongside its quantity.
		location.setAverageCost(BigDecimal.ZERO);
		vo.getOnHandLocations().add(location);
		EngServerActionManager.getInstance().updatePartWithOnhands(vo);
	}

	@Test
	public void onlyPartsBelowTheirMinimumAreListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// M1 has 12 against 3 and M2 has 40 against 5, so neither is below. M3 has 4 against
			// 10 and is below. M4 has 1 against 20 and is below too, but it belongs to PC2.
			part("M1", "PC1", "3", "12");
			part("M2", "PC1", "5", "40");
			part("M3", "PC1", "10", "4");
			part("M4", "PC2", "20", "1");
			// Narrowed to PC1, only M3 qualifies.
			InventoryListListUI ui = (InventoryListListUI) new InventoryHomePageSearchPartOnHandLessThanMinQty().getSearchResultUI("PC1");
			Collection rows = ui.queryFromServer(0, 20);
			assertEquals(1, rows.size());
			InventoryListResult row = (InventoryListResult) rows.iterator().next();
			assertEquals("M3", row.getPart().getPartNumber());
			assertEquals(0, new BigDecimal("4").compareTo(row.getOnhand()));
			// The total count must match the single row, not the four parts stored.
			assertEquals(1, ui.getTotalCount());
			ui = (InventoryListListUI) new InventoryHomePageSearchPartOnHandLessThanMinQty().getSearchResultUI("");
			// An empty product code drops the narrowing, so M3 and M4 both appear.
			assertEquals(2, ui.queryFromServer(0, 20).size());
			assertEquals(2, ui.getTotalCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
