/*
 * Opens the detail view for a shipper or receiver number in the pane, choosing by prefix. The
 * listener takes the order part of the text and upper-cases it. Loan, transfer and swap shipper
 * prefixes are handled with direct calls. Any other number goes to showDetail, which finds an RMA
 * receiver, RTV shipper or plain shipper manager by name under the GUI main package and calls its
 * static method by reflection.
 */
package bb.gui.swing.browserpane;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;
import bb.gui.ware.loan.OnLoanActionManager;
import bb.gui.ware.shipping.SwapShipper.SwapShipperActionManager;
import bb.gui.ware.shipping.transfershipper.TransferShipperActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

public class ShipperBrowserPane extends BrowserPane {

    public ShipperBrowserPane() {
        this(false);
    }

    public ShipperBrowserPane(boolean editable) {
        // Editability goes to the superclass constructor rather than being applied by recolouring
        // the field as the sibling panes do.
        super(false, editable);
        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String id = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                // Prefixes are tested in order, e.g. "TSH100" opens a transfer shipper and "SWS7"
                // opens a swap shipper.
                if (id.startsWith("LNSH")) {
                    OnLoanActionManager.showOnloanShipper(id);
                } else if (id.startsWith("TSH")) {
                    TransferShipperActionManager.showDetailUI(ShipperBrowserPane.this, id);
                } else if (id.startsWith("SWS")) {
                    SwapShipperActionManager.showDetailUI(ShipperBrowserPane.this, id);
                } else {
                    showDetail(id);
                }
            }
        });
    }

    private void showDetail(String id) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage();
        String methodName = "";
        // This method only receives ids that failed the listener's prefixes; any remaining id,
        // e.g. "SH200", falls through to the general shipper manager.
        if (id.startsWith("RMAR")) {
            className += ".ware.receiving.rmareceiving.RMAReceiverActionManager";
            methodName = "showRMAReceiver";
        } else if (id.startsWith("RTVSH")) {
            className += ".ware.shipping.rtvshipper.RTVShipperActionManager";
            methodName = "showRtvShipper";
        } else {
            className += ".ware.shipping.ShipperActionManager";
            methodName = "showShipper";
        }

        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod(methodName, new Class[]{Component.class, String.class});
            m.invoke(clazz, new Object[]{this, id});
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
