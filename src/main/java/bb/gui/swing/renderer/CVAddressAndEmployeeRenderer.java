/*
 * Resolves a linked id to either a customer/vendor address or an employee. If an address of any
 * type exists for the id, the address view opens through a reflective call. Otherwise the id is
 * treated as an employee, and that employee's card is shown.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class CVAddressAndEmployeeRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        // The existence check uses the id after StringUtil.removeVOID, but both viewers below get
        // the unmodified value string.
        String id = StringUtil.removeVOID(value.toString());
        boolean b = CVAddressActionManager.isAddressExistent(id, Constant.CVAddressType.ALL);
        if (b) {
            String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".addr.cv.CVAddressActionManager";
            try {
                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("showCustomerVendorAddress", new Class[]{Component.class, String.class, boolean.class, String.class});
                // false is the editable flag, as in CVAddressQualityEditableRenderer; lookup or
                // invocation errors are reported through ClientUtil.
                m.invoke(clazz, new Object[]{parent, value.toString(), false, Constant.CVAddressType.ALL});
            } catch (Exception e) {
                ClientUtil.showException(e);
            }
        } else {
            EmployeeActionManager.showEmployeeCard(parent, value.toString());
        }

    }
}
