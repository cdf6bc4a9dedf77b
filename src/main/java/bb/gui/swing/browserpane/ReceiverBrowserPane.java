/*
 * Pane whose click opens a work order, an RMA receiver or a receiver for the order number in its
 * text, chosen by prefix. A receiver is created through ReceiverActionManager and shown as a tab
 * in the main UI.
 */
package bb.gui.swing.browserpane;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.BrowserPane;
import bb.gui.ware.receiving.ReceiverActionManager;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverActionManager;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReceiverBrowserPane extends BrowserPane
{
    public ReceiverBrowserPane()
    {
        this(false);
        getTextField().setBackground(Color.WHITE);
    }
    
    public ReceiverBrowserPane(boolean editable)
    {
        // The first superclass argument is fixed at false and only the editable flag is passed
        // through. Both constructors leave the text field white.
        super(false, editable);
        getTextField().setBackground(Color.WHITE);
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    String text = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                    // Example: W12 opens work order W12, RMAR3 opens an RMA receiver, and R45 or
                    // any other text, including empty, goes to the receiver branch.
                    if(text.startsWith("W"))
                    {
                        WorkOrderActionManager.showWorkOrder(ReceiverBrowserPane.this, text);
                    }
                    else if(text.startsWith("RMAR"))
                    {
                        RMAReceiverActionManager.showRMAReceiver(ReceiverBrowserPane.this, text);
                    }
                    else
                    {
                        ClientUI ui = ReceiverActionManager.createReceiver(ReceiverBrowserPane.this,text);
                        AbstractMainUI.getInstance().showTab(ui);
                    }
                }
            });
    }
}
