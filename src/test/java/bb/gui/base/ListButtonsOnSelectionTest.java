package bb.gui.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.HyperElementTable;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import twaver.Node;
import twaver.table.TTable;

/**
 * A row selected in a list of elements enables the buttons that its action manager allows for it,
 * from the first row selected on.
 */
public class ListButtonsOnSelectionTest {

	@Test(timeout = 60000)
	public void theFirstRowSelectedLeavesDeleteOffWhereTheListDeletesNothing() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AbstractListUI ui = new AbstractListUI() {
				protected TTable createTable() {
					return new HyperElementTable();
				}
			};
			HyperElementTable table = (HyperElementTable) ui.getTable();
			for (int i = 0; i < 2; i++) {
				Node node = new Node();
				node.setUserObject("row " + i);
				table.getDataBox().addElement(node);
			}
			table.getSelectionModel().setSelectionInterval(0, 0);
			// the default action manager deletes nothing
			assertFalse(ui.getOperationPane().getDeleteButton().isEnabled());
			assertTrue(ui.getOperationPane().detailButton.isEnabled());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
