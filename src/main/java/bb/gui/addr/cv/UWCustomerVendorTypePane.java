/*
 * Wraps a CustomerVendorTypeGeneralPane as a wizard step and allows leaving only when that pane
 * yields a type record.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorTypeVO;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

public class UWCustomerVendorTypePane extends UpdateStepPane {
    private CustomerVendorTypeVO vo;
    private CustomerVendorTypeGeneralPane generalPane = new
            CustomerVendorTypeGeneralPane(true);

    public UWCustomerVendorTypePane(CustomerVendorTypeVO vo) {
        init();
        generalPane.setVO(vo);
    }

    private void init() {
        setLayout(new BorderLayout());
        add(generalPane);
    }

    /**
     *
     * @return boolean
     */
    public boolean beforeLeave() {
        // The record is read back from the general pane here rather than kept from the
        // constructor, and a null result blocks leaving.
        vo = generalPane.getVO();
        if (vo == null) {
            return false;
        } else {
            return true;
        }
    }
}
