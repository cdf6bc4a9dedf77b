/*
 * Pane whose click hands its raw text to ClientUtil.rendererForOrders with the pane as parent,
 * leaving the choice of view to that method. The no-argument form builds a non-editable pane.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RefDocBrowserPane extends BrowserPane
{
    public RefDocBrowserPane()
    {
        this(false);
    }
    
    public RefDocBrowserPane(boolean editable)
    {
        super(false, editable);
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    ClientUtil.rendererForOrders(RefDocBrowserPane.this, RefDocBrowserPane.this.getText());
                }
            });
    }
}
