package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountingSettingsVO;
import bb.common.BB2Login;
import bb.common.MakeInvoiceAgent;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * An AR made from shipper items (AddARWithShipperItemsListUI) or from a shipper (ShipperActionManager),
 * whose agent names no account, takes the company's sales-order credit account, which the AR add
 * screen starts with (ARAddPane), and a CM made from it takes the AR's.
 */
public class ARFromShipperCreditAccountTest {

	@Test(timeout = 60000)
	public void arFromShipperTakesTheSalesOrderCreditAccount() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// as the chart template's import saves it (SetupAccountUI: #SoCreditAccount=4000)
			AccountingSettingsVO settings = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			settings.setSoCreditAccount("4000");
			CompanySettingServerActionManager.getInstance().updateAccoutingSettings(settings);
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			MakeInvoiceAgent agent = new MakeInvoiceAgent();
			agent.setCustomId("C1");
			agent.setTerms("NET30");
			String ar = a.addARWithShipperItems(agent);
			String other = a.addARWithShipper(agent);
			String cm = a.addCreditMemo(ar, "").getInvoiceNumber();
			assertEquals("4000 4000 4000", a.findARByPk(ar).getCreditAccount() + " " + a.findARByPk(other).getCreditAccount()
				+ " " + a.findARByPk(cm).getCreditAccount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
