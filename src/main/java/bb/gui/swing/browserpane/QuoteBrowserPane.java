/*
 * Pane whose click opens the quote for the order-number part of its text.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.sales.quote.QuoteActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class QuoteBrowserPane extends BrowserPane
{

    public QuoteBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Unlike the other order panes here, the number is not upper-cased before the
                    // lookup.
                    QuoteActionManager.showQuoteUI(QuoteBrowserPane.this, ClientUtil.getOrderNumberFromOrderAndItemNumber(QuoteBrowserPane.this.getText()));
                }
            });

    }
}
