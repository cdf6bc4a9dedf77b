/*
 * Pane that routes its text to a purchase order or RMA view by prefix and reports no data for
 * anything else. The chosen action manager is called by reflection under the run-time GUI main
 * package.
 */
package bb.gui.swing.browserpane;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.swing.BrowserPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

public class PoMpoRmaBrowserPane extends BrowserPane
{
    public PoMpoRmaBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The text is upper-cased before the prefix checks, but order-number
                    // extraction happens later, in showDetail.
                    String text = getText().toUpperCase();
                    String className = AbstractMainUI.getInstance().getGUIMainPackage();
                    String methodName = "";
                    
                    // Example: MP100 and P100 open purchase orders, RMA7 opens an RMA, and Q5 or
                    // empty text shows no data.
                    if(text.startsWith("MP") || text.startsWith("P"))
                    {
                        className = className + ".pur.po.PurchaseOrderActionManager";
                        methodName = "showPurchaseOrder";
                        showDetail(className, methodName, text);
                    }
                    else if(text.startsWith("RMA"))
                    {
                        className = className + ".sales.rma.RmaActionManager";
                        methodName = "showRma";
                        showDetail(className, methodName, text);
                    }
                    else
                    {
                        CommonUI.showNoData(PoMpoRmaBrowserPane.this);
                    }
                }
            });
    }
    
    /**
     * Reflective call shared by both branches; the text is reduced to its order number only here.
     * Any failure, including one inside the invoked method, is shown through
     * ClientUtil.showException.
     */
    private void showDetail(String className, String methodName, String text)
    {
        try
        {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod(methodName, new Class [] {Component.class, String.class});
            m.invoke(clazz, new Object [] {this, ClientUtil.getOrderNumberFromOrderAndItemNumber(text)});
        }
        catch (Exception e)
        {
            ClientUtil.showException (e);
        }
    }
}
