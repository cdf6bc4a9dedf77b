package bb.gui.swing;

import bb.gui.swing.renderer.CVAddressRenderer;

/**
 * Customer or vendor id as a link that opens the address, as CVAddressRenderer does.
 */
public class CVAddressWithPopupRenderer extends CVAddressRenderer {
}
