/*
 * Signs in so the renderer works under the company's exchange rate setting, then paints a rate
 * cell with CurrencyExchangeRenderer twice, once with a nonzero rate and once with zero.
 */
package bb.gui.swing.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import javax.swing.JTable;

import org.junit.Test;

/**
 * With the direct exchange rate (the company's default), a receiver row whose stored rate is zero
 * paints an empty rate cell instead of failing.
 */
public class CurrencyExchangeRendererTest {

	@Test(timeout = 60000)
	public void aZeroRatePaintsEmpty() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			JTable table = new JTable(new Object[][] {{BigDecimal.ZERO}}, new Object[] {"rate"});
			CurrencyExchangeRenderer renderer = new CurrencyExchangeRenderer();
			renderer.getTableCellRendererComponent(table, new BigDecimal("0.125"), false, false, 0, 0);
			// With the direct rate, a stored 0.125 is shown as its inverse, 1 / 0.125 = 8. The
			// regex strips a trailing point and any zeros after it, so both 8 and 8.000 pass.
			assertEquals("8", renderer.getText().replaceAll("\\.0*$", ""));
			renderer.getTableCellRendererComponent(table, BigDecimal.ZERO, false, false, 0, 0);
			// Zero has no inverse, so the same renderer is expected to leave the text empty.
			assertEquals("", renderer.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
