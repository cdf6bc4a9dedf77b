/*
 * Opens the sales-code screen for a clicked cell; values that are not Strings, including null, are
 * ignored.
 */
package bb.gui.swing.renderer;

import bb.gui.sales.salescode.SalesCodeActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * The renderer is for the sales code
 */
public class SalesCodeRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        if (value instanceof String) {
            SalesCodeActionManager.showSalesCodeUI(parent, (String) value);
        }
    }


}
