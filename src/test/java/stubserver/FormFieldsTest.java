/*
 * Exercises three searches whose filters narrow: the notice receiver picker's text, the vendor on
 * the AP and debit memo add calls, and the incident type passed inside a map. Before each test a
 * new server is started and admin signs in. After each test the client signs out and the server
 * stops. Every test adds its own records through the same managers the screens use, then checks
 * the narrowed results and counts against an empty filter.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddRTVAgent;
import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.common.CustomerServiceIncidentItemListResult;
import bb.common.CustomerServiceIncidentVO;
import bb.common.NoticeUserEmployeeListResult;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemPK;
import bb.common.ReceiverAgent;
import bb.common.ReceiverVO;
import bb.common.RtvShipperVO;
import bb.common.ShipperAgent;
import bb.gui.ClientContext;
import bb.gui.message.notice.ReceiverTarget;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CSServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Search fields that narrow: the notice receiver picker's text, the vendor of the AP and DM add
 * screens, and the incident type that the incident search by date sends in a map.
 */
public class FormFieldsTest {

	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		server = Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	@Test
	public void theReceiverPickersTextNarrowsAndItsCountAgrees() throws Exception {
		// "al" matches alice and alfred but not bob.
		for (String name : new String[] {"alice", "alfred", "bob"}) {
			BizboxUserVO user = new BizboxUserVO();
			user.setUserName(name);
			SecurityServerActionManager.getInstance().addUser(user);
		}
		ReceiverTarget target = new ReceiverTarget();
		// The arguments are the text, the first row and the row count. Page 0 with size 1 yields
		// alice and page 1 yields alfred, so rows come in the order the users were added, not
		// alphabetically.
		Collection found = target.getObjects("al", 0, 1);
		assertEquals(1, found.size());
		assertEquals("alice", ((NoticeUserEmployeeListResult) found.iterator().next()).getUserName());
		assertEquals("alfred", ((NoticeUserEmployeeListResult) target.getObjects("al", 1, 1).iterator().next()).getUserName());
		assertEquals(2, target.getObjectsCount("al"));
		// An empty text counts one user more than the three added here.
		assertEquals(4, target.getObjectsCount(""));
	}

	@Test
	public void theApAndDmAddScreensListTheVendorsReceiversAndShippers() throws Exception {
		// a vendor's POs received and returned, as the purchasing and warehouse screens make them
		for (String vendor : new String[] {"VA", "VA", "VB"}) {
			String po = PurchasingServerActionManager.getInstance().addPurchaseOrder(vendor).getPurchaseOrderNumber();
			ReceiverAgent receipt = new ReceiverAgent();
			receipt.setOrderNumber(po);
			WarehouseServerActionManager.getInstance().makeReceiver(receipt);
			AddRTVAgent rtv = new AddRTVAgent();
			rtv.setValue(po);
			// The return carries an empty list of purchase order item keys.
			rtv.setPoItemPk(new ArrayList<PurchaseOrderItemPK>());
			ShipperAgent shipment = new ShipperAgent();
			// The number that addReturnToVendor returns becomes the shipper's order number, tying
			// the shipper to that return.
			shipment.setOrderNumber(PurchasingServerActionManager.getInstance().addReturnToVendor(rtv));
			WarehouseServerActionManager.getInstance().makeRtvShipper(shipment);
		}
		AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
		// as APAddWithReceiverItemsPane and AddDMWithShipperItemsPane send them
		Collection<ReceiverVO> receivers = accounting.findReceiverItemsWithOutAP("VA", "", "", null, null, "", 0, Integer.MAX_VALUE);
		assertEquals(2, receivers.size());
		for (ReceiverVO receiver : receivers) {
			assertEquals("VA", receiver.getVendorId());
		}
		assertEquals("VB", accounting.findReceiverItemsWithOutAP("VB", "", "", null, null, "", 0, Integer.MAX_VALUE).iterator().next().getVendorId());
		// An empty vendor removes the narrowing, so all three receivers come back.
		assertEquals(3, accounting.findReceiverItemsWithOutAP("", "", "", null, null, "", 0, Integer.MAX_VALUE).size());
		Collection<RtvShipperVO> shippers = accounting.findRTVShipperWithOutDebitMemoByBuyer("VA", "", "", "", null, null, 0, Integer.MAX_VALUE);
		assertEquals(2, shippers.size());
		for (RtvShipperVO shipper : shippers) {
			assertEquals("VA", shipper.getVendorId());
		}
		// Only the single VB shipper remains once the buyer filter is VB.
		assertEquals(1, accounting.findRTVShipperWithOutDebitMemoByBuyer("VB", "", "", "", null, null, 0, Integer.MAX_VALUE).size());
	}

	@Test
	public void theIncidentSearchByDateNarrowsByTheIncidentTypeInItsMap() throws Exception {
		for (String type : new String[] {"COMPLAINT", "COMPLAINT", "REPAIR"}) {
			CustomerServiceIncidentVO incident = new CustomerServiceIncidentVO();
			incident.setIncidentType(type);
			incident.setOpenDate(new Date());
			CSServerActionManager.getInstance().addIncident(incident);
		}
		// as IncidentPageSearchbyDatePane sends it
		Map map = new HashMap();
		// The type is passed in the map under "incidentType" rather than as one of the positional
		// arguments.
		map.put("incidentType", "COMPLAINT");
		CSServerActionManager cs = CSServerActionManager.getInstance();
		Collection<CustomerServiceIncidentItemListResult> found = cs.findIncidentsByDate("", new PartPK("", ""), "", "ALL", "ALL", "", "", "", true, null, null, map, 0, 30);
		assertEquals(2, found.size());
		for (CustomerServiceIncidentItemListResult row : found) {
			assertEquals("COMPLAINT", row.getIncidentType());
		}
		// The count call takes the same filters without the paging, and it must agree with the two
		// rows found.
		assertEquals(2, cs.getIncidentCountByDate("", new PartPK("", ""), "", "ALL", "ALL", "", "", "", true, null, null, map));
		// An empty type in the map stops the narrowing, so all three incidents are counted.
		map.put("incidentType", "");
		assertEquals(3, cs.getIncidentCountByDate("", new PartPK("", ""), "", "ALL", "ALL", "", "", "", true, null, null, map));
	}
}
