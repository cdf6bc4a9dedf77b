/*
 * Backs a contact picker. It fetches address contacts page by page from the address server, shows
 * them in seven columns, and returns the selected CustomerVendorContactVO. The optional customer
 * id is used only to prefill the picker's search field when setupComponent runs, so it becomes the
 * first search input.
 */
package bb.gui.swing.picker;

import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.gui.addr.AddressUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.EmailRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class ContactTarget implements PickerTarget {

    /**
     * Defaults to empty, so the no-argument constructor leaves the search field blank.
     */
    private String customerID = "";
    private CustomerVendorAddressVO vo = null;

    public ContactTarget() {

    }

    public ContactTarget(String customerID) {
        this.customerID = customerID;
    }

    public ArrayList<ElementAttribute> getColumns() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.id", AddressUtil.getString("MfrInfoHomePageLookupSearchPane.ID"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.name", AddressUtil.getString("AddressContactsTable.Name"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.phone", AddressUtil.getString("AddressContactsTable.Phone"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.mobile", AddressUtil.getString("AddressContactsTable.Mobile"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.fax", AddressUtil.getString("AddressContactsTable.Fax"), false, true));
        // The Email column gets an EmailRenderer in place of the boolean flag the other columns
        // pass.
        attributes.add(HyperElementTable.createClientProperty("bb2.Email", AddressUtil.getString("AddressContactsTable.Email"), false, new EmailRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.comments", AddressUtil.getString("AddressContactsTable.Comments"), false, true));
        return attributes;
    }

    public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
        // Rows start at pageCount * pageSize; for example, page 1 with 25 rows per page starts at
        // row 25.
        return AddressServerActionManager.getInstance().findAllAddressContact(input, "", true, pageCount * pageSize, pageSize);
    }

    public int getObjectsCount(String input) throws Exception {
        // Uses the same filter arguments as getObjects, so the total matches the pages.
        return AddressServerActionManager.getInstance().findAddressContactCount(input, "", true);
    }

    public Object getResult(Object selectedObject) {
        if (selectedObject instanceof CustomerVendorContactVO) {
            CustomerVendorContactVO contact = (CustomerVendorContactVO) selectedObject;
            return contact;
        } else {
            return null;
        }
    }

    public String getWindowTitle() {
        return BB2Translator.getString("ContactTarget.PickContact");
    }

    public void setupComponent(PickerUI ui) {
        // Writes into the picker's shared target text field rather than into this target's input
        // pane.
        ui.getTargetPane().getInputTextField().setText(customerID);
    }
}
