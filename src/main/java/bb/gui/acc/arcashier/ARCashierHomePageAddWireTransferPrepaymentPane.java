/*
 * Home-page add entry for wire-transfer prepayments; the button and dialog share one key, and the
 * form is an ARPrepaymentAddWireTransferPane.
 */
package bb.gui.acc.arcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class ARCashierHomePageAddWireTransferPrepaymentPane extends HomePageAddPane {

	
	public  AddActionPane getAddActionPane(){
		// A fresh pane per call, so no agent state carries over between dialogs.
		return new ARPrepaymentAddWireTransferPane();
	}
	
	public  String getAddUiTitle(){
		return AccountingUtil.getString("ARCashierHomePage.AddWireTransferPrepayment");
	}
    public String getButtonText(){
    	return AccountingUtil.getString("ARCashierHomePage.AddWireTransferPrepayment");
    }
}
