package bb.gui.ware.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.InventoryListResult;
import bb.common.LnShipperListResult;
import bb.common.OnLoanItemListResult;
import bb.common.OnLoanVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.PartWithOnLoanQtyListResult;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.loan.OnLoanHomePageByPNSearchPane;
import bb.gui.ware.shipping.ShippingHomepageOnloanShipperSearchByOnloanNumberPane;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

/**
 * An on-loan shipper is OPEN; the inventory list's On Loan and Total and Parts with on-loan show what is out;
 * the on-loan items by part list the loans' items of the part, type and part-from asked.
 */
public class OnLoanStatusAndFiguresTest {

	@Test
	public void onLoanShippersAreOpenAndListsShowWhatIsOut() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			EngServerActionManager eng = EngServerActionManager.getInstance();
			String[] loans = new String[2];
			for (int i = 0; i < 2; i++) {
				PartPK pk = new PartPK("LX" + i, "PA");
				PartVO part = new PartVO();
				part.setPk(pk);
				part.setPartInventory(new PartInventoryVO());
				eng.addPart(part);
				PartWithOnhandsVO onhands = eng.getPartWithOnhands(pk);
				PartOnhandVO onhand = new PartOnhandVO();
				onhand.setPk(new PartOnhandPK("LX" + i, "PA", "BAY-1"));
				onhand.setOnHandQuantity(BigDecimal.TEN);
				onhands.getOnHandLocations().add(onhand);
				eng.updatePartWithOnhands(onhands);
				OnLoanVO loan = warehouse.addOnLoan(new OnLoanVO());
				loan.getOnLoanItems().add(warehouse.initOnLoanItem(loan, pk, new BigDecimal("4"), false));
				warehouse.updateOnLoan(loan);
				loans[i] = loan.getLoanNumber();
			}
			// 3 of LX0 shipped on loan from BAY-1, LX1's loan not shipped
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("BAY-1");
			detail.setShippedQty(new BigDecimal("3"));
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber("1");
			item.getShipperItemDetails().add(detail);
			item.refresh();
			ShipperAgent agent = new ShipperAgent();
			agent.setOrderNumber(loans[0]);
			agent.getItems().add(item);
			warehouse.makeOnLoanShipper(agent);

			Collection rows = ((AbstractListUI) new ShippingHomepageOnloanShipperSearchByOnloanNumberPane().getSearchResultUI(loans[0])).queryFromServer(0, 30);
			assertEquals("OPEN", ((LnShipperListResult) rows.iterator().next()).getStatus());
			// LX0: 7 on hand, 3 on loan, 10 in all
			InventoryListResult lx0 = warehouse.findInventoryListResults(true, true, true, true, "", "", "", "", "", "", "", "", "", "", 0, 30).iterator().next();
			assertEquals("LX0 7 3 10", lx0.getPart().getPartPk().getPartNumber() + " " + lx0.getOnhand().intValue() + " " + lx0.getOnLoan().intValue() + " " + lx0.getTotalInventory().intValue());
			AbstractListUI onLoan = (AbstractListUI) new InventoryHomePagePartsWithOnLoanPane().getSearchResultUI();
			rows = onLoan.queryFromServer(0, 30);
			assertEquals(1, rows.size());
			assertEquals(1, onLoan.getTotalCount());
			PartWithOnLoanQtyListResult row = (PartWithOnLoanQtyListResult) rows.iterator().next();
			assertEquals("LX0 3", row.getPartPk().getPartNumber() + " " + row.getOnLoanQty().intValue());

			// On loan by part, its part-from INVENTORY: each part's item, both by their type, none from the tool room
			OnLoanHomePageByPNSearchPane byPart = new OnLoanHomePageByPNSearchPane();
			assertEquals(loans[0] + " LX0", byPart(byPart, "LX0", "", "INVENTORY"));
			assertEquals(loans[1] + " LX1", byPart(byPart, "LX1", "PA", "INVENTORY"));
			assertEquals(loans[0] + " LX0, " + loans[1] + " LX1", byPart(byPart, "", "PA", "INVENTORY"));
			assertEquals("", byPart(byPart, "LX", "", "TOOL ROOM"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * The on-loan items that the by-part search lists for the part, type and part-from (loan and
	 * part number of each), its count the same.
	 */
	private static String byPart(OnLoanHomePageByPNSearchPane pane, String part, String type, String partFrom) throws Exception {
		AbstractListUI items = (AbstractListUI) pane.getSearchResultUI();
		// the values that the search sets in its list from the pane's fields (HomePageBaseSearchPane)
		items.setValue(0, part);
		items.setValue(1, type);
		items.setValue(2, partFrom);
		String result = "";
		for (Iterator it = items.queryFromServer(0, 30).iterator(); it.hasNext();) {
			OnLoanItemListResult item = (OnLoanItemListResult) it.next();
			result += (result.length() > 0 ? ", " : "") + item.getLoanNumber() + " " + item.getPartNumber();
		}
		assertEquals(result.length() == 0 ? 0 : result.split(", ").length, items.getTotalCount());
		return result;
	}
}
