/*
 * Opens a customer/vendor address from a linked cell. The address type defaults to customer unless
 * a constructor supplies one. An optional QualityEditable callback decides, at each click, whether
 * the view allows editing.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.addr.cv.QualityEditable;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CVAddressQualityEditableRenderer extends CenteredHyperRenderer implements ActionRenderer {
    /**
     * Asked on every click, so its answer can change between clicks; when it is null the address
     * opens non-editable.
     */
    private QualityEditable callback = null;

    String type = Constant.CVAddressType.CUSTOMER;

    public CVAddressQualityEditableRenderer(QualityEditable callback) {
        this.callback = callback;
    }

    /**
     * This constructor leaves the callback null, so addresses always open non-editable.
     */
    public CVAddressQualityEditableRenderer(String type) {
        this.type = type;
    }

    public CVAddressQualityEditableRenderer(QualityEditable callback, String type) {
        this.callback = callback;
        this.type = type;
    }

    public void actionPerformed(Component parent, Object value) {
        boolean editable = false;
        if (callback != null) {
            editable = callback.isQualityEditable();
        }
        CVAddressActionManager.showCustomerVendorAddress(parent, value.toString(), editable, type);
    }
}
