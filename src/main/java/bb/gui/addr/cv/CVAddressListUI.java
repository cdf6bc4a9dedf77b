/*
 * An abstract list screen for customer, vendor and department address records. It adds an
 * inactivate button to the operation pane and hands both the list and the button to a table
 * adapter. Quick searches, result counts and deleted-flag changes go to the address server calls.
 * The type string picks the customer, vendor or department call only when the company settings
 * keep addresses separate; otherwise the combined customer/vendor call is used. It also builds
 * column attribute lists from the inherited prefix and localized labels, which subclasses can
 * register on their tables.
 */
package bb.gui.addr.cv;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.CVAddressListUITableAdapter;
import bb.gui.base.ListUIOperationButton;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.VendorCategoryRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;

import twaver.ElementAttribute;

/**
 * Customer/Vendor/Department list ui.
 *
 */

public abstract class CVAddressListUI extends AbstractListUI {

    /**
     * Set by the constructor and read back only through isQualityEditable; nothing else in this
     * class reads it.
     */
    protected boolean qualityEditable = false;
    /**
     * Compared against the Constant.CVAddressType values. Both constructors overwrite this empty
     * default, so it holds whatever type the caller passed.
     */
    private String type = "";

    /**
     * Toggles the deleted flag of the selected record; it is handed to the table adapter, which
     * receives table events for this list.
     */
    protected JButton inActive = null;

    /**
     * Defaults the list type to CUSTOMER.
     */
    public CVAddressListUI(boolean qualityEditable) {
        this(qualityEditable, Constant.CVAddressType.CUSTOMER);
    }

    public CVAddressListUI(boolean qualityEditable, String type) {
        this.qualityEditable = qualityEditable;
        this.type = type;

        // The button reuses the delete icon, and its label and tooltip come from AddressUtil
        // resource keys.
        Icon InActiveIcon = IconStore.DELETE_ICON;
        inActive = new ListUIOperationButton(InActiveIcon, AddressUtil.getString("CustomerVendorAddressInfoVO.InActive"));

        getOperationPane().add(inActive);
        inActive.setToolTipText(AddressUtil.getString("CVAddressUI.InactivethisID"));
        // Starts disabled, so the inactivate action cannot run before the table adapter has seen
        // table events.
        inActive.setEnabled(false);

        //add swing action
        getTable().addTableListener(new CVAddressListUITableAdapter(this, inActive));
        inActive.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                inActiveAction();
            }
        });
    }

    /**
     * Acts only when exactly one row is selected; with no rows or several rows vo stays null and
     * the method returns without doing anything. It reads the selected record's value object and
     * sends the inverse of its deleted flag to the server: an active record becomes deleted and a
     * deleted one becomes active again. The list is then refreshed so the new state shows.
     */
    public void inActiveAction() {
        Object vo = null;
        if (getTable().getSelectedRowCount() == 1) {
            // Each table kind stores the record differently: element tables keep it as the user
            // object of the last selected element.
            if (getTable() instanceof HyperElementTable) {
                vo = ((HyperElementTable) getTable()).getDataBox().getSelectionModel().lastElement().getUserObject();
            } else if (getTable() instanceof HyperTTreeTable) {
                vo = ((HyperTTreeTable) getTable()).getDataBox().getSelectionModel().lastElement().getUserObject();
            } else {
                // A plain table row is a Vector whose last cell holds the value object.
                Vector currentRow = ((Vector) getTable().getTableModel().getSelectedRows().get(0));
                vo = currentRow.get(currentRow.size() - 1);
            }
        }
        // Any other selected object type is ignored.
        if (vo instanceof CustomerVendorAddressInfoVO) {
            CustomerVendorAddressInfoVO info = (CustomerVendorAddressInfoVO) vo;

            try {
                // The record whose ID equals the company's own ID cannot be toggled; the user sees
                // an error dialog naming that ID and the server is not called.
                CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
                if (companyVO.getId().equals(info.getId())) {
                    CommonUI.showExceptionDialog(this, AddressUtil.getString("CVAddressUIGeneralPane.ThisDepartmendIsCompanyId", info.getId()), null, "");
                    return;
                }
                // Type-specific updates are used only in separate mode with a type other than ALL.
                // In combined mode, or for ALL, the shared customer/vendor flag call is used.
                if (CompanySettingsUtil.isSeparateCVAddress(this) && !type.equals(Constant.CVAddressType.ALL)) {
                    if (type.equals(Constant.CVAddressType.CUSTOMER)) {
                        AddressServerActionManager.getInstance().updateCustomerDeletedFlag(info.getId(), !info.isDeleted());
                    } else if (type.equals(Constant.CVAddressType.VENDOR)) {
                        AddressServerActionManager.getInstance().updateVendorDeletedFlag(info.getId(), !info.isDeleted());
                    } else {
                        AddressServerActionManager.getInstance().updateDepartmentDeletedFlag(info.getId(), !info.isDeleted());
                    }

                } else {
                    AddressServerActionManager.getInstance().updateCustomerVendorDeletedFlag(info.getId(), !info.isDeleted());
                }
                // Runs only after the update call returns; if it throws ServerActionException the
                // error is shown and the list is left as it was.
                refresh();
            } catch (ServerActionException e) {
                ClientUtil.showException(this, e);
            }
        }
    }

    public boolean isQualityEditable() {
        return qualityEditable;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new CVAddressActionManager(this);
    }

    @Override
    public String getHeaderTitle() {
        return AddressUtil.getString("CVAddressListUI.ReturnText");
    }

    @Override
    protected Class getVOClass() {
        return CustomerVendorAddressInfoVO.class;
    }

    /**
     * Pages quick-search results by ID text, passing firstIndex and length unchanged to the
     * server. The branch matches getCountOnQuickSearch, so the count and the pages come from the
     * same kind of record. Any type other than CUSTOMER or VENDOR is sent to the department
     * lookup.
     */
    @Override
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        boolean separate = CompanySettingsUtil.isSeparateCVAddress(this);
        if (separate) {
            if (type.equals(Constant.CVAddressType.CUSTOMER)) {
                return AddressServerActionManager.getInstance().findCustomerAddressesById(searchText, firstIndex, length);
            } else if (type.equals(Constant.CVAddressType.VENDOR)) {
                return AddressServerActionManager.getInstance().findVendorAddressesById(searchText, firstIndex, length);
            } else {
                return AddressServerActionManager.getInstance().findDepartmentsById(searchText, firstIndex, length);
            }
        } else {
            return AddressServerActionManager.getInstance().findCustomerVendorAddressesById(searchText, firstIndex, length);
        }
    }

    /**
     * Keep this branching in step with getDataOnQuickSearch, because the count and the result
     * pages must describe the same query.
     */
    @Override
    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        boolean separate = CompanySettingsUtil.isSeparateCVAddress(this);
        if (separate) {
            if (type.equals(Constant.CVAddressType.CUSTOMER)) {
                return AddressServerActionManager.getInstance().getCustomerAddressesByIdCount(searchText);
            } else if (type.equals(Constant.CVAddressType.VENDOR)) {
                return AddressServerActionManager.getInstance().getVendorAddressesByIdCount(searchText);
            } else {
                return AddressServerActionManager.getInstance().getDepartmentsCountById(searchText);
            }
        } else {
            return AddressServerActionManager.getInstance().getCustomerVendorsCountById(searchText);
        }
    }

    /**
     * The label, a space, the search text and a period: for the search "A1" it gives the label
     * followed by " A1.".
     */
    @Override
    public String getQuickSearchTitle(String searchText) {
        return AddressUtil.getString("CVAddressListUI.CVAddressofaddressIDstart") + " " + searchText + ".";
    }

    public String getType() {
        return type;
    }

    /**
     * The type parameter hides the field, so the columns follow the argument rather than this
     * list's own type. Every type gets ID, name, address, contact, region, comments and the two
     * timestamp columns. CUSTOMER adds the C flag after ID and CustomerHold before the dates.
     * VENDOR adds the V flag, category, critical level and quality status after ID. Any other
     * type, such as a department, gets neither set; for example, "VENDOR" yields id, vendorFlag,
     * vendorCategory, criticalLevel, qualityStatus, name, city and so on.
     */
    public ArrayList<ElementAttribute> createCustomerVendorAttribute(String type) {
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        attributes.add(HyperElementTable.createClientProperty(prefix + "id", I18NStr("ID")));
        if (type.equals(Constant.CVAddressType.CUSTOMER)) {
            attributes.add(HyperElementTable.createClientProperty(prefix + "customerFlag", I18NStr("C"), false, (new CenteredRenderer())));
        } else if (type.equals(Constant.CVAddressType.VENDOR)) {
            attributes.add(HyperElementTable.createClientProperty(prefix + "vendorFlag", I18NStr("V"), false, (new CenteredRenderer())));
            attributes.add(HyperElementTable.createClientProperty(prefix + "vendorCategory", I18NStr("VendorCategory"), false, (new VendorCategoryRenderer())));
            attributes.add(HyperElementTable.createClientProperty(prefix + "criticalLevel", I18NStr("CriticalLevel")));
            attributes.add(HyperElementTable.createClientProperty(prefix + "qualityStatus", I18NStr("QualityStatus"), false, (new StatusRenderer())));
        }
        attributes.add(HyperElementTable.createClientProperty(prefix + "name", I18NStr("Name"), false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "city", I18NStr("City"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "state", I18NStr("State"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "zip", I18NStr("Zip"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "country", I18NStr("Country"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "address", I18NStr("Address"), false, (new LeftRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "address2", I18NStr("Address2"), false, (new LeftRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "phone", I18NStr("Phone"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "fax", I18NStr("Fax"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "region", I18NStr("Region"), false, (new LeftRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "comments", I18NStr("Comments"), false, true));
        // Unlike the checks above, this one ignores case, so "customer" adds CustomerHold but not
        // the C flag column.
        if (type.equalsIgnoreCase(Constant.CVAddressType.CUSTOMER)) {
            attributes.add(HyperElementTable.createClientProperty(prefix + "customerHold", I18NStr("CustomerHold"), false, new BooleanRenderer()));
        }
        attributes.add(HyperElementTable.createClientProperty(prefix + "createDate", I18NStr("createDate"), false, new TimeWithoutTimeZoneRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "lastChangeDate", I18NStr("lastChangeDate"), false, new TimeWithoutTimeZoneRenderer()));

        return attributes;
    }

    /**
     * A fixed column set that does not depend on type. It always includes the customer flag,
     * validDate, dutyFree and customerHold, and it has no vendor, phone, fax or region columns.
     */
    public ArrayList<ElementAttribute> createCustomerVendorAttributeForValidDate() {
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        attributes.add(HyperElementTable.createClientProperty(prefix + "id", I18NStr("ID")));
        attributes.add(HyperElementTable.createClientProperty(prefix + "customerFlag", I18NStr("C"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "name", I18NStr("Name"), false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "city", I18NStr("City"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "state", I18NStr("State"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "zip", I18NStr("Zip"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "country", I18NStr("Country"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "validDate", I18NStr("ValidDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "address", I18NStr("Address"), false, (new CenteredRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "comments", I18NStr("Comments"), false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "dutyFree", I18NStr("DutyFree"), false, (new BooleanRenderer())));
        attributes.add(HyperElementTable.createClientProperty(prefix + "customerHold", I18NStr("CustomerHold"), false, new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "createDate", I18NStr("createDate"), false, new TimeWithoutTimeZoneRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "lastChangeDate", I18NStr("lastChangeDate"), false, new TimeWithoutTimeZoneRenderer()));

        return attributes;
    }

    /**
     * Prefixes the key with "CustomerVendorAddressInfoVO.", so "Zip" looks up
     * "CustomerVendorAddressInfoVO.Zip" through AddressUtil.
     */
    public static String I18NStr(String key) {
        return AddressUtil.getString("CustomerVendorAddressInfoVO." + key);
    }
}
