/*
 * Pane whose click opens the NCR whose number is in its text.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.quality.ncr.NcrActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NCRBrowserPane extends BrowserPane
{

    public NCRBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The text is reduced to its order-number portion by ClientUtil and
                    // upper-cased, so a lower-case entry names the same NCR.
                    String ncrNumber = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                    NcrActionManager.showNcr(NCRBrowserPane.this, ncrNumber);
                }
            });

    }
}
