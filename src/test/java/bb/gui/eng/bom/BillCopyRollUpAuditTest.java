package bb.gui.eng.bom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillLogVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartToAuditFlagResult;
import bb.common.PartVO;
import bb.common.RollUPPartStandardCostResult;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * A BOM copied holds the source's items; the roll-up lists the parts of the prefix and type sent
 * and a BOM's parts under it; a bill sets its part's BOM flag, so the audit lists only a part
 * flagged BOM without one.
 */
public class BillCopyRollUpAuditTest {

	@Test(timeout = 60000)
	public void copyRollUpAndAudit() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (String number : new String[] {"A1", "A2", "P1", "P2", "B1"}) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "P/A"));
				part.setMakeBuy("BUY");
				// flagged BOM with no bill
				part.setBill(number.equals("B1") ? "BOM" : "");
				eng.addPart(part);
			}
			BillVO bill = new BillVO();
			bill.setPk(new BillPK("A1", "P/A"));
			HashSet items = new HashSet();
			items.add(item("P1", "1"));
			items.add(item("P2", "2"));
			bill.setBillItem(items);
			eng.addBill(bill);

			BillPK copy = eng.copyBill(new BillPK("A1", "P/A"), new BillPK("A2", "P/A"));
			assertEquals("[P1, P2]", under(eng, copy).toString());
			// the copy's rows show their parts' make or buy (the BOM screen's items)
			assertEquals("BUY", eng.findBillItemWithPartInfoByBillPk(copy, "en", false).iterator().next().getMakeBuy());
			// the roll-up collects the parts under both bills in a set, each part once (RollUpListUI)
			HashSet<RollUPPartStandardCostResult> both = new HashSet<RollUPPartStandardCostResult>(eng.getPartsToRollUPunder(copy));
			both.addAll(eng.getPartsToRollUPunder(new BillPK("A1", "P/A")));
			assertEquals(2, both.size());
			Set<String> rolled = new TreeSet<String>();
			for (PartBasicInfo row : eng.findPartBasicInfoToRollUP("A", "P/A", 0, 30)) {
				rolled.add(row.getPartPk().getPartNumber());
			}
			assertEquals("[A1, A2]", rolled.toString());
			assertEquals(0, eng.findPartBasicInfoToRollUP("A", "PX", 0, 30).size());
			Set<String> audited = new TreeSet<String>();
			for (PartToAuditFlagResult row : eng.getPartToAuditFlagResultsForBOM("")) {
				audited.add(row.getPk().getPartNumber());
			}
			// the flags of the parts given a bill are set, so only the flag without a bill is listed
			assertEquals("[B1]", audited.toString());
			// a BOM changed logs its changed item, old and new (BOM log)
			items.clear();
			items.add(item("P1", "1"));
			items.add(item("P1", "2"));
			eng.updateBill(bill);
			Collection<BillLogVO> logs = eng.findBillLog("A1", "P/A", "", null, null, 0, 30);
			assertEquals(1, logs.size());
			assertEquals("P2>P1", logs.iterator().next().getPartNumber() + ">" + logs.iterator().next().getNewPartNumber());
			assertEquals(0, eng.findBillLog("A2", "P/A", "", null, null, 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static Set<String> under(EngServerActionManager eng, BillPK pk) throws Exception {
		Set<String> parts = new TreeSet<String>();
		for (RollUPPartStandardCostResult row : eng.getPartsToRollUPunder(pk)) {
			parts.add(row.getPk().getPartNumber());
		}
		return parts;
	}

	private static BillItemVO item(String part, String n) {
		BillItemVO item = new BillItemVO();
		item.setPk(new BillItemPK("A1", "P/A", n));
		item.setPartNumber(part);
		item.setPartType("P/A");
		item.setPartQuantity(BigDecimal.ONE);
		item.setSparePart("N");
		return item;
	}
}
