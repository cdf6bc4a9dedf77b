/*
 * Checks that raising an item's quantity in the disassemble work order item pane recomputes its
 * extended price with the whole fractional discount. The test logs in to a stub server and builds
 * an order holding one item: quantity 1, cost 100, discount 12.5 and no tax. On the Swing event
 * thread it then puts quantity 2 on that item's row and reads back the row's extended price. The
 * server session is closed in all cases.
 */
package bb.gui.wo.disassembleworkorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.HashSet;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A row of the disassemble WO wizard's items whose quantity is changed gets its extended price
 * less its whole discount, a fractional one too.
 */
public class DisassembleWorkOrderItemQuantityTest {

	@Test
	public void fractionalDiscountIsTakenWhole() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The port is read back from the running server, not assumed, so the client targets
			// whatever port the stub was bound to.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			// Asserting the login makes a refused login fail here rather than at a later server
			// call.
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkOrderServerActionManager manager = WorkOrderServerActionManager.getInstance();
			final DisassembleWorkOrderVO order = manager.getDisassembleWorkOrderByDwo(manager.addDisassembleWorkOrder("C1"));
			final DisassembleWorkOrderItemVO item = new DisassembleWorkOrderItemVO();
			// The item's key reuses the order's own number, which ties the item to that order.
			item.setPk(new DisassembleWorkOrderItemPK(order.getDisassembleWorkOrderNumber(), "001"));
			item.setPartNumber("NA");
			item.setPartType("PA");
			item.setPartFrom("INVENTORY");
			item.setStatus("OPEN");
			item.setQuantity(BigDecimal.ONE);
			item.setCostPerUnit(new BigDecimal("100"));
			item.setDiscount(new BigDecimal("12.5"));
			// With a zero tax rate, the extended price can differ from quantity times cost only by
			// the discount.
			item.setTaxRate(BigDecimal.ZERO);
			HashSet<DisassembleWorkOrderItemVO> items = new HashSet<DisassembleWorkOrderItemVO>();
			items.add(item);
			order.setDisassembleWorkOrderItem(items);

			// The one-element array lets the anonymous Runnable pass its result out, since
			// captured locals must be final.
			final BigDecimal[] extended = new BigDecimal[1];
			// invokeAndWait blocks until the pane work is done, so extended[0] is set before the
			// assertion reads it.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					UWDisassembleWorkOrderItemPane pane = new UWDisassembleWorkOrderItemPane(order);
					BB2Node node = (BB2Node) pane.table.getDataBox().getAllElements().get(0);
					// The test expects the extended price to be recomputed within this put,
					// because it is read back on the very next line.
					node.putClientProperty("bb2.quantity", new BigDecimal("2"));
					extended[0] = (BigDecimal) node.getClientProperty("bb2.extendPrice");
				}
			});
			// 2 x 100 = 200.00, less 12.5% (25.00)
			assertEquals(new BigDecimal("175.00"), extended[0]);
		} finally {
			// Logging out and stopping the server sit in finally so a failed assertion still
			// closes the session and frees the port.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
