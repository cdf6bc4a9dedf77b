/*
 * Pane whose click opens the RMA whose number is in its text.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.sales.rma.RmaActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RMABrowserPane extends BrowserPane
{
    public RMABrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The text is reduced to its order-number part and upper-cased, so a
                    // lower-case entry names the same RMA.
                    String rmaNumber = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                    RmaActionManager.showRma(RMABrowserPane.this, rmaNumber);
                }
            });
    }
}
