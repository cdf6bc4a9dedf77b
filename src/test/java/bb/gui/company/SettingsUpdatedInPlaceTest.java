/*
 * Checks that updates replace records instead of adding new ones. Terms for PO and SO are added,
 * SO's terms are re-read by order type, changed and updated; both types must still be present,
 * with only SO's summary changed. Warehouse W1 is renamed by an update on the same object that was
 * added. ECN and NCR settings are added, NCR's remarks are updated, and deleting ECN must leave
 * one setting.
 */
package bb.gui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.MiscDocumentSettingVO;
import bb.common.TermsConditionVO;
import bb.common.WarehouseVO;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WarehouseServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Terms added get their id, so their update replaces them and the order type's look-up answers
 * the new text; a warehouse's and a misc document setting's update replaces the record that it
 * names, and the setting's delete removes it.
 */
public class SettingsUpdatedInPlaceTest {

	@Test(timeout = 60000)
	public void updatesReplaceAndDeletesRemove() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CompanySettingServerActionManager settings = CompanySettingServerActionManager.getInstance();
			for (String type : new String[] {"PO", "SO"}) {
				TermsConditionVO terms = new TermsConditionVO();
				terms.setOrderType(type);
				terms.setSummary("old " + type);
				settings.addTermsConditions(terms);
			}
			// Read back from the server so the update carries the stored record's identity.
			TermsConditionVO terms = settings.getTermsConditionsByOrderType("SO");
			terms.setSummary("new SO");
			settings.updateTermsCondition(terms);
			// Still two, so the update replaced SO's terms instead of adding a third.
			assertEquals(2, settings.findAllTermsConditions().size());
			assertEquals("new SO", settings.getTermsConditionsByOrderType("SO").getSummary());
			assertEquals("old PO", settings.getTermsConditionsByOrderType("PO").getSummary());

			WarehouseServerActionManager warehouses = WarehouseServerActionManager.getInstance();
			WarehouseVO warehouse = new WarehouseVO();
			warehouse.setWarehousePrefix("W1");
			warehouse.setName("Main");
			warehouses.addWarehouse(warehouse);
			warehouse.setName("Central");
			// The object added above is reused; only its name differs, and prefix W1 names the
			// record to replace.
			warehouses.updateWarehouse(warehouse);
			assertEquals("Central", warehouses.getWarehouseByPK("W1").getName());

			for (String type : new String[] {"ECN", "NCR"}) {
				MiscDocumentSettingVO setting = new MiscDocumentSettingVO();
				setting.setDocumentType(type);
				setting.setRemarks("first");
				settings.addMiscDocSetting(setting);
			}
			MiscDocumentSettingVO setting = settings.findMiscDocSettingByType("NCR");
			setting.setRemarks("second");
			settings.updateMiscDocSetting(setting);
			// The count stays two after updating NCR.
			assertEquals(2, settings.getAllMiscDocSettingCount());
			assertEquals("second", settings.findMiscDocSettingByType("NCR").getRemarks());
			// ECN is fetched from the server before deleting, so the delete carries the stored
			// record.
			settings.deleteMiscDocSetting(settings.findMiscDocSettingByType("ECN"));
			// Reads one page from 0 with up to 30 rows, which holds only NCR after the delete.
			assertEquals(1, settings.findAllMiscDocSetting(0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
