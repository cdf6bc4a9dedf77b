/*
 * Opens a part revision for a clicked cell, dispatching on the value's type. A PartPK is shown
 * directly, and a BB2Part is routed by its source. A plain String is wrapped in a PartPK with the
 * literal "P/A" as its second argument.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * This renderer is used to render a part revision.
 */
public class RevRenderer extends CenteredHyperRenderer implements MRPActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        if (value instanceof PartPK) {
            PartActionManager.showPartRevision((PartPK) value);
        } else if (value instanceof BB2Part) {
            BB2Part part = (BB2Part) value;
            // Source names are compared case-insensitively. A BB2Part from any source other than
            // "INVENTORY" or "TOOL ROOM", and values of any other type, open nothing.
            if (part.getPartFrom().equalsIgnoreCase("INVENTORY")) {
                PartActionManager.showPartRevision(part.getPartPk());
            } else if (part.getPartFrom().equalsIgnoreCase("TOOL ROOM")) {
                // Tool-room parts open through ToolActionManager rather than PartActionManager.
                ToolActionManager.showToolRevision(part.getPartPk());
            }
        } else if (value instanceof String) {
            PartPK pk = new PartPK(value.toString(), "P/A");
            PartActionManager.showPartRevision(pk);
        }

    }

}
