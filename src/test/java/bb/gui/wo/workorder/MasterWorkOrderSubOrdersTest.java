package bb.gui.wo.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.MasterWorkOrderTreeItemResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.WorkOrderItemAgent;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * A WO item of TOP, whose bill holds SUB1 (itself of RAW) and SUB2, set up from its MFG status
 * link, is SETUP; its master WO tree offers both parts to order, and Create WO makes a WO of them
 * for the vendor; the item is then a master WO whose tree lists them as its sub-WOs.
 */
public class MasterWorkOrderSubOrdersTest {

	@Test(timeout = 60000)
	public void aSetUpMasterWorkOrderMakesItsSubWorkOrders() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (String number : new String[] {"TOP", "SUB1", "SUB2", "RAW"}) {
				PartVO part = new PartVO();
				part.setPk(new PartPK(number, "PA"));
				eng.addPart(part);
			}
			// TOP of 2 SUB1 and 1 SUB2, SUB1 of 3 RAW
			String[][] bills = {{"TOP", "SUB1", "2", "SUB2", "1"}, {"SUB1", "RAW", "3"}};
			for (int b = 0; b < bills.length; b++) {
				BillVO bill = new BillVO();
				bill.setPk(new BillPK(bills[b][0], "PA"));
				HashSet items = new HashSet();
				for (int i = 1; i < bills[b].length; i += 2) {
					BillItemVO item = new BillItemVO();
					item.setPk(new BillItemPK(bills[b][0], "PA", "000" + (i / 2 + 1)));
					item.setPartNumber(bills[b][i]);
					item.setPartType("PA");
					item.setPartQuantity(new BigDecimal(bills[b][i + 1]));
					items.add(item);
				}
				bill.setBillItem(items);
				eng.addBill(bill);
			}
			WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
			String number = wo.addWorkOrder("V1");
			WorkOrderVO order = wo.getWorkOrderByWo(number);
			WorkOrderItemVO item = wo.initWorkOrderItemForPart(number, "001", new PartPK("TOP", "PA"), new BigDecimal("5"));
			item.setStatus("OPEN");
			order.getWorkOrderItem().add(item);
			wo.updateWorkOrder(order);
			WorkOrderItemPK pk = new WorkOrderItemPK(number, "001");
			// its MFG status link sets it up (MFGStatusCenteredHyperRenderer), which MasterWorkOrderEditor needs to make sub-WOs
			wo.setupWorkOrderItem(pk, new ArrayList());
			assertEquals("SETUP", wo.getWorkOrderItemById(pk).getMfgStatus());
			// MasterWorkOrderItemUI's tree: TOP's items, set up so checkable, 10 SUB1 (a bill of its own) and 5 SUB2 to order
			StringBuilder tree = new StringBuilder();
			for (MasterWorkOrderTreeItemResult row : wo.getMasterWorkOrderTreeItem(new BillPK("TOP", "PA"), pk, new BigDecimal("5"), true, "en_US")) {
				tree.append(row.getPartPk().getPartNumber() + " " + row.getPartQuantity() + " " + row.getOrderQty() + " " + row.isAlreadySetup() + " " + row.getBill() + ";");
			}
			assertEquals("SUB1 10 10 true BOM;SUB2 5 5 true ;", tree.toString());
			// both checked for vendor V1 and Create WO
			HashMap<String, HashSet<WorkOrderItemAgent>> map = new HashMap<String, HashSet<WorkOrderItemAgent>>();
			map.put("V1", new HashSet<WorkOrderItemAgent>());
			for (String sub : new String[] {"SUB1", "SUB2"}) {
				WorkOrderItemAgent agent = new WorkOrderItemAgent();
				agent.setPartFrom("INVENTORY");
				agent.setPartPk(new PartPK(sub, "PA"));
				agent.setQty(new BigDecimal(sub.equals("SUB1") ? "10" : "5"));
				map.get("V1").add(agent);
			}
			Collection<WorkOrderItemListResult> made = wo.addWorkOrderFromMasterWorkOrder(new Date(), pk, map);
			assertEquals(2, made.size());
			String child = made.iterator().next().getWoItemPk().getWorkOrderNumber();
			// the item is now a master WO, whose tree (MasterWorkOrderTTreeTable) shows the two sub-WO items
			assertTrue(wo.getWorkOrderItemById(pk).isMasterWorkOrder());
			Set<String> subs = new TreeSet<String>();
			for (WorkOrderItemVO sub : wo.getSubWorkOrderByWorkOrderItemPK(pk)) {
				subs.add(sub.getPk().getWorkOrderNumber() + "." + sub.getPk().getWorkOrderItemNumber() + " " + sub.getPartNumber() + " " + sub.getQuantity() + " " + sub.getPartFrom());
			}
			assertEquals("[" + child + ".001 SUB1 10 INVENTORY, " + child + ".002 SUB2 5 INVENTORY]", subs.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
