/*
 * Drives the receiving pane's location table directly, without a window, to check how quantities
 * entered per location become receiver item details. Each test builds a receiving item whose
 * private fields are written by reflection, including the received-quantity range the server would
 * send, and loads it into a new pane. The helpers then type into or click cells of the location
 * table, and the tests read back either the table's values or the details the pane produces.
 * Sign-in against a stub server wraps each test, as the pane may call the server while it works.
 */
package bb.gui.ware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.HyperElementTable;

import com.sun.net.httpserver.HttpServer;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ReceivingToPaneTest {

	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		// A fresh stub server on a system-chosen port for each test, with the client pointed at it
		// and signed in.
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	// an item to receive comes from the server, which fills its fields
	private static void set(Object record, String name, Object value) throws Exception {
		// Looks only at fields declared on the record's own class, so a field inherited from a
		// superclass would throw NoSuchFieldException.
		Field field = record.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(record, value);
	}

	/**
	 * Builds an on-hand row whose key holds only the location, with 10 on hand at an average cost
	 * of 1.
	 */
	private static PartOnhandVO location(String location) {
		PartOnhandPK pk = new PartOnhandPK();
		pk.setLocation(location);
		PartOnhandVO onhand = new PartOnhandVO();
		onhand.setPk(pk);
		onhand.setOnHandQuantity(BigDecimal.TEN);
		onhand.setAverageCost(BigDecimal.ONE);
		return onhand;
	}

	private static ReceivingToPane receive(boolean workOrder, String quantity, String received, String min, String max) throws Exception {
		ReceivingItemResult item = new ReceivingItemResult();
		set(item, "partPk", new PartPK("P100", "RAW"));
		set(item, "partFrom", "INVENTORY");
		set(item, "quantity", new BigDecimal(quantity));
		set(item, "quantityReceived", new BigDecimal(received));
		// the server gives the range that may be received
		set(item, "minReceived", new BigDecimal(min));
		set(item, "maxReceived", new BigDecimal(max));
		set(item, "itemReceivable", Boolean.TRUE);
		set(item, "itemReceivableAll", Boolean.TRUE);
		// Insertion order is kept so A1 is table row 0 and B2 is row 1, which clickGap and the
		// tests rely on.
		Set locations = new LinkedHashSet();
		locations.add(location("A1"));
		locations.add(location("B2"));
		set(item, "partLocations", locations);
		// The flag marks a work order receipt, which the tests use to allow a negative quantity.
		ReceivingToPane pane = new ReceivingToPane(workOrder);
		pane.setUIData(item);
		return pane;
	}

	/**
	 * Enters the quantity in the other row and clicks the gap link of the first row; returns the
	 * received quantity of each location.
	 */
	private static List<String> clickGap(ReceivingToPane pane, String other) {
		HyperElementTable table = (HyperElementTable) pane.getLocationTable();
		// Sizes the table before the cell rectangle is read, since the click must land on a point
		// inside the gap cell.
		table.setSize(1000, 200);
		table.getElementByRowIndex(1).putClientProperty(ReceivingLocationsPane.NEW_QUANTITY, new BigDecimal(other));
		// The gap column is found by its text-link name built from the localized label, then
		// mapped from model to view index because the click uses view coordinates.
		int column = table.convertColumnIndexToView(table.getColumnByName(
				"bb2.text:" + WareHouseUtil.getString("ReceivingLocationsPane.ReceiveGap")).getModelIndex());
		Rectangle cell = table.getCellRect(0, column, true);
		// A single left click two pixels inside row 0's gap cell, dispatched straight to the
		// table.
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
		List<String> received = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++) {
			// Each entry reads "location=quantity", giving one string per row in table order.
			received.add(table.getElementByRowIndex(row).getClientProperty(ReceivingLocationsPane.LOCATION) + "="
					+ table.getElementByRowIndex(row).getClientProperty(ReceivingLocationsPane.NEW_QUANTITY));
		}
		return received;
	}

	@Test
	public void theGapLinkReceivesWhatIsLeftOfTheItemIntoItsLocation() throws Exception {
		// 10 ordered and 4 received leave 6, but the server lets no more than 5 be received;
		// with 2 entered for the other location the link enters 3
		ReceivingToPane pane = receive(false, "10", "4", "0", "5");
		// 6 are left of the item, but the maximum of 5 applies, and with 2 already at B2 the link
		// enters 5 - 2 = 3 at A1.
		assertEquals(Arrays.asList("A1=3", "B2=2"), clickGap(pane, "2"));
		// Both locations hold a nonzero quantity, so both become details.
		assertEquals(2, pane.getReceiverItemDetails().size());
	}

	@Test
	public void aWorkOrderReceiptTakesANegativeQuantityAndLeavesOutTheLocationsWithNone() throws Exception {
		// 2 taken back from a work order that may go from -5 to 5
		ReceivingToPane pane = receive(true, "10", "4", "-5", "5");
		HyperElementTable table = (HyperElementTable) pane.getLocationTable();
		table.getElementByRowIndex(0).putClientProperty(ReceivingLocationsPane.NEW_QUANTITY, new BigDecimal("-2"));
		// Only A1 holds a quantity; B2 was never given one, so it yields no detail.
		Collection details = pane.getReceiverItemDetails();
		assertEquals(1, details.size());
		assertEquals(new BigDecimal("-2"), ((ReceiverItemDetailAgent) details.iterator().next()).getReceivedQty());
	}

	@Test
	public void aRefusedQuantityShowsTheZeroItsRowHoldsAndOneWithinTheRangeIsReceived() throws Exception {
		// no more than 5 may be received; 7 typed into the cell is refused and put back to 0
		ReceivingToPane pane = receive(false, "10", "4", "0", "5");
		HyperElementTable table = (HyperElementTable) pane.getLocationTable();
		int column = table.convertColumnIndexToView(table.getColumnByName(ReceivingLocationsPane.NEW_QUANTITY).getModelIndex());
		table.setValueAt(new BigDecimal("7"), 0, column);
		// Compared with compareTo so a zero of any scale passes, since the 7 exceeds the maximum
		// of 5 and the cell is reset.
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) table.getValueAt(0, column)));
		table.setValueAt(new BigDecimal("3"), 0, column);
		// 3 lies within 0 to 5, so it stays in the cell as entered and becomes A1's received
		// quantity.
		assertEquals(new BigDecimal("3"), table.getValueAt(0, column));
		assertEquals(new BigDecimal("3"), ((ReceiverItemDetailAgent) pane.getReceiverItemDetails().iterator().next()).getReceivedQty());
	}

	@Test
	public void aPartAfterAnNaPartShowsItsLocationRowsAgain() throws Exception {
		ReceivingToPane pane = receive(false, "10", "4", "0", "5");
		// The test shares the pane's package, so it reuses the loaded item and only swaps its part
		// key.
		ReceivingItemResult item = pane.item;
		set(item, "partPk", new PartPK("NA", "RAW"));
		pane.setUIData(item);
		// With part NA the locations pane is taken out of the receiving pane.
		assertEquals(null, pane.getReceivingLocationsPane().getParent());
		set(item, "partPk", new PartPK("P100", "RAW"));
		pane.setUIData(item);
		// Loading a real part again puts the same locations pane back under this pane.
		assertEquals(pane, pane.getReceivingLocationsPane().getParent());
	}
}
