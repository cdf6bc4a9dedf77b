/*
 * Opens a sales order, return-to-vendor or RMA detail view for the order number in the pane. The
 * listener strips any item part with ClientUtil, upper-cases the result and hands it to
 * showDetail. showDetail builds a class name under the application's GUI main package and calls a
 * static method on that class by reflection, passing this pane and the number.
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

public class SOBrowserPane extends BrowserPane {


    public SOBrowserPane() {
        this(false);
    }

    public SOBrowserPane(boolean editable) {
        if (editable) {
            getTextField().setBackground(Color.white);
        }

        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Upper-casing makes the prefix tests case-insensitive, e.g. "rtv12" becomes
                // "RTV12" and reaches the RTV manager.
                String soNumber = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                showDetail(soNumber);
            }
        });
    }

    private void showDetail(String soNumber) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage();
        String methodName = "";

        // Only three cases exist: anything starting with "S" opens a sales order, and "RTV" opens
        // a return to vendor. Everything else opens an RMA, including an empty number.
        if (soNumber.startsWith("S")) {
            className += ".sales.so.SalesOrderActionManager";
            methodName = "showSalesOrder";
        } else if(soNumber.startsWith("RTV")){
            className += ".pur.rtv.RTVActionManager";
            methodName = "showRtv";
        } else {
            className += ".sales.rma.RmaActionManager";
            methodName = "showRma";
        }

        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod(methodName, new Class[]{Component.class, String.class});
            // invoke ignores the receiver for a static method, so passing the Class object
            // requires the named method to be static; any lookup or call failure is shown rather
            // than thrown.
            m.invoke(clazz, new Object[]{this, soNumber});
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
