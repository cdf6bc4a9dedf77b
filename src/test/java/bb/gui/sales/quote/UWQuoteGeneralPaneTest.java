package bb.gui.sales.quote;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.QuoteVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The general step of a quote's update wizard can be left when the quote has no incoterm.
 */
public class UWQuoteGeneralPaneTest {

	@Test
	public void aQuoteWithNoIncotermLeavesTheStep() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			QuoteVO quote = new QuoteVO();
			quote.setCurrency("USD");
			// no incoterm, so the combo box has no selection

			UWQuoteGeneralPane pane = new UWQuoteGeneralPane(quote);
			assertTrue(pane.beforeLeave());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
