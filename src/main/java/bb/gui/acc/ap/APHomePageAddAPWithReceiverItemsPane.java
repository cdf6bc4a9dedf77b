/*
 * Home-page entry that opens APAddWithReceiverItemsPane, using that class's own add title.
 */
package bb.gui.acc.ap;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class APHomePageAddAPWithReceiverItemsPane extends HomePageAddPane {
  
  /**
   * Create an add action pane. 
   */
  public AddActionPane getAddActionPane() {
    return new APAddWithReceiverItemsPane();
  }
  
  public String getAddUiTitle() {
	 return APAddWithReceiverItemsPane.getAddTitle();
  }
}
