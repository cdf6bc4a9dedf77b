/*
 * Builds three vendor rows for part GX1, vendor items 1 to 3 for VA1, VB2 and VC3, and loads them
 * into the worksheet vendor pane's table. It then ticks only key 02 and expects the chosen list to
 * read exactly "02". The vendor addresses are added on the stub server first, since each row is
 * initialised from its address id.
 */
package bb.gui.pur.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PartVendorVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The vendor keys chosen for an RFQ are listed with a comma between them only, also when an
 * unchosen row comes last.
 */
public class WorkSheetUIVendorPaneTest {

	@Test(timeout = 60000)
	public void chosenVendorsEndWithoutCommaWhenTheLastRowIsNotChosen() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			List<PartVendorVO> vendors = new ArrayList<PartVendorVO>();
			String[] ids = {"VA1", "VB2", "VC3"};
			for (int v = 0; v < ids.length; v++) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setType("VENDOR");
				address.setId(ids[v]);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
				PartVendorVO vendor = EngServerActionManager.getInstance().InitPartVendorVoByAddressId(new PartPK("GX1", "PA"), ids[v]);
				// Item numbers 1, 2 and 3 follow v + 1; item 2 belongs to VB2, the row ticked
				// below.
				vendor.getPk().setVendorItem(Byte.valueOf((byte) (v + 1)));
				vendors.add(vendor);
			}
			WorkSheetUIVendorPane pane = new WorkSheetUIVendorPane();
			pane.getTable().installTableData(vendors);
			// With VC3 last and not chosen, any comma left after 02 would fail the exact match
			// that follows.
			pane.setCheckVendor("02");
			assertEquals("02", pane.getChosenVendors());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
