/*
 * Combo box of every vendor type loaded from the address server, optionally preceded by an empty
 * entry. Server errors are shown to the user and leave only the optional blank.
 */
package bb.gui.base;

import bb.common.CustomerVendorTypeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AddressServerActionManager;

import java.util.Collection;

import javax.swing.JComboBox;

public class CVAddressVendorTypeComboBox extends JComboBox {
    public CVAddressVendorTypeComboBox() {
        this(true);
    }

    public CVAddressVendorTypeComboBox(boolean canEmpty) {
        super();
        if (canEmpty) {
            addItem("");
        }
        try {
            Collection result = AddressServerActionManager.getInstance().findAllVendorType(0, Integer.MAX_VALUE);
            if (!ClientUtil.isNullObject(result)) {
                for (Object o : result) {
                    // Each result must be a CustomerVendorTypeVO; only its vendor-type string is
                    // added as the item.
                    CustomerVendorTypeVO vo = (CustomerVendorTypeVO) o;
                    addItem(vo.getVendorType());
                }
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }
}
