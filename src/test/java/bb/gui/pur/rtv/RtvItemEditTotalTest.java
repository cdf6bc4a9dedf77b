package bb.gui.pur.rtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReturnToVendorItemVO;
import bb.gui.ClientContext;
import bb.gui.base.ControlledDecimalPriceAndTotal;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.UpdatePane;
import bb.gui.swing.UpdateStep;

import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * An RTV item edited in the add wizard shows at once, under its cost, the total of its new
 * quantity, cost and discount, and in its Return Unit its new quantity in its purchase unit (its
 * quantity where it has none of its own).
 */
public class RtvItemEditTotalTest {

	@Test
	public void anEditedItemShowsItsNewTotal() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V1");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			// a PO item of 40 at 7.25, 290.00, returned from the PO
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			PurchaseOrderItemVO poItem = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001",
					new PartPK("P1", "PA"), new BigDecimal("40"));
			poItem.setCostPerUnit(new BigDecimal("7.25"));
			// bought as 10 PK4
			poItem.setUsePoUnit(true);
			poItem.setPoUnit("PK4");
			poItem.setPoUnitQty(new BigDecimal("10"));
			poItem.setPoUnitRate(new BigDecimal("4"));
			po.getPurchaseOrderItem().add(poItem);
			// and one of 8 with no purchase unit of its own
			PurchaseOrderItemVO plain = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "002",
					new PartPK("P2", "PA"), new BigDecimal("8"));
			plain.setCostPerUnit(new BigDecimal("2.00"));
			po.getPurchaseOrderItem().add(plain);
			purchasing.updatePurchaseOrder(po);
			AddRTVAgent agent = new AddRTVAgent();
			agent.setValue(po.getPurchaseOrderNumber());
			agent.setPoItemPk(Arrays.asList(poItem.getPk(), plain.getPk()));
			// the wizard that the RTV add screen opens, and its items step
			UpdatePane wizard = (UpdatePane) RTVActionManager.createUpdateUI(null, purchasing.addReturnToVendor(agent));
			Field steps = UpdatePane.class.getDeclaredField("steps");
			steps.setAccessible(true);
			UWRtvItemPane pane = (UWRtvItemPane) ((UpdateStep[]) steps.get(wizard))[2];
			pane.table.setRowSelectionInterval(0, 0);

			// made 5 less 10%: 36.25 less 3.63
			UpdateRtvItemUI ui = new UpdateRtvItemUI((ReturnToVendorItemVO) pane.table.getSelectedObject(), pane, false);
			ui.txtQuantity.setText("5");
			ui.txtDiscount.setText("10");
			try {
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// the tab then closes in the main window, which a headless test has not
			}
			// the cost column: the cost above the total
			Object shown = null;
			for (int c = 0; c < pane.table.getColumnCount(); c++) {
				shown = pane.table.getValueAt(0, c) instanceof ControlledDecimalPriceAndTotal ? pane.table.getValueAt(0, c) : shown;
			}
			assertEquals("7.25 32.62", ((ControlledDecimalPriceAndTotal) shown).getPrice() + " " + ((ControlledDecimalPriceAndTotal) shown).getTotal());
			// its Return Unit quantity (the ReturnUnit column's poUnitQty) that quantity in its purchase unit
			ReturnToVendorItemVO edited = (ReturnToVendorItemVO) pane.table.getSelectedObject();
			assertEquals("1.2500 PK4", edited.getPoUnitQty() + " " + edited.getPoUnit());
			// the item without a purchase unit: its quantity
			pane.table.setRowSelectionInterval(1, 1);
			ui = new UpdateRtvItemUI((ReturnToVendorItemVO) pane.table.getSelectedObject(), pane, false);
			ui.txtQuantity.setText("3");
			try {
				ui.buttonPane.getOkButton().doClick();
			} catch (HeadlessException e) {
				// as above
			}
			edited = (ReturnToVendorItemVO) pane.table.getSelectedObject();
			assertEquals(0, new BigDecimal("3").compareTo(edited.getPoUnitQty()));
			assertEquals(edited.getUnit(), edited.getPoUnit());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
