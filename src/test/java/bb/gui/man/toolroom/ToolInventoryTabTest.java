/*
 * Shows two tools in one ToolUI in turn: the first with inventory (list price 9, P code A), the
 * second with none. It checks that the inventory pane's fields are emptied rather than keeping the
 * first tool's values. Each tool is loaded with retrieveVO and displayed with setVO, as a look-up
 * does.
 */
package bb.gui.man.toolroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.ToolInventoryVO;
import bb.common.ToolVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The tool window's Inventory tab shows the inventory of the tool looked up, not of the one shown
 * before.
 */
public class ToolInventoryTabTest {

	/**
	 * The 60-second timeout stops the test if a server call or the window hangs.
	 */
	@Test(timeout = 60000)
	public void aToolWithoutInventoryShowsNoneOfThePreviousTool() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ManServerActionManager man = ManServerActionManager.getInstance();
			ToolVO stocked = new ToolVO();
			stocked.setPk(new PartPK("T1", "PA"));
			ToolInventoryVO inventory = new ToolInventoryVO();
			inventory.setListPrice(new BigDecimal(9));
			inventory.setPCode("A");
			stocked.setPartInventory(inventory);
			man.addTool(stocked);
			ToolVO bare = new ToolVO();
			bare.setPk(new PartPK("T2", "PA"));
			// Inventory is set to null explicitly, the case in which the pane has to clear its
			// fields instead of filling them.
			bare.setPartInventory(null);
			man.addTool(bare);

			ToolUI ui = new ToolUI();
			ui.setVO((ToolVO) ui.retrieveVO(new PartPK("T1", "PA")));
			assertEquals("9", ui.inventoryPane.txtListPrice.getText());
			// the window's Look Up of T2
			ui.setVO((ToolVO) ui.retrieveVO(new PartPK("T2", "PA")));
			assertEquals("", ui.inventoryPane.txtListPrice.getText());
			assertEquals("", ui.inventoryPane.txtPCode.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
