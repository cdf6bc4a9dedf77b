/*
 * MRP link cell whose click opens the in-SIP view for a part, given as a PartPK or BB2Part. Other
 * value types do nothing.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.pur.mrp.MrpActionCenter;

import java.awt.Component;

public class InSipRenderer extends ZeroNoClickRightHyperRenderer implements MRPActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        // Each input kind goes to its own overload of showInSipUI.
        if (value instanceof PartPK) {
            MrpActionCenter.showInSipUI((PartPK) value, parent);
        } else if (value instanceof BB2Part) {
            BB2Part part = (BB2Part) value;
            MrpActionCenter.showInSipUI(part, parent);
        }
    }

}
