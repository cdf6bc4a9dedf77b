package bb.gui.wo.disassembleworkorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.WindowUtil;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;

import com.sun.net.httpserver.HttpServer;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The disassemble WO window, shown again for a closed and then an open order (a lookup or a
 * refresh), offers Edit for the open one, hides Cancel for the closed one, and runs Cancel once a
 * click however often the order was shown.
 */
public class DisassembleWorkOrderUIStatusTest {

	@Test
	public void editAndCancelFollowTheOrderShown() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			WorkOrderServerActionManager manager = WorkOrderServerActionManager.getInstance();
			final DisassembleWorkOrderVO open = manager.getDisassembleWorkOrderByDwo(manager.addDisassembleWorkOrder("C1"));
			open.setStatus("OPEN");
			final DisassembleWorkOrderVO closed = manager.getDisassembleWorkOrderByDwo(open.getDisassembleWorkOrderNumber());
			closed.setStatus("CLOSED");

			final DisassembleWorkOrderUI[] ui = new DisassembleWorkOrderUI[1];
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					ui[0] = new DisassembleWorkOrderUI();
					ui[0].setVO(open);
					ui[0].setVO(closed);
				}
			});
			ButtonPane buttons = WindowUtil.findButtonPane(ui[0]);
			assertFalse(buttons.getUpdateButton().isEnabled());
			assertFalse(ui[0].btnCancel.isVisible());

			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					ui[0].setVO(open);
				}
			});
			assertTrue(buttons.getUpdateButton().isEnabled());
			assertTrue(ui[0].btnCancel.isVisible());
			// one listener of the window's own beside the button's, after three orders shown
			assertEquals(new BB2UIButton().getActionListeners().length + 1, ui[0].btnCancel.getActionListeners().length);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
