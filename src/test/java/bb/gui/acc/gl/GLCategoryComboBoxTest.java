/*
 * Checks that a GL category combo box, made after login, takes the default category of a freshly
 * built GL entry as its selection, so the selection is neither null nor a different value.
 */
package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class GLCategoryComboBoxTest {

	@Test
	public void aNewEntryOfANewCompanyKeepsACategory() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// as GLGeneralPane shows a new entry, whose date listener compares the category
			GLCategoryComboBox box = new GLCategoryComboBox(false, false);
			GeneralLedgerVO vo = new GeneralLedgerVO();
			// The assertions below fail if the box keeps another item, or none, after this call.
			box.setSelectedItem(vo.getGlCategory());

			assertNotNull(box.getSelectedItem());
			assertEquals(vo.getGlCategory(), box.getSelectedItem());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
