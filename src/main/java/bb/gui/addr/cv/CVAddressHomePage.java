/*
 * Builds the address home page out of tabs of add and search panes, and picks the layout from the
 * company setting read by CompanySettingsUtil.isSeparateCVAddress. When that setting is on,
 * customers, vendors and departments each get their own tab, and each pane in it is given the
 * matching CVAddressType. Otherwise a single general tab holds panes built without a type
 * argument. In both layouts a control tab for customer types, vendor types, vendor categories and
 * critical levels is added after the address tabs. The page title is set last.
 */
package bb.gui.addr.cv;

import bb.common.Constant.CVAddressType;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.company.AllCriticalLevelSearchPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class CVAddressHomePage extends BaseHomePage {

	/**
	 * groupPane is reassigned before each block, so every addSearchPane call goes into the group
	 * that was fetched just before it.
	 */
	public CVAddressHomePage() {
		HomePageGroupPane groupPane = null;
		if (CompanySettingsUtil.isSeparateCVAddress(this)) {
			// Each typed tab built with (1, 2) fills groups 0 and 1. Only the customer tab also
			// carries the valid-date, init-type and region panes.
			HomePageTabPane customerPane = new HomePageTabPane(1, 2);
			groupPane = customerPane.getGroupPane(0);
			// The add and inactive panes built with no argument default to CVAddressType.CUSTOMER,
			// so they match this tab without passing a type.
			groupPane.addSearchPane(new CVAddressHomePageAddAddressPane());
			groupPane.addSearchPane(new CVAddressHomePageLookupSearchPane(false, CVAddressType.CUSTOMER));
			groupPane.addSearchPane(new CVAddressHomePageByIDSearchPane(false, CVAddressType.CUSTOMER));
			groupPane.addSearchPane(new CVAddressHomePageByNameSearchPane(false, CVAddressType.CUSTOMER));
			groupPane.addSearchPane(new CVAddressHomePageByValidDateSearchPane(false));
			groupPane = customerPane.getGroupPane(1);
			groupPane.addSearchPane(new CustomerPageSearchPane(false));
			groupPane.addSearchPane(new CVAddressHomePageAllSearchPane(false, CVAddressType.CUSTOMER));
			groupPane.addSearchPane(new CVAddressHomePageAllInactiveSearchPane());
			groupPane.addSearchPane(new CVAddressHomePageInitAddressType());
			groupPane.addSearchPane(new CVAddressHomePageByRegionSearchPane());
			addTabPane(customerPane, AddressUtil.getString("CVAddressHomePage.Customer"));

			HomePageTabPane vendorPane = new HomePageTabPane(1, 2);
			groupPane = vendorPane.getGroupPane(0);
			groupPane.addSearchPane(new CVAddressHomePageAddAddressPane(CVAddressType.VENDOR));
			groupPane.addSearchPane(new CVAddressHomePageLookupSearchPane(false, CVAddressType.VENDOR));
			groupPane.addSearchPane(new CVAddressHomePageByIDSearchPane(false, CVAddressType.VENDOR));
			groupPane.addSearchPane(new CVAddressHomePageByNameSearchPane(false, CVAddressType.VENDOR));
			groupPane = vendorPane.getGroupPane(1);
			groupPane.addSearchPane(new VendorHomePageSearchPane(false));
			groupPane.addSearchPane(new CVAddressHomePageAllSearchPane(false, CVAddressType.VENDOR));
			groupPane.addSearchPane(new CVAddressHomePageAllInactiveSearchPane(CVAddressType.VENDOR));
			addTabPane(vendorPane, AddressUtil.getString("CVAddressHomePage.Vendor"));
			
			// The department tab is built with (1, 1) and uses only group 0, so its add, lookup,
			// ID, name, all and inactive panes all share one group.
			HomePageTabPane departmentPane = new HomePageTabPane(1, 1);
			groupPane = departmentPane.getGroupPane(0);
			groupPane.addSearchPane(new CVAddressHomePageAddAddressPane(CVAddressType.DEPARTMENT));
			groupPane.addSearchPane(new CVAddressHomePageLookupSearchPane(false, CVAddressType.DEPARTMENT));
			groupPane.addSearchPane(new CVAddressHomePageByIDSearchPane(false, CVAddressType.DEPARTMENT));
			groupPane.addSearchPane(new CVAddressHomePageByNameSearchPane(false, CVAddressType.DEPARTMENT));
			groupPane.addSearchPane(new CVAddressHomePageAllSearchPane(false, CVAddressType.DEPARTMENT));
			groupPane.addSearchPane(new CVAddressHomePageAllInactiveSearchPane(CVAddressType.DEPARTMENT));
			addTabPane(departmentPane, AddressUtil.getString("CVAddressHomePage.Department"));
		} else {
			// Groups 0 and 1 of tab 0 are filled after addGeneralTab(2). None of the panes added
			// here gets a CVAddressType argument.
			addGeneralTab(2);
			groupPane = getTabPane(0).getGroupPane(0);
			groupPane.addSearchPane(new CVAddressHomePageAddAddressPane());
			// A null pane with the localized CVAddressBook string sits between the add pane and
			// the search panes. The control tab uses the same form before each of its sections.
			groupPane.addSearchPane(null, AddressUtil.getString("CVAddressHomePage.CVAddressBook"));
			groupPane.addSearchPane(new CVAddressHomePageLookupSearchPane(false));
			groupPane.addSearchPane(new CVAddressHomePageByIDSearchPane(false));
			groupPane.addSearchPane(new CVAddressHomePageByNameSearchPane(false));
			groupPane.addSearchPane(new CVAddressHomePageByValidDateSearchPane(false));
			groupPane = getTabPane(0).getGroupPane(1);
			groupPane.addSearchPane(new CVAddressHomePageSearchPane(false));
			groupPane.addSearchPane(new CVAddressHomePageAllSearchPane(false));
			groupPane.addSearchPane(new CVAddressHomePageAllInactiveSearchPane());
			groupPane.addSearchPane(new CVAddressHomePageByRegionSearchPane());
		}

		// The control tab is built in both branches. In group 0 each of its three sections is a
		// null-pane label followed by an add pane and a list-all pane.
		HomePageTabPane controlPane = new HomePageTabPane(1, 2);
		groupPane = controlPane.getGroupPane(0);
		groupPane.addSearchPane(null, AddressUtil.getString("CVAddressHomePage.CustomerType"));
		groupPane.addSearchPane(new CVAddressHomePageAddCustomerTypePane());
		groupPane.addSearchPane(new CVAddressHomePageSearchAllCustomerTypePane());

		groupPane.addSearchPane(null, AddressUtil.getString("CVAddressHomePage.VendorType"));
		groupPane.addSearchPane(new CVAddressHomePageAddVendorTypePane());
		groupPane.addSearchPane(new CVAddressHomePageSearchAllVendorTypePane());

		groupPane.addSearchPane(null, AddressUtil.getString("CVAddressHomePage.VendorCategory"));
		groupPane.addSearchPane(new CVAddressHomePageAddVendorCategoryPane());
		groupPane.addSearchPane(new CVAddressHomePageSearchAllVendorCategoryPane());

		groupPane = controlPane.getGroupPane(1);
		// The critical-level label comes from CompanySettingsUtil rather than AddressUtil. Its
		// list pane is the shared AllCriticalLevelSearchPane from the company package.
		groupPane.addSearchPane(null, CompanySettingsUtil.getString("CompanySettingHomePage.CriticalLevel"));
		groupPane.addSearchPane(new CVAddressHomePageAddCriticalLevelPane());
		groupPane.addSearchPane(new AllCriticalLevelSearchPane());

		addTabPane(controlPane, AddressUtil.getString("CVAddressHomePage.Control"));

		setTitle(AddressUtil.getString("CVAddressHomePage.Title"));

	}
}
