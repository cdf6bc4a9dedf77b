/*
 * Paged table of all customer types or all vendor types, chosen by a flag. The flag drives the
 * count and page queries, the header title, and which of the two type columns is hidden. The
 * action manager also reads it to choose the add dialog. Until setCustomer(true) is called, the
 * list works in vendor mode and both type columns stay visible.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorTypeVO;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.CVTypeRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class CustomerVendorTypeListUI extends AbstractListUI {
    /**
     * Defaults to false, which selects vendor types.
     */
    private boolean isCustomer;

    public CustomerVendorTypeListUI() {
        super();
        // The quick search box is removed, leaving only paging.
        getOperationPane().deleteQuickSearchPane();
    }

    /* (non-Javadoc)
     * @see bb.gui.base.AbstractListUI#createActionManager()
     */
    protected AbstractActionManager createActionManager() {
        return new CustomerVendorTypeActionManager(this);
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Both type columns are registered with the same header text. setCustomer hides the one
        // that does not apply, so only one shows.
        attributes.add(HyperElementTable.createClientProperty("bb2.ii", 
                AddressUtil.getString("CustomerVendorTypeListUI.ID"), false, new RightRenderer(), new Integer(4))); //$NON-NLS-1$
        attributes.add(HyperElementTable.createClientProperty("bb2.customerType",
                AddressUtil.getString("CustomerVendorTypeListUI.Type"), false, new CVTypeRenderer(), new Integer(8))); //$NON-NLS-1$
        attributes.add(HyperElementTable.createClientProperty("bb2.vendorType",
                AddressUtil.getString("CustomerVendorTypeListUI.Type"), false, new CVTypeRenderer(), new Integer(8))); //$NON-NLS-1$
        attributes.add(HyperElementTable.createClientProperty("bb2.comments",
                AddressUtil.getString("CustomerVendorTypeListUI.Comments"), false, true, new Integer(200))); //$NON-NLS-1$
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        return table;
    }

    /**
     * The count and page queries branch on the same flag, so the total and the fetched rows come
     * from the same kind of type.
     */
    public int getTotalCount() throws ServerActionException {
        if (isCustomer) {
            return AddressServerActionManager.getInstance().getAllCustomerTypeCount();
        }
        return AddressServerActionManager.getInstance().getAllVendorTypeCount();
    }

    protected Class getVOClass() {
        return CustomerVendorTypeVO.class;
    }

    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        if (isCustomer) {
            return AddressServerActionManager.getInstance().findAllCustomerType(firstIndex, maxLength);
        }
        return AddressServerActionManager.getInstance().findAllVendorType(firstIndex, maxLength);
    }

    public String getHeaderTitle() {
        if (isCustomer) {
            return AddressUtil.getString("CustomerVendorTypeListUI.AllCustomerType"); //$NON-NLS-1$
        }
        return AddressUtil.getString("CustomerVendorTypeListUI.AllVendorType"); //$NON-NLS-1$
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    /**
     * Needs the table to exist already. Columns are only ever hidden, never shown again, so
     * calling this with true and then false leaves both type columns hidden.
     */
    public void setCustomer(boolean isCustomer) {
        this.isCustomer = isCustomer;
        if (!isCustomer) {
            getTable().getColumnByName("bb2.customerType").setVisible(false);
        } else {
            getTable().getColumnByName("bb2.vendorType").setVisible(false);
        }
    }
    
}
