package bb.gui.pur.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PartVendorVO;
import bb.common.PurchaseWorkSheetItemWithRelatedInfoResult;
import bb.common.PurchaseWorkSheetVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * An item added on the worksheet screen (PurchaseWorkSheetUI's Add Part Item) lists its own part's
 * vendors, as an item that MRP adds does.
 */
public class WorkSheetItemVendorsTest {

	@Test
	public void anItemAddedOnTheWorksheetListsItsPartsVendors() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			String[] ids = {"VA1", "VB2"};
			for (int v = 0; v < ids.length; v++) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setType("VENDOR");
				address.setId(ids[v]);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
			}
			String[] parts = {"GX1", "GX2"};
			for (int i = 0; i < parts.length; i++) {
				PartPK part = new PartPK(parts[i], "PA");
				HashSet<PartVendorVO> vendors = new HashSet<PartVendorVO>();
				for (int v = 0; v <= i; v++) {
					PartVendorVO vendor = EngServerActionManager.getInstance().InitPartVendorVoByAddressId(part, ids[v]);
					vendor.getPk().setVendorItem(Byte.valueOf((byte) (v + 1)));
					vendors.add(vendor);
				}
				EngServerActionManager.getInstance().updatePartVendor(vendors, part);
			}
			PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
			PurchaseWorkSheetVO sheet = manager.addPurchaseWorkSheet(new PurchaseWorkSheetVO());
			for (int i = 0; i < parts.length; i++) {
				PurchaseWorkSheetItemWithRelatedInfoResult item = manager.initPurchaseWorkSheetItemForPart(sheet.getPk(), String.valueOf(i + 1), new PartPK(parts[i], "PA"), new BigDecimal("5"));
				Set<String> listed = new TreeSet<String>();
				for (Object vendor : item.getPartVendors()) {
					listed.add(((PartVendorVO) vendor).getVendorId());
				}
				assertEquals(i == 0 ? "[VA1]" : "[VA1, VB2]", listed.toString());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
