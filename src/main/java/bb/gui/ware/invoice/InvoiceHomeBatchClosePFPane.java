/*
 * Home-page entry that opens a new ClosePFPane as its result screen, with its caption taken from
 * the resource bundle.
 */
package bb.gui.ware.invoice;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

/**
 * This class is used to display the batch close pane.
 *
 */
public class InvoiceHomeBatchClosePFPane
    extends HomePageBaseSearchPane {

    public InvoiceHomeBatchClosePFPane() {
        super(WareHouseUtil.getString("InvoiceHomeBatchClosePFPane.CloseProformaShippers"));
    }
    
    public ClientUI getSearchResultUI() throws ServerActionException {
    	

		
        // No server query runs here; each call builds a fresh pane.
        return new ClosePFPane();
    }

    
}
