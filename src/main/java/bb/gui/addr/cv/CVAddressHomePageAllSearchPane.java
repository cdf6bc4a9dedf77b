/*
 * Supplies the home-page pane that lists every customer/vendor address. When the company setting
 * for separate addresses is on, it lists every customer, vendor or department instead, depending
 * on type. Its label comes from getButtonText during construction. getSearchResultUI then builds a
 * paged CVAddressListUI whose row query and total count are both chosen by that setting and the
 * type. The list's first column gets a renderer that receives this pane, which implements
 * QualityEditable.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.renderer.CVAddressQualityEditableRenderer;

import java.util.Collection;

import javax.swing.Icon;
import javax.swing.JButton;

import twaver.table.TTable;

public class CVAddressHomePageAllSearchPane extends HomePageBaseSearchPane implements QualityEditable {
    /**
     * Fixed at construction, returned by isQualityEditable, and handed to each CVAddressListUI
     * this pane builds.
     */
    private boolean qualityEditable = false;
    /**
     * Selects the server finder and label when addresses are kept separate; any value other than
     * the customer or vendor constant falls to the department branch. Compared with case-sensitive
     * equals, so a null type throws NullPointerException at the first comparison.
     */
    private String type = Constant.CVAddressType.CUSTOMER;
    /**
     * Operation button pairing the delete icon with the localized InActive label, created once per
     * pane instance.
     */
    Icon InActiveIcon = IconStore.DELETE_ICON;
    protected JButton inActive = new ListUIOperationButton(InActiveIcon, AddressUtil
            .getString("CustomerVendorAddressInfoVO.InActive"));

    /**
     * Defaults the type to customer.
     */
    public CVAddressHomePageAllSearchPane(boolean isQualityEditable) {
        this(isQualityEditable, Constant.CVAddressType.CUSTOMER);
    }

    public CVAddressHomePageAllSearchPane(boolean isQualityEditable, String type) {
        // getButtonText has to be static because it runs inside the superclass constructor call,
        // before this instance exists.
        super(getButtonText(type));
        this.qualityEditable = isQualityEditable;
        this.type = type;
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The setting is read once and captured, so the rows and the total count of one result UI
        // follow the same mode even if the setting changes later; createTable re-reads it instead.
        final boolean separate = CompanySettingsUtil.isSeparateCVAddress(this);
        CVAddressListUI ui = new CVAddressListUI(qualityEditable, type) {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // getTotalCount branches exactly like this method, so the count and the fetched
                // pages describe the same set; changing one branch without the other makes them
                // disagree.
                if (separate) {
                    if (CVAddressHomePageAllSearchPane.this.type.equals(Constant.CVAddressType.CUSTOMER))
                        return AddressServerActionManager.getInstance().findAllCustomers(firstIndex, length);
                    else if (CVAddressHomePageAllSearchPane.this.type.equals(Constant.CVAddressType.VENDOR))
                        return AddressServerActionManager.getInstance().findAllVendors(firstIndex, length);
                    else
                        return AddressServerActionManager.getInstance().findAllDepartments(firstIndex, length);
                } else {
                    return AddressServerActionManager.getInstance().findAllCustomerVendorAddresses(firstIndex, length);
                }
            }

            public int getTotalCount() throws ServerActionException {
                if (separate) {
                    if (CVAddressHomePageAllSearchPane.this.type.equals(Constant.CVAddressType.CUSTOMER))
                        return AddressServerActionManager.getInstance().getAllCustomersCount();
                    else if (CVAddressHomePageAllSearchPane.this.type.equals(Constant.CVAddressType.VENDOR))
                        return AddressServerActionManager.getInstance().getAllVendorsCount();
                    else
                        return AddressServerActionManager.getInstance().getAllDepartmentsCount();
                } else {
                    return AddressServerActionManager.getInstance().getAllCustomerVendorAddressCount();
                }
            }

            protected TTable createTable() {
                TTable table = null;
                // Here this is the anonymous list UI, so the setting is looked up with the list UI
                // as component rather than with the pane used above.
                if (CompanySettingsUtil.isSeparateCVAddress(this)) {
                    table = new HyperElementTable();
                    ((HyperElementTable) table).registerElementClassAttributes(createCustomerVendorAttribute(CVAddressHomePageAllSearchPane.this.type));
                    ((HyperElementTable) table).initExtendColumn();
                } else {
                    table = super.createTable();
                }
                // Both table kinds get this renderer, which receives the outer pane and its type.
                table.getColumnByIndex(0).setCellRenderer(new CVAddressQualityEditableRenderer(CVAddressHomePageAllSearchPane.this, CVAddressHomePageAllSearchPane.this.type));
                return table;
            }

            public String getHeaderTitle() {
                return CVAddressHomePageAllSearchPane.getButtonText(CVAddressHomePageAllSearchPane.this.type);
            }
        };
        return ui;
    }

    public boolean isQualityEditable() {
        return qualityEditable;
    }

    final static private String getButtonText(String type) {
        // Null component because the constructor calls this before any pane exists. Example:
        // separate mode with type VENDOR yields the AllVendor label, while combined mode ignores
        // type and returns the Super label.
        if (CompanySettingsUtil.isSeparateCVAddress(null)) {
            if (type.equals(Constant.CVAddressType.CUSTOMER))
                return AddressUtil.getString("CVAddressHomePageAllSearchPane.AllCustomer");
            else if (type.equals(Constant.CVAddressType.VENDOR))
                return AddressUtil.getString("CVAddressHomePageAllSearchPane.AllVendor");
            else
                return AddressUtil.getString("CVAddressHomePageAllSearchPane.AllDepartment");
        } else {
            return AddressUtil.getString("CVAddressHomePageAllSearchPane.Super");
        }
    }
}
