/*
 * Centred hyperlink cell that passes an upper-cased order number to ClientUtil.rendererForOrders.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class POSOWORenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        // Only the text before the first dot is kept, e.g. "so123.2" opens "SO123".
        String[] num = value.toString().toUpperCase().split("\\.");
        String number = num[0].toUpperCase();
        ClientUtil.rendererForOrders(parent, number);
    }

}
