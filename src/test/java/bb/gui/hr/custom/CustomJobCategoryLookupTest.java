/*
 * Stores a job category under ID WELDER and checks that the detail screen's lookup finds it when
 * given welder. The screen first turns the typed text into a lookup key, then retrieves the value
 * object with that key from the stub server.
 */
package bb.gui.hr.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomJobCategoryVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A job category, stored under its id in upper case, is found by the id typed in lower case.
 */
public class CustomJobCategoryLookupTest {

	@Test(timeout = 60000)
	public void aCategoryIsFoundByItsIdInLowerCase() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomJobCategoryVO category = new CustomJobCategoryVO();
			category.setId("WELDER");
			category.setName("Welder");
			HRServerActionManager.getInstance().addCustomJobCategory(category);
			CustomJobCategoryDetailUI ui = new CustomJobCategoryDetailUI();
			// The key is built from the lower-case text, yet retrieveVO must still reach the
			// category stored as WELDER.
			Object found = ui.retrieveVO(ui.getLookUpPK("welder"));
			// The instanceof check comes before the cast, so a result of the wrong type fails the
			// assertion instead of throwing.
			assertTrue(found instanceof CustomJobCategoryVO);
			assertEquals("Welder", ((CustomJobCategoryVO) found).getName());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
