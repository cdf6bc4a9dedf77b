/*
 * Checks that worksheet items created on the screen carry their own part's vendor list, both when
 * first initialised and after the worksheet is saved and reloaded. GX1 starts with vendor VA1 only
 * and GX2 with VA1 and VB2. Before saving, GX1's vendors are set to both, so the reloaded rows
 * must show the part's current vendors rather than those known when the item was made. vendorIds
 * turns each row's vendors into a sorted string so the comparisons do not depend on set order.
 */
package bb.gui.pur.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.PartVendorVO;
import bb.common.PurchaseWorkSheetItemVO;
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
 * vendors, as an item that MRP adds does, also once the worksheet is saved.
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
				// The bound v <= i gives GX1 (i = 0) only VA1, and GX2 (i = 1) both VA1 and VB2.
				for (int v = 0; v <= i; v++) {
					PartVendorVO vendor = EngServerActionManager.getInstance().InitPartVendorVoByAddressId(part, ids[v]);
					vendor.getPk().setVendorItem(Byte.valueOf((byte) (v + 1)));
					vendors.add(vendor);
				}
				EngServerActionManager.getInstance().updatePartVendor(vendors, part);
			}
			PurchasingServerActionManager manager = PurchasingServerActionManager.getInstance();
			PurchaseWorkSheetVO sheet = manager.addPurchaseWorkSheet(new PurchaseWorkSheetVO());
			Set<PurchaseWorkSheetItemVO> items = new HashSet<PurchaseWorkSheetItemVO>();
			for (int i = 0; i < parts.length; i++) {
				// Items are numbered "1" and "2" from i + 1, each for a quantity of 5.
				PurchaseWorkSheetItemWithRelatedInfoResult item = manager.initPurchaseWorkSheetItemForPart(sheet.getPk(), String.valueOf(i + 1), new PartPK(parts[i], "PA"), new BigDecimal("5"));
				items.add(item.getWorkSheetItem());
				// At creation each item lists its part's vendors as they stand then: one for GX1,
				// two for GX2.
				assertEquals(i == 0 ? "[VA1]" : "[VA1, VB2]", vendorIds(item));
			}
			// saved (the worksheet's Save) with a vendor added to GX1's table, its rows as the worksheet reloads them list their parts' vendors
			HashSet<PartVendorVO> added = new HashSet<PartVendorVO>();
			// Both vendors are built for GX1, items 1 and 2, and passed together in one update.
			for (int v = 0; v < ids.length; v++) {
				PartVendorVO vendor = EngServerActionManager.getInstance().InitPartVendorVoByAddressId(new PartPK("GX1", "PA"), ids[v]);
				vendor.getPk().setVendorItem(Byte.valueOf((byte) (v + 1)));
				added.add(vendor);
			}
			EngServerActionManager.getInstance().updatePartVendor(added, new PartPK("GX1", "PA"));
			// The items made above are placed on the sheet only now, just before it is saved.
			sheet.setPurchaseWorkSheetItem(items);
			manager.updatePurchaseWorkSheet(sheet);
			// A TreeSet sorts the entries, so the final string is fixed whatever order the rows
			// come back in.
			Set<String> reloaded = new TreeSet<String>();
			for (PurchaseWorkSheetItemWithRelatedInfoResult row : manager.findPurchaseWorkSheetItemsByWorkSheetPk(sheet.getPk())) {
				reloaded.add(row.getWorkSheetItem().getPartNumber() + vendorIds(row));
			}
			// Each entry is the part number followed by its vendor list; GX1 now shows both
			// vendors, like GX2.
			assertEquals("[GX1[VA1, VB2], GX2[VA1, VB2]]", reloaded.toString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Collects each row's vendor ids into a sorted set and returns its toString form, for example
	 * "[VA1, VB2]", or "[]" when the row has no vendors. Each element is cast to PartVendorVO.
	 */
	private static String vendorIds(PurchaseWorkSheetItemWithRelatedInfoResult row) {
		Set<String> listed = new TreeSet<String>();
		for (Object vendor : row.getPartVendors()) {
			listed.add(((PartVendorVO) vendor).getVendorId());
		}
		return listed.toString();
	}
}
