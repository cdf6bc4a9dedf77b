package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;

import bb.common.BB2Login;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithOnhandsVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * A shipper item's location dialog reads the on hand that the part's on-hand screen stored, and a
 * shipper update that lowers one item and raises another moves the difference: the SO items'
 * shipped quantities, the on hand at the location and the shipper item rows' quantities.
 */
public class ShipperItemQuantityChangeTest {

	@Test(timeout = 60000)
	public void aShipperUpdateMovesEachItemsDifference() throws Exception {
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(stubserver.Main.start(0).getAddress().getPort()));
		FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
		EngServerActionManager eng = EngServerActionManager.getInstance();
		SalesServerActionManager sales = SalesServerActionManager.getInstance();
		WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
		SalesOrderVO so = new SalesOrderVO();
		so.setCustomerId("C1");
		so = sales.addSalesOrder(so);
		ShipperAgent agent = new ShipperAgent();
		agent.setOrderNumber(so.getSalesOrderNumber());
		for (int i = 1; i <= 2; i++) {
			PartVO part = new PartVO();
			part.setPk(new PartPK("G" + i, "PA"));
			eng.addPart(part);
			// 20 on hand at BAY-7, as the part's on-hand screen stores it
			PartWithOnhandsVO stock = eng.getPartWithOnhands(part.getPk());
			PartOnhandVO onhand = new PartOnhandVO();
			onhand.setPk(new PartOnhandPK("G" + i, "PA", "BAY-7"));
			onhand.setOnHandQuantity(new BigDecimal("20"));
			stock.getOnHandLocations().add(onhand);
			eng.updatePartWithOnhands(stock);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, part.getPk(), new BigDecimal("10"), false, false));
			ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
			detail.setLocate("BAY-7");
			detail.setShippedQty(new BigDecimal("4"));
			ShipperItemAgent item = new ShipperItemAgent();
			item.setItemNumber(String.valueOf(i));
			item.getShipperItemDetails().add(detail);
			item.refresh();
			agent.getItems().add(item);
		}
		sales.updateSalesOrder(so);
		ShipperVO shipper = warehouse.getShipperById(warehouse.makeSaleOrderShipper(agent));
		// the location dialog's TotalOnhand
		assertEquals(16, warehouse.findPartOnhandByPk(new PartOnhandPK("G1", "PA", "BAY-7")).getOnHandQuantity().intValue());
		// G1 lowered to 3, G2 raised to 6, the locations as the dialog writes them
		for (Object o : shipper.getShipperItems()) {
			ShipperItemVO item = (ShipperItemVO) o;
			String qty = "G1".equals(item.getPartNumber()) ? "3" : "6";
			Map locations = new LinkedHashMap();
			locations.put("BAY-7", qty);
			item.setLocations(locations);
			item.setQuantityShip(new BigDecimal(qty));
		}
		warehouse.updateShipper(shipper);
		for (Object o : warehouse.getShipperById(shipper.getShipperNumber()).getShipperItems()) {
			ShipperItemVO item = (ShipperItemVO) o;
			int shipped = "G1".equals(item.getPartNumber()) ? 3 : 6;
			// its SO item's quantity shipped and what is left
			assertEquals(shipped, item.getBb2SoShippedQty().intValue());
			assertEquals(10 - shipped, item.getBb2BackOrderQty().intValue());
			assertEquals(20 - shipped, warehouse.findPartOnhandByPk(new PartOnhandPK(item.getPartNumber(), "PA", "BAY-7")).getOnHandQuantity().intValue());
			// the part's shipper item row (MRP's Shippers tab) shows the new quantity shipped
			assertEquals(shipped, warehouse.findShipperItemListResults(null, null, "", "", "", "", item.getPartNumber(), "PA", "", "", "", "", null, 0, 30).iterator().next().getQuantity().intValue());
		}
	}
}
