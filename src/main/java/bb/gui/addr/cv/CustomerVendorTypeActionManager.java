/*
 * Supplies the list actions for customer and vendor types: the add dialog, the detail view, the
 * edit wizard and delete, each backed by AddressServerActionManager calls. The list UI's
 * isCustomer flag chooses between customer and vendor wording and add panes. Static helpers let
 * other screens open a type's detail tab by id or by type value. They also build a one-step update
 * wizard whose finish action saves the type and then reads it back. Server errors in the static
 * helpers are shown to the user instead of being thrown.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class CustomerVendorTypeActionManager extends AbstractActionManager {
    /**
     * Kept with its concrete type so that isCustomer() can be read; the same object is also passed
     * to the superclass.
     */
    private CustomerVendorTypeListUI ui = null;

    public CustomerVendorTypeActionManager(CustomerVendorTypeListUI ui) {
        super(ui);
        this.ui = ui;
    }

    /* (non-Javadoc)
     * @see bb.gui.base.AbstractActionManager#getAddUI()
     */
    protected ClientUI getAddUI() {
        // Both the add pane's mode and the dialog title follow the list's current customer/vendor
        // flag.
        return AddUI.createAddDialog(new CustomerVendorTypeAddPane(ui.isCustomer()),
                ui.isCustomer() ? AddressUtil.getString("CustomerVendorTypeUI.2AddCustomerType") :
                    AddressUtil.getString("CustomerVendorTypeUI.2AddVendorType"));
    }

    /* (non-Javadoc)
     * @see bb.gui.base.AbstractActionManager#getDetailUI(java.lang.Object)
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        // The passed row is used only for its id. The detail tab shows a fresh copy read from the
        // server.
        CustomerVendorTypeUI ui = new CustomerVendorTypeUI();
        CustomerVendorTypeVO o = AddressServerActionManager.getInstance()
                .getCustomerVendorTypeByID(((CustomerVendorTypeVO)vo).getIi());
        ui.setVO(o);
        return ui;
    }

    /* (non-Javadoc)
     * @see bb.gui.base.AbstractActionManager#deleteVO(java.lang.Object)
     */
    protected void deleteVO(Object vo) throws ServerActionException {
        AddressServerActionManager.getInstance().deleteCustomerVendorType(
                (CustomerVendorTypeVO) vo);

    }

    /* (non-Javadoc)
     * @see bb.gui.base.AbstractActionManager#getEditUI(java.lang.Object)
     */
    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        // May return null when the server read fails, after the error has been shown.
        return showCustomerVendorTypeUpdateUI(getListUI(), ((CustomerVendorTypeVO) vo).getIi());
    }

    /* (non-Javadoc)
     * @see bb.gui.base.AbstractActionManager#isDeletable()
     */
    protected boolean isDeletable() {
        return true;
    }
    
    public static void showCustomerVendorTypeUI(Component parent, int id) {
        try {
            // If the lookup fails, the error is shown against parent and no tab is opened.
            CustomerVendorTypeVO vo = AddressServerActionManager.getInstance().getCustomerVendorTypeByID(id);
            showCustomerVendorTypeUI(parent, vo);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }
    
    public static void showCustomerTypeUI(Component parent, String customerType) {
        try {
            // Looks a customer type up by its type value, for example "A", then opens the same
            // detail tab as the id variant.
            CustomerVendorTypeVO vo = AddressServerActionManager.getInstance().getCustomerTypeByType(customerType);
            showCustomerVendorTypeUI(parent, vo);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }
    
    public static void showVendorTypeUI(Component parent, String vendorType) {
        try {
            CustomerVendorTypeVO vo = AddressServerActionManager.getInstance().getVendorTypeByType(vendorType);
            showCustomerVendorTypeUI(parent, vo);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }
    
    /**
     * Opens the detail in a main-window tab; parent is not used on this path.
     */
    private static void showCustomerVendorTypeUI(Component parent, CustomerVendorTypeVO vo) {
        CustomerVendorTypeUI ui = new CustomerVendorTypeUI();
        ui.setVO(vo);
        AbstractMainUI.getInstance().showTab(ui);
    }
    
    
    /**
     * Builds the update wizard but does not show it, so callers open it themselves, for example as
     * a tab. Returns null, after showing the error, if the first read fails. Exceptions thrown
     * later from submitToServer are not handled here.
     */
    public static ClientUI showCustomerVendorTypeUpdateUI(Component parent, int id) {
        
        try {
            CustomerVendorTypeVO vo = AddressServerActionManager.getInstance().getCustomerVendorTypeByID(id);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            // The single step is given the fetched VO, and the finish action below is constructed
            // with that same object.
            steps.addElement(new UWCustomerVendorTypePane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {        
                public Object submitToServer() throws ServerActionException {
                    // Saves the VO, then reads it back by the id the server returns, so the
                    // following detail UI gets the stored state.
                    CustomerVendorTypeVO result = AddressServerActionManager.getInstance().updateCustomerVendorType((CustomerVendorTypeVO) this.vo);
                    return AddressServerActionManager.getInstance().getCustomerVendorTypeByID(result.getIi());                                
                }
                
                public ClientUI getDetailUI() {
                    return new CustomerVendorTypeUI();
                }
            };
            // A type with a null customer value is treated as a vendor type. Title example for
            // customer type A: the update label, the customer label and A joined by spaces, i.e.
            // <Update> <Customer> A.
            boolean isCustomer = vo.getCustomerType() != null;
            String title = isCustomer ? AddressUtil.getString("CustomerVendorTypeActionManager.Customer") :
                AddressUtil.getString("CustomerVendorTypeActionManager.Vendor");
            ClientUI ui = UpdateUIFactory.createUpdateUI(AddressUtil.getString("CustomerVendorTypeActionManager.Update") + " " + title + " " + 
                    (isCustomer ? vo.getCustomerType() : vo.getVendorType()), steps, finishAction);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }
    
}
