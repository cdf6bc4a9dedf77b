/*
 * Signs in to the server from stubserver.Main and adds two payables from receiver items for vendor
 * V100 in batch B7, each with its own vendor invoice number. Each AP is then read back by the
 * number the add returned, to check that its invoice and batch were stored. Two distinct invoice
 * numbers show that each AP keeps its own value. The finally block signs out and stops the server.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.MakeAccountPayableAgent;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * An AP added from receiver items keeps the vendor invoice number typed for it.
 */
public class APAddWithReceiverItemsTest {

	@Test
	public void aPayableFromReceiverItemsKeepsItsVendorInvoice() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			for (String invoice : new String[] {"VINV-4410", "VINV-4411"}) {
				// as APAddWithReceiverItemsListUI sends it
				MakeAccountPayableAgent agent = new MakeAccountPayableAgent();
				agent.setVendorId("V100");
				agent.setBatchNumber("B7");
				agent.setVendorInvoiceNumber(invoice);
				String ap = accounting.addPayableWithReceiver(agent);
				// The AP is read back from the server, not from the agent, so the check covers
				// what was stored.
				assertEquals(invoice, accounting.findAPByPk(ap).getVendorInvoice());
				assertEquals("B7", accounting.findAPByPk(ap).getBatch());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
