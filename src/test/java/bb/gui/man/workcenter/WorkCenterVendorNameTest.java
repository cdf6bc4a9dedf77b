/*
 * Checks that a work centre saved with two vendor rows, each carrying the vendor name read back
 * from the address records, shows those names in the screen's vendor table. A stub HTTP server is
 * started, the client is pointed at it and logged in before any server call. The test then adds
 * the centre, adds the vendors, and updates the centre with its vendor rows. Last it loads the
 * centre into WorkCenterUI from the server. The finally block logs out and stops the server even
 * when an assertion fails.
 */
package bb.gui.man.workcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.WorkCenterVO;
import bb.common.WorkCenterVendorPK;
import bb.common.WorkCenterVendorVO;
import bb.gui.ClientContext;
import bb.gui.man.ManufacturingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The work centre screen's vendor table shows each vendor's name beside its ID.
 */
public class WorkCenterVendorNameTest {

	// the value that the table shows in the row under the column
	private static Object cell(JTable table, int row, String column) {
		// Columns are matched by the header text that ManufacturingUtil.getString gives for the
		// key, so a key with no matching header makes this return null.
		for (int c = 0; c < table.getColumnCount(); c++) {
			if (table.getColumnName(c).equals(ManufacturingUtil.getString(column))) {
				return table.getValueAt(row, c);
			}
		}
		return null;
	}

	@Test
	public void eachVendorRowShowsItsName() throws Exception {
		// Port 0 lets the server take any free port, and the client below is pointed at the port
		// actually bound.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			WorkCenterVO center = new WorkCenterVO();
			center.setWorkCenterId("WC1");
			center.setMachineHoursPerDay(new BigDecimal(8));
			// The centre is added with no vendors, so only the later update can save the vendor
			// rows.
			man.addWorkCenter(center);
			for (String id : new String[] {"V1", "V2"}) {
				CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
				vendor.setId(id);
				vendor.setName("Vendor " + id);
				vendor.setType("VENDOR");
				// The vendor must be stored before the next lookup reads its name back.
				AddressServerActionManager.getInstance().addVendor(vendor);
				// the row that the Update screen's Add vendor makes
				WorkCenterVendorVO row = new WorkCenterVendorVO();
				row.setPk(new WorkCenterVendorPK("WC1", id));
				// The name comes from the stored vendor, so V1 gives "Vendor V1" here.
				row.setVendorName(CVAddressActionManager.getCustomerVendorAddressInfoVO(id).getName());
				center.getWorkCenterVendors().add(row);
			}
			man.updateWorkCenter(center);

			WorkCenterUI ui = new WorkCenterUI();
			// The centre is read back from the server, so the table shows what was stored, not the
			// object built above.
			ui.setVO((WorkCenterVO) ui.retrieveVO("WC1"));
			assertEquals(2, ui.vendorTable.getRowCount());
			for (int r = 0; r < 2; r++) {
				// Each row is checked against its own ID cell, so for ID V2 the name must be
				// "Vendor V2" whatever order the rows come in.
				assertEquals("Vendor " + cell(ui.vendorTable, r, "WorkCenterVendorTable.VendorID"), cell(ui.vendorTable, r, "WorkCenterVendorTable.VendorName"));
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
