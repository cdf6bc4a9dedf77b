package bb.gui.company;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.ZipCodeTaxVO;
import bb.common.ZipCodeVO;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Add Tax Account refuses a tax type and zip that already have a rate; the Inventory total opens.
 */
public class TaxAccountAndInventoryTotalTest {

	@Test(timeout = 60000)
	public void duplicateTaxAccountIsRefusedAndInventoryTotalOpens() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CompanySettingServerActionManager cs = CompanySettingServerActionManager.getInstance();
			ZipCodeVO zip = new ZipCodeVO();
			zip.setZipId("90001");
			zip.setZipName("LA");
			cs.addZipCode(zip);
			ZipCodeTaxVO tax = new ZipCodeTaxVO();
			tax.setTaxType("STATE");
			tax.setZipTo("90001");
			tax.setTaxRate(new BigDecimal("7.25"));
			cs.addZipCodeTax(tax);
			// as AddTaxAccountPane asks: the tax type, then the zip
			assertTrue(cs.isTaxRateExist("STATE", "90001"));
			assertFalse(cs.isTaxRateExist("CITY", "90001"));
			// InventoryHomePageTotalSearchPane opens InventoryTotalUI with it, else says no data
			assertNotNull(WarehouseServerActionManager.getInstance().getInventoryTotalResult());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
