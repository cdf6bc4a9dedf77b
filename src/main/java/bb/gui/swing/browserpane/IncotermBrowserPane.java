/*
 * Pane whose click opens the incoterm detail named by its current text, with the pane as parent
 * component. The text is passed exactly as shown, with no case change or order-number extraction.
 */
package bb.gui.swing.browserpane;

import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IncotermBrowserPane extends BrowserPane
{

    public IncotermBrowserPane()
    {
        addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    IncotermActionManager.showIncoterm(IncotermBrowserPane.this, IncotermBrowserPane.this.getText());
                }
            });
    }

}
