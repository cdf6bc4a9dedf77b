/*
 * Home page button that opens the on-loan add dialog; the pane and title getters return null
 * because getSearchResultUI builds the whole dialog through OnLoanActionManager.createAddUI.
 */
package bb.gui.ware.loan;

import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;

public class OnLoanHomePageAddOnLoanPane extends HomePageAddPane{
  public OnLoanHomePageAddOnLoanPane() {
  }

  public AddActionPane getAddActionPane() {
    return null;
  }

  public String getAddUiTitle() {
    return null;
  }

  public String getButtonText() {
    return WareHouseUtil.getString(
        "OnLoanHomePage.2AddOnLoan");
  }

  public ClientUI getSearchResultUI() throws ServerActionException
  {
    return OnLoanActionManager.createAddUI();
  }
}
