/*
 * Pane that opens either an RMA or a purchase order for the number in its text, chosen by prefix.
 * The target action manager is resolved by reflection under the run-time GUI main package.
 */
package bb.gui.swing.browserpane;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

public class POBrowserPane extends BrowserPane
{

    public POBrowserPane()
    {
        this(false);
    }
    
    public POBrowserPane(boolean editable)
    {
        // The flag only changes the text field background here; it is not passed to the
        // superclass.
        if(editable)
        {
            getTextField().setBackground(Color.WHITE);
        }
        
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The text is reduced to its order number and upper-cased, so the prefix test
                    // in showDetailUI also matches lower-case input.
                    String text = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                    showDetailUI(text);
                }
            });
    }
    
    private void showDetailUI(String id)
    {
        String className = AbstractMainUI.getInstance().getGUIMainPackage();
        String methodName = "";
        
        // Example: RMA12 opens showRma, while any other text, including an empty one, falls to
        // showPurchaseOrder. Any reflection or call failure is shown through
        // ClientUtil.showException.
        if(id.startsWith("RMA"))
        {
            className = className + ".sales.rma.RmaActionManager";
            methodName = "showRma";
        }
        else
        {
            className = className + ".pur.po.PurchaseOrderActionManager";
            methodName = "showPurchaseOrder";
        }
        
        try
        {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod(methodName, new Class [] {Component.class, String.class});
            m.invoke(clazz, new Object [] {this, id});
        }
        catch (Exception e)
        {
            ClientUtil.showException (e);
        }
    }
}
