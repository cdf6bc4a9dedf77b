/*
 * Home-page add entry whose button and dialog share the AR payment-run label and whose form is an
 * ARAddPaymentRunPane.
 */
package bb.gui.acc.arcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class ARCashierHomePageAddARPaymentRunPane extends HomePageAddPane {

	
	/**
	 * A new pane is built on every call rather than reused.
	 */
	public  AddActionPane getAddActionPane(){
		return new ARAddPaymentRunPane();
	}
	
	public  String getAddUiTitle(){
		return AccountingUtil.getString("ARCashierHomePage.2AddARPaymentRun");
	}
    public String getButtonText(){
    	return AccountingUtil.getString("ARCashierHomePage.2AddARPaymentRun");
    }
}
