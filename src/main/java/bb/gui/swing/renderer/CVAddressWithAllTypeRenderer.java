/*
 * CVAddressRenderer preset to the all-types address type.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;

public class CVAddressWithAllTypeRenderer extends CVAddressRenderer{

    public CVAddressWithAllTypeRenderer() {
        super(Constant.CVAddressType.ALL);
    }
}
