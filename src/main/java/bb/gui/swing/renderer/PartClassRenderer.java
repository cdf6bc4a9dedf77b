/*
 * Centred hyperlink cell; a click calls PartClassActionManager.showDetailUI with the cell value's
 * string form. The parent component is not passed on.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.physicalInventory.cyclecount.PartClassActionManager;

import java.awt.Component;

public class PartClassRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
       PartClassActionManager.showDetailUI(value.toString());
    }

}
