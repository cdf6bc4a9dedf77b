/*
 * Opens the screen behind a clicked receiver-style number. actionPerformed takes the part before
 * the first dot, upper-cases it and picks a target by prefix. Loan, transfer and swap receivers go
 * straight to their action managers. Every other number falls to showDetailUI, which builds an
 * action-manager class name under the package the running main UI reports and calls that class by
 * reflection.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.loan.OnLoanActionManager;
import bb.gui.ware.receiving.swapreceiving.SwapReceiverActionManager;
import bb.gui.ware.receiving.transferreceiving.TransferReceiverActionManager;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * The renderer is for rendering the receiver number.
 * 
 */
public class ReceiverRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {

        //Get the order number, the format is OrderNumber.LineItemNumber
        String[] orderAndItemNumber = value.toString().split("\\.");
        String orderNumber = orderAndItemNumber[0].toUpperCase();
        if (orderNumber.startsWith("LNR")) {
            OnLoanActionManager.showOnloanReceiver(orderNumber);
        } else if (orderNumber.startsWith("TR")) {
            TransferReceiverActionManager.showDetailUI(parent, orderNumber);
        } else if (orderNumber.startsWith("SWR")) {
            SwapReceiverActionManager.showDetailUI(parent, orderNumber);
        } else {
            showDetailUI(parent, orderNumber);
        }
    }

    /**
     * Builds the class and method name from the number's prefix, then looks up a method taking
     * (Component, String) and invokes it with the parent and the number.
     */
    private void showDetailUI(Component parent, String orderNumber) {
        String className, methodName;
        className = AbstractMainUI.getInstance().getGUIMainPackage();
        methodName = "";
        // Numbers starting with "RTVSH" and "RMAR" get their own managers; any other prefix goes
        // to ReceiverActionManager.createReceiver.
        if (orderNumber.startsWith("RTVSH")) {
            className = className + ".ware.shipping.rtvshipper.RTVShipperActionManager";
            methodName = "showRtvShipper";
        } else if (orderNumber.startsWith("RMAR")) {
            className = className + ".ware.receiving.rmareceiving.RMAReceiverActionManager";
            methodName = "showRMAReceiver";
        } else {
            className = className + ".ware.receiving.ReceiverActionManager";
            methodName = "createReceiver";
        }
        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod(methodName, Component.class, String.class);
            // Only createReceiver's return value is used; it is cast to ClientUI and opened as a
            // tab. The other two methods are called for their effect, and their result is
            // discarded.
            if (orderNumber.startsWith("RTVSH") || orderNumber.startsWith("RMAR")) {
                m.invoke(clazz, parent, orderNumber);
            } else {
                ClientUI ui = (ClientUI) m.invoke(clazz, parent, orderNumber);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (Exception e) {
            // Failures in class lookup, method lookup or the invoked method itself end up here and
            // go to showException instead of reaching the table.
            ClientUtil.showException(e);
        }
    }


}
