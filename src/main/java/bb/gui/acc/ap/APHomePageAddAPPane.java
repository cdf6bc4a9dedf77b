/*
 * Home-page entry that opens APAddPane to add a payable without a purchase-order receiver, using
 * one resource string both as the window title and as blue HTML button text.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class APHomePageAddAPPane extends HomePageAddPane {

  /**
   * Create an add action pane. 
   */
  public AddActionPane getAddActionPane() {
    return new APAddPane();
  }
  
  public String getAddUiTitle() {
	 return AccountingUtil.getString("APDetailUI.AddPayableWithoutPurchaseOrderReceiver");
  }
  
  public String getButtonText() {
	 return "<html><font color=blue>"+AccountingUtil.getString("APDetailUI.AddPayableWithoutPurchaseOrderReceiver")+"</font></html>";
  }
}
