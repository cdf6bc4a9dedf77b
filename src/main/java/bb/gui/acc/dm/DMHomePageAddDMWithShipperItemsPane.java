/*
 * Home-page add entry for debit memos with shipper items; it returns a new
 * AddDMWithShipperItemsPane and that class's static add title.
 */
package bb.gui.acc.dm;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class DMHomePageAddDMWithShipperItemsPane
    extends HomePageAddPane {

  public AddActionPane getAddActionPane() {
    return new AddDMWithShipperItemsPane();
  }

  public String getAddUiTitle() {
    return AddDMWithShipperItemsPane.getAddTitle();
  }
}
