/*
 * MRP link cell that opens the part's SO SIP screen in a new tab. It accepts a PartPK or a
 * BB2Part.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.eng.part.PartInSoSIPUI;

import java.awt.Component;

public class InSoSipRenderer extends ZeroNoClickRightHyperRenderer implements MRPActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        // A key is turned into an INVENTORY part, so it reaches the same branch below as a ready
        // BB2Part.
        if (value instanceof PartPK) {
            BB2Part part = new BB2Part((PartPK) value, "INVENTORY");
            value = part;
        }
        // Values that are neither type are ignored.
        if (value instanceof BB2Part) {
            PartInSoSIPUI ui = new PartInSoSIPUI();
            ui.setVO((BB2Part) value);
            AbstractMainUI.getInstance().showTab(ui);

        }
    }

}
