/*
 * Centred hyperlink cell; a click calls InvoiceActionManager.showPFInvoice with the parent
 * component and the cell value's string form.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.invoice.InvoiceActionManager;

import java.awt.Component;

public class PFRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
       InvoiceActionManager.showPFInvoice(parent, value.toString());
    }

}
