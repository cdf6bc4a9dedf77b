/*
 * A linked cell whose action opens the buyer named by the cell value; the value is cast straight
 * to String.
 */
package bb.gui.swing.renderer;

import bb.gui.company.BuyerCodeActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class BuyerCodeRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        BuyerCodeActionManager.showBuyer(parent, (String) value);
    }
}
