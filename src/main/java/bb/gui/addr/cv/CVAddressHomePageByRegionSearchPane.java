/*
 * Supplies the home-page pane that searches addresses by a region string typed into a single text
 * field. getSearchResultUI builds a CVAddressListUI without the quality-editable flag, and that
 * list UI answers both the first search and later quick searches. Each of its finders, counters
 * and titles uses the customer-only server calls in separate-address mode, and otherwise the
 * combined customer/vendor calls with a type argument. Only the separate-mode table gets a custom
 * attribute set and renderer.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.swing.renderer.CVAddressRenderer;

import java.util.Collection;

import twaver.table.TTable;

public class CVAddressHomePageByRegionSearchPane extends HomePageSingleTextFieldSearchPane {

    public CVAddressHomePageByRegionSearchPane() {
        // Label chosen with a null component because the pane does not exist yet during the super
        // call.
        super(CompanySettingsUtil.isSeparateCVAddress(null) ? AddressUtil
                .getString("CVAddressHomePageByRegionSearchPane.2SearchbyRegion")
                : AddressUtil.getString("CVAddressHomePageByRegionSearchPane.2SearchCVbyRegion"), true);
    }

    public ClientUI getSearchResultUI(final String input) throws ServerActionException {
        final boolean separate = CompanySettingsUtil.isSeparateCVAddress(this);
        // Final so the anonymous class can read it. In separate mode it is the customer constant
        // used to build the table attributes; otherwise it is the empty string, passed unchanged
        // to the combined calls.
        final String type;
        if (separate) {
            type = Constant.CVAddressType.CUSTOMER;
        } else {
            type = "";
        }
        // Single-argument constructor: this pane does not implement QualityEditable and gives the
        // list UI no type.
        CVAddressListUI ui = new CVAddressListUI(false) {

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Separate mode uses the customer-only finder, matching the customer-only count.
                if (separate) {
                    return AddressServerActionManager.getInstance().findCustomersByRegion(input, firstIndex, maxLength);
                } else {
                    return AddressServerActionManager.getInstance().findCustomerVendorsByRegion(input, type, firstIndex, maxLength);
                }
            }

            public int getTotalCount() throws ServerActionException {
                if (separate) {
                    return AddressServerActionManager.getInstance().getCustomersByRegionCount(input);
                } else {
                    return AddressServerActionManager.getInstance().getCustomerVendorsByRegionCount(input, type);
                }
            }

            // Quick search reuses the same server calls with searchText in place of input, so this
            // count pairs with getDataOnQuickSearch just as getTotalCount pairs with
            // queryFromServer.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                if (separate) {
                    return AddressServerActionManager.getInstance().getCustomersByRegionCount(searchText);
                } else {
                    return AddressServerActionManager.getInstance().getCustomerVendorsByRegionCount(searchText, type);
                }
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                if (separate) {
                    // Separate-mode quick search uses the customer-only finder, like the first
                    // query above.
                    return AddressServerActionManager.getInstance().findCustomersByRegion(searchText, firstIndex, length);
                } else {
                    return AddressServerActionManager.getInstance().findCustomerVendorsByRegion(searchText, type, firstIndex, length);
                }
            }

            protected TTable createTable() {
                TTable table = null;
                // Re-reads the setting with the list UI as component instead of using the captured
                // flag.
                if (CompanySettingsUtil.isSeparateCVAddress(this)) {
                    table = new HyperElementTable();
                    ((HyperElementTable) table).registerElementClassAttributes(createCustomerVendorAttribute(type));
                    ((HyperElementTable) table).initExtendColumn();
                    // A plain CVAddressRenderer with no quality-edit link; the combined table
                    // keeps the renderers super.createTable sets.
                    table.getColumnByIndex(0).setCellRenderer(new CVAddressRenderer());
                } else {
                    table = super.createTable();
                }
                return table;
            }

            // The header shows the original input; getQuickSearchTitle below formats the same
            // message with the quick-search text.
            public String getHeaderTitle() {
                if (separate) {
                    return AddressUtil.getString("CVAddressHomePageByRegionSearchPane.2SearchbyRegionTitle", input);
                } else {
                    return AddressUtil.getString("CVAddressHomePageByRegionSearchPane.2SearchCVbyRegionTitle", input);
                }
            }

            public String getQuickSearchTitle(String searchText) {
                if (separate) {
                    return AddressUtil.getString("CVAddressHomePageByRegionSearchPane.2SearchbyRegionTitle", searchText);
                } else {
                    return AddressUtil.getString("CVAddressHomePageByRegionSearchPane.2SearchCVbyRegionTitle", searchText);
                }
            }
        };
        // Copies the searched region into the result's search field.
        ui.getOperationPane().setSearchText(input);
        return ui;
    }
}
