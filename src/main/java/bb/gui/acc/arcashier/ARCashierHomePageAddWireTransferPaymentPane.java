/*
 * Home-page add entry for wire-transfer payments; it opens an ARAddWireTransferPane.
 */
package bb.gui.acc.arcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class ARCashierHomePageAddWireTransferPaymentPane extends HomePageAddPane {

	
	public  AddActionPane getAddActionPane(){
		return new ARAddWireTransferPane();
	}
	
	public  String getAddUiTitle(){
		// The dialog title key differs from the button key used in getButtonText().
		return AccountingUtil.getString("ARCashierHomePage.2AddARWireTransfer");
	}
    public String getButtonText(){
    	return AccountingUtil.getString("ARCashierHomePage.2AddWireTransferPayment");
    }
}
