/*
 * Checks the company setup wizard's time zone page against a stub server. The first test loads and
 * saves the page and expects the company to be given US/Central and a non-empty system language.
 * The second test stores Asia/Tokyo first and expects saving the page again to keep it. The
 * manager's cache is cleared around these steps and again in the finally block.
 */
package bb.gui.company.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CompanyVO;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.junit.Test;

public class InitTimeZonePaneTest {

	@Test
	public void theWizardsTimeZonePageSavesTheCompanysTimeZoneAndLanguage() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CompanySettingServerActionManager.clearCache();

			InitTimeZonePane page = new InitTimeZonePane();
			page.initUIData();
			// The save must report success before the stored company is checked.
			assertTrue(page.saveUIData());

			// a company signed in to in English is proposed US Central time
			CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
			// The timeZone field is read by reflection, bypassing getTimeZone, to see the stored
			// value.
			Field timeZone = CompanyVO.class.getDeclaredField("timeZone");
			timeZone.setAccessible(true);
			assertEquals("US/Central", timeZone.get(company));
			// Only checks that some language was saved, not which one.
			assertTrue(company.getSystemLanguage().length() > 0);
		} finally {
			CompanySettingServerActionManager.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aSavedTimeZoneIsKeptWhenThePageIsSavedAgain() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CompanySettingServerActionManager.clearCache();
			CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
			company.setTimeZone("Asia/Tokyo");
			CompanySettingServerActionManager.getInstance().updateCompanySettings(company);
			// Cleared after the update, so the page's read comes after Tokyo was stored.
			CompanySettingServerActionManager.clearCache();

			InitTimeZonePane page = new InitTimeZonePane();
			page.initUIData();
			assertTrue(page.saveUIData());

			// Saving the page must not replace a stored zone with the proposed default.
			assertEquals("Asia/Tokyo", CompanySettingServerActionManager.getInstance().getCompanySettings().getTimeZone());
		} finally {
			CompanySettingServerActionManager.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
