/*
 * Opens the swap order detail for the pane's text, after ClientUtil reduces an order-and-item
 * string to its order number and the result is upper-cased.
 */
package bb.gui.swing.browserpane;

import bb.gui.ClientUtil;
import bb.gui.pur.swap.SwapOrderActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Swap Order Browser Pane
 *
 */
public class SwapOrderBrowserPane extends BrowserPane {

    /**
     * Constructor
     *
     */
    public SwapOrderBrowserPane() {
        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String swoNumber = ClientUtil.getOrderNumberFromOrderAndItemNumber(getText()).toUpperCase();
                SwapOrderActionManager.showDetailUI(SwapOrderBrowserPane.this, swoNumber);
            }
        });
    }
}
