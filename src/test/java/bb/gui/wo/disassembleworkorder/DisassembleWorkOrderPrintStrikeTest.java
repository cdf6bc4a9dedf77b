package bb.gui.wo.disassembleworkorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.print.CancelldOrderTableEvent;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.events.PdfPTableEventForwarder;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A disassemble WO's printout strikes through the rows of its cancelled items, under the one header
 * row, also when a closed item before one is left out, and an item's ship via takes no row.
 */
public class DisassembleWorkOrderPrintStrikeTest {

	@Test
	public void cancelledRowAfterAnUnprintedClosedOneIsStruck() throws Exception {
		// the header takes row 0, and the cancelled item is the one row printed
		assertEquals(Arrays.asList(Integer.valueOf(1)), strikes(false, "CLOSED", "CANCELLED"));
	}

	@Test
	public void cancelledRowIsStruckNotTheOneAfterIt() throws Exception {
		// every item printed, each on one row whatever its ship via: the cancelled one is row 2
		assertEquals(Arrays.asList(Integer.valueOf(2)), strikes(true, "OPEN", "CANCELLED", "OPEN"));
	}

	/**
	 * The rows that the printout of an order with items of these statuses, in this order, strikes
	 * through, with the completed items printed or not.
	 */
	private static List<Integer> strikes(final boolean completed, String... statuses) throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkOrderServerActionManager manager = WorkOrderServerActionManager.getInstance();
			final DisassembleWorkOrderVO order = manager.getDisassembleWorkOrderByDwo(manager.addDisassembleWorkOrder("C1"));
			order.setStatus("OPEN");
			LinkedHashSet<DisassembleWorkOrderItemVO> items = new LinkedHashSet<DisassembleWorkOrderItemVO>();
			for (int i = 0; i < statuses.length; i++) {
				items.add(item(order, "00" + (i + 1), statuses[i]));
			}
			order.setDisassembleWorkOrderItem(items);

			final ArrayList<PdfPTable> tables = new ArrayList<PdfPTable>();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					try {
						DisassembleWorkOrderUI ui = new DisassembleWorkOrderUI();
						ui.setVO(order);
						DisassembleWorkOrderPrintSettingPane pane = new DisassembleWorkOrderPrintSettingPane(ui);
						pane.txtPrintCompletedItems.setValue(completed);
						assertTrue(pane.checkInputAndGetData());
						new DisassembleWorkOrderPrintGenerator(pane, false).addItemTable(new Document() {
							public boolean add(Element element) {
								tables.add((PdfPTable) element);
								return true;
							}
						});
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			});
			assertEquals(1, tables.get(0).getHeaderRows());
			// the builder's own event comes first, so the table forwards to both
			Field events = PdfPTableEventForwarder.class.getDeclaredField("events");
			events.setAccessible(true);
			CancelldOrderTableEvent strike = null;
			for (Object event : (List) events.get(tables.get(0).getTableEvent())) {
				strike = event instanceof CancelldOrderTableEvent ? (CancelldOrderTableEvent) event : strike;
			}
			return strike.getStrikeList();
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static DisassembleWorkOrderItemVO item(DisassembleWorkOrderVO order, String number, String status) {
		DisassembleWorkOrderItemVO item = new DisassembleWorkOrderItemVO();
		item.setPk(new DisassembleWorkOrderItemPK(order.getDisassembleWorkOrderNumber(), number));
		item.setPartNumber("NA");
		item.setPartType("PA");
		item.setPartFrom("INVENTORY");
		item.setDescription("part " + number);
		item.setStatus(status);
		item.setShipVia("UPS");
		item.setQuantity(BigDecimal.ONE);
		item.setCostPerUnit(BigDecimal.TEN);
		item.setDiscount(BigDecimal.ZERO);
		item.setTaxRate(BigDecimal.ZERO);
		return item;
	}
}
