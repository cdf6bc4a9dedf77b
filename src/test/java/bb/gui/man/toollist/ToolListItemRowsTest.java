/*
 * Checks tool-list items as read back through findToolListItemWithToolInfoByBillPk, both after
 * saving lists directly and after editing one in the update wizard's items pane. Each test starts
 * a local server, logs in, adds tools keyed by part number with type PA, and saves lists built by
 * list and item. rows flattens a list's rows into one string, so a single assertEquals checks
 * order and content, and that no item of another list leaks in. The second test drives
 * UWToolListItemTablePane through its fields and actions, then saves the edited ToolListVO with
 * updateToolList.
 */
package bb.gui.man.toollist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BillItemPK;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.common.PartTypeVO;
import bb.common.ToolListItemVO;
import bb.common.ToolListItemWithToolInfoResult;
import bb.common.ToolListVO;
import bb.common.ToolVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.math.BigDecimal;
import java.util.HashSet;

import org.junit.Test;

public class ToolListItemRowsTest {

	@Test
	public void aToolListOpensWithItsOwnItems() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			String[] tools = {"MX100", "CT200", "JG300", "GR400", "DR500"};
			for (int i = 0; i < tools.length; i++) {
				ToolVO tool = new ToolVO();
				tool.setPk(new PartPK(tools[i], "PA"));
				tool.setDescription("d" + tools[i]);
				man.addTool(tool);
			}
			// CT200 is in both lists: item 0001 of MX100 with quantity 3 and item 0002 of GR400
			// with quantity 5. The rows therefore show whether each list keeps its own item
			// numbers and quantities for the shared tool.
			man.addToolList(list("MX100", "CT200", 3, "JG300", 4));
			man.addToolList(list("GR400", "DR500", 2, "CT200", 5));

			// the rows of the tool list tab (ToolListTTreeTable) and of its update wizard
			assertEquals("0001 CT200 3 dCT200, 0002 JG300 4 dJG300, ", rows("MX100"));
			assertEquals("0001 DR500 2 dDR500, 0002 CT200 5 dCT200, ", rows("GR400"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void theItemsStepAddsEachNewItemOnceAndSavesIt() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			PartTypeVO type = new PartTypeVO();
			type.setPartType("PA");
			// CacheManager is cleared right after part type PA is added, so data cached before the
			// add is not what the pane built below starts from.
			CompanySettingServerActionManager.getInstance().addPartType(type);
			CacheManager.clear();
			String[] tools = {"MX100", "CT200", "JG300"};
			for (int i = 0; i < tools.length; i++) {
				ToolVO tool = new ToolVO();
				tool.setPk(new PartPK(tools[i], "PA"));
				tool.setDescription("d" + tools[i]);
				man.addTool(tool);
			}
			man.addToolList(list("MX100", "CT200", 3, "JG300", 4));

			// the update wizard's items step: item 0002 typed again with a known tool
			ToolListVO list = man.getToolList(new BillPK("MX100", "PA"));
			// The pane works on the fetched ToolListVO itself, and the later updateToolList(list)
			// expects the rows added through the pane to be in it.
			UWToolListItemTablePane pane = new UWToolListItemTablePane(list);
			pane.txtItem.setText("0002");
			pane.txtPartNumber.setText("CT200");
			// With no display, the duplicate-number message throws HeadlessException. Catching it
			// lets the test run headless and go on to check that no third row was added.
			try {
				pane.addItemAction(null);
			} catch (HeadlessException e) {
				// the message that the item number is taken
			}
			assertEquals(2, pane.table.getDataBox().getAllElements().size());

			// new item 0003 with the tool of item 0002, then Finish
			pane.txtItem.setText("0003");
			pane.txtPartNumber.setText("JG300");
			pane.addItemAction(null);
			// After a successful add the item field moves on to the next number, 0003 becoming
			// 0004.
			assertEquals("0004", pane.txtItem.getText());
			// beforeLeave runs the step's leave handling before list is saved. The expected row
			// 0003 JG300 1 shows the new item is saved with quantity 1 although no quantity was
			// typed.
			pane.beforeLeave();
			man.updateToolList(list);
			assertEquals("0001 CT200 3 dCT200, 0002 JG300 4 dJG300, 0003 JG300 1 dJG300, ", rows("MX100"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Joins each row as item number, part number, quantity and description, each followed by ", ".
	 * stripTrailingZeros then toPlainString turns a quantity such as 3.00 into 3, so the expected
	 * strings do not depend on the scale returned. Rows stay in server order, which the assertions
	 * expect to be by item number.
	 */
	private static String rows(String tool) throws Exception {
		String result = "";
		for (ToolListItemWithToolInfoResult row : ManServerActionManager.getInstance().findToolListItemWithToolInfoByBillPk(new BillPK(tool, "PA"), "en")) {
			result += row.getBillItemPk().getBillItemNumber() + " " + row.getPartPk().getPartNumber() + " "
					+ row.getPartQuantity().stripTrailingZeros().toPlainString() + " " + row.getDescription() + ", ";
		}
		return result;
	}

	/**
	 * Builds an unsaved tool list for tool, part type PA, with items 0001 and 0002. The items sit
	 * in a HashSet, so any order seen in rows comes from the server.
	 */
	private static ToolListVO list(String tool, String part1, int qty1, String part2, int qty2) {
		ToolListVO list = new ToolListVO();
		list.setPk(new BillPK(tool, "PA"));
		HashSet<ToolListItemVO> items = new HashSet<ToolListItemVO>();
		items.add(item(tool, "0001", part1, qty1));
		items.add(item(tool, "0002", part2, qty2));
		list.setItems(items);
		return list;
	}

	/**
	 * The item's key repeats the list's tool and type PA plus item number n, so it belongs to that
	 * list's BillPK.
	 */
	private static ToolListItemVO item(String tool, String n, String part, int qty) {
		ToolListItemVO item = new ToolListItemVO();
		item.setPk(new BillItemPK(tool, "PA", n));
		item.setPartNumber(part);
		item.setPartType("PA");
		item.setPartQuantity(new BigDecimal(qty));
		return item;
	}
}
