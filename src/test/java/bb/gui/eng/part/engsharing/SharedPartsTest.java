/*
 * Exercises engineering sharing against a stub server started in the same process. Three parts are
 * added, a sharing partner ACME is created, and the parts whose numbers fall between MR-A and MR-Z
 * are looked up and shared with ACME. The items are added twice. The partner's item list, its
 * count, an unknown partner's empty list and the partner list are then checked, so a repeated add
 * must neither duplicate items nor create a second partner.
 */
package bb.gui.eng.part.engsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EngineeringSharingItemVO;
import bb.common.EngineeringSharingVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The part range MR-A to MR-Z lists the parts in it, and the parts shared with a partner are its
 * items, each once, with no blank partner made.
 */
public class SharedPartsTest {

	@Test(timeout = 60000)
	public void partsInTheRangeAreSharedWithThePartner() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			// MS-1 sorts after MR-Z, because 'S' follows 'R', so only MR-A1 and MR-B2 should fall
			// in the range.
			for (String number : new String[] {"MR-A1", "MR-B2", "MS-1"}) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "PA"));
				eng.addPart(part);
			}
			EngineeringSharingVO partner = new EngineeringSharingVO();
			partner.setCompanyId("ACME");
			eng.addEngineeringSharing(partner);

			ArrayList<PartPK> parts = new ArrayList<PartPK>();
			// The empty string goes in for the engineering group, and the page starts at 0 with up
			// to 30 rows. The part keys gathered here are what get shared below.
			for (PartBasicInfo row : eng.findEngSharingPartsByPnAndEngGroup("MR-A", "MR-Z", "PA", "", 0, 30)) {
				parts.add(row.getPartPk());
			}
			assertEquals(2, parts.size());
			// The count call takes the same range filters and must agree with the list's size.
			assertEquals(2, eng.getEngSharingPartsCountByPnAndengGroup("MR-A", "MR-Z", "PA", ""));
			eng.addEngineeringSharingItems(parts, "ACME");
			// This second, identical call checks that repeating an add leaves one item per part,
			// not two.
			eng.addEngineeringSharingItems(parts, "ACME");
			// A TreeSet sorts the part numbers, so its toString is a stable "[MR-A1, MR-B2]". It
			// also drops duplicates, so a doubled item is caught by the count check that follows,
			// not here.
			Set<String> shared = new TreeSet<String>();
			for (EngineeringSharingItemVO item : eng.findEngineeringSharingItemByCompanyId("ACME", "", "", "en", 0, 30)) {
				shared.add(item.getPk().getPartNumber());
			}
			assertEquals("[MR-A1, MR-B2]", shared.toString());
			assertEquals(2, eng.getEngineeringSharingItemByCompanyIdCount("ACME", "", ""));
			// A company with no sharing gets an empty list, not ACME's items.
			assertEquals(0, eng.findEngineeringSharingItemByCompanyId("OTHER", "", "", "en", 0, 30).size());
			// Only ACME was added, so the partner search with an empty company ID finds exactly
			// one partner.
			assertEquals(1, eng.findEngineeringSharingsByCompanyId("", 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
