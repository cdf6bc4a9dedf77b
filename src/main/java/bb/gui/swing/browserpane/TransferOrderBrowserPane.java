/*
 * Opens the transfer order detail for the pane's text. ClientUtil reduces an order-and-item string
 * to its order number, which is upper-cased before being passed with this pane to
 * TransferOrderActionManager.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;
import bb.gui.ware.inventory.transferorder.TransferOrderActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Transfer Order Browser Pane
 *
 */
public class TransferOrderBrowserPane extends BrowserPane {

    /**
     * Constructor
     *
     */
    public TransferOrderBrowserPane() {
        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String toNumber = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                TransferOrderActionManager.showDetailUI(TransferOrderBrowserPane.this, toNumber);
            }
        });
    }
}
