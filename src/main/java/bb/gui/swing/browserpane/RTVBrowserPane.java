/*
 * Pane whose click opens the return-to-vendor record whose number is in its text.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.pur.rtv.RTVActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RTVBrowserPane extends BrowserPane
{

 
    public RTVBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The text is reduced to its order-number part and upper-cased, so a
                    // lower-case entry names the same record.
                    String rtvNumber = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                    RTVActionManager.showRtv(RTVBrowserPane.this, rtvNumber);
                }
            });

    }
}
