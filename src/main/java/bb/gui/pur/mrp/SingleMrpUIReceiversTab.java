/*
 * Builds and shows the inventory PO receiver items for one part over the past year. getTable sets
 * up a ReceiverItemListUI whose count and query both call the warehouse server with the same
 * filters and date range. It returns that UI's scroll pane, or null when the count is zero. The
 * caller hands the result to setUIByData, which places a non-null pane in the centre of the
 * BorderLayout set by init.
 */
package bb.gui.pur.mrp;

import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.receiving.ReceiverItemListUI;

import java.awt.BorderLayout;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SingleMrpUIReceiversTab extends JPanel {

  JScrollPane receviersTable = null;

  public SingleMrpUIReceiversTab() {
    init();
  }

  /**
   * 从CLIENT传入数据，来设置界面
   * @param receviersTable JScrollPane
   */
  public void setUIByData(JScrollPane receviersTable) {
    // A null argument, which getTable returns when there are no receivers, leaves the tab empty.
    if (receviersTable != null) {
      this.receviersTable = receviersTable;
      add(receviersTable, BorderLayout.CENTER);
    }
  }

  private void init() {
    this.setLayout(new BorderLayout());
  }

  // 得到receviers表
  public JScrollPane getTable(final String partNumber, final String partTpye) throws
      ServerActionException {
    Calendar cal = Calendar.getInstance();
    final Date dateTo = cal.getTime(); // To Date

    // Moves the calendar back one year with the same month, day and time of day; for example, 15
    // March becomes 15 March of the previous year. With the default lenient Calendar, 29 February
    // becomes 1 March.
    cal.set(cal.get(Calendar.YEAR) - 1, cal.get(Calendar.MONTH),
            cal.get(Calendar.DATE));
    final Date dateFrom = cal.getTime(); //From Date

    ReceiverItemListUI ui = new ReceiverItemListUI(false){
      protected String getConfFileName() {
          return "POReceiverItemListResultbyDate.xml";
        }

      public Collection queryFromServer(int firstIndex, int length) throws
      ServerActionException {
    // firstIndex and length are ignored; every matching row from 0 to Integer.MAX_VALUE is fetched
    // in one call.
    return WarehouseServerActionManager.getInstance().findPOReceiverItems("",
        "", "",
        partNumber, partTpye, "INVENTORY",
        dateFrom, dateTo,
        "ALL", "", "", "", null, 0, Integer.MAX_VALUE);
      }

      // Uses the same filters and dates as queryFromServer, so the count agrees with the rows it
      // loads.
      public int getTotalCount() throws ServerActionException {
         return WarehouseServerActionManager.getInstance().
             getPOReceiverItemsCount("", "", "",
              partNumber, partTpye, "INVENTORY",
              dateFrom, dateTo,
              "ALL", "", "", "", null);
      }

    public String getHeaderTitle() {
      return null;
    }
    };
    ui.initData();

    // This calls the server a second time for the count, after initData has already loaded the
    // rows.
    if (ui.getTotalCount()==0) {
      return null;
    }

    return ui.getMainTableScroll();
  }
}
