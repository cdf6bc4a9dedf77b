/*
 * Combo box of every customer type loaded from the address server, optionally preceded by an empty
 * entry. Server errors are shown to the user rather than thrown, which leaves the list with only
 * the optional blank.
 */
package bb.gui.base;

import bb.common.CustomerVendorTypeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AddressServerActionManager;

import java.util.Collection;

import javax.swing.JComboBox;

public class CVAddressCustomerTypeComboBox extends JComboBox {
    public CVAddressCustomerTypeComboBox() {
        this(true);
    }

    public CVAddressCustomerTypeComboBox(boolean canEmpty) {
        super();
        if (canEmpty) {
            addItem("");
        }
        try {
            // The range 0 to Integer.MAX_VALUE requests all types in one call.
            Collection result = AddressServerActionManager.getInstance().findAllCustomerType(0, Integer.MAX_VALUE);
            if (!ClientUtil.isNullObject(result)) {
                for (Object o : result) {
                    // Each result must be a CustomerVendorTypeVO; only its customer-type string is
                    // added as the item.
                    CustomerVendorTypeVO vo = (CustomerVendorTypeVO) o;
                    addItem(vo.getCustomerType());
                }
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }
}
