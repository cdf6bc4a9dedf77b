package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;

import org.junit.Test;

/**
 * The AP update wizard refuses a vendor ID that no address has, as the SO wizard does, and keeps
 * a known one.
 */
public class UWAPOverviewVendorCheckedTest {

	@Test(timeout = 60000)
	public void anUnknownVendorIsRefusedAndAKnownOneKept() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			for (String id : new String[] {"V1", "V2"}) {
				CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
				vendor.setType("VENDOR");
				vendor.setId(id);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			}
			AccountsPayableVO vo = new AccountsPayableVO();
			vo.setVendorId("V1");
			vo.setStatus("OPEN");
			UWAPOverviewPane pane = new UWAPOverviewPane(vo, false);
			pane.txtVendorID.setText("NOPE77");
			boolean refused;
			try {
				refused = !pane.beforeLeave();
			} catch (HeadlessException e) {
				// the "does not exist" message, which a headless test cannot show
				refused = true;
			}
			assertTrue(refused);
			pane.txtVendorID.setText("V2");
			assertTrue(pane.beforeLeave());
			assertEquals("V2", vo.getVendorId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
