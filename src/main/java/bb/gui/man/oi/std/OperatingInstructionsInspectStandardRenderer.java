/*
 * When the id cell's action fires, loads the detail view for that ii and shows it as a tab in the
 * main window.
 */
package bb.gui.man.oi.std;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class OperatingInstructionsInspectStandardRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        AbstractMainUI.getInstance().showTab(OperatingInstructionsInspectStandardActionManager.createDetailUI(parent, (Integer)value));
    }
    
}
