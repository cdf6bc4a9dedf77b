/*
 * Supplies the home page's add-manufacturer entry: the pane that performs the add, the title of
 * its window, and the button label.
 */
package bb.gui.addr.mfr;

import bb.gui.addr.AddressUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class MfrHomePageAddMfrPane extends HomePageAddPane
{
  public MfrHomePageAddMfrPane()
  {
    super();
  }

  public AddActionPane getAddActionPane()
  {
    return new MfrAddressAddPane();
  }

  public String getAddUiTitle()
  {
    return AddressUtil.getString("MfrInfoHomePage.2AddManufacturer");
  }

  public String getButtonText()
  {
    // The HTML wrapper makes Swing render the button label in blue.
    return "<html><font color=blue>" + AddressUtil.getString("MfrInfoHomePage.2AddManufacturercolor") + "</font></html>";
  }
}
