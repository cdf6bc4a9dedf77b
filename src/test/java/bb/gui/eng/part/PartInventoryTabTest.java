/*
 * Fills the part screen with a part whose inventory has a standard cost and P code, then with a
 * part without inventory, and checks that the inventory tab's fields are emptied rather than left
 * holding the first part's values.
 */
package bb.gui.eng.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The part screen's inventory tab shows nothing of the part before for a part without inventory.
 */
public class PartInventoryTabTest {

	@Test(timeout = 60000)
	public void aPartWithoutInventoryShowsAnEmptyTab() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartUI ui = new PartUI();
			PartVO stocked = new PartVO();
			stocked.setPk(new PartPK("P1", "PA"));
			stocked.setPartInventory(new PartInventoryVO());
			stocked.getPartInventory().setStandardCost(new BigDecimal("5"));
			stocked.getPartInventory().setPCode("A");
			ui.setVO(stocked);
			// Confirms the first part's values did reach the tab, so the empty check below can't
			// pass just because nothing was ever shown.
			assertEquals("A", ui.inventoryPane.txtPCode.getText());
			PartVO unstocked = new PartVO();
			unstocked.setPk(new PartPK("P2", "PA"));
			ui.setVO(unstocked);
			// Both fields are joined and must be empty, so a leftover 5 or A in either one fails
			// the check.
			assertEquals("", ui.inventoryPane.txtStdCost.getText() + ui.inventoryPane.txtPCode.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
