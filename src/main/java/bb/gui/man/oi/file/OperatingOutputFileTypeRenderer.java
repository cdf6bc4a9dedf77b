/*
 * Turns the id cell into a link. A click casts the cell value to Integer, builds the detail screen
 * for that ii and opens it as a tab in the main window.
 */
package bb.gui.man.oi.file;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class OperatingOutputFileTypeRenderer extends CenteredHyperRenderer
    implements ActionRenderer {
    @Override
    public void actionPerformed(Component parent, Object value) {
        AbstractMainUI.getInstance()
                      .showTab(OperatingOutputFileTypeActionManager.createDetailUI(parent, (Integer) value));
    }
}
