/*
 * Home page button that opens an add dialog built on OnLoanReviewAddPane, using the same localized
 * text for the dialog title and the button label.
 */
package bb.gui.ware.loan;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;

public class OnLoanHomePageAddOnLoanReviewPane extends HomePageAddPane{
  public OnLoanHomePageAddOnLoanReviewPane() {
  }

  public AddActionPane getAddActionPane() {
    return new OnLoanReviewAddPane();
  }

  public String getAddUiTitle() {
    return WareHouseUtil.getString(
        "OnLoanReviewActionManager.AddOnLoanReview");
  }

  public String getButtonText() {
    return WareHouseUtil.getString(
        "OnLoanReviewActionManager.AddOnLoanReview");
  }
}
