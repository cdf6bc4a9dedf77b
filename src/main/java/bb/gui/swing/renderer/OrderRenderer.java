/*
 * Centred hyperlink cell; a click passes the cell value's string form and the parent component to
 * ClientUtil.rendererForOrders.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class OrderRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        String order = value.toString();
        ClientUtil.rendererForOrders(parent, order);
    }

}
