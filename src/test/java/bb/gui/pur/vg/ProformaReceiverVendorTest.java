package bb.gui.pur.vg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PrReceiverListResult;
import bb.common.ProformaInvoiceVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Iterator;

import org.junit.Test;

/**
 * Add Proforma Receiver: the receiver made from the agent that the vendor typed opens, and lists,
 * with that vendor.
 */
public class ProformaReceiverVendorTest {

	@Test(timeout = 60000)
	public void receiversKeepTheirVendors() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PurchasingServerActionManager p = PurchasingServerActionManager.getInstance();
			String[] vendors = {"V1", "V2"};
			for (int i = 0; i < vendors.length; i++) {
				ProformaInvoiceVO pf = new ProformaInvoiceVO();
				pf.setPfInvoiceNumber("PI-" + i);
				String pk = p.addPfReceiver(p.initProformaReceiverPackingBoxs(pf, vendors[i]));
				assertEquals(vendors[i], p.getPfReceiver(pk).getVendorId());
			}
			Iterator<PrReceiverListResult> rows = p.findAllPfReceivers(0, 30).iterator();
			assertEquals("V1", rows.next().getVendorId());
			assertEquals("V2", rows.next().getVendorId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
