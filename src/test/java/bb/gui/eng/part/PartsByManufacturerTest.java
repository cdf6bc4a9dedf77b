/*
 * Checks, against a stub HTTP server started in the same process, that parts added with one
 * manufacturer each can be found by manufacturer ID and by manufacturer part-number prefix. The
 * test points ClientContext at the stub's port and logs in. It adds two parts through
 * EngServerActionManager, then runs both searches. The finally block logs out and stops the server
 * even when an assertion fails.
 */
package bb.gui.eng.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartManufacturerPK;
import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PartWithManufacturerInfoResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The Part page's manufacturer searches list a row for each manufacturer of a part, with its ID
 * and part number: by manufacturer ID and by manufacturer part number.
 */
public class PartsByManufacturerTest {

	@Test(timeout = 60000)
	public void manufacturersOfPartsAreListed() throws Exception {
		// The port actually bound is read back from the server's address below, so start(0) need
		// not name one.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			// Each row is {part number, manufacturer ID}. The manufacturer part number is derived
			// as "MPN-" plus the part number, so GB2 gets MPN-GB2.
			String[][] parts = { { "GB1", "MF1" }, { "GB2", "MF2" } };
			for (int i = 0; i < parts.length; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(parts[i][0], "PA"));
				PartManufacturerVO manufacturer = new PartManufacturerVO();
				// The manufacturer's key repeats the part number and type "PA" of the part it is
				// attached to.
				manufacturer.setPk(new PartManufacturerPK(parts[i][0], "PA", (short) 1));
				manufacturer.setManufacturerId(parts[i][1]);
				manufacturer.setManufacturerPartNumber("MPN-" + parts[i][0]);
				part.getManufacturers().add(manufacturer);
				eng.addPart(part);
			}
			// Rows run from offset 0, up to 30 of them. Only GB2 has manufacturer MF2, so exactly
			// one row is expected; the copy into a list lets it be read by index.
			List<PartWithManufacturerInfoResult> rows = new ArrayList<PartWithManufacturerInfoResult>(eng.findPartsByManufacturerId("MF2", 0, 30));
			assertEquals(1, rows.size());
			assertEquals("GB2 MPN-GB2", rows.get(0).getPartNumber() + " " + rows.get(0).getManufacturerPartNumber());
			// This is a prefix search: MPN-GB1 matches only GB1's manufacturer part number, since
			// MPN-GB2 differs in its last character, so the first row must carry MF1.
			assertEquals("MF1", eng.findPartsByManufacturerPnStartWith("MPN-GB1", 0, 30).iterator().next().getManufacturerId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
