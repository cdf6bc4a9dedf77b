/*
 * Supplies the home page's add-tool link, which opens an AddToolPane under the localized add
 * title. The button text is wrapped in HTML so Swing draws it blue.
 */
package bb.gui.man.toolroom;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class ToolHomePageAddToolPane extends HomePageAddPane {
  public AddActionPane getAddActionPane() {
    return new AddToolPane();
  }

  public String getAddUiTitle() {
    return ManufacturingUtil.getString("AddToolUI.Title");
  }

  public String getButtonText() {
    return "<html><font color=blue>" +
        ManufacturingUtil.getString("ToolHomePage.2Add") +
        "</font></html>";

  }
}
