/*
 * Types a lent quantity, a unit price and a received quantity into an on-loan receiver item pane
 * and checks that the extended price and the grand total are worked from the received one, against
 * a server from stubserver.Main on a free port that is stopped in finally.
 */
package bb.gui.ware.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.server.FacadeWrapper;

import java.math.BigDecimal;

import javax.swing.SwingUtilities;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The on-loan receiver item's prices follow the quantity received, the one typed in its quantity
 * pane, not the quantity lent.
 */
public class OnloanReceiverItemPriceTest {

	@Test
	public void theExtendedPriceFollowsTheReceivedQuantity() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			UpdateOnloanReceiverItemGeneralPane pane = new UpdateOnloanReceiverItemGeneralPane();
			// 10 lent at 2.50, 4 of them received back
			pane.txtPOQty.setText("10");
			pane.txtPricePerUnit.setText("2.50");
			pane.txtQtyRec.setText("4");
			// An empty invokeAndWait returns only after every event already queued on the event
			// thread has run, so any recalculation queued by the text changes is finished before
			// the fields are read.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
			// 4 received × 2.50 gives 10.00, where the 10 lent would give 25.00; compareTo ignores
			// scale, so the parsed text passes whatever its number of decimals.
			assertEquals(0, new BigDecimal("10.00").compareTo(new BigDecimal(ClientUtil.getStringNumber(pane.txtExtPrice.getText()))));
			assertEquals(0, new BigDecimal("10.00").compareTo(new BigDecimal(ClientUtil.getStringNumber(pane.txtItemGrandTotal.getText()))));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
