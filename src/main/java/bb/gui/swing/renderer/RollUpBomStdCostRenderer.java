/*
 * Opens a roll-up standard-cost detail tab for a clicked cell by passing the cell's Long value to
 * RollUpBomStdCostActionManager.createDetailUI and showing the returned screen.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.inventory.rollupcost.RollUpBomStdCostActionManager;

import java.awt.Component;

/**
 * The renderer is for the roll up cost
 * 
 */
public class RollUpBomStdCostRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public RollUpBomStdCostRenderer() {
        super(false);
    }

    public void actionPerformed(Component parent, Object value) {
        // The value must be a Long or null; any other type throws ClassCastException from the
        // cast, which nothing here catches.
        AbstractMainUI.getInstance().showTab(RollUpBomStdCostActionManager.createDetailUI(parent, (Long) value));
    }


}
