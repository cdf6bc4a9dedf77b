package bb.gui.ware.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PackingBoxItemVO;
import bb.common.PackingBoxPK;
import bb.common.PackingBoxSalesOrderItemAgent;
import bb.common.PackingBoxVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartWithOnhandsVO;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.WindowUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The quantity to ship this time that a location's row takes is checked whole against the order's
 * short quantity, not only the change from what the row held; a box's NA item sends the quantity
 * typed in its update.
 */
public class AddSOTOPackingBoxQtyTest {

	@Test
	public void aLocationTakesNoMoreThanTheShortQuantity() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// an order of 3 P1, of which 20 are at B1
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("P1", "PA"), new BigDecimal("3"), false, false));
			sales.updateSalesOrder(so);
			PartWithOnhandsVO part = new PartWithOnhandsVO();
			Field pk = PartWithOnhandsVO.class.getDeclaredField("pk");
			pk.setAccessible(true);
			pk.set(part, new PartPK("P1", "PA"));
			PartOnhandVO onhand = new PartOnhandVO();
			onhand.setPk(new PartOnhandPK("P1", "PA", "B1"));
			onhand.setOnHandQuantity(new BigDecimal("20"));
			part.getOnHandLocations().add(onhand);
			EngServerActionManager.getInstance().updatePartWithOnhands(part);
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PackingBoxVO box = new PackingBoxVO();
			box.setPk(warehouse.addPackingBox(warehouse.addProformaInvoice("C1")));

			// the packing box's Add SO screen for the order: 2 at B1, then 5 at B1
			AddSOTOPackingBoxUI ui = new AddSOTOPackingBoxUI(new UWPackingBoxItemPane(box));
			ui.setVO(so.getSalesOrderNumber(), warehouse.findPackingBoxSalesOrderItemResults(so.getSalesOrderNumber()));
			// the tree is expanded later on the event thread: let that end before the rows change
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
			BB2Node item = null;
			BB2Node b1 = null;
			for (Iterator it = ui.table.getDataBox().iterator(); it.hasNext();) {
				BB2Node node = (BB2Node) it.next();
				if (node.childrenSize() > 0) {
					item = node;
				} else {
					b1 = node;
				}
			}
			b1.putClientProperty("qtyShipThis", new BigDecimal("2"));
			assertEquals(0, new BigDecimal("2").compareTo((BigDecimal) item.getClientProperty("qtyShipThis")));
			try {
				b1.putClientProperty("qtyShipThis", new BigDecimal("5"));
			} catch (HeadlessException e) {
				// the "must be less than the short quantity" message, which a headless test cannot show
			}
			assertEquals(0, new BigDecimal("2").compareTo((BigDecimal) item.getClientProperty("qtyShipThis")));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void anNAItemsQuantityTypedInItsUpdateIsSent() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// 3 of an order's NA item in a box, packed as the Add SO screen packs NA (no location)
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			SalesOrderVO so = new SalesOrderVO();
			so.setCustomerId("C1");
			so = sales.addSalesOrder(so);
			so.getSalesOrderItems().add(sales.initSalesOrderItem(so, new PartPK("NA", "PA"), new BigDecimal("5"), false, false));
			sales.updateSalesOrder(so);
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PackingBoxPK box = warehouse.addPackingBox(warehouse.addProformaInvoice("C1"));
			PackingBoxSalesOrderItemAgent agent = new PackingBoxSalesOrderItemAgent();
			agent.setPackingBoxPk(box);
			agent.setSoItemPk(new SalesOrderItemPK(so.getSalesOrderNumber(), "1"));
			agent.put("", new BigDecimal("3"));
			warehouse.addSalesOrderItemToPackingBox(agent);

			// the box's item opened for update, 2 typed and Update pressed: the locations sent hold 2
			UWPackingBoxItemPane items = new UWPackingBoxItemPane(warehouse.getPackingBoxByPk(box));
			items.table.getSelectionModel().setSelectionInterval(0, 0);
			PackingBoxItemVO item = (PackingBoxItemVO) items.table.getElementByRowIndex(0).getUserObject();
			UpdatePackingBoxItemUI ui = new UpdatePackingBoxItemUI(items);
			Field qty = UpdatePackingBoxItemUI.class.getDeclaredField("txtQty");
			qty.setAccessible(true);
			((JTextField) qty.get(ui)).setText("2");
			try {
				WindowUtil.findButtonPane(ui).getOkButton().doClick();
			} catch (HeadlessException e) {
				// the window's close, which a headless test cannot do
			}
			assertEquals(Collections.singletonMap("", new BigDecimal("2")), item.getLocations());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
