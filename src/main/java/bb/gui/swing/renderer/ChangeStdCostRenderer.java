/*
 * Opens the standard-cost change detail for the clicked id as a new main-window tab.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.inventory.changestdcost.ChangeStdCostActionManager;

import java.awt.Component;

public class ChangeStdCostRenderer extends CenteredHyperRenderer implements ActionRenderer{

    public ChangeStdCostRenderer() {
        super(false);
    }

    @Override
    public void actionPerformed(Component parent, Object value) {
        // The value is cast to Long, so the column must hold Long values; the created UI is passed
        // straight to showTab.
        AbstractMainUI.getInstance().showTab(ChangeStdCostActionManager.createDetailUI(parent, (Long)value));
    }
}
