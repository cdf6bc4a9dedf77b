/*
 * Adds three parts with P3 on hold, and gives P1 and P2 each an engineering change and a DC with
 * the same due date, P1's in the past and P2's in the future. It then checks that the open ECN
 * finder lists both changes, that the due finder and its count list only P1, and that the past-due
 * DC finder lists one DC. It also checks that the BOM finder lists only P2 once an empty bill is
 * added for it, and that the hold finder and its count list only P3.
 */
package bb.gui.eng.ecn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.DesignControlVO;
import bb.common.EngineeringChangeListResult;
import bb.common.EngineeringChangeVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

/**
 * The home page's finders list what their names select: the open ECNs made (no row for a part
 * without one), those due and the DCs past due, the parts with a BOM and those on hold.
 */
public class DueAndFlaggedFindersTest {

	@Test(timeout = 60000)
	public void findersListWhatTheirNamesSelect() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			// One day in milliseconds, 86,400,000, with a long first factor so the products below
			// are taken in long.
			long day = 24L * 60 * 60 * 1000;
			for (int i = 1; i <= 3; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				part.setHold(i == 3 ? "Y" : "");
				eng.addPart(part);
			}
			for (int i = 1; i <= 2; i++) {
				// P1's due three days ago, P2's in ten days
				Date due = new Date(System.currentTimeMillis() + (i == 1 ? -3 : 10) * day);
				EngineeringChangeVO change = new EngineeringChangeVO();
				change.setPartNumber("P" + i);
				change.setPartType("PA");
				change.setDueDate(due);
				eng.addEngineeringChange(change);
				DesignControlVO control = new DesignControlVO();
				control.setPartNumber("P" + i);
				control.setPartType("PA");
				control.setDueDate(due);
				eng.addDC(control);
			}
			// P3 has no change, so two rows come back, one per change, and none for P3.
			assertEquals(2, eng.findOpenEngineeringChange("en", 0, 30).size());
			EngineeringChangeListResult due = eng.findDueEngineerningChange("en", 0, 30).iterator().next();
			assertEquals("P1 1", due.getPartPk().getPartNumber() + " " + eng.getDueEngineeringChangesCount());
			assertEquals(1, eng.findPastDueDCs(0, 30).size());
			BillVO bill = new BillVO();
			bill.setPk(new BillPK("P2", "PA"));
			// An empty item set is enough for P2 to count as a part with a BOM.
			bill.setBillItem(new HashSet());
			eng.addBill(bill);
			PartBasicInfo billed = eng.findPartsWithBom(0, 30).iterator().next();
			assertEquals("P2 1", billed.getPartPk().getPartNumber() + " " + eng.findPartsWithBom(0, 30).size());
			// Hold is marked by Y; P1 and P2 were given an empty text and are not listed.
			assertEquals("P3 1", eng.findPartsOnHold(0, 30).iterator().next().getPartPk().getPartNumber() + " " + eng.getPartsCountByOnHold());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
