/*
 * Pane whose click opens its current text as a web address through ClientUtil, with the pane as
 * parent.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OpenUrlBrowserPane extends BrowserPane
{
    public OpenUrlBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The open is skipped whenever ClientUtil.isNullObject rejects the text.
                    if(!ClientUtil.isNullObject(OpenUrlBrowserPane.this.getText()))
                        ClientUtil.openHttpUrl(OpenUrlBrowserPane.this, OpenUrlBrowserPane.this.getText());
                }
            });
    }
}
