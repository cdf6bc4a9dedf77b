/*
 * Checks that HelpUtil picks up the active help server stored in company settings and resolves a
 * Swing component to the screen that holds it. A help server is added through the stub server, and
 * the HelpUtil cache is cleared before its address and port are compared. A button nested in a
 * panel inside a ClientUI must then resolve to that ClientUI; a detached button or null resolves
 * to null.
 */
package bb.gui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.HelpServerVO;
import bb.gui.ClientContext;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

public class HelpUtilTest {

	@Test
	public void helpIsShownForTheScreenOfAButtonFromTheActiveHelpServer() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			HelpServerVO help = new HelpServerVO();
			help.setActived(true);
			help.setHelpServerIP("wiki.example.com");
			help.setHelpServerPort("8090");
			help.setWikiSpaceName("BB");
			CompanySettingServerActionManager.getInstance().addHelpServer(help);
			// Clearing after the add makes getServerVO read the newly added record.
			HelpUtil.clearCache();
			assertEquals("wiki.example.com", HelpUtil.getServerVO().getHelpServerIP());
			assertEquals("8090", HelpUtil.getServerVO().getHelpServerPort());

			// the help of a button is that of the screen it is on, named by the screen's class
			ClientUI screen = new ClientUI();
			JPanel pane = new JPanel();
			JButton button = new JButton();
			pane.add(button);
			screen.add(pane);
			// The button sits two levels down, inside a JPanel, so the lookup must climb past the
			// panel to reach the ClientUI.
			assertSame(screen, HelpUtil.getHelpTarget(button));
			// The help key is the simple class name of the screen found.
			assertEquals("ClientUI", HelpUtil.getHelpTarget(button).getHelpKey());
			// A button with no ClientUI ancestor gives null, and so does a null component.
			assertNull(HelpUtil.getHelpTarget(new JButton()));
			assertNull(HelpUtil.getHelpTarget(null));
		} finally {
			// The cache is cleared again so a help server read here does not carry over past this
			// test.
			HelpUtil.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
