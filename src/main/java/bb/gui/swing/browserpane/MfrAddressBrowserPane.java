/*
 * Pane whose click opens the manufacturer address detail named by its current text. The text is
 * passed unchanged, with the pane as parent component.
 */
package bb.gui.swing.browserpane;

import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MfrAddressBrowserPane extends BrowserPane
{
    public MfrAddressBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    MfrAddressActionManager.showMfrDetail(MfrAddressBrowserPane.this, MfrAddressBrowserPane.this.getText());
                }
            });
    }

}
