/*
 * Vendor-invoice payable search pane that passes its button text and canEmpty flag unchanged to
 * the single-field parent.
 */
package bb.gui.acc.apr;

import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class APRHomeSearchPayablebyVendorInvoice extends HomePageSingleTextFieldSearchPane {
    public APRHomeSearchPayablebyVendorInvoice(String buttonText, boolean canEmpty) {
        super(buttonText, canEmpty);
    }
}
