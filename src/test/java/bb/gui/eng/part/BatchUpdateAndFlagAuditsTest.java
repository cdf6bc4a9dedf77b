package bb.gui.eng.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartBasicInfo;
import bb.common.PartBasicInfoWithNewEngGroup;
import bb.common.PartBasicInfoWithNewListPrice;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartToAuditFlagResult;
import bb.common.PartVO;
import bb.common.WorkInstructionPK;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The batch list price update lists the parts of the commodity code with their new price, the
 * batch eng group update the parts of the current group with the new one, which their commits
 * store; the WI flag audit lists
 * a part whose flag its WI belies, with its description, and the deleted parts list only the
 * deleted part.
 */
public class BatchUpdateAndFlagAuditsTest {

	@Test(timeout = 60000)
	public void partsThatFitAreListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (int i = 1; i <= 3; i++) {
				PartVO part = new PartVO();
				part.setPk(new PartPK("P" + i, "PA"));
				part.setDescription("part " + i);
				part.setCommodityCode(i < 3 ? "CC1" : "CC2");
				part.setEngGroup(i < 3 ? "G1" : "G2");
				part.setDeleted(i == 3);
				part.setPartInventory(new PartInventoryVO());
				part.getPartInventory().setListPrice(new BigDecimal(10 * i));
				eng.addPart(part);
			}
			String listed = "";
			for (PartBasicInfoWithNewListPrice row : eng.findPartsByPartCommodityCode(BigDecimal.TEN, "CC1", 0, 30)) {
				listed += row.getPartPk().getPartNumber() + " " + row.getNewListPrice().stripTrailingZeros().toPlainString() + ";";
			}
			assertEquals("P1 11;P2 22;", listed);
			listed = "";
			for (PartBasicInfoWithNewEngGroup row : eng.findPartsByPartEngGroup("", "ALL", "G1", "G9", 0, 30)) {
				listed += row.getPartPk().getPartNumber() + " " + row.getEngGroup() + " " + row.getNewEngGroup() + ";";
			}
			assertEquals("P1 G1 G9;P2 G1 G9;", listed);
			// committed, the parts keep what the lists showed
			eng.batchUpdatePartsListPrice(BigDecimal.TEN, "CC1");
			eng.batchUpdatePartsEngGroup("", "ALL", "G1", "G9");
			assertEquals("11 G9", eng.getPartInventoryByPk(new PartPK("P1", "PA")).getListPrice().stripTrailingZeros().toPlainString() + " " + eng.findPart(new PartPK("P2", "PA")).getEngGroup());
			WorkInstructionPK wi = new WorkInstructionPK();
			wi.setPartNumber("P2");
			wi.setPartType("PA");
			wi.setPartFrom("INVENTORY");
			ManServerActionManager.getInstance().addWorkInstruction(wi);
			listed = "";
			for (PartToAuditFlagResult row : eng.getPartToAuditFlagResultsForWI("P")) {
				listed += row.getPk().getPartNumber() + " " + row.getDescription() + ";";
			}
			assertEquals("P2 part 2;", listed);
			PartBasicInfo deleted = eng.findPartsWithDeleted(0, 30).iterator().next();
			assertEquals("P3 1", deleted.getPartPk().getPartNumber() + " " + eng.getPartsWithDeletedCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
