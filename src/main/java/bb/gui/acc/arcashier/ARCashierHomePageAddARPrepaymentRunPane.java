/*
 * Home-page add entry for AR prepayment runs; the button and dialog title use the same key, and
 * the form is an ARAddPrepaymentRunPane.
 */
package bb.gui.acc.arcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class ARCashierHomePageAddARPrepaymentRunPane extends HomePageAddPane {
	
	/**
	 * Each call returns a newly constructed pane.
	 */
	public  AddActionPane getAddActionPane(){
		return new ARAddPrepaymentRunPane();
	}
	
	public  String getAddUiTitle(){
		return AccountingUtil.getString("ARCashierHomePageAddARPrepaymentRunPane.AddARPrepaymentRun");
	}
    public String getButtonText(){
    	return AccountingUtil.getString("ARCashierHomePageAddARPrepaymentRunPane.AddARPrepaymentRun");
    }

}
