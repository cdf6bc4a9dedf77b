/*
 * Builds the list window for vendor group users as an abstract list. createActionManager ties the
 * list to VgUserActionManager, getVOClass names VendorGroupUserVO as the row type, and createTable
 * defines the columns.
 */
package bb.gui.pur.vg;

import bb.common.VendorGroupUserVO;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.EmailRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.VgUserRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class VgUserListUI extends AbstractListUI {
    public VgUserListUI() {
        super(false);
    }

    protected AbstractActionManager createActionManager() {
        return new VgUserActionManager(this);
    }

    @Override
    protected Class getVOClass() {
        return VendorGroupUserVO.class;
    }

    /**
     * Defines six columns in order: vendor id, user name, full name, mobile, fax and email. Each
     * reads the client property named by its bb2. key, and vendor id, user name and email get
     * their own renderers.
     */
    protected TTable createTable() {
        final HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
        attribute.add(HyperElementTable.createClientProperty("bb2.vendorId", AddressUtil.getString("VgUserListUI.VendorID"), false,
                                           new VendorRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.userName", AddressUtil.getString("SGUserListUI.UserName"), false,
                                           new VgUserRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.fullName", AddressUtil.getString("SGUserListUI.FullName"), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.mobile", AddressUtil.getString("SGUserListUI.Mobile"), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.fax", AddressUtil.getString("SGUserListUI.Fax"), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.userEmail", AddressUtil.getString("SGUserListUI.Email"),
                                           false, String.class, new EmailRenderer(), true));
        // The columns are registered for BB2Node elements only, so rows must be BB2Node instances
        // to show these values.
        table.registerElementClassAttributes(BB2Node.class, attribute);
        table.initExtendColumn();
        return table;
    }
}
