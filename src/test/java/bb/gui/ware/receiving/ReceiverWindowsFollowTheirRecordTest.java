/*
 * Exercises several receiving windows against a server from stubserver.Main that is started and
 * signed into before each test and stopped after it. The receiver window's buttons and item table
 * are checked after setVO with hand-built receivers holding only a number and a status, the PO
 * receive window after setVO twice with the same result, the payable overview pane's vendor
 * invoice total from a receiver's stored totals, and the receiver print generator with a print
 * list naming a receiver not created in the test.
 */
package bb.gui.ware.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.MakeAccountPayableAgent;
import bb.common.PartPK;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.common.ReceivingResult;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The receiver window's Edit, payable and add-to-print-list buttons follow the receiver that it
 * shows last, and its item table edits no location but opens reference documents; the PO receive
 * window's item panes by part are those of the result shown last; the payable wizard's vendor
 * invoice total starts with the receiver's stored vendor total; printing the receiver print list
 * when none of its receivers is found still gives a document.
 */
public class ReceiverWindowsFollowTheirRecordTest {

	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		// Logout sits in try so that the server is stopped in finally even when logout throws.
		try {
			FacadeWrapper.getInstance().logout();
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void anOpenReceiverShownAfterAClosedOneCanBeEditedPaidAndAddedToThePrintList() throws Exception {
		ReceiverUI ui = new ReceiverUI();
		ui.setVO(receiver("R26001", "CLOSED"));
		assertFalse(ui.windowButtonPane.getUpdateButton().isEnabled());
		assertFalse(ui.generalPane.txtAPNumber.getButton().isEnabled());
		// Setting the same receiver again after it is put on the print list lets the window read
		// the list anew, and the add-to-print-list button must then be hidden.
		WarehouseServerActionManager.getInstance().addReceiverToMyPrintList("R26001");
		ui.setVO(receiver("R26001", "CLOSED"));
		assertFalse(ui.btnAddToMy.isVisible());

		// A RECEIVED receiver set after the closed one must enable Edit and the payable button and
		// show add-to-print-list again, so each state follows the last receiver set, not the
		// first.
		ui.setVO(receiver("R26002", "RECEIVED"));
		assertTrue(ui.windowButtonPane.getUpdateButton().isEnabled());
		assertTrue(ui.generalPane.txtAPNumber.getButton().isEnabled());
		assertTrue(ui.btnAddToMy.isVisible());
	}

	@Test
	public void theReceiverWindowsItemTableOpensReferenceDocumentsButEditsNoLocation() throws Exception {
		ReceiverUI ui = new ReceiverUI();
		ReceiverVO vo = receiver("R26004", "RECEIVED");
		// One empty item gives the table a row 0 to query.
		vo.getReceiverItem().add(new ReceiverItemVO());
		ui.setVO(vo);
		ReceiverItemTable table = ui.tab.table;
		assertFalse(table.isCellEditable(0, column(table, "bb2.locations")));
		assertTrue(table.isCellEditable(0, column(table, "bb2.refDoc1:refDocOnes")));
		assertTrue(table.isCellEditable(0, column(table, "bb2.refDoc2:refDocTwoes")));
	}

	@Test
	public void thePOReceiveWindowHoldsOnlyTheItemPanesOfTheResultShownLast() throws Exception {
		PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
		PurchaseOrderVO po = manager.addPurchaseOrder("V1");
		po.getPurchaseOrderItem().add(manager.initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(), "1",
				new PartPK("P1", "PA"), new BigDecimal("5")));
		manager.updatePurchaseOrder(po);
		ReceivingResult result = WarehouseServerActionManager.getInstance().getPurchaseOrderReceivingResult(po.getPurchaseOrderNumber());

		PurchaseOrderReceiveUI ui = new PurchaseOrderReceiveUI();
		ui.setVO(result);
		// Setting the same result twice must leave one part entry with one pane, and that pane
		// must be the first component of the window's item area, so the second call replaces the
		// first call's panes rather than adding to them.
		ui.setVO(result);
		assertEquals(1, ui.getItemPanes().size());
		List panes = ui.getItemPanes().values().iterator().next();
		assertEquals(1, panes.size());
		assertTrue(panes.get(0) == ui.pane.getComponent(0));
	}

	@Test
	public void thePayableWizardStartsWithTheStoredVendorInvoiceTotal() throws Exception {
		ReceiverVO vo = receiver("R26003", "RECEIVED");
		vo.setGrantTotal(new BigDecimal("120.00"));
		vo.setVendorTotal(new BigDecimal("118.50"));
		UWMakePayableOverviewPane pane = new UWMakePayableOverviewPane(vo, new MakeAccountPayableAgent(), false);
		assertEquals(0, new BigDecimal("118.50").compareTo(pane.txtVendorInvoiceTotal.getTextNumberZero()));

		// A zero vendor total makes the pane start from the grand total, 120.00, instead.
		vo.setVendorTotal(BigDecimal.ZERO);
		pane = new UWMakePayableOverviewPane(vo, new MakeAccountPayableAgent(), false);
		assertEquals(0, new BigDecimal("120.00").compareTo(pane.txtVendorInvoiceTotal.getTextNumberZero()));
	}

	@Test
	public void printingAPrintListOfReceiversNoLongerStoredGivesADocument() throws Exception {
		ReceiverPrintSettingPane setting = new ReceiverPrintSettingPane(new ArrayList(Arrays.asList(new String[] {"R26999"})));
		assertTrue(setting.checkInputAndGetData());
		ReceiverHomePagePrintReceiverPrintGenerator generator = new ReceiverHomePagePrintReceiverPrintGenerator(setting);
		generator.addCustomInfo(null, null);
		assertTrue(generator.isOutputStreamSet());
		assertTrue(generator.getOutPutStream().size() > 0);
	}

	/**
	 * Finds the column by its header key and converts its identifier to the view index that
	 * isCellEditable takes.
	 */
	private static int column(ReceiverItemTable table, String name) {
		return table.getColumnModel().getColumnIndex(table.getColumnByName(name).getIdentifier());
	}

	/**
	 * Only number and status are set; every other field keeps the ReceiverVO default.
	 */
	private static ReceiverVO receiver(String number, String status) {
		ReceiverVO vo = new ReceiverVO();
		vo.setReceiverNumber(number);
		vo.setStatus(status);
		return vo;
	}
}
