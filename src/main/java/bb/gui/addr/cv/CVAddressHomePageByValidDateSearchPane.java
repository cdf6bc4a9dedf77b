/*
 * Supplies the home-page pane that lists addresses by a validity date chosen in a JDatePicker. The
 * date is read once when getSearchResultUI runs. The resulting CVAddressListUI pages through
 * customers only in separate-address mode, or through customers and vendors otherwise. The search
 * pane of its operation pane is hidden.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.swing.renderer.CVAddressRenderer;

import java.util.Collection;
import java.util.Date;

import twaver.table.TTable;

public class CVAddressHomePageByValidDateSearchPane extends HomePageSingleRowSearchPane implements QualityEditable {
    private boolean qualityEditable = false;
    /**
     * No constructor changes this, so every list UI built here gets the customer type.
     */
    private String type = Constant.CVAddressType.CUSTOMER;

    public CVAddressHomePageByValidDateSearchPane(boolean isQualityEditable) {
        // getSearchResultUI later casts the inherited component field back to this JDatePicker;
        // the button label doubles as the result header.
        super(new JDatePicker(), AddressUtil.getString("CVAddressHomePageByNameSearchPane.2SearchByExpireDate"));
        this.qualityEditable = isQualityEditable;
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        JDatePicker txtDate = (JDatePicker) component;
        // Captured once, so changing the picker after the result UI is built does not change that
        // result's queries.
        final Date validDate = txtDate.getSelectedDate();
        CVAddressListUI ui = new CVAddressListUI(qualityEditable, type) {
            {
                // An instance initializer of the anonymous class, so it runs after the
                // CVAddressListUI constructor and hides the search pane for this result.
                getOperationPane().getSearchPane().setVisible(false);
            }

            public int getTotalCount() throws ServerActionException {
                // The setting is re-read with the list UI as component on each count and query
                // call, and both branch the same way so totals match the pages.
                if (CompanySettingsUtil.isSeparateCVAddress(this)) {
                    return AddressServerActionManager.getInstance().getCustomersByValidDateCount(validDate);
                } else {
                    return AddressServerActionManager.getInstance().getCustomerVendorsCountByValidDate(validDate);
                }
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                if (CompanySettingsUtil.isSeparateCVAddress(this)) {
                    return AddressServerActionManager.getInstance().findCustomersByValidDate(validDate, firstIndex, maxLength);
                } else {
                    return AddressServerActionManager.getInstance().findCustomerVendorsByValidDate(validDate, firstIndex, maxLength);
                }
            }

            public String getHeaderTitle() {
                return AddressUtil.getString("CVAddressHomePageByNameSearchPane.2SearchByExpireDate");
            }

            protected TTable createTable() {
                TTable table = null;
                {
                    // Always a HyperElementTable with the valid-date attributes, whatever the
                    // separate-address setting.
                    table = new HyperElementTable();
                    ((HyperElementTable) table).registerElementClassAttributes(createCustomerVendorAttributeForValidDate());
                    ((HyperElementTable) table).initExtendColumn();
                    table.getColumnByIndex(0).setCellRenderer(new CVAddressRenderer());
                }
                return table;
            }
        };
        return ui;
    }

    public boolean isQualityEditable() {
        return qualityEditable;
    }
}
