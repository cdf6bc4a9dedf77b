package bb.gui.pur.rfq;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.RequestForQuoteVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;

import org.junit.Test;

/**
 * The general step of an RFQ's update wizard asks for a currency when the RFQ has none.
 */
public class UWRfqGeneralPaneTest {

	@Test
	public void anRfqWithNoCurrencyIsAskedForOne() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			RequestForQuoteVO rfq = PurchasingServerActionManager.getInstance().addRequestForQuote("V1");
			// stored with no currency, so the combo box has no selection
			rfq.setCurrency(null);
			UWRfqGeneralPane pane = new UWRfqGeneralPane(rfq);
			boolean refused;
			try {
				refused = !pane.beforeLeave();
			} catch (HeadlessException e) {
				// the "currency required" message, which a headless test cannot show
				refused = true;
			}
			assertTrue(refused);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
