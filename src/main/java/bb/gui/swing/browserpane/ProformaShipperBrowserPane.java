/*
 * Pane whose click opens the pro-forma invoice whose number is in its text.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;
import bb.gui.ware.invoice.InvoiceActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ProformaShipperBrowserPane extends BrowserPane
{
    public ProformaShipperBrowserPane()
    {
        super(false);
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The text is reduced to its order-number part and upper-cased before the
                    // lookup, so case does not matter.
                    String pfNumber = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                    InvoiceActionManager.showPFInvoice(ProformaShipperBrowserPane.this,pfNumber);
                }
            });
    }
}
