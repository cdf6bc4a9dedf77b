/*
 * Drives the receiver update wizard's overview and general steps on a stored receiver and checks
 * what a save then keeps. A vendor, an FOB incoterm and a purchase order of ten P1 are set up,
 * four are received into A1, and the receiver is read back with its received date cleared. Both
 * step panes are built on that one ReceiverVO, so what their beforeLeave calls write lands in the
 * object that updateReceiver sends; the steps must be left before the save for their values to be
 * in it.
 */
package bb.gui.ware.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.IncotermVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceiverVO;
import bb.gui.ClientContext;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.math.BigDecimal;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The receiver update wizard (ReceiverActionManager.createUpdateUI): its overview step can be
 * left when the receiver has no received date, and the incoterm chosen in its general step is
 * saved with the receiver.
 */
public class ReceiverUpdateStepsTest {

	@Test
	public void theOverviewAndGeneralStepsWriteTheReceiverBack() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setType("VENDOR");
			vendor.setId("V1");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			IncotermVO incoterm = new IncotermVO();
			incoterm.setId("FOB");
			SalesServerActionManager.getInstance().addIncoterm(incoterm);
			// Called after FOB is added and before the general pane is built; the same call in
			// finally runs even when an assertion fails.
			IncotermActionManager.clearCache();
			PurchasingServerActionManager purchasing = PurchasingServerActionManager.getInstance();
			WarehouseServerActionManager warehouse = WarehouseServerActionManager.getInstance();
			PurchaseOrderVO po = purchasing.addPurchaseOrder("V1");
			PurchaseOrderItemVO item = purchasing.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "001", new PartPK("P1", "PA"), BigDecimal.TEN);
			po.getPurchaseOrderItem().add(item);
			purchasing.updatePurchaseOrder(po);
			ReceiverAgent agent = new ReceiverAgent();
			agent.setOrderNumber(po.getPurchaseOrderNumber());
			ReceiverItemAgent received = new ReceiverItemAgent();
			received.setOrderItemNumber("001");
			ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
			detail.setLocation("A1");
			detail.setReceivedQty(new BigDecimal("4"));
			received.getReceivedToDetails().add(detail);
			agent.getItems().add(received);
			agent.refresh();
			String number = warehouse.makeReceiver(agent);

			// a receiver with no received date, FOB chosen in the general step
			ReceiverVO receiver = warehouse.getReceiverById(number);
			receiver.setDateReceived(null);
			UWReceiverOverviewPane overview = new UWReceiverOverviewPane(receiver);
			UWReceiverGeneralPane general = new UWReceiverGeneralPane(receiver);
			general.txtIncoterm.setSelectedItem("FOB");
			// A true result means the step lets the wizard move on; the overview step must accept
			// a receiver with no received date.
			assertTrue(overview.beforeLeave());
			assertTrue(general.beforeLeave());
			warehouse.updateReceiver(receiver);

			ReceiverVO saved = warehouse.getReceiverById(number);
			assertEquals("FOB", saved.getIncoterm());
			// The date was set to null above, yet the saved receiver has one, so leaving the steps
			// or the save supplies it.
			assertNotNull(saved.getDateReceived());
		} finally {
			IncotermActionManager.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
