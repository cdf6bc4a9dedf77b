/*
 * Builds the item area of the RMA receiver screen: a tab titled from the resource strings holds a
 * scrolling RMAReceiverItemTable, and a TotalNumbersPane sits below the tabs.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.gui.base.TotalNumbersPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class RMAReceiverUITablePane extends JPanel
{
  /**
   * Leaves a 3-pixel vertical gap between the tabs and the totals row.
   */
  BorderLayout layout = new BorderLayout(0, 3);

  JTabbedPane tab = new JTabbedPane();

  JScrollPane scroll = new JScrollPane();

  RMAReceiverItemTable table = new RMAReceiverItemTable(false);

  JPanel pane = new JPanel();

  BorderLayout paneLayout = new BorderLayout();

  TotalNumbersPane totalNumbersPane = new TotalNumbersPane(1);

  public RMAReceiverUITablePane()
  {
    // A failure during layout is printed and swallowed, so the constructor still returns a panel
    // that may be only partly built.
    try
    {
      init();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private void init()
  {
    this.setLayout(layout);
    pane.setLayout(paneLayout);
    this.add(tab, BorderLayout.CENTER);
    tab.add(pane, WareHouseUtil.getString("ReceiverUITablePane.Items"));
    pane.add(scroll, BorderLayout.CENTER);
    // Putting the table in the scroll pane's viewport lets long item lists scroll inside the tab.
    scroll.getViewport().add(table, null);
    this.add(totalNumbersPane, BorderLayout.SOUTH);
  }
}
