/*
 * A home-page add entry that returns a new AddDisassembleWorkOrderItemGL filter pane on each call.
 * It uses the same localized string for the add window title and the button text.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.wo.WorkOrderUtil;

public class AddDisassembleWorkOrderItemGLAddPane extends HomePageAddPane {
  public AddDisassembleWorkOrderItemGLAddPane() {
  }

  /**
   * Each call builds a new pane, so filter values do not carry over between openings.
   */
  public AddActionPane getAddActionPane() {
    return new AddDisassembleWorkOrderItemGL();
  }

  public String getAddUiTitle() {
    return WorkOrderUtil.getString("SearchCreateGLDisassembleWorkOrderItem.MakeDwosGL");
  }

  public String getButtonText() {
    return WorkOrderUtil.getString("SearchCreateGLDisassembleWorkOrderItem.MakeDwosGL");
  }
}
