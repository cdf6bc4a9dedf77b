/*
 * Link cell whose click opens either a customer/vendor address or an employee card for the clicked
 * id. The address check runs first, so an id known to both sides opens the address. An id known to
 * neither does nothing.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class IDwithCVandEmployeeRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        String id = value.toString();
        try {
            // A server failure in either existence check falls to the outer catch.
            if (AddressServerActionManager.getInstance().isAddressExistent(id)) {
                String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".addr.cv.CVAddressActionManager";
                try {
                    Class clazz = Class.forName(className);
                    Method m = clazz.getMethod("showCustomerVendorAddress", Component.class, String.class, boolean.class);
                    // Passes the Class as receiver, which works only when
                    // showCustomerVendorAddress is static; false is handed on as the third
                    // argument.
                    m.invoke(clazz, parent, id, false);
                } catch (Exception e) {
                    // Reflection failures are caught here, separately from the server lookup
                    // failures below.
                    ClientUtil.showException(e);
                }
            } else if (HRServerActionManager.getInstance().isEmployeeExistent(id)) {
                // The employee check is reached only when the address check returned false.
                EmployeeActionManager.showEmployeeCard(parent, value.toString());
            }
        } catch (ServerActionException e) {
            // Server lookup failures are shown to the user.
            ClientUtil.showException(e);
        }
    }

}
