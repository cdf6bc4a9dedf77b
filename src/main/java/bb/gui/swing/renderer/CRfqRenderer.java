/*
 * Looks up the CRfqUI for the cell value's string and opens it as a tab in the main window.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.sales.quote.CRfqActionManager;
import bb.gui.sales.quote.CRfqUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CRfqRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public CRfqRenderer() {
    }

    public void actionPerformed(Component parent, Object value) {
        CRfqUI ui = CRfqActionManager.getCRfqUI(parent, value.toString());
        // A null result means no screen was produced, so no tab is opened.
        if (ui != null) {
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

}
