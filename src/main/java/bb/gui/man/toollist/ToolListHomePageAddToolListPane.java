/*
 * Supplies the home page's add entry for tool lists: the localized button text, the localized
 * title for the add window, and a new ToolListAddPane on each request.
 */
package bb.gui.man.toollist;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class ToolListHomePageAddToolListPane
    extends HomePageAddPane {
  public ToolListHomePageAddToolListPane() {

  }

  public AddActionPane getAddActionPane() {
    return new ToolListAddPane();
  }

  public String getAddUiTitle() {
    return ManufacturingUtil.getString("ToolListHomePage.2AddToolList");
  }

  public String getButtonText() {
    return ManufacturingUtil.getString("ToolListHomePage.AddToolList");
  }

}
