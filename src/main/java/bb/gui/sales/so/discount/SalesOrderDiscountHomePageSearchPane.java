/*
 * Home-page search entry with a localized caption. Its result is the full discount list screen,
 * and no search criteria are passed.
 */
package bb.gui.sales.so.discount;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class SalesOrderDiscountHomePageSearchPane extends HomePageBaseSearchPane {
  public SalesOrderDiscountHomePageSearchPane() {
    super(SalesUtil.getString("SalesOrderDiscountHomePageSearchPane.2SearchAllDiscountCode"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    return new SalesOrderDiscountListUI();
  }
}
