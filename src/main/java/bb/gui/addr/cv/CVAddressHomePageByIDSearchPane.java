/*
 * Supplies the home-page pane that searches customer/vendor addresses by an ID typed into its
 * single text field. getSearchResultUI captures the entered text and builds a paged
 * CVAddressListUI whose row finder and count both use that text. Both dispatch on the
 * separate-address setting and the type: customer, vendor, or department for anything else. The
 * result's search field is pre-filled with the same text. The result header and the pane's button
 * label come from static text helpers that follow the same three-way choice.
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
import bb.gui.swing.renderer.CVAddressQualityEditableRenderer;

import java.awt.Component;
import java.util.Collection;

import twaver.table.TTable;

public class CVAddressHomePageByIDSearchPane extends HomePageSingleTextFieldSearchPane implements QualityEditable {
    private boolean qualityEditable = false;
    /**
     * Package-private, unlike the flag above; compared case-sensitively, so only the exact
     * customer or vendor constant avoids the department branch.
     */
    String type = Constant.CVAddressType.CUSTOMER;

    public CVAddressHomePageByIDSearchPane(boolean isQualityEditable) {
        this(isQualityEditable, Constant.CVAddressType.CUSTOMER);
    }

    public CVAddressHomePageByIDSearchPane(boolean isQualityEditable, String type) {
        // Null parent because the pane is still being built when the label is needed.
        super(getButtonText(null, type), true);
        this.qualityEditable = isQualityEditable;
        this.type = type;
    }

    /**
     * input is final so the anonymous list UI can keep using it for every page request and for the
     * header.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // Captured once so every page and count of this result uses the same mode.
        final boolean separate = CompanySettingsUtil.isSeparateCVAddress(this);
        CVAddressListUI ui = new CVAddressListUI(qualityEditable, type) {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Example: separate mode with type VENDOR sends the input to
                // findVendorAddressesById; any type that is neither customer nor vendor sends it
                // to findDepartmentsById.
                if (separate) {
                    if (CVAddressHomePageByIDSearchPane.this.type.equals(Constant.CVAddressType.CUSTOMER))
                        return AddressServerActionManager.getInstance().findCustomerAddressesById(input, firstIndex, maxLength);
                    else if (CVAddressHomePageByIDSearchPane.this.type.equals(Constant.CVAddressType.VENDOR))
                        return AddressServerActionManager.getInstance().findVendorAddressesById(input, firstIndex, maxLength);
                    else
                        return AddressServerActionManager.getInstance().findDepartmentsById(input, firstIndex, maxLength);
                } else {
                    return AddressServerActionManager.getInstance().findCustomerVendorAddressesById(input, firstIndex, maxLength);
                }
            }

            public int getTotalCount() throws ServerActionException {
                // Must mirror the branching in queryFromServer so the reported total matches the
                // rows that can be paged.
                if (separate) {
                    if (CVAddressHomePageByIDSearchPane.this.type.equals(Constant.CVAddressType.CUSTOMER))
                        return AddressServerActionManager.getInstance().getCustomerAddressesByIdCount(input);
                    else if (CVAddressHomePageByIDSearchPane.this.type.equals(Constant.CVAddressType.VENDOR))
                        return AddressServerActionManager.getInstance().getVendorAddressesByIdCount(input);
                    else
                        return AddressServerActionManager.getInstance().getDepartmentsCountById(input);
                } else {
                    return AddressServerActionManager.getInstance().getCustomerVendorsCountById(input);
                }
            }

            protected TTable createTable() {
                TTable table = null;
                if (CompanySettingsUtil.isSeparateCVAddress(this)) {
                    table = new HyperElementTable();
                    ((HyperElementTable) table).registerElementClassAttributes(createCustomerVendorAttribute(CVAddressHomePageByIDSearchPane.this.type));
                    ((HyperElementTable) table).initExtendColumn();
                } else {
                    table = super.createTable();
                }
                // Applied to both table kinds; the renderer receives the outer pane and its type.
                table.getColumnByIndex(0).setCellRenderer(new CVAddressQualityEditableRenderer(CVAddressHomePageByIDSearchPane.this, CVAddressHomePageByIDSearchPane.this.type));
                return table;
            }

            public String getHeaderTitle() {
                // Passes the list UI as parent and the entered text as the message argument, so
                // the title names the searched ID.
                return CVAddressHomePageByIDSearchPane.getTitleText(this, CVAddressHomePageByIDSearchPane.this.type, input);
            }
        };
        // Copies the searched text into the search field of the result's operation pane.
        ui.getOperationPane().setSearchText(input);
        return ui;
    }

    public boolean isQualityEditable() {
        return qualityEditable;
    }

    /**
     * Uses the same mode and type dispatch as the finders; input fills the argument of the
     * localized message.
     */
    static String getTitleText(Component parent, String type, String input) {
        if (CompanySettingsUtil.isSeparateCVAddress(parent)) {
            if (type.equals(Constant.CVAddressType.CUSTOMER))
                return AddressUtil.getString("CVAddressHomePageByIDSearchPane.TitleCustomer", input);
            else if (type.equals(Constant.CVAddressType.VENDOR))
                return AddressUtil.getString("CVAddressHomePageByIDSearchPane.TitleVendor", input);
            else
                return AddressUtil.getString("CVAddressHomePageByIDSearchPane.TitleDepartment", input);
        } else {
            return AddressUtil.getString("CVAddressHomePageByIDSearchPane.Title", input);
        }
    }

    /**
     * Static so the constructor can call it before the instance exists; parent may be null, as the
     * constructor passes it.
     */
    static String getButtonText(Component parent, String type) {
        if (CompanySettingsUtil.isSeparateCVAddress(parent)) {
            if (type.equals(Constant.CVAddressType.CUSTOMER))
                return AddressUtil.getString("CVAddressHomePageByIDSearchPane.SearchCustomer");
            else if (type.equals(Constant.CVAddressType.VENDOR))
                return AddressUtil.getString("CVAddressHomePageByIDSearchPane.SearchVendor");
            else
                return AddressUtil.getString("CVAddressHomePageByIDSearchPane.SearchDepartment");
        } else {
            return AddressUtil.getString("CVAddressHomePageByIDSearchPane.Super");
        }
    }
}
