/*
 * Follows one part through an NCR's disposition against a local HTTP server. 10 are imported on
 * hand at A1, the NCR pulls 4 into QA and NcrPutQtyUI refuses a negative put-back row. Then 3 are
 * put back into B1, and once the NCR is deleted the last 1 is listed as in QA without an NCR. Each
 * updateNCR call takes three sets: pulls from locations, pulls from work orders and put-backs. The
 * test passes empty sets for the kinds it doesn't use and checks quantities through the warehouse,
 * engineering and quality managers after each step.
 */
package bb.gui.quality.ncr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.NonConformanceReportVO;
import bb.common.PartInQAVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartOnhandWithAverageCostResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PullFromWorkOrderPartDetailAgent;
import bb.common.PuttoInQAAgent;
import bb.common.RebackInQAAgent;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

/**
 * An NCR's disposition pulls a quantity from a location into QA and puts some back into another
 * location, as NcrPullQtyUI and NcrPutQtyUI send them with updateNCR; what no NCR holds is listed
 * as in QA without NCR.
 */
public class NcrPullAndPutBackTest {

	@Test(timeout = 60000)
	public void pulledIntoQaAndPutBack() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartPK pk = new PartPK("P1", "PA");
			BB2Part part = new BB2Part("P1", "PA", "INVENTORY");
			PartVO p1 = new PartVO();
			p1.setPk(pk);
			p1.setPartInventory(new PartInventoryVO());
			EngServerActionManager.getInstance().addPart(p1);
			// One row of 10 on hand at A1 is passed to importTempInventory, and importInventory is
			// called after it.
			ArrayList rows = new ArrayList();
			PartOnhandVO onhand = new PartOnhandVO();
			onhand.setPk(new PartOnhandPK("P1", "PA", "A1"));
			onhand.setOnHandQuantity(BigDecimal.TEN);
			PartOnhandWithAverageCostResult row = new PartOnhandWithAverageCostResult();
			row.setPartOnhandVo(onhand);
			rows.add(row);
			CompanySettingServerActionManager.getInstance().importTempInventory(rows);
			CompanySettingServerActionManager.getInstance().importInventory();
			QualityServerActionManager q = QualityServerActionManager.getInstance();
			WarehouseServerActionManager w = WarehouseServerActionManager.getInstance();
			// Nothing is in QA yet, so no part waits for an NCR; the empty string is the filter.
			assertEquals(0, q.getAllPartInQAsToMakeNCRCount(""));
			NonConformanceReportVO ncr = new NonConformanceReportVO();
			ncr.setPartNumber("P1");
			ncr.setPartType("PA");
			ncr.setPartFrom("INVENTORY");
			String number = q.addNCR(ncr);
			// 4 pulled from A1
			HashSet<PuttoInQAAgent> pulls = new HashSet<PuttoInQAAgent>();
			PuttoInQAAgent pull = new PuttoInQAAgent();
			pull.setQty(new BigDecimal("4"));
			pull.setPart(part);
			pull.setLocate("A1");
			pulls.add(pull);
			// The NCR is read back so that the stored report is updated, and with only the pull
			// set filled, 4 leave A1 for QA.
			q.updateNCR(q.findNcrById(number), pulls, new HashSet<PullFromWorkOrderPartDetailAgent>(), new HashSet<RebackInQAAgent>());
			// 10 − 4 leaves 6 on hand.
			assertEquals(new BigDecimal("6"), w.getTotalOnhandDetail(part).getTotalOnhand());
			assertEquals(new BigDecimal("4"), EngServerActionManager.getInstance().findPart(pk).getPartInventory().getInQualityCheckingQty());
			assertEquals(new BigDecimal("4"), w.getTotalInQAResult(part).getTotalInQA());
			// The QA record held by this NCR; its id from getIi is what the put-back agents below
			// refer to.
			PartInQAVO held = (PartInQAVO) w.getAllPartInQAsfor(part, number).iterator().next();
			assertEquals(new BigDecimal("4"), held.getQuantity());
			// an earlier put-back answer stays on the pane when OK is refused for a negative row
			UWNcrDispositionPane pane = new UWNcrDispositionPane(q.findNcrById(number), null);
			RebackInQAAgent earlier = new RebackInQAAgent();
			earlier.setIi(held.getIi());
			earlier.setQuantity(new BigDecimal("2"));
			earlier.setLocate("A1");
			// An earlier answer of 2 back to A1 is already in the pane's set before NcrPutQtyUI
			// opens.
			pane.reBackInQAAgentSet.add(earlier);
			NcrPutQtyUI put = new NcrPutQtyUI(pane, q.findNcrById(number));
			((BB2Node) put.qaTable.getDataBox().getAllElements().get(0)).putClientProperty("newQtyShipped", new BigDecimal("-1"));
			try {
				// The refused OK may try to show a window, which throws HeadlessException on a
				// machine with no display; the exception is ignored so the set can still be
				// checked.
				put.post_Put();
			} catch (HeadlessException e) {
			}
			// Only the earlier answer is left, so the refused OK neither replaced it nor added the
			// negative row.
			assertEquals(1, pane.reBackInQAAgentSet.size());
			// 3 of it put back into B1
			HashSet<RebackInQAAgent> backs = new HashSet<RebackInQAAgent>();
			RebackInQAAgent back = new RebackInQAAgent();
			back.setIi(held.getIi());
			back.setQuantity(new BigDecimal("3"));
			back.setLocate("B1");
			back.setPart(part);
			backs.add(back);
			q.updateNCR(q.findNcrById(number), new HashSet<PuttoInQAAgent>(), new HashSet<PullFromWorkOrderPartDetailAgent>(), backs);
			// B1 held nothing before, so it now holds 3.
			assertEquals(new BigDecimal("3"), w.findPartOnhandByPk(new PartOnhandPK("P1", "PA", "B1")).getOnHandQuantity());
			// 4 − 3 leaves 1 in quality checking.
			assertEquals(new BigDecimal("1"), EngServerActionManager.getInstance().findPart(pk).getPartInventory().getInQualityCheckingQty());
			// held by the NCR until it is deleted, then in QA without NCR
			assertEquals(0, q.getAllPartInQAsToMakeNCRCount(""));
			q.deleteNCR(q.findNcrById(number));
			// The list is filtered by part number P1 and read from its first page of up to 30
			// rows.
			PartInQAVO unheld = q.findAllPartInQAsToMakeNCR("P1", 0, 30).iterator().next();
			assertEquals(new BigDecimal("1"), unheld.getQuantity());
			assertEquals("INVENTORY", unheld.getPartFrom());
		} finally {
			server.stop(0);
		}
	}
}
