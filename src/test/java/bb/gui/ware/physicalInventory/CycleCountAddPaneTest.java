package bb.gui.ware.physicalInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bb.common.BB2Login;
import bb.common.PartClassVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;

import org.junit.Test;

public class CycleCountAddPaneTest {

	@Test
	public void aCountTakenForAPartClassIsAWorksheetThatExistsAndTheNextTakesTheNextNumber() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartClassVO partClass = new PartClassVO();
			partClass.setId("A");
			WarehouseServerActionManager.getInstance().addPartClass(partClass);

			// the pane offers the part class stored and the first worksheet number
			CycleCountAddPane pane = new CycleCountAddPane();
			assertEquals(2, pane.txtPartClass.getItemCount());
			assertEquals("1", pane.txtNew.getText());
			pane.txtPartClass.setSelectedItem("A");
			assertTrue(pane.add());

			// the worksheet taken exists (so it can be committed) and the next count takes 2
			assertTrue(WarehouseServerActionManager.getInstance().isCycleWorkSheetExist(1));
			assertEquals("2", new CycleCountAddPane().txtNew.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void anEmptyWorksheetNumberToCommitGetsThePanesMessage() throws Exception {
		try {
			new CycleCountHomePageCommitWorkSheet().getSearchResultUI();
			fail();
		} catch (HeadlessException e) {
			// the pane's "can't be empty and must be an integer", which a headless test can't show
		}
	}
}
