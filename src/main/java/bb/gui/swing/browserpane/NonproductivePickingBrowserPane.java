/*
 * Pane whose click opens the nonproductive picking detail for the number in its text.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;
import bb.gui.ware.nonproductivePicking.NonproductivePickingActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NonproductivePickingBrowserPane extends BrowserPane
{
    public NonproductivePickingBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The text passes through ClientUtil's order-number extraction and is
                    // upper-cased, so the lookup key does not depend on the case the user typed.
                    String npNumber = ClientUtil.getOrderNumberFromOrderAndItemNumber(NonproductivePickingBrowserPane.this.getText()).toUpperCase();
                    NonproductivePickingActionManager.showDetailUI(NonproductivePickingBrowserPane.this, npNumber);
                }
            });
    }
}
