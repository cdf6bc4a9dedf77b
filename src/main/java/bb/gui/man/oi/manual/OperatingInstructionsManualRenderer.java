/*
 * Centered hyperlink renderer for the key column. Acting on a cell loads that manual from the
 * server and opens its detail view as a tab.
 */
package bb.gui.man.oi.manual;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class OperatingInstructionsManualRenderer extends CenteredHyperRenderer implements ActionRenderer {
    public void actionPerformed(Component parent, Object value) {
        // value is cast to Integer, so the column must hold the manual's key.
        AbstractMainUI.getInstance().showTab(OperatingInstructionsManualActionManager.createDetailUI(parent, (Integer) value));
    }
}
