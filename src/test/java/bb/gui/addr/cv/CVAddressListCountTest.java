/*
 * Three tests, each against a fresh stub server after login, seed addresses, categories or an RTV,
 * then build the CV Address home page's list UIs or the vendor category box. They compare the rows
 * a query returns with the list's total count. Each test logs out and stops its server in finally.
 */
package bb.gui.addr.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.AddRTVAgent;
import bb.common.CustomerVendorAddressVO;
import bb.common.VendorCategoriesVO;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.base.VendorCategoryComboBox;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class CVAddressListCountTest {

	@Test
	public void theAllAndByIDListsCountTheAddressesThatTheyList() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// KESTREL and KESTON share the prefix "KES" and ORBIT does not, so the by-ID search
			// below expects 2 of these 3.
			String[] ids = {"KESTREL", "KESTON", "ORBIT"};
			for (int i = 0; i < ids.length; i++) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setId(ids[i]);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
			}

			// the CV Address page's list of all addresses and its search by ID
			AbstractListUI all = (AbstractListUI) new CVAddressHomePageAllSearchPane(false).getSearchResultUI();
			// The page starts at 0 and holds up to 30 rows, more than the 3 seeded, so one page
			// returns every match and its size must equal getTotalCount.
			assertEquals(3, all.queryFromServer(0, 30).size());
			assertEquals(3, all.getTotalCount());
			AbstractListUI byID = (AbstractListUI) new CVAddressHomePageByIDSearchPane(false).getSearchResultUI("KES");
			assertEquals(2, byID.queryFromServer(0, 30).size());
			assertEquals(2, byID.getTotalCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void theByNameListListsAndCountsTheAddressesOfTheNameGiven() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// The names Heron Supply and Heath Metals start with "He" and Plover Parts does not,
			// so the name search expects 2.
			String[][] addresses = {{"HERON", "Heron Supply"}, {"HEATH", "Heath Metals"}, {"PLOVER", "Plover Parts"}};
			for (int i = 0; i < addresses.length; i++) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setId(addresses[i][0]);
				address.setName(addresses[i][1]);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
			}

			// the CV Address page's search by language and name, with the values that its search
			// button gives the list
			AbstractListUI byName = (AbstractListUI) new CVAddressHomePageByNameSearchPane(false).getSearchResultUI();
			// Values are set by index on the list: index 0 takes the language and index 1 the name
			// fragment.
			byName.setValue(0, "en_US");
			byName.setValue(1, "He");
			assertEquals(2, byName.queryFromServer(0, 30).size());
			assertEquals(2, byName.getTotalCount());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void theVendorCategoryBoxListsTheStoredCategoriesOnlyWhenAnRTVIsStored() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// The RTV is stored before any box is built, so every box below is created with an RTV
			// already present.
			AddRTVAgent rtv = new AddRTVAgent();
			rtv.setValue("V1");
			rtv.setByVendor(true);
			PurchasingServerActionManager.getInstance().addReturnToVendor(rtv);
			// the Address home page's box: its blank entry, and no RTV taken for a category
			assertEquals(1, new VendorCategoryComboBox().getItemCount());
			// With an empty filter and no category stored, the count is 0.
			assertEquals(0, AddressServerActionManager.getInstance().getVendorCategoriesCount(""));
			AddressServerActionManager.getInstance().addVendorCategories(new VendorCategoriesVO("MACHINING", "Machine shops"));
			AddressServerActionManager.getInstance().addVendorCategories(new VendorCategoriesVO("PLATING", "Platers"));
			VendorCategoryComboBox box = new VendorCategoryComboBox();
			// 3 items are the blank entry plus the two stored categories.
			assertEquals(3, box.getItemCount());
			// Index 0 is the blank entry, so MACHINING is the first real category.
			assertEquals("MACHINING", box.getItemAt(1));
			// The count with an empty filter gives 2, the stored categories only; the blank entry
			// is not counted.
			assertEquals(2, AddressServerActionManager.getInstance().getVendorCategoriesCount(""));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
